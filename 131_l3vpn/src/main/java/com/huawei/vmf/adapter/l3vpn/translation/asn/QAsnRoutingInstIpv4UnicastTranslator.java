/*
 * Translates an IPv4 unicast routing-instance ASN record to and from a VpnInstAF model, in both
 * directions. Decoding copies policy, EVPN, color and MPLS fields into the model and hands
 * route-policy lists, unicast address family, TTL, DS mode, FRR policy and DR vlink parts to a
 * spec translator. It splits route targets into VpnTarget or ExVpnTarget objects and marks changed
 * properties from the poOperMask bits. Encoding runs the same steps in reverse and folds the
 * model's change marks into poOperMask. The mask tables below tie field or property names to the
 * single bits that mark them.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstIpv4Unicast;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnTarget;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnTargetList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.l3vpn.translation.asn.IQAsnRoutingInstanceTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.l3vpn.model.ExVpnTarget;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTarget;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.translation.asn.spec.QAsnRoutingInstIpv4UnicastSpecTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Collections;

import org.springframework.util.CollectionUtils;

/**
 * Maps between the ASN record and the model through the framework's AbstractAsnTranslator helpers,
 * one field group at a time.
 */
public class QAsnRoutingInstIpv4UnicastTranslator extends
        AbstractAsnTranslator<QAsnRoutingInstIpv4Unicast, VpnInstAF> {

    /**
     * Ipv4 unicast mops Mask. Used for bit judge.
     */
    public static final int DSPIPE_COLOR_CHG = 4;
    /**
     * The DSPIPE_ bits reuse the values 1 to 64 that also appear among the RI_IPV4UNIC_ bits, so
     * the two groups sit in separate tables and must not be tested against the same mask.
     */
    public static final int DSPIPE_TYPE_CHG = 1;
    public static final int DSPIPE_PHB_CHG = 2;
    public static final int DSPIPE_DOMAIN_CHG = 8;
    public static final int DSPIPE_INGPIPEMODE_CHG = 16;
    public static final int DSPIPE_EGPIPEMODE_CHG = 32;
    public static final int DSPIPE_IS_PIPE_MODE_CHG = 64;
    /**
     * Each RI_IPV4UNIC_ value is a single power-of-two bit, so several can be combined in one int
     * with OR; for example 8388608 is bit 23.
     */
    public static final int RI_IPV4UNIC_ALERTPERCENT_CHG = 8388608;
    public static final int RI_IPV4UNIC_DHCP_SGID_CHG = 1024;
    public static final int RI_IPV4UNIC_DHCP_SGNAME_CHG = 2048;
    public static final int RI_IPV4UNIC_DSMODE_CHG = 512;
    public static final int RI_IPV4UNIC_EXPORTPOLICY_CHG = 1;
    public static final int RI_IPV4UNIC_IMPORTPOLICY_CHG = 2;
    public static final int RI_IPV4UNIC_IPFRRROUTEPOLICY_CHG = 4;
    public static final int RI_IPV4UNIC_ROUTELIMIT_CHG = 4194304;
    public static final int RI_IPV4UNIC_ROUTEPOLICYIDLIST = 4096;
    public static final int RI_IPV4UNIC_MPLS_ROUTING = 8192;
    public static final int RI_IPV4UNIC_IM_EVPN_POLICY = 65536;
    public static final int RI_IPV4UNIC_EX_EVPN_POLICY = 131072;
    public static final int RI_IPV4UNIC_RTLIST_CHG = 16;
    public static final int RI_IPV4UNIC_SIMPLYALERT_CHG = 16777216;
    public static final int RI_IPV4UNIC_TTLMODE_CHG = 256;
    public static final int RI_IPV4UNIC_VPNFRRROUTEPOLICY_CHG = 8;
    public static final int RI_IPV4UNIC_DEFAULT_COLOR_CHG = 262144;
    public static final int RI_IPV4UNIC_EVPN_DEFAULT_COLOR_CHG = 524288;
    /**
     * The ADD and DELETE bits are passed to setAddOrDeleted, which decides from poOperMask whether
     * the decoded model is a new or deleted entry.
     */
    public static final int RI_IPV4UNIC_ADD = 1048576;
    public static final int RI_IPV4UNIC_DELETE = 2097152;
    /**
     * These three RT_ bits appear in none of the tables in this class.
     */
    public static final int RI_IPV4UNIC_RT_ROUTELIMIT_CHG = 32;
    public static final int RI_IPV4UNIC_RT_ALERTPERCENT_CHG = 64;
    public static final int RI_IPV4UNIC_RT_SIMPLYALERT_CHG = 128;

    private static final OssLog LOGGER = OssLogFactory.getLogger(QAsnRoutingInstIpv4UnicastTranslator.class);

    /**
     * Keyed by ASN field name; decodeVpnInstAF passes it to setChanged, and encodeVpnInstAF looks
     * up the rtList bit in it.
     */
    private static final Object[][] Z_QASN_ROUTING_INST_IPV4_UNICAST_MASKS = {{"exportPolicy", RI_IPV4UNIC_EXPORTPOLICY_CHG},
            {"importPolicy", RI_IPV4UNIC_IMPORTPOLICY_CHG},
            {"ipFrrRoutePolicy", RI_IPV4UNIC_IPFRRROUTEPOLICY_CHG},
            {"vpnFrrRoutePolicy", RI_IPV4UNIC_VPNFRRROUTEPOLICY_CHG},
            {"rtList", RI_IPV4UNIC_RTLIST_CHG},
            {"routeLimit", RI_IPV4UNIC_ROUTELIMIT_CHG},
            {"alertPercent", RI_IPV4UNIC_ALERTPERCENT_CHG},
            {"simplyAlert", RI_IPV4UNIC_SIMPLYALERT_CHG},
            {"ttlMode", RI_IPV4UNIC_TTLMODE_CHG},
            {"poDsMode", RI_IPV4UNIC_DSMODE_CHG},
            {"dhcpSgID", RI_IPV4UNIC_DHCP_SGID_CHG},
            {"dhcpSgName", RI_IPV4UNIC_DHCP_SGNAME_CHG},
            {"routePolicyIDList", RI_IPV4UNIC_ROUTEPOLICYIDLIST},
            {"poMplsRouting", RI_IPV4UNIC_MPLS_ROUTING},
            {"poImEvpnPolicy", RI_IPV4UNIC_IM_EVPN_POLICY},
            {"poExEvpnPolicy", RI_IPV4UNIC_EX_EVPN_POLICY},
            {"poDefaultColor", RI_IPV4UNIC_DEFAULT_COLOR_CHG},
            {"poEvpnDefaultColor", RI_IPV4UNIC_EVPN_DEFAULT_COLOR_CHG}};
    /**
     * Keyed by unicast address-family property names, with routeLimitNum sharing the routeLimit
     * bit.
     */
    private static final Object[][] Z_UNIAF_MASKS = {{"alertPercent", RI_IPV4UNIC_ALERTPERCENT_CHG},
            {"routeLimitNum", RI_IPV4UNIC_ROUTELIMIT_CHG},
            {"simplyAlert", RI_IPV4UNIC_SIMPLYALERT_CHG}};
    /**
     * Keyed by VpnInstAF property names; decode uses it to mark changes and encode uses it to
     * build the mask.
     */
    private static final Object[][] Z_VPN_INST_AF_MASKS = {{"exPolicyName", RI_IPV4UNIC_EXPORTPOLICY_CHG},
            {"imPolicyName", RI_IPV4UNIC_IMPORTPOLICY_CHG},
            {"vpnFrr", RI_IPV4UNIC_VPNFRRROUTEPOLICY_CHG},
            {"ttlMode", RI_IPV4UNIC_TTLMODE_CHG},
            {"exEvpnPolName", RI_IPV4UNIC_EX_EVPN_POLICY},
            {"imEvpnPolName", RI_IPV4UNIC_IM_EVPN_POLICY},
            {"evpnMplsRouting", RI_IPV4UNIC_MPLS_ROUTING},
            {"defaultColor", RI_IPV4UNIC_DEFAULT_COLOR_CHG},
            {"evpnDefaultColor", RI_IPV4UNIC_EVPN_DEFAULT_COLOR_CHG}};
    private static final Object[][] z_vrfAFDiffServiceMasks = {{"pipeMode", DSPIPE_TYPE_CHG},
            {"serviceClass", DSPIPE_PHB_CHG},
            {"color", DSPIPE_COLOR_CHG},
            {"ingPipeMode", DSPIPE_INGPIPEMODE_CHG},
            {"egPipeMode", DSPIPE_EGPIPEMODE_CHG},
            {"dsName", DSPIPE_DOMAIN_CHG},
            {"isPipeMode", DSPIPE_IS_PIPE_MODE_CHG}};
    private static final Object[][] z_vrfDiffServiceMasks = {{"pipeMode", DSPIPE_TYPE_CHG},
            {"serviceClass", DSPIPE_PHB_CHG},
            {"color", DSPIPE_COLOR_CHG}};
    /**
     * pipeMode, serviceClass and color all map to the one DSMODE bit 512, so a change to any of
     * them sets the same bit.
     */
    private static final Object[][] z_vrfMasks = {{"ttlMode", RI_IPV4UNIC_TTLMODE_CHG},
            {"pipeMode", RI_IPV4UNIC_DSMODE_CHG},
            {"serviceClass", RI_IPV4UNIC_DSMODE_CHG},
            {"color", RI_IPV4UNIC_DSMODE_CHG}};
    private static final int disable = 2;

    public static Object[][] getZUniAFMask() {
        return ArrayUtils.deepCopy(Z_UNIAF_MASKS);
    }

    public static Object[][] getVrfAFDiffServiceMasks() {
        return ArrayUtils.deepCopy(z_vrfAFDiffServiceMasks);
    }

    public static Object[][] getVrfDiffServiceMasks() {
        return ArrayUtils.deepCopy(z_vrfDiffServiceMasks);
    }

    public static Object[][] getVrfMasks() {
        return ArrayUtils.deepCopy(z_vrfMasks);
    }

    /**
     * One helper instance per translator, reused across every decode and encode call on it.
     */
    private final QAsnRoutingInstIpv4UnicastSpecTranslator qasnRoutingInstIpv4UnicastSpecTranslator = new QAsnRoutingInstIpv4UnicastSpecTranslator();

    private final IAsnTranslator<QAsnVpnTarget, VpnTarget> qasnVpnTargetTranslator = new QAsnVpnTargetTranslator();

    private final IAsnTranslator<QAsnVpnTarget, ExVpnTarget> qasnExVpnTargetTranslator = new QAsnExVpnTargetTranslator();

    @Override
    public void decode(QAsnRoutingInstIpv4Unicast asn, VpnInstAF mo, IAsnTranslationContext context)
            throws VMFException {
        // A null record or model makes decode a no-op rather than an error.
        if (asn == null || mo == null) {
            return;
        }

        // decodeVpnInstAF runs first; it fills the keys and stores the model in the context before
        // the spec-translator steps run.
        decodeVpnInstAF(asn, mo, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.decodeRoutePolicyIDList(asn, mo, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.decodeUniAF(asn, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.decodeTtlMode(asn, mo, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.decodePoDsMode(asn, mo, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.decodePoVpnFrrRoutePolicy(asn, mo, context);
        // DR vlink data is decoded on every CREATE or PREDEPLOY, but on MODIFY only when bit 32768
        // or bit 16384 is set in poOperMask; other operation types skip it.
        if (asn.poArpVlinkdiretroute != null) {
            if (context.getOperType().equals(EOperationType.CREATE)
                    || context.getOperType().equals(EOperationType.PREDEPLOY)) {
                qasnRoutingInstIpv4UnicastSpecTranslator.decodeDrVlinkVpn(asn, context);
            } else if (context.getOperType().equals(EOperationType.MODIFY)
                    && (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 32768)
                    || AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 16384))) {
                qasnRoutingInstIpv4UnicastSpecTranslator.decodeDrVlinkVpn(asn, context);
            }
        }

    }

    /**
     * Fills keys, registers the model in the context, copies the scalar fields, stops early on
     * DELETE, then decodes FRR and route targets and marks changes.
     */
    public void decodeVpnInstAF(QAsnRoutingInstIpv4Unicast asn, VpnInstAF mo, IAsnTranslationContext context)
            throws VMFException {
        qasnRoutingInstIpv4UnicastSpecTranslator.decodeQAsnRoutingInstIpv4UnicastSpecKeys(asn, mo, context);
        context.addProperty(VpnInstAF.class.getName(), mo);

        mo.setExPolicyName(strValue(asn.exportPolicy, "exPolicyName", Z_VPN_INST_AF_MASKS, mo, context));
        mo.setImPolicyName(strValue(asn.importPolicy, "imPolicyName", Z_VPN_INST_AF_MASKS, mo, context));
        mo.setExEvpnPolName(strValue(asn.poExEvpnPolicy));
        mo.setImEvpnPolName(strValue(asn.poImEvpnPolicy));
        mo.setDefaultColor(parseLong(asn.poDefaultColor));
        mo.setEvpnDefaultColor(parseLong(asn.poEvpnDefaultColor));
        mo.setEvpnMplsRouting(AsnTranslatorUtil.parseBoolean(asn.poMplsRouting));
        // If MPLS routing decodes as FALSE while bit 8192 is clear, the value is reset to null so
        // it is not reported as an explicit false; with the bit set, FALSE is kept.
        if (Boolean.FALSE.equals(mo.getEvpnMplsRouting()) && !AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_IPV4UNIC_MPLS_ROUTING)) {
            mo.setEvpnMplsRouting(null);
        }

        // 新增或删除
        EOperationType operType = AsnTranslatorUtil.setAddOrDeleted(mo, RI_IPV4UNIC_ADD, RI_IPV4UNIC_DELETE, asn.poOperMask, context);
        // A deleted entry keeps only its keys and the fields copied above; FRR, route targets and
        // change marks are not decoded.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        LOGGER.warn("exEvpn imEvpn policy exName: {}, imName:{}", mo.getExEvpnPolName(), mo.getImEvpnPolName());
        LOGGER.warn("evpnMplsRouting : {}", mo.getEvpnMplsRouting());

        // vpnfrr：有扩展点时交给扩展点处理
        IQAsnRoutingInstanceTranslatorExtPoint l3vpnRoutingInstanceExtPoit = (IQAsnRoutingInstanceTranslatorExtPoint)
                ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
        // A registered extension point takes over FRR decoding; otherwise vpnFrr becomes true
        // exactly when vpnFrrRoutePolicy is non-empty.
        if (null != l3vpnRoutingInstanceExtPoit) {
            l3vpnRoutingInstanceExtPoit.decodeVpnInstAF(asn, mo, context);
        } else {
            // 默认处理模式
            mo.setVpnFrr(parseBoolean(
                    StringUtil.isEmpty(StringUtil.globalString(asn.vpnFrrRoutePolicy)) ? false : true,
                    "vpnFrr", Z_VPN_INST_AF_MASKS, mo, context));
        }

        //VpnTarget
        decodeRtList(asn, mo, context);

        // Both tables are checked against the same poOperMask, one by model property name and one
        // by ASN field name.
        setChanged(mo, Z_VPN_INST_AF_MASKS, asn.poOperMask, context);
        setChanged(mo, Z_QASN_ROUTING_INST_IPV4_UNICAST_MASKS, asn.poOperMask, context);
    }

    @Override
    public void encode(VpnInstAF mo, QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext context)
            throws VMFException {
        // As in decode, a null argument returns without writing anything.
        if (asn == null || mo == null) {
            return;
        }

        // vpnInstAF
        encodeVpnInstAF(mo, asn, context);
        // The record's own fields and poOperMask are written first, then the spec translator
        // encodes the remaining groups.
        qasnRoutingInstIpv4UnicastSpecTranslator.encodeRoutePolicyIDList(mo, asn, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.encodeUniAfs(asn, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.encodeVrf(asn, mo, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.encodePoVpnFrrRoutePolicy(mo, asn, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.encodeDrVlinkVpn(mo, asn, context);
    }

    /**
     * Writes names and colors as bytes, encodes MPLS routing and FRR, appends route targets, then
     * merges the change mask into poOperMask.
     */
    public void encodeVpnInstAF(VpnInstAF mo, QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext context)
            throws VMFException {

        asn.exportPolicy = getBytes(mo.getExPolicyName());
        asn.importPolicy = getBytes(mo.getImPolicyName());

        asn.poExEvpnPolicy = getBytes(mo.getExEvpnPolName());
        asn.poImEvpnPolicy = getBytes(mo.getImEvpnPolName());
        asn.poDefaultColor = getBytes(mo.getDefaultColor());
        asn.poEvpnDefaultColor = getBytes(mo.getEvpnDefaultColor());
        // MPLS routing is tri-state: TRUE writes 1, FALSE writes 0, and null leaves poMplsRouting
        // unchanged with only a warning.
        if (Boolean.TRUE.equals(mo.getEvpnMplsRouting())) {
            asn.poMplsRouting = 1;
        } else if (Boolean.FALSE.equals(mo.getEvpnMplsRouting())) {
            asn.poMplsRouting = 0;
        } else {
            LOGGER.warn("poMplsRouting is null");
        }

        // Only TRUE writes the fixed dynamic_frr policy name; FALSE or null leave
        // vpnFrrRoutePolicy as it was.
        if (Boolean.TRUE.equals(mo.getVpnFrr())) {
            asn.vpnFrrRoutePolicy = getBytes("dynamic_frr");
        }

        // 属性
        int mask = 0;
        // Starts from 0 and ORs in the bit of every VpnInstAF property the context reports as
        // changed.
        mask |= setChangeMask(mo, context, Z_VPN_INST_AF_MASKS, 0, 0);

        //VpnTarget
        encodeRtList(mo, asn, context);

        // Must run after encodeRtList, because the rtList bit 16 is derived from the list that
        // call fills.
        mask |= getChangeMask(asn.rtList, "poOperMask", Z_QASN_ROUTING_INST_IPV4_UNICAST_MASKS, "rtList");

        // getOperMask merges the new bits with whatever poOperMask already held.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    /**
     * Tells the framework which ASN type this translator handles.
     */
    public Class<QAsnRoutingInstIpv4Unicast> getAsnClass() {
        return QAsnRoutingInstIpv4Unicast.class;
    }

    /**
     * Tells the framework which model type this translator produces.
     */
    public Class<VpnInstAF> getMoClass() {
        return VpnInstAF.class;
    }

    /**
     * A null or empty list returns at once, so neither target list is marked changed.
     */
    private void decodeRtList(QAsnRoutingInstIpv4Unicast asn, VpnInstAF mo, IAsnTranslationContext context)
            throws VMFException {
        if (CollectionUtils.isEmpty(asn.rtList)) {
            return;
        }
        for (Object ob : asn.rtList) {
            QAsnVpnTarget rtAsn = (QAsnVpnTarget) ob;
            VpnTarget rtMO = null;
            ExVpnTarget exRtMO = null;
            Integer extAddrFamily = rtAsn.poExtAddrFamily;
            // EVPN-family targets become ExVpnTarget and every other family becomes VpnTarget, so
            // exactly one of the two results is non-null.
            if (ExVpnTarget.EXT_ADDR_FAMILY_ENUM.EVPN.equals(extAddrFamily)) {
                exRtMO = qasnExVpnTargetTranslator.decode(rtAsn, context);
            } else {
                rtMO = qasnVpnTargetTranslator.decode(rtAsn, context);
            }

            // Targets that needSkipMask flags are stored only as key references, not as target
            // content on the model.
            if (needSkipMask(asn, context, rtAsn)) {
                if (exRtMO != null) {
                    mo.addKeyRefMo(exRtMO);
                } else {
                    mo.addKeyRefMo(rtMO);
                }
            } else {
                if (exRtMO != null) {
                    mo.addExVpnTargets(Collections.singletonList(exRtMO));
                } else {
                    mo.addVpnTargets(Collections.singletonList(rtMO));
                }
            }
        }

        // setChanged
        setChanged(mo, "vpnTargets", mo.getVpnTargets(), context);
        // Both lists are marked with their current contents after the loop, even when one of them
        // got no entries.
        setChanged(mo, "exVpnTargets", mo.getExVpnTargets(), context);
    }

    /**
     * Returns true only on MODIFY when the parent mask is not exactly the ADD bit and the target
     * carries no mask. Example: parent mask 16 and target mask 0 gives true; parent mask 1048576
     * gives false. Because the test uses equality, a parent mask of ADD plus another bit does not
     * count as ADD.
     */
    private boolean needSkipMask(QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext context, QAsnVpnTarget rtAsn) {
        if (!EOperationType.MODIFY.equals(context.getOperType())) {
            return false;
        }
        if (asn.poOperMask != null && RI_IPV4UNIC_ADD == asn.poOperMask) {
            return false;
        }
        return rtAsn.poOperMask == null || rtAsn.poOperMask == 0;
    }

    /**
     * Key references for both target types are collected before the early return, so they are
     * recorded even when the model has no targets.
     */
    private void encodeRtList(VpnInstAF mo, QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext context)
            throws VMFException {

        // 计算keyRefMos
        mo.addKeyRefMos(mo.getKeyRefMos(ExVpnTarget.class));
        mo.addKeyRefMos(mo.getKeyRefMos(VpnTarget.class));

        // asn属性
        if (CollectionUtils.isEmpty(mo.getVpnTargets()) && CollectionUtils.isEmpty(mo.getExVpnTargets())) {
            return;
        }

        // The list is created lazily; existing entries are kept and new ones are appended.
        if (null == asn.rtList) {
            asn.rtList = new QAsnVpnTargetList();
        }

        // vpnTarget
        if (!CollectionUtils.isEmpty(mo.getVpnTargets())) {
            // Plain VpnTargets are appended before ExVpnTargets, so they come first in rtList.
            asn.rtList.addAll(qasnVpnTargetTranslator.encode(mo.getVpnTargets(), context));
        }

        // exVpnTarget
        if (!CollectionUtils.isEmpty(mo.getExVpnTargets())) {
            asn.rtList.addAll(qasnExVpnTargetTranslator.encode(mo.getExVpnTargets(), context));
        }
    }
}
