package com.huawei.vmf.adapter.mpls.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrID;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetMplsReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetMplsRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnRefleshSPRingSwitchStatusReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnRefleshSPRingSwitchStatusRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnReserveRingBandwithReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnReserveRingBandwithRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnSwitchStatusReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnSwitchStatusRsp;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryVpnByTnlKeyReq;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryVpnByTnlKeyRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnSwitchServiceOAMStandardReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnSwitchServiceOAMStandardRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOAMInfoRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupKeyReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupKeyRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelFDNByNameReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelFDNByNameRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelISUsedReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelISUsedRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelInfoByPortReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelInfoByPortRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelKeyFDNReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelKeyFDNRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelKeyReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelKeyRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelNameByFDNReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelNameByFDNRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnRsvpTunnelForceSwitchingReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnRsvpTunnelForceSwitchingRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSetTunnelReverseLspReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSetTunnelReverseLspRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSrTeTunnelForceSwitchingReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSrTeTunnelForceSwitchingRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSwitchProtectionGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSwitchProtectionGroupRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnUnDeployTnlPGReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnUnDeployTnlPGRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.extendpoint.mpls.task.ITnlPGTaskFactoryExtPoint;
import com.huawei.vmf.adapter.framework.task.IQTask;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.RsvpTunnelForceSwitchTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.SrTeTunnelForceSwitchTask;
import com.huawei.vmf.adapter.mpls.task.mpls.SetMplsTask;
import com.huawei.vmf.adapter.mpls.task.oam.GetOamStatusTask69;
import com.huawei.vmf.adapter.mpls.task.oam.GetOamStatusTask79;
import com.huawei.vmf.adapter.mpls.task.oam.QueryTunnelOamDetailFromDB;
import com.huawei.vmf.adapter.mpls.task.oam.SwitchServiceOAMStandardTask;
import com.huawei.vmf.adapter.mpls.task.ring.RefleshSPRingSwitchStatusTask;
import com.huawei.vmf.adapter.mpls.task.ring.ReserveRingBandwithTask;
import com.huawei.vmf.adapter.mpls.task.ring.SwitchStatusTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryTunnelFDNByNameTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryTunnelISUsedTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryTunnelInfoByPortTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryTunnelKeyFDNByPMSTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryTunnelKeyFDNTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryTunnelKeyTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryTunnelNameByFDNTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryVpnByTnlKeyTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.SetTunnelReverseLspTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.QueryProtectionGroupKeyTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.SwitchProtectionGroupTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.UnDeployTnlPGTask;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Task entry methods for tunnel queries, OAM status, ring switching,
 * protection groups and MPLS settings.
 */
public class MplsTask
{
    private final Logger logger = LoggerFactory.getLogger(getClass());
    
    // Tunnel Part
    
