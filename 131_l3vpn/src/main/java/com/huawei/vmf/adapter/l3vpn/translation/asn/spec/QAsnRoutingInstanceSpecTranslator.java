/*
 * Translates in both directions between an L3VPN instance model (an L3vpnInstance with its
 * VpnInstAF address families and key-referenced objects) and the QAsnRoutingInstance message
 * structure. The decode methods read message fields and fill the model, and they record creates,
 * modifies and deletes in the transaction context's change records. The encode methods read the
 * model and build message fields and operation masks. State passes through IAsnTranslationContext
 * properties: the oper mask of each VPN peer goes from decodeVpnPeerList to encodeVpnPeerList, and
 * the poAttrNVSList goes from decodePoAttrNVSList to encodePoAttrNVSList. Many decode steps return
 * early when the instance has no VpnInstAFs, so the address families must be filled before those
 * steps run. The route-protocol lists are handled by shared generic helpers that get per-type
 * translators from Activator.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn.spec;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTunnelSelection;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTunnelSelectionList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnFrr;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnLoopbackIP;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnLoopbackIPList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMultiCastVmTunnel;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMultiCastVmTunnelList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMultiCastVpnAps;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMultiCastVpnApsList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRoute;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnPeer;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnPeerList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstance;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.l3vpn.task.ITaskSpecialAction;
import com.huawei.vmf.adapter.extendpoint.l3vpn.translation.asn.IQAsnRoutingInstanceTranslatorExtPoint;
import com.huawei.vmf.adapter.extendpoint.qos.service.IQosService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.arp.model.ArpInterface;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.cpudefend.model.SecArpCarValue;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpInterface;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpIntfOpt82Formate;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpOpt82Intf;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayIfCfg;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayVpnCfg;
import com.huawei.vmf.adapter.fservice.dhcpv6.model.DhcpV6RelayVpnCfg;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnLoopback;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnAps;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnVmtnlBind;
import com.huawei.vmf.adapter.fservice.l3vpn.model.PeerTunnel;
import com.huawei.vmf.adapter.fservice.l3vpn.model.QosL3vpnPolicyApply;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnDestination;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnDestinationJson;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnPeer;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTunnel;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTunnelPeer;
import com.huawei.vmf.adapter.fservice.mcast.model.PimAfsStaticRp;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.nd.model.NdIfTable;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpSite;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSiteV3;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrBfdPara;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.l3vpn.Activator;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.dao.L3vpnDao;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnFrrTranslator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnMultiCastVpnApsTranslator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstanceTranslator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnSapTranslator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnVpnPeerTranslator;
import com.huawei.vmf.adapter.mpls.service.MplsService;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.util.JsonUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

// 
// 设备间IPVPN实例接口转换说明
// 
@SuppressWarnings({"unchecked", "rawtypes"})
public class QAsnRoutingInstanceSpecTranslator extends AbstractAsnSpecTranslator<QAsnRoutingInstanceTranslator>
{
    
    private static final OssLog LOGGER =
        OssLogFactory.getLogger(QAsnRoutingInstanceSpecTranslator.class);
        
    
    // 0x20 is 32. Every decoded loopback that is not a delete gets this value as its mask length,
    // whatever the message carries.
    private static final int L3VPNLOOPBACK_FIX_MASK = 0x00000020;
    // These are the add and delete bits of a loopback entry's poOperMask. Decode passes them to
    // setAddOrDeleted and encode passes them to setChangeMask, so both directions use the same
    // pair.
    private static final int QASN_LOOPBACKIP_ADD = 1;
    private static final int QASN_LOOPBACKIP_DEL = 2;
    // decodeVrfRD compares this with poAfIpv6Unicast.poOperMask for exact equality. A mask that
    // has bit 2 plus other bits set does not match.
    private static final Integer IPV6_DEL = 2;
    
    // This poBindTnlType value links a VPN peer to a VpnTunnelPeer. encodeVpnPeerList writes it
    // when a live tunnel peer exists, and decodeVpnPeerList reads it to decide whether to create
    // the tunnel peer.
    private static final Integer SR_BE_TYPE = 9;
    // A peer's poOperMask bit, read in decodeVpnPeerList. With poBindTnlType 9 it triggers a
    // VpnTunnelPeer create; with a null poBindTnlType it triggers a delete.
    private static final Integer SR_BE_MASK = 0x00000040;
    
    // These are the add and delete bits of a VPN peer's or peer tunnel's poOperMask, used with
    // setAddOrDeleted and isMaskChanged.
    private static final int RI_VPNPEER_ADD = 1;
    
    private static final int RI_VPNPEER_DEL = 2;
    
    // These are the add and delete bits for per-VPN static tunnels (decodeVpnTunnel) and for
    // multicast VM tunnel masks (encodeVmTunnelList).
    private static final int STATIC_RI_VMTUNNEL_ADD = 1;
    
    private static final int STATIC_RI_VMTUNNEL = 2;
    
    // The mask table that encodeVmTunnelList passes to setChangeMask. It holds no property
    // entries.
    private static final Object[][] Z_QASN_VM_TUNNEL_MASKS = new Object[][] {};
    
    // A static route label equal to this value, or a null label, keeps the route in
    // encodeRouteInstList when the routing-instance extension point is registered. Routes with any
    // other label are dropped there.
    private static final Long DEFAULT_LABAL = -1L;
    
    // This single MVPN APS translator instance serves both decodeMvpnapssList and
    // encodeMvpnapssList.
    private final IAsnTranslator<QAsnMultiCastVpnAps, MvpnAps> qasnMvpnApsTranslator =
        new QAsnMultiCastVpnApsTranslator();
        
    // These are the keys of the parameter map that each route-list decode method builds and
    // decodeRouteInstList unpacks. The map holds the message list, the model class, the message
    // class and the modify bit.
    private static final String ASN_LIST = "asnList";
    private static final String MO_CLAZZ = "moClazz";
    private static final String ASN_CLAZZ = "asnClazz";
    private static final String MODIFY_FLAG = "modifyFlag";
    
    private static final int RI_MINACTIVELINK_DEL = 2;
    
    public static final int RI_ADD = 1;
    
    public static final int RI_DELETE = 2;
    
    public void decodeArpItemList(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        
        // 该字段未找到定义
    }
    
    // 这里目前只处理ipv4的bgpinst
    public void decodeBgpInstList(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        // BGP instances are decoded into BgpVrf objects. During MODIFY, decodeRouteInstList skips
        // the list unless bit 0x80 of the instance poOperMask is a modified property.
        Map<String, Object> inputParaMap = new HashMap<>();
        inputParaMap.put(ASN_LIST, asn.bgpInstList);
        inputParaMap.put(MO_CLAZZ, BgpVrf.class);
        inputParaMap.put(ASN_CLAZZ, QAsnBgpInstance.class);
        inputParaMap.put(MODIFY_FLAG, 0x00000080);
        decodeRouteInstList(mo, context, asn, inputParaMap);
    }
    
    public void decodeIsisInstList(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        // IS-IS instances are decoded into IsSite objects. Bit 0x400 of poOperMask gates decoding
        // during MODIFY.
        Map<String, Object> inputParaMap = new HashMap<>();
        inputParaMap.put(ASN_LIST, asn.isisInstList);
        inputParaMap.put(MO_CLAZZ, IsSite.class);
        inputParaMap.put(ASN_CLAZZ, QAsnIsisInstance.class);
        inputParaMap.put(MODIFY_FLAG, 0x00000400);
        decodeRouteInstList(mo, context, asn, inputParaMap);
    }
    
    public void decodeKeyProperties(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        // devID starts as the message neID, so it is set even when the FDN path below finds no
        // index object.
        mo.setDevID(asn.l3vpnKey.neID);
        
        // When a non-empty FDN is present, the key is parsed from it. Otherwise an extension point
        // decodes the instance, or, if none is registered, only vrfName is taken from the message.
        if (!StringUtil.isEmpty(StringUtil.globalString(asn.l3vpnKey.strFDN)))
        {
            L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
            // getIndexMo can return null. In that case devID stays the neID, and vrID and vrfName
            // are not set here.
            L3vpnInstance moIndex = (L3vpnInstance)parser.getIndexMo(asn.l3vpnKey);
            if (moIndex != null)
            {
                mo.setDevID(moIndex.getDevID());
                mo.setVrID(moIndex.getVrID());
                mo.setVrfName(moIndex.getVrfName());
            }
        }
        else
        {
            // 对外开放点
            IQAsnRoutingInstanceTranslatorExtPoint l3vpnRoutingInstanceExtPoit =
                (IQAsnRoutingInstanceTranslatorExtPoint)ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
            // A registered extension point takes over decoding of the instance key completely. The
            // plain vrfName copy is used only when no extension point is registered.
            if (null != l3vpnRoutingInstanceExtPoit)
            {
                l3vpnRoutingInstanceExtPoit.decodeL3vpnInstance(asn, mo, context);
            }
            else
            {
                mo.setVrfName(StringUtil.globalString(asn.vrfName));
            }
        }
        // The serial number is copied on every path, after the key fields have been resolved.
        mo.setSerialNum(StringUtil.globalString(asn.l3vpnKey.poSerialNum));
    }
    
    public void decodeLabelAssignMode(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
    {
        
        // Each AF takes its label mode from its own place in the message. IPv4 unicast uses the
        // top-level labelAssignMode and bit 0x8 of the instance poOperMask. IPv6 unicast uses
        // poAfIpv6Unicast and bit 0x01000000 of that sub-structure's mask. Any other AF type is
        // logged and left unchanged.
        Collection<VpnInstAF> afs = mo.getVpnInstAFs();
        if (CollectionUtils.isEmpty(afs))
        {
            return;
        }
        for (VpnInstAF af : afs)
        {
            if (VpnInstAF.AF_TYPE_ENUM.IPV4UNI.equals(af.getAfType()))
            {
                addVrfLabelMode(af, asn.labelAssignMode);
                // 标记掩码
                AsnTranslatorUtil.setChanged(af,
                    new Object[][] {new Object[] {"vrfLabelMode", 0x00000008}},
                    asn.poOperMask,
                    context);
            }
            else if (VpnInstAF.AF_TYPE_ENUM.IPV6UNI.equals(af.getAfType()) && asn.poAfIpv6Unicast != null
                && asn.poAfIpv6Unicast.poLabelAssignMode != null)
            {
                addVrfLabelMode(af, asn.poAfIpv6Unicast.poLabelAssignMode);
                // 标记掩码
                AsnTranslatorUtil.setChanged(af,
                    new Object[][] {new Object[] {"vrfLabelMode", 0x01000000}},
                    asn.poAfIpv6Unicast.poOperMask,
                    context);
            }
            else
            {
                LOGGER.warn("no supported af type:{}", af.getAfType());
                continue;
            }
        }
    }
    
    // Maps message codes to model enum values: 1 is PER_ROUTE, 2 is PER_INSTANCE and 3 is
    // PER_NEXT_HOP. encodeLabelAssignMode does the reverse. A null or any other code leaves the
    // AF's current mode in place.
    private void addVrfLabelMode(VpnInstAF af, Integer labelAssignMode)
    {
        if (labelAssignMode == null)
        {
            return;
        }
        switch (labelAssignMode)
        {
            case 1:
                af.setVrfLabelMode(VpnInstAF.VRF_LABEL_MODE_ENUM.PER_ROUTE);
                break;
            case 2:
                af.setVrfLabelMode(VpnInstAF.VRF_LABEL_MODE_ENUM.PER_INSTANCE);
                break;
            case 3:
                af.setVrfLabelMode(VpnInstAF.VRF_LABEL_MODE_ENUM.PER_NEXT_HOP);
                break;
            default:
                break;
        }
    }
    
    public void decodeLabelOperateMode(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        
        // The same value is applied to every AF. It comes from the last "LabelOperateMode" entry
        // in poAttrNVSList. If the list exists but has no such entry, the default 0 sets POP. If
        // the list is null, the AFs are left unchanged.
        Collection<VpnInstAF> afs = mo.getVpnInstAFs();
        if (CollectionUtils.isEmpty(afs))
        {
            return;
        }
        for (VpnInstAF af : afs)
        {
            if (null != asn.poAttrNVSList)
            {
                // 如果有多个LabelOperateMode，取最后一个
                int labelOperateMode = 0;
                for (int i = 0; i < asn.poAttrNVSList.size(); ++i)
                {
                    QAsnNameAndValueString nvs = (QAsnNameAndValueString)asn.poAttrNVSList.get(i);
                    // NVS格式说明：name: LabelOperateMode value: 0 表示POP
                    // value: 1 表示POPGO 
                    if (StringUtil.globalString(nvs.name).equals("LabelOperateMode"))
                    {
                        // Later entries override earlier ones. For example, entries with values 1
                        // and then 0 leave 0, which gives POP. Values other than 0 or 1 match no
                        // case below, and the mode is left unchanged.
                        labelOperateMode = AsnUtil.intValue(nvs.value);
                    }
                }
                switch (labelOperateMode)
                {
                    case 0:
                        af.setVrfLabelOperateMode(VpnInstAF.VRF_LABEL_OPERATE_MODE_ENUM.POP);
                        break;
                    case 1:
                        af.setVrfLabelOperateMode(VpnInstAF.VRF_LABEL_OPERATE_MODE_ENUM.POPGO);
                        break;
                    default:
                        break;
                }
            }
        }
        
    }
    
    public void decodeOspfInstList(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        Map<String, Object> inputParaMap = new HashMap<>();
        inputParaMap.put(ASN_LIST, asn.ospfInstList);
        inputParaMap.put(MO_CLAZZ, OspfSite.class);
        inputParaMap.put(ASN_CLAZZ, QAsnOspfInstance.class);
        inputParaMap.put(MODIFY_FLAG, 0x00000200);
        decodeRouteInstList(mo, context, asn, inputParaMap);
    }
    
    public void decodePoAfIpv4Multicast(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        
        // 该字段未找到定义
    }
    
    public void decodePoAfIpv6Multicast(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        
        // 该字段未找到定义
    }
    
    public void decodePoAfIpv6Unicast(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        
    }
    
    public void decodePoAsNumber(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        
        // 该字段未找到定义
    }
    
    public void decodePoDhcpRelayInfo(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        
    }
    
    public void decodePoFrr(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        // FRR is decoded only when the instance has AFs and the message carries at least one FRR
        // parameter. This assumes vpnFrrParaList is non-null whenever poFrr is set.
        if (CollectionUtils.isEmpty(mo.getVpnInstAFs()))
        {
            return;
        }
        if (null != asn.poFrr && 0 < asn.poFrr.vpnFrrParaList.size())
        {
            QAsnFrrTranslator qasnFrrTrans = new QAsnFrrTranslator();
            qasnFrrTrans.decode(asn.poFrr, mo, context);
        }
    }
    
    public void decodePoLoopBackIpList(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(asn.poLoopBackIpList))
        {
            return;
        }
        // During MODIFY, the whole loopback list is ignored unless the RI_LOOPBACKIPLIST_CHG
        // property is marked modified in the instance poOperMask.
        if (EOperationType.MODIFY.equals(context.getOperType())
            && (!AsnTranslatorUtil.isModifyProperty(context,
                asn.poOperMask,
                QAsnRoutingInstanceTranslator.RI_LOOPBACKIPLIST_CHG)))
        {
            return;
        }
        
        // The target AF comes from the context under the VpnInstAF class-name key, so that
        // property must already be set. When it is missing, a VMFException stops the decode.
        VpnInstAF vpnInstAF = (VpnInstAF)context.getProperty(VpnInstAF.class.getName());
        if (null == vpnInstAF)
        {
            LOGGER.info("vpnInstAF is null.");
            throw new VMFException(1107498880, "vpnInstAF is null.");
        }
        boolean flag = true;
        // Loopbacks are attached only to an IPv4 unicast AF. If the context AF is of another type,
        // the instance's first IPv4 AF is used instead. If there is no IPv4 AF, nothing is
        // decoded. If the instance has no AFs at all, this block is skipped and the context AF is
        // used as it is.
        if ((!VpnInstAF.AF_TYPE_ENUM.IPV4UNI.equals(vpnInstAF.getAfType()))
            && (!CollectionUtils.isEmpty(mo.getVpnInstAFs())))
        {
            for (VpnInstAF af : mo.getVpnInstAFs())
            {
                if (VpnInstAF.AF_TYPE_ENUM.IPV4UNI.equals(af.getAfType()))
                {
                    vpnInstAF = af;
                    flag = false;
                    break;
                }
            }
            if (flag)
            {
                return;
            }
        }
        // One allocator, built from the chosen AF, is shared by every entry in this call. Newly
        // allocated keys come from its getNext() in list order.
        LoopBackKeyAllocator loopBackKeyAllocator = new LoopBackKeyAllocator(vpnInstAF);
        List<L3vpnLoopback> l3vpnLoopbacks = new ArrayList<L3vpnLoopback>(asn.poLoopBackIpList.size());
        for (Object obj : asn.poLoopBackIpList)
        {
            if (null == obj)
            {
                continue;
            }
            QAsnLoopbackIP asnLoopbackIP = (QAsnLoopbackIP)obj;
            // During MODIFY, entries whose own mask has neither bit 1 nor bit 2 marked modified
            // are left out completely.
            if ((context.getOperType() == EOperationType.MODIFY) && (!isModifyLoopbackIP(asnLoopbackIP, context)))
            {
                continue;
            }
            L3vpnLoopback l3vpnLoopback = new L3vpnLoopback();
            l3vpnLoopback.setDevID(vpnInstAF.getDevID());
            l3vpnLoopback.setVrID(vpnInstAF.getVrID());
            l3vpnLoopback.setVrfName(vpnInstAF.getVrfName());
            l3vpnLoopback.setAfType(vpnInstAF.getAfType());
            // add or delete loopback
            decodeLoopbackID(asnLoopbackIP, l3vpnLoopback, context, loopBackKeyAllocator);
            // The record is added to the list even for a delete, so the AF carries a delete
            // record. Only non-delete records get an address and the fixed mask length below.
            EOperationType operType = AsnTranslatorUtil.setAddOrDeleted(l3vpnLoopback,
                QASN_LOOPBACKIP_ADD,
                QASN_LOOPBACKIP_DEL,
                asnLoopbackIP.poOperMask,
                context);
            l3vpnLoopbacks.add(l3vpnLoopback);
            if (operType.equals(EOperationType.DELETE))
            {
                continue;
            }
            // loopbackAddress
            l3vpnLoopback.setLoopbackAddress(AsnUtil.strValue(asnLoopbackIP.loopbackIP));
            // maskLen
            l3vpnLoopback.setMaskLen(L3VPNLOOPBACK_FIX_MASK);
        }
        
        // The decoded loopbacks are appended to the chosen AF, which may be the IPv4 substitute
        // rather than the context AF.
        vpnInstAF.addL3vpnLoopbacks(l3vpnLoopbacks);
    }
    
    public void decodePoSliceInstanceId(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
    {
        // A null slice ID leaves the instance's existing value unchanged.
        if (null == asn.poSliceID)
        {
            return;
        }
        mo.setSliceInstanceId(asn.poSliceID);
    }
    
    public void decodePoAttrNVSList(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        
        // 对外开放点
        IQAsnRoutingInstanceTranslatorExtPoint routingInsTranslator =
            (IQAsnRoutingInstanceTranslatorExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
        // Without an extension point, QoS policy applies are decoded first. This runs even when
        // poAttrNVSList is null, because that case removes the stored policy during a
        // traffic-policy modify.
        if (routingInsTranslator == null)
        {
            decodePolicyApplyPoAttrNVSList(asn, mo, context);
        }
        
        if (null == asn.poAttrNVSList)
        {
            return;
        }
        
        // 最小活动链路
        decodeVpnMinActiveLink(asn, mo, context);
        
        // The list is stored for encodePoAttrNVSList unless this is a MODIFY whose poSecOperMask
        // lacks bit 0x10. When it is not stored, the encode side derives AS-number entries from
        // the BGP model instead.
        if (context.getOperType() == EOperationType.MODIFY && !AsnTranslatorUtil.isMaskChanged(asn.poSecOperMask, 0x00000010))
        {
            return;
        }
        context.addProperty("poAttrNVSList", asn.poAttrNVSList);
    }
    
    private void decodeVpnMinActiveLink(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
    {
        // Destinations are created per AF, so an instance without AFs yields none.
        if (CollectionUtils.isEmpty(mo.getVpnInstAFs()))
        {
            return;
        }
        
        for (int i = 0; i < asn.poAttrNVSList.size(); ++i)
        {
            QAsnNameAndValueString item = (QAsnNameAndValueString)asn.poAttrNVSList.get(i);
            LOGGER.info("decodeVpnMinActiveLink QAsnNameAndValueString = {}", item);
            // Each entry named "vpnDestination" holds a JSON array. It is parsed into
            // VpnDestination objects, which carry destination, minActiveLink and mask.
            // encodeVpnMinActiveLink writes the same name and shape.
            if ("vpnDestination".equals(AsnUtil.strValue(item.name)))
            {
                String value = AsnUtil.strValue(item.value);
                List<VpnDestination> vpnDestinationList = (List<VpnDestination>)JsonUtil.fromJson(value, new ListReference());
                LOGGER.info("decodeVpnMinActiveLink vpnDestinationList = {}", vpnDestinationList);
                fillVpnDestination(mo, context, vpnDestinationList);
            }
        }
        
    }

    // A TypeReference subclass that keeps the generic element type, so the JSON parser builds
    // VpnDestination elements rather than untyped maps.
    private static class ListReference extends TypeReference<List<VpnDestination>> {}
    
    private void postVpnDestination(L3vpnInstance mo,
        IAsnTranslationContext context,
        VpnInstAF af,
        List<VpnDestination> outputVpnDestiantions,
        List<VpnDestination> inputVpnDestinations)
    {
        LOGGER.info("postVpnDestination begin, af:{}, outputVpnDestiantions:{}, inputVpnDestinations:{}",
            af,
            outputVpnDestiantions,
            inputVpnDestinations);
        IMOChangeRecord<PeerTunnel> peerTunnelMOChangeRecord =
            context.getTransactionContext().addChangeRecord(PeerTunnel.class);
        // This handles a peer tunnel that was deleted and re-created in the same transaction.
        // Without both a delete and a create on record there is no such pair, and the method
        // returns.
        if (CollectionUtils.isEmpty(peerTunnelMOChangeRecord.getDeletes())
            || CollectionUtils.isEmpty(peerTunnelMOChangeRecord.getCreates()))
        {
            return;
        }
        IMOChangeRecord<VpnDestination> vpnDestinationMOChangeRecord =
            context.getTransactionContext().addChangeRecord(VpnDestination.class);
        LOGGER.info("postVpnDestination vpnDestinationMOChangeRecord:{}", vpnDestinationMOChangeRecord);
        for (PeerTunnel deletePeerTunnel : peerTunnelMOChangeRecord.getDeletes())
        {
            for (PeerTunnel addPeerTunnel : peerTunnelMOChangeRecord.getCreates())
            {
                if (af.getDevID().equals(deletePeerTunnel.getDevID())
                    && af.getVrID().equals(deletePeerTunnel.getVrID())
                    && af.getVrfName().equals(deletePeerTunnel.getVrfName())
                    && af.getAfType().equals(deletePeerTunnel.getAfType())
                    && deletePeerTunnel.getDevID().equals(addPeerTunnel.getDevID())
                    && deletePeerTunnel.getVrID().equals(addPeerTunnel.getVrID())
                    && deletePeerTunnel.getVrfName().equals(addPeerTunnel.getVrfName())
                    && deletePeerTunnel.getAfType().equals(addPeerTunnel.getAfType())
                    && deletePeerTunnel.getPeerAddr().equals(addPeerTunnel.getPeerAddr()))
                {
                    //有消对，说明如果minAtiveLink存在变化，只改minAtiveLink,这是SPEC层向DB层映射一对多的产物
                    VpnDestination vpnDestination = new VpnDestination();
                    AsnTranslatorUtil.copyDevAndVrId(addPeerTunnel, vpnDestination);
                    vpnDestination.setVrfName(addPeerTunnel.getVrfName());
                    vpnDestination.setAfType(addPeerTunnel.getAfType());
                    vpnDestination.setDestination(addPeerTunnel.getPeerAddr());
                    // A destination that already has a recorded change is left alone, so an
                    // explicit create, modify or delete from fillVpnDestination takes precedence
                    // over this derived modify.
                    if (!vpnDestinationMOChangeRecord.isChanged(vpnDestination))
                    {
                        LOGGER.info("postVpnDestination vpnDestinationMOChangeRecord is not exist change:{}",
                            vpnDestination);
                        for (VpnDestination inputVpnDestination : inputVpnDestinations)
                        {
                            if (inputVpnDestination.getDestination().equals(vpnDestination.getDestination()))
                            {
                                vpnDestination.setMinActiveLink(inputVpnDestination.getMinActiveLink());
                                context.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(mo,
                                    new PropertyChangeItem("vpnInstAFs"));
                                context.getTransactionContext().addChangeRecord(VpnInstAF.class).addModify(af,
                                    new PropertyChangeItem("vpnDestinations"));
                                vpnDestinationMOChangeRecord.addModify(vpnDestination,
                                    new PropertyChangeItem("minActiveLink"));
                                LOGGER.info("postVpnDestination need modify vpnDestination:{}", vpnDestination);
                                // The contains check, which relies on VpnDestination equality,
                                // keeps the same destination from being added twice to the AF's
                                // list.
                                if (!outputVpnDestiantions.contains(vpnDestination))
                                {
                                    LOGGER.info("postVpnDestination outputVpnDestiantions add vpnDestination");
                                    outputVpnDestiantions.add(vpnDestination);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void fillVpnDestination(L3vpnInstance mo,
        IAsnTranslationContext context,
        List<VpnDestination> vpnDestinationList)
    {
        if (!CollectionUtils.isEmpty(vpnDestinationList))
        {
            // Each AF gets its own copies of every JSON destination, keyed by the instance devID,
            // vrID and vrfName plus that AF's type. Two AFs and three destinations give six
            // objects.
            for (VpnInstAF af : mo.getVpnInstAFs())
            {
                List<VpnDestination> vpnDestinations = new ArrayList<>();
                // 下面的只对新建/修改/删除有效
                vpnDestinationList.forEach(e ->
                {
                    VpnDestination afVpnDestination = new VpnDestination();
                    afVpnDestination.setVrfName(mo.getVrfName());
                    afVpnDestination.setAfType(af.getAfType());
                    AsnTranslatorUtil.copyDevAndVrId(mo, afVpnDestination);
                    afVpnDestination.setDestination(e.getDestination());
                    afVpnDestination.setMinActiveLink(e.getMinActiveLink());
                    vpnDestinations.add(afVpnDestination);
                    IMOChangeRecord<VpnDestination> dbMoChangeRecord =
                        context.getTransactionContext().addDBChangeRecord(VpnDestination.class);
                    // Outside DELETE, the mask bits are independent: 1 records a DB create, 4
                    // records a minActiveLink modify and 2 records a delete. Mask 5 gives both a
                    // create and a modify. Mask 6 gives a modify and a delete.
                    if (!context.getOperType().equals(EOperationType.DELETE))
                    {
                        if (AsnTranslatorUtil.isMaskChanged(e.getMask(), 1))
                        {
                            dbMoChangeRecord.addCreate(afVpnDestination);
                            AsnTranslatorUtil.setChanged(afVpnDestination,
                                QAsnRoutingInstanceTranslator.getZ_VPNDESTINATIONMASKS(),
                                e.getMask(),
                                context);
                        }
                        if (AsnTranslatorUtil.isMaskChanged(e.getMask(), 4))
                        {
                            dbMoChangeRecord.addModify(afVpnDestination,
                                new PropertyChangeItem("minActiveLink"));
                            context.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(mo,
                                new PropertyChangeItem("vpnInstAFs"));
                            context.getTransactionContext().addChangeRecord(VpnInstAF.class).addModify(af,
                                new PropertyChangeItem("vpnDestinations"));
                            AsnTranslatorUtil.setChanged(afVpnDestination,
                                QAsnRoutingInstanceTranslator.getZ_VPNDESTINATIONMASKS(),
                                e.getMask(),
                                context);
                        }
                        if (AsnTranslatorUtil.isMaskChanged(e.getMask(), 2))
                        {
                            context.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(mo,
                                new PropertyChangeItem("vpnInstAFs"));
                            context.getTransactionContext().addChangeRecord(VpnInstAF.class).addModify(af,
                                new PropertyChangeItem("vpnDestinations"));
                            context.getTransactionContext().addChangeRecord(VpnDestination.class)
                                .addDelete(afVpnDestination);
                            dbMoChangeRecord.addDelete(afVpnDestination);
                        }
                    }
                    else
                    {
                        // 删除VPN实例的情况下，DB和NCE需要有删除记录
                        if (AsnTranslatorUtil.isMaskChanged(e.getMask(), 2))
                        {
                            context.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(mo,
                                new PropertyChangeItem("vpnInstAFs"));
                            context.getTransactionContext().addChangeRecord(VpnInstAF.class).addModify(af,
                                new PropertyChangeItem("vpnDestinations"));
                            if (!context.getTransactionContext()
                                .addChangeRecord(VpnDestination.class)
                                .isDeleted(afVpnDestination))
                            {
                                dbMoChangeRecord.addDelete(afVpnDestination);
                                context.getTransactionContext().addChangeRecord(VpnDestination.class)
                                    .addDelete(afVpnDestination);
                            }
                        }
                    }
                });
                // The delete/create pair check runs after this AF's destinations are built, so it
                // can append derived modifies to the same list before the list is attached to the
                // AF.
                postVpnDestination(mo, context, af, vpnDestinations, vpnDestinationList);
                af.addVpnDestinations(vpnDestinations);
            }
        }
    }
    
    private boolean isCreate(IAsnTranslationContext context)
    {
        // PREDEPLOY counts as a create, so loopback keys are allocated afresh in both cases.
        return EOperationType.CREATE.equals(context.getOperType())
            || EOperationType.PREDEPLOY.equals(context.getOperType());
    }
    
    private void decodeLoopbackID(QAsnLoopbackIP asn,
        L3vpnLoopback mo,
        IAsnTranslationContext context,
        LoopBackKeyAllocator loopBackKeyAllocator)
        throws VMFException
    {
        // The message loopbackID is kept only for an entry that is not a create and whose add bit
        // is not modified, such as a delete during MODIFY. Otherwise the key is replaced with the
        // allocator's next value.
        mo.setLoopbackKey(AsnUtil.longValue(asn.loopbackID));
        if (isCreate(context) || AsnTranslatorUtil.isModifyProperty(context,
            asn.poOperMask,
            1))
        {
            mo.setLoopbackKey(loopBackKeyAllocator.getNext());
        }
    }
    
    private boolean isModifyLoopbackIP(QAsnLoopbackIP asnLoopbackIP, IAsnTranslationContext context)
    {
        // An entry counts as changed when its add bit or delete bit is a modified property in its
        // own poOperMask.
        return AsnTranslatorUtil.isModifyProperty(context,
            asnLoopbackIP.poOperMask,
            1)
            || AsnTranslatorUtil.isModifyProperty(context,
                asnLoopbackIP.poOperMask,
                2);
    }
    
    public void decodePoMulticastInfo(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        
        // 该字段未找到定义
    }
    
    public void decodePoRoutAggrList(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        
        // 该字段未找到定义
    }
    
    public void decodePoUpePeerList(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        
        // 该字段未找到定义
    }
    
    public void decodePoVrfQos(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        
        // 该字段未找到定义
    }
    
    public void decodeRipInstList(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        
        // 该字段未找到定义
    }
    
    public void decodeSapList(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        
    }
    
    public void decodeStaticRouteList(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        
        // Static routes are decoded into SrRoute objects. Bit 0x100 of poOperMask gates decoding
        // during MODIFY.
        Map<String, Object> inputParaMap = new HashMap<>();
        inputParaMap.put(ASN_LIST, asn.staticRouteList);
        inputParaMap.put(MO_CLAZZ, SrRoute.class);
        inputParaMap.put(ASN_CLAZZ, QAsnStaticRoute.class);
        inputParaMap.put(MODIFY_FLAG, 0x00000100);
        decodeRouteInstList(mo, context, asn, inputParaMap);
    }
    
    public void decodeTnlPolicyList(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(mo.getVpnInstAFs()))
        {
            return;
        }
        Collection<VpnTunnel> vpnTunnels = new ArrayList<VpnTunnel>();
        Collection<VpnTunnel> vpnTunnelsIpv6 = new ArrayList<VpnTunnel>();
        Collection<PeerTunnel> peerTunnels = new ArrayList<PeerTunnel>();
        // These four collections are shared with dealTnlSelects through the parameter map: per-VPN
        // tunnels for IPv4 and IPv6, and per-peer tunnels for IPv4 and IPv6.
        Collection<PeerTunnel> peerTunnelsIpv6 = new ArrayList<PeerTunnel>(peerTunnels);
        boolean isV4Evpn = false, isV4Vpn = false;
        boolean isV6Evpn = false;
        
        Map<String, Object> inputParaMap = new HashMap<String, Object>();
        inputParaMap.put("vpnTunnels", vpnTunnels);
        inputParaMap.put("vpnTunnelsIpv6", vpnTunnelsIpv6);
        inputParaMap.put("peerTunnels", peerTunnels);
        inputParaMap.put("peerTunnelsIpv6", peerTunnelsIpv6);
        inputParaMap.put("poVrfType", asn.poVrfType);
        inputParaMap.put("poL3vpnType", asn.poL3vpnType);
        
        if (asn.tnlPolicyList != null)
        {
            for (Object tunnelSelectionAsn : asn.tnlPolicyList)
            {
                if (!(tunnelSelectionAsn instanceof QAsnTunnelSelection))
                {
                    continue;
                }
                // Each IPv4 selection is passed as a one-element list, so the returned flag
                // classifies that single selection. This lets isV4Evpn and isV4Vpn both become
                // true when the list mixes EVPN and plain policies. Elements of other types are
                // skipped.
                QAsnTunnelSelectionList tunnelSelectionList = new QAsnTunnelSelectionList();
                tunnelSelectionList.add(tunnelSelectionAsn);
                boolean isEvpn = dealTnlSelects(tunnelSelectionList,
                    mo,
                    context,
                    inputParaMap,
                    VpnInstAF.AF_TYPE_ENUM.IPV4UNI);
                if (isEvpn)
                {
                    isV4Evpn = true;
                }
                else
                {
                    isV4Vpn = true;
                }
            }
        }
        // A non-STATIC instance takes IPv6 selections from poAfIpv6Unicast. A STATIC instance that
        // has an IPv6 sub-structure reuses the top-level list for the IPv6 pass, so the same
        // selections are decoded once for each family.
        if (!VpnInstAF.VRF_L3VPN_TYPE.STATIC.equals(asn.poL3vpnType) && asn.poAfIpv6Unicast != null
            && asn.poAfIpv6Unicast.poTnlPolicyList != null)
        {
            isV6Evpn = dealTnlSelects(asn.poAfIpv6Unicast.poTnlPolicyList,
                mo,
                context,
                inputParaMap,
                VpnInstAF.AF_TYPE_ENUM.IPV6UNI);
        }
        // v4,v6消息
        if (VpnInstAF.VRF_L3VPN_TYPE.STATIC.equals(asn.poL3vpnType) && asn.poAfIpv6Unicast != null
            && asn.tnlPolicyList != null)
        {
            isV6Evpn = dealTnlSelects(asn.tnlPolicyList, mo, context, inputParaMap, VpnInstAF.AF_TYPE_ENUM.IPV6UNI);
        }
        
        for (VpnInstAF af : mo.getVpnInstAFs())
        {
            if (af.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV4UNI)
                || af.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV6UNI))
            {
                // Peer tunnels are considered only when no per-VPN tunnel was decoded. A non-empty
                // IPv4 peer-tunnel list is then attached to both IPv4 and IPv6 AFs. Otherwise only
                // the policy-name masks are marked, choosing EVPN or plain masks from the flags
                // collected above.
                if (CollectionUtils.isEmpty(vpnTunnels) && CollectionUtils.isEmpty(vpnTunnelsIpv6))
                {
                    if (!CollectionUtils.isEmpty(peerTunnels))
                    {
                        af.setPeerTunnels(peerTunnels);
                        AsnTranslatorUtil.setChanged(af,
                            QAsnRoutingInstanceTranslator.getZ_VPNINSTAFMASKSSTATIC_PTN5G(),
                            asn.poOperMask,
                            context);
                    }
                    else if (af.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV4UNI))
                    {
                        
                        // With a non-empty IPv4 list, each kind of policy actually seen gets its
                        // masks marked, which may be both kinds. With an empty or null list, the
                        // plain masks are marked, since isV4Evpn is then false.
                        if (!CollectionUtils.isEmpty(asn.tnlPolicyList))
                        {
                            if (isV4Evpn)
                            {
                                setChangedOfAf(af, true, asn, context);
                            }
                            if (isV4Vpn)
                            {
                                setChangedOfAf(af, false, asn, context);
                            }
                        }
                        else
                        {
                            setChangedOfAf(af, isV4Evpn, asn, context);
                        }
                    }
                    else
                    {
                        if (null != asn.poAfIpv6Unicast)
                        {
                            setChangedOfAfV6(af, isV6Evpn, asn, context);
                        }
                    }
                }
                else
                {
                    // Per-VPN tunnels go to the AF of matching type. The IPv6 list is not applied
                    // when poL3vpnType is ACTIVE.
                    if (!CollectionUtils.isEmpty(vpnTunnels)
                        && af.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV4UNI))
                    {
                        LOGGER.warn("getVpnTunnels is ={}", vpnTunnels);
                        af.setVpnTunnels(vpnTunnels);
                        AsnTranslatorUtil.setChanged(af,
                            QAsnRoutingInstanceTranslator.getZ_VPNINSTAFMASKSSTATIC(),
                            asn.poOperMask,
                            context);
                    }
                    if (!VpnInstAF.VRF_L3VPN_TYPE.ACTIVE.equals(asn.poL3vpnType)
                        && (!CollectionUtils.isEmpty(vpnTunnelsIpv6))
                        && (af.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV6UNI)))
                    {
                        LOGGER.warn("getVpnTunnelsIpv6 is ={}", vpnTunnelsIpv6);
                        af.setVpnTunnels(vpnTunnelsIpv6);
                        AsnTranslatorUtil.setChanged(af,
                            QAsnRoutingInstanceTranslator.getZ_VPNINSTAFMASKSSTATIC(),
                            asn.poOperMask,
                            context);
                    }
                }
            }
            // For poVrfType 3, an IPv6 AF gets the IPv6 peer-tunnel copies. This replaces any IPv4
            // list assigned to the same AF earlier in this iteration.
            if (af.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV6UNI) && Integer.valueOf(3).equals(asn.poVrfType))
            {
                if (!CollectionUtils.isEmpty(peerTunnelsIpv6))
                {
                    af.setPeerTunnels(peerTunnelsIpv6);
                    AsnTranslatorUtil.setChanged(af,
                        QAsnRoutingInstanceTranslator.getZ_VPNINSTAFMASKSSTATIC_PTN5G(),
                        asn.poOperMask,
                        context);
                }
            }
        }
    }
    
    private boolean dealTnlSelects(QAsnTunnelSelectionList tnlSelects,
        L3vpnInstance mo,
        IAsnTranslationContext context,
        Map<String, Object> inputParaMap,
        int afType)
        throws VMFException
    {
        // The collections are read from the map and filled in place, so the caller sees every
        // tunnel added here.
        Collection<VpnTunnel> vpnTunnels = (Collection<VpnTunnel>)inputParaMap.get("vpnTunnels");
        Collection<VpnTunnel> vpnTunnelsIpv6 = (Collection<VpnTunnel>)inputParaMap.get("vpnTunnelsIpv6");
        Collection<PeerTunnel> peerTunnels = (Collection<PeerTunnel>)inputParaMap.get("peerTunnels");
        Collection<PeerTunnel> peerTunnelsIpv6 = (Collection<PeerTunnel>)inputParaMap.get("peerTunnelsIpv6");
        Integer poVrfType = (Integer)inputParaMap.get("poVrfType");
        Integer poL3vpnType = null;
        if (inputParaMap.get("poL3vpnType") != null)
        {
            poL3vpnType = (Integer)inputParaMap.get("poL3vpnType");
        }
        boolean isEvpn = false;
        // Types 1, 5 and 6 carry a named policy, type 3 carries a static tunnel, and any other
        // type is ignored. The method returns true when at least one named policy has poEvpn equal
        // to 1.
        for (Object tunnelSelectionAsn : tnlSelects)
        {
            QAsnTunnelSelection tunnelSelection = (QAsnTunnelSelection)tunnelSelectionAsn;
            switch (tunnelSelection.type)
            {
                case 1:
                {
                    String tunnelPolicyName = StringUtil.globalString(tunnelSelection.poTnlPolicy);
                    // An empty policy name skips this selection. The continue statement moves to
                    // the next selection, not out of the switch.
                    if (StringUtil.isEmpty(tunnelPolicyName))
                    {
                        continue;
                    }
                    LOGGER.warn("poEvpn : {}", tunnelSelection.poEvpn);
                    // With poEvpn equal to 1, the name is stored as the EVPN tunnel policy of
                    // every AF whose type equals afType. Otherwise it is stored as the plain
                    // tunnel policy name. Types 5 and 6 below follow the same rule.
                    if (Integer.valueOf(1).equals(tunnelSelection.poEvpn))
                    {
                        isEvpn = true;
                        // 设置隧道策略的名称
                        for (VpnInstAF af : mo.getVpnInstAFs())
                        {
                            if (af.getAfType().intValue() == afType)
                            {
                                af.setEvpnTnlPolicy(tunnelPolicyName);
                            }
                        }
                    }
                    else
                    {
                        // 设置隧道策略的名称
                        for (VpnInstAF af : mo.getVpnInstAFs())
                        {
                            if (af.getAfType().intValue() == afType)
                            {
                                af.setTnlPolicyName(tunnelPolicyName);
                            }
                        }
                    }
                    break;
                }
                // 静态隧道策略
                case 3:
                {
                    String poDest = StringUtil.globalString(tunnelSelection.poDest);
                    // A STATIC instance with no destination gives a per-VPN tunnel. Everything
                    // else is treated as a per-peer tunnel keyed by the destination address,
                    // decoded only in the IPv4 pass for a STATIC instance.
                    if (StringUtils.isEmpty(poDest) && VpnInstAF.VRF_L3VPN_TYPE.STATIC.equals(poL3vpnType))
                    {
                        VpnTunnel vpnTunnel = new VpnTunnel();
                        decodeVpnTunnel(tunnelSelection, vpnTunnel, context, afType);
                        if (afType == VpnInstAF.AF_TYPE_ENUM.IPV4UNI.intValue())
                        {
                            vpnTunnels.add(vpnTunnel);
                        }
                        else
                        {
                            vpnTunnelsIpv6.add(vpnTunnel);
                        }
                        LOGGER.warn("vpnTunnels is ={}", vpnTunnels);
                    }
                    else if (afType == VpnInstAF.AF_TYPE_ENUM.IPV4UNI.intValue()
                        || !VpnInstAF.VRF_L3VPN_TYPE.STATIC.equals(poL3vpnType))
                    {
                        PeerTunnel peerTunnel = new PeerTunnel();
                        decodePeerTunnel(tunnelSelection, peerTunnel, false, context);
                        peerTunnels.add(peerTunnel);
                        // 5g场景下V6,vrftype为3时，静态隧道策略全下
                        if (Integer.valueOf(3).equals(poVrfType))
                        {
                            // Each peer tunnel is decoded with isIpv6 false, so entries added here
                            // carry the IPv4 AF type whatever afType is. With poVrfType 3, a
                            // second copy typed IPv6 is decoded and collected separately.
                            PeerTunnel peerTunIpv6 = new PeerTunnel();
                            decodePeerTunnel(tunnelSelection, peerTunIpv6, true, context);
                            peerTunnelsIpv6.add(peerTunIpv6);
                        }
                    }
                    break;
                }
                
                // EVPN L3VPN隧道策略
                case 5:
                {
                    String tunnelPolicyName = StringUtil.globalString(tunnelSelection.poTnlPolicy);
                    if (StringUtil.isEmpty(tunnelPolicyName))
                    {
                        continue;
                    }
                    LOGGER.warn("poEvpn : {}", tunnelSelection.poEvpn);
                    if (Integer.valueOf(1).equals(tunnelSelection.poEvpn))
                    {
                        isEvpn = true;
                        // 设置隧道策略的名称
                        for (VpnInstAF af : mo.getVpnInstAFs())
                        {
                            if (af.getAfType().intValue() == afType)
                            {
                                af.setEvpnTnlPolicy(tunnelPolicyName);
                            }
                        }
                    }
                    else
                    {
                        // 设置隧道策略的名称
                        for (VpnInstAF af : mo.getVpnInstAFs())
                        {
                            if (af.getAfType().intValue() == afType)
                            {
                                af.setTnlPolicyName(tunnelPolicyName);
                            }
                        }
                    }
                    break;
                    
                }
                // EVPN BE隧道策略
                case 6:
                {
                    String tunnelPolicyName = StringUtil.globalString(tunnelSelection.poTnlPolicy);
                    if (StringUtil.isEmpty(tunnelPolicyName))
                    {
                        continue;
                    }
                    LOGGER.warn("poEvpn : {}", tunnelSelection.poEvpn);
                    if (Integer.valueOf(1).equals(tunnelSelection.poEvpn))
                    {
                        isEvpn = true;
                        // 设置隧道策略的名称
                        for (VpnInstAF af : mo.getVpnInstAFs())
                        {
                            if (af.getAfType().intValue() == afType)
                            {
                                af.setEvpnTnlPolicy(tunnelPolicyName);
                            }
                        }
                    }
                    else
                    {
                        // 设置隧道策略的名称
                        for (VpnInstAF af : mo.getVpnInstAFs())
                        {
                            if (af.getAfType().intValue() == afType)
                            {
                                af.setTnlPolicyName(tunnelPolicyName);
                            }
                        }
                    }
                    break;
                }
            }
            
        }
        return isEvpn;
    }
    
    private void setChangedOfAf(VpnInstAF af, boolean isEvpn, QAsnRoutingInstance asn, IAsnTranslationContext context)
    {
        // The instance poOperMask is matched against either the EVPN mask table or the plain AF
        // mask table of QAsnRoutingInstanceTranslator.
        if (isEvpn)
        {
            AsnTranslatorUtil.setChanged(af,
                QAsnRoutingInstanceTranslator.getZ_VPNINSTAFEVPNMASKS(),
                asn.poOperMask,
                context);
        }
        else
        {
            AsnTranslatorUtil.setChanged(af,
                QAsnRoutingInstanceTranslator.getZ_VPNINSTAFMASKS(),
                asn.poOperMask,
                context);
        }
    }
    
    private void setChangedOfAfV6(VpnInstAF af, boolean isEvpn, QAsnRoutingInstance asn, IAsnTranslationContext context)
    {
        // Same choice for the IPv6 AF, using the IPv6 translator's tables and the poAfIpv6Unicast
        // mask. The caller must ensure poAfIpv6Unicast is non-null.
        if (isEvpn)
        {
            AsnTranslatorUtil.setChanged(af,
                QAsnRoutingInstIpv6UnicastSpecTranslator.z_vpnInstAFEvpnMasks,
                asn.poAfIpv6Unicast.poOperMask,
                context);
        }
        else
        {
            AsnTranslatorUtil.setChanged(af,
                QAsnRoutingInstIpv6UnicastSpecTranslator.z_vpnInstAFMasks,
                asn.poAfIpv6Unicast.poOperMask,
                context);
        }
    }
    
    public void decodeVpnPeerList(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(mo.getVpnInstAFs()))
        {
            return;
        }
        
        // Every message peer is decoded once per AF by a QAsnVpnPeerTranslator bound to that AF,
        // so an instance with two AFs gets two VpnPeer objects per message peer. asn.vpnPeerList
        // must be non-null.
        for (VpnInstAF af : mo.getVpnInstAFs())
        {
            Collection<VpnPeer> vpnPeers = new ArrayList<>(asn.vpnPeerList.size());
            Collection<VpnTunnelPeer> vpnTunnelPeers = new ArrayList<>(asn.vpnPeerList.size());
            Collection<VpnPeer> vpnPeers2Check = new ArrayList<>(asn.vpnPeerList.size());
            
            LOGGER.warn("af : {}", af);
            LOGGER.warn("asn.vpnPeerList size : {}", asn.vpnPeerList.size());
            for (Object obj : asn.vpnPeerList)
            {
                QAsnVpnPeer qVpnPeer = (QAsnVpnPeer)obj;
                LOGGER.warn("qVpnPeer : {}", qVpnPeer);
                
                VpnPeer vpnPeer = new VpnPeer();
                
                QAsnVpnPeerTranslator qasnVpnPeerTrans = new QAsnVpnPeerTranslator(af);
                qasnVpnPeerTrans.decode(qVpnPeer, vpnPeer, context);
                LOGGER.warn("VpnPeer : {}", vpnPeer);
                
                vpnPeers.add(vpnPeer);
                vpnPeers2Check.add(vpnPeer);
                
                // The peer's raw oper mask is stored under a key built from devID, vrID, vrfName,
                // afType, peer address and label. encodeVpnPeerList rebuilds the same key to
                // restore the mask.
                String peerKey = CommonUtil.composeTmpKey(vpnPeer.getDevID(),
                    vpnPeer.getVrID(),
                    vpnPeer.getVrfName(),
                    vpnPeer.getAfType(),
                    vpnPeer.getPeerAddr(),
                    vpnPeer.getLabel());
                context.addProperty(peerKey, qVpnPeer.poOperMask);
                
                VpnTunnelPeer vpnTunnelPeer = new VpnTunnelPeer();
                AsnTranslatorUtil.copyDevAndVrId(vpnPeer, vpnTunnelPeer);
                vpnTunnelPeer.setAfType(vpnPeer.getAfType());
                vpnTunnelPeer.setVrfName(vpnPeer.getVrfName());
                vpnTunnelPeer.setPeerAddr(vpnPeer.getPeerAddr());
                
                // With poBindTnlType 9, a VpnTunnelPeer create is recorded when either the
                // SR_BE_MASK bit or the add bit is set. With a null type, the SR_BE_MASK bit
                // records a delete. The delete bit records a delete whatever the type.
                if (Objects.equals(qVpnPeer.poBindTnlType, SR_BE_TYPE))
                {
                    if (AsnTranslatorUtil.isMaskChanged(qVpnPeer.poOperMask, SR_BE_MASK))
                    {
                        context.getTransactionContext().addChangeRecord(VpnTunnelPeer.class).addCreate(Arrays
                            .asList(vpnTunnelPeer));
                    }
                    if (AsnTranslatorUtil.isMaskChanged(qVpnPeer.poOperMask, RI_VPNPEER_ADD))
                    {
                        context.getTransactionContext().addChangeRecord(VpnTunnelPeer.class).addCreate(Arrays
                            .asList(vpnTunnelPeer));
                    }
                    vpnTunnelPeers.add(vpnTunnelPeer);
                }
                if (qVpnPeer.poBindTnlType == null)
                {
                    if (AsnTranslatorUtil.isMaskChanged(qVpnPeer.poOperMask, SR_BE_MASK))
                    {
                        context.getTransactionContext().addChangeRecord(VpnTunnelPeer.class).addDelete(Arrays
                            .asList(vpnTunnelPeer));
                        vpnTunnelPeers.add(vpnTunnelPeer);
                    }
                }
                if (AsnTranslatorUtil.isMaskChanged(qVpnPeer.poOperMask, RI_VPNPEER_DEL))
                {
                    context.getTransactionContext().addChangeRecord(VpnTunnelPeer.class).addDelete(Arrays
                        .asList(vpnTunnelPeer));
                    vpnTunnelPeers.add(vpnTunnelPeer);
                }
            }
            
            // VpnPeers
            af.setVpnPeers(vpnPeers);
            af.setVpnTunnelPeers(vpnTunnelPeers);
            // For MODIFY and DELETE, the decoded peers are queued for the deploy-status check.
            if (EOperationType.MODIFY.equals(context.getOperType())
                || EOperationType.DELETE.equals(context.getOperType()))
            {
                context.getTransactionContext().addDeployMo2Check(vpnPeers2Check);
            }
        }
    }
    
    private void decodePeerTunnel(QAsnTunnelSelection tunnelSelection,
        PeerTunnel peerTunnel,
        Boolean isIpv6,
        IAsnTranslationContext context)
        throws VMFException
    {
        // 根据static隧道策略类型
        if (tunnelSelection.type != 3)
        {
            return;
        }
        if (null == tunnelSelection.poTnlKey)
        {
            return;
        }
        // The context must hold a VpnInstAF under the class-name key. Its key fields become the
        // tunnel's key.
        Object obj = context.getProperty(VpnInstAF.class.getName());
        VpnInstAF vpnInstAF = (VpnInstAF)obj;
        
        MplsService mplsService = Activator.getService(MplsService.class);
        
        String strFdn = AsnUtil.strValue(tunnelSelection.poTnlKey.strFDN);
        int tunnelType = mplsService.getMplsTunnelType(strFdn);
        // A tunnel type of 7 from getMplsTunnelType selects the SR-TE lookup, and any other value
        // selects the static tunnel lookup. In both cases the first result's name is used.
        if (7 == tunnelType)
        {
            try
            {
                Collection<SrTeTunnel> tunnelObjs =
                    mplsService.querySrTeTunnelByFdn(Arrays.asList(strFdn), false);
                if (!CollectionUtils.isEmpty(tunnelObjs))
                {
                    SrTeTunnel tunnelObj = tunnelObjs.iterator().next();
                    peerTunnel.setTunnelName(tunnelObj.getTunnelName());
                }
            }
            catch (VMFException e)
            {
                LOGGER.error("SrTeTunnel querySrTeTunnelByFdn failed! {}", e);
            }
        }
        else
        {
            try
            {
                Collection<StaticTunnel> tunnelObjs =
                    mplsService.queryStaticTunnelByFdn(Arrays.asList(strFdn), false);
                if (!CollectionUtils.isEmpty(tunnelObjs))
                {
                    StaticTunnel tunnelObj = tunnelObjs.iterator().next();
                    peerTunnel.setTunnelName(tunnelObj.getTunnelName());
                }
            }
            catch (VMFException e)
            {
                LOGGER.error("StaticTunnel queryStaticTunnelByFdn failed! {}", e);
            }
        }
        
        // A failed query is only logged, so both a failed query and an empty result end here. The
        // failure is recorded against the AF and a VMFException aborts the decode.
        if (null == peerTunnel.getTunnelName())
        {
            LOGGER.error("Tunnel not exsit! strFDN: {}", strFdn);
            context.getTransactionContext().addMoOperResult(vpnInstAF, 47141);
            throw new VMFException(1107499886, "tunnel not exist ");
        }
        peerTunnel.setDevID(vpnInstAF.getDevID());
        peerTunnel.setVrID(vpnInstAF.getVrID());
        // isIpv6 decides the AF type written here, which is independent of the AF held in the
        // context.
        if (!isIpv6)
        {
            peerTunnel.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV4UNI);
        }
        else
        {
            peerTunnel.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV6UNI);
        }
        peerTunnel.setVrfName(vpnInstAF.getVrfName());
        peerTunnel.setPeerAddr(StringUtil.globalString(tunnelSelection.poDest));
        
        // Bits 1 and 2 of the selection's poOperMask mark the tunnel as added or deleted.
        EOperationType operType = AsnTranslatorUtil.setAddOrDeleted(peerTunnel,
            RI_VPNPEER_ADD,
            RI_VPNPEER_DEL,
            tunnelSelection.poOperMask,
            context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
    }
    
    private void decodeVpnTunnel(QAsnTunnelSelection tunnelSelection,
        VpnTunnel vpnTunnel,
        IAsnTranslationContext context,
        Integer afType)
        throws VMFException
    {
        // Uses the same type-3 and tunnel-key guard as decodePeerTunnel. A non-matching selection
        // leaves the VpnTunnel without a name.
        if (tunnelSelection.type != 3)
        {
            return;
        }
        if (null == tunnelSelection.poTnlKey)
        {
            return;
        }
        
        Object obj = context.getProperty(VpnInstAF.class.getName());
        VpnInstAF vpnInstAF = (VpnInstAF)obj;
        LOGGER.warn("vpnInstAF is ={}", vpnInstAF);
        MplsService mplsService = Activator.getService(MplsService.class);
        
        String strFdn = AsnUtil.strValue(tunnelSelection.poTnlKey.strFDN);
        int tunnelType = mplsService.getMplsTunnelType(strFdn);
        // The lookup, the missing-tunnel error and the key copy follow decodePeerTunnel. The AF
        // type comes from the afType argument, and no peer address is set because a per-VPN tunnel
        // has no destination.
        if (7 == tunnelType)
        {
            try
            {
                Collection<SrTeTunnel> tunnelObjs =
                    mplsService.querySrTeTunnelByFdn(Arrays.asList(strFdn), false);
                if (!CollectionUtils.isEmpty(tunnelObjs))
                {
                    SrTeTunnel tunnelObj = tunnelObjs.iterator().next();
                    vpnTunnel.setTunnelName(tunnelObj.getTunnelName());
                }
            }
            catch (VMFException e)
            {
                LOGGER.error("SrTeTunnel querySrTeTunnelByFdn failed! {}", e);
            }
        }
        else
        {
            try
            {
                Collection<StaticTunnel> tunnelObjs =
                    mplsService.queryStaticTunnelByFdn(Arrays.asList(strFdn), false);
                if (!CollectionUtils.isEmpty(tunnelObjs))
                {
                    StaticTunnel tunnelObj = tunnelObjs.iterator().next();
                    vpnTunnel.setTunnelName(tunnelObj.getTunnelName());
                }
            }
            catch (VMFException e)
            {
                LOGGER.error("StaticTunnel queryStaticTunnelByFdn failed! {}", e);
            }
        }
        
        if (null == vpnTunnel.getTunnelName())
        {
            LOGGER.error("Tunnel not exsit! strFDN {}", strFdn);
            context.getTransactionContext().addMoOperResult(vpnInstAF, 47141);
            throw new VMFException(1107499886, "tunnel not exist ");
        }
        vpnTunnel.setDevID(vpnInstAF.getDevID());
        vpnTunnel.setVrID(vpnInstAF.getVrID());
        vpnTunnel.setAfType(afType);
        vpnTunnel.setVrfName(vpnInstAF.getVrfName());
        
        LOGGER.warn("vpnTunnel is ={}", vpnTunnel);
        
        EOperationType operType = AsnTranslatorUtil.setAddOrDeleted(vpnTunnel,
            STATIC_RI_VMTUNNEL_ADD,
            STATIC_RI_VMTUNNEL,
            tunnelSelection.poOperMask,
            context);
        // Only tunnels that are not deletes have their changed properties marked, using an empty
        // mask table.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        Object[][] masks = new Object[][] {};
        // 标识发生变更的属性
        AsnTranslatorUtil.setChanged(vpnTunnel, masks, tunnelSelection.poOperMask, context);
    }
    
    public void decodeVrfRD(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(mo.getVpnInstAFs()))
        {
            return;
        }
        for (VpnInstAF af : mo.getVpnInstAFs())
        {
            // A null or -1 AF type defaults to IPv4 unicast. This can affect later decode steps
            // that branch on afType.
            if (af.getAfType() == null || af.getAfType() == -1)
            {
                af.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV4UNI);
            }
            // An RD already set on the AF is kept. The message RD is used only to fill an empty
            // one.
            if (!StringUtil.isEmpty(af.getVrfRD()))
            {
                continue;
            }
            else
            {
                if (af.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV4UNI) && (!StringUtil.isEmpty(StringUtil.globalString(asn.vrfRD))))
                {
                    af.setVrfRD(StringUtil.globalString(asn.vrfRD));
                }
                else if (af.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV6UNI))
                {
                    // The IPv6 RD is first taken from poAfIpv6Unicast and then cleared in two
                    // cases. The first is when that sub-structure's mask equals 2 exactly. The
                    // second is when the sub-structure is absent and bit 32768 of the instance
                    // mask is set. For example, mask 2 sets the RD and then resets it to null.
                    if (null != asn.poAfIpv6Unicast
                        && (!StringUtil.isEmpty(StringUtil.globalString(asn.poAfIpv6Unicast.poVrfRD))))
                    {
                        af.setVrfRD(StringUtil.globalString(asn.poAfIpv6Unicast.poVrfRD));
                    }
                    // V6关联到V4，V4处理批量删除，V6处理单独删除，单独删除在此处，批量删除在if中
                    if (null != asn.poAfIpv6Unicast && IPV6_DEL.equals(asn.poAfIpv6Unicast.poOperMask))
                    {
                        af.setVrfRD(null);
                    }
                    // V6只配置第一个元素，如果这一元素是删除，则置空
                    else if (null == asn.poAfIpv6Unicast && AsnTranslatorUtil
                        .isMaskChanged(asn.poOperMask, 32768))
                    {
                        af.setVrfRD(null);
                    }
                }
            }
        }
    }
    
    public void encodeArpItemList(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        
        // 该字段未找到定义
    }
    
    public void encodeBgpInstList(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        // BGP VRFs referenced by the instance are encoded and appended to the message's BGP list.
        encodeRouteInstList(mo, asn.bgpInstList, BgpVrf.class, QAsnBgpInstance.class, context);
    }
    
    public void encodeDhcpRelayVpn(L3vpnInstance vrf, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Each relay configuration overwrites poDhcpRelayInfo, so with several configurations only
        // the last one in iteration order remains.
        Collection<DhcpRelayVpnCfg> dhcpRelayVpns = vrf.getKeyRefMos(DhcpRelayVpnCfg.class);
        if (CollectionUtils.isEmpty(dhcpRelayVpns))
        {
            return;
        }
        // 同VRF绑定的一个VPN关联一个PoDhcpRelayInfo
        for (DhcpRelayVpnCfg ifMo : dhcpRelayVpns)
        {
            asn.poDhcpRelayInfo = Utility.INSTANCE.encodeDhcpRelayVpn(ifMo, context);
        }
    }
    
    public void encodeDhcpV6RelayVpn(L3vpnInstance vrf, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Same last-wins rule for DHCPv6 relay configurations.
        Collection<DhcpV6RelayVpnCfg> dhcpV6RelayVpns = vrf.getKeyRefMos(DhcpV6RelayVpnCfg.class);
        if (CollectionUtils.isEmpty(dhcpV6RelayVpns))
        {
            return;
        }
        // 同VRF绑定的一个VPN关联一个PoDhcpRelayInfo
        for (DhcpV6RelayVpnCfg dhcpv6 : dhcpV6RelayVpns)
        {
            asn.poDhcpV6RelayInfo = Utility.INSTANCE.encodeDhcpV6RelayVpn(dhcpv6, context);
        }
    }
    
    public void encodeIsisInstList(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        encodeRouteInstList(mo, asn.isisInstList, IsSite.class, QAsnIsisInstance.class, context);
    }
    
    public void encodeKeyProperties(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        // keyproperties
        L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
        // An empty serial number becomes null so that the field is not sent. The instance is
        // stored in the context under its class name for later encode steps.
        asn.l3vpnKey = parser.getUniResID(mo);
        if (StringUtil.globalString(asn.l3vpnKey.poSerialNum).isEmpty())
        {
            asn.l3vpnKey.poSerialNum = null;
        }
        context.addProperty(L3vpnInstance.class.getName(), mo);
    }
    
    public void encodeLabelAssignMode(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        Collection<VpnInstAF> afs = mo.getVpnInstAFs();
        if (CollectionUtils.isEmpty(afs))
        {
            return;
        }
        // Reverse of addVrfLabelMode. A null or unknown mode leaves the message field unset. IPv6
        // modes are written only when poAfIpv6Unicast already exists.
        for (VpnInstAF af : afs)
        {
            if (af.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV4UNI))
            {
                if (VpnInstAF.VRF_LABEL_MODE_ENUM.PER_ROUTE.equals(af.getVrfLabelMode()))
                {
                    asn.labelAssignMode = 1;
                }
                else if (VpnInstAF.VRF_LABEL_MODE_ENUM.PER_INSTANCE.equals(af.getVrfLabelMode()))
                {
                    asn.labelAssignMode = 2;
                }
                else if (VpnInstAF.VRF_LABEL_MODE_ENUM.PER_NEXT_HOP.equals(af.getVrfLabelMode()))
                {
                    asn.labelAssignMode = 3;
                }
            }
            else if (af.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV6UNI) && asn.poAfIpv6Unicast != null)
            {
                if (VpnInstAF.VRF_LABEL_MODE_ENUM.PER_ROUTE.equals(af.getVrfLabelMode()))
                {
                    asn.poAfIpv6Unicast.poLabelAssignMode = 1;
                }
                else if (VpnInstAF.VRF_LABEL_MODE_ENUM.PER_INSTANCE.equals(af.getVrfLabelMode()))
                {
                    asn.poAfIpv6Unicast.poLabelAssignMode = 2;
                }
                else if (VpnInstAF.VRF_LABEL_MODE_ENUM.PER_NEXT_HOP.equals(af.getVrfLabelMode()))
                {
                    asn.poAfIpv6Unicast.poLabelAssignMode = 3;
                }
            }
            else
            {
                LOGGER.warn("not supported af type");
                continue;
            }
        }
    }
    
    public void encodeLabelOperateMode(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        // 只下发第一个AF的标签操作模式
        Collection<VpnInstAF> afs = mo.getVpnInstAFs();
        if (CollectionUtils.isEmpty(afs))
        {
            return;
        }
        // Only the first AF's mode is sent. A null or unrecognised mode falls back to 0, which is
        // POP, and the result is appended to poAttrNVSList, creating the list if needed.
        VpnInstAF af = afs.iterator().next();
        // 默认为0 POP
        int labelOperateMode = 0;
        if (VpnInstAF.VRF_LABEL_OPERATE_MODE_ENUM.POP.equals(af.getVrfLabelOperateMode()))
        {
            labelOperateMode = 0;
        }
        else if (VpnInstAF.VRF_LABEL_OPERATE_MODE_ENUM.POPGO.equals(af.getVrfLabelOperateMode()))
        {
            labelOperateMode = 1;
        }
        QAsnNameAndValueString nvs = new QAsnNameAndValueString();
        nvs.name = StringUtil.globalByte("LabelOperateMode");
        nvs.value = AsnUtil.getBytes(labelOperateMode);
        
        asn.poAttrNVSList = (asn.poAttrNVSList == null ? new QAsnNVSList() : asn.poAttrNVSList);
        
        asn.poAttrNVSList.add(nvs);
    }
    
    public void encodeOspfInstList(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        
        encodeRouteInstList(mo, asn.ospfInstList, OspfSite.class, QAsnOspfInstance.class, context);
    }
    
    public void encodeOspfV3InstList(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        // OSPFv3 sites go into the same ospfInstList as OSPFv2 sites. On decode, each entry's
        // poVersion separates them again.
        encodeRouteInstList(mo, asn.ospfInstList, OspfSiteV3.class, QAsnOspfInstance.class, context);
    }
    
    public void encodePoAfIpv4Multicast(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        
        // 该字段未找到定义
    }
    
    public void encodePoAfIpv6Multicast(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        
    }
    
    public void encodePoAfIpv6Unicast(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        
    }
    
    public void encodePoAsNumber(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        Collection<BgpSite> bgpSites = mo.getKeyRefMos(BgpSite.class);
        if (CollectionUtils.isEmpty(bgpSites))
        {
            return;
        }
        
        // Only the first BGP site is read. Its AS number must be a decimal int: "65001" gives
        // 65001, while a text such as "1.1" fails to parse, is logged, and leaves poAsNumber
        // unchanged.
        BgpSite site = bgpSites.iterator().next();
        if (site == null || StringUtil.isEmpty(site.getAsNumber()))
        {
            return;
        }
        else
        {
            try
            {
                asn.poAsNumber = Integer.parseInt(site.getAsNumber());
            }
            catch (NumberFormatException e)
            {
                LOGGER.error("encodePoAsNumber error,", e);
            }
        }
    }
    
    public void encodePoDhcpRelayInfo(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
    }
    
    public void encodePoFrr(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        // FRR is not encoded when there is no static FRR or when the scene config says "5G".
        if (CollectionUtils.isEmpty(mo.getStaticFrrs()) || (mo.getVpnSceneCfg() != null
            && "5G".equals(mo.getVpnSceneCfg().getVpnScene())))
        {
            return;
        }
        asn.poFrr = new QAsnFrr();
        QAsnFrrTranslator qasnFrrTrans = new QAsnFrrTranslator();
        qasnFrrTrans.encode(mo, asn.poFrr, context);
    }
    
    // LoopBackIp encode
    public void encodePoLoopBackIpList(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        Collection<VpnInstAF> vpnInstAFs = mo.getVpnInstAFs();
        if (CollectionUtils.isEmpty(vpnInstAFs))
        {
            LOGGER.info("vpnInstAFs is empty.{}", mo);
            return;
        }
        // Every loopback of every AF becomes one message entry. Null AFs and null loopbacks are
        // skipped.
        for (VpnInstAF vpnInstAF : vpnInstAFs)
        {
            if (null == vpnInstAF)
            {
                continue;
            }
            Collection<L3vpnLoopback> l3vpnLoopbacks = vpnInstAF.getL3vpnLoopbacks();
            if (CollectionUtils.isEmpty(l3vpnLoopbacks))
            {
                LOGGER.info("l3vpnLoopbacks is empty.{}", vpnInstAF);
                continue;
            }
            for (L3vpnLoopback l3vpnLoopback : l3vpnLoopbacks)
            {
                if (null == l3vpnLoopback)
                {
                    continue;
                }
                QAsnLoopbackIP asnLoopbackIP = new QAsnLoopbackIP();
                
                // loopbackID
                asnLoopbackIP.loopbackID = AsnUtil.bigIntegerValue(l3vpnLoopback.getLoopbackKey());
                
                // loopbackIP assign to asn
                asnLoopbackIP.loopbackIP = AsnUtil.getBytes(l3vpnLoopback.getLoopbackAddress());
                
                // oper mask
                asnLoopbackIP.poOperMask =
                    AsnUtil.bigIntegerValue(AsnTranslatorUtil.setChangeMask(l3vpnLoopback,
                        context,
                        (Object[][])null,
                        QASN_LOOPBACKIP_ADD,
                        QASN_LOOPBACKIP_DEL));
                // poOperResult
                asnLoopbackIP.poOperResult = AsnTranslatorUtil.getQAsnSingleReturn(l3vpnLoopback, context);
                
                if (null == asn.poLoopBackIpList)
                {
                    asn.poLoopBackIpList = new QAsnLoopbackIPList();
                }
                asn.poLoopBackIpList.add(asnLoopbackIP);
                
                // set mask
                int tmpMask = AsnTranslatorUtil.setChangeMask(asnLoopbackIP.poOperMask.intValue(),
                    QAsnRoutingInstanceTranslator.getZ_QASNROUTINGINSTANCEMASKS(),
                    "poLoopBackIpList");
                asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask, tmpMask);
                
            }
        }
    }
    
    // poSliceInstanceId
    public void encodePoSliceInstanceId(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
    {
        // A null slice ID leaves poSliceID unset.
        if (null == mo.getSliceInstanceId())
        {
            return;
        }
        asn.poSliceID = mo.getSliceInstanceId();
    }
    
    public void encodePoRoutAggrList(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        
        // 该字段未找到定义
    }
    
    public void encodePoUpePeerList(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        
        // 该字段未找到定义
    }
    
    public void encodePoVrfQos(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        
        // 该字段未找到定义
    }
    
    public void encodeRipInstList(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        
        // 该字段未找到定义
    }
    
    @SuppressWarnings({"deprecation", "restriction"})
    public void encodeSapList(L3vpnInstance vrf, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        Collection<Interface> interfaces = vrf.getKeyRefMos(Interface.class);
        if (CollectionUtils.isEmpty(interfaces))
        {
            return;
        }
        // 这个拷贝为了防止对源数据进行处理
        Collection<Interface> cloneInterfaces = new ArrayList<>(interfaces);
        Collection<DhcpRelayIfCfg> dhcpRelayIfCfgs = vrf.getKeyRefMos(DhcpRelayIfCfg.class);
        // The DHCP helper maps are built only when relay configurations exist, so opt82IntfMap,
        // opt82FormateMap and dhcpIntfMap stay null otherwise. The per-interface block below
        // checks the same condition first.
        Map<Interface, DhcpRelayIfCfg> ifCfgMap = getDhcpRelayIfCfgMap(cloneInterfaces, dhcpRelayIfCfgs);
        Map<Interface, DhcpOpt82Intf> opt82IntfMap = null;
        Map<Interface, DhcpInterface> dhcpIntfMap = null;
        // 现在一个接口对应多个GiaddrIp。所以用一个接口对多个信息的Map
        Map<Interface, Collection<DhcpIntfOpt82Formate>> opt82FormateMap = null;
        if (!CollectionUtils.isEmpty(dhcpRelayIfCfgs))
        {
            Collection<DhcpOpt82Intf> opt82Intfs = vrf.getKeyRefMos(DhcpOpt82Intf.class);
            Collection<DhcpIntfOpt82Formate> opt82Formates = vrf.getKeyRefMos(DhcpIntfOpt82Formate.class);
            Collection<DhcpInterface> dhcpIntf = vrf.getKeyRefMos(DhcpInterface.class);
            opt82IntfMap = getDhcpOpt82IntfMap(ifCfgMap.keySet(), opt82Intfs);
            opt82FormateMap = getDhcpIntfOpt82FormateMap(ifCfgMap.keySet(), opt82Formates);
            dhcpIntfMap = getDhcpIntfMap(ifCfgMap.keySet(), dhcpIntf);
        }
        Collection<NdIfTable> ndIfTables = vrf.getKeyRefMos(NdIfTable.class);
        Map<Interface, NdIfTable> if2NdIfTable = getIf2NdIfTableMap(cloneInterfaces, ndIfTables);
        Map<String, Boolean> interfaceAddOrDelFlag = new HashMap<String, Boolean>();
        // The transaction change record is preferred and the DB change record is the fallback.
        // Deleted interface names map to FALSE and created ones to TRUE. Because creates are read
        // second, a name in both maps to TRUE.
        IMOChangeRecord<L3vpnIf> rcd = context.getTransactionContext()
            .getChangeRecord(L3vpnIf.class) != null ? context.getTransactionContext().getChangeRecord(L3vpnIf.class)
                : context.getTransactionContext().getDBChangeRecord(L3vpnIf.class);
        if (!CollectionUtils.isEmpty(vrf.getL3vpnIfs()) && rcd != null)
        {
            for (L3vpnIf vrfIf : rcd.getDeletes())
            {
                interfaceAddOrDelFlag.put(vrfIf.getIfName(), Boolean.FALSE);
            }
            for (L3vpnIf vrfIf : rcd.getCreates())
            {
                interfaceAddOrDelFlag.put(vrfIf.getIfName(), Boolean.TRUE);
            }
        }
        // Each interface is enriched with its matching DHCP, ARP, ND and security objects and then
        // encoded as a SAP. The name-to-SAP map then feeds the QAsnSapTranslator passes that
        // follow, which cover the service interface, rate limit, degrade delay, track PW and
        // interface cost.
        IQosService qosSrv = (IQosService)ExtendPointServiceMgr.getInstance().getExtendPoitService(IQosService.class);
        Map<String, QAsnSAP> ifName2SapAsn = new HashMap<String, QAsnSAP>();
        for (Interface ifMo : cloneInterfaces)
        {
            if (!CollectionUtils.isEmpty(dhcpRelayIfCfgs))
            {
                DhcpRelayIfCfg dhcpRelayifCfg = ifCfgMap.get(ifMo);
                if (dhcpRelayifCfg != null)
                {
                    ifMo.addKeyRefMo(dhcpRelayifCfg);
                }
                if (null != opt82IntfMap && null != opt82IntfMap.get(ifMo))
                {
                    ifMo.addKeyRefMo(opt82IntfMap.get(ifMo));
                }
                // opt82FormateMap is non-null here because it is built under the same non-empty
                // check. Each of its entries is a list, possibly empty, of every matching record.
                if (!CollectionUtils.isEmpty(opt82FormateMap.get(ifMo)))
                {
                    ifMo.addKeyRefMos(opt82FormateMap.get(ifMo));
                }
                if (null != dhcpIntfMap && null != dhcpIntfMap.get(ifMo))
                {
                    ifMo.addKeyRefMo(dhcpIntfMap.get(ifMo));
                }
            }
            Collection<ArpInterface> arpInterfaces = vrf.getKeyRefMos(ArpInterface.class);
            if (!CollectionUtils.isEmpty(arpInterfaces))
            {
                for (ArpInterface arpInterface : arpInterfaces)
                {
                    // The first ARP interface with the same devID and interface name is attached.
                    // The same first-match rule applies to the security ARP CAR values below,
                    // matched on their interface name.
                    if (Objects.equals(ifMo.getDevID(), arpInterface.getDevID())
                        && Objects.equals(ifMo.getIfName(), arpInterface.getIfName()))
                    {
                        ifMo.addKeyRefMo(arpInterface);
                        break;
                    }
                }
            }
            Collection<SecArpCarValue> secArpCarValues = vrf.getKeyRefMos(SecArpCarValue.class);
            if (!CollectionUtils.isEmpty(secArpCarValues))
            {
                for (SecArpCarValue secArpCarValue : secArpCarValues)
                {
                    if (ifMo.getDevID().equals(secArpCarValue.getDevID())
                        && ifMo.getIfName().equals(secArpCarValue.getSecIfName()))
                    {
                        ifMo.addKeyRefMo(secArpCarValue);
                        break;
                    }
                }
            }
            Object itaskSpecialAction =
                ExtendPointServiceMgr.getInstance().getExtendPoitService(ITaskSpecialAction.class);
            // The IPv4 and IPv6 address queries run only when no ITaskSpecialAction extension
            // point is registered. A failed query rethrows and aborts the whole SAP encode.
            if (null == itaskSpecialAction)
            {
                madeIpAddress(ifMo);
                madeIpv6Address(ifMo);
            }
            
            if (!CollectionUtils.isEmpty(if2NdIfTable))
            {
                NdIfTable ndIfTable = if2NdIfTable.get(ifMo);
                if (ndIfTable != null)
                {
                    ifMo.addKeyRefMo(ndIfTable);
                }
            }
            QAsnSAP sapAsn = Utility.INSTANCE.encodeSap(ifMo, context);
            // An interface whose SAP cannot be encoded is left out of both the SAP list and the
            // name map, so the later per-attribute passes skip it too.
            if (null == sapAsn)
            {
                LOGGER.info("Interface encode failed. {}", ifMo.getIfName());
                continue;
            }
            ifName2SapAsn.put(ifMo.getIfName(), sapAsn);
            sapAsn.poBindingRelationDeployStatus = 0;
            // The deploy status is 1 only for an interface that is not being removed and whose
            // instance and binding are both deployed. Otherwise it stays 0.
            if (isBindingRelationDeploy(vrf, ifMo, interfaceAddOrDelFlag))
            {
                sapAsn.poBindingRelationDeployStatus = 1;
            }
            // 接口的QOS后期统一encode
            if (null != qosSrv)
            {
                qosSrv.encodeL3vpnUniQos(vrf, ifMo, sapAsn, context);
            }
            asn.sapList.add(sapAsn);
            // 将新增或者删除标志塞到asn
            Boolean flag = interfaceAddOrDelFlag.get(ifMo.getIfName());
            // Any add or remove sets bit 8192, an add also sets bit 1, and a removal also sets bit
            // 2. A newly bound interface therefore ends with 8192 and 1 merged into its mask.
            if (null != flag)
            {
                sapAsn.poOperMask =
                    AsnTranslatorUtil.getOperMask(sapAsn.poOperMask, 8192);
            }
            if (Boolean.TRUE.equals(flag))
            {
                sapAsn.poOperMask = AsnTranslatorUtil.getOperMask(sapAsn.poOperMask, 0x00000001);
            }
            // 接口被删除
            if (Boolean.FALSE.equals(flag))
            {
                sapAsn.poOperMask = AsnTranslatorUtil.getOperMask(sapAsn.poOperMask, 0x00000002);
            }
        }
        
        // 单独变更Interface EncodeSap
        new QAsnSapTranslator().encodeServiceInterface(vrf, ifName2SapAsn, context, interfaceAddOrDelFlag);
        // 增加一次Encode SAP 单独处理速率属性
        new QAsnSapTranslator().encodePoRateLimit(vrf, ifName2SapAsn, context, interfaceAddOrDelFlag);
        // 执行降级的Transleter
        new QAsnSapTranslator().encodeDrDegradeDelay(vrf, ifName2SapAsn, context, interfaceAddOrDelFlag);
        
        // 执行FAST_PW Encode
        new QAsnSapTranslator().encodeDrTrackPw(vrf, ifName2SapAsn, context, interfaceAddOrDelFlag);
        
        // new Encode by DR_IF_ADD_COST
        new QAsnSapTranslator().encodeDrIfCost(vrf, ifName2SapAsn, context, interfaceAddOrDelFlag);
    }
    
    private Map<Interface, NdIfTable> getIf2NdIfTableMap(Collection<Interface> cloneInterfaces,
        Collection<NdIfTable> ndIfTables)
    {
        // Each interface maps to the first ND table with equal devID, vrID and interface name. The
        // map is empty when there are no ND tables.
        Map<Interface, NdIfTable> if2NdIfTableMap = new HashMap<>();
        if (CollectionUtils.isEmpty(ndIfTables))
        {
            return if2NdIfTableMap;
        }
        for (Interface interfaceKey : cloneInterfaces)
        {
            for (NdIfTable ndIfTable : ndIfTables)
            {
                if (interfaceKey.getDevID().intValue() == ndIfTable.getDevID().intValue()
                    && interfaceKey.getVrID().intValue() == ndIfTable.getVrID().intValue()
                    && interfaceKey.getIfName().equals(ndIfTable.getIfName()))
                {
                    if2NdIfTableMap.put(interfaceKey, ndIfTable);
                    break;
                }
            }
        }
        return if2NdIfTableMap;
    }
    
    public void encodePoAttrNVSList(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
    {
        // 对外开放点
        IQAsnRoutingInstanceTranslatorExtPoint routingInsTranslator =
            (IQAsnRoutingInstanceTranslatorExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
        // Without an extension point, the QoS policy-apply entries are appended first, before the
        // AS-number entries.
        if (routingInsTranslator == null)
        {
            encodePolicyApplyPoAttrNVSList(mo, asn, context);
        }
        
        // When decode stored no list, the AS number of each IPv4 unicast BGP VRF address family is
        // sent under "QAsnBgpInstIpv4Unicast.asNo". When a list was stored, only its entries with
        // that name are copied back, and other names are dropped.
        QAsnNVSList poAttrNVSList = (QAsnNVSList)context.getProperty("poAttrNVSList");
        // 仅处理bgpASNumber属性，目前只处理了ipv4
        if (poAttrNVSList == null)
        {
            List<BgpVrf> bgpVrfs = (List<BgpVrf>)mo.getKeyRefMos(BgpVrf.class);
            if (CollectionUtils.isEmpty(bgpVrfs))
            {
                return;
            }
            for (BgpVrf bgpVrf : bgpVrfs)
            {
                Collection<BgpVrfAF> vrfAfs = bgpVrf.getBgpVrfAFs();
                if (CollectionUtils.isEmpty(vrfAfs))
                {
                    continue;
                }
                for (BgpVrfAF bgpVrfAF : vrfAfs)
                {
                    if (BgpVrfAF.AF_TYPE_ENUM.IPV4UNI.equals(bgpVrfAF.getAfType()) && bgpVrfAF
                        .getVrfAsNum() != null)
                    {
                        QAsnNameAndValueString nvs = new QAsnNameAndValueString();
                        nvs.name = "QAsnBgpInstIpv4Unicast.asNo".getBytes(StandardCharsets.UTF_8);
                        nvs.value = bgpVrfAF.getVrfAsNum().getBytes(StandardCharsets.UTF_8);
                        if (null == asn.poAttrNVSList)
                        {
                            asn.poAttrNVSList = new QAsnNVSList();
                        }
                        asn.poAttrNVSList.add(nvs);
                    }
                }
            }
        }
        else
        {
            for (int i = 0; i < poAttrNVSList.size(); ++i)
            {
                QAsnNameAndValueString item = (QAsnNameAndValueString)poAttrNVSList.get(i);
                if ("QAsnBgpInstIpv4Unicast.asNo".equals(AsnUtil.strValue(item.name)))
                {
                    QAsnNameAndValueString nvs = new QAsnNameAndValueString();
                    nvs.name = item.name;
                    nvs.value = item.value;
                    if (null == asn.poAttrNVSList)
                    {
                        asn.poAttrNVSList = new QAsnNVSList();
                    }
                    asn.poAttrNVSList.add(nvs);
                }
            }
        }
    }
    
    private void encodePolicyApplyPoAttrNVSList(L3vpnInstance mo,
        QAsnRoutingInstance asn,
        IAsnTranslationContext context)
    {
        // Each policy apply becomes one entry whose value is "direction,policyName", the format
        // that decodePolicyApplyPoAttrNVSList splits on the comma.
        if (null == mo.getQosL3vpnPolicyApplys())
        {
            LOGGER.error("encodePolicyApplyPoAttrNVSList getQosL3vpnPolicyApplys empty or null");
            return;
            
        }
        for (QosL3vpnPolicyApply qosL3vpnPolicyApply : mo.getQosL3vpnPolicyApplys())
        {
            QAsnNameAndValueString nvs = new QAsnNameAndValueString();
            nvs.name = "qosL3vpnPolicyApply".getBytes(StandardCharsets.UTF_8);
            nvs.value = (qosL3vpnPolicyApply.getVpnDirection() + "," + qosL3vpnPolicyApply.getVpnPolicyName())
                .getBytes(StandardCharsets.UTF_8);
            
            if (null == asn.poAttrNVSList)
            {
                asn.poAttrNVSList = new QAsnNVSList();
            }
            
            asn.poAttrNVSList.add(nvs);
            LOGGER.error("qosL3vpnPolicyApply.getVpnDirection {}, qosL3vpnPolicyApply.getVpnPolicyName {}",
                qosL3vpnPolicyApply.getVpnDirection(),
                qosL3vpnPolicyApply.getVpnPolicyName());
        }
    }
    
    private boolean isModifyTrafficPolicy(QAsnRoutingInstance asn, IAsnTranslationContext context)
    {
        // True only for a MODIFY with a non-null poOperMask that has bit 1073741824 (2^30) set.
        return (asn.poOperMask != null) && context.getOperType().equals(EOperationType.MODIFY)
            && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 1073741824);
    }
    
    private void decodePolicyApplyPoAttrNVSList(QAsnRoutingInstance asn,
        L3vpnInstance mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        LOGGER.error("enter decodePolicyApplyPoAttrNVSList");
         // 当没有下发poAttrNVSList属性时，仅在修改流量策略的场景中通过当前DB中保存的qosL3vpnPolicyApply进行删除
            if (null == asn.poAttrNVSList)
            {
                if (isModifyTrafficPolicy(asn, context))
                {
                    QosL3vpnPolicyApply qosL3vpnPolicyAppliesMo = new QosL3vpnPolicyApply();
                    qosL3vpnPolicyAppliesMo.setDevID(mo.getDevID());
                    qosL3vpnPolicyAppliesMo.setVrID(mo.getVrID());
                    qosL3vpnPolicyAppliesMo.setVrfName(mo.getVrfName());
                    // The key object carries only devID, vrID and vrfName. It is added to the
                    // instance key references and used as the DB query key.
                    mo.addKeyRefMos(Arrays.asList(qosL3vpnPolicyAppliesMo));
                    
                    L3vpnDao dao = (L3vpnDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, L3vpnDao.class);
                    Collection<QosL3vpnPolicyApply> qosL3vpnPolicyApplyList = dao.queryByKey(QosL3vpnPolicyApply.class, Arrays.asList(qosL3vpnPolicyAppliesMo), false);
                    if (CollectionUtils.isEmpty(qosL3vpnPolicyApplyList))
                    {
                        return;
                    }
                    if (qosL3vpnPolicyApplyList.size() > 1)
                    {
                        LOGGER.error("qosL3vpnPolicyApply is more than one");
                        return;
                    }
                    for (QosL3vpnPolicyApply tmpQosL3vpnPolicyApply : qosL3vpnPolicyApplyList)
                    {
                        context.getTransactionContext().addChangeRecord(QosL3vpnPolicyApply.class).addDelete(tmpQosL3vpnPolicyApply);
                        context.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(mo, new PropertyChangeItem("qosL3vpnPolicyApplys"));
                    }
                    mo.setQosL3vpnPolicyApplys(qosL3vpnPolicyApplyList);
                }
                return;
            }
            
            Collection<QosL3vpnPolicyApply> qosL3vpnPolicyApplies = new ArrayList<QosL3vpnPolicyApply>();
            QosL3vpnPolicyApply qosL3vpnPolicyAppliesMo = new QosL3vpnPolicyApply();
            // Each "qosL3vpnPolicyApply" value is split on commas, and the first two parts are
            // used. "inbound,p1" gives direction "inbound" and policy "p1", "a,b,c" ignores "c",
            // and a value without a comma is skipped.
            for (int i = 0; i < asn.poAttrNVSList.size(); ++i)
            {
                QAsnNameAndValueString item = (QAsnNameAndValueString)asn.poAttrNVSList.get(i);
                if ("qosL3vpnPolicyApply".equals(AsnUtil.strValue(item.name)))
                {
                    String nvsItemStr = AsnUtil.strValue(item.value);
                    String[] qosL3vpnPolicyApplyStrs = nvsItemStr.split(",");
                    if (qosL3vpnPolicyApplyStrs.length >= 2)
                    {
                        //构造KeyRefMo
                        qosL3vpnPolicyAppliesMo.setDevID(mo.getDevID());
                        qosL3vpnPolicyAppliesMo.setVrID(mo.getVrID());
                        qosL3vpnPolicyAppliesMo.setVrfName(mo.getVrfName());
                        mo.addKeyRefMos(Arrays.asList(qosL3vpnPolicyAppliesMo));
                        
                        QosL3vpnPolicyApply qosL3vpnPolicyApply = new QosL3vpnPolicyApply();
                        qosL3vpnPolicyApply.setVrfName(AsnUtil.strValue(asn.vrfName));
                        qosL3vpnPolicyApply.setDevID(asn.l3vpnKey.neID);
                        qosL3vpnPolicyApply
                            .setVpnDirection(qosL3vpnPolicyApplyStrs[0]);
                        qosL3vpnPolicyApply.setVpnPolicyName(qosL3vpnPolicyApplyStrs[1]);
                        qosL3vpnPolicyApplies.add(qosL3vpnPolicyApply);
                    }
                }
            }
            
            // Exactly one parsed policy apply is accepted. Zero or several are dropped.
            if (qosL3vpnPolicyApplies.size() > 1 || qosL3vpnPolicyApplies.size() <= 0)
            {
                LOGGER.error("qosL3vpnPolicyApply is more than one or empty,drop it");
                return;
            }
            
            // Creates are accepted only for CREATE, PREDEPLOY or a traffic-policy MODIFY.
            if (!context.getOperType().equals(EOperationType.CREATE) && !context.getOperType().equals(EOperationType.PREDEPLOY)
                && !isModifyTrafficPolicy(asn, context))
            {
                LOGGER.error("qosL3vpnPolicyApply not create or modify operation, drop it");
                return;
            }
            
            L3vpnDao dao = (L3vpnDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, L3vpnDao.class);
            Collection<QosL3vpnPolicyApply> qosL3vpnPolicyApplyList = dao.queryByKey(QosL3vpnPolicyApply.class, Arrays.asList(qosL3vpnPolicyAppliesMo), false);
            // If the DB already holds a policy apply for this instance key, the new one is not
            // recorded, so an existing apply is never duplicated.
            if (!CollectionUtils.isEmpty(qosL3vpnPolicyApplyList))
            {
                LOGGER.error("create qosL3vpnPolicyApply ,but already exist in db , drop it");
                return;
            }
            
            // The create is recorded together with a modify of the instance's qosL3vpnPolicyApplys
            // property, and the parsed apply replaces the instance's list.
            for (QosL3vpnPolicyApply tmpQosL3vpnPolicyApply : qosL3vpnPolicyApplies)
            {
                context.getTransactionContext().addChangeRecord(QosL3vpnPolicyApply.class).addCreate(tmpQosL3vpnPolicyApply);
                context.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(mo, new PropertyChangeItem("qosL3vpnPolicyApplys"));
            }
            mo.setQosL3vpnPolicyApplys(qosL3vpnPolicyApplies);

    }
    
    private Map<Interface, DhcpInterface> getDhcpIntfMap(Set<Interface> interfaceKeys,
        Collection<DhcpInterface> dhcpIntfCollect)
    {
        // Each interface maps to the first DHCP interface with equal devID and vrID and an
        // interfaceName equal to its ifName.
        Map<Interface, DhcpInterface> dhcpintfMap = new HashMap<>();
        for (Interface interfaceKey : interfaceKeys)
        {
            for (DhcpInterface dhcpInf : dhcpIntfCollect)
            {
                if (interfaceKey.getDevID().intValue() == dhcpInf.getDevID().intValue()
                    && interfaceKey.getVrID().intValue() == dhcpInf.getVrID().intValue()
                    && interfaceKey.getIfName().equals(dhcpInf.getInterfaceName()))
                {
                    dhcpintfMap.put(interfaceKey, dhcpInf);
                    break;
                }
            }
        }
        return dhcpintfMap;
    }
    
    private void madeIpAddress(Interface mo)
        throws VMFException
    {
        // Interfaces with a null or empty name are skipped. Otherwise the default DAO queries the
        // interface's Ipv4Address children, and a failure is logged at debug level and rethrown.
        if (null == mo || StringUtils.isEmpty(mo.getIfName()))
        {
            return;
        }
        try
        {
            DaoFactory.getInstance().getDefaultVmfDao(null).queryByParentKey(Ipv4Address.class,
                Interface.class,
                Arrays.asList(mo));
        }
        catch (VMFException exception)
        {
            LOGGER.debug("qasnRoutingInstanceSpecTranslator.encodeSapList IP is fail: " + exception);
            throw exception;
        }
    }
    
    private void madeIpv6Address(Interface mo)
        throws VMFException
    {
        // Same as madeIpAddress but for Ipv6Address children.
        if (null == mo || StringUtils.isEmpty(mo.getIfName()))
        {
            return;
        }
        try
        {
            DaoFactory.getInstance().getDefaultVmfDao(null).queryByParentKey(Ipv6Address.class,
                Interface.class,
                Arrays.asList(mo));
        }
        catch (VMFException exception)
        {
            LOGGER.debug("qasnRoutingInstanceSpecTranslator.encodeSapList IPv6 is fail: " + exception);
            throw exception;
        }
    }
    
    public void encodeStaticArp(L3vpnInstance vrf, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        Collection<ArpStaticTable> staticTables = vrf.getKeyRefMos(ArpStaticTable.class);
        if (CollectionUtils.isEmpty(staticTables))
        {
            return;
        }
        // All static ARP entries referenced by the instance are encoded together into arpItemList.
        asn.arpItemList = Utility.INSTANCE.encodeStaticArp(staticTables, context);
    }
    
    public void encodeStaticRouteList(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        Collection<SrRoute> routes = mo.getKeyRefMos(SrRoute.class);
        if (!CollectionUtils.isEmpty(routes))
        {
            MplsService mplsService = Activator.getService(MplsService.class);
            // Each route's ifName is used as a tunnel name probe, so MplsService can fill in
            // tunnel FDNs. The filled list is put in the context under "staticTunnels".
            Collection<StaticTunnel> staticTunnels = new ArrayList<StaticTunnel>(routes.size());
            for (SrRoute route : routes)
            {
                StaticTunnel staticTunnel = new StaticTunnel();
                staticTunnel.setDevID(route.getDevID());
                staticTunnel.setTunnelName(route.getIfName());
                staticTunnels.add(staticTunnel);
            }
            
            mplsService.loadStaticTunnelFdnByTnlName(staticTunnels);
            if (!CollectionUtils.isEmpty(staticTunnels))
            {
                context.addProperty("staticTunnels", staticTunnels);
            }
        }
        encodeRouteInstList(mo, asn.staticRouteList, SrRoute.class, QAsnStaticRoute.class, context);
        
        // 仅在appName为nemgr_vmf时下发静态路由的BFD参数
        if ("nemgr_vmf".equals(System.getProperty("appName")))
        {
            // 如果SrBfdPara配置不为空，将静态路由配置的SrBfd参数下发给设备
            Collection<SrBfdPara> srRouteBfds = mo.getKeyRefMos(SrBfdPara.class);
            if (!CollectionUtils.isEmpty(srRouteBfds))
            {
                for (SrBfdPara srRouteBfd : srRouteBfds)
                {
                    if (StringUtils.isEmpty(srRouteBfd.getNexthop()))
                    {
                        continue;
                    }
                    for (Object staticRoute : asn.staticRouteList)
                    {
                        encodeSrRouteBfd(srRouteBfd, (QAsnStaticRoute)staticRoute);
                    }
                }
            }
        }
    }
    
    private void encodeSrRouteBfd(SrBfdPara srRouteBfd, QAsnStaticRoute staticRoute)
    {
        QAsnStaticRoute qAsnStaticRoute = staticRoute;
        // QAsnStaticRoute的nextHop为空，表示V6的staticRoute；有值表示V4的staticRoute,这里只找出目的地方下一条跳都一致的
        boolean isSameNextHop = (AsnTranslatorUtil.strValue(qAsnStaticRoute.nextHop) != null
            && srRouteBfd.getNexthop().equals(AsnTranslatorUtil.strValue(qAsnStaticRoute.nextHop)));
        if (isSameNextHop)
        {
            if (qAsnStaticRoute.poExAttrList == null)
            {
                qAsnStaticRoute.poExAttrList = new QAsnNVSList();
            }
            encodeNumberProperty(qAsnStaticRoute, "afType", srRouteBfd.getAfType());
            encodeStrProperty(qAsnStaticRoute, "ifName", srRouteBfd.getIfName());
            encodeStrProperty(qAsnStaticRoute, "destVrfName", srRouteBfd.getDestVrfName());
            encodeStrProperty(qAsnStaticRoute, "nexthop", srRouteBfd.getNexthop());
            encodeStrProperty(qAsnStaticRoute, "localAddress", srRouteBfd.getLocalAddress());
            // Null intervals or a null multiplier are written as -1, and long values are written in
            // full.
            encodeNumberProperty(qAsnStaticRoute, "minRxInterval", srRouteBfd.getMinRxInterval());
            encodeNumberProperty(qAsnStaticRoute, "minTxInterval", srRouteBfd.getMinTxInterval());
            encodeNumberProperty(qAsnStaticRoute, "multiplier", srRouteBfd.getMultiplier());
        }
    }
    
    private void encodeNumberProperty(QAsnStaticRoute asn, String propertyName, Number propertyVal)
    {
        QAsnNameAndValueString nv = new QAsnNameAndValueString();
        nv.name = StringUtil.globalByte(propertyName);
        // The number is written through AsnUtil.getBytes, with null replaced by the Integer -1.
        nv.value = AsnUtil.getBytes(null == propertyVal ? Integer.valueOf(-1) : propertyVal);
        asn.poExAttrList.add(nv);
    }
    
    private void encodeStrProperty(QAsnStaticRoute asn, String propertyName, String propertyVal)
    {
        QAsnNameAndValueString nv = new QAsnNameAndValueString();
        nv.name = StringUtil.globalByte(propertyName);
        // The string value goes through AsnUtil.getBytes as it is, including null.
        nv.value = AsnUtil.getBytes(propertyVal);
        asn.poExAttrList.add(nv);
    }
    
    public void encodeTnlPolicyList(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(mo.getVpnInstAFs()))
        {
            return;
        }
        
        // Each AF can emit a plain named policy (poEvpn 0) and an EVPN named policy (poEvpn 1). It
        // then emits tunnel selections from the first non-empty source in this order: IPv4 VPN
        // tunnels, IPv6 VPN tunnels, IPv4 peer tunnels, IPv6 peer tunnels. IPv6 output requires
        // poAfIpv6Unicast to exist.
        for (VpnInstAF vpnInstAF : mo.getVpnInstAFs())
        {
            
            if (!StringUtil.isEmpty(vpnInstAF.getTnlPolicyName()))
            {
                fillTunnelPolicy(mo, asn, context, vpnInstAF, 0);
            }
            if (!StringUtil.isEmpty(vpnInstAF.getEvpnTnlPolicy()))
            {
                fillTunnelPolicy(mo, asn, context, vpnInstAF, 1);
            }
            
            if (vpnInstAF.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV4UNI)
                && (!CollectionUtils.isEmpty(vpnInstAF.getVpnTunnels())))
            {
                Collection<QAsnTunnelSelection> tunnelSelections;
                tunnelSelections = getTnlSelectionAsnByVpnTnl(context, vpnInstAF);
                asn.tnlPolicyList.addAll(tunnelSelections);
            }
            else if (vpnInstAF.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV6UNI)
                && (!CollectionUtils.isEmpty(vpnInstAF.getVpnTunnels())))
            {
                Collection<QAsnTunnelSelection> tunnelSelections;
                tunnelSelections = getTnlSelectionAsnByVpnTnl(context, vpnInstAF);
                if (asn.poAfIpv6Unicast.poTnlPolicyList == null)
                {
                    asn.poAfIpv6Unicast.poTnlPolicyList = new QAsnTunnelSelectionList();
                }
                asn.poAfIpv6Unicast.poTnlPolicyList.addAll(tunnelSelections);
            }
            else if (vpnInstAF.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV4UNI)
                && (!CollectionUtils.isEmpty(vpnInstAF.getPeerTunnels())))
            {
                Collection<QAsnTunnelSelection> tunnelSelections;
                tunnelSelections = getTnlSelectionAsnByPeerTnl(context, vpnInstAF);
                asn.tnlPolicyList.addAll(tunnelSelections);
            }
            else if (vpnInstAF.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV6UNI)
                && (!CollectionUtils.isEmpty(vpnInstAF.getPeerTunnels())))
            {
                Collection<QAsnTunnelSelection> tunnelSelections;
                tunnelSelections = getTnlSelectionAsnByPeerTnl(context, vpnInstAF);
                if (asn.poAfIpv6Unicast.poTnlPolicyList == null)
                {
                    asn.poAfIpv6Unicast.poTnlPolicyList = new QAsnTunnelSelectionList();
                }
                asn.poAfIpv6Unicast.poTnlPolicyList.addAll(tunnelSelections);
            }
        }
    }
    
    private void fillTunnelPolicy(L3vpnInstance mo,
        QAsnRoutingInstance asn,
        IAsnTranslationContext context,
        VpnInstAF vpnInstAF,
        Integer poEvpn)
        throws VMFException
    {
        // poEvpn 0 selects the plain policy name and any other value selects the EVPN name. The
        // selection goes to the top-level list for IPv4 or the IPv6 sub-list for IPv6, which is
        // created when missing.
        String tnlPolicyName =
            poEvpn.intValue() == 0 ? vpnInstAF.getTnlPolicyName() : vpnInstAF.getEvpnTnlPolicy();
        if (vpnInstAF.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV4UNI) && (!StringUtil.isEmpty(tnlPolicyName)))
        {
            QAsnTunnelSelection tunnelSelection =
                getTnlSelectionAsnByTnlName(mo, vpnInstAF, poEvpn, tnlPolicyName);
            asn.tnlPolicyList.add(tunnelSelection);
            encodeTunnelPolicy(vpnInstAF, tunnelSelection, context, tnlPolicyName);
            
        }
        else if (vpnInstAF.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV6UNI) && (!StringUtil.isEmpty(tnlPolicyName)))
        {
            QAsnTunnelSelection tunnelSelection =
                getTnlSelectionAsnByTnlName(mo, vpnInstAF, poEvpn, tnlPolicyName);
            if (asn.poAfIpv6Unicast.poTnlPolicyList == null)
            {
                asn.poAfIpv6Unicast.poTnlPolicyList = new QAsnTunnelSelectionList();
            }
            asn.poAfIpv6Unicast.poTnlPolicyList.add(tunnelSelection);
            encodeTunnelPolicy(vpnInstAF, tunnelSelection, context, tnlPolicyName);
        }
    }
    
    private Collection<QAsnTunnelSelection> getTnlSelectionAsnByPeerTnl(IAsnTranslationContext context,
        VpnInstAF vpnInstAF)
        throws VMFException
    {
        Collection<QAsnTunnelSelection> tunnelSelections;
        tunnelSelections = new ArrayList<QAsnTunnelSelection>();
        // Peer tunnels whose FDN could not be resolved get no tunnel key and are left out. For the
        // rest, the AF's first key-referenced TunnelPolicy is attached, because the name is null.
        for (PeerTunnel peerTunnel : vpnInstAF.getPeerTunnels())
        {
            QAsnTunnelSelection tunnelSelection = new QAsnTunnelSelection();
            encodePeerTunnel(peerTunnel, tunnelSelection);
            if (null == tunnelSelection.poTnlKey)
            {
                continue;
            }
            tunnelSelections.add(tunnelSelection);
            encodeTunnelPolicy(vpnInstAF, tunnelSelection, context, null);
        }
        return tunnelSelections;
    }
    
    private Collection<QAsnTunnelSelection> getTnlSelectionAsnByVpnTnl(IAsnTranslationContext context,
        VpnInstAF vpnInstAF)
        throws VMFException
    {
        Collection<QAsnTunnelSelection> tunnelSelections;
        tunnelSelections = new ArrayList<QAsnTunnelSelection>();
        // Same as the peer-tunnel variant, but for per-VPN tunnels, which carry no destination.
        for (VpnTunnel vpnTunnel : vpnInstAF.getVpnTunnels())
        {
            QAsnTunnelSelection tunnelSelection = new QAsnTunnelSelection();
            encodeVpnTunnel(vpnTunnel, tunnelSelection);
            if (null == tunnelSelection.poTnlKey)
            {
                continue;
            }
            tunnelSelections.add(tunnelSelection);
            encodeTunnelPolicy(vpnInstAF, tunnelSelection, context, null);
        }
        return tunnelSelections;
    }
    
    private QAsnTunnelSelection getTnlSelectionAsnByTnlName(L3vpnInstance mo,
        VpnInstAF vpnInstAF,
        Integer poEvpn,
        String tnlPolicyName)
    {
        TunnelPolicy tunnelPolicy = new TunnelPolicy();
        
        Utility.INSTANCE.setMoDevID(vpnInstAF, tunnelPolicy);
        tunnelPolicy.setTnlPolicyName(tnlPolicyName);
        // Named policies are sent as type 1, with the instance's devID and vrID and the poEvpn
        // flag that decode reads back.
        QAsnTunnelSelection tunnelSelection = new QAsnTunnelSelection();
        tunnelSelection.neID = mo.getDevID();
        tunnelSelection.poVrID = mo.getVrID();
        tunnelSelection.poTnlPolicy = StringUtil.globalByte(tnlPolicyName);
        tunnelSelection.type = 1;
        tunnelSelection.poEvpn = poEvpn;
        return tunnelSelection;
        
    }
    
    private void encodeTunnelPolicy(VpnInstAF vpnInstAF,
        QAsnTunnelSelection tunnelSelection,
        IAsnTranslationContext context,
        String tunnelPolicyName)
        throws VMFException
    {
        List<TunnelPolicy> tunnelPolicyList = vpnInstAF.getKeyRefMos(TunnelPolicy.class);
        if (CollectionUtils.isEmpty(tunnelPolicyList))
        {
            return;
        }
        TunnelPolicy tunnelPolicy = null;
        // A null name takes the first key-referenced policy, and a given name takes the first
        // policy with that name. With no match, or no policies, poTnlPolicyAttr is left unset.
        if (tunnelPolicyName == null)
        {
            tunnelPolicy = tunnelPolicyList.iterator().next();
        }
        else
        {
            Optional<TunnelPolicy> policyOptional =
                tunnelPolicyList.stream().filter(tnl -> tnl.getTnlPolicyName().equals(tunnelPolicyName))
                    .findFirst();
            if (policyOptional.isPresent())
            {
                tunnelPolicy = policyOptional.get();
            }
        }
        if (tunnelPolicy == null)
        {
            return;
        }
        
        tunnelSelection.poTnlPolicyAttr = new QAsnTnlPolicy();
        IAsnTranslator<QAsnTnlPolicy, TunnelPolicy> translator =
            Activator.getAsnTranslator(QAsnTnlPolicy.class, TunnelPolicy.class);
        translator.encode(tunnelPolicy, tunnelSelection.poTnlPolicyAttr, context);
    }
    
    public void encodeVpnPeerList(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        // VPN peers are not encoded for the "5G" scene. Otherwise the peer list is replaced with a
        // new one, and only IPv4 unicast AFs contribute.
        if (CollectionUtils.isEmpty(mo.getVpnInstAFs()) || (mo.getVpnSceneCfg() != null
            && "5G".equals(mo.getVpnSceneCfg().getVpnScene())))
        {
            return;
        }
        // 只处理IPv4 L3vpnInstance下的VpnPeer(静态邻居)
        asn.vpnPeerList = new QAsnVpnPeerList();
        
        for (VpnInstAF vpnInstAF : mo.getVpnInstAFs())
        {
            if (VpnInstAF.AF_TYPE_ENUM.IPV4UNI.equals(vpnInstAF.getAfType()))
            {
                if (!CollectionUtils.isEmpty(vpnInstAF.getVpnPeers()))
                {
                    // Tunnel peers are indexed by devID, vrID, vrfName, afType and peer address,
                    // without the label. A peer gets poBindTnlType 9 when a tunnel peer with that
                    // key exists and is not recorded as deleted in this transaction.
                    Map<String, VpnTunnelPeer> vpnTunnelPeerMap = new HashMap<>();
                    if (!CollectionUtils.isEmpty(vpnInstAF.getVpnTunnelPeers()))
                    {
                        for (VpnTunnelPeer vpnTunnelPeer : vpnInstAF.getVpnTunnelPeers())
                        {
                            vpnTunnelPeerMap.put(CommonUtil.composeTmpKey(vpnTunnelPeer.getDevID(),
                                vpnTunnelPeer.getVrID(),
                                vpnTunnelPeer.getVrfName(),
                                vpnTunnelPeer.getAfType(),
                                vpnTunnelPeer.getPeerAddr()),
                                vpnTunnelPeer);
                        }
                    }
                    for (VpnPeer vpnPeer : vpnInstAF.getVpnPeers())
                    {
                        QAsnVpnPeer qasnvpnpeer = new QAsnVpnPeer();
                        QAsnVpnPeerTranslator qasnVpnPeerTrans = new QAsnVpnPeerTranslator();
                        qasnVpnPeerTrans.encode(vpnPeer, qasnvpnpeer, context);
                        if (vpnTunnelPeerMap.get(CommonUtil.composeTmpKey(vpnPeer.getDevID(),
                            vpnPeer.getVrID(),
                            vpnPeer.getVrfName(),
                            vpnPeer.getAfType(),
                            vpnPeer.getPeerAddr())) != null
                            && !context.getTransactionContext()
                                .getChangeRecord(VpnTunnelPeer.class)
                                .isDeleted(vpnTunnelPeerMap.get(CommonUtil.composeTmpKey(vpnPeer.getDevID(),
                                    vpnPeer.getVrID(),
                                    vpnPeer.getVrfName(),
                                    vpnPeer.getAfType(),
                                    vpnPeer.getPeerAddr()))))
                        {
                            qasnvpnpeer.poBindTnlType = SR_BE_TYPE;
                        }
                        String peerKey = CommonUtil.composeTmpKey(vpnPeer.getDevID(),
                            vpnPeer.getVrID(),
                            vpnPeer.getVrfName(),
                            vpnPeer.getAfType(),
                            vpnPeer.getPeerAddr(),
                            vpnPeer.getLabel());
                        // The mask saved by decodeVpnPeerList under the same key plus label is
                        // restored. Without a saved mask, the translator's mask stands.
                        Object iOper = context.getProperty(peerKey);
                        if (null != iOper)
                        {
                            qasnvpnpeer.poOperMask = (Integer)iOper;
                        }
                        
                        asn.vpnPeerList.add(qasnvpnpeer);
                    }
                }
            }
        }
    }
    
    private void encodePeerTunnel(PeerTunnel peerTunnel, QAsnTunnelSelection tunnelSelection)
    {
        // A tunnel without a name leaves the selection empty. The caller then skips it because
        // poTnlKey stays null.
        if (peerTunnel.getTunnelName() == null || peerTunnel.getTunnelName().equals(""))
        {
            return;
        }
        
        StaticTunnel staticTunnel = new StaticTunnel();
        staticTunnel.setDevID(peerTunnel.getDevID());
        staticTunnel.setTunnelName(peerTunnel.getTunnelName());
        Collection<StaticTunnel> tunnels = new ArrayList<StaticTunnel>();
        tunnels.add(staticTunnel);
        SrTeTunnel srte = new SrTeTunnel();
        srte.setDevID(peerTunnel.getDevID());
        srte.setTunnelName(peerTunnel.getTunnelName());
        Collection<SrTeTunnel> srtes = new ArrayList<SrTeTunnel>();
        srtes.add(srte);
        
        try
        {
            MplsService mplsService = Activator.getService(MplsService.class);
            // Both the static and SR-TE FDN lookups run on the same name. When both find an FDN,
            // the SR-TE key set second wins. A lookup failure is logged and leaves poTnlKey null.
            mplsService.loadStaticTunnelFdnByTnlName(tunnels);
            mplsService.loadSrTETunnelFdnByTnlName(srtes);
            // 此处只生成一个元素
            if (!CollectionUtils.isEmpty(tunnels))
            {
                staticTunnel = tunnels.iterator().next();
                if (null != staticTunnel.getFdn())
                {
                    QAsnUniResID tunnelKey = new QAsnUniResID();
                    tunnelKey.neID = peerTunnel.getDevID();
                    tunnelKey.strFDN = StringUtil.globalByte(staticTunnel.getFdn());
                    tunnelKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(staticTunnel.getFdn()));
                    tunnelSelection.poTnlKey = tunnelKey;
                }
            }
            // 此处只生成一个元素
            if (!CollectionUtils.isEmpty(srtes))
            {
                srte = srtes.iterator().next();
                if (null != srte.getFdn())
                {
                    QAsnUniResID tunnelKey = new QAsnUniResID();
                    tunnelKey.neID = peerTunnel.getDevID();
                    tunnelKey.strFDN = StringUtil.globalByte(srte.getFdn());
                    tunnelKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(srte.getFdn()));
                    tunnelSelection.poTnlKey = tunnelKey;
                }
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("encodePeerTunnel exception:", e);
        }
        
        tunnelSelection.neID = AsnUtil.intValue(peerTunnel.getDevID());
        // A vrID of 0 leaves poVrID unset. Type 3 and the peer address as poDest mark this as a
        // per-peer static tunnel on decode.
        if (peerTunnel.getVrID() != 0)
        {
            tunnelSelection.poVrID = AsnUtil.intValue(peerTunnel.getVrID());
        }
        tunnelSelection.type = 3;
        tunnelSelection.poDest = StringUtil.globalByte(peerTunnel.getPeerAddr());
        
    }
    
    private void encodeVpnTunnel(VpnTunnel vpnTunnel, QAsnTunnelSelection tunnelSelection)
    {
        // Same as encodePeerTunnel but without poDest. dealTnlSelects decodes an empty destination
        // on a STATIC instance back into a per-VPN tunnel.
        if (vpnTunnel.getTunnelName() == null || vpnTunnel.getTunnelName().equals(""))
        {
            return;
        }
        
        StaticTunnel staticTunnel = new StaticTunnel();
        staticTunnel.setDevID(vpnTunnel.getDevID());
        staticTunnel.setTunnelName(vpnTunnel.getTunnelName());
        Collection<StaticTunnel> tunnels = new ArrayList<StaticTunnel>();
        tunnels.add(staticTunnel);
        SrTeTunnel srte = new SrTeTunnel();
        srte.setDevID(vpnTunnel.getDevID());
        srte.setTunnelName(vpnTunnel.getTunnelName());
        Collection<SrTeTunnel> srtes = new ArrayList<SrTeTunnel>();
        srtes.add(srte);
        
        try
        {
            MplsService mplsService = Activator.getService(MplsService.class);
            mplsService.loadStaticTunnelFdnByTnlName(tunnels);
            mplsService.loadSrTETunnelFdnByTnlName(srtes);
            // 此处只生成一个元素
            if (!CollectionUtils.isEmpty(tunnels))
            {
                staticTunnel = tunnels.iterator().next();
                if (null != staticTunnel.getFdn())
                {
                    QAsnUniResID tunnelKey = new QAsnUniResID();
                    tunnelKey.neID = vpnTunnel.getDevID();
                    tunnelKey.strFDN = StringUtil.globalByte(staticTunnel.getFdn());
                    tunnelKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(staticTunnel.getFdn()));
                    tunnelSelection.poTnlKey = tunnelKey;
                }
            }
            // 此处只生成一个元素
            if (!CollectionUtils.isEmpty(srtes))
            {
                srte = srtes.iterator().next();
                if (null != srte.getFdn())
                {
                    QAsnUniResID tunnelKey = new QAsnUniResID();
                    tunnelKey.neID = vpnTunnel.getDevID();
                    tunnelKey.strFDN = StringUtil.globalByte(srte.getFdn());
                    tunnelKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(srte.getFdn()));
                    tunnelSelection.poTnlKey = tunnelKey;
                }
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("encodeVpnTunnel exception:", e);
        }
        
        tunnelSelection.neID = AsnUtil.intValue(vpnTunnel.getDevID());
        if (vpnTunnel.getVrID() != 0)
        {
            tunnelSelection.poVrID = AsnUtil.intValue(vpnTunnel.getVrID());
        }
        tunnelSelection.type = 3;
        
    }
    
    public void encodeVrfRD(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        
        if (!CollectionUtils.isEmpty(mo.getVpnInstAFs()))
        {
            // The IPv4 RD goes to vrfRD, and the IPv6 RD goes to poAfIpv6Unicast only if that
            // sub-structure exists. If two AFs have the same type, the last one wins.
            for (VpnInstAF vpnInstAF : mo.getVpnInstAFs())
            {
                if (VpnInstAF.AF_TYPE_ENUM.IPV4UNI.equals(vpnInstAF.getAfType()))
                {
                    asn.vrfRD = AsnUtil.getBytes(vpnInstAF.getVrfRD());
                }
                if (asn.poAfIpv6Unicast != null
                    && VpnInstAF.AF_TYPE_ENUM.IPV6UNI.equals(vpnInstAF.getAfType()))
                {
                    asn.poAfIpv6Unicast.poVrfRD = AsnUtil.getBytes(vpnInstAF.getVrfRD());
                }
            }
        }
    }
    
    private <AsnType extends FStruct, MoType extends VmfMO> void decodeRouteInstList(L3vpnInstance vpn,
        IAsnTranslationContext context,
        QAsnRoutingInstance l3vpnAsn,
        Map<String, Object> inputParaMap)
        throws VMFException
    {
        // During MODIFY, the list is skipped unless its bit in the instance poOperMask is a
        // modified property. A null list is also skipped.
        int modifyFlag = (int)inputParaMap.get(MODIFY_FLAG);
        if (context.getOperType() == EOperationType.MODIFY
            && (!AsnTranslatorUtil.isModifyProperty(context, l3vpnAsn.poOperMask, modifyFlag)))
        {
            return;
        }
        Collection<?> asnList = (Collection<?>)inputParaMap.get(ASN_LIST);
        Class<MoType> moClazz = (Class<MoType>)inputParaMap.get(MO_CLAZZ);
        Class<AsnType> asnClazz = (Class<AsnType>)inputParaMap.get(ASN_CLAZZ);
        
        if (asnList == null)
        {
            return;
        }
        IAsnTranslator<AsnType, MoType> translator = Activator.getAsnTranslator(asnClazz, moClazz);
        Collection<DeployableMO> toCheckMos = new ArrayList<DeployableMO>();
        decodeRouteAsnList(vpn, context, asnList, moClazz, asnClazz, translator, toCheckMos);
        // Clones carrying the message deploy status are checked after MODIFY and DELETE, so the
        // instance's key references are not altered by the check.
        if (EOperationType.MODIFY.equals(context.getOperType())
            || EOperationType.DELETE.equals(context.getOperType()))
        {
            context.getTransactionContext().addDeployMo2Check(toCheckMos);
        }
    }
    
    @SuppressWarnings("unchecked")
	private <AsnType extends FStruct, MoType extends VmfMO> void decodeRouteAsnList(L3vpnInstance vpn,
        IAsnTranslationContext context,
        Collection<?> asnList,
        Class<MoType> moClazz,
        Class<AsnType> asnClazz,
        IAsnTranslator<AsnType, MoType> translator,
        Collection<DeployableMO> toCheckMos)
        throws VMFException
    {
        for (Object routeAsn : asnList)
        {
            AsnType route = (AsnType)routeAsn;
            
            MoType site = Utility.INSTANCE.instanceMo(moClazz, vpn);
            // OSPF entries choose their model per entry: poVersion 2 gives OspfSiteV3 and anything
            // else gives OspfSite. For versions [2, null], the first entry becomes OspfSiteV3 and
            // the second OspfSite, each with a matching translator.
            if (routeAsn instanceof QAsnOspfInstance)
            {
                Integer version = ((QAsnOspfInstance)routeAsn).poVersion;
                if (null != version && version == 2)
                {
                    moClazz = (Class<MoType>)(Class)OspfSiteV3.class;
                }
                else
                {
                    moClazz = (Class<MoType>)(Class)OspfSite.class;
                }
                translator = Activator.getAsnTranslator(asnClazz, moClazz);
                site = Utility.INSTANCE.instanceMo(moClazz, vpn);
            }
            setVrfName(site, vpn.getVrfName());
            translator.decode(route, site, context);
            vpn.addKeyRefMo(site);
            // During PREDEPLOY, the real object's deploy status is reset to 0. The clone below
            // instead takes the deployStatus carried in the message entry.
            if (context.getOperType() == EOperationType.PREDEPLOY && site instanceof DeployableMO)
            { // modify status
                ((DeployableMO)site).setDeployStatus(0);
            }
            if (!(site instanceof DeployableMO))
            {
                continue;
            }
            DeployableMO moCopy = (DeployableMO)site.clone();
            if (QAsnBgpInstance.class == asnClazz)
            {
                moCopy.setDeployStatus(((QAsnBgpInstance)routeAsn).deployStatus);
            }
            else if (QAsnOspfInstance.class == asnClazz)
            {
                moCopy.setDeployStatus(((QAsnOspfInstance)routeAsn).deployStatus);
            }
            else if (QAsnIsisInstance.class == asnClazz)
            {
                moCopy.setDeployStatus(((QAsnIsisInstance)routeAsn).deployStatus);
            }
            else if (QAsnStaticRoute.class == asnClazz)
            {
                moCopy.setDeployStatus(((QAsnStaticRoute)routeAsn).deployStatus);
            }
            toCheckMos.add(moCopy);
        }
    }
    
    private <AsnType extends FStruct, MoType extends VmfMO> void encodeRouteInstList(L3vpnInstance vpn,
        Collection<AsnType> asnList,
        Class<MoType> moClazz,
        Class<AsnType> asnClazz,
        IAsnTranslationContext context)
        throws VMFException
    {
        Collection<MoType> routes = vpn.getKeyRefMos(moClazz);
        if (CollectionUtils.isEmpty(routes))
        {
            return;
        }
        IQAsnRoutingInstanceTranslatorExtPoint routingInsTranslator =
            (IQAsnRoutingInstanceTranslatorExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
        // With an extension point registered, static routes that have a label other than -1 are
        // removed from the collection returned by getKeyRefMos before encoding.
        if (routingInsTranslator != null && SrRoute.class.equals(moClazz))
        {
            Iterator<MoType> it = routes.iterator();
            while (it.hasNext())
            {
                SrRoute temp = (SrRoute)it.next();
                if (temp.getLabel() != null && !DEFAULT_LABAL.equals(temp.getLabel()))
                {
                    it.remove();
                }
            }
        }
        
        IAsnTranslator<AsnType, MoType> translator = Activator.getAsnTranslator(asnClazz, moClazz);
        Collection<AsnType> asns = translator.encode(routes, context);
        asnList.addAll(asns);
    }
    
    private Map<Interface, Collection<DhcpIntfOpt82Formate>> getDhcpIntfOpt82FormateMap(Collection<Interface> interfaceKeys,
        Collection<DhcpIntfOpt82Formate> dhcpRelayGiaddrs)
    {
        // Every interface gets an entry, possibly an empty list, holding every matching opt82
        // format record, since an interface can have several.
        Map<Interface, Collection<DhcpIntfOpt82Formate>> dhcpRelayIfCgfMap = new HashMap<>();
        for (Interface interfaceKey : interfaceKeys)
        {
            Collection<DhcpIntfOpt82Formate> giaddr = new ArrayList<>();
            for (DhcpIntfOpt82Formate dhcpIfCfg : dhcpRelayGiaddrs)
            {
                if (interfaceKey.getDevID().intValue() == dhcpIfCfg.getDevID().intValue()
                    && interfaceKey.getVrID().intValue() == dhcpIfCfg.getVrID().intValue()
                    && interfaceKey.getIfName().equals(dhcpIfCfg.getIfName()))
                {
                    giaddr.add(dhcpIfCfg);
                }
            }
            dhcpRelayIfCgfMap.put(interfaceKey, giaddr);
        }
        return dhcpRelayIfCgfMap;
    }
    
    private Map<Interface, DhcpOpt82Intf> getDhcpOpt82IntfMap(Collection<Interface> interfaceKeys,
        Collection<DhcpOpt82Intf> dhcpRelayResults)
    {
        // Each interface maps to the first opt82 record with equal devID, vrID and interface name.
        Map<Interface, DhcpOpt82Intf> dhcpRelayIfCgfMap = new HashMap<>();
        for (Interface interfaceKey : interfaceKeys)
        {
            for (DhcpOpt82Intf dhcpIfCfg : dhcpRelayResults)
            {
                if (interfaceKey.getDevID().intValue() == dhcpIfCfg.getDevID().intValue()
                    && interfaceKey.getVrID().intValue() == dhcpIfCfg.getVrID().intValue()
                    && interfaceKey.getIfName().equals(dhcpIfCfg.getIfName()))
                {
                    dhcpRelayIfCgfMap.put(interfaceKey, dhcpIfCfg);
                    break;
                }
            }
        }
        return dhcpRelayIfCgfMap;
    }
    
    private Map<Interface, DhcpRelayIfCfg> getDhcpRelayIfCfgMap(Collection<Interface> interfaceKeys,
        Collection<DhcpRelayIfCfg> dhcpRelayResults)
    {
        // An empty map is returned when there are no relay configurations. Otherwise each
        // interface maps to the first configuration whose interfaceName equals its ifName.
        Map<Interface, DhcpRelayIfCfg> dhcpRelayIfCgfMap = new HashMap<>();
        if (CollectionUtils.isEmpty(dhcpRelayResults))
        {
            return dhcpRelayIfCgfMap;
        }
        for (Interface interfaceKey : interfaceKeys)
        {
            for (DhcpRelayIfCfg dhcpIfCfg : dhcpRelayResults)
            {
                if (interfaceKey.getDevID().intValue() == dhcpIfCfg.getDevID().intValue()
                    && interfaceKey.getVrID().intValue() == dhcpIfCfg.getVrID().intValue()
                    && interfaceKey.getIfName().equals(dhcpIfCfg.getInterfaceName()))
                {
                    dhcpRelayIfCgfMap.put(interfaceKey, dhcpIfCfg);
                    break;
                }
            }
        }
        return dhcpRelayIfCgfMap;
    }
    
    private boolean isBindingRelationDeploy(L3vpnInstance vrf,
        Interface ifMo,
        Map<String, Boolean> interfaceAddOrDelFlag)
    {
        // An interface being removed in this transaction is never reported as deployed. Otherwise
        // the result needs the instance and the binding with the same interface name to be
        // deployed.
        if (Boolean.FALSE.equals(interfaceAddOrDelFlag.get(ifMo.getIfName())))
        {
            return false;
        }
        Collection<L3vpnIf> l3vpnIfs = vrf.getL3vpnIfs();
        for (L3vpnIf l3vpnIf : l3vpnIfs)
        {
            if (l3vpnIf.getIfName().equals(ifMo.getIfName()))
            {
                return vrf.isDeployed() && l3vpnIf.isDeployed();
            }
        }
        return false;
    }
    
    private void setVrfName(VmfMO mo, String name)
    {
        // IsSite takes the name through setVpnName. Objects of other types are left unchanged.
        if (mo instanceof BgpVrf)
        {
            ((BgpVrf)mo).setVrfName(name);
        }
        else if (mo instanceof OspfSite)
        {
            ((OspfSite)mo).setVrfName(name);
        }
        else if (mo instanceof IsSite)
        {
            ((IsSite)mo).setVpnName(name);
        }
        else if (mo instanceof SrRoute)
        {
            ((SrRoute)mo).setVrfName(name);
        }
    }
    
    public void decodeMvpnapssList(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
    {
        if (null == asn.multiCastVpnApsList)
        {
            return;
        }
        Collection<MvpnAps> mvpnApss = null;
        // A translation failure is logged and swallowed, so the instance keeps its previous APS
        // list.
        try
        {
            mvpnApss = qasnMvpnApsTranslator.decode(asn.multiCastVpnApsList, context);
        }
        catch (VMFException e)
        {
            LOGGER.error("decodeMvpnapssList exception", e);
        }
        // 设置L3vpnInstance与MvpnApss与的关系
        if (!CollectionUtils.isEmpty(mvpnApss))
        {
            mo.setMvpnApss(mvpnApss);
            if (EOperationType.MODIFY.equals(context.getOperType())
                || EOperationType.DELETE.equals(context.getOperType()))
            {
                context.getTransactionContext().addDeployMo2Check(mvpnApss);
            }
        }
    }

    public void encodeMvpnapssList(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
    {
        if (CollectionUtils.isEmpty(mo.getMvpnApss()))
        {
            return;
        }
        if (null == asn.multiCastVpnApsList)
        {
            asn.multiCastVpnApsList = new QAsnMultiCastVpnApsList();
        }
        // 通过转换上下文传递L3vpnInstance对象
        context.addProperty("l3vpnInstance", mo);
        try
        {
            asn.multiCastVpnApsList.addAll(qasnMvpnApsTranslator.encode(mo.getMvpnApss(), context));
        }
        catch (VMFException e)
        {
            LOGGER.error("encodeMvpnapssList exception", e);
        }
    }
    
    // poMulticastInfo list
    public void decodeVmTunnelsList(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
    {
        if (null == asn.poMultiCastVmTunnelList)
        {
            return;
        }
        Collection<MvpnVmtnlBind> mvpnVmtnlBinds =
            new ArrayList<MvpnVmtnlBind>(asn.poMultiCastVmTunnelList.size());
        for (Object o : asn.poMultiCastVmTunnelList)
        {
            QAsnMultiCastVmTunnel qasnVmTunnel = (QAsnMultiCastVmTunnel)o;
            // Entries lacking a tunnel key, its FDN or ifNumber are logged and skipped, as are
            // entries whose FDN resolves to no tunnel name.
            if (qasnVmTunnel.bindTunnelKey == null || qasnVmTunnel.bindTunnelKey.strFDN == null
                || qasnVmTunnel.ifNumber == null)
            {
                LOGGER.error(
                    "qasnVmTunnel.bindTunnelKey is empty or qasnVmTunnel.bindTunnelKey.strFDN is empty "
                        + "or qasnVmTunnel.ifNumber is empty where"
                        + "vrfName is {}",
                    mo.getVrfName());
                continue;
            }
            MvpnVmtnlBind mvpnVmtnlBind = new MvpnVmtnlBind();
            mvpnVmtnlBind.setDevID(mo.getDevID());
            mvpnVmtnlBind.setVrfName(mo.getVrfName());
            mvpnVmtnlBind.setAddressFamily(PimAfsStaticRp.ADDRESS_FAMILY_ENUM.IPV4UNICAST);
            // ifNumber is converted to an Integer through its decimal string. A value outside the
            // int range throws NumberFormatException.
            mvpnVmtnlBind.setVmTnlIfIndex(Integer.valueOf(qasnVmTunnel.ifNumber.toString()));
            String tunnelName =
                Utility.INSTANCE.getTunnelNameByFDN(StringUtil.globalString(qasnVmTunnel.bindTunnelKey.strFDN));
            if (StringUtil.isEmpty(tunnelName))
            {
                LOGGER.error("tunnelName is empty where vrfName is {}", mo.getVrfName());
                continue;
                
            }
            mvpnVmtnlBind.setBiTeTnlIfIndex(tunnelName);
            // Each binding is IPv4 unicast, takes the instance's deploy status, and uses bits 1
            // and 2 of its own mask for add or delete.
            mvpnVmtnlBind.setDeployStatus(mo.getDeployStatus());
            AsnTranslatorUtil.setAddOrDeleted(mvpnVmtnlBind,
                1,
                2,
                qasnVmTunnel.poOperMask,
                context);
            mvpnVmtnlBinds.add(mvpnVmtnlBind);
        }
        mo.addKeyRefMos(mvpnVmtnlBinds);
    }
    
    public void encodeVmTunnelList(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
    {
        if (CollectionUtils.isEmpty(mo.getKeyRefMos(MvpnVmtnlBind.class)))
        {
            return;
        }
        if (null == asn.poMultiCastVmTunnelList)
        {
            asn.poMultiCastVmTunnelList = new QAsnMultiCastVmTunnelList();
        }
        Collection<MvpnVmtnlBind> mvpnVmtnlBinds = mo.getKeyRefMos(MvpnVmtnlBind.class);
        for (MvpnVmtnlBind bind : mvpnVmtnlBinds)
        {
            QAsnMultiCastVmTunnel qasnVmTunnel = new QAsnMultiCastVmTunnel();
            qasnVmTunnel.ifNumber = new BigInteger(bind.getVmTnlIfIndex().toString());
            qasnVmTunnel.bindTunnelKey = Utility.INSTANCE.getKeyUniResID(bind.getBiTeTnlIfIndex(), bind);
            if (null == qasnVmTunnel.poResult)
            {
                qasnVmTunnel.poResult = new QAsnSingleReturn();
            }
            // The result and the mask are taken from the instance rather than the binding, so
            // every tunnel entry gets the same values. The mask is merged into the instance
            // poOperMask.
            qasnVmTunnel.poResult = AsnTranslatorUtil.getQAsnSingleReturn(mo, context);
            int mask = 0;
            mask |= AsnTranslatorUtil.setChangeMask(mo,
                context,
                QAsnRoutingInstanceSpecTranslator.Z_QASN_VM_TUNNEL_MASKS,
                STATIC_RI_VMTUNNEL_ADD,
                STATIC_RI_VMTUNNEL);
            asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask, mask);
            asn.poMultiCastVmTunnelList.add(qasnVmTunnel);
        }
    }

	public void encodeVpnMinActiveLink(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
	{
		// 最小ActiveLnk下发的时候只考虑一个地址一个af,这种场景代表vpnInstAFEvpn,单纯的这个指标只对应PE-PE
		if (!CollectionUtils.isEmpty(mo.getVpnInstAFs()))
        {
            // Only the first AF's destinations are sent. Each carries its destination,
            // minActiveLink and a mask built from the DB mask table with add bit 1 and delete bit
            // 2. The JSON array is appended as a "vpnDestination" entry, which
            // decodeVpnMinActiveLink parses back.
            VpnInstAF vpnInstAF = mo.getVpnInstAFs().iterator().next();
            if (!CollectionUtils.isEmpty(vpnInstAF.getVpnDestinations()))
            {
            	List<VpnDestinationJson> jsonList = new ArrayList<>();
                for (VpnDestination vpnDestination : vpnInstAF.getVpnDestinations())
                {
                	VpnDestinationJson vpnDestinationJson = new VpnDestinationJson();
                	vpnDestinationJson.setDestination(vpnDestination.getDestination());
                	vpnDestinationJson.setMinActiveLink(vpnDestination.getMinActiveLink());
                	int mask = 0;
                    mask |= AsnTranslatorUtil.setChangeMask(vpnDestination,
                        context,
                        QAsnRoutingInstanceTranslator.getZ_DB_VPNDESTINATIONMASKS(),
                        1,
                        2);
                    vpnDestinationJson.setMask(mask);
                	jsonList.add(vpnDestinationJson);
                }
                String value = JsonUtil.toJson(jsonList);
                QAsnNameAndValueString element = new QAsnNameAndValueString();
                element.name = "vpnDestination".getBytes(StandardCharsets.UTF_8);
                element.value = value.getBytes(StandardCharsets.UTF_8);
                LOGGER.info("encodeVpnMinActiveLink json is {} ", value);
                asn.poAttrNVSList = (asn.poAttrNVSList == null ? new QAsnNVSList() : asn.poAttrNVSList);
                asn.poAttrNVSList.add(element);
            }
        }
		
		
	}
    
}
