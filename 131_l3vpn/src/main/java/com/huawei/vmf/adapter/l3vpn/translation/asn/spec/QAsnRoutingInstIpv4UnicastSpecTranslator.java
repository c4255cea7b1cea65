/*
 * Translates IPv4 unicast routing-instance settings between the ASN structure
 * QAsnRoutingInstIpv4Unicast and the device models: the L3vpnInstance (vrf), its VpnInstAF address
 * family, and the UniAf and DrVlinkVpn objects attached to the vrf. Decode methods copy ASN fields
 * onto these objects and, depending on whether the context operation is CREATE, PREDEPLOY or
 * MODIFY, record creates, modifies or deletes in the transaction context. Encode methods read the
 * objects back into the ASN fields and merge each object's change bits into the ASN operation
 * masks. Every method takes the vrf from the context property keyed by the L3vpnInstance class
 * name, so the caller must store it there first. DiffServ and TTL values are handled only when the
 * object's capability info lists a "pipeMode" attribute. Decoding also edits operation masks on
 * the ASN in place, so these methods depend on the order in which they are called.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn.spec;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDiffServMode;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstIpv4Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.l3vpn.translation.asn.IQAsnRoutingInstanceTranslatorExtPoint;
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
import com.huawei.vmf.adapter.fservice.route.model.direct.DrVlinkVpn;
import com.huawei.vmf.adapter.l3vpn.common.BitHelper;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstIpv4UnicastTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

public class QAsnRoutingInstIpv4UnicastSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnRoutingInstIpv4UnicastTranslator>
{
    /**
     *  VPN实例地址族下MO属性值改变标志
     */
    public static final int RI_IPV4UNIC_ADDRESSFAMILY_CHG = 0x004000;

    /**
     * Bit in asn.poOperMask that marks a change to the vlink direct-route policy name. When it is
     * the only one of the two DrVlinkVpn bits set, decodeDrVlinkVpn records a property modify
     * instead of a create or delete.
     */
    public static final int RI_IPV4UNIC_ROUTEPOLICY_NAME_CHG = 0x008000;

    /**
     * Compared against the whole poOperMask value rather than tested as a single bit: a MODIFY
     * whose mask equals exactly 0x100000 is handled as adding the address family, for example by
     * recording a UniAf create.
     */
    public static final int ADD = 0x100000;

    public static final String DS_NAME_DEFAULT = "default";

    /**
     * Pairs each UniAf property name with its bit in asn.poOperMask. decodeUniAf passes it to
     * parseBoolean and setChanged. Bits 0x40 and 0x80 are the rtAlertPercent and rtSimplyAlert
     * bits that decodeRouteLimit inspects and may adjust.
     */
    private static final Object[][] Z_UNI_AF_MASKS = {
        {"alertPercent", 0x800000},
        {"routeLimitNum", 0x400000},
        {"simplyAlert", 0x1000000},
        {"frrEnable", 0x04},
        {"rtLimitNum", 0x20},
        {"rtAlertPercent", 0x40},
        {"rtSimplyAlert", 0x80}};

    /**
     * Property-to-bit table for DrVlinkVpn. It is used by setChanged for policy-only modifies and
     * by setChangeMask when encoding.
     */
    private static final Object[][] z_drVlinkVpnMasks = {
        {"addressFamily", RI_IPV4UNIC_ADDRESSFAMILY_CHG},
        {"routePolicyName", RI_IPV4UNIC_ROUTEPOLICY_NAME_CHG}};

    private static final OssLog logger =
        OssLogFactory.getLogger(QAsnRoutingInstIpv4UnicastSpecTranslator.class);

    /**
     * Value of poArpVlinkdiretroute meaning the vlink direct route is enabled; decoding also
     * compares the flag against the literal 1.
     */
    private static final int able = 1;

    /**
     * Value of poArpVlinkdiretroute meaning disabled. Encoding writes it when the vrf has no
     * DrVlinkVpn, and MODIFY decoding reads it as a request to delete.
     */
    private static final int disable = 2;

    public void decodeQAsnRoutingInstIpv4UnicastSpecKeys(QAsnRoutingInstIpv4Unicast asn, VpnInstAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
    }


    /**
     * 下发vpn模式下的uni address family
     * 
     * @param asn QAsnRoutingInstIpv4Unicast,decode
     * @param context IAsnTranslationContext
     * @throws VMFException vmf
     */
    public void decodeUniAF(QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {

        // The vrf must already be in the context. This method only looks up the existing UniAf; it
        // never creates one.
        L3vpnInstance vrf = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
        // The collection may be null. Only the first UniAf whose type is IPv4 unicast is used.
        Collection<UniAf> uniAfs = vrf.getKeyRefMos(UniAf.class);
        UniAf afMo = null;
        if (uniAfs != null)
        {
            for (UniAf af : uniAfs)
            {
                if (UniAf.AF_TYPE_ENUM.IPV4UNICAST.equals(af.getAfType()))
                {
                    afMo = af;
                    break;
                }
            }
        }
        // If no IPv4 unicast UniAf is attached, the decode stops with a VMFException instead of
        // creating a UniAf here.
        if (afMo == null)
        {
            logger.error("UniAF must be created when vrf is decoding");
            throw new VMFException(1107498880);
        }
        decodeUniAf(asn, afMo, context);
    }

    /**
     * 下发vpn模式下的DrVlinkVpn
     * 
     * @param asn QAsnRoutingInstIpv4Unicast,decode
     * @param context IAsnTranslationContext
     * @throws VMFException vmf
     */
    public void decodeDrVlinkVpn(QAsnRoutingInstIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // A null ASN leaves the vrf and the transaction unchanged.
        if (asn == null)
        {
            return;
        }
        // 地址族转换
        DrVlinkVpn drVlinkVpnMo = new DrVlinkVpn();
        L3vpnInstance vrf = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
        // Copies the device and VR ids from the vrf so the new DrVlinkVpn is keyed to the same
        // device and routing instance.
        AsnTranslatorUtil.copyDevAndVrId(vrf, drVlinkVpnMo);
        drVlinkVpnMo.setVrfName(vrf.getVrfName());

        // The address family and policy are filled in only when the flag is 1. With any other flag
        // value the object has no address family.
        if (asn.poArpVlinkdiretroute.intValue() == 1)
        {
            drVlinkVpnMo.setAddressFamily(DrVlinkVpn.ADDRESS_FAMILY_ENUM.IPV4UNI);
            if (asn.poArpRoutePolicy != null)
            {
                drVlinkVpnMo.setRoutePolicyName(StringUtil.globalString(asn.poArpRoutePolicy));
            }
        }

        // 如果是创建或者预留，预部署标志为未部署
        if (context.getOperType().equals(EOperationType.CREATE)
            || context.getOperType().equals(EOperationType.PREDEPLOY))
        {
            // On CREATE or PREDEPLOY a DrVlinkVpn is recorded only when the direct route is
            // enabled. A disabled flag produces nothing.
            if (asn.poArpVlinkdiretroute.intValue() == 1)
            {
                drVlinkVpnMo.setDeployStatus(0);
                // The object is also attached to the vrf so that a later encodeDrVlinkVpn on the
                // same vrf can find it.
                context.getTransactionContext().addChangeRecord(DrVlinkVpn.class).addCreate(drVlinkVpnMo);
                vrf.addKeyRefMo(drVlinkVpnMo);
            }
        }
        else if (context.getOperType().equals(EOperationType.MODIFY))
        {
            // 仅修改policy时记录属性修改；去使能地址族时删除；其余情况新建
            if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_IPV4UNIC_ROUTEPOLICY_NAME_CHG)
                && !AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_IPV4UNIC_ADDRESSFAMILY_CHG)
                && asn.poArpVlinkdiretroute.intValue() == able)
            {
                // Example: mask 0x008000 with flag 1 records only a routePolicyName change. A mask
                // of 0x00C000 fails this test because the address-family bit is also set.
                AsnTranslatorUtil.setChanged(drVlinkVpnMo, z_drVlinkVpnMasks, asn.poOperMask, context);
            }
            else if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_IPV4UNIC_ADDRESSFAMILY_CHG)
                && asn.poArpVlinkdiretroute.intValue() == disable)
            {
                // Example: mask 0x004000 with flag 2 records a delete. The address family is set
                // explicitly here because the flag-1 block above did not run, and the delete needs
                // it.
                drVlinkVpnMo.setAddressFamily(DrVlinkVpn.ADDRESS_FAMILY_ENUM.IPV4UNI);
                context.getTransactionContext().addChangeRecord(DrVlinkVpn.class).addDelete(drVlinkVpnMo);
            }
            else
            {
                // Every other combination is recorded as a create, for example 0x004000 or
                // 0x00C000 with flag 1, or a mask with neither DrVlinkVpn bit set.
                context.getTransactionContext().addChangeRecord(DrVlinkVpn.class).addCreate(drVlinkVpnMo);
            }
            // In all three MODIFY branches, the delete branch included, the object is attached to
            // the vrf.
            vrf.addKeyRefMo(drVlinkVpnMo);
        }
    }

    /**
     * 下发vpn模式下的RoutePolicyIDList
     * 
     * @param asn QAsnRoutingInstIpv4Unicast,decode
     * @param context IAsnTranslationContext
     * @throws VMFException vmf
     */
    public void decodeRoutePolicyIDList(QAsnRoutingInstIpv4Unicast asn, VpnInstAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
    }

    /**
     * 下发vpn模式下的VpnFrrRoutePolicy
     * 
     * @param asn QAsnRoutingInstIpv4Unicast,decode
     * @param context IAsnTranslationContext
     * @throws VMFException vmf
     */
    public void decodePoVpnFrrRoutePolicy(QAsnRoutingInstIpv4Unicast asn, VpnInstAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
    }

    /**
     * 下发vpn模式下的PoDsMode
     * 
     * @param asn QAsnRoutingInstIpv4Unicast,decode
     * @param context IAsnTranslationContext
     * @throws VMFException vmf
     */

    public void decodePoDsMode(QAsnRoutingInstIpv4Unicast asn, VpnInstAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        // A null DiffServ block means neither the vrf nor the address family is touched.
        if (asn.poDsMode == null)
        {
            return;
        }
        L3vpnInstance vrf = getVrfFromContext(context);
        // Operation types other than CREATE, PREDEPLOY and MODIFY leave DiffServ unchanged.
        switch (context.getOperType())
        {
            case CREATE:
            case PREDEPLOY:
                // The vrf is decoded before the address family. The vrf step may clear the PHB and
                // colour bits in poDsMode.poOperMask, and the address-family step then reads that
                // reduced mask.
                decodeDsMode(vrf, asn.poDsMode, context);
                decodeDsMode(mo, asn.poDsMode, context);
                break;
            case MODIFY:
                // Built over the routing-instance mask asn.poOperMask, not over the DiffServ
                // block's own mask.
                BitHelper bitHelper = new BitHelper(asn.poOperMask);
                // DiffServ is decoded when BitHelper reports bit 0x200, or when the whole mask
                // equals ADD. A mask of ADD combined with any other bit does not pass the second
                // test.
                if (bitHelper.hasSet(0x200)
                    || (asn.poOperMask != null && asn.poOperMask.intValue() == ADD))
                {
                    decodeDsMode(vrf, asn.poDsMode, context);
                    decodeDsMode(mo, asn.poDsMode, context);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 下发vpn模式下的TTLmode
     * 
     * @param asn QAsnRoutingInstIpv4Unicast,decode
     * @param context IAsnTranslationContext
     * @throws VMFException vmf
     */

    public void decodeTtlMode(QAsnRoutingInstIpv4Unicast asn, VpnInstAF af, IAsnTranslationContext context)
        throws VMFException
    {
        // A ttlMode of -1 means absent. It is skipped unless isModifyProperty reports the 0x100
        // change bit for this context.
        boolean changed = AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, 0x100);
        if (asn.ttlMode == -1 && !changed)
        {
            return;
        }
        // An absent value that is still flagged as changed falls back to PIPE, so clearing the TTL
        // mode resets it to pipe rather than leaving it empty.
        if (asn.ttlMode == -1)
        {
            asn.ttlMode = VpnInstAF.TTL_MODE_ENUM.PIPE;
        }
        L3vpnInstance vrf = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
        // The vrf and the address family are checked separately. Either one, both or neither may
        // receive the value, depending on each object's capability.
        if (hasDiffServiceCap(vrf))
        {
            vrf.setTtlMode(AsnTranslatorUtil.integerValue(asn.ttlMode));
            if (changed)
            {
                // The change item carries the new value and a null old value.
                context.getTransactionContext()
                    .addChangeRecord(L3vpnInstance.class)
                    .addModify(vrf, new PropertyChangeItem("ttlMode", vrf.getTtlMode(), null));
            }
        }
        if (hasDiffServiceCap(af))
        {
            af.setTtlMode(AsnTranslatorUtil.integerValue(asn.ttlMode));
            if (changed)
            {
                context.getTransactionContext()
                    .addChangeRecord(VpnInstAF.class)
                    .addModify(af, new PropertyChangeItem("ttlMode", af.getTtlMode(), null));
            }
        }
    }

    /**
     * 将VPN实例及地址族的TTL模式和DiffServ模式编码到asn
     * 
     * @param asn QAsnRoutingInstIpv4Unicast 编码结果
     * @param mo VpnInstAF 地址族MO
     * @param context IAsnTranslationContext 上下文
     * @throws VMFException ， 错误码
     */
    public void encodeVrf(QAsnRoutingInstIpv4Unicast asn, VpnInstAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        // The vrf is encoded before the address family. Both write asn.ttlMode, and the address
        // family can replace asn.poDsMode, so when it has DiffServ capability its values take
        // effect over the vrf's.
        L3vpnInstance vrf = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
        encodeTTLAndDiffServiceMode(vrf, asn, context);
        encodeTTLAndDiffServiceMode(mo, asn, context);
    }

    public void encodeUniAfs(QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext context)
    {
        L3vpnInstance vrf = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
        // With no vrf in the context, nothing is encoded.
        if (vrf == null)
        {
            return;
        }
        Collection<UniAf> uniAfs = vrf.getKeyRefMos(UniAf.class);
        // Only the first IPv4 unicast UniAf is encoded. If there is none, the ASN limit and FRR
        // fields stay unchanged.
        for (UniAf af : uniAfs)
        {
            if (UniAf.AF_TYPE_ENUM.IPV4UNICAST.equals(af.getAfType()))
            {
                encodeUniAf(vrf, af, asn, context);
                break;
            }
        }
    }

    public void encodeDrVlinkVpn(VpnInstAF mo, QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext context)
    {
        L3vpnInstance vrf = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
        if (vrf == null)
        {
            return;
        }

        Collection<DrVlinkVpn> drVlinkVpns = vrf.getKeyRefMos(DrVlinkVpn.class);
        // With no DrVlinkVpn on the vrf, the flag is set to disable (2). With some but none for
        // IPv4 unicast, the flag stays as it was.
        if (drVlinkVpns.isEmpty())
        {
            asn.poArpVlinkdiretroute = disable;
            return;
        }
        for (DrVlinkVpn dr : drVlinkVpns)
        {
            if (DrVlinkVpn.ADDRESS_FAMILY_ENUM.IPV4UNI.equals(dr.getAddressFamily()))
            {
                encodeDrVlinkVpn(vrf, dr, asn, context);
                break;
            }
        }
    }

    public void encodeRoutePolicyIDList(VpnInstAF mo, QAsnRoutingInstIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {
    }

    public void encodePoVpnFrrRoutePolicy(VpnInstAF mo, QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
    }

    private void decodeDsMode(L3vpnInstance vrf, QAsnDiffServMode asn, IAsnTranslationContext context)
        throws VMFException
    {

        if (!hasDiffServiceCap(vrf))
        {
            return;
        }
        // The pipe mode, PHB and colour are copied from type, phb and color. Each call is given
        // its property name, the vrf DiffServ mask table, the object and the context.
        vrf.setPipeMode(AsnTranslatorUtil.integerValue(asn.type,"pipeMode",QAsnRoutingInstIpv4UnicastTranslator.getVrfDiffServiceMasks(), vrf, context));
        vrf.setServiceClass(AsnTranslatorUtil.integerValue(asn.phb,"serviceClass",QAsnRoutingInstIpv4UnicastTranslator.getVrfDiffServiceMasks(), vrf, context));
        vrf.setColor(AsnTranslatorUtil.integerValue(asn.color,"color",QAsnRoutingInstIpv4UnicastTranslator.getVrfDiffServiceMasks(), vrf, context));
        // In uniform mode the PHB and colour from the ASN are overridden with BE and GREEN. These
        // two calls pass the address-family mask table.
        if (asn.type == L3vpnInstance.PIPE_MODE_ENUM.UNIFORM.intValue())
        {
            vrf.setServiceClass(AsnTranslatorUtil.integerValue(L3vpnInstance.SERVICE_CLASS_ENUM.BE,"serviceClass",QAsnRoutingInstIpv4UnicastTranslator.getVrfAFDiffServiceMasks(), vrf, context));
            vrf.setColor(AsnTranslatorUtil.integerValue(L3vpnInstance.COLOR_ENUM.GREEN,"color",QAsnRoutingInstIpv4UnicastTranslator.getVrfAFDiffServiceMasks(), vrf, context));
        }

        // When the pipe type changes to uniform, the PHB and colour bits (0x02 and 0x04) are
        // cleared from the DiffServ mask. For example, 0x07 becomes 0x01, so only the type change
        // is recorded.
        if (asn.poOperMask != null)
        {
            if (AsnTranslatorUtil.isModifyProperty(context,asn.poOperMask, DS_MODE_MASK.DSPIPE_TYPE_CHG)
                && L3vpnInstance.PIPE_MODE_ENUM.UNIFORM.equals(vrf.getPipeMode()))
            {
                int mask = asn.poOperMask;
                mask &= ~DS_MODE_MASK.DSPIPE_PHB_CHG;
                mask &= ~DS_MODE_MASK.DSPIPE_COLOR_CHG;
                asn.poOperMask = mask;
            }
        }
        // This runs after the mask is trimmed, so the cleared PHB and colour bits are not recorded
        // as vrf changes.
        AsnTranslatorUtil.setChanged(vrf, QAsnRoutingInstIpv4UnicastTranslator.getVrfDiffServiceMasks(), asn.poOperMask, context);
    }

    private void decodeDsMode(VpnInstAF af, QAsnDiffServMode asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (!hasDiffServiceCap(af))
        {
            return;
        }

        af.setIsPipeMode(AsnTranslatorUtil.parseBoolean(asn.poSplitMode, "isPipeMode", QAsnRoutingInstIpv4UnicastTranslator.getVrfAFDiffServiceMasks(), af, context));
        af.setPipeMode(AsnTranslatorUtil.integerValue(asn.type,"pipeMode",QAsnRoutingInstIpv4UnicastTranslator.getVrfAFDiffServiceMasks(), af, context));
        af.setServiceClass(AsnTranslatorUtil.integerValue(asn.phb,"serviceClass",QAsnRoutingInstIpv4UnicastTranslator.getVrfAFDiffServiceMasks(), af, context));
        af.setColor(AsnTranslatorUtil.integerValue(asn.color,"color",QAsnRoutingInstIpv4UnicastTranslator.getVrfAFDiffServiceMasks(), af, context));
        af.setIngPipeMode(AsnTranslatorUtil.integerValue(asn.poIngressType,"ingPipeMode",QAsnRoutingInstIpv4UnicastTranslator.getVrfAFDiffServiceMasks(), af, context));
        af.setEgPipeMode(AsnTranslatorUtil.integerValue(asn.poEgressType,"egPipeMode",QAsnRoutingInstIpv4UnicastTranslator.getVrfAFDiffServiceMasks(), af, context));
        af.setDsName(AsnTranslatorUtil.strValue(asn.domain, "dsName",QAsnRoutingInstIpv4UnicastTranslator.getVrfAFDiffServiceMasks(), af, context));
        // Per-property changes are recorded from the mask first. The normalisation below applies
        // only when the DiffServ mask has bit 0x40.
        AsnTranslatorUtil.setChanged(af, QAsnRoutingInstIpv4UnicastTranslator.getVrfAFDiffServiceMasks(), asn.poOperMask, context);
        if (!AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 0x40))
        {
            return;
        }
        IMOChangeRecord<VpnInstAF> recorder = context.getTransactionContext().addChangeRecord(VpnInstAF.class);
        // Set only in the uniform non-split case. It then withdraws most of the modify items
        // recorded at the end.
        boolean removeModifies = false;
        // Split mode: the single pipe mode is cleared. An ingress mode of uniform also clears the
        // class and colour. The domain is kept as dsName only when the egress mode is short pipe.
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
            // Non-split mode: the ingress and egress modes are cleared, and the remaining fields
            // follow the single pipe mode.
            af.setIsPipeMode(false);
            af.setIngPipeMode(null);
            af.setEgPipeMode(null);

            // A missing pipe mode is treated as uniform. Uniform keeps no class, colour or
            // DiffServ name.
            if (null == af.getPipeMode()
                || VpnInstAF.PIPE_MODE_ENUM.UNIFORM.equals(af.getPipeMode()))
            {
                af.setPipeMode(VpnInstAF.PIPE_MODE_ENUM.UNIFORM);
                af.setServiceClass(null);
                af.setColor(null);
                af.setDsName(null);
                removeModifies = true;
            }
            else if (VpnInstAF.PIPE_MODE_ENUM.PIPE.equals(af.getPipeMode()))
            {
                // Pipe mode keeps the PHB and colour from the ASN but no domain name.
                af.setServiceClass(asn.phb);
                af.setColor(asn.color);
                af.setDsName(null);
            }
            else if (VpnInstAF.PIPE_MODE_ENUM.SHORT_PIPE.equals(af.getPipeMode()))
            {
                // Short-pipe mode keeps the PHB, the colour and the domain name.
                af.setServiceClass(asn.phb);
                af.setColor(asn.color);
                af.setDsName(AsnUtil.strValue(asn.domain));
            }
        }
        // A modify item is recorded for each of the seven DiffServ properties, whichever ones
        // actually changed, so the whole DiffServ state is sent again.
        recorder.addModify(af, new PropertyChangeItem("serviceClass", null, null));
        recorder.addModify(af, new PropertyChangeItem("color", null, null));
        recorder.addModify(af, new PropertyChangeItem("isPipeMode", null, null));
        recorder.addModify(af, new PropertyChangeItem("dsName", null, null));
        recorder.addModify(af, new PropertyChangeItem("pipeMode", null, null));
        recorder.addModify(af, new PropertyChangeItem("ingPipeMode", null, null));
        recorder.addModify(af, new PropertyChangeItem("egPipeMode",null, null));
        // In the uniform case the items for colour, dsName, serviceClass, egPipeMode and
        // ingPipeMode are removed, leaving only pipeMode and isPipeMode.
        if (removeModifies)
        {
            AsnTranslatorUtil.removeModifys(context.getTransactionContext(),
                af,
                new String[] {"color", "dsName", "serviceClass", "egPipeMode", "ingPipeMode"});
        }
    }

    private void decodeUniAf(QAsnRoutingInstIpv4Unicast asn, UniAf uniAf, IAsnTranslationContext context)
    {
        // The limits are decoded before setChanged because decodeRouteLimit may clear bit 0x40 in
        // asn.poOperMask, and setChanged reads the mask afterwards.
        decodePrefixLimit(asn, uniAf);
        decodeRouteLimit(asn, uniAf);
        // FRR counts as enabled exactly when the ASN carries a non-empty FRR route-policy string.
        uniAf.setFrrEnable(AsnTranslatorUtil.parseBoolean(!StringUtil.isEmpty(StringUtil.globalString(asn.ipFrrRoutePolicy)),"frrEnable",Z_UNI_AF_MASKS, uniAf,context));
        if (context.getOperType().equals(EOperationType.CREATE)
            || context.getOperType().equals(EOperationType.PREDEPLOY))
        {
            // New or pre-deployed address families start with deploy status 0.
            uniAf.setDeployStatus(0);
        }
        // A MODIFY whose mask equals exactly ADD records the UniAf as newly created.
        if (context.getOperType() == EOperationType.MODIFY && null!= asn.poOperMask && asn.poOperMask.intValue() == ADD)
        {
            context.getTransactionContext().addChangeRecord(UniAf.class).addCreate(uniAf);
        }
        AsnTranslatorUtil.setChanged(uniAf, Z_UNI_AF_MASKS, asn.poOperMask, context);
    }

    private void decodePrefixLimit(QAsnRoutingInstIpv4Unicast asn, UniAf uniAf)
    {
        // A missing or zero prefix limit leaves the UniAf prefix-limit fields unchanged.
        if (asn.poPrefixLimitNum == null || asn.poPrefixLimitNum.intValue() == 0)
        {
            return;
        }
        Long alertPercent = AsnTranslatorUtil.longValue(asn.poPrefixAlertPercent);
        Boolean simplyAlert = AsnTranslatorUtil.parseBoolean(asn.poPrefixSimplyAlert);
        // The limit is applied only when at least one of alert percent or alert-only is present. A
        // limit with neither is ignored.
        if (alertPercent == null && simplyAlert == null)
        {
            return;
        }
        // The ASN int limit is converted to the long stored on the UniAf by
        // AsnUtil.parseOverflowIntToLong.
        long limitNum = AsnUtil.parseOverflowIntToLong(asn.poPrefixLimitNum);
        uniAf.setRouteLimitNum(limitNum);
        uniAf.setAlertPercent(alertPercent);
        uniAf.setSimplyAlert(simplyAlert);
    }

    private void decodeRouteLimit(QAsnRoutingInstIpv4Unicast asn, UniAf uniAf)
    {
        // A route limit of 0 means none, matching encodeRouteLimit, which writes 0 when the UniAf
        // has no limit.
        if (asn.routeLimit == 0)
        {
            return;
        }
        Boolean simplyAlert = AsnTranslatorUtil.parseBoolean(asn.simplyAlert);
        // An alert percent of 0 or below counts as absent. At least one of the two alert settings
        // must be present.
        if (asn.alertPercent <= 0 && simplyAlert == null)
        {
            return;
        }
        uniAf.setRtLimitNum(AsnUtil.parseOverflowIntToLong(asn.routeLimit));
        uniAf.setRtAlertPercent(AsnTranslatorUtil.integerValue(asn.alertPercent));
        uniAf.setRtSimplyAlert(simplyAlert);
        // 同时修改告警百分比和仅告警且仅告警使能时，去掉告警百分比的修改标志
        if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 0x40)
            && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 0x80)
            && Boolean.TRUE.equals(simplyAlert))
        {
            // The test above has confirmed bit 0x40, so the XOR clears it. For example, 0xC0
            // becomes 0x80, leaving only the rtSimplyAlert change for setChanged.
            asn.poOperMask ^= 0x40;
        }
    }

    private void encodeTTLAndDiffServiceMode(L3vpnInstance vrf, QAsnRoutingInstIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {

        // Without DiffServ capability the vrf contributes neither TTL nor DiffServ values.
        if (!hasDiffServiceCap(vrf))
        {
            return;
        }
        // The TTL mode is written before the DiffServ check, so it is encoded even when the vrf
        // has no DiffServ values.
        asn.ttlMode = AsnTranslatorUtil.intValue(vrf.getTtlMode());
        // With the pipe mode, class and colour all unset, the DiffServ block is left as it is.
        if (vrf.getPipeMode() == null && vrf.getServiceClass() == null && vrf.getColor() == null)
        {
            return;
        }
        // An existing DiffServ block is reused and reset to ASN defaults before the vrf values are
        // written into it.
        if (asn.poDsMode == null)
        {
            asn.poDsMode = new QAsnDiffServMode();
        }
        AsnUtil.setDefaultAsnValue(asn.poDsMode);
        
        asn.poDsMode.type = AsnTranslatorUtil.intValue(vrf.getPipeMode());
        asn.poDsMode.phb = AsnTranslatorUtil.intValue(vrf.getServiceClass());
        asn.poDsMode.color = AsnTranslatorUtil.intValue(vrf.getColor());

        // In uniform mode the PHB and colour are written as -1, the same absent marker that
        // decodeTtlMode checks for ttlMode.
        if (L3vpnInstance.PIPE_MODE_ENUM.UNIFORM.equals(vrf.getPipeMode()))
        {
            asn.poDsMode.phb = -1;
            asn.poDsMode.color = -1;
        }

        // The vrf's DiffServ change bits go into the block's own mask, and its general vrf change
        // bits go into the routing-instance mask.
        asn.poDsMode.poOperMask = AsnTranslatorUtil.getOperMask(asn.poDsMode.poOperMask,
                AsnTranslatorUtil.setChangeMask(vrf,
                        context,
                        QAsnRoutingInstIpv4UnicastTranslator.getVrfDiffServiceMasks(),
                        0,
                        0));
        asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask,
                AsnTranslatorUtil.setChangeMask(vrf,
                        context,
                        QAsnRoutingInstIpv4UnicastTranslator.getVrfMasks(),
                        0,
                        0));
    }

    private void encodeTTLAndDiffServiceMode(VpnInstAF af, QAsnRoutingInstIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {

        if (!hasDiffServiceCap(af))
        {
            return;
        }
        // This overwrites any TTL mode already written from the vrf, even when the address family
        // has no DiffServ values.
        asn.ttlMode = AsnTranslatorUtil.intValue(af.getTtlMode());
        // A fresh block is built here. It replaces the vrf-built asn.poDsMode only if the address
        // family has at least one DiffServ value.
        QAsnDiffServMode diffServMode = new QAsnDiffServMode();
        AsnUtil.setDefaultAsnValue(diffServMode);
        boolean hasDiff = false;
        diffServMode.poSplitMode = AsnTranslatorUtil.intValue(af.getIsPipeMode());
        // In split mode the ingress and egress modes are sent and the single type is written as
        // -1.
        if (Boolean.TRUE.equals(af.getIsPipeMode()))
        {
            diffServMode.poIngressType = AsnTranslatorUtil.intValue(af.getIngPipeMode());
            diffServMode.poEgressType = AsnTranslatorUtil.intValue(af.getEgPipeMode());
            diffServMode.type = -1;
            hasDiff = true;
        }
        else if (null != af.getPipeMode())
        {
            diffServMode.type = AsnTranslatorUtil.intValue(af.getPipeMode());
            hasDiff = true;
        }
        if (null != af.getServiceClass())
        {
            diffServMode.phb = AsnTranslatorUtil.intValue(af.getServiceClass());
            hasDiff = true;
        }
        if (null != af.getColor())
        {
            diffServMode.color = AsnTranslatorUtil.intValue(af.getColor());
            hasDiff = true;
        }
        if (null != af.getDsName())
        {
            diffServMode.domain = AsnUtil.getBytes(af.getDsName());
            hasDiff = true;
        }

        // When the single mode or the ingress mode is uniform, the PHB and colour are written as
        // -1 even if the address family holds them.
        if (VpnInstAF.PIPE_MODE_ENUM.UNIFORM.equals(diffServMode.type)
            || VpnInstAF.ING_PIPE_MODE_ENUM.UNIFORM.equals(diffServMode.poIngressType))
        {
            diffServMode.phb = -1;
            diffServMode.color = -1;
        }

        // With no DiffServ value on the address family, any block encoded from the vrf remains in
        // the ASN.
        if (!hasDiff)
        {
            return;
        }
        asn.poDsMode = diffServMode;
        asn.poDsMode.poOperMask = AsnTranslatorUtil.getOperMask(asn.poDsMode.poOperMask,
                AsnTranslatorUtil.setChangeMask(af,
                        context,
                        QAsnRoutingInstIpv4UnicastTranslator.getVrfAFDiffServiceMasks(),
                        0,
                        0));
    }

    private void encodeUniAf(L3vpnInstance vrf, UniAf af, QAsnRoutingInstIpv4Unicast asn,
        IAsnTranslationContext context)
    {
        encodePrefixLimit(af, asn);
        encodeRouteLimit(af, asn);
        // Enabled FRR is encoded as the policy "ip_frr". If the routing-instance extension point
        // is registered and the vrf's vpnStaticEnable is null or true, an empty policy is sent
        // instead.
        if (Boolean.TRUE.equals(af.getFrrEnable()))
        {
            asn.ipFrrRoutePolicy = AsnUtil.getBytes("ip_frr");
            Object l3vpnRoutingInstanceExtPoit = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                    IQAsnRoutingInstanceTranslatorExtPoint.class);
            Boolean vpnStaticEnable = vrf.getVpnStaticEnable();
            if (l3vpnRoutingInstanceExtPoit != null && (vpnStaticEnable == null || vpnStaticEnable.booleanValue()))
            {
                asn.ipFrrRoutePolicy = AsnUtil.getBytes("");
            }
        }
        // Merges the UniAf change bits, taken from the translator's UniAf mask table, into the
        // routing-instance mask.
        asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask,
                AsnTranslatorUtil.setChangeMask(af,
                        context,
                        QAsnRoutingInstIpv4UnicastTranslator.getZUniAFMask(),
                        0,
                        0));
    }

    private void encodePrefixLimit(UniAf af, QAsnRoutingInstIpv4Unicast asn)
    {
        // Nothing is written without a prefix limit. Otherwise a missing alert percent is sent as
        // -1, and alert-only is sent only when it is set.
        if (af.getRouteLimitNum() == null)
        {
            return;
        }
        asn.poPrefixLimitNum = AsnUtil.intValue(af.getRouteLimitNum(), 0);
        if(af.getSimplyAlert()!=null)
        {
            asn.poPrefixSimplyAlert = AsnTranslatorUtil.intValue(af.getSimplyAlert());
        }
        asn.poPrefixAlertPercent = AsnUtil.intValue(af.getAlertPercent(), -1);
    }

    private void encodeRouteLimit(UniAf af, QAsnRoutingInstIpv4Unicast asn)
    {
        // The route limit is always written, as 0 when the UniAf has none. The alert fields keep
        // their existing ASN values when unset.
        asn.routeLimit = AsnUtil.intValue(af.getRtLimitNum(), 0);
        if (af.getRtSimplyAlert() != null)
        {
            asn.simplyAlert = AsnTranslatorUtil.intValue(af.getRtSimplyAlert());
        }
        if (af.getRtAlertPercent() != null)
        {
            asn.alertPercent = af.getRtAlertPercent();
        }
    }

    private void encodeDrVlinkVpn(L3vpnInstance vrf, DrVlinkVpn dr, QAsnRoutingInstIpv4Unicast asn,
        IAsnTranslationContext context)
    {
        // The flag and policy are written only for an IPv4 unicast entry. The policy name is sent
        // as UTF-8 bytes.
        if (dr.getAddressFamily() != null && DrVlinkVpn.ADDRESS_FAMILY_ENUM.IPV4UNI.equals(dr.getAddressFamily()))
        {
            asn.poArpVlinkdiretroute = 1;
            if (dr.getRoutePolicyName() != null)
            {
                asn.poArpRoutePolicy = dr.getRoutePolicyName().getBytes(StandardCharsets.UTF_8);
            }
        }
        // The DrVlinkVpn change bits are merged into the routing-instance mask whether or not the
        // fields above were written.
        asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask,
                AsnTranslatorUtil.setChangeMask(dr,
                        context,
                        z_drVlinkVpnMasks,
                        0,
                        0));

    }

    private L3vpnInstance getVrfFromContext(IAsnTranslationContext cxt)
    {
        return (L3vpnInstance)cxt.getProperty(L3vpnInstance.class.getName());
    }

    /**
     * True when the vrf's capability info lists a "pipeMode" attribute for L3vpnInstance. This one
     * attribute gates all vrf TTL and DiffServ handling.
     */
    private boolean hasDiffServiceCap(L3vpnInstance vrf)
        throws VMFException
    {
        CapabilityInfo capabilityInfo = Utility.getCapabilityInfo(vrf);
        Collection<AttrCapabilityInfo> attrCaps = capabilityInfo.getMoAttrCapabilityInfos(L3vpnInstance.class);
        for (AttrCapabilityInfo attr : attrCaps)
        {
            if ("pipeMode".equals(attr.getAttrName()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Same capability test for the address family, checked against VpnInstAF attributes.
     */
    private boolean hasDiffServiceCap(VpnInstAF af)
        throws VMFException
    {
        CapabilityInfo capabilityInfo = Utility.getCapabilityInfo(af);
        Collection<AttrCapabilityInfo> attrCaps = capabilityInfo.getMoAttrCapabilityInfos(VpnInstAF.class);
        for (AttrCapabilityInfo attr : attrCaps)
        {
            if ("pipeMode".equals(attr.getAttrName()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Bits of QAsnDiffServMode.poOperMask. decodeDsMode for the vrf clears the PHB and colour bits
     * when a change of type makes the mode uniform.
     */
    static class DS_MODE_MASK
    {
        private static final int DSPIPE_TYPE_CHG = 0x01;

        private static final int DSPIPE_PHB_CHG = 0x02;

        private static final int DSPIPE_COLOR_CHG = 0x04;

        private static final int DSPIPE_DOMAIN_CHG = 0x08;
    }

}
