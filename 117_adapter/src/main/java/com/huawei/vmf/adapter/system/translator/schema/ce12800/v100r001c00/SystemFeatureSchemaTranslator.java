/*
 * Binds the DevSysInfo model class to the SYSTEM feature by passing both to the shared
 * feature-translator base.
 */
package com.huawei.vmf.adapter.system.translator.schema.ce12800.v100r001c00;

import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

/**
 * 描述：System特性转换器<br/>
 */
public class SystemFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator
{
    /**
     * Protected, so only same-package code or subclasses can call it directly.
     */
    protected SystemFeatureSchemaTranslator()
    {
        super(DevSysInfo.class, FeatureName.SYSTEM);
    }
}
