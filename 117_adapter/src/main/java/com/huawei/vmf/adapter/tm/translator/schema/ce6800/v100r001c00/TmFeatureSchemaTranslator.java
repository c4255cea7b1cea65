/*
 * Hands four model classes, DstInfo, TimeZoneInfo, TEDevTime_Action and DateTimeInfo, to the
 * inherited constructor together with FeatureName.TM, after CommonUtil.genSet gathers them into
 * one collection.
 */
package com.huawei.vmf.adapter.tm.translator.schema.ce6800.v100r001c00;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tm.model.DateTimeInfo;
import com.huawei.vmf.adapter.fservice.tm.model.DstInfo;
import com.huawei.vmf.adapter.fservice.tm.model.TEDevTime_Action;
import com.huawei.vmf.adapter.fservice.tm.model.TimeZoneInfo;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

public class TmFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator
{
	/**
	 * Public and argument-free, unlike the protected constructors of the system-feature
	 * translators.
	 */
	public TmFeatureSchemaTranslator()
    {
		super(CommonUtil.genSet(DstInfo.class, TimeZoneInfo.class, TEDevTime_Action.class, DateTimeInfo.class), FeatureName.TM);
    }
}
