/*
 * Converts between a QAsnLspHop record and a StaticTunnel model object in both directions, and
 * builds the change masks that travel with the record. decode and encode run the same fixed
 * sequence: key properties, the core tunnel fields (decodeStaticTunnel or encodeStaticTunnel),
 * then bandwidth, direction, TP OAM, bearer types, rings, incoming/outgoing keys, signal and LSR
 * type, and slice id. Most of these steps are handed to one
 * QAsnLspHopForStaticTunnelSpecTranslator instance. Extension points looked up from
 * ExtendPointServiceMgr switch the bandwidth branch, the hop name, the LSP type, the
 * interface-or-tunnel key choice and the source of the enable status. Two tables map model
 * attribute names to bits of poOperMask and poOperMaskSec, and both directions use them.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.task.IEnableTunnelTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnLspHopForStackableStaticTnlSpecTranslator;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnLspHopForStaticTunnelTranslator;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnLspHopForStaticTunnelSpecTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Apart from the spec translator field it keeps no state, so every call depends only on its
 * arguments, the context and the registered extension points.
 */
public class QAsnLspHopForStaticTunnelTranslator extends AbstractAsnTranslator<QAsnLspHop, StaticTunnel>
{

    /**
     * <p>
     * iMask bit define
     * </p>
     */
    public static final int RI_IINLABEL_CHG = 0x00000001;

    /**
     * Each RI_*_CHG value is a single bit of the operation mask. The entries placed in
     * Z_STATIC_TUNNEL_MASKS are all distinct powers of two, so several changes can be OR-ed
     * together, e.g. in-label plus MTU gives 0x1 | 0x200 = 0x201.
     */
    public static final int RI_OINCOMINGIFKEY_CHG = 0x00000002;

    public static final int RI_IOUTLABEL_CHG = 0x00000004;

    public static final int RI_OOUTGOINGIFKEY_CHG = 0x00000008;

    public static final int RI_STRNEXTHOP_CHG = 0x00000010;

    public static final int RI_IDEPLOYSTATUS_CHG = 0x00000020;

    public static final int RI_IENABLESTATUS_CHG = 0x00000040;

    public static final int RI_IRUNSTATUS_CHG = 0x00000080;

    public static final int RI_LSTBANDWIDTHATTR_CHG = 0x00000100;

    public static final int RI_STRUSERLABEL_CHG = 0x00000400;

    public static final int RI_IMTU_CHG = 0x00000200;

    public static final int RI_REVINLABEL_CHG = 0x00000800;

    public static final int RI_REVOUTLABEL_CHG = 0x00001000;

    public static final int RI_REVNEXTHOP_CHG = 0x00002000;

    public static final int RI_BYPASSENABLE_CHG = 0x00008000;

    /**
     * <p>
     * ASN 2 append include file macro definition
     * </p>
     */

    public static final int RI_DEVGROUPNAME_CHG = 0x00010000;

    public static final int RI_LSPMODE_CHG = 0x00020000;

    public static final int RI_SRCRING_CHG = 0x00040000;

    public static final int RI_SNKRING_CHG = 0x00080000;

    public static final int RI_BACKUPINLABEL_CHG = 0x00400000;

    public static final int RI_BACKUPREVINLABEL_CHG = 0x00800000;

    public static final int RI_HARDPIPE_CHG = 0x01000000;

    /**
     * This bit is read only through SLICE_STATIC_TUNNEL_MASKS, which drives the second mask word
     * poOperMaskSec. Its value 0x4 therefore does not clash with RI_IOUTLABEL_CHG in poOperMask.
     */
    public static final int RI_SLICE_CHG = 0x00000004;

    /**
     * <p>
     * unsigned 32-bit value with all bits set
     * </p>
     */
    public static final long LONG_INVALID = 0xFFFFFFFFL;

