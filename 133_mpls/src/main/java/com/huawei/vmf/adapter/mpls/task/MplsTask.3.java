package com.huawei.vmf.adapter.mpls.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyKey;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetNeIGPRouteBaseInfoReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetNeIGPRouteBaseInfoRsp;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetUsePwe3PwIDReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetUsePwe3PwIDRsp;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifyPwOamReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifyPwOamRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetNeMplsLabelRangeReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetNeMplsLabelRangeRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingByKeyReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingByKeyRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingByNeIDReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingByNeIDRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingInterfaceReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingInterfaceRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingTypeReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingTypeRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetUseableMplsLabelReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetUseableMplsLabelRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingOAMReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingOAMRsp;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnGetTunnelByTnlPolicyReq;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnGetTunnelByTnlPolicyRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetAssGroupIDReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetAssGroupIDRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetRSVPTnlPreviewRouteReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetRSVPTnlPreviewRouteRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetRouterReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetRouterRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetTunnelIfAndIDByDevIDReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetTunnelIfAndIDByDevIDRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetTunnelReverseLspReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetTunnelReverseLspRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetUseTunnelIDReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetUseTunnelIDRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyExPathReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyExPathRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyProtectionGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyProtectionGroupRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.task.ITnlPGTaskFactoryExtPoint;
import com.huawei.vmf.adapter.framework.task.IQTask;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.GetAssGroupIDTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.GetRSVPTnlPreviewRouteTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.GetRouterTask;
import com.huawei.vmf.adapter.mpls.task.expath.ModifyExPathTask;
import com.huawei.vmf.adapter.mpls.task.mpls.GetNeMplsLabelRangeTask;
import com.huawei.vmf.adapter.mpls.task.mpls.GetUseableMplsLabelTask;
import com.huawei.vmf.adapter.mpls.task.oam.ModifyPwOAMTask;
import com.huawei.vmf.adapter.mpls.task.ring.GetSPRingByKeyTask;
import com.huawei.vmf.adapter.mpls.task.ring.GetSPRingByNeIDTask;
import com.huawei.vmf.adapter.mpls.task.ring.GetSPRingInterfaceTask;
import com.huawei.vmf.adapter.mpls.task.ring.GetSPRingTypeTask;
import com.huawei.vmf.adapter.mpls.task.ring.ModifyRingOAMTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.GetNeIGPRouteBaseInfoTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.GetTunnelByTnlPolicyTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.GetUsePwe3PwIDTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.GetTunnelIfAndIDByDevIDTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.GetTunnelReverseLspTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.GetUseTunnelIDTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.ModifyProtectionGroupForMplsRingTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.ModifyProtectionGroupTask;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Each public handler brackets its task with taskBeginCallBack and taskEndCallBack, and the end
 * callback takes the result code that the task left in the response. The end callback dereferences
 * the response's result object, so that object must be set by the time the task returns. Otherwise
 * the callback throws and the end call never happens.
 */
