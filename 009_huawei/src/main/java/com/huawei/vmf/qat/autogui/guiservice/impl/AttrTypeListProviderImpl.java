/*
 * Chooses which attribute list of a complex type to use: the configurable attributes from
 * getConfList in workspace mode, otherwise every attribute.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.guiservice.AttrTypeListProvider;

import java.util.List;

/**
 * get correct AttributeType List
 * 
 */
public class AttrTypeListProviderImpl implements AttrTypeListProvider {

    /**
     * Defaults to false, so the full attribute list is returned until setWorkspace(true) is
     * called.
     */
    private boolean isWorkspace;

    @Override
    public List<AttributeType> getAttrTypeList(ComplexType complexType) {
        return isWorkspace ? complexType.getConfList() : complexType.getAllAttributeTypeList();
    }

    public boolean isWorkspace() {
        return isWorkspace;
    }

    public void setWorkspace(boolean isWorkspace) {
        this.isWorkspace = isWorkspace;
    }
}