    /**
     * Each row is {model attribute name, mask bit}, used by setChanged on decode and setChangeMask
     * on encode. The bandwidth row is keyed by the StaticTunnel class name instead of an attribute
     * name. Changing a row changes how the mask is read and built in both directions.
     */
    private static final Object[][] Z_STATIC_TUNNEL_MASKS = {{"forwardInLabel", RI_IINLABEL_CHG},
        {"incomingIfName", RI_OINCOMINGIFKEY_CHG}, {"forwardOutLabel", RI_IOUTLABEL_CHG},
        {"outgoingIfName", RI_OOUTGOINGIFKEY_CHG}, {"forwardNextHop", RI_STRNEXTHOP_CHG},
        {"deployStatus", RI_IDEPLOYSTATUS_CHG}, {"iEnableStatus", RI_IENABLESTATUS_CHG},
        {"iRunStatus", RI_IRUNSTATUS_CHG},
        {"com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel", RI_LSTBANDWIDTHATTR_CHG},
        {"backwardInLabel", RI_REVINLABEL_CHG}, {"backwardOutLabel", RI_REVOUTLABEL_CHG},
        {"backwardNextHop", RI_REVNEXTHOP_CHG}, {"mtu", RI_IMTU_CHG}, {"expMode", RI_LSPMODE_CHG},
        {"forwardBkpLabel", RI_BACKUPINLABEL_CHG}, {"backwardBkpLabel", RI_BACKUPREVINLABEL_CHG},
        {"enterRingId", RI_SRCRING_CHG}, {"quitRingId", RI_SNKRING_CHG}, {"hardPipeEnable", RI_HARDPIPE_CHG},
        {"bypassEnable", RI_BYPASSENABLE_CHG}, {"devGroupName", RI_DEVGROUPNAME_CHG}};

    /**
     * Kept apart from the main table because slice changes are carried in poOperMaskSec, not
     * poOperMask.
     */
    private static final Object[][] SLICE_STATIC_TUNNEL_MASKS = {{"sliceInstanceId", RI_SLICE_CHG}};

    /**
     * 
     * @return Z_STATIC_TUNNEL_MASKS
     */
    public static Object[][] getZStaticTunnelMasks()
    {
        // Array clone is shallow: callers get a new outer array but share the inner {name, bit}
        // rows with this class.
        return Z_STATIC_TUNNEL_MASKS.clone();
    }

    /**
     * StaticTunnelObject方向合成处理需要的转换器
     */
    private QAsnLspHopForStaticTunnelSpecTranslator qasnLspHopSpecTranslator = new QAsnLspHopForStaticTunnelSpecTranslator();

    /**
     * Does nothing if either side is null. The order of the steps matters because later steps read
     * values that earlier ones set on mo, such as the LSR role and the bearer types.
     */
    @Override
    public void decode(QAsnLspHop asn, StaticTunnel mo, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        // 1.关键属性解码
        qasnLspHopSpecTranslator.decodeKeyProperties(asn, mo, context);

        // 2.隧道属性解码

        decodeStaticTunnel(asn, mo, context);

        // 如果Delete直接返回下面就不必处理了
        if (isDelete(0, asn.poOperMask, context))
        {
            // On a delete, only the key properties and the add/delete marking made inside
            // decodeStaticTunnel are applied. Bandwidth, OAM, interfaces and every later group are
            // left untouched.
            return;
        }

        // 3.BandWithAttr解码 tnlSignal类型为BGP EVPN的在ingress和transit节点的tnl需要按照ingress的逻辑处理
        Object extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(
            IQAsnLspHopForStaticTunnelTranslator.class);

        // Any registered IQAsnLspHopForStaticTunnelTranslator forces the ingress-style bandwidth
        // decoding whatever the role. Without one, ingress and transit use it too. For example, a
        // transit hop with no extension point uses decodeLstBandWidthAttr.
        if (null != extPoint || StaticTunnel.LSR_ROLE_ENUM.INGRESS.equals(mo.getLsrRole())
            || StaticTunnel.LSR_ROLE_ENUM.TRANSIT.equals(mo.getLsrRole()))
        {
            qasnLspHopSpecTranslator.decodeLstBandWidthAttr(asn, mo, context);
        }
        else if (StaticTunnel.LSR_ROLE_ENUM.EGRESS.equals(mo.getLsrRole()))
        {
            // Egress reads the po-prefixed bandwidth field instead. A role that is not ingress,
            // transit or egress, with no extension point, decodes no bandwidth at all.
            qasnLspHopSpecTranslator.decodePoLstBandWidthAttr(asn, mo, context);
        }
        // 4.主备隧道关联解码
        qasnLspHopSpecTranslator.decodePoDirection(asn, mo, context);

        // 5.TPOam解码
        qasnLspHopSpecTranslator.decodePoTPOam(asn, mo, context);

        // 6.InBearerType解码
        qasnLspHopSpecTranslator.decodePoInTnlType(asn, mo, context);
        // 7.解码源环网信息
        qasnLspHopSpecTranslator.decodePoSrcRing(asn, mo, context);

        // 8.OutBearerType解码
        qasnLspHopSpecTranslator.decodePoOutTnlType(asn, mo, context);

        // 9.入/出接口解码
        Object stackableTnlTranslatorExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(
            IQAsnLspHopForStackableStaticTnlSpecTranslator.class);

        // With the stackable extension registered, each side can be decoded as a tunnel key rather
        // than an interface key. Without it, both sides are always interface keys.
        if (null != stackableTnlTranslatorExtPoint)
        {
            specDecodeForStackableTunnel(asn, mo, context, stackableTnlTranslatorExtPoint);
        }
        else
        {
            qasnLspHopSpecTranslator.decodeOIncomingIfKey(asn, mo, context);
            qasnLspHopSpecTranslator.decodeOOutgoingIfKey(asn, mo, context);
        }

        // 10.解码入环网信息
        qasnLspHopSpecTranslator.decodePoSnkRing(asn, mo, context);

        // 11.解码信息支撑类型以及隧道协议类型
        qasnLspHopSpecTranslator.decodeISignalType(asn, mo, context);
        qasnLspHopSpecTranslator.decodeILsrType(asn, mo, context);

        // 12.解码切片实例ID
        qasnLspHopSpecTranslator.decodePoSliceInstanceId(asn, mo, context);

    }

