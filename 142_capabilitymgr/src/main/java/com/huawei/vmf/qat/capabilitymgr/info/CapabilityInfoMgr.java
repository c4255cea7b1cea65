/*
 * Declares per-feature lookups of License and PAF capabilities, for a live network element by
 * session and NE ID or, offline, by device type, version and neFlag.
 */
package com.huawei.vmf.qat.capabilitymgr.info;

import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureCapaInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.QatOperException;

/**
 * 功能描述:网元能力信息管理，按特性查询网元的License和PAF能力
 */
public interface CapabilityInfoMgr
{
    FeatureCapaInfo getFeatureLcsCapaInfo(String featureFileName, String sessionId, String neId)
        throws QatOperException;

    FeatureCapaInfo getFeaturePafCapaInfo(String featureFileName, String sessionId, String neId)
        throws QatOperException;

    FeatureCapaInfo getFeaturePafForOffTmp(String featureFileName, String devType, String devVersion,
        String neFlag) throws QatOperException;

    /**
     * Declares no QatOperException, unlike the feature lookups, and returns its result inside an
     * OperResult.
     */
    OperResult<NECapabilityInfo, Void> getNELicCapa(String sessionId, String neId);
}
