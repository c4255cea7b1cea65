/*
 * Turns a tunnel-delete request into deletion change records in the transaction context and
 * reports a result per object back to the caller. decode first removes MPLS-TP OAM on devices that
 * support it. It then splits the request keys into RSVP-TE, static, SR-TE and static LSP key
 * objects, locks the TE tunnels and checks deploy status. For each kind the database query finds,
 * it queues deletes together with referenced interfaces, OAM records, explicit paths and TE link
 * bandwidth updates. Keys the queries do not find are kept in nonExistsMo so encode can still
 * report them, and postDecode then aligns the bandwidth of TE links shared by the deleted static
 * tunnels.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteTunnleReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteTunnleRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticLspFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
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
import com.huawei.vmf.adapter.mpls.dao.Mpls1711OamDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.service.RsvpTETunnelService;
import com.huawei.vmf.adapter.mpls.service.SrTETunnelService;
import com.huawei.vmf.adapter.mpls.service.StaticLspService;
import com.huawei.vmf.adapter.mpls.service.StaticTunnelService;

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
 * QAsnDeleteTunnleReq业务IP层处理类（删除隧道）.
 *
 */
public class DeleteTunnleTask extends AbstractConfigQTask<QAsnDeleteTunnleReq, QAsnDeleteTunnleRsp> {

    /**
     * Explicit paths are deleted only when the request's needDelExPath equals 1; null or any other
     * value keeps them.
     */
    private static final Integer NEED_DEL_EX_PATH = 1;

    /**
     * Set at the start of decode and read by the anonymous services' conflict checks; until decode
     * runs it is null, so those checks answer false.
     */
    private QAsnDeleteTunnleReq qasnReq;

    /**
     * Running available bandwidth per interface key, shared by the incoming and outgoing handlers
     * so that a later tunnel in the same batch on the same interface adds its CIR on top of the
     * earlier sum instead of on the database value.
     */
    private Map<String, Long> ifAvaliableBwMap = new HashMap<String, Long>();

    /**
     * Requested keys whose kind-wide query returned nothing; encode adds them to the reported
     * objects because they appear in no change record.
     */
    private Set<VmfMO> nonExistsMo = new HashSet<VmfMO>();

    /**
     * Registers one service per managed object type; each service handles the deletes queued for
     * its type after decode.
     */
    public DeleteTunnleTask() {
        super(EOperationType.DELETE);
        // 将各类隧道的业务处理类加入复合管理
        addMoCompositeService(RsvpTeTunnel.class, new RsvpTETunnelService() {
            // Deploy-status conflicts are verified only when the request's task flag, read as a
            // string, is exactly "TUNNEL_E2E".
            @Override
            protected boolean isNeedVerifyMoDeployStatusConflict() {
                return null != qasnReq
                        && "TUNNEL_E2E".equals(StringUtil.globalString(qasnReq.strTaskFlag));
            }
        });
        // Same TUNNEL_E2E rule as for RSVP-TE tunnels, applied to static tunnels.
        addMoCompositeService(StaticTunnel.class, new StaticTunnelService() {
            @Override
            protected boolean isNeedVerifyMoDeployStatusConflict() {
                return null != qasnReq
                        && "TUNNEL_E2E".equals(StringUtil.globalString(qasnReq.strTaskFlag));
            }
        });
        // SR-TE tunnels use the custom service below, which does not get the TUNNEL_E2E override
        // and instead reports a conflict with full sync.
        addMoCompositeService(SrTeTunnel.class, new CustSrTETunnelService());
        // Same TUNNEL_E2E rule, applied to static LSPs.
        addMoCompositeService(StaticLsp.class, new StaticLspService() {
            @Override
            protected boolean isNeedVerifyMoDeployStatusConflict() {
                return null != qasnReq
                        && "TUNNEL_E2E".equals(StringUtil.globalString(qasnReq.strTaskFlag));
            }
        });
    }
    
    /**
     * Queues each given OAM tunnel as a database delete; a null or empty list adds no change
     * record at all.
     */
    protected void addTunnelOamDeployRecord(Context context,List<MplsOamTunnel> tpKeyRefMos) throws VMFException{
        if(CollectionUtils.isEmpty(tpKeyRefMos)){
            return;
        }
        IMOChangeRecord<MplsOamTunnel> tpMoChangeRecord = context.addDBChangeRecord(MplsOamTunnel.class);
        for(MplsOamTunnel oamTunnel : tpKeyRefMos){
            tpMoChangeRecord.addDelete(oamTunnel);
        }
    }

