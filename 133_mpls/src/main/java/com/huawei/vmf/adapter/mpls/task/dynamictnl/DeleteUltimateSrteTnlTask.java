/*
 * Turns a delete request for tunnels into transaction change records, then reports a result for
 * each tunnel. decode stores the request and parses its keys into RSVP-TE, static and SR-TE lists.
 * It locks the RSVP-TE and SR-TE tunnels, then handles each non-empty list: it queries the stored
 * tunnels, records their delete, and attaches dependent objects as key-ref MOs, each with its own
 * delete record. These include interfaces, explicit paths, BFD sessions, OAM tunnels, MEGs,
 * protection groups, remote labels and reverse LSPs. postDecode evens out TE link bandwidth for
 * the deleted static tunnels, and encode builds the response from the tunnel change records plus
 * the keys found missing. decode must run before encode, because qasnReq and nonExistsMo are
 * filled there and read later by the registered RSVP-TE service and by encode.
 */
package com.huawei.vmf.adapter.mpls.task.dynamictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRemoteTnlLabelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRemoteTnlLabelInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteUltimateSRTETnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteUltimateSRTETnlRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.tpoam.service.IExtServic;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeRemoteTnlLabel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.mpls.common.MplsAsnUtil;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.Mpls1711OamDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.service.RsvpTETunnelService;
import com.huawei.vmf.adapter.mpls.service.UltimateSrTETunnelService;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRemoteTnlLabelInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Delete task for a request that can mix RSVP-TE, static CR and SR-TE tunnel keys; the generic
 * types fix the ASN request and response it decodes and encodes.
 */
