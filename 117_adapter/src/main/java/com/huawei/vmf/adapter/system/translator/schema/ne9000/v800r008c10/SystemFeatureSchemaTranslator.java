/*
 * Binds the DevSysInfo model to FeatureName.SYSTEM for the V800R008C10 schema through the
 * AbstractFeatureSchemaTranslator constructor; nothing else is defined here.
 */
package com.huawei.vmf.adapter.system.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

/**
 * system模块feature的V800R008C10的转换模块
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
