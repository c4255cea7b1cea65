package com.huawei.vmf.adapter.mpls.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemReq;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQuerySrBETrailRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQuerySrBeTrailReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetLsrIDReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetLsrIDRsp;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnConfigLeafListExpathReq;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnConfigLeafListExpathRsp;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnDeleteP2mpTemplateReq;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnDeleteP2mpTemplateRsp;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnGetP2mpTemplateReq;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnGetP2mpTemplateRsp;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnModifyP2mpTemplateReq;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnModifyP2mpTemplateRsp;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryBypassTnlReq;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryBypassTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnBindAssociateTunnelGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnBindAssociateTunnelGroupRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateRemoteTnlLabelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateRemoteTnlLabelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRLinkageLabelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRLinkageLabelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyMplsTeLinkReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyMplsTeLinkRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryExPathDetailReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryExPathDetailRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryMplsTeLinkReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryMplsTeLinkRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOccupiedLabelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOccupiedLabelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRemoteTnlLabelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRemoteTnlLabelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySRLinkageLabelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySRLinkageLabelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnTnlBypassNeLabelOccupyReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnTnlBypassNeLabelOccupyRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.mpls.task.expath.QueryExpathDetailTask;
import com.huawei.vmf.adapter.mpls.task.mpls.SetLsrIdTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.ConfigLeaflistExpathTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.DeleteP2mpTempTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.GetP2mpTempTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.ModifyP2mpTempTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.OccupyTnlBypassNeLabelTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryBypassTnlTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryPortTunnelNumberTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QuerySrBeTrailTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryTunnelCirPirUsedTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryTunnelUsageTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.ReleaseTnlBypassNeLabelTask;
import com.huawei.vmf.adapter.mpls.task.telink.CreateSRLabelTask;
import com.huawei.vmf.adapter.mpls.task.telink.DeleteSRLabelTask;
import com.huawei.vmf.adapter.mpls.task.telink.ModifyMplsTeLinkTask;
import com.huawei.vmf.adapter.mpls.task.telink.ModifySRLabelTask;
import com.huawei.vmf.adapter.mpls.task.telink.QueryMplsTeLinkTask;
import com.huawei.vmf.adapter.mpls.task.telink.QuerySRLabelTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.BindAssociateTunnelGroupTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.UnbindAssociateTunnelGroupTask;
import com.huawei.vmf.adapter.mpls.task.tnllabel.CreateRemoteTnlLabelTask;
import com.huawei.vmf.adapter.mpls.task.tnllabel.DeleteRemoteTnlLabelTask;
import com.huawei.vmf.adapter.mpls.task.tnllabel.QueryOccupiedLabelTask;
import com.huawei.vmf.adapter.mpls.task.tnllabel.QueryRemoteTnlLabelTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * mpls 对外透出接口.
 * 
 */
public class MplsTask
{
    private final Logger logger = LoggerFactory.getLogger(getClass());
    
