package com.huawei.vmf.adapter.mpls.service;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPwOamAttr;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.method.MplsOamPwMethodMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpRemotePeer;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.tpoam.service.ITpoamService;
import com.huawei.vmf.adapter.fservice.vpls.fdn.IVplsPwFdnParserExtPoint;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnPwOamAttrTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;

public class MplsService implements IMplsService
{
    private final static Logger logger = RunLogger.getLogger(MplsService.class);

    public static final Integer TPOAM_SERVICE_TYPE_PW = 1;

    /**
     * 设置Vpls OAM变更
     * 
     * @param vplsInstance
     *            Vpls实例信息
     * @param ctx
     *            上下文
     */
    @SuppressWarnings("unchecked")
    private void decodeUnDeployVplsOam(VplsInstance vplsInstance, Context ctx)
    {
        // With no LDP instance or no LDP PWs there is no key to query, so the method only logs the
        // instance name and returns without touching the context.
        if ((null ==vplsInstance.getVplsLdpInst()
             ||CollectionUtils.isEmpty(vplsInstance.getVplsLdpInst().getVplsLdpPws())))
        {
            logger.info("decodeUnDeployVplsOam vpn.getVplsLdpInst() or vplsInstance.getVplsLdpInst().getVplsLdpPws() is empty:"+vplsInstance.getInstanceName());
            return;
        }
        try
        {
            // 转换之前查询当前PW的oam信息
            Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(vplsInstance.getVplsLdpInst().getVplsLdpPws()
                                                                                    .size());
            for (VplsLdpPw vplsLdpPw : vplsInstance.getVplsLdpInst().getVplsLdpPws())
            {
                MplsOamPw pwOam = new MplsOamPw();
                pwOam.setDevID(vplsLdpPw.getDevID());
                pwOam.setVrID(vplsLdpPw.getVrID());
                // The OAM key is built from the PW's negotiated PW id, not from a configured id,
                // so only OAM rows stored under the negotiated value are matched.
                pwOam.setVcId(vplsLdpPw.getNegotiationPwId());
                Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr.getInstance()
                                                                     .getExtendPoitService(IVplsPwFdnParserExtPoint.class);
                if (null == vplsPwFdnParserExtPoit)
                {
                    IVplsService vplsService = Activator.getService(IVplsService.class);
                    pwOam.setVcType(vplsService.convertVctype(vplsInstance.getEncapsulateType()));
                }
                else
                {
                    pwOam.setVcType(vplsLdpPw.getEncapsulateType());
                }
                pwOam.setPeerIp(vplsLdpPw.getPeerIp());
                conditions.add(pwOam);
            }

            // The third argument here is true, while the other queryByKey calls in this class pass
            // false; matches are attached to the VPLS instance as key-referenced objects before
            // the undeploy modify record is added.
            Collection<MplsOamPw> oamPwFromDB = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                                                          .queryByKey(MplsOamPw.class, conditions, true);
            if (!CollectionUtils.isEmpty(oamPwFromDB))
            {
                vplsInstance.addKeyRefMos(oamPwFromDB);
                // The record is built from every MplsOamPw referenced by the instance, including
                // any attached before this call, not just the rows found by this query.
                addUndeployPwOamModifyRecord(ctx, vplsInstance.getKeyRefMos(MplsOamPw.class));
            }
        }
        catch (VMFException e)
        {
            logger.error("setPwOamChanges failed.", e);
        }
    }

