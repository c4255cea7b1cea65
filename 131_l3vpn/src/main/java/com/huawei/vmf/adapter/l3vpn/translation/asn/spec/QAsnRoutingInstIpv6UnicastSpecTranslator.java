/*
 * Translates between the ASN IPv6 unicast routing-instance message and the L3VPN model. Decoding
 * fills the route limits and FRR flag of the IPv6 unicast UniAf, and the TTL and diff-serv fields
 * of the L3vpnInstance and VpnInstAF. Encoding writes the TTL and diff-serv fields back into the
 * message. Both directions read the L3vpnInstance from the translation context under its class
 * name, so the context must hold it first. Bits in each operation mask decide which attributes are
 * marked changed. Several decode steps edit a mask in place before a later setChanged call reads
 * it.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn.spec;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDiffServMode;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstIpv6Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.capability.AttrCapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.UniAf;
import com.huawei.vmf.adapter.l3vpn.common.BitHelper;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstIpv6UnicastTranslator;

import java.util.Collection;

/**
 * Supplies the UniAf, TTL and diff-serv decode and encode steps for the QAsnRoutingInstIpv6Unicast
 * translation. It reads its diff-serv and instance mask tables from the static getters of
 * QAsnRoutingInstIpv6UnicastTranslator.
 */
public class QAsnRoutingInstIpv6UnicastSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnRoutingInstIpv6UnicastTranslator>
{
    private final static OssLog logger =
        OssLogFactory.getLogger(QAsnRoutingInstIpv6UnicastSpecTranslator.class);
    
    /** Tunnel policy list change mask */
    public static final int RI_TNLPOLICYLIST_CHG = 0x40;
    
    public static final String DS_NAME_DEFAULT = "default";
    
    /**
     * static mask
     */
    static final Object[][] z_vpnInstAFMasks = new Object[][] { {"tnlPolicyName", RI_TNLPOLICYLIST_CHG} };
    
    /**
     * EVPNPE tnlpolicymask
     */
    static final Object[][] z_vpnInstAFEvpnMasks = new Object[][] { {"evpnTnlPolicy", RI_TNLPOLICYLIST_CHG} };
    
    /**
     * Compared against the whole operation mask with ==, not as a bit test. In a MODIFY, a mask of
     * exactly 1 is treated as an added object.
     */
    public static final int ADD = 1;
    /**
     * Pairs of UniAf attribute name and operation-mask bit, used by parseBoolean and setChanged.
     * For example, rtAlertPercent is 0x400000 and rtSimplyAlert is 0x800000, the two bits that
     * decodeRouteLimit tests directly.
     */
    private static final Object[][] Z_UNI_AF_MASKS = new Object[][]
    {
        { "routeLimitNum", 0x0080 },
        { "alertPercent", 0x0400 },
        { "simplyAlert", 0x0800 },
        { "frrEnable", 0x10000 },
        { "rtLimitNum", 0x200000 },
        { "rtAlertPercent", 0x400000 },
        { "rtSimplyAlert", 0x800000 },
    };
    
    /**
     * @param cxt
     * @throws VMFException
     */
    public void decodeUniAF(QAsnRoutingInstIpv6Unicast asn, IAsnTranslationContext cxt)
        throws VMFException
    {
        // Picks the first key-referenced UniAf of type IPV6UNICAST; any others are ignored.
        UniAf afMo = null;
        L3vpnInstance vrf = (L3vpnInstance)cxt.getProperty(L3vpnInstance.class.getName());
        Collection<UniAf> afMos = vrf.getKeyRefMos(UniAf.class);
        if (afMos != null)
        {
            for (UniAf af : afMos)
            {
                if (UniAf.AF_TYPE_ENUM.IPV6UNICAST.equals(af.getAfType()))
                {
                    afMo = af;
                    break;
                }
            }
        }
        // A null collection or no IPv6 unicast entry both end here. The UniAf is never created in
        // this method, so it must already exist when the instance is decoded.
        if (afMo == null)
        {
            logger.error("UniAF must be created when vrf is decoding");
            throw new VMFException(1107498880);
        }
        decodeUniAf(asn, afMo, cxt);
    }
    