    /**
     * bind associate TunnelGroup
     * 
     * @param req
     * @param rsp
     * @param t
     */
    @TaskDes(cmdCode = 11545786, taskmgrID = 5, cmdForServer = 1)
    public void bindAssioateTunnelGroup(QAsnBindAssociateTunnelGroupReq req, QAsnBindAssociateTunnelGroupRsp rsp,
        Task t)
    {
        // The tracker is opened before the task runs and closed after it with the response's
        // result code. If execute throws, the end callback is never reached. So every begin call
        // here relies on execute returning normally for its matching end call to happen.
        TrackerWrapper.getInstance().taskBeginCallBack();
        BindAssociateTunnelGroupTask task = new BindAssociateTunnelGroupTask();
        task.execute(req, rsp, t);
        // The end callback reads rsp.oResult.result after execute returns. The task must have
        // filled oResult by then, or this line dereferences whatever oResult holds at that point.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * unbind associate TunnelGroup
     * 
     * @param req
     * @param rsp
     * @param t
     */
    @TaskDes(cmdCode = 11545787, taskmgrID = 5, cmdForServer = 1)
    public void unbindAssioateTunnelGroup(QAsnBindAssociateTunnelGroupReq req, QAsnBindAssociateTunnelGroupRsp rsp,
        Task t)
    {
        // Unbinding reuses the bind request and response types. The only thing that tells the two
        // commands apart is the cmdCode in the annotation, so each method must keep its own code.
        TrackerWrapper.getInstance().taskBeginCallBack();
        UnbindAssociateTunnelGroupTask task = new UnbindAssociateTunnelGroupTask();
        task.execute(req, rsp, t);
        // Same pattern as bind: the result code is read from rsp.oResult.result only after execute
        // has returned.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * Query MPLS TE Link
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545782, taskmgrID = 5, cmdForServer = 1)
    public void queryMplsTeLink(QAsnQueryMplsTeLinkReq req, QAsnQueryMplsTeLinkRsp rsp, Task task)
    {
        // The local name t holds the worker, and task holds the framework Task. This is the
        // reverse of the bind methods above.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryMplsTeLinkTask t = new QueryMplsTeLinkTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * Configure MPLS TE link
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545783, taskmgrID = 5, cmdForServer = 1)
    public void modifyMplsTeLink(QAsnModifyMplsTeLinkReq req, QAsnModifyMplsTeLinkRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifyMplsTeLinkTask t = new ModifyMplsTeLinkTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * delete P2MP Template
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545799, taskmgrID = 5, cmdForServer = 1)
    public void deleteP2mpTemplate(QAsnDeleteP2mpTemplateReq req, QAsnDeleteP2mpTemplateRsp rsp, Task task)
    {
        // The P2MP template responses keep their result in rsp.result, not rsp.oResult. The field
        // passed to the end callback has to match each response type.
        TrackerWrapper.getInstance().taskBeginCallBack();
        DeleteP2mpTempTask t = new DeleteP2mpTempTask();
        t.execute(req, rsp, task);
        // The result code is read from rsp.result.result, as in the other P2MP template and
        // leaf-list expath handlers.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    /**
     * modify P2MP Template
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545800, taskmgrID = 5, cmdForServer = 1)
    public void modifyP2mpTemplate(QAsnModifyP2mpTemplateReq req, QAsnModifyP2mpTemplateRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifyP2mpTempTask t = new ModifyP2mpTempTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    /**
     * get P2MP Template
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545801, taskmgrID = 5, cmdForServer = 1)
    public void getP2mpTemplate(QAsnGetP2mpTemplateReq req, QAsnGetP2mpTemplateRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetP2mpTempTask t = new GetP2mpTempTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    /**
     * configure LeafList expath.
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545834, taskmgrID = 5, cmdForServer = 1)
    public void configLeaflistExpathTask(QAsnConfigLeafListExpathReq req, QAsnConfigLeafListExpathRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        ConfigLeaflistExpathTask t = new ConfigLeaflistExpathTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    /**
     * 预留共享静态CR-LSP远端隧道标签.
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545828, taskmgrID = 5, cmdForServer = 1)
    public void createRemoteTnlLabel(QAsnCreateRemoteTnlLabelReq req, QAsnCreateRemoteTnlLabelRsp rsp, Task task)
    {
        // The remote tunnel label responses report their outcome through oResult.retCode rather
        // than oResult.result. The end callback must read that field for these three handlers.
        TrackerWrapper.getInstance().taskBeginCallBack();
        CreateRemoteTnlLabelTask t = new CreateRemoteTnlLabelTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode);
    }
    
    /**
     * 取消预留共享静态CR-LSP远端隧道标签.
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545829, taskmgrID = 5, cmdForServer = 1)
    public void deleteRemoteTnlLabel(QAsnCreateRemoteTnlLabelReq req, QAsnCreateRemoteTnlLabelRsp rsp, Task task)
    {
        // Deleting reuses the create request and response types. Only the cmdCode separates it
        // from createRemoteTnlLabel, so the two codes must stay distinct.
        TrackerWrapper.getInstance().taskBeginCallBack();
        DeleteRemoteTnlLabelTask t = new DeleteRemoteTnlLabelTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode);
    }
    
    /**
     * query remote tunnel label task.
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545967, taskmgrID = 5, cmdForServer = 1)
    public void queryRemoteTnlLabel(QAsnQueryRemoteTnlLabelReq req, QAsnQueryRemoteTnlLabelRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryRemoteTnlLabelTask t = new QueryRemoteTnlLabelTask();
        // This worker is started through executeTask, not execute, unlike every other handler in
        // this class.
        t.executeTask(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode);
    }
    
    /**
     * query Sr Be Trail Task
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545842, taskmgrID = 5, cmdForServer = 1)
    public void querySrBeTrailTask(QAsnQuerySrBeTrailReq req, QAsnQuerySrBETrailRsp rsp, Task task)
    {
        // The request type is spelled QAsnQuerySrBeTrailReq while the response is
        // QAsnQuerySRBETrailRsp. Both names are used exactly as their classes declare them.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QuerySrBeTrailTask t = new QuerySrBeTrailTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * query Tunnel CirPir Used Task
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11539003, taskmgrID = 5, cmdForServer = 1)
    public void queryTunnelCirPirUsedTask(QAsnHealthCheckTaskItemReq req, QAsnHealthCheckTaskItemRsp rsp, Task task)
    {
        // The health check handlers share one request and response type. Only the cmdCode chooses
        // the worker, and their result code comes from rsp.errorCode.retCode.
        logger.info("queryTunnelCirPirUsedTask begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryTunnelCirPirUsedTask t = new QueryTunnelCirPirUsedTask();
        t.execute(req, rsp, task);
        // For health check items the tracker result is taken from errorCode.retCode, not oResult.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.errorCode.retCode);
        logger.info("queryTunnelCirPirUsedTask end.");
    }
    
    /**
     * query Port Tunnel Number Task
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11539004, taskmgrID = 5, cmdForServer = 1)
    public void queryPortTunnelNumberTask(QAsnHealthCheckTaskItemReq req, QAsnHealthCheckTaskItemRsp rsp, Task task)
    {
        // The log text here reads the same as in queryTunnelCirPirUsedTask. Search the logs by
        // cmdCode context as well as by message to tell the two apart.
        logger.info("queryTunnelCirPirUsedTask begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryPortTunnelNumberTask t = new QueryPortTunnelNumberTask();
        t.execute(req, rsp, task);
        // Same result field as the other health check handlers: rsp.errorCode.retCode.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.errorCode.retCode);
        logger.info("queryTunnelCirPirUsedTask end.");
    }
    
    /**
     * query Tunnel Usage Task
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11539000, taskmgrID = 5, cmdForServer = 1)
    public void queryTunnelUsageTask(QAsnHealthCheckTaskItemReq req, QAsnHealthCheckTaskItemRsp rsp, Task task)
    {
        // Shares the health check request and response types with the two handlers above. The
        // worker is chosen only by cmdCode.
        logger.info("queryTunnelUsageTask begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryTunnelUsageTask t = new QueryTunnelUsageTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.errorCode.retCode);
        logger.info("queryTunnelUsageTask end.");
    }
    
    /**
     * query Expath Detail Task
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545957, taskmgrID = 5, cmdForServer = 1)
    public void queryExpathDetailTask(QAsnQueryExPathDetailReq req, QAsnQueryExPathDetailRsp rsp, Task task)
    {
        // The outcome is reported from rsp.oResult.result once the query has filled the response.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryExpathDetailTask t = new QueryExpathDetailTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * Set LSR ID Task
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545841, taskmgrID = 5, cmdForServer = 1)
    public void setLsrIDTask(QAsnSetLsrIDReq req, QAsnSetLsrIDRsp rsp, Task task)
    {
        // The info logs bracket the tracker calls. The end log is written only if both execute and
        // the end callback return normally.
        logger.info("setLsrIDTask begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        SetLsrIdTask t = new SetLsrIdTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        logger.info("setLsrIDTask end.");
    }
    
    /**
     * 占用Tunnel Bypass LDP标签
     * 
     * @param req
     *            QAsnTnlBypassNeLabelOccupyReq
     * @param rsp
     *            QAsnTnlBypassNeLabelOccupyRsp
     * @param task
     *            Task
     */
    @TaskDes(cmdCode = 11545968, taskmgrID = 5, cmdForServer = 1)
    public void occupyTnlBypassNeLabelTask(QAsnTnlBypassNeLabelOccupyReq req, QAsnTnlBypassNeLabelOccupyRsp rsp,
        Task task)
    {
        // This handler makes no tracker begin or end calls, so nothing is reported to the tracker
        // for this command. Only the begin and end log lines mark its run.
        logger.info("occupyTnlBypassNeLabelTask begin.");
        OccupyTnlBypassNeLabelTask t = new OccupyTnlBypassNeLabelTask();
        t.execute(req, rsp, task);
        logger.info("occupyTnlBypassNeLabelTask end.");
    }
    
    /**
     * 释放Tunnel Bypass LDP标签
     * 
     * @param req
     *            QAsnTnlBypassNeLabelOccupyReq
     * @param rsp
     *            QAsnTnlBypassNeLabelOccupyRsp
     * @param task
     *            Task
     */
    @TaskDes(cmdCode = 11545969, taskmgrID = 5, cmdForServer = 1)
    public void releaseTnlBypassNeLabelTask(QAsnTnlBypassNeLabelOccupyReq req, QAsnTnlBypassNeLabelOccupyRsp rsp,
        Task task)
    {
        logger.info("releaseTnlBypassNeLabelTask begin.");
        // Release shares the occupy request and response types. The cmdCode and the worker class
        // are the only differences from occupyTnlBypassNeLabelTask.
        ReleaseTnlBypassNeLabelTask t = new ReleaseTnlBypassNeLabelTask();
        t.execute(req, rsp, task);
        logger.info("releaseTnlBypassNeLabelTask end.");
    }
    
    /**
     * 按照设备组查询设备已经占用的Tunnel Bypass LDP标签.
     * 
     * @param req
     *            QAsnQueryBypassTnlReq
     * @param rsp
     *            QAsnQueryBypassTnlRsp
     * @param task
     *            Task
     */
    @TaskDes(cmdCode = 11546067, taskmgrID = 5, cmdForServer = 1)
    public void queryBypassTnlByDevGroupTask(QAsnQueryBypassTnlReq req, QAsnQueryBypassTnlRsp rsp, Task task)
    {
        // The lookup by device group and the lookup by device both run QueryBypassTnlTask with the
        // same request type. Any difference between them has to come from the request content,
        // since only the cmdCode differs here.
        QueryBypassTnlTask t = new QueryBypassTnlTask();
        t.execute(req, rsp, task);
    }
    
    /**
     * 查询设备已经占用的Tunnel Bypass LDP标签.
     * 
     * @param req
     *            QAsnQueryBypassTnlReq
     * @param rsp
     *            QAsnQueryBypassTnlRsp
     * @param task
     *            Task
     */
    @TaskDes(cmdCode = 11546068, taskmgrID = 5, cmdForServer = 1)
    public void queryBypassTnlDevTask(QAsnQueryBypassTnlReq req, QAsnQueryBypassTnlRsp rsp, Task task)
    {
        // Same worker and types as queryBypassTnlByDevGroupTask. This handler has no logging and
        // no tracker callbacks.
        QueryBypassTnlTask t = new QueryBypassTnlTask();
        t.execute(req, rsp, task);
    }
    
    /**
     * 查询设备已经占用的标签.
     * 
     * @param req
     *            QAsnQueryOccupiedLabelReq
     * @param rsp
     *            QAsnQueryOccupiedLabelRsp
     * @param task
     *            Task
     */
    @TaskDes(cmdCode = 11546115, taskmgrID = 5, cmdForServer = 1)
    public void queryOccupiedLabelTask(QAsnQueryOccupiedLabelReq req, QAsnQueryOccupiedLabelRsp rsp, Task task)
    {
        // The occupied label query runs without tracker callbacks or logs. Its outcome is seen
        // only through the filled response.
        QueryOccupiedLabelTask t = new QueryOccupiedLabelTask();
        t.execute(req, rsp, task);
    }
    
    /**
     * 查询sr label
     * 
     * @param req
     *            QAsnQuerySRLinkageLabelReq
     * @param rsp
     *            QAsnQuerySRLinkageLabelRsp
     * @param task
     *            Task
     */
    @TaskDes(cmdCode = 11545962, taskmgrID = 5, cmdForServer = 1)
    public void querySRLabelTask(QAsnQuerySRLinkageLabelReq req, QAsnQuerySRLinkageLabelRsp rsp, Task task)
    {
        // The SR label handlers read their outcome from rsp.oResult.result, and each one is
        // bracketed by begin and end logs.
        logger.info("query SR Label Task begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        QuerySRLabelTask t = new QuerySRLabelTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        logger.info("query SR Label Task end.");
    }
    
    /**
     * 创建sr label
     * 
     * @param req
     *            QAsnCreateSRLinkageLabelReq
     * @param rsp
     *            QAsnCreateSRLinkageLabelRsp
     * @param task
     *            Task
     */
    @TaskDes(cmdCode = 11545963, taskmgrID = 5, cmdForServer = 1)
    public void createSRLabelTask(QAsnCreateSRLinkageLabelReq req, QAsnCreateSRLinkageLabelRsp rsp, Task task)
    {
        logger.info("create SR Label Task begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Create, modify and delete SR label all share the QAsnCreateSRLinkageLabel request and
        // response types. Each relies on its own cmdCode and worker class to decide the operation.
        CreateSRLabelTask t = new CreateSRLabelTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        logger.info("create SR Label Task end.");
    }
    
    /**
     * 修改sr label
     * 
     * @param req
     *            QAsnCreateSRLinkageLabelReq
     * @param rsp
     *            QAsnCreateSRLinkageLabelRsp
     * @param task
     *            Task
     */
    @TaskDes(cmdCode = 11545964, taskmgrID = 5, cmdForServer = 1)
    public void modifySRLabelTask(QAsnCreateSRLinkageLabelReq req, QAsnCreateSRLinkageLabelRsp rsp, Task task)
    {
        logger.info("modify SR Label Task begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Uses the create types; ModifySRLabelTask decides how the request is applied.
        ModifySRLabelTask t = new ModifySRLabelTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        logger.info("modify SR Label Task end.");
    }
    
    /**
     * 删除sr label
     * 
     * @param req
     *            QAsnCreateSRLinkageLabelReq
     * @param rsp
     *            QAsnCreateSRLinkageLabelRsp
     * @param task
     *            Task
     */
    @TaskDes(cmdCode = 11545965, taskmgrID = 5, cmdForServer = 1)
    public void deleteSRLabelTask(QAsnCreateSRLinkageLabelReq req, QAsnCreateSRLinkageLabelRsp rsp, Task task)
    {
        logger.info("delete SR Label Task begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Uses the create types; DeleteSRLabelTask decides how the request is applied. The result
        // is read from oResult.result, as in create and modify.
        DeleteSRLabelTask t = new DeleteSRLabelTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        logger.info("delete SR Label Task end.");
    }
    
}
