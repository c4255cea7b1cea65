/*
 * A-form create task for the shared create flow. It uses the common converters to turn an A-form
 * request into in and out profile entities. It then copies the out entity's parameter lists and
 * error code into the A-form response.
 */
package com.huawei.trans.ptn.qos.qlayer.task.add;

import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaAReq;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaARsp;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;

/**
 * <PTNQoS策略NBI创建任务 Qos模板参数：ExtAuthen，CMap任务类>
 * 
 */
public class PTNAddQosProfEntryATask extends
        PTNAddQosProfEntryBaseTask<QAsnProfileCommParaAReq, QAsnProfileCommParaARsp>
{
    
    
    @Override
    public PTNQosProfileEntity convertReq2InProfileEntity(QAsnProfileCommParaAReq req)
    {
        return PTNQosQlayerCommon.getInstance().getAsnToProfEntityConvertor().convertReq2InProfileEntity(req);
    }
    
    @Override
    public PTNQosProfileEntity convertReq2OutProfileEntity(QAsnProfileCommParaAReq req)
    {
        return PTNQosQlayerCommon.getInstance().getAsnToProfEntityConvertor().convertReq2OutProfileEntity(req);
    }
    
    @Override
    protected void processRsp(PTNQosProfileEntity outProfileEntity, QAsnProfileCommParaARsp rsp)
    {
        // The out entity's parameter set is converted into a temporary response. Only its NVS and
        // NE ID lists are copied, so every other field of rsp keeps its prior value.
        QAsnProfileCommParaARsp convertedRsp = PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
                .convertParaSet2CommParaARsp(outProfileEntity.getQosCommandParaSet());
        
        rsp.lstNVSList = convertedRsp.lstNVSList;
        rsp.neIDList = convertedRsp.neIDList;
        
        ErrorInfo errorInfo = outProfileEntity.getErrorInfo();
        // The base flow sets ErrorInfo before calling this method, including code 0 on success.
        // The same code fills both arguments of the error-info return.
        if (null != errorInfo)
        {
            int ulErrorCode = errorInfo.getErrorCode();
            rsp.result = PTNQosQlayerCommon.getInstance().buildQAsnErrInfoReturn(ulErrorCode, ulErrorCode);
        }
        
    }
    
}
