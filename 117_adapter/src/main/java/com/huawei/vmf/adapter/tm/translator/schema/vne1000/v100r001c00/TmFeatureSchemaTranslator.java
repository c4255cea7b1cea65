/*
 * Declares the VNE1000 time-model feature translator by passing its parent a set of model classes
 * and the TM feature name; it adds no behaviour of its own.
 */
package com.huawei.vmf.adapter.tm.translator.schema.vne1000.v100r001c00;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tm.model.DateTimeInfo;
import com.huawei.vmf.adapter.fservice.tm.model.DstInfo;
import com.huawei.vmf.adapter.fservice.tm.model.TEDevTime_Action;
import com.huawei.vmf.adapter.fservice.tm.model.TimeZoneInfo;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

/**
 * 
 * 描述: VNE1000 time model schema translator<br>
 */
public class TmFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator
{
    /**
     * TmFeatureSchemaTranslator
     */
    public TmFeatureSchemaTranslator()
    {
        // CommonUtil.genSet turns the four model classes into one set, so each of them is tied to
        // FeatureName.TM for this device.
        super(CommonUtil.genSet(new Class[] {DstInfo.class,
                TimeZoneInfo.class,
                TEDevTime_Action.class,
                DateTimeInfo.class}),
              FeatureName.TM);
    }
    
}
