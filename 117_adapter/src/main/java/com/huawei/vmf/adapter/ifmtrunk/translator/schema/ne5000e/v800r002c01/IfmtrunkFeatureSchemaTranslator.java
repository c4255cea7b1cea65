/*
 * Ties the TrunkIf model class to the IFMTRUNK feature name by passing both to the base feature
 * schema translator in a protected constructor.
 */
package com.huawei.vmf.adapter.ifmtrunk.translator.schema.ne5000e.v800r002c01;

import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

public class IfmtrunkFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator{


	protected IfmtrunkFeatureSchemaTranslator()
	{
		super(TrunkIf.class,FeatureName.IFMTRUNK);

	}

}