public class DeleteUltimateSrteTnlTask
        extends AbstractConfigQTask<QAsnDeleteUltimateSRTETnlReq, QAsnDeleteUltimateSRTETnlRsp> {

    /**
     * Flag compared with equals against the value passed down from decode; decode always passes
     * this same value, so explicit paths are deleted for both RSVP-TE and SR-TE tunnels.
     */
    private static final Integer NEED_DEL_EX_PATH = 1;

    /**
     * Set at the start of decode and read by the anonymous RSVP-TE service; before decode it is
     * null, and the service's check then answers false.
     */
    private QAsnDeleteUltimateSRTETnlReq qasnReq;

    // 记录不存在的Mo集合，返回时加上
    private Set<VmfMO> nonExistsMo = new HashSet<>();

    /**
     * Fixes the operation type to DELETE and registers task-specific composite services for
     * RsvpTeTunnel and SrTeTunnel, replacing whatever the base task would use for those classes.
     */
    public DeleteUltimateSrteTnlTask() {
        super(EOperationType.DELETE);
        // 为本任务注册专用的隧道服务
        addMoCompositeService(RsvpTeTunnel.class, new RsvpTETunnelService() {
            // Deploy-status conflict is verified only when the request's task flag, read as a
            // string, equals "TUNNEL_E2E"; any other flag, or no request yet, skips the check.
            @Override
            protected boolean isNeedVerifyMoDeployStatusConflict() {
                return null != qasnReq && "TUNNEL_E2E"
                        .equals(StringUtil.globalString(qasnReq.strTaskFlag));
            }
        });
        // SR-TE tunnels use the nested service below, which always reports a conflict with full
        // sync.
        addMoCompositeService(SrTeTunnel.class, new UltimateSrTETunnelService4DelSrTnlTask());
    }

    /**
     * 添加静态CR隧道所使用的Oam涉及的Mo下发数据库修改记录
     * 
     * @param context Context
     * @param tpKeyRefMos mo's keyrefmo
     * @throws VMFException vmf exception
     */
    protected void addTunnelOamDeployRecord(Context context, List<MplsOamTunnel> tpKeyRefMos)
            throws VMFException {
        // A null or empty list returns before any MplsOamTunnel record is created, so no empty
        // record is added to the context.
        if (CollectionUtils.isEmpty(tpKeyRefMos)) {
            return;
        }
        // Each OAM tunnel passed in becomes one delete in the DB change record for MplsOamTunnel
        // on the given context.
        IMOChangeRecord<MplsOamTunnel> tpMoChangeRecord =
                context.addDBChangeRecord(MplsOamTunnel.class);
        for (MplsOamTunnel oamTunnel : tpKeyRefMos) {
            tpMoChangeRecord.addDelete(oamTunnel);
        }
    }

    @Override
    protected void decode(QAsnDeleteUltimateSRTETnlReq req, Task task,
            IAsnTranslationContext context) {
        // Stored before the empty-key check, so the RSVP-TE service can still read the task flag
        // when the request has no keys.
        this.qasnReq = req;

        // Without keys nothing is parsed, locked or recorded, so encode finds no decoded tunnels
        // and no missing keys.
        if (CollectionUtils.isEmpty(req.lstTunnelKey)) {
            getLogger().error("lstTunnelKey is empty.");
            return;
        }

        getLogger().info("delete tunnel req is: {}", req.toString());

        List<RsvpTeTunnel> rsvpTeFdnTunnels = new ArrayList<>();
        List<StaticTunnel> staticFdnTunnels = new ArrayList<>();
        List<SrTeTunnel> srTeFdnTunnels = new ArrayList<>();

        // 1 . decode fdn to mo.
        MplsAsnUtil.parseAllTunnelKeys(req.lstTunnelKey, rsvpTeFdnTunnels, staticFdnTunnels,
                srTeFdnTunnels);

        // Transaction context handed to the static and RSVP-TE steps; the SR-TE step takes the
        // translation context and reads the same transaction context itself.
        Context ctx = context.getTransactionContext();

        // 加锁
        try {
            // A lock failure is only logged, and decoding continues unlocked; static tunnels are
            // not locked here.
            MplsDao.addLockRsvpTeTunnels(rsvpTeFdnTunnels, context);
            MplsDao.addLockSrTeTunnels(srTeFdnTunnels, context);
        } catch (VMFException e) {
            getLogger().error("DeleteUltimateSrteTnlTask addLockTunnels failed! e=" + e);
        }

        // Published on the transaction so later code can see that the tunnels are being deleted.
        context.getTransactionContext().addProperty("TnlOperationType", getOperType());
        // Always NEED_DEL_EX_PATH here, so the explicit-path branches in both the RSVP-TE and
        // SR-TE setters always run.
        Integer needDelExPath = NEED_DEL_EX_PATH;

        // Static tunnels go first. If setStaticCRTunnelChanges throws, the OAM step is skipped. If
        // it finds no tunnels, it returns normally and the OAM step still runs for the parsed
        // keys. Any failure is logged, and the other tunnel kinds are still processed.
        if (!CollectionUtils.isEmpty(staticFdnTunnels)) {
            try {
                setStaticCRTunnelChanges(staticFdnTunnels, ctx);
                setOamTunnelChanges(staticFdnTunnels, context);
            } catch (VMFException e) {
                getLogger().error("DeleteUltimateSrteTnlTask setStaticCRTunnelChanges failed!");
            }
        }
        // An exception partway through leaves the RSVP-TE records added so far in place and skips
        // the rest of that method's steps.
        if (!CollectionUtils.isEmpty(rsvpTeFdnTunnels)) {
            try {
                setRsvpTeTunnelChanges(rsvpTeFdnTunnels, ctx, needDelExPath, context);
            } catch (VMFException e) {
                getLogger().error("DeleteUltimateSrteTnlTask setRsvpTeTunnelChanges failed!");
            }
        }
        // Same as above for SR-TE; the request is passed along because remote labels are read from
        // it.
        if (!CollectionUtils.isEmpty(srTeFdnTunnels)) {
            try {
                setSrTeTunnelChanges(srTeFdnTunnels, req, needDelExPath, context);
            } catch (VMFException e) {
                getLogger().error("DeleteUltimateSrteTnlTask setSrTeTunnelChanges failed!");
            }
        }
    }

    /**
     * 
     * 删除srtt隧道关联的tp oam
     * 
     * @param srTeFdnTunnels 入参
     * @param context context
     */
    private void decodeTpOam(List<SrTeTunnel> srTeFdnTunnels, IAsnTranslationContext context) {

        // Without the TP-OAM extension service no MEG deletes are recorded, and SR-TE deletion
        // goes on without them.
        IExtServic tpOamService = (IExtServic) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IExtServic.class);
        if (null == tpOamService) {
            getLogger().error("DeleteUltimateSrteTnlTask tpOamService is null.");
            return;
        }
        // Marks the translation context as DELETE before MEG records are added through it.
        context.setOperType(EOperationType.DELETE);
        // One Meg change record is shared by all tunnels in the loop.
        IMOChangeRecord<Meg> megRecord =
                context.getTransactionContext().addChangeRecord(Meg.class);
        // ROUTER-type parser that turns each tunnel into the resource ID used to ask for MEG names
        // bound to it.
        IFdnParser<SrTeTunnel> fdnParser =
                new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
        for (SrTeTunnel tnl : srTeFdnTunnels) {
            // Carries only the device ID, which is all the support check is given.
            Meg preMeg = new Meg();
            preMeg.setDevID(tnl.getDevID());
            QAsnUniResID resID = fdnParser.getUniResID(tnl);
            try {
                // 判断是否支持tpOam
                boolean isSupportTpOam = MplsUtil.isSupportMplsTpOam(preMeg);
                // Support is checked per tunnel's device; tunnels on unsupported devices are
                // skipped.
                if (!isSupportTpOam) {
                    continue;
                }
                // Each returned MEG name becomes a Meg key on the tunnel's device, attached to the
                // tunnel and recorded as a delete. A failure for one tunnel is logged, and the
                // loop moves on to the next tunnel.
                Collection<String> megNameList = tpOamService.queryMegNameListFromMe(resID);
                for (String megName : megNameList) {
                    Meg meg = new Meg();
                    meg.setDevID(tnl.getDevID());
                    meg.setMegName(megName);
                    tnl.addKeyRefMo(meg);
                    megRecord.addDelete(meg);
                }
            } catch (VMFException e) {
                getLogger().error("DeleteUltimateSrteTnlTask tpOamService.deleteTPOAM failed! resID="
                        + resID);
            }
        }
    }

    /**
     * On a query failure it returns before creating any ExplicitPath record. Otherwise each name
     * from MplsUtil.getTunnelExpathNames becomes one explicit-path delete for each tunnel, and
     * blank names are skipped in dealExplictPath.
     */
    protected void deleteExpathSrTeTunnel(Collection<SrTeTunnel> tunnels, Context context) {
        MplsDao dao = MplsDao.newInstance();
        try {
            dao.queryByParentKey(SrTeTunnelPathConstraint.class, SrTeTunnel.class, tunnels);
        } catch (VMFException e) {
            getLogger().error("SrTeTunnelPathConstraint query exception. tunnels=" + tunnels, e);
            return;
        }
        IMOChangeRecord<ExplicitPath> explicitPathChangeRecord =
                context.addChangeRecord(ExplicitPath.class);

        for (SrTeTunnel mo : tunnels) {
            for (String pathName : MplsUtil.getTunnelExpathNames(mo)) {
                dealExplictPath(pathName, explicitPathChangeRecord, mo);
            }
        }
    }

    /**
     * RSVP-TE counterpart of deleteExpathSrTeTunnel, with the same early return on query failure
     * and one delete per explicit-path name.
     */
    protected void deleteExpath(Collection<RsvpTeTunnel> tunnels, Context context) {
        MplsDao dao = MplsDao.newInstance();
        try {
            dao.queryByParentKey(RsvpTeTunnelPathConstraint.class, RsvpTeTunnel.class, tunnels);
        } catch (VMFException e) {
            getLogger().error("RsvpTeTunnelPathConstraint query exception. tunnels=" + tunnels, e);
            return;
        }
        IMOChangeRecord<ExplicitPath> explicitPathChangeRecord =
                context.addChangeRecord(ExplicitPath.class);

        for (RsvpTeTunnel mo : tunnels) {
            for (String pathName : MplsUtil.getTunnelExpathNames(mo)) {
                dealExplictPath(pathName, explicitPathChangeRecord, mo);
            }
        }
    }

    /**
     * The Interface DB change record is created even when no tunnel has interfaces. Only tunnels
     * that already carry Interface key refs, such as those loaded just before by the tunnel
     * setters, add deletes.
     */
    protected void deleteInterface(Collection<? extends VmfMO> tunnels, Context context) {
        IMOChangeRecord<Interface> ifmChangeRecord = context.addDBChangeRecord(Interface.class);
        for (VmfMO mo : tunnels) {
            Collection<Interface> ifms = mo.getKeyRefMos(Interface.class);
            if (!CollectionUtils.isEmpty(ifms)) {
                mo.addKeyRefMos(ifms);
                ifmChangeRecord.addDelete(ifms);
            }
        }
    }

    /**
     * 删除反向lsp.
     * 
     * @param tunnels 参数
     * @param context 参数
     */
    protected void deleteReverseLsp(Collection<SrTeTunnel> tunnels, Context context) {

        // One lookup key per tunnel, built from device, VR and tunnel name, the same three fields
        // used to match results below.
        Collection<ReverseRsvpTeLsp> reverseLspKey = new ArrayList<>(tunnels.size());
        for (SrTeTunnel mo : tunnels) {
            ReverseRsvpTeLsp lsp = new ReverseRsvpTeLsp();
            lsp.setDevID(mo.getDevID());
            lsp.setVrID(mo.getVrID());
            lsp.setTunnelName(mo.getTunnelName());
            reverseLspKey.add(lsp);
        }

        MplsDao dao = MplsDao.newInstance();
        Collection<ReverseRsvpTeLsp> reverseLsp = null;
        try {
            // A query failure is only logged, which leaves reverseLsp null, so the empty check
            // below returns with no reverse-LSP records.
            reverseLsp = dao.queryByKey(ReverseRsvpTeLsp.class, reverseLspKey, true);

        } catch (VMFException e) {
            getLogger().error("DeleteUltimateSrteTnlTask setSrTeTunnelChanges failed!");
        }
        if (CollectionUtils.isEmpty(reverseLsp)) {
            return;
        }

        IMOChangeRecord<ReverseRsvpTeLsp> changeRecord =
                context.addDBChangeRecord(ReverseRsvpTeLsp.class);
        // Each found LSP goes to the first tunnel with the same name, device and VR, and break
        // stops after that match. For example, with tunnel t1 on device 1 and t1 on device 2, an
        // LSP for t1 on device 2 attaches only to the second tunnel and is deleted once.
        for (ReverseRsvpTeLsp lsp : reverseLsp) {
            for (SrTeTunnel tunnel : tunnels) {
                if (lsp.getTunnelName().equals(tunnel.getTunnelName())
                        && lsp.getDevID().equals(tunnel.getDevID())
                        && lsp.getVrID().equals(tunnel.getVrID())) {
                    tunnel.addKeyRefMo(lsp);
                    changeRecord.addDelete(lsp);
                    break;
                }
            }
        }

    }

    /**
     * Empty hook called in the RSVP-TE delete sequence before BFD removal; it is protected, so a
     * subclass can add OAM deletes there.
     */
    protected void deleteOam() {
        return;
    }

    @Override
    protected void encode(QAsnDeleteUltimateSRTETnlRsp rsp, IAsnTranslationContext context) {
        // Results are read from the transaction's OperResult, which holds the error codes set
        // during decode, including the one for missing tunnels.
        Context ctx = context.getTransactionContext();
        OperResult operResult = ctx.getOperResult();

        // A set gathering every change of the three tunnel classes plus the keys found missing, so
        // each tunnel yields one response entry and equal objects are counted once.
        Set<VmfMO> mos = new HashSet<>();
        mos.addAll(ctx.getChangeRecord(RsvpTeTunnel.class).getAllChanges());
        mos.addAll(ctx.getChangeRecord(StaticTunnel.class).getAllChanges());
        mos.addAll(ctx.getChangeRecord(SrTeTunnel.class).getAllChanges());
        mos.addAll(nonExistsMo);

        // 设置返回综合结果
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        // 设置每条数据返回信息
        IFdnParser<RsvpTeTunnel> rsvpTeTunnelFdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
        IFdnParser<SrTeTunnel> srTeTunnelFdnParser =
                new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
        IFdnParser<StaticTunnel> staticTunnelFdnParser = MplsUtil.getStaticTunnelFdnParser();
        // Every collected MO adds one entry to lstFail, whatever its result. An object of none of
        // the three tunnel types only logs at debug level and gets no tunnel key, but still gets a
        // result.
        for (Object mo : mos) {
            QAsnTunnelKeyResult asn = new QAsnTunnelKeyResult();
            if (mo instanceof RsvpTeTunnel) {
                asn.oTunnelKey = rsvpTeTunnelFdnParser.getUniResID((RsvpTeTunnel) mo);
            } else if (mo instanceof SrTeTunnel) {
                asn.oTunnelKey = srTeTunnelFdnParser.getUniResID((SrTeTunnel) mo);
            } else if (mo instanceof StaticTunnel) {
                asn.oTunnelKey = staticTunnelFdnParser.getUniResID((StaticTunnel) mo);
            } else {
                getLogger().debug("no control");
            }
            asn.result = AsnTranslatorUtil.getMoQAsnErrInfo((VmfMO) mo, operResult);
            rsp.lstFail.add(asn);
        }
    }

    @Override
    protected void executeTask(QAsnDeleteUltimateSRTETnlReq req, QAsnDeleteUltimateSRTETnlRsp rsp,
            Task task) {
        // Delegates unchanged to the base task, which drives decode, postDecode and encode.
        super.executeTask(req, rsp, task);
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeleteUltimateSRTETnlReq req) {
        // No best-effort value is given for this request.
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteUltimateSRTETnlReq req) {
        // The raw task-flag bytes of the request are handed to the base task, the same field the
        // RSVP-TE service reads as a string.
        return req.strTaskFlag;
    }

    @Override
    protected void postDecode(QAsnDeleteUltimateSRTETnlReq req, Task task,
            IAsnTranslationContext context) {
        // Only deleted static tunnels are looked at, along with the TeLinks attached to them as
        // key refs during decode.
        Set<StaticTunnel> staticTunnels = context.getTransactionContext()
                .getChangeRecord(StaticTunnel.class).getDeletes();
        if (CollectionUtils.isEmpty(staticTunnels)) {
            getLogger().error("staticTunnels is empty.");
            return;
        }

        // The first pass maps each interface key (device, VR, interface name) to the largest BC0
        // available bandwidth among the TeLinks sharing it, and a null seen first is stored as -1.
        // For example, links on one interface with 100 then 300 give 300, while 300 then 100 stays
        // 300, and null then 200 gives -1, then 200.
        Map<String, Long> ifAvaliableBwMaps = new HashMap<>();
        for (StaticTunnel staticTunnel : staticTunnels) {
            List<TeLink> telinks = staticTunnel.getKeyRefMos(TeLink.class);
            if (CollectionUtils.isEmpty(telinks)) {
                continue;
            }

            // teIfBc0AvlBw to ifAvaliableBwMaps.
            for (TeLink telink : telinks) {
                String key = CommonUtil.composeTmpKey(telink.getDevID(), telink.getVrID(),
                        telink.getInterfaceName());
                // A null bandwidth on a later link leaves the stored value unchanged.
                if (ifAvaliableBwMaps.containsKey(key)) {
                    Long value = ifAvaliableBwMaps.get(key);
                    if (null != value && null != telink.getTeIfBc0AvailableBw()
                            && value < telink.getTeIfBc0AvailableBw()) {
                        ifAvaliableBwMaps.put(key, telink.getTeIfBc0AvailableBw());
                    }
                } else {
                    Long value = null != telink.getTeIfBc0AvailableBw()
                            ? (long) telink.getTeIfBc0AvailableBw()
                            : -1;
                    ifAvaliableBwMaps.put(key, value);
                }
            }
        }

        // ifAvaliableBwMaps to delete telinks.
        for (StaticTunnel staticTunnel : staticTunnels) {
            List<TeLink> telinks = staticTunnel.getKeyRefMos(TeLink.class);
            if (CollectionUtils.isEmpty(telinks)) {
                continue;
            }

            for (TeLink telink : telinks) {
                String key = CommonUtil.composeTmpKey(telink.getDevID(), telink.getVrID(),
                        telink.getInterfaceName());
                if (ifAvaliableBwMaps.containsKey(key)) {
                    Long value = null != ifAvaliableBwMaps.get(key) ? ifAvaliableBwMaps.get(key)
                            : (long) -1;
                    telink.setTeIfBc0AvailableBw(value);
                }
            }
        }
        return;
    }

    /**
     * Blank or null names are skipped. Otherwise a new ExplicitPath key on the tunnel's device and
     * VR is attached to the tunnel and recorded as a delete.
     */
    private void dealExplictPath(String pathName,
            IMOChangeRecord<ExplicitPath> explicitPathChangeRecord, SrTeTunnel tunnel) {
        if (!StringUtils.hasText(pathName)) {
            return;
        }
        ExplicitPath explicitPath = new ExplicitPath();
        explicitPath.setDevID(tunnel.getDevID());
        explicitPath.setVrID(tunnel.getVrID());
        explicitPath.setExplicitPathName(pathName);
        tunnel.addKeyRefMo(explicitPath);
        explicitPathChangeRecord.addDelete(explicitPath);
    }

    /**
     * Same as the SR-TE overload, for RSVP-TE tunnels.
     */
    private void dealExplictPath(String pathName,
            IMOChangeRecord<ExplicitPath> explicitPathChangeRecord, RsvpTeTunnel tunnel) {
        if (!StringUtils.hasText(pathName)) {
            return;
        }
        ExplicitPath explicitPath = new ExplicitPath();
        explicitPath.setDevID(tunnel.getDevID());
        explicitPath.setVrID(tunnel.getVrID());
        explicitPath.setExplicitPathName(pathName);
        tunnel.addKeyRefMo(explicitPath);
        explicitPathChangeRecord.addDelete(explicitPath);
    }

    /**
     * 构造静态CR隧道所使用的Oam信息下发记录
     *
     * @param staticTunnel elem in StaticTunnel
     * @param ctx Context from param in Function(setOamTunnelChanges)
     * @throws VMFException vmf exception
     */
    private void setOamTunnelChange(StaticTunnel staticTunnel, Context ctx) throws VMFException {
        // Builds a single lookup key from device, VR and tunnel name and queries the default VMF
        // DB DAO for it. Found OAM tunnels are attached, then all MplsOamTunnel key refs of the
        // tunnel, including any attached earlier, are recorded as deletes.
        Collection<MplsOamTunnel> tunnelOamList = new ArrayList<MplsOamTunnel>();
        MplsOamTunnel tunnelOam = new MplsOamTunnel();
        tunnelOam.setDevID(staticTunnel.getDevID());
        tunnelOam.setVrID(staticTunnel.getVrID());
        tunnelOam.setTunnelName(staticTunnel.getTunnelName());
        tunnelOamList.add(tunnelOam);
        try {
            // 从数据库中查询是否存在MPLS OAM
            Collection<MplsOamTunnel> oamTunnelFromDB =
                    DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                            .queryByKey(MplsOamTunnel.class, tunnelOamList, true);
            if (!CollectionUtils.isEmpty(oamTunnelFromDB)) {
                staticTunnel.addKeyRefMos(oamTunnelFromDB);
                addTunnelOamDeployRecord(ctx, staticTunnel.getKeyRefMos(MplsOamTunnel.class));
            }

        } catch (VMFException e) {
            getLogger().error("DeleteUltimateSrteTnlTask setOamTunnelChanges operation error.");
            throw e;
        }
    }

    /**
     * The support check runs per tunnel, using only its device ID. If the check throws, the error
     * is logged and isSupportOamTnlExt stays false, so that tunnel takes the database path below.
     */
    private void setOamTunnelChanges(List<StaticTunnel> staticFdnTunnels, IAsnTranslationContext ctx)
            throws VMFException {
        for (StaticTunnel staticTunnel : staticFdnTunnels) {
            MplsOamTunnelExt tunnelOamExt = new MplsOamTunnelExt();
            tunnelOamExt.setDevID(staticTunnel.getDevID());
            boolean isSupportOamTnlExt = false;
            try {
                isSupportOamTnlExt = MplsUtil.isSupportMplsOamTnlExt(tunnelOamExt);
            } catch (VMFException e1) {
                getLogger().error("DeleteUltimateSrteTnlTask isSupportOamTnlExt operation error.");
            }

            if (isSupportOamTnlExt) {
                // 支持OAM隧道扩展时，将静态隧道的oam加入上下文
                Mpls1711OamDao.addOamOfStaticTunnelToContext(staticTunnel, ctx);
            } else {
                // 否则从数据库查询oam并单独构造删除记录
                setOamTunnelChange(staticTunnel, ctx.getTransactionContext());
            }
        }
    }


    /**
     * If none of the keys exist, every parsed key gets the same error code and is added to
     * nonExistsMo for encode. Otherwise the parsed key objects, not the queried ones, are recorded
     * as deletes.
     */
    private void setRsvpTeTunnelChanges(List<RsvpTeTunnel> rsvpTeFdnTunnels, Context ctx,
            Integer needDelExPath, IAsnTranslationContext context) throws VMFException {
        MplsDao dao = MplsDao.newInstance();
        Collection<RsvpTeTunnel> rsvpTeTunnles = dao.queryRsvpTeTunnels(rsvpTeFdnTunnels);
        if (CollectionUtils.isEmpty(rsvpTeTunnles)) {
            ctx.addMoOperResults(rsvpTeFdnTunnels, 570425378);
            nonExistsMo.addAll(rsvpTeFdnTunnels);
            return;
        }

        // 加载隧道接口.
        dao.loadRsvpTeTunnelInterface(rsvpTeFdnTunnels, true);
        IMOChangeRecord<RsvpTeTunnel> moChangeRecord = ctx.addChangeRecord(RsvpTeTunnel.class);
        moChangeRecord.addDelete(rsvpTeFdnTunnels);

        deleteOam();

        // An exception from the BFD lookup leaves this method, skipping the interface, key-ref and
        // explicit-path steps after it.
        deleteRsvpTeBfd(rsvpTeFdnTunnels);

        deleteInterface(rsvpTeFdnTunnels, ctx);
        try {
            // A failure here records its error code for every RSVP-TE tunnel but does not stop the
            // explicit-path step.
            MplsUtil.setKeyRefToContext(rsvpTeFdnTunnels, context);
        } catch (VMFException e) {
            getLogger().error("MplsUtil.setKeyRefToContext failed", e);
            context.getTransactionContext().addMoOperResults(rsvpTeFdnTunnels, e.getErrorCode());
        }

        if (NEED_DEL_EX_PATH.equals(needDelExPath)) {
            deleteExpath(rsvpTeFdnTunnels, ctx);
        }
    }

    /**
     * Steps run in order: MEGs, protection groups (looked up from the queried tunnels), remote
     * labels, interface loading, the tunnel delete, BFD, interfaces, reverse LSPs, then explicit
     * paths. An exception in any step that throws skips all later steps. With no stored tunnels,
     * the parsed keys get the same missing-tunnel treatment as RSVP-TE.
     */
    private void setSrTeTunnelChanges(List<SrTeTunnel> srTeFdnTunnels,
            QAsnDeleteUltimateSRTETnlReq req, Integer needDelExPath, IAsnTranslationContext context)
            throws VMFException {
        Context ctx = context.getTransactionContext();
        MplsDao dao = MplsDao.newInstance();
        Collection<SrTeTunnel> srTeTunnles = dao.querySrTeTunnels(srTeFdnTunnels);
        if (CollectionUtils.isEmpty(srTeTunnles)) {
            ctx.addMoOperResults(srTeFdnTunnels, 570425378);
            nonExistsMo.addAll(srTeFdnTunnels);
            return;
        }

        // 删除TpOam.
        decodeTpOam(srTeFdnTunnels, context);

        setProtectionGroup(srTeFdnTunnels, context, srTeTunnles);

        setRemoteLabel(srTeFdnTunnels, context, req);

        // 加载隧道接口.
        dao.loadSrTeTunnelInterface(srTeFdnTunnels, true);
        IMOChangeRecord<SrTeTunnel> moChangeRecord = ctx.addChangeRecord(SrTeTunnel.class);
        moChangeRecord.addDelete(srTeFdnTunnels);

        deleteSrteBfd(srTeFdnTunnels);

        deleteInterface(srTeFdnTunnels, ctx);

        deleteReverseLsp(srTeFdnTunnels, ctx);

        if (NEED_DEL_EX_PATH.equals(needDelExPath)) {
            deleteExpathSrTeTunnel(srTeFdnTunnels, ctx);
        }
    }

    /**
     * One BFD condition per SR-TE tunnel, with VR ID set to 0. deleteBfd matches only on device ID
     * and tunnel name, so the VR value has no effect on which sessions are found.
     */
    private void deleteSrteBfd(List<SrTeTunnel> srTeFdnTunnels) throws VMFException {
        Context context = new Context();
        List<BfdCfgSession> condition = new ArrayList<>();
        for (SrTeTunnel srTeTunnel : srTeFdnTunnels) {
            BfdCfgSession cfgSession = new BfdCfgSession();
            cfgSession.setTunnelName(srTeTunnel.getTunnelName());
            cfgSession.setDevID(srTeTunnel.getDevID());
            cfgSession.setVrID(0);
            condition.add(cfgSession);
        }
        deleteBfd(context, condition);

    }

    /**
     * RSVP-TE counterpart of deleteSrteBfd, with the same device-and-name match.
     */
    private void deleteRsvpTeBfd(List<RsvpTeTunnel> tnls) throws VMFException {
        Context context = new Context();
        List<BfdCfgSession> condition = new ArrayList<>();
        for (RsvpTeTunnel tnl : tnls) {
            BfdCfgSession cfgSession = new BfdCfgSession();
            cfgSession.setTunnelName(tnl.getTunnelName());
            cfgSession.setDevID(tnl.getDevID());
            cfgSession.setVrID(0);
            condition.add(cfgSession);
        }
        deleteBfd(context, condition);
    }

    /**
     * Works on the fresh Context its callers create. Found sessions are recorded as deletes there
     * and merged at once through a DAO bound to that context, apart from the task's transaction
     * context. When nothing matches, no record is created and no merge happens.
     */
    private void deleteBfd(Context context, List<BfdCfgSession> condition) throws VMFException {
        String[] fieldNames = new String[] {"devID", "tunnelName"};
        Collection<BfdCfgSession> bfdCfgSessions =
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, context).queryByFields(
                        BfdCfgSession.class, fieldNames, condition, false);
        if (!CollectionUtils.isEmpty(bfdCfgSessions)) {
            IMOChangeRecord<BfdCfgSession> bfdCfgSessionRecord =
                    context.addDBChangeRecord(BfdCfgSession.class);
            bfdCfgSessionRecord.addDelete(bfdCfgSessions);
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, context)
                    .merge(false, BfdCfgSession.class);
        }
    }

    /**
     * Returns at once when the request carries no remote-label list. Each entry is decoded into an
     * SrTeRemoteTnlLabel and stored labels are looked up by remote ingress and remote tunnel ID.
     */
    private void setRemoteLabel(List<SrTeTunnel> srTeFdnTunnels, IAsnTranslationContext context,
            QAsnDeleteUltimateSRTETnlReq req) throws VMFException {
        QAsnRemoteTnlLabelInfoTranslator remoteTnlLabelInfoTranslator =
                new QAsnRemoteTnlLabelInfoTranslator();
        QAsnRemoteTnlLabelInfoList lstRemoteTnlLabel = req.lstRemoteTnlLabel;
        if (lstRemoteTnlLabel == null) {
            return;
        }

        List<SrTeRemoteTnlLabel> remoteTnlLabels = new ArrayList<>();
        for (Object o : lstRemoteTnlLabel) {
            QAsnRemoteTnlLabelInfo qasn = (QAsnRemoteTnlLabelInfo) o;
            SrTeRemoteTnlLabel remoteLabelMo = new SrTeRemoteTnlLabel();
            remoteTnlLabelInfoTranslator.decode(qasn, remoteLabelMo, context);
            remoteTnlLabels.add(remoteLabelMo);
        }
        String[] fields = {"remoteIngress", "remoteTnlId"};
        Collection<SrTeRemoteTnlLabel> dbTnlLabels = MplsDao.newInstance().queryByFields(
                SrTeRemoteTnlLabel.class, fields, remoteTnlLabels, false);
        getLogger().info("to be deleted remote label: {}", dbTnlLabels.toString());
        if (!CollectionUtils.isEmpty(dbTnlLabels)) {
            // Groups the parsed tunnels by device so that matching labels are handled once for
            // each device.
            Map<Integer, List<SrTeTunnel>> dev2Tnls = new HashMap<>();
            for (SrTeTunnel tnl : srTeFdnTunnels) {
                dev2Tnls.putIfAbsent(tnl.getDevID(), new ArrayList<>());
                dev2Tnls.get(tnl.getDevID()).add(tnl);
            }
            Context ctx = context.getTransactionContext();
            for (List<SrTeTunnel> srteTnls : dev2Tnls.values()) {
                // Labels go to the last tunnel of each device group. For example, with tunnels A
                // then B on device 5, a stored label on device 5 is attached to B only and deleted
                // once. Labels on a device with no tunnel in the request are not deleted.
                SrTeTunnel srTeTunnel = srteTnls.get(srteTnls.size() - 1);
                Integer devID = srTeTunnel.getDevID();
                for (SrTeRemoteTnlLabel label : dbTnlLabels) {
                    if (devID.equals(label.getDevID())) {
                        context.addProperty(SrTeRemoteTnlLabel.class.getName(), label);
                        ctx.getChangeRecord(SrTeRemoteTnlLabel.class).addDelete(label);
                        srTeTunnel.addKeyRefMo(label);
                    }
                }
            }
        }

    }

    /**
     * Group keys come from the queried tunnels, with each tunnel as the working tunnel. Every
     * returned group is published as a property, recorded as a delete, and attached to each parsed
     * tunnel with the same name, device and VR.
     */
    private void setProtectionGroup(List<SrTeTunnel> srTeFdnTunnels,
            IAsnTranslationContext context, Collection<SrTeTunnel> srTeTunnles)
            throws VMFException {
        Context ctx = context.getTransactionContext();
        Collection<PtnTunnelGroup> tunnelGroupKeys = new ArrayList<>(srTeTunnles.size());
        for (SrTeTunnel mo : srTeTunnles) {
            PtnTunnelGroup ptnTunnelGroup = new PtnTunnelGroup();
            ptnTunnelGroup.setDevID(mo.getDevID());
            ptnTunnelGroup.setVrID(mo.getVrID());
            ptnTunnelGroup.setWorkTnlName(mo.getTunnelName());
            tunnelGroupKeys.add(ptnTunnelGroup);
        }

        Collection<PtnTunnelGroup> dbTunnelGroups = MplsDao.newInstance()
                .getAllMosByTunnelGroupKeys(tunnelGroupKeys, context, EOperationType.GET);
        for (PtnTunnelGroup ptnTunnelGroup : dbTunnelGroups) {
            context.addProperty(PtnTunnelGroup.class.getName(), ptnTunnelGroup);
            ctx.getChangeRecord(PtnTunnelGroup.class).addDelete(ptnTunnelGroup);
            for (SrTeTunnel srteMo : srTeFdnTunnels) {
                if (srteMo.getTunnelName().equals(ptnTunnelGroup.getWorkTnlName())
                        && srteMo.getDevID().equals(ptnTunnelGroup.getDevID())
                        && srteMo.getVrID().equals(ptnTunnelGroup.getVrID())) {
                    srteMo.addKeyRefMo(ptnTunnelGroup);
                }
            }
        }
        // Also adds all returned groups as deletes through a record obtained with addChangeRecord.
        context.getTransactionContext().addChangeRecord(PtnTunnelGroup.class)
                .addDelete(dbTunnelGroups);
    }

    /**
     * If no stored tunnels match, the parsed keys get the missing-tunnel code and go to
     * nonExistsMo. Otherwise interfaces are loaded onto the queried tunnels, and the queried
     * tunnels, not the parsed keys, are recorded as deletes.
     */
    private void setStaticCRTunnelChanges(List<StaticTunnel> staticFdnTunnels, Context ctx)
            throws VMFException {
        MplsDao dao = MplsDao.newInstance();
        Collection<StaticTunnel> staticTunnels = dao.queryStaticTunnelByFdnKeys(staticFdnTunnels, false);
        if (CollectionUtils.isEmpty(staticTunnels)) {
            ctx.addMoOperResults(staticFdnTunnels, 570425378);
            nonExistsMo.addAll(staticFdnTunnels);
            return;
        }

        // 加载隧道接口.
        dao.loadInterfaceByStaticTunnel(staticTunnels, true);
        IMOChangeRecord<StaticTunnel> moChangeRecord = ctx.addChangeRecord(StaticTunnel.class);
        moChangeRecord.addDelete(staticTunnels);
        // Reads Interface key refs on the parsed keys, not on the queried tunnels that were just
        // loaded. The loop below handles interfaces on the queried tunnels.
        deleteInterface(staticFdnTunnels, ctx);
        for (StaticTunnel staticTunnel : staticTunnels) {
            Collection<Interface> tunnelIfs = staticTunnel.getKeyRefMos(Interface.class);
            if (!CollectionUtils.isEmpty(tunnelIfs)) {
                // Only the first Interface key ref of each queried tunnel is attached again and
                // recorded as a delete.
                Interface tunnelIf = tunnelIfs.iterator().next();
                staticTunnel.addKeyRefMo(tunnelIf);
                ctx.addDBChangeRecord(Interface.class).addDelete(tunnelIf);
            }

            Interface ifm = new Interface();
            if (!StringUtil.isEmpty(staticTunnel.getIncomingIfName())) {
                AsnTranslatorUtil.copyDevAndVrId(staticTunnel, ifm);
                ifm.setIfName(staticTunnel.getIncomingIfName());
            }
            if (!StringUtil.isEmpty(staticTunnel.getOutgoingIfName())) {
                AsnTranslatorUtil.copyDevAndVrId(staticTunnel, ifm);
                ifm.setIfName(staticTunnel.getOutgoingIfName());
            }
        }
    }

    /**
     * SR-TE service used only by this task; it always reports a conflict with full sync.
     */
    private static class UltimateSrTETunnelService4DelSrTnlTask
            extends UltimateSrTETunnelService {

        @Override
        protected boolean isConflictWithFullSync() {
            return true;
        }
    }

}
