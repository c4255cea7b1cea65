/*
 * Translates between the IPv6 unicast routing-instance ASN structure and the VpnInstAF model
 * object, in both directions. Decoding fills the VpnInstAF's scalar fields, returns early for a
 * delete, and otherwise decodes the route-target list and marks changed fields from poOperMask.
 * Encoding writes the fields back, appends the route targets, and builds poOperMask from the
 * model's change marks and the target list. It then copies prefix and route limits from the IPv6
 * unicast UniAf of the L3vpnInstance held in the shared translation context. The bit constants and
 * the field-to-bit tables connect field names to poOperMask bits.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstIpv6Unicast;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnTarget;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnTargetList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.l3vpn.translation.asn.IQAsnRoutingInstanceTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.l3vpn.model.ExVpnTarget;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTarget;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.UniAf;
import com.huawei.vmf.adapter.l3vpn.translation.asn.spec.QAsnRoutingInstIpv6UnicastSpecTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * asn结构体QAsnRoutingInstIpv6Unicast与mo对象VpnInstAF的转换器实现
 */
public class QAsnRoutingInstIpv6UnicastTranslator extends
        AbstractAsnTranslator<QAsnRoutingInstIpv6Unicast, VpnInstAF> {
    /**
     * Corresponding changed bitmask for poOperMask
     */
    public static final int RI_IPV6UNIC_ADD = 1 << 0;
    
    /**
     * Bit 1 marks deletion. setAddOrDeleted reads it together with RI_IPV6UNIC_ADD (bit 0) to
     * decide whether the decoded object is added or deleted.
     */
    public static final int RI_IPV6UNIC_DELETE = 1 << 1;
    
    /**
     * Corresponding changed bitmask for poOperMask
     */
    public static final int RI_IPV6UNIC_RT_CHG = 1 << 2;
    
    /**
     * Corresponding changed bitmask for poOperMask
     */
    public static final int RI_IPV6UNIC_RD_CHG = 1 << 3;
    
    /**
     * Corresponding changed bitmask for poOperMask
     */
    public static final int RI_IPV6UNIC_EXPORTPOLICY_CHG = 1 << 4;
    
    /**
     * Corresponding changed bitmask for poOperMask
     */
    public static final int RI_IPV6UNIC_IMPORTPOLICY_CHG = 1 << 5;
    
    /**
     * Corresponding changed bitmask for poOperMask
     */
    public static final int RI_IPV6UNIC_TNLPOLICY_CHG = 1 << 6;
    
    /**
     * Corresponding changed bitmask for poOperMask
     */
    public static final int RI_IPV6UNIC_DSMODE_CHG = 1 << 9;
    
    /**
     * Corresponding changed bitmask for poOperMask
     */
    public static final int RI_IPV6UNIC_TTLMODE_CHG = 1 << 8;
    
    /**
     * Corresponding changed bitmask for poOperMask
     */
    public static final int RI_IPV6UNIC_ROUTELIMIT_CHG = 1 << 7;
    
    /**
     * Corresponding changed bitmask for poOperMask
     */
    public static final int RI_IPV6UNIC_ALERTPERCENT_CHG = 1 << 10;
    
    /**
     * Corresponding changed bitmask for poOperMask
     */
    public static final int RI_IPV6UNIC_SIMPLYALERT_CHG = 1 << 11;
    
    /**
     * RI_IPV6UNIC_VPNFRRROUTEPOLICY_CHG(1<<12)
     */
    public static final int RI_IPV6UNIC_VPNFRRROUTEPOLICY_CHG = 1 << 12;
    
    /**
     * RI_IPV6UNIC_IM_EVPN_POLICY(1<<13)
     */
    public static final int RI_IPV6UNIC_IM_EVPN_POLICY = 1 << 13;
    
    /**
     * RI_IPV6UNIC_EX_EVPN_POLICY(1<<14)
     */
    public static final int RI_IPV6UNIC_EX_EVPN_POLICY = 1 << 14;
    
    /**
     * RI_IPV6UNIC_MPLS_ROUTING(1<<15)
     */
    public static final int RI_IPV6UNIC_MPLS_ROUTING = 1 << 15;
    
    /**
     * RI_IPV6UNIC_IPFRRROUTEPOLICY_CHG(1<<16)
     */
    public static final int RI_IPV6UNIC_IPFRRROUTEPOLICY_CHG = 1 << 16;
    
    /*
     * Corresponding changed bitmask for poOperMask
     */
    
    public static final int DSPIPE_TYPE_CHG = 1 << 0;
    
    /*
     * Corresponding changed bitmask for poOperMask
     */
    
    public static final int DSPIPE_PHB_CHG = 1 << 1;
    
    /*
     * Corresponding changed bitmask for poOperMask
     */
    
    public static final int DSPIPE_COLOR_CHG = 1 << 2;
    
    /*
     * Corresponding changed bitmask for poOperMask
     */
    
    public static final int DSPIPE_DOMAIN_CHG = 1 << 3;
    
    /*
     * Corresponding changed bitmask for poOperMask
     */
    
    public static final int DSPIPE_INGPIPEMODE_CHG = 1 << 4;
    
    /*
     * Corresponding changed bitmask for poOperMask
     */
    
    public static final int DSPIPE_EGPIPEMODE_CHG = 1 << 5;
    
    /*
     * Corresponding changed bitmask for poOperMask
     */
    
    public static final int DSPIPE_IS_PIPE_MODE_CHG = 1 << 6;

    /**
     * RI_IPV6UNIC_DEFAULT_COLOR_CHG(1<<18)
     */
    public static final int RI_IPV6UNIC_DEFAULT_COLOR_CHG = 1 << 18;

    /**
     * RI_IPV6UNIC_EVPN_DEFAULT_COLOR_CHG(1<<19)
     */
    public static final int RI_IPV6UNIC_EVPN_DEFAULT_COLOR_CHG = 1 << 19;

    /**
     * RI_IPV6UNIC_TRANSITVPN(1<<20)
     */
    public static final int RI_IPV6UNIC_TRANSITVPN = 1 << 20;

    /**
     * RI_IPV6UNIC_LABELASSIGNMODE_CHG(1<<24)
     */
    public static final int RI_IPV6UNIC_LABELASSIGNMODE_CHG = 1 << 24;

    /**
     * Bits 21 to 23 sit between RI_IPV6UNIC_TRANSITVPN (bit 20) and
     * RI_IPV6UNIC_LABELASSIGNMODE_CHG (bit 24), so these values do not overlap any other
     * RI_IPV6UNIC_* bit.
     */
    public static final int RI_IPV6UNIC_RT_ROUTELIMIT_CHG = 1 << 21;

    /**
     * Bit 22, value 0x400000.
     */
    public static final int RI_IPV6UNIC_RT_ALERTPERCENT_CHG = 1 << 22;

    /**
     * Bit 23, value 0x800000.
     */
    public static final int RI_IPV6UNIC_RT_SIMPLYALERT_CHG = 1 << 23;

    /**
     * QAsnRoutingInstIpv6Unicast变化项掩码
     */
    private static final Object[][] Z_QASN_ROUTING_INST_IPV6_UNICAST_MASKS = new Object[][] {
            {"exportPolicy", RI_IPV6UNIC_EXPORTPOLICY_CHG},
            {"importPolicy", RI_IPV6UNIC_IMPORTPOLICY_CHG},
            {"vpnTargets", RI_IPV6UNIC_RT_CHG},
            {"vrfRD", RI_IPV6UNIC_RD_CHG},
            {"poTnlPolicyList", RI_IPV6UNIC_TNLPOLICY_CHG},
            {"poDsMode", RI_IPV6UNIC_DSMODE_CHG},
            {"ttlMode", RI_IPV6UNIC_TTLMODE_CHG}, 
            {"poDefaultColor", RI_IPV6UNIC_DEFAULT_COLOR_CHG}, 
            {"poEvpnDefaultColor", RI_IPV6UNIC_EVPN_DEFAULT_COLOR_CHG},
            {"poTransitVpn", RI_IPV6UNIC_TRANSITVPN}
    };
    
    /**
     * VpnInstAF变化项掩码
     */
    private static final Object[][] Z_VPN_INST_AF_MASKS = new Object[][] {
            {"exPolicyName", RI_IPV6UNIC_EXPORTPOLICY_CHG},
            {"imPolicyName", RI_IPV6UNIC_IMPORTPOLICY_CHG},
            {"vpnFrr", RI_IPV6UNIC_VPNFRRROUTEPOLICY_CHG},
            {"ttlMode", RI_IPV6UNIC_TTLMODE_CHG},
            {"exEvpnPolName", RI_IPV6UNIC_EX_EVPN_POLICY},
            {"imEvpnPolName", RI_IPV6UNIC_IM_EVPN_POLICY},
            {"evpnMplsRouting", RI_IPV6UNIC_MPLS_ROUTING},
            {"defaultColor", RI_IPV6UNIC_DEFAULT_COLOR_CHG},
            {"evpnDefaultColor", RI_IPV6UNIC_EVPN_DEFAULT_COLOR_CHG},
            {"transitVpn", RI_IPV6UNIC_TRANSITVPN}
    };
    
    /**
     * vrf变化项掩码
     */
    private static final Object[][] z_vrfMasks = new Object[][] {
        {"ttlMode", RI_IPV6UNIC_TTLMODE_CHG}, {"pipeMode", RI_IPV6UNIC_DSMODE_CHG},
        {"serviceClass", RI_IPV6UNIC_DSMODE_CHG}, {"color", RI_IPV6UNIC_DSMODE_CHG},  };
    
    /**
     * VrfDiffService变化项掩码
     */
    private static final Object[][] z_vrfDiffServiceMasks = new Object[][] {
        {"pipeMode", DSPIPE_TYPE_CHG}, {"serviceClass", DSPIPE_PHB_CHG}, {"color", DSPIPE_COLOR_CHG}, };
    
    /**
     * VrfAFDiffService变化项掩码
     */
    private static final Object[][] z_vrfAFDiffServiceMasks = new Object[][] {
        {"pipeMode", DSPIPE_TYPE_CHG}, {"serviceClass", DSPIPE_PHB_CHG}, {"color", DSPIPE_COLOR_CHG},
        {"ingPipeMode", DSPIPE_INGPIPEMODE_CHG}, {"egPipeMode", DSPIPE_EGPIPEMODE_CHG},
        {"dsName", DSPIPE_DOMAIN_CHG},
        {"isPipeMode", DSPIPE_IS_PIPE_MODE_CHG}, };

    /**
     * 返回vrf变化项掩码
     * 
     * @return 返回vrf变化项掩码
     */
    public static Object[][] getVrfMasks() {
        // The vrf table maps pipeMode, serviceClass and color all to RI_IPV6UNIC_DSMODE_CHG (bit
        // 9). A change to any of the three therefore raises the same single bit, while ttlMode
        // keeps its own bit 8.
        return ArrayUtils.deepCopy(z_vrfMasks);
    }

    /**
     * 返回VrfDiffService变化项掩码
     * 
     * @return 返回VrfDiffService变化项掩码
     */
    public static Object[][] getVrfDiffServiceMasks() {
        // These entries use the DSPIPE_* bits, which reuse positions 0 to 6 of the RI_IPV6UNIC_*
        // bits. For example, DSPIPE_TYPE_CHG and RI_IPV6UNIC_ADD are both 1, so values from this
        // table can't be told apart from the routing-instance bits if the two are mixed in one
        // mask.
        return ArrayUtils.deepCopy(z_vrfDiffServiceMasks);
    }

    /**
     * 返回VrfAFDiffService变化项掩码
     * 
     * @return 返回VrfAFDiffService变化项掩码
     */
    public static Object[][] getVrfAFDiffServiceMasks() {
        // Extends the diff-service table with ingPipeMode (bit 4), egPipeMode (bit 5), dsName (bit
        // 3) and isPipeMode (bit 6). The full table covers DSPIPE bits 0 to 6.
        return ArrayUtils.deepCopy(z_vrfAFDiffServiceMasks);
    }

    /**
     * QAsnRoutingInstIpv6Unicast特性字段的转化器
     */
    private final QAsnRoutingInstIpv6UnicastSpecTranslator qasnRoutingInstIpv6UnicastSpecTranslator = new QAsnRoutingInstIpv6UnicastSpecTranslator();

    /**
     * QAsnVpnTarget与VpnTarget结构体的转化器
     */
    private final IAsnTranslator<QAsnVpnTarget, VpnTarget> qasnVpnTargetTranslator = new QAsnVpnTargetTranslator();

    /**
     * QAsnVpnTarget与ExVpnTarget结构体的转化器
     */
    private final IAsnTranslator<QAsnVpnTarget, ExVpnTarget> qasnExVpnTargetTranslator = new QAsnExVpnTargetTranslator();
    
    /**
     * 日志
     */
    private static final OssLog logger = OssLogFactory.getLogger(QAsnRoutingInstIpv6UnicastTranslator.class);

    
    /**
     * 将QAsnRoutingInstIpv6Unicast结构体解码为VpnInstAF
     * @param asn IPv6单播路由协议族扩展信息
     * @param mo VPN路由协议扩展信息
     * @param context asn结构体和mo对象转化过程的上下文
     * @throws VMFException 异常
     */
    @Override
    public void decode(QAsnRoutingInstIpv6Unicast asn, VpnInstAF mo,
            IAsnTranslationContext context) throws VMFException {
        // A null structure or object ends decoding silently: nothing is filled and no exception is
        // raised.
        if (asn == null || mo == null) {
            return;
        }
        // decodeVpnInstAF runs first, so mo already has its keys and is stored in the context
        // before the spec translator's TTL, DS-mode and UniAF steps run.
        decodeVpnInstAF(asn, mo, context);
        qasnRoutingInstIpv6UnicastSpecTranslator.decodeTtlMode(asn, mo, context);
        qasnRoutingInstIpv6UnicastSpecTranslator.decodePoDsMode(asn, mo, context);
        // Only the ASN structure and context are passed here, not mo.
        qasnRoutingInstIpv6UnicastSpecTranslator.decodeUniAF(asn, context);
    }

    /**
     * 将QAsnRoutingInstIpv6Unicast转化为VpnInstAF
     *
     * @param asn          IPv6单播路由协议族扩展信息
     * @param mo           VPN路由协议扩展对象
     * @param context 进行asn结构体和mo对象转化过程的上下文
     * @throws VMFException 异常
     */
    public void decodeVpnInstAF(QAsnRoutingInstIpv6Unicast asn, VpnInstAF mo,
            IAsnTranslationContext context) throws VMFException {
        // Keys are decoded before mo is put in the context and before the add/delete decision, so
        // a deleted object still carries its keys.
        qasnRoutingInstIpv6UnicastSpecTranslator.decodeQAsnRoutingInstIpv6UnicastSpecKeys(asn, mo, context);
        // Makes mo reachable by other translators through the context under VpnInstAF's class
        // name.
        context.addProperty(VpnInstAF.class.getName(), mo);
        // The two colors and transitVpn are set before the operation check, so they are filled
        // even when the operation is DELETE.
        mo.setDefaultColor(parseLong(asn.poDefaultColor));
        mo.setEvpnDefaultColor(parseLong(asn.poEvpnDefaultColor));
        mo.setTransitVpn(parseBoolean(asn.poTransitVpn, "poTransitVpn", Z_VPN_INST_AF_MASKS,
                mo, context));

        // The operation type comes from bits 0 (add) and 1 (delete) of poOperMask.
        EOperationType operType = AsnTranslatorUtil.setAddOrDeleted(mo, RI_IPV6UNIC_ADD, 
                RI_IPV6UNIC_DELETE, asn.poOperMask, context);
        // On DELETE, the method stops here. Policies, MPLS routing, vpnFrr and route targets stay
        // unset, and neither mask table is applied.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        
        mo.setExPolicyName(AsnTranslatorUtil.strValue(asn.poExportPolicy));
        mo.setImPolicyName(AsnTranslatorUtil.strValue(asn.poImportPolicy));
        // The EVPN policy names go through the inherited strValue, while the plain import and
        // export policies use AsnTranslatorUtil.strValue.
        mo.setExEvpnPolName(strValue(asn.poExEvpnPolicy));
        mo.setImEvpnPolName(strValue(asn.poImEvpnPolicy));
        mo.setEvpnMplsRouting(AsnTranslatorUtil.parseBoolean(asn.poMplsRouting));
        //如果要删除Evpn routing，在poOperMask中的进行了标示，而Evpn routing的值本身也是0，所以解码时会出现
        //无法对应，需要特殊处理
        if (Boolean.FALSE.equals(mo.getEvpnMplsRouting()) &&
            !AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_IPV6UNIC_MPLS_ROUTING)) {
            // FALSE is kept only when bit 15 is set. For example, poMplsRouting 0 with poOperMask
            // 0x8000 stays FALSE, but with poOperMask 0 it becomes null, so it reads as not given
            // rather than disabled.
            mo.setEvpnMplsRouting(null);
        }
        
        // vpnFrr becomes TRUE whenever poVpnFrrRoutePolicy decodes to a non-empty string, and
        // FALSE otherwise. The policy name itself is not kept; encoding writes "dynamic_frr" back
        // for TRUE.
        mo.setVpnFrr(parseBoolean(Boolean.valueOf(!StringUtil.isEmpty(StringUtil.globalString(asn.poVpnFrrRoutePolicy))),
                "vpnFrr", Z_VPN_INST_AF_MASKS, mo, context));
        
        // Route targets are decoded after the scalar fields and before the mask tables are
        // applied.
        decodeRtList(asn, mo, context);
        // Both tables are applied. The model-side table marks VpnInstAF fields, and the ASN-side
        // table marks the remaining fields by their ASN names, such as vrfRD and poTnlPolicyList.
        setChanged(mo, Z_VPN_INST_AF_MASKS, asn.poOperMask, context);
        setChanged(mo, Z_QASN_ROUTING_INST_IPV6_UNICAST_MASKS, asn.poOperMask, context);
    }

    /**
     * For each route target, decides between a key reference on mo and a real target entry, then
     * marks the two target lists as changed.
     */
    @SuppressWarnings("PMD.NPathComplexity")
    private void decodeRtList(QAsnRoutingInstIpv6Unicast asn, VpnInstAF mo,
            IAsnTranslationContext context) throws VMFException {
        // A null or empty rtList returns before the final setChanged calls, so neither target list
        // is marked.
        if (CollectionUtils.isEmpty(asn.rtList)) {
            return;
        }
        
        for (Object ob : asn.rtList) {
            // Every element is cast to QAsnVpnTarget; an element of another type throws
            // ClassCastException.
            QAsnVpnTarget rtAsn = (QAsnVpnTarget) ob;
            VpnTarget rtMO = null;
            ExVpnTarget exRtMO = null;
            Integer extAddrFamily  = rtAsn.poExtAddrFamily;
            // Only the EVPN family produces an ExVpnTarget. Any other value, including null, takes
            // the else branch and produces a VpnTarget.
            if (ExVpnTarget.EXT_ADDR_FAMILY_ENUM.EVPN.equals(extAddrFamily)) {
                exRtMO = qasnExVpnTargetTranslator.decode(rtAsn, context);
            } else {
                rtMO = qasnVpnTargetTranslator.decode(rtAsn, context);
            }

            // A target counts only as a key reference when three things hold: the context is
            // MODIFY, the parent mask is not exactly RI_IPV6UNIC_ADD, and the target's own mask is
            // null or 0. For example, under MODIFY with parent mask 4 (RT change) and target mask
            // 0, it is a key reference; with parent mask 1, it is added as a target. A parent mask
            // of 5 is not equal to 1, so it still takes the key-reference path.
            if (EOperationType.MODIFY.equals(context.getOperType())
                    && (asn.poOperMask == null || RI_IPV6UNIC_ADD != asn.poOperMask.intValue())
                    && (rtAsn.poOperMask == null || rtAsn.poOperMask.intValue() == 0)) {
                if (exRtMO != null) {
                    mo.addKeyRefMo(exRtMO);   
                    // continue skips the VpnTarget line below, because rtMO is null in this
                    // branch.
                    continue;
                }
                mo.addKeyRefMo(rtMO);
            } else {
                if (exRtMO != null) {
                    mo.addExVpnTargets(Arrays.asList(exRtMO));   
                    continue;
                }
                mo.addVpnTargets(Arrays.asList(rtMO));
            }
        }
        
        // Change marks are set from the lists as built, after every element has been processed.
        setChanged(mo, "vpnTargets", mo.getVpnTargets(), context);
        setChanged(mo, "exVpnTargets", mo.getExVpnTargets(), context);
    }

    /** 
     * 将VpnInstAF转化为QAsnRoutingInstIpv6Unicast
     *
     * @param mo              路由协议扩展对象
     * @param asn             IPv6单播路由协议族扩展结构体
     * @param context 进行asn结构体和mo对象转化过程的上下文
     * @throws VMFException 异常
     */
    @Override
    public void encode(VpnInstAF mo, QAsnRoutingInstIpv6Unicast asn,
            IAsnTranslationContext context) throws VMFException {
        // As in decode, null input ends encoding with nothing written.
        if (asn == null || mo == null) {
            return; 
        }
        // The order is: VpnInstAF fields and poOperMask first, then the UniAf limits taken from
        // the context's L3vpnInstance, then the vrf spec fields.
        encodeVpnInstAF(mo, asn, context);
        encodeUniAfs(asn, context);
        qasnRoutingInstIpv6UnicastSpecTranslator.encodeVrf(asn, mo, context);       
    }
    
    /**
     * 将VpnInstAF转换为 QAsnRoutingInstIpv6Unicast
     *
     * @param mo              VPN路由协议扩展对象
     * @param asn             IPv6单播路由协议族扩展信息
     * @param context 进行asn结构体和mo对象转化过程的上下文
     * @throws VMFException 异常
     */
    public void encodeVpnInstAF(VpnInstAF mo, QAsnRoutingInstIpv6Unicast asn,
            IAsnTranslationContext context) throws VMFException {
        asn.poExportPolicy = getBytes(mo.getExPolicyName());
        asn.poImportPolicy = getBytes(mo.getImPolicyName());
        asn.poDefaultColor = getBytes(mo.getDefaultColor());
        asn.poEvpnDefaultColor = getBytes(mo.getEvpnDefaultColor());
        asn.poTransitVpn = intValue(mo.getTransitVpn());
        asn.poExEvpnPolicy = getBytes(mo.getExEvpnPolName());
        asn.poImEvpnPolicy = getBytes(mo.getImEvpnPolName());
        // This is a three-state mapping. TRUE writes 1 and FALSE writes 0, while null leaves
        // poMplsRouting as it was and only logs a warning.
        if (Boolean.TRUE.equals(mo.getEvpnMplsRouting())) {
            asn.poMplsRouting = 1;
        } else if (Boolean.FALSE.equals(mo.getEvpnMplsRouting())) {
            asn.poMplsRouting = 0;
        } else {
            logger.warn("poMplsRouting is null");
        }
        
        // Only TRUE writes the "dynamic_frr" policy; FALSE or null leave poVpnFrrRoutePolicy
        // untouched.
        if (Boolean.TRUE.equals(mo.getVpnFrr())) {
            asn.poVpnFrrRoutePolicy = getBytes("dynamic_frr");
        }
        
        int mask = 0;
        // Collects bits for the model fields marked as changed, using the same table that decoding
        // applies.
        mask |= setChangeMask(mo, context, Z_VPN_INST_AF_MASKS, 0, 0);
        
        // The route targets must be in rtList before the next line, which derives mask bits from
        // the elements' poOperMask.
        encodeRtList(mo, asn, context);
        mask |= getChangeMask(asn.rtList, "poOperMask", Z_QASN_ROUTING_INST_IPV6_UNICAST_MASKS, "rtList");
        
        // Combines any existing poOperMask with the collected bits.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }
    
    private void encodeRtList(VpnInstAF mo, QAsnRoutingInstIpv6Unicast asn, IAsnTranslationContext context)
            throws VMFException {
        // The key-referenced targets go through addKeyRefMos before the emptiness check, so this
        // step runs even when there is nothing to encode.
        mo.addKeyRefMos(mo.getKeyRefMos(ExVpnTarget.class));
        mo.addKeyRefMos(mo.getKeyRefMos(VpnTarget.class));
        // With no targets of either kind, rtList is left as it was, possibly null.
        if(CollectionUtils.isEmpty(mo.getVpnTargets()) && CollectionUtils.isEmpty(mo.getExVpnTargets())){
            return;
        }
        // The list is created only when there are targets to add. An existing list is appended to,
        // not replaced.
        if (null == asn.rtList) {
            asn.rtList = new QAsnVpnTargetList();
        }
        // Plain targets are appended before EVPN targets.
        if (!CollectionUtils.isEmpty(mo.getVpnTargets())) {
            asn.rtList.addAll(qasnVpnTargetTranslator.encode(mo.getVpnTargets(), context));
        }
        if (!CollectionUtils.isEmpty(mo.getExVpnTargets())) {
            asn.rtList.addAll(qasnExVpnTargetTranslator.encode(mo.getExVpnTargets(), context));

        }
    }
    
    /**
     * 将VrfUniAfs转化为QAsnRoutingInstIpv6Unicast
     *
     * @param asn     IPv6单播路由协议族扩展结构体信息
     * @param context 进行asn结构体和mo对象转化过程的上下文
     */
    public void encodeUniAfs(QAsnRoutingInstIpv6Unicast asn, IAsnTranslationContext context) {
        
        
        // The L3vpnInstance comes from the shared context. Without it, all prefix and route limit
        // fields keep their previous values.
        L3vpnInstance vrf = (L3vpnInstance) context
                .getProperty(L3vpnInstance.class.getName());
        if (vrf == null) {
            return;
        }
        
        Collection<UniAf> uniAfs = vrf.getKeyRefMos(UniAf.class);
        
        //遍历UniAf         
        for (UniAf af: uniAfs) {
            // Only the first UniAf of type IPV6UNICAST is encoded; the loop stops there.
            if (UniAf.AF_TYPE_ENUM.IPV6UNICAST.equals(af.getAfType())) {
                encodeUniAf(af, asn);
                break;
            }
        }
    }

    private void encodeUniAf(UniAf af, QAsnRoutingInstIpv6Unicast asn) {
        encodePrefixLimit(af, asn);
        encodeRouteLimit(af, asn);
        // "ip_frr" is written only for TRUE. FALSE or null leave poIpFrrRoutePolicy unchanged.
        if (Boolean.TRUE.equals(af.getFrrEnable())) {
            asn.poIpFrrRoutePolicy = AsnUtil.getBytes("ip_frr");
        }
    }

    /**
     * 处理前缀限制
     * @param af          路由族规格信息
     * @param asn         IPv6单播路由协议族扩展结构体
     */
    private void encodePrefixLimit(UniAf af, QAsnRoutingInstIpv6Unicast asn) {
        // The prefix limit is fed from routeLimitNum, and defaults to 0 when that is absent.
        asn.poPrefixLimitNum = AsnUtil.intValue(af.getRouteLimitNum(), 0);

        // A null simplyAlert leaves poPrefixSimplyAlert as it was; the check below may still reset
        // it.
        if (af.getSimplyAlert() != null) {
            asn.poPrefixSimplyAlert = AsnTranslatorUtil.intValue(af.getSimplyAlert());
        }
        
        // A missing alert percent is written as -1, not 0.
        asn.poPrefixAlertPercent = AsnUtil.intValue(af.getAlertPercent(), -1);
        
        Object l3vpnRoutingInstanceExtPoit = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
        // When any extension-point service is registered, poPrefixSimplyAlert keeps whatever value
        // it has, and the reset below is skipped.
        if(null != l3vpnRoutingInstanceExtPoit){
            return; 
        }
        
        // Without an extension point, only an exact 1 survives. For example, null becomes 0, 2
        // becomes 0, and 1 stays 1.
        if(asn.poPrefixSimplyAlert == null || asn.poPrefixSimplyAlert.intValue() != 1){
            asn.poPrefixSimplyAlert = 0;
        }
    }

    /**
     * 处理路由限制
     * 
     * @param af         路由族规格信息
     * @param asn        IPv6单播路由协议族扩展结构体
     */
    private void encodeRouteLimit(UniAf af,
            QAsnRoutingInstIpv6Unicast asn) {
        // The route limit is fed from rtLimitNum, defaulting to 0; the misspelled field name
        // poLouteLimit is the structure's own.
        asn.poLouteLimit = AsnUtil.intValue(af.getRtLimitNum(), 0);
        // Unlike the prefix fields, these two take no default and are always overwritten from the
        // UniAf values.
        asn.poSimplyAlert = AsnTranslatorUtil.intValue(af.getRtSimplyAlert());
        asn.poAlertPercent = AsnTranslatorUtil.intValue(af.getRtAlertPercent());
        
    }

    @Override
    public Class<QAsnRoutingInstIpv6Unicast> getAsnClass() {
        return null;
    }

    @Override
    public Class<VpnInstAF> getMoClass() {
        return null;
    }

}
