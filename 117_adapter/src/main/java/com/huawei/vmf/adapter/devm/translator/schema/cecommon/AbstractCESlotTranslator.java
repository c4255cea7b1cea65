/*
 * Slot translator for CE devices that builds its base with sub-slot metadata and narrows decoding
 * by vendor type.
 */
package com.huawei.vmf.adapter.devm.translator.schema.cecommon;

import com.huawei.vmf.adapter.devm.translator.schema.cecommon.metainfo.SubSlotMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.slot.AbstractSlotTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;

/**
 * 槽位的抽象转换器
 */
public class AbstractCESlotTranslator extends AbstractSlotTranslator
{
    protected AbstractCESlotTranslator()
    {
        super(new SubSlotMetaInfo());
    }
    

    /**
     * 是否可以处理对于的供应商类型
     * @param vendorType 供应商类型
     * @return boolean true or false
     * @throws SchemaTransformException 转换异常
     */
    protected boolean canDecodeVendorTypes(String vendorType) throws SchemaTransformException
    {
        // True only for vendor types absent from SubSlotMetaInfo's shared set, the inverse of the
        // membership test in AbstractCESubSlotTranslator.canDecode.
        return !SubSlotMetaInfo.getVendorTypes().contains(vendorType);
    }
    
}
