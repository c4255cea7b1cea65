/*
 * Protocol C variant of the profile modify task: the input entity comes from the shared convertor,
 * while the output entity is built directly around a new parameter set holding the request's
 * element ID list. After the base class has run the modify, the response is filled from that set.
 */
package com.huawei.trans.ptn.qos.qlayer.task.modify;

import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaCReq;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaCRsp;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileAParaSet;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;

public class PTNModifyQosProfEntryCTask extends
        PTNModifyQosProfEntryBaseTask<QAsnProfileCommParaCReq, QAsnProfileCommParaCRsp> {

    @Override
    protected PTNQosProfileEntity convertReq2InProfileEntity(QAsnProfileCommParaCReq req) {
        return PTNQosQlayerCommon.getInstance().getAsnToProfEntityConvertor()
                .convertReq2InProfileEntity(req);
    }

    @Override
    protected PTNQosProfileEntity convertReq2OutProfileEntity(QAsnProfileCommParaCReq req) {
        PTNQosProfileEntity outProfileEntity = new PTNQosProfileEntity();
        outProfileEntity.setQosCommandParaSet(new PTNQosProfileAParaSet(req.neIDList));
        return outProfileEntity;
    }

    @Override
    protected void processRsp(PTNQosProfileEntity outProfileEntity, QAsnProfileCommParaCRsp rsp) {
        QAsnProfileCommParaCRsp convertedRsp = PTNQosQlayerCommon.getInstance()
                .getProfEntityToAsnConvertor()
                .convertParaSet2CommParaCRsp(outProfileEntity.getQosCommandParaSet());

        // Only the profile parameter data and the element ID list are copied from the converted
        // response. The result changes only when error info is present, and the same code fills
        // both arguments.
        rsp.lstProfileCommParaData = convertedRsp.lstProfileCommParaData;
        rsp.neIDList = convertedRsp.neIDList;
        ErrorInfo errorInfo = outProfileEntity.getErrorInfo();
        if (null != errorInfo) {
            int ulErrorCode = errorInfo.getErrorCode();
            rsp.result = PTNQosQlayerCommon.getInstance().buildQAsnErrInfoReturn(ulErrorCode,
                    ulErrorCode);
        }
    }
}
