/*
 * Describes a function domain by type number, name and the list of function-block types it
 * contains, with a setter to replace that list.
 */
package com.huawei.nglct.nelist.model;

import java.util.ArrayList;

/**
 * TEFunDomainProperty(功能域属性)
 * 
 */

public class TEFunDomainProperty{

    // 功能域类型
    private int funDomainType = -1;

    // 功能域类型名称
    private String funDomainName = null;

    // 功能域中所包含的功能块类型
    private ArrayList containedFBTypeList = new ArrayList();

    TEFunDomainProperty(int iFunDomainType, String strFunDomainName, ArrayList fbTypeList) {
        this.funDomainType = iFunDomainType;
        this.funDomainName = strFunDomainName;
        // Replaces the initial empty list with the caller's reference; passing null leaves the
        // field null.
        this.containedFBTypeList = fbTypeList;
    }

    /**
     * 功能块域类型
     * 
     * @return 设备架构 功能域类型
     */
    int getDeviceField(){
        return funDomainType;
    }

    /**
     * 功能块域名称
     * 
     * @return 设备架构功能域名称
     */
    String getFunDomainName(){
        return funDomainName;
    }

    /**
     * 功能域中所包含的功能块类型
     * 
     * @return 功能域中所包含的功能块类型
     */
    ArrayList getContainedFBTypeList(){
        // Returns the stored list itself, so changes made by the caller alter this domain's
        // contents.
        return containedFBTypeList;
    }

    /**
     * 设置功能域中所包含的功能块类型
     * @param fbTypeList 功能域中所包含的功能块类型
     */
    void setContainedFBTypeList(ArrayList fbTypeList){
        // Swaps in the given list by reference; the old list is dropped, not merged.
        this.containedFBTypeList = fbTypeList;
    }

}
