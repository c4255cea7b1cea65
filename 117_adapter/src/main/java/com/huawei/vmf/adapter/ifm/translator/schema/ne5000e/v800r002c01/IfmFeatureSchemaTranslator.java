/*
 * Declares the IFM feature translator, whose model class is Interface.
 */
package com.huawei.vmf.adapter.ifm.translator.schema.ne5000e.v800r002c01;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

/**
 * Translate function of IFM.
 * 
 */
public class IfmFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator
{
    public IfmFeatureSchemaTranslator()
    {
        // Binds the Interface model class to the IFM feature name in the base translator.
        super(Interface.class, FeatureName.IFM);
    }
}
