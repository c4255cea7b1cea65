package com.huawei.vmf.adapter.mpls.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQueryNodeIDByLsrIDReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQueryNodeIDByLsrIDRsp;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnQueryTnlPolicyReq;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnQueryTnlPolicyRsp;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQuerySvrTunnelRelationReq;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQuerySvrTunnelRelationRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetOamStatusReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetOamStatusRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectStatusAndReasonReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectStatusAndReasonRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupByNeIDReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupByNeIDRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRsvpReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRsvpRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRsvpTunnelFrrStatusReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRsvpTunnelFrrStatusRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySRTEReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySRTERsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySignalTypeByTunnelKeyReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySignalTypeByTunnelKeyRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryStaticCRReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryStaticCRRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryStaticReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryStaticRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTnlPGStatusReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTnlPGStatusRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTnlRunStatusFromNEReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTnlRunStatusFromNERsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelRsp;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.task.ITnlPGTaskFactoryExtPoint;
import com.huawei.vmf.adapter.framework.task.IQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.QueryRsvpTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.QueryRsvpTunnelFrrStatusTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.QuerySrTeTask;
import com.huawei.vmf.adapter.mpls.task.mpls.QueryNodeIDByLsrIDTask;
import com.huawei.vmf.adapter.mpls.task.oam.GetOamStatusTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QuerySignalTypeByTunnelKeyTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryStaticCRTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryStaticTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryTnlPolicyTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QryTnlRunStatusFromNETask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QuerySvrTunnelRelationTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryTnlRunStatusFromNETask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryTunnelTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.QueryProtectStatusAndReasonTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.QueryProtectionGroupByNeIDTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.QueryProtectionGroupTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.QueryTnlPGStatusTask;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Task entry points for MPLS queries such as node IDs, protection groups,
 * RSVP and static tunnels, SR-TE, OAM status, tunnel policies and tunnel
 * run status.
 *
 */
