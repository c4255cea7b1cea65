/*
 * Binds the DevSysInfo model to FeatureName.SYSTEM for the V100R007C00 schema through the
 * AbstractFeatureSchemaTranslator constructor, adding no code of its own.
 */
package com.huawei.vmf.adapter.system.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

/**
 * system模块feature的V100R007C00的转换模块
 */
public class SystemFeatureSchemaTranslator extends
        AbstractFeatureSchemaTranslator
{
    /**
     * constructor
     */
    protected SystemFeatureSchemaTranslator()
    {
        super(DevSysInfo.class, FeatureName.SYSTEM);
    }
}
