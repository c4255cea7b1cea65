/*
 * Contract for deciding whether an attribute value is allowed, given the name of an associated
 * attribute.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.functionadapterimpl.associcate;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;

import java.util.List;

public interface ITL1AssoHander
{

    boolean isSupportByAssoAttr( String assoAttrName, TEGnlValueElement ele );

    List<String> getAssociateAttrList();

    String getAttrName();

}
