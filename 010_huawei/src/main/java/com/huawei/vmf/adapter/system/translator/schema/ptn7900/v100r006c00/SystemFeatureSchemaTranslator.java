/*
 * Registers the system feature for this release, binding the DevSysInfo model to
 * FeatureName.SYSTEM through the base feature translator.
 */
package com.huawei.vmf.adapter.system.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

public class SystemFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator
{
    protected SystemFeatureSchemaTranslator()
    {
        super(DevSysInfo.class, FeatureName.SYSTEM);
    }
}