    /**
     * Limits are decoded before setChanged runs at the end. This order matters because
     * decodeRouteLimit may clear a bit in poOperMask, and setChanged must see the edited mask.
     */
    private void decodeUniAf(QAsnRoutingInstIpv6Unicast asn, UniAf uniAf,
        IAsnTranslationContext context)
    {
        
        decodePrefixLimit(asn, uniAf);
        decodeRouteLimit(asn, uniAf);
        
        // FRR counts as enabled when the FRR route-policy string is non-empty. A missing or empty
        // policy gives false. The value is passed with the frrEnable name and the UniAf mask table
        // (bit 0x10000).
        Boolean frr =
            AsnTranslatorUtil.parseBoolean(Boolean.valueOf(!StringUtil.isEmpty(StringUtil.globalString(asn.poIpFrrRoutePolicy))),
                "frrEnable",
                Z_UNI_AF_MASKS,
                uniAf,
                context);
        uniAf.setFrrEnable(frr);
        // New and predeployed UniAf objects start with deploy status 0.
        if (context.getOperType().equals(EOperationType.CREATE)
            || context.getOperType().equals(EOperationType.PREDEPLOY))
        {
            uniAf.setDeployStatus(0);
        }
        // A MODIFY whose mask equals ADD records the UniAf as a create in the transaction instead
        // of a modification.
        if (context.getOperType() == EOperationType.MODIFY && null != asn.poOperMask
            && asn.poOperMask.intValue() == ADD)
        {
            context.getTransactionContext()
                .addChangeRecord(UniAf.class)
                .addCreate(uniAf);
        }
        // Marks UniAf attributes changed from the mask bits in Z_UNI_AF_MASKS, using the mask as
        // possibly edited above.
        AsnTranslatorUtil.setChanged(uniAf, Z_UNI_AF_MASKS, asn.poOperMask, context);
    }
    
    private void decodePrefixLimit(QAsnRoutingInstIpv6Unicast asn, UniAf uniAf)
    {
        // A missing or zero prefix limit leaves the UniAf's limit fields untouched.
        if (asn.poPrefixLimitNum == null || asn.poPrefixLimitNum.intValue() == 0)
        {
            return;
        }
        Long alertPercent = AsnTranslatorUtil.longValue(asn.poPrefixAlertPercent);
        
        Boolean simplyAlert = AsnTranslatorUtil.parseBoolean(asn.poPrefixSimplyAlert);
        
        // The limit is written only together with at least one of alert percent or simple alert.
        // When both are missing, nothing is set.
        if (alertPercent == null && simplyAlert == null)
        {
            return;
        }
        // The ASN int limit is turned into the long the model stores by
        // AsnUtil.parseOverflowIntToLong.
        long routeLimitNumLong = AsnUtil.parseOverflowIntToLong(asn.poPrefixLimitNum);
        uniAf.setRouteLimitNum(routeLimitNumLong);
        uniAf.setAlertPercent(alertPercent);
        uniAf.setSimplyAlert(simplyAlert);
    }
    
