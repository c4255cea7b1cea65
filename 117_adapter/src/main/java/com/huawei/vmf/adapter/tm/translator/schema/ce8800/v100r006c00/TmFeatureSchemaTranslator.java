/*
 * Binds the four TM model classes (DstInfo, TimeZoneInfo, TEDevTime_Action, DateTimeInfo) to
 * FeatureName.TM through the shared feature translator base. The list matches the one built for
 * the other device family.
 */
package com.huawei.vmf.adapter.tm.translator.schema.ce8800.v100r006c00;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tm.model.DateTimeInfo;
import com.huawei.vmf.adapter.fservice.tm.model.DstInfo;
import com.huawei.vmf.adapter.fservice.tm.model.TEDevTime_Action;
import com.huawei.vmf.adapter.fservice.tm.model.TimeZoneInfo;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

public class TmFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator {
    public TmFeatureSchemaTranslator() {
        // All wiring is done in the super call, with the same class list and feature tag as the
        // other family.
        super(CommonUtil.genSet(new Class[]{DstInfo.class, TimeZoneInfo.class, TEDevTime_Action.class, DateTimeInfo.class}), FeatureName.TM);
    }
}
