/*
 * Registers the TM feature with the shared feature translator base. The four model classes
 * DstInfo, TimeZoneInfo, TEDevTime_Action and DateTimeInfo are handed over as one group under
 * FeatureName.TM.
 */
package com.huawei.vmf.adapter.tm.translator.schema.ce7800.v100r003c00;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tm.model.DateTimeInfo;
import com.huawei.vmf.adapter.fservice.tm.model.DstInfo;
import com.huawei.vmf.adapter.fservice.tm.model.TEDevTime_Action;
import com.huawei.vmf.adapter.fservice.tm.model.TimeZoneInfo;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

public class TmFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator {
    public TmFeatureSchemaTranslator() {
        // The class array goes through CommonUtil.genSet before it reaches the base constructor,
        // and the class keeps no state of its own.
        super(CommonUtil.genSet(new Class[]{DstInfo.class, TimeZoneInfo.class, TEDevTime_Action.class, DateTimeInfo.class}),
            FeatureName.TM);
    }
}
