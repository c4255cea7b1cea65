/*
 * Translates in both directions between the QAsnRoutingInstance message and the L3vpnInstance
 * managed object, together with its IPv4/IPv6 address-family records, UPE peers and VNI-to-VRF
 * mappings. decode fills the instance first and stores it in the translation context. It then
 * builds VpnInstAF records that read the instance back from that context, and it registers create,
 * modify or delete change records according to the operation type and the message's operation
 * masks. encode runs the reverse path: it writes fields onto the message and folds change bits
 * from the transaction context into poOperMask and poSecOperMask. Bit tables pair property or
 * field names with mask bits, most field-level work is handed to spec and per-family translators,
 * and an optional extension point switches several branches, such as which field carries the VRF
 * label.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstIpv4Unicast;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstIpv6Unicast;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnUpePeer;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnUpePeerList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.l3vpn.translation.asn.IQAsnRoutingInstanceTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnVmtnlBind;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VrfUpePeer;
import com.huawei.vmf.adapter.fservice.mcast.model.McastAfsEnable;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.nvo3.model.Nvo3Vni2Vrf;
import com.huawei.vmf.adapter.fservice.route.model.UniAf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSiteV3;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.l3vpn.dao.L3vpnDao;
import com.huawei.vmf.adapter.l3vpn.service.L3vpnUpePeerUtility;
import com.huawei.vmf.adapter.l3vpn.translation.asn.spec.QAsnL3VPNMulticastInfoSpecTranslator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.spec.QAsnRoutingInstanceSpecTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * The public int constants are bits within an int operation mask, and the same value is reused
 * across the primary mask, the secondary mask and the destination mask. A constant therefore only
 * has meaning together with the mask it is tested against; for example, value 1 is RI_VRFRD_CHG,
 * SEC_RI_VRFPERVPNLABEL_CHG and RI_MINACTIVELINK_MD.
 */
public class QAsnRoutingInstanceTranslator extends AbstractAsnTranslator<QAsnRoutingInstance, L3vpnInstance>
{

    /**
     * RI_VRFRD_CHG.
     */
    public static final int RI_VRFRD_CHG = 0x1 << 0;
    
    /**
     * RI_ASNUMBER_CHG.
     */
    public static final int RI_ASNUMBER_CHG = 0x1 << 2;
    
    /**
     * RI_LABELASSIGNMODE_CHG.
     */
    public static final int RI_LABELASSIGNMODE_CHG = 0x1 << 3;
    
    /**
     * RI_MVPN_APS_CHG.
     */
    public static final int RI_MVPN_APS_CHG = 0x1 << 4;
    
    /**
     * RI_MVPN_VMTUNNEL_CHG.
     */
    public static final int RI_MVPN_VMTUNNEL_CHG = 0x1 << 5;
    
    /**
     * RI_MCAST_APS_ENABLE_CHG.
     */
    public static final int RI_MCAST_APS_ENABLE_CHG = 0x1 << 6;
    
    /**
     * RI_TNLPOLICYLIST_CHG.
     */
    public static final int RI_TNLPOLICYLIST_CHG = 0x1 << 4;
    
    /**
     * RI_CTPLIST_CHG.
     */
    public static final int RI_CTPLIST_CHG = 0x1 << 5;
    
    /**
     * RI_DESCRIPTION_CHG.
     */
    public static final int RI_DESCRIPTION_CHG = 0x1 << 6;
    
    /**
     * RI_BGPINSTLIST_CHG.
     */
    public static final int RI_BGPINSTLIST_CHG = 0x1 << 7;
    
    /**
     * RI_STATICROUTEINSTLIST_CHG.
     */
    public static final int RI_STATICROUTEINSTLIST_CHG = 0x1 << 8;
    
    /**
     * RI_OSPFINSTLIST_CHG.
     */
    public static final int RI_OSPFINSTLIST_CHG = 0x1 << 9;
    
    /**
     * RI_ISISINSTLIST_CHG.
     */
    public static final int RI_ISISINSTLIST_CHG = 0x1 << 10;
    
    /**
     * RI_RIPINSTLIST_CHG.
     */
    public static final int RI_RIPINSTLIST_CHG = 0x1 << 11;
    
    /**
     * RI_ARPITEMLIST_CHG.
     */
    public static final int RI_ARPITEMLIST_CHG = 0x1 << 12;
    
    /**
     * RI_AFIPV4UNICAST_CHG.
     */
    public static final int RI_AFIPV4UNICAST_CHG = 0x1 << 13;
    
    /**
     * RI_AFIPV4MULTICAST_CHG.
     */
    public static final int RI_AFIPV4MULTICAST_CHG = 0x1 << 14;
    
    /**
     * RI_AFIPV6UNICAST_CHG.
     */
    public static final int RI_AFIPV6UNICAST_CHG = 0x1 << 15;
    
    /**
     * RI_AFIPV6MULTICAST_CHG.
     */
    public static final int RI_AFIPV6MULTICAST_CHG = 0x1 << 16;
    
    /**
     * RI_USERLABEL_CHG.
     */
    public static final int RI_USERLABEL_CHG = 0x1 << 17;
    
    /**
     * RI_ENABLE_STATUS_CHG.
     */
    public static final int RI_ENABLE_STATUS_CHG = 0x1 << 18;
    
    /**
     * RI_RUNNING_STATUS_CHG.
     */
    public static final int RI_RUNNING_STATUS_CHG = 0x1 << 19;
    
    /**
     * RI_DEPLOY_STATUS_CHG.
     */
    public static final int RI_DEPLOY_STATUS_CHG = 0x1 << 20;
    
    
    /**
     * RI_DHCPRELAY_CHG.
     */
    public static final int RI_DHCPRELAY_CHG = 0x1 << 21;

    /**
     * Bit 29 (536870912) of the primary mask; the primary tables tie it to the MO property
     * staticFrrs and to the message field poFrr.
     */
    public static final int RI_STATIC_VRF_FRR_CHG = 0x1 << 29;
    
    
    //QOS Policy关联
    public static final int RI_QOS_L3VPN_POLICY_APPLYS_CHG = 0x1 << 30;
    
    
    /**
     * RI_LOOPBACKIPLIST_CHG.
     */
    public static final int RI_LOOPBACKIPLIST_CHG = (int) (0x1L << 31);

    /**
     * RI_MINACTIVELINK_CHG.
     */
    public static final int RI_MINACTIVELINK_CHG = 0x1 << 2;
    
    /**
     * RI_MINACTIVELINK_MD.
     */
    public static final int RI_MINACTIVELINK_MD = 0x1 << 0;
    
    /**
     * SEC_RI_NVO3_NVI_ID_CHG.
     */
    public static final int SEC_RI_NVO3_NVI_ID_CHG = 0x1 << 8;


    /**
     * Shared by all instances; used for the VNI mapping, dual-stack lookup and L3VPN type trace
     * messages.
     */
    private static final OssLog LOGGER = OssLogFactory.getLogger(QAsnRoutingInstanceTranslator.class);

    /**
     * SEC_RI_LSP_OPERATION.
     */
    public static final int SEC_RI_LSP_OPERATION = 0x1 << 5;
    
    /**
     * SEC_RI_WTRTIME_CHG.
     */
    public static final int SEC_RI_WTRTIME_CHG = 0x1 << 7;
    
    
    //SEC_RI_TRANSITVPN_CHG.
     public static final int SEC_RI_TRANSITVPN_CHG = 0x1 << 2;         
    /**
     * SEC_RI_VRFPEER_CHG.
     */
    public static final int SEC_RI_VRFPEER_CHG = 0x1 << 1;

    /**
     * SEC_RI_VRFPERVPNLABEL_CHG.
     */
    public static final int SEC_RI_VRFPERVPNLABEL_CHG = 0x1;
    /**
     * Bit 3 (value 8) of the secondary mask. encode sets this bit for a changed vrfLabel when no
     * routing-instance extension point is registered, and sets SEC_RI_VRFPERVPNLABEL_CHG (value 1)
     * instead when one is.
     */
    public static final int SEC_RI_VRFPERVPNLABEL_DYNA_CHG = 0x1 << 3;


    /**
     * SEC_RI_VRF_AS_NUMBER_CHG.
     */
    public static final int SEC_RI_VRF_AS_NUMBER_CHG = 0x1 << 4;

    //SEC_RI_VRF_LABELOPERATEMODE_CHG.
    public static final int SEC_RI_VRF_LABELOPERATEMODE_CHG = 0x1 << 5;
    /**
     * SEC_SLICE_INSTANCE_ID.
     */
    public static final int SEC_SLICE_INSTANCE_ID = 0x1 << 23;
    

