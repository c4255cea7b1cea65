package com.huawei.vmf.adapter.mpls.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQueryLsrIDByNodeIDReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQueryLsrIDByNodeIDRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQueryMplsReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQueryMplsRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnQueryLdpRemotePeerReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnQueryLdpRemotePeerRsp;
import com.huawei.network.qasn.m_q_ip_resquery.AsnGetNeIDListByPeerIPListReq;
import com.huawei.network.qasn.m_q_ip_resquery.AsnGetNeIDListByPeerIPListRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingAPSReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingAPSRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingPathReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingPathRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathKey;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateRsvpTnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticCRTnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticTnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyRsvpTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifySRTETnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifySRTETnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyStaticCRTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyStaticTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryExPathISUsedReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryExPathISUsedRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryExPathReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryExPathRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryIfInfoByDevIDAndTunnelIDReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryIfInfoByDevIDAndTunnelIDRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryInterfaceMplsReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryInterfaceMplsRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryLDPLspIngressRouteReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryLDPLspIngressRouteRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryLDPLspRouteReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryLDPLspRouteRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryMplsSubPortReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryMplsSubPortRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.ModifyRsvpTnlTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.ModifySrTeTnlTask;
import com.huawei.vmf.adapter.mpls.task.expath.QueryExPathISUsedTask;
import com.huawei.vmf.adapter.mpls.task.expath.QueryExPathTask;
import com.huawei.vmf.adapter.mpls.task.mpls.QueryInterfaceMplsTask;
import com.huawei.vmf.adapter.mpls.task.mpls.QueryMplsTask;
import com.huawei.vmf.adapter.mpls.task.mpls.QueryNeIDListByLsrIDTask;
import com.huawei.vmf.adapter.mpls.task.ring.ModifySPRingAPSTask;
import com.huawei.vmf.adapter.mpls.task.ring.ModifySPRingPathTask;
import com.huawei.vmf.adapter.mpls.task.ring.ModifySPRingTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.ModifyStaticCRTnlTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.ModifyStaticTnlTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryLDPLspIngressRouteTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryLDPLspRouteTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryLdpRemotePeerTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryLsrIDByNodeIDTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryIfInfoByDevIDAndTunnelIDTask;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MplsTask
{
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 修改RVSP隧道
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535985, cmdForServer = 1)
    public void modifyRsvpTnl(QAsnCreateRsvpTnlReq request, QAsnModifyRsvpTnlRsp response, Task task)
    {
        // Every handler brackets its task between taskBeginCallBack and taskEndCallBack. The end
        // call must stay last and read the result the task wrote into the response. An exception
        // from execute skips it.
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifyRsvpTnlTask configTask = new ModifyRsvpTnlTask();
        configTask.execute(request, response, task);
        // Reads response.oResult, so the task is expected to leave oResult non-null. Otherwise
        // this line throws after the task has finished.
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 修改SR隧道
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545725, cmdForServer = 1)
    public void modifySrTnl(QAsnModifySRTETnlReq request, QAsnModifySRTETnlRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifySrTeTnlTask configTask = new ModifySrTeTnlTask();
        configTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 修改SPRing
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536574, cmdForServer = 1)
    public void modifySPRing(QAsnModifySPRingReq request, QAsnModifySPRingRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifySPRingTask configTask = new ModifySPRingTask();
        configTask.execute(request, response, task);
        // SPRing responses expose their outcome as result.result, not oResult.result.
        TrackerWrapper.getInstance().taskEndCallBack(response.result.result);
    }

    /**
     * 修改SPRingAPS
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536573, cmdForServer = 1)
    public void modifySPRingAPS(QAsnModifySPRingAPSReq request, QAsnModifySPRingAPSRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifySPRingAPSTask configTask = new ModifySPRingAPSTask();
        configTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.result.result);
    }

    /**
     * 修改SPRing主备路径
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536582, cmdForServer = 1)
    public void modifySPRingPath(QAsnModifySPRingPathReq request, QAsnModifySPRingPathRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifySPRingPathTask configTask = new ModifySPRingPathTask();
        configTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.result.result);
    }

    /**
     * 修改CR静态隧道
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535981, cmdForServer = 1)
    public void modifyStaticCRTnl(QAsnCreateStaticCRTnlReq request, QAsnModifyStaticCRTnlRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifyStaticCRTnlTask configTask = new ModifyStaticCRTnlTask();
        configTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 修改静态隧道
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535983, cmdForServer = 1)
    public void modifyStaticTnl(QAsnCreateStaticTnlReq request, QAsnModifyStaticTnlRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifyStaticTnlTask configTask = new ModifyStaticTnlTask();
        configTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 用来实现NBI业务。SDN控制器南向接口提供的UPDATE_STATIC_CR_TUNNEL和UPDATE_STATIC_TUNNEL的创建/修改/删除操作功能.
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535750, cmdForServer = 1)
    public void modifyStaticCRTnlOrStaticTnlForNBI(QAsnCreateStaticCRTnlReq request,
            QAsnModifyStaticCRTnlRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Reuses the CR static tunnel modify task for the northbound path. Both static CR and
        // static tunnel operations therefore go through ModifyStaticCRTnlTask with a CR request
        // type.
        ModifyStaticCRTnlTask configTask = new ModifyStaticCRTnlTask();
        configTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 查询设备下的显式路径
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535990, cmdForServer = 1)
    public void queryExPath(QAsnQueryExPathReq request, QAsnQueryExPathRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        try
        {
            // Queries a single device, wrapped as a one-element list. The found paths are written
            // directly into response.lstExpath.
            QueryExPathTask configTask = new QueryExPathTask(Arrays.asList(request.neID),
                    response.lstExpath, response.oResult);
            configTask.execute(request, response, task);
        }
        catch (VMFException e)
        {
            // The exception is only logged, so the end callback below still runs. It reports
            // whatever result the task or the response defaults left in oResult when the exception
            // was thrown.
            logger.error("MplsTask queryExPath error " + e);
        }
        // Runs even when the task throws VMFException, which keeps every taskBeginCallBack paired
        // with a taskEndCallBack. Any other exception type escapes the method and skips this call.
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 查询显式路径被隧道使用情况
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536597, cmdForServer = 1)
    public void queryExPathISUsed(QAsnQueryExPathISUsedReq request, QAsnQueryExPathISUsedRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The order of these field names matches the setters used on each ExplicitPath below,
        // devID, vrID and explicitPathName. The query task filters the stored paths by these
        // fields.
        String[] fiterFieldNames =
        {
         "devID", "vrID", "explicitPathName"
        };

        // Both lists are sized from lstExpathKey, so a null key list throws NullPointerException
        // before taskEndCallBack runs. That leaves the tracker's begin call unmatched.
        Collection<ExplicitPath> filterMos = new ArrayList<ExplicitPath>(request.lstExpathKey.size());
        Collection<Integer> devIds = new ArrayList<Integer>(request.lstExpathKey.size());
        for (Object keyObj : request.lstExpathKey)
        {
            // Each element is cast to QAsnExpathKey. An element of another type throws
            // ClassCastException and ends the handler without the end callback.
            QAsnExpathKey expathKey = (QAsnExpathKey) keyObj;
            ExplicitPath explicitPath = new ExplicitPath();
            explicitPath.setDevID(expathKey.neID);
            // vrID is set only when poVrID is present, so keys without it leave the ExplicitPath's
            // vrID at whatever default the model gives it.
            if (null != expathKey.poVrID)
            {
                explicitPath.setVrID(expathKey.poVrID);
            }
            explicitPath.setExplicitPathName(StringUtil.globalString(expathKey.strExpathName));
            filterMos.add(explicitPath);
            // devIds receives one entry per key, in the same order as filterMos. Keys on the same
            // device produce duplicate device IDs.
            devIds.add(expathKey.neID);
        }
        QueryExPathISUsedTask queryTask = new QueryExPathISUsedTask(devIds, fiterFieldNames, filterMos,
                response.lstExpathBindTunnel, response.oResult);
        queryTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 根据设备的ID跟隧道ID查询该段隧道的接口相关信息
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535732, cmdForServer = 1)
    public void queryIfInfoByDevIDAndTunnelID(QAsnQueryIfInfoByDevIDAndTunnelIDReq request,
            QAsnQueryIfInfoByDevIDAndTunnelIDRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        LinkedHashMap<String, Object> fieldValues = new LinkedHashMap<String, Object>();
        // Filters interface rows by tunnel index on the single device iDevID. A LinkedHashMap
        // keeps the filter fields in insertion order.
        fieldValues.put("mplsTunnelIndex", request.iTunnelID);
        try
        {
            QueryIfInfoByDevIDAndTunnelIDTask queryIfInfoTask = new QueryIfInfoByDevIDAndTunnelIDTask(Arrays
                    .asList(request.iDevID), fieldValues, response.oReturn);
            queryIfInfoTask.execute(request, response, task);
        }
        catch (VMFException e)
        {
            logger.error("MplsTask queryIfInfoByDevIDAndTunnelID is error" + e);
        }
        // This response reports through oReturn rather than oResult, so the end callback reads a
        // different field here than in the other handlers.
        TrackerWrapper.getInstance().taskEndCallBack(response.oReturn.result);
    }

    /**
     * 查询静态、CR静态隧道和LDP的接口Flag
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536020, cmdForServer = 1)
    public void queryInterfaceMpls(QAsnQueryInterfaceMplsReq request, QAsnQueryInterfaceMplsRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();

        // lstPortIndex may be null. The null is still passed on to QueryInterfaceMplsTask
        // unchanged, and only the logging branches on it.
        if (request.lstPortIndex == null)
        {
            logger.info("queryInterfaceMpls begin: req.lstPortIndex = null");
        } else
        {
            // Logs the full port list at info level. The log size grows with the request.
            logger.info("queryInterfaceMpls begin: size {}, req {}", request.lstPortIndex.size(), request.lstPortIndex);
        }

        QueryInterfaceMplsTask queryTask = new QueryInterfaceMplsTask(request.lstPortIndex,
                response.lstInterfaceMplsInfo, response.oResult);
        queryTask.execute(request, response, task);

        // Checked again after execute because the task may have replaced the list or left it null.
        // The size is read only when the list is non-null.
        if (response.lstInterfaceMplsInfo == null)
        {
            logger.info("queryInterfaceMpls end: lstInterfaceMplsInfo = null");
        } else
        {
            logger.info("queryInterfaceMpls end: size {}, rsp {}", response.lstInterfaceMplsInfo.size(),
                    response.lstInterfaceMplsInfo);
        }

        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 静态隧道Ingress侧路由
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536010, cmdForServer = 1)
    public void queryLDPLspIngressRoute(QAsnQueryLDPLspIngressRouteReq request, QAsnQueryLDPLspIngressRouteRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryLDPLspIngressRouteTask queryTask = new QueryLDPLspIngressRouteTask();
        queryTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 查询静态隧道某一段的路由信息
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536011, cmdForServer = 1)
    public void queryLDPLspRoute(QAsnQueryLDPLspRouteReq request, QAsnQueryLDPLspRouteRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryLDPLspRouteTask queryTask = new QueryLDPLspRouteTask();
        queryTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 根据ID查询LDP LSR端点
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535692, cmdForServer = 1)
    public void queryLdpRemotePeer(QAsnQueryLdpRemotePeerReq request, QAsnQueryLdpRemotePeerRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The node list, the response list and oResult are handed to the task. It fills the
        // response in place rather than returning a value.
        QueryLdpRemotePeerTask queryTask = new QueryLdpRemotePeerTask(request.lstNodeID, response.lstRemotePeerInfo,
                response.oResult);
        queryTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 端口ID跟LSR的NodeID绑定信息的查询
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535921, cmdForServer = 1)
    public void queryLsrIDByNodeID(QAsnQueryLsrIDByNodeIDReq request, QAsnQueryLsrIDByNodeIDRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        LinkedHashMap<String, Object> fieldValues = new LinkedHashMap<String, Object>();
        // Restricts the query to vrID 0. Nodes' entries under any other vrID are not returned.
        fieldValues.put("vrID", 0);
        try
        {
            QueryLsrIDByNodeIDTask queryMplsTask = new QueryLsrIDByNodeIDTask(request.lstNodeID, fieldValues,
                    response.lstLsrNodeIDPair, response.oResult);
            queryMplsTask.execute(request, response, task);
        }
        catch (VMFException e)
        {
            // Passing e as a separate argument logs the stack trace. The query handlers that
            // concatenate e into the message log only its toString.
            logger.error("MplsTask queryLsrIDByNodeID error ", e);
        }
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * Declares the same taskmgrID and cmdCode as queryLsrIDByNodeID above and runs the same query.
     * Any change to one should be mirrored in the other. Which method the task manager binds to
     * the shared command code is decided outside this class.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535921, cmdForServer = 1)
    public void queryLsrIDByNodeIDReq(QAsnQueryLsrIDByNodeIDReq request, QAsnQueryLsrIDByNodeIDRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        LinkedHashMap<String, Object> fieldValues = new LinkedHashMap<String, Object>();
        fieldValues.put("vrID", 0);
        try
        {
            QueryLsrIDByNodeIDTask queryMplsTask = new QueryLsrIDByNodeIDTask(request.lstNodeID, fieldValues,
                    response.lstLsrNodeIDPair, response.oResult);
            queryMplsTask.execute(request, response, task);
        }
        catch (VMFException e)
        {
            logger.error("MplsTask queryLsrIDByNodeIDReq error ", e);
        }
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }
    /**
     * mpls信息查询
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535923, cmdForServer = 1)
    public void queryMpls(QAsnQueryMplsReq request, QAsnQueryMplsRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        LinkedHashMap<String, Object> fieldValues = new LinkedHashMap<String, Object>();
        // As in queryLsrIDByNodeID, only vrID 0 rows are queried.
        fieldValues.put("vrID", 0);
        try
        {
            QueryMplsTask queryMplsTask = new QueryMplsTask(request.lstNodeID, fieldValues, response.lstMplsInfo,
                    response.oResult);
            queryMplsTask.execute(request, response, task);
        }
        catch (VMFException e)
        {
            logger.error("MplsTask queryMpls error ", e);
        }
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 查询子接口。不执行任何查询，直接返回结果0。
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536333, cmdForServer = 1)
    public void queryMplsSubPort(QAsnQueryMplsSubPortReq request, QAsnQueryMplsSubPortRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Sets result to 0 without running any query, so lstMplsInfo-style data in the response
        // stays as the caller built it. The end callback always reports 0.
        response.oResult.result = 0;
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 根据LSR ID列表查询对应的设备ID列表
     */
    @TaskDes(taskmgrID = 5, cmdCode = 8392830, cmdForServer = 1)
    public void queryNeIDListByLsrIDList(AsnGetNeIDListByPeerIPListReq request, AsnGetNeIDListByPeerIPListRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryNeIDListByLsrIDTask queryNeIDListByLsrIDTask = new QueryNeIDListByLsrIDTask();
        queryNeIDListByLsrIDTask.execute(request, response, task);
        // Passes null instead of a result code, so the end callback never sees this command's
        // outcome. Unlike every other handler here, this response is not read at all.
        TrackerWrapper.getInstance().taskEndCallBack(null);
    }
}
