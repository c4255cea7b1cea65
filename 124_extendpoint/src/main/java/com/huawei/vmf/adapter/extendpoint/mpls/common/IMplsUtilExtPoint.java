package com.huawei.vmf.adapter.extendpoint.mpls.common;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

import java.util.HashMap;
import java.util.List;

/**
 * Extension point for MPLS OAM deployment helpers. Most methods add records to a deployment
 * context instead of returning a value.
 */
public interface IMplsUtilExtPoint 
{
    /**
     * Adds modify records for the given PW OAM objects to the context. Declared to throw
     * VMFException.
     */
    void  addPwOamModifyRecord(Context context,List<MplsOamPw> objects) throws VMFException;
    
    /**
     * Adds deploy records for the given tunnel OAM objects to the context. Declared to throw
     * VMFException.
     */
    void  addTunnelOamDeployRecord(Context context,List<MplsOamTunnel> objects)throws VMFException;
    
    /**
     * 下发Tunnel OAM Responder时设置pExtContxt
     * @param dbTunnel Tunnel对象
     * @param deployContext 部署上下文
     * @param operType 操作类型
     */
    void setDeployTunnelKeyrefOamContext(StaticTunnel dbTunnel,Context deployContext,EOperationType operType);
    
    /**
     * 部署静态隧道Responder前
     * @param tunnelOamInfo 隧道OAM信息
     * @param req 请求
     * @param rsp 响应
     * @param tunnelOamResult 隧道OAM结果
     */
    void deployUnbidirectionOam(QAsnTunnelOAMInfo tunnelOamInfo,QAsnConfigOAMInfoReq req,QAsnConfigOAMInfoRsp rsp,HashMap<String, QAsnErrInfo> tunnelOamResult);
    /**
     * 增加原子
     * @param mplsTunnelOamExt
     * @param nestingContext
     */
    void addTunnelOamExtDeployRecord(MplsOamTunnelExt mplsTunnelOamExt,NestingContext nestingContext);
    
    /**
     * 添加PWE3 OAM部署上下文记录
     * @param context
     * @param PwOamObjList 修改了vccv的PW对象
     * @param needVerify 是否需要校验隧道逻辑
     * @throws VMFException
     */
    void addPwOamRecord(Context context, List<MplsOamPw> PwOamObjList, Boolean needVerify) throws VMFException;
}