    /**
     * 转换为模型.
     *
     * @param req
     *            北向来的异构数据
     * @param task
     *            Task
     * @param context
     *            IAsnTranslationContext
     */
    @Override
    protected void decode(QAsnDeleteTunnleReq req, Task task, IAsnTranslationContext context) {
        // Saved before the empty check, so the conflict overrides see the request even when
        // decoding stops early.
        qasnReq = req;
        // With no keys nothing is queued, and encode later reports only whatever the change
        // records hold.
        if (CollectionUtils.isEmpty(req.lstTunnelKey)) {
            getLogger().error("lstTunnelKey is empty.");
            return;
        }
        
        // A VMFException raised here outside the per-key deleteTPOAM call ends OAM cleanup for the
        // remaining keys, but decoding continues with tunnel parsing.
        try {
            ITpoamService tpOamService = Activator.getService(ITpoamService.class);
            int len = req.lstTunnelKey.size();
            for (int i = 0; i < len; i++) {
                // Only the device ID of the key is needed to ask whether its device supports
                // MPLS-TP OAM.
                QAsnUniResID resID = (QAsnUniResID) req.lstTunnelKey.get(i);
                Meg meg = new Meg();
                meg.setDevID(resID.neID);
                // 判断是否支持MPLSTP OAM
                boolean isSupportTpOam = MplsUtil.isSupportMplsTpOam(meg);
                // 不支持直接终止
                if(!isSupportTpOam){
                    // Skips only this key whose device lacks MPLS-TP OAM support; later keys,
                    // even on other devices, are still checked for OAM.
                    continue;
                }
                // 判断隧道是否配置了OAM
                if(MplsUtil.isConfigTpOam(resID)){
                    // A failed OAM delete is only logged, so the tunnel delete still goes ahead
                    // for this key.
                    try {
                        tpOamService.deleteTPOAM(2, resID);
                    } catch (VMFException e) {
                        getLogger().error("DeleteTunnleTask tpOamService.deleteTPOAM failed! resID="+resID);
                    }
                }
            }
        } catch (VMFException e1) {
            getLogger().error("DeleteTunnelTask executeTask failed!", e1);
        }
        // 隧道FDN转换.
        List<RsvpTeTunnel> rsvpTeFdnTunnels = new ArrayList<RsvpTeTunnel>();
        List<StaticTunnel> staticFdnTunnels = new ArrayList<StaticTunnel>();
        List<SrTeTunnel> srTeFdnTunnels = new ArrayList<SrTeTunnel>();
        // Each key lands in the list matching its tunnel kind; the same key list is then scanned
        // again for static LSP keys.
        MplsAsnUtil.parseAllTunnelKeys(req.lstTunnelKey, rsvpTeFdnTunnels, staticFdnTunnels, srTeFdnTunnels);
        
        // 新建静态lspfdn对象.
        List<StaticLsp> staticLspFdns = new ArrayList<StaticLsp>();
        MplsAsnUtil.parseStaticLspKeys(req.lstTunnelKey,staticLspFdns);
        
        // The transaction context receives every change record and operation result queued below.
        Context ctx = context.getTransactionContext();
        
        try {
            // A lock failure is logged and ignored, so deletion proceeds unlocked.
            MplsDao.addLockRsvpTeTunnels(rsvpTeFdnTunnels, context);
            MplsDao.addLockSrTeTunnels(srTeFdnTunnels, context);
        } catch (VMFException e1) {
            // 加锁失败不处理,继续操作.
            getLogger().error("DeleteTunnleTask addLockTunnels failed! e=" + e1);
        }
        // Stores the operation type so later processing in the same transaction can tell this is a
        // delete.
        context.getTransactionContext().addProperty("TnlOperationType", getOperType());
        // 校验隧道下发状态.
        MplsUtil.checkDeployStatusConflict(ctx, rsvpTeFdnTunnels, req.opTnlStatusList);
        MplsUtil.checkDeployStatusConflict(ctx, staticFdnTunnels, req.opTnlStatusList);
        MplsUtil.checkDeployStatusConflict(ctx, (Collection) staticLspFdns,req.opTnlStatusList);
        // 设置是否强制删除显示路径对象
        Integer needDelExPath = req.needDelExPath;
        // 静态CR隧道.
        if (!CollectionUtils.isEmpty(staticFdnTunnels)) {
            // Both steps share one catch, so if the static tunnel step throws, the OAM step is
            // skipped; the OAM step runs on the requested keys even when the query found no
            // tunnels.
            try {
                setStaticCRTunnelChanges(staticFdnTunnels, ctx);
                setOamTunnelChanges(staticFdnTunnels,context);
            } catch (VMFException e) {
                getLogger().error("DeleteTunnleTask setStaticCRTunnelChanges failed!");
            }
        }
        // 动态RSVP-TE.
        if (!CollectionUtils.isEmpty(rsvpTeFdnTunnels)) {
            // Each tunnel kind has its own try block, so a failure in one kind does not stop the
            // kinds after it.
            try {
                setRsvpTeTunnelChanges(rsvpTeFdnTunnels, ctx, needDelExPath,context);
            } catch (VMFException e) {
                getLogger().error("DeleteTunnleTask setRsvpTeTunnelChanges failed!");
            }
        }
        // 动态SRTE
        if (!CollectionUtils.isEmpty(srTeFdnTunnels)) {
            try {
                setSrTeTunnelChanges(srTeFdnTunnels, ctx, needDelExPath);
            } catch (VMFException e) {
                getLogger().error("DeleteTunnleTask setSrTeTunnelChanges failed!");
            }
        }

        // 静态lsp不单独删除加在删除隧道下.
        if (!CollectionUtils.isEmpty(staticLspFdns)) {
            // Static LSPs are queued in the same transaction as the tunnels rather than through a
            // separate request.
            try {
                setStaticLspChanges(staticLspFdns, ctx,context);
            } catch (VMFException e) {
                getLogger().error("DeleteTunnleTask setStaticLspChanges failed!");
            }
        }
    }
    
