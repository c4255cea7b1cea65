/*
 * Pairs an attribute selection type with the list of attribute strings it applies to.
 */
package com.huawei.vmf.qat.common.domain.tab;

import java.util.List;

public class AttrSelInfo {

    public AttrSelInfo() {
    }

    /**
     * Stores the list reference as given; the no-argument constructor leaves both fields null.
     */
    public AttrSelInfo(AttrSelType attrSelType, List<String> attrInfo) {
        this.attrSelType = attrSelType;
        this.attrInfo = attrInfo;
    }

    /**
     * AttrSelType
     */
    AttrSelType attrSelType;

    List<String> attrInfo;

    public AttrSelType getAttrSelType() {
        return attrSelType;
    }

    public List<String> getAttrInfo() {
        return attrInfo;
    }

    public void setAttrSelType(AttrSelType attrSelType) {
        this.attrSelType = attrSelType;
    }

    public void setAttrInfo(List<String> attrInfo) {
        this.attrInfo = attrInfo;
    }

}
