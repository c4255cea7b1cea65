/*
 * Pairs the VirtualRouter model class with the VS feature for feature-level schema translation,
 * doing all its work through the base constructor.
 */
package com.huawei.vmf.adapter.vs.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;

public class VsFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator {

    protected VsFeatureSchemaTranslator() {
        super(VirtualRouter.class, FeatureName.VS);
    }
}
