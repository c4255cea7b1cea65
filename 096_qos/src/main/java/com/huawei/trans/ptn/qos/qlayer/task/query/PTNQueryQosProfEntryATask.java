/*
 * Handles a profile query whose request and response both carry flat name/value lists. The shared
 * convertor turns the request into a profile entity, and the base task dispatches that entity.
 * processRsp then copies the converted parameter set and the stored error code into the caller's
 * response. Before dispatch, any ProfileIndex value is also written to PolicyID.
 */
package com.huawei.trans.ptn.qos.qlayer.task.query;

import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaAReq;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaARsp;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.Pair;

public class PTNQueryQosProfEntryATask
        extends PTNQueryQosProfEntryBaseTask<QAsnProfileCommParaAReq, QAsnProfileCommParaARsp> {

    @Override
    public PTNQosProfileEntity convertReq2ProfileEntity(QAsnProfileCommParaAReq req) {
        PTNQosProfileEntity inProfileEntity =
                PTNQosQlayerCommon.getInstance().getAsnToProfEntityConvertor().convertReq2InProfileEntity(req);
        // 对policyId值进行特殊设置
        Pair<Boolean, Integer> bParaContain =
                inProfileEntity.checkParaKeyValid("ProfileIndex");
        // checkParaKeyValid returns a pair. Its key decides whether the copy happens, and its
        // value is passed back to getParaStringValue as the position argument. When the key is
        // false, the entity is returned as the convertor built it.
        if (bParaContain.getKey()) {
            java.lang.String profileIndex =
                    inProfileEntity.getParaStringValue("ProfileIndex", bParaContain.getValue());
            getLogger().info("set policyID value.val is:{}", profileIndex);
            // PolicyID receives exactly the ProfileIndex text, so a request with ProfileIndex "7"
            // is dispatched with PolicyID "7" as well.
            inProfileEntity.setParaPathValue("PolicyID", profileIndex);
        }

        return inProfileEntity;
    }

    @Override
    protected void processRsp(PTNQosProfileEntity profileEntity, QAsnProfileCommParaARsp rsp) {
        QAsnProfileCommParaARsp convertedRsp =
                PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor().convertParaSet2CommParaARsp(profileEntity
                        .getQosCommandParaSet());

        // Only the list and NE id fields are taken from convertedRsp; its own result field is
        // ignored.
        rsp.lstNVSList = convertedRsp.lstNVSList;
        rsp.neIDList = convertedRsp.neIDList;

        ErrorInfo errorInfo = profileEntity.getErrorInfo();
        // executeTask always sets an ErrorInfo just before calling this, so on that path result is
        // built even for code 0. The same code is passed as both arguments.
        if (null != errorInfo) {
            int ulErrorCode = errorInfo.getErrorCode();
            rsp.result = PTNQosQlayerCommon.getInstance().buildQAsnErrInfoReturn(ulErrorCode, ulErrorCode);
        }
    }
}
