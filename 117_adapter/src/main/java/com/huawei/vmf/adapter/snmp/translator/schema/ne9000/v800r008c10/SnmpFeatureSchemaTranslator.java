/*
 * Binds the SnmpTargetHost model class to the SNMP feature by passing both to the shared
 * feature-translator base.
 */
package com.huawei.vmf.adapter.snmp.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.fservice.alarmsupp.model.SnmpTargetHost;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

/**
 * 描述：snmp特性转换器<br/>
 */
public class SnmpFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator
{
    /**
     * Protected, so only same-package code or subclasses can call it directly.
     */
    protected SnmpFeatureSchemaTranslator()
    {
        super(SnmpTargetHost.class, FeatureName.SNMP);
    }
}
