package com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.associcate;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;

import java.util.List;

public interface IAssoHander {

    String getAttrName();

    /**
     * 判断当前属性值在关联属性下是否支持
     * @param assoAttrName  关联属性
     * @param ele           当前属性值
     * @return  是否支持
     */
    boolean isSupportByAssoAttr(String assoAttrName, TEGnlValueElement ele);

    /**
     * Names of the attributes whose values decide whether this handler's attribute is supported.
     */
    List<String> getAssociateAttrList();
}
