package com.huawei.vmf.adapter.mpls.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnDelLDPPeerReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnDelLDPPeerRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetLdpSessionReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetLdpSessionRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetLspReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetLspRsp;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnCreateP2mpTemplateReq;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnCreateP2mpTemplateRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnEmlGetLspInfoReq;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnEmlGetLspInfoRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnEmlGetTunnelIfInfoReq;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnEmlGetTunnelIfInfoRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnCreateVirtualNodeReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnCreateVirtualNodeRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteRingNodeReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteRingNodeRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteSPRingReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteSPRingRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteVirtrualNodeReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteVirtrualNodeRsp;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnCreateTnlPolicyReq;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnCreateTnlPolicyRsp;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnDeleteTnlPolicyReq;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnDeleteTnlPolicyRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticCRTnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticCRTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDelExPathReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDelExPathRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteExPathReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteExPathRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteProtectionGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteProtectionGroupRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteTunnleReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteTunnleRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeployTnlPGReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeployTnlPGRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeployTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeployTunnelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnEnableInterfaceMplsReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnEnableInterfaceMplsRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnEnableTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnEnableTunnelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetBypassTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetBypassTunnelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetMplsInOutIfReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetMplsInOutIfRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.extendpoint.mpls.task.ITnlPGTaskFactoryExtPoint;
import com.huawei.vmf.adapter.framework.task.IQTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.GetLspTask;
import com.huawei.vmf.adapter.mpls.task.expath.DelExPathReqTask;
import com.huawei.vmf.adapter.mpls.task.expath.DeleteExPathTask;
import com.huawei.vmf.adapter.mpls.task.mpls.EnableInterfaceMplsTask;
import com.huawei.vmf.adapter.mpls.task.mpls.GetMplsInOutIfTask;
import com.huawei.vmf.adapter.mpls.task.ring.DeleteRingNodeTask;
import com.huawei.vmf.adapter.mpls.task.ring.DeleteSPRingTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.CreateP2mpTempTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.CreateStaticCRTnlTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.CreateTnlPolicyTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.CreateVirtualNodeTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.DelLDPPeerReqTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.DeleteTnlPolicyTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.DeleteVirtrualNodeTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.EmlGetLspInfoTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.GetLdpSessionTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.DeleteTunnleTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.DeployTunnelTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.EmlGetTunnelIfInfoTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.EnableTunnelTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.GetBypassTunnelTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.DeleteProtectionGroupTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.DeployTnlPGTask;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the handlers that receive MPLS, tunnel, tunnel-group, ring and
 * static-tunnel requests, run the matching task for each one, and report the
 * result back through the tracker.
 */
