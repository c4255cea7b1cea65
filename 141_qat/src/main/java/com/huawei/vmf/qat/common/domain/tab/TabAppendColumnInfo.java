/*
 * Describes columns appended to a tab from an MO type given by xpath, with their custom access
 * level, filter condition and attribute selection, plus a flag marking whether that filter
 * condition is the main one.
 */
package com.huawei.vmf.qat.common.domain.tab;

public class TabAppendColumnInfo {
    private String motypeXpath;

    private CustomAccessLevel customAccess;

    private TabFilterCondInfo filterCondition;

    private TabAttrSelInfo tabAttrSelInfo;

    /**
     * False by default; its accessors are named isMainFilterCondition and setMainFilterCondition,
     * following boolean bean naming.
     */
    private boolean isMainFilterCondition;

    public boolean isMainFilterCondition() {
        return isMainFilterCondition;
    }

    public void setMainFilterCondition(boolean isMainFilterCondition) {
        this.isMainFilterCondition = isMainFilterCondition;
    }

    public CustomAccessLevel getCustomAccess() {
        return customAccess;
    }

    public void setCustomAccess(CustomAccessLevel customAccess) {
        this.customAccess = customAccess;
    }

    public TabFilterCondInfo getFilterCondition() {
        return filterCondition;
    }

    public void setFilterCondition(TabFilterCondInfo filterCondition) {
        this.filterCondition = filterCondition;
    }

    public String getMotypeXpath() {
        return motypeXpath;
    }

    public void setMotypeXpath(String motypeXpath) {
        this.motypeXpath = motypeXpath;
    }

    public TabAttrSelInfo getTabAttrSelInfo() {
        return tabAttrSelInfo;
    }

    public void setTabAttrSelInfo(TabAttrSelInfo tabAttrSelInfo) {
        this.tabAttrSelInfo = tabAttrSelInfo;
    }
}
