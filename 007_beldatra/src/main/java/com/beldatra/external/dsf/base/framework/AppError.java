/*
 * A checked exception that carries a name plus a keyed set of string details. Helpers store string
 * arrays, the internal error code and the internal error description as details under reserved
 * keys. The detail map is created only on the first addDetail call, so every reader treats a null
 * map as having no details. Arrays are flattened into one string joined by carriage returns and
 * split back on read.
 */
package com.beldatra.external.dsf.base.framework;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppError extends ImapDSException {

    /**
     * Separator for array details: {"a","b"} is stored as "a\rb"; an element that itself contains
     * \r comes back as extra elements.
     */
    private static final String STRING_SEPARATOR = "\r";

    private static final String ERROR_CODE = "com.beldatra.base.framework.apperror.errorcode";
    private static final String ERROR_DESC = "com.beldatra.base.framework.apperror.errordesc";
    public static final int APP_ERROR_UNKNOW = 9999;
    public static final String APP_ERROR_UNKNOW_DES = "AppError unknow error";

    /**
     * Holder for one detail; the map keys each Info by its own id, so the key and the id always
     * match.
     */
    public static class Info {
        public String id;
        public String message;

        public Info(String _id, String _msg) {
            this.id = _id;
            this.message = _msg;
        }
    }

    private String name;
    /**
     * ConcurrentHashMap rejects null keys and values, so a null id passed to addDetail throws
     * NullPointerException.
     */
    private Map<String, Info> detail;

    public AppError(String _name) {
        this.name = _name;
    }

    public AppError(String _name, List<Info> _details) {
        this.name = _name;
        if (_details != null) {
            for (Info info : _details) {
                this.addDetail(info.id, info.message);
            }
        }
    }

    public boolean is(String _name) {
        return this.name.equals(_name);
    }

    public String getName() {
        return name;
    }

    public Collection<Info> getDetail() {
        if (detail != null) {
            return detail.values();
        }
        return Collections.emptyList();
    }

    public void addDetail(String _id, String message) {
        if (detail == null) {
            detail = new ConcurrentHashMap<String, Info>();
        }
        // A second call with the same id replaces the earlier message.
        detail.put(_id, new Info(_id, message));
    }

    public void addDetail(String _id, String[] array) {
        if (detail == null) {
            detail = new ConcurrentHashMap<String, Info>();
        }
        detail.put(_id, new Info(_id, array2string(array)));
    }

    public String getDetail(String _id) {
        if (detail != null) {
            Info info = detail.get(_id);
            if (info != null) {
                return info.message;
            }
        }
        return null;
    }

    public String[] getDetailAsArray(String _id) {
        if (detail != null) {
            Info info = detail.get(_id);
            if (info != null) {
                return AppError.string2array(info.message);
            }
        }
        return null;
    }

    public boolean hasDetail() {
        return detail != null;
    }

    public boolean hasDetail(String _id) {
        if (detail != null) {
            return detail.containsKey(_id);
        }
        return false;
    }

    public int getDetailCount() {
        if (detail != null) {
            return detail.size();
        }
        return 0;
    }

    private static String array2string(String[] array) {
        if (array == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(STRING_SEPARATOR);
            }
            sb.append(array[i]);
        }
        return sb.toString();
    }

    private static String[] string2array(String str) {
        if (str == null || str.length() == 0) {
            return new String[0];
        } else {
            // String.split drops trailing empty strings, so {"a",""} stored as "a\r" reads back as
            // {"a"}; a null array stored as "" reads back as an empty array.
            return str.split(STRING_SEPARATOR);
        }
    }

    /**
     * @return the internalErrorCode
     */
    public int getInternalErrorCode() {
        // With no stored code the result is 9999; a stored value that is not an integer makes
        // parseInt throw NumberFormatException.
        String detailCode = getDetail(ERROR_CODE);
        if (detailCode == null) {
            return APP_ERROR_UNKNOW;
        }
        return Integer.parseInt(detailCode);
    }

    /**
     * @param internalErrorCode the internalErrorCode to set
     */
    public void setInternalErrorCode(int internalErrorCode) {
        // Stored as a decimal string, e.g. 42 becomes "42", so getInternalErrorCode can parse it
        // back.
        this.addDetail(ERROR_CODE, internalErrorCode + "");
    }

    /**
     * @return the internalErrorDesc
     */
    public String getInternalErrorDesc() {
        String detailCode = getDetail(ERROR_DESC);
        if (detailCode != null) {
            return detailCode;
        } else {
            return APP_ERROR_UNKNOW_DES;
        }
    }

    /**
     * @param internalErrorDesc the internalErrorDesc to set
     */
    public void setInternalErrorDesc(String internalErrorDesc) {
        // A null description becomes the text "null" through the concatenation.
        this.addDetail(ERROR_DESC, internalErrorDesc + "");
    }

}