    /**
     * getTunnelFDNByName|get tunnel FDN by name
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536299,
             cmdForServer = 1)
    public void queryTunnelFDNByName(QAsnQueryTunnelFDNByNameReq inputTuple, QAsnQueryTunnelFDNByNameRsp outputTuple,
        Task task)
    {
        // Every entry method follows the same order: taskBeginCallBack, then the task, then
        // taskEndCallBack with the response's result code. The end callback reads
        // outputTuple.result.result here. If the task throws, the end callback is skipped. If the
        // task leaves result null, reading it throws a NullPointerException.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QueryTunnelFDNByNameTask().execute(inputTuple, outputTuple, task);
        // This response type keeps its status in "result". Other responses use "oReturn" or
        // "oResult", so the field read here has to match the response type.
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.result.result);
    }
    
    /**
     * queryTunnelInfoByPort|query tunnel information by port
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536179,
             cmdForServer = 1)
    public void queryTunnelInfoByPort(QAsnQueryTunnelInfoByPortReq inputTuple,
        QAsnQueryTunnelInfoByPortRsp outputTuple, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryTunnelInfoByPortTask queryTask = new QueryTunnelInfoByPortTask();
        queryTask.execute(inputTuple, outputTuple, task);
        // QueryTunnelInfoByPort reports its status through oReturn, not oResult.
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oReturn.result);
    }
    
    /**
     * queryTunnelISUsed|query whether the tunnel is used
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536018,
             cmdForServer = 1)
    public void queryTunnelISUsed(QAsnQueryTunnelISUsedReq inputTuple, QAsnQueryTunnelISUsedRsp outputTuple, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryTunnelISUsedTask queryTask = new QueryTunnelISUsedTask();
        queryTask.execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * queryTunnelKey|query tunnel key
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536023,
             cmdForServer = 1)
    public void queryTunnelKey(QAsnQueryTunnelKeyReq inputTuple, QAsnQueryTunnelKeyRsp outputTuple, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The node IDs are collected into a set, so a node listed several times, for example under
        // different VR IDs, goes to QueryTunnelKeyTask only once. Three entries with iNeID 7, 7
        // and 9 give the set {7, 9}. An empty lstNeIDAndVrID gives an empty set.
        Set<Integer> devIdSet = new HashSet<Integer>();
        for (Object neIDAndVrIDObj : inputTuple.lstNeIDAndVrID)
        {
            // Each list element is cast to QAsnNeIDAndVrID, so any other element type throws a
            // ClassCastException. Only iNeID is kept, and the VR ID is dropped.
            QAsnNeIDAndVrID neIDAndVrID = (QAsnNeIDAndVrID)neIDAndVrIDObj;
            int devID = neIDAndVrID.iNeID;
            devIdSet.add(devID);
        }
        // The task is built on the response's own tnlKeyList and oResult, so it fills the response
        // that taskEndCallBack reads next.
        new QueryTunnelKeyTask(devIdSet, outputTuple.tnlKeyList, outputTuple.oResult).execute(inputTuple, outputTuple,
            task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * QueryProtectionGroupKey|query protection group key
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11546035,
             cmdForServer = 1)
    public void queryProtectionGroupKey(QAsnQueryProtectionGroupKeyReq inputTuple,
        QAsnQueryProtectionGroupKeyRsp outputTuple, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QueryProtectionGroupKeyTask().execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * queryTunnelKeyFDN|query tunnel key by FDN
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11535754,
             cmdForServer = 1)
    public void queryTunnelKeyFDN(QAsnQueryTunnelKeyFDNReq inputTuple, QAsnQueryTunnelKeyFDNRsp outputTuple, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QueryTunnelKeyFDNTask().execute(inputTuple, outputTuple, task);
        // QueryTunnelKeyFDNRsp reports its status through oReturn. queryTunnelKeyFDNByPMS reads
        // the same field because it shares this request and response type.
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oReturn.result);
    }
    
    /**
     * queryTunnelKeyFDNByPMS|query tunnel key by FDN
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11537910,
             cmdForServer = 1)
    public void queryTunnelKeyFDNByPMS(QAsnQueryTunnelKeyFDNReq inputTuple, QAsnQueryTunnelKeyFDNRsp outputTuple,
        Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // This has the same request and response types as queryTunnelKeyFDN but runs the ByPMS
        // task under its own command code.
        new QueryTunnelKeyFDNByPMSTask().execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oReturn.result);
    }
    
    // Tunnel Part
    
    /**
     * queryTunnelNameByFDN|query tunnel name by FDN
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536298,
             cmdForServer = 1)
    public void queryTunnelNameByFDN(QAsnQueryTunnelNameByFDNReq inputTuple,
        QAsnQueryTunnelNameByFDNRsp outputTuple, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The request's resIDList and the response's resIDAndNameList and result go into the
        // constructor, so the task writes the names straight into this response.
        new QueryTunnelNameByFDNTask(inputTuple.resIDList, outputTuple.resIDAndNameList, outputTuple.result).execute(
            inputTuple,
            outputTuple,
            task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.result.result);
    }
    
    /**
     * queryTunnelOamDetailByFDN|query tunnel OAM detail by FDN
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536015,
             cmdForServer = 1)
    public void queryTunnelOamDetailByFDN(QAsnQueryOAMInfoReq inputTuple, QAsnQueryOAMInfoRsp outputTuple, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QueryTunnelOamDetailFromDB().execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * queryTunnelOamStausDetailByFDN|query tunnel OAM status by FDN
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11537003,
             cmdForServer = 1)
    public void queryTunnelOamStausDetailByFDN(QAsnQueryOAMInfoReq inputTuple, QAsnQueryOAMInfoRsp outputTuple,
        Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        
        // The OAM status task is chosen by whether MplsUtil reports an extension point. With none,
        // GetOamStatusTask69 runs and the log calls the device non-PTN. Otherwise
        // GetOamStatusTask79 runs. Both fill the same QAsnQueryOAMInfoRsp.
        if (!MplsUtil.hasExtendPoint())
        {
            logger.info("it is not PTN device.");
            new GetOamStatusTask69().execute(inputTuple, outputTuple, task);
        }
        else
        {
            logger.info("it is PTN device.");
            new GetOamStatusTask79().execute(inputTuple, outputTuple, task);
        }
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * queryVpnByTnlKey|query VPN by tunnel key
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11535967,
             cmdForServer = 1)
    public void queryVpnByTnlKey(QAsnQueryVpnByTnlKeyReq inputTuple, QAsnQueryVpnByTnlKeyRsp outputTuple, Task task)
    {
        // queryVpnByTnlKey and queryVpnByTnlKeyTrans run the same task and differ only in command
        // code. A change to one should be checked against the other.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryVpnByTnlKeyTask queryTask = new QueryVpnByTnlKeyTask();
        queryTask.execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * queryVpnByTnlKeyTrans|query VPN by tunnel key
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 2180501,
             cmdForServer = 1)
    public void queryVpnByTnlKeyTrans(QAsnQueryVpnByTnlKeyReq inputTuple, QAsnQueryVpnByTnlKeyRsp outputTuple, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // This is the same task as in queryVpnByTnlKey, reached through a different command code.
        QueryVpnByTnlKeyTask queryTask = new QueryVpnByTnlKeyTask();
        queryTask.execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * refleshSPRingSwitchStatus|refresh MPLS ring switch status
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536351,
             cmdForServer = 1)
    public void refleshSPRingSwitchStatus(QAsnRefleshSPRingSwitchStatusReq inputTuple,
        QAsnRefleshSPRingSwitchStatusRsp outputTuple, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        RefleshSPRingSwitchStatusTask queryTask = new RefleshSPRingSwitchStatusTask();
        queryTask.execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * ReserveRingBandwith|ReserveRingBandwith
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536348,
             cmdForServer = 1)
    public void reserveRingBandwith(QAsnReserveRingBandwithReq inputTuple, QAsnReserveRingBandwithRsp outputTuple,
        Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The request is passed both to the constructor and to execute.
        ReserveRingBandwithTask configTask = new ReserveRingBandwithTask(inputTuple);
        configTask.execute(inputTuple, outputTuple, task);
        // Ring bandwidth reservation reports its status through result, unlike the ring refresh
        // above, which uses oResult.
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.result.result);
    }
    
    /**
     * setMpls|setMpls
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11535926,
             cmdForServer = 1)
    public void setMpls(QAsnSetMplsReq inputTuple, QAsnSetMplsRsp outputTuple, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // setMpls and setMplsForNBI run the same SetMplsTask under different command codes.
        new SetMplsTask().execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.result.result);
    }
    
    /**
     * setMplsForNBI|setMpls for NBI
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536209,
             cmdForServer = 1)
    public void setMplsForNBI(QAsnSetMplsReq inputTuple, QAsnSetMplsRsp outputTuple, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // This is the same path as setMpls, registered under a separate command code.
        new SetMplsTask().execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.result.result);
    }
    
    /**
     * setTunnelReverseLsp|set tunnel reverse LSP
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536798,
             cmdForServer = 1)
    public void setTunnelReverseLsp(QAsnSetTunnelReverseLspReq inputTuple, QAsnSetTunnelReverseLspRsp outputTuple,
        Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        SetTunnelReverseLspTask configTask = new SetTunnelReverseLspTask();
        configTask.execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * switchProtectionGroup|switch protection group
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536012,
             cmdForServer = 1)
    public void switchProtectionGroup(QAsnSwitchProtectionGroupReq inputTuple,
        QAsnSwitchProtectionGroupRsp outputTuple, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new SwitchProtectionGroupTask().execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * switchServiceOAMStandard|switch service OAM standard
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536637,
             cmdForServer = 1)
    public void switchServiceOAMStandard(QAsnSwitchServiceOAMStandardReq inputTuple,
        QAsnSwitchServiceOAMStandardRsp outputTuple, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new SwitchServiceOAMStandardTask().execute(inputTuple, outputTuple, task);
        // SwitchServiceOAMStandardRsp reports its status through result, not oResult.
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.result.result);
    }
    
    /**
     * switchStatus|RSVP tunnel force switching
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536909,
             cmdForServer = 1)
    public void switchStatus(QAsnRsvpTunnelForceSwitchingReq inputTuple,
        QAsnRsvpTunnelForceSwitchingRsp outputTuple, Task task)
    {
        // The three switchStatus overloads are told apart only by their request type. Each is
        // registered under its own command code, so renaming one does not affect the others.
        TrackerWrapper.getInstance().taskBeginCallBack();
        RsvpTunnelForceSwitchTask configTask = new RsvpTunnelForceSwitchTask();
        configTask.execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * switchStatus|SR-TE tunnel force switching
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11546034,
             cmdForServer = 1)
    public void switchStatus(QAsnSrTeTunnelForceSwitchingReq inputTuple,
        QAsnSrTeTunnelForceSwitchingRsp outputTuple, Task task)
    {
        // For SR-TE tunnels this takes the same forced-switch path as the RSVP overload, with its
        // own request and response types.
        TrackerWrapper.getInstance().taskBeginCallBack();
        SrTeTunnelForceSwitchTask configTask = new SrTeTunnelForceSwitchTask();
        configTask.execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * switchStatus|switch ring status
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536349,
             cmdForServer = 1)
    public void switchStatus(QAsnSwitchStatusReq inputTuple, QAsnSwitchStatusRsp outputTuple, Task task)
    {
        // This overload switches ring status, not tunnel status. Its status is read from oResult.
        TrackerWrapper.getInstance().taskBeginCallBack();
        SwitchStatusTask configTask = new SwitchStatusTask();
        configTask.execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * undeployTnlPG|undeploy tunnel protection group; uses the extension point's task when one is registered
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11535726,
             cmdForServer = 1)
    public void undeployTnlPG(QAsnUnDeployTnlPGReq inputTuple, QAsnUnDeployTnlPGRsp outputTuple, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // An UNDEPLOY task comes from an ITnlPGTaskFactoryExtPoint when one is registered. The
        // cast to IQTask means the registered factory must return an IQTask for UNDEPLOY, or a
        // ClassCastException is thrown before taskEndCallBack runs.
        ITnlPGTaskFactoryExtPoint factory = (ITnlPGTaskFactoryExtPoint)ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(ITnlPGTaskFactoryExtPoint.class);
        if (null != factory)
        {
            logger.info("factory is not null.");
            ((IQTask)factory.create(ITnlPGTaskFactoryExtPoint.TnlPGTask.UNDEPLOY)).execute(inputTuple,
                outputTuple,
                task);
        }
        else
        {
            logger.info("factory is null.");
            // With no factory registered, the built-in UnDeployTnlPGTask handles the request. Both
            // branches write into the same outputTuple, so the end callback below reads oResult
            // either way.
            new UnDeployTnlPGTask().execute(inputTuple, outputTuple, task);
        }
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
}
