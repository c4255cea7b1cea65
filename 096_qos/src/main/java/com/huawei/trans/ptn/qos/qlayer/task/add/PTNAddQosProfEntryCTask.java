/*
 * C-form create task for the shared create flow. The in entity comes from the common converter,
 * while the out entity is built here from the request's NE ID list alone. The result is answered
 * in an A-form response.
 */
package com.huawei.trans.ptn.qos.qlayer.task.add;

import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaARsp;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaCReq;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileAParaSet;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;

/**
 * <PTNQoS策略NBI创建任务 
 * 配置站侧Ingress方向的差分或者汇聚服务策略：交换机，Bras和带压缩流程的根节点一阶Ingress方向的差分或者汇聚服务策略
 * 配置站侧Egress方向的差分或者汇聚服务策略：bras
 * 配置MPLS-TP OAM策略
 * 配置Egress方向的调度模式
 * 配置Qos域间和域内策略
 * 配置站侧IngressEgress方向的差分或者汇聚服务策略：PW选择交换 去标签SER标签转换场景
 * 配置ATM策略
 * 配置ATM默认CoS权重映射表
 * 配置Ingress方向：extauthen包解析和DSCP色度图配置 >
 * <PTN Qos Ds其他参数策略创建Task>
 * 
 */
public class PTNAddQosProfEntryCTask extends
        PTNAddQosProfEntryBaseTask<QAsnProfileCommParaCReq, QAsnProfileCommParaARsp>
{
    @Override
    protected PTNQosProfileEntity convertReq2InProfileEntity(QAsnProfileCommParaCReq req)
    {
        return PTNQosQlayerCommon.getInstance().getAsnToProfEntityConvertor().convertReq2InProfileEntity(req);
    }
    
    @Override
    protected PTNQosProfileEntity convertReq2OutProfileEntity(QAsnProfileCommParaCReq req)
    {
        // The out entity starts as an A-form parameter set seeded with the request's NE ID list,
        // which lets the A-form response converter read it. The base flow then adds the result,
        // name and ID entries.
        PTNQosProfileEntity outProfileEntity = new PTNQosProfileEntity();
        outProfileEntity.setQosCommandParaSet(new PTNQosProfileAParaSet(req.neIDList));
        return outProfileEntity;

    }
    
    @Override
    protected void processRsp(PTNQosProfileEntity outProfileEntity, QAsnProfileCommParaARsp rsp)
    {
        // The mapping matches the A-form task: only the NVS and NE ID lists are copied from the
        // converted response, and result is rebuilt from the error code when ErrorInfo is present.
        QAsnProfileCommParaARsp convertedRsp = PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
                .convertParaSet2CommParaARsp(outProfileEntity.getQosCommandParaSet());
        
        rsp.lstNVSList = convertedRsp.lstNVSList;
        rsp.neIDList = convertedRsp.neIDList;
        
        ErrorInfo errorInfo = outProfileEntity.getErrorInfo();
        if (null != errorInfo)
        {
            int ulErrorCode = errorInfo.getErrorCode();
            rsp.result = PTNQosQlayerCommon.getInstance().buildQAsnErrInfoReturn(ulErrorCode, ulErrorCode);
        }
    }
    
}