    /**
     * Message field name that the primary message table maps to RI_LOOPBACKIPLIST_CHG.
     */
    public static final String PO_LOOP_BACK_IP_LIST = "poLoopBackIpList";
    
    public static final String PO_VPN_MODE = "poVpnMode";
    
    //VPN双栈标识
    public static final int L3VPN_DUAL_STACK = 3;
    
    //先断后通设置wtr值
    public static final String PO_WTR = "poWtr";

    /**
     * Rows pair an L3vpnInstance property name, or a related MO class name, with a primary
     * operation-mask bit. decodeL3vpnInstance applies the table to poOperMask through setChanged,
     * and encodeL3vpnInstance turns recorded changes back into bits through setChangeMask. A name
     * may sit on several rows with different bits: vpnInstAFs maps to RI_AFIPV4UNICAST_CHG (8192),
     * to RI_LOOPBACKIPLIST_CHG (the sign bit, from casting 1L << 31 to int) and to others.
     */
    private static final Object[][] Z_L3VPNINSTANCEMASKS = {
        {"vrfDescription", RI_DESCRIPTION_CHG},
        {"deployStatus", RI_DEPLOY_STATUS_CHG},
        {"vpnInstAFs", RI_TNLPOLICYLIST_CHG},
        {"vpnInstAFs", RI_TNLPOLICYLIST_CHG}, 
        {BgpVrf.class.getName(), RI_BGPINSTLIST_CHG}, 
        {OspfSite.class.getName(), RI_OSPFINSTLIST_CHG},
        {OspfSiteV3.class.getName(), RI_OSPFINSTLIST_CHG}, 
        {IsSite.class.getName(), RI_ISISINSTLIST_CHG}, 
        {SrRoute.class.getName(), RI_STATICROUTEINSTLIST_CHG}, 
        {Interface.class.getName(), RI_CTPLIST_CHG},
        {"l3vpnIfs", RI_CTPLIST_CHG},
        {"vpnInstAFs", RI_MVPN_APS_CHG},
        {"vpnInstAFs", RI_LABELASSIGNMODE_CHG},
        {"vpnInstAFs", RI_AFIPV4UNICAST_CHG},
        {"vpnInstAFs", RI_AFIPV6UNICAST_CHG},
        {"vpnInstAFs", RI_LOOPBACKIPLIST_CHG},
        
        
        {"staticFrrs", RI_STATIC_VRF_FRR_CHG},
        {"qosL3vpnPolicyApplys", RI_QOS_L3VPN_POLICY_APPLYS_CHG},        
        //slice instance id
        {"sliceInstanceId", SEC_SLICE_INSTANCE_ID}};
    
    /**
     * Secondary-mask counterpart, applied to poSecOperMask in decodeL3vpnInstance. It covers
     * per-VPN label, VRF peer, transit, VNI, multicast and scene-config properties, and uses the
     * multicast constants as bits 4, 5 and 6 of the secondary mask.
     */
    private static final Object[][] Z_L3VPNINSTANCESECMASKS = {
        {"vpnInstAFs", SEC_RI_VRFPEER_CHG}, 
        {"vpnInstAFs", SEC_RI_VRFPERVPNLABEL_CHG},
        {"vpnInstAFs", SEC_RI_TRANSITVPN_CHG}, 
        {"vpnInstAFs", SEC_RI_VRFPERVPNLABEL_DYNA_CHG}, 
        {Nvo3Vni2Vrf.class.getName(), SEC_RI_NVO3_NVI_ID_CHG}, 
        {"mvpnApss", RI_MVPN_APS_CHG}, 
        {MvpnVmtnlBind.class.getName(), RI_MVPN_VMTUNNEL_CHG},
        {McastAfsEnable.class.getName(), RI_MCAST_APS_ENABLE_CHG}, 
        {"vpnSceneCfg", SEC_RI_WTRTIME_CHG},
        {"vpnInstAFs", SEC_RI_VRF_LABELOPERATEMODE_CHG}        
    };
    
    /**
     * Rows pair QAsnRoutingInstance field names with primary bits. encodeVpnInstAF looks up the
     * poAfIpv4Unicast and poAfIpv6Unicast rows to lift a nested structure's own mask into the
     * instance mask. The table is also exposed through getZ_QASNROUTINGINSTANCEMASKS.
     */
    private static final Object[][] Z_QASNROUTINGINSTANCEMASKS = {
        {"poAsNumber", RI_ASNUMBER_CHG}, 
        {"labelAssignMode", RI_LABELASSIGNMODE_CHG},
        {"tnlPolicyList", RI_TNLPOLICYLIST_CHG},
        {"sapList", RI_CTPLIST_CHG}, 
        {"description", RI_DESCRIPTION_CHG}, 
        {"bgpInstList", RI_BGPINSTLIST_CHG}, 
        {"staticRouteList", RI_STATICROUTEINSTLIST_CHG}, 
        {"ospfInstList", RI_OSPFINSTLIST_CHG}, 
        {"isisInstList", RI_ISISINSTLIST_CHG}, 
        {"ripInstList", RI_RIPINSTLIST_CHG}, 
        {"arpItemList", RI_ARPITEMLIST_CHG}, 
        {"poAfIpv4Unicast", RI_AFIPV4UNICAST_CHG},
        {"poAfIpv4Multicast", RI_AFIPV4MULTICAST_CHG}, 
        {"poAfIpv6Unicast", RI_AFIPV6UNICAST_CHG},
        {"poAfIpv6Multicast", RI_AFIPV6MULTICAST_CHG},
        {"poUserLabel", RI_USERLABEL_CHG},
        {"enableStatus", RI_ENABLE_STATUS_CHG},
        {"runningStatus", RI_RUNNING_STATUS_CHG},
        {"deployStatus", RI_DEPLOY_STATUS_CHG},
        {"poDhcpRelayInfo", RI_DHCPRELAY_CHG},
        {"poFrr", RI_STATIC_VRF_FRR_CHG},
        
        {"poLoopBackIpList", RI_LOOPBACKIPLIST_CHG}
        };
    
    /**
     * Secondary-mask field names of the message, covering VRF peers, inner label, VNI, multicast
     * lists, wait-to-restore time and label operate mode.
     */
    private static final Object[][] Z_QASNROUTINGINSTANCESECMASKS = {
        {"vpnPeerList", SEC_RI_VRFPEER_CHG}, 
        {"poInnerLabel", SEC_RI_VRFPERVPNLABEL_CHG},
        {"poVniId", SEC_RI_NVO3_NVI_ID_CHG},
        {"multiCastVpnApsList", RI_MVPN_APS_CHG}, 
        {"poMultiCastVmTunnelList", RI_MVPN_VMTUNNEL_CHG},
        {"poMulticastInfo", RI_MCAST_APS_ENABLE_CHG},
        {"poWtr", SEC_RI_WTRTIME_CHG},
        {"labelOperateMode", SEC_RI_VRF_LABELOPERATEMODE_CHG}
        
    };
    
    /**
     * VpnInstAF property table that encodeVpnInstAF uses for the IPv4 family. RD, tunnel policy,
     * label mode, status and loopback changes map to primary bits 0, 4, 3, 19 and 31.
     */
    private static final Object[][] Z_VPNINSTAFMASKS = {
        {"vrfRD", RI_VRFRD_CHG},
        {"tnlPolicyName", RI_TNLPOLICYLIST_CHG},
        {"vrfLabelMode", RI_LABELASSIGNMODE_CHG},
        {"vrfStatus", RI_RUNNING_STATUS_CHG},
        {"l3vpnLoopbacks", RI_LOOPBACKIPLIST_CHG}};
    
    /**
     * Same rows as Z_VPNINSTAFMASKS except that evpnTnlPolicy drives the tunnel policy bit; within
     * this class it is read only through its getter.
     */
    private static final Object[][] Z_VPNINSTAFEVPNMASKS = {
        {"vrfRD", RI_VRFRD_CHG},
        {"evpnTnlPolicy", RI_TNLPOLICYLIST_CHG},
        {"vrfLabelMode", RI_LABELASSIGNMODE_CHG},
        {"vrfStatus", RI_RUNNING_STATUS_CHG},
        {"l3vpnLoopbacks", RI_LOOPBACKIPLIST_CHG}};
    
    /**
     * Variant with no RD row, in which vpnTunnels drives the tunnel policy bit (16).
     */
    private static final Object[][] Z_VPNINSTAFMASKSSTATIC = {
        {"vpnTunnels", RI_TNLPOLICYLIST_CHG},
        {"vrfLabelMode", RI_LABELASSIGNMODE_CHG},
        {"vrfStatus", RI_RUNNING_STATUS_CHG},
        {"l3vpnLoopbacks", RI_LOOPBACKIPLIST_CHG}};
    