    /**
     * decodeOpStackableFlag runs first so that poStackableFlag is handled before it drives the
     * branch below. The bearer types on asn are read as received, and decode has already decoded
     * them into mo in steps 6 and 8.
     */
    private void specDecodeForStackableTunnel(QAsnLspHop asn, StaticTunnel mo, IAsnTranslationContext context,
        Object stackableTnlTranslatorExtObj)
    {
        IQAsnLspHopForStackableStaticTnlSpecTranslator stackableTnlTranslator = (IQAsnLspHopForStackableStaticTnlSpecTranslator)stackableTnlTranslatorExtObj;
        stackableTnlTranslator.decodeOpStackableFlag(asn, mo, context);

        // Any stackable value other than null or DISABLE takes the plain interface path for both
        // sides.
        if (null != asn.poStackableFlag && !StaticTunnel.STACKABLE_FLAG_ENUM.DISABLE.equals(asn.poStackableFlag))
        {
            qasnLspHopSpecTranslator.decodeOIncomingIfKey(asn, mo, context);
            qasnLspHopSpecTranslator.decodeOOutgoingIfKey(asn, mo, context);
        }
        else
        {
            // Each side is chosen on its own. For example, in-bearer TUNNEL with out-bearer not
            // TUNNEL decodes an incoming tunnel key and an outgoing interface key.
            if (null != asn.poInTnlType && asn.poInTnlType.equals(StaticTunnel.IN_BEARER_TYPE_ENUM.TUNNEL))
            {
                stackableTnlTranslator.decodeOIncomingTnlKey(asn, mo, context);
            }
            else
            {
                qasnLspHopSpecTranslator.decodeOIncomingIfKey(asn, mo, context);
            }
            if (null != asn.poOutTnlType && asn.poOutTnlType.equals(StaticTunnel.OUT_BEARER_TYPE_ENUM.TUNNEL))
            {
                stackableTnlTranslator.decodeOOutgoingTnlKey(asn, mo, context);
            }
            else
            {
                qasnLspHopSpecTranslator.decodeOOutgoingIfKey(asn, mo, context);
            }
        }
    }

    /**
     * 
     * @param asn QAsnLspHop
     * @param mo StaticTunnel
     * @param context IAsnTranslationContext
     * @throws VMFException
     *             VMFException
     */
    public void decodeStaticTunnel(QAsnLspHop asn, StaticTunnel mo, IAsnTranslationContext context) throws VMFException
    {
        // Registers mo under the StaticTunnel class name so that helpers called later with the
        // same context can find the object being filled.
        context.addProperty(StaticTunnel.class.getName(), mo);

        // The inherited helper marks mo as added or deleted from poOperMask and returns which one
        // applied. On DELETE no attribute fields are copied.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);

        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }

