/*
 * Lists three resource kinds, each with a lowercase type string that getType returns.
 */
package com.huawei.vmf.common.mediation;

/**
 * E2e Resource Type.
 */
public enum E2eResType {
    LINKAGE("linkage"),

    GUICUSTOM("guicustom"),

    XPATH("xpathmapping");

    private String type;

    E2eResType(final String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }


}