    /**
     * 删除SRTE隧道引用的显式路径.
     *
     * @param tunnels
     * @param context
     */
    protected void deleteExpathSrTeTunnel(Collection<SrTeTunnel> tunnels, Context context) {
        // The query's return value is not used; getTunnelExpathNames then reads the path names
        // from each tunnel. If the query fails, no explicit path is queued.
        MplsDao dao = MplsDao.newInstance();
        try {
            dao.queryByParentKey(SrTeTunnelPathConstraint.class, SrTeTunnel.class, tunnels);
        } catch (VMFException e) {
            getLogger().error("SrTeTunnelPathConstraint query exception. tunnels=" + tunnels, e);
            return;
        }
        // One ExplicitPath change record collects the paths of all tunnels in the batch.
        IMOChangeRecord<ExplicitPath> explicitPathChangeRecord = context.addChangeRecord(ExplicitPath.class);
        for (SrTeTunnel mo : tunnels) {
            for (String pathName : MplsUtil.getTunnelExpathNames(mo)) {
                dealExplictPath(pathName, explicitPathChangeRecord, mo);
            }
        }
    }

    /**
     * 删除RSVP-TE隧道引用的显式路径.
     *
     * @param tunnels
     * @param context
     */
    protected void deleteExpath(Collection<RsvpTeTunnel> tunnels, Context context) {
        // Same flow as the SR-TE variant: query the path constraints, then queue one explicit-path
        // delete per non-blank path name of each tunnel.
        MplsDao dao = MplsDao.newInstance();
        try {
            dao.queryByParentKey(RsvpTeTunnelPathConstraint.class, RsvpTeTunnel.class, tunnels);
        } catch (VMFException e) {
            getLogger().error("RsvpTeTunnelPathConstraint query exception. tunnels=" + tunnels, e);
            return;
        }
        IMOChangeRecord<ExplicitPath> explicitPathChangeRecord = context.addChangeRecord(ExplicitPath.class);
        for (RsvpTeTunnel mo : tunnels) {
            for (String pathName : MplsUtil.getTunnelExpathNames(mo)) {
                dealExplictPath(pathName, explicitPathChangeRecord, mo);
            }
        }
    }

    /**
     * 删除隧道关联的接口.
     *
     * @param tunnels
     * @param context
     */
    protected void deleteInterface(Collection<? extends VmfMO> tunnels, Context context) {
        // Only interfaces already attached to a tunnel as key references are deleted, so the
        // interfaces must be loaded onto the tunnels before this runs; tunnels with none are
        // skipped.
        IMOChangeRecord<Interface> ifmChangeRecord = context.addDBChangeRecord(Interface.class);
        for (VmfMO mo : tunnels) {
            Collection<Interface> ifms = mo.getKeyRefMos(Interface.class);
            if (!CollectionUtils.isEmpty(ifms)) {
                // The interfaces are re-attached to the tunnel and queued as database deletes in
                // the same record.
                mo.addKeyRefMos(ifms);
                ifmChangeRecord.addDelete(ifms);
            }
        }
    }

