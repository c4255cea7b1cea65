/*
 * Defines how SAP detail interfaces are fetched for a list of interface keys within an ASN
 * translation context.
 */
package com.huawei.vmf.adapter.ifm.business.sap;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 获取SAP信息接口定义
 */
public interface IQAsnGetSap
{
    Collection<Interface> getSapDetailInfo(List<Interface> lstKeys, final IAsnTranslationContext context)
        throws VMFException;
    
    /**
     * Unless an implementation overrides it, this overload returns an empty list; it does not fall
     * back to the two-argument method.
     */
    default Collection<Interface> getSapDetailInfo(final List<Interface> lstKeys, final IAsnTranslationContext context, final boolean isQueryRefMo)
            throws VMFException{
        return Collections.emptyList();
    }
}
