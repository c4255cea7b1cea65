/*
 * Registers VirtualRouter as the model class for VS feature schema translation through the base
 * constructor; the protected constructor limits creation to subclasses and same-package code.
 */
package com.huawei.vmf.adapter.vs.translator.schema.ne5000e.v800r003c00;

import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

public class VsFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator {

    protected VsFeatureSchemaTranslator() {
        super(VirtualRouter.class, FeatureName.VS);
    }
}