public class MplsTask
{
    /**
     * Logger variable
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());
    
    /**
     * Description: query NodeIDByLsrID 
     * 
     * @param req QAsnQueryNodeIDByLsrIDReq
     * @param rsp QAsnQueryNodeIDByLsrIDRsp
     * @param pTask Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00630, cmdForServer = 1)
    public void queryNodeIDByLsrID(QAsnQueryNodeIDByLsrIDReq req,
            QAsnQueryNodeIDByLsrIDRsp rsp,
            Task pTask) {
        // Every tracked entry point follows the same order: the begin callback, then execute, then
        // the end callback with the result code from the response. The result is therefore read
        // only after the task has filled it in. If execute throws, the end callback is skipped.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryNodeIDByLsrIDTask queryTask = new QueryNodeIDByLsrIDTask();

        queryTask.execute(req, rsp, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 
     * Description: <br>
     * 查询oam状态 
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00736, cmdForServer = 1)
    public void queryOamStatusFromNE(QAsnGetOamStatusReq reqMsg,
            QAsnGetOamStatusRsp rspMsg,
            Task pTask) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetOamStatusTask queryTask = new GetOamStatusTask();

        queryTask.executeTask(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    
    /**
     * 
     * Description: <br>
     * 查询保护组，通过FDN查询
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0067F, cmdForServer = 1)
    public void queryProtectionGroup(QAsnQueryProtectionGroupReq reqMsg,
            QAsnQueryProtectionGroupRsp rspMsg,
            Task pTask)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        // The extension point service decides which protection group implementation runs. If an
        // extension is registered, its task for QUERY_TNL_PG_BY_FDN is used. Only when no
        // extension is registered does the built-in QueryProtectionGroupTask run. The returned
        // service and the result of create are cast without checks, so a registered factory has to
        // return an IQTask, or the cast throws.
        ITnlPGTaskFactoryExtPoint factory =
                (ITnlPGTaskFactoryExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(ITnlPGTaskFactoryExtPoint.class);
        if (factory != null)
        {
            logger.info("factory is not null.");
            IQTask task =
                    (IQTask) factory.create(ITnlPGTaskFactoryExtPoint.TnlPGTask.QUERY_TNL_PG_BY_FDN);
            task.execute(reqMsg, rspMsg, pTask);
        }
        else
        {
            logger.info("factory is null.");
            QueryProtectionGroupTask task = new QueryProtectionGroupTask();
            task.execute(reqMsg, rspMsg, pTask);
        }

        // This response reports its result through oReturn rather than oResult, and
        // queryTnlPGStatus does the same. Renaming either field breaks the end callback for that
        // command.
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oReturn.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询保护组，通过网元ID查询
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00667, cmdForServer = 1)
    public void queryProtectionGroupByNeID(QAsnQueryProtectionGroupByNeIDReq reqMsg,
            QAsnQueryProtectionGroupByNeIDRsp rspMsg,
            Task pTask)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // This uses the same extension lookup as queryProtectionGroup, but with the QUERY_BY_NE_ID
        // task. The extension is looked up again on every call, so registering or removing one
        // takes effect on the next request.
        ITnlPGTaskFactoryExtPoint factory =
                (ITnlPGTaskFactoryExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(ITnlPGTaskFactoryExtPoint.class);
        if (factory != null)
        {
            logger.info("factory is not null.");
            IQTask task =
                    (IQTask) factory.create(ITnlPGTaskFactoryExtPoint.TnlPGTask.QUERY_BY_NE_ID);

            task.execute(reqMsg, rspMsg, pTask);
        }
        else
        {
            logger.info("factory is null.");
            QueryProtectionGroupByNeIDTask task = new QueryProtectionGroupByNeIDTask();
            task.execute(reqMsg, rspMsg, pTask);
        }
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询保护组状态及原因
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00A07, cmdForServer = 1)
    public void queryProtectStatusAndReason(QAsnQueryProtectStatusAndReasonReq reqMsg,
            QAsnQueryProtectStatusAndReasonRsp rspMsg,
            Task pTask)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryProtectStatusAndReasonTask task = new QueryProtectStatusAndReasonTask();
        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询动态隧道
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0066A, cmdForServer = 1)
    public void queryRsvp(QAsnQueryRsvpReq reqMsg,
            QAsnQueryRsvpRsp rspMsg,
            Task pTask)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The key list, result list and result holder are passed in by reference, so the task
        // fills rspMsg directly through these references.
        QueryRsvpTask task = new QueryRsvpTask(reqMsg.lstTunnelKey,
                rspMsg.lstRSVPTunnel,
                rspMsg.oResult);

        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询SR-TE
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00FBD, cmdForServer = 1)
    public void querySrTe(QAsnQuerySRTEReq reqMsg,
            QAsnQuerySRTERsp rspMsg,
            Task pTask)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QuerySrTeTask task = new QuerySrTeTask();
        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询RSVP Frr状态
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00683, cmdForServer = 1)
    public void queryRsvpTunnelFrrStatus(QAsnQueryRsvpTunnelFrrStatusReq reqMsg,
            QAsnQueryRsvpTunnelFrrStatusRsp rspMsg,
            Task pTask)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryRsvpTunnelFrrStatusTask task = new QueryRsvpTunnelFrrStatusTask();
        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 通过fdn信息查询隧道配置类型
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB006C8, cmdForServer = 1)
    public void querySignalTypeByTunnelKeyFDN(QAsnQuerySignalTypeByTunnelKeyReq reqMsg,
            QAsnQuerySignalTypeByTunnelKeyRsp rspMsg,
            Task pTask)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QuerySignalTypeByTunnelKeyTask task = new QuerySignalTypeByTunnelKeyTask();
        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询静态CR隧道，根据CRLSP端点
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00669, cmdForServer = 1)
    public void queryStaticCR(QAsnQueryStaticCRReq reqMsg,
            QAsnQueryStaticCRRsp rspMsg,
            Task pTask)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        //是否查询带宽。true查询带宽。false不查询带宽
        Boolean isQueryRemainBw = AsnTranslatorUtil.parseBoolean(reqMsg.isQueryBandWidth);

        //是否查询隧道运行状态。true查询隧道运行状态。false不隧道运行状态
        Boolean isQueryRunningStatus = AsnTranslatorUtil.parseBoolean(reqMsg.isQueryLspRunningStatus);

        QueryStaticCRTask task = new QueryStaticCRTask(reqMsg.lstLspHopKey, rspMsg.lstStaticCRTunnel, rspMsg.oResult,
                isQueryRemainBw, isQueryRunningStatus);

        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 北向接口查询静态CR隧道，根据CRLSP端点
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00577, cmdForServer = 1)
    public void queryStaticCRForNBI(QAsnQueryStaticCRReq reqMsg,
            QAsnQueryStaticCRRsp rspMsg,
            Task pTask)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        //是否查询带宽。true查询带宽。false不查询带宽
        Boolean isQueryRemainBw = AsnTranslatorUtil.parseBoolean(reqMsg.isQueryBandWidth);

        //是否查询隧道运行状态。true查询隧道运行状态。false不隧道运行状态
        Boolean isQueryRunningStatus = AsnTranslatorUtil.parseBoolean(reqMsg.isQueryLspRunningStatus);

        QueryStaticCRTask task = new QueryStaticCRTask(reqMsg.lstLspHopKey, rspMsg.lstStaticCRTunnel, rspMsg.oResult,
                isQueryRemainBw, isQueryRunningStatus);

        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询静态CR隧道，根据CRLSP端点，不查询带宽和运行状态
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00C3C, cmdForServer = 1)
    public void queryStaticCRForUtraffic(QAsnQueryStaticCRReq reqMsg,
            QAsnQueryStaticCRRsp rspMsg,
            Task pTask)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Bandwidth and running status are hard-wired to false, so this command ignores
        // isQueryBandWidth and isQueryLspRunningStatus in the request.
        QueryStaticCRTask task = new QueryStaticCRTask(reqMsg.lstLspHopKey, rspMsg.lstStaticCRTunnel,
                rspMsg.oResult, false, false);
        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询静态隧道
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00668, cmdForServer = 1)
    public void queryStatic(QAsnQueryStaticReq reqMsg,
            QAsnQueryStaticRsp rspMsg,
            Task pTask)
    {
        // This is the only entry point that calls neither taskBeginCallBack nor taskEndCallBack.
        // Whatever the tracker measures around the other commands, it does not do so for this one.
        // Adding the callbacks here would change what the tracker records for this command code.
        QueryStaticTask task = new QueryStaticTask();
        task.execute(reqMsg, rspMsg, pTask);
    }
    
    
    /**
     * 
     * Description: <br>
     * 查询服务层隧道和底层隧道的关系
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00660, cmdForServer = 1)
    public void querySvrTunnelRelation(QAsnQuerySvrTunnelRelationReq reqMsg,
            QAsnQuerySvrTunnelRelationRsp rspMsg,
            Task pTask)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QuerySvrTunnelRelationTask queryTask = new QuerySvrTunnelRelationTask();
        try
        {
            // Only this entry point catches exceptions from the task; a throw is logged and
            // swallowed, so the end callback below still runs and reports whatever
            // rspMsg.oResult.result holds at that moment. The task itself never sets the result
            // when it throws, so the reported code is the one left in the response before the call
            // or partway through it. The exception is not included in the log line.
            queryTask.execute(reqMsg, rspMsg, pTask);
        }
        catch (Exception e)
        {
            logger.error("querySvrTunnelRelation fail.");
        }
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询服务层隧道和底层隧道的关系
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 0x0b, cmdCode = 0xB00E19, cmdForServer = 1)
    public void querySvrTunnelRelationForUtraffic(QAsnQuerySvrTunnelRelationReq reqMsg,
            QAsnQuerySvrTunnelRelationRsp rspMsg,
            Task pTask)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QuerySvrTunnelRelationTask queryTask = new QuerySvrTunnelRelationTask();
        // Unlike querySvrTunnelRelation, this entry point has no try/catch, so an exception from
        // execute skips taskEndCallBack and leaves the begin callback without a matching end. The
        // same holds for querySvrTunnelRelationTrans.
        queryTask.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询服务层隧道和底层隧道的关系
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x214596, cmdForServer = 1)
    public void querySvrTunnelRelationTrans(QAsnQuerySvrTunnelRelationReq reqMsg,
            QAsnQuerySvrTunnelRelationRsp rspMsg,
            Task pTask)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QuerySvrTunnelRelationTask queryTask = new QuerySvrTunnelRelationTask();
        queryTask.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询TnlPGStatus
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0058B, cmdForServer = 1)
    public void queryTnlPGStatus(QAsnQueryTnlPGStatusReq reqMsg,
            QAsnQueryTnlPGStatusRsp rspMsg,
            Task pTask)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // This uses the same extension lookup again, with the QUERY_TNL_PG_STATUS task. The
        // built-in QueryTnlPGStatusTask is only the fallback.
        ITnlPGTaskFactoryExtPoint factory =
                (ITnlPGTaskFactoryExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(ITnlPGTaskFactoryExtPoint.class);
        if (factory != null)
        {
            logger.info("factory is not null.");
            IQTask task =
                    (IQTask) factory.create(ITnlPGTaskFactoryExtPoint.TnlPGTask.QUERY_TNL_PG_STATUS);
            task.execute(reqMsg, rspMsg, pTask);
        }
        else
        {
            logger.info("factory is null.");
            QueryTnlPGStatusTask task = new QueryTnlPGStatusTask();
            task.execute(reqMsg, rspMsg, pTask);
        }
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oReturn.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询TnlPolicy
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0063B, cmdForServer = 1)
    public void queryTnlPolicy(QAsnQueryTnlPolicyReq reqMsg,
            QAsnQueryTnlPolicyRsp rspMsg,
            Task pTask)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The single NE ID from the request is wrapped in a one-element list because the task
        // takes a list of NE IDs. The final flag is true here and false in
        // queryTnlPolicyWithoutKeyref; that flag is the only difference between the two commands.
        QueryTnlPolicyTask queryTask = new QueryTnlPolicyTask(
                CommonUtil.genList(new Integer[]{reqMsg.neID}),
                rspMsg.lstTnlPolicy,
                rspMsg.result,
                true);
        queryTask.execute(reqMsg, rspMsg, pTask);
        // The tunnel policy response has no oResult field, so the end callback gets result.retCode
        // instead.
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.result.retCode);
    }
    
    /**
     * 
     * Description: <br>
     * 查询Tnlpolicy，不带keyref
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00E69, cmdForServer = 1)
    public void queryTnlPolicyWithoutKeyref(QAsnQueryTnlPolicyReq reqMsg,
            QAsnQueryTnlPolicyRsp rspMsg,
            Task pTask)               
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryTnlPolicyTask queryTask = new QueryTnlPolicyTask(
                CommonUtil.genList(new Integer[]{reqMsg.neID}),
                rspMsg.lstTnlPolicy,
                rspMsg.result,
                false);
        queryTask.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.result.retCode);
    }

    /**
     * 
     * Description: <br>
     * 查询隧道运行状态 
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0061B, cmdForServer = 1)
    public void queryTnlRunStatus(QAsnQueryTnlRunStatusFromNEReq reqMsg,
            QAsnQueryTnlRunStatusFromNERsp rspMsg,
            Task pTask)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryTnlRunStatusFromNETask task = new QueryTnlRunStatusFromNETask();
        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询隧道运行状态 ，MPLS 查询NCE功能
    * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB02D10, cmdForServer = 1)
    public void  queryTnlRunStatusByNCE(QAsnQryRunStatusReq reqMsg,
            QAsnQryRunStatusRsp rspMsg,
            Task pTask)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // This uses QryTnlRunStatusFromNETask with the QAsnQryRunStatus messages, which is a
        // different task from the QueryTnlRunStatusFromNETask used by queryTnlRunStatus.
        QryTnlRunStatusFromNETask task = new QryTnlRunStatusFromNETask();
        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     *  查询隧道
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00666, cmdForServer = 1)
    public void queryTunnel(QAsnQueryTunnelReq reqMsg,
            QAsnQueryTunnelRsp rspMsg,
            Task pTask)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryTunnelTask task = new QueryTunnelTask();
        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
}
