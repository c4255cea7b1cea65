package com.huawei.vmf.adapter.mpls.service;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPwOamAttr;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwInfo;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3Service;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsPw;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpNexthop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.IsisTE;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnPwOamAttrTranslator;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;

public class MplsService implements IMplsService {

    public static final Integer TPOAM_SERVICE_TYPE_PW = 1;
    public static final Integer PW_DELETE_TYPE = 3;
    public static final Integer INVALID_NUM = -1;
    public static final int CREATE = 1;
    public static final int DEL = 2;
    public static final int MODIFY = 3;
    public static final int QUERY = 4;
    public static final Integer SELECTION_POLICY = 1;
    public static final String PWE3_AUTO_TUNNELPOLICYNAME = "NMS-";
    public static final String VPLS_AUTO_TUNNELPOLICYNAME = "VSI-";
    public static final String VPLS_REST_AUTO_TUNNELPOLICYNAME = "NCE-VSI-";
    public static final String L3VPN_AUTO_TUNNELPOLICYNAME = "VRF-";
    public static final String SDN_AUTO_TUNNELPOLICYNAME = "SNC-ETH-";
    public static final String SDN_NEW_AUTO_TUNNELPOLICYNAME = "NCE-VLL-";
    public static final String NCE_AUTO_TUNNELPOLICYNAME = "NCEIP-L3-";
    public static final String NCE_L3_AUTO_TUNNELPOLICYNAME = "NCE-VRF-";
    public static final String NCE_EVPN_AUTO_TUNNELPOLICYNAME = "NCE-EVI-";
    public static final String DEVTYPE_PTN6900 = "PTN6900";
    public static final String DEVTYPE_PTN7900 = "PTN7900";
    private static final int STATIC_OAM_TYPE_Y1731 = 1;
    private static final int SERVICE_TYPE_LSP = 2;
    private static final int PROTOCOL_TYPE_STCR_LSP = 1;
    private static final int TRAFFIC_ENG_LEVEL_TWO = 2;
    private static final long INT_LEVEL_TWO = 2L;
    private static final String NEMGR_WEBTRANS = "nemgr_webtrans";
    private static final String NEMGR_VMF = "nemgr_vmf";
    private static final String APP_NAME = "appName";

    private static final Logger logger = RunLogger.getLogger(MplsService.class);


    @Override
    public QAsnErrInfoReturn checkMergeTunnelPolicyToDev(TunnelPolicy tunnelPolicy, Object contextObj) throws VMFException {
        if (tunnelPolicy == null || contextObj == null) {
            return null;
        }
        // The caller must pass a transaction Context; any other type fails with a
        // ClassCastException.
        Context context = (Context) contextObj;
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(tunnelPolicy.getDevID());
        queryContext.addQueryAttributes(FeatureName.TNLM, tunnelPolicy, null);
        pollService.addQueryJob(queryContext);
        pollService.poll();
        QuerySchemaTranslatorContext queryContextRsp = pollService.getQueryContext(tunnelPolicy.getDevID());
        Collection<TunnelPolicy> devTnlms = queryContextRsp.getQueryResult(TunnelPolicy.class);
        // If the device already holds this policy, the pending create is dropped from the change
        // record, so the merge does not create it again, and no tunnel check is done.
        if (!CollectionUtils.isEmpty(devTnlms)) {
            context.getChangeRecord(TunnelPolicy.class).getCreates().remove(tunnelPolicy);
            return null;
        } else if (CollectionUtils.isEmpty(tunnelPolicy.getTpNexthops())) {
            return null;
        } else {
            IMOChangeRecord<TunnelPolicy> tunnelPolicyRecord = context.getChangeRecord(TunnelPolicy.class);
            IMOChangeRecord<TpNexthop> nexthopRecord = context.getChangeRecord(TpNexthop.class);
            IMOChangeRecord<TpTunnel> tpTunnelRecord = context.getChangeRecord(TpTunnel.class);
            Set<RsvpTeTunnel> tunnelSet = new HashSet<>();
            Set<StaticTunnel> staticTunnelSet = new HashSet<>();
            for (TpNexthop nexthop : tunnelPolicy.getTpNexthops()) {
                if (CollectionUtils.isEmpty(nexthop.getTpTunnels())) {
                    continue;
                }
                for (TpTunnel tpTunnel : nexthop.getTpTunnels()) {
                    // Each tunnel name is tried both as an RSVP-TE tunnel and as a static tunnel,
                    // because a policy entry does not say which kind it names. Both sets receive
                    // the same device, VR id and name.
                    RsvpTeTunnel tunnel = new RsvpTeTunnel();
                    StaticTunnel staticTunnel = new StaticTunnel();
                    AsnTranslatorUtil.copyDevAndVrId(tpTunnel, tunnel);
                    AsnTranslatorUtil.copyDevAndVrId(tpTunnel, staticTunnel);
                    tunnel.setTunnelName(tpTunnel.getTunnelName());
                    staticTunnel.setTunnelName(tpTunnel.getTunnelName());
                    if (tunnelPolicyRecord.isDeleted(tunnelPolicy) || nexthopRecord.isDeleted(nexthop) || tpTunnelRecord.isDeleted(tpTunnel)) {
                        continue;
                    }
                    tunnelSet.add(tunnel);
                    staticTunnelSet.add(staticTunnel);
                }
            }
            // Tunnels under a deleted policy, next hop or tunnel entry are left out. A tunnel is
            // still collected when it sits under a next hop or entry that is only modified or
            // unchanged.
            QAsnErrInfoReturn result = setTunnelDeployInfo(tunnelSet);
            // A null result or a result code of 0 counts as success. Any other code stops the
            // check, so the static tunnel step never runs after a failed dynamic tunnel step.
            if (null != result && 0 != result.result) {
                return result;
            }
            QAsnErrInfoReturn staticResult = setStaticTunnelDeployInfo(staticTunnelSet);
            if (null != staticResult && 0 != staticResult.result) {
                return staticResult;
            }
        }
        return null;
    }