        // A zero LSP id is treated as absent, so the existing tunnelId is kept.
        if (0 != asn.iLspID)
        {
            mo.setTunnelId(integerValue(asn.iLspID, "tunnelId", Z_STATIC_TUNNEL_MASKS, mo, context));
        }

        // A null or zero-length byte array leaves ingressLsrId unchanged rather than overwriting
        // it with an empty string. The egress LSR id below follows the same rule.
        if (null != asn.strIngressLsrID && !"".equals(new String(asn.strIngressLsrID, StandardCharsets.UTF_8)))
        {
            mo.setIngressLsrId(strValue(asn.strIngressLsrID, "ingressLsrId", Z_STATIC_TUNNEL_MASKS, mo, context));
        }

        if (null != asn.strEgressLsrID && !"".equals(new String(asn.strEgressLsrID, StandardCharsets.UTF_8)))
        {
            mo.setEgressLsrId(strValue(asn.strEgressLsrID, "egressLsrId", Z_STATIC_TUNNEL_MASKS, mo, context));
        }

        // These fields are copied unconditionally, so a value absent on the wire overwrites
        // whatever mo held before.
        mo.setForwardInLabel(longValue(asn.iInLabel, "forwardInLabel", Z_STATIC_TUNNEL_MASKS, mo, context));
        mo.setForwardOutLabel(longValue(asn.iOutLabel, "forwardOutLabel", Z_STATIC_TUNNEL_MASKS, mo, context));
        mo.setForwardNextHop(strValue(asn.strNextHop, "forwardNextHop", Z_STATIC_TUNNEL_MASKS, mo, context));
        mo.setMtu(longValue(asn.iMtu, "mtu", Z_STATIC_TUNNEL_MASKS, mo, context));
        mo.setBackwardInLabel(longValue(asn.poRevInLabel, "backwardInLabel", Z_STATIC_TUNNEL_MASKS, mo, context));
        mo.setBackwardOutLabel(longValue(asn.poRevOutLabel, "backwardOutLabel", Z_STATIC_TUNNEL_MASKS, mo, context));

        // Reads the direction already on mo; decodePoDirection runs later in decode. A tunnel that
        // is not bidirectional always has its backward next hop cleared to null.
        if (StaticTunnel.DIRECTION_ENUM.BIDIRECTIONAL.equals(mo.getDirection()))
        {
            mo.setBackwardNextHop(strValue(asn.poRevNextHop, "backwardNextHop", Z_STATIC_TUNNEL_MASKS, mo, context));
        }
        else
        {
            mo.setBackwardNextHop(null);
        }
        // Transit hops carry no EXP mode, so it is forced to null for them and decoded only for
        // ingress and egress.
        if (!StaticTunnel.LSR_ROLE_ENUM.TRANSIT.equals(mo.getLsrRole()))
        {

            mo.setExpMode(integerValue(asn.poLspModel, "expMode", Z_STATIC_TUNNEL_MASKS, mo, context));
        }
        else
        {
            mo.setExpMode(null);
        }
        // 由于去响应此属性被打包-1给过来，透传给北向时按照null处理
        if (null != asn.poBackupInLabel && -1 != asn.poBackupInLabel && 0 != asn.poBackupInLabel)
        {
            // The device reports -1 for an absent backup label, so null, -1 and 0 all map to null.
            // For example, -1 gives null, while 16 is passed through longValue.
            mo.setForwardBkpLabel(longValue(asn.poBackupInLabel, "forwardBkpLabel", Z_STATIC_TUNNEL_MASKS, mo, context));
        }
        else
        {
            mo.setForwardBkpLabel(null);
        }
        // The reverse backup label follows the same rule: null, -1 and 0 become null.
        if (null != asn.poBackupRevInLabel && -1 != asn.poBackupRevInLabel && 0 != asn.poBackupRevInLabel)
        {
            mo.setBackwardBkpLabel(longValue(asn.poBackupRevInLabel, "backwardBkpLabel", Z_STATIC_TUNNEL_MASKS, mo,
                context));
        }
        else
        {
            mo.setBackwardBkpLabel(null);
        }

        // bypassEnable is read as an integer flag through parseBoolean, which mirrors the
        // intValue(Boolean) written by encodeStaticTunnel.
        mo.setBypassEnable(parseBoolean(asn.poBypassEnable, "bypassEnable", Z_STATIC_TUNNEL_MASKS, mo, context));

