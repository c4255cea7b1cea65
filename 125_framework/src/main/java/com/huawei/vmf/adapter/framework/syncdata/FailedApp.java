/*
 * Holds one failed app record: app name, VS name, VS id and error message. It also defines key
 * constants for these fields in two spellings, camel-case and the hyphenated YANG form. Equality
 * and hashing cover all four fields, so two records with the same values count as one in a set or
 * map.
 */
package com.huawei.vmf.adapter.framework.syncdata;

public class FailedApp {
    /**
     * The camel-case names match the Java field names, and the YANG_ constants below give the
     * hyphenated names of the same four fields.
     */
    public static final String APPNAME_NAME = "appName";

    public static final String VSNAME_NAME = "vsName";

    public static final String VSID_NAME = "vsId";

    public static final String ERRORMESSAGE_NAME = "errorMessage";

    public final static String YANG_APPNAME_NAME = "app-name";

    public final static String YANG_VSNAME_NAME = "vs-name";

    public final static String YANG_VSID_NAME = "vs-id";

    public final static String YANG_ERRORMESSAGE_NAME = "error-message";

    private String appName;
    
    private String vsName;
    
    private int vsId;
    
    private String errorMessage;

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31, and a null string adds 0. It uses the same
        // fields as equals, which keeps equal objects at equal hashes.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((appName == null) ? 0 : appName.hashCode());
        result = prime * result + ((errorMessage == null) ? 0 : errorMessage.hashCode());
        // The int vsId is added directly. For example, with every string null and vsId 5, result
        // goes 31, 961, 29796, 923676.
        result = prime * result + vsId;
        result = prime * result + ((vsName == null) ? 0 : vsName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares exact classes, so an instance of a subclass never equals a FailedApp, even when
        // the fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        FailedApp other = (FailedApp)obj;
        // Each string field matches when both are null or when equals holds.
        if (appName == null) {
            if (other.appName != null) {
                return false;
            }
        } else if (!appName.equals(other.appName)) {
            return false;
        }
        if (errorMessage == null) {
            if (other.errorMessage != null) {
                return false;
            }
        } else if (!errorMessage.equals(other.errorMessage)) {
            return false;
        }
        if (vsId != other.vsId) {
            return false;
        }
        if (vsName == null) {
            if (other.vsName != null) {
                return false;
            }
        } else if (!vsName.equals(other.vsName)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "FailedApp [appName=" + appName + ", vsName=" + vsName + ", vsId=" + vsId + ", errorMessage="
            + errorMessage + "]";
    }

    public String getAppName() {
        return appName;
    }

    public String getVsName() {
        return vsName;
    }

    public int getVsId() {
        return vsId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVsName(String vsName) {
        this.vsName = vsName;
    }

    public void setVsId(int vsId) {
        this.vsId = vsId;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
