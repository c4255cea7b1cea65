/*
 * Passes DevSysInfo and FeatureName.SYSTEM to the base feature translator and relies on it for all
 * decoding. Only subclasses or same-package code can construct it.
 */
package com.huawei.vmf.adapter.system.translator.schema.ce6800.v100r001c00;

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