    /**
     * 预留的OAM删除处理,当前为空实现.
     */
    protected void deleteOam() {
        
    }

    /**
     * Builds the response from every object touched by a change record of the four tunnel types
     * plus the not-found keys. The HashSet removes duplicates. Each object gets its key rebuilt
     * through the parser for its type and its own error info from the operation result; all
     * objects go into lstFail with that result.
     */
    @Override
    protected void encode(QAsnDeleteTunnleRsp rsp, IAsnTranslationContext context) {
        Context ctx = context.getTransactionContext();
        OperResult operResult = ctx.getOperResult();
        Set<VmfMO> mos = new HashSet<VmfMO>();
        mos.addAll(ctx.getChangeRecord(RsvpTeTunnel.class).getAllChanges());
        mos.addAll(ctx.getChangeRecord(StaticTunnel.class).getAllChanges());
        mos.addAll(ctx.getChangeRecord(SrTeTunnel.class).getAllChanges());
        mos.addAll(ctx.getChangeRecord(StaticLsp.class).getAllChanges());
        mos.addAll(nonExistsMo);
        // The overall result is derived from the same object set that the per-object entries below
        // are built from.
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        IFdnParser<RsvpTeTunnel> rsvpTeTunnelFdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
        IFdnParser<SrTeTunnel> srTeTunnelFdnParser = new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
        IFdnParser<StaticTunnel> staticTunnelFdnParser = MplsUtil.getStaticTunnelFdnParser();
        IFdnParser<StaticLsp> staticLspIFdnParser = (IFdnParser) new StaticLspFdnParser();
        for (Object mo : mos) {
            QAsnTunnelKeyResult asn = new QAsnTunnelKeyResult();
            if (mo instanceof RsvpTeTunnel) {
                asn.oTunnelKey = rsvpTeTunnelFdnParser.getUniResID((RsvpTeTunnel) mo);
            } else if (mo instanceof SrTeTunnel) {
                asn.oTunnelKey = srTeTunnelFdnParser.getUniResID((SrTeTunnel) mo);
            } else if (mo instanceof StaticTunnel) {
                asn.oTunnelKey = staticTunnelFdnParser.getUniResID((StaticTunnel) mo);
            } else if (mo instanceof StaticLsp) {
                asn.oTunnelKey = staticLspIFdnParser.getUniResID((StaticLsp) mo);
            } else {
                getLogger().debug("no control");
            }
            asn.result = AsnTranslatorUtil.getMoQAsnErrInfo((VmfMO) mo, operResult);
            rsp.lstFail.add(asn);
        }
    }

    /**
     * 执行Task.
     *
     * @param req
     *            QAsnDeleteTunnleReq
     * @param rsp
     *            QAsnDeleteTunnleRsp
     * @param task
     *            Task
     */
    @Override
    protected void executeTask(QAsnDeleteTunnleReq req, QAsnDeleteTunnleRsp rsp, Task task) {
        // Delegates fully to the base task, which drives decode, postDecode and encode.
        super.executeTask(req, rsp, task);
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeleteTunnleReq req) {
        // Passes the request's best-effort value through unchanged for the base class.
        return req.bestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteTunnleReq req) {
        // The same task flag bytes feed the base class and the TUNNEL_E2E check in the services.
        return req.strTaskFlag;
    }

