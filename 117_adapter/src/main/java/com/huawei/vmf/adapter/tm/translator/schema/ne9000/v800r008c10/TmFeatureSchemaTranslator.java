/*
 * Binds the TM feature on this device to its model types by passing the daylight-saving, time
 * zone, TE device time action and date-time classes to the shared feature schema translator.
 */
package com.huawei.vmf.adapter.tm.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tm.model.DateTimeInfo;
import com.huawei.vmf.adapter.fservice.tm.model.DstInfo;
import com.huawei.vmf.adapter.fservice.tm.model.TEDevTime_Action;
import com.huawei.vmf.adapter.fservice.tm.model.TimeZoneInfo;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

/**
 * ne9000的功能shema转换器
 */
public class TmFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator
{
    /**
     * <默认构造函数>
     */
    public TmFeatureSchemaTranslator()
    {
        // No state is kept in this subclass; all setup is this one call to the base constructor.
        super(CommonUtil.genSet(DstInfo.class, TimeZoneInfo.class, TEDevTime_Action.class, DateTimeInfo.class),
                FeatureName.TM);
    }
    
}