    /**
     * Variant in which peerTunnels drives the tunnel policy bit; the other rows match
     * Z_VPNINSTAFMASKSSTATIC.
     */
    private static final Object[][] Z_VPNINSTAFMASKSSTATIC_PTN5G = {
        {"peerTunnels", RI_TNLPOLICYLIST_CHG},
        {"vrfLabelMode", RI_LABELASSIGNMODE_CHG},
        {"vrfStatus", RI_RUNNING_STATUS_CHG},
        {"l3vpnLoopbacks", RI_LOOPBACKIPLIST_CHG}};
    
    //VPN平面二级扩展字段
    private static final Object[][] Z_VPNINSTAFSECMASKS = {
        {"vpnPeers", SEC_RI_VRFPEER_CHG}, 
        {"vrfLabel", SEC_RI_VRFPERVPNLABEL_CHG},
        {"transitVpn", SEC_RI_TRANSITVPN_CHG},
        {"vrfLabel", SEC_RI_VRFPERVPNLABEL_DYNA_CHG},
        {"lspOperation", SEC_RI_LSP_OPERATION},        
        {"vrfLabelOperateMode", SEC_RI_VRF_LABELOPERATEMODE_CHG}
        };
    
    //Min active link
    private static final Object[][] Z_VPNDESTINATIONMASKS = {
        {"minActiveLink", RI_MINACTIVELINK_CHG},
        {"minActiveLink", RI_MINACTIVELINK_MD}};
    
    /**
     * Destination-mask table holding only the RI_MINACTIVELINK_CHG row (value 4), while
     * Z_VPNDESTINATIONMASKS also maps minActiveLink to RI_MINACTIVELINK_MD (value 1).
     */
    private static final Object[][] Z_DB_VPNDESTINATIONMASKS = {
        {"minActiveLink", RI_MINACTIVELINK_CHG}};
    

    /**
     * Per-peer mask bit (value 1) marking an added UPE peer. decodeUpePeerList tests it before the
     * delete bit, so a peer that carries mask 3 is handled as an add.
     */
    private static final int RI_UPE_ADD_MASK = 1 << 0;

    /**
     * Per-peer mask bit (value 2) marking a removed UPE peer; encodeUpePeerList passes it to
     * setChangeMask as the delete bit.
     */
    private static final int RI_UPE_DEL_MASK = 1 << 1;
    
    
    /**
     * Does most field-level decode and encode steps; being protected, it is reachable from
     * subclasses.
     */
    protected final QAsnRoutingInstanceSpecTranslator qasnRoutingInstanceSpecTranslator;
    
    /**
     * Decodes and encodes the multicast info block of the message.
     */
    private final QAsnL3VPNMulticastInfoSpecTranslator qAsnL3VPNMulticastInfoSpecTranslator;
    
    /**
     * Handles the nested poAfIpv4Unicast structure, reading it into or writing it from a
     * VpnInstAF.
     */
    private final IAsnTranslator<QAsnRoutingInstIpv4Unicast, VpnInstAF> qasnRoutingInstIpv4UnicastTranslator;
    
    /**
     * IPv6 counterpart of the IPv4 unicast delegate.
     */
    private final IAsnTranslator<QAsnRoutingInstIpv6Unicast, VpnInstAF> qasnRoutingInstIpv6UnicastTranslator;

    /**
     * QAsnRoutingInstanceTranslator.
     */
    public QAsnRoutingInstanceTranslator()
    {
        super();
        // Each translator instance builds its own helpers once; the final fields are set before
        // any decode or encode call.
        qasnRoutingInstanceSpecTranslator = new QAsnRoutingInstanceSpecTranslator();
        qasnRoutingInstIpv4UnicastTranslator = new QAsnRoutingInstIpv4UnicastTranslator();
        qasnRoutingInstIpv6UnicastTranslator = new QAsnRoutingInstIpv6UnicastTranslator();
        qAsnL3VPNMulticastInfoSpecTranslator=new QAsnL3VPNMulticastInfoSpecTranslator();
    }
    

    /**
     * getZQasnroutinginstancemasks.
     * @return Object[][] object[][]
     */
    public static Object[][] getZ_QASNROUTINGINSTANCEMASKS()
    {
        // Returned through ArrayUtils.deepCopy rather than as the static reference; the other
        // table getters below follow the same pattern.
        return ArrayUtils.deepCopy(Z_QASNROUTINGINSTANCEMASKS);
    }

    /**
     * getZVpninstafmasks.
     * @return Object[][] Object[][]
     */
    public static Object[][] getZ_VPNINSTAFMASKS()
    {
        return ArrayUtils.deepCopy(Z_VPNINSTAFMASKS);
    }
    public static Object[][] getZ_VPNINSTAFEVPNMASKS()
    {
        return ArrayUtils.deepCopy(Z_VPNINSTAFEVPNMASKS);
    }
    
    public static Object[][] getZ_VPNINSTAFMASKSSTATIC()
    {
        return ArrayUtils.deepCopy(Z_VPNINSTAFMASKSSTATIC);
    }
    
    public static Object[][] getZ_VPNINSTAFMASKSSTATIC_PTN5G()
    {
        return ArrayUtils.deepCopy(Z_VPNINSTAFMASKSSTATIC_PTN5G);
    }
    
    /**
     * getZ_VPNDESTINATIONMASKS.
     * @return Object[][] Object[][]
     */
    public static Object[][] getZ_VPNDESTINATIONMASKS()
    {
        return ArrayUtils.deepCopy(Z_VPNDESTINATIONMASKS);
        
    }
    public static Object[][] getZ_DB_VPNDESTINATIONMASKS()
    {
        return ArrayUtils.deepCopy(Z_DB_VPNDESTINATIONMASKS);
    }

    /**
     * decode.
     * @param asn QAsnRoutingInstance
     * @param mo L3vpnInstance
     * @param context IAsnTranslationContext
     * @throws VMFException VMFException
     */
    @Override
    public void decode(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        // A null on either side ends the call with nothing decoded and no change recorded.
        if (asn == null || mo == null)
        {
            return;
        }
        
        // Runs before everything else; later steps read mo.getDevID, getVrID and getVrfName to key
        // the records they build.
        qasnRoutingInstanceSpecTranslator.decodeKeyProperties(asn, mo, context);
        // Must come before the address-family steps. It stores mo in the context under the
        // L3vpnInstance class name, and decodeVpnInstAF and decodeVpnIPV6InstAF read it back from
        // there to copy the keys.
        decodeL3vpnInstance(asn, mo, context);
        // Multicast info is decoded after the instance has been placed in the context.
        qAsnL3VPNMulticastInfoSpecTranslator.decodeMcastInfo(mo, context, asn);
        // Under PREDEPLOY or MODIFY, each listed UPE peer may become a create or delete record;
        // other operation types add nothing here.
        decodeUpePeerList(asn.poUpePeerList, mo, context);

        // The extension point is looked up again in several methods; whether it is registered
        // selects between alternative field mappings throughout the class.
        IQAsnRoutingInstanceTranslatorExtPoint routingInsTranslator = (IQAsnRoutingInstanceTranslatorExtPoint)ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
        // VNI-to-VRF mappings are decoded only when no extension point is registered and the
        // appName system property equals nemgr_vmf; encode checks appName alone.
        if (routingInsTranslator == null && "nemgr_vmf".equals(System.getProperty("appName")))
        {
            decodeNvo3Vni2Vrf(asn, mo, context);
        }
        
        if (EOperationType.MODIFY.equals(context.getOperType()))
        {
            // Runs after decodeUpePeerList, so it sees the peer change records added for this
            // message.
            new L3vpnUpePeerUtility().processUpePeerOnModify(mo, context);
        }
        // Gathers the IPv4 entry first, then the IPv6 entry. In the dual-stack case the IPv4 step
        // may already add a stored IPv6 record.
        List<VpnInstAF> vpnInstAFList = new ArrayList<VpnInstAF>();

        decodeIpv4Instance(asn, mo, context, vpnInstAFList);

        decodeIpv6Instance(asn, mo, context, vpnInstAFList);

        // An empty list leaves the instance's current vpnInstAFs untouched instead of clearing
        // them.
        if (!CollectionUtils.isEmpty(vpnInstAFList))
        {
            mo.setVpnInstAFs(vpnInstAFList);
        }
        // The remaining spec decoders run after vpnInstAFs has been set on mo, each taking the
        // same asn, mo and context.
        qasnRoutingInstanceSpecTranslator.decodeVrfRD(asn, mo, context);
        qasnRoutingInstanceSpecTranslator.decodePoAsNumber(asn, mo, context);
        qasnRoutingInstanceSpecTranslator.decodeLabelAssignMode(asn, mo, context);
        qasnRoutingInstanceSpecTranslator.decodeLabelOperateMode(asn, mo, context);
        qasnRoutingInstanceSpecTranslator.decodeTnlPolicyList(asn, mo, context);
        qasnRoutingInstanceSpecTranslator.decodeSapList(asn, mo, context);
        qasnRoutingInstanceSpecTranslator.decodeRipInstList(asn, mo, context);
        qasnRoutingInstanceSpecTranslator.decodeArpItemList(asn, mo, context);
        qasnRoutingInstanceSpecTranslator.decodePoAfIpv4Multicast(asn, mo, context);
        qasnRoutingInstanceSpecTranslator.decodePoAfIpv6Unicast(asn, mo, context);
        qasnRoutingInstanceSpecTranslator.decodePoAfIpv6Multicast(asn, mo, context);
        qasnRoutingInstanceSpecTranslator.decodePoDhcpRelayInfo(asn, mo, context);
        qasnRoutingInstanceSpecTranslator.decodePoVrfQos(asn, mo, context);
        qasnRoutingInstanceSpecTranslator.decodePoUpePeerList(asn, mo, context);
        qasnRoutingInstanceSpecTranslator.decodePoRoutAggrList(asn, mo, context);
        qasnRoutingInstanceSpecTranslator.decodePoLoopBackIpList(asn, mo, context);
        qasnRoutingInstanceSpecTranslator.decodePoMulticastInfo(asn, mo, context);
        qasnRoutingInstanceSpecTranslator.decodePoSliceInstanceId(asn,mo,context);
        qasnRoutingInstanceSpecTranslator.decodePoAttrNVSList(asn, mo, context);
        qasnRoutingInstanceSpecTranslator.decodeVpnPeerList(asn, mo, context);

        // These three steps run only when the extension point is registered.
        if (routingInsTranslator != null)
        {
            qasnRoutingInstanceSpecTranslator.decodeMvpnapssList(asn, mo, context);
            qasnRoutingInstanceSpecTranslator.decodeVmTunnelsList(asn, mo, context);
            routingInsTranslator.decodeVpnMode(asn, mo, context);
        }
    }

