/*
 * Mutable pair of an NE name and its warning-screen text. Both fields default to empty strings,
 * but the constructor stores whatever it is given, including null.
 */
package com.huawei.nglct.nelist;

public class TEWarningScreenData {
    private String neName = "";

    private String warningScreenInfo = "";

    public TEWarningScreenData(String neName, String warningScreenInfo) {
        super();
        this.neName = neName;
        this.warningScreenInfo = warningScreenInfo;
    }

    public void setWarningScreenInfo(String warningScreenInfo) {
        this.warningScreenInfo = warningScreenInfo;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public String getNeName() {
        return this.neName;
    }

    public String getWarningScreenInfo() {
        return this.warningScreenInfo;
    }

}
