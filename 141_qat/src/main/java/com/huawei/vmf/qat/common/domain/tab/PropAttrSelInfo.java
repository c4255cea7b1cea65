/*
 * Attaches an attribute selection to one attribute xpath; both fields stay null until their
 * setters are called.
 */
package com.huawei.vmf.qat.common.domain.tab;

public class PropAttrSelInfo {
    private String attrXpath;

    private AttrSelInfo attrSelInfo;

    public String getAttrXpath() {
        return attrXpath;
    }

    public AttrSelInfo getAttrSelInfo() {
        return attrSelInfo;
    }

    public void setAttrXpath(String attrXpath) {
        this.attrXpath = attrXpath;
    }

    public void setAttrSelInfo(AttrSelInfo attrSelInfo) {
        this.attrSelInfo = attrSelInfo;
    }

}
