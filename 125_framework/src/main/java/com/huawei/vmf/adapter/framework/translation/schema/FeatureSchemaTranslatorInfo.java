/*
 * Immutable pairing of a feature name with the path of that feature's schema translator file,
 * typed as IAdaptable so an adapter service manager can hold it.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.mediation.IAdaptable;

public class FeatureSchemaTranslatorInfo implements IAdaptable {
    private FeatureName featureName;

    private String schemaTranslatorFilePath;

    public FeatureSchemaTranslatorInfo(FeatureName featureName, String schemaTranslatorFilePath) {
        super();
        this.featureName = featureName;
        this.schemaTranslatorFilePath = schemaTranslatorFilePath;
    }

    public FeatureName getFeatureName() {
        return featureName;
    }

    public String getSchemaTranslatorFilePath() {
        return schemaTranslatorFilePath;
    }

}
