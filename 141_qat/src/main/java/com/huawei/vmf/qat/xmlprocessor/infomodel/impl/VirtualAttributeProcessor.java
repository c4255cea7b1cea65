/*
 * Handles custom info of the add-virtual type. For each MO it chooses a
 * VirtualAttributeValueSetter by the "valueSetType" custom attribute and lets that setter write
 * the virtual attribute values. genOriginalMO returns null, so no original MO is produced for
 * virtual attributes.
 */
package com.huawei.vmf.qat.xmlprocessor.infomodel.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.VirtualAttributeValueSetter;

import java.util.HashMap;
import java.util.Map;

/**
 * 虚拟属性处理器
 * 
 */
public class VirtualAttributeProcessor extends AbstractMOCustomProcessor {
    /**
     * Keyed by the valueSetType value and replaced as a whole by setValueGetters. An unknown or
     * absent key makes customMo do nothing.
     */
    Map<String, VirtualAttributeValueSetter> valueGetters = new HashMap<String, VirtualAttributeValueSetter>();
    
    public VirtualAttributeProcessor() {
        super(CustomInfoType.ADD_VIRTUAL_TYPE);
    }

    @Override
    protected void customMo(LightMO originalMo, TypeCustomInfo typeCustomInfo) {
        Map<String, String> customAttributes = typeCustomInfo.getCustomAttributes();
        VirtualAttributeValueSetter getter = valueGetters.get(customAttributes.get("valueSetType"));
        if (null != getter) {
            getter.setVirtualAttributeValue(originalMo, customAttributes);
        }
    }

    @Override
    protected LightMO genOriginalMO(LightMO mo, TypeCustomInfo typeCustomInfo) {
        // 虚拟属性不生成原始MO
        return null;
    }

    public void setValueGetters(Map<String, VirtualAttributeValueSetter> valueGetters) {
        this.valueGetters = valueGetters;
    }

}
