/*
 * Resolves the MO type for a feature from its own schema. The lookup in schemaInfoMgr uses a
 * schema id derived from the device and feature forms, a DevInstanceLayerInfo built from the same
 * forms, an xpath and the feature's GUI type. Neither the frame form nor a keyref feature form
 * changes the result.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.util.List;

/**
 * Moタイプ情報取得処理
 */
public class SelfMOTypeInfoMgrImpl implements MOTypeInfoMgr {

    private SchemaInfoMgr schemaInfoMgr;

    @Override
    public MOType getMOType(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameParam) {
        SchemaId schemaID = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
        // Features flagged as appearing once are looked up by their group xpath; all others by
        // their own xpath.
        String xpath = featureForm.isAppearOnce() ? featureForm.getGroupXpath() : featureForm.getXpath();
        return schemaInfoMgr.getMOType(schemaID, new DevInstanceLayerInfo(deviceForm, featureForm), xpath,
            featureForm.getGuiType());
    }

    @Override
    public MOType getMOType(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameParam,
        FeatureForm keyrefFeatureForm) {
        // The keyref form is ignored, and the call delegates to the three-argument overload.
        return getMOType(deviceForm, featureForm, frameParam);
    }

    @Override
    public List<KeyRef> getSourceMOTypeKeyrefCondition(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameParam) {
        return null;
    }

    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }
}