    /**
     * Adds the IPv4 family when the message carries poAfIpv4Unicast or declares a STATIC or
     * STATIC_5G L3VPN type, so a static VPN gets an IPv4 record even without the nested structure.
     */
    private void decodeIpv4Instance(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context,
        List<VpnInstAF> vpnInstAFList)
        throws VMFException
    {
        if (null != asn.poAfIpv4Unicast
            || (null != asn.poL3vpnType && (VpnInstAF.VRF_L3VPN_TYPE.STATIC.equals(asn.poL3vpnType) || VpnInstAF.VRF_L3VPN_TYPE.STATIC_5G.equals(asn.poL3vpnType))))
        {
            // The UniAf is keyed by the instance's device, VR and VRF name with the IPv4 unicast
            // type, and is attached to the instance as a key-referenced object.
            UniAf af = new UniAf();
            af.setDevID(mo.getDevID());
            af.setAfType(UniAf.AF_TYPE_ENUM.IPV4UNICAST);
            af.setVrID(mo.getVrID());
            af.setVrfName(mo.getVrfName());
            mo.addKeyRefMo(af);

            // Only CREATE and PREDEPLOY record the UniAf as created; under MODIFY it is attached
            // but no create is recorded.
            if (context.getOperType().equals(EOperationType.CREATE)
                || context.getOperType().equals(EOperationType.PREDEPLOY))
            {
                context.getTransactionContext().addChangeRecord(UniAf.class).addCreate(af);
            }
            VpnInstAF vpnIPV4InstAF=new VpnInstAF();            
            // decodeVpnInstAF turns a missing, negative or dual-stack (3) poVrfType into IPv4; any
            // other value is copied as the family type.
            decodeVpnInstAF(asn, vpnIPV4InstAF, context);
            vpnInstAFList.add(vpnIPV4InstAF);
            
            // evpn 5G 部署双栈 MO: VpnInstAF, UsiAF 都是两条配置 ipv6中label 在 安全字段中 ExtendPoitService 扩展接口，不在ipv6上下添加
            if (null != asn.poVrfType && asn.poVrfType.equals(L3VPN_DUAL_STACK) && asn.poAfIpv6Unicast == null)
            {
                VpnInstAF instAFdbkey = new VpnInstAF();
                instAFdbkey.setDevID(mo.getDevID());
                instAFdbkey.setAfType(UniAf.AF_TYPE_ENUM.IPV6UNICAST);
                instAFdbkey.setVrID(mo.getVrID());
                instAFdbkey.setVrfName(mo.getVrfName());
                
                Collection<VpnInstAF> afKeys = new ArrayList<VpnInstAF>();
                afKeys.add(instAFdbkey);
                // The query key holds just device, VR, VRF name and the IPv6 unicast type.
                IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
                Collection<VpnInstAF> aflist = dao.queryByKey(VpnInstAF.class, afKeys, false);
                // With no stored IPv6 record, the dual-stack instance gets only its IPv4 entry and
                // an info log line.
                if (CollectionUtils.isEmpty(aflist))
                {
                    LOGGER.info("5G povrfType : {} vpnIPV6InstAF is null", asn.poVrfType);
                }
                else
                {
                    LOGGER.info("5G povrfType : {} vpnIPV6InstAF size : {}", asn.poVrfType, aflist.size());
                    // When the query returns several rows, only the first is used.
                    VpnInstAF vpnIPV6InstAF = (VpnInstAF)aflist.toArray()[0];
                    decodeVpnIPV6InstAF(asn, vpnIPV6InstAF, context);
                    vpnInstAFList.add(vpnIPV6InstAF);
                }

            }
        }
    }