public class MplsTask
{
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 查询网元的IGP路由基础信息
     * 
     * @param req 请求报文
     * @param rsp 响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0098F, cmdForServer = 1)
    public void getNeIGPRouteBaseInfo(QAsnGetNeIGPRouteBaseInfoReq req, QAsnGetNeIGPRouteBaseInfoRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Every TaskDes handler here uses taskmgrID 5 and cmdForServer 1. cmdCode must be unique
        // per handler because it selects which method handles a message.
        new GetNeIGPRouteBaseInfoTask().execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 根据网元ID查询网元上MPLS Label的范围<br>
     * 
     * @param req QAsnGetNeMplsLabelRangeReq请求报文
     * @param rsp QAsnGetNeMplsLabelRangeRsp 响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008C5, cmdForServer = 1)
    public void getNeMplsLabelRange(QAsnGetNeMplsLabelRangeReq req, QAsnGetNeMplsLabelRangeRsp rsp, Task task)
    {
        // taskbegin
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetNeMplsLabelRangeTask queryTask = new GetNeMplsLabelRangeTask();
        queryTask.execute(req, rsp, task);
        // taskend
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 查询某个用户下的设备路由器模式<br>
     * 
     * @param req QAsnGetRouterReq请求报文
     * @param rsp QAsnGetRouterRsp响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00674, cmdForServer = 1)
    public void getRouter(QAsnGetRouterReq req, QAsnGetRouterRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetRouterTask().execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 通过明细路径查询隧道经过的路由的结果<br>
     * 
     * @param req QAsnGetRSVPTnlPreviewRouteReq请求报文
     * @param rsp QAsnGetRSVPTnlPreviewRouteRsp响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00981, cmdForServer = 1)
    public void getRSVPTnlPreviewRoute(QAsnGetRSVPTnlPreviewRouteReq req, QAsnGetRSVPTnlPreviewRouteRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetRSVPTnlPreviewRouteTask().execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 通过环的KEY查询环的信息<br>
     * 
     * @param req QAsnGetSPRingByKeyReq请求报文
     * @param rsp QAsnGetSPRingByKeyRsp 响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB007DB, cmdForServer = 1)
    public void getSPRingByKey(QAsnGetSPRingByKeyReq req, QAsnGetSPRingByKeyRsp rsp, Task task)
    {
        // taskbegin
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The task is built with the request key list and the response list and result object it
        // is to fill, and execute then receives the full request and response as well.
        GetSPRingByKeyTask queryTask = new GetSPRingByKeyTask(req.ringKeylist, rsp.ringInfoList, rsp.oResult);
        queryTask.execute(req, rsp, task);
        // taskend
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 通过网元ID查询环的信息<br>
     * 
     * @param req QAsnGetSPRingByNeIDReq请求报文
     * @param rsp QAsnGetSPRingByNeIDRsp响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB007D8, cmdForServer = 1)
    public void getSPRingByNeID(QAsnGetSPRingByNeIDReq req, QAsnGetSPRingByNeIDRsp rsp, Task task)
    {
        // taskbegin
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetSPRingByNeIDTask queryTask = new GetSPRingByNeIDTask();
        queryTask.execute(req, rsp, task);
        // taskend
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 获取环使用的接口<br>
     * 
     * @param req QAsnGetSPRingInterfaceReq请求报文
     * @param rsp QAsnGetSPRingInterfaceRsp响应结构体
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008BF, cmdForServer = 1)
    public void getSPRingInterface(QAsnGetSPRingInterfaceReq req, QAsnGetSPRingInterfaceRsp rsp, Task task)
    {
        // taskbegin
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetSPRingInterfaceTask queryTask = new GetSPRingInterfaceTask();
        queryTask.execute(req, rsp, task);
        // taskend
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 查询网络上创建环的客户或者拓扑<br>
     * 
     * @param req QAsnGetSPRingTypeReq请求报文
     * @param rsp QAsnGetSPRingTypeRsp响应报文
     * @param task 任务
     */

    @TaskDes(taskmgrID = 5, cmdCode = 0xB00B7E, cmdForServer = 1)
    public void getSPRingType(QAsnGetSPRingTypeReq req, QAsnGetSPRingTypeRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetSPRingTypeTask().execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 根据隧道策略查询隧道信息<br>
     * 
     * @param req QAsnGetTunnelByTnlPolicyReq请求报文
     * @param rsp QAsnGetTunnelByTnlPolicyRsp响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00836, cmdForServer = 1)
    public void getTunnelByTnlPolicy(QAsnGetTunnelByTnlPolicyReq req, QAsnGetTunnelByTnlPolicyRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The device IDs are collected into a set, so several policy keys on the same network
        // element give a single entry. filterMos keeps one TunnelPolicy per key in request order,
        // duplicates included.
        Set<Integer> devIdSet = new HashSet<Integer>();
        // These names are the TunnelPolicy fields the query filters on. They must match the
        // setters used below, which are setDevID and setTnlPolicyName.
        String[] fiterFieldNames = new String[] {"devID", "tnlPolicyName"};
        List<TunnelPolicy> filterMos = new ArrayList<TunnelPolicy>(req.tnlPolicyKeyList.size());
        for (Object tnlPolicyKeyObj : req.tnlPolicyKeyList)
        {
            // The list is raw, so each element is cast. An element that is not a QAsnTnlPolicyKey
            // throws ClassCastException before any query runs.
            QAsnTnlPolicyKey tnlPolicyKey = (QAsnTnlPolicyKey)tnlPolicyKeyObj;
            // Autoboxing neID into Integer throws if neID is a null Integer.
            Integer devId = tnlPolicyKey.neID;
            // StringUtil.globalString converts the policy name into the form stored in the model
            // before it is used as a filter value.
            String tnlPolicyName = StringUtil.globalString(tnlPolicyKey.strTnlPolicyName);
            TunnelPolicy tunnelPolicy = new TunnelPolicy();
            devIdSet.add(devId);
            tunnelPolicy.setDevID(devId);
            tunnelPolicy.setTnlPolicyName(tnlPolicyName);
            filterMos.add(tunnelPolicy);
        }
        // The task receives rsp.policyBindTunnelList and rsp.result directly, so it fills the
        // response through these references.
        GetTunnelByTnlPolicyTask queryTask = new GetTunnelByTnlPolicyTask(devIdSet, fiterFieldNames, filterMos,
                rsp.policyBindTunnelList, rsp.result);
        queryTask.execute(req, rsp, task);
        // taskend sla
        if (rsp.result != null)
        {
            TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        }
    }

    /**
     * 查询设备上隧道出接口<br>
     * 
     * @param req QAsnGetTunnelIfAndIDByDevIDReq请求报文
     * @param rsp QAsnGetTunnelIfAndIDByDevIDRsp响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0068D, cmdForServer = 1)
    public void getTunnelIfAndIDByDevIDReq(QAsnGetTunnelIfAndIDByDevIDReq req, QAsnGetTunnelIfAndIDByDevIDRsp rsp,
            Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetTunnelIfAndIDByDevIDTask().execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 查询AssGroupID<br>
     * 
     * @param req QAsnGetAssGroupIDReq请求报文
     * @param rsp QAsnGetAssGroupIDRsp响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB02CDF, cmdForServer = 1)
    public void getAssGroupIDByDevIDReq(QAsnGetAssGroupIDReq req, QAsnGetAssGroupIDRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetAssGroupIDTask().execute(req, rsp, task);
        // taskend sla
        if (null != rsp.oResult)
        {
            TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        }
    }

    /**
     * 获取隧道反向LSP<br>
     * 
     * @param req QAsnGetTunnelReverseLspReq请求报文
     * @param rsp QAsnGetTunnelReverseLspRsp 响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0099D, cmdForServer = 1)
    public void getTunnelReverseLspTask(QAsnGetTunnelReverseLspReq req, QAsnGetTunnelReverseLspRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetTunnelReverseLspTask().execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 查询可用的MPLS Label<br>
     * 
     * @param req QAsnGetUseableMplsLabelReq请求报文
     * @param rsp QAsnGetUseableMplsLabelRsp响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008C0, cmdForServer = 1)
    public void getUseableMplsLabel(QAsnGetUseableMplsLabelReq req, QAsnGetUseableMplsLabelRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetUseableMplsLabelTask queryTask = new GetUseableMplsLabelTask();
        queryTask.execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 查询已经使用的隧道ID<br>
     * 
     * @param req QAsnGetUseTunnelIDReq请求报文
     * @param rsp QAsnGetUseTunnelIDRsp响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00B5C, cmdForServer = 1)
    public void getUsedTunnelIdList(QAsnGetUseTunnelIDReq req, QAsnGetUseTunnelIDRsp rsp, Task task)
    {
        // taskbegin
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetUseTunnelIDTask().execute(req, rsp, task);
        // taskend
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * 通过网元查询已经使用的PWE3PW 的ID
     * 
     * @param req 请求报文
     * @param rsp 响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00B5B, cmdForServer = 1)
    public void getUsedPwe3PwIdList(QAsnGetUsePwe3PwIDReq req, QAsnGetUsePwe3PwIDRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetUsePwe3PwIDTask().execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * MPLS Tunnel 修改明细路径
     * 
     * @param req：QAsnModifyExPathReq
     * @param rsp：QAsnModifyExPathRsp
     * @param task：Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008D2, cmdForServer = 1)
    public void modifyExPath(QAsnModifyExPathReq req, QAsnModifyExPathRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        new ModifyExPathTask().execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 隧道环保护组<br>
     * 
     * @param req QAsnModifyProtectionGroupReq请求报文
     * @param rsp QAsnModifyProtectionGroupRsp响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0067E, cmdForServer = 1)
    public void modifyProtectionGroup(QAsnModifyProtectionGroupReq req, QAsnModifyProtectionGroupRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();

        // The extension point is looked up on every call. When no service is registered the method
        // falls back to the built-in task classes below, and both branches choose by the same TPG
        // test.
        ITnlPGTaskFactoryExtPoint factory = (ITnlPGTaskFactoryExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(ITnlPGTaskFactoryExtPoint.class);

        // An empty or null protection group list is answered with result 0 right away. This return
        // comes before any task runs and skips taskEndCallBack, so a begin callback has no
        // matching end on this path.
        if (CollectionUtils.isEmpty(req.lstProtectionGroupInfo))
        {
            rsp.oReturn.result = 0;
            return;
        }

        if (null != factory)
        {
            logger.info("factory is not null.");

            // Only the first entry of the list decides which task runs, and the whole request is
            // handed to that task. A list that mixes TPG entries with other kinds is still handled
            // by the task chosen for the first entry.
            QAsnTunnelPGInfo asn = (QAsnTunnelPGInfo)req.lstProtectionGroupInfo.iterator().next();
            ITnlPGTaskFactoryExtPoint.TnlPGTask tnlPGTask = null;
            // Any strMOC value other than exactly "TPG" is treated as an MPLS ring, including an
            // empty or null value. The comparison is written as "TPG".equals(...) so a null from
            // AsnUtil.strValue yields false instead of throwing.
            if ("TPG".equals(AsnUtil.strValue(asn.oProtectionGrouplKey.strMOC)))
            {
                logger.info("strMOC is equals TPG.");
                tnlPGTask = ITnlPGTaskFactoryExtPoint.TnlPGTask.MODIFY_TNL_PG;
            }
            else
            {
                logger.info("strMOC is not equals TPG.");
                tnlPGTask = ITnlPGTaskFactoryExtPoint.TnlPGTask.MODIFY_MPLS_RING;
            }

            // The factory's product is cast to IQTask, so an extension that returns any other type
            // fails here with a ClassCastException. The end callback then never runs.
            IQTask adapterTask = (IQTask)factory.create(tnlPGTask);
            adapterTask.execute(req, rsp, task);

        }
        else
        {

            logger.info("factory is null.");

            QAsnTunnelPGInfo asn = (QAsnTunnelPGInfo)req.lstProtectionGroupInfo.iterator().next();
            if ("TPG".equals(AsnUtil.strValue(asn.oProtectionGrouplKey.strMOC)))
            {
                logger.info("strMOC is equals TPG.");
                new ModifyProtectionGroupTask().execute(req, rsp, task);
            }
            else
            {
                logger.info("strMOC is not equals TPG.");
                new ModifyProtectionGroupForMplsRingTask().execute(req, rsp, task);
            }
        }

        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oReturn.result);
    }

    /**
     * 删除/更新某PW上的OAM配置<br>
     * 
     * @param req：QAsnModifyPwOamReq
     * @param rsp：QAsnModifyPwOamRsp
     * @param task：Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00003, cmdForServer = 1)
    public void modifyPwOAMTask(QAsnModifyPwOamReq req, QAsnModifyPwOamRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        new ModifyPwOAMTask().execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 编辑环上的OAM功能
     * 
     * @param req：QAsnModifySPRingOAMReq
     * @param rsp：QAsnModifySPRingOAMRsp
     * @param task:Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008BC, cmdForServer = 1)
    public void modifyRingOAM(QAsnModifySPRingOAMReq req, QAsnModifySPRingOAMRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The false flag selects an ordinary edit of an existing ring's OAM, as opposed to the
        // ring-creation variant below.
        ModifyRingOAMTask ringOAM = new ModifyRingOAMTask(false); // 修改环的OAM
        ringOAM.execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 编辑环上的OAM功能
     * 
     * @param req：QAsnModifySPRingOAMReq
     * @param rsp：QAsnModifySPRingOAMRsp
     * @param task:Task
     */
    private void modifyRingOAMForCreateRing(QAsnModifySPRingOAMReq req, QAsnModifySPRingOAMRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifyRingOAMTask ringOAM = new ModifyRingOAMTask(true); // 创建环使用的修改OAM
        ringOAM.execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

}
