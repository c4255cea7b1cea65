/*
 * Ties the VirtualRouter model class to the VS feature for schema translation; the protected
 * constructor limits creation to subclasses or same-package code.
 */
package com.huawei.vmf.adapter.vs.translator.schema.ne40e.v800r005c00;

import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

/**
 * 描述: vs feature schema translator<br>
 */
public class VsFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator
{
    /**
     * VsFeatureSchemaTranslator
     */
    protected VsFeatureSchemaTranslator()
    {
        super(VirtualRouter.class, FeatureName.VS);
    }
}