    /**
     * Two cases. An IPv6 structure in the message adds the IPv6 family. Without it, a raised
     * RI_AFIPV6UNICAST_CHG bit (value 32768) is taken as the removal of that family.
     */
    private void decodeIpv6Instance(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context,
        List<VpnInstAF> vpnInstAFList)
        throws VMFException
    {
        if (null != asn.poAfIpv6Unicast)
        {
            UniAf af = new UniAf();
            af.setDevID(mo.getDevID());
            af.setAfType(UniAf.AF_TYPE_ENUM.IPV6UNICAST);
            af.setVrID(mo.getVrID());
            af.setVrfName(mo.getVrfName());
            // For STATIC_5G, the UniAf carries deploy status 0.
            if(VpnInstAF.VRF_L3VPN_TYPE.STATIC_5G.equals(asn.poL3vpnType))
            {
                af.setDeployStatus(0);
            }
            mo.addKeyRefMo(af);

            // Same rule as the IPv4 path: only CREATE and PREDEPLOY record a UniAf creation.
            if (context.getOperType().equals(EOperationType.CREATE)
                || context.getOperType().equals(EOperationType.PREDEPLOY))
            {
                context.getTransactionContext().addChangeRecord(UniAf.class).addCreate(af);
            }
            VpnInstAF vpnIPV6InstAF = new VpnInstAF();
            decodeVpnIPV6InstAF(asn, vpnIPV6InstAF, context);
            vpnInstAFList.add(vpnIPV6InstAF);
        }
        else if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_AFIPV6UNICAST_CHG))
        {
            // Decoded through decodeVpnIPV6InstAF to pick up the instance keys and IPv6 type; the
            // record goes into vpnInstAFs and is also recorded as deleted.
            VpnInstAF vpnIPV6InstAF = new VpnInstAF();
            decodeVpnIPV6InstAF(asn, vpnIPV6InstAF, context);
            vpnInstAFList.add(vpnIPV6InstAF);
            // The instance is marked modified on vpnInstAFs alongside the delete record for the
            // family.
            context.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(mo,
                Arrays.asList("vpnInstAFs"));
            context.getTransactionContext().addChangeRecord(VpnInstAF.class).addDelete(vpnIPV6InstAF);
        }
    }

    /**
     * Maintains the mapping between a VNI and this VRF; the mapping key is the VRF name, VR and
     * device copied from the instance.
     */
    private void decodeNvo3Vni2Vrf(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        Nvo3Vni2Vrf nvo3Vni2VrfMo = new Nvo3Vni2Vrf();
        nvo3Vni2VrfMo.setVrfName(mo.getVrfName());
        nvo3Vni2VrfMo.setVrID(mo.getVrID());
        nvo3Vni2VrfMo.setDevID(mo.getDevID());

        // With no VNI in the message, the mapping can only be removed, and only for a MODIFY whose
        // secondary mask flags the VNI change. In every other case the method returns with nothing
        // recorded.
        if (null == asn.poVniId)
        {
            if (isModifyNvo3Vni2Vrf(asn, context))
            {
                LOGGER.info("operationType : modify, delete vxlan");

                // Attached as a key reference even though its VNI is unset.
                mo.addKeyRefMo(nvo3Vni2VrfMo);
                // Each stored mapping that matches the key is recorded for deletion, so several
                // rows for one VRF are all removed.
                L3vpnDao dao = (L3vpnDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, L3vpnDao.class);
                Collection<Nvo3Vni2Vrf> nvo3Vni2VrfList =
                    dao.queryByKey(Nvo3Vni2Vrf.class, Arrays.asList(nvo3Vni2VrfMo), false);

                if (!CollectionUtils.isEmpty(nvo3Vni2VrfList))
                {
                    for (Nvo3Vni2Vrf nvo3Vni2Vrf : nvo3Vni2VrfList)
                    {
                        LOGGER.info("operationType : modify, delete vxlan, deviceId : {}, vniId : {}",
                            nvo3Vni2Vrf.getDevID(),
                            nvo3Vni2Vrf.getVniId());
                        context.getTransactionContext().addChangeRecord(Nvo3Vni2Vrf.class).addDelete(nvo3Vni2Vrf);
                    }
                    LOGGER.info("operationType : modify, had delete vxlan");

                }
            }
            return;
        }
        
        // intValue keeps only the low 32 bits of the BigInteger, so a VNI above Integer.MAX_VALUE
        // would not survive the narrowing.
        nvo3Vni2VrfMo.setVniId(asn.poVniId.intValue());
        mo.addKeyRefMo(nvo3Vni2VrfMo);

        // On CREATE and PREDEPLOY the mapping goes to the DB change record, not to the ordinary
        // change record used in the modify branch.
        if (context.getOperType().equals(EOperationType.CREATE)
            || context.getOperType().equals(EOperationType.PREDEPLOY))
        {
            LOGGER.info("operationType : create, begin CreateNvo3Vni2Vrf, deviceId : {}, vniId: {}",
                nvo3Vni2VrfMo.getDevID(),
                nvo3Vni2VrfMo.getVniId());
            context.getTransactionContext().addDBChangeRecord(Nvo3Vni2Vrf.class).addCreate(nvo3Vni2VrfMo);
        }

        // A MODIFY with the VNI bit raised records a create for the mapping that carries the new
        // VNI.
        if (isModifyNvo3Vni2Vrf(asn, context))
        {
            LOGGER.info("operationType : modify, begin CreateNvo3Vni2Vrf, deviceId : {}, vniId: {}",
                nvo3Vni2VrfMo.getDevID(),
                nvo3Vni2VrfMo.getVniId());
            context.getTransactionContext().addChangeRecord(Nvo3Vni2Vrf.class).addCreate(nvo3Vni2VrfMo);
        
            // Only logs the class name of each pending change; nothing is altered.
            Map<Class<?>, IMOChangeRecord<?>> map =  context.getTransactionContext().getAllChanges(); 
            for(Map.Entry<Class<?>, IMOChangeRecord<?>> entry : map.entrySet())
            {
                String name = entry.getKey().getName();
                LOGGER.info("the change mo = {}",name);
            }
            
            LOGGER.info("operationType : modify, had addChangeRecord");
        }
    }

    /**
     * True only when the secondary mask exists, the operation is MODIFY, and
     * AsnTranslatorUtil.isMaskChanged reports SEC_RI_NVO3_NVI_ID_CHG (bit 8, value 256) as raised.
     */
    private boolean isModifyNvo3Vni2Vrf(QAsnRoutingInstance asn, IAsnTranslationContext context)
    {
        return null != asn.poSecOperMask && context.getOperType().equals(EOperationType.MODIFY)
            && AsnTranslatorUtil.isMaskChanged(asn.poSecOperMask, SEC_RI_NVO3_NVI_ID_CHG);
    }
    
    /**
     * 消息上报模板处理 ASN -> MO.
     * @param asn QAsnRoutingInstance
     * @param mo L3vpnInstance
     * @param context IAsnTranslationContext 转换上下文
     * @throws VMFException VMFException
     */
    public void decodeL3vpnInstance(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
        throws VMFException
    {
        // When the extension point is registered it decodes the instance's own fields, and vrfName
        // is not set here.
        IQAsnRoutingInstanceTranslatorExtPoint l3vpnRoutingInstanceExtPoit =
            (IQAsnRoutingInstanceTranslatorExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
        if (null != l3vpnRoutingInstanceExtPoit)
        {
            l3vpnRoutingInstanceExtPoit.decodeL3vpnInstance(asn, mo, context);
        }
        else
        {
            mo.setVrfName(strValue(asn.vrfName));
        }
        
        // Stored before any early return, so even for a DELETE the context holds the instance for
        // later steps such as decodeVpnInstAF.
        context.addProperty(L3vpnInstance.class.getName(), mo);
        // setAddOrDeleted reads poOperMask with zero add and delete bits; for DELETE, nothing
        // further is filled in here.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        mo.setVrfDescription(strValue(
            asn.description,
            "vrfDescription",
            Z_L3VPNINSTANCEMASKS,
            mo,
            context));
        // A deployStatus of -1 in the message stands for no value and becomes null on the MO.
        mo.setDeployStatus(asn.deployStatus == -1 ? null : asn.deployStatus);

        // The primary table is applied to poOperMask and the secondary table to poSecOperMask; the
        // two masks number their bits separately.
        setChanged(mo, Z_L3VPNINSTANCEMASKS, asn.poOperMask, context);
        setChanged(mo, Z_L3VPNINSTANCESECMASKS, asn.poSecOperMask, context);
    }

    /**
     * decodeVpnInstAF.
     * @param asn QAsnRoutingInstance
     * @param mo VpnInstAF
     * @param context IAsnTranslationContext
     * @throws VMFException 
     */
    public void decodeVpnInstAF(QAsnRoutingInstance asn, VpnInstAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Requires decodeL3vpnInstance to have run first in the same context; without the stored
        // instance, getDevID would be called on null.
        L3vpnInstance l3vpnInstance = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
        mo.setDevID(l3vpnInstance.getDevID());
        mo.setVrID(l3vpnInstance.getVrID());
        mo.setVrfName(l3vpnInstance.getVrfName());
        // Family type: null or negative becomes IPv4, and dual stack (3) also becomes IPv4 because
        // the IPv6 half is decoded separately. Any other value is taken as the family type.
        if (null == asn.poVrfType || asn.poVrfType.intValue() < 0)
        {
            mo.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV4UNI);
        }
        else
        {
            if (Integer.valueOf(L3VPN_DUAL_STACK).equals(asn.poVrfType))
            {
                mo.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV4UNI);
            }
            else
            {
                mo.setAfType(intValue(asn.poVrfType));
            }
            
        }
        
        Object l3vpnRoutingInstanceExtPoit =
            ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
        // The label source follows the extension point: poInnerLabel when it is registered,
        // poPerInstanceLabel otherwise. A zero or negative label leaves vrfLabel unset; for
        // example, poInnerLabel 0 sets nothing.
        if (null != l3vpnRoutingInstanceExtPoit)
        {
            if (null != asn.poInnerLabel && asn.poInnerLabel.intValue() > 0){
                mo.setVrfLabel(intValue(asn.poInnerLabel));
            }

        }
        else
        {
            if (null != asn.poPerInstanceLabel && asn.poPerInstanceLabel.intValue() > 0)
            {
                mo.setVrfLabel(intValue(asn.poPerInstanceLabel));
            }
        }

        // A poPerRoutePopGo of 0 is kept, unlike the labels; only negative values are skipped.
        if (null != asn.poPerRoutePopGo && asn.poPerRoutePopGo.intValue() >= 0)
        {
            mo.setLspOperation(intValue(asn.poPerRoutePopGo));

        }
        
        // Placed in the context before parseBoolean, which receives the context, and before the
        // nested IPv4 decode. It replaces any VpnInstAF stored earlier under the same key.
        context.addProperty(VpnInstAF.class.getName(), mo);
        mo.setTransitVpn(parseBoolean(asn.poTransitVpn,
            "transitVpn",
            Z_VPNINSTAFSECMASKS,
            mo,
            context));
        // The nested IPv4 structure is decoded before the secondary change bits are applied.
        decodePoAfIpv4Unicast(asn, mo, context);
        setChanged(mo, Z_VPNINSTAFSECMASKS, asn.poSecOperMask, context);
    }
    
    /**
     * decodeVpnIPV6InstAF.
     * @param asn QAsnRoutingInstance
     * @param mo VpnInstAF
     * @param context IAsnTranslationContext
     * @throws VMFException 
     */
    public void decodeVpnIPV6InstAF(QAsnRoutingInstance asn, VpnInstAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Depends on the stored L3vpnInstance in the same way as decodeVpnInstAF; the family type
        // is fixed to IPv6.
        L3vpnInstance l3vpnInstance = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
        mo.setDevID(l3vpnInstance.getDevID());
        mo.setVrID(l3vpnInstance.getVrID());
        mo.setVrfName(l3vpnInstance.getVrfName());
        mo.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV6UNI);
        
        // 5G部署 消息上报 ipv6中有 innerlabel
        Object l3vpnRoutingInstanceExtPoit =
            ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
        // In the dual-stack extension-point case, when the L3VPN type is not ACTIVE, the IPv6
        // label comes from the poAttrNVSList entry named Ipv6InnerLabel; otherwise poInnerLabel is
        // used.
        if (null != l3vpnRoutingInstanceExtPoit && !VpnInstAF.VRF_L3VPN_TYPE.ACTIVE.equals(asn.poL3vpnType)
            && null != asn.poAttrNVSList && null != asn.poVrfType && asn.poVrfType.intValue() == L3VPN_DUAL_STACK)
        {
            Iterator iterator =asn.poAttrNVSList.iterator();
            // Every entry is scanned; if several carry that name with a positive value, the last
            // one wins.
            while(iterator.hasNext())
            {
                QAsnNameAndValueString element = (QAsnNameAndValueString)iterator.next();
                if("Ipv6InnerLabel".equals(StringUtil.globalString(element.name))
                        && StringUtil.getInteger(StringUtil.globalString(element.value)).intValue() > 0)
                {
                    mo.setVrfLabel(AsnTranslatorUtil.intValue(StringUtil.getInteger(StringUtil.globalString(element.value))));
                }
            }
        }
        else
        {
            if (null != asn.poInnerLabel && asn.poInnerLabel.intValue() > 0)
            {
                mo.setVrfLabel(AsnTranslatorUtil.intValue(asn.poInnerLabel));
            }
        }
        
        context.addProperty(VpnInstAF.class.getName(), mo);
        // transitVpn is decoded for the IPv6 family only in the dual-stack case.
        if (Integer.valueOf(L3VPN_DUAL_STACK).equals(asn.poVrfType))
        {
            mo.setTransitVpn(parseBoolean(asn.poTransitVpn,
                "transitVpn",
                Z_VPNINSTAFSECMASKS,
                mo,
                context));
        }
        decodePoAfIpv6Unicast(asn, mo, context);
        setChanged(mo, Z_VPNINSTAFSECMASKS, asn.poSecOperMask, context);
    }

    /**
     * encode.
     * @param mo L3vpnInstance
     * @param asn QAsnRoutingInstance
     * @param context IAsnTranslationContext
     * @throws VMFException VMFException
     */
    @Override
    public void encode(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        // Key properties go first, then the instance-level fields and primary mask bits, before
        // any family is encoded.
        qasnRoutingInstanceSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeL3vpnInstance(mo, asn, context);
        
        
        //设置VrfType
        boolean vrfTypeFlag = false;
        // Records whether an IPv6 family was written and which label it carried, for the 5G
        // dual-stack rule below.
        Integer ipv6Label = null;        
        if (!CollectionUtils.isEmpty(mo.getVpnInstAFs()))
        {
            for (VpnInstAF vpnInstAF : mo.getVpnInstAFs())
            {
                encodeVpnInstAF(vpnInstAF, asn, context);
                // encodeVpnInstAF leaves poVrfType at the type of the family it just wrote, so
                // checking it right after each call detects an IPv6 family while poVrfType still
                // holds that type; the label of the last such family is kept.
                if (VpnInstAF.AF_TYPE_ENUM.IPV6UNI.equals(asn.poVrfType))
                {
                    vrfTypeFlag = true;
                    ipv6Label = vpnInstAF.getVrfLabel();
                }
            }
        }
        //v6双栈5G场景，VrfType设置为双栈
        if (vrfTypeFlag && null != mo.getVpnSceneCfg() && "5G".equals(mo.getVpnSceneCfg().getVpnScene()))
        {
            // For a 5G scene with an IPv6 family, the message is sent as dual stack (3). When an
            // IPv6 label is known, an Ipv6InnerLabel name/value entry is appended, and the list is
            // created first if it is absent.
            asn.poVrfType = L3VPN_DUAL_STACK;
            if (ipv6Label != null)
            {
                QAsnNameAndValueString element = new QAsnNameAndValueString();
                element.name = getBytes("Ipv6InnerLabel");
                element.value = getBytes(String.valueOf(ipv6Label));
                asn.poAttrNVSList = (asn.poAttrNVSList == null) ? new QAsnNVSList() : asn.poAttrNVSList;
                asn.poAttrNVSList.add(element);
            }
        }

        // Set to null when the instance has no UPE peers, which clears any list already on the
        // message.
        asn.poUpePeerList = encodeUpePeerList(mo, context);
        IQAsnRoutingInstanceTranslatorExtPoint routingInsTranslator =
            (IQAsnRoutingInstanceTranslatorExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
        // With appName nemgr_vmf, the VNI is taken from the database mapping; only otherwise is
        // the extension point asked to encode the VPN mode.
        if ("nemgr_vmf".equals(System.getProperty("appName")))
        {
            asn.poVniId = encodeNvo3Vni2Vrf(mo);
        }
        else if (routingInsTranslator != null)
        {
            routingInsTranslator.encodeVpnMode(mo, asn, context);
        }

        // Runs the per-field encoders after the families, UPE peers and VNI have been written.
        encodeSubPrcess(mo, asn, context);
        if (routingInsTranslator != null)
        {
            qasnRoutingInstanceSpecTranslator.encodeMvpnapssList(asn, mo, context);
            qasnRoutingInstanceSpecTranslator.encodeVmTunnelList(asn, mo, context);
            qasnRoutingInstanceSpecTranslator.encodeDhcpV6RelayVpn(mo, asn, context);
        } 
        
        // A second pass over the families builds secondary mask bits from the change records.
        if (!CollectionUtils.isEmpty(mo.getVpnInstAFs()))
        {
            for (VpnInstAF vpnInstAF : mo.getVpnInstAFs())
            {
                int mask = 0;
                mask |= setChangeMask(vpnInstAF, context, Z_VPNINSTAFSECMASKS, 0, 0);
                IMOChangeRecord<VpnInstAF> record = context.getTransactionContext().getChangeRecord(VpnInstAF.class);
                // A changed vrfLabel is reported by one of two label bits. ANDing with 0x7FFFFFF6
                // clears bits 0, 3 and 31, then bit 3 (8) is set without the extension point or
                // bit 0 (1) with it. Example: mask 11 becomes 2, then 10 without the extension
                // point.
                if (record.isModified(vpnInstAF, "vrfLabel"))
                {
                    mask = mask & 0x7FFFFFF6;
                    Object l3vpnRoutingInstanceExtPoit =
                        ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
                    if (l3vpnRoutingInstanceExtPoit == null)
                    {
                        mask |= 1 << 3;
                    }
                    else
                    {
                        mask |= 1 << 0;
                    }

                }
                // Merged into poSecOperMask through getOperMask, once for each family.
                asn.poSecOperMask = getOperMask(asn.poSecOperMask, mask);
            }
        }
        // The operation result is filled in last, after all mask bits are set.
        asn.poOperResult = getQAsnSingleReturn(mo, context);
    }

    /**
     * Calls the field encoders in a fixed order, all writing onto the same message.
     */
    private void encodeSubPrcess(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        qasnRoutingInstanceSpecTranslator.encodeVrfRD(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodePoAsNumber(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodeLabelAssignMode(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodeLabelOperateMode(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodeTnlPolicyList(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodeDhcpRelayVpn(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodeSapList(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodeBgpInstList(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodeStaticRouteList(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodeOspfInstList(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodeOspfV3InstList(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodeIsisInstList(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodeRipInstList(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodeArpItemList(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodePoAfIpv4Multicast(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodePoAfIpv6Unicast(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodePoAfIpv6Multicast(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodePoDhcpRelayInfo(mo, asn, context);
        // pim
        QAsnPimInfoTranslator pimInfoTranslator = new QAsnPimInfoTranslator();
        pimInfoTranslator.encodePoPimInfo(mo, asn, context);
        // v4 会话
        QAsnDgmpInfoTranslator dgmpInfoTranslator = new QAsnDgmpInfoTranslator();
        dgmpInfoTranslator.encodePoDgmpInfo(mo, asn, context);
        // v6会话
        new QAsnDgmpInfoTranslator().encodeDgmpSiteCfg(mo, asn, context);

        qasnRoutingInstanceSpecTranslator.encodePoVrfQos(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodePoUpePeerList(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodePoRoutAggrList(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodePoLoopBackIpList(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodePoSliceInstanceId(mo, asn, context);
        qAsnL3VPNMulticastInfoSpecTranslator.encodePoMulticastInfo(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodePoAttrNVSList(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodeVpnMinActiveLink(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodeStaticArp(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodeVpnPeerList(mo, asn, context);
        qasnRoutingInstanceSpecTranslator.encodePoFrr(mo, asn, context);
        
    }
 
    /**
     * Looks up the stored VNI mapping for the instance key. It returns null when none exists, and
     * when several rows match, the last one iterated wins.
     */
    private BigInteger encodeNvo3Vni2Vrf(L3vpnInstance mo) throws VMFException
    {
        BigInteger vniId = null;

        Nvo3Vni2Vrf nvo3Vni2VrfMo = new Nvo3Vni2Vrf();
        nvo3Vni2VrfMo.setVrfName(mo.getVrfName());
        nvo3Vni2VrfMo.setVrID(mo.getVrID());
        nvo3Vni2VrfMo.setDevID(mo.getDevID());

        L3vpnDao dao = (L3vpnDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, L3vpnDao.class);
        Collection<Nvo3Vni2Vrf> nvo3Vni2VrfList =
            dao.queryByKey(Nvo3Vni2Vrf.class, Arrays.asList(nvo3Vni2VrfMo), false);
        if (!CollectionUtils.isEmpty(nvo3Vni2VrfList))
        {
            for (Nvo3Vni2Vrf nvo3Vni2Vrf : nvo3Vni2VrfList)
            {
                LOGGER.info("get vxlan, deviceId : {}, vniId : {}", nvo3Vni2Vrf.getDevID(), nvo3Vni2Vrf.getVniId());
                vniId = BigInteger.valueOf(nvo3Vni2Vrf.getVniId());
            }
        }
        return vniId;
    }

    /**
     * encodeL3vpnInstance.
     * @param mo L3vpnInstance
     * @param asn QAsnRoutingInstance
     * @param context IAsnTranslationContext
     * @throws VMFException 
     */
    public void encodeL3vpnInstance(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Collects primary bits for the instance-level properties and merges them into any
        // poOperMask already on the message.
        int mask = 0;
        
        IQAsnRoutingInstanceTranslatorExtPoint l3vpnRoutingInstanceExtPoit =
            (IQAsnRoutingInstanceTranslatorExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
        // The extension point writes the ID and name itself; otherwise vrfID is fixed at 0 and the
        // name is taken from the MO.
        if (null != l3vpnRoutingInstanceExtPoit)
        {
            l3vpnRoutingInstanceExtPoit.encodeL3vpnInstance(mo, asn, context);
        }
        else
        {
            asn.vrfID = 0;//VPN实例默认值
            asn.vrfName = getBytes(mo.getVrfName());
        }
        
        // The router ID sent is the configured one from cfgRouterId.
        asn.poRouterID = getBytes(mo.getCfgRouterId());
        asn.description = getBytes(mo.getVrfDescription());
        // setChangeMask is called with zero add and delete bits, so only the table rows
        // contribute.
        mask |= setChangeMask(mo, context, Z_L3VPNINSTANCEMASKS, 0, 0);

        asn.poOperMask = getOperMask(asn.poOperMask, mask);
        asn.deployStatus = intValue(mo.getDeployStatus());
        // A missing RD, or the placeholder "--", is sent as the bytes of the empty string.
        if (null == asn.vrfRD || "--".equals(AsnUtil.strValue(asn.vrfRD)))
        {
            asn.vrfRD = StringUtil.globalByte("");
        }
        // Only the VRF named __dcn_vpn__ is flagged as the DCN VRF (1); every other name gets 0.
        if ("__dcn_vpn__".equals(mo.getVrfName()))
        {
            asn.poDcnVrf = BigInteger.valueOf(1);
        }
        else
        {
            asn.poDcnVrf = BigInteger.valueOf(0);
        }
    }
    
    /**
     * encodeVpnInstAF.
     * @param mo VpnInstAF
     * @param asn QAsnRoutingInstance
     * @param context IAsnTranslationContext
     * @throws VMFException 
     */
    public void encodeVpnInstAF(VpnInstAF mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        // mo.getAfType must not be null. The IPv4 and IPv6 checks are independent, and a family of
        // any other type writes nothing here but can still reach the dual-stack rule at the end.
        if (mo.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV4UNI))
        {
            int mask = 0;
            asn.poVrfType = intValue(mo.getAfType());
            asn.poTransitVpn = intValue(mo.getTransitVpn());
            // If the message already carries deployStatus 0, runningStatus is sent as -1 instead
            // of the VRF status; encodeL3vpnInstance sets deployStatus before encode calls this
            // method.
            asn.runningStatus = asn.deployStatus == 0 ? -1 : intValue(mo.getVrfStatus());
  
            Object l3vpnRoutingInstanceExtPoit =
                ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
            // The label goes to poInnerLabel when the extension point is registered and to
            // poPerInstanceLabel otherwise, matching how decodeVpnInstAF reads it.
            if (l3vpnRoutingInstanceExtPoit != null)
            {
                asn.poInnerLabel = intValue(mo.getVrfLabel());
            }
            else
            {
                asn.poPerInstanceLabel = intValue(mo.getVrfLabel());
            }
            asn.poPerRoutePopGo = intValue(mo.getLspOperation());
            
            //设置L3vpnType
            encodePoL3vpnType(mo, asn, context);     
            
            // Family property changes raise primary bits such as 1 for the RD and 16 for the
            // tunnel policy.
            mask |= setChangeMask(mo, context, Z_VPNINSTAFMASKS, 0, 0);
            
            
            encodePoAfIpv4Unicast(mo, asn, context);
            // poAfIpv4Unicast is not null here because encodePoAfIpv4Unicast creates it when it is
            // absent. Its own mask is lifted to the bit that the primary message table gives
            // poAfIpv4Unicast.
            mask |= setChangeMask(asn.poAfIpv4Unicast.poOperMask,
                Z_QASNROUTINGINSTANCEMASKS,
                "poAfIpv4Unicast");
            // Merged with any bits already on the message, since encode calls this method once per
            // family.
            asn.poOperMask = getOperMask(asn.poOperMask, mask);
            
        }
        if (mo.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV6UNI))
        {
            int mask = 0;
            // For IPv6, poTransitVpn, runningStatus and the IPv4 label fields are not written.
            asn.poVrfType = intValue(mo.getAfType());
            
            // 5G部署 消息下发 ipv6中有 innerlabel
            Object l3vpnRoutingInstanceExtPoint =
                ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
            // With the extension point, the IPv6 label goes both to poIpv6InnerLabel and to an
            // Ipv6InnerLabel entry appended to poAttrNVSList.
            if (l3vpnRoutingInstanceExtPoint != null)
            {
                asn.poIpv6InnerLabel = intValue(mo.getVrfLabel());
                QAsnNameAndValueString element = new QAsnNameAndValueString();
                element.name = getBytes("Ipv6InnerLabel");
                element.value = getBytes(String.valueOf(asn.poIpv6InnerLabel));
                asn.poAttrNVSList = (asn.poAttrNVSList == null) ? new QAsnNVSList() : asn.poAttrNVSList;
                asn.poAttrNVSList.add(element);
            }
            
            //设置L3vpnType
            encodePoL3vpnType(mo, asn, context); 
            
            encodePoAfIpv6Unicast(mo, asn, context);
            // Same lift as the IPv4 path, using the poAfIpv6Unicast row of the primary message
            // table.
            mask |= setChangeMask(asn.poAfIpv6Unicast.poOperMask,
                Z_QASNROUTINGINSTANCEMASKS,
                "poAfIpv6Unicast");
            asn.poOperMask = getOperMask(asn.poOperMask, mask);
 
        }
        //IPv4和IPv6标签都存在时，VrfType设置为双栈
        if (null != asn.poInnerLabel && null != asn.poIpv6InnerLabel)
        {
            // Both labels present on the message, possibly set by two calls for the IPv4 and IPv6
            // families, make the message dual stack (3) and override the type written above.
            asn.poVrfType = L3VPN_DUAL_STACK;
        }
    }
    
    /**
     * Turns each message peer into a VrfUpePeer keyed by the instance's device, VR and VRF name
     * plus the peer address.
     */
    private void decodeUpePeerList(QAsnUpePeerList upePeerList, L3vpnInstance l3vpnInstance,
        IAsnTranslationContext context)
    {
        if (l3vpnInstance == null || CollectionUtils.isEmpty(upePeerList))
        {
            return;
        }
        for (Object o : upePeerList)
        {
            QAsnUpePeer upePeerAsn = (QAsnUpePeer)o;
            VrfUpePeer upePeer = new VrfUpePeer();
            AsnTranslatorUtil.copyDevAndVrId(l3vpnInstance, upePeer);
            upePeer.setVrfName(l3vpnInstance.getVrfName());
            upePeer.setPeerAddr(StringUtil.globalString(upePeerAsn.strIpAddress));
            
            // PREDEPLOY records every listed peer as created.
            if (EOperationType.PREDEPLOY.equals(context.getOperType()))
            {
                context.getTransactionContext().addChangeRecord(VrfUpePeer.class).addCreate(upePeer);
            }
            else if (EOperationType.MODIFY.equals(context.getOperType()))
            {
                // A missing per-peer mask counts as 0, which matches neither bit, so the peer is
                // skipped.
                int operMask = upePeerAsn.poOperMask == null ? 0 : upePeerAsn.poOperMask.intValue();
                if (AsnTranslatorUtil.isMaskChanged(operMask, RI_UPE_ADD_MASK))
                {
                    context.getTransactionContext().addChangeRecord(VrfUpePeer.class).addCreate(upePeer);
                }
                else if (AsnTranslatorUtil.isMaskChanged(operMask, RI_UPE_DEL_MASK))
                {
                    context.getTransactionContext().addChangeRecord(VrfUpePeer.class).addDelete(upePeer);
                }
                else
                {
                    continue;
                }
                // Any add or delete also marks the instance modified, naming the VrfUpePeer class
                // as the changed property.
                context.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(l3vpnInstance, 
                    Arrays.asList(VrfUpePeer.class.getName()));
            }
            else
            {
                // Other operation types, CREATE among them, neither record nor attach the peer.
                continue;
            }

            // Only peers that produced a change record are attached as key references.
            l3vpnInstance.addKeyRefMo(upePeer);
        }
    }
    
    /**
     * 用于设置L3vpnType
     * @param mo mo
     * @param asn asn
     * @param context context
     */
    private void encodePoL3vpnType(VpnInstAF mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
    {
        //ACTIVE：Bgp、STATIC：Label、STATIC_5G:5G
        L3vpnInstance l3vpnInstance = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
        // Precedence: a 5G scene gives STATIC_5G. Otherwise a set vpnStaticEnable gives STATIC for
        // true and ACTIVE for false, and with it unset and no extension point the type is ACTIVE.
        // The label check below is reached only when the extension point is registered or no
        // instance is in the context.
        if (null != l3vpnInstance)
        {
            //设置 5G vrftype
            if (null != l3vpnInstance.getVpnSceneCfg() && "5G".equals(l3vpnInstance.getVpnSceneCfg().getVpnScene()))
            {
                asn.poL3vpnType = VpnInstAF.VRF_L3VPN_TYPE.STATIC_5G;
                return;
            }
            Boolean vpnStaticEnable = l3vpnInstance.getVpnStaticEnable();
            if (null != vpnStaticEnable)
            {
                if (vpnStaticEnable)
                {
                    asn.poL3vpnType = VpnInstAF.VRF_L3VPN_TYPE.STATIC;
                }
                else
                {
                    asn.poL3vpnType = VpnInstAF.VRF_L3VPN_TYPE.ACTIVE;
                }
                return;
            }
            else
            {
                Object l3vpnRoutingInstanceExtPoit =
                    ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
                
                if (l3vpnRoutingInstanceExtPoit == null)
                {
                    asn.poL3vpnType = VpnInstAF.VRF_L3VPN_TYPE.ACTIVE;
                    return;
                }
            }
        }
        else
        {
            LOGGER.info("l3vpnInstance is null. {}", mo);
        }
        // Fallback: a positive VRF label means STATIC and anything else means ACTIVE; for example,
        // label 1024 gives STATIC and label 0 gives ACTIVE.
        if (intValue(mo.getVrfLabel()) > 0) 
        {
            asn.poL3vpnType = VpnInstAF.VRF_L3VPN_TYPE.STATIC;
        }
        else 
        {
           asn.poL3vpnType = VpnInstAF.VRF_L3VPN_TYPE.ACTIVE;
        }
        
    }

    /**
     * 获取ASN消息.
     * @return Class
     */
    public Class<QAsnRoutingInstance> getAsnClass()
    {
        return QAsnRoutingInstance.class;
    }

    /**
     * 获取 MOClass.
     * @return Class
     */
    public Class<L3vpnInstance> getMoClass()
    {
        return L3vpnInstance.class;
    }
    
    private void decodePoAfIpv4Unicast(QAsnRoutingInstance asn, VpnInstAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        // An absent nested structure leaves the record's IPv4 unicast fields as they are.
        if (null == asn.poAfIpv4Unicast)
        {
            return;
        }
        qasnRoutingInstIpv4UnicastTranslator.decode(asn.poAfIpv4Unicast, mo, context);
    }

    private void decodePoAfIpv6Unicast(QAsnRoutingInstance asn, VpnInstAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        // An absent nested structure leaves the record's IPv6 unicast fields as they are.
        if (null == asn.poAfIpv6Unicast)
        {
            return;
        }
        qasnRoutingInstIpv6UnicastTranslator.decode(asn.poAfIpv6Unicast, mo, context);
    }

    private void encodePoAfIpv4Unicast(VpnInstAF mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        // A missing nested structure is created and given default values by
        // AsnUtil.setDefaultAsnValue before encoding, so encodeVpnInstAF can read its poOperMask
        // afterwards.
        if (null == asn.poAfIpv4Unicast)
        {
            asn.poAfIpv4Unicast = new QAsnRoutingInstIpv4Unicast();
            AsnUtil.setDefaultAsnValue(asn.poAfIpv4Unicast);
        }
        qasnRoutingInstIpv4UnicastTranslator.encode(mo, asn.poAfIpv4Unicast, context);
    }

    private void encodePoAfIpv6Unicast(VpnInstAF mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Same creation with defaults for the IPv6 structure, so encodeVpnInstAF can read its
        // poOperMask.
        if (null == asn.poAfIpv6Unicast)
        {
            asn.poAfIpv6Unicast = new QAsnRoutingInstIpv6Unicast();
            AsnUtil.setDefaultAsnValue(asn.poAfIpv6Unicast);
        }
        qasnRoutingInstIpv6UnicastTranslator.encode(mo, asn.poAfIpv6Unicast, context);
    }

    /**
     * Returns null, not an empty list, when no peer is attached to the instance.
     */
    private QAsnUpePeerList encodeUpePeerList(L3vpnInstance l3vpnInstance, IAsnTranslationContext context)
    {
        Collection<VrfUpePeer> upePeers = l3vpnInstance.getKeyRefMos(VrfUpePeer.class);
        if (CollectionUtils.isEmpty(upePeers))
        {
            return null;
        }
        
        QAsnUpePeerList upePeerAsnLst = new QAsnUpePeerList();
        for (VrfUpePeer upePeer : upePeers)
        {
            QAsnUpePeer upePeerAsn = new QAsnUpePeer();
            upePeerAsn.strIpAddress = StringUtil.globalByte(upePeer.getPeerAddr());
            // No property table is passed; setChangeMask receives add bit 1 and delete bit 2 for
            // this peer.
            int operMask = AsnTranslatorUtil.setChangeMask(upePeer, context, (Object[][]) null, RI_UPE_ADD_MASK, RI_UPE_DEL_MASK);
            // A zero mask leaves poOperMask unset on the entry.
            if (0 != operMask)
            {
                upePeerAsn.poOperMask = BigInteger.valueOf(operMask);
            }
            upePeerAsn.poOperResult = AsnTranslatorUtil.getQAsnSingleReturn(upePeer, context);
            upePeerAsnLst.add(upePeerAsn);
        }
        return upePeerAsnLst;
    }


}