    /**
     * 删除PwOam
     * 
     * @param pw
     *            待删除的pwOam
     */
    private void deletePwOam(MplsOamPwMethodMO pw)
    {
        MplsOamPw pwMo = new MplsOamPw();
        pwMo.setDevID(pw.getDevID());
        pwMo.setFdn(pw.getFdn());
        pwMo.setPeerIp(pw.getPeerIp());
        pwMo.setVcId(pw.getVcId());
        pwMo.setVrID(pw.getVrID());
        pwMo.setVcType(pw.getVcType());
        Collection<MplsOamPw> pwMos = new ArrayList<>();
        pwMos.add(pwMo);
        try
        {
            // The key query runs first so that the delete is recorded only for OAM rows that
            // exist; with no match nothing is merged.
            Collection<MplsOamPw> dbPwMos = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByKey(MplsOamPw.class, pwMos, false);
            if (!CollectionUtils.isEmpty(dbPwMos))
            {
                // A fresh Context is used, so this delete is merged on its own and is not part of
                // any caller's transaction.
                Context ctx = new Context();
                IMOChangeRecord<MplsOamPw> record = ctx.addChangeRecord(MplsOamPw.class);
                record.addDelete(dbPwMos);
                MplsDao.newInstance(ctx).merge(MplsOamPw.class, false);
            }
        }
        catch (VMFException e)
        {
            getLogger().error("MplsService.switchOamToTpOam after switch to 1731 then delete pwOam failed!", e);
        }

    }

    private void deletePwOamRecord(Context context, List<MplsOamPw> tpKeyRefMos) throws VMFException
    {
        if (CollectionUtils.isEmpty(tpKeyRefMos))
        {
            return;
        }
        // Deletes go into the DB change record of the given context rather than a device change
        // record, so only stored data is removed.
        IMOChangeRecord<MplsOamPw> tpMoChangeRecord = context.addDBChangeRecord(MplsOamPw.class);
        for (MplsOamPw oamPw : tpKeyRefMos)
        {
            tpMoChangeRecord.addDelete(oamPw);
        }
    }

    private void deleteTPOAM(Collection<VpwsPw> vpwsPws) throws VMFException
    {
        ITpoamService tpOamService = Activator.getService(ITpoamService.class);
        for (VpwsPw vpwsPw : vpwsPws)
        {
            QAsnUniResID uniResId = new VpwsPwFdnParser().getUniResID(vpwsPw);
            // The peer IP is written into poSerialNum so that each PW of the same service is
            // addressed separately by the TP-OAM service.
            uniResId.poSerialNum = StringUtil.globalByte(vpwsPw.getPeerIp());
            tpOamService.deleteTPOAM(TPOAM_SERVICE_TYPE_PW, uniResId);
        }
    }

    /**
     * pwe3使用的pwOam，需要单独处理
     * 
     * @param vpnPw
     *            VpwsPw
     * @param asn
     *            QAsnPwOamAttr
     * @param context
     *            Context
     */
    private void encodePwe3PwOam(VpwsPw vpnPw, QAsnPwOamAttr asn, Object context)
    {
        Collection<MplsOamPw> pwOams = vpnPw.getKeyRefMos(MplsOamPw.class);
        QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator();
        // Every OAM referenced by the PW is encoded into the same asn object, so with several
        // entries the later ones overwrite fields set by earlier ones. An encode failure is logged
        // and the loop goes on with the next entry.
        for (MplsOamPw oam : pwOams)
        {
            try
            {
                // The context parameter is typed as Object and must be an IAsnTranslationContext,
                // or this cast throws ClassCastException.
                translator.encode(oam, asn, (IAsnTranslationContext) context);
            }
            catch (VMFException e)
            {
                logger.error("MplsService.encodePwe3PwOam encode error");
            }
        }
    }

    private Logger getLogger()
    {
        return logger;
    }

    private boolean isUsedByVc(TunnelPolicy tunnelPolicy, IDao dao) throws VMFException
    {
        VplsLdpPw pw = new VplsLdpPw();
        AsnTranslatorUtil.copyDevAndVrId(tunnelPolicy, pw);
        pw.setTnlPolicyName(tunnelPolicy.getTnlPolicyName());
        // Matching is on device, VR and policy name, so a policy with the same name on another
        // device or VR does not count as in use.
        String[] fieldNames =
        { "devID", "vrID", "tnlPolicyName" };
        Collection<VplsLdpPw> pwList = dao.queryByFields(VplsLdpPw.class, fieldNames,
                Arrays.asList(pw), false);
        return !CollectionUtils.isEmpty(pwList);
    }

