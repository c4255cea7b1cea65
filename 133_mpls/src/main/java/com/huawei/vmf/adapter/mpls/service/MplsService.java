package com.huawei.vmf.adapter.mpls.service;

import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnInterfaceServiceInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnCharacterArgDesc;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetStaticDevArgDescReq;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetStaticDevArgDescRsp;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnStaticDevArgDesc;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnStaticDevArgDescList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPwOamAttr;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyAttr;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyBinding;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyBindingList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyKey;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwInfo;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3Service;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKey;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsPw;
import com.huawei.network.qasn.m_um_q_dev_character_op.QAsnGetDeviceAdaptLabelReq;
import com.huawei.network.qasn.m_um_q_dev_character_op.QAsnGetDeviceAdaptLabelRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.common.IMplsUtilExtPoint;
import com.huawei.vmf.adapter.extendpoint.mpls.dao.ITunnelGroupDaoExtPoint;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.MethodSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.tunnelmodel.TnlPolicyAttr;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.tunnelmodel.TnlPolicyBinding;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.tunnelmodel.TnlPolicyInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.tunnelmodel.TnlPolicyKey;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.IStaticTunnelFdnParserExtPoint;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKey;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKeyFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.method.MplsOamPwMethodMO;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpNexthop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.IsisTE;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpRemotePeer;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.fservice.tpoam.service.ITpoamService;
import com.huawei.vmf.adapter.fservice.vpls.fdn.IVplsPwFdnParserExtPoint;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsAsnUtil;
import com.huawei.vmf.adapter.mpls.common.MplsConstant;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.fdn.MplsOamTunnelExtFdnParser;
import com.huawei.vmf.adapter.mpls.service.impl.TunnelPolicyAndBindTunnelLoader;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.GetTunnelIfAndIDByDevIDTask;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnPwOamAttrTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTnlPolicyTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.util.StringUtils;

public class MplsService implements IMplsService {

    /**
     * Service type passed to ITpoamService.deleteTPOAM and undeployTPOAM, in deleteTPOAM and
     * undeployTPOAM below, when a VPWS PW's TP-OAM is removed or undeployed.
     */
    public static final Integer TPOAM_SERVICE_TYPE_PW = 1;
    /**
     * Value of the iOperType argument of decodeVplsPwOam that, together with a MODIFY context and
     * a null ASN OAM attribute, turns the modify into a delete of the PW's OAM database record.
     */
    public static final Integer PW_DELETE_TYPE = 3;
    /**
     * Sentinel -1 used three ways: the four-argument decodeVplsPwOam passes it as iOperType,
     * long2Int returns it for a null Long, and the TE methods compare poTeIfMetric against it to
     * skip interfaces that have no TE metric.
     */
    public static final Integer INVALID_NUM = -1;
    /**
     * Operation codes 1 to 4; supportTnlPolicy tests its operType argument against the same
     * literal values when it picks CREATE, DELETE, MODIFY or GET.
     */
    public static final int CREATE = 1;
    public static final int DEL = 2;
    public static final int MODIFY = 3;
    public static final int QUERY = 4;
    /**
     * Policy type that supportTnlPolicy treats like a missing or zero type: it returns an empty
     * context without decoding anything.
     */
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
    /**
     * Bit mask for level 2 in the trafficEngLevel argument. Bit 0 (value 1) selects level 1, so a
     * value of 3 selects both levels and 0 selects neither.
     */
    private static final int TRAFFIC_ENG_LEVEL_TWO = 2;
    /**
     * Level value stored on the level-2 IsisTE object built by decodeIsisTe and delIsisTe.
     */
    private static final long INT_LEVEL_TWO = 2L;
    private static final String NEMGR_WEBTRANS = "nemgr_webtrans";
    private static final String NEMGR_VMF = "nemgr_vmf";
    private static final String APP_NAME = "appName";

    private static final Logger logger = RunLogger.getLogger(MplsService.class);


