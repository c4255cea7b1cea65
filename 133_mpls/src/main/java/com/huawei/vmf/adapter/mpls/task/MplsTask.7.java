package com.huawei.vmf.adapter.mpls.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetTPStatisticCfgReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetTPStatisticCfgRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetTPStatisticCfgReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetTPStatisticCfgRsp;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrID;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnSetServiceSliceInfoReq;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnSetServiceSliceInfoRsp;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingAPSBase;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingAPSInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMBase;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMInfo;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnCreateSPRingReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingAPSReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingOAMReq;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryBgpLspTnlReq;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryBgpLspTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateAffinityMappingReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateAffinityMappingRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateAssociateTunnelGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateAssociateTunnelGroupRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteAssociateTunnelGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteAssociateTunnelGroupRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryAffinityMappingReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryAffinityMappingRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRSVPTnlFromNERsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnRerouterTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnRerouterTunnelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnUnDeployTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnUnDeployTunnelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnUndoTunnelReverseLspReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnUndoTunnelReverseLspRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnVerifyTunnelRecourseRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnVerifyTunnelResourceReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnSyncRunStatusInfoReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnSyncRunStatusInfoRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.fdn.service.MplsRingUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.ImapRight;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.Ring;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.SyncRsvpTnlTask;
import com.huawei.vmf.adapter.mpls.task.mpls.SetServiceSliceInfoTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.CreateAffinityMappingTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryAffinityMappingTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.RerouteTunnelTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.GetTPStatisticCfgTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryBgpLspTnlTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.SetTPStatisticCfgTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.SyncTnlRunStatusInfoTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.UnDeployTunnelTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.UndoTunnelReverseLspTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.VerifyTunnelResourceTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.CreateAssociateTunnelGroupTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.DeleteAssociateTunnelGroupTask;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MplsTask {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 删除隧道<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536001, cmdForServer = 1)
    public void undeployTunnel(QAsnUnDeployTunnelReq req, QAsnUnDeployTunnelRsp rsp, Task task) {
        // Begin is signalled before execute and end after it, because the end callback reads the
        // result code that execute writes into rsp. If execute throws, taskEndCallBack is not
        // reached.
        TrackerWrapper.getInstance().taskBeginCallBack();
        UnDeployTunnelTask configTask = new UnDeployTunnelTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 撤销隧道反向LSP <br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536799, cmdForServer = 1)
    public void undoTunnelReverseLsp(QAsnUndoTunnelReverseLspReq req, QAsnUndoTunnelReverseLspRsp rsp, Task task) {

        TrackerWrapper.getInstance().taskBeginCallBack();
        UndoTunnelReverseLspTask configTask = new UndoTunnelReverseLspTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 校验隧道资源<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536912, cmdForServer = 1)
    public void verifyTunnelResource(QAsnVerifyTunnelResourceReq req, QAsnVerifyTunnelRecourseRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        VerifyTunnelResourceTask configTask = new VerifyTunnelResourceTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * Builds a fresh APS base from the ring's APS settings, so later changes to the ring's own
     * flags do not reach the copy placed in the modify request.
     */
    private QAsnSPRingAPSBase getApsBase(QAsnSPRingAPSBase apsBase) {
        QAsnSPRingAPSBase newApsInfo = new QAsnSPRingAPSBase();
        newApsInfo.eastEnable = apsBase.eastEnable;
        newApsInfo.holdoff = apsBase.holdoff;
        newApsInfo.poOperMask = apsBase.poOperMask;
        newApsInfo.westEnable = apsBase.westEnable;
        newApsInfo.wtr = apsBase.wtr;
        // This replaces the poOperMask copied above, so the result always carries 0x0f (the low
        // four bits set), whatever the source held.
        newApsInfo.poOperMask = (int) 0x0f;
        return newApsInfo;
    }

    /**
     * Builds one APS modify entry for each ring with APS active on either side. Rings with both
     * sides inactive are skipped, so the list can come back empty.
     */
    private QAsnModifySPRingAPSReq getModifyRingApsReq(QAsnCreateSPRingReq req) {
        QAsnModifySPRingAPSReq modifyApsReq = new QAsnModifySPRingAPSReq();
        modifyApsReq.iUserID = req.iUserID;
        modifyApsReq.strTaskFlag = new String("VMF_RING").getBytes(StandardCharsets.UTF_8);
        int len = req.ringList.size();
        for (int i = 0; i < len; i++) {
            QAsnSPRingInfo ring = (QAsnSPRingInfo) req.ringList.get(i);
            MplsRingUniResIDParser ringFdn = new MplsRingUniResIDParser(ring.ringBaseInfo.sprFDN.neID, 0,
                    ring.ringBaseInfo.ringID);
            // A ring qualifies when east or west equals ACTIVE. Any other value on both sides
            // leaves the ring out.
            if ((ring.ringAPS.eastEnable == Ring.OAM_ACTIVE_STATE_ENUM.ACTIVE
                    .intValue()) || (ring.ringAPS.westEnable == Ring.OAM_ACTIVE_STATE_ENUM.ACTIVE.intValue())) {
                QAsnSPRingAPSInfo ringAps = new QAsnSPRingAPSInfo();
                // The copy must be taken before the enable flags are reset below, or the queued
                // entry would carry DEACTIVE.
                ringAps.apsInfo = this.getApsBase(ring.ringAPS);
                // sprFDN is assigned by reference, so the strFDN written on the next line also
                // changes the FDN held by the ring in the incoming request.
                ringAps.sprFDN = ring.ringBaseInfo.sprFDN;
                // The FDN string is rebuilt from the NE ID, a fixed 0 and the ring ID, then stored
                // as UTF-8 bytes.
                ringAps.sprFDN.strFDN = ringFdn.serialize().getBytes(StandardCharsets.UTF_8);
                modifyApsReq.modifyAPSList.add(ringAps);
                // After its settings are queued for the modify request, the ring in the incoming
                // request is left with APS deactivated on both sides. This mutates the caller's
                // request.
                ring.ringAPS.eastEnable = Ring.OAM_ACTIVE_STATE_ENUM.DEACTIVE;
                ring.ringAPS.westEnable = Ring.OAM_ACTIVE_STATE_ENUM.DEACTIVE;
            }
        }
        return modifyApsReq;
    }

    /**
     * Builds two OAM modify entries per ring, east then west, so n rings give 2n entries. Unlike
     * the APS request, every ring is included whatever its enable state.
     */
    private QAsnModifySPRingOAMReq getModifyRingOAMReq(QAsnCreateSPRingReq req) {
        int ringState = 1;
        QAsnModifySPRingOAMReq modifyOamReq = new QAsnModifySPRingOAMReq();
        modifyOamReq.iUserID = req.iUserID;
        modifyOamReq.strTaskFlag = new String("VMF_RING").getBytes(StandardCharsets.UTF_8);
        int len = req.ringList.size();
        for (int i = 0; i < len; i++) {
            QAsnSPRingInfo ring = (QAsnSPRingInfo) req.ringList.get(i);
            MplsRingUniResIDParser ringFdn = new MplsRingUniResIDParser(ring.ringBaseInfo.sprFDN.neID, 0,
                    ring.ringBaseInfo.ringID);
            QAsnSPRingOAMInfo ringEastOam = new QAsnSPRingOAMInfo();
            // The copy is taken before eastRingOAM.enable is reset below, so the queued entry
            // keeps the original enable value.
            ringEastOam.oamInfo = this.getOAMBase(ring.eastRingOAM);
            ringEastOam.direction = Ring.RING_DIRECTION_ENUM.EAST;
            // East and west entries share the ring's sprFDN object by reference, so both see the
            // same strFDN. It is written twice with the same serialized value.
            ringEastOam.sprFDN = ring.ringBaseInfo.sprFDN;
            ringEastOam.sprFDN.strFDN = ringFdn.serialize().getBytes(StandardCharsets.UTF_8);
            ringEastOam.poCompOperMask = (int) 0x01;
            modifyOamReq.modifyOAMList.add(ringEastOam);
            // The ring in the incoming request is left with east OAM deactivated once its settings
            // are queued.
            ring.eastRingOAM.enable = Ring.OAM_ACTIVE_STATE_ENUM.DEACTIVE;

            QAsnSPRingOAMInfo ringWestOam = new QAsnSPRingOAMInfo();
            ringWestOam.oamInfo = this.getOAMBase(ring.westRingOAM);
            ringWestOam.direction = Ring.RING_DIRECTION_ENUM.WEST;
            ringWestOam.sprFDN = ring.ringBaseInfo.sprFDN;
            ringWestOam.sprFDN.strFDN = ringFdn.serialize().getBytes(StandardCharsets.UTF_8);
            ringWestOam.poCompOperMask = (int) 0x01;
            modifyOamReq.modifyOAMList.add(ringWestOam);
            // The ring in the incoming request is left with west OAM deactivated, as for east.
            ring.westRingOAM.enable = Ring.OAM_ACTIVE_STATE_ENUM.DEACTIVE;
        }
        return modifyOamReq;
    }

    /**
     * Copies the OAM fields into a new object, so resetting the ring's enable flag afterwards does
     * not alter the queued copy.
     */
    private QAsnSPRingOAMBase getOAMBase(QAsnSPRingOAMBase oamBase) {
        QAsnSPRingOAMBase newBaseInfo = new QAsnSPRingOAMBase();
        newBaseInfo.enable = oamBase.enable;
        newBaseInfo.exp = oamBase.exp;
        newBaseInfo.frequency = oamBase.frequency;
        newBaseInfo.mode = oamBase.mode;
        newBaseInfo.poOperMask = oamBase.poOperMask;
        newBaseInfo.sd = oamBase.sd;
        newBaseInfo.sf = oamBase.sf;
        // This replaces the copied poOperMask, so the result always carries 0x3f (the low six bits
        // set).
        newBaseInfo.poOperMask = (int) 0x3f;
        return newBaseInfo;
    }

    /**
     * 同步隧道信息<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536035, cmdForServer = 1)
    public void verifyTunnelResource(QAsnQueryTunnelReq req, QAsnQueryRSVPTnlFromNERsp rsp, Task task) {
        // This overload of verifyTunnelResource is told apart only by its parameter types, and it
        // syncs RSVP tunnels for the NEs listed in the request.
        TrackerWrapper.getInstance().taskBeginCallBack();

        // 收集设备ID
        Collection<Integer> devIdList = new ArrayList<>(req.lstNeIDAndVrID.size());
        // One NE ID is collected per list entry in order. Duplicates are kept, and an empty
        // request yields an empty list.
        int len = req.lstNeIDAndVrID.size();
        for (int i = 0; i < len; i++) {
            devIdList.add(((QAsnNeIDAndVrID) req.lstNeIDAndVrID.get(i)).iNeID);
        }

        // The collected NE IDs are handed to the sync task when it is constructed.
        SyncRsvpTnlTask syncRsvpTnl = new SyncRsvpTnlTask(devIdList);
        syncRsvpTnl.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 同步于VMT的隧道信息消息 <br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11544577)
    public void verifyTunnelResourceForVMT(QAsnQueryTunnelReq req, QAsnQueryRSVPTnlFromNERsp rsp, Task task) {
        // Same as the sync above, but the caller's rights on the listed NEs are checked first
        // under this command code.
        TrackerWrapper.getInstance().taskBeginCallBack();

        // 收集设备ID
        Collection<Integer> devIdList = new ArrayList<>(req.lstNeIDAndVrID.size());
        int len = req.lstNeIDAndVrID.size();
        for (int i = 0; i < len; i++) {
            devIdList.add(((QAsnNeIDAndVrID) req.lstNeIDAndVrID.get(i)).iNeID);
        }

        // A non-zero return means the check failed. Zero lets the sync go ahead.
        int ret = ImapRight.checkRight(0, task, devIdList, 11544577);

        if (0 != ret) {
            // On failure the response is reset to default values so it can still be sent back, and
            // its result is set to the check's code. The method returns without running the sync
            // or calling taskEndCallBack.
            AsnUtil.setDefaultAsnValue(rsp);
            rsp.oResult.result = ret;
            return;
        }

        SyncRsvpTnlTask syncRsvpTnl = new SyncRsvpTnlTask(devIdList);
        syncRsvpTnl.execute(req, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 设置隧道性能数据采集开关<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537318, cmdForServer = 1)
    public void setTPStatisticCfg(QAsnSetTPStatisticCfgReq req, QAsnSetTPStatisticCfgRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        SetTPStatisticCfgTask configTask = new SetTPStatisticCfgTask();
        configTask.execute(req, rsp, task);
        // These statistics responses expose their result as rsp.result rather than rsp.oResult.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 查询隧道性能数据采集开关<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537316, cmdForServer = 1)
    public void getTPStatisticCfg(QAsnGetTPStatisticCfgReq req, QAsnGetTPStatisticCfgRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetTPStatisticCfgTask configTask = new GetTPStatisticCfgTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);

    }

    /**
     * 隧道重路由 <br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536631, cmdForServer = 1)
    public void rerouteTunnelTask(QAsnRerouterTunnelReq req, QAsnRerouterTunnelRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        RerouteTunnelTask configTask = new RerouteTunnelTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 配置切片信息<br>
     *
     * @param req 请求
     * @param rsp 应答
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11538309, cmdForServer = 1)
    public void setServiceSliceInfoTask(QAsnSetServiceSliceInfoReq req, QAsnSetServiceSliceInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The end log line comes after taskEndCallBack, so it is only written once the tracker has
        // been given the result.
        logger.info("setServiceSliceInfoTask begin.");
        SetServiceSliceInfoTask configTask = new SetServiceSliceInfoTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        logger.info("setServiceSliceInfoTask end.");
    }

    /**
     * 查询BGP LSP相关配置<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11538388, cmdForServer = 1)
    public void queryBgpLspTnl(QAsnQueryBgpLspTnlReq req, QAsnQueryBgpLspTnlRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryBgpLspTnlTask configTask = new QueryBgpLspTnlTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 查询亲合字映射<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545664, cmdForServer = 1)
    public void queryAffinityMapping(QAsnQueryAffinityMappingReq req, QAsnQueryAffinityMappingRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryAffinityMappingTask configTask = new QueryAffinityMappingTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 配置亲合字映射<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545665, cmdForServer = 1)
    public void createAffinityMapping(QAsnCreateAffinityMappingReq req, QAsnCreateAffinityMappingRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        CreateAffinityMappingTask configTask = new CreateAffinityMappingTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 同步隧道运行状态信息<br>
     *
     * @param req 请求
     * @param rsp 应答
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545755, cmdForServer = 1)
    public void syncTnlRunStatusInfo(QAsnSyncRunStatusInfoReq req, QAsnSyncRunStatusInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        SyncTnlRunStatusInfoTask configTask = new SyncTnlRunStatusInfoTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 创建隧道组关联组<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545784, cmdForServer = 1)
    public void createAssioateTunnelGroup(QAsnCreateAssociateTunnelGroupReq req, QAsnCreateAssociateTunnelGroupRsp rsp,
            Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        CreateAssociateTunnelGroupTask configTask = new CreateAssociateTunnelGroupTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 删除隧道组关联组<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545785, cmdForServer = 1)
    public void deleteAssioateTunnelGroup(QAsnDeleteAssociateTunnelGroupReq req, QAsnDeleteAssociateTunnelGroupRsp rsp,
            Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        DeleteAssociateTunnelGroupTask configTask = new DeleteAssociateTunnelGroupTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
}
