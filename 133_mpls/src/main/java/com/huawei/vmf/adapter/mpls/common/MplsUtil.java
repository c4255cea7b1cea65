/*
 * Static helpers for the MPLS adapter covering static, RSVP-TE and SR-TE tunnels, static LSPs,
 * pseudowires, rings and their OAM objects. They build index objects and FDNs, map tunnels to
 * their tunnel interfaces, read per-device capability sets, and fill transaction Contexts with
 * device-side and database-side change records for create, deploy, undeploy and delete. The deploy
 * helpers follow one pattern: query the stored objects through MplsDao, flag requested objects
 * that no longer exist, then give each stored object and its key-referenced children deployStatus
 * 1 in the Context for a later merge or deploy job. The switch helpers parse a resource key into
 * an index object, wrap it in a method MO, send it as an MPLSOAM method batch through a fresh
 * DefaultMOService, and map per-MO errors back to FDNs or resource keys. Shared state is limited
 * to constants and the list of unsupported interface-name prefixes, which the static initializer
 * fills once.
 */
package com.huawei.vmf.adapter.mpls.common;

import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnNEOamType;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnNEOamTypeList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKey;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKeyList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBypassLabel;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnNeLabelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnObjKeyStatusInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnObjKeyStatusInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelBase;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnTnlBypassNeLabelOccupyReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnTnlBypassNeLabelOccupyRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.common.IMplsUtilExtPoint;
import com.huawei.vmf.adapter.extendpoint.mpls.task.IStaticTunnelTaskExtPoint;
import com.huawei.vmf.adapter.framework.capability.AttrCapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.ICapabilityInfoMgr;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.MethodSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.IStaticTunnelFdnParserExtPoint;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticLspFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKey;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKeyFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.method.MplsOamPwMethodMO;
import com.huawei.vmf.adapter.fservice.mpls.method.MplsOamRingMethodMO;
import com.huawei.vmf.adapter.fservice.mpls.method.MplsOamTunnelMethodMO;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathIncAllAff;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.CspfPreCalc;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.CspfPreCalcHsbHop;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingMapVirtualNode;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticBypassLabel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.service.ITpoamService;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsPwFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.dao.Mpls1711OamDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnBypassLabelTranslator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * service util
 */
public final class MplsUtil {
    /**
     * TUNNEL_NAME
     */
    public static final String TUNNEL_NAME = "tunnelName";

    /**
     * OAM type value, as returned by getOamType, that makes setDeployStaticTunnelChanges pass the
     * tunnel-to-OAM relationship to IMplsUtilExtPoint instead of Mpls1711OamDao.
     */
    public static final int OAM_TYPE_Y1711 = 1;

    public static final int TP_OAM_SERVICE_TYPE_LSP = 2;

    public static final int TP_OAM_TYPE_Y1731 = 2;

    // atm隧道类型
    private static final String ATM_TRUNK = "Atm-Trunk";

    // Aux类型
    private static final String AUX = "Aux";

    // CPOS类型
    private static final String CPOS = "Cpos";

    // Dialer类型
    private static final String DIALER = "Dialer";

    // E1类型
    private static final String E1 = "E1";

    // InLoopBack类型
    private static final String IN_LOOPBACK = "InLoopBack";

    // Logic-Channel类型
    private static final String LOGIC_CHANNEL = "Logic-Channel";

    // LoopBack类型
    private static final String LOOPBACK = "LoopBack";

    // M-Tunnel类型
    private static final String M_TUNNEL = "MTunnel";

    // Null类型
    private static final String NULL = "NULL";

    // Rpr类型
    private static final String RPR = "Rpr";

    // Serial类型
    private static final String SERIAL = "Serial";

    // Tunnel类型
    private static final String TUNNEL = "Tunnel";

    // OTN类型
    private static final String OTN = "Otn";

    /**
     * Interface-name prefixes for which isSupportMplsInterface reports MPLS as unsupported. The
     * static block fills the list once. Matching uses a case-sensitive startsWith, so the order of
     * entries does not affect the result.
     */
    private static final List<String> unSupporMplsInterfaceTypes = new ArrayList<String>();

    // VC12类型
    private static final String VC12 = "VC12";

    // VC4类型
    private static final String VC4 = "VC4";

    /**
     * user configuration item, whether support ACModel
     */
    private static final String IS_SUPPORT_ACMODEL = "isSupportACModel";

    /**
     * Exact value the isSupportACModel user setting must hold to count as supported. Any other
     * non-empty value, or a missing one, gives false.
     */
    private static final String SUPPORT_ACMODEL_YES = "1";

    /**
     * Lower-case action names matched by buildOperMask after it lower-cases the JSON action with
     * the English locale, so "Create" and "CREATE" also match.
     */
    private static final String CREATE = "create";

    private static final String DELETE = "delete";

    private static final String MODIFY = "modify";

    /**
     * Masks that buildOperMask returns for create (ADD) and delete (DEL) actions. Modify actions
     * return the sum of per-field masks instead.
     */
    private static final int ADD = 1;

    private static final int DEL = 2;

    private static final int INVALID = 0;

    /**
     * Classes of key-referenced MOs that getKeyRefMOsOfTunnel collects from an RsvpTeTunnel. Only
     * MOs of these types receive the deploy, undeploy or delete handling in setKeyRefToContext, so
     * adding a class here widens that propagation.
     */
    private static Class<?>[] KEYREF_MO_CLAZZ_OF_TUNNEL = new Class<?>[] {ReverseRsvpTeLsp.class};

    /**
     * The same as <em>RsvpTnlLock</em>
     */
    public static final String rsvpTnlLock = "RsvpTnlLock";

    /**
     * The same as <em>SrTeLock</em>
     */
    public static final String srTeLock = "SrTeLock";

    /**
     * The same as <em>TnlOperationType</em>
     */
    public static final String tnlOperationType = "TnlOperationType";

    /**
     * empty tunnel policy masks
     */
    public static final Object[][] z_tunnelPolicyMasks = new Object[][] {};

    private static Logger logger = RunLogger.getLogger(MplsUtil.class);

    /**
     * DEPLOY_OAM_FLAG
     */
    public static final String DEPLOY_OAM_FLAG = "DEPLOY_OAM_FLAG";

    /**
     * DEPLOY_OAM_TYPE_PTN79
     */
    public static final String DEPLOY_OAM_TYPE_PTN79 = "PTN79";

    // 不支持MPLS的接口类型前缀
    static {
        // The lists are filled in this order, but the order has no effect because
        // isSupportMplsInterface rejects a name at the first prefix it starts with. "InLoopBack"
        // needs its own entry because a name such as "InLoopBack0" does not start with "LoopBack".
        unSupporMplsInterfaceTypes.add(ATM_TRUNK);
        unSupporMplsInterfaceTypes.add(AUX);
        unSupporMplsInterfaceTypes.add(CPOS);
        unSupporMplsInterfaceTypes.add(DIALER);
        unSupporMplsInterfaceTypes.add(E1);
        unSupporMplsInterfaceTypes.add(IN_LOOPBACK);
        unSupporMplsInterfaceTypes.add(LOGIC_CHANNEL);
        unSupporMplsInterfaceTypes.add(LOOPBACK);
        unSupporMplsInterfaceTypes.add(M_TUNNEL);
        unSupporMplsInterfaceTypes.add(NULL);
        unSupporMplsInterfaceTypes.add(RPR);
        unSupporMplsInterfaceTypes.add(TUNNEL);
        unSupporMplsInterfaceTypes.add(VC4);
        unSupporMplsInterfaceTypes.add(VC12);
        unSupporMplsInterfaceTypes.add(SERIAL);
        unSupporMplsInterfaceTypes.add(OTN);
    }

    /**
     * @param cxt cxt
     * @param operType oper
     * @param clazz clz
     * @param mos mo
     * @param <T> 泛型
     */
    public static <T extends VmfMO> void addMo2Context(Context cxt, EOperationType operType,
        Class<T> clazz, Collection<T> mos) {
        // A null or empty collection adds nothing. Otherwise each MO goes through the single-MO
        // overload, whose switch on operType decides which record receives it.
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }

        for (T mo : mos) {
            addMo2Context(cxt, operType, clazz, mo);
        }
    }

    /**
     * @param newValue nv
     * @param oldValue ov
     * @param moAttrName mn
     * @param mo mo
     * @param context ctx
     * @param <T> 泛型
     */
    public static <T> void addModifyChangeRecord(Object newValue, Object oldValue, String moAttrName, T mo,
        IAsnTranslationContext context) {
        // A change item is recorded only for MODIFY operations with a non-null new value, so this
        // path never records a change to null. The record is keyed by the MO's runtime class in
        // the transaction Context.
        if (null != newValue && EOperationType.MODIFY == context.getOperType()) {
            @SuppressWarnings("unchecked")
            IMOChangeRecord<T> recorder = (IMOChangeRecord<T>)context.getTransactionContext().addChangeRecord(
                mo.getClass());
            recorder.addModify(mo, new PropertyChangeItem(moAttrName, newValue, oldValue));
        }
    }

    /**
     * @param tunnel tunnel
     * @param cxt cxt
     * @param chindOfTunnel chindOfTunnel
     * @param propertyNames names
     */
    public static void addModifyDbNull(RsvpTeTunnel tunnel, Context cxt, VmfMO chindOfTunnel, String... propertyNames) {
        // Without a child MO there are no properties to clear.
        if (chindOfTunnel == null) {
            return;
        }

        // create add not Modify
        if (isCreate(cxt, tunnel)) {
            // If the Context records the tunnel as created, the named properties are set to null
            // directly on the child through reflection, and no modify entry is added.
            ReflectHelper helper = ReflectHelper.getInstance();
            for (String fieldName : propertyNames) {
                helper.setPropertyValue(chindOfTunnel, fieldName, null);
            }
            return;
        }

        // For a tunnel that is not being created, the nulls are recorded as database-side
        // modifications through AsnTranslatorUtil.
        AsnTranslatorUtil.addModifyDbNull(cxt, chindOfTunnel, propertyNames);
    }

    /**
     * 计算StaticTunnel的tunnelName
     *
     * @param ingressLsrId ingressLsr_id
     * @param tunnelId tunnelId
     * @param egressLsrId egressLsr_id
     * @param lsrRole lsr_role
     * @return 标准tunnelName
     */
    public static String calStaticTunnelName(String ingressLsrId, Integer tunnelId, String egressLsrId, Integer lsrRole) {
        // tunnelName的格式：Tunnel + tunnelId + / + 10进制ingressLsrId + / + 10进制egressLsrId
        if (StringUtil.isEmpty(ingressLsrId) || tunnelId == null || StringUtil.isEmpty(egressLsrId)) {
            // If any key part is missing, the method logs and returns null, so callers that store
            // the result must handle a null name.
            logger.error("calStaticTunnelName failed! ingress Lsr Id = " + ingressLsrId + " tunnel id = " + tunnelId
                + " engress Lsr id = " + egressLsrId);
            return null;
        }

        StringBuilder sb = new StringBuilder();

        sb.append(TUNNEL);
        sb.append(tunnelId);
        sb.append("/");
        sb.append(ipToNumber(ingressLsrId));
        sb.append("/");
        sb.append(ipToNumber(egressLsrId));

        return sb.toString();
    }

    /**
     * @param context ctx
     * @param mo mo
     * @param property properties
     */
    public static void cancelModify(IAsnTranslationContext context, VmfMO mo, String... property) {
        // Only MODIFY operations with at least one property name are handled. Any other call
        // returns without touching a record.
        if (property == null || property.length <= 0 || !EOperationType.MODIFY.equals(context.getOperType())) {
            return;
        }

        IMOChangeRecord<VmfMO> changeRecord = context.getTransactionContext().getChangeRecord(mo.getClass());
        // If the MO's class has no change record, nothing was modified, so there is nothing to
        // cancel.
        if (changeRecord == null) {
            return;
        }

        // Each named property is withdrawn separately from the MO's pending modification.
        for (String p : property) {
            changeRecord.cancelModify(mo, p);
        }
    }

    /**
     * @param newIfm n
     * @param dbIfm db
     * @param addressRecord ar
     */
    public static void compareIfmIpAddress(Interface newIfm, Interface dbIfm,
        IMOChangeRecord<Ipv4Address> addressRecord) {
        // The comparison is done by the IInterfaceService, which is looked up from the Activator
        // on every call. The given addressRecord is passed through unchanged.
        getIfService().compareIfmIpAddress(newIfm, dbIfm, addressRecord);
    }

    /**
     * 是否包含指定的资源
     *
     * @param mos MO List
     * @param mo MO
     * @param fdnParser parser
     * @param <T> 泛型
     * @return true or false
     */
    public static <T extends VmfMO> boolean containsMo(Collection<T> mos, T mo, IFdnParser<T> fdnParser) {
        // Membership is decided by FDN string, not by equals(). Two objects with the same key but
        // different other fields still match. A null or empty collection, or a null MO, gives
        // false.
        if (CollectionUtils.isEmpty(mos) || mo == null) {
            return false;
        }

        // The FDN of mo is computed once and equals is called on it, so the parser must produce a
        // non-null FDN for mo.
        String fdn = fdnParser.getFdn(mo);

        for (T moc : mos) {
            String fdnc = fdnParser.getFdn(moc);
            if (fdn.equals(fdnc)) {
                return true;
            }

        }

        return false;
    }

    /**
     * @param tunnel tunnel
     */
    public static void deleteOamTunnel(StaticTunnel tunnel) {
        // 删除MplsOamTunnel中的对应mo
        MplsOamTunnel tunnelOam = new MplsOamTunnel();
        // The stored MplsOamTunnel is looked up by device, VR and tunnel name. Only the first
        // match is deleted, through a new Context that MplsDao merges on its own.
        AsnTranslatorUtil.copyDevAndVrId(tunnel, tunnelOam);
        tunnelOam.setTunnelName(tunnel.getTunnelName());
        // A failed lookup or merge is logged and swallowed, so the extended-OAM cleanup below
        // still runs.
        try {
            Collection<MplsOamTunnel> oamTunnelFromDB = DaoFactory.getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByKey(MplsOamTunnel.class, Arrays.asList(tunnelOam), true);
            if (!CollectionUtils.isEmpty(oamTunnelFromDB)) {
                Context ctx = new Context();
                IMOChangeRecord<MplsOamTunnel> record = ctx.addChangeRecord(MplsOamTunnel.class);
                record.addDelete(oamTunnelFromDB.iterator().next());

                MplsDao.newInstance(ctx).merge(MplsOamTunnel.class, false);
            }
        } catch (VMFException e) {
            logger.error("the function of deleteOamTunnel failed.");
        }

        MplsOamTunnelExt tunnelOamExt = new MplsOamTunnelExt();
        AsnTranslatorUtil.copyDevAndVrId(tunnel, tunnelOamExt);
        tunnelOamExt.setTunnelName(tunnel.getTunnelName());
        tunnelOamExt.setTunnelId(0);
        tunnelOamExt.setIngressLsrId("0.0.0.0");
        getTunnelOamServiceType(tunnel, tunnelOamExt);

        MplsOamTunnelExt tunnelOamExt1 = new MplsOamTunnelExt();
        AsnTranslatorUtil.copyDevAndVrId(tunnel, tunnelOamExt1);
        tunnelOamExt1.setTunnelName(tunnel.getTunnelName());
        tunnelOamExt1.setTunnelId(tunnel.getTunnelId());
        tunnelOamExt1.setIngressLsrId(tunnel.getIngressLsrId());
        getTunnelOamServiceType(tunnel, tunnelOamExt);

        try {
            Collection<MplsOamTunnelExt> oamTunnelFromDB = DaoFactory.getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByKey(MplsOamTunnelExt.class, Arrays.asList(tunnelOamExt, tunnelOamExt1), true);
            // Only the first object the query returns is deleted.
            if (!CollectionUtils.isEmpty(oamTunnelFromDB)) {
                Context ctx = new Context();
                IMOChangeRecord<MplsOamTunnelExt> record = ctx.addChangeRecord(MplsOamTunnelExt.class);
                record.addDelete(oamTunnelFromDB.iterator().next());

                MplsDao.newInstance(ctx).merge(MplsOamTunnelExt.class, false);
            }

        } catch (VMFException e) {
            logger.error("the function of deleteOamTunnel failed.");
        }

    }

    /**
     * @param tunnel mo
     * @param tunnelOamExt ext
     */
    public static void getTunnelOamServiceType(StaticTunnel tunnel, MplsOamTunnelExt tunnelOamExt) {
        // Bidirectional tunnels get TE_CRLSP with the bidirectional flag set. Unidirectional
        // tunnels get INGRESS on the ingress node and EGRESS_LSPNAME on every other role, transit
        // included.
        if (StaticTunnel.DIRECTION_ENUM.BIDIRECTIONAL.equals(tunnel.getDirection())) {
            // 双向隧道时设置请求为双向隧道标志
            tunnelOamExt.setDetectBidirectionalTunnel(true);
            // 双向隧道时serviceType取TE_CRLSP
            tunnelOamExt.setServiceType(MplsOamTunnelExt.SERVICE_TYPE_ENUM.TE_CRLSP);
        } else {
            // 单向隧道时非双向隧道标志
            tunnelOamExt.setDetectBidirectionalTunnel(false);
            // The role is compared with Objects.equals, so a null role takes the EGRESS_LSPNAME
            // branch instead of throwing.
            if (Objects.equals(StaticTunnel.LSR_ROLE_ENUM.INGRESS, tunnel.getLsrRole())) {
                tunnelOamExt.setServiceType(MplsOamTunnelExt.SERVICE_TYPE_ENUM.INGRESS);
            } else {
                tunnelOamExt.setServiceType(MplsOamTunnelExt.SERVICE_TYPE_ENUM.EGRESS_LSPNAME);
            }

        }
    }

    /**
     * 创建CapabilityInfo对象
     *
     * @param mo vmf模型
     * @return capability
     * @throws VMFException 产品抛出的异常
     */
    public static CapabilityInfo getCapabilityInfo(VmfMO mo) throws VMFException {
        // A missing manager or capability set is raised as the adapter's VMFException. The
        // common-layer exception from the lookup is wrapped in the same type, so callers handle
        // only one exception class.
        ICapabilityInfoMgr capabilityInfoMgr = getCapabilityInfoMgr();
        if (capabilityInfoMgr == null) {
            throw new VMFException(1107498880, "getCapabilityInfoMgr() == null");
        }
        // Capabilities are looked up per device ID and feature name of the given MO.
        FeatureAdapterInfo featureAdapterInfo = new FeatureAdapterInfo(mo.getDevID(), mo.getFeatureName());

        try {
            CapabilityInfo capabilityInfo = (CapabilityInfo)capabilityInfoMgr.getAdapterService(featureAdapterInfo);
            if (capabilityInfo == null) {
                throw new VMFException(1107498880,
                    "getCapabilityInfo failed " + mo.getFeatureName() + " deviceId" + mo.getDevID());
            }
            return capabilityInfo;
        } catch (com.huawei.vmf.common.exception.VMFException e) {
            throw new VMFException(e);
        }

    }

    /**
     * 获取CapabilityInfoMgr
     *
     * @return ICapabilityInfoMgr
     */
    public static ICapabilityInfoMgr getCapabilityInfoMgr() {
        return Activator.getService(ICapabilityInfoMgr.class);
    }

    /**
     * getMoCapInfo
     *
     * @param mo a
     * @return CapabilityInfo
     * @throws com.huawei.vmf.common.exception.VMFException e
     */
    public static CapabilityInfo getMoCapInfo(VmfMO mo) throws com.huawei.vmf.common.exception.VMFException {
        // Unlike getCapabilityInfo, this method does not check the service for null. A missing
        // capability set is only logged and returned as null, and common-layer exceptions
        // propagate unwrapped.
        ICapabilityInfoMgr service = Activator.getService(ICapabilityInfoMgr.class);
        FeatureAdapterInfo featureAdapterInfo = new FeatureAdapterInfo(mo.getDevID(), mo.getFeatureName());
        CapabilityInfo capabilityInfo = (CapabilityInfo)service.getAdapterService(featureAdapterInfo);
        if (capabilityInfo == null) {
            logger.error("getCapabilityInfo failed , devID = {}, feature = {}", mo.getDevID(), mo.getFeatureName());
        }
        return capabilityInfo;
    }

    /**
     * 获取指定属性的默认值
     *
     * @param cap capinfo
     * @param moClazz mo clazz
     * @param attrName 属性名
     * @param valueClazz 属性值类型
     * @param <T> 泛型
     * @return 指定属性的默认值
     */
    public static <T> T getMoDefaultValue(CapabilityInfo cap, Class<? extends VmfMO> moClazz, String attrName,
        Class<T> valueClazz) {
        // The first attribute with a matching name decides the result. A null capability set or a
        // missing attribute list gives null.
        if (cap == null) {
            return null;
        }

        Collection<AttrCapabilityInfo> attrCaps = cap.getMoAttrCapabilityInfos(moClazz);
        if (attrCaps == null) {
            return null;
        }

        for (AttrCapabilityInfo attr : attrCaps) {
            if (!Objects.equals(attrName, attr.getAttrName())) {
                continue;
            }

            Object defaultV = attr.getDefaultValue();
            if (defaultV == null) {
                return null;
            }

            // The default is returned only when its runtime class is exactly valueClazz. For
            // example, a Long default requested as Integer gives null; there is no conversion and
            // no subclass match.
            if (Objects.equals(valueClazz, defaultV.getClass())) {
                return (T)defaultV;
            }

            return null;
        }

        return null;
    }

    /**
     * getMOOperResult
     * @param mo mos
     * @param moResults m
     * @return ErrorInfo
     */
    public static ErrorInfo getMOOperResult(VmfMO mo, Map<VmfMO, ErrorInfo> moResults) {
        // An MO with no recorded error is reported as success with error code 0, so callers never
        // receive null.
        ErrorInfo err = moResults.get(mo);
        if (err != null) {
            return err;
        }

        return new ErrorInfo(0);
    }

    /**
     * 根据rsvpTunnelFDN获取隧道类型
     *
     * @param fdn fdn
     * @return -1(不合法的fdn) 1(静态tunnel) 4(Rsvp tunnel)
     */
    public static int getMplsTunnelType(String fdn) {
        // The type is read from the text after the first "TUNNEL" in the FDN. A missing "TUNNEL"
        // returns -1.
        int type = -1;
        if (StringUtil.isEmpty(fdn) || fdn.indexOf("TUNNEL") == -1) {
            return type;
        }
        String values = fdn.substring(fdn.indexOf("TUNNEL") + "TUNNEL".length()).trim();
        // The first character after "TUNNEL" is dropped and the rest is split on "|". For example,
        // "=a|4|b" becomes [a, 4, b], and the second part, 4, is the type.
        String[] valueArr = values.substring(1).split("\\|");
        if (StringUtil.isEmpty(valueArr[1])) {
            return type;
        }
        // An empty second part gives -1. A non-numeric one throws NumberFormatException, and a
        // text with no "|" has no second part and throws ArrayIndexOutOfBoundsException.
        type = Integer.parseInt(valueArr[1]);
        return type;
    }


    /**
     * 获取指定设备的OAM类型
     * @param resID ASN资源ID
     * @return OAM类型
     */
    public static int getOamType(QAsnUniResID resID) {
        // Asks the TP-OAM service for the OAM type of the single NE in resID. It returns the entry
        // whose NE ID matches, or -1 if the service returns no entry for that NE.
        ITpoamService tpOamService = Activator.getService(ITpoamService.class);
        Collection<Integer> neIDList = new ArrayList<Integer>();
        neIDList.add(resID.neID);
        QAsnNEOamTypeList oamTypeLst = new QAsnNEOamTypeList();
        tpOamService.getNEOamType(neIDList, oamTypeLst);

        int len = oamTypeLst.size();
        for (int i = 0; i < len; i++) {
            QAsnNEOamType oamType = (QAsnNEOamType)oamTypeLst.get(i);
            if (oamType.neID == resID.neID) {
                return oamType.iOamType;
            }
        }
        return -1;
    }

    /**
     * @param asn asn
     * @param fdn fdn
     * @throws VMFException vmf
     */
    public static void getRsvpEgressFDN(QAsnTunnelKeyInfo asn, QAsnUniResID fdn) throws VMFException {
        // Fills fdn in place: the NE ID from the tunnel key, the MOC "TUNNEL", and an FDN built
        // from a TunnelKey that takes its VR, ingress LSR ID and tunnel ID from asn.
        TunnelKey tunnelkey = new TunnelKey();

        fdn.neID = asn.oTunnelKey.neID;

        fdn.strMOC = AsnUtil.getBytes("TUNNEL");
        tunnelkey.setDevID(fdn.neID);
        tunnelkey.setVrID(asn.poVrID);

        tunnelkey.setIngressLsrID(AsnUtil.strValue(asn.strIngressLsrID));
        tunnelkey.setTunnelID(asn.iTunnelID);
        // Position and signal type are fixed, so the FDN always names the egress end of an RSVP-TE
        // tunnel, whatever asn describes.
        tunnelkey.setPosition(TunnelKey.POSITION_ENUM.EGRESS);
        tunnelkey.setSignalType(TunnelKey.SIGNAL_TYPE_ENUM.RSVP_TE);
        fdn.strFDN = AsnUtil.getBytes(new TunnelKeyFdnParser().getFdn(tunnelkey));

    }

    /**
     * @return fdn
     */
    @SuppressWarnings("unchecked")
    public static IFdnParser<RsvpTeTunnel> getRsvpTeTunnelFdnParser() {
        // The raw cast gives the typed IFdnParser view of the parser. The unchecked warning is
        // suppressed for that cast.
        return (IFdnParser)new RsvpTeTunnelFdnParser();
    }

    /**
     * @return fdn
     */
    @SuppressWarnings("unchecked")
    public static IFdnParser<StaticTunnel> getStaticTunnelFdnParser() {
        return (IFdnParser)new StaticTunnelFdnParser();
    }

    /**
     * getStaticTunnelFromAsn
     *
     * @param asn asn
     * @param mo mo
     */
    public static void getStaticTunnelFromAsn(QAsnTunnelBase asn, StaticTunnel mo) {
        // LSR IDs and the device's tunnel name are decoded from UTF-8 bytes. The VR ID is always
        // set to 0, whatever asn holds.
        mo.setIngressLsrId(new String(asn.strIngressLsrID, StandardCharsets.UTF_8));
        mo.setEgressLsrId(new String(asn.strEgressLsrID, StandardCharsets.UTF_8));
        mo.setTunnelId(asn.iTunnelID);
        mo.setDevID(asn.oTunnelKey.neID);
        mo.setVrID(0);
        // tunnelName取设备通告的值
        int lsrRole = asn.iPosition;
        String tunnelName = new String(asn.strTunnelName, StandardCharsets.UTF_8);
        mo.setLsrRole(lsrRole);

        // When an IStaticTunnelTaskExtPoint is registered, the device name is ignored and the name
        // is rebuilt in the Tunnel<id>/<ingress>/<egress> form. That rebuilt name is null if
        // either LSR ID is empty.
        Object extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IStaticTunnelTaskExtPoint.class);
        if (null != extPoint) {
            // 存在扩展点时按标准格式计算tunnelName
            mo.setTunnelName(calStaticTunnelName(mo.getIngressLsrId(), mo.getTunnelId(), mo.getEgressLsrId(),
                mo.getLsrRole()));
        } else {
            mo.setTunnelName(tunnelName);
        }
    }

    /**
     * get explicitPathNames
     * <p>
     * the order of returned list
     * <ol>
     * <li/>BestEffortExplicitPathName
     * <li/>PrimaryExplicitPathName
     * <li/>OrdinaryExplicitPathName
     * <li/>HotStandbyExplicitPathName
     * </ol>
     * <p>
     * ONLY add the name exists (empty value will NOT be added)
     *
     * @param tunnel sr
     * @return list
     */
    public static List<String> getTunnelExpathNames(SrTeTunnel tunnel) {
        // A null tunnel becomes a null constraint, which yields an empty, modifiable list.
        return getTunnelExpathNames(tunnel == null ? null : tunnel.getSrTeTunnelPathConstraint());
    }

    /**
     * get explicitPathNames
     * <p>
     * the order of returned list
     * <ol>
     * <li/>BestEffortExplicitPathName
     * <li/>PrimaryExplicitPathName
     * <li/>OrdinaryExplicitPathName
     * <li/>HotStandbyExplicitPathName
     * </ol>
     * <p>
     * ONLY add the name exists (empty value will NOT be added)
     *
     * @param constraint srt
     * @return list
     */
    public static List<String> getTunnelExpathNames(SrTeTunnelPathConstraint constraint) {
        // Names are added in a fixed order and empty ones are skipped. A position in the list
        // therefore does not show which path kind a name came from: with only a primary and a
        // hot-standby name, the list is [primary, hotStandby].
        List<String> result = new ArrayList<>();
        if (constraint == null) {
            return result;
        }

        if (!StringUtil.isEmpty(constraint.getBestEffortExplicitPathName())) {
            result.add(constraint.getBestEffortExplicitPathName());
        }

        if (!StringUtil.isEmpty(constraint.getPrimaryExplicitPathName())) {
            result.add(constraint.getPrimaryExplicitPathName());
        }

        if (!StringUtil.isEmpty(constraint.getOrdinaryExplicitPathName())) {
            result.add(constraint.getOrdinaryExplicitPathName());
        }

        if (!StringUtil.isEmpty(constraint.getHotStandbyExplicitPathName())) {
            result.add(constraint.getHotStandbyExplicitPathName());
        }

        return result;
    }

    /**
     * get explicitPathNames
     * <p>
     * the order of returned list
     * <ol>
     * <li/>BestEffortExplicitPathName
     * <li/>PrimaryExplicitPathName
     * <li/>OrdinaryExplicitPathName
     * <li/>HotStandbyExplicitPathName
     * </ol>
     * <p>
     * ONLY add the name exists (empty value will NOT be added)
     *
     * @param tunnel st
     * @return list
     */
    public static List<String> getTunnelExpathNames(RsvpTeTunnel tunnel) {
        // A null tunnel becomes a null constraint, so the result is an empty list.
        return getTunnelExpathNames(tunnel == null ? null : tunnel.getRsvpTeTunnelPathConstraint());
    }

    /**
     * get explicitPathNames
     * <p>
     * the order of returned list
     * <ol>
     * <li/>BestEffortExplicitPathName
     * <li/>PrimaryExplicitPathName
     * <li/>OrdinaryExplicitPathName
     * <li/>HotStandbyExplicitPathName
     * </ol>
     * <p>
     * ONLY add the name exists (empty value will NOT be added)
     *
     * @param constraint st
     * @return list
     */
    public static List<String> getTunnelExpathNames(RsvpTeTunnelPathConstraint constraint) {
        // Uses the same fixed order and empty-name skipping as the SR-TE overload. Both must
        // change together so callers see the same ordering for either tunnel kind.
        List<String> result = new ArrayList<>();
        if (constraint == null) {
            return result;
        }

        if (!StringUtil.isEmpty(constraint.getBestEffortExplicitPathName())) {
            result.add(constraint.getBestEffortExplicitPathName());
        }

        if (!StringUtil.isEmpty(constraint.getPrimaryExplicitPathName())) {
            result.add(constraint.getPrimaryExplicitPathName());
        }

        if (!StringUtil.isEmpty(constraint.getOrdinaryExplicitPathName())) {
            result.add(constraint.getOrdinaryExplicitPathName());
        }

        if (!StringUtil.isEmpty(constraint.getHotStandbyExplicitPathName())) {
            result.add(constraint.getHotStandbyExplicitPathName());
        }

        return result;
    }

    /**
     * 计算Tunnel的FDN
     *
     * @param tunnel mo
     * @return fdn
     */
    public static String getTunnelFdn(VmfMO tunnel) {
        // The parser is chosen by runtime type. SrTeTunnel uses the router-SBI parser and
        // SrTeTunnelAcModel uses the default one. Any other type, including null, returns null.
        if (tunnel instanceof RsvpTeTunnel) {
            return new RsvpTeTunnelFdnParser().getFdn((RsvpTeTunnel)tunnel);
        } else if (tunnel instanceof StaticTunnel) {
            return getStaticTunnelFdnParser().getFdn((StaticTunnel)tunnel);
        } else if (tunnel instanceof SrTeTunnel) {
            return new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER).getFdn((SrTeTunnel)tunnel);
        } else if (tunnel instanceof SrTeTunnelAcModel) {
            return new SRTeTunnelFdnParser().getFdn((SrTeTunnelAcModel)tunnel);
        } else {
            return null;
        }
    }

    /**
     * 通过TpTunnel匹配Tunnel,获取tunnelID
     *
     * @param tpTunnel tp
     * @return obj
     * @throws VMFException vmf
     */
    public static QAsnUniResID getUniResIDByTnl(TpTunnel tpTunnel) throws VMFException {

        // The TpTunnel's name is looked up among both RSVP-TE and static tunnels, using the same
        // device, VR and tunnel-name fields.
        Collection<RsvpTeTunnel> rsvpConditions = new ArrayList<RsvpTeTunnel>();
        RsvpTeTunnel rsvpTunnel = new RsvpTeTunnel();
        rsvpTunnel.setDevID(tpTunnel.getDevID());
        rsvpTunnel.setVrID(tpTunnel.getVrID());
        rsvpTunnel.setTunnelName(tpTunnel.getTunnelName());
        rsvpConditions.add(rsvpTunnel);
        String[] rsvpFieldNames = new String[] {"devID", "vrID", "tunnelName"};

        Collection<StaticTunnel> staConditions = new ArrayList<StaticTunnel>();
        StaticTunnel staTunnel = new StaticTunnel();
        staTunnel.setDevID(tpTunnel.getDevID());
        staTunnel.setVrID(tpTunnel.getVrID());
        staTunnel.setTunnelName(tpTunnel.getTunnelName());
        staConditions.add(staTunnel);
        String[] staFieldNames = new String[] {"devID", "vrID", "tunnelName"};

        // Both queries always run. If both kinds match, the RSVP-TE tunnel wins, and only the
        // first result of each query is used.
        Collection<RsvpTeTunnel> rsvpTunnels = MplsDao.newInstance().queryByFields( //
            RsvpTeTunnel.class, rsvpFieldNames, rsvpConditions, false);

        Collection<StaticTunnel> staTunnels = MplsDao.newInstance().queryByFields( //
            StaticTunnel.class, staFieldNames, staConditions, false);

        if (!CollectionUtils.isEmpty(rsvpTunnels)) {
            RsvpTeTunnelFdnParser parser = new RsvpTeTunnelFdnParser();
            return parser.getUniResID(rsvpTunnels.iterator().next());
        }

        if (!CollectionUtils.isEmpty(staTunnels)) {
            StaticTunnelFdnParser parser = new StaticTunnelFdnParser();
            return parser.getUniResID(staTunnels.iterator().next());
        }

        // Null means neither tunnel kind has the name on that device and VR.
        return null;
    }

    /**
     * @param mo mo
     * @return CspfPreCalc
     * @throws VMFException vmf
     */
    public static boolean hasCspfPreCalcHsbHops(CspfPreCalc mo) throws VMFException {
        // 通过能力集判断是否支持CspfPreCalcHsbHop
        CapabilityInfo capabilityInfo;
        // If the capability set cannot be obtained, the feature counts as unsupported. Otherwise
        // support means the set lists any attribute for CspfPreCalcHsbHop.
        try {
            capabilityInfo = getCapabilityInfo(mo);
        } catch (VMFException e) {
            return false; // 能力集无法正常获取
        }

        Collection<AttrCapabilityInfo> attrCaps = capabilityInfo.getMoAttrCapabilityInfos(CspfPreCalcHsbHop.class);
        if (CollectionUtils.isEmpty(attrCaps)) {
            return false;
        }

        return true;

    }

    /**
     * IP地址转数字
     *
     * @param strIPAddress ip地址
     * @return 数字值
     */
    public static long ipToNumber(String strIPAddress) {

        // Expects dotted IPv4 text with at least four parts. Fewer parts throw
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        String[] ipArray = strIPAddress.split("\\.");
        long[] ipNum = new long[4];

        // 将字符串IP地址转成数字格式
        for (int i = 0; i < 4; i++) {
            ipNum[i] = Long.parseLong(ipArray[i].trim());
        }
        // 计算IP的值
        long ipV = ipNum[0] * 256 * 256 * 256 + ipNum[1] * 256 * 256 + ipNum[2] * 256 + ipNum[3];
        return ipV;
    }

    /**
     * @param oResKey ok
     * @return b
     */
    public static boolean isConfigTpOam(QAsnUniResID oResKey) {
        // Configured means the TP-OAM service returns an object for the key. A service exception
        // is logged and treated as not configured.
        ITpoamService service = Activator.getService(ITpoamService.class);

        try {
            return null != service.queryPOAM(oResKey);
        } catch (VMFException e) {
            logger.error("ITpoamService queryPOAM failed!", e);
        }

        return false;
    }

    /**
     * 是否新建的mo
     *
     * @param cxt ctx
     * @param mo mo
     * @return true or false
     */
    public static boolean isCreate(Context cxt, VmfMO mo) {
        // Uses the change record for the MO's runtime class. If there is no record, the MO was not
        // created in this Context.
        @SuppressWarnings("unchecked")
        IMOChangeRecord<VmfMO> changeRecord = (IMOChangeRecord<VmfMO>)cxt.getChangeRecord(mo.getClass());
        if (changeRecord == null) {
            return false;
        }
        return changeRecord.isCreated(mo);
    }

    /**
     * 如果有修改记录，且修改的字段包含指定的字段
     *
     * @param context ctx
     * @param mo mo
     * @param property p
     * @return true or false
     */
    public static boolean isModify(IAsnTranslationContext context, VmfMO mo, String property) {
        // Only a MODIFY operation can report a modification. The check is per property on the
        // record of the MO's class, so a different property modified on the same MO gives false.
        if (!EOperationType.MODIFY.equals(context.getOperType())) {
            return false;
        }

        IMOChangeRecord<VmfMO> changeRecord = context.getTransactionContext().getChangeRecord(mo.getClass());
        if (changeRecord == null) {
            return false;
        }
        return changeRecord.isModified(mo, property);
    }

    /**
     * @return rs
     */
    public static boolean hasExtendPoint() {
        // True when an IStaticTunnelFdnParserExtPoint service is registered. This is a different
        // extension point from those tested in getStaticTunnelFromAsn and the deploy helpers.
        ExtendPointServiceMgr extPointServiceMgr = ExtendPointServiceMgr.getInstance();

        IStaticTunnelFdnParserExtPoint parser = (IStaticTunnelFdnParserExtPoint)extPointServiceMgr.getExtendPoitService(IStaticTunnelFdnParserExtPoint.class);

        return parser != null;
    }

    /**
     * 系统是否支持该接口
     *
     * @param ifName 接口名
     * @return true/false
     */
    public static boolean isSupportMplsInterface(String ifName) {
        // An empty name is unsupported. Otherwise the name is rejected if it starts with any
        // listed prefix: "LoopBack0" and "Tunnel1" give false, and a name with no listed prefix
        // gives true.
        if (StringUtil.isEmpty(ifName)) {
            return false;
        }
        for (String ifType : unSupporMplsInterfaceTypes) {
            if (ifName.startsWith(ifType)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断该OAM是否为支持的OAM
     * @param mplsOamTunnelExt oam
     * @return true - supported
     * @throws VMFException any exception
     */
    public static boolean isSupportMplsOamTnlExt(MplsOamTunnelExt mplsOamTunnelExt) throws VMFException {
        // Adds an error-level log to the plain check. The result is unchanged.
        if (!isSupportMplsOamTunnelExt(mplsOamTunnelExt)) {
            logger.error("{} not support MplsOamTunnelExt", mplsOamTunnelExt);
            return false;
        }

        return true;
    }

    /**
     * @param mplsOamTunnelExt oam
     * @return b
     * @throws VMFException vmf
     */
    public static boolean isSupportMplsOamTunnelExt(MplsOamTunnelExt mplsOamTunnelExt) throws VMFException {
        // A lookup exception, a missing capability set, or a set with no MplsOamTunnelExt
        // attributes all count as unsupported, so this check itself never throws.
        CapabilityInfo capInfo;
        try {
            capInfo = getMoCapInfo(mplsOamTunnelExt);
        } catch (com.huawei.vmf.common.exception.VMFException e) {
            logger.info("not supportMplsOamTunnelExt.", e);
            return false;
        }

        if (capInfo == null) {
            return false;
        }

        return !CollectionUtils.isEmpty(capInfo.getMoAttrCapabilityInfos(MplsOamTunnelExt.class));

    }

    /**
     * 判断该OAM是否为支持的OAM
     * @param meg oam
     * @return true - supported
     * @throws VMFException any exception
     */
    public static boolean isSupportMplsTpOam(Meg meg) throws VMFException {
        // Adds an error-level log to isSuptMplsTpOam. Its exceptions pass through.
        if (!isSuptMplsTpOam(meg)) {
            logger.error("{} not support Meg", meg);
            return false;
        }
        return true;
    }

    /**
     * @param meg oam
     * @return b
     * @throws VMFException vmf
     */
    public static boolean isSuptMplsTpOam(Meg meg) throws VMFException {
        // Unlike the tunnel-OAM check, only one lookup error code counts as unsupported.
        CapabilityInfo capInfo;
        try {
            capInfo = getMoCapInfo(meg);
        } catch (com.huawei.vmf.common.exception.VMFException e) {
            // This error code is logged as a missing capability file for the device. Any other
            // code is rethrown as the adapter's VMFException with the same code and message.
            if (1107499871 == (e.getErrorCode())) {
                logger.info("the vmfcap file of mplsteoam not exist, dev is {}", meg.getDevID());
                return false;
            }
            throw new VMFException(e.getErrorCode(), e.getMessage());
        }

        if (capInfo == null) {
            return false;
        }

        return !CollectionUtils.isEmpty(capInfo.getMoAttrCapabilityInfos(Meg.class));

    }

    /**
     * @param fdn f
     * @return mo
     * @throws VMFException vmf
     */
    public static VmfMO parseTunnelFromFdn(String fdn) throws VMFException {

        // The type is parsed before the MOC is validated, so a malformed FDN can fail in
        // getMplsTunnelType before the MOC check.
        int tunnelType = getMplsTunnelType(fdn);

        String moType = FDNUtil.getFdnType(fdn);
        if (!"TUNNEL".equals(moType)) {
            throw new VMFException(1107499865, //
                "strMOC of TnlKey not equals TUNNEL." + "fdn:" + fdn);
        }

        // Type 4 selects the RSVP-TE parser, type 1 the static parser and type 7 the router-model
        // SR-TE parser. Every other value, including -1, ends in an exception.
        if (tunnelType == 4) // RsvpTeTunnel
        {
            return new RsvpTeTunnelFdnParser().getIndexMo(fdn);
        } else if (tunnelType == 1) // StaticTunnel
        {
            return getStaticTunnelFdnParser().getIndexMo(fdn);
        } else if (tunnelType == 7) // 非acMode的SrTeTunnel
        {
            return getSrTeTunnelNotAcModelFdnParser().getIndexMo(fdn);
        }

        throw new VMFException(1107499865, "unknown fdn " + fdn);
    }

    /**
     * get com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnel parser
     *
     * @return fdn
     */
    public static IFdnParser<SrTeTunnelAcModel> getSrTeTunnelFdnParser() {
        // Default SRTeTunnelFdnParser for the AC-model tunnel type, as opposed to the router-SBI
        // parser used for SrTeTunnel.
        return new SRTeTunnelFdnParser();
    }

    /**
     * 非acMode的处理方式
     * com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel parser
     *
     * @return fdn
     */
    public static IFdnParser<SrTeTunnel> getSrTeTunnelNotAcModelFdnParser() {
        // Router-SBI parser for the router-model SrTeTunnel. getTunnelFdn and parseTunnelFromFdn
        // use the same variant.
        return new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
    }

    /**
     * @param tunnelGroupKey k
     * @param tunnelGroups gill
     * @param context ctx
     * @param operType oper
     */
    public static void processNotExistTunnelGroup(Collection<PtnTunnelGroup> tunnelGroupKey,
        Collection<PtnTunnelGroup> tunnelGroups, Context context, EOperationType operType) {

        // Existence is checked against a copy of tunnelGroups taken before the loop, matching on
        // device, VR and working tunnel name. Groups appended inside the loop are not part of that
        // copy.
        Set<PtnTunnelGroup> flag = new HashSet<>();
        flag.addAll(tunnelGroups);

        for (PtnTunnelGroup tunnelGroup : tunnelGroupKey) {
            if (isExistTunnelGroup(flag, tunnelGroup)) {
                continue;
            }
            logger.info(String.format("tunnelGroup[%d,%s] do not exist opertype=%s", tunnelGroup.getDevID(),
                tunnelGroup.getWorkTnlName(), operType.toString()));
            // A missing group is appended to the caller's tunnelGroups, and its outcome is
            // recorded. Deploy and undeploy get an error code, delete counts as success (0), and
            // any other operation records nothing.
            tunnelGroups.add(tunnelGroup);
            switch (operType) {
                case UNDEPLOY:
                case DEPLOY:
                    context.addMoOperResult(tunnelGroup, 555802843);
                    break;
                case DELETE:
                    context.addMoOperResult(tunnelGroup, 0);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Description: 设置静态隧道部署场景的Context
     *
     * @param staticFdnTunnels t
     * @param context ctx
     * @return tunnels
     * @throws VMFException vmf
     */
    public static Collection<StaticTunnel> setDeployStaticTunnelChanges(List<StaticTunnel> staticFdnTunnels,
        IAsnTranslationContext context) throws VMFException {
        // The stored tunnels, not the requested ones, are what gets deployed and returned. The
        // requested tunnels serve as query keys and FDN sources.
        Context ctx = context.getTransactionContext();
        Collection<StaticTunnel> dbStaticTunnels = null;
        try {
            MplsDao dao = MplsDao.newInstance();
            // Stored tunnels are queried by the request's FDN keys. Each stored tunnel that equals
            // a requested one then takes over its FDN.
            dbStaticTunnels = dao.queryStaticTunnelByFdnKeys(staticFdnTunnels, false);

            // 将staticFdnTunnel中的Fdn合入dbStaticTunnels中
            if (!CollectionUtils.isEmpty(dbStaticTunnels)) {
                for (StaticTunnel dbStaticTunnel : dbStaticTunnels) {
                    if (!CollectionUtils.isEmpty(staticFdnTunnels)) {
                        for (StaticTunnel staticTunnel : staticFdnTunnels) {
                            if (dbStaticTunnel.equals(staticTunnel)) {
                                dbStaticTunnel.setFdn(staticTunnel.getFdn());
                            }
                        }
                    }
                }
            }

            // Each tunnel's interface is loaded as a key-referenced MO, which the deploy loop
            // below marks as deployed.
            dao.loadInterfaceByStaticTunnel(dbStaticTunnels, true);
        } catch (VMFException e) {
            // If the query fails, every tunnel already fetched gets the error code as its result,
            // then the exception is rethrown.
            if (dbStaticTunnels != null) {
                for (StaticTunnel mo : dbStaticTunnels) {
                    AsnTranslatorUtil.addMoOperResult(mo, ctx, e.getErrorCode());
                }
            }
            logger.error("query StaticTunnel & Interface failed!", e);
            throw e;
        }

        // devRecord drives what is sent to the device. dbRecord carries the deployStatus update in
        // the database.
        IMOChangeRecord<StaticTunnel> devRecord = ctx.addChangeRecord(StaticTunnel.class);
        IMOChangeRecord<StaticTunnel> dbRecord = ctx.addDBChangeRecord(StaticTunnel.class);
        IFdnParser<StaticTunnel> staticTunnelFdnParser = getStaticTunnelFdnParser();

        // 根据原始的fdn，设置到dbStaticTunnel中，否则无法找到对应的Hop
        Map<StaticTunnel, String> staticTUnnelFdns = new HashMap<StaticTunnel, String>();
        // 检测部署过程中是否有已经不存在的隧道
        for (StaticTunnel fdnTunnel : staticFdnTunnels) {
            // Each request FDN is captured so it can be restored on the matching DB object below.
            staticTUnnelFdns.put(fdnTunnel, fdnTunnel.getFdn());
            // A requested tunnel that is absent from the stored set, judged by FDN, gets an error
            // result. It stays out of the returned collection.
            if (!containsMo(dbStaticTunnels, fdnTunnel, staticTunnelFdnParser)) {
                AsnTranslatorUtil.addMoOperResult(fdnTunnel, ctx, 1107501604);
            }
        }

        PropertyChangeItem deployStatusItem = new PropertyChangeItem("deployStatus");
        for (StaticTunnel dbStaticTunnel : dbStaticTunnels) {
            // The FDN is taken from the request map through StaticTunnel's equals and hashCode. A
            // stored tunnel that equals no requested one ends up with a null FDN.
            dbStaticTunnel.setFdn(staticTUnnelFdns.get(dbStaticTunnel));

            // 当extendPoint存在时，expValue无效则带回NONE
            IMplsUtilExtPoint extPoint = (IMplsUtilExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IMplsUtilExtPoint.class);
            // When IMplsUtilExtPoint is present, a null or -1 EXP value becomes NONE, while a
            // value such as 3 is kept.
            if (null != extPoint) {
                dbStaticTunnel.setExpValue(null != dbStaticTunnel.getExpValue()
                    && -1 != dbStaticTunnel.getExpValue().intValue() ? dbStaticTunnel.getExpValue()
                    : StaticTunnel.EXP_VALUE_ENUM.NONE);
            }

            // 只要部署就把硬管道使能字段非true时设为null
            if (!Boolean.TRUE.equals(dbStaticTunnel.getHardPipeEnable())) {
                // Only TRUE is kept; FALSE and null both become null.
                dbStaticTunnel.setHardPipeEnable(null);
            }

            // 对于部署模式，没有修改的地方，主要就是依靠ChangeRecord帮忙增加部署域的属性
            devRecord.addCreate(dbStaticTunnel);

            // 设置MPLS TUNNEL的deployStatus为部署态
            dbStaticTunnel.setDeployStatus(1);
            // The same object is created in the device record and modified for deployStatus 1 in
            // the database record.
            dbRecord.addModify(dbStaticTunnel, deployStatusItem);

            // 设置MPLS TUNNEL的接口的deployStatus为部署态
            Collection<Interface> ifms = dbStaticTunnel.getKeyRefMos(Interface.class);
            if (!CollectionUtils.isEmpty(ifms)) {
                // Only the first key-referenced interface is marked deployed and recorded. It is
                // then added back as a key reference of the tunnel.
                Interface ifm = ifms.iterator().next();
                ifm.setDeployStatus(1);
                ctx.addDBChangeRecord(Interface.class).addModify(ifms.iterator().next(), Arrays.asList("deployStatus"));
                dbStaticTunnel.addKeyRefMo(ifm);
            }

            MplsOamTunnelExt mplsOamTunnelExt = new MplsOamTunnelExt();
            mplsOamTunnelExt.setDevID(dbStaticTunnel.getDevID());
            // The extension point handles OAM only when the device's OAM type is Y1711. Otherwise,
            // or with no extension point, Mpls1711OamDao adds the tunnel's OAM to the Context.
            // getOamType queries the TP-OAM service once per tunnel.
            if (null != extPoint
                && getOamType(staticTunnelFdnParser.getUniResID(dbStaticTunnel)) == OAM_TYPE_Y1711) {
                // 处理静态隧道和OAM之间的关系
                extPoint.setDeployTunnelKeyrefOamContext(dbStaticTunnel, ctx, EOperationType.MODIFY);
            } else {
                Mpls1711OamDao.addOamOfStaticTunnelToContext(dbStaticTunnel, context);
            }

            // 自动部署隧道流程中，如果隧道方向是单向，则删除隧道相关的oam对象
            if (dbStaticTunnel.getDirection().equals(StaticTunnel.DIRECTION_ENUM.UNIDIRECTIONAL)) {
                // Direction is compared by calling equals on the tunnel's value, so a stored
                // tunnel must have a non-null direction here.
                dbStaticTunnel.removeKeyRefMos(MplsOamTunnelExt.class);
                dbStaticTunnel.removeKeyRefMos(MplsOamTunnel.class);
            }
        }
        return dbStaticTunnels;
    }

    /**
     * 构建部署场景的Context
     *
     * @param tunnels t
     * @param iAsnTranslationContext ctx
     * @throws VMFException vmf
     */
    public static void setDeployTunnelCotext(Collection<RsvpTeTunnel> tunnels,
        IAsnTranslationContext iAsnTranslationContext) throws VMFException {
        // Empty input returns without touching the Context.
        if (CollectionUtils.isEmpty(tunnels)) {
            return;
        }

        Context context = iAsnTranslationContext.getTransactionContext();

        MplsDao dao = MplsDao.newInstance();
        // Stored tunnels are the ones deployed. The input tunnels serve only as keys and for the
        // existence check below.
        Collection<RsvpTeTunnel> dbTunnels = dao.queryRsvpTeTunnels(tunnels);

        // An absolute IGP metric of 0 is cleared to null before any record is built, so the
        // deployed objects carry null instead of 0.
        processRsvpTeTunnelData(dbTunnels);

        // Interfaces are loaded first. The reverse-LSP step acts only for DEPLOY and loads key
        // references again itself.
        dao.loadRsvpTeTunnelInterface(dbTunnels, true);
        setDeployTunnelKeyrefReverseRsvpTeLspContext(new ArrayList<RsvpTeTunnel>(dbTunnels), iAsnTranslationContext);

        // 检测部署过程中是否有已经不存在的隧道
        for (RsvpTeTunnel fdnTunnel : tunnels) {
            // Existence is judged by RsvpTeTunnel.equals against the stored collection, unlike the
            // FDN-based check used for static tunnels.
            if (!dbTunnels.contains(fdnTunnel)) {
                AsnTranslatorUtil.addMoOperResult(fdnTunnel, context, 1107501604);
            }
        }

        @SuppressWarnings("unchecked")
        IFdnParser<RsvpTeTunnel> fdnParser = (IFdnParser)new RsvpTeTunnelFdnParser();

        PropertyChangeItem deployStatusItem = new PropertyChangeItem("deployStatus");
        for (RsvpTeTunnel dbTunnel : dbTunnels) {
            dbTunnel.setFdn(fdnParser.getFdn(dbTunnel));

            Interface ifm = null;
            Collection<Interface> ifms = dbTunnel.getKeyRefMos(Interface.class);
            if (!CollectionUtils.isEmpty(ifms)) {
                ifm = ifms.iterator().next();
            }
            // The tunnel's first interface, or null when none was loaded, is passed to the
            // interface service, which adds its own deploy records.
            getIfService().setDeployTunnelKeyrefIfmContext(ifm, context);

            IMOChangeRecord<RsvpTeTunnel> recorder = context.addChangeRecord(RsvpTeTunnel.class);
            // Only for DEPLOY of a locked tunnel: the tunnel gets its own lock, and the Context is
            // marked with the DEPLOY type under tnlOperationType.
            if (EOperationType.DEPLOY.equals(iAsnTranslationContext.getOperType())
                && Boolean.TRUE.equals(dbTunnel.getIsTnlLocked())) {
                // 按隧道加锁
                MplsDao.addLockRsvpTeTunnels(Arrays.asList(dbTunnel), iAsnTranslationContext);
                context.addProperty(tnlOperationType, EOperationType.DEPLOY);
            }

            dbTunnel.setDeployStatus(1);
            recorder.addModify(dbTunnel, deployStatusItem);
            // 隧道部署的时候，亲和属性（RsvpTeTunnelPathIncAllAff）也需要部署
            if (!CollectionUtils.isEmpty(dbTunnel.getRsvpTeTunnelPathIncAllAffs())) {
                // Affinity children are deployed with the tunnel. The tunnel records a modify of
                // its affinity list, and each affinity gets deployStatus 1 in its own record.
                recorder.addModify(dbTunnel, new PropertyChangeItem("rsvpTeTunnelPathIncAllAffs"));
                IMOChangeRecord<RsvpTeTunnelPathIncAllAff> recIncAll = context
                    .addChangeRecord(RsvpTeTunnelPathIncAllAff.class);
                for (RsvpTeTunnelPathIncAllAff inlall : dbTunnel.getRsvpTeTunnelPathIncAllAffs()) {
                    inlall.setDeployStatus(1);
                    recIncAll.addModify(inlall, deployStatusItem);
                }
            }

        }
    }

    /**
     * Description:部署隧道时Staticlsp的deployStatus不同步 设置staticLsp的deployStatus为部署态的Context
     *
     * @param staticLsps lsp
     * @param iAsnTranslationContext ctx
     * @throws VMFException vmf
     */
    public static void setDeployStaticLspContext(Collection<StaticLsp> staticLsps,
        IAsnTranslationContext iAsnTranslationContext) throws VMFException {
        // Empty input returns at once. Otherwise the stored LSPs are queried, missing ones are
        // flagged, and each stored LSP gets a deployStatus modify to 1.
        if (CollectionUtils.isEmpty(staticLsps)) {
            return;
        }

        Context context = iAsnTranslationContext.getTransactionContext();

        Collection<StaticLsp> dbStaticLsps = MplsDao.newInstance().queryStaticLsps(staticLsps);

        // 检测部署过程中是否有已经不存在的LSP
        for (StaticLsp lsp : staticLsps) {
            if (!dbStaticLsps.contains(lsp)) {
                AsnTranslatorUtil.addMoOperResult(lsp, context, 1107501604);
            }
        }

        @SuppressWarnings("unchecked")
        IFdnParser<StaticLsp> staticLspFdnParser = (IFdnParser)(new StaticLspFdnParser());

        PropertyChangeItem deployStatusItem = new PropertyChangeItem("deployStatus");
        for (StaticLsp staticLsp : dbStaticLsps) {

            // The FDN is rebuilt from the stored LSP's key attributes rather than copied from the
            // request.
            staticLsp.setFdn(staticLspFdnParser.getFdn(staticLsp));

            IMOChangeRecord<StaticLsp> recorder = context.addChangeRecord(StaticLsp.class);
            staticLsp.setDeployStatus(1);
            recorder.addModify(staticLsp, deployStatusItem);
        }
    }

    /**
     * 设置IFM的FDN
     *
     * @param ifms nnn
     */
    public static void setIfmFdn(Collection<Interface> ifms) {
        // An interface that lacks a device ID, VR ID or name is left without an FDN instead of
        // failing the batch.
        if (CollectionUtils.isEmpty(ifms)) {
            return;
        }

        @SuppressWarnings("unchecked")
        final IFdnParser<Interface> fdnParser = (IFdnParser)new InterfaceFdnParser();
        for (Interface ifm : ifms) {
            if (ifm.getDevID() != null && ifm.getVrID() != null && !StringUtil.isEmpty(ifm.getIfName())) {
                ifm.setFdn(fdnParser.getFdn(ifm));
            }
        }
    }

    /**
     * 设置反向隧道为部署态
     *
     * @param tunnels t
     * @param context ctx
     * @throws VMFException vmf
     */
    public static void setKeyRefToContext(List<RsvpTeTunnel> tunnels, IAsnTranslationContext context)
        throws VMFException {
        // Key references for all tunnels are loaded in one query. The current operation is then
        // applied to each key-referenced MO of the types in KEYREF_MO_CLAZZ_OF_TUNNEL.
        if (CollectionUtils.isEmpty(tunnels)) {
            return;
        }
        MplsDao.newInstance().queryKeyRefMO(tunnels);
        for (RsvpTeTunnel tunnel : tunnels) {
            for (VmfMO keyRefMO : getKeyRefMOsOfTunnel(tunnel)) {
                setKeyRefToContext(keyRefMO, context);
            }
        }
    }

    /**
     * * 由于OAM切换单条LSP的参数为MplsOamTunnelMethodMO对象，为了复用，需要将StaticTunnel转换为MplsOamTunnel<br>
     *
     * @param resKey obj
     * @return obj
     */
    public static ErrorInfo switchLSP(QAsnTPOamResKey resKey) {
        // 切换单条LSP， method 为 SwitchSingleTunnel
        StaticTunnelFdnParser lspfdnParser = new StaticTunnelFdnParser();
        // The static-tunnel index parsed from the key supplies the tunnel name, ingress LSR ID and
        // tunnel ID for the switch method. Its direction and role choose the service type.
        StaticTunnel staticTunnel = (StaticTunnel)lspfdnParser.getIndexMo(resKey.oResKey);

        MplsOamTunnelMethodMO tunnelMo = new MplsOamTunnelMethodMO();
        tunnelMo.setDevID(staticTunnel.getDevID()); // 设备ID
        tunnelMo.setFdn(staticTunnel.getFdn());
        tunnelMo.setMethodName("switchSingleTunnel"); // 切换单条隧道
        tunnelMo.setTunnelName(staticTunnel.getTunnelName()); // setTunnelName
        tunnelMo.setIngressLsrId(staticTunnel.getIngressLsrId()); // 设置IngressLsrID
        tunnelMo.setTunnelId(staticTunnel.getTunnelId()); // 设置隧道ID

        // 双向隧道为TE_CRLSP，单向隧道按节点角色区分
        if (StaticTunnel.DIRECTION_ENUM.BIDIRECTIONAL.equals(staticTunnel.getDirection())) {
            // This mapping matches getTunnelOamServiceType and depolyOam, so all three must change
            // together.
            tunnelMo.setServiceType(MplsOamTunnelExt.SERVICE_TYPE_ENUM.TE_CRLSP);
        } else {
            if (Objects.equals(StaticTunnel.LSR_ROLE_ENUM.INGRESS, staticTunnel.getLsrRole())) {
                tunnelMo.setServiceType(MplsOamTunnelExt.SERVICE_TYPE_ENUM.INGRESS);
            } else {
                tunnelMo.setServiceType(MplsOamTunnelExt.SERVICE_TYPE_ENUM.EGRESS_LSPNAME);
            }
        }

        // A new service sends one method batch for this device. A send failure is only logged, and
        // the result comes from the service's per-MO error for tunnelMo.
        IMOService moService = new DefaultMOService();

        // method must call by batch
        MethodSchemaTranslatorContext methodContext = new MethodSchemaTranslatorContext(tunnelMo.getDevID());
        methodContext.addMethod(FeatureName.MPLSOAM, tunnelMo);
        moService.addMethodJob(methodContext);

        try {
            moService.sendMethod();
        } catch (VMFException e) {

            logger.error("sendMethod of switchSingleTunnel failed!", e);

        }

        return moService.getErrorInfo(tunnelMo);
    }

    /**
     * 先查询LSP是否存在， 再调用切换方法 <br>
     *
     * @param resKeyList l
     * @return map<firstFDN,ErrorInfo>, where firstFDN is the resKey's first FDN, the LSP FDN to switch.
     */
    public static Map<String, ErrorInfo> switchLSP(QAsnTPOamResKeyList resKeyList) {
        // The returned map holds only failures, keyed by the FDN string of each resource key.
        Map<String, ErrorInfo> result = new HashMap<String, ErrorInfo>();

        StaticTunnelFdnParser lspfdnParser = new StaticTunnelFdnParser();
        for (int i = 0; i < resKeyList.size(); i++) {
            QAsnTPOamResKey resKey = (QAsnTPOamResKey)resKeyList.get(i);
            StaticTunnel staticTunnel = (StaticTunnel)lspfdnParser.getIndexMo(resKey.oResKey);

            // Transit nodes are skipped and get no entry. For other nodes, a null or zero-code
            // result counts as success and triggers deleteOamTunnel for that tunnel.
            if (!StaticTunnel.LSR_ROLE_ENUM.TRANSIT.equals(staticTunnel.getLsrRole())) {
                logger.debug("1711 oam need switch single lsp, the resID = "
                    + new String(resKey.oResKey.strFDN, StandardCharsets.UTF_8));
                ErrorInfo errorInfo = switchLSP(resKey);
                if (null != errorInfo && 0 != errorInfo.getErrorCode()) {
                    result.put(new String(resKey.oResKey.strFDN, StandardCharsets.UTF_8), errorInfo);
                } else {
                    // 切换成功后需要删除对应的oam
                    deleteOamTunnel(staticTunnel);
                }

            }

        }

        return result;
    }

    /**
     * switchPW
     *
     * @param resKey k
     * @return ErrorInfo
     */
    public static ErrorInfo switchPW(QAsnTPOamResKey resKey) {

        // 根据FDN解析pw索引
        VpwsPwFdnParser pwfdnParser = new VpwsPwFdnParser();
        // The parsed index supplies device, PW ID and type. Peer IP and VR ID come from the
        // matching PW of the first VPWS instance found for the index's FDN.
        VpwsPw pw = (VpwsPw)pwfdnParser.getIndexMo(resKey.oResKey);

        //为了获取peerip vrid vc type
        VpwsPw vpwspw = new VpwsPw();
        IPwe3Service pwe3Service = Activator.getService(IPwe3Service.class);
        try {
            Collection<VpwsInstance> vpwsInst = pwe3Service.getVpwsInstances(pw.getFdn());
            // A missing instance, an empty PW list or no match returns null rather than an
            // ErrorInfo, so null means nothing was sent.
            if (CollectionUtils.isEmpty(vpwsInst)) {
                logger.error("pwe3Service.getVpwsInstances: no pwe3 instance record!");
                return null;
            }

            Collection<VpwsPw> pwLst = vpwsInst.iterator().next().getVpwsPws();
            if (CollectionUtils.isEmpty(pwLst)) {
                logger.error("pwe3Service.getVpwsInstances: no vpwspw record!");
                return null;
            }

            // The device PW is matched on devID, pwId and pwType. If none matches, nothing is sent.
            for (VpwsPw pwIndex : pwLst) {
                if (pwIndex.getDevID().equals(pw.getDevID()) && pwIndex.getPwId().equals(pw.getPwId())
                    && pwIndex.getPwType().equals(pw.getPwType())) {
                    vpwspw = pwIndex;
                    break;
                }
            }
            // vpwspw starts as an empty VpwsPw, so a null PW ID shows that no PW matched.
            if (vpwspw.getPwId() == null) {
                logger.error("pwe3Service.getVpwsInstances: no matching vpwspw record!");
                return null;
            }
        } catch (VMFException e) {
            logger.error("Activator.getService failed!", e);
            // A service failure returns its error code rather than null.
            return new ErrorInfo(e.getErrorCode());
        }

        // 切换单Pw，Method为SwitchSinglePw
        MplsOamPwMethodMO pwMo = new MplsOamPwMethodMO();
        pwMo.setDevID(pw.getDevID());
        pwMo.setFdn(pw.getFdn());
        pwMo.setMethodName("switchSinglePw");
        pwMo.setPeerIp(vpwspw.getPeerIp());
        // The PW ID is turned into a long VC ID through its string form, so 100 becomes 100L.
        pwMo.setVcId(Long.parseLong(String.valueOf(vpwspw.getPwId())));
        pwMo.setVrID(vpwspw.getVrID());
        pwMo.setVcType(vpwspw.getPwType());

        IMOService moService = new DefaultMOService();

        // method must call by batch
        MethodSchemaTranslatorContext methodContext = new MethodSchemaTranslatorContext(pw.getDevID());
        methodContext.addMethod(FeatureName.MPLSOAM, pwMo);
        moService.addMethodJob(methodContext);

        try {
            moService.sendMethod();
        } catch (VMFException e) {

            logger.error("sendMethod of switchSinglePw failed!", e);
        }

        return moService.getErrorInfo(pwMo);
    }

    /**
     * switchPWOamConfig
     *
     * @param resKeys p
     * @return Map<QAsnTPOamResKey, ErrorInfo>
     * @throws VMFException v
     */
    public static Map<QAsnTPOamResKey, ErrorInfo> switchPWOamConfig(Collection<QAsnTPOamResKey> resKeys)
        throws VMFException {
        // Returns only failures, keyed by the original resource keys. Empty input gives an empty
        // map.
        Map<QAsnTPOamResKey, ErrorInfo> errorResMap = new HashMap<>();
        if (CollectionUtils.isEmpty(resKeys)) {
            return errorResMap;
        }

        Collection<String> pwFdns = new ArrayList<>(resKeys.size());

        Map<String, QAsnTPOamResKey> resMap = new HashMap<>();
        for (QAsnTPOamResKey resKey : resKeys) {
            pwFdns.add(AsnUtil.strValue(resKey.oResKey.strFDN));
            resMap.put(AsnUtil.strValue(resKey.oResKey.strFDN), resKey);
        }

        // get Vpls LdpPw
        IVplsService vplsService = Activator.getService(IVplsService.class);

        // The whole batch is routed by the first FDN alone: if it is a VPLS PW, every key goes to
        // switchVplsPWOamConfig.
        if (vplsService.isVplsPw(pwFdns.iterator().next())) {
            return switchVplsPWOamConfig(resKeys);
        }

        IPwe3Service pwe3Service = Activator.getService(IPwe3Service.class);

        // VPWS PWs are fetched by FDN in one call. FDNs with no stored PW are reported as errors
        // below.
        Collection<VpwsPw> pws = pwe3Service.getVpwsPws(pwFdns);
        // query result set
        Map<VmfMO, String> pwMap = new HashMap<>();

        IMOService moService = new DefaultMOService();
        VpwsPwFdnParser pwfdnParser = new VpwsPwFdnParser();

        Map<Integer, List<VpwsPw>> pwSortByDevIDMap = new HashMap<>();
        for (VpwsPw pw : pws) {
            int devID = pw.getDevID();
            List<VpwsPw> vpwsPws = pwSortByDevIDMap.get(devID);
            if (vpwsPws == null) {
                vpwsPws = new ArrayList<>();
                pwSortByDevIDMap.put(devID, vpwsPws);
            }
            vpwsPws.add(pw);
        }

        // Each PW becomes its own method job on one shared service. pwMap records the FDN of each
        // method MO so that errors can be mapped back.
        for (VpwsPw pw : pws) {
            // 切换单Pw，Method为SwitchSinglePw
            MplsOamPwMethodMO pwMo = new MplsOamPwMethodMO();
            pwMo.setDevID(pw.getDevID());
            pwMo.setMethodName("switchSinglePw");
            pwMo.setPeerIp(pw.getPeerIp());
            // VcId为没有转大端的pw ID
            pwMo.setVcId(Long.parseLong(String.valueOf(pw.getPwId())));
            pwMo.setVrID(pw.getVrID());
            pwMo.setVcType(pw.getPwType());

            MethodSchemaTranslatorContext methodContext = new MethodSchemaTranslatorContext(pw.getDevID());
            methodContext.addMethod(FeatureName.MPLSOAM, pwMo);

            moService.addMethodJob(methodContext);
            pwMap.put(pwMo, pwfdnParser.getFdn(pw));
        }

        // result not include nonexistent pw oam config
        Collection<String> fdnDBs = pwMap.values();
        // Requested FDNs with no built job get a fixed error code without being sent. With
        // requests A and B and only A stored, B gets that code.
        Collection<String> fdnNotExists = new ArrayList<>(pwFdns);
        fdnNotExists.removeAll(fdnDBs);

        for (String fdn : fdnNotExists) {
            ErrorInfo error = new ErrorInfo(603980386);
            errorResMap.put(resMap.get(fdn), error);
        }

        try {
            // All jobs are sent together. A send failure is only logged, and per-MO errors are
            // still read afterwards.
            moService.sendMultipleMethod();
        } catch (VMFException e) {
            logger.error("sendMethod of switchSinglePw failed!", e);
        }

        // create the object-errorinfo
        Map<VmfMO, ErrorInfo> errorMap = moService.getAllErrorInfos();
        // Each error is mapped from method MO to FDN through pwMap, then from FDN to resource key
        // through resMap.
        Iterator<Map.Entry<VmfMO, ErrorInfo>> it = errorMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<VmfMO, ErrorInfo> entry = it.next();
            String fdn = pwMap.get(entry.getKey());
            QAsnTPOamResKey resKey = resMap.get(fdn);
            errorResMap.put(resKey, entry.getValue());
        }

        // return errorResMap
        return errorResMap;
    }

    /**
     * switchVplsPWOamConfig
     *
     * @param resKeys p
     * @return Map<QAsnTPOamResKey, ErrorInfo>
     * @throws VMFException v
     */
    public static Map<QAsnTPOamResKey, ErrorInfo> switchVplsPWOamConfig(Collection<QAsnTPOamResKey> resKeys)
        throws VMFException {
        // Same flow as the VPWS variant, except that empty input is not short-circuited, and the
        // PWs come from the VPLS service.
        Collection<String> pwFdns = new ArrayList<>(resKeys.size());

        Map<String, QAsnTPOamResKey> resMap = new HashMap<>();
        for (QAsnTPOamResKey resKey : resKeys) {
            pwFdns.add(AsnUtil.strValue(resKey.oResKey.strFDN));
            resMap.put(AsnUtil.strValue(resKey.oResKey.strFDN), resKey);
        }

        // get Vpls LdpPw
        IVplsService vplsService = Activator.getService(IVplsService.class);
        // Only the map's values are used. Missing FDNs are found by comparing the requests with
        // the FDNs the VplsPwFdnParser rebuilds from the stored PWs.
        Collection<VplsLdpPw> pws = vplsService.queryVplsLdpPwByFdn(pwFdns).values();
        // query result set
        Map<VmfMO, String> pwMap = new HashMap<>();

        IMOService moService = new DefaultMOService();
        VplsPwFdnParser pwfdnParser = new VplsPwFdnParser();

        Map<QAsnTPOamResKey, ErrorInfo> errorResMap = new HashMap<>();

        Map<Integer, List<VplsLdpPw>> pwSortByDevIDMap = new HashMap<>();
        for (VplsLdpPw pw : pws) {
            int devID = pw.getDevID();
            List<VplsLdpPw> vpwsPws = pwSortByDevIDMap.get(devID);
            if (vpwsPws == null) {
                vpwsPws = new ArrayList<>();
                pwSortByDevIDMap.put(devID, vpwsPws);
            }
            vpwsPws.add(pw);
        }

        for (VplsLdpPw pw : pws) {
            // 切换单Pw，Method为SwitchSinglePw
            MplsOamPwMethodMO pwMo = new MplsOamPwMethodMO();
            pwMo.setDevID(pw.getDevID());
            pwMo.setMethodName("switchSinglePw");
            pwMo.setPeerIp(pw.getPeerIp());
            // VcId为没有转大端的pw ID
            pwMo.setVcId(Long.parseLong(String.valueOf(pw.getNegotiationPwId())));
            pwMo.setVrID(pw.getVrID());
            pwMo.setVcType(pw.getEncapsulateType());

            MethodSchemaTranslatorContext methodContext = new MethodSchemaTranslatorContext(pw.getDevID());
            methodContext.addMethod(FeatureName.MPLSOAM, pwMo);

            moService.addMethodJob(methodContext);
            pwMap.put(pwMo, pwfdnParser.getFdn(pw));
        }

        // result not include nonexistent pw oam config
        Collection<String> fdnDBs = pwMap.values();
        Collection<String> fdnNotExists = new ArrayList<>(pwFdns);
        fdnNotExists.removeAll(fdnDBs);
        for (String fdn : fdnNotExists) {
            ErrorInfo error = new ErrorInfo(603980386);
            errorResMap.put(resMap.get(fdn), error);
        }

        try {
            moService.sendMultipleMethod();
        } catch (VMFException e) {
            logger.error("sendMethod of switchSinglePw failed!", e);
        }

        // create the object-errorinfo
        Map<VmfMO, ErrorInfo> errorMap = moService.getAllErrorInfos();
        Iterator<Map.Entry<VmfMO, ErrorInfo>> it = errorMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<VmfMO, ErrorInfo> entry = it.next();
            String fdn = pwMap.get(entry.getKey());
            QAsnTPOamResKey resKey = resMap.get(fdn);
            errorResMap.put(resKey, entry.getValue());
        }

        // return errorResMap
        return errorResMap;
    }

    /**
     * switchRing
     *
     * @param resKey k
     * @param direction d
     * @return e
     */
    public static ErrorInfo switchRing(QAsnTPOamResKey resKey, int direction) {
        // The ring index is parsed from the key. The ring ID is widened to BigInteger through its
        // int value, and the caller's direction is passed on unchanged.
        MplsRingFdnParser ringFdnParser = new MplsRingFdnParser();
        MplsRing ring = (MplsRing)ringFdnParser.getIndexMo(resKey.oResKey);

        // 切换单环，Method为switchSingleRing
        MplsOamRingMethodMO ringMo = new MplsOamRingMethodMO();
        ringMo.setDevID(ring.getDevID());
        ringMo.setVrID(ring.getVrID());
        ringMo.setFdn(ring.getFdn());
        ringMo.setMethodName("switchSingleRing");
        ringMo.setRingId(BigInteger.valueOf(ring.getRingId().intValue()));
        ringMo.setRingDirection(direction);

        IMOService moService = new DefaultMOService();

        // method must call by batch
        MethodSchemaTranslatorContext methodContext = new MethodSchemaTranslatorContext(ringMo.getDevID());
        methodContext.addMethod(FeatureName.MPLSOAM, ringMo);
        moService.addMethodJob(methodContext);

        try {
            // A send failure is only logged. The per-MO ErrorInfo for ringMo is still returned.
            moService.sendMethod();
        } catch (VMFException e) {
            logger.error("sendMethod of switchSingleTunnel failed!", e);
        }

        return moService.getErrorInfo(ringMo);
    }

    /**
     * @param devID dev
     * @param vrID vr
     * @param ifName if
     * @return if
     */
    public static Interface translate2Interface(Integer devID, Integer vrID, String ifName) {
        // Builds a bare interface index. Unlike the tunnel-based overloads, it sets no FDN and no
        // interface type.
        Interface ifm = new Interface();
        ifm.setDevID(devID);
        ifm.setVrID(vrID);
        ifm.setIfName(ifName);
        return ifm;
    }

    /**
     * @param mo mo
     * @return obj
     */
    public static Interface translate2Interface(MplsInterface mo) {
        if (mo == null) {
            return null;
        }

        // Interface key built from device, VR and interface name, with its FDN computed. A null
        // input gives null.
        Interface ifm = new Interface();
        ifm.setDevID(mo.getDevID());
        ifm.setVrID(mo.getVrID());
        ifm.setIfName(mo.getInterfaceName());

        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        ifm.setFdn(fdnParser.getFdn(ifm));

        return ifm;
    }

    /**
     * @param tunnel t
     * @return i
     */
    public static Interface translate2Interface(SrTeTunnel tunnel) {
        if (tunnel == null) {
            return null;
        }
        // Delegates to the common overload, which returns null unless the name starts with the
        // Tunnel prefix.
        return translate2Interface(tunnel, tunnel.getTunnelName());
    }

    /**
     * @param tunnel t
     * @return i
     */
    public static Interface translate2Interface(RsvpTeTunnel tunnel) {
        if (tunnel == null) {
            return null;
        }
        // Same prefix rule as the SR-TE overload. RSVP-TE tunnels are not filtered by role.
        return translate2Interface(tunnel, tunnel.getTunnelName());
    }

    /**
     * @param tunnel t
     * @return i
     */
    public static Interface translate2Interface(StaticTunnel tunnel) {

        // A null tunnel or an empty name gives null before any role check.
        if (tunnel == null || StringUtil.isEmpty(tunnel.getTunnelName())) {
            return null;
        }

        // An interface exists for bidirectional tunnels on non-transit nodes and for
        // unidirectional tunnels on the ingress node only. For example, a unidirectional egress
        // gives null while a bidirectional egress gives an interface.
        if (!(StaticTunnel.DIRECTION_ENUM.BIDIRECTIONAL.equals(tunnel.getDirection()) || StaticTunnel.LSR_ROLE_ENUM.INGRESS.equals(tunnel
            .getLsrRole()))) // 属于单向隧道时，只有Ingress节点才会产生接口
        {
            return null;
        }

        // 双向隧道的Transit节点不会生成接口
        if (StaticTunnel.DIRECTION_ENUM.BIDIRECTIONAL.equals(tunnel.getDirection()) && StaticTunnel.LSR_ROLE_ENUM.TRANSIT.equals(tunnel.getLsrRole())) {
            return null;
        }
        return translate2Interface(tunnel, tunnel.getTunnelName());
    }

    /**
     * @param devAdnVrID mo
     * @param tunnalName tunnel
     * @return s
     */
    public static Interface translate2Interface(VmfMO devAdnVrID, String tunnalName) {

        // Only names that begin with the Tunnel prefix produce an interface. Device and VR IDs are
        // copied from the given MO.
        if (StringUtil.isEmpty(tunnalName) || !tunnalName.startsWith(TUNNEL)) {
            return null;
        }

        Interface ifm = new Interface();
        AsnTranslatorUtil.copyDevAndVrId(devAdnVrID, ifm);
        ifm.setIfName(tunnalName);
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        ifm.setFdn(fdnParser.getFdn(ifm));
        // After the FDN is computed, a fixed interface type value is set for every tunnel
        // interface built here.
        ifm.setiQIfType(65547);
        return ifm;
    }

    /**
     * 将SrTeTunnel转换为对应的隧道接口
     *
     * @param tunnels tunnels
     * @return interfaces
     */
    public static List<Interface> translate2InterfacesSrTeTunnel(Collection<SrTeTunnel> tunnels) {
        // Tunnels whose names lack the Tunnel prefix are dropped, so the result can be shorter
        // than the input and positions do not line up.
        if (CollectionUtils.isEmpty(tunnels)) {
            return Collections.emptyList();
        }
        List<Interface> ifms = new ArrayList<Interface>();
        for (SrTeTunnel tunnel : tunnels) {
            Interface ifm = translate2Interface(tunnel);
            if (ifm != null) {
                ifms.add(ifm);
            }
        }

        return ifms;
    }

    /**
     * translate2ReverseLsp
     *
     * @param tunnels tunnels
     * @return revers lsp
     */
    public static List<ReverseRsvpTeLsp> translate2ReverseLsp(Collection<SrTeTunnel> tunnels) {
        // One reverse-LSP key per tunnel, carrying only device, VR and tunnel name.
        if (CollectionUtils.isEmpty(tunnels)) {
            return Collections.emptyList();
        }

        List<ReverseRsvpTeLsp> reverseRsvpTeLsps = new ArrayList<>();
        for (SrTeTunnel tunnel : tunnels) {
            ReverseRsvpTeLsp reverseRsvpTeLsp = new ReverseRsvpTeLsp();
            AsnTranslatorUtil.copyDevAndVrId(tunnel, reverseRsvpTeLsp);
            reverseRsvpTeLsp.setTunnelName(tunnel.getTunnelName());
            reverseRsvpTeLsps.add(reverseRsvpTeLsp);
        }
        return reverseRsvpTeLsps;
    }

    /**
     * @param tunnels tunnel
     * @return infertace
     */
    public static List<Interface> translate2Interfaces(Collection<RsvpTeTunnel> tunnels) {
        // Same filtering as the SR-TE variant: tunnels whose name yields no interface are skipped.
        if (CollectionUtils.isEmpty(tunnels)) {
            return Collections.emptyList();
        }
        List<Interface> ifms = new ArrayList<Interface>();
        for (RsvpTeTunnel tunnel : tunnels) {
            Interface ifm = translate2Interface(tunnel);
            if (ifm != null) {
                ifms.add(ifm);
            }
        }

        return ifms;
    }

    /**
     * @param virtualNode v
     * @return r
     */
    public static MplsRing translate2Ring(RingMapVirtualNode virtualNode) {
        // Ring key built from a virtual node, copying only device, VR and ring ID.
        MplsRing ring = new MplsRing();
        AsnTranslatorUtil.copyDevAndVrId(virtualNode, ring);
        ring.setRingId(virtualNode.getRingId());
        return ring;
    }

    /**
     * translate2RsvpTeTunnel
     *
     * @param reverseRsvpTeLsp reverseRsvpTeLsp
     * @return rsvptetunnel
     */
    public static RsvpTeTunnel translate2RsvpTeTunnel(ReverseRsvpTeLsp reverseRsvpTeLsp) {
        // RSVP-TE key with the same device, VR and tunnel name as the reverse LSP.
        RsvpTeTunnel mo = new RsvpTeTunnel();
        AsnTranslatorUtil.copyDevAndVrId(reverseRsvpTeLsp, mo);
        mo.setTunnelName(reverseRsvpTeLsp.getTunnelName());
        return mo;
    }

    /**
     * @param tunnels tunnel
     * @return aa
     */
    public static Map<String, RsvpTeTunnel> translaterTunnelMap(Collection<RsvpTeTunnel> tunnels) {
        // The key is the device ID joined to the tunnel name, so device 12 and Tunnel1 give
        // "12Tunnel1". A later tunnel with the same key replaces the earlier one.
        Map<String, RsvpTeTunnel> tunnelMap = new HashMap<String, RsvpTeTunnel>();
        for (RsvpTeTunnel tunnel : tunnels) {
            tunnelMap.put(tunnel.getDevID() + tunnel.getTunnelName(), tunnel);
        }
        return tunnelMap;
    }

    /**
     * @param tunnels t
     * @return l
     * @throws VMFException vmf
     */
    public static List<Interface> translateStaticTunnels2Interfaces(Collection<StaticTunnel> tunnels) throws VMFException {
        // The input names are OAM-side tunnels, so the matching stored static tunnels are looked
        // up through MplsDao first.
        if (CollectionUtils.isEmpty(tunnels)) {
            return Collections.emptyList();
        }

        List<Interface> ifms = new ArrayList<Interface>();
        // 需要通过OAM找到对应的隧道
        Collection<StaticTunnel> staticTunnels = MplsDao.queryStaticTunnelByOamTunnelName(tunnels); // 网管下发过来的是oam-Tunnel，需要转化

        // Tunnels with a null role are skipped here, and translate2Interface then applies the
        // direction and role rule to decide.
        if (!CollectionUtils.isEmpty(staticTunnels)) {
            for (StaticTunnel staTnl : staticTunnels) {
                // 当隧道属于非交换节点时，才产生接口
                if (null != staTnl.getLsrRole() && StaticTunnel.LSR_ROLE_ENUM.TRANSIT.intValue() != staTnl.getLsrRole().intValue()) {
                    Interface ifm = translate2Interface(staTnl);
                    if (ifm != null) {
                        ifms.add(ifm);
                    }

                }
            }
        }
        return ifms;
    }

    /**
     * @param tunnels t
     * @return l
     */
    public static List<Interface> translateStaticTunnels2InterfacesForQueryTunnel(Collection<StaticTunnel> tunnels) {
        // Same filter as translateStaticTunnels2Interfaces, applied to the given tunnels directly
        // with no database lookup.
        if (CollectionUtils.isEmpty(tunnels)) {
            return Collections.emptyList();
        }

        List<Interface> ifms = new ArrayList<Interface>();
        Collection<StaticTunnel> staticTunnels = tunnels;

        if (!CollectionUtils.isEmpty(staticTunnels)) {
            for (StaticTunnel staTnl : staticTunnels) {
                // 当隧道属于非交换节点时，才产生接口
                if (null != staTnl.getLsrRole() && StaticTunnel.LSR_ROLE_ENUM.TRANSIT.intValue() != staTnl.getLsrRole().intValue()) {
                    Interface ifm = translate2Interface(staTnl);
                    if (ifm != null) {
                        ifms.add(ifm);
                    }

                }
            }
        }
        return ifms;
    }

    /**
     * For UNDEPLOY and DEPLOY, a DeployableMO also has its deployStatus flipped in the database
     * record. An MO already in the target state gets no record at all. Non-deployable MOs skip the
     * status step but still get the device record.
     */
    private static <T extends VmfMO> void addMo2Context(Context cxt, EOperationType operType, Class<T> clazz, T mo) {
        switch (operType) {
            case UNDEPLOY:
                // 设置IfmOfTunnel的deployStatus
                if (mo instanceof DeployableMO) {
                    // getDeployStatus must not be null here because equals is called on it. An MO
                    // at any status other than 1 gets no device delete.
                    if (!((DeployableMO)mo).getDeployStatus().equals(1)) {
                        break;
                    }
                    ((DeployableMO)mo).setDeployStatus(0);
                    // The status changes from 1 to 0 in the database record before the device
                    // delete is added below.
                    cxt.addDBChangeRecord(clazz).addModify(mo,
                        new PropertyChangeItem("deployStatus", Integer.valueOf(0), Integer.valueOf(1)));
                }
                cxt.addChangeRecord(clazz).addDelete(mo);
                break;
            case DEPLOY:
                // 设置IfmOfTunnel的deployStatus
                if (mo instanceof DeployableMO) {
                    // Integer.valueOf(1).equals accepts a null status, which is treated as not
                    // deployed. For example, null becomes 1 with a device create.
                    if (Integer.valueOf(1).equals(((DeployableMO)mo).getDeployStatus())) {
                        break;
                    }
                    ((DeployableMO)mo).setDeployStatus(1);
                    cxt.addDBChangeRecord(clazz).addModify(mo,
                        new PropertyChangeItem("deployStatus", Integer.valueOf(1), Integer.valueOf(0)));
                }
                cxt.addChangeRecord(clazz).addCreate(mo);
                break;
            case DELETE:
                cxt.addChangeRecord(clazz).addDelete(mo);
                break;
            case CREATE:
            case PREDEPLOY:
                cxt.addChangeRecord(clazz).addCreate(mo);
                break;
            // GET adds nothing. Unknown operation types are only logged.
            case GET:
                break;
            default:
                logger.error("unsupported oper-type:" + operType.name());
                break;
        }
    }

    /**
     * Collects the key-referenced MOs of each class in KEYREF_MO_CLAZZ_OF_TUNNEL. They must
     * already be loaded, for example by queryKeyRefMO.
     */
    private static Collection<VmfMO> getKeyRefMOsOfTunnel(RsvpTeTunnel tunnel) {
        Collection<VmfMO> keyRefMOs = new ArrayList<>();
        for (Class<?> clazz : KEYREF_MO_CLAZZ_OF_TUNNEL) {
            @SuppressWarnings("unchecked")
            List<? extends VmfMO> keyRefMO = tunnel.getKeyRefMos((Class<? extends VmfMO>)clazz);
            if (!CollectionUtils.isEmpty(keyRefMO)) {
                keyRefMOs.addAll(keyRefMO);
            }
        }

        return keyRefMOs;
    }

    /**
     * Matching uses equals on device ID, VR ID and working tunnel name of tunnelGroup, so these
     * three must be non-null on it.
     */
    private static boolean isExistTunnelGroup(Collection<PtnTunnelGroup> tunnelGroupList, PtnTunnelGroup tunnelGroup) {

        if (CollectionUtils.isEmpty(tunnelGroupList)) {
            return false;
        }
        for (PtnTunnelGroup tempTunnelGroup : tunnelGroupList) {
            if (tunnelGroup.getDevID().equals(tempTunnelGroup.getDevID())
                && tunnelGroup.getVrID().equals(tempTunnelGroup.getVrID())
                && tunnelGroup.getWorkTnlName().equals(tempTunnelGroup.getWorkTnlName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tunnels without advanced settings or without a metric are left unchanged.
     */
    private static void processRsvpTeTunnelData(Collection<RsvpTeTunnel> tunnels) {
        if (!CollectionUtils.isEmpty(tunnels)) {
            for (RsvpTeTunnel tunnel : tunnels) {
                // 绝对IGP度量值为0时置为null
                if (null != tunnel.getRsvpTeTunnelAdv()
                    && null != tunnel.getRsvpTeTunnelAdv().getAbsoluteIgpMetricValue()
                    && 0 == tunnel.getRsvpTeTunnelAdv().getAbsoluteIgpMetricValue().intValue()) {
                    tunnel.getRsvpTeTunnelAdv().setAbsoluteIgpMetricValue(null);
                }
            }
        }
    }

    /**
     * Acts only for DEPLOY. Each reverse LSP of each tunnel gets deployStatus 1, a device-side
     * create and a database modify of deployStatus.
     */
    private static void setDeployTunnelKeyrefReverseRsvpTeLspContext(Collection<RsvpTeTunnel> tunnels,
        IAsnTranslationContext context) throws VMFException {
        if (!EOperationType.DEPLOY.equals(context.getOperType())) {
            return;
        }

        if (CollectionUtils.isEmpty(tunnels)) {
            return;
        }
        MplsDao.newInstance().queryKeyRefMO(tunnels);
        for (RsvpTeTunnel tunnel : tunnels) {
            for (ReverseRsvpTeLsp keyRefMO : tunnel.getKeyRefMos(ReverseRsvpTeLsp.class)) {
                keyRefMO.setDeployStatus(1);
                IMOChangeRecord<ReverseRsvpTeLsp> changeRecord = context.getTransactionContext().addChangeRecord(
                    ReverseRsvpTeLsp.class);
                changeRecord.addCreate(keyRefMO);

                IMOChangeRecord<ReverseRsvpTeLsp> changeDBRecord = context.getTransactionContext().addDBChangeRecord(
                    ReverseRsvpTeLsp.class);
                changeDBRecord.addModify(keyRefMO, Arrays.asList("deployStatus"));
            }
        }
    }

    /**
     * DELETE only removes the MO in the database record. DEPLOY adds a device create and, for
     * deployable MOs, deployStatus 1 in the database. UNDEPLOY only sets deployStatus 0 in the
     * database for deployable MOs and adds no device record.
     */
    private static void setKeyRefToContext(VmfMO keyRefMO, IAsnTranslationContext context) {
        if (EOperationType.DELETE.equals(context.getOperType())) {
            IMOChangeRecord<VmfMO> changeRecord = context.getTransactionContext().addDBChangeRecord(keyRefMO.getClass());
            changeRecord.addDelete(keyRefMO);
        } else if (EOperationType.DEPLOY.equals(context.getOperType())) {
            if (keyRefMO instanceof DeployableMO) {
                ((DeployableMO)keyRefMO).setDeployStatus(1);
                IMOChangeRecord<VmfMO> changeRecord = context.getTransactionContext().addChangeRecord(
                    keyRefMO.getClass());
                changeRecord.addCreate(keyRefMO);

                IMOChangeRecord<VmfMO> changeDBRecord = context.getTransactionContext().addDBChangeRecord(
                    keyRefMO.getClass());
                changeDBRecord.addModify(keyRefMO, Arrays.asList("deployStatus"));
            } else {
                IMOChangeRecord<VmfMO> changeRecord = context.getTransactionContext().addChangeRecord(
                    keyRefMO.getClass());
                changeRecord.addCreate(keyRefMO);
            }
        } else if (EOperationType.UNDEPLOY.equals(context.getOperType())) {
            // 取消部署时，将关联对象的部署状态置为未部署
            if (keyRefMO instanceof DeployableMO) {
                ((DeployableMO)keyRefMO).setDeployStatus(0);
                IMOChangeRecord<VmfMO> changeDBRecord = context.getTransactionContext().addDBChangeRecord(
                    keyRefMO.getClass());
                changeDBRecord.addModify(keyRefMO, Arrays.asList("deployStatus"));
            }
        }
    }

    /**
     * 在查询时，批量处理关联OAM，将OAM的deployStatus同步为隧道的deployStatus
     *
     * @param mplsOamTunnels o
     * @throws VMFException vmf
     */
    public static void patchOamDeployStatus(Collection<MplsOamTunnel> mplsOamTunnels) throws VMFException {
        // Empty input does nothing. Otherwise the tunnels are fetched by device, VR and name taken
        // from each OAM, and each OAM takes its tunnel's deployStatus.
        if (CollectionUtils.isEmpty(mplsOamTunnels)) {
            return;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<StaticTunnel> staticTunnelkeys = new ArrayList<StaticTunnel>(mplsOamTunnels.size());
        Map<MplsOamTunnel, StaticTunnel> staticTunnelMap = new HashMap<MplsOamTunnel, StaticTunnel>();
        for (MplsOamTunnel mplsOamTunnel : mplsOamTunnels) {
            StaticTunnel staticTunnelKey = new StaticTunnel();
            AsnTranslatorUtil.copyDevAndVrId(mplsOamTunnel, staticTunnelKey);
            staticTunnelKey.setTunnelName(mplsOamTunnel.getTunnelName());
            staticTunnelkeys.add(staticTunnelKey);
        }
        Collection<StaticTunnel> existTunnels = dao.queryByKey(StaticTunnel.class, staticTunnelkeys, false);
        // If no tunnel exists for the whole batch, an exception is thrown and no OAM is updated.
        if (CollectionUtils.isEmpty(existTunnels)) {
            throw new VMFException(1107499886, //
                "tunnel not exist," + "MplsOamTunnels is" + mplsOamTunnels);
        }
        for (StaticTunnel staticTunnel : existTunnels) {
            MplsOamTunnel mplsOamTunnelKey = new MplsOamTunnel();
            AsnTranslatorUtil.copyDevAndVrId(staticTunnel, mplsOamTunnelKey);
            mplsOamTunnelKey.setTunnelName(staticTunnel.getTunnelName());
            // The map is keyed by fresh MplsOamTunnel keys, so lookups with the input objects
            // depend on MplsOamTunnel.equals matching on these key fields.
            staticTunnelMap.put(mplsOamTunnelKey, staticTunnel);
        }
        for (MplsOamTunnel mplsOamTunnel : mplsOamTunnels) {
            StaticTunnel staticTunnel = staticTunnelMap.get(mplsOamTunnel);
            // One OAM without its tunnel aborts the rest with an exception. OAMs handled earlier
            // in the loop keep their new status.
            if (staticTunnel == null) {
                throw new VMFException(1107499886, //
                    "tunnel not exist," + "mplsOamTunnel is" + mplsOamTunnel);
            }
            mplsOamTunnel.setDeployStatus(staticTunnel.getDeployStatus());
        }
    }

    /**
     * @param rsvpTeTunnel obj
     * @return Interface
     */
    public static Interface toInterfaceIndex(RsvpTeTunnel rsvpTeTunnel) {
        // The tunnel name becomes the interface name. No FDN is set.
        if (null == rsvpTeTunnel) {
            return null;
        }
        Interface inf = new Interface();
        inf.setDevID(rsvpTeTunnel.getDevID());
        inf.setVrID(rsvpTeTunnel.getVrID());
        inf.setIfName(rsvpTeTunnel.getTunnelName());
        return inf;
    }

    /**
     * @param infs obj
     * @return RsvpTeTunnel
     */
    public static List<RsvpTeTunnel> toRsvpTeTunnelIndexs(Collection<Interface> infs) {
        // Null entries are skipped, so the result can be shorter than infs.
        if (CollectionUtils.isEmpty(infs)) {
            return Collections.emptyList();
        }
        List<RsvpTeTunnel> rsvpTeTunnelIndexs = new ArrayList<>(infs.size());
        for (Interface inf : infs) {
            if (null == inf) {
                continue;
            }
            rsvpTeTunnelIndexs.add(toRsvpTeTunnelIndex(inf));
        }
        return rsvpTeTunnelIndexs;
    }

    /**
     * toStaticTunnelIndexs
     *
     * @param infs stst
     * @return lst
     */
    public static List<StaticTunnel> toStaticTunnelIndexs(Collection<Interface> infs) {
        if (CollectionUtils.isEmpty(infs)) {
            return Collections.emptyList();
        }
        List<StaticTunnel> rsvpTeTunnelIndexs = new ArrayList<>(infs.size());
        for (Interface inf : infs) {
            if (null == inf) {
                continue;
            }
            rsvpTeTunnelIndexs.add(toStaticTunnelIndex(inf));
        }
        return rsvpTeTunnelIndexs;
    }

    /**
     * @param inf obj
     * @return RsvpTeTunnel
     */
    public static RsvpTeTunnel toRsvpTeTunnelIndex(Interface inf) {
        // Inverse of toInterfaceIndex: the interface name becomes the tunnel name.
        if (null == inf) {
            return null;
        }
        RsvpTeTunnel rsvpTeTunnelIndex = new RsvpTeTunnel();
        rsvpTeTunnelIndex.setDevID(inf.getDevID());
        rsvpTeTunnelIndex.setVrID(inf.getVrID());
        rsvpTeTunnelIndex.setTunnelName(inf.getIfName());
        return rsvpTeTunnelIndex;
    }

    /**
     * toStaticTunnelIndex
     *
     * @param inf ifinf
     * @return st
     */
    public static StaticTunnel toStaticTunnelIndex(Interface inf) {
        // Same mapping as toRsvpTeTunnelIndex, but produces a static-tunnel key.
        if (null == inf) {
            return null;
        }
        StaticTunnel staticTunnelIndex = new StaticTunnel();
        staticTunnelIndex.setDevID(inf.getDevID());
        staticTunnelIndex.setVrID(inf.getVrID());
        staticTunnelIndex.setTunnelName(inf.getIfName());
        return staticTunnelIndex;
    }

    /**
     * 静态隧道部署和修改创建时检测oam是否配置
     *
     * @param tunnelLst stati
     * @return key dev
     */
    public static Map<String, ErrorInfo> depolyOam(Collection<StaticTunnel> tunnelLst) {
        // Returns null for empty input, a failed OAM query or no stored OAM. Otherwise it returns
        // a map from tunnel FDN to the deploy result of that tunnel's OAM.
        if (CollectionUtils.isEmpty(tunnelLst)) {
            return null;
        }
        Map<String, ErrorInfo> resultMap = new HashMap<String, ErrorInfo>();
        Map<MplsOamTunnelExt, String> oamTunnelMapping = new HashMap<MplsOamTunnelExt, String>();
        Collection<MplsOamTunnelExt> condition = new ArrayList<MplsOamTunnelExt>(tunnelLst.size());
        StaticTunnelFdnParser fdnParser = new StaticTunnelFdnParser();
        for (StaticTunnel tunnel : tunnelLst) {
            MplsOamTunnelExt mo = new MplsOamTunnelExt();
            AsnTranslatorUtil.copyDevAndVrId(tunnel, mo);
            mo.setTunnelName(tunnel.getTunnelName());

            // The query key uses the default ingress LSR ID and tunnel ID, so only OAM stored
            // under those defaults is found.
            mo.setIngressLsrId(MplsOamTunnelExt.getDefaultIngressLsrId());
            mo.setTunnelId(MplsOamTunnelExt.getDefaultTunnelID());
            mo.setDeployStatus(tunnel.getDeployStatus());
            mo.setDetectRevpTe(false);
            mo.setDetectIngressTunnel(Objects.equals(StaticTunnel.LSR_ROLE_ENUM.INGRESS, tunnel.getLsrRole()));
            mo.setDetectBidirectionalTunnel(false);

            // This mapping matches getTunnelOamServiceType and switchLSP, so they must change
            // together.
            if (StaticTunnel.DIRECTION_ENUM.BIDIRECTIONAL.equals(tunnel.getDirection())) {
                // 双向隧道时设置请求为双向隧道标志
                mo.setDetectBidirectionalTunnel(true);
                // 双向隧道时serviceType取TE_CRLSP
                mo.setServiceType(MplsOamTunnelExt.SERVICE_TYPE_ENUM.TE_CRLSP);
            } else {
                // 单向隧道时非双向隧道标志
                mo.setDetectBidirectionalTunnel(false);
                if (Objects.equals(StaticTunnel.LSR_ROLE_ENUM.INGRESS, tunnel.getLsrRole())) {
                    mo.setServiceType(MplsOamTunnelExt.SERVICE_TYPE_ENUM.INGRESS);
                } else {
                    mo.setServiceType(MplsOamTunnelExt.SERVICE_TYPE_ENUM.EGRESS_LSPNAME);
                }

            }
            condition.add(mo);
            // oamTunnelMapping is keyed by the query key. Results are later mapped back by looking
            // up the returned OAM objects in it, which depends on MplsOamTunnelExt.equals matching
            // on the key fields.
            oamTunnelMapping.put(mo, fdnParser.getFdn(tunnel));
        }
        Collection<MplsOamTunnelExt> oamTunnelFromDB;
        try {
            oamTunnelFromDB = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByKey(MplsOamTunnelExt.class, condition, true);
        } catch (VMFException e) {
            logger.error("query oam fail", e);
            return null;
        }

        if (CollectionUtils.isEmpty(oamTunnelFromDB)){
            return null;
        }

        // oam存在则部署
        IMOService deployService = new DefaultMOService();
        IMplsUtilExtPoint extPoint = (IMplsUtilExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(
            IMplsUtilExtPoint.class);
        // Each OAM gets its own nesting context and deploy job. With the extension point, the
        // extension point fills the records. Without it, deployStatus 1 is recorded in the
        // database and a device create is added.
        if (null != extPoint) {
            for (MplsOamTunnelExt oam : oamTunnelFromDB) {
                NestingContext context = new NestingContext(oam.getDevID(), true);
                extPoint.addTunnelOamExtDeployRecord(oam, context);
                context.addFeatureMoType(FeatureName.MPLSOAM, MplsOamTunnelExt.class);
                deployService.addDeployJob(context);
            }
        } else {
            for (MplsOamTunnelExt oam : oamTunnelFromDB) {
                NestingContext context = new NestingContext(oam.getDevID(), true);
                IMOChangeRecord<MplsOamTunnelExt> tpMoChangeRecord = context.addDBChangeRecord(MplsOamTunnelExt.class);
                PropertyChangeItem deployStatusItem = new PropertyChangeItem("deployStatus");
                oam.setDeployStatus(1);
                tpMoChangeRecord.addModify(oam, deployStatusItem);
                context.addChangeRecord(MplsOamTunnelExt.class).addCreate(oam);
                context.addFeatureMoType(FeatureName.MPLSOAM, MplsOamTunnelExt.class);
                deployService.addDeployJob(context);
            }

        }
        try {
            // A deploy failure is only logged. Per-MO errors are still collected afterwards.
            deployService.deploy();
        } catch (VMFException e) {
            logger.error("deploy oam fail", e);
        }
        Map<VmfMO, ErrorInfo> errorInfos = deployService.getAllErrorInfos();
        for (Map.Entry<VmfMO, ErrorInfo> entry : errorInfos.entrySet()) {
            MplsOamTunnelExt oam = (MplsOamTunnelExt)entry.getKey();
            // Error entries for objects missing from the mapping are left out of the result.
            if (oamTunnelMapping.get(oam) != null) {
                String tunnelFdn = oamTunnelMapping.get(oam);
                resultMap.put(tunnelFdn, entry.getValue());
            }
        }
        return resultMap;
    }

    /**
     * 检测前台发过来的对象是否和设备存在部署态状态不一致的情况
     *
     * @param ctx ct
     * @param mos mos
     * @param opTnlStatusList ope
     */
    public static void checkDeployStatusConflict(Context ctx, Collection<? extends DeployableMO> mos,
        QAsnObjKeyStatusInfoList opTnlStatusList) {
        // A null status list does nothing. An empty list still registers an empty check list with
        // the Context.
        if (opTnlStatusList == null) {
            return;
        }
        final Map<String, Integer> deployStatusMap = new HashMap<>();
        for (int i = 0; i < opTnlStatusList.size(); i++) {
            QAsnObjKeyStatusInfo info = (QAsnObjKeyStatusInfo)opTnlStatusList.get(i);
            String fdn = AsnUtil.strValue(info.oObjKey.strFDN);
            int deployStatus = info.iDeployStatus;
            // A later entry with the same FDN replaces an earlier one.
            deployStatusMap.put(fdn, deployStatus);
        }

        List<DeployableMO> toCheckMos = new ArrayList<>();
        for (DeployableMO mo : mos) {
            // Only MOs whose FDN the device reported are checked. Their own deployStatus is
            // replaced by the device's value first.
            if (deployStatusMap.containsKey(mo.getFdn())) {
                mo.setDeployStatus(deployStatusMap.get(mo.getFdn()));
                toCheckMos.add(mo);
            }
        }
        ctx.addDeployMo2Check(toCheckMos);
    }

    /**
     * 校验隧道名是否已存在
     * @param mos me
     * @param dao df
     * @param operResult oper
     * @throws VMFException vmf
     */
    public static void checkTunnelName(Collection<? extends VmfMO> mos, IDao dao,
        OperResult operResult) throws VMFException {
        // Each name is checked in both tables. An RSVP-TE tunnel also yields a static-tunnel key
        // with the same device, VR and name, and the reverse, so a name used by either kind is a
        // conflict.
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }

        // Hash sets drop duplicate keys before the queries.
        Collection<RsvpTeTunnel> teTunnles = new HashSet<RsvpTeTunnel>();
        Collection<StaticTunnel> staticTunnles = new HashSet<StaticTunnel>();

        // 构造一个临时mo，里面包含需要校验tunnelName是否已经存在的的入参mo
        for (VmfMO mo : mos) {
            if (null == mo) {
                continue;
            }
            if (mo instanceof RsvpTeTunnel) {
                RsvpTeTunnel teTunnel = (RsvpTeTunnel)mo;
                teTunnles.add(teTunnel);

                StaticTunnel staticTunnel = new StaticTunnel();
                staticTunnel.setDevID(teTunnel.getDevID());
                staticTunnel.setVrID(teTunnel.getVrID());
                staticTunnel.setTunnelName(teTunnel.getTunnelName());
                staticTunnles.add(staticTunnel);
            }
            if (mo instanceof StaticTunnel) {
                StaticTunnel staticTunnel = (StaticTunnel)mo;
                staticTunnles.add(staticTunnel);

                RsvpTeTunnel teTunnel = new RsvpTeTunnel();
                teTunnel.setDevID(staticTunnel.getDevID());
                teTunnel.setVrID(staticTunnel.getVrID());
                teTunnel.setTunnelName(staticTunnel.getTunnelName());
                teTunnles.add(teTunnel);
            }
        }

        Collection<VmfMO> tmpExistMos = new ArrayList<VmfMO>();
        tmpExistMos.addAll(dao.queryByKey(RsvpTeTunnel.class, teTunnles, false));
        tmpExistMos.addAll(dao.queryByKey(StaticTunnel.class, staticTunnles, false));

        // A conflicting MO is removed from mos through its iterator and gets an error result, so
        // mos must support removal and the caller's collection shrinks.
        for (VmfMO tmpExistMo : tmpExistMos) {
            Iterator<? extends VmfMO> iter = mos.iterator();
            while (iter.hasNext()) {
                VmfMO mo = iter.next();
                if (isTunnelNameConflict(tmpExistMo, mo)) {
                    logger.error("Tunnel Name {} already exists in {} db", getTunnelName(mo), mo.getClass());
                    operResult.addMoOperResult(mo, 1107501601);
                    iter.remove();
                }
            }
        }
    }

    /**
     * A conflict needs equal device ID, VR ID and tunnel name. The stored MO's device and VR IDs
     * must be non-null.
     */
    private static boolean isTunnelNameConflict(VmfMO tmpExistMo, VmfMO mo) {
        if (!tmpExistMo.getDevID().equals(mo.getDevID())) {
            return false;
        } else if (!tmpExistMo.getVrID().equals(mo.getVrID())) {
            return false;
        } else {
            return getTunnelName(tmpExistMo).equals(getTunnelName(mo));
        }
    }

    private static String getTunnelName(VmfMO mo) {
        // Reads tunnelName by reflection. A null name makes toString throw NullPointerException.
        return ReflectHelper.getInstance().getPropertyValue(mo, "tunnelName").toString();
    }

    /**
     * 获取接口服务
     *
     * @return v
     */
    public static IInterfaceService getIfService() {
        return Activator.getService(IInterfaceService.class);
    }

    /**
     * transAC2RouterModel
     *
     * @param srTeTunnelACs acs
     * @return SrTeTunnel
     */
    public static Collection<SrTeTunnel> transAC2RouterModel(Collection<SrTeTunnelAcModel> srTeTunnelACs) {
        // Router-model keys take the AC model's symmetric tunnel name, with VR ID 0.
        Collection<SrTeTunnel> srTeTunnels = new ArrayList<>(srTeTunnelACs.size());
        for (SrTeTunnelAcModel acMO : srTeTunnelACs) {
            SrTeTunnel mo = new SrTeTunnel();
            mo.setDevID(acMO.getDevID());
            mo.setVrID(0);
            mo.setTunnelName(acMO.getSymTunnelName());
            srTeTunnels.add(mo);
        }
        return srTeTunnels;
    }

    /**
     * 看用户是否配置了是支持ACModel ，这是部署模型
     *
     * @return boolean
     */
    public static boolean isSupportACModel() {
        boolean result = false;
        String AppName = VmfCommonContants.APP_NAME;
        // Reads the user setting under the upper-cased application name. Only the exact value "1"
        // means supported; a missing value means not supported.
        String flag = CommonDBInfoUtil.getUserCfgInfo(
            com.huawei.vmf.common.tool.StringUtil.toDefaultLocaleUpperCase(AppName), IS_SUPPORT_ACMODEL);
        if (StringUtils.hasLength(flag)) {
            result = SUPPORT_ACMODEL_YES.equals(flag);
        }
        return result;
    }

    /**
     * addNameAndValue
     * @param name n
     * @param value v
     * @param qAsnNVSList list
     */
    public static void addNameAndValue(String name, String value, QAsnNVSList qAsnNVSList) {
        // A pair with a null name or value is not added. Both parts are encoded as UTF-8 bytes.
        if (null == name || null == value) return;
        QAsnNameAndValueString qAsnNameAndValueString = new QAsnNameAndValueString();
        qAsnNameAndValueString.name = name.getBytes(StandardCharsets.UTF_8);
        qAsnNameAndValueString.value = value.getBytes(StandardCharsets.UTF_8);
        qAsnNVSList.add(qAsnNameAndValueString);
    }

    /**
     * 根据操作类型计算操作掩码
     *
     * @param json js
     * @param Key k
     * @return int
     */
    public static int buildOperMask(VmfJsonObject json, String Key) {
        // No action gives 0. create gives ADD (1) and delete gives DEL (2). modify with no fields
        // gives 0, and any other action is logged and gives 0.
        int operMask = 0;
        if (StringUtil.isEmpty(json.getAction())) {
            return operMask;
        }

        String action = json.getAction().toLowerCase(Locale.ENGLISH);

        switch (action) {
            case CREATE:
                operMask = ADD;
                break;
            case DELETE:
                operMask = DEL;
                break;
            case MODIFY:
                if (CollectionUtils.isEmpty(json.getOperFields())) {
                    return operMask;
                }

                // For modify, the mask is the sum of the per-field values registered for key.
                operMask = buildModifyOperMask(json, Key);
                break;
            default:
                logger.error("json.getAction() illegal");
                break;
        }
        return operMask;
    }

    private static int buildModifyOperMask(VmfJsonObject json, String key) {

        int operMask = 0;

        Object[][] OperMasks = null;
        // The first MplsConstant entry whose attribute name equals key supplies the table of field
        // masks. No entry means a logged error and 0.
        for (Object[] obj : MplsConstant.getOperMasks()) {
            String moAttrName = (String)obj[0];
            Object[][] maskObject = (Object[][])obj[1];
            if (key.equals(moAttrName)) {
                OperMasks = maskObject;
                break;
            }
        }

        if (null == OperMasks) {
            logger.error("OperMasks is empty where Key is " + key);
            return operMask;
        }

        // Masks add up for each matching field. With a table mapping a to 4 and b to 8, fields [a,
        // b] give 12, a field listed twice counts twice, and unknown fields add nothing.
        for (String operField : json.getOperFields()) {
            for (Object[] obj : OperMasks) {
                String moAttrName = (String)obj[0];
                Integer maskValue = (Integer)obj[1];
                if (operField.equals(moAttrName)) {
                    operMask += maskValue;
                    logger.info("moAttrName:{} maskValue is {}", moAttrName, operMask);
                }

            }

        }
        return operMask;
    }

    /**
     * 转换bool型
     *
     * @param b b
     * @return boolean
     */
    public static Boolean parseBoolean(Boolean b) {
        // Null becomes false. Any other value is returned as is.
        if (null == b) {
            return false;
        }

        return b;
    }

    /**
     * 是否V8 PTN
     *
     * @return boolean
     */
    public static Boolean isV8PTN() {
        // Compares the appName system property case-insensitively. An unset property gives false.
        return "nemgr_v8ptn".equalsIgnoreCase(System.getProperty("appName"));
    }

    /**
     * processBypassNeLabelReq
     * @param req r
     * @param moMap map
     * @param asnTranslatorContext ctx
     * @throws VMFException vmf
     */
    public static void processBypassNeLabelReq(QAsnTnlBypassNeLabelOccupyReq req,
        Map<Integer, List<StaticBypassLabel>> moMap, IAsnTranslationContext asnTranslatorContext)
        throws VMFException {
        // Empty input logs and returns. Otherwise each NE's bypass labels are decoded into
        // StaticBypassLabel MOs and appended to moMap under the NE ID.
        if (CollectionUtils.isEmpty(req.lstNeLabelInfo)) {
            logger.error("QAsnTnlBypassNeLabelOccupyReq lstNeLabelInfo is empty.");
            return;
        }
        QAsnBypassLabelTranslator translator = new QAsnBypassLabelTranslator();
        for (Object obj : req.lstNeLabelInfo) {
            QAsnNeLabelInfo qasnNeLabelInfo = (QAsnNeLabelInfo)obj;
            Collection<StaticBypassLabel> bypassLabelList = new ArrayList<StaticBypassLabel>();
            // 判空设备labelInfo队列
            if (CollectionUtils.isEmpty(qasnNeLabelInfo.bypassLabelList)) {
                logger.error("QAsnTnlBypassNeLabelOccupyReq qasnNeLabelInfo.bypassLabelList is empty.");
                // An NE with no labels is skipped and gets no moMap entry.
                continue;
            }

            for (Object qasnBypassLable : qasnNeLabelInfo.bypassLabelList) {
                QAsnBypassLabel asnBypassLabel = (QAsnBypassLabel)qasnBypassLable;
                // 没有指定设备组，记录错误日志并跳过
                if (qasnNeLabelInfo.strNeGroupName == null || qasnNeLabelInfo.strNeGroupName.length == 0) {
                    logger.error(
                        "QAsnTnlBypassNeLabelOccupyReq qasnNeLabelInfo.strNeGroupName is " + "empty, neID is {}.",
                        qasnNeLabelInfo.iNeID);
                    // A missing group name is checked inside the label loop, so every label of
                    // that NE is skipped with one log per label. The NE still gets an empty list
                    // in moMap.
                    continue;
                }
                StaticBypassLabel mo = new StaticBypassLabel();
                mo.setDevID(qasnNeLabelInfo.iNeID);
                mo.setDevGroupName(AsnUtil.strValue(qasnNeLabelInfo.strNeGroupName));
                translator.decode(asnBypassLabel, mo, asnTranslatorContext);
                bypassLabelList.add(mo);
            }
            // computeIfAbsent merges several infos with the same NE ID into one list and keeps
            // entries already in moMap.
            List<StaticBypassLabel> list = moMap.computeIfAbsent(qasnNeLabelInfo.iNeID, k -> new ArrayList<>());
            list.addAll(bypassLabelList);
        }
    }

    /**
     * processBypassNeLabelRsp
     * @param rsp rsp
     * @param moMap map
     * @param asnTranslatorContext c
     * @throws VMFException vmf
     */
    public static void processBypassNeLabelRsp(QAsnTnlBypassNeLabelOccupyRsp rsp,
        Map<Integer, List<StaticBypassLabel>> moMap, IAsnTranslationContext asnTranslatorContext)
        throws VMFException {
        // Starts from success with an empty error list. Each moMap entry becomes one NE label
        // info.
        rsp.oResult.result = 0;
        rsp.oResult.errList = new QAsnErrInfoList();
        int totalLabelNum = 0;
        QAsnBypassLabelTranslator translator = new QAsnBypassLabelTranslator();
        OperResult operResult = asnTranslatorContext.getTransactionContext().getOperResult();
        for (Map.Entry<Integer, List<StaticBypassLabel>> moMapEntry : moMap.entrySet()) {
            QAsnNeLabelInfo qLabelInfo = new QAsnNeLabelInfo();
            AsnUtil.setDefaultAsnValue(qLabelInfo);
            qLabelInfo.iNeID = moMapEntry.getKey();
            for (StaticBypassLabel mo : moMapEntry.getValue()) {
                // 翻译设备组名称
                if (null == qLabelInfo.strNeGroupName || qLabelInfo.strNeGroupName.length == 0) {
                    // The group name is filled from the first label while it is still unset.
                    qLabelInfo.strNeGroupName = AsnUtil.getBytes(mo.getDevGroupName());
                }

                totalLabelNum++;
                QAsnBypassLabel qLabel = new QAsnBypassLabel();
                translator.encode(mo, qLabel, asnTranslatorContext);
                qLabelInfo.bypassLabelList.add(qLabel);
                ErrorInfo error = operResult.getMoOperResult(mo);
                if (qLabel.poResult == null) {
                    qLabel.poResult = new QAsnErrInfo();
                }

                // Each label gets code 0 unless its MO's operation result has a non-zero code.
                // That code is copied to the label and also listed in the overall error list with
                // the NE ID and label name.
                qLabel.poResult.errCode = 0;
                if (null != error && 0 != error.getErrorCode()) {
                    qLabel.poResult.errCode = error.getErrorCode();
                    // 填充到result list中
                    QAsnErrInfo errorInfo = new QAsnErrInfo();
                    errorInfo.errCode = error.getErrorCode();
                    errorInfo.strOperDesc = StringUtil.globalByte(error.getErrorMessage());
                    errorInfo.objID = new QAsnTinyIntList();
                    errorInfo.objID.add(moMapEntry.getKey());
                    errorInfo.objName = AsnUtil.getBytes(mo.getBypassLabel());
                    rsp.oResult.errList.add(errorInfo);
                }
            }

            rsp.lstNeLabelInfo.add(qLabelInfo);
        }

        // 整体结果
        if (rsp.oResult.errList.size() > 0 && rsp.oResult.errList.size() < totalLabelNum) {
            // Partial failure: with 5 labels, 2 errors give this code.
            rsp.oResult.result = 1107499879;
        } else if (rsp.oResult.errList.size() == totalLabelNum && totalLabelNum != 0) {
            // All labels failed: 5 errors out of 5 give this code. No errors, or no labels, leave
            // the result at 0.
            rsp.oResult.result = 1107499878;
        }
    }
}