        mo.setDevGroupName(strValue(asn.poStrDevGroupName, "devGroupName", Z_STATIC_TUNNEL_MASKS, mo, context));
        // 解码硬管道属性
        qasnLspHopSpecTranslator.decodePoHardPipe(asn, mo, context);

        // Runs last, after every field is set, so the inherited helper sees the fully decoded mo
        // together with poOperMask and the name-to-bit table.
        setChanged(mo, Z_STATIC_TUNNEL_MASKS, asn.poOperMask, context);

    }

    /**
     * mo is put into the context before any step so that the spec translator steps can read it.
     * Null on either side makes encode a no-op.
     */
    @Override
    public void encode(StaticTunnel mo, QAsnLspHop asn, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // 把MO实体放入context
        context.addProperty(StaticTunnel.class.getName(), mo);
        // 1.关键属性编码
        qasnLspHopSpecTranslator.encodeKeyProperties(mo, asn, context);

        // 2.隧道属性编码
        encodeStaticTunnel(mo, asn, context);

        // 3.BandWithAttr编码 tnlSignal类型为BGP EVPN的在ingress和transit节点的tnl需要按照ingress的逻辑处理
        IQAsnLspHopForStaticTunnelTranslator extPoint = (IQAsnLspHopForStaticTunnelTranslator)ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IQAsnLspHopForStaticTunnelTranslator.class);

        // Same role test as in decode, so both directions choose the same bandwidth field for a
        // given tunnel.
        if (null != extPoint || StaticTunnel.LSR_ROLE_ENUM.INGRESS.equals(mo.getLsrRole())
            || StaticTunnel.LSR_ROLE_ENUM.TRANSIT.equals(mo.getLsrRole()))
        {

            qasnLspHopSpecTranslator.encodeLstBandWidthAttr(mo, asn, context);
        }
        else if (StaticTunnel.LSR_ROLE_ENUM.EGRESS.equals(mo.getLsrRole()))
        {
            qasnLspHopSpecTranslator.encodePoLstBandWidthAttr(mo, asn, context);
        }

        // 4.主备隧道关联编码
        qasnLspHopSpecTranslator.encodePoDirection(mo, asn, context);

        // 5.TPOam编码
        qasnLspHopSpecTranslator.encodePoTPOam(mo, asn, context);

        // 6.InBearerType编码
        qasnLspHopSpecTranslator.encodePoInTnlType(mo, asn, context);
        // 7.编码源环网信息
        qasnLspHopSpecTranslator.encodePoSrcRing(mo, asn, context);

        // 8.编码出接口标识信息
        qasnLspHopSpecTranslator.encodePoOutTnlType(mo, asn, context);
        // 8.1入/出接口编码
        Object stackableTnlTranslatorExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(
            IQAsnLspHopForStackableStaticTnlSpecTranslator.class);

        if (null != stackableTnlTranslatorExtPoint)
        {
            specEncodeForStackableTunnel(mo, asn, context, stackableTnlTranslatorExtPoint);
        }
        else
        {
            qasnLspHopSpecTranslator.encodeOIncomingIfKey(mo, asn, context);
            qasnLspHopSpecTranslator.encodeOOutgoingIfKey(mo, asn, context);
        }

        // 9.编码入环网信息
        qasnLspHopSpecTranslator.encodePoSnkRing(mo, asn, context);

        // 10.编码隧道信令类型以及LSR角色
        qasnLspHopSpecTranslator.encodeISignalType(mo, asn, context);
        qasnLspHopSpecTranslator.encodeILsrType(mo, asn, context);
        // 11.编码切片实例ID
        qasnLspHopSpecTranslator.encodePoSliceInstanceId(mo, asn, context);

        // 12.编码掩码
        int operMaskSec = 0;
        // Builds the slice bit separately and merges it into the existing poOperMaskSec. The main
        // poOperMask has already been set inside encodeStaticTunnel.
        operMaskSec |= setChangeMask(mo, context, SLICE_STATIC_TUNNEL_MASKS, operMaskSec, 0);
        asn.poOperMaskSec = getOperMask(asn.poOperMaskSec, operMaskSec);

        // 编码tunnel的类型：nhlfe的类型、以及隧道标志
        if (null != extPoint)
        {
            // Runs after all the other fields so the extension point can set the LSP type and
            // flags from the fully encoded record.
            extPoint.encodeLspType(mo, asn, context);
        }

        // Computed after both masks are set, from the model object and the context.
        asn.poOperResult = getAsnOperResult(mo, context);

        // 无出入接口时不下发反向下一跳
        if (StringUtil.isEmpty(mo.getOutgoingIfName()) && StringUtil.isEmpty(mo.getIncomingIfName()))
        {
            // Overrides the poRevNextHop written in encodeStaticTunnel: with neither an outgoing
            // nor an incoming interface name, no reverse next hop is sent.
            asn.poRevNextHop = null;
        }

        // 隧道的使能状态和运行状态设置
        ExtendPointServiceMgr extPointServiceMgr = ExtendPointServiceMgr.getInstance();
        IEnableTunnelTaskExtPoint taskExtPoint = (IEnableTunnelTaskExtPoint)extPointServiceMgr.getExtendPoitService(IEnableTunnelTaskExtPoint.class);

        // With the enable-task extension registered, the admin status follows trafficEnable alone.
        // null or true gives UP, and only an explicit false gives DOWN.
        if (null != taskExtPoint)
        {
            if (null != mo.getTrafficEnable() && !mo.getTrafficEnable())
            {
                asn.iEnableStatus = RsvpTeTunnel.ADMIN_STATUS_ENUM.DOWN;

            }
            else
            {
                asn.iEnableStatus = RsvpTeTunnel.ADMIN_STATUS_ENUM.UP;
            }
        }
        else
        {
            // Otherwise the status is taken from a referenced Interface first, then from the
            // database, and falls back to DOWN.
            Collection<Interface> ifms = mo.getKeyRefMos(Interface.class);
            if (!CollectionUtils.isEmpty(ifms))
            {
                // Only the first referenced interface is consulted. Its status must be exactly UP;
                // a null or any other status gives DOWN.
                Interface ifm = ifms.iterator().next();

                if (null != ifm.getIfAdminStatus() && Interface.IF_ADMIN_STATUS_ENUM.UP.equals(ifm.getIfAdminStatus()))
                {
                    asn.iEnableStatus = RsvpTeTunnel.ADMIN_STATUS_ENUM.UP;
                }
                else
                {
                    asn.iEnableStatus = RsvpTeTunnel.ADMIN_STATUS_ENUM.DOWN;
                }

            }
            else
            {
                // Builds a key-only Interface with the tunnel's device and VR ids and the tunnel
                // name as interface name. It is used to look up the tunnel interface when mo holds
                // no interface reference.
                Interface ifmMO = new Interface();
                AsnTranslatorUtil.copyDevAndVrId(mo, ifmMO);
                ifmMO.setIfName(mo.getTunnelName());
                Collection<Interface> ifmDBMOs = DaoFactory.getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByKey(Interface.class, Arrays.asList(ifmMO), false);

                if (!CollectionUtils.isEmpty(ifmDBMOs))
                {
                    Interface ifm = ifmDBMOs.iterator().next();
                    if (Objects.equals(ifm.getIfAdminStatus(), Interface.IF_ADMIN_STATUS_ENUM.UP))
                    {
                        asn.iEnableStatus = RsvpTeTunnel.ADMIN_STATUS_ENUM.UP;
                    }
                    else
                    {
                        asn.iEnableStatus = RsvpTeTunnel.ADMIN_STATUS_ENUM.DOWN;
                    }
                }
                else
                {
                    // No matching interface in the database is treated as administratively down.
                    asn.iEnableStatus = RsvpTeTunnel.ADMIN_STATUS_ENUM.DOWN;
                }
            }

        }

        // 运行状态设置，对应 状态码
        asn.iRunStatus = AsnUtil.intValue(mo.getLspStatus());

    }

    /**
     * Encode-side mirror of specDecodeForStackableTunnel. Here the branch is driven by the model's
     * Boolean stackable flag and bearer types instead of the ASN fields.
     */
    private void specEncodeForStackableTunnel(StaticTunnel mo, QAsnLspHop asn, IAsnTranslationContext context,
        Object stackableTnlTranslatorExtObj) throws VMFException
    {
        IQAsnLspHopForStackableStaticTnlSpecTranslator stackableTnlTranslator = (IQAsnLspHopForStackableStaticTnlSpecTranslator)stackableTnlTranslatorExtObj;

        stackableTnlTranslator.encodeOpStackableFlag(asn, mo, context);

        // Only an explicit TRUE takes the plain interface path; null and FALSE choose per side by
        // bearer type.
        if (null != mo.getStackableFlag() && mo.getStackableFlag())
        {

            qasnLspHopSpecTranslator.encodeOIncomingIfKey(mo, asn, context);
            qasnLspHopSpecTranslator.encodeOOutgoingIfKey(mo, asn, context);
        }
        else
        {
            // A TUNNEL in-bearer encodes the incoming side as a tunnel key. Any other value, or
            // null, encodes an interface key.
            if (null != mo.getInBearerType() && mo.getInBearerType().equals(StaticTunnel.IN_BEARER_TYPE_ENUM.TUNNEL))
            {

                stackableTnlTranslator.encodeOIncomingTnlKey(mo, asn, context);
            }

            else
            {

                qasnLspHopSpecTranslator.encodeOIncomingIfKey(mo, asn, context);
            }

            if (null != mo.getOutBearerType() && mo.getOutBearerType().equals(StaticTunnel.OUT_BEARER_TYPE_ENUM.TUNNEL))
            {
                stackableTnlTranslator.encodeOOutgoingTnlKey(mo, asn, context);
            }
            else
            {

                qasnLspHopSpecTranslator.encodeOOutgoingIfKey(mo, asn, context);
            }
        }

    }

    /**
     * 
     * @param mo StaticTunnel
     * @param asn QAsnLspHop
     * @param context IAsnTranslationContext
     * @throws VMFException
     *             VMFException
     */
    public void encodeStaticTunnel(StaticTunnel mo, QAsnLspHop asn, IAsnTranslationContext context) throws VMFException
    {
        // The change bits for Z_STATIC_TUNNEL_MASKS are collected here and merged into poOperMask
        // once all fields are written.
        int mask = 0;
        IQAsnLspHopForStaticTunnelTranslator extPoint = (IQAsnLspHopForStaticTunnelTranslator)ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IQAsnLspHopForStaticTunnelTranslator.class);

        if (null != extPoint)
        {
            // The extension point, when present, fully replaces the default hop name, which is the
            // tunnel name's bytes.
            extPoint.encodeLspHopeName(mo, asn, context);
        }
        else
        {
            asn.strHopName = getBytes(mo.getTunnelName());
        }

        // The inherited intValue and getBytes helpers turn model values into the record's integer
        // and byte-array fields.
        asn.iLspID = intValue(mo.getTunnelId());

        asn.strIngressLsrID = getBytes(mo.getIngressLsrId());
        asn.strEgressLsrID = getBytes(mo.getEgressLsrId());

        asn.iInLabel = intValue(mo.getForwardInLabel());
        asn.iOutLabel = intValue(mo.getForwardOutLabel());
        asn.strNextHop = getBytes(mo.getForwardNextHop());

        asn.iMtu = intValue(mo.getMtu());

        // 反向LSP占用的Label
        asn.poRevInLabel = intValue(mo.getBackwardInLabel());

        asn.poRevOutLabel = intValue(mo.getBackwardOutLabel());

        // This value can later be cleared by encode when the tunnel has no interface names.
        asn.poRevNextHop = getBytes(mo.getBackwardNextHop());

        asn.poLspModel = intValue(mo.getExpMode());
        asn.poBackupInLabel = intValue(mo.getForwardBkpLabel());
        asn.poBackupRevInLabel = intValue(mo.getBackwardBkpLabel());

        asn.poBypassEnable = intValue(mo.getBypassEnable());

        asn.poStrDevGroupName = getBytes(mo.getDevGroupName());

        qasnLspHopSpecTranslator.encodePoHardPipe(mo, asn, context);

        // setChangeMask is given the current mask (0 here) and its result is OR-ed in. Passing 0
        // as the last argument matches the call made for the slice table.
        mask |= setChangeMask(mo, context, Z_STATIC_TUNNEL_MASKS, mask, 0);

        // getOperMask combines the computed bits with any value already present in poOperMask
        // rather than simply assigning them.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);

    }

    /**
     * Together with getMoClass, this names the pair of types this translator converts between.
     */
    @Override
    public Class<QAsnLspHop> getAsnClass()
    {
        return QAsnLspHop.class;
    }

    @Override
    public Class<StaticTunnel> getMoClass()
    {
        return StaticTunnel.class;
    }
}
