/*
 * Holds one script command (a command code, a source line number, a processed flag and an ordered
 * list of named parameters, each with string values) and converts values on the way in and out.
 * The string addPara overload normalizes a value before it is stored: it appends '$' after a
 * trailing backslash, wraps the value in quotes or lowercases it; the int, integer-list and
 * command-list overloads build a string and pass it through that same method. The getPara
 * overloads find a parameter by case-insensitive name or by index and copy its values into
 * caller-supplied holders. Some of them strip the quotes and '$' marker through decorateStr, or
 * turn names into integers through the shared enum manager.
 */
package com.huawei.trans.scriptservice.model;

import com.huawei.nglct.jni.struct.TEMMLParaStruct;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;
import com.huawei.trans.scriptservice.util.TEStringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEScriptCmd {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEScriptDataConstants.class);
    private static final int SECOND_LAST_INDEX = 2;
    private static final int MIX_BUF_LEN = 2;
    private int cmdCode;
    private int lineNo;
    private boolean processed;

    /**
     * Kept in insertion order, and names may repeat because addPara always appends; every lookup
     * returns the first match.
     */
    private List<TEMMLParaStruct> params = new ArrayList<>();

    /**
     * The elements of the given list are added to this command's own list, so later changes to the
     * caller's list do not affect this command.
     */
    public TEScriptCmd(int cmdCode, List<TEMMLParaStruct> params, int lineNo) {
        this.cmdCode = cmdCode;
        this.params.addAll(params);
        this.lineNo = lineNo;
    }

    /**
     * Replaces the values of an existing parameter with a single value, or appends a new parameter
     * when none has exactly this name. An empty or null value is rejected unless needQuote is set.
     */
    public boolean setParaValue(String paraName, String paraValue, boolean needQuote, boolean needKeepCase) {
        if (null == paraName || "".equals(paraName)) {
            return false;
        }
        String tmpParaValue = paraValue;
        if ((null == tmpParaValue || "".equals(tmpParaValue)) && !needQuote) {
            return false;
        }
        // getMMLPara compares names case-sensitively, so a parameter that differs only in case is
        // not updated here and a second one is appended.
        TEMMLParaStruct para = this.getMMLPara(paraName);
        if (para != null) {
            para.name = paraName;
            // Any earlier values are dropped, so after the update the parameter holds exactly one
            // value.
            para.values.clear();
            if (needQuote) {
                tmpParaValue = "\"" + tmpParaValue + "\"";
            } else if (!needKeepCase && null != tmpParaValue && !"".equals(tmpParaValue)) {
                tmpParaValue = tmpParaValue.toLowerCase(Locale.ENGLISH);
            }
            para.values.add(tmpParaValue);

            return true;
        } else {
            return this.addPara(paraName, tmpParaValue, needQuote, needKeepCase);
        }

    }

    /**
     * Always appends, even if a parameter with this name already exists. The steps run in order:
     * '$' after a trailing backslash, then quoting, otherwise lowercasing unless needKeepCase is
     * set.
     */
    public boolean addPara(String paraName, String paraValue, boolean needQuote, boolean needKeepCase) {
        if (null == paraName || "".equals(paraName)) {
            return false;
        }
        String tmpParaValue = paraValue;
        if ((null == tmpParaValue || "".equals(tmpParaValue)) && !needQuote) {
            return false;
        }

        TEMMLParaStruct para = new TEMMLParaStruct();

        para.name = paraName;
        // The marker is removed again by decorateStr: "a\" is stored as "a\$", or "\"a\$\"" when
        // quoted, and is read back as "a\".
        if (null != tmpParaValue && tmpParaValue.length() > 0
            && '\\' == tmpParaValue.charAt(tmpParaValue.length() - 1)) {
            tmpParaValue += "$";
        }
        if (needQuote) {
            tmpParaValue = "\"" + tmpParaValue + "\"";
        } else if (!needKeepCase && null != tmpParaValue && !"".equals(tmpParaValue)) {
            tmpParaValue = tmpParaValue.toLowerCase(Locale.ENGLISH);
        }
        para.values.add(tmpParaValue);

        params.add(para);

        return true;
    }

    /**
     * Looks up enum text with the key (cmdCode, paraName, 0) and otherwise formats the number; 255
     * gives "0xff" in hex and "255" in decimal. The result is stored with needKeepCase false, so
     * unquoted enum text is lowercased.
     */
    public boolean addPara(String paraName, int paraValue, boolean hexFormat, boolean needQuote) {
        if (null == paraName || "".equals(paraName)) {
            return false;
        }

        String strVal;
        List<String> hook = new ArrayList<>();
        boolean isEnum = TEScriptEnumMgr.instance().valueI2S(hook, (int) paraValue, cmdCode, paraName, 0);
        if (isEnum) {
            strVal = hook.get(0);
        } else {
            if (hexFormat) {
                strVal = "0x" + Integer.toHexString((int) paraValue);
            } else {
                strVal = Integer.toString((int) paraValue);
            }
        }

        return this.addPara(paraName, strVal, needQuote, false);
    }

    /**
     * Joins each element with '&' after the same enum-or-number conversion. Unlike the single-int
     * overload, hex values get no "0x" prefix: [1, 10] in hex gives "1&a".
     */
    public boolean addPara(String paraName, List<Integer> paraValue, boolean hexFormat, boolean needQuote) {
        if (null == paraName || "".equals(paraName)) {
            return false;
        }
        if (null == paraValue || paraValue.isEmpty()) {
            return false;
        }

        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < paraValue.size(); i++) {
            String strVal;

            List<String> hook = new ArrayList<>();
            boolean isEnum =
                TEScriptEnumMgr.instance().valueI2S(hook, (int) paraValue.get(i), cmdCode, paraName, 0);
            if (isEnum) {
                strVal = hook.get(0);
            } else {
                if (hexFormat) {
                    strVal = Integer.toHexString((int) paraValue.get(i));
                } else {
                    strVal = Integer.toString((int) paraValue.get(i));
                }
            }

            if (i != 0) {
                buf.append('&');
            }
            buf.append(strVal);
        }

        return this.addPara(paraName, buf.toString(), needQuote, false);
    }

    /**
     * Serializes each command as braces around comma-separated name=value pairs, using only the
     * first value of each parameter and joining groups with '&'. Two commands holding a=1,b=2 and
     * c=3 give "{a=1,b=2}&{c=3}", which is then lowercased because needKeepCase is false.
     */
    public boolean addPara(String paraName, List<TEScriptCmd> paraValue) {
        if (null == paraName || "".equals(paraName)) {
            return false;
        }
        if (null == paraValue || paraValue.isEmpty()) {
            return false;
        }

        StringBuilder buf = new StringBuilder();

        for (TEScriptCmd cmd : paraValue) {
            // A command with no parameters contributes nothing, not even an empty group.
            if (cmd.params.isEmpty()) {
                continue;
            }

            TEMMLParaStruct para = null;
            StringBuilder buftemp = new StringBuilder();

            buftemp.append('{');
            for (int j = 0; j < cmd.params.size(); j++) {
                para = cmd.params.get(j);
                if (null == para.values || para.values.isEmpty()) {
                    continue;
                }
                buftemp.append(para.name).append('=').append(para.values.get(0)).append(',');
            }
            // Drops the trailing comma that follows the last pair.
            if (buftemp.length() > 1) {
                buf.append(buftemp.substring(0, buftemp.length() - 1));
            }
            buf.append("}&");
        }
        String strVal = "";
        // Removes the final '&'. When the buffer is too short the value stays empty, and the
        // unquoted addPara call then returns false.
        if (buf.length() > 2) {
            strVal = buf.substring(0, buf.length() - 1);
        }

        return this.addPara(paraName, strVal, false, false);
    }

    public TEMMLParaStruct getMMLPara(String paraName) {
        for (TEMMLParaStruct param : params) {
            if (param.name.equals(paraName)) {
                return param;
            }
        }
        return null;
    }

    /**
     * Succeeds only for a parameter with exactly one value, which is returned with quotes and the
     * '$' marker removed. If needDelete is set, the parameter is removed even when the count check
     * then fails.
     */
    public boolean getPara(String paraName, List<String> paraValue, boolean needDelete) {
        TEMMLParaStruct para = new TEMMLParaStruct();
        boolean finded = (getPara(paraName, para, needDelete) && para.values.size() == 1);

        if (finded) {
            String strVal = para.values.get(0);
            paraValue.add(decorateStr(strVal));
        }

        return finded;
    }

    /**
     * A needParaCount of 0 accepts any number of values. Values are copied unchanged, still
     * quoted, and removal with needDelete happens before the count check.
     */
    public boolean getPara(String paraName, List<String> paraValue, int needParaCount, boolean needDelete) {
        boolean finded;
        TEMMLParaStruct para = new TEMMLParaStruct();

        finded = getPara(paraName, para, needDelete);
        if (!finded || (needParaCount != 0 && needParaCount != para.values.size())) {
            finded = false;
        } else {
            for (int i = 0; i < para.values.size(); i++) {
                paraValue.add(para.values.get(i));
            }
        }
        return finded;
    }

    /**
     * function of getting integer para from MML command
     * 
     * @param paraName parameter name
     * @param needDelete whether to remove the parameter from the command
     * @param paraValue receives the integer value
     * @return boolean true if the value was found and converted
     */
    public boolean getPara(String paraName, boolean needDelete, List<Integer> paraValue) {
        // The single value goes through TEStringUtils.trim with a quote argument. getIntValue then
        // parses it as decimal, or falls back to an enum lookup under this command code and name.
        TEMMLParaStruct para = new TEMMLParaStruct();
        if (!getPara(paraName, para, needDelete) || para.values.size() != 1) {
            return false;
        }
        String str = TEStringUtils.trim(para.values.get(0), "\"");
        return getIntValue(paraValue, str, cmdCode, paraName);
    }

    /**
     * Boolean.parseBoolean yields true only for "true" in any case; "yes", and a quoted
     * "\"true\"", which is not decorated here, both give false.
     */
    public boolean getPara(String paraName, boolean needDelete, boolean[] paraValue) {
        TEMMLParaStruct para = new TEMMLParaStruct();
        if (!getPara(paraName, para, needDelete) || para.values.size() != 1) {
            return false;
        }
        String value = null;
        try {
            value = para.values.get(0);
            paraValue[0] = Boolean.parseBoolean(value);
            return true;
        } catch (RuntimeException e) {
            LOGGER.error(String.format(Locale.ENGLISH,
                "Read a malformed boolean value '%s' during script importing.", value));
            return false;
        }
    }

    /**
     * A value that cannot be converted is skipped while found stays true, so values ["1", "x"]
     * with no enum "x" give [1] and true.
     */
    public boolean getPara(String paraName, int needParaCount, boolean needDelete, List<Integer> paraValue) {
        boolean found;
        TEMMLParaStruct para = new TEMMLParaStruct();

        found = getPara(paraName, para, needDelete);
        found = found && (0 == needParaCount || needParaCount == para.values.size());
        if (found) {
            for (int i = 0; i < para.values.size(); i++) {
                getIntValue(paraValue, para.values.get(i), cmdCode, paraName);
            }

        }
        return found;
    }

    /**
     * get parameter string
     * 
     * @param index parameter index
     * @param paraName receives the parameter name
     * @param paraValue receives the parameter value
     * @return bool return bool type
     */
    public boolean getPara(int index, StringBuffer paraName, StringBuffer paraValue) {
        // Index lookup with no deletion; the value is decorated, as in the single-value name
        // lookup.
        TEMMLParaStruct para = new TEMMLParaStruct();

        boolean finded = getPara(index, para) && (1 == para.values.size());
        if (finded) {
            paraName.append(para.name);
            paraValue.append(decorateStr(para.values.get(0)));
        }
        return finded;
    }

    /**
     * Appends the name to paraName without clearing it, while paraValue is cleared, but only on
     * success; values are copied undecorated.
     */
    public boolean getPara(int index, StringBuffer paraName, List<String> paraValue, int paraCount) {
        boolean finded;
        TEMMLParaStruct para = new TEMMLParaStruct();

        finded = getPara(index, para);
        if (!finded || (paraCount != 0 && paraCount != para.values.size())) {
            return false;
        }
        paraValue.clear();
        paraName.append(para.name);
        for (int i = 0; i < para.values.size(); i++) {
            paraValue.add(para.values.get(i));
        }

        return finded;
    }

    /**
     * get parameter int
     * 
     * @param index
     * @param paraName
     * @param paraValue
     * @return boolean return bool type
     */
    public boolean getPara(int index, StringBuffer paraName, List<Integer> paraValue) {
        // The whole content of paraName becomes the enum lookup name, so the buffer should be
        // empty on entry.
        TEMMLParaStruct para = new TEMMLParaStruct();

        if (!getPara(index, para) || (1 != para.values.size())) {
            return false;
        }

        paraName.append(para.name);

        return getIntValue(paraValue, para.values.get(0), cmdCode, paraName.toString());
    }

    /**
     * Clears paraValue on success, then converts each value; failed conversions are skipped
     * without affecting the result.
     */
    public boolean getPara(int index, StringBuffer paraName, int needParaCount, List<Integer> paraValue) {
        boolean finded;
        TEMMLParaStruct para = new TEMMLParaStruct();

        finded = getPara(index, para);
        if (!finded || (needParaCount != 0 && needParaCount != para.values.size())) {
            return false;
        }
        paraValue.clear();
        paraName.append(para.name);
        for (int i = 0; i < para.values.size(); i++) {
            getIntValue(paraValue, para.values.get(i), cmdCode, paraName.toString());
        }
        return finded;
    }

    /**
     * Copies the first case-insensitive match into para, appending to any values para already has.
     * The break right after remove keeps the loop from running on shifted indices.
     */
    public boolean getPara(String paraName, TEMMLParaStruct para, boolean needDelete) {
        boolean finded = false;
        TEMMLParaStruct tmpPara;

        for (int i = 0; i < params.size(); i++) {
            tmpPara = params.get(i);
            if (paraName.equalsIgnoreCase(tmpPara.name)) {
                para.name = tmpPara.name;
                para.values.addAll(tmpPara.values);
                if (needDelete) {
                    params.remove(i);
                }
                finded = true;
                break;
            }
        }

        return finded;
    }

    public boolean getPara(int index, TEMMLParaStruct para) {
        // Only the upper bound is checked; a negative index reaches List.get and throws
        // IndexOutOfBoundsException.
        if (index >= params.size()) {
            return false;
        }

        TEMMLParaStruct tmpPara = params.get(index);
        para.name = tmpPara.name;
        para.values.addAll(tmpPara.values);

        return true;
    }

    public int getSize() {
        return params.size();
    }

    public void deleteAllPara() {
        params.clear();
    }

    /**
     * Decimal parsing uses the decorated string, so "\"12\"" gives 12. On failure the enum lookup
     * uses the original string, quotes included, and "0x1f" is not parsed as hex and can only
     * match an enum entry.
     */
    private static boolean getIntValue(List<Integer> intValue, String strValue, int cmdCode, String name) {

        boolean isEnum = true;
        try {
            intValue.add(Integer.parseInt(decorateStr(strValue)));
        } catch (NumberFormatException e1) {
            List<Integer> hook = new ArrayList<>();

            isEnum = TEScriptEnumMgr.instance().valueS2I(hook, strValue, cmdCode, name, 0);
            if (isEnum) {
                intValue.add(hook.get(0));
            }
        }
        return isEnum;
    }

    /**
     * Removes one leading and one trailing quote independently, then a '$' directly after a
     * backslash. The length check guarantees that a second-to-last character exists.
     */
    protected static String decorateStr(String strVal) {
        String tmpStrVal = strVal;
        if (tmpStrVal.startsWith("\"")) {
            tmpStrVal = tmpStrVal.substring(1);
        }
        if (tmpStrVal.endsWith("\"")) {
            tmpStrVal = tmpStrVal.substring(0, tmpStrVal.length() - 1);
        }
        if (tmpStrVal.length() > 1
            && (tmpStrVal.charAt(tmpStrVal.length() - 1) == '$' && tmpStrVal.charAt(tmpStrVal.length() - SECOND_LAST_INDEX) == '\\')) {
            tmpStrVal = tmpStrVal.substring(0, tmpStrVal.length() - 1);
        }

        return tmpStrVal;
    }

    /**
     * Includes processed, so calling setProcessed changes the hash; a command should not be
     * changed while it sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + cmdCode;
        result = prime * result + lineNo;
        result = prime * result + ((params == null) ? 0 : params.hashCode());
        result = prime * result + (processed ? 1231 : 1237);
        return result;
    }

    /**
     * Compares the same four fields that hashCode uses, which keeps the two consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof TEScriptCmd)) {
            return false;
        }
        TEScriptCmd other = (TEScriptCmd) obj;
        if (cmdCode != other.cmdCode) {
            return false;
        }
        if (lineNo != other.lineNo) {
            return false;
        }
        if (params == null) {
            if (other.params != null) {
                return false;
            }
        } else if (!params.equals(other.params)) {
            return false;
        }
        if (processed != other.processed) {
            return false;
        }
        return true;
    }

    /**
     * Leaves cmdCode and lineNo at 0 with an empty parameter list.
     */
    public TEScriptCmd() {
        super();
    }

    @Override
    public String toString() {
        return "TEScriptCmd(cmdCode=" + this.getCmdCode() + ", lineNo=" + this.getLineNo() + ", processed="
            + this.isProcessed() + ", params=" + this.params + ")";
    }

    public int getCmdCode() {
        return this.cmdCode;
    }

    public void setCmdCode(int cmdCode) {
        this.cmdCode = cmdCode;
    }

    public int getLineNo() {
        return this.lineNo;
    }

    public boolean isProcessed() {
        return this.processed;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }
}
