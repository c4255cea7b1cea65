/*
 * Binds the DevSysInfo model class to FeatureName.SYSTEM for the V800R011C10 schema by handing
 * both to the AbstractFeatureSchemaTranslator constructor; the class adds no other code.
 */
package com.huawei.vmf.adapter.system.translator.schema.ne8000.v800r011c10;

import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

/**
 * V800R011C10版本的SystemFeatureSchemaTranslator实现类
 *
 */
public class SystemFeatureSchemaTranslator extends
        AbstractFeatureSchemaTranslator
{

    /**
     * 构造方法
     */
    protected SystemFeatureSchemaTranslator()
    {
        super(DevSysInfo.class,FeatureName.SYSTEM);
    }

   
}
