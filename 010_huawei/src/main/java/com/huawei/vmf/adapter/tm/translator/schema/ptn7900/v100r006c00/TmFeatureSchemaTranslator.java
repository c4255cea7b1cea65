/*
 * Registers the time-management feature for this release, grouping four models under
 * FeatureName.TM.
 */
package com.huawei.vmf.adapter.tm.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tm.model.DateTimeInfo;
import com.huawei.vmf.adapter.fservice.tm.model.DstInfo;
import com.huawei.vmf.adapter.fservice.tm.model.TEDevTime_Action;
import com.huawei.vmf.adapter.fservice.tm.model.TimeZoneInfo;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

public class TmFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator
{
    
	public TmFeatureSchemaTranslator()
	{
		 // CommonUtil.genSet builds the set of model classes this feature translator covers:
		 // daylight saving, time zone, device-time action and date-time.
		 super(CommonUtil.genSet(DstInfo.class, 
				 				 TimeZoneInfo.class,  
				 				 TEDevTime_Action.class,
				 				 DateTimeInfo.class), 
				 FeatureName.TM);
	}
}