    private boolean isUsedByVpwsPw(TunnelPolicy tunnelPolicy, IDao dao) throws VMFException
    {
        VpwsPw pw = new VpwsPw();
        AsnTranslatorUtil.copyDevAndVrId(tunnelPolicy, pw);
        pw.setTnlPolicyName(tunnelPolicy.getTnlPolicyName());
        String[] fieldNames =
        { "devID", "vrID", "tnlPolicyName" };
        Collection<VpwsPw> pwList = dao.queryByFields(VpwsPw.class, fieldNames,
                Arrays.asList(pw), false);
        return !CollectionUtils.isEmpty(pwList);
    }

    private boolean isUsedByVpwsSwitchPw(TunnelPolicy tunnelPolicy, IDao dao) throws VMFException
    {
        VpwsSwitchPw pw = new VpwsSwitchPw();
        AsnTranslatorUtil.copyDevAndVrId(tunnelPolicy, pw);
        pw.setTnlPolicyName(tunnelPolicy.getTnlPolicyName());
        String[] fieldNames =
        { "devID", "vrID", "tnlPolicyName" };
        Collection<VpwsSwitchPw> pwList = dao.queryByFields(VpwsSwitchPw.class, fieldNames,
                Arrays.asList(pw), false);
        return !CollectionUtils.isEmpty(pwList);
    }

    private boolean isUsedByVrf(TunnelPolicy tunnelPolicy, IDao dao) throws VMFException
    {
        VpnInstAF af = new VpnInstAF();
        AsnTranslatorUtil.copyDevAndVrId(tunnelPolicy, af);
        af.setTnlPolicyName(tunnelPolicy.getTnlPolicyName());
        String[] fieldNames =
        { "devID", "vrID", "tnlPolicyName" };
        Collection<VpnInstAF> afList = dao.queryByFields(VpnInstAF.class, fieldNames,
                Arrays.asList(af), false);
        
        //如果是evpn应用场景,查找VpnInstAF下的evpnTnlPolicy字段的引用的tunnelPolicy
        if("nemgr_vmf".equals(System.getProperty("appName")))
        {
            VpnInstAF afOfEvpn = new VpnInstAF();
            AsnTranslatorUtil.copyDevAndVrId(tunnelPolicy, afOfEvpn);
            afOfEvpn.setEvpnTnlPolicy(tunnelPolicy.getTnlPolicyName());
            fieldNames =  new String[]
            { "devID", "vrID", "evpnTnlPolicy" };
            Collection<VpnInstAF> afListOfEvpn = dao.queryByFields(VpnInstAF.class, fieldNames,
                    Arrays.asList(afOfEvpn), false);
            // The result of queryByFields is appended to directly, so it must be a mutable
            // collection.
            afList.addAll(afListOfEvpn);
        }
        return !CollectionUtils.isEmpty(afList);
    }

    private boolean isUsedByVsi(TunnelPolicy tunnelPolicy, IDao dao) throws VMFException
    {
        VplsInstance vpls = new VplsInstance();
        AsnTranslatorUtil.copyDevAndVrId(tunnelPolicy, vpls);
        vpls.setTnlPolicyName(tunnelPolicy.getTnlPolicyName());
        String[] fieldNames =
        { "devID", "vrID", "tnlPolicyName" };
        Collection<VplsInstance> vplsList = dao.queryByFields(VplsInstance.class, fieldNames,
                Arrays.asList(vpls), false);
        return !CollectionUtils.isEmpty(vplsList);
    }

    /**
     * Peer IP usage is matched on peerIp alone, with no device or VR filter, so a PW anywhere with
     * the same remote IP counts as a use.
     */
    private boolean isPeerIPUsedByVc(LdpRemotePeer ldpRemotePeer, IDao dao) throws VMFException
    {
        VplsLdpPw pw = new VplsLdpPw();
        pw.setPeerIp(ldpRemotePeer.getRemoteIp());
        String[] fieldNames =
        { "peerIp" };
        Collection<VplsLdpPw> pwList = dao.queryByFields(VplsLdpPw.class, fieldNames,
                Arrays.asList(pw), false);
        return !CollectionUtils.isEmpty(pwList);
    }

