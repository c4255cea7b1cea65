/*
 * Groups one main FeatureConfigInfo with a list of related ones. Both are plain mutable fields:
 * the constructor sets them and setters can replace them. The fields are package-private, so code
 * in this package can also read or change them directly without the accessors.
 */
package com.huawei.vmf.qat.service.domain.feature;

import java.util.List;

/**
 * Title: 多个FeatureConfigInfo的结合
 */

public class FeatureConfigInfos {
    /**
     * @label featureConfigInfo
     */
    FeatureConfigInfo mainFeatureConfigInfo;

    /**
     * @supplierCardinality 0..*
     * @clientCardinality 1
     */
    List<FeatureConfigInfo> relatesFeatureConfigInfos;

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through the getter; null and an empty list are both stored as given.
     */
    public FeatureConfigInfos(FeatureConfigInfo mianFeatureConfigInfo,
            List<FeatureConfigInfo> relatesFeatureConfigInfos) {
        super();
        this.mainFeatureConfigInfo = mianFeatureConfigInfo;
        this.relatesFeatureConfigInfos = relatesFeatureConfigInfos;
    }

    public FeatureConfigInfo getMainFeatureConfigInfo() {
        return mainFeatureConfigInfo;
    }

    public List<FeatureConfigInfo> getRelatesFeatureConfigInfos() {
        return relatesFeatureConfigInfos;
    }

    public void setMainFeatureConfigInfo(FeatureConfigInfo mianFeatureConfigInfo) {
        this.mainFeatureConfigInfo = mianFeatureConfigInfo;
    }

    public void setRelatesFeatureConfigInfos(
            List<FeatureConfigInfo> relatesFeatureConfigInfos) {
        this.relatesFeatureConfigInfos = relatesFeatureConfigInfos;
    }
}
