/*
 * Deploys the RSVP-TE tunnels, static tunnels and static LSPs named in a deploy request, reports
 * one status entry per object, then sets up OAM on the static tunnels that succeeded. decode
 * splits the request keys into the three kinds and loads each kind into the translation context,
 * recording an error for every object of a kind whose setup throws. encode builds the response,
 * filling operSuccessTunnel and staticUnbidrection, which are instance state that executeTask
 * reads once super.executeTask returns. executeTask then sends each succeeded tunnel to TP-OAM or
 * classic OAM deployment, patches per-tunnel error codes into the response, syncs the OAM tables
 * and stores each tunnel's OAM type.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelStatusInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeployTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeployTunnelRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.task.ISwitch1731TaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticLspFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.service.ITpoamService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsAsnUtil;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.service.RsvpTETunnelService;
import com.huawei.vmf.adapter.mpls.service.StaticLspService;
import com.huawei.vmf.adapter.mpls.service.StaticTunnelService;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class DeployTunnelTask extends AbstractConfigQTask<QAsnDeployTunnelReq, QAsnDeployTunnelRsp> {
    /**
     * Written into a tunnel entry's errCode when TP-OAM or classic OAM deployment reports a
     * non-zero error code for that tunnel's FDN.
     */
    public static final int CONFIGOAM_ERROR = 1107427139;

    // Static tunnel oam type
    public static final int STATIC_OAM_TYPE_Y1711 = 0;
    /**
     * Value stored through setOamType when the device supports MPLS-TP OAM and queryPOAM finds a
     * record for the tunnel; STATIC_OAM_TYPE_Y1711 is stored in every other case.
     */
    public static final int STATIC_OAM_TYPE_Y1731 = 1;

    /**
     * partly enable static tunnels
     */
    private static final int TE_ERR_OPERERROR_PART_SUCCESS = 1107329313;

    private static final int ERR_SIZE = 2;

    /**
     * Static tunnels that encode reports as successful. Only executeTask and
     * updateStaticTunnelOamType read it, and nothing in this class clears it.
     */
    private Collection<StaticTunnel> operSuccessTunnel = new ArrayList<StaticTunnel>();

    /**
     * Filled with unidirectional static tunnels in decode, then cleared and refilled in encode
     * with only the successful ones, and finally passed to MplsUtil.depolyOam.
     */
    private Collection<StaticTunnel> staticUnbidrection = new ArrayList<StaticTunnel>();

    /**
     * Each registered service sets the operation description and makes isConflictWithFullSync
     * return true for its MO type.
     */
    public DeployTunnelTask() {
        super(EOperationType.DEPLOY);
        this.addMoCompositeService(RsvpTeTunnel.class, new CustRsvpTETunnelService());
        this.addMoCompositeService(StaticTunnel.class, new CustStaticTunnelService());

        this.addMoCompositeService(StaticLsp.class, new StaticLspService4DeployTnlTask());
    }

    @Override
    protected void decode(QAsnDeployTunnelReq req, Task task, IAsnTranslationContext context) throws VMFException {
        // An empty key list means there is nothing to deploy, so no context is prepared and no
        // error result is recorded.
        if (CollectionUtils.isEmpty(req.lstTunnelKey)) {
            getLogger().error("lstTunnelKey is empty.");
            return;
        }
        List<RsvpTeTunnel> rsvpTeFdnTunnels = new ArrayList<RsvpTeTunnel>();
        List<StaticTunnel> staticFdnTunnels = new ArrayList<StaticTunnel>();
        // One key list is parsed twice, once into RSVP-TE and static tunnels and once into static
        // LSPs, so a key of each kind lands in its own list.
        MplsAsnUtil.parseTunnelKeys(req.lstTunnelKey, rsvpTeFdnTunnels, staticFdnTunnels);
        List<StaticLsp> staticLspFdns = new ArrayList<StaticLsp>();
        MplsAsnUtil.parseStaticLspKeys(req.lstTunnelKey, staticLspFdns);

        // RSVP TE tunnel
        if (!CollectionUtils.isEmpty(rsvpTeFdnTunnels)) {
            try {
                // If context setup throws, every RSVP-TE tunnel in this request gets the
                // exception's error code as its result. Processing then continues with the static
                // tunnels and LSPs instead of aborting.
                MplsUtil.setDeployTunnelCotext(rsvpTeFdnTunnels, context);
            } catch (VMFException e) {
                for (RsvpTeTunnel mo : rsvpTeFdnTunnels) {
                    AsnTranslatorUtil.addMoOperResult(mo, context.getTransactionContext(), e.getErrorCode());
                }
                this.getLogger().error("setDeployTunnelCotext failed!", e);
            }
        }

        // Static tunnel
        if (!CollectionUtils.isEmpty(staticFdnTunnels)) {
            // When the database returns tunnels for the given keys, they replace the key-only
            // objects so that the direction check below sees stored values. An empty result keeps
            // the parsed keys.
            Collection<StaticTunnel> dbStaticTunnels = MplsUtil
                .setDeployStaticTunnelChanges(staticFdnTunnels, context);
            if (!CollectionUtils.isEmpty(dbStaticTunnels)) {
                staticFdnTunnels = (List<StaticTunnel>) dbStaticTunnels;
            }
        }

        // 收集单向静态 tunnel
        for (StaticTunnel staticTunnel : staticFdnTunnels) {
            // Only tunnels whose direction equals UNIDIRECTIONAL are collected; bidirectional ones
            // are skipped here.
            if (StaticTunnel.DIRECTION_ENUM.UNIDIRECTIONAL.equals(staticTunnel.getDirection())) {
                staticUnbidrection.add(staticTunnel);
            }
        }

        //静态LSP
        if (!CollectionUtils.isEmpty(staticLspFdns)) {
            try {
                // Same error handling as for RSVP-TE tunnels: a failed setup marks every requested
                // static LSP with the exception's error code.
                MplsUtil.setDeployStaticLspContext(staticLspFdns, context);
            } catch (VMFException e) {
                for (StaticLsp mo : staticLspFdns) {
                    AsnTranslatorUtil.addMoOperResult(mo, context.getTransactionContext(), e.getErrorCode());
                }
                this.getLogger().error("setDeployTunnelCotext failed!", e);
            }
        }
    }

    @Override
    protected void encode(QAsnDeployTunnelRsp rsp, IAsnTranslationContext context) {
        Context ctx = context.getTransactionContext();
        OperResult operResult = ctx.getOperResult();

        IMOChangeRecord<RsvpTeTunnel> rsvpTeRecord = ctx.addChangeRecord(RsvpTeTunnel.class);
        // Collects every MO to report. RSVP-TE tunnels come from the change record and also from
        // the failure map, so tunnels that failed before producing a change still get an entry.
        Collection<VmfMO> mos = new ArrayList<VmfMO>(rsvpTeRecord.getAllChanges());
        // add failed objects
        Set<? extends VmfMO> rsvpTeTunnels = (Set) Optional.ofNullable(operResult.getMoOperResults())
            .map(map -> map.get(RsvpTeTunnel.class)).map(Map::keySet).orElse(null);
        if (!CollectionUtils.isEmpty(rsvpTeTunnels)) {
            mos.addAll(rsvpTeTunnels);
        }

        // Static tunnels and static LSPs are taken only from their change records; failed ones are
        // not added from the failure map the way RSVP-TE tunnels are.
        IMOChangeRecord<StaticTunnel> staticCRRecord = ctx.addChangeRecord(StaticTunnel.class);
        mos.addAll(staticCRRecord.getAllChanges());

        IMOChangeRecord<StaticLsp> staticLspRecord = ctx.addChangeRecord(StaticLsp.class);
        mos.addAll(staticLspRecord.getAllChanges());

        IFdnParser<RsvpTeTunnel> rsvpTeTunnelFdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
        IFdnParser<StaticTunnel> staticTunnelFdnParser = MplsUtil.getStaticTunnelFdnParser();
        IFdnParser<StaticLsp> staticLspIFdnParser = (IFdnParser) new StaticLspFdnParser();

        // The overall result is computed from all collected MOs before the per-MO loop. The OAM
        // steps in executeTask may later overwrite it with the partial-success code.
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);

        // Clearing drops the unidirectional tunnels gathered in decode. handleStaticTnl then
        // re-adds only those that succeeded, so OAM is deployed only for successful unidirectional
        // tunnels.
        staticUnbidrection.clear();
        for (VmfMO mo : mos) {
            QAsnTunnelStatusInfo asn = handleEachMo(operResult, rsvpTeTunnelFdnParser, staticTunnelFdnParser,
                staticLspIFdnParser, mo);
            // Despite the list's name, an entry is added for every collected MO, whether it
            // succeeded or failed. An MO of none of the three kinds adds an empty entry.
            rsp.lstTunnelFail.add(asn);

        }

        // Runs after the response is built and only feeds the tunnel-ID bound back to
        // GetTunnelIfAndIDByDevIDTask; it does not change the response.
        setResource(ctx);

        this.getLogger().info("encode lstTunnelFail: {}", rsp.lstTunnelFail);
    }

    /**
     * Finds RSVP-TE failures whose message says the tunnel ID is out of range and resets the
     * device's maximum tunnel ID from the number in that message.
     */
    private void setResource(Context context) {
        if (context.getOperResult().getMoOperResults() == null) {
            return;
        }
        Map<? extends VmfMO, ErrorInfo> errorInfoMap = (Map) context.getOperResult().getMoOperResults()
            .get(RsvpTeTunnel.class);
        if (CollectionUtils.isEmpty(errorInfoMap)) {
            return;
        }

        errorInfoMap.forEach((mo, value) -> {
            String errMsg = value.getErrorMessage();
            if (mo.getDevID() != null && errMsg != null && errMsg.contains("Tunnel id is not in the range from")) {
                // Splitting on non-digit runs leaves an empty first piece when the message starts
                // with text. For example, "Tunnel id is not in the range from 1 to 4000" gives "",
                // "1", "4000", so split[2] is 4000, the upper bound.
                String[] split = errMsg.split("\\D+");
                if (split.length > 2) {
                    int tunnelIndex = Integer.parseInt(split[2]);
                    GetTunnelIfAndIDByDevIDTask.resetMaxTunnelId(mo.getDevID(), tunnelIndex);
                }
            }
        });
    }

    /**
     * Dispatches on the MO's runtime type and returns a status entry that is always non-null, even
     * for an unknown type.
     */
    private QAsnTunnelStatusInfo handleEachMo(OperResult operResult,
                                              IFdnParser<RsvpTeTunnel> rsvpTeTunnelFdnParser,
                                              IFdnParser<StaticTunnel> staticTunnelFdnParser,
                                              IFdnParser<StaticLsp> staticLspIFdnParser, VmfMO mo) {
        QAsnTunnelStatusInfo asn = new QAsnTunnelStatusInfo();
        if (mo instanceof RsvpTeTunnel) {
            RsvpTeTunnel rsvpTeTunnel = (RsvpTeTunnel) mo;
            handleRsvpTeTnl(operResult, rsvpTeTunnelFdnParser, rsvpTeTunnel, asn);

        } else if (mo instanceof StaticTunnel) {
            StaticTunnel staticTunnel = (StaticTunnel) mo;
            handleStaticTnl(operResult, staticTunnelFdnParser, staticTunnel, asn);

        } else if (mo instanceof StaticLsp) {
            handleStaticLsp(operResult, staticLspIFdnParser, mo, asn);
        } else {
            this.getLogger().info("no control");
        }
        return asn;
    }

    private void handleStaticLsp(OperResult operResult, IFdnParser<StaticLsp> staticLspIFdnParser, VmfMO mo,
                                 QAsnTunnelStatusInfo asn) {
        this.getLogger().info("mo: {}", mo);
        StaticLsp staticLsp = (StaticLsp) mo;
        asn.result = AsnTranslatorUtil.getMoQAsnErrInfo(staticLsp, operResult);
        asn.oTunnelKey = staticLspIFdnParser.getUniResID(staticLsp);
        // A zero error code means success: the LSP is reported as enabled and deployed, and as
        // running only if its status string equals "Up" exactly (case-sensitive). Otherwise enable
        // and running are -1 and deploy is 0.
        if (asn.result.errCode == 0) {
            asn.iEnableStatus = RsvpTeTunnel.ADMIN_STATUS_ENUM.UP;
            asn.iRunningStatus = "Up".equals(staticLsp.getLspStatus()) ? 1 : 0;
            asn.iDeployStatus = 1;
            asn.result.errCode = 0;
        } else {
            asn.iEnableStatus = -1;
            asn.iRunningStatus = -1;
            asn.iDeployStatus = 0;
        }
    }

    private void handleStaticTnl(OperResult operResult, IFdnParser<StaticTunnel> staticTunnelFdnParser,
                                 StaticTunnel mo,
                                 QAsnTunnelStatusInfo asn) {
        asn.result = AsnTranslatorUtil.getMoQAsnErrInfo(mo, operResult);
        asn.oTunnelKey = staticTunnelFdnParser.getUniResID(mo);
        // On success the running status is left as -1 because a static tunnel's operational state
        // is not read here. The tunnel is also queued in operSuccessTunnel for the OAM steps in
        // executeTask.
        if (asn.result.errCode == 0) {
            asn.iEnableStatus = RsvpTeTunnel.ADMIN_STATUS_ENUM.UP;
            asn.iRunningStatus = -1;
            asn.iDeployStatus = 1;
            operSuccessTunnel.add(mo);

            // 单向啦区分出来
            if (StaticTunnel.DIRECTION_ENUM.UNIDIRECTIONAL.equals(mo.getDirection())) {
                staticUnbidrection.add(mo);
            }
        } else {
            asn.iEnableStatus = -1;
            asn.iRunningStatus = -1;
            asn.iDeployStatus = 0;
        }
    }

    private void handleRsvpTeTnl(OperResult operResult, IFdnParser<RsvpTeTunnel> rsvpTeTunnelFdnParser, RsvpTeTunnel mo,
                                 QAsnTunnelStatusInfo asn) {
        asn.result = AsnTranslatorUtil.getMoQAsnErrInfo(mo, operResult);
        asn.oTunnelKey = rsvpTeTunnelFdnParser.getUniResID(mo);
        // On success the enable and running statuses are copied from the tunnel. On failure the
        // admin status is still copied, but running is forced to DOWN and deploy to 0.
        if (asn.result.errCode == 0) {
            asn.iEnableStatus = AsnUtil.intValue(mo.getAdminStatus());

            asn.iRunningStatus = AsnUtil.intValue(mo.getOperStatus());
            asn.iDeployStatus = 1;

            asn.result.errCode = 0;
        } else {
            asn.iEnableStatus = AsnUtil.intValue(mo.getAdminStatus());
            asn.iRunningStatus = RsvpTeTunnel.OPER_STATUS_ENUM.DOWN;
            asn.iDeployStatus = 0;
        }
    }

    @Override
    protected void executeTask(QAsnDeployTunnelReq req, QAsnDeployTunnelRsp rsp, Task task) {
        // Everything below depends on operSuccessTunnel. If it is empty once the base task
        // returns, no OAM work is done at all.
        super.executeTask(req, rsp, task);
        StaticTunnelFdnParser fdn = new StaticTunnelFdnParser();
        // tp生命管理
        if (!CollectionUtils.isEmpty(operSuccessTunnel)) {
            ITpoamService tpOamService = Activator.getService(ITpoamService.class);
            QAsnUniResIDList tpOamResLst = new QAsnUniResIDList();
            // 传统OAM
            QAsnUniResIDList oamResLst = new QAsnUniResIDList();

            QAsnUniResIDList allResLst = new QAsnUniResIDList();
            // Each successful tunnel goes to the TP-OAM list when its device supports MPLS-TP OAM
            // and queryPOAM finds a record; otherwise it goes to the classic OAM list. allResLst
            // holds every tunnel for the extension point.
            for (StaticTunnel tunnel : operSuccessTunnel) {
                QAsnUniResID resID = fdn.getUniResID(tunnel);
                allResLst.add(resID);
                try {
                    Meg meg = new Meg();
                    meg.setDevID(resID.neID);
                    boolean isSupportTpOam = MplsUtil.isSupportMplsTpOam(meg);
                    if (isSupportTpOam) {
                        if (tpOamService.queryPOAM(resID) != null) {
                            tpOamResLst.add(resID);
                            continue;
                        }
                    }
                    oamResLst.add(resID);
                } catch (VMFException e1) {
                    this.getLogger().error("DeployTunnelTask tpOamService.queryPOAM failed!");
                }
            }

            // 根据tunnel们遍历extPoint1731扩展点
            ISwitch1731TaskExtPoint extPoint = (ISwitch1731TaskExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(ISwitch1731TaskExtPoint.class);
            if (null != extPoint) {
                extPoint.switch1731(allResLst, tpOamService, rsp);
            }

            deployTpOam(rsp, tpOamService, tpOamResLst);
            // Classic OAM is deployed only for the unidirectional tunnels left in
            // staticUnbidrection by encode, not for the whole oamResLst.
            Map<String, ErrorInfo> oamErr = MplsUtil.depolyOam(staticUnbidrection);
            checkOam(rsp, tpOamService, oamResLst, oamErr);
        }
    }

    private void deployTpOam(QAsnDeployTunnelRsp rsp, ITpoamService tpOamService, QAsnUniResIDList tpOamResLst) {
        if (!CollectionUtils.isEmpty(tpOamResLst)) {
            try {
                // The returned map is keyed by tunnel FDN. When it is empty, the response entries
                // are left untouched.
                HashMap<String, ErrorInfo> modifyTpOamErrorMap = tpOamService
                    .deployTPOAM(2, tpOamResLst);
                if (!modifyTpOamErrorMap.isEmpty()) {
                    for (int i = 0; i < rsp.lstTunnelFail.size(); i++) {
                        handleEachTunnelStatusAsn(rsp, modifyTpOamErrorMap, i);
                    }
                }
            } catch (VMFException e) {
                this.getLogger().error("DeployTunnelTask tpOamService.deployTPOAM failed!");
            }
        }
    }

    private void handleEachTunnelStatusAsn(QAsnDeployTunnelRsp rsp, HashMap<String, ErrorInfo> modifyTpOamErrorMap,
                                           int forLoopCountNum) {
        // 标记TPOAM失败的tunnel
        QAsnTunnelStatusInfo tunnelStatusAsn = (QAsnTunnelStatusInfo) rsp.lstTunnelFail.get(forLoopCountNum);
        // The FDN bytes are decoded as UTF-8 to match the string keys of the TP-OAM error map.
        String tunnelFdn = new String(tunnelStatusAsn.oTunnelKey.strFDN, StandardCharsets.UTF_8);
        if (modifyTpOamErrorMap.containsKey(tunnelFdn)) {
            ErrorInfo errInfo = modifyTpOamErrorMap.get(tunnelFdn);
            // 进入这里，说明至少是部分成功
            rsp.oResult.result = TE_ERR_OPERERROR_PART_SUCCESS;
            if (0 != errInfo.getErrorCode()) {
                tunnelStatusAsn.result.errCode = CONFIGOAM_ERROR;
            }
            // get错误描述
            tunnelStatusAsn.result.strOperDesc =
                null != errInfo.getErrorMessage() ? errInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8);
        }
    }

    private void checkOam(QAsnDeployTunnelRsp rsp, ITpoamService tpOamService, QAsnUniResIDList oamResLst,
                          Map<String, ErrorInfo> oamErr) {
        // Classic OAM errors are applied only for entries with a non-zero error code. A null or
        // empty map skips this step, but the sync and OAM-type update below still run.
        if (null != oamErr && oamErr.isEmpty() != true) {
            for (int i = 0; i < rsp.lstTunnelFail.size(); i++) {
                QAsnTunnelStatusInfo tunnelStatusAsn = (QAsnTunnelStatusInfo) rsp.lstTunnelFail.get(i);

                // 在oamErr中找到对应的error信息
                String tunnelFdn = StringUtil.globalString(tunnelStatusAsn.oTunnelKey.strFDN);
                if (oamErr.containsKey(tunnelFdn)) {
                    ErrorInfo errInfo = oamErr.get(tunnelFdn);
                    if (null != errInfo && 0 != errInfo.getErrorCode()) {
                        // 进入这里，说明至少是部分成功
                        rsp.oResult.result = TE_ERR_OPERERROR_PART_SUCCESS;

                        if (0 != errInfo.getErrorCode()) {
                            tunnelStatusAsn.result.errCode = CONFIGOAM_ERROR;
                        }

                        tunnelStatusAsn.result.strOperDesc = StringUtil.globalByte(errInfo.getErrorMessage());
                    }
                }
            }
        }

        // Sync failures are logged and do not change the response.
        if (!CollectionUtils.isEmpty(oamResLst)) {
            try {
                syncTunnelOam(oamResLst);
            } catch (VMFException e) {
                this.getLogger().error("sync Tunnel Oam failed!", e);
            }
        }
        // 更新 tunnel oam type
        updateStaticTunnelOamType(tpOamService);
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeployTunnelReq req) {
        // Both overrides return the request's own fields, bestEffort and strTaskFlag, unchanged.
        return req.bestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeployTunnelReq req) {
        return req.strTaskFlag;
    }

    /**
     * 根据选择的Tunnel，筛选出需要同步的Tunnel
     */
    private void syncTunnelOam(QAsnUniResIDList lstResID) throws VMFException {
        List<MplsOamTunnel> mplsOamLst = new ArrayList<MplsOamTunnel>();
        List<MplsOamTunnelExt> mplsOamExtLst = new ArrayList<MplsOamTunnelExt>();

        Collection<StaticTunnel> sucStaticTunnel = new ArrayList<StaticTunnel>(lstResID.size());

        StaticTunnelFdnParser fdnParser = new StaticTunnelFdnParser();
        // Each resource ID is resolved to its static tunnel and sorted into the extended or plain
        // OAM table list by handleEachResID.
        for (Object obj : lstResID) {
            handleEachResID(mplsOamLst, mplsOamExtLst, sucStaticTunnel, fdnParser, (QAsnUniResID) obj);
        }
        // When no ID resolved to a non-transit tunnel, nothing is synced.
        if (CollectionUtils.isEmpty(sucStaticTunnel)) {
            this.getLogger().error("sucStaticTunnel is empty.");
            return;
        }

        // 真正同步mplsOamExtLst
        if (!CollectionUtils.isEmpty(mplsOamExtLst)) {
            // Looks up existing rows by device, VR and tunnel name. For every requested row
            // missing from the result, syncTunnelOamExt is called with the full list, so it runs
            // once per missing row.
            Collection<MplsOamTunnelExt> oamTunnelFromDB = DaoFactory.getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByFields(MplsOamTunnelExt.class, new String[] {"devID", "vrID", "tunnelName"}, mplsOamExtLst,
                    true);
            for (MplsOamTunnelExt oamTunnel : mplsOamExtLst) {
                if (!oamTunnelFromDB.contains(oamTunnel)) {
                    MplsDevDao.newInstance().syncTunnelOamExt(mplsOamExtLst);
                }
            }
        }

        // 真正同步mplsOamLst
        if (!CollectionUtils.isEmpty(mplsOamLst)) {
            // Same lookup for the plain OAM table; syncTunnelOam is likewise called with the full
            // list once for each row not found.
            Collection<MplsOamTunnel> oamTunnelFromDB = DaoFactory.getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByFields(MplsOamTunnel.class, new String[] {"devID", "vrID", "tunnelName"}, mplsOamLst, true);
            for (MplsOamTunnel oamTunnel : mplsOamLst) {
                if (!oamTunnelFromDB.contains(oamTunnel)) {
                    MplsDevDao.newInstance().syncTunnelOam(mplsOamLst);
                }
            }
        }
    }

    private void handleEachResID(List<MplsOamTunnel> mplsOamLst, List<MplsOamTunnelExt> mplsOamExtLst,
                                 Collection<StaticTunnel> sucStaticTunnel, StaticTunnelFdnParser fdnParser,
                                 QAsnUniResID obj) throws VMFException {
        // IDs that resolve to no tunnel are skipped silently, as are transit tunnels, so neither
        // reaches sucStaticTunnel or the OAM lists.
        StaticTunnel staticTunnel = (StaticTunnel) fdnParser.getIndexMo(obj);
        if (null == staticTunnel) {
            return;
        }
        // tunnel的lsr-role为transit，则不需要增加
        if (StaticTunnel.LSR_ROLE_ENUM.TRANSIT.equals(staticTunnel.getLsrRole())) {
            return;
        }
        sucStaticTunnel.add(staticTunnel);

        // 筛选出需要增加的ext Tunnel
        MplsOamTunnelExt mplsOamExt = new MplsOamTunnelExt();
        // The device ID has to be set before the support check, because isSupportMplsOamTnlExt is
        // given this object.
        mplsOamExt.setDevID(staticTunnel.getDevID());
        // 先判断开关
        boolean isSupportMplsOamTnlExt = MplsUtil.isSupportMplsOamTnlExt(mplsOamExt);
        // 有开关，走tunnel_ext表，否则都走tunnel表
        if (isSupportMplsOamTnlExt) {
            mplsOamExt.setDevID(staticTunnel.getDevID());
            mplsOamExt.setVrID(staticTunnel.getVrID());
            mplsOamExt.setTunnelName(staticTunnel.getTunnelName());
            mplsOamExtLst.add(mplsOamExt);
        } else {
            // 筛选出需要增加的oam Tunnel
            MplsOamTunnel mplsOam = new MplsOamTunnel();
            mplsOam.setDevID(staticTunnel.getDevID());
            mplsOam.setVrID(staticTunnel.getVrID());
            mplsOam.setTunnelName(staticTunnel.getTunnelName());
            mplsOamLst.add(mplsOam);
        }
    }

    /**
     * 更新静态隧道 OAM_TYPE 类型
     */
    private void updateStaticTunnelOamType(ITpoamService tpOamService) {
        StaticTunnelFdnParser fdn = new StaticTunnelFdnParser();
        // Uses a fresh Context, not the task's transaction context, so this write is merged
        // separately from the deployment.
        Context context = new Context();
        MplsDao dao = MplsDao.newInstance(context);
        IMOChangeRecord<StaticTunnel> recorder = context.addDBChangeRecord(StaticTunnel.class);
        try {
            // The OAM type is set in memory on each tunnel object and recorded as a modify. Any
            // VMFException aborts the remaining tunnels and skips the merge, so none of the
            // changes are written.
            for (StaticTunnel tunnel : operSuccessTunnel) {
                QAsnUniResID resID = fdn.getUniResID(tunnel);
                Meg meg = new Meg();
                meg.setDevID(resID.neID);
                boolean isSupportTpOam = MplsUtil.isSupportMplsTpOam(meg);
                if (isSupportTpOam) {
                    if (tpOamService.queryPOAM(resID) != null) {
                        tunnel.setOamType(STATIC_OAM_TYPE_Y1731);
                    } else {
                        tunnel.setOamType(STATIC_OAM_TYPE_Y1711);
                    }
                } else {
                    tunnel.setOamType(STATIC_OAM_TYPE_Y1711);
                }
                recorder.addModify(tunnel, new PropertyChangeItem("oamType", tunnel.getOamType(), null));
            }
            // Writes all recorded StaticTunnel modifications in one merge after the loop.
            dao.merge(true, StaticTunnel.class);
        } catch (VMFException e1) {
            this.getLogger().error("DeployTunnelTask: update StaticTunnel.OAM_TYPE failed!");
        }
    }

    /**
     * Gives static-tunnel deployment its own operation description and returns true from
     * isConflictWithFullSync; the RSVP-TE and static LSP services below do the same for their
     * types.
     */
    private static class CustStaticTunnelService extends StaticTunnelService {

        @Override
        protected String getOperDescription() {
            return "DeployStaticTunnel";
        }

        @Override
        protected boolean isConflictWithFullSync() {
            return true;
        }
    }

    private static class CustRsvpTETunnelService extends RsvpTETunnelService {

        @Override
        protected String getOperDescription() {
            return "DeployRsvpTunnel";
        }

        @Override
        protected boolean isConflictWithFullSync() {
            return true;
        }
    }

    private static class StaticLspService4DeployTnlTask extends StaticLspService {

        @Override
        protected boolean isConflictWithFullSync() {
            return true;
        }

        @Override
        protected String getOperDescription() {
            return "DeployStaticLsp";
        }
    }

}