    /**
     * 转换为模型之后.
     *
     * @param req
     *            QAsnDeleteTunnleReq
     * @param task
     *            Task
     * @param context
     *            IAsnTranslationContext
     */
    @Override
    protected void postDecode(QAsnDeleteTunnleReq req, Task task, IAsnTranslationContext context) {
        // Works on the static tunnels queued for delete and makes all TE links of one interface in
        // the batch carry the same available bandwidth: the largest value seen for that interface
        // key.
        Set<StaticTunnel> staticTunnels = context.getTransactionContext().getChangeRecord(StaticTunnel.class)
                .getDeletes();
        if (CollectionUtils.isEmpty(staticTunnels)) {
            getLogger().error("staticTunnels is empty.");
            return;
        }
        // 重大知识点: 批量配置多个隧道时，有可能使用同一样出接口,计算可用带宽需要计算批量删除的值.
        Map<String,Long> ifAvaliableBwMaps = new HashMap<String,Long>();
        for (StaticTunnel staticTunnel : staticTunnels) {
            List<TeLink> telinks = staticTunnel.getKeyRefMos(TeLink.class);
            // 由于此对象需要算带宽是通过出接口来计算的,因此此处不处理null.
            if (CollectionUtils.isEmpty(telinks)) {
                continue;
            }
            for (TeLink telink : telinks) {
                String key = CommonUtil.composeTmpKey(telink.getDevID(), telink.getVrID(), telink.getInterfaceName());
                // An existing null entry or a null link value leaves the stored value unchanged.
                if(ifAvaliableBwMaps.containsKey(key)){
                    Long value = ifAvaliableBwMaps.get(key);
                    if (null != value && null != telink.getTeIfBc0AvailableBw() && value < telink.getTeIfBc0AvailableBw()) {
                        ifAvaliableBwMaps.put(key, telink.getTeIfBc0AvailableBw());
                    }
                }
                else{
                    Long value = null != telink.getTeIfBc0AvailableBw()?telink.getTeIfBc0AvailableBw().longValue():-1L;
                    ifAvaliableBwMaps.put(key, value);
                }
            }
        }
        
        // 删除的时候,有可能是批量删除隧道,其中最后一个删除的隧道和批量中前面的隧道使用的出接口是一样的,所以需要一把算出来.
        for (StaticTunnel staticTunnel : staticTunnels) {
            List<TeLink> telinks = staticTunnel.getKeyRefMos(TeLink.class);
            // 由于此对象需要算带宽是通过出接口来计算的,因此此处不处理null.
            if (CollectionUtils.isEmpty(telinks)) {
                continue;
            }
            for (TeLink telink : telinks) {
                String key = CommonUtil.composeTmpKey(telink.getDevID(), telink.getVrID(), telink.getInterfaceName());
                if(ifAvaliableBwMaps.containsKey(key)){
                    // Every key seen in the first pass is in the map, so a link is always written
                    // here; a stored null is written as -1.
                    Long value = null != ifAvaliableBwMaps.get(key)?ifAvaliableBwMaps.get(key):-1L;
                    telink.setTeIfBc0AvailableBw(value);
                }
            }
        }

    }