    private boolean isPeerIPUsedByVpwsPw(LdpRemotePeer ldpRemotePeer, IDao dao) throws VMFException
    {
        VpwsPw pw = new VpwsPw();
        pw.setPeerIp(ldpRemotePeer.getRemoteIp());
        String[] fieldNames =
        { "peerIp" };
        Collection<VpwsPw> pwList = dao.queryByFields(VpwsPw.class, fieldNames,
                Arrays.asList(pw), false);
        return !CollectionUtils.isEmpty(pwList);
    }

    private boolean isPeerIPUsedByVpwsSwitchPw(LdpRemotePeer ldpRemotePeer, IDao dao) throws VMFException
    {
        VpwsSwitchPw pw = new VpwsSwitchPw();
        pw.setPeerIp(ldpRemotePeer.getRemoteIp());
        String[] fieldNames =
        { "peerIp" };
        Collection<VpwsSwitchPw> pwList = dao.queryByFields(VpwsSwitchPw.class, fieldNames,
                Arrays.asList(pw), false);
        return !CollectionUtils.isEmpty(pwList);
    }

    /**
     * Returns null when the set is empty or none of the tunnels are stored; otherwise only stored,
     * undeployed tunnels are deployed, and errors are reported for those alone.
     */
    private QAsnErrInfoReturn setTunnelDeployInfo(Set<RsvpTeTunnel> tunnelSet) throws VMFException
    {
        if (CollectionUtils.isEmpty(tunnelSet))
        {
            return null;
        }
        Collection<RsvpTeTunnel> dbTunnels = MplsDao.newInstance().queryByKey(RsvpTeTunnel.class, tunnelSet, false);
        if (CollectionUtils.isEmpty(dbTunnels))
        {
            return null;
        }
        IAsnTranslationContext ctx = new AsnTranslationContext();
        ctx.setOperType(EOperationType.DEPLOY);
        ctx.setTransactionContext(new Context());
        List<RsvpTeTunnel> unDeployTunnels = new ArrayList<RsvpTeTunnel>();
        for (RsvpTeTunnel tunnel : dbTunnels)
        {
            if (!tunnel.isDeployed())
            {
                unDeployTunnels.add(tunnel);
            }
        }
        MplsUtil.setDeployTunnelCotext(unDeployTunnels, ctx);
        // The deploy runs only if setDeployTunnelCotext recorded changes, so stored tunnels that
        // are all deployed produce no device operation.
        if (ctx.getTransactionContext().getChangeRecord(RsvpTeTunnel.class).hasChanges())
        {
            new RsvpTETunnelService().deploy(ctx.getTransactionContext());
        }
        OperResult operResult = ctx.getTransactionContext().getOperResult();
        return AsnTranslatorUtil.getMosQAsnErrInfoReturn(unDeployTunnels, operResult);
    }

    private QAsnErrInfoReturn setStaticTunnelDeployInfo(Set<StaticTunnel> tunnelSet) throws VMFException
    {
        if (CollectionUtils.isEmpty(tunnelSet))
        {
            return null;
        }
        Collection<StaticTunnel> dbTunnels = MplsDao.newInstance()
                                                    .queryByKey(StaticTunnel.class, tunnelSet, false);
        if (CollectionUtils.isEmpty(dbTunnels))
        {
            return null;
        }
        IAsnTranslationContext ctx = new AsnTranslationContext();
        ctx.setOperType(EOperationType.DEPLOY);
        ctx.setTransactionContext(new Context());
        List<StaticTunnel> unDeployTunnels = new ArrayList<StaticTunnel>();
        for (StaticTunnel tunnel : dbTunnels)
        {
            if (!tunnel.isDeployed())
            {
                unDeployTunnels.add(tunnel);
            }
        }
        MplsUtil.setDeployStaticTunnelChanges(unDeployTunnels, ctx);
        if (ctx.getTransactionContext().getChangeRecord(StaticTunnel.class).hasChanges())
        {
            new StaticTunnelService().deploy(ctx.getTransactionContext());
        }
        OperResult operResult = ctx.getTransactionContext().getOperResult();
        return AsnTranslatorUtil.getMosQAsnErrInfoReturn(unDeployTunnels, operResult);
    }

