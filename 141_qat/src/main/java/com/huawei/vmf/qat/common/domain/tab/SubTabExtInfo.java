package com.huawei.vmf.qat.common.domain.tab;

import java.util.List;

/**
 * All lists start null. The getters return whatever was set, without copying.
 */
public class SubTabExtInfo {

    /**
     * The order of the list is kept exactly as given.
     */
    private List<String> subTabSeq;

    private List<String> childXpaths;

    private String selectChildType;
    
    private List<String> addSubTabList;

    /**
     * @return the subTabSeq
     */
    public List<String> getSubTabSeq() {
        return subTabSeq;
    }

    /**
     * @return the childXpaths
     */
    public List<String> getChildXpaths() {
        return childXpaths;
    }

    /**
     * @return the selectChildType
     */
    public String getSelectChildType() {
        return selectChildType;
    }

    /**
     * @return the addSubTabList
     */
    public List<String> getAddSubTabList() {
        return addSubTabList;
    }

    /**
     * @param subTabSeq the subTabSeq to set
     */
    public void setSubTabSeq(List<String> subTabSeq) {
        this.subTabSeq = subTabSeq;
    }

    /**
     * @param childXpaths the childXpaths to set
     */
    public void setChildXpaths(List<String> childXpaths) {
        this.childXpaths = childXpaths;
    }

    /**
     * @param selectChildType the selectChildType to set
     */
    public void setSelectChildType(String selectChildType) {
        this.selectChildType = selectChildType;
    }

    /**
     * @param addSubTabList the addSubTabList to set
     */
    public void setAddSubTabList(List<String> addSubTabList) {
        this.addSubTabList = addSubTabList;
    }
}
