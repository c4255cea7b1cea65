/*
 * Port kinds, each carrying a short label string that getAbbr returns.
 */
package com.huawei.vmf.adapter.panel.data;

public enum PortType {
    ETH("Eth"),
    POS("Pos"),
    GE("GE");

    private String abbr;

    PortType(String abbr) {
        this.abbr = abbr;
    }

    public String getAbbr() {
        return abbr;
    }

}
