package com.huawei.nglct.nemgr.device.marine.ngwdm.functionadapterimpl.associcate;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;

import java.util.List;

/**
 * Handler that decides whether an attribute is supported, based on the value of an associated
 * attribute. getAssociateAttrList names the attributes it depends on.
 */
public interface IAssoHander
{
    /**
     * 获取关联属性名称
     * 
     * @return 关联属性名称
     */
    public String getAttrName();
    
    /**
     * 属性是否支持
     * 
     * @param assoAttrName 关联属性名称
     * @param ele TEGnlValue
     * @return 是否支持
     */
    public boolean isSupportByAssoAttr(String assoAttrName, TEGnlValueElement ele);
    
    /**
     * 获取关联属性ID列表 
     * 
     * @return 属性ID列表
     */
    public List<String> getAssociateAttrList();
}
