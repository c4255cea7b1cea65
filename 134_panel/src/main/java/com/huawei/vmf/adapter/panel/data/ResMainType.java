/*
 * Two main resource kinds, card and port, each with a lowercase label from getAbbreviation.
 */
package com.huawei.vmf.adapter.panel.data;

public enum ResMainType {
    CARD("card"),
    PORT("port");

    private String abbreviation;

    ResMainType(String value) {
        this.abbreviation = value;
    }

    public String getAbbreviation() {
        return abbreviation;
    }
}