    /**
     * Blank path names are skipped. The path key is built from the tunnel's device and VR IDs plus
     * the name, attached to the tunnel and queued for delete, so two tunnels naming the same path
     * each queue their own object.
     */
    private void dealExplictPath(String pathName, IMOChangeRecord<ExplicitPath> explicitPathChangeRecord, SrTeTunnel tunnel) {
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
     * RSVP-TE overload with the same key building and delete queuing as the SR-TE version.
     */
    private void dealExplictPath(String pathName, IMOChangeRecord<ExplicitPath> explicitPathChangeRecord, RsvpTeTunnel tunnel) {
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
     * Looks up this tunnel's OAM record by device, VR and tunnel name, attaches what is found,
     * then queues every OAM tunnel attached to the tunnel as a database delete. A query failure is
     * logged and rethrown to the caller.
     */
    private void setOamTunnelChange(StaticTunnel staticTunnel,Context ctx) throws VMFException{
        // 处理OAM Tunnel的key.从库中查询.
        Collection<MplsOamTunnel> tunnelOamList = new ArrayList<MplsOamTunnel>();
        MplsOamTunnel tunnelOam = new MplsOamTunnel();
        tunnelOam.setDevID(staticTunnel.getDevID());
        tunnelOam.setVrID(staticTunnel.getVrID());
        tunnelOam.setTunnelName(staticTunnel.getTunnelName());
        tunnelOamList.add(tunnelOam);
        try {
            // The third argument of queryByKey is passed as true here; an empty or null result
            // queues nothing.
            Collection<MplsOamTunnel> oamTunnelFromDB= DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByKey(MplsOamTunnel.class, tunnelOamList, true);
            if (!CollectionUtils.isEmpty(oamTunnelFromDB)) {
                // 在删除前,将oam的信息设置进来.
                staticTunnel.addKeyRefMos(oamTunnelFromDB);
                // 将oamTunnel的key全部添加到变更记录里面.
                addTunnelOamDeployRecord(ctx, staticTunnel.getKeyRefMos(MplsOamTunnel.class));
            }
        } catch (VMFException e) {
            getLogger().error("DeleteTunnleTask setOamTunnelChanges operation error.");
            throw e;
        }
    }
    
    
    /**
     * 处理OAM Tunnel
     *
     * @param staticFdnTunnels
     * @param ctx
     * @throws VMFException
     */
    private void setOamTunnelChanges(List<StaticTunnel> staticFdnTunnels,IAsnTranslationContext ctx) throws VMFException {
        // For each tunnel, devices with the extended OAM tunnel model have their OAM keys added
        // through Mpls1711OamDao, and others fall back to the database lookup. A failed support
        // check counts as unsupported. An exception from the fallback stops the loop for the
        // remaining tunnels.
        for(StaticTunnel staticTunnel : staticFdnTunnels){
            MplsOamTunnelExt tunnelOamExt = new MplsOamTunnelExt();
            tunnelOamExt.setDevID(staticTunnel.getDevID());
            boolean isSupportOamTnlExt = false;
            try {
                isSupportOamTnlExt = MplsUtil.isSupportMplsOamTnlExt(tunnelOamExt);
            } catch (VMFException e1) {
                getLogger().error("DeleteTunnleTask isSupportOamTnlExt operation error.");
            }
            if(isSupportOamTnlExt){
                // 添加oam的key进行删除.
                Mpls1711OamDao.addOamOfStaticTunnelToContext(staticTunnel, ctx);
            }
            else{
                // 处理OAM Tunnel的key.从库中查询.
                setOamTunnelChange(staticTunnel,ctx.getTransactionContext());
            }
        }
    }

    /**
     * 设置RSVP-TE动态隧道删除.
     *
     * @param rsvpTeTunnels
     *            RSVP_TE隧道
     * @param context
     *            Context
     * @param needDelExPath
     *            Integer
     * @throws VMFException
     */
    private void setRsvpTeTunnelChanges(List<RsvpTeTunnel> rsvpTeTunnels, Context context, Integer needDelExPath,IAsnTranslationContext ctx)
            throws VMFException {
        // If the query returns no tunnels, every requested key gets result code 570425378 and is
        // listed as not found. Otherwise the requested objects get their interfaces loaded and are
        // then queued for delete with those interfaces, OAM and key references.
        MplsDao dao = MplsDao.newInstance();
        // 查询LSP是否存在且符合组合查询条件.
        Collection<RsvpTeTunnel> rsvpTeTunnles = dao.queryRsvpTeTunnels(rsvpTeTunnels);
        if (CollectionUtils.isEmpty(rsvpTeTunnles)) {
            // 隧道不存在
            context.addMoOperResults(rsvpTeTunnels, 570425378);
            nonExistsMo.addAll(rsvpTeTunnels);
            return;
        }
        // 删除时以 库中的为主,设置Interface.此接口加载出接口,可使用也可以用于删除.
        dao.loadRsvpTeTunnelInterface(rsvpTeTunnels, true);
        IMOChangeRecord<RsvpTeTunnel> moChangeRecord = context.addChangeRecord(RsvpTeTunnel.class);
        moChangeRecord.addDelete(rsvpTeTunnels);
        deleteOam();
        deleteInterface(rsvpTeTunnels, context);
        // 设置隧道对象关联的对象
        try {
            // A key-reference failure records its error code on all these tunnels, but explicit
            // path handling still runs.
            MplsUtil.setKeyRefToContext(rsvpTeTunnels, ctx);
        } catch (VMFException e) {
            getLogger().error("MplsUtil.setKeyRefToContext failed", e);
            ctx.getTransactionContext().addMoOperResults(rsvpTeTunnels, e.getErrorCode());
        }
        if (NEED_DEL_EX_PATH.equals(needDelExPath)) {
            deleteExpath(rsvpTeTunnels, context);
        }
    }

    /**
     * 设置SRTE动态隧道删除.
     *
     * @param srTeTunnels
     *            List<SrTeTunnel>
     * @param context
     *            Context
     * @param needDelExPath
     *            Integer
     * @throws VMFException
     */
    private void setSrTeTunnelChanges(List<SrTeTunnel> srTeTunnels, Context context, Integer needDelExPath)
            throws VMFException {
        // Same flow as RSVP-TE without the OAM and key-reference steps: an empty query marks all
        // keys not found; otherwise interfaces are loaded, the tunnels and their interfaces are
        // queued for delete, and explicit paths are queued only when needDelExPath is 1.
        MplsDao dao = MplsDao.newInstance();
        // 查询LSP是否存在且符合组合查询条件.
        Collection<SrTeTunnel> srTeTunnles = dao.querySrTeTunnels(srTeTunnels);
        if (CollectionUtils.isEmpty(srTeTunnles)) {
            // 隧道不存在
            context.addMoOperResults(srTeTunnels, 570425378);
            nonExistsMo.addAll(srTeTunnels);
            return;
        }
        // 删除时以 库中的为主,设置Interface.此接口加载出接口,可使用也可以用于删除.
        dao.loadSrTeTunnelInterface(srTeTunnels, true);
        IMOChangeRecord<SrTeTunnel> moChangeRecord = context.addChangeRecord(SrTeTunnel.class);
        moChangeRecord.addDelete(srTeTunnels);
        deleteInterface(srTeTunnels, context);
        if (NEED_DEL_EX_PATH.equals(needDelExPath)) {
            deleteExpathSrTeTunnel(srTeTunnels, context);
        }
    }

    /**
     * 设置静态lsp的删除变更记录.
     *
     * @param staticLspFdns
     *            静态lsp的fdn
     * @param context
     *            事务上下文.
     * @throws VMFException
     *             the exception
     */
    private void setStaticLspChanges(List<StaticLsp> staticLspFdns, Context context,IAsnTranslationContext ctx)
            throws VMFException {
        // Unlike the tunnel methods, the queried LSPs, not the requested keys, are queued for
        // delete. An empty query marks every key with result code 570425378 and as not found.
        MplsDao dao = MplsDao.newInstance();
        Collection<StaticLsp> staticLsps = dao.queryStaticLsps(staticLspFdns);
        if (CollectionUtils.isEmpty(staticLsps)) {
            context.addMoOperResults(staticLspFdns, 570425378);
            nonExistsMo.addAll(staticLspFdns);
            return;
        }

        IMOChangeRecord<StaticLsp> moChangeRecord = context.addChangeRecord(StaticLsp.class);
        moChangeRecord.addDelete(staticLsps);
    }

    /**
     * 设置静态CR隧道删除变更记录.
     *
     * @param staticFdnTunnels
     * @param ctx
     * @throws VMFException
     */
    private void setStaticCRTunnelChanges(List<StaticTunnel> staticFdnTunnels, Context ctx)
            throws VMFException {
        // Queues the queried static tunnels for delete, deletes their interfaces, then returns
        // each tunnel's CIR to the available bandwidth of its incoming and outgoing TE links. An
        // empty query marks all keys not found.
        MplsDao dao = MplsDao.newInstance();
        Collection<StaticTunnel> staticTunnels = dao.queryStaticTunnelByFdnKeys(staticFdnTunnels, false);
        if (CollectionUtils.isEmpty(staticTunnels)) {
            ctx.addMoOperResults(staticFdnTunnels, 570425378);
            nonExistsMo.addAll(staticFdnTunnels);
            return;
        }
        /*需要加载出接口,在服务中处理回调带宽问题*/
        dao.loadInterfaceByStaticTunnel(staticTunnels, true);
        IMOChangeRecord<StaticTunnel> moChangeRecord = ctx.addChangeRecord(StaticTunnel.class);
        moChangeRecord.addDelete(staticTunnels);
        deleteInterface(staticFdnTunnels, ctx);
        
        // 对于静态隧道:MPLS TE和自动带宽回调功能不需要去下发和配置,只需要回退可用带宽即可
        for (StaticTunnel staticTunnel : staticTunnels){
            handleStaticTunnel(ctx,staticTunnel);
        }

    }

    /**
     * Only the first attached tunnel interface is deleted. Incoming is handled before outgoing,
     * and both reuse one Interface object whose device, VR and name each handler overwrites.
     */
    private void handleStaticTunnel(Context ctx, StaticTunnel staticTunnel) {
        // 删除隧道接口
        Collection<Interface> tunnelIfs = staticTunnel.getKeyRefMos(Interface.class);
        if(!CollectionUtils.isEmpty(tunnelIfs)){
            Interface tunnelIf = tunnelIfs.iterator().next();
            staticTunnel.addKeyRefMo(tunnelIf);
            ctx.addDBChangeRecord(Interface.class).addDelete(tunnelIf);
        }
        // 获取输入输出对象
        Interface ifm = new Interface();
        //获取incomingIfName, 转入接口,入接口对应的TeIf
        if(!StringUtil.isEmpty(staticTunnel.getIncomingIfName())) {
            handleStaticTunnelIncoming(ctx,staticTunnel,ifm);
        }
        // 处理出接口
        if(!StringUtil.isEmpty(staticTunnel.getOutgoingIfName())) {
            handleStaticTunnelOutgoing(ctx,staticTunnel,ifm);
        }
    }

    /**
     * Adds the tunnel's CIR to the outgoing interface link's available bandwidth. Example: the
     * link shows 100 and CIR is 20, giving 120, which is stored under the interface key; a later
     * tunnel in the batch on that interface with CIR 30 starts from 120 and gives 150.
     */
    private void handleStaticTunnelOutgoing(Context ctx, StaticTunnel staticTunnel, Interface ifm) {
        AsnTranslatorUtil.copyDevAndVrId(staticTunnel, ifm);
        ifm.setIfName(staticTunnel.getOutgoingIfName());
        // 针对批量删除多个互为反向隧道时,将带宽值回调.
        String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm.getVrID(), ifm.getIfName());
        // 获取出接口所在的链路
        TeLink link = MplsDao.newInstance().calIfBc0AvailableBw(ifm);
        if ( link != null && null != link.getTeIfBc0AvailableBw()) {
            long availableBw = link.getTeIfBc0AvailableBw();
            // 当前批量删除的隧道使用的接口,同当前新删除的隧道使用的接口是一个接口,
            // 由于计算可用带宽时将批量删除的隧道带宽未加进去,所以其删除隧道之时的可用带宽已不是最新值.
            if(ifAvaliableBwMap.containsKey(key))
            {
                // A key mapped to null falls back to the link's own value.
                availableBw = null == ifAvaliableBwMap.get(key)?link.getTeIfBc0AvailableBw():ifAvaliableBwMap.get(key);
            }
            // A null CIR leaves the bandwidth unchanged but still stores it in the map.
            if (null != staticTunnel.getCir()) {
                availableBw += staticTunnel.getCir();
            }
            // 回算链路上的可用带宽.
            link.setTeIfBc0AvailableBw(availableBw);
            ifAvaliableBwMap.put(key, availableBw);
        }
        // The link is attached and a modify of teIfBc0AvailableBw is recorded even when link has
        // no available bandwidth; in that case no value has been recalculated.
        if (null != link) {
            staticTunnel.addKeyRefMo(link);
            ctx.addDBChangeRecord(TeLink.class).addModify(link,new PropertyChangeItem("teIfBc0AvailableBw"));
        }
    }
    
    /**
     * Mirror of the outgoing handler for the incoming interface. Both use the same map, so an
     * interface used as incoming by one tunnel and outgoing by another accumulates both CIRs.
     */
    private void handleStaticTunnelIncoming(Context ctx,StaticTunnel staticTunnel, Interface ifm) {
        AsnTranslatorUtil.copyDevAndVrId(staticTunnel, ifm);
        ifm.setIfName(staticTunnel.getIncomingIfName());
        // 针对批量删除多个互为反向隧道时,将带宽值回调.
        String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm.getVrID(), ifm.getIfName());
        // 获取入接口所在的链路
        TeLink link = MplsDao.newInstance().calIfBc0AvailableBw(ifm);
        if ( null != link && null != link.getTeIfBc0AvailableBw()) {
            long availableBw = link.getTeIfBc0AvailableBw();
            // 当前批量删除的隧道使用的接口,同当前新删除的隧道使用的接口是一个接口,
            // 由于计算可用带宽时将批量删除的隧道带宽未加进去,所以其删除隧道之时的可用带宽已不是最新值.
            if(ifAvaliableBwMap.containsKey(key))
            {
                availableBw = null == ifAvaliableBwMap.get(key)?link.getTeIfBc0AvailableBw():ifAvaliableBwMap.get(key);
            }
            if (null != staticTunnel.getCir()) {
                availableBw += staticTunnel.getCir();
            }
            // 回算链路上的可用带宽.
            link.setTeIfBc0AvailableBw(availableBw);
            ifAvaliableBwMap.put(key, availableBw);
        }
        // As on the outgoing side, the link is attached and a bandwidth modify is recorded
        // whenever a link is found, even without a recalculated value.
        if (null != link) {
            staticTunnel.addKeyRefMo(link);
            ctx.addDBChangeRecord(TeLink.class).addModify(link,new PropertyChangeItem("teIfBc0AvailableBw"));
        }
    }

    /**
     * 自定义srte隧道服务, 添加是否和全局同步冲突的定制方法.
     *
     * @see com.huawei.vmf.adapter.mpls.service.SrTETunnelService#isConflictWithFullSync()
     */
    private static class CustSrTETunnelService extends SrTETunnelService {

        /**
         * Always reports a conflict with full sync for SR-TE tunnels deleted by this task.
         */
        @Override
        protected boolean isConflictWithFullSync() {
            return true;
        }
    }
}
