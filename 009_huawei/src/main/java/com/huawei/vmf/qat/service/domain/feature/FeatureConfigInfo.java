/*
 * Pairs one FeatureForm with one LightMO; the constructor sets both, and after that they can be
 * read through getters but never replaced.
 */
package com.huawei.vmf.qat.service.domain.feature;

import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

/**
 * 一个Feature，一个lightmo，封装成一个FeatureConfigInfo
 */
public class FeatureConfigInfo {
    private FeatureForm featureForm;
    private LightMO lightMO;

    /**
     * The arguments are stored unchecked, so either getter may return null.
     */
    public FeatureConfigInfo(FeatureForm featureForm, LightMO lightMO) {
        this.featureForm = featureForm;
        this.lightMO = lightMO;
    }

    public LightMO getLightMo() {
        return lightMO;
    }

    public FeatureForm getFeatureForm() {
        return featureForm;
    }
}
