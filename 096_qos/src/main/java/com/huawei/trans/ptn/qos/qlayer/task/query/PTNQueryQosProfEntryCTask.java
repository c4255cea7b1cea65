/*
 * Handles a profile query whose request is a flat name/value list but whose response carries
 * lstProfileCommParaData. The entity is built here by hand rather than through the request
 * convertor. Every pair goes into a PTNQosProfileCParaSet created with the request's NE id list,
 * and that set becomes the entity's parameters. ProfileIndex is mirrored into PolicyID, and after
 * dispatch the parameter set is converted into the C response form.
 */
package com.huawei.trans.ptn.qos.qlayer.task.query;

import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaAReq;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaCRsp;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileCParaSet;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.Pair;

public class PTNQueryQosProfEntryCTask
        extends PTNQueryQosProfEntryBaseTask<QAsnProfileCommParaAReq, QAsnProfileCommParaCRsp> {
    @Override
    protected PTNQosProfileEntity convertReq2ProfileEntity(QAsnProfileCommParaAReq req) {
        PTNQosProfileEntity inProfileEntity = new PTNQosProfileEntity();
        PTNQosProfileCParaSet cParaSet = new PTNQosProfileCParaSet(req.neIDList);
        QAsnNameAndValueString asnNVString = null;
        // Each element is cast to QAsnNameAndValueString, so any other element type fails with
        // ClassCastException. An empty list adds no values to the set.
        for (Object o : req.lstNVSList) {
            asnNVString = (QAsnNameAndValueString) o;
            // Name and value are each wrapped in a new String, and every pair is given the same
            // position argument, -1.
            cParaSet.setParaValue(new java.lang.String(asnNVString.name), new java.lang.String(asnNVString.value), -1);
        }
        // The set is attached before the ProfileIndex lookup below, which reads the entity rather
        // than cParaSet.
        inProfileEntity.initParams(cParaSet);

        // 对policyId值进行特殊设置
        Pair<Boolean, Integer> bParaContain =
                inProfileEntity.checkParaKeyValid("ProfileIndex");
        // This is the same ProfileIndex to PolicyID copy as in the A task: the pair's key gates
        // it, and its value is the position passed to getParaStringValue.
        if (bParaContain.getKey()) {
            java.lang.String profileIndex =
                    inProfileEntity.getParaStringValue("ProfileIndex", bParaContain.getValue());
            getLogger().info("set policyID value.val is:{}", profileIndex);
            inProfileEntity.setParaPathValue("PolicyID", profileIndex);
        }

        return inProfileEntity;
    }

    @Override
    protected void processRsp(PTNQosProfileEntity profileEntity, QAsnProfileCommParaCRsp rsp) {
        QAsnProfileCommParaCRsp convertedRsp =
                PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor().convertParaSet2CommParaCRsp(profileEntity
                        .getQosCommandParaSet());

        // Only the data list and NE ids come from convertedRsp; its result field is not used.
        rsp.lstProfileCommParaData = convertedRsp.lstProfileCommParaData;
        rsp.neIDList = convertedRsp.neIDList;

        // executeTask sets the ErrorInfo before this call, so result is filled on that path for
        // success code 0 too.
        ErrorInfo errorInfo = profileEntity.getErrorInfo();
        if (null != errorInfo) {
            int ulErrorCode = errorInfo.getErrorCode();
            rsp.result = PTNQosQlayerCommon.getInstance().buildQAsnErrInfoReturn(ulErrorCode, ulErrorCode);
        }
    }
}