    private void decodeRouteLimit(QAsnRoutingInstIpv6Unicast asn, UniAf uniAf)
    {
        // Same guard as the prefix limit: a null or zero route limit leaves rtLimitNum and the
        // related fields as they are.
        if (asn.poLouteLimit == null || asn.poLouteLimit.intValue() == 0)
        {
            return;
        }
        Boolean simplyAlert = AsnTranslatorUtil.parseBoolean(asn.poSimplyAlert);
        // The alert percent is checked raw here, while simple alert is checked after parsing. A
        // block with neither is skipped.
        if (asn.poAlertPercent == null && simplyAlert == null)
        {
            return;
        }
        
        // The route limit, alert percent and simple-alert flag are set together, so they stay
        // consistent with one another.
        uniAf.setRtLimitNum(AsnUtil.parseOverflowIntToLong(asn.poLouteLimit));
        uniAf.setRtAlertPercent(AsnTranslatorUtil.integerValue(asn.poAlertPercent));
        uniAf.setRtSimplyAlert(simplyAlert);
        // 仅告警时，清掉告警阈值的mask
        if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 0x400000)
            && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 0x800000) && Boolean.TRUE.equals(simplyAlert))
        {
            // Reached only when bits 0x400000 and 0x800000 are both set and simple alert is true.
            // XOR clears 0x400000 because it is known to be set, so 0xC00000 becomes 0x800000. The
            // caller's asn is changed, and the later setChanged in decodeUniAf then does not mark
            // rtAlertPercent.
            asn.poOperMask = asn.poOperMask.intValue() ^ 0x400000;
        }
        
    }
    
    /**
     * 解析VRF关联对象所需要的参数
     * 
     * @param cxt 转换上下文
     * @throws VMFException
     */
    public void decodeQAsnRoutingInstIpv6UnicastSpecKeys(QAsnRoutingInstIpv6Unicast asn, VpnInstAF mo,
        IAsnTranslationContext cxt)
        throws VMFException
    {
    }
    
    /**
     * 解析TTL Mode
     * 
     * @param cxt 转换上下文
     * @throws VMFException
     */
    public void decodeTtlMode(QAsnRoutingInstIpv6Unicast asn, VpnInstAF af, IAsnTranslationContext cxt)
        throws VMFException
    {
        // Bit 256 (0x100) is the TTL-mode bit, checked together with the translation context.
        boolean isModifyProperty = AsnTranslatorUtil.isModifyProperty(cxt, asn.poOperMask, 256);
        // A TTL of null or -1 counts as unset. The block runs when a real value is present or the
        // TTL bit is being modified.
        if ((null != asn.poTtlMode && -1 != asn.poTtlMode.intValue()) || isModifyProperty)
        {
            if (null == asn.poTtlMode || -1 == asn.poTtlMode.intValue())
            {
                // A modification with no value falls back to PIPE. The ASN field itself is
                // overwritten, so later reads see PIPE.
                asn.poTtlMode = VpnInstAF.TTL_MODE_ENUM.PIPE;
            }
            L3vpnInstance vrf = (L3vpnInstance)cxt.getProperty(L3vpnInstance.class.getName());
            // The instance and the AF each take the TTL only when their own capability info lists
            // pipeMode. Either, both or neither may be updated.
            if (hasDiffServiceCap(vrf))
            {
                vrf.setTtlMode(AsnTranslatorUtil.integerValue(asn.poTtlMode));
                if (isModifyProperty)
                {
                    // In a modify, a ttlMode change record is added holding the new value as its
                    // second argument and null as its third.
                    cxt.getTransactionContext()
                        .addChangeRecord(L3vpnInstance.class)
                        .addModify(vrf, new PropertyChangeItem("ttlMode", vrf.getTtlMode(), null));
                }
            }
            
            if (hasDiffServiceCap(af))
            {
                af.setTtlMode(AsnTranslatorUtil.integerValue(asn.poTtlMode));
                if (isModifyProperty)
                {
                    cxt.getTransactionContext()
                        .addChangeRecord(VpnInstAF.class)
                        .addModify(af, new PropertyChangeItem("ttlMode", af.getTtlMode(), null));
                }
            }
        }
    }
    
    /**
     * 解析Qos Mode
     * 
     * @param cxt 转换上下文
     * @throws VMFException
     */
    public void decodePoDsMode(QAsnRoutingInstIpv6Unicast asn, VpnInstAF mo, IAsnTranslationContext cxt)
        throws VMFException
    {
        // No diff-serv block means nothing to decode for either object.
        if (asn.poDsMode == null)
        {
            return;
        }
        
        L3vpnInstance vrf = getVrfFromContext(cxt);
        // CREATE and PREDEPLOY always decode the block into the instance and then the AF. Other
        // operations besides MODIFY are ignored.
        switch (cxt.getOperType())
        {
            case CREATE:
            case PREDEPLOY:
                decodeDsMode(vrf, asn.poDsMode, cxt);
                decodeDsMode(mo, asn.poDsMode, cxt);
                break;
            case MODIFY:
                BitHelper bitHelper = new BitHelper(asn.poOperMask);
                // MODIFY decodes only when bit 512 (0x200) is set or the whole mask equals ADD.
                // For example, a mask of 1 passes, while 0x100 alone does not.
                if (bitHelper.hasSet(512)
                    || (asn.poOperMask != null && asn.poOperMask.intValue() == ADD))
                {
                    decodeDsMode(vrf, asn.poDsMode, cxt);
                    decodeDsMode(mo, asn.poDsMode, cxt);
                }
                break;
            default:
                break;
        }
    }
    
    private void decodeDsMode(L3vpnInstance vrf, QAsnDiffServMode asn, IAsnTranslationContext cxt)
        throws VMFException
    {
        if (!hasDiffServiceCap(vrf))
        {
            return;
        }
        
        // Each field is passed with its attribute name and the instance diff-serv mask table.
        vrf.setPipeMode(AsnTranslatorUtil.integerValue(asn.type,
            "pipeMode",
            QAsnRoutingInstIpv6UnicastTranslator.getVrfDiffServiceMasks(),
            vrf,
            cxt));
        vrf.setServiceClass(AsnTranslatorUtil.integerValue(asn.phb,
            "serviceClass",
            QAsnRoutingInstIpv6UnicastTranslator.getVrfDiffServiceMasks(),
            vrf,
            cxt));
        vrf.setColor(AsnTranslatorUtil.integerValue(asn.color,
            "color",
            QAsnRoutingInstIpv6UnicastTranslator.getVrfDiffServiceMasks(),
            vrf,
            cxt));
        
        // A UNIFORM type replaces service class and colour with BE and GREEN, whatever the block
        // carried.
        if (asn.type == L3vpnInstance.PIPE_MODE_ENUM.UNIFORM.intValue())
        {
            vrf.setServiceClass(AsnTranslatorUtil.integerValue(L3vpnInstance.SERVICE_CLASS_ENUM.BE,
                "serviceClass",
                QAsnRoutingInstIpv6UnicastTranslator.getVrfAFDiffServiceMasks(),
                vrf,
                cxt));
            vrf.setColor(AsnTranslatorUtil.integerValue(L3vpnInstance.COLOR_ENUM.GREEN,
                "color",
                QAsnRoutingInstIpv6UnicastTranslator.getVrfAFDiffServiceMasks(),
                vrf,
                cxt));
        }
        // 切换到uniform模式时，需要清掉服务等级和有色的mask
        if (asn.poOperMask != null && AsnTranslatorUtil.isModifyProperty(cxt, asn.poOperMask, 0x01))
        {
            // Uses the diff-serv block's own mask, not the routing instance's. When a pipe-mode
            // change (bit 0x01) ends in UNIFORM, bits 2 and 4 are cleared, so 0x07 becomes 0x01.
            // The setChanged below then does not mark service class and colour.
            if (L3vpnInstance.PIPE_MODE_ENUM.UNIFORM.equals(vrf.getPipeMode()))
            {
                int poOperMask = asn.poOperMask;
                poOperMask &= ~(2);
                poOperMask &= ~(4);
                asn.poOperMask = poOperMask;
            }
        }
        AsnTranslatorUtil.setChanged(vrf,
            QAsnRoutingInstIpv6UnicastTranslator.getVrfDiffServiceMasks(),
            asn.poOperMask,
            cxt);
    }
    
    private void decodeDsMode(VpnInstAF af, QAsnDiffServMode asn, IAsnTranslationContext cxt)
        throws VMFException
    {
        if (!hasDiffServiceCap(af))
        {
            return;
        }
        // All seven AF fields are first taken from the block with the AF diff-serv mask table, and
        // then marked changed from the block's mask. Bit 0x40 triggers the rebuild below, which
        // clears the fields the chosen mode does not use.
        af.setIsPipeMode(AsnTranslatorUtil.parseBoolean(asn.poSplitMode,
            "isPipeMode",
            QAsnRoutingInstIpv6UnicastTranslator.getVrfAFDiffServiceMasks(),
            af,
            cxt));
        af.setPipeMode(AsnTranslatorUtil.integerValue(asn.type,
            "pipeMode",
            QAsnRoutingInstIpv6UnicastTranslator.getVrfAFDiffServiceMasks(),
            af,
            cxt));
        af.setServiceClass(AsnTranslatorUtil.integerValue(asn.phb,
            "serviceClass",
            QAsnRoutingInstIpv6UnicastTranslator.getVrfAFDiffServiceMasks(),
            af,
            cxt));
        af.setColor(AsnTranslatorUtil.integerValue(asn.color,
            "color",
            QAsnRoutingInstIpv6UnicastTranslator.getVrfAFDiffServiceMasks(),
            af,
            cxt));
        af.setIngPipeMode(AsnTranslatorUtil.integerValue(asn.poIngressType,
            "ingPipeMode",
            QAsnRoutingInstIpv6UnicastTranslator.getVrfAFDiffServiceMasks(),
            af,
            cxt));
        af.setEgPipeMode(AsnTranslatorUtil.integerValue(asn.poEgressType,
            "egPipeMode",
            QAsnRoutingInstIpv6UnicastTranslator.getVrfAFDiffServiceMasks(),
            af,
            cxt));
        
        af.setDsName(AsnTranslatorUtil.strValue(asn.domain,
            "dsName",
            QAsnRoutingInstIpv6UnicastTranslator.getVrfAFDiffServiceMasks(),
            af,
            cxt));
        AsnTranslatorUtil.setChanged(af,
            QAsnRoutingInstIpv6UnicastTranslator.getVrfAFDiffServiceMasks(),
            asn.poOperMask,
            cxt);
        if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 0x40))
        {
            boolean isModifyServiceClass = true;
            IMOChangeRecord<VpnInstAF> vpnInstAFMOChangeRecord =
                cxt.getTransactionContext().addChangeRecord(VpnInstAF.class);
            // Split mode uses separate ingress and egress types, so the single pipeMode is
            // cleared. Ingress UNIFORM drops service class and colour. Only egress SHORT_PIPE
            // keeps the domain name.
            if (Boolean.TRUE.equals(af.getIsPipeMode()))
            {
                
                af.setIsPipeMode(true);
                af.setPipeMode(null);
                if (VpnInstAF.ING_PIPE_MODE_ENUM.UNIFORM.equals(af.getIngPipeMode()))
                {
                    af.setServiceClass(null);
                    af.setColor(null);
                }
                if (VpnInstAF.EG_PIPE_MODE_ENUM.SHORT_PIPE.equals(af.getEgPipeMode()))
                {
                    af.setDsName(AsnUtil.strValue(asn.domain));
                }
                else
                {
                    af.setDsName(null);
                }
            }
            else
            {
                // Non-split mode drops the ingress and egress types. PIPE keeps service class and
                // colour but no domain, and SHORT_PIPE keeps all three.
                af.setIsPipeMode(false);
                af.setIngPipeMode(null);
                af.setEgPipeMode(null);
                if (null != af.getPipeMode() && !VpnInstAF.PIPE_MODE_ENUM.UNIFORM.equals(af.getPipeMode()))
                {
                    if (VpnInstAF.PIPE_MODE_ENUM.PIPE.equals(af.getPipeMode()))
                    {
                        af.setServiceClass(asn.phb);
                        af.setColor(asn.color);
                        af.setDsName(null);
                    }
                    else if (VpnInstAF.PIPE_MODE_ENUM.SHORT_PIPE.equals(af.getPipeMode()))
                    {
                        af.setServiceClass(asn.phb);
                        af.setColor(asn.color);
                        af.setDsName(AsnUtil.strValue(asn.domain));
                    }
                }
                else
                {
                    // uniform模式下清空serviceClass、color、dsName字段
                    isModifyServiceClass = false;
                    // A null pipe mode is also forced to UNIFORM here, with service class, colour
                    // and domain cleared.
                    af.setPipeMode(VpnInstAF.PIPE_MODE_ENUM.UNIFORM);
                    af.setServiceClass(null);
                    af.setColor(null);
                    af.setDsName(null);
                }
            }
            // 将所有差分服务属性记录为已修改
            vpnInstAFMOChangeRecord.addModify(af, new PropertyChangeItem("serviceClass", null, null));
            vpnInstAFMOChangeRecord.addModify(af, new PropertyChangeItem("color", null, null));
            vpnInstAFMOChangeRecord.addModify(af, new PropertyChangeItem("isPipeMode", null, null));
            vpnInstAFMOChangeRecord.addModify(af, new PropertyChangeItem("dsName", null, null));
            vpnInstAFMOChangeRecord.addModify(af, new PropertyChangeItem("pipeMode", null, null));
            vpnInstAFMOChangeRecord.addModify(af, new PropertyChangeItem("ingPipeMode", null, null));
            vpnInstAFMOChangeRecord.addModify(af, new PropertyChangeItem("egPipeMode", null, null));
            if (!isModifyServiceClass)
            {
                // For UNIFORM, the modify entries for the five cleared attributes are removed
                // again. Of this step's entries, only isPipeMode and pipeMode are left.
                AsnTranslatorUtil.removeModifys(cxt.getTransactionContext(),
                    af,
                    new String[] {"color", "dsName", "serviceClass",
                        "egPipeMode", "ingPipeMode"});
            }
        }
    }
    
    /**
     * Returns true only when the instance's capability info lists a pipeMode attribute on
     * L3vpnInstance. An empty list gives false.
     */
    private boolean hasDiffServiceCap(L3vpnInstance vrf)
        throws VMFException
    {
        CapabilityInfo capabilityInfo = Utility.getCapabilityInfo(vrf);
        Collection<AttrCapabilityInfo> attrCapabilityInfos =
            capabilityInfo.getMoAttrCapabilityInfos(L3vpnInstance.class);
        for (AttrCapabilityInfo attrCapabilityInfo : attrCapabilityInfos)
        {
            String attrName = attrCapabilityInfo.getAttrName();
            if ("pipeMode".equals(attrName))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same check for the AF, against the VpnInstAF attribute capabilities.
     */
    private boolean hasDiffServiceCap(VpnInstAF af)
        throws VMFException
    {
        CapabilityInfo capabilityInfo = Utility.getCapabilityInfo(af);
        Collection<AttrCapabilityInfo> attrCapabilityInfos =
            capabilityInfo.getMoAttrCapabilityInfos(VpnInstAF.class);
        for (AttrCapabilityInfo attrCapabilityInfo : attrCapabilityInfos)
        {
            String attrName = attrCapabilityInfo.getAttrName();
            if ("pipeMode".equals(attrName))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 编码vrf数据
     * 
     * @param asnRes
     * @param af
     * @param context
     */
    public void encodeVrf(com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstIpv6Unicast asnRes,
        VpnInstAF af, IAsnTranslationContext context)
        throws VMFException
    {
        // The instance is encoded first, then the AF. Both write poTtlMode, so the AF's TTL is
        // kept when both have the capability. The AF also replaces poDsMode whenever it holds any
        // diff-serv value.
        L3vpnInstance vrf = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
        encodeTTLAndDiffServiceMode(vrf, asnRes, context);
        encodeTTLAndDiffServiceMode(af, asnRes, context);
    }
    
    private void encodeTTLAndDiffServiceMode(L3vpnInstance vrf, QAsnRoutingInstIpv6Unicast asnRes,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (!hasDiffServiceCap(vrf))
        {
            return;
        }
        asnRes.poTtlMode = AsnTranslatorUtil.intValue(vrf.getTtlMode());
        // With no pipe mode, service class or colour there is no block to fill, but the TTL has
        // already been written.
        if (vrf.getPipeMode() == null && vrf.getServiceClass() == null && vrf.getColor() == null)
        {
            return;
        }
        // An existing block is reused. Otherwise a new one is created, and in both cases it passes
        // through setDefaultAsnValue before the three fields are set.
        if (asnRes.poDsMode == null)
        {
            asnRes.poDsMode = new QAsnDiffServMode();
        }
        AsnUtil.setDefaultAsnValue(asnRes.poDsMode);
        asnRes.poDsMode.type = AsnTranslatorUtil.intValue(vrf.getPipeMode());
        asnRes.poDsMode.phb = AsnTranslatorUtil.intValue(vrf.getServiceClass());
        asnRes.poDsMode.color = AsnTranslatorUtil.intValue(vrf.getColor());
        // uniform的时候服务等级和有色要下发-1
        if (L3vpnInstance.PIPE_MODE_ENUM.UNIFORM.equals(vrf.getPipeMode()))
        {
            asnRes.poDsMode.phb = -1;
            asnRes.poDsMode.color = -1;
        }
        // Change bits from the instance diff-serv table go into the block's mask. Bits from the
        // instance table go into the outer message mask.
        asnRes.poDsMode.poOperMask = AsnTranslatorUtil.getOperMask(asnRes.poDsMode.poOperMask,
            AsnTranslatorUtil.setChangeMask(vrf,
                context,
                QAsnRoutingInstIpv6UnicastTranslator.getVrfDiffServiceMasks(),
                0,
                0));
        asnRes.poOperMask = AsnTranslatorUtil.getOperMask(asnRes.poOperMask,
            AsnTranslatorUtil.setChangeMask(vrf,
                context,
                QAsnRoutingInstIpv6UnicastTranslator.getVrfMasks(),
                0,
                0));
    }
    
    private void encodeTTLAndDiffServiceMode(VpnInstAF af, QAsnRoutingInstIpv6Unicast asnRes,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (!hasDiffServiceCap(af))
        {
            return;
        }
        
        asnRes.poTtlMode = AsnTranslatorUtil.intValue(af.getTtlMode());
        // The AF always builds a fresh block. dsModeOper records whether any field came from the
        // model.
        QAsnDiffServMode qAsnDiffServMode = new QAsnDiffServMode();
        AsnUtil.setDefaultAsnValue(qAsnDiffServMode);
        boolean dsModeOper = false;
        qAsnDiffServMode.poSplitMode = AsnTranslatorUtil.intValue(af.getIsPipeMode());
        // Split mode sends the ingress and egress types with type -1. Otherwise type is set only
        // when pipeMode is non-null.
        if (Boolean.TRUE.equals(af.getIsPipeMode()))
        {
            qAsnDiffServMode.poIngressType = AsnTranslatorUtil.intValue(af.getIngPipeMode());
            qAsnDiffServMode.poEgressType = AsnTranslatorUtil.intValue(af.getEgPipeMode());
            qAsnDiffServMode.type = -1;
            dsModeOper = true;
        }
        else
        {
            if (null != af.getPipeMode())
            {
                qAsnDiffServMode.type = AsnTranslatorUtil.intValue(af.getPipeMode());
                dsModeOper = true;
            }
        }
        if (null != af.getServiceClass())
        {
            qAsnDiffServMode.phb = AsnTranslatorUtil.intValue(af.getServiceClass());
            dsModeOper = true;
        }
        if (null != af.getColor())
        {
            qAsnDiffServMode.color = AsnTranslatorUtil.intValue(af.getColor());
            dsModeOper = true;
        }
        if (null != af.getDsName())
        {
            qAsnDiffServMode.domain = AsnUtil.getBytes(af.getDsName());
            dsModeOper = true;
        }
        // 模板切换为uniform后或者模板的入口配置为uniform，下发服务等级和有色也应该下发-1
        if (VpnInstAF.PIPE_MODE_ENUM.UNIFORM.equals(qAsnDiffServMode.type)
            || VpnInstAF.ING_PIPE_MODE_ENUM.UNIFORM.equals(qAsnDiffServMode.poIngressType))
        {
            qAsnDiffServMode.phb = -1;
            qAsnDiffServMode.color = -1;
        }
        // With no AF diff-serv value, the message keeps any block the instance encoder wrote.
        if (!dsModeOper)
        {
            return;
        }
        // Replaces the message's block entirely, including any the instance encoder set, and then
        // takes change bits from the AF diff-serv mask table.
        asnRes.poDsMode = qAsnDiffServMode;
        asnRes.poDsMode.poOperMask = AsnTranslatorUtil.getOperMask(asnRes.poDsMode.poOperMask,
            AsnTranslatorUtil.setChangeMask(af,
                context,
                QAsnRoutingInstIpv6UnicastTranslator.getVrfAFDiffServiceMasks(),
                0,
                0));
    }
    
    private L3vpnInstance getVrfFromContext(IAsnTranslationContext cxt)
    {
        return (L3vpnInstance)cxt.getProperty(L3vpnInstance.class.getName());
    }
    
}
