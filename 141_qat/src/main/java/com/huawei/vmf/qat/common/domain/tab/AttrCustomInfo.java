/*
 * Holds custom settings for one attribute addressed by xpath: a url, two dialog size values and an
 * editable flag, all kept as strings.
 */
package com.huawei.vmf.qat.common.domain.tab;

public class AttrCustomInfo {
    private String attrXpath;

    private String url;

    private String dialogheight;

    private String dialogWeight;

    private String editable;

    /**
     * Returns the same field as getEditable; the flag is a String, so callers compare text rather
     * than test a boolean, and it is null until set.
     */
    public String isEditable() {
        return editable;
    }

    public String getAttrXpath() {
        return attrXpath;
    }

    public String getDialogheight() {
        return dialogheight;
    }

    public String getDialogWeight() {
        return dialogWeight;
    }

    public String getEditable() {
        return editable;
    }

    public String getUrl() {
        return url;
    }

    public void setAttrXpath(String attrXpath) {
        this.attrXpath = attrXpath;
    }

    public void setDialogheight(String dialogheight) {
        this.dialogheight = dialogheight;
    }

    public void setDialogWeight(String dialogWeight) {
        this.dialogWeight = dialogWeight;
    }

    public void setEditable(String editable) {
        this.editable = editable;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
