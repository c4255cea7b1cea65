/*
 * Translation context that carries a map from entities to radio-unit module info under one fixed
 * property key. It lets card translators find the module info for a given physical entity.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;

import java.util.Map;

/**
 * 扩展TranslationContext，主要处理CARD信息对比时，CARD对应射频子模块信息提供接口<br>
 */
public class PhyEntityAsnTranslationContextWithRuModule extends AsnTranslationContext
{
    private static final String CONTEXT_RUMODULE = "CONTEXT_RUMODULE";
    
    /**
     * Keys may be of any type. getCardRuModel reads the map as keyed by PhyEntity, so lookups only
     * match keys that equal the entity passed in.
     */
    public <T> PhyEntityAsnTranslationContextWithRuModule(Map<T,RuModuleInfo> mapping)
    {
        addProperty(CONTEXT_RUMODULE, mapping);
    }

    public RuModuleInfo getCardRuModel(PhyEntity phyEntity)
    {
        Map<PhyEntity, RuModuleInfo> mapping = (Map<PhyEntity, RuModuleInfo>) getProperty(CONTEXT_RUMODULE);
        
        // Returns null when no mapping is stored under the key.
        if (mapping == null)
        {
            return null;
        }
        
        return mapping.get(phyEntity);
    }
}