    /**
     * Errors from all PWs are merged into one map, and a later PW's entry overwrites an earlier
     * one under the same key.
     */
    private HashMap<String, ErrorInfo> undeployTPOAM(Collection<VpwsPw> vpwsPws) throws VMFException
    {
        HashMap<String, ErrorInfo> errMap = new HashMap<String, ErrorInfo>();
        ITpoamService tpOamService = Activator.getService(ITpoamService.class);
        for (VpwsPw vpwsPw : vpwsPws)
        {
            QAsnUniResID uniResId = new VpwsPwFdnParser().getUniResID(vpwsPw);
            uniResId.poSerialNum = StringUtil.globalByte(vpwsPw.getPeerIp());
            errMap.putAll(tpOamService.undeployTPOAM(TPOAM_SERVICE_TYPE_PW, uniResId));
        }
        return errMap;
    }
    
    /**
     * objContext must be a transaction Context. A policy is backed out only if it needs deletion
     * and neither stored data nor the device conflict check reports it in use.
     */
    public void backoutTunnelPolicy(Collection<TunnelPolicy> tunnelPolicys, Object objContext) throws VMFException {
        
        Context context =(Context)objContext;
        IMOChangeRecord<TunnelPolicy> record = context.addChangeRecord(TunnelPolicy.class);
        for(TunnelPolicy tunnelPolicy : tunnelPolicys){
            boolean needDeleteTunnelPolicy = needDeleteTunnelPolicy(tunnelPolicy);
            boolean isInUsedByDB = isInUsed(tunnelPolicy);
            boolean isInUsedByDev=isInUsedByDev(tunnelPolicy,context);
            if(needDeleteTunnelPolicy && !isInUsedByDB && !isInUsedByDev){
                record.addDelete(tunnelPolicy);
                // Besides the delete, deployStatus is reset to 0 through a DB modify of that field
                // alone, so the stored row is kept and marked as not deployed.
                tunnelPolicy.setDeployStatus(0);
                context.addDBChangeRecord(TunnelPolicy.class).addModify(tunnelPolicy,Arrays.asList("deployStatus"));
            }
            
        }
        
    }
    
    
    /**
     * Any result other than SUCCESS from the delete conflict check, including a failure of the
     * check itself, is treated as in use, so the policy is kept.
     */
    private boolean isInUsedByDev(TunnelPolicy tunnelPolicy,Context context){
        
        Collection<TunnelPolicy> tunnelPolicys = Arrays.asList(tunnelPolicy);
        OperResult operResult=new TnlPolicyConflictChecker().checkDelete(tunnelPolicys,context);
        return !EOperResultType.SUCCESS.equals(operResult.getOperResult(tunnelPolicys));
    }

    /**
     * The TpTunnel creates and deletes already in the transaction decide the path: with no stored
     * policy and some creates, the policy is created. Otherwise deletes are applied first when a
     * stored policy exists, and then any creates are added.
     */
    public void mergeTunnelPolicy(TunnelPolicy tunnelPolicy, TunnelPolicy tunnelPolicyDB, Object context) {
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        Collection<TpTunnel> delTpTunnels = asnContext.getTransactionContext().getChangeRecord(TpTunnel.class)
                .getDeletes();
        Collection<TpTunnel> createTpTunnels = asnContext.getTransactionContext().getChangeRecord(TpTunnel.class)
                .getCreates();
        if (tunnelPolicyDB == null && !CollectionUtils.isEmpty(createTpTunnels))
        {
            // 主流程(创建)
            createTunnelPolicy(createTpTunnels, tunnelPolicy, asnContext);
        }
        else
        {
            if (tunnelPolicyDB != null && !CollectionUtils.isEmpty(delTpTunnels))
            {
                deleteTunnelPolicyTpTunnel(createTpTunnels, delTpTunnels, tunnelPolicy, tunnelPolicyDB, asnContext);
            }
            if (!CollectionUtils.isEmpty(createTpTunnels))
            {
                createTunnelPolicyTpTunnel(createTpTunnels, tunnelPolicy, tunnelPolicyDB, asnContext);
            }
        }
    }

}
