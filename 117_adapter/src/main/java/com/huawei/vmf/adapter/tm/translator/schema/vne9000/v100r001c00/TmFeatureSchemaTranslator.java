/*
 * Declares the vne9000 time-model feature translator: its only work is handing the parent a set of
 * model classes together with the TM feature name.
 */
package com.huawei.vmf.adapter.tm.translator.schema.vne9000.v100r001c00;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tm.model.DateTimeInfo;
import com.huawei.vmf.adapter.fservice.tm.model.DstInfo;
import com.huawei.vmf.adapter.fservice.tm.model.TEDevTime_Action;
import com.huawei.vmf.adapter.fservice.tm.model.TimeZoneInfo;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

/**
 * vne9000 TimeModel schema translator
 * vne9000 对应的timeModel schema translator<br>
 */
public class TmFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator
{
    /**
     * TmFeatureSchemaTranslator
     */
    public TmFeatureSchemaTranslator()
    {
        // The class set has the same four members as the VNE1000 variant, so both device types
        // cover DstInfo, TimeZoneInfo, TEDevTime_Action and DateTimeInfo under FeatureName.TM.
        super(CommonUtil.genSet(new Class[] {DstInfo.class,
                TimeZoneInfo.class,
                TEDevTime_Action.class,
                DateTimeInfo.class}),
              FeatureName.TM);
    }
    
}
