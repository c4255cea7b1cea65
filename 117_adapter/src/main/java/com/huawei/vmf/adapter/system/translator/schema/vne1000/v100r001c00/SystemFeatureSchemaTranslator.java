/*
 * Pairs the DevSysInfo model class with FeatureName.SYSTEM by handing both to the inherited
 * constructor, and adds nothing else.
 */
package com.huawei.vmf.adapter.system.translator.schema.vne1000.v100r001c00;

import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

public class SystemFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator
{
	/**
	 * Protected: outside this package, only subclasses can call it.
	 */
	protected SystemFeatureSchemaTranslator()
    {
	    super(DevSysInfo.class, FeatureName.SYSTEM);
    }
}
