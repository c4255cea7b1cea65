/*
 * Custom type processor registered under SEND_RELATED_TYPE whose child-type customization ignores
 * the custom info and returns every type of the given MOType unchanged.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;

import java.util.List;

public class SendRelatedTypeProcessor extends AbstractTypeCustomProcessor
{
    
    public SendRelatedTypeProcessor()
    {
        super(CustomInfoType.SEND_RELATED_TYPE);
    }
    
    @Override
    protected List<Type> customChildrenType(MOType moType, TypeCustomInfo typeCustomInfo)
    {
        return moType.getAllTypes();
    }
    
}