    @Override
    public void decodePwe3PwOam(QAsnPwOamAttr asnPwOam, VpwsInstance vpn, VpwsPw pw, Object context) {
        logger.info("Enter MplsService.decodePwe3PwOam ");
        if (null == vpn || null == context) {
            logger.error("MplsService.decodePwe3PwOam asnPwOam/vpnPw/context is null");
            return;
        }
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;

        // The operation type chooses one handler. PREDEPLOY is the only branch that reads asnPwOam
        // and pw, so those may be null for the other operation types.
        if (EOperationType.PREDEPLOY.equals(asnContext.getOperType())) { // 添加PW OAM
            logger.info("Enter MplsService.decodeCreatePwOam vpn = " + vpn.getInstanceName());
            decodeCreatePwOam(asnPwOam, vpn, pw, asnContext);
        }
        if (EOperationType.DEPLOY.equals(asnContext.getOperType())) { // 下发PW OAM
            logger.info("Enter MplsService.decodeDeployPwOam vpn = " + vpn.getFdn());
            decodeDeployPwOam(vpn, asnContext);
        }
        if (EOperationType.UNDEPLOY.equals(asnContext.getOperType())) { // 解除部署
            logger.info("Enter MplsService.decodeUnDeployPwOam vpn = " + vpn.getFdn());
            decodeUnDeployPwOam(vpn, asnContext.getTransactionContext());
        }
        if (EOperationType.DELETE.equals(asnContext.getOperType())) { // 删除
            logger.info("Enter MplsService.decodeDeletePwOam vpn = " + vpn.getFdn());
            decodeDeletePwOam(vpn, asnContext.getTransactionContext());
        }
    }

    @Override
    public void decodeIsisTe(int neId, long longInstID, int trafficEngLevel, IsSite mo, Object context) throws VMFException {
        logger.info("Enter MplsService.decodeIsisTe");

        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        //指定级别L1或L2
        if (1 == (trafficEngLevel & 1)) {
            IsisTE isisTe1 = new IsisTE();
            isisTe1.setDevID(neId);
            isisTe1.setProcessID(longInstID);
            isisTe1.setIntLevel(1L);
            isisTe1.setEnable(true);
            mo.addKeyRefMo(isisTe1);
            // The enable, intLevel and processID changes are recorded one by one on the same
            // object, so all three fields go down to the device. The object is also recorded as a
            // database create.
            asnContext.getTransactionContext().addChangeRecord(IsisTE.class).addModify(isisTe1, new PropertyChangeItem("enable"));
            asnContext.getTransactionContext().addChangeRecord(IsisTE.class).addModify(isisTe1, new PropertyChangeItem("intLevel"));
            asnContext.getTransactionContext().addChangeRecord(IsisTE.class).addModify(isisTe1, new PropertyChangeItem("processID"));
            asnContext.getTransactionContext().addDBChangeRecord(IsisTE.class).addCreate(isisTe1);
        }

        if (TRAFFIC_ENG_LEVEL_TWO == (trafficEngLevel & TRAFFIC_ENG_LEVEL_TWO)) {
            IsisTE isisTe2 = new IsisTE();
            isisTe2.setDevID(neId);
            isisTe2.setProcessID(longInstID);
            isisTe2.setIntLevel(INT_LEVEL_TWO);
            isisTe2.setEnable(true);
            mo.addKeyRefMo(isisTe2);
            asnContext.getTransactionContext().addChangeRecord(IsisTE.class).addModify(isisTe2, new PropertyChangeItem("enable"));
            asnContext.getTransactionContext().addChangeRecord(IsisTE.class).addModify(isisTe2, new PropertyChangeItem("intLevel"));
            asnContext.getTransactionContext().addChangeRecord(IsisTE.class).addModify(isisTe2, new PropertyChangeItem("processID"));
            asnContext.getTransactionContext().addDBChangeRecord(IsisTE.class).addCreate(isisTe2);
        }
    }

