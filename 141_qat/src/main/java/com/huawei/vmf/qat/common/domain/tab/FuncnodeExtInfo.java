package com.huawei.vmf.qat.common.domain.tab;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 *<Description>
 *FuncnodeExtInfo is used to introduce a set of Funcnode related information <br>
 *
 */
public class FuncnodeExtInfo {
    /** Represent funcNodeName */
    private String funcnodeName;
    /** Represent tabName list */
    private List<String> funcnodeTabList = new ArrayList<String>();
    /** Represent the information of custom tab */
    private List<TabInfo> customTabInfos = new ArrayList<TabInfo>();

    /**
     * Only funcnodeName affects equality and hashing. The tab lists are ignored, so entries with
     * the same name collapse in a set.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((funcnodeName == null) ? 0 : funcnodeName.hashCode());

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
        if (getClass() != obj.getClass()) {
            return false;
        }
        FuncnodeExtInfo funcnodeExtInfo = (FuncnodeExtInfo) obj;
        return Objects.equals(funcnodeName, funcnodeExtInfo.funcnodeName);
    }

    /**
     * @return the funcnodeName
     */
    public String getFuncnodeName() {
        return funcnodeName;
    }

    /**
     * @return the funcnodeTabList
     */
    public List<String> getFuncnodeTabList() {
        return funcnodeTabList;
    }

    /**
     * @return the customTabInfos
     */
    public List<TabInfo> getCustomTabInfos() {
        return customTabInfos;
    }

    /**
     * @param funcnodeName
     *            the funcnodeName to set
     */
    public void setFuncnodeName(String funcnodeName) {
        this.funcnodeName = funcnodeName;
    }

    /**
     * @param funcnodeTabList
     *            the funcnodeTabList to set
     */
    public void setFuncnodeTabList(List<String> funcnodeTabList) {
        this.funcnodeTabList = funcnodeTabList;
    }

    /**
     * @param customTabInfos
     *            the customTabInfos to set
     */
    public void setCustomTabInfos(List<TabInfo> customTabInfos) {
        this.customTabInfos = customTabInfos;
    }
}