    /**
     * Makes sure the tunnels a tunnel policy binds are deployed before the policy is merged to the
     * device. It polls the device for the policy. If the device already has it, the pending create
     * is dropped from the context. Otherwise each TpTunnel of each next hop becomes an RSVP-TE key
     * and a static key with the same name, unless the policy, the next hop or the tunnel is marked
     * deleted in the context. Undeployed database tunnels matching those keys are deployed, and
     * the first non-zero error result is returned; null means success or nothing to do.
     */
    @Override
    public QAsnErrInfoReturn checkMergeTunnelPolicyToDev(TunnelPolicy tunnelPolicy, Object contextObj) throws VMFException {
        // Null policy or context returns null, the same value the method returns on success.
        if (tunnelPolicy == null || contextObj == null) {
            return null;
        }
        Context context = (Context) contextObj;
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(tunnelPolicy.getDevID());
        queryContext.addQueryAttributes(FeatureName.TNLM, tunnelPolicy, null);
        // A new DefaultMOService is used for each call. The query job must be added before poll(),
        // and the result is then read back by the same device ID.
        pollService.addQueryJob(queryContext);
        pollService.poll();
        QuerySchemaTranslatorContext queryContextRsp = pollService.getQueryContext(tunnelPolicy.getDevID());
        Collection<TunnelPolicy> devTnlms = queryContextRsp.getQueryResult(TunnelPolicy.class);
        // A non-empty result means the device already holds the policy, so it is removed from the
        // context's pending creates and no tunnel deploy is attempted.
        if (!CollectionUtils.isEmpty(devTnlms)) {
            context.getChangeRecord(TunnelPolicy.class).getCreates().remove(tunnelPolicy);
            return null;
        } else if (CollectionUtils.isEmpty(tunnelPolicy.getTpNexthops())) {
            return null;
        } else {
            // All three change records are fetched once so that the deleted test inside the loop
            // can check each level of the policy hierarchy.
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
                    // A TpTunnel carries only a name, so both tunnel kinds are probed. Whichever
                    // table holds the name is matched by the key query in setTunnelDeployInfo or
                    // setStaticTunnelDeployInfo; a name found in neither table makes those helpers
                    // return null.
                    RsvpTeTunnel tunnel = new RsvpTeTunnel();
                    StaticTunnel staticTunnel = new StaticTunnel();
                    AsnTranslatorUtil.copyDevAndVrId(tpTunnel, tunnel);
                    AsnTranslatorUtil.copyDevAndVrId(tpTunnel, staticTunnel);
                    tunnel.setTunnelName(tpTunnel.getTunnelName());
                    staticTunnel.setTunnelName(tpTunnel.getTunnelName());
                    // Parts removed in this same transaction are skipped, so no tunnel is deployed
                    // for a binding that is going away. The test runs after the keys are built,
                    // which only costs two unused objects.
                    if (tunnelPolicyRecord.isDeleted(tunnelPolicy) || nexthopRecord.isDeleted(nexthop) || tpTunnelRecord.isDeleted(tpTunnel)) {
                        continue;
                    }
                    // Sets collapse tunnels that compare equal, so a tunnel named by several next
                    // hops is queried and deployed once.
                    tunnelSet.add(tunnel);
                    staticTunnelSet.add(staticTunnel);
                }
            }
            // RSVP-TE tunnels are deployed first; a non-zero result is returned at once and static
            // tunnels are not tried.
            QAsnErrInfoReturn result = setTunnelDeployInfo(tunnelSet);
            if (null != result && 0 != result.result) {
                return result;
            }
            // Static tunnels are deployed only after the RSVP-TE step returned null or result 0.
            QAsnErrInfoReturn staticResult = setStaticTunnelDeployInfo(staticTunnelSet);
            if (null != staticResult && 0 != staticResult.result) {
                return staticResult;
            }
        }
        return null;
    }

    /**
     * Dispatches a VPWS PW OAM decode on the context's operation type. PREDEPLOY decodes a new OAM
     * from the ASN attribute and attaches it. DEPLOY marks the existing OAM PWs deployed. UNDEPLOY
     * marks them undeployed and undeploys TP-OAM. DELETE records their deletion and deletes
     * TP-OAM. Any other type does nothing. asnPwOam and pw are read only on the PREDEPLOY path,
     * which logs and ignores a null asnPwOam itself.
     */
    @Override
    public void decodePwe3PwOam(QAsnPwOamAttr asnPwOam, VpwsInstance vpn, VpwsPw pw, Object context) {
        logger.info("Enter MplsService.decodePwe3PwOam ");
        // Only vpn and context are checked here, although the log text names asnPwOam; the
        // PREDEPLOY branch checks asnPwOam on its own.
        if (null == vpn || null == context) {
            logger.error("MplsService.decodePwe3PwOam asnPwOam/vpnPw/context is null");
            return;
        }
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;

        // The four ifs are independent, but a context has one operation type, so at most one
        // branch runs.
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

    /**
     * Adds one enabled IsisTE for each level selected in the trafficEngLevel bits: 1 gives level
     * 1, 2 gives level 2, 3 gives both and 0 gives none. Each object is attached to the IS-IS site
     * with addKeyRefMo, recorded as a modify of enable, intLevel and processID in the change
     * record, and recorded as a create in the DB change record.
     */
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
            // Three separate addModify calls register the three changed properties one at a time
            // on the same object.
            asnContext.getTransactionContext().addChangeRecord(IsisTE.class).addModify(isisTe1, new PropertyChangeItem("enable"));
            asnContext.getTransactionContext().addChangeRecord(IsisTE.class).addModify(isisTe1, new PropertyChangeItem("intLevel"));
            asnContext.getTransactionContext().addChangeRecord(IsisTE.class).addModify(isisTe1, new PropertyChangeItem("processID"));
            // The database side sees a create while the change record sees modifies of the same
            // object.
            asnContext.getTransactionContext().addDBChangeRecord(IsisTE.class).addCreate(isisTe1);
        }

        // Same steps as the level-1 block, with intLevel set from INT_LEVEL_TWO.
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

    /**
     * Removes the IsisTE objects for the levels selected in trafficEngLevel, using the same bit
     * rule as decodeIsisTe. For each selected level it builds a disabled IsisTE with the same
     * device, process and level, attaches it to the site and records only a delete in the DB
     * change record; no entry is added to the plain change record.
     */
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
            isisTe1.setEnable(false);
            mo.addKeyRefMo(isisTe1);
            // Only the DB change record gets the delete; the disabled flag travels on the attached
            // object.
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

    /**
     * VPLS counterpart of decodePwe3PwOam, with two MODIFY branches. MODIFY with an ASN attribute
     * updates or creates the OAM for pw. MODIFY with no attribute and iOperType equal to
     * PW_DELETE_TYPE (3) deletes that PW's OAM record. MODIFY with a null attribute and iOperType
     * -1, which the four-argument overload passes, does nothing.
     */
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
        // The two MODIFY conditions test asnPwOam for non-null and null, so at most one of them
        // runs.
        if (EOperationType.MODIFY.equals(asnContext.getOperType()) && null != asnPwOam) {
            logger.info("Enter MplsService.decodeModifyVplsOam vpn = " + vpn.getFdn());//修改PW OAM
            decodeModifyVplsOam(asnPwOam, vpn, pw, asnContext);
        }
        // Worked case: MODIFY, null attribute and iOperType 3 reaches decodeModify2DeleteVplsOam;
        // iOperType -1 skips every branch.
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
            // isInUsed runs first, so for a referenced policy the short-circuit skips the device
            // type lookup in needDeleteTunnelPolicy.
            if (!isInUsed(tunnelPolicy) && needDeleteTunnelPolicy(tunnelPolicy)) {
                record.addDelete(tunnelPolicy);
            }
        }
        // With no qualifying policy the composite service is never created, so nothing is sent.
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
        // The device type is read from IDeviceService by the policy's device ID; an empty type
        // name makes the policy not deletable.
        DevTypeInfo devTypeInfo = deviceService.getDevTypeAndVersion(tunnelPolicy.getDevID());
        // The empty-name check must come before checkTunnelPolicyName, which calls startsWith on
        // the name.
        if (StringUtil.isEmpty(tunnelPolicy.getTnlPolicyName())
            || StringUtil.isEmpty(devTypeInfo.getDevTypeName())) {
            return false;
        }
        // The double negation returns the prefix check result unchanged.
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
     * The same test deleteTunnelPolicies applies to each policy, offered for callers that want to
     * decide before deleting.
     */
    @Override
    public boolean isTunnelPolicyCanDelete(TunnelPolicy tunnelPolicy) throws VMFException {
        return !isInUsed(tunnelPolicy) && needDeleteTunnelPolicy(tunnelPolicy);
    }

    /**
     * For each PW in the ASN service, finds the VPWS PW with the same FDN and encodes that PW's
     * attached MplsOamPw objects into the ASN PW's OAM attribute. An ASN PW with no matching VPWS
     * PW is left untouched.
     */
    @Override
    public void encodePwe3PwOam(VpwsInstance vpn, QAsnPwe3Service pwe3Asn, Object objContext) {
        if (null == vpn || null == pwe3Asn || null == objContext) {
            logger.error("MplsService.encodePwe3PwOam vpn/pwe3Asn/objContext is null ");
            return;
        }
        // pwList is indexed and cast to QAsnPwInfo, so every element must be of that type.
        for (int i = 0; i < pwe3Asn.pwList.size(); i++) {
            QAsnPwInfo asnPw = (QAsnPwInfo) pwe3Asn.pwList.get(i);

            for (VpwsPw pw : vpn.getVpwsPws()) {
                // The FDN is re-read for each VPWS PW, and matching is by exact string equality
                // with the PW's FDN.
                String fdn = AsnUtil.strValue(asnPw.pwKey.strFDN);
                if (!fdn.equals(pw.getFdn())) {
                    continue;
                }
                // PW上的PWOAM对象可能为空
                if (null == asnPw.pwOamAttr) {
                    // The attribute is created with default ASN values so that the encode below
                    // has a non-null target to fill.
                    asnPw.pwOamAttr = new QAsnPwOamAttr();
                    AsnUtil.setDefaultAsnValue(asnPw.pwOamAttr);
                }
                // The private overload encodes each OAM attached to the VPWS PW itself, not to the
                // instance.
                encodePwe3PwOam(pw, asnPw.pwOamAttr, objContext);
                // Only the first VPWS PW with a matching FDN is encoded for each ASN PW.
                break;
            }
        }
    }

    /**
     * Encodes every MplsOamPw attached to the VPLS instance into the single poPwOamAttr of the
     * given ASN PW, so with several OAM objects all of them target the same attribute. A failed
     * encode is logged and the loop goes on with the next OAM.
     */
    @Override
    public void encodeVplsPwOam(VplsInstance vpn, QAsnVplsPw vplsAsn, Object context) {
        // 将VPN下挂的PW OAM对象编码到ASN
        if (null == vpn || null == vpn.getKeyRefMos(MplsOamPw.class)) {
            return;
        }
        // The null check above also covers an instance with no OAM objects attached, so the loop
        // always has a collection.
        Collection<MplsOamPw> pwOams = vpn.getKeyRefMos(MplsOamPw.class);

        QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator();
        for (MplsOamPw oam : pwOams) {
            try {
                // The context object is cast to IAsnTranslationContext for each encode; a context
                // of another type fails with a ClassCastException.
                translator.encode(oam, vplsAsn.poPwOamAttr, (IAsnTranslationContext) context);
            } catch (VMFException e) {
                logger.error("MplsService.encodeVplsPwOam encode error");
            }
        }
    }

    /**
     * For each NE, asks the device for its adapt labels first and then for the static argument
     * descriptions of the OAM character under those labels. An NE whose descriptions include a
     * character named OAM.Tnl maps to OAM_ENUM_MPLS_OAM. A send failure maps the NE to the
     * non-zero return code instead, and an NE that answered without that character is left out of
     * the map.
     */
    @Override
    public Map<Integer, Integer> getDevSupportMplsOamInfo(Collection<Integer> neIds)
    {
        Map<Integer, Integer> result = new HashMap<Integer, Integer>();
        int reCode = 0;
        for (Integer neId : neIds)
        {
            // 设备能力描述方式是先要通过QGetDeviceAdaptLabelTask获得设备适配标识，然后利用设备适配标识去查询该设备的设备属性描述信息。
            QAsnGetDeviceAdaptLabelReq getAdaptLabelReq = new QAsnGetDeviceAdaptLabelReq();
            getAdaptLabelReq.lstNeID.add(neId);
            QAsnGetDeviceAdaptLabelRsp getAdaptLabelRsp = new QAsnGetDeviceAdaptLabelRsp();
            // The first argument is the message code that selects the request; the response object
            // passed in is then read for the labels.
            reCode = MplsMsgService.getInstance().sendMessage(11535704,
                                                              neId,
                                                              getAdaptLabelReq,
                                                              getAdaptLabelRsp);
            if (0 != reCode)
            {
                getLogger().info("checkDevSupportTpOam() getAdaptLabel semdMessage() error, ErrorCode = "
                        + reCode);
                result.put(neId, reCode);
                // A failure on one NE is recorded in the result and does not stop the lookup for
                // the other NEs.
                continue;// 找NE1的适配标识失败，不影响找NE2的适配标识
            }

            QAsnGetStaticDevArgDescReq getReq = new QAsnGetStaticDevArgDescReq();
            // Labels from the first reply feed the second request, which is why the two messages
            // must be sent in this order.
            getReq.devAdaptLabelList = getAdaptLabelRsp.devAdaptLabelList;
            getReq.characterList = new QAsnStrList();
            // The character name is sent as UTF-8 bytes, matching how characterName is decoded
            // below.
            getReq.characterList.add("OAM".getBytes(StandardCharsets.UTF_8));

            QAsnGetStaticDevArgDescRsp getRsp = new QAsnGetStaticDevArgDescRsp();
            reCode = MplsMsgService.getInstance().sendMessage(11535707,
                                                              neId,
                                                              getReq,
                                                              getRsp);
            if (0 != reCode)
            {
                getLogger().info("checkDevSupportTpOam() QGetStaticDevArgDescTask semdMessage() error, "
                        + "ErrorCode = " + reCode);
                result.put(neId, reCode);
                continue;
            }

            QAsnStaticDevArgDescList descList = getRsp.staticArgDescList;
            // Each element is cast to QAsnStaticDevArgDesc and each nested element to
            // QAsnCharacterArgDesc.
            for (Object arg : descList)
            {
                QAsnStaticDevArgDesc argDesc = (QAsnStaticDevArgDesc) arg;
                for (Object object : argDesc.charArgDescList)
                {
                    QAsnCharacterArgDesc describe = (QAsnCharacterArgDesc) object;
                    String name = new String(describe.characterName, StandardCharsets.UTF_8);
                    // break leaves only the inner loop; a later description entry with the same
                    // name puts the same value again, which leaves the result unchanged.
                    if ("OAM.Tnl".equals(name))
                    {
                        result.put(neId, MplsConstant.OAM_ENUM_MPLS_OAM);
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Reverse lookup from interface FDNs to the MPLS rings that use those interfaces as east or
     * west outgoing interface. Two database queries, by (devID, vrID, eastOutIf) and by (devID,
     * vrID, westOutIf), find the rings. Each ring is then filed under the FDN rebuilt from each of
     * its non-empty interface names, so one ring can appear under two keys. Empty input returns an
     * immutable empty map.
     */
    @Override
    public Map<String, Collection<MplsRing>> getIfmMplsRingInfo(Collection<String> ifmFdns)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(ifmFdns))
        {
            return Collections.emptyMap();
        }

        // The raw cast lets the parser be used through the generic IFdnParser<Interface> type.
        IFdnParser<Interface> ifmFdnParser = (IFdnParser) new InterfaceFdnParser();
        Collection<MplsRing> eastIfmRingCondition = new ArrayList<>(ifmFdns.size());
        Collection<MplsRing> westIfmRingCondition = new ArrayList<>(ifmFdns.size());
        for (String ifmFdn : ifmFdns)
        {
            Interface ifm = ifmFdnParser.getIndexMo(ifmFdn);
            // An FDN that parses to an interface without a name is skipped, since no ring
            // condition can be built from it.
            if (StringUtil.isEmpty(ifm.getIfName()))
            {
                continue;
            }

            // Two probes per interface: one with the name as east interface and one as west
            // interface, each carrying the interface's device and VR.
            MplsRing eastIfmRing = new MplsRing();
            AsnTranslatorUtil.copyDevAndVrId(ifm, eastIfmRing);
            eastIfmRing.setEastOutIf(ifm.getIfName());
            eastIfmRingCondition.add(eastIfmRing);

            MplsRing westIfmRing = new MplsRing();
            AsnTranslatorUtil.copyDevAndVrId(ifm, westIfmRing);
            westIfmRing.setWestOutIf(ifm.getIfName());
            westIfmRingCondition.add(westIfmRing);
        }

        // Results of both queries are put in one list; a ring found by both stays twice in the
        // list, but the HashSet below holds it once per key.
        List<MplsRing> mplsRings = new ArrayList<>();
        MplsDao dao = MplsDao.newInstance();
        String[] eastIfmFieldNames = new String[] { "devID", "vrID", "eastOutIf" };
        Collection<MplsRing> inIfmRings = dao.queryByFields(MplsRing.class,
                                                            eastIfmFieldNames,
                                                            eastIfmRingCondition,
                                                            false);
        mplsRings.addAll(inIfmRings);

        String[] westIfmFieldNames = new String[] { "devID", "vrID", "westOutIf" };
        Collection<MplsRing> outIfmRings = dao.queryByFields(MplsRing.class,
                                                             westIfmFieldNames,
                                                             westIfmRingCondition,
                                                             false);
        mplsRings.addAll(outIfmRings);

        Map<String, Collection<MplsRing>> resultMap = new HashMap<>();
        for (MplsRing mplsRing : mplsRings)
        {
            // Keys come from getFdn of a rebuilt interface, not from the caller's strings. A ring
            // found through its east interface is therefore also filed under its west interface
            // FDN, even when that FDN was not in the input.
            String[] ifmNames = new String[] { mplsRing.getEastOutIf(), mplsRing.getWestOutIf() };
            for (String ifmName : ifmNames)
            {
                if (StringUtil.isEmpty(ifmName))
                {
                    continue;
                }
                Interface ifm = new Interface();
                AsnTranslatorUtil.copyDevAndVrId(mplsRing, ifm);
                ifm.setIfName(ifmName);
                // The rebuilt interface carries only device, VR and name, so the FDN is derived
                // from these three values.
                String ifmFdn = ifmFdnParser.getFdn(ifm);

                Collection<MplsRing> mplsRingFdns = resultMap.get(ifmFdn);
                if (mplsRingFdns == null)
                {
                    // A HashSet per key keeps each ring once under an interface FDN.
                    mplsRingFdns = new HashSet<>();
                    resultMap.put(ifmFdn, mplsRingFdns);
                }
                mplsRingFdns.add(mplsRing);
            }
        }

        return resultMap;
    }

    /**
     * Reverse lookup from interface FDNs to static tunnels that use those interfaces as incoming
     * or outgoing interface. It runs two queries, by (devID, vrID, incomingIfName) and by (devID,
     * vrID, outgoingIfName), and files each tunnel under the FDN rebuilt from each of its
     * non-empty interface names. Empty input returns an immutable empty map.
     */
    @Override
    public Map<String, Collection<? extends VmfMO>> getIfmTunnelInfo(Collection<String> ifmFdns)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(ifmFdns))
        {
            return Collections.emptyMap();
        }

        IFdnParser<Interface> ifmFdnParser = (IFdnParser) new InterfaceFdnParser();
        Collection<StaticTunnel> inIfmTunnelCondition = new ArrayList<>(ifmFdns.size());
        Collection<StaticTunnel> outIfmTunnelCondition = new ArrayList<>(ifmFdns.size());
        for (String ifmFdn : ifmFdns)
        {
            // An FDN that parses to an interface without a name is skipped, so it gets no entry in
            // the result.
            Interface ifm = ifmFdnParser.getIndexMo(ifmFdn);
            if (StringUtil.isEmpty(ifm.getIfName()))
            {
                continue;
            }
            // Two probes per interface, one matching the incoming interface and one matching the
            // outgoing interface, both with the interface's device and VR.
            StaticTunnel inIfmTunnel = new StaticTunnel();
            AsnTranslatorUtil.copyDevAndVrId(ifm, inIfmTunnel);
            inIfmTunnel.setIncomingIfName(ifm.getIfName());
            inIfmTunnelCondition.add(inIfmTunnel);

            StaticTunnel outIfmTunnel = new StaticTunnel();
            AsnTranslatorUtil.copyDevAndVrId(ifm, outIfmTunnel);
            outIfmTunnel.setOutgoingIfName(ifm.getIfName());
            outIfmTunnelCondition.add(outIfmTunnel);
        }

        // A tunnel found by both queries appears twice in this list; the per-key HashSet below
        // removes the duplicate.
        List<StaticTunnel> tunnels = new ArrayList<>();
        MplsDao dao = MplsDao.newInstance();
        String[] inIfmFieldNames = new String[] { "devID", "vrID", "incomingIfName" };
        Collection<StaticTunnel> inIfmTunnels = dao.queryByFields(StaticTunnel.class,
                                                                  inIfmFieldNames,
                                                                  inIfmTunnelCondition,
                                                                  false);
        tunnels.addAll(inIfmTunnels);

        String[] outIfmFieldNames = new String[] { "devID", "vrID", "outgoingIfName" };
        Collection<StaticTunnel> outIfmTunnels = dao.queryByFields(StaticTunnel.class,
                                                                   outIfmFieldNames,
                                                                   outIfmTunnelCondition,
                                                                   false);
        tunnels.addAll(outIfmTunnels);

        Map<String, Collection<? extends VmfMO>> resultMap = new HashMap<>();
        for (StaticTunnel tunnel : tunnels)
        {
            // A tunnel is filed under both of its interface FDNs. A tunnel found through its
            // incoming interface also shows up under its outgoing interface FDN, even if that FDN
            // was not asked for.
            String[] ifmNames = new String[] { tunnel.getIncomingIfName(), tunnel.getOutgoingIfName() };
            for (String ifmName : ifmNames)
            {
                if (StringUtil.isEmpty(ifmName))
                {
                    continue;
                }

                Interface ifm = new Interface();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, ifm);
                ifm.setIfName(ifmName);
                String ifmFdn = ifmFdnParser.getFdn(ifm);

                // The unchecked cast is needed because the map's value type is a wildcard
                // collection that cannot be added to.
                @SuppressWarnings("unchecked")
                Collection<VmfMO> resultTtunnels = (Collection<VmfMO>) resultMap.get(ifmFdn);
                if (resultTtunnels == null)
                {
                    // A HashSet per key keeps each tunnel once under an interface FDN.
                    resultTtunnels = new HashSet<>();
                    resultMap.put(ifmFdn, resultTtunnels);
                }
                resultTtunnels.add(tunnel);
            }
        }

        return resultMap;
    }

    /**
     * Maps MPLS ring FDNs to the static tunnels that enter or quit those rings. Each FDN is parsed
     * into a ring, and tunnels are queried by (devID, vrID, enterRingId) and by (devID, vrID,
     * quitRingId). ringFdnMap, keyed by device, VR and ring id, turns each tunnel's ring ids back
     * into the caller's FDN string. Empty input returns an immutable empty map.
     */
    @Override
    public Map<String, Collection<? extends VmfMO>> getMplsRingTunnelInfo(Collection<String> mplsRingFdns)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(mplsRingFdns))
        {
            return Collections.emptyMap();
        }

        // ringFdnMap keeps the caller's exact FDN text, so results are keyed by the input strings
        // rather than by regenerated FDNs.
        Map<String, String> ringFdnMap = new HashMap<>();
        MplsRingFdnParser mplsRingFdnParser = new MplsRingFdnParser();
        Collection<StaticTunnel> enterConditions = new ArrayList<>(mplsRingFdns.size());
        Collection<StaticTunnel> quitConditions = new ArrayList<>(mplsRingFdns.size());
        for (String fdn : mplsRingFdns)
        {
            // Unlike the interface lookups, no empty-key check is made here; each parsed ring adds
            // both probes.
            MplsRing mplsRing = mplsRingFdnParser.getIndexMo(fdn);

            StaticTunnel enterTunnel = new StaticTunnel();
            AsnTranslatorUtil.copyDevAndVrId(mplsRing, enterTunnel);
            enterTunnel.setEnterRingId(mplsRing.getRingId());
            enterConditions.add(enterTunnel);

            StaticTunnel quitTunnel = new StaticTunnel();
            AsnTranslatorUtil.copyDevAndVrId(mplsRing, quitTunnel);
            quitTunnel.setQuitRingId(mplsRing.getRingId());
            quitConditions.add(quitTunnel);

            // Composite key of device, VR and ring id; for example device 5, VR 0 and ring 3 are
            // joined by composeTmpKey. The lookup below rebuilds the key from the tunnel in the
            // same argument order, so both sides must stay in step.
            String key = CommonUtil.composeTmpKey(new Object[] { mplsRing.getDevID(),
                                                                 mplsRing.getVrID(),
                                                                 mplsRing.getRingId() });
            ringFdnMap.put(key, fdn);
        }

        // One DAO instance serves both queries here, unlike the loaders further down, which create
        // one per query.
        MplsDao dao = MplsDao.newInstance();
        Collection<StaticTunnel> tunnels = new ArrayList<>();
        String[] enterFieldNames = new String[] { "devID", "vrID", "enterRingId" };
        Collection<StaticTunnel> enterTunnels = dao.queryByFields(StaticTunnel.class,
                                                                  enterFieldNames,
                                                                  enterConditions,
                                                                  false);
        tunnels.addAll(enterTunnels);

        String[] quitFieldNames = new String[] { "devID", "vrID", "quitRingId" };
        Collection<StaticTunnel> quitTunnels = dao.queryByFields(StaticTunnel.class,
                                                                 quitFieldNames,
                                                                 quitConditions,
                                                                 false);
        tunnels.addAll(quitTunnels);

        Map<String, Collection<? extends VmfMO>> resultMap = new HashMap<>();
        for (StaticTunnel tunnel : tunnels)
        {
            // A tunnel can carry both an enter ring and a quit ring, so it is filed under each
            // ring id that is set.
            Integer[] ringIds = new Integer[] { tunnel.getEnterRingId(), tunnel.getQuitRingId() };
            for (Integer ringId : ringIds)
            {
                if (ringId == null)
                {
                    continue;
                }
                // The same key layout as when the map was filled; a ring id from a tunnel that
                // matched only by another ring's probe can give a key missing from ringFdnMap.
                String key = CommonUtil.composeTmpKey(new Object[] { tunnel.getDevID(), tunnel.getVrID(), ringId });
                String ringFdn = ringFdnMap.get(key);

                @SuppressWarnings("unchecked")
                Collection<VmfMO> resultTunnels = (Collection<VmfMO>) resultMap.get(ringFdn);
                if (resultTunnels == null)
                {
                    // An ArrayList, unlike the HashSets in the interface lookups, so a tunnel
                    // found by both queries, or entering and quitting the same ring, is listed
                    // more than once under that ring.
                    resultTunnels = new ArrayList<>();
                    resultMap.put(ringFdn, resultTunnels);
                }
                resultTunnels.add(tunnel);
            }
        }

        return resultMap;
    }

    /**
     * Returns which of the given OAM PWs exist, with OAM_ENUM_MPLS_OAM as the value.
     * queryMplsOamPwDetailInfo reads the database records by the five identifying fields and
     * passes them through MplsDevDao.syncPwOamStatus, and every returned object becomes a key.
     * Inputs without an OAM record are absent from the map. The keys are the returned objects,
     * which carry the caller's FDN when they compare equal to an input.
     */
    @Override
    public Map<MplsOamPw, Integer> getPWBindMplsOamInfo(Collection<MplsOamPw> oamPws)
            throws VMFException
    {
        // 返回参数
        Map<MplsOamPw, Integer> result = new HashMap<>();
        // 查询Oam信息
        Collection<MplsOamPw> pws = queryMplsOamPwDetailInfo(oamPws);
        // No record found gives the empty map built above, never null.
        if (CollectionUtils.isEmpty(pws))
        {
            return result;
        }
        for (MplsOamPw pw : pws)
        {
            result.put(pw, MplsConstant.OAM_ENUM_MPLS_OAM);
        }
        return result;
    }

    /**
     * Builds an OAM probe for each VPWS PW, keyed on device, VR, PW id as VC id, PW type as VC
     * type and peer IP, and queries the VMF database once per instance with cascade true.
     * Instances without PWs are skipped. A query failure for one instance is logged and the other
     * instances are still read; the returned list holds the records of all instances together.
     */
    @Override
    public Collection<MplsOamPw> getPwe3PwOamFromDB(Collection<VpwsInstance> vpns)
    {
        Collection<MplsOamPw> oamPws = new ArrayList<>();
        for (VpwsInstance vpwsInstance : vpns)
        {
            if (CollectionUtils.isEmpty(vpwsInstance.getVpwsPws()))
            {
                continue;
            }
            // The probe is filled with the five fields that the OAM PW key is made of; the same
            // mapping is used in queryOamPwByVpwsPw, syncPwOam and the VPWS decode paths.
            Collection<MplsOamPw> conditions = new ArrayList<>(vpwsInstance.getVpwsPws().size());
            Collection<VpwsPw> pws = vpwsInstance.getVpwsPws();
            for (VpwsPw pw : pws)
            {
                MplsOamPw pwOam = new MplsOamPw();
                pwOam.setDevID(pw.getDevID());
                pwOam.setVrID(pw.getVrID());
                pwOam.setVcId(pw.getPwId());
                pwOam.setVcType(pw.getPwType());
                pwOam.setPeerIp(pw.getPeerIp());
                conditions.add(pwOam);
            }
            try
            {
                // The unchecked cast assumes the default DAO returns MplsOamPw objects for that
                // class.
                Collection<MplsOamPw> oamPwFromDB = (Collection<MplsOamPw>) DaoFactory.getInstance()
                        .getDefaultDao(DaoFactory.VMF_DB, null)
                        .queryByKey(MplsOamPw.class, conditions, true);
                if (!CollectionUtils.isEmpty(oamPwFromDB))
                {
                    oamPws.addAll(oamPwFromDB);
                }
            }
            catch (VMFException e)
            {
                logger.error("MplsService.getVplsPwOamFromDB queryOam error");
            }
        }
        return oamPws;
    }

    /**
     * Returns the OAM PW records of all LDP PWs of the given VPLS instances with one database
     * query and cascade false. Instances without an LDP instance or PWs are logged and skipped.
     * Empty input, no records or a query failure all return an immutable empty list.
     */
    @Override
    public Collection<MplsOamPw> queryVplsPwOamFromDB(Collection<VplsInstance> vpns)
    {
        // Null or empty input returns at once; this check comes from the Spring CollectionUtils,
        // not the commons one used elsewhere.
        if (org.springframework.util.CollectionUtils.isEmpty(vpns))
        {
            return Collections.emptyList();
        }
        try
        {
            // 生成临时VMFMO
            Collection<MplsOamPw> conditions = new ArrayList<>();
            // One probe per LDP PW, using the negotiation PW id as VC id.
            for (VplsInstance vplsInstance : vpns)
            {
                if (null == vplsInstance.getVplsLdpInst()
                        || CollectionUtils.isEmpty(vplsInstance.getVplsLdpInst().getVplsLdpPws()))
                {
                    logger.error("queryVplsPwOamFromDB error, queryVplsPwOamFromDB : {}", vplsInstance);
                    continue;
                }

                Collection<VplsLdpPw> pws = vplsInstance.getVplsLdpInst().getVplsLdpPws();
                for (VplsLdpPw pw : pws)
                {
                    MplsOamPw pwOam = new MplsOamPw();
                    pwOam.setDevID(pw.getDevID());
                    pwOam.setVrID(pw.getVrID());
                    pwOam.setVcId(pw.getNegotiationPwId());

                    // Looked up for each PW. Without the VPLS PW FDN parser extension, the VC type
                    // is converted from the instance's encapsulation type by IVplsService; with
                    // it, the PW's own encapsulation type is used. The same rule is used in every
                    // VPLS OAM path here.
                    Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr.getInstance()
                            .getExtendPoitService(IVplsPwFdnParserExtPoint.class);
                    if (null == vplsPwFdnParserExtPoit)
                    {
                        IVplsService vplsService = Activator.getService(IVplsService.class);
                        pwOam.setVcType(vplsService.convertVctype(vplsInstance.getEncapsulateType()));
                    }
                    else
                    {
                        pwOam.setVcType(pw.getEncapsulateType());
                    }

                    pwOam.setPeerIp(pw.getPeerIp());
                    conditions.add(pwOam);
                }
            }

            // One query for all instances, unlike getPwe3PwOamFromDB, which queries per instance.
            Collection<MplsOamPw> oamPwFromDB = (Collection<MplsOamPw>) DaoFactory.getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByKey(MplsOamPw.class, conditions, false);
            if (!CollectionUtils.isEmpty(oamPwFromDB))
            {
                return oamPwFromDB;
            }
        }
        catch (VMFException e)
        {
            logger.error("MplsService.getVplsPwOamFromDB queryOam error");
        }
        return Collections.emptyList();
    }

    /**
     * Parses each tunnel FDN into an MplsOamTunnelExt key, queries which of those keys exist in
     * the VMF database, and maps each existing one back to its input FDN with OAM_ENUM_MPLS_OAM.
     * Tunnels without an OAM record are absent from the result, and empty input or no records
     * return an immutable empty map.
     */
    @Override
    public Map<String, Integer> getTunnelBindMplsOamInfo(Collection<String> tunnelFdns) throws VMFException
    {
        if (CollectionUtils.isEmpty(tunnelFdns))
        {
            return Collections.emptyMap();
        }

        // Keyed by the parsed object so that the database result can be matched back to the FDN it
        // came from.
        Map<MplsOamTunnelExt, String> tunnelOamFdnMap = new HashMap<>();
        MplsOamTunnelExtFdnParser parser = new MplsOamTunnelExtFdnParser();
        // 通过fdn生成mo对象用于查询
        for (String fdn : tunnelFdns)
        {
            try
            {
                // The parser is called with a null second argument for each FDN.
                tunnelOamFdnMap.put(parser.getIndexMo(fdn, null), fdn);
            }
            catch (VMFException e)
            {
                // 参数不合法，不作处理，后面查不出来liststr认为该参数未绑定MPLS OAM
                if (e.getErrorCode() == 1107499886)
                {
                    // An FDN rejected with this error code is skipped, so it appears unbound in
                    // the result.
                    continue;
                }
                else
                {
                    // Any other parse error is rethrown and aborts the lookup for all FDNs.
                    throw e;
                }
            }
        }

        // 查询vmfdb，返回vmf中的tnloam
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // keySet holds one key per distinct parsed object, so two FDNs that parse to equal keys
        // keep only the later FDN.
        Collection<MplsOamTunnelExt> existTnlOams = dao.queryByKey(MplsOamTunnelExt.class,
                                                                   tunnelOamFdnMap.keySet(),
                                                                   false);
        if (CollectionUtils.isEmpty(existTnlOams))
        {
            return Collections.emptyMap();
        }
        Map<String, Integer> fdnTnlOamMap = new HashMap<>();
        // 取出vmfmo
        // 返回其对应的fdn
        for (MplsOamTunnelExt existTnlOam : existTnlOams)
        {
            // The lookup works through equality between the database object and the parsed key; a
            // record that does not compare equal gets no entry.
            String fdn = tunnelOamFdnMap.get(existTnlOam);
            if (fdn != null)
            {
                fdnTnlOamMap.put(fdn, MplsConstant.OAM_ENUM_MPLS_OAM);
            }
        }

        return fdnTnlOamMap;
    }

    /**
     * Delegates to the tunnel group DAO extension point; when no extension is registered, an
     * immutable empty map is returned for any input.
     */
    @Override
    public Map<String, Collection<? extends VmfMO>> getTunnelTpInfo(Collection<String> tunnelFdns)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(tunnelFdns))
        {
            return Collections.emptyMap();
        }

        // 扩展点
        ITunnelGroupDaoExtPoint ext = (ITunnelGroupDaoExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(ITunnelGroupDaoExtPoint.class);
        // The extension receives the caller's FDNs unchanged.
        if (ext != null)
        {
            return ext.getTunnelTpInfo(tunnelFdns);
        }

        return Collections.emptyMap();
    }

	/**
	 * 根据输入的接口，筛选出已存在同名RSVP-TE隧道的接口
	 */
	public Collection<Interface> getUsedInterface(Collection<Interface> infs){
		// Returns those input interfaces whose name equals the name of an existing RSVP-TE tunnel
		// on the same device and VR. Empty input returns an immutable empty list, null elements
		// are skipped, and a DAO failure returns the whole input unfiltered.
		if (CollectionUtils.isEmpty(infs)) return Collections.emptyList();
		
		// Each probe carries only device, VR and the interface name used as tunnel name.
		List<RsvpTeTunnel> rsvpTeTunnelIndexs = new ArrayList<RsvpTeTunnel>(infs.size());
		for(Interface inf : infs){
			if(null == inf) continue;
			RsvpTeTunnel rsvpTeTunnelIndex = new RsvpTeTunnel();
			AsnTranslatorUtil.copyDevAndVrId(inf, rsvpTeTunnelIndex);
			rsvpTeTunnelIndex.setTunnelName(inf.getIfName());
			rsvpTeTunnelIndexs.add(rsvpTeTunnelIndex);
		}
		
		MplsDao dao = MplsDao.newInstance();
		Collection<RsvpTeTunnel> exists;
		try {
			// exists returns the probes that have a database row, which are then turned back into
			// interfaces.
			exists = dao.exists(RsvpTeTunnel.class, rsvpTeTunnelIndexs);
		} catch (VMFException e) {
			getLogger().error("query usedInterface error. rsvpTeTunnels=" + rsvpTeTunnelIndexs);
			// On a query error the caller gets every input interface back as if all were in use.
			return infs;
		}
		// No existing tunnel means no interface is in use.
		if(CollectionUtils.isEmpty(exists)){
			return Collections.emptyList();
		}else{
			// retainAll relies on Interface equality between the translated tunnels and the
			// inputs; the LinkedHashSet keeps the input order and drops duplicate inputs.
			List<Interface> existInfIndexs = MplsUtil.translate2Interfaces(exists);
			Set<Interface> existInfs = new LinkedHashSet<Interface>(infs);
			existInfs.retainAll(existInfIndexs);
			return existInfs;
		}
	}
	
	/**
	 * Attaches to each VPLS instance the OAM PW records of its LDP PWs. Probes carry device, VR,
	 * negotiation PW id, VC type and peer IP, and vplsInstMap keys the same five fields through
	 * buildKeyForMplsOamPw so that each database record finds its owning instance. A query failure
	 * is logged and leaves the instances unchanged; vpns must not be null.
	 */
	public void getVplsPwOamFromDB(Collection<VplsInstance> vpns){
		Map <String,VplsInstance> vplsInstMap = new HashMap <String,VplsInstance>();
		Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(vpns.size());
		for(VplsInstance vplsInstance :vpns){
			// Instances without an LDP instance or without PWs contribute no probe.
			if(null == vplsInstance.getVplsLdpInst() ||  CollectionUtils.isEmpty( vplsInstance.getVplsLdpInst().getVplsLdpPws())) continue;
			for(VplsLdpPw vplsLdpPw:vplsInstance.getVplsLdpInst().getVplsLdpPws()){
				MplsOamPw pwOam = new MplsOamPw();				
				pwOam.setDevID(vplsLdpPw.getDevID());
				pwOam.setVrID(vplsLdpPw.getVrID());	
				pwOam.setVcId(vplsLdpPw.getNegotiationPwId());
				
				// Same VC type rule as queryVplsPwOamFromDB: extension absent means the instance's
				// converted encapsulation type, present means the PW's own encapsulation type.
				Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr.getInstance().getExtendPoitService(IVplsPwFdnParserExtPoint.class);
				if(null == vplsPwFdnParserExtPoit){
					IVplsService vplsService = Activator.getService(IVplsService.class);
					pwOam.setVcType(vplsService.convertVctype(vplsInstance.getEncapsulateType()));
				}else{
					pwOam.setVcType(vplsLdpPw.getEncapsulateType());
				}
				
				pwOam.setPeerIp(vplsLdpPw.getPeerIp());
				conditions.add(pwOam);
				// The key is built from the probe after all five fields are set, so it matches the
				// key built from the database record below.
				vplsInstMap.put(buildKeyForMplsOamPw(pwOam), vplsInstance);
			}
		}
		Collection<MplsOamPw> oamPwFromDB = null;
		try {
			// Cascade true is passed here, unlike queryVplsPwOamFromDB.
			oamPwFromDB = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB,null).queryByKey(MplsOamPw.class, conditions, true);
		} catch (VMFException e) {
			logger.error("MplsService.getVplsPwOamFromDB queryOam error");
		}
		// After a failed query oamPwFromDB stays null and the method returns here.
		if (CollectionUtils.isEmpty(oamPwFromDB)) {
			return;
		}
		// A record whose key is not in the map is ignored rather than attached.
		for(MplsOamPw mplsOamPw:oamPwFromDB){
			VplsInstance vpwsInstance = vplsInstMap.get(buildKeyForMplsOamPw(mplsOamPw));
			if(vpwsInstance !=null){
				vpwsInstance.addKeyRefMo(mplsOamPw);
			}		
		}
	}
	/**
	 * Composite key of the five MplsOamPw fields that identify one OAM PW, in the order device,
	 * VR, VC id, VC type and peer IP; used on both the probe side and the result side.
	 */
	private String buildKeyForMplsOamPw(MplsOamPw mplsOamPw) {
		return CommonUtil.composeTmpKey(new Object[]{mplsOamPw.getDevID(),mplsOamPw.getVrID(),mplsOamPw.getVcId(),mplsOamPw.getVcType(),mplsOamPw.getPeerIp()});

	}

	/**
	 * 校验Tunnel策略，是否被MPLS Service使用
	 */
	public boolean isInUsed(TunnelPolicy tunnelPolicy) throws VMFException {
		// Checks VPLS LDP PWs, VPLS instances, VRF address families, VPWS PWs and VPWS switch PWs,
		// in that order, for the policy's name on the same device and VR; the first hit stops the
		// remaining queries. One DAO instance serves all checks.
		MplsDao dao = MplsDao.newInstance();
		return isUsedByVc(tunnelPolicy, dao)
				|| isUsedByVsi(tunnelPolicy, dao)
				|| isUsedByVrf(tunnelPolicy, dao)
				|| isUsedByVpwsPw(tunnelPolicy, dao)
				|| isUsedByVpwsSwitchPw(tunnelPolicy, dao);
	}

	/**
	 * True when any VPLS LDP PW, VPWS PW or VPWS switch PW has the LDP peer's remote IP as its
	 * peer IP. Unlike the policy checks, these probes filter on peer IP only, so a PW on any
	 * device counts as using it.
	 */
	@Override
	public boolean isPeerIPUsedByService(LdpRemotePeer ldpRemotePeer) throws VMFException {
		MplsDao dao = MplsDao.newInstance();
		return isPeerIPUsedByVc(ldpRemotePeer, dao)
				|| isPeerIPUsedByVpwsPw(ldpRemotePeer, dao)
				|| isPeerIPUsedByVpwsSwitchPw(ldpRemotePeer, dao);
	}

	/**
	 * 根据隧道名查询RSVP-TE隧道fdn
	 * @throws VMFException 
	 */
	public void loadRsvpTeTunnelFdnByTnlName(Collection<RsvpTeTunnel> tunnels) throws VMFException {
		// Fills the FDN of each input RSVP-TE tunnel that has device, VR and name. It queries
		// tunnels by those three fields and applies the FDN of each matching database row to every
		// input sharing the key. Inputs with an incomplete key or no database row keep their FDN.
		if(CollectionUtils.isEmpty(tunnels)) return;
	
		Collection<RsvpTeTunnel> conditions = new ArrayList<RsvpTeTunnel>(tunnels.size());
		// Maps each device/VR/name key to all inputs with that key, so duplicates in the input are
		// all updated.
		Map<String,Collection<RsvpTeTunnel>> tunnelMap = new LinkedHashMap<String,Collection<RsvpTeTunnel>>();
	
		for(RsvpTeTunnel tunnel : tunnels){
			if(tunnel.getDevID()==null ||  tunnel.getVrID()==null ||  StringUtil.isEmpty(tunnel.getTunnelName())) continue;
			conditions.add(tunnel);
			
			String key = CommonUtil.composeTmpKey(new Object[]{tunnel.getDevID(),tunnel.getVrID(),tunnel.getTunnelName()});
			// Several inputs can share a key; each of them receives the same FDN.
			if(tunnelMap.containsKey(key)){
				tunnelMap.get(key).add(tunnel);
			}else{
				tunnelMap.put(key, new ArrayList<RsvpTeTunnel>());
				tunnelMap.get(key).add(tunnel);
			}
		}
		String[] fieldNames = new String[] { "devID", "vrID", "tunnelName" };
		// The inputs themselves are the query conditions, using only the three named fields.
		Collection<RsvpTeTunnel> dbTunnels = MplsDao.newInstance().queryByFields(RsvpTeTunnel.class, fieldNames, conditions, false);

		IFdnParser<RsvpTeTunnel> fdnParser = MplsUtil.getRsvpTeTunnelFdnParser();
		// The FDN is generated from the database row, not from the input, by the RSVP-TE FDN
		// parser from MplsUtil.
		for(RsvpTeTunnel dbTunnel : dbTunnels){
			String key = CommonUtil.composeTmpKey(new Object[]{dbTunnel.getDevID(),dbTunnel.getVrID(),dbTunnel.getTunnelName()});
			Collection<RsvpTeTunnel> srcTunnels = tunnelMap.get(key);
			if(null == srcTunnels) continue;
			
			for(RsvpTeTunnel srcTunnel : srcTunnels){
				// getFdn is called once per matching input, with the same database row each time.
				srcTunnel.setFdn(fdnParser.getFdn(dbTunnel));
			}
		}
	}

	/**
	 * 根据隧道名查询隧道fdn
	 * @throws VMFException 
	 */
	public void loadStaticTunnelFdnByTnlName(Collection<StaticTunnel> tunnels) throws VMFException {
		// Fills static tunnel FDNs from names. When the appName system property is nemgr_webtrans
		// the tunnels are left untouched.
		if(CollectionUtils.isEmpty(tunnels)) return;
		
		// nemgr_webtrans 下不加载隧道fdn
		String nemgrWebTrans = "nemgr_webtrans";
		// The property is read on each call, so it decides per call, not once at startup.
		if (nemgrWebTrans.equals(System.getProperty("appName"))) return;
		
		// Without the static tunnel FDN parser extension, FDNs are built offline from device, VR
		// and name with no database query; with it, they are read from matching database rows as
		// in loadRsvpTeTunnelFdnByTnlName.
		IStaticTunnelFdnParserExtPoint ext = (IStaticTunnelFdnParserExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IStaticTunnelFdnParserExtPoint.class);
		if (null == ext) {
			for (StaticTunnel tunnel : tunnels){
				if (tunnel.getDevID() == null || tunnel.getVrID() == null || StringUtil.isEmpty(tunnel.getTunnelName()))
					continue;
				// Device and VR are narrowed to int for the parser; tunnels with a missing key
				// part were skipped just above.
				TunnelUniResIDParser parser = new TunnelUniResIDParser(tunnel.getDevID().intValue(), tunnel.getVrID().intValue(), tunnel.getTunnelName());
				// The protocol type is set before serialize so that it becomes part of the
				// produced FDN.
				parser.setProtocolType(1);
				tunnel.setFdn(parser.serialize());
			}
			return;
		}
		
		// From here on the steps are the same as the RSVP-TE loader, using the static tunnel table
		// and parser.
		Collection<StaticTunnel> conditions = new ArrayList<StaticTunnel>(tunnels.size());
	    Map<String,Collection<StaticTunnel>> tunnelMap = new LinkedHashMap<String,Collection<StaticTunnel>>();
	
	    for(StaticTunnel tunnel : tunnels){
	    	if(tunnel.getDevID()==null ||  tunnel.getVrID()==null ||  StringUtil.isEmpty(tunnel.getTunnelName())) continue;
	    	conditions.add(tunnel);
	    	
	    	String key = CommonUtil.composeTmpKey(new Object[]{tunnel.getDevID(),tunnel.getVrID(),tunnel.getTunnelName()});
	    	if(tunnelMap.containsKey(key)){
	    		tunnelMap.get(key).add(tunnel);
	    	}else{
	    		tunnelMap.put(key, new ArrayList<StaticTunnel>());
	    		tunnelMap.get(key).add(tunnel);
	    	}
	    }
	    String[] fieldNames = new String[] { "devID", "vrID", "tunnelName" };
	    // Query by (devID, vrID, tunnelName); inputs with no row keep their FDN.
	    Collection<StaticTunnel> dbTunnels = MplsDao.newInstance().queryByFields(StaticTunnel.class, fieldNames, conditions, false);
	
	    IFdnParser<StaticTunnel> fdnParser = MplsUtil.getStaticTunnelFdnParser();
	    for(StaticTunnel dbTunnel : dbTunnels){
	    	String key = CommonUtil.composeTmpKey(new Object[]{dbTunnel.getDevID(),dbTunnel.getVrID(),dbTunnel.getTunnelName()});
	    	Collection<StaticTunnel> srcTunnels = tunnelMap.get(key);
	    	if(null == srcTunnels) continue;
	    	
	    	for(StaticTunnel srcTunnel : srcTunnels){
	    		srcTunnel.setFdn(fdnParser.getFdn(dbTunnel));
	    	}
	    }
	}

	/**
	 * Unlike the other loaders, replaces the contents of the caller's collection. It is cleared
	 * and refilled with the SR-TE database tunnels matching (devID, vrID, tunnelName), each with
	 * its router-type FDN set. Inputs without a match are dropped, but if nothing matches at all
	 * the collection is left as it was. The collection must therefore allow clear and addAll.
	 */
	public void loadSrTETunnelFdnByTnlName(Collection<SrTeTunnel> tunnels) throws VMFException {
		if(CollectionUtils.isEmpty(tunnels)) {
			logger.error("loadSrTETunnelFdnByTnlName tunnels is empty");
			return;
		}
		// A tunnel with a null VR is logged and then also skipped by the key check below.
		Collection<SrTeTunnel> conditions = new ArrayList<>(tunnels.size());
	    for(SrTeTunnel tunnel : tunnels){
			if (tunnel.getVrID() == null) {
				logger.error("tunnel.getVrID() is empty");
			}
	    	if(tunnel.getDevID()==null ||  tunnel.getVrID()==null ||  StringUtil.isEmpty(tunnel.getTunnelName())) continue;
	    	conditions.add(tunnel);
	    }
	    
	    String[] fieldNames = new String[] { "devID", "vrID", "tunnelName" };
	    // The database rows, not the inputs, end up in the caller's collection, so their other
	    // fields come from the database.
	    Collection<SrTeTunnel> dbTunnels = MplsDao.newInstance().queryByFields(SrTeTunnel.class, fieldNames, conditions, false);

		if (CollectionUtils.isEmpty(dbTunnels)) {
			logger.error("MplsDao.newInstance().queryByFields empty");
			return;
		}

		// The parser is built for the ROUTER southbound type on every call.
		IFdnParser<SrTeTunnel> fdnParser = new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);

		for (SrTeTunnel dbTunnel : dbTunnels) {
			dbTunnel.setFdn(fdnParser.getFdn(dbTunnel));
		}

		// Clearing happens only after FDNs are set, so the caller never sees a half-filled
		// collection on success.
		tunnels.clear();
		tunnels.addAll(dbTunnels);

	}

	/**
	 * Runs the static and RSVP-TE name-to-FDN loads together. Each list is keyed and queried
	 * separately, and only inputs whose key matches a database row get an FDN. Both arguments must
	 * be non-null, because their sizes are read even when only one of them is empty.
	 */
	public void loadTunnelFdnByTnlName(Collection<StaticTunnel> sTunnels, Collection<RsvpTeTunnel> rTunnels) throws VMFException {
		if(CollectionUtils.isEmpty(sTunnels) && CollectionUtils.isEmpty(rTunnels)) return;
		
		// Condition lists and key maps are kept separately per tunnel kind, so a name used by both
		// kinds is resolved in each table.
		Collection<StaticTunnel> sconditions = new ArrayList<StaticTunnel>(sTunnels.size());
		Collection<RsvpTeTunnel> rconditions = new ArrayList<RsvpTeTunnel>(rTunnels.size());
	    Map<String,Collection<StaticTunnel>> stunnelMap = new LinkedHashMap<String,Collection<StaticTunnel>>();
	    Map<String,Collection<RsvpTeTunnel>> rtunnelMap = new LinkedHashMap<String,Collection<RsvpTeTunnel>>();

	    for(StaticTunnel tunnel : sTunnels){
	    	if(tunnel.getDevID()==null ||  tunnel.getVrID()==null ||  StringUtil.isEmpty(tunnel.getTunnelName())) continue;
	    	sconditions.add(tunnel);
	    	
	    	String key = CommonUtil.composeTmpKey(new Object[]{tunnel.getDevID(),tunnel.getVrID(),tunnel.getTunnelName()});
	    	if(stunnelMap.containsKey(key)){
	    		stunnelMap.get(key).add(tunnel);
	    	}else{
	    		stunnelMap.put(key, new ArrayList<StaticTunnel>());
	    		stunnelMap.get(key).add(tunnel);
	    	}
	    }
	    for(RsvpTeTunnel tunnel : rTunnels){
	    	if(tunnel.getDevID()==null ||  tunnel.getVrID()==null ||  StringUtil.isEmpty(tunnel.getTunnelName())) continue;
	    	rconditions.add(tunnel);
	    	
	    	String key = CommonUtil.composeTmpKey(new Object[]{tunnel.getDevID(),tunnel.getVrID(),tunnel.getTunnelName()});
	    	if(rtunnelMap.containsKey(key)){
	    		rtunnelMap.get(key).add(tunnel);
	    	}else{
	    		rtunnelMap.put(key, new ArrayList<RsvpTeTunnel>());
	    		rtunnelMap.get(key).add(tunnel);
	    	}
	    }
	    
	    // The same three query fields serve both tables.
	    String[] fieldNames = new String[] { "devID", "vrID", "tunnelName" };
	    Collection<StaticTunnel> dbsTunnels = MplsDao.newInstance().queryByFields(StaticTunnel.class, fieldNames, sconditions, false);
	    Collection<RsvpTeTunnel> dbrTunnels = MplsDao.newInstance().queryByFields(RsvpTeTunnel.class, fieldNames, rconditions, false);
	
	    IFdnParser<StaticTunnel> sfdnParser = MplsUtil.getStaticTunnelFdnParser();
	    IFdnParser<RsvpTeTunnel> rfdnParser = MplsUtil.getRsvpTeTunnelFdnParser();
	    for(StaticTunnel dbsTunnel : dbsTunnels){
	    	String key = CommonUtil.composeTmpKey(new Object[]{dbsTunnel.getDevID(),dbsTunnel.getVrID(),dbsTunnel.getTunnelName()});
	    	Collection<StaticTunnel> srcTunnels = stunnelMap.get(key);
	    	if(null == srcTunnels) continue;
	    	
	    	for(StaticTunnel srcTunnel : srcTunnels){
	    		srcTunnel.setFdn(sfdnParser.getFdn(dbsTunnel));
	    	}
	    }
	    for(RsvpTeTunnel dbrTunnel: dbrTunnels){
	    	String key = CommonUtil.composeTmpKey(new Object[]{dbrTunnel.getDevID(),dbrTunnel.getVrID(),dbrTunnel.getTunnelName()});
	    	Collection<RsvpTeTunnel> srcTunnels = rtunnelMap.get(key);
	    	if(null == srcTunnels) continue;
	    	
	    	for(RsvpTeTunnel srcTunnel : srcTunnels){
	    		srcTunnel.setFdn(rfdnParser.getFdn(dbrTunnel));
	    	}
	    }
	}

	/**
	 * Delegates to TunnelPolicyAndBindTunnelLoader, creating a new loader for each call.
	 */
	public Set<TunnelPolicy> loadTunnelPolicyAndBindTunnel(
			Set<TunnelPolicy> keys) throws VMFException {
		return new TunnelPolicyAndBindTunnelLoader().loadTunnelPolicyAndBindTunnel(keys);
	}

	/*
	 * (non-Javadoc)
	 * @see com.huawei.vmf.adapter.fservice.mpls.service.IMplsService#parseTunnelFdn(java.lang.String)
	 */
	public VmfMO parseTunnelFdn(String fdn) throws VMFException {
		// Resolves a tunnel FDN to a tunnel MO. An RSVP-TE egress tunnel key gives null. When the
		// FDN carries a tunnel name, the tunnel is looked up by name. Otherwise static, RSVP-TE
		// and SR-TE lookups by FDN all run, and the first kind with exactly one result wins in
		// that order; no result or several results give null.
		TunnelKeyFdnParser parser = new TunnelKeyFdnParser();
		TunnelKey tunnelKey = parser.getIndexMo(fdn);
		// Egress tunnels are not resolved at all, whatever the FDN holds.
		if (tunnelKey.isRsvpTeEgressTunnel()) {
			return null;
		}
		
		if (StringUtil.isEmpty(tunnelKey.getTunnelName())) {
			List<RsvpTeTunnel> rsvpTeFdnTunnels = new ArrayList<RsvpTeTunnel>();
			List<StaticTunnel> staticFdnTunnels = new ArrayList<StaticTunnel>();
			// queryTunnelByFdn fills both lists in place, replacing the parsed keys with database
			// rows.
			queryTunnelByFdn(Arrays.asList(fdn), rsvpTeFdnTunnels, staticFdnTunnels, false);
			List<SrTeTunnel> srTeFdnTunnels = new ArrayList<>(querySrTeTunnelByFdn(Arrays.asList(fdn), false));
			
			// Size exactly one is required, so an FDN matching two static tunnels falls through to
			// the RSVP-TE check.
			if (!CollectionUtils.isEmpty(staticFdnTunnels) && staticFdnTunnels.size() == 1) {
				return staticFdnTunnels.iterator().next();
			} else if (!CollectionUtils.isEmpty(rsvpTeFdnTunnels) && rsvpTeFdnTunnels.size() == 1) {
				return rsvpTeFdnTunnels.iterator().next();
			} else if (!CollectionUtils.isEmpty(srTeFdnTunnels) && srTeFdnTunnels.size() == 1) {
				return srTeFdnTunnels.iterator().next();
			} else {
				return null;
			}
		} else {
			// With a name present no FDN parsing of the tunnel kind is needed; the lookup uses the
			// key and name only.
			return MplsDao.queryTunnelByName(tunnelKey, tunnelKey.getTunnelName(), false);
		}
	}
	
	/**
	 * Delegates to the DAO, which returns device IDs grouped by LSR ID.
	 */
	public Map<String , Collection<Integer>>queryDevIDByLsrID(Collection<String> lsrIds) throws VMFException{
		return MplsDao.newInstance().queryDevIDByLsrID(lsrIds);
	}
	/**
	 * Returns null for null or empty input. Otherwise each device gets its LSR ID; a device whose
	 * lookup throws is logged and left out, so the map can be smaller than the input.
	 */
	public Map<Integer , String>queryLsrIDByDevID(Collection<Integer> devIds){
		if (CollectionUtils.isEmpty(devIds)) {
			return null;
		}
		Map<Integer , String> devAndLsrIDMap = new HashMap<Integer , String>();
		for(Integer devId : devIds){
			try {
				// A new DAO instance is created for each device.
				String lsrId = MplsDao.newInstance().queryLsrIDByDevID(devId);
				devAndLsrIDMap.put(devId, lsrId);
			} catch (VMFException e) {
				getLogger().error("queryLsrIDByDevID failed!",e);
			}
		}
		return devAndLsrIDMap;
	}

    /**
     * 
     * @param vpwsPws
     *            VPWS关联的物理PE链路
     * @return 关联的OAM PW信息
     * @throws VMFException
     *             异常密文
     */
    @Override
    public Collection<MplsOamPw> queryOamPwByVpwsPw(
            Collection<VpwsPw> vpwsPws) throws VMFException {
        // Builds the five-field OAM probe for each VPWS PW, as getPwe3PwOamFromDB does, but runs
        // one query for all PWs with cascade true and lets a query failure reach the caller.
        // vpwsPws must not be null.
        Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(
                vpwsPws.size());
        for (VpwsPw vpwsPw : vpwsPws) {
            MplsOamPw pwOam = new MplsOamPw();
            pwOam.setDevID(vpwsPw.getDevID());
            pwOam.setVrID(vpwsPw.getVrID());
            pwOam.setVcId(vpwsPw.getPwId());
            pwOam.setVcType(vpwsPw.getPwType());
            pwOam.setPeerIp(vpwsPw.getPeerIp());
            conditions.add(pwOam);
        }
        // Cascade true asks the DAO to load related objects along with the OAM records.
        return DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByKey(
                        MplsOamPw.class,
                        conditions,
                        true);
    }

    /**
     * 查询oam Pw的信息
     * 
     * @param oamPws
     *            OAM信息
     * @return OAM详细信息
     * @throws VMFException
     *             异常秘文
     * @throws IllegalArgumentException
     *             入参异常
     */
    @Override
    public Collection<MplsOamPw> queryMplsOamPwDetailInfo(
            Collection<MplsOamPw> oamPws) throws VMFException,
            IllegalArgumentException {

        // Reads the database OAM PWs by the five identifying fields, refreshes their status
        // through MplsDevDao.syncPwOamStatus, and copies each input's FDN onto the synced object
        // that compares equal to it. Empty input or a null sync result returns a new empty list.
        if (CollectionUtils.isEmpty(oamPws)) {
            return new ArrayList<MplsOamPw>();
        }
        // The conditions are a shallow copy of the input list, holding the same objects.
        Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(
                oamPws.size());
        for (MplsOamPw oamPw : oamPws) {
            conditions.add(oamPw);
        }
        // Query fields device, VR, peer IP, VC id and VC type form the OAM PW key used everywhere
        // in this class.
        String[] fieldNames = new String[] { "devID", "vrID", "peerIp", "vcId",
                "vcType" };

        Collection<MplsOamPw> pws = MplsDao.newInstance().queryByFields(
                MplsOamPw.class,
                fieldNames,
                conditions, false);
        // The synced objects are returned, not the database rows, so status values come from the
        // sync step.
        Collection<MplsOamPw> pwOams = MplsDevDao.newInstance()
                .syncPwOamStatus(pws);
        if (null == pwOams) {
            return new ArrayList<MplsOamPw>();
        }
        // Nested loop, so the cost grows with inputs times results; break stops at the first equal
        // result for each input.
        for (MplsOamPw oamPw : oamPws) {
            for (MplsOamPw pw : pwOams) {
                if (pw.equals(oamPw)) {
                    pw.setFdn(oamPw.getFdn());
                    break;
                }
            }
        }

        return pwOams;
    }

    /**
     * 查询oam Pw的信息
     * 
     * @param oamPws
     *            OAM信息
     * @param queryFromDev
     *            是否从设备查询
     * @return OAM详细信息
     * @throws VMFException
     *             异常秘文
     */
    @Override
    public Collection<MplsOamPw> queryMplsOamPwDetailInfo(
            Collection<MplsOamPw> oamPws, Boolean queryFromDev)
            throws VMFException {
        // Same query as the one-argument overload, but the device sync is optional. With
        // queryFromDev false the database rows themselves get the input FDNs and are returned.
        // queryFromDev is unboxed, so it must not be null.
        if (CollectionUtils.isEmpty(oamPws)) {
            return new ArrayList<MplsOamPw>();
        }

        Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(
                oamPws.size());
        for (MplsOamPw oamPw : oamPws) {
            conditions.add(oamPw);
        }
        String[] fieldNames = new String[] { "devID", "vrID", "peerIp", "vcId",
                "vcType" };

        Collection<MplsOamPw> pws = MplsDao.newInstance().queryByFields(
                MplsOamPw.class,
                fieldNames,
                conditions, false);

        // With queryFromDev true this branch behaves exactly like the one-argument overload.
        if (queryFromDev) {
            Collection<MplsOamPw> pwOams = MplsDevDao.newInstance()
                    .syncPwOamStatus(pws);
            if (null == pwOams) {
                return new ArrayList<MplsOamPw>();
            }

            for (MplsOamPw oamPw : oamPws) {
                for (MplsOamPw pw : pwOams) {
                    if (pw.equals(oamPw)) {
                        pw.setFdn(oamPw.getFdn());
                        break;
                    }
                }
            }

            return pwOams;
        }

        // A null database result gives a new empty list.
        if (null == pws) {
            return new ArrayList<MplsOamPw>();
        }
        for (MplsOamPw oamPw : oamPws) {
            for (MplsOamPw pw : pws) {
                if (pw.equals(oamPw)) {
                    pw.setFdn(oamPw.getFdn());
                    break;
                }
            }
        }
        return pws;

    }

    /**
     * 根据fdn查询StaticTunnel
     * 
     * @param fdns
     *            查询条件
     * @param cascade
     *            是否级联
     * @return StaticTunnel集合
     * @throws VMFException
     *             异常秘文
     */
    @Override
    public Collection<StaticTunnel> queryStaticTunnelByFdn(
            Collection<String> fdns, boolean cascade) throws VMFException {
        // Delegates to the DAO, passing the cascade flag through.
        return MplsDao.newInstance().queryStaticTunnelByFdn(fdns, cascade);
    }

    /**
     * 根据fdn查询segment routing te隧道
     * 
     * @param fdns
     *            查询条件
     * @param cascade
     *            是否级联
     * @return SrTeTunnel集合
     * @throws VMFException
     *             异常秘文
     */
    @Override
    public Collection<SrTeTunnel> querySrTeTunnelByFdn(
            Collection<String> fdns, boolean cascade) throws VMFException {
        // Parses each FDN into an SR-TE key object with MplsAsnUtil and queries the database with
        // those keys.
        Collection<SrTeTunnel> fdnTunnels = new ArrayList<SrTeTunnel>(
                fdns.size());
        // fdnTunnels is filled by the parser; FDNs it cannot parse simply add no key.
        MplsAsnUtil.parseSrTeTunnelFdns(fdns, fdnTunnels);

        return MplsDao.newInstance().querySrTeTunnels(fdnTunnels);
    }

    /**
     * 根据fdn查询mpls隧道
     * 
     * @param fdns
     *            查询条件
     * @param rsvpTeFdnTunnels
     *            RsvpTeTunnel集合
     * @param staticFdnTunnels
     *            StaticTunnel集合
     * @param cascade
     *            是否级联
     * @throws VMFException
     *             异常秘文
     */
    @Override
    public void queryTunnelByFdn(Collection<String> fdns,
            List<RsvpTeTunnel> rsvpTeFdnTunnels,
            List<StaticTunnel> staticFdnTunnels, boolean cascade)
            throws VMFException {
        /**
         * 解析fdn，填入rsvpTeFdnTunnels和staticFdnTunnels
         */
        MplsAsnUtil.parseTunnelFdns(fdns, rsvpTeFdnTunnels, staticFdnTunnels);
        // The two lists are in/out parameters: parseTunnelFdns fills them with key objects, then
        // each list is cleared and refilled with the database rows, so the caller sees only
        // tunnels that exist. Both lists must be modifiable.
        Collection<StaticTunnel> staticTunnelResults = MplsDao.newInstance()
                .queryStaticTunnelByFdnKeys(
                        staticFdnTunnels,
                        false);
        // Clearing must happen after the query, since the query reads the keys from this list.
        staticFdnTunnels.clear();
        staticFdnTunnels.addAll(staticTunnelResults);
        // The raw cast turns the DAO's collection into a List of RsvpTeTunnel.
        List<RsvpTeTunnel> rsvpTeTunnelResults = (List) MplsDao.newInstance()
                .queryRsvpTeTunnels(
                        rsvpTeFdnTunnels);
        rsvpTeFdnTunnels.clear();
        rsvpTeFdnTunnels.addAll(rsvpTeTunnelResults);
    }

    /**
     * 根据tunnel信息查询tunnel
     * 
     * @param fdns
     *            查询条件
     * @param rsvpTeFdnTunnels
     *            RsvpTeTunnel集合
     * @param staticFdnTunnels
     *            StaticTunnel集合
     * @throws VMFException
     *             异常秘文
     */
    @Override
    public void queryTunnelByFdnMO(Collection<RsvpTeTunnel> fdns,
            List<RsvpTeTunnel> rsvpTeFdnTunnels,
            List<StaticTunnel> staticFdnTunnels) throws VMFException {
        // Overload that skips the SR-TE query by passing null for the SR-TE list.
        queryTunnelByFdnMO(fdns, rsvpTeFdnTunnels, staticFdnTunnels, null);
    }
    
    /**
     * 根据tunnel信息查询tunnel
     * 
     * @param fdns
     *            查询条件
     * @param rsvpTeFdnTunnels
     *            RsvpTeTunnel集合
     * @param staticFdnTunnels
     *            StaticTunnel集合
     * @param srteFdnTunnels
     *            SrTeTunnel集合，为null时不查询
     * @throws VMFException
     *             异常秘文
     */
    @Override
    public void queryTunnelByFdnMO(Collection<RsvpTeTunnel> fdns,
            List<RsvpTeTunnel> rsvpTeFdnTunnels,
            List<StaticTunnel> staticFdnTunnels, List<SrTeTunnel> srteFdnTunnels)
            throws VMFException {
        // Each input contributes only device, VR and name, even though it is typed as an RSVP-TE
        // tunnel. Static and RSVP-TE probes also require deployStatus 0, while SR-TE probes match
        // on name alone. Results are appended to the output lists, which are not cleared first.
        List<StaticTunnel> stunnels = new ArrayList<StaticTunnel>(fdns.size());
        List<RsvpTeTunnel> ttunnels = new ArrayList<RsvpTeTunnel>(fdns.size());
        List<SrTeTunnel> srTeTunnels = new ArrayList<SrTeTunnel>(fdns.size());
        for (RsvpTeTunnel te : fdns) {
            StaticTunnel stunnel = new StaticTunnel();
            AsnTranslatorUtil.copyDevAndVrId(te, stunnel);
            stunnel.setTunnelName(te.getTunnelName());
            // deployStatus 0 is part of the query fields below, so tunnels with another status are
            // not returned.
            stunnel.setDeployStatus(0);
            stunnels.add(stunnel);

            RsvpTeTunnel tTunnel = new RsvpTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(te, tTunnel);
            tTunnel.setTunnelName(te.getTunnelName());
            tTunnel.setDeployStatus(0);
            ttunnels.add(tTunnel);

            // The SR-TE probe sets no deploy status because its query below does not filter on it.
            SrTeTunnel srte = new SrTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(te, srte);
            srte.setTunnelName(te.getTunnelName());
            srTeTunnels.add(srte);
        }

        // Each kind is queried in its own table; a name present in both tables yields a result in
        // both lists.
        Collection<StaticTunnel> staticTunnelResults = MplsDao.newInstance()
                .queryByFields(
                        StaticTunnel.class,
                        new String[] { "devID", "vrID", "tunnelName",
                                "deployStatus" }, stunnels, false);
        

        // addAll keeps whatever the caller already had in the list.
        staticFdnTunnels.addAll(staticTunnelResults);
        List<RsvpTeTunnel> rsvpTeTunnelResults = (List) MplsDao.newInstance()
                .queryByFields(
                        RsvpTeTunnel.class,
                        new String[] { "devID", "vrID", "tunnelName",
                                "deployStatus" }, ttunnels, false);
        rsvpTeFdnTunnels.addAll(rsvpTeTunnelResults);

        // Null srteFdnTunnels skips the SR-TE query entirely.
        if (null != srteFdnTunnels) {
            List<SrTeTunnel> srteTunnelResults = (List) MplsDao.newInstance()
                    .queryByFields(
                            SrTeTunnel.class,
                            new String[] { "devID", "vrID", "tunnelName" }, srTeTunnels, false);
            srteFdnTunnels.addAll(srteTunnelResults);
        }
    }
    
    /**
     * 重置缓存的tunnel的index和名称的索引
     */
    @Override
    public void resetTunnelIndexAndNameCache() {
        // Clears the static tunnel index and name cache held by GetTunnelIfAndIDByDevIDTask.
        GetTunnelIfAndIDByDevIDTask.resetCache();
    }

    /**
     * 静态隧道重选下SINGLE_PW前的PW OAM场景使用PW OAM删除的解决方案 
     * @param pwResKey
     *            VPWS PW的FDN
     * @throws VMFException
     *             VMF Exception
     */
    @Override
    public void switchOamToTpOam(QAsnUniResID pwResKey) throws VMFException {

        // Switches a VPWS PW from its PW OAM to TP-OAM. It parses the PW key, looks up the VPWS
        // instance, takes the first instance's PW with the same device, PW id and PW type, and
        // sends the switchSinglePw method built from that PW. Any lookup failure logs and returns
        // without sending anything.
        VpwsPwFdnParser pwfdnParser = new VpwsPwFdnParser();
        VpwsPw pw = (VpwsPw) pwfdnParser.getIndexMo(pwResKey);
        // Starts as an empty object; if the instance lookup fails or no PW matches, nothing is
        // sent.
        VpwsPw vpwspw = new VpwsPw();
        

        // The service lookup sits outside the try, so a failure to obtain it reaches the caller.
        IPwe3Service pwe3Service = Activator.getService(IPwe3Service.class);
        try {
            // The instance is looked up by the FDN produced by the parser from the resource key.
            Collection<VpwsInstance> vpwsInst = pwe3Service.getVpwsInstances(pw.getFdn());
            if (CollectionUtils.isEmpty(vpwsInst)) {
                getLogger().error(
                        "pwe3Service.getVpwsInstances: no pwe3 instance record!");
                return;
            }
            // Only the first instance returned is searched for the PW.
            Collection<VpwsPw> pwLst = vpwsInst.iterator().next().getVpwsPws();
            if (CollectionUtils.isEmpty(pwLst)) {
                getLogger().error(
                        "pwe3Service.getVpwsInstances: no vpwspw record!");
                return;
            }
            // Matching uses equals on device, PW id and PW type; these three must be non-null on
            // the listed PWs.
            for (VpwsPw pwIndex : pwLst) {
                if (pwIndex.getDevID().equals(pw.getDevID())
                        && pwIndex.getPwId().equals(pw.getPwId())
                        && pwIndex.getPwType().equals(pw.getPwType())) {
                    vpwspw = pwIndex;
                    break;
                }
            }
        } catch (VMFException e) {
            getLogger().error("Activator.getService failed!", e);
        }
        // A null PW id shows that no PW was matched, because vpwspw is still the empty object
        // created above.
        if (null == vpwspw.getPwId()) {
            getLogger().error("pwe3Service.getVpwsInstances: no matching vpwspw record!");
            return;
        }
        
        // The method MO carries the key fields of the OAM PW so deletePwOam can later rebuild its
        // key.
        MplsOamPwMethodMO pwMo = new MplsOamPwMethodMO();
        pwMo.setDevID(pw.getDevID());
        pwMo.setFdn(pw.getFdn());
        // The method name selects the device operation that the MPLSOAM feature sends.
        pwMo.setMethodName("switchSinglePw");
        pwMo.setPeerIp(vpwspw.getPeerIp());
        // Converted through its string form so the PW id becomes a long whatever its boxed type.
        pwMo.setVcId(Long.parseLong(String.valueOf(vpwspw
                .getPwId())));
        pwMo.setVrID(vpwspw.getVrID());
        pwMo.setVcType(vpwspw.getPwType());

        // The private overload sends the method and removes the OAM record on success.
        switchOamToTpOam(pwMo);
    }
    
    /**
     * Sends switchSinglePw to the device under the MPLSOAM feature. Only when no error is
     * reported, or its code is 0, is the PW OAM record deleted from the database, so a failed
     * switch keeps the record.
     */
    private void switchOamToTpOam(MplsOamPwMethodMO pwMo) throws VMFException {
        
        // A new DefaultMOService is used for each call, so no method jobs are shared between
        // calls.
        IMOService moService = new DefaultMOService();
        MethodSchemaTranslatorContext methodContext = new MethodSchemaTranslatorContext(
                pwMo.getDevID());
        methodContext.addMethod(FeatureName.MPLSOAM, pwMo);
        moService.addMethodJob(methodContext);

        // The method job must be added before sendMethod, and the error is then read back by the
        // same MO.
        moService.sendMethod();
        ErrorInfo errorInfo = moService.getErrorInfo(pwMo);

        // A null ErrorInfo counts as success.
        if (null == errorInfo || 0 == errorInfo.getErrorCode()) {
            this.deletePwOam(pwMo);
        }
    }

    /**
     * 静态隧道重选下SINGLE_PW前的PW OAM场景使用PW OAM删除的解决方案 
     * @param vplsLdpPw vpls pw对象
     * @throws VMFException
     *             VMF Exception
     */
    @Override
    public void switchOamToTpOam(VplsLdpPw vplsLdpPw) throws VMFException {
        // VPLS variant of the switch. A null PW or negotiation PW id is logged and nothing is
        // sent. Without the VPLS PW FDN parser extension, the VC type comes from the first VPLS
        // instance found by device, VR and instance name; with it, from the PW. If no instance is
        // found, the VC type stays unset.
        if ((null == vplsLdpPw) || (null == vplsLdpPw.getNegotiationPwId())) {
            logger.error("switchOamToTpOam error, vplsLdpPw : {}", vplsLdpPw);
            return;
        }
        // VC id comes from the negotiation PW id, as in the other VPLS OAM paths.
        MplsOamPwMethodMO pwMo = new MplsOamPwMethodMO();
        pwMo.setDevID(vplsLdpPw.getDevID());
        pwMo.setFdn(vplsLdpPw.getFdn());
        pwMo.setMethodName("switchSinglePw");
        pwMo.setPeerIp(vplsLdpPw.getPeerIp());
        pwMo.setVcId(Long.parseLong(String
                .valueOf(vplsLdpPw.getNegotiationPwId())));
        pwMo.setVrID(vplsLdpPw.getVrID());
        // Same extension rule as the other VPLS paths, but here the instance is queried from the
        // database rather than passed in.
        Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IVplsPwFdnParserExtPoint.class);
        if (null == vplsPwFdnParserExtPoit) {

            // The instance probe holds device, VR and instance name only.
            Collection<VplsInstance> vsiconditions = new ArrayList<>();
            VplsInstance vsi = new VplsInstance();
            AsnTranslatorUtil.copyDevAndVrId(vplsLdpPw, vsi);
            vsi.setInstanceName(vplsLdpPw.getInstanceName());
            vsiconditions.add(vsi);
            IVplsService vplsService = Activator.getService(IVplsService.class);
            Collection<VplsInstance> vsis = vplsService
                    .queryByFields(vsiconditions);
            // The loop takes only the first instance returned, then breaks.
            for (VplsInstance vpls : vsis) {
                pwMo.setVcType(vplsService.convertVctype(vpls
                        .getEncapsulateType()));
                break;
            }
        } else {
            pwMo.setVcType(vplsLdpPw.getEncapsulateType());
        }
        
        switchOamToTpOam(pwMo);
    }

    /**
     * 对VPWS PW进行OAM实例同步
     * 
     * @param pws
     *            VpwsPw集合
     * @throws VMFException
     *             VMF Exception
     */
    @Override
    public void syncPwOam(Collection<VpwsPw> pws) throws VMFException {
        // Builds one OAM key per VPWS PW and hands them all to MplsDevDao.syncPwOam in a single
        // call. Empty input returns without contacting the device.
        if (CollectionUtils.isEmpty(pws)) {
            return;
        }
        // Same five-field mapping as the other VPWS OAM probes: PW id as VC id, PW type as VC
        // type.
        List<MplsOamPw> pwOamLst = new ArrayList<MplsOamPw>(pws.size());
        for (VpwsPw pw : pws) {
            MplsOamPw pwOam = new MplsOamPw();
            pwOam.setDevID(pw.getDevID());
            pwOam.setVrID(pw.getVrID());
            pwOam.setVcId(pw.getPwId());
            pwOam.setPeerIp(pw.getPeerIp());
            pwOam.setVcType(pw.getPwType());

            pwOamLst.add(pwOam);
        }
        if (!CollectionUtils.isEmpty(pwOamLst)) {
            // The list is non-empty here whenever pws was non-empty, so the device call is made.
            MplsDevDao.newInstance().syncPwOam(pwOamLst);
        }
    }

    /**
     * 对vpls ldp pw进行OAM实例同步
     * 
     * @param pws
     *            Vpls pw集合
     * @throws VMFException
     *             VMF Exception
     */
    @Override
    public void syncVplsPwOam(Collection<VplsLdpPw> pws) throws VMFException {
        // Builds OAM keys for the VPLS LDP PWs with the same VC type rule used elsewhere, reads
        // which keys exist in the database, and calls the device sync with the whole key list once
        // for each key not found there.
        if (CollectionUtils.isEmpty(pws)) {
            return;
        }
        List<MplsOamPw> pwOamLst = new ArrayList<MplsOamPw>(pws.size());
        for (VplsLdpPw pw : pws) {
            MplsOamPw pwOam = new MplsOamPw();
            pwOam.setDevID(pw.getDevID());
            pwOam.setVrID(pw.getVrID());
            pwOam.setVcId(pw.getNegotiationPwId());
            pwOam.setPeerIp(pw.getPeerIp());
            // The extension point is looked up for each PW; without it the instance is queried
            // from the database for each PW too.
            Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr
                    .getInstance().getExtendPoitService(
                            IVplsPwFdnParserExtPoint.class);
            if (null == vplsPwFdnParserExtPoit) {
                Collection<VplsInstance> vsiconditions = new ArrayList<>();
                VplsInstance vsi = new VplsInstance();
                AsnTranslatorUtil.copyDevAndVrId(pw, vsi);
                vsi.setInstanceName(pw.getInstanceName());
                vsiconditions.add(vsi);
                IVplsService vplsService = Activator
                        .getService(IVplsService.class);
                Collection<VplsInstance> vsis = vplsService
                        .queryByFields(vsiconditions);
                for (VplsInstance vpls : vsis) {
                    pwOam.setVcType(vplsService.convertVctype(vpls
                            .getEncapsulateType()));
                    break;
                }
            }
            else {
                pwOam.setVcType(pw.getEncapsulateType());
            }
            pwOamLst.add(pwOam);
        }
        if (CollectionUtils.isEmpty(pwOamLst)) {
            return;
        }
        // Cascade false; only the keys are needed for the contains check below.
        Collection<MplsOamPw> oamTunnelFromDB = DaoFactory
                .getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByKey(
                        MplsOamPw.class,
                        pwOamLst,
                        false);
        // contains relies on MplsOamPw equality between probe and database record.
        for (MplsOamPw oamPw : pwOamLst) {
            if (!oamTunnelFromDB.contains(oamPw)) {
                MplsDevDao.newInstance().syncPwOam(pwOamLst);
            }
        }
    }

    /**
     * 添加PW OAM的修改记录：已下发的记录属性修改，未下发的置为已下发并记录创建
     * 
     * @param context
     *            事务
     * @param tpKeyRefMos
     *            PWOAM MO
     * @throws VMFException
     *             VMF Exception
     */
    private void addPwOamModifyRecord(Context context,
            List<MplsOamPw> tpKeyRefMos) throws VMFException {
        // Only the database change record of MplsOamPw is fetched once; the plain change record is
        // fetched inside the loop.
        if (CollectionUtils.isEmpty(tpKeyRefMos)) {
            return;
        }
        // addDBChangeRecord is called even if no OAM turns out to need a DB modify.
        IMOChangeRecord<MplsOamPw> tpMoChangeRecord = context
                .addDBChangeRecord(MplsOamPw.class);
        PropertyChangeItem deployStatusItem = new PropertyChangeItem(
                "deployStatus");
        for (MplsOamPw pwOam : tpKeyRefMos) {
            // A deployed OAM is recorded as a modify of its seventeen OAM fields in the change
            // record; an undeployed one gets deployStatus 1 in the DB change record and is
            // recorded as a create in the change record.
            if (pwOam.isDeployed()) {
                context.addChangeRecord(MplsOamPw.class).addModify(
                        pwOam,
                        Arrays.asList("peerIp", "vcId", "vcType",
                                "remoteLsrId", "remoteVcId", "remoteVcType",
                                "detectPktType", "detectMode",
                                "detectFrequence", "oamActiveState",
                                "oamLossSd", "oamLossSf",
                                "localDetectStatus", "localInvalidTime",
                                "localDefectLocation", "localDefectType",
                                "ccExp"));
            } else {
                // deployStatus is set before the modify is recorded, so the DB record carries the
                // new value 1.
                pwOam.setDeployStatus(1);
                tpMoChangeRecord.addModify(pwOam, deployStatusItem);
                context.addChangeRecord(MplsOamPw.class).addCreate(pwOam);
            }
        }
    }

    /**
     * 添加PW OAM的创建记录
     * 
     * @param context
     *            事务
     * @param tpKeyRefMos
     *            PWOAM MO
     * @param isConfigDev
     *            设备是否允许下发
     * @throws VMFException
     *             VMF Exception
     */
    private void addPwOamRecord(Context context,
            List<MplsOamPw> tpKeyRefMos, Boolean isConfigDev)
            throws VMFException {
        // Every OAM is recorded as a create in both the DB change record and the change record.
        // isConfigDev decides deployStatus 1 or 0 and is unboxed, so it must not be null.
        if (CollectionUtils.isEmpty(tpKeyRefMos)) {
            return;
        }
        IMOChangeRecord<MplsOamPw> tpMoChangeRecord = context
                .addDBChangeRecord(MplsOamPw.class);

        // The status is set before both records so that both see the same value.
        for (MplsOamPw pwOam : tpKeyRefMos) {
            if (isConfigDev) {
                pwOam.setDeployStatus(1);
            } else {
                pwOam.setDeployStatus(0);
            }
            tpMoChangeRecord.addCreate(pwOam);
            context.addChangeRecord(MplsOamPw.class).addCreate(pwOam);
        }
    }

    /**
     * 更新PW OAM deployStatus为0并记录修改
     * 
     * @param context
     *            事务
     * @param tpKeyRefMos
     *            PWOAM MO
     * @throws VMFException
     *             VMF Exception
     */
    private void addUndeployPwOamModifyRecord(Context context,
            List<MplsOamPw> tpKeyRefMos) throws VMFException {
        // Only the DB change record is touched; no device change is recorded here.
        if (CollectionUtils.isEmpty(tpKeyRefMos)) {
            return;
        }
        IMOChangeRecord<MplsOamPw> tpMoChangeRecord = context
                .addDBChangeRecord(MplsOamPw.class);

        for (MplsOamPw pwOam : tpKeyRefMos) {
            pwOam.setDeployStatus(0);
            // The property change item carries the values 0 and 1 for deployStatus, matching the
            // value just set.
            tpMoChangeRecord.addModify(
                    pwOam,
                    new PropertyChangeItem("deployStatus", 0, 1));
        }
    }

    /**
     * Decodes the ASN OAM into a new MplsOamPw using the PW's FDN and attaches it to the VPWS
     * instance; no change record is added here. A decode error is logged and the partly filled
     * object is still attached.
     */
    private void decodeModifyPwOam(QAsnPwOamAttr asnPwOam, VpwsInstance vpn, VpwsPw pw, IAsnTranslationContext context) {
        if (null == asnPwOam) {
            logger.error("MplsService.decodeModifyPwOam asnPwOam is null");
            return;
        }

        MplsOamPw pwOam = new MplsOamPw();
        // The translator is given the PW's FDN, so pw must not be null on this path.
        QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator(pw.getFdn());
        try {
            translator.decode(asnPwOam, pwOam, context);
        } catch (VMFException e) {
            logger.error("MplsService.decodeModifyPwOam decode error");
        }
        // Attached after the decode even when the decode failed.
        vpn.addKeyRefMo(pwOam);
    }

    /**
     * Decodes a new OAM for a VPWS PW during PREDEPLOY. A null ASN attribute is logged and nothing
     * is attached. The decoded OAM is set to deployStatus 0 and attached to the instance, and a
     * decode error is logged without stopping the attach.
     */
    private void decodeCreatePwOam(QAsnPwOamAttr asnPwOam, VpwsInstance vpn, VpwsPw pw,
            IAsnTranslationContext context) {
        if (null == asnPwOam) {
            logger.error("MplsService.decodeCreatePwOam asnPwOam is null");
            return;
        }

        MplsOamPw pwOam = new MplsOamPw();
        QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator(pw.getFdn());
        try {
            translator.decode(asnPwOam, pwOam, context);
        } catch (VMFException e) {
            logger.error("MplsService.decodeCreatePwOam decode error");
        }

        // deployStatus 0 marks the OAM as not yet on the device; the DEPLOY path later turns
        // undeployed OAMs into creates with status 1.
        pwOam.setDeployStatus(0);

        vpn.addKeyRefMo(pwOam);
    }

    /**
     * Decodes a new OAM for a VPLS LDP PW during PREDEPLOY. Device, VR, peer IP and negotiation PW
     * id are set from the PW, the VC type follows the extension rule, then the ASN attribute is
     * decoded into the same object. It is attached with deployStatus 0; a decode error is logged
     * and the object is still attached.
     */
    private void decodeCreateVplsOam(QAsnPwOamAttr asnPwOam, VplsInstance vpn, VplsLdpPw pw,
            IAsnTranslationContext context) {
        if (null == asnPwOam) {
            logger.error("MplsService.decodeCreateVplsOam asnPwOam is null");
            return;
        }

        // Key fields come from the PW before the decode runs, unlike the VPWS path, which passes
        // the PW's FDN to the translator instead.
        MplsOamPw pwOam = new MplsOamPw();
        // vpls pw id和vc id相同
        pwOam.setDevID(pw.getDevID());
        pwOam.setVrID(pw.getVrID());
        pwOam.setPeerIp(pw.getPeerIp());
        pwOam.setVcId(pw.getNegotiationPwId());

        // Same VC type rule as the other VPLS paths.
        Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IVplsPwFdnParserExtPoint.class);
        if (null == vplsPwFdnParserExtPoit) {
            IVplsService vplsService = Activator.getService(IVplsService.class);
            pwOam.setVcType(vplsService.convertVctype(vpn.getEncapsulateType()));
        } else {
            pwOam.setVcType(pw.getEncapsulateType());
        }

        // The translator is built without an FDN here.
        QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator();
        try {
            translator.decode(asnPwOam, pwOam, context);
        } catch (VMFException e) {
            logger.error("MplsService.decodeCreateVplsOam decode error");
        }

        pwOam.setDeployStatus(0);

        vpn.addKeyRefMo(pwOam);
    }

    /**
     * Handles DELETE for a VPWS instance. For each PW it builds an OAM key and asks ITpoamService
     * whether a TP-OAM exists for the PW's resource ID. Matching database OAM PWs are attached and
     * recorded as DB deletes, and then the PWs that have TP-OAM get it deleted. Any failure is
     * logged and stops the remaining steps.
     */
    private void decodeDeletePwOam(VpwsInstance vpwsInstance, Context ctx) {
        if (CollectionUtils.isEmpty(vpwsInstance.getVpwsPws())) {
            logger.info("vpwsInstance.getVpwsPws() is empty: " + vpwsInstance.getInstanceName());
            return;
        }

        // Collected during the key loop so that all TP-OAM deletes happen after the OAM records
        // are handled.
        Collection<VpwsPw> tpOamPwList = new ArrayList<VpwsPw>();

        try {
            Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(vpwsInstance.getVpwsPws().size());
            for (VpwsPw vpwsPw : vpwsInstance.getVpwsPws()) {
                MplsOamPw pwOam = new MplsOamPw();
                pwOam.setDevID(vpwsPw.getDevID());
                pwOam.setVrID(vpwsPw.getVrID());
                pwOam.setVcId(vpwsPw.getPwId());
                pwOam.setVcType(vpwsPw.getPwType());
                pwOam.setPeerIp(vpwsPw.getPeerIp());
                conditions.add(pwOam);

                // The TP-OAM service is fetched and queried for each PW.
                ITpoamService tpOamService = Activator.getService(ITpoamService.class);
                if (null != tpOamService.queryPOAM(new VpwsPwFdnParser().getUniResID(vpwsPw))) {
                    tpOamPwList.add(vpwsPw);
                }
            }

            // One query for all PWs of the instance, cascade true.
            Collection<MplsOamPw> oamPwFromDB = DaoFactory.getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, null).queryByKey(MplsOamPw.class, conditions, true);
            if (!CollectionUtils.isEmpty(oamPwFromDB)) {
                vpwsInstance.addKeyRefMos(oamPwFromDB);
                // getKeyRefMos returns every OAM PW attached to the instance, including any
                // attached before this call, so all of them get a DB delete.
                deletePwOamRecord(ctx, vpwsInstance.getKeyRefMos(MplsOamPw.class));
            }

            // TP-OAM deletes run even when no PW OAM record was found.
            if (!CollectionUtils.isEmpty(tpOamPwList)) {
                deleteTPOAM(tpOamPwList);
            }
        } catch (VMFException e) {
            logger.error("setPwOamChanges failed.", e);
        }
    }

    /**
     * Handles DELETE for a VPLS instance: matching database OAM PWs of its LDP PWs are attached
     * and recorded as DB deletes. Unlike the VPWS path, no TP-OAM lookup or delete is made. An
     * instance without LDP PWs is logged and left alone, and a failure is logged.
     */
    private void decodeDeleteVplsOam(VplsInstance vplsInstance, Context ctx) {
        if (null == vplsInstance.getVplsLdpInst()
                || CollectionUtils.isEmpty(vplsInstance.getVplsLdpInst().getVplsLdpPws())) {
            logger.info("decodeDeletePwOam vpn.getVplsLdpInst() is empty:" + vplsInstance.getInstanceName());
            return;
        }

        try {
            Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(
                    vplsInstance.getVplsLdpInst().getVplsLdpPws().size());
            for (VplsLdpPw vplsPw : vplsInstance.getVplsLdpInst().getVplsLdpPws()) {
                MplsOamPw pwOam = new MplsOamPw();
                pwOam.setDevID(vplsPw.getDevID());
                pwOam.setVrID(vplsPw.getVrID());
                pwOam.setVcId(vplsPw.getNegotiationPwId());

                Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IVplsPwFdnParserExtPoint.class);
                if (null == vplsPwFdnParserExtPoit) {
                    IVplsService vplsService = Activator.getService(IVplsService.class);
                    pwOam.setVcType(vplsService.convertVctype(vplsInstance.getEncapsulateType()));
                } else {
                    pwOam.setVcType(vplsPw.getEncapsulateType());
                }

                pwOam.setPeerIp(vplsPw.getPeerIp());
                conditions.add(pwOam);
            }

            // One query for all LDP PWs of the instance, cascade true.
            Collection<MplsOamPw> oamPwFromDB = DaoFactory.getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, null).queryByKey(MplsOamPw.class, conditions, true);
            if (!CollectionUtils.isEmpty(oamPwFromDB)) {
                vplsInstance.addKeyRefMos(oamPwFromDB);
                deletePwOamRecord(ctx, vplsInstance.getKeyRefMos(MplsOamPw.class));
            }
        } catch (VMFException e) {
            logger.error("setPwOamChanges failed.", e);
        }
    }

    /**
     * Handles MODIFY with an ASN attribute for a VPLS PW. If an OAM record exists for the PW, the
     * attribute is decoded onto that record and modify records are added. If none exists, a new
     * OAM is decoded, attached and recorded as a create whose deployStatus becomes 1 when the PW's
     * deployStatus is 1. Records are written through IMplsUtilExtPoint when it is registered,
     * otherwise by the local helpers.
     */
    private void decodeModifyVplsOam(QAsnPwOamAttr asnPwOam, VplsInstance vpn, VplsLdpPw pw,
            IAsnTranslationContext context) {
        if (null == vpn.getVplsLdpInst()) {
            logger.info("decodeModifyVplsOam vpn.getVplsLdpInst() is empty:" + vpn.getInstanceName());
            return;
        }

        try {
            // A single probe for the one PW being modified.
            Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>();
            MplsOamPw pwOam = new MplsOamPw();
            // With a null pw the key fields stay unset, so the probe is unlikely to match a stored
            // OAM.
            if (pw != null) {
                pwOam.setDevID(pw.getDevID());
                pwOam.setVrID(pw.getVrID());
                pwOam.setVcId(pw.getNegotiationPwId());

            }

            Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IVplsPwFdnParserExtPoint.class);
            if (null == vplsPwFdnParserExtPoit) {
                IVplsService vplsService = Activator.getService(IVplsService.class);
                pwOam.setVcType(vplsService.convertVctype(vpn.getEncapsulateType()));
            } else if (pw != null) {
                pwOam.setVcType(pw.getEncapsulateType());
            }
            if (pw != null) {
                pwOam.setPeerIp(pw.getPeerIp());
            }
            // The probe is also kept for the create branch, where the attribute is decoded into
            // it.
            conditions.add(pwOam);

            // A non-empty map means a record for this key was found and passed through the device
            // status sync.
            Map<MplsOamPw, Integer> mplsOamPwMap = getPWBindMplsOamInfo(conditions);
            if (0 < mplsOamPwMap.size()) {
                for (Map.Entry<MplsOamPw, Integer> entry : mplsOamPwMap.entrySet()) {
                    if (MplsConstant.OAM_ENUM_MPLS_OAM.equals(entry.getValue())) {
                        // Only the entry equal to the probe is decoded and attached.
                        if (entry.getKey().equals(pwOam)) {
                            QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator();
                            try {
                                translator.decode(asnPwOam, entry.getKey(), context);
                            } catch (VMFException e) {
                                logger.error("MplsService.decodeModifyVplsOam decode error");
                            }
                            vpn.addKeyRefMo(entry.getKey());
                        }
                    }
                }
                // Modify records cover every OAM attached to the instance, not just the one
                // decoded here.
                IMplsUtilExtPoint extPoint = (IMplsUtilExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IMplsUtilExtPoint.class);
                if (null != extPoint) {
                    extPoint.addPwOamModifyRecord(context.getTransactionContext(),
                            vpn.getKeyRefMos(MplsOamPw.class));
                } else {
                    addPwOamModifyRecord(context.getTransactionContext(), vpn.getKeyRefMos(MplsOamPw.class));
                }
            } else {
                // The create becomes deployed only when the PW itself is deployed; a null pw gives
                // false.
                Boolean isConfigDev = pw != null && pw.getDeployStatus() == 1;
                QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator();
                try {
                    translator.decode(asnPwOam, pwOam, context);
                } catch (VMFException e) {
                    logger.error("MplsService.decodeModifyVplsOam decode error");
                }
                // Set to 0 before the records are written; addPwOamRecord then sets the final
                // status from isConfigDev.
                pwOam.setDeployStatus(0);
                vpn.addKeyRefMo(pwOam);
                // The extension, when present, takes over writing the create records.
                IMplsUtilExtPoint extPoint = (IMplsUtilExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IMplsUtilExtPoint.class);
                if (null != extPoint) {
                    extPoint.addPwOamRecord(context.getTransactionContext(), vpn.getKeyRefMos(MplsOamPw.class),
                            isConfigDev);
                } else {
                    addPwOamRecord(context.getTransactionContext(), vpn.getKeyRefMos(MplsOamPw.class), isConfigDev);
                }
            }
        } catch (VMFException e) {
            logger.error("decodeModifyVplsOam addPwOamModifyRecord failed.", e);
        }
    }

    /**
     * Handles a VPLS PW delete seen as a MODIFY: it builds the OAM key for the PW, attaches the
     * matching database records to the instance and records them as DB deletes. With a null pw
     * only the VC type may be set, and a failure is logged.
     */
    private void decodeModify2DeleteVplsOam(VplsInstance vplsInstance, VplsLdpPw pw, Context ctx) {
        try {
            Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>();
            MplsOamPw pwOam = new MplsOamPw();
            if (pw != null) {
                pwOam.setDevID(pw.getDevID());
                pwOam.setVrID(pw.getVrID());
                pwOam.setVcId(pw.getNegotiationPwId());

            }

            // Same VC type rule as the other VPLS paths; with the extension and a null pw the VC
            // type stays unset.
            Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IVplsPwFdnParserExtPoint.class);
            if (null == vplsPwFdnParserExtPoit) {
                IVplsService vplsService = Activator.getService(IVplsService.class);
                pwOam.setVcType(vplsService.convertVctype(vplsInstance.getEncapsulateType()));
            } else if (pw != null) {
                pwOam.setVcType(pw.getEncapsulateType());
            }
            if (pw != null) {
                pwOam.setPeerIp(pw.getPeerIp());
            }
            conditions.add(pwOam);
            // Cascade true, one probe.
            Collection<MplsOamPw> oamPwFromDB = DaoFactory.getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, null).queryByKey(MplsOamPw.class, conditions, true);
            if (!CollectionUtils.isEmpty(oamPwFromDB)) {
                vplsInstance.addKeyRefMos(oamPwFromDB);
                deletePwOamRecord(ctx, vplsInstance.getKeyRefMos(MplsOamPw.class));
            }
        } catch (VMFException e) {
            logger.error("deletePwOamRecord failed.", e);
        }
    }

    /**
     * Handles DEPLOY for a VPWS instance: it finds which of its PWs have an OAM record, attaches
     * those records and writes their deploy records, through IMplsUtilExtPoint when it is
     * registered, otherwise through addPwOamModifyRecord. An instance without PWs is logged and
     * left alone.
     */
    private void decodeDeployPwOam(VpwsInstance vpn, IAsnTranslationContext context) {
        if (CollectionUtils.isEmpty(vpn.getVpwsPws())) {
            logger.info("addPwOamDeployRecord vpwsInstance.getVpwsPws() is empty:" + vpn.getInstanceName());
            return;
        }

        try {
            Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(vpn.getVpwsPws().size());
            for (VpwsPw vpwsPw : vpn.getVpwsPws()) {
                MplsOamPw pwOam = new MplsOamPw();
                pwOam.setDevID(vpwsPw.getDevID());
                pwOam.setVrID(vpwsPw.getVrID());
                pwOam.setVcId(vpwsPw.getPwId());
                pwOam.setVcType(vpwsPw.getPwType());
                pwOam.setPeerIp(vpwsPw.getPeerIp());
                conditions.add(pwOam);
            }

            // getPWBindMplsOamInfo returns only records that exist, each with OAM_ENUM_MPLS_OAM,
            // so the equality test below passes for all of them.
            Map<MplsOamPw, Integer> mplsOamPwMap = getPWBindMplsOamInfo(conditions);
            for (Map.Entry<MplsOamPw, Integer> entry : mplsOamPwMap.entrySet()) {
                if (MplsConstant.OAM_ENUM_MPLS_OAM.equals(entry.getValue())) {
                    vpn.addKeyRefMo(entry.getKey());
                }
            }

            // Records cover every OAM attached to the instance, including those attached during
            // PREDEPLOY.
            IMplsUtilExtPoint extPoint = (IMplsUtilExtPoint) ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IMplsUtilExtPoint.class);
            if (null != extPoint) {
                extPoint.addPwOamModifyRecord(context.getTransactionContext(),
                        vpn.getKeyRefMos(MplsOamPw.class));
            } else {
                addPwOamModifyRecord(context.getTransactionContext(), vpn.getKeyRefMos(MplsOamPw.class));
            }
        } catch (VMFException e) {
            logger.error("DeployPwe3ServiceTask addPwOamKeyRefRecord failed.", e);
        }
    }

    /**
     * Handles DEPLOY for a VPLS instance in the same way as the VPWS path, with the VPLS key
     * mapping and VC type rule. An instance without LDP PWs is logged and left alone, and a
     * failure is logged.
     */
    private void decodeDeployVplsOam(VplsInstance vpn, IAsnTranslationContext context) {
        if (null == vpn.getVplsLdpInst() || CollectionUtils.isEmpty(vpn.getVplsLdpInst().getVplsLdpPws())) {
            logger.info("decodeDeployVplsOam vpn.getVplsLdpInst() is empty:" + vpn.getInstanceName());
            return;
        }

        try {
            Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(
                    vpn.getVplsLdpInst().getVplsLdpPws().size());
            for (VplsLdpPw vplsLdpPw : vpn.getVplsLdpInst().getVplsLdpPws()) {
                MplsOamPw pwOam = new MplsOamPw();
                // vpls pw id和vc id相同
                pwOam.setDevID(vplsLdpPw.getDevID());
                pwOam.setVrID(vplsLdpPw.getVrID());
                pwOam.setVcId(vplsLdpPw.getNegotiationPwId());

                Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IVplsPwFdnParserExtPoint.class);
                if (null == vplsPwFdnParserExtPoit) {
                    IVplsService vplsService = Activator.getService(IVplsService.class);
                    pwOam.setVcType(vplsService.convertVctype(vpn.getEncapsulateType()));
                } else {
                    pwOam.setVcType(vplsLdpPw.getEncapsulateType());
                }

                pwOam.setPeerIp(vplsLdpPw.getPeerIp());
                conditions.add(pwOam);
            }

            // The map keys are the synced records, which are attached to the instance.
            Map<MplsOamPw, Integer> mplsOamPwMap = getPWBindMplsOamInfo(conditions);

            for (Map.Entry<MplsOamPw, Integer> entry : mplsOamPwMap.entrySet()) {
                if (MplsConstant.OAM_ENUM_MPLS_OAM.equals(entry.getValue())) {
                    vpn.addKeyRefMo(entry.getKey());
                }
            }

            // Same writer choice as the VPWS deploy path.
            IMplsUtilExtPoint extPoint = (IMplsUtilExtPoint) ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IMplsUtilExtPoint.class);
            if (null != extPoint) {
                extPoint.addPwOamModifyRecord(context.getTransactionContext(),
                        vpn.getKeyRefMos(MplsOamPw.class));
            } else {
                addPwOamModifyRecord(context.getTransactionContext(), vpn.getKeyRefMos(MplsOamPw.class));
            }
        } catch (VMFException e) {
            logger.error("DeployPwe3ServiceTask addPwOamKeyRefRecord failed.", e);
        }
    }

    /**
     * Handles UNDEPLOY for a VPWS instance. It marks the matching OAM PW records undeployed in the
     * DB change record, undeploys TP-OAM for each PW that has one, and stores the collected TP-OAM
     * errors in the context property TPOAM, merged with errors already stored there.
     */
    private void decodeUnDeployPwOam(VpwsInstance vpwsInstance, Context ctx) {
        if (CollectionUtils.isEmpty(vpwsInstance.getVpwsPws())) {
            logger.info("MplsService decodeUnDeployPwOam vpwsPws is empty.");
            return;
        }

        // Starts empty, so the TPOAM property is set even when no TP-OAM was undeployed.
        HashMap<String, ErrorInfo> errMap = new HashMap<String, ErrorInfo>();
        Collection<VpwsPw> tpOamPwList = new ArrayList<VpwsPw>();
        try {
            Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(vpwsInstance.getVpwsPws().size());
            for (VpwsPw vpwsPw : vpwsInstance.getVpwsPws()) {
                MplsOamPw pwOam = new MplsOamPw();
                pwOam.setDevID(vpwsPw.getDevID());
                pwOam.setVrID(vpwsPw.getVrID());
                pwOam.setVcId(vpwsPw.getPwId());
                pwOam.setVcType(vpwsPw.getPwType());
                pwOam.setPeerIp(vpwsPw.getPeerIp());
                conditions.add(pwOam);

                // The TP-OAM service is fetched and queried for each PW.
                ITpoamService tpOamService = Activator.getService(ITpoamService.class);
                if (null != tpOamService.queryPOAM(new VpwsPwFdnParser().getUniResID(vpwsPw))) {
                    tpOamPwList.add(vpwsPw);
                }
            }

            Collection<MplsOamPw> oamPwFromDB = DaoFactory.getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, null).queryByKey(MplsOamPw.class, conditions, true);
            if (!CollectionUtils.isEmpty(oamPwFromDB)) {
                // All OAM PWs attached to the instance, including earlier ones, get the undeploy
                // modify.
                vpwsInstance.addKeyRefMos(oamPwFromDB);
                addUndeployPwOamModifyRecord(ctx, vpwsInstance.getKeyRefMos(MplsOamPw.class));
            }

            // undeployTPOAM returns a new map, replacing the empty one.
            if (!CollectionUtils.isEmpty(tpOamPwList)) {
                errMap = undeployTPOAM(tpOamPwList);
            }

            // 把tpoam反部署的错误信息添加到ctx
            HashMap<String, ErrorInfo> errMapTmp = (HashMap<String, ErrorInfo>) ctx.getProperty("TPOAM");
            // Errors already stored under TPOAM are put over the new ones, so on a key clash the
            // earlier entry wins.
            if (null != errMapTmp && !errMapTmp.isEmpty()) {
                errMap.putAll(errMapTmp);
            }
            // The merged map replaces the property value.
            ctx.addProperty("TPOAM", errMap);
        } catch (VMFException e) {
            logger.error("setPwOamChanges failed.", e);
        }
    }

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
        // Handles UNDEPLOY for a VPLS instance: matching OAM PW records are attached and marked
        // undeployed in the DB change record. No TP-OAM step is taken, unlike the VPWS path. An
        // instance without LDP PWs is logged and left alone.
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

            // Cascade true, one query for all LDP PWs of the instance.
            Collection<MplsOamPw> oamPwFromDB = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                                                          .queryByKey(MplsOamPw.class, conditions, true);
            if (!CollectionUtils.isEmpty(oamPwFromDB))
            {
                vplsInstance.addKeyRefMos(oamPwFromDB);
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
        // Removes the OAM PW record matching the method MO from the database. It builds the key
        // from the MO, reads the matching records and, in a Context of its own, merges their
        // delete straight away. Failures are only logged, so the caller cannot tell whether the
        // delete happened.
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
            // Only records that exist are deleted; no match leaves the database unchanged.
            Collection<MplsOamPw> dbPwMos = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByKey(MplsOamPw.class, pwMos, false);
            if (!CollectionUtils.isEmpty(dbPwMos))
            {
                // A separate Context keeps this delete out of the caller's transaction.
                Context ctx = new Context();
                IMOChangeRecord<MplsOamPw> record = ctx.addChangeRecord(MplsOamPw.class);
                record.addDelete(dbPwMos);
                // The DAO is built with this context and merges its MplsOamPw changes immediately.
                MplsDao.newInstance(ctx).merge(MplsOamPw.class, false);
            }
        }
        catch (VMFException e)
        {
            getLogger().error("MplsService.switchOamToTpOam after switch to 1731 then delete pwOam failed!", e);
        }

    }

    /**
     * Adds a DB delete for each given OAM PW; an empty or null list does nothing.
     */
    private void deletePwOamRecord(Context context, List<MplsOamPw> tpKeyRefMos) throws VMFException
    {
        if (CollectionUtils.isEmpty(tpKeyRefMos))
        {
            return;
        }
        // Only the DB change record is used; no device delete is recorded here.
        IMOChangeRecord<MplsOamPw> tpMoChangeRecord = context.addDBChangeRecord(MplsOamPw.class);
        for (MplsOamPw oamPw : tpKeyRefMos)
        {
            tpMoChangeRecord.addDelete(oamPw);
        }
    }

    /**
     * Deletes TP-OAM for each PW through ITpoamService. The resource ID's serial number is set to
     * the PW's peer IP bytes before each call.
     */
    private void deleteTPOAM(Collection<VpwsPw> vpwsPws) throws VMFException
    {
        ITpoamService tpOamService = Activator.getService(ITpoamService.class);
        for (VpwsPw vpwsPw : vpwsPws)
        {
            QAsnUniResID uniResId = new VpwsPwFdnParser().getUniResID(vpwsPw);
            // The resource ID comes fresh from the parser for each PW, so overwriting its serial
            // number does not affect other PWs.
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
        // Encodes the OAM objects attached to the VPWS PW into the given ASN attribute; a failed
        // encode is logged and the loop goes on.
        Collection<MplsOamPw> pwOams = vpnPw.getKeyRefMos(MplsOamPw.class);
        QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator();
        // The loop assumes getKeyRefMos returns a collection, not null, for a PW without OAM.
        for (MplsOamPw oam : pwOams)
        {
            try
            {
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

    /**
     * Probes VPLS LDP PWs on the policy's device and VR for the policy name; any row means the
     * policy is in use.
     */
    private boolean isUsedByVc(TunnelPolicy tunnelPolicy, IDao dao) throws VMFException
    {
        VplsLdpPw pw = new VplsLdpPw();
        AsnTranslatorUtil.copyDevAndVrId(tunnelPolicy, pw);
        pw.setTnlPolicyName(tunnelPolicy.getTnlPolicyName());
        // The same three fields are used by all the policy usage checks except the EVPN one.
        String[] fieldNames =
        { "devID", "vrID", "tnlPolicyName" };
        Collection<VplsLdpPw> pwList = dao.queryByFields(VplsLdpPw.class, fieldNames,
                Arrays.asList(pw), false);
        return !CollectionUtils.isEmpty(pwList);
    }

    /**
     * Same probe against VPWS PWs.
     */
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

    /**
     * Same probe against VPWS switch PWs.
     */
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

    /**
     * Probes VRF address families for the policy name. When appName is nemgr_vmf, address families
     * that reference the policy through evpnTnlPolicy also count. The EVPN rows are added to the
     * first result list, which therefore must be modifiable.
     */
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
            // A separate probe, since the EVPN policy name is held in a different field.
            VpnInstAF afOfEvpn = new VpnInstAF();
            AsnTranslatorUtil.copyDevAndVrId(tunnelPolicy, afOfEvpn);
            afOfEvpn.setEvpnTnlPolicy(tunnelPolicy.getTnlPolicyName());
            fieldNames =  new String[]
            { "devID", "vrID", "evpnTnlPolicy" };
            Collection<VpnInstAF> afListOfEvpn = dao.queryByFields(VpnInstAF.class, fieldNames,
                    Arrays.asList(afOfEvpn), false);
            // Joined into one list so a single emptiness test covers both queries.
            afList.addAll(afListOfEvpn);
        }
        return !CollectionUtils.isEmpty(afList);
    }

    /**
     * Probes VPLS instances for the policy name on the same device and VR.
     */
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
     * Probes VPLS LDP PWs by peer IP alone, so a PW on any device matches.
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

    /**
     * Same peer IP probe against VPWS PWs.
     */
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

    /**
     * Same peer IP probe against VPWS switch PWs.
     */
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
     * Deploys the RSVP-TE tunnels named by the keys that are not yet deployed. It reads the
     * tunnels from the database, collects the undeployed ones, builds deploy changes for them in a
     * new DEPLOY context, and runs RsvpTETunnelService.deploy only when changes were recorded. The
     * result is the error info for the undeployed tunnels from that context's operation result. No
     * key or no database row gives null.
     */
    private QAsnErrInfoReturn setTunnelDeployInfo(Set<RsvpTeTunnel> tunnelSet) throws VMFException
    {
        if (CollectionUtils.isEmpty(tunnelSet))
        {
            return null;
        }
        // Keys with no row are dropped here, so only known tunnels are considered.
        Collection<RsvpTeTunnel> dbTunnels = MplsDao.newInstance().queryByKey(RsvpTeTunnel.class, tunnelSet, false);
        if (CollectionUtils.isEmpty(dbTunnels))
        {
            return null;
        }
        // A separate translation and transaction context keeps this deploy apart from the caller's
        // transaction.
        IAsnTranslationContext ctx = new AsnTranslationContext();
        ctx.setOperType(EOperationType.DEPLOY);
        ctx.setTransactionContext(new Context());
        // Only undeployed tunnels get deploy changes and error reporting.
        List<RsvpTeTunnel> unDeployTunnels = new ArrayList<RsvpTeTunnel>();
        for (RsvpTeTunnel tunnel : dbTunnels)
        {
            if (!tunnel.isDeployed())
            {
                unDeployTunnels.add(tunnel);
            }
        }
        // MplsUtil fills the context's change records for those tunnels.
        MplsUtil.setDeployTunnelCotext(unDeployTunnels, ctx);
        // hasChanges guards the deploy call when there were no undeployed tunnels.
        if (ctx.getTransactionContext().getChangeRecord(RsvpTeTunnel.class).hasChanges())
        {
            new RsvpTETunnelService().deploy(ctx.getTransactionContext());
        }
        OperResult operResult = ctx.getTransactionContext().getOperResult();
        // With no undeployed tunnels the result is computed from an empty list.
        return AsnTranslatorUtil.getMosQAsnErrInfoReturn(unDeployTunnels, operResult);
    }

    /**
     * Static tunnel counterpart of setTunnelDeployInfo, using
     * MplsUtil.setDeployStaticTunnelChanges and StaticTunnelService.deploy.
     */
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
     * Undeploys TP-OAM for each PW and merges the returned errors; a later PW's error under the
     * same key replaces an earlier one.
     */
    private HashMap<String, ErrorInfo> undeployTPOAM(Collection<VpwsPw> vpwsPws) throws VMFException
    {
        HashMap<String, ErrorInfo> errMap = new HashMap<String, ErrorInfo>();
        ITpoamService tpOamService = Activator.getService(ITpoamService.class);
        for (VpwsPw vpwsPw : vpwsPws)
        {
            QAsnUniResID uniResId = new VpwsPwFdnParser().getUniResID(vpwsPw);
            // The serial number is set to the peer IP bytes, as in deleteTPOAM.
            uniResId.poSerialNum = StringUtil.globalByte(vpwsPw.getPeerIp());
            errMap.putAll(tpOamService.undeployTPOAM(TPOAM_SERVICE_TYPE_PW, uniResId));
        }
        return errMap;
    }
    
    public void backoutTunnelPolicy(Collection<TunnelPolicy> tunnelPolicys, Object objContext) throws VMFException {
        
        Context context =(Context)objContext;
        IMOChangeRecord<TunnelPolicy> record = context.addChangeRecord(TunnelPolicy.class);
        for(TunnelPolicy tunnelPolicy : tunnelPolicys){
            // The three results are computed before the test, so each policy costs the device type
            // lookup, the database queries and the conflict check.
            boolean needDeleteTunnelPolicy = needDeleteTunnelPolicy(tunnelPolicy);
            boolean isInUsedByDB = isInUsed(tunnelPolicy);
            boolean isInUsedByDev=isInUsedByDev(tunnelPolicy,context);
            // All three conditions must hold for the policy to be backed out.
            if(needDeleteTunnelPolicy && !isInUsedByDB && !isInUsedByDev){
                record.addDelete(tunnelPolicy);
                // Status is set before the modify so the DB record carries 0.
                tunnelPolicy.setDeployStatus(0);
                context.addDBChangeRecord(TunnelPolicy.class).addModify(tunnelPolicy,Arrays.asList("deployStatus"));
            }
            
        }
        
    }
    
    
    /**
     * Runs the delete conflict check for the single policy; any result other than SUCCESS counts
     * as in use on the device.
     */
    private boolean isInUsedByDev(TunnelPolicy tunnelPolicy,Context context){
        
        Collection<TunnelPolicy> tunnelPolicys = Arrays.asList(tunnelPolicy);
        // A new checker is created for each policy, using the caller's context.
        OperResult operResult=new TnlPolicyConflictChecker().checkDelete(tunnelPolicys,context);
        return !EOperResultType.SUCCESS.equals(operResult.getOperResult(tunnelPolicys));
    }

    /**
     * Merges a decoded tunnel policy into the transaction, using the TpTunnel creates and deletes
     * already in the context. With no database policy and some creates, the policy is trimmed to
     * the created tunnels and recorded as a create. With a database policy, deletes are merged
     * first and then creates. With neither a database policy nor creates, nothing is recorded.
     */
    public void mergeTunnelPolicy(TunnelPolicy tunnelPolicy, TunnelPolicy tunnelPolicyDB, Object context) {
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        // Both collections are read from the same change record before any merging changes it.
        Collection<TpTunnel> delTpTunnels = asnContext.getTransactionContext().getChangeRecord(TpTunnel.class)
                .getDeletes();
        Collection<TpTunnel> createTpTunnels = asnContext.getTransactionContext().getChangeRecord(TpTunnel.class)
                .getCreates();
        // The create path runs only for a policy new to the database.
        if (tunnelPolicyDB == null && !CollectionUtils.isEmpty(createTpTunnels))
        {
            // 主流程(创建)
            createTunnelPolicy(createTpTunnels, tunnelPolicy, asnContext);
        }
        else
        {
            // Deletes are handled first because the delete step skips next hops that created
            // tunnels still use, and the create step cancels pending next hop deletes.
            if (tunnelPolicyDB != null && !CollectionUtils.isEmpty(delTpTunnels))
            {
                deleteTunnelPolicyTpTunnel(createTpTunnels, delTpTunnels, tunnelPolicy, tunnelPolicyDB, asnContext);
            }
            // Reached with creates only when tunnelPolicyDB is non-null, since the null case went
            // to createTunnelPolicy.
            if (!CollectionUtils.isEmpty(createTpTunnels))
            {
                createTunnelPolicyTpTunnel(createTpTunnels, tunnelPolicy, tunnelPolicyDB, asnContext);
            }
        }
    }
    
    
    /**
     * 将多个隧道策略合并为一个
     * 
     * @param tunnelPolicys 多个隧道策略
     * @return 合并为一个的隧道策略 Collection<TunnelPolicy>
     */
    @Override
    public Collection<TunnelPolicy> combinationTnlPolicy(Collection<TunnelPolicy> tunnelPolicys) {
        // Merges policies that compare equal into the first one seen, keeping one policy per key.
        // For example, two inputs for the same policy with next hops A and B give one policy with
        // A and B. Empty or single input is returned as given. The first occurrence is modified in
        // place, and the order of the result follows the HashMap.
        if (CollectionUtils.isEmpty(tunnelPolicys) || tunnelPolicys.size() == 1) {
            return tunnelPolicys;
        }
        // Maps each policy to itself so that get returns the first stored instance of an equal
        // key.
        Map<TunnelPolicy, TunnelPolicy> tunnelPolicyMap = new HashMap<>();
        TunnelPolicy policyCombination = null;
        for (TunnelPolicy policy : tunnelPolicys) {
            // A hit means an equal policy was seen before; its next hops receive this one's.
            policyCombination = tunnelPolicyMap.get(policy);
            if (policyCombination == null) {
                tunnelPolicyMap.put(policy, policy);
            } else {
                combinationTnlPolicy(policy, policyCombination);
            }
        }
        // The result is the map's values view, not a separate list.
        return tunnelPolicyMap.values();
    }
    
    
    /**
     * 将一个隧道策略的下一跳和隧道合并到另一个隧道策略中
     * 
     * @param policy 待合并的隧道策略
     * @param policyCombination 合并后的隧道策略
     */
    private void combinationTnlPolicy(TunnelPolicy policy, TunnelPolicy policyCombination) {
        // Nothing to merge when the source has no next hops.
        if (CollectionUtils.isEmpty(policy.getTpNexthops())) {
            return;
        }
        // An empty target simply takes all source next hops.
        if (CollectionUtils.isEmpty(policyCombination.getTpNexthops())) {
            policyCombination.addTpNexthops(policy.getTpNexthops());
            return;
        }
        // Maps each target next hop to itself so an equal source next hop finds the object that is
        // kept.
        Map<TpNexthop, TpNexthop> tpNexthopMap = new HashMap<>();
        for (TpNexthop tpNexthop : policyCombination.getTpNexthops()) {
            tpNexthopMap.put(tpNexthop, tpNexthop);
        }
        TpNexthop tpNexthopCombination = null;
        for (TpNexthop tpNexthop : policy.getTpNexthops()) {
            // For an equal next hop the tunnels are merged; otherwise the source next hop object
            // itself is appended to the target.
            if (tpNexthopMap.get(tpNexthop) != null) {
                tpNexthopCombination = tpNexthopMap.get(tpNexthop);
                if (CollectionUtils.isEmpty(tpNexthop.getTpTunnels())) {
                    continue;
                }
                if (CollectionUtils.isEmpty(tpNexthopCombination.getTpTunnels())) {
                    tpNexthopCombination.addTpTunnels(tpNexthop.getTpTunnels());
                } else {
                    for (TpTunnel tpTunnel : tpNexthop.getTpTunnels()) {
                        // The set is rebuilt for every tunnel so tunnels added earlier in this
                        // loop are seen too, which prevents duplicates within the source.
                        Set<TpTunnel> tpTunnelSet = new HashSet<>(tpNexthopCombination.getTpTunnels());
                        if (!tpTunnelSet.contains(tpTunnel)) {
                            tpNexthopCombination.getTpTunnels().add(tpTunnel);
                        }
                    }
                }
            } else {
                // The appended next hop is the same object as in the source policy.
                policyCombination.getTpNexthops().add(tpNexthop);
            }
            
        }
    }
    
    /**
     * 绑定型隧道策略，合并ip和隧道
     * <p>
     * 
     * @param tunnelPolicy 隧道策略实体模型
     * @param tunnelPolicyDB 隧道策略数据库模型
     * @param context 异步事务对象
     */
    public void dealMergeTunnelPolicy(TunnelPolicy tunnelPolicy, TunnelPolicy tunnelPolicyDB, Object context) {
        // Adds the incoming next hops of a binding-type tunnel policy to the transaction. Each
        // incoming next hop with tunnels that is not already in the database policy is recorded as
        // a create together with its tunnels. If any were created, the policy is recorded as a
        // modify of tpNexthops. A next hop already in the database policy is skipped even if its
        // tunnels differ.
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        IMOChangeRecord<TpTunnel> tpTunnelRecord = asnContext.getTransactionContext().addChangeRecord(TpTunnel.class);
        IMOChangeRecord<TpNexthop> tpNexthopRecord =
            asnContext.getTransactionContext().addChangeRecord(TpNexthop.class);
        IMOChangeRecord<TunnelPolicy> tunnelPolicyRecord =
            asnContext.getTransactionContext().addChangeRecord(TunnelPolicy.class);
        // A database policy of another type is logged and left untouched; tunnelPolicyDB must not
        // be null.
        if (!TunnelPolicy.TNL_POLICY_TYPE_ENUM.TNL_BINDING.equals(tunnelPolicyDB.getTnlPolicyType())) {
            this.getLogger().error("tunnelPolicyDB is not a binding-type policy");
            return;
        }
        // An incoming policy without next hops adds nothing.
        if (CollectionUtils.isEmpty(tunnelPolicy.getTpNexthops())) {
            this.getLogger().error("tunnelPolicy.getTpNexthops() is empty");
            return;
        }
        // Set of database next hops for equality lookups; empty when the database policy has none.
        Set<TpNexthop> tpNexthopDBSet = new HashSet<>();
        if (!CollectionUtils.isEmpty(tunnelPolicyDB.getTpNexthops())) {
            tpNexthopDBSet.addAll(tunnelPolicyDB.getTpNexthops());
        }
        for (TpNexthop tpNexthop : tunnelPolicy.getTpNexthops()) {
            if (CollectionUtils.isEmpty(tpNexthop.getTpTunnels())) {
                this.getLogger().error("tpNexthop.getTpTunnels() is empty");
                continue;
            }
            // Existing next hops are not merged at tunnel level here.
            if (tpNexthopDBSet.contains(tpNexthop)) {
                continue;
            }
            tpNexthopRecord.addCreate(tpNexthop);
            tpTunnelRecord.addCreate(tpNexthop.getTpTunnels());
        }
        // hasCreate also sees creates added to this record earlier in the transaction.
        if (tpNexthopRecord.hasCreate()){
            tunnelPolicyRecord.addModify(tunnelPolicy, Arrays.asList("tpNexthops"));
        }
    }
    
    /**
     * Trims the incoming policy to the created tunnels, then records it as a create. Every tunnel
     * not among the context's TpTunnel creates is removed, then every next hop left without
     * tunnels. For example, next hop A with tunnels t1 and t2, of which only t1 is created, keeps
     * t1, while next hop B with only t3, not created, is removed. The policy's collections must
     * support iterator removal.
     */
    private void createTunnelPolicy(Collection<TpTunnel> createTpTunnels, TunnelPolicy tunnelPolicy,
        IAsnTranslationContext asnContext) {
        // A set gives constant-time membership tests by TpTunnel equality.
        Set<TpTunnel> tpTunnelSet = new HashSet<>(createTpTunnels);
        TpNexthop tpNexthop = null;
        TpTunnel tpTunnel = null;
        Collection<TpNexthop> tpNexthops = tunnelPolicy.getTpNexthops();
        // First pass removes tunnels; a next hop with a null tunnel list would fail here.
        for (Iterator<TpNexthop> iterator = tpNexthops.iterator(); iterator.hasNext();) {
            tpNexthop = iterator.next();
            Collection<TpTunnel> tpTunnels = tpNexthop.getTpTunnels();
            for (Iterator<TpTunnel> itt = tpTunnels.iterator(); itt.hasNext();) {
                tpTunnel = itt.next();
                if (!tpTunnelSet.contains(tpTunnel)) {
                    itt.remove();
                }
            }
        }
        // Second pass, after all tunnels are filtered, drops next hops that became empty.
        for (Iterator<TpNexthop> iterator = tpNexthops.iterator(); iterator.hasNext();) {
            tpNexthop = iterator.next();
            if (CollectionUtils.isEmpty(tpNexthop.getTpTunnels())) {
                iterator.remove();
            }
        }
        // The trimmed policy is the one recorded as created.
        asnContext.getTransactionContext().addChangeRecord(TunnelPolicy.class).addCreate(tunnelPolicy);
    }
    
    /**
     * Merges created tunnels into an existing database policy. It copies the database deploy
     * status onto the incoming policy, then for each created tunnel finds its next hop by next-hop
     * IP in the incoming and database policies. A next hop new to the database is recorded as a
     * create with any pending modify cancelled; an existing one has any pending delete cancelled
     * and tpTunnels recorded as a modify. Each handled tunnel records a tpNexthops modify on the
     * policy.
     */
    private void createTunnelPolicyTpTunnel(Collection<TpTunnel> createTpTunnels, TunnelPolicy tunnelPolicy,
        TunnelPolicy tunnelPolicyDB, IAsnTranslationContext context) {
        // The incoming policy keeps the stored deploy status rather than its decoded one.
        tunnelPolicy.setDeployStatus(tunnelPolicyDB.getDeployStatus());
        IMOChangeRecord<TpNexthop> tpNexthopRecord = context.getTransactionContext().addChangeRecord(TpNexthop.class);
        this.getLogger().info("createTunnelPolicyTpTunnel tpNexthopRecord {}", tpNexthopRecord.hasChanges());
        // Skipped entirely when the database policy has neither next hops nor an IPv6 policy type.
        if(ignoreCreateTpTunnel(tunnelPolicyDB))
        {
            this.getLogger().error("tunnelPolicyDB.getTpNexthops() is empty");
            return;
        }
        // Keyed by next-hop IP; tunnels sharing an IP map to one next hop, and with the same IP in
        // two next hops the later one wins.
        Map<String, TpNexthop> tpNexthopMap = new HashMap<>();
        for (TpNexthop tpNexthop : tunnelPolicy.getTpNexthops()) {
            for (TpTunnel tpTunnel : tpNexthop.getTpTunnels()){
                tpNexthopMap.put(tpTunnel.getNexthopIPaddr(), tpNexthop);
            }
        }
        // Database next hops without tunnels are absent from this map, so their tunnels count as
        // new.
        Map<String, TpNexthop> tpNexthopDBMap = getNextHopDBMap(tunnelPolicyDB);
        for (TpTunnel tpTunnel : createTpTunnels) {
            TpNexthop tpNexthop = tpNexthopMap.get(tpTunnel.getNexthopIPaddr());
            TpNexthop tpNexthopDB = tpNexthopDBMap.get(tpTunnel.getNexthopIPaddr());
            if(tpNexthop==null)
            {
                this.getLogger().error("get tpNexthop by tpTunnel fail");
                continue;
            }
            // A create of a next hop cancels any modify recorded for it earlier, so it is not both
            // created and modified.
            if (tpNexthopDB == null) {
                tpNexthopRecord.addCreate(Collections.singletonList(tpNexthop));
                tpNexthopRecord.cancelModify(tpNexthop);
            } else {
                // An existing next hop that is being extended must not stay marked for deletion
                // from the delete step.
                tpNexthopRecord.cancelDelete(tpNexthop);
                tpNexthopRecord.addModify(tpNexthop, Collections.singletonList("tpTunnels"));
            }
            // Recorded once for each tunnel; repeated modifies of the same property on the same
            // policy are added again.
            context.getTransactionContext().addChangeRecord(TunnelPolicy.class)
                .addModify(tunnelPolicy, Collections.singletonList("tpNexthops"));
        }
    }
    
    // 数据库策略既无nextHop也无v6策略类型时，忽略创建
    private boolean ignoreCreateTpTunnel(TunnelPolicy tunnelPolicyDB) {
        // A database policy with next hops is never skipped.
        if(CollectionUtils.isNotEmpty(tunnelPolicyDB.getTpNexthops()))
        {
            return false;
        }
        // Without next hops, only a policy with an IPv6 type goes on to the create merge.
        return tunnelPolicyDB.getTnlPolicyTypeV6()==null;
    }
    
    
    /**
     * Maps each tunnel's next-hop IP to its database next hop. A null next hop list gives an empty
     * map.
     */
    private Map<String,TpNexthop> getNextHopDBMap(TunnelPolicy tunnelPolicyDB)
    {
        Map<String, TpNexthop> tpNexthopDBMap = new HashMap<>();
        if(tunnelPolicyDB.getTpNexthops()==null)
        {
            return tpNexthopDBMap;
        }
        for (TpNexthop tpNexthop : tunnelPolicyDB.getTpNexthops()) {
            // Next hops without tunnels are logged and left out, so they count as absent in
            // createTunnelPolicyTpTunnel.
            if (CollectionUtils.isEmpty(tpNexthop.getTpTunnels())) {
                this.getLogger().error("tpNexthop.getTpTunnels() is empty");
                continue;
            }
            for (TpTunnel tpTunnel : tpNexthop.getTpTunnels()) {
                tpNexthopDBMap.put(tpTunnel.getNexthopIPaddr(), tpNexthop);
            }
        }
        return tpNexthopDBMap;
    }
    
    
    /**
     * Merges deleted tunnels into the transaction. It copies the database deploy status, then for
     * each deleted tunnel finds its next hop in the incoming policy. If the database copy of that
     * next hop has tunnels, all of them are in the delete list and no created tunnel uses the same
     * next hop, the next hop is recorded as a delete. Otherwise any pending delete is cancelled
     * and its tpTunnels recorded as a modify. Both outcomes record a tpNexthops modify on the
     * policy.
     */
    private void deleteTunnelPolicyTpTunnel(Collection<TpTunnel> createTpTunnels, Collection<TpTunnel> delTpTunnels, TunnelPolicy tunnelPolicy,
    TunnelPolicy tunnelPolicyDB, IAsnTranslationContext context) {
        // The incoming policy keeps the stored deploy status.
        tunnelPolicy.setDeployStatus(tunnelPolicyDB.getDeployStatus());
        IMOChangeRecord<TpNexthop> tpNexthopRecord = context.getTransactionContext().addChangeRecord(TpNexthop.class);
        Map<TpTunnel, TpNexthop> tpNexthopMap = new HashMap<>();
        Map<TpNexthop, TpNexthop> tpNexthopDBMap = new HashMap<>();
        Map<TpNexthop, TpNexthop> createTpNexthopMap = new HashMap<>();
        // Probe next hops built from the created tunnels' device, VR, policy name and next-hop IP.
        // The lookup against a database next hop below matches only if TpNexthop equality agrees
        // on these fields.
        if (!CollectionUtils.isEmpty(createTpTunnels)) {
            for (TpTunnel createTpTunnel : createTpTunnels) {
                TpNexthop tpNexthop = new TpNexthop();
                tpNexthop.setDevID(createTpTunnel.getDevID());
                tpNexthop.setVrID(createTpTunnel.getVrID());
                tpNexthop.setTnlPolicyName(createTpTunnel.getTnlPolicyName());
                tpNexthop.setNexthopIPaddr(createTpTunnel.getNexthopIPaddr());
                createTpNexthopMap.put(tpNexthop, tpNexthop);
            }
        }
        // Maps each tunnel in the incoming policy to its next hop; every next hop must have a
        // non-null tunnel list.
        for (TpNexthop tpNexthop : tunnelPolicy.getTpNexthops()) {
            for (TpTunnel tpTunnel : tpNexthop.getTpTunnels()){
                tpNexthopMap.put(tpTunnel, tpNexthop);
            }
        }
        if (CollectionUtils.isNotEmpty(tunnelPolicyDB.getTpNexthops())) {
            for (TpNexthop tpNexthop : tunnelPolicyDB.getTpNexthops()) {
                tpNexthopDBMap.put(tpNexthop, tpNexthop);
            }
        }
        // A next hop whose tunnels are all deleted and that is not recreated is recorded as a
        // delete; the remaining tunnels in the list are still visited after that.
        for (TpTunnel tpTunnel : delTpTunnels) {
            // A deleted tunnel must be equal to one in the incoming policy's next hops; otherwise
            // it is logged and skipped.
            TpNexthop tpNexthop= tpNexthopMap.get(tpTunnel);
            if(tpNexthop==null)
            {
                this.getLogger().error("get tpNexthop by tpTunnel fail");
                continue;
            }
            // get tpNexthop by tpnexthop from tunnelPolicyDB
            TpNexthop tpNexthopDB = tpNexthopDBMap.get(tpNexthop);
            // if all tunnels of the nexthop are deleted and it is not recreated, delete the nexthop entity,
            // else modify its tunnels
            if (tpNexthopDB!=null && !CollectionUtils.isEmpty(tpNexthopDB.getTpTunnels())
                && isDeleteAllTunnels(delTpTunnels, tpNexthopDB.getTpTunnels())
                && createTpNexthopMap.get(tpNexthopDB)==null) {
                // The delete is recorded on the incoming next hop object.
                tpNexthopRecord.addDelete(tpNexthop);
                context.getTransactionContext().addChangeRecord(TunnelPolicy.class)
                    .addModify(tunnelPolicy, Arrays.asList("tpNexthops"));
                this.getLogger().warn("delete all tunnels of nextHop, delete the nextHop");
                continue;
            }
            // Cancelling a delete keeps a partly emptied next hop, or one that is recreated, on
            // the device.
            tpNexthopRecord.cancelDelete(tpNexthop);
            tpNexthopRecord.addModify(tpNexthop, Arrays.asList("tpTunnels"));
            context.getTransactionContext().addChangeRecord(TunnelPolicy.class)
            .addModify(tunnelPolicy, Arrays.asList("tpNexthops"));
        }
    }
    
    // checks whether all tunnels of a nexthop are in the delete list
    private boolean isDeleteAllTunnels(Collection<TpTunnel> delTpTunnels, Collection<TpTunnel> nextHopTunnels) {
        // Quick reject: fewer deleted tunnels than the next hop has cannot cover them all. For
        // example, next hop tunnels t1 and t2 with delete list t1, t2, t5 returns true; delete
        // list t1, t5 returns false.
        if (delTpTunnels.size() < nextHopTunnels.size()) {
            return false;
        }
        // Each of the next hop's tunnels must be in the delete list; contains uses TpTunnel
        // equality.
        for (TpTunnel tpTunnel : nextHopTunnels) {
            if (!delTpTunnels.contains(tpTunnel)) {
                return false;
            }
        }
        this.getLogger().warn("isDeleteAllTunnels return true");
        return true;
    }
    
    /**
     * 增加隧道记录
     * <p>
     * 
     * @param tunnelPolicyDeploys 隧道策略数据库中的MO
     * @param transactionContext 上下文
     * @throws VMFException 转换失败异常
     */
    @Override
    public void addTunnelRecord(List<TunnelPolicy> tunnelPolicyDeploys, Object transactionContext)
        throws VMFException {
        // For the tunnels named by the given policies' next hops, finds the matching static and
        // RSVP-TE tunnels with deployStatus 0 through queryTunnelByFdnMO. Each is recorded as a
        // create in the change record and a deployStatus modify in the DB change record, and is
        // attached to its policy. Empty input does nothing.
        if (CollectionUtils.isEmpty(tunnelPolicyDeploys)) {
            return;
        }
        
        // The transaction context must be a Context.
        Context context = (Context) transactionContext;
        List<RsvpTeTunnel> rsvpTeFdnTunnels = new ArrayList<>();
        List<RsvpTeTunnel> rsvpTeTempFdnTunnels = new ArrayList<>();
        List<StaticTunnel> staticFdnTunnels = new ArrayList<>();
        Map<String, TunnelPolicy> tunnelMap = new HashMap<>();
        for (TunnelPolicy tunnelPolicy : tunnelPolicyDeploys) {
            if (CollectionUtils.isEmpty(tunnelPolicy.getTpNexthops())) {
                continue;
            }
            for (TpNexthop tpNexthop : tunnelPolicy.getTpNexthops()) {
                if (CollectionUtils.isEmpty(tpNexthop.getTpTunnels())) {
                    continue;
                }
                for (TpTunnel tpTunnel : tpNexthop.getTpTunnels()) {
                    RsvpTeTunnel rsvpTeTunnel = new RsvpTeTunnel();
                    AsnTranslatorUtil.copyDevAndVrId(tpTunnel, rsvpTeTunnel);
                    rsvpTeTunnel.setTunnelName(tpTunnel.getTunnelName());
                    rsvpTeTunnel.setDeployStatus(0);
                    rsvpTeTempFdnTunnels.add(rsvpTeTunnel);
                    // The key map keeps the last policy for each device, VR and name, so a tunnel
                    // shared by two policies is attached only to the later one.
                    tunnelMap.put(
                        CommonUtil.composeTmpKey(tpTunnel.getDevID(), tpTunnel.getVrID(), tpTunnel.getTunnelName()),
                        tunnelPolicy);
                }
            }
        }
        // Static and RSVP-TE probes require deployStatus 0, so already deployed tunnels are not
        // recorded again.
        queryTunnelByFdnMO(rsvpTeTempFdnTunnels, rsvpTeFdnTunnels, staticFdnTunnels);
        
        // Each result matched a probe on device, VR and name, so its key was put into tunnelMap
        // above.
        for (StaticTunnel staticTunnel : staticFdnTunnels) {
            context.addChangeRecord(StaticTunnel.class).addCreate(staticTunnel);
            context.addDBChangeRecord(StaticTunnel.class).addModify(staticTunnel, Arrays.asList("deployStatus"));
            // The attached tunnel is the database row, not the probe.
            tunnelMap
                .get(CommonUtil.composeTmpKey(staticTunnel.getDevID(), staticTunnel.getVrID(),
                    staticTunnel.getTunnelName()))
                .addKeyRefMo(staticTunnel);
        }
        // Same recording for RSVP-TE tunnels.
        for (RsvpTeTunnel rsvpTeTunnel : rsvpTeFdnTunnels) {
            context.addChangeRecord(RsvpTeTunnel.class).addCreate(rsvpTeTunnel);
            context.addDBChangeRecord(RsvpTeTunnel.class).addModify(rsvpTeTunnel, Arrays.asList("deployStatus"));
            tunnelMap
                .get(CommonUtil.composeTmpKey(rsvpTeTunnel.getDevID(), rsvpTeTunnel.getVrID(),
                    rsvpTeTunnel.getTunnelName()))
                .addKeyRefMo(rsvpTeTunnel);
        }
    }
    
    /**
     * Overload that passes INVALID_NUM, so a MODIFY without an ASN attribute does not delete the
     * OAM.
     */
    @Override
    public void decodeVplsPwOam(QAsnPwOamAttr asnPwOam, VplsInstance vpn, VplsLdpPw pw, Object context) {
        decodeVplsPwOam(asnPwOam, vpn, pw, context, INVALID_NUM);
    }
    
    /**
     * 业务类型为2时，将 FDN 对应的 StaticTunnel 的 OAM_TYPE 修改为 1
     * <p>
     * 
     * @param resKey 实体对象模型
     */
    @Override
    public void updateStaticTunnelTPOamType(QAsnTPOamResKey resKey) {
        // A null key or resource key is logged and ignored.
        if (null == resKey || null == resKey.oResKey) {
            this.getLogger().error("MplsService: QAsnTPOamResKey is null!");
            return ;
        }
        // Only service type 2 is handled; other types return without any action.
        if (2 == resKey.iSeviceType) {
            String fdn = StringUtil.globalString(resKey.oResKey.strFDN);
            try {
                StaticTunnel staticTunnel = null;
                // An FDN without text is logged as an error.
                if (StringUtils.hasText(fdn)) {
                    VmfMO mo = MplsUtil.parseTunnelFromFdn(fdn);
                    // Only a static tunnel is updated; any other parsed tunnel kind is logged.
                    if (mo instanceof StaticTunnel) {
                        staticTunnel = (StaticTunnel) mo;
                        staticTunnel.setOamType(1);
                        // A separate Context is used, and the DAO merges its StaticTunnel change
                        // straight away.
                        Context context = new Context();
                        MplsDao dao = MplsDao.newInstance(context);
                        IMOChangeRecord<StaticTunnel> recorder = context.addDBChangeRecord(StaticTunnel.class);
                        recorder.addModify(staticTunnel,
                            new PropertyChangeItem("oamType", staticTunnel.getOamType(), null));
                        // Merge writes the oamType change of the parsed tunnel object to the
                        // database.
                        dao.merge(StaticTunnel.class, false);
                    } else {
                        this.getLogger().error("MplsService: tunnelType is error!");
                    }
                } else {
                    this.getLogger().error("MplsService: FDN is error!");
                }
            } catch (VMFException e) {
                this.getLogger().error("MplsService: after switch to 1731 then update StaticTunnel.OAM_TYPE failed!", e);
            }
        }
    }
    
    @Override
    public void decodeModifyPwe3PwOam(QAsnPwOamAttr asnPwOam, VpwsInstance vpn, VpwsPw pw, Object context) {
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        decodeModifyPwOam(asnPwOam, vpn, pw, asnContext);
    }
    
    /**
     * Delegates to MplsUtil; getTunnelByFdn and getTunnelNameByFdn branch on the type code it
     * returns.
     */
    @Override
    public int getMplsTunnelType(String fdn) {
        return MplsUtil.getMplsTunnelType(fdn);
    }

    /**
     * Looks up the tunnel identified by the given FDN (RSVP-TE, static or SR-TE).
     *
     * @param fdn tunnel FDN
     * @return the tunnel found in the database
     * @throws VMFException if the FDN is of an unknown tunnel type
     */
    public VmfMO getTunnelByFdn(String fdn) throws VMFException {
        // Tunnel type codes from getMplsTunnelType select the parser: 4 for RSVP-TE, 1 for static
        // and 7 for SR-TE; any other code throws. Device, VR and name go into a TunnelKey, which
        // the DAO uses for the lookup by name.
        int tunnelType = getMplsTunnelType(fdn);
        TunnelKey tunnelKey = new TunnelKey();
        // Each branch copies device and VR from the parsed object into the same TunnelKey.
        if (tunnelType == 4) {
            IFdnParser<RsvpTeTunnel> tunnelFdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
            RsvpTeTunnel tunnel = (RsvpTeTunnel) tunnelFdnParser.getIndexMo(fdn);
            AsnTranslatorUtil.copyDevAndVrId(tunnel, tunnelKey);
            tunnelKey.setTunnelName(tunnel.getTunnelName());
        } else if (tunnelType == 1) {
            IFdnParser<StaticTunnel> staticTunnelFdnParser = (IFdnParser) new StaticTunnelFdnParser();
            StaticTunnel tunnel = (StaticTunnel) staticTunnelFdnParser.getIndexMo(fdn);
            AsnTranslatorUtil.copyDevAndVrId(tunnel, tunnelKey);
            tunnelKey.setTunnelName(tunnel.getTunnelName());
        } else if (tunnelType == 7) {

            IFdnParser<SrTeTunnelAcModel> srTefdnParser = new SRTeTunnelFdnParser();
            SrTeTunnelAcModel tunnel = (SrTeTunnelAcModel) srTefdnParser.getIndexMo(fdn);
            AsnTranslatorUtil.copyDevAndVrId(tunnel, tunnelKey);
            // SR-TE FDNs parse into SrTeTunnelAcModel, whose name is read from symTunnelName.
            tunnelKey.setTunnelName(tunnel.getSymTunnelName());
        } else {
            throw new VMFException(1107499865, "unknown fdn " + fdn);
        }

        return MplsDao.queryTunnelByName(tunnelKey, tunnelKey.getTunnelName(), false);
    }

    /**
     * Resolves the tunnel name from the given FDN (RSVP-TE, static or SR-TE).
     *
     * @param fdn tunnel FDN
     * @return the tunnel name
     * @throws VMFException if the FDN is of an unknown tunnel type
     */
    public String getTunnelNameByFdn(String fdn) throws VMFException {
        // Same type-code dispatch as getTunnelByFdn, but returns the name parsed from the FDN
        // without any database query.
        int tunnelType = getMplsTunnelType(fdn);
        if (tunnelType == 4) {
            IFdnParser<RsvpTeTunnel> tunnelFdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
            RsvpTeTunnel tunnel = (RsvpTeTunnel) tunnelFdnParser.getIndexMo(fdn);
            return tunnel.getTunnelName();
        } else if (tunnelType == 1) {
            IFdnParser<StaticTunnel> staticTunnelFdnParser = (IFdnParser) new StaticTunnelFdnParser();
            StaticTunnel tunnel = (StaticTunnel) staticTunnelFdnParser.getIndexMo(fdn);
            return tunnel.getTunnelName();
        } else if(tunnelType == 7){
            // SR-TE names come from symTunnelName, as in getTunnelByFdn.
            IFdnParser<SrTeTunnelAcModel> srTefdnParser = new SRTeTunnelFdnParser();
            SrTeTunnelAcModel tunnel = (SrTeTunnelAcModel) srTefdnParser.getIndexMo(fdn);
            return tunnel.getSymTunnelName();
        }else {
            throw new VMFException(1107499865, "unknown fdn " + fdn);
        }
    }

    /**
     * Translates a tunnel policy into a transaction context. Policies without a type, of type 0 or of the
     * selection type yield an empty context; type 5 is created or modified depending on whether it exists.
     *
     * @param tnlPolicyInfo tunnel policy
     * @param vmfMo managed object
     * @param operType 1 create, 2 delete, 3 modify, 4 get
     * @return the translation context, or null for an unknown operation type
     * @throws VMFException on translation failure
     */
    @Override
    public Object supportTnlPolicy(TnlPolicyInfo tnlPolicyInfo, VmfMO vmfMo, int operType) throws VMFException {
        logger.info("enter into supportTnlPolicy ---------------");
        IAsnTranslationContext context = new AsnTranslationContext();
        // A missing, zero or selection type returns the context before a transaction context is
        // set on it.
        if (null == tnlPolicyInfo.policyType || 0 == tnlPolicyInfo.policyType
                || SELECTION_POLICY.equals(tnlPolicyInfo.policyType)) {
            return context;
        }
        // The policy info is converted to its ASN form so that the existing ASN translator can
        // decode it.
        QAsnTnlPolicy qasnTP = tnlPolicyInfo2QAsn(tnlPolicyInfo);
        QAsnTnlPolicyTranslator trans = new QAsnTnlPolicyTranslator();
        // A fresh transaction context holds every change record written by the decode and merge
        // below.
        context.setTransactionContext(new Context());
        // Type 5 overrides operType: 1 when no policy of that device and name is in the database,
        // otherwise 3. For example, an existing policy decoded with operType 1 is treated as a
        // modify.
        if(null != tnlPolicyInfo.policyType && tnlPolicyInfo.policyType.equals(5)){
            TunnelPolicy tunnelPolicybak = new TunnelPolicy();
            // The NE ID goes through toString and Integer.valueOf; a null key or NE ID would fail
            // here.
            tunnelPolicybak.setDevID(Integer.valueOf(tnlPolicyInfo.getTnlPolicyKey().getNeID().toString()));
            tunnelPolicybak.setTnlPolicyName(tnlPolicyInfo.tnlPolicyKey.strTnlPolicyName);
            Collection<TunnelPolicy> tunnelPolicyDBsbak =MplsDao.newInstance().queryByKey(TunnelPolicy.class, Arrays.asList(tunnelPolicybak), true);
            if(CollectionUtils.isEmpty(tunnelPolicyDBsbak)){
                operType =1;
            }else{
                operType =3;
            }
        }
        // Codes 1 to 4 map to CREATE, DELETE, MODIFY and GET.
        if (operType == 1) {
            context.setOperType(EOperationType.CREATE);
        } else if (operType == 2) {
            context.setOperType(EOperationType.DELETE);
        } else if(operType == 3){
            context.setOperType(EOperationType.MODIFY);
        }else if (operType == 4){
            context.setOperType(EOperationType.GET);
        }else {
            // Any other code returns null instead of a context.
            return null;
        }
        // Decoding writes change records into the context's transaction context.
        TunnelPolicy tunnelPolicy = (TunnelPolicy) trans.decode(qasnTP, context);
        // Merging runs only when the decode recorded the policy as modified; the database copy, if
        // any, selects the create path or the incremental merge in mergeTunnelPolicy.
        if (context.getTransactionContext().addChangeRecord(TunnelPolicy.class).isModified(tunnelPolicy)) {
            Collection<TunnelPolicy> tunnelPolicyDBs =
                    MplsDao.newInstance().queryByKey(TunnelPolicy.class, Arrays.asList(tunnelPolicy), true);
            if (CollectionUtils.isEmpty(tunnelPolicyDBs)) {
                mergeTunnelPolicy(tunnelPolicy, null, context);
            } else {
                mergeTunnelPolicy(tunnelPolicy, tunnelPolicyDBs.iterator().next(), context);
            }
        }
        logger.info("supportTnlPolicy end  --------------");
        return context;
    }

    /**
     * For each interface with info and a TE metric other than -1, attaches a TeLink with device,
     * interface name and metric, and records it as a create in the change record. An empty map or
     * null context is logged and ignored.
     */
    @Override
    public void createMplsTe(Map<Interface, QAsnInterfaceServiceInfo> info, Object context) {
        logger.info("enter createMplsTe");
        // The check logs under the name saveMplsTeToDB.
        Boolean isEmpty = isEmpty(info, context, "saveMplsTeToDB");
        if (isEmpty) {
            return;
        }
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        for (Map.Entry<Interface, QAsnInterfaceServiceInfo> ifmInfo : info.entrySet()) {
            Interface ifm = ifmInfo.getKey();
            QAsnInterfaceServiceInfo mplsTeInfo = ifmInfo.getValue();
            if (null == mplsTeInfo) {
                logger.error("createMplsTe mplsTeInfo is empty where devId is {} ifName is {}", ifm.getDevID(),
                        ifm.getIfName());
                continue;
            }
            // -1 marks a missing metric; such interfaces get no TeLink.
            if (INVALID_NUM.equals(mplsTeInfo.poTeIfMetric)) {
                logger.error("createMplsTe poTeIfMetricis empty where devId is {} ifName is {}", ifm.getDevID(),
                        ifm.getIfName());
                continue;
            }
            TeLink te = new TeLink();
            te.setDevID(ifm.getDevID());
            te.setInterfaceName(ifm.getIfName());
            te.setTeIfMetric(mplsTeInfo.poTeIfMetric);
            ifm.addKeyRefMo(te);
            // Only the change record gets the create; saveMplsTeToDB writes the database side.
            asnContext.getTransactionContext().addChangeRecord(TeLink.class).addCreate(te);
        }
        logger.info("createMplsTe end");
    }

    /**
     * Records a TeLink delete keyed on device and interface name for every map entry, whether or
     * not it has info, and attaches it to the interface.
     */
    @Override
    public void deleteMplsTe(Map<Interface, QAsnInterfaceServiceInfo> info, Object context) {
        logger.info("enter deleteMplsTe");
        Boolean isEmpty = isEmpty(info, context, "deleteMplsTe");
        if (isEmpty) {
            return;
        }
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        // The values are not read, so null info entries are handled too.
        for (Map.Entry<Interface, QAsnInterfaceServiceInfo> ifmInfo : info.entrySet()) {
            Interface ifm = ifmInfo.getKey();
            TeLink te = new TeLink();
            te.setDevID(ifm.getDevID());
            te.setInterfaceName(ifm.getIfName());
            ifm.addKeyRefMo(te);
            asnContext.getTransactionContext().addChangeRecord(TeLink.class).addDelete(te);
        }
        logger.info("deleteMplsTe end");
    }

    /**
     * Same filtering and TeLink building as createMplsTe, but the create goes to the DB change
     * record instead of the change record.
     */
    @Override
    public void saveMplsTeToDB(Map<Interface, QAsnInterfaceServiceInfo> info, Object context) {
        logger.info("enter saveMplsTeToDB");
        Boolean isEmpty = isEmpty(info, context, "saveMplsTeToDB");
        if (isEmpty) {
            return;
        }
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        for (Map.Entry<Interface, QAsnInterfaceServiceInfo> ifmInfo : info.entrySet()) {
            Interface ifm = ifmInfo.getKey();
            QAsnInterfaceServiceInfo mplsTeInfo = ifmInfo.getValue();
            if (null == mplsTeInfo) {
                logger.error("createMplsTe mplsTeInfo is empty where devId is {} ifName is {}", ifm.getDevID(),
                        ifm.getIfName());
                continue;
            }
            if (INVALID_NUM.equals(mplsTeInfo.poTeIfMetric)) {
                logger.error("createMplsTe poTeIfMetric is empty where devId is {} ifName is {}", ifm.getDevID(),
                        ifm.getIfName());
                continue;
            }
            TeLink te = new TeLink();
            te.setDevID(ifm.getDevID());
            te.setInterfaceName(ifm.getIfName());
            te.setTeIfMetric(mplsTeInfo.poTeIfMetric);
            ifm.addKeyRefMo(te);
            // Database-side create, separate from the device-side create in createMplsTe.
            asnContext.getTransactionContext().addDBChangeRecord(TeLink.class).addCreate(te);
        }
        logger.info("saveMplsTeToDB end");
    }

    /**
     * True, with an error log, when the map is empty or the context is null; info itself must not
     * be null.
     */
    private Boolean isEmpty(Map<Interface, QAsnInterfaceServiceInfo> info, Object context, String funcName) {
        Boolean isEmpty = false;
        if (info.isEmpty()) {
            logger.error(funcName + "info is empty");
            isEmpty =true;
            return isEmpty;
        }
        if (null == context) {
            logger.error(funcName + "context is empty");
            isEmpty =true;
            return isEmpty;
        }
        return isEmpty;
    }

    /**
     * Converts a TnlPolicyInfo into its ASN counterpart.
     */
    private QAsnTnlPolicy tnlPolicyInfo2QAsn(TnlPolicyInfo tnlPolicyInfo) {
        // Null input gives an empty ASN policy with default fields.
        QAsnTnlPolicy qasnTP = new QAsnTnlPolicy();
        if (null == tnlPolicyInfo) {
            return qasnTP;
        }
        // Each part has its own converter, and each converter handles a null part by returning an
        // empty ASN object.
        qasnTP.tnlPolicyKey = tnlPolicyKey2QAsn(tnlPolicyInfo.getTnlPolicyKey());
        qasnTP.tnlPolicyAttr = tnlPolicyAttr2QAsn(tnlPolicyInfo.getTnlPolicyAttr());
        qasnTP.tnlPolicyAttrV6 = tnlPolicyAttrV62QAsn(tnlPolicyInfo.getTnlPolicyAttrV6());
        // The operation mask is built by MplsUtil from the info object under the name
        // tnlPolicyInfo.
        qasnTP.poCompOperMask = MplsUtil.buildOperMask(tnlPolicyInfo,"tnlPolicyInfo");
        return qasnTP;
    }

    /**
     * Converts the tunnel policy key into its ASN counterpart.
     */
    private QAsnTnlPolicyKey tnlPolicyKey2QAsn(TnlPolicyKey tnlPolicyKey) {
        QAsnTnlPolicyKey qasnTPKey = new QAsnTnlPolicyKey();
        if (null == tnlPolicyKey) {
            return qasnTPKey;
        }
        // A null NE ID becomes -1 through long2Int; larger values are narrowed by intValue, so
        // 4294967297 becomes 1.
        qasnTPKey.neID = long2Int(tnlPolicyKey.getNeID());
        qasnTPKey.strTnlPolicyName = string2Byte(tnlPolicyKey.getStrTnlPolicyName());
        // The key's own operation mask is copied unchanged, unlike the other parts, whose mask is
        // built by MplsUtil.
        qasnTPKey.poCompOperMask = tnlPolicyKey.getPoCompOperMask();
        return qasnTPKey;
    }

    /**
     * Converts the IPv4 tunnel policy attributes, including bindings, into their ASN counterpart.
     */
    private QAsnTnlPolicyAttr tnlPolicyAttr2QAsn(TnlPolicyAttr tnlPolicyAttr) {
        // Null attributes give an empty ASN attribute object.
        QAsnTnlPolicyAttr qasnTPAttr = new QAsnTnlPolicyAttr();
        if (null == tnlPolicyAttr) {
            return qasnTPAttr;
        }
        qasnTPAttr.selectSequence = selectSequence2QAsn(tnlPolicyAttr.getSelectSequence());
        qasnTPAttr.loadbalanceNumber = tnlPolicyAttr.getLoadbalanceNumber();
        qasnTPAttr.bindings = bindings2QAsn(tnlPolicyAttr.getBindings());
        qasnTPAttr.poCompOperMask = MplsUtil.buildOperMask(tnlPolicyAttr, "tnlPolicyAttr");
        // Bindings and unmix are copied only for IPv4; the IPv6 conversion sets selection
        // sequence, load balance number and mask only.
        qasnTPAttr.poUnmix = tnlPolicyAttr.getUnmix();
        return qasnTPAttr;
    }

    /**
     * V6 attr
     */
    private QAsnTnlPolicyAttr tnlPolicyAttrV62QAsn(TnlPolicyAttr tnlPolicyAttrV6) {
        // Null IPv6 attributes give an empty ASN attribute object.
        QAsnTnlPolicyAttr qasnTPAttrV6 = new QAsnTnlPolicyAttr();
        if (null == tnlPolicyAttrV6) {
            return qasnTPAttrV6;
        }
        qasnTPAttrV6.selectSequence = selectSequence2QAsn(tnlPolicyAttrV6.getSelectSequence());
        qasnTPAttrV6.loadbalanceNumber = tnlPolicyAttrV6.getLoadbalanceNumber();
        qasnTPAttrV6.poCompOperMask = MplsUtil.buildOperMask(tnlPolicyAttrV6, "tnlPolicyAttrV6");
        return qasnTPAttrV6;
    }

    /**
     * Copies the tunnel selection sequence into an ASN tiny-int list.
     */
    private QAsnTinyIntList selectSequence2QAsn(List<Integer> selectSequence) {
        // Null or empty sequence gives an empty list.
        QAsnTinyIntList lst = new QAsnTinyIntList();
        if (!org.apache.commons.collections4.CollectionUtils.isEmpty(selectSequence)) {
            lst.addAll(selectSequence);
        }
        return lst;
    }

    /**
     * Converts the tunnel policy bindings into an ASN binding list.
     */
    private QAsnTnlPolicyBindingList bindings2QAsn(List<TnlPolicyBinding> bindings) {
        // Null or empty bindings give an empty list.
        QAsnTnlPolicyBindingList qasnlst = new QAsnTnlPolicyBindingList();
        if (CollectionUtils.isEmpty(bindings)) {
            return qasnlst;
        }
        for (TnlPolicyBinding binding : bindings) {
            QAsnTnlPolicyBinding qasnbinding = new QAsnTnlPolicyBinding();
            qasnbinding.destinationIP = string2Byte(binding.getDestinationIP());
            qasnbinding.tunnelIFName = string2Byte(binding.getTunnelIFName());
            // Null tunnel key gives an ASN ID with default fields from uniResID2QAsn.
            qasnbinding.poTunnelKey = uniResID2QAsn(binding.getPoTunnelKey());
            qasnbinding.poDownSwitch = binding.getPoDownSwitch();
            qasnbinding.poCompOperMask = MplsUtil.buildOperMask(binding, "binding");
            qasnlst.add(qasnbinding);
        }

        return qasnlst;
    }

    /**
     * Null key gives an ASN ID with default fields; strings go through string2Byte, so a null
     * string becomes an empty byte array.
     */
    private QAsnUniResID uniResID2QAsn(UniResID key) {
        QAsnUniResID qasn = new QAsnUniResID();
        if (null != key) {
            qasn.neID = key.getNeID();
            qasn.poSerialNum = string2Byte(key.getPoSerialNum());
            qasn.strFDN = string2Byte(key.getStrFDN());
            qasn.strMOC = string2Byte(key.getStrMOC());
        }
        return qasn;
    }

    /**
     * Encodes a string as UTF-8 bytes; null yields an empty array.
     *
     * @param str the string to encode
     * @return the UTF-8 bytes
     */
    private byte[] string2Byte(String str) {
        if (null == str) {
            return "".getBytes(StandardCharsets.UTF_8);
        }
        byte[] strByte = null;
        strByte = str.getBytes(StandardCharsets.UTF_8);
        return strByte;
    }

    /**
     * Converts a Long to int; null yields INVALID_NUM (-1).
     *
     * @param longValue the value to convert
     * @return the int value
     */
    private int long2Int(Long longValue) {
        // Starts at -1 so a null input returns the sentinel.
        int intValue = INVALID_NUM;
        if (null != longValue) {
            // Narrowing keeps the low 32 bits, for example 7L gives 7.
            intValue = longValue.intValue();
        }
        return intValue;
    }

    /**
     * Locks the RSVP-TE and SR-TE tunnels named after the given interfaces in the context and
     * marks the tunnel operation as MODIFY. Empty input does nothing.
     */
    @Override
    public void decodeTnlLock(List<Interface> ifms, Object context) throws VMFException {
        if (CollectionUtils.isEmpty(ifms)) {
            return;
        }
        // The context must be an IAsnTranslationContext; its transaction context receives the
        // operation type property.
        IAsnTranslationContext cxt = (IAsnTranslationContext) context;
        List<RsvpTeTunnel> rsvpKeyTunnels = new ArrayList<>(ifms.size());
        List<SrTeTunnel> srTeKeyTunnels = new ArrayList<>(ifms.size());
        // Each interface yields one key of each tunnel kind with device, VR and the interface name
        // as tunnel name.
        for (Interface ifm : ifms) {
            RsvpTeTunnel rsvp = new RsvpTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(ifm, rsvp);
            rsvp.setTunnelName(ifm.getIfName());
            rsvpKeyTunnels.add(rsvp);

            SrTeTunnel srte = new SrTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(ifm, srte);
            srte.setTunnelName(ifm.getIfName());
            srTeKeyTunnels.add(srte);
        }
        // RSVP-TE locks are always added.
        MplsDao.addLockRsvpTeTunnels(rsvpKeyTunnels, cxt);
        // SR-TE locks are skipped when the appName system property is nemgr_webtrans.
        if (!"nemgr_webtrans".equals(System.getProperty("appName"))) {
            MplsDao.addLockSrTeTunnels(srTeKeyTunnels, cxt);
        }
        // The property is set after the locks are added, and also when only RSVP-TE locks were
        // added.
        cxt.getTransactionContext().addProperty("TnlOperationType", EOperationType.MODIFY);
    }
}