    @Override
    public void delIsisTe(int neId, long longInstID, int trafficEngLevel, IsSite mo, Object context) throws VMFException {
        logger.info("Enter MplsService.delIsisTe");
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        //级别L1或L2
        if (1 == (trafficEngLevel & 1)) {
            IsisTE isisTe1 = new IsisTE();
            isisTe1.setDevID(neId);
            isisTe1.setProcessID(longInstID);
            isisTe1.setIntLevel(1L);
            // The enable flag is set to false only on the object passed to the delete record.
            isisTe1.setEnable(false);
            mo.addKeyRefMo(isisTe1);
            asnContext.getTransactionContext().addDBChangeRecord(IsisTE.class).addDelete(isisTe1);
        }

        if (TRAFFIC_ENG_LEVEL_TWO == (trafficEngLevel & TRAFFIC_ENG_LEVEL_TWO)) {
            IsisTE isisTe2 = new IsisTE();
            isisTe2.setDevID(neId);
            isisTe2.setProcessID(longInstID);
            isisTe2.setIntLevel(INT_LEVEL_TWO);
            isisTe2.setEnable(false);
            mo.addKeyRefMo(isisTe2);
            asnContext.getTransactionContext().addDBChangeRecord(IsisTE.class).addDelete(isisTe2);
        }
    }

    @Override
    public void decodeVplsPwOam(QAsnPwOamAttr asnPwOam, VplsInstance vpn, VplsLdpPw pw, Object context, int iOperType) {
        logger.info("Enter MplsService.decodeVplsPwOam ");
        if (null == vpn || null == context) {
            logger.error("MplsService.decodeVplsPwOam asnPwOam/vpn/context is null");
            return;
        }
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;

        if (EOperationType.PREDEPLOY.equals(asnContext.getOperType())) { // 添加PW OAM
            logger.info("Enter MplsService.decodeCreatePwOam vpn = " + vpn.getInstanceName());
            decodeCreateVplsOam(asnPwOam, vpn, pw, asnContext);
        }
        if (EOperationType.DEPLOY.equals(asnContext.getOperType())) { // 下发PW OAM
            logger.info("Enter MplsService.decodeDeployPwOam vpn = " + vpn.getFdn());
            decodeDeployVplsOam(vpn, asnContext);
        }
        // A modify with an OAM attribute updates the PW OAM. A modify with no OAM attribute and
        // iOperType equal to PW_DELETE_TYPE (3) means the PW was deleted, so its OAM is removed as
        // well. A modify with no OAM attribute and any other iOperType does nothing.
        if (EOperationType.MODIFY.equals(asnContext.getOperType()) && null != asnPwOam) {
            logger.info("Enter MplsService.decodeModifyVplsOam vpn = " + vpn.getFdn());//修改PW OAM
            decodeModifyVplsOam(asnPwOam, vpn, pw, asnContext);
        }
        if (EOperationType.MODIFY.equals(asnContext.getOperType()) && null == asnPwOam && iOperType == PW_DELETE_TYPE) { // PW删除时，PW—OAM删除
            logger.info("Enter MplsService.decodeModify2DeleteVplsOam vpn = " + vpn.getFdn());
            decodeModify2DeleteVplsOam(vpn, pw, asnContext.getTransactionContext());
        }
        if (EOperationType.UNDEPLOY.equals(asnContext.getOperType())) { // unDeployConfig
            logger.info("Enter MplsService.decodeUnDeployPwOam vpn = " + vpn.getFdn());
            decodeUnDeployVplsOam(vpn, asnContext.getTransactionContext());
        }
        if (EOperationType.DELETE.equals(asnContext.getOperType())) { // 删除
            logger.info("Enter MplsService.decodeDeleteVplsOam vpn = " + vpn.getFdn());
            decodeDeleteVplsOam(vpn, asnContext.getTransactionContext());
        }
    }

    @Override
    public void deleteTunnelPolicies(Collection<TunnelPolicy> tunnelPolicies) throws VMFException {
        Context context = new Context();
        IMOChangeRecord<TunnelPolicy> record = context.addChangeRecord(TunnelPolicy.class);
        for (TunnelPolicy tunnelPolicy : tunnelPolicies) {
            if (!isInUsed(tunnelPolicy) && needDeleteTunnelPolicy(tunnelPolicy)) {
                record.addDelete(tunnelPolicy);
            }
        }
        if (record.hasDelete()) {
            DefaultCompositeService<TunnelPolicy> service = new DefaultCompositeService<TunnelPolicy>(TunnelPolicy.class);
            service.delete(context);
        }
    }