public class MplsTask
{
    /**
     * The logger is named after the runtime class, so a subclass of MplsTask logs under its own
     * name.
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 配置静态CRTunnel<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB0066B <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]配置静态CRTunnel
     * @param rsp [出参]配置静态CRTunnel回应
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0066B, cmdForServer = 1)
    public void createStaticCRTnl(QAsnCreateStaticCRTnlReq args, QAsnCreateStaticCRTnlRsp rsp, Task task)
    {
        // Every handler in this class follows the same order: begin callback, then the task, then
        // the end callback. The end callback reads its result from the response the task has just
        // filled in, so it must stay after execute. There is no try/finally, so if execute throws,
        // the end callback is not reached for that request. If execute leaves rsp.oResult null,
        // the field read below throws a NullPointerException.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new CreateStaticCRTnlTask().execute(args, rsp, task);
        // The field passed here differs between response types: oResult.result, oResult.retCode,
        // result.result, result.retCode or oReturn.result. When copying a handler, pick the path
        // that matches that handler's own Rsp class rather than the one in the neighbouring
        // method.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 配置静态CRTunnel<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB0057A <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]配置静态CRTunnel
     * @param rsp [出参]配置静态CRTunnel回应
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0057A, cmdForServer = 1)
    public void createStaticCRTnlForNBI(QAsnCreateStaticCRTnlReq args, QAsnCreateStaticCRTnlRsp rsp, Task task)
    {
        // This runs the same CreateStaticCRTnlTask as createStaticCRTnl and reports the same
        // field. The two handlers differ only in the command code they are registered under, so
        // both codes reach identical behaviour.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new CreateStaticCRTnlTask().execute(args, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * create TnlPolicy <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB0063C <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]create TnlPolicy
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0063C, cmdForServer = 1)
    public void createTnlPolicy(QAsnCreateTnlPolicyReq args, QAsnCreateTnlPolicyRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        CreateTnlPolicyTask configTask = new CreateTnlPolicyTask();
        configTask.execute(args, rsp, task);
        // This response reports retCode under oResult, not result, unlike the static CR tunnel
        // handlers above.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode);
    }

    /**
     * 创建独立环网的虚拟节点 <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB008C2 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008C2, cmdForServer = 1)
    public void createVirtualNode(QAsnCreateVirtualNodeReq args, QAsnCreateVirtualNodeRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        CreateVirtualNodeTask configTask = new CreateVirtualNodeTask();
        configTask.execute(args, rsp, task);

        // The virtual-node response keeps its outcome under result rather than oResult.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 创建P2mpTunnelTmpl <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB02CC6 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB02CC6, cmdForServer = 1)
    public void createP2mpTemplate(QAsnCreateP2mpTemplateReq args, QAsnCreateP2mpTemplateRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        CreateP2mpTempTask configTask = new CreateP2mpTempTask();
        configTask.execute(args, rsp, task);

        // The template response keeps its outcome under result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 删除显式路径 <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB00691 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]删除显式路径
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00691, cmdForServer = 1)
    public void deleteExPath(QAsnDeleteExPathReq args, QAsnDeleteExPathRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        new DeleteExPathTask().execute(args, rsp, task);

        // The explicit-path delete response reports result.retCode, whereas delExPath below uses
        // oResult.result for a different response type.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * 删除隧道保护组<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB0067D <br>
     * 分配类型:MS-->CE<br>
     *
     * @param req [入参]删除隧道保护组请求结构体
     * @param rsp 删除隧道保护组响应结构体
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0067D, cmdForServer = 1)
    public void deleteProtectionGroup(QAsnDeleteProtectionGroupReq req, QAsnDeleteProtectionGroupRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        // This follows the same extension-point rule as deployTnlPG, but asks the factory for the
        // DELETE task. A registered factory takes over completely, and DeleteProtectionGroupTask
        // runs only when no service is found. The cast to IQTask means the factory's product must
        // implement it.
        ITnlPGTaskFactoryExtPoint factory = (ITnlPGTaskFactoryExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(ITnlPGTaskFactoryExtPoint.class);
        if (factory != null)
        {
            logger.info("factory is not null.");
            ((IQTask)factory.create(ITnlPGTaskFactoryExtPoint.TnlPGTask.DELETE)).execute(req, rsp, task);
        }
        else
        {
            logger.info("factory is null.");
            new DeleteProtectionGroupTask().execute(req, rsp, task);
        }

        /*
         * 上报停止埋点
         */
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oReturn.result);
    }

    /**
     * 删除环节点 <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB008C3 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008C3, cmdForServer = 1)
    public void deleteRingNode(QAsnDeleteRingNodeReq args, QAsnDeleteRingNodeRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        DeleteRingNodeTask configTask = new DeleteRingNodeTask();
        configTask.execute(args, rsp, task);

        // The ring-node response reports result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 删除环 <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB008BB <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]删除独立环
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008BB, cmdForServer = 1)
    public void deleteSPRing(QAsnDeleteSPRingReq args, QAsnDeleteSPRingRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        DeleteSPRingTask configTask = new DeleteSPRingTask();
        configTask.execute(args, rsp, task);

        // The ring response reports result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * delete TnlPolicy <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB0063D <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]删除隧道策略
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0063D, cmdForServer = 1)
    public void deleteTnlPolicy(QAsnDeleteTnlPolicyReq args, QAsnDeleteTnlPolicyRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        DeleteTnlPolicyTask configTask = new DeleteTnlPolicyTask();
        configTask.execute(args, rsp, task);

        // The tunnel-policy delete response reports result.retCode, which matches neither
        // createTnlPolicy's oResult.retCode nor the ring handlers.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * 删除CRTunnel<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB00672 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]删除CRTunnel
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00672, cmdForServer = 1)
    public void deleteTunnle(QAsnDeleteTunnleReq args, QAsnDeleteTunnleRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        new DeleteTunnleTask().execute(args, rsp, task);

        // The tunnel delete response reports oResult.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 删除虚拟节点 <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB008C4 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008C4, cmdForServer = 1)
    public void deleteVirtrualNode(QAsnDeleteVirtrualNodeReq args, QAsnDeleteVirtrualNodeRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        DeleteVirtrualNodeTask configTask = new DeleteVirtrualNodeTask();
        configTask.execute(args, rsp, task);

        // The virtual-node delete response reports result.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 删除显式路径请求Session <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB0089A <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]删除显式路径请求Session
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0089A, cmdForServer = 1)
    public void delExPath(QAsnDelExPathReq args, QAsnDelExPathRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        // This uses DelExPathReqTask, not DeleteExPathTask; the two explicit-path handlers take
        // different request types under different command codes.
        new DelExPathReqTask().execute(args, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 删除指定LDP对等体<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB009CD <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]删除指定LDP对等体请求
     * @param rsp 删除指定LDP对等体应答
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB009CD, cmdForServer = 1)
    public void delLDPPeer(QAsnDelLDPPeerReq args, QAsnDelLDPPeerRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        // The number in this message is the command code in decimal: 0xB009CD = 0xB0 * 65536 +
        // 0x09CD = 11534336 + 2509 = 11536845. If the cmdCode in the annotation changes, this text
        // has to change with it.
        logger.info("start delLDPPeer. cmd = 11536845");
        new DelLDPPeerReqTask().execute(args, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        // This is logged after the end callback, so it appears only once the result has been
        // reported to the tracker.
        logger.info("end delLDPPeer.");
    }

    /**
     * 下发隧道保护组<br>
     * 所属任务组:MplsTask <br>
     * 命令码:0xB0056D <br>
     * 分配类型:MS-->CE <br>
     *
     * @param args 入参，下发隧道保护组
     * @param rsp 出参，下发隧道保护组回应
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0056D, cmdForServer = 1)
    public void deployTnlPG(QAsnDeployTnlPGReq args, QAsnDeployTnlPGRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        // When an ITnlPGTaskFactoryExtPoint service is registered, its DEPLOY task fully replaces
        // DeployTnlPGTask; the built-in task runs only when the lookup returns null. The created
        // object is cast to IQTask, so any factory plugged in here must return an IQTask, or a
        // ClassCastException is thrown before the end callback.
        ITnlPGTaskFactoryExtPoint factory = (ITnlPGTaskFactoryExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(ITnlPGTaskFactoryExtPoint.class);
        if (factory != null)
        {
            logger.info("factory is not null.");
            ((IQTask)factory.create(ITnlPGTaskFactoryExtPoint.TnlPGTask.DEPLOY)).execute(args, rsp, task);
        }
        else
        {
            logger.info("factory is null.");
            new DeployTnlPGTask().execute(args, rsp, task);
        }

        /*
         * 上报停止埋点
         */
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 下发CRTunnel <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB00680 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]下发CRTunnel
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00680, cmdForServer = 1)
    public void deployTunnel(QAsnDeployTunnelReq args, QAsnDeployTunnelRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        new DeployTunnelTask().execute(args, rsp, task);

        // The tunnel deploy response reports oResult.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 获取LSP信息 <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB007ED <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]获取LSP信息
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB007ED, cmdForServer = 1)
    public void emlGetLspInfo(QAsnEmlGetLspInfoReq args, QAsnEmlGetLspInfoRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new EmlGetLspInfoTask().execute(args, rsp, task);
        // These query handlers report null instead of a field from the response, so the tracker
        // receives no result code for this command however the task ends.
        TrackerWrapper.getInstance().taskEndCallBack(null);
    }

    /**
     * 获取隧道接口信息 <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB007EE <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]获取隧道接口信息
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB007EE, cmdForServer = 1)
    public void emlGetTunnelIfInfo(QAsnEmlGetTunnelIfInfoReq args, QAsnEmlGetTunnelIfInfoRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new EmlGetTunnelIfInfoTask().execute(args, rsp, task);
        // Like emlGetLspInfo, this reports null to the tracker, and the response is never read
        // here.
        TrackerWrapper.getInstance().taskEndCallBack(null);
    }

    /**
     * 使能接口Mpls属性<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB00695 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]使能接口Mpls属性
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00695, cmdForServer = 1)
    public void enableInterfaceMpls(QAsnEnableInterfaceMplsReq args, QAsnEnableInterfaceMplsRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new EnableInterfaceMplsTask().execute(args, rsp, task);
        // The interface MPLS enable response reports oResult.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 使能CRTunnel<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB00673 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]使能CRTunnel
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00673, cmdForServer = 1)
    public void enableTunnel(QAsnEnableTunnelReq args, QAsnEnableTunnelRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        new EnableTunnelTask().execute(args, rsp, task);

        // The tunnel enable response reports oResult.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 获取Bypass Tunnel信息<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB00675 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args 入参，获取Bypass Tunnel信息
     * @param rsp 出参，获取Bypass Tunnel信息
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00675, cmdForServer = 1)
    public void getBypassTunnel(QAsnGetBypassTunnelReq args, QAsnGetBypassTunnelRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetBypassTunnelTask().execute(args, rsp, task);
        // The bypass-tunnel query reports oResult.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 获取LDP标签会话<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB00632 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]获取LDP标签会话
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00632, cmdForServer = 1)
    public void getLdpSession(QAsnGetLdpSessionReq args, QAsnGetLdpSessionRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        GetLdpSessionTask queryTask = new GetLdpSessionTask();
        queryTask.execute(args, rsp, task);

        // The LDP session query reports oResult.result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 查询LSP信息<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB0054D<br>
     * 分配类型:MS-->CE<br>
     *
     * @param req [入参]查询LSP信息
     * @param rsp LSP信息返回
     * @param task 对象,调试及定位用
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0054D, cmdForServer = 1)
    public void getLsp(QAsnGetLspReq req, QAsnGetLspRsp rsp, Task task)
    {

        TrackerWrapper.getInstance().taskBeginCallBack();

        GetLspTask queryTask = new GetLspTask();
        queryTask.execute(req, rsp, task);

        // The LSP query response reports retCode under oResult, not result.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode);

    }

    /**
     * 根据网元IP获取MPLS会话信息 <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB005E3 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]根据网元IP获取MPLS会话信息
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB005E3, cmdForServer = 1)
    public void getMplsInOutIf(QAsnGetMplsInOutIfReq args, QAsnGetMplsInOutIfRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        new GetMplsInOutIfTask().execute(args, rsp, task);

        /*
         * 上报停止埋点
         */
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
}
