/*
 * Protocol A variant of the profile modify task: both request conversions go through the shared
 * ASN-to-entity convertor. After the base class has run the modify, the response is filled from
 * the output entity's command parameter set.
 */
package com.huawei.trans.ptn.qos.qlayer.task.modify;

import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaAReq;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaARsp;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;

/**
 * <p>
 * important Qos 模板修改协议A任务<br>
 * </p>
 * 
 */
public class PTNModifyQosProfEntryATask extends
        PTNModifyQosProfEntryBaseTask<QAsnProfileCommParaAReq, QAsnProfileCommParaARsp> {

    @Override
    protected PTNQosProfileEntity convertReq2InProfileEntity(QAsnProfileCommParaAReq req) {
        return PTNQosQlayerCommon.getInstance().getAsnToProfEntityConvertor()
                .convertReq2InProfileEntity(req);
    }

    @Override
    protected PTNQosProfileEntity convertReq2OutProfileEntity(QAsnProfileCommParaAReq req) {
        return PTNQosQlayerCommon.getInstance().getAsnToProfEntityConvertor()
                .convertReq2OutProfileEntity(req);
    }

    @Override
    protected void processRsp(PTNQosProfileEntity outProfileEntity, QAsnProfileCommParaARsp rsp) {
        // Only the name/value list and the element ID list are copied from the converted response.
        // The result is replaced only when the entity carries error info, and the same code fills
        // both arguments of the error return.
        QAsnProfileCommParaARsp convertedRsp = PTNQosQlayerCommon.getInstance()
                .getProfEntityToAsnConvertor()
                .convertParaSet2CommParaARsp(outProfileEntity.getQosCommandParaSet());

        rsp.lstNVSList = convertedRsp.lstNVSList;
        rsp.neIDList = convertedRsp.neIDList;
        ErrorInfo errorInfo = outProfileEntity.getErrorInfo();
        if (null != errorInfo) {
            int ulErrorCode = errorInfo.getErrorCode();
            rsp.result = PTNQosQlayerCommon.getInstance().buildQAsnErrInfoReturn(ulErrorCode,
                    ulErrorCode);
        }

    }
}