    /**
     * 合乎删除条件的判断(策略名与设备类型非空，且策略名为自动生成的隧道策略名)
     *
     * @param tunnelPolicy Tnlm
     * @return true:满足删除条件 false：不满足
     */
    private Boolean needDeleteTunnelPolicy(TunnelPolicy tunnelPolicy) throws VMFException {
        //获取设备类型
        IDeviceService deviceService = Activator.getService(IDeviceService.class);
        // An empty policy name or an empty device type name both mean the policy is kept.
        DevTypeInfo devTypeInfo = deviceService.getDevTypeAndVersion(tunnelPolicy.getDevID());
        if (StringUtil.isEmpty(tunnelPolicy.getTnlPolicyName())
            || StringUtil.isEmpty(devTypeInfo.getDevTypeName())) {
            return false;
        }
        // The double negation just returns the result of the name-prefix check.
        return !(!checkTunnelPolicyName(tunnelPolicy));
    }

    private boolean checkTunnelPolicyName(TunnelPolicy tunnelPolicy) {
        String name = tunnelPolicy.getTnlPolicyName();
        return name.startsWith(PWE3_AUTO_TUNNELPOLICYNAME)
            || name.startsWith(VPLS_AUTO_TUNNELPOLICYNAME)
            || name.startsWith(L3VPN_AUTO_TUNNELPOLICYNAME)
            || name.startsWith(VPLS_REST_AUTO_TUNNELPOLICYNAME)
            || name.startsWith(SDN_AUTO_TUNNELPOLICYNAME)
            || name.startsWith(SDN_NEW_AUTO_TUNNELPOLICYNAME)
            || name.startsWith(NCE_AUTO_TUNNELPOLICYNAME)
            || name.startsWith(NCE_L3_AUTO_TUNNELPOLICYNAME)
            || name.startsWith(NCE_EVPN_AUTO_TUNNELPOLICYNAME);
    }

    /**
     * This uses the same rule as deleteTunnelPolicies, applied to a single policy without deleting
     * it.
     */
    @Override
    public boolean isTunnelPolicyCanDelete(TunnelPolicy tunnelPolicy) throws VMFException {
        return !isInUsed(tunnelPolicy) && needDeleteTunnelPolicy(tunnelPolicy);
    }

    @Override
    public void encodePwe3PwOam(VpwsInstance vpn, QAsnPwe3Service pwe3Asn, Object objContext) {
        if (null == vpn || null == pwe3Asn || null == objContext) {
            logger.error("MplsService.encodePwe3PwOam vpn/pwe3Asn/objContext is null ");
            return;
        }
        // ASN PWs are matched to model PWs by FDN. Only the first model PW with the same FDN is
        // encoded, and an ASN PW with no match is left unchanged.
        for (int i = 0; i < pwe3Asn.pwList.size(); i++) {
            QAsnPwInfo asnPw = (QAsnPwInfo) pwe3Asn.pwList.get(i);

            for (VpwsPw pw : vpn.getVpwsPws()) {
                String fdn = AsnUtil.strValue(asnPw.pwKey.strFDN);
                if (!fdn.equals(pw.getFdn())) {
                    continue;
                }
                // PW上的PWOAM对象可能为空
                if (null == asnPw.poPwOam) {
                    asnPw.pwOamAttr = new QAsnPwOamAttr();
                    AsnUtil.setDefaultAsnValue(asnPw.pwOamAttr);
                }
                encodePwe3PwOam(pw, asnPw.pwOamAttr, objContext);
                break;
            }
        }
    }

    @Override
    public void encodeVplsPwOam(VplsInstance vpn, QAsnVplsPw vplsAsn, Object context) {
        // 将VPN下挂的PW OAM对象编码到ASN
        if (null == vpn || null == vpn.getKeyRefMos(MplsOamPw.class)) {
            return;
        }
        Collection<MplsOamPw> pwOams = vpn.getKeyRefMos(MplsOamPw.class);

        QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator();
        // Every OAM object is encoded into the same poPwOamAttr, so when there are several, later
        // ones overwrite earlier values. An encode failure is logged and the loop goes on with the
        // next object.
        for (MplsOamPw oam : pwOams) {
            try {
                translator.encode(oam, vplsAsn.poPwOamAttr, (IAsnTranslationContext) context);
            } catch (VMFException e) {
                logger.error("MplsService.encodeVplsPwOam encode error");
            }
        }
    }

}
