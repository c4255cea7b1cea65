/*
 * Converts a northbound CTPInfo model into a QAsnSAP and its nested QAsn objects, with one private
 * converter for each model type. ctpInfo2QAsnSAP is the only public entry point. It seeds the SAP
 * with AsnUtil defaults, then fills each field through a converter. Those converters recurse into
 * deeper ones for link protocols, QoS, VLAN terminations, DHCP, multicast and addresses. Every
 * object converter returns null for null input, and every list converter returns null for a null
 * or empty list, so absent branches stay null in the result. Strings become UTF-8 byte arrays, and
 * missing numbers take per-field defaults such as -1, 0, 1, 2 or false; the class holds only
 * static constants and a logger.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_common.QAsnAddress;
import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_common.QAsnIPAddressList;
import com.huawei.network.qasn.m_q_common.QAsnIPUnnumbered;
import com.huawei.network.qasn.m_q_common.QAsnIPV6Address;
import com.huawei.network.qasn.m_q_common.QAsnIPV6AddressList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpAddress;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpAddressList;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpSnooping;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDiffServMode;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnIPV6Config;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnOption82Conf;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnOption82ConfList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAPInfo;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAPInfoList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnArp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmIPoA;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmMapIP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmMapIPList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVC;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVCList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVPList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnBASAttr;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCBQoSParam;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPHPQosUserQueue;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQos;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosCar;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicy;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicyList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesLbl;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnControlSapFlap;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnDLCI;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnDLCIList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnDSParam;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnDot1qTermination;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthCtpTransport;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthCtpTransportList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthPri;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthVlan;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnFRCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnHQoSParam;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnIfIPStatistic;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnL2ProtocolTunnel;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnL2ProtocolTunnelList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnLinkProtocol;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnLocalCeConf;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnMac;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnMappingSection;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnMappingSectionList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnMappingTerministation;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnPHBDisable;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnPerformanceStatistic;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnQinQSection;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnQinQSectionList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnQinQTermination;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPL2MultiCastLimit;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPL2MultiCastLimitList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPLoopDetectInfo;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPMacLimit;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPMacLimitList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPMulticastGroup;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPMulticastGroupList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPMulticastInfo;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSmartTermination;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnStacking;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnTermBlock;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnTermBlockList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnTermBlockStation;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnTermination;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVLANMapping;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVLANMappingList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVlanGroup;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVlanIDSection;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVlanIDSectionList;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.DiffServModeInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.SingleReturn;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.APInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.Address;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.Arp;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.AtmCtp;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.AtmIPoA;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.AtmMapIP;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.AtmPVC;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.AtmPVP;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.BASAttr;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CBQoSParam;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPHPQosUserQueue;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPQos;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPQosCar;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPQosPolicy;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CesCtp;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CesLbl;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ControlSapFlap;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.DLCI;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.DSParam;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.DhcpAddress;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.DhcpRelay;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.DhcpSnooping;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.Dot1qTermination;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.EthCtp;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.EthCtpTransport;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.EthPri;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.EthVlan;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.FRCtp;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.HQoSParam;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.IPAddress;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.IPUnnumbered;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.IPV6Address;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.IPV6Config;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.IfIPStatistic;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.L2ProtocolTunnel;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.LinkProtocol;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.LocalCeConf;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.Mac;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.MappingSection;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.MappingTerministation;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.Option82Conf;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.PerformanceStatistic;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.PHBDisable;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.QinQSection;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.QinQTermination;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.SAPL2MultiCastLimit;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.SAPLoopDetectInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.SAPMacLimit;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.SAPMulticastGroup;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.SAPMulticastInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.SmartTerminationInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.Stacking;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.TermBlock;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.TermBlockStation;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.Termination;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.VLANMapping;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.VlanGroup;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.VlanIDSection;
import com.huawei.vmf.adapter.ifm.business.translation.ethernet.QAsnSmartTerminationTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.util.evpn.QAsnDiffServModeEnumUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class SetCTPInfoIfmTranslator {
    /**
     * Match-type keys read by smartTermination2QAsn. The switch compares them with String.equals,
     * so case matters, and any text not listed here maps the same way as this one.
     */
    private static final String MATCH_TYPE_NONE = "none";

    private static final String MATCH_TYPE_DOT1Q = "dot1q";

    private static final String MATCH_TYPE_QINQ = "qinq";

    private static final String MATCH_TYPE_DEFAULT = "default";

    private static final String MATCH_TYPE_UNTAG = "untag";

    /**
     * Action-type keys read by vLANMapping2QAsn. They must arrive in exactly this spelling; any
     * other text, including a case variant, maps the same way as ACTION_TYPE_NOP.
     */
    private static final String ACTION_TYPE_NOP = "noaction";
    private static final String ACTION_TYPE_POP_OUTER = "popOuter";
    private static final String ACTION_TYPE_POP_DOUBLE = "popDouble";
    private static final String ACTION_TYPE_PUSH1_LAYER = "push1Layer";
    private static final String ACTION_TYPE_PUSH2_LAYER = "push2Layer";
    private static final String ACTION_TYPE_SWAP = "swap";
    private static final String ACTION_TYPE_1_1_MAP = "map_1_to_1";
    private static final String ACTION_TYPE_1_2_MAP = "map_1_to_2";
    private static final String ACTION_TYPE_2_1_MAP = "map_2_to_1";
    private static final String ACTION_TYPE_2_2_MAP = "map_2_to_2";
    private static final String ACTION_TYPE_MAP_OFFSET_INCREASE = "map_offset_increase";
    private static final String ACTION_TYPE_MAP_OFFSET_DECREASE = "map_offset_decrease";

    /**
     * Values of L2ProtocolTunnel.getAction that l2ProtocolTunnel2QAsn recognises. They are
     * compared case-sensitively, so "Create" matches neither.
     */
    public static final String CREATE = "create";

    public static final String DELETE = "delete";

    /**
     * Numbers written to QAsnL2ProtocolTunnel.poOperType: 1 when the action text is CREATE and 2
     * when it is DELETE.
     */
    public static final Integer L2PT_ADD = 1;

    public static final Integer L2PT_DELETE = 2;

    /**
     * Public Integer constants 1 and 0. isEvc2Int passes poIsEvc through unchanged and does not
     * compare it with these values.
     */
    public static final Integer EVC = 1;

    public static final Integer NORMAL = 0;

    /**
     * Used only by string2Byte to log an encoding exception.
     */
    private static final Logger LOGGER = RunLogger.getLogger(SetCTPInfoIfmTranslator.class);

    /**
     * 将ctpInfo转换成底层的QAsnSAP对象
     *
     * @param ctpInfo ctp info
     * @return QAsnSAP
     */
    public QAsnSAP ctpInfo2QAsnSAP(CTPInfo ctpInfo) {
        // ctpInfo is dereferenced without a null check, so callers must pass an instance. The SAP
        // is created and given AsnUtil defaults first. Every assignment below overwrites its
        // default, and any QAsnSAP field this method does not assign keeps the value
        // setDefaultAsnValue put there.
        QAsnSAP sap = new QAsnSAP();
        AsnUtil.setDefaultAsnValue(sap);
        // Nested converters return null for absent input. A null ctpKey, link protocol, address or
        // QoS block therefore writes null into the SAP field and replaces the default set just
        // above.
        sap.ctpKey = uniResID2QAsn(ctpInfo.getCtpKey());
        sap.poLinkProtocol = linkProtocol2QAsn(ctpInfo.getPoLinkProtocol());
        sap.address = address2QAsn(ctpInfo.getAddress());
        // Null strings become empty byte arrays rather than null, so a missing description is sent
        // as zero bytes.
        sap.description = string2Byte(ctpInfo.getDescription());
        sap.poQos = ctpQos2QAsn(ctpInfo.getPoQos());
        // The three status fields and mtu use -1 when the model value is null. For example, a null
        // mtu yields -1, while 1500 passes through as 1500.
        sap.deployStatus = ctpInfo.getDeployStatus() == null ? -1 : ctpInfo.getDeployStatus();
        sap.enableStatus = ctpInfo.getEnableStatus() == null ? -1 : ctpInfo.getEnableStatus();
        sap.runningStatus = ctpInfo.getRunningStatus() == null ? -1 : ctpInfo.getRunningStatus();
        sap.mtu = ctpInfo.getMtu() == null ? -1 : ctpInfo.getMtu();
        sap.poUserLabel = string2Byte(ctpInfo.getPoUserLabel());
        // The same -1 default applies here, but the value is read through intValue() before
        // assignment.
        sap.autopickSapID = ctpInfo.getAutopickSapID() == null ? -1 : ctpInfo.getAutopickSapID().intValue();
        // Direct copies such as poOperMask, subIFNo and poPosition pass the model value as it is,
        // with no substituted default.
        sap.poOperMask = ctpInfo.getPoOperMask();
        sap.poOperResult = singleReturn2QAsn(ctpInfo.getPoOperResult());
        sap.subIFNo = ctpInfo.getSubIFNo();
        sap.mainPortFdn = string2Byte(ctpInfo.getMainPortFdn());
        sap.sapMulticastInfo = sapMulticastInfo2QAsn(ctpInfo.getSapMulticastInfo());
        sap.poPosition = ctpInfo.getPoPosition();
        sap.poBindingRelationDeployStatus = ctpInfo.getPoBindingRelationDeployStatus();
        sap.poDhcpRelay = dhcpRelay2QAsn(ctpInfo.getPoDhcpRelay());
        sap.poBasInfo = basAttr2QAsn(ctpInfo.getPoBasInfo());
        sap.poIpv6 = ipv6Config2QAsn(ctpInfo.getPoIpv6());
        sap.poLoopDetectInfo = loopDetectInfo2QAsn(ctpInfo.getPoLoopDetectInfo());
        sap.poSpeed = string2Byte(ctpInfo.getPoSpeed());
        sap.poDhcpSnooping = dhcpSnooping2QAsn(ctpInfo.getPoDhcpSnooping());
        sap.poBundleIfName = string2Byte(ctpInfo.getPoBundleIfName());
        sap.poiMultiLeafSingle = ctpInfo.getPoiMultiLeafSingle();
        sap.poVrID = ctpInfo.getPoVrID();
        sap.poBackupStatus = ctpInfo.getPoBackupStatus();
        sap.poNdnsMulticastEnable = ctpInfo.getPoNdnsMulticastEnable();
        sap.poArp = arp2QAsn(ctpInfo.getPoArp());
        sap.poAttrNVSList = nvslist2QAsn(ctpInfo.getPoAttrNVSList());
        sap.poPerformanceStatistic = performanceStatistic2QAsn(ctpInfo.getPoPerformanceStatistic());
        sap.poL2MutiCastLimitList = sapL2MultiCastLimitList2QAsn(ctpInfo.getPoL2MutiCastLimitList());
        sap.poMac = mac2QAsn(ctpInfo.getPoMac());
        sap.subPortName = string2Byte(ctpInfo.getSubPortName());
        sap.poTcpMSS = ctpInfo.getPoTcpMSS();
        sap.poControlSapFlap = controlSapFlap2QAsn(ctpInfo.getPoControlSapFlap());
        sap.poSliceID = ctpInfo.getPoSliceID();
        sap.poEnableFlow = ctpInfo.getPoEnableFlow();
        // isEvc2Int turns a null poIsEvc into -1 and passes any other value, including 0, through
        // unchanged.
        sap.poIsEvc = isEvc2Int(ctpInfo.getPoIsEvc());
        // The model list from getPoL2ProtocolTunnelList goes into the SAP field
        // polstL2ProtocolTunnel. An empty list is sent as null.
        sap.polstL2ProtocolTunnel = l2ProtocolTunnelList2QAsn(ctpInfo.getPoL2ProtocolTunnelList());
        sap.poIfIPStatistic = ifIPStatistic2QAsn(ctpInfo.getPoIfIPStatistic());
        return sap;
    }

    /**
     * Builds the QoS block. The ingress and egress CAR settings, policy lists and HP user queues
     * each go through the same helper for both directions, so a change to one helper affects both
     * directions at once.
     */
    private QAsnCTPQos ctpQos2QAsn(CTPQos poQos) {
        if (null == poQos) {
            return null;
        }
        QAsnCTPQos asn = new QAsnCTPQos();
        asn.poQosCarIngress = ctpQosCar2QAsn(poQos.getPoQosCarIngress());
        asn.poQosCarEgress = ctpQosCar2QAsn(poQos.getPoQosCarEgress());
        asn.poQosPolicyIngress = ctpQosPolicyList2QAsn(poQos.getPoQosPolicyIngress());
        asn.poQosPolicyEgress = ctpQosPolicyList2QAsn(poQos.getPoQosPolicyEgress());
        asn.poOperMask = poQos.getPoOperMask();
        asn.poOperResult = singleReturn2QAsn(poQos.getPoOperResult());
        asn.poDiffServMode = diffServMode2QAsn(poQos.getPoDiffServMode());
        asn.poHPQosUQueueIngress = ctpHPQosUserQueue2QAsn(poQos.getPoHPQosUQueueIngress());
        asn.poHPQosUQueueEgress = ctpHPQosUserQueue2QAsn(poQos.getPoHPQosUQueueEgress());
        asn.poExAttrList = nvslist2QAsn(poQos.getPoExAttrList());
        asn.poPhbDisable = phbDisable2QAsn(poQos.getPoPhbDisable());
        asn.poDefaultSrvClass = poQos.getPoDefaultSrvClass();
        return asn;
    }

    /**
     * Copies the PHB type, the disable flag and the mask unchanged; no defaults are applied.
     */
    private QAsnPHBDisable phbDisable2QAsn(PHBDisable poPhbDisable) {
        if (null == poPhbDisable) {
            return null;
        }
        QAsnPHBDisable asn = new QAsnPHBDisable();
        asn.phbType = poPhbDisable.getPhbType();
        asn.qosPHBDisable = poPhbDisable.getQosPHBDisable();
        asn.poOperMask = poPhbDisable.getPoOperMask();
        return asn;
    }

    /**
     * Converts one HP QoS user queue. ctpQos2QAsn calls it for both the ingress and the egress
     * queue. CIR and PIR strings become UTF-8 bytes, and the nested policy list reuses
     * ctpQosPolicyList2QAsn with its empty-to-null rule.
     */
    private QAsnCTPHPQosUserQueue ctpHPQosUserQueue2QAsn(CTPHPQosUserQueue poHPQosUQueueIngress) {
        if (null == poHPQosUQueueIngress) {
            return null;
        }
        QAsnCTPHPQosUserQueue asn = new QAsnCTPHPQosUserQueue();
        asn.poCir = string2Byte(poHPQosUQueueIngress.getPoCir());
        asn.poPir = string2Byte(poHPQosUQueueIngress.getPoPir());
        asn.poQosPolicy = ctpQosPolicyList2QAsn(poHPQosUQueueIngress.getPoQosPolicy());
        // The Integer is turned into a BigInteger through its string form. For example, 1 becomes
        // "1" and then BigInteger 1. A null value is skipped, so the field keeps the value the
        // constructor set.
        if (null != poHPQosUQueueIngress.getPoEnableBfL2()) {
            asn.poEnableBfL2 = new BigInteger(poHPQosUQueueIngress.getPoEnableBfL2() + "");
        }
        asn.poExAttrList = nvslist2QAsn(poHPQosUQueueIngress.getPoExAttrList());
        asn.poOperMask = poHPQosUQueueIngress.getPoOperMask();
        asn.poOperResult = singleReturn2QAsn(poHPQosUQueueIngress.getPoOperResult());
        return asn;
    }

    /**
     * Maps DiffServ mode strings to ASN values through QAsnDiffServModeEnumUtil, passing a key
     * that names each field. type, phb and color use the two-argument call. The five po-prefixed
     * fields use the three-argument call with null as the last argument. domain is encoded as
     * bytes instead of being looked up.
     */
    private QAsnDiffServMode diffServMode2QAsn(DiffServModeInfo poDiffServMode) {
        if (null == poDiffServMode) {
            return null;
        }
        QAsnDiffServMode asn = new QAsnDiffServMode();
        asn.type = QAsnDiffServModeEnumUtil.transferToAsnValue("type", poDiffServMode.getType());
        asn.phb = QAsnDiffServModeEnumUtil.transferToAsnValue("phb", poDiffServMode.getPhb());
        asn.color = QAsnDiffServModeEnumUtil.transferToAsnValue("color", poDiffServMode.getColor());
        asn.domain = string2Byte(poDiffServMode.getDomain());
        asn.poOperMask = poDiffServMode.getPoOperMask();
        asn.poEnableState = QAsnDiffServModeEnumUtil.transferToAsnValue("enableState", poDiffServMode.getPoEnableState(), null);
        asn.poSplitMode = QAsnDiffServModeEnumUtil.transferToAsnValue("splitMode", poDiffServMode.getPoSplitMode(), null);
        asn.poIngressType = QAsnDiffServModeEnumUtil.transferToAsnValue("ingressType", poDiffServMode.getPoIngressType(), null);
        asn.poEgressType = QAsnDiffServModeEnumUtil.transferToAsnValue("egressType", poDiffServMode.getPoEgressType(), null);
        asn.poTrustType = QAsnDiffServModeEnumUtil.transferToAsnValue("trustType", poDiffServMode.getPoTrustType(), null);
        return asn;
    }

    /**
     * Returns null, not an empty ASN list, for a null or empty input. Order is kept, and a null
     * element becomes a null entry because ctpQosPolicy2QAsn returns null for it. For example,
     * [p1, null] yields a two-entry list.
     */
    private QAsnCTPQosPolicyList ctpQosPolicyList2QAsn(List<CTPQosPolicy> poQosPolicyList) {
        if (CollectionUtils.isEmpty(poQosPolicyList)) {
            return null;
        }
        QAsnCTPQosPolicyList asn = new QAsnCTPQosPolicyList();
        for (CTPQosPolicy ctpQosPolicy : poQosPolicyList) {
            asn.add(ctpQosPolicy2QAsn(ctpQosPolicy));
        }
        return asn;
    }

    /**
     * Converts one CAR setting. A null bandwidthLimit becomes false, and the four rate strings
     * become UTF-8 bytes, with empty arrays for null. Every Integer field goes through initQosInt,
     * so both null and 0 arrive as -1.
     */
    private QAsnCTPQosCar ctpQosCar2QAsn(CTPQosCar poQosCarIngress) {
        if (null == poQosCarIngress) {
            return null;
        }
        QAsnCTPQosCar asn = new QAsnCTPQosCar();
        asn.bandwidthLimit = Optional.ofNullable(poQosCarIngress.getBandwidthLimit()).orElse(false);
        asn.cir = string2Byte(poQosCarIngress.getCir());
        asn.cbs = string2Byte(poQosCarIngress.getCbs());
        asn.pir = string2Byte(poQosCarIngress.getPir());
        asn.ebs = string2Byte(poQosCarIngress.getEbs());
        // Example: a forwardPriority of 3 stays 3, while 0 and null both become -1. These fields
        // therefore reach the ASN side the same way whether the model held zero or nothing.
        asn.forwardPriority = initQosInt(poQosCarIngress.getForwardPriority());
        asn.packetColor = initQosInt(poQosCarIngress.getPacketColor());
        asn.greenAction = initQosInt(poQosCarIngress.getGreenAction());
        asn.greenPriority = initQosInt(poQosCarIngress.getGreenPriority());
        asn.greenColor = initQosInt(poQosCarIngress.getGreenColor());
        asn.yellowAction = initQosInt(poQosCarIngress.getYellowAction());
        asn.yellowPriority = initQosInt(poQosCarIngress.getYellowPriority());
        asn.yellowColor = initQosInt(poQosCarIngress.getYellowColor());
        asn.redAction = initQosInt(poQosCarIngress.getRedAction());
        asn.redPriority = initQosInt(poQosCarIngress.getRedPriority());
        asn.redColor = initQosInt(poQosCarIngress.getRedColor());
        // vlanIDList is the only nested list in a CAR. It follows the empty-to-null rule of
        // vLanIDSectionList2QAsn.
        asn.vlanIDList = vLanIDSectionList2QAsn(poQosCarIngress.getVlanIDList());
        asn.poQosPHBDisable = initQosInt(poQosCarIngress.getPoQosPHBDisable());
        asn.poiDiffModeType = initQosInt(poQosCarIngress.getPoiDiffModeType());
        asn.poExAttrList = nvslist2QAsn(poQosCarIngress.getPoExAttrList());
        asn.poCompOperMask = initQosInt(poQosCarIngress.getPoCompOperMask());
        return asn;
    }

    /**
     * Shared by the CAR, QinQ stacking and dot1q termination converters. Null or empty input gives
     * null, and element order is preserved.
     */
    private QAsnVlanIDSectionList vLanIDSectionList2QAsn(List<VlanIDSection> vlanIDList) {
        if (CollectionUtils.isEmpty(vlanIDList)) {
            return null;
        }
        QAsnVlanIDSectionList asn = new QAsnVlanIDSectionList();
        for (VlanIDSection vlanIDSection : vlanIDList) {
            asn.add(vLanIDSection2QAsn(vlanIDSection));
        }
        return asn;
    }

    /**
     * Each section holds its VLAN bounds as a tiny-int list, an optional VLAN group and an
     * optional priority block. Each part goes through its own helper and is left null when absent.
     */
    private QAsnVlanIDSection vLanIDSection2QAsn(VlanIDSection vlanIDSection) {
        if (null == vlanIDSection) {
            return null;
        }
        QAsnVlanIDSection asn = new QAsnVlanIDSection();
        asn.vlanBound = tinyIntList2QAsn(vlanIDSection.getVlanBound());
        asn.vlanGroup = vLanGroup2QAsn(vlanIDSection.getVlanGroup());
        asn.poOperMask = vlanIDSection.getPoOperMask();
        asn.poOperPri = ethPri2QAsn(vlanIDSection.getPoOperPri());
        return asn;
    }

    /**
     * Reused by VLAN ID sections, QinQ sections and mapping sections. It copies the group ID, the
     * statistic value and the mask without defaults.
     */
    private QAsnVlanGroup vLanGroup2QAsn(VlanGroup vlanGroup) {
        if (null == vlanGroup) {
            return null;
        }
        QAsnVlanGroup asn = new QAsnVlanGroup();
        asn.vlanGrpID = vlanGroup.getVlanGrpID();
        asn.statistic = vlanGroup.getStatistic();
        asn.poOperMask = vlanGroup.getPoOperMask();
        return asn;
    }

    /**
     * Priority block reused by VLAN ID sections, Ethernet CTPs, mapping sections, stacking, dot1q
     * termination and Ethernet VLANs. The priority ID list follows the tiny-int rule, so an empty
     * list becomes null.
     */
    private QAsnEthPri ethPri2QAsn(EthPri poOperPri) {
        if (null == poOperPri) {
            return null;
        }
        QAsnEthPri asn = new QAsnEthPri();
        asn.priType = poOperPri.getPriType();
        asn.priIDList = tinyIntList2QAsn(poOperPri.getPriIDList());
        asn.poPriEthType = poOperPri.getPoPriEthType();
        asn.poOperMask = poOperPri.getPoOperMask();
        return asn;
    }

    /**
     * Maps null and 0 to -1 and returns any other value unchanged: 5 gives 5, 0 gives -1, and -1
     * stays -1. Only ctpQosCar2QAsn uses it; other converters pick their own per-field null
     * defaults.
     */
    private int initQosInt(Integer param) {
        if (null == param || param == 0) {
            return -1;
        }
        return param;
    }

    /**
     * Converts one QoS policy for the policy-list converter and for the single ATM PVC and PVP
     * policies. iPolicyType and iPackageType are set only when non-null; otherwise they keep the
     * value from the QAsnCTPQosPolicy constructor.
     */
    private QAsnCTPQosPolicy ctpQosPolicy2QAsn(CTPQosPolicy ctpQosPolicy) {
        if (null == ctpQosPolicy) {
            return null;
        }
        QAsnCTPQosPolicy asn = new QAsnCTPQosPolicy();
        asn.strPolicyID = string2Byte(ctpQosPolicy.getStrPolicyID());
        asn.postrPolicyLocalID = string2Byte(ctpQosPolicy.getPostrPolicyLocalID());
        asn.strPolicyName = string2Byte(ctpQosPolicy.getStrPolicyName());
        if (null != ctpQosPolicy.getiPolicyType()) {
            asn.iPolicyType = ctpQosPolicy.getiPolicyType();
        }
        asn.poPolicyCBQoSParam = cbQoSParam2QAsn(ctpQosPolicy.getPoPolicyCBQoSParam());
        asn.poPolicyHQoSParam = hQoSParam2QAsn(ctpQosPolicy.getPoPolicyHQoSParam());
        asn.poPolicyDSParam = dsParam2QAsn(ctpQosPolicy.getPoPolicyDSParam());
        if (null != ctpQosPolicy.getiPackageType()) {
            // iPackageType passes through String.valueOf into a BigInteger. For example, 4 becomes
            // "4" and then BigInteger 4.
            asn.iPackageType = new BigInteger(String.valueOf(ctpQosPolicy.getiPackageType()));
        }
        asn.poExAttrList = nvslist2QAsn(ctpQosPolicy.getPoExAttrList());
        asn.poCompOperMask = ctpQosPolicy.getPoCompOperMask();
        return asn;
    }

    /**
     * Copies the 802.1p trust flag and the mask. Extension attributes follow the NVS list rule, so
     * an empty list is sent as null.
     */
    private QAsnDSParam dsParam2QAsn(DSParam poPolicyDSParam) {
        if (null == poPolicyDSParam) {
            return null;
        }
        QAsnDSParam asn = new QAsnDSParam();
        asn.poisTrust8021p = poPolicyDSParam.getPoisTrust8021p();
        asn.poOperMask = poPolicyDSParam.getPoOperMask();
        asn.poExAttrList = nvslist2QAsn(poPolicyDSParam.getPoExAttrList());
        return asn;
    }

    /**
     * Copies the VLAN type, the VLAN ID and the customer VLAN low and high bounds as given. Only
     * the policy identifier and group name are encoded as bytes.
     */
    private QAsnHQoSParam hQoSParam2QAsn(HQoSParam poPolicyHQoSParam) {
        if (null == poPolicyHQoSParam) {
            return null;
        }
        QAsnHQoSParam asn = new QAsnHQoSParam();
        asn.iVlanType = poPolicyHQoSParam.getIVlanType();
        asn.poVlanID = poPolicyHQoSParam.getPoVlanID();
        asn.cVlanLoBound = poPolicyHQoSParam.getCVlanLoBound();
        asn.cVlanHiBound = poPolicyHQoSParam.getCVlanHiBound();
        asn.poPolicyIdentifier = string2Byte(poPolicyHQoSParam.getPoPolicyIdentifier());
        asn.poPolicyGroupName = string2Byte(poPolicyHQoSParam.getPoPolicyGroupName());
        asn.poCompOperMask = poPolicyHQoSParam.getPoCompOperMask();
        return asn;
    }

    /**
     * Copies the low and high bounds, the link-layer value and the mask unchanged.
     */
    private QAsnCBQoSParam cbQoSParam2QAsn(CBQoSParam poPolicyCBQoSParam) {
        if (null == poPolicyCBQoSParam) {
            return null;
        }
        QAsnCBQoSParam asn = new QAsnCBQoSParam();
        asn.loBound = poPolicyCBQoSParam.getLoBound();
        asn.hiBound = poPolicyCBQoSParam.getHiBound();
        asn.poPolicyLinkLayer = poPolicyCBQoSParam.getPoPolicyLinkLayer();
        asn.poCompOperMask = poPolicyCBQoSParam.getPoCompOperMask();
        return asn;
    }

    /**
     * Copies the flap-control parameters as given: the control flag, suppress, reuse, ceiling and
     * the two decay values. No defaults are substituted.
     */
    private QAsnControlSapFlap controlSapFlap2QAsn(ControlSapFlap poControlSapFlap) {
        if (null == poControlSapFlap) {
            return null;
        }
        QAsnControlSapFlap asn = new QAsnControlSapFlap();
        asn.controlFlap = poControlSapFlap.getControlFlap();
        asn.poSuppress = poControlSapFlap.getPoSuppress();
        asn.poReuse = poControlSapFlap.getPoReuse();
        asn.poCeiling = poControlSapFlap.getPoCeiling();
        asn.poDecayOK = poControlSapFlap.getPoDecayOK();
        asn.poDecayNG = poControlSapFlap.getPoDecayNG();
        asn.poOperMask = poControlSapFlap.getPoOperMask();
        asn.poExAttrList = nvslist2QAsn(poControlSapFlap.getPoExAttrList());
        return asn;
    }

    /**
     * Wraps the MAC limit list. A Mac whose limit list is empty still produces a QAsnMac; only its
     * list field is null.
     */
    private QAsnMac mac2QAsn(Mac poMac) {
        if (null == poMac) {
            return null;
        }
        QAsnMac asn = new QAsnMac();
        asn.poMacLimitList = sapMacLimitList2QAsn(poMac.getPoMacLimitList());
        asn.poExAttrList = nvslist2QAsn(poMac.getPoExAttrList());
        asn.poOperMask = poMac.getPoOperMask();
        return asn;
    }

    /**
     * Copies the maximum and rate values with their mask, plus the extension attributes.
     */
    private QAsnSAPMacLimit sapMacLimit2QAsn(SAPMacLimit poMacLimit) {
        if (null == poMacLimit) {
            return null;
        }
        QAsnSAPMacLimit asn = new QAsnSAPMacLimit();
        asn.maximum = poMacLimit.getMaximum();
        asn.rate = poMacLimit.getRate();
        asn.poOperMask = poMacLimit.getPoOperMask();
        asn.poExAttrList = nvslist2QAsn(poMacLimit.getPoExAttrList());
        return asn;
    }

    /**
     * Builds the ASN list one element at a time through a local variable. It follows the same
     * null-for-empty and null-entry rules as the other list converters.
     */
    private QAsnSAPMacLimitList sapMacLimitList2QAsn(List<SAPMacLimit> poMacLimitList) {
        if (CollectionUtils.isEmpty(poMacLimitList)) {
            return null;
        }
        QAsnSAPMacLimitList asn = new QAsnSAPMacLimitList();
        for (SAPMacLimit limit : poMacLimitList) {
            QAsnSAPMacLimit qAsnSAPMacLimit = sapMacLimit2QAsn(limit);
            asn.add(qAsnSAPMacLimit);
        }
        return asn;
    }

    /**
     * Null or empty multicast limit lists become null. Each element goes through
     * sapL2MultiCastLimit2QAsn in order.
     */
    private QAsnSAPL2MultiCastLimitList sapL2MultiCastLimitList2QAsn(List<SAPL2MultiCastLimit> poL2MutiCastLimitList) {
        if (CollectionUtils.isEmpty(poL2MutiCastLimitList)) {
            return null;
        }
        QAsnSAPL2MultiCastLimitList asn = new QAsnSAPL2MultiCastLimitList();
        for (SAPL2MultiCastLimit l2MultiCastLimit : poL2MutiCastLimitList) {
            asn.add(sapL2MultiCastLimit2QAsn(l2MultiCastLimit));
        }
        return asn;
    }

    private QAsnSAPL2MultiCastLimit sapL2MultiCastLimit2QAsn(SAPL2MultiCastLimit l2MultiCastLimit) {
        if (null == l2MultiCastLimit) {
            return null;
        }
        QAsnSAPL2MultiCastLimit asn = new QAsnSAPL2MultiCastLimit();
        asn.maxEntry = l2MultiCastLimit.getMaxEntry();
        asn.poOperMask = l2MultiCastLimit.getPoOperMask();
        asn.poExAttrList = nvslist2QAsn(l2MultiCastLimit.getPoExAttrList());
        return asn;
    }

    private QAsnL2ProtocolTunnelList l2ProtocolTunnelList2QAsn(List<L2ProtocolTunnel> polstL2ProtocolTunnel) {
        if (CollectionUtils.isEmpty(polstL2ProtocolTunnel)) {
            return null;
        }
        QAsnL2ProtocolTunnelList asn = new QAsnL2ProtocolTunnelList();
        for (L2ProtocolTunnel l2pt : polstL2ProtocolTunnel) {
            asn.add(l2ProtocolTunnel2QAsn(l2pt));
        }
        return asn;
    }

    /**
     * The ASN action field takes getActionType, while poOperType is derived separately from the
     * text returned by getAction.
     */
    private QAsnL2ProtocolTunnel l2ProtocolTunnel2QAsn(L2ProtocolTunnel l2pt) {
        if (null == l2pt) {
            return null;
        }
        QAsnL2ProtocolTunnel asn = new QAsnL2ProtocolTunnel();
        asn.protocol = string2Byte(l2pt.getProtocol());
        asn.action = l2pt.getActionType();
        String operType = l2pt.getAction();
        // "create" sets poOperType to 1 and "delete" sets it to 2. Null, or any other text such as
        // "Create", leaves poOperType at its constructor value.
        if (null != operType) {
            if (CREATE.equals(operType)) {
                asn.poOperType = L2PT_ADD;
            } else if (DELETE.equals(operType)) {
                asn.poOperType = L2PT_DELETE;
            }
        }
        return asn;
    }

    /**
     * Copies the statistic enable flag and mode; extension attributes follow the NVS list rule.
     */
    private QAsnPerformanceStatistic performanceStatistic2QAsn(PerformanceStatistic poPerformanceStatistic) {
        if (null == poPerformanceStatistic) {
            return null;
        }
        QAsnPerformanceStatistic asn = new QAsnPerformanceStatistic();
        asn.statisticEnable = poPerformanceStatistic.getStatisticEnable();
        asn.statisticMode = poPerformanceStatistic.getStatisticMode();
        asn.poExAttrList = nvslist2QAsn(poPerformanceStatistic.getPoExAttrList());
        return asn;
    }

    /**
     * Both name and value go through string2Byte. A pair with a null name or value is still
     * emitted, with an empty byte array in that slot.
     */
    private QAsnNameAndValueString nameAndValueString2QAsn(NameAndValueString nameAndString) {
        if (null == nameAndString) {
            return null;
        }
        QAsnNameAndValueString asn = new QAsnNameAndValueString();
        asn.name = string2Byte(nameAndString.getName());
        asn.value = string2Byte(nameAndString.getValue());
        return asn;
    }

    /**
     * Shared by many converters for extension attributes. Null or empty input gives null, and a
     * null pair inside a non-empty list becomes a null entry.
     */
    private QAsnNVSList nvslist2QAsn(List<NameAndValueString> poAttrNVSList) {
        if (CollectionUtils.isEmpty(poAttrNVSList)) {
            return null;
        }
        QAsnNVSList asn = new QAsnNVSList();
        for (NameAndValueString nameAndValueString : poAttrNVSList) {
            asn.add(nameAndValueString2QAsn(nameAndValueString));
        }
        return asn;
    }

    /**
     * Copies the ARP broadcast, agent, proxy and rate-limit settings. The backup profile appears
     * twice: once as a number and once as a string encoded to bytes.
     */
    private QAsnArp arp2QAsn(Arp poArp) {
        if (null == poArp) {
            return null;
        }
        QAsnArp asn = new QAsnArp();
        asn.poArpBroadcastState = poArp.getPoArpBroadcastState();
        asn.poArpAgent = poArp.getPoArpAgent();
        asn.poArpBackupProfile = poArp.getPoArpBackupProfile();
        asn.poArpBackupProfileStr = string2Byte(poArp.getPoArpBackupProfileStr());
        asn.poExAttrList = nvslist2QAsn(poArp.getPoExAttrList());
        asn.poArpProxy = poArp.getPoArpProxy();
        asn.poCompOperMask = poArp.getPoCompOperMask();
        asn.poRateLimit = poArp.getPoRateLimit();
        return asn;
    }

    /**
     * Carries only the mask and the extension attributes.
     */
    private QAsnDhcpSnooping dhcpSnooping2QAsn(DhcpSnooping poDhcpSnooping) {
        if (null == poDhcpSnooping) {
            return null;
        }
        QAsnDhcpSnooping asn = new QAsnDhcpSnooping();
        asn.poOperMask = poDhcpSnooping.getPoOperMask();
        asn.poExAttrList = nvslist2QAsn(poDhcpSnooping.getPoExAttrList());
        return asn;
    }

    /**
     * Copies the block priority and the mask.
     */
    private QAsnSAPLoopDetectInfo loopDetectInfo2QAsn(SAPLoopDetectInfo poLoopDetectInfo) {
        if (null == poLoopDetectInfo) {
            return null;
        }
        QAsnSAPLoopDetectInfo asn = new QAsnSAPLoopDetectInfo();
        asn.iBlockPriority = poLoopDetectInfo.getIBlockPriority();
        asn.poOperMask = poLoopDetectInfo.getPoOperMask();
        return asn;
    }

    /**
     * The address list goes through ipv6AddressList2QAsn. A config with no addresses still yields
     * a QAsnIPV6Config whose address list is null.
     */
    private QAsnIPV6Config ipv6Config2QAsn(IPV6Config poIpv6) {
        if (null == poIpv6) {
            return null;
        }
        QAsnIPV6Config asn = new QAsnIPV6Config();
        asn.ipv6Enable = poIpv6.getIpv6Enable();
        asn.ipv6AddrestList = ipv6AddressList2QAsn(poIpv6.getIpv6AddrestList());
        asn.ipv6RunningStatus = poIpv6.getIpv6RunningStatus();
        asn.poOperMask = poIpv6.getPoOperMask();
        asn.poExAttrList = nvslist2QAsn(poIpv6.getPoExAttrList());
        return asn;
    }

    private QAsnIPV6AddressList ipv6AddressList2QAsn(List<IPV6Address> ipv6AddrestList) {
        if (CollectionUtils.isEmpty(ipv6AddrestList)) {
            return null;
        }
        QAsnIPV6AddressList asn = new QAsnIPV6AddressList();
        for (IPV6Address ipV6Address : ipv6AddrestList) {
            asn.add(ipv6Address2QAsn(ipV6Address));
        }
        return asn;
    }

    /**
     * Only the address text is encoded. Prefix length, scope, address type, anycast flag and
     * status are copied as given.
     */
    private QAsnIPV6Address ipv6Address2QAsn(IPV6Address ipV6Address) {
        if (null == ipV6Address) {
            return null;
        }
        QAsnIPV6Address asn = new QAsnIPV6Address();
        asn.address = string2Byte(ipV6Address.getAddress());
        asn.prefixLength = ipV6Address.getPrefixLength();
        asn.scopeType = ipV6Address.getScopeType();
        asn.addressType = ipV6Address.getAddressType();
        asn.anycastFlag = ipV6Address.getAnycastFlag();
        asn.addressStatus = ipV6Address.getAddressStatus();
        asn.poOperMask = ipV6Address.getPoOperMask();
        return asn;
    }

    /**
     * Converts the BAS attributes. Four Integer fields go through string concatenation into
     * BigInteger. A null optional field is skipped and keeps its constructor value. For example, a
     * poiAccPortType of 7 becomes BigInteger 7.
     */
    private QAsnBASAttr basAttr2QAsn(BASAttr poBasInfo) {
        if (null == poBasInfo) {
            return null;
        }
        QAsnBASAttr asn = new QAsnBASAttr();
        asn.postrBasName = string2Byte(poBasInfo.getPostrBasName());
        if (null != poBasInfo.getPoiAccPortType()) {
            asn.poiAccPortType = new BigInteger(poBasInfo.getPoiAccPortType() + "");
        }
        // iAccUserType is converted without the null guard the optional fields get, so the model
        // must supply it. For example, 2 becomes BigInteger 2.
        asn.iAccUserType = new BigInteger(poBasInfo.getIAccUserType() + "");
        asn.postrAccUserName = string2Byte(poBasInfo.getPostrAccUserName());
        asn.postrAccPwd = string2Byte(poBasInfo.getPostrAccPwd());
        asn.strAuthDefaultDomain = string2Byte(poBasInfo.getStrAuthDefaultDomain());
        if (null != poBasInfo.getPoiAccountingCopy()) {
            asn.poiAccountingCopy = new BigInteger(poBasInfo.getPoiAccountingCopy() + "");
        }
        asn.postrAccountingCopyRadiusSvr = string2Byte(poBasInfo.getPostrAccountingCopyRadiusSvr());
        if (null != poBasInfo.getPoOperMask()) {
            asn.poOperMask = new BigInteger(poBasInfo.getPoOperMask() + "");
        }
        asn.poExAttrList = nvslist2QAsn(poBasInfo.getPoExAttrList());
        return asn;
    }

    /**
     * Server addresses and relay gateway addresses share dhcpAddressList2QAsn, so both follow the
     * empty-to-null rule. The option entries go through option82ConfList2QAsn, and the relay
     * source address is encoded as text.
     */
    private QAsnDhcpRelay dhcpRelay2QAsn(DhcpRelay poDhcpRelay) {
        if (null == poDhcpRelay) {
            return null;
        }
        QAsnDhcpRelay asn = new QAsnDhcpRelay();
        asn.enableState = poDhcpRelay.getEnableState();
        asn.serverAddrList = dhcpAddressList2QAsn(poDhcpRelay.getServerAddrList());
        asn.relayBoundLimit = poDhcpRelay.getRelayBoundLimit();
        asn.serverSelectPolicy = poDhcpRelay.getServerSelectPolicy();
        asn.tos = poDhcpRelay.getTos();
        asn.poOperMask = poDhcpRelay.getPoOperMask();
        asn.ipRelayGiaddrList = dhcpAddressList2QAsn(poDhcpRelay.getIpRelayGiaddrList());
        asn.poOption82Mode = poDhcpRelay.getPoOption82Mode();
        asn.lstOption82Conf = option82ConfList2QAsn(poDhcpRelay.getLstOption82Conf());
        asn.postrIPRelaySourceIPAddr = string2Byte(poDhcpRelay.getPostrIPRelaySourceIPAddr());
        asn.poExAttrList = nvslist2QAsn(poDhcpRelay.getPoExAttrList());
        asn.poIpttlValue = poDhcpRelay.getPoIpttlValue();
        asn.poEnableVlanBroadcast = poDhcpRelay.getPoEnableVlanBroadcast();
        return asn;
    }

    private QAsnOption82ConfList option82ConfList2QAsn(List<Option82Conf> lstOption82Conf) {
        if (CollectionUtils.isEmpty(lstOption82Conf)) {
            return null;
        }
        QAsnOption82ConfList asn = new QAsnOption82ConfList();
        for (Option82Conf option82Conf : lstOption82Conf) {
            asn.add(option82Conf2QAsn(option82Conf));
        }
        return asn;
    }

    /**
     * The option code is copied as a number and its value encoded as bytes. A per-entry operation
     * result is converted through singleReturn2QAsn.
     */
    private QAsnOption82Conf option82Conf2QAsn(Option82Conf option82Conf) {
        if (null == option82Conf) {
            return null;
        }
        QAsnOption82Conf asn = new QAsnOption82Conf();
        asn.code = option82Conf.getCode();
        asn.value = string2Byte(option82Conf.getValue());
        asn.poOperMask = option82Conf.getPoOperMask();
        asn.poOperResult = singleReturn2QAsn(option82Conf.getPoOperResult());
        return asn;
    }

    /**
     * Used for both the server address list and the gateway address list of a DHCP relay.
     */
    private QAsnDhcpAddressList dhcpAddressList2QAsn(List<DhcpAddress> serverAddrList) {
        if (CollectionUtils.isEmpty(serverAddrList)) {
            return null;
        }
        QAsnDhcpAddressList asn = new QAsnDhcpAddressList();
        for (DhcpAddress dhcpAddress : serverAddrList) {
            asn.add(dhcpAddress2QAsn(dhcpAddress));
        }
        return asn;
    }

    /**
     * Copies the address text, option code, option text and mask. Null texts become empty byte
     * arrays.
     */
    private QAsnDhcpAddress dhcpAddress2QAsn(DhcpAddress dhcpAddress) {
        if (null == dhcpAddress) {
            return null;
        }
        QAsnDhcpAddress asn = new QAsnDhcpAddress();
        asn.strIpAddress = string2Byte(dhcpAddress.getStrIpAddress());
        asn.iDhcpOptionCode = dhcpAddress.getIDhcpOptionCode();
        asn.strDhcpText = string2Byte(dhcpAddress.getStrDhcpText());
        asn.poOperMask = dhcpAddress.getPoOperMask();
        return asn;
    }

    /**
     * The group list goes through sapMulticastGroupList2QAsn. IGMP state and version, the PIM flag
     * and the static router port flag are copied as given.
     */
    private QAsnSAPMulticastInfo sapMulticastInfo2QAsn(SAPMulticastInfo sapMulticastInfo) {
        if (null == sapMulticastInfo) {
            return null;
        }
        QAsnSAPMulticastInfo asn = new QAsnSAPMulticastInfo();
        asn.multiCastGroupList = sapMulticastGroupList2QAsn(sapMulticastInfo.getMultiCastGroupList());
        asn.igmpState = sapMulticastInfo.getIgmpState();
        asn.igmpVersion = sapMulticastInfo.getIgmpVersion();
        asn.pim = sapMulticastInfo.getPim();
        asn.bStaticRouterPort = sapMulticastInfo.getBStaticRouterPort();
        asn.poOperMask = sapMulticastInfo.getPoOperMask();
        asn.poExAttrList = nvslist2QAsn(sapMulticastInfo.getPoExAttrList());
        return asn;
    }

    private QAsnSAPMulticastGroupList sapMulticastGroupList2QAsn(List<SAPMulticastGroup> multiCastGroupList) {
        if (CollectionUtils.isEmpty(multiCastGroupList)) {
            return null;
        }
        QAsnSAPMulticastGroupList asn = new QAsnSAPMulticastGroupList();
        for (SAPMulticastGroup sapMulticastGroup : multiCastGroupList) {
            asn.add(sapMulticastGroup2QAsn(sapMulticastGroup));
        }
        return asn;
    }

    /**
     * The group address reuses ipAddress2QAsn for address, mask and master flag, while the source
     * address is a plain string. Customer VLAN bounds follow the tiny-int empty-to-null rule.
     */
    private QAsnSAPMulticastGroup sapMulticastGroup2QAsn(SAPMulticastGroup sapMulticastGroup) {
        if (null == sapMulticastGroup) {
            return null;
        }
        QAsnSAPMulticastGroup asn = new QAsnSAPMulticastGroup();
        asn.poGroupAddress = ipAddress2QAsn(sapMulticastGroup.getPoGroupAddress());
        asn.poiGroupNumber = sapMulticastGroup.getPoiGroupNumber();
        asn.postrSourceAddr = string2Byte(sapMulticastGroup.getPostrSourceAddr());
        asn.poiSVlanID = sapMulticastGroup.getPoiSVlanID();
        asn.poCVlanBound = tinyIntList2QAsn(sapMulticastGroup.getPoCVlanBound());
        asn.poOperMask = sapMulticastGroup.getPoOperMask();
        return asn;
    }

    /**
     * Copies Integers one by one in order and backs VLAN bounds, priority IDs, time slots and the
     * QinQ and Ethernet VLAN lists. Null or empty input gives null; for example, [10, 20] yields a
     * list holding 10 then 20.
     */
    private QAsnTinyIntList tinyIntList2QAsn(List<Integer> poCVlanBound) {
        if (CollectionUtils.isEmpty(poCVlanBound)) {
            return null;
        }
        QAsnTinyIntList asn = new QAsnTinyIntList();
        for (Integer integer : poCVlanBound) {
            asn.add(integer);
        }
        return asn;
    }

    /**
     * Shared by multicast groups, DLCI map IPs, ATM map IPs, address lists and unnumbered
     * addresses. Address and mask are kept as text bytes, not parsed.
     */
    private QAsnIPAddress ipAddress2QAsn(IPAddress poGroupAddress) {
        if (null == poGroupAddress) {
            return null;
        }
        QAsnIPAddress asn = new QAsnIPAddress();
        asn.address = string2Byte(poGroupAddress.getAddress());
        asn.mask = string2Byte(poGroupAddress.getMask());
        asn.isMaster = poGroupAddress.getIsMaster();
        return asn;
    }

    /**
     * Returns the value unchanged, or -1 for null. For example, 1 stays 1, 0 stays 0 and null
     * becomes -1.
     */
    private Integer isEvc2Int(Integer poIsEvcEnum) {
        if (null == poIsEvcEnum) {
            return -1;
        }
        return poIsEvcEnum;
    }

    /**
     * Converts an operation result: the success flag and return code are copied, and the reason is
     * encoded as bytes. A null reason becomes an empty array.
     */
    private QAsnSingleReturn singleReturn2QAsn(SingleReturn poOperResult) {
        if (null == poOperResult) {
            return null;
        }
        QAsnSingleReturn asn = new QAsnSingleReturn();
        asn.isSuccess = poOperResult.getIsSuccess();
        asn.retCode = poOperResult.getRetCode();
        asn.reason = string2Byte(poOperResult.getReason());
        return asn;
    }

    /**
     * Encodes the FDN, MOC and serial number as bytes and copies the NE ID. It serves the CTP key,
     * the tracked VPN and UNI references and the unnumbered interface.
     */
    private QAsnUniResID uniResID2QAsn(UniResID uniResID) {
        if (null == uniResID) {
            return null;
        }
        QAsnUniResID asn = new QAsnUniResID();
        asn.strFDN = string2Byte(uniResID.getStrFDN());
        asn.strMOC = string2Byte(uniResID.getStrMOC());
        asn.neID = uniResID.getNeID();
        asn.poSerialNum = string2Byte(uniResID.getPoSerialNum());
        return asn;
    }

    /**
     * Root of the link-layer branch. The Ethernet, ATM, frame-relay and CES sub-blocks are each
     * converted independently of type, so whatever the model holds is passed on, including several
     * at once.
     */
    private QAsnLinkProtocol linkProtocol2QAsn(LinkProtocol poLinkProtocol) {
        if (poLinkProtocol == null) {
            return null;
        }
        QAsnLinkProtocol asn = new QAsnLinkProtocol();
        // A missing type is sent as 1; any given value, including 0, is passed through.
        asn.type = poLinkProtocol.getType() == null ? 1 : poLinkProtocol.getType();
        asn.poEthCtp = ethCtp2QAsn(poLinkProtocol.getPoEthCtp());
        asn.poAtmCtp = atmCtp2QAsn(poLinkProtocol.getPoAtmCtp());
        asn.poFRCtp = frCtp2QAsn(poLinkProtocol.getPoFRCtp());
        asn.poCesCtp = cesCtp2QAsn(poLinkProtocol.getPoCesCtp());
        asn.poAPList = apInfoList2QAsn(poLinkProtocol.getPoAPList());
        asn.poExAttrList = nvslist2QAsn(poLinkProtocol.getPoExAttrList());
        asn.poCompOperMask = poLinkProtocol.getPoCompOperMask();
        return asn;
    }

    /**
     * Null or empty AP lists become null; each element goes through apInfo2QAsn in order.
     */
    private QAsnAPInfoList apInfoList2QAsn(List<APInfo> poAPList) {
        if (CollectionUtils.isEmpty(poAPList)) {
            return null;
        }
        QAsnAPInfoList asn = new QAsnAPInfoList();
        for (APInfo apInfo : poAPList) {
            asn.add(apInfo2QAsn(apInfo));
        }
        return asn;
    }

    /**
     * Encodes the remote AP name, remote interface name and master interface name as bytes, and
     * copies the mask.
     */
    private QAsnAPInfo apInfo2QAsn(APInfo apInfo) {
        if (null == apInfo) {
            return null;
        }
        QAsnAPInfo asn = new QAsnAPInfo();
        asn.remoteAPName = string2Byte(apInfo.getRemoteAPName());
        asn.remoteAPInfName = string2Byte(apInfo.getRemoteAPInfName());
        asn.poMasterInfName = string2Byte(apInfo.getPoMasterInfName());
        asn.poCompOperMask = apInfo.getPoCompOperMask();
        return asn;
    }

    /**
     * Copies the TDM type, source ONT and GEM indexes, port level and priority as given. The label
     * goes through cesLbl2QAsn, and the attributes follow the NVS list rule.
     */
    private QAsnCesCtp cesCtp2QAsn(CesCtp poCesCtp) {
        if (null == poCesCtp) {
            return null;
        }
        QAsnCesCtp asn = new QAsnCesCtp();
        asn.cesLbl = cesLbl2QAsn(poCesCtp.getCesLbl());
        asn.tdmVclType = poCesCtp.getTdmVclType();
        asn.srcOntID = poCesCtp.getSrcOntID();
        asn.srcGemIndex = poCesCtp.getSrcGemIndex();
        asn.poOperMask = poCesCtp.getPoOperMask();
        asn.poPortLevel = poCesCtp.getPoPortLevel();
        asn.poPriority = poCesCtp.getPoPriority();
        asn.poAttrNVSList = nvslist2QAsn(poCesCtp.getPoAttrNVSList());
        return asn;
    }

    /**
     * High path, low path and channel set ID are copied. The time slots become a tiny-int list, so
     * an empty slot list is sent as null.
     */
    private QAsnCesLbl cesLbl2QAsn(CesLbl cesLbl) {
        if (null == cesLbl) {
            return null;
        }
        QAsnCesLbl asn = new QAsnCesLbl();
        asn.highPath = cesLbl.getHighPath();
        asn.lowPath = cesLbl.getLowPath();
        asn.channelSetID = cesLbl.getChannelSetID();
        asn.timeSlotList = tinyIntList2QAsn(cesLbl.getTimeSlotList());
        asn.poOperMask = cesLbl.getPoOperMask();
        return asn;
    }

    /**
     * Copies the type and mask. The DLCI list goes through dLCIList2QAsn and is null when empty.
     */
    private QAsnFRCtp frCtp2QAsn(FRCtp poFRCtp) {
        if (null == poFRCtp) {
            return null;
        }
        QAsnFRCtp asn = new QAsnFRCtp();
        asn.type = poFRCtp.getType();
        asn.dlciList = dLCIList2QAsn(poFRCtp.getDlciList());
        asn.poOperMask = poFRCtp.getPoOperMask();
        return asn;
    }

    private QAsnDLCIList dLCIList2QAsn(List<DLCI> dlciList) {
        if (CollectionUtils.isEmpty(dlciList)) {
            return null;
        }
        QAsnDLCIList asn = new QAsnDLCIList();
        for (DLCI dlci : dlciList) {
            asn.add(dLCI2QAsn(dlci));
        }
        return asn;
    }

    /**
     * Each DLCI may carry a mapped IP, converted by ipAddress2QAsn and left null when absent.
     */
    private QAsnDLCI dLCI2QAsn(DLCI dlci) {
        if (null == dlci) {
            return null;
        }
        QAsnDLCI asn = new QAsnDLCI();
        asn.dlci = dlci.getDlci();
        asn.mapIP = ipAddress2QAsn(dlci.getMapIP());
        asn.poOperMask = dlci.getPoOperMask();
        return asn;
    }

    /**
     * The PVC and PVP lists are converted separately, and either or both may be null. The
     * attributes follow the NVS list rule.
     */
    private QAsnAtmCtp atmCtp2QAsn(AtmCtp poAtmCtp) {
        if (null == poAtmCtp) {
            return null;
        }
        QAsnAtmCtp asn = new QAsnAtmCtp();
        asn.type = poAtmCtp.getType();
        asn.poPVCList = atmPVCList2QAsn(poAtmCtp.getPoPVCList());
        asn.poPVPList = atmPVPList2QAsn(poAtmCtp.getPoPVPList());
        asn.poOperMask = poAtmCtp.getPoOperMask();
        asn.poAttrNVSList = nvslist2QAsn(poAtmCtp.getPoAttrNVSList());
        return asn;
    }

    private QAsnAtmPVPList atmPVPList2QAsn(List<AtmPVP> poPVPList) {
        if (CollectionUtils.isEmpty(poPVPList)) {
            return null;
        }
        QAsnAtmPVPList asn = new QAsnAtmPVPList();
        for (AtmPVP pvp : poPVPList) {
            asn.add(atmPVP2QAsn(pvp));
        }
        return asn;
    }

    /**
     * Ingress and egress policies are single objects here rather than lists, so they go straight
     * through ctpQosPolicy2QAsn.
     */
    private QAsnAtmPVP atmPVP2QAsn(AtmPVP pvp) {
        if (null == pvp) {
            return null;
        }
        QAsnAtmPVP asn = new QAsnAtmPVP();
        asn.vpi = pvp.getVpi();
        asn.poQosPolicyIngress = ctpQosPolicy2QAsn(pvp.getPoQosPolicyIngress());
        asn.poQosPolicyEgress = ctpQosPolicy2QAsn(pvp.getPoQosPolicyEgress());
        asn.poOperMask = pvp.getPoOperMask();
        asn.poPriority = pvp.getPoPriority();
        return asn;
    }

    private QAsnAtmPVCList atmPVCList2QAsn(List<AtmPVC> poPVCList) {
        if (CollectionUtils.isEmpty(poPVCList)) {
            return null;
        }
        QAsnAtmPVCList asn = new QAsnAtmPVCList();
        for (AtmPVC atmPVC : poPVCList) {
            asn.add(atmPVC2QAsn(atmPVC));
        }
        return asn;
    }

    /**
     * Like the PVP, the PVC holds single ingress and egress policies. Its IPoA block is converted
     * by atmIPoA2QAsn.
     */
    private QAsnAtmPVC atmPVC2QAsn(AtmPVC atmPVC) {
        if (null == atmPVC) {
            return null;
        }
        QAsnAtmPVC asn = new QAsnAtmPVC();
        // AtmPVC carries no name, so the mandatory name is sent empty.
        asn.name = string2Byte("");
        asn.vpi = atmPVC.getVpi();
        asn.vci = atmPVC.getVci();
        asn.encapsulation = atmPVC.getEncapsulation();
        asn.poQosPolicyIngress = ctpQosPolicy2QAsn(atmPVC.getPoQosPolicyIngress());
        asn.poQosPolicyEgress = ctpQosPolicy2QAsn(atmPVC.getPoQosPolicyEgress());
        asn.poIpoA = atmIPoA2QAsn(atmPVC.getPoIpoA());
        asn.poOperMask = atmPVC.getPoOperMask();
        asn.poPriority = atmPVC.getPoPriority();
        return asn;
    }

    /**
     * Copies the inverse ARP flag, interval and broadcast flag. The map IP list follows the
     * empty-to-null rule.
     */
    private QAsnAtmIPoA atmIPoA2QAsn(AtmIPoA poIpoA) {
        if (null == poIpoA) {
            return null;
        }
        QAsnAtmIPoA asn = new QAsnAtmIPoA();
        asn.inarp = poIpoA.getInarp();
        asn.interval = poIpoA.getInterval();
        asn.broadcast = poIpoA.getBroadcast();
        asn.mapIPList = atmMapIPList2QAsn(poIpoA.getMapIPList());
        asn.poOperMask = poIpoA.getPoOperMask();
        return asn;
    }

    private QAsnAtmMapIPList atmMapIPList2QAsn(List<AtmMapIP> mapIPList) {
        if (CollectionUtils.isEmpty(mapIPList)) {
            return null;
        }
        QAsnAtmMapIPList asn = new QAsnAtmMapIPList();
        for (AtmMapIP atmMapIP : mapIPList) {
            asn.add(atmMapIP2QAsn(atmMapIP));
        }
        return asn;
    }

    /**
     * The mapped address reuses ipAddress2QAsn; the broadcast flag and mask are copied.
     */
    private QAsnAtmMapIP atmMapIP2QAsn(AtmMapIP atmMapIP) {
        if (null == atmMapIP) {
            return null;
        }
        QAsnAtmMapIP asn = new QAsnAtmMapIP();
        asn.address = ipAddress2QAsn(atmMapIP.getAddress());
        asn.broadcast = atmMapIP.getBroadcast();
        asn.poOperMask = atmMapIP.getPoOperMask();
        return asn;
    }

    /**
     * A null ethCtpType or 802.1p priority becomes 0. The VLAN, termination, local CE, transport
     * and smart termination sub-blocks are each converted independently. The tracked VPN and UNI
     * references reuse uniResID2QAsn.
     */
    private QAsnEthCtp ethCtp2QAsn(EthCtp poEthCtp) {
        if (null == poEthCtp) {
            return null;
        }
        QAsnEthCtp asn = new QAsnEthCtp();
        asn.ethCtpType = Optional.ofNullable(poEthCtp.getEthCtpType()).orElse(0);
        asn.poEthVlan = ethVlan2QAsn(poEthCtp.getPoEthVlan());
        asn.poTerm = termination2QAsn(poEthCtp.getPoTerm());
        asn.poLocalCe = localCe2QAsn(poEthCtp.getPoLocalCe());
        asn.poOperMask = poEthCtp.getPoOperMask();
        asn.poOperPri = ethPri2QAsn(poEthCtp.getPoOperPri());
        asn.poTransport = ethCtpTransportList2QAsn(poEthCtp.getPoTransport());
        asn.poDirectRouteTrackPw = poEthCtp.getPoDirectRouteTrackPw();
        asn.poDRTrackPwCostDeg = string2Byte(poEthCtp.getPoDRTrackPwCostDeg());
        asn.poTrackPw = poEthCtp.getPoTrackPw();
        // poDRCostDly goes from Integer through String to BigInteger, with 0 substituted for null.
        // For example, 30 becomes BigInteger 30 and null becomes BigInteger 0, so this field is
        // never left at its constructor value.
        asn.poDRCostDly = new BigInteger(Optional.ofNullable(poEthCtp.getPoDRCostDly()).orElse(0) + "");
        asn.poDRCostDeg = string2Byte(poEthCtp.getPoDRCostDeg());
        asn.po8021pPri = Optional.ofNullable(poEthCtp.getPo8021pPri()).orElse(0);
        asn.poBgpCost = string2Byte(poEthCtp.getPoBgpCost());
        asn.poTrackL2Enable = poEthCtp.getPoTrackL2Enable();
        asn.poTrackL2VpnFDN = uniResID2QAsn(poEthCtp.getPoTrackL2VpnFDN());
        asn.poTrackL2UniFDN = uniResID2QAsn(poEthCtp.getPoTrackL2UniFDN());
        asn.poExAttrList = nvslist2QAsn(poEthCtp.getPoExAttrList());
        asn.poSmartTermination = smartTermination2QAsn(poEthCtp.getPoSmartTermination());
        return asn;
    }

    /**
     * Maps the match-type text to the value returned by the matching
     * QAsnSmartTerminationTranslator getter. The VLAN mapping list and attributes are converted
     * after that.
     */
    private QAsnSmartTermination smartTermination2QAsn(SmartTerminationInfo poSmartTermination) {
        if (null == poSmartTermination) {
            return null;
        }
        QAsnSmartTermination asn = new QAsnSmartTermination();
        String matchType = poSmartTermination.getMatchType();
        // The guard matters because a Java switch on a null String throws NullPointerException. A
        // null matchType therefore leaves the field at its constructor value, while unknown text
        // such as "QinQ" takes the none value.
        if (matchType != null) {
            switch (matchType) {
                case MATCH_TYPE_NONE:
                    asn.matchType = QAsnSmartTerminationTranslator.getMatchTypeNone();
                    break;
                case MATCH_TYPE_DOT1Q:
                    asn.matchType = QAsnSmartTerminationTranslator.getMatchTypeDot1q();
                    break;
                case MATCH_TYPE_QINQ:
                    asn.matchType = QAsnSmartTerminationTranslator.getMatchTypeQinq();
                    break;
                case MATCH_TYPE_DEFAULT:
                    asn.matchType = QAsnSmartTerminationTranslator.getMatchTypeDefault();
                    break;
                case MATCH_TYPE_UNTAG:
                    asn.matchType = QAsnSmartTerminationTranslator.getMatchTypeUntag();
                    break;
                default:
                    asn.matchType = QAsnSmartTerminationTranslator.getMatchTypeNone();
            }
        }
        asn.vlanMappingList = vLANMappingList2QAsn(poSmartTermination.getVlanMappingList());
        asn.poExAttrList = nvslist2QAsn(poSmartTermination.getPoExAttrList());
        asn.poOperMask = poSmartTermination.getPoOperMask();
        return asn;
    }

    /**
     * Null or empty mapping lists become null; each mapping goes through vLANMapping2QAsn in
     * order.
     */
    private QAsnVLANMappingList vLANMappingList2QAsn(List<VLANMapping> vlanMappingList) {
        if (CollectionUtils.isEmpty(vlanMappingList)) {
            return null;
        }
        QAsnVLANMappingList asn = new QAsnVLANMappingList();
        for (VLANMapping mapping : vlanMappingList) {
            asn.add(vLANMapping2QAsn(mapping));
        }
        return asn;
    }

    /**
     * matchVlan and porewriteVlan are both QinQ sections converted by the same helper. Either may
     * be null independently.
     */
    private QAsnVLANMapping vLANMapping2QAsn(VLANMapping mapping) {
        if (null == mapping) {
            return null;
        }
        QAsnVLANMapping asn = new QAsnVLANMapping();
        asn.matchVlan = qinQSection2QAsn(mapping.getMatchVlan());
        String actionType = mapping.getActionType();
        // Same guard as for matchType: a null actionType skips the switch and leaves the field at
        // its constructor value. Unknown text such as "Swap" falls to the no-action value.
        if (actionType != null) {
            switch (actionType) {
                case ACTION_TYPE_NOP:
                    asn.actionType = QAsnSmartTerminationTranslator.getActionTypeNop();
                    break;
                case ACTION_TYPE_POP_OUTER:
                    asn.actionType = QAsnSmartTerminationTranslator.getActionTypePopOuter();
                    break;
                case ACTION_TYPE_POP_DOUBLE:
                    asn.actionType = QAsnSmartTerminationTranslator.getActionTypePopDouble();
                    break;
                case ACTION_TYPE_PUSH1_LAYER:
                    asn.actionType = QAsnSmartTerminationTranslator.getActionTypePush1Layer();
                    break;
                case ACTION_TYPE_PUSH2_LAYER:
                    asn.actionType = QAsnSmartTerminationTranslator.getActionTypePush2Layer();
                    break;
                case ACTION_TYPE_SWAP:
                    asn.actionType = QAsnSmartTerminationTranslator.getActionTypeSwap();
                    break;
                case ACTION_TYPE_1_1_MAP:
                    asn.actionType = QAsnSmartTerminationTranslator.getActionType11Map();
                    break;
                case ACTION_TYPE_1_2_MAP:
                    asn.actionType = QAsnSmartTerminationTranslator.getActionType12Map();
                    break;
                case ACTION_TYPE_2_1_MAP:
                    asn.actionType = QAsnSmartTerminationTranslator.getActionType21Map();
                    break;
                case ACTION_TYPE_2_2_MAP:
                    asn.actionType = QAsnSmartTerminationTranslator.getActionType22Map();
                    break;
                case ACTION_TYPE_MAP_OFFSET_INCREASE:
                    asn.actionType = QAsnSmartTerminationTranslator.getActionTypeMapOffsetIncrease();
                    break;
                case ACTION_TYPE_MAP_OFFSET_DECREASE:
                    asn.actionType = QAsnSmartTerminationTranslator.getActionTypeMapOffsetDecrease();
                    break;
                default:
                    asn.actionType = QAsnSmartTerminationTranslator.getActionTypeNop();
            }
        }
        asn.porewriteVlan = qinQSection2QAsn(mapping.getPorewriteVlan());
        asn.poExAttrList = nvslist2QAsn(mapping.getPoExAttrList());
        asn.poOperMask = mapping.getPoOperMask();
        return asn;
    }

    /**
     * Service VLAN IDs and customer VLAN bounds both become tiny-int lists, each null when empty.
     * The optional group goes through vLanGroup2QAsn.
     */
    private QAsnQinQSection qinQSection2QAsn(QinQSection matchVlan) {
        if (null == matchVlan) {
            return null;
        }
        QAsnQinQSection asn = new QAsnQinQSection();
        asn.sVlanID = tinyIntList2QAsn(matchVlan.getSVlanID());
        asn.cVlanBound = tinyIntList2QAsn(matchVlan.getCVlanBound());
        asn.vlanGroup = vLanGroup2QAsn(matchVlan.getVlanGroup());
        asn.poOperMask = matchVlan.getPoOperMask();
        return asn;
    }

    /**
     * Null or empty transport lists become null; each entry goes through ethCtpTransport2QAsn.
     */
    private QAsnEthCtpTransportList ethCtpTransportList2QAsn(List<EthCtpTransport> poTransport) {
        if (CollectionUtils.isEmpty(poTransport)) {
            return null;
        }
        QAsnEthCtpTransportList asn = new QAsnEthCtpTransportList();
        for (EthCtpTransport ethCtpTransport : poTransport) {
            asn.add(ethCtpTransport2QAsn(ethCtpTransport));
        }
        return asn;
    }

    /**
     * Copies the message type, enable flag and mask as given.
     */
    private QAsnEthCtpTransport ethCtpTransport2QAsn(EthCtpTransport ethCtpTransport) {
        if (null == ethCtpTransport) {
            return null;
        }
        QAsnEthCtpTransport asn = new QAsnEthCtpTransport();
        asn.msgType = ethCtpTransport.getMsgType();
        asn.isEnable = ethCtpTransport.getIsEnable();
        asn.poCompOperMask = ethCtpTransport.getPoCompOperMask();
        return asn;
    }

    /**
     * The CE IP and MAC addresses are encoded as text bytes, not parsed. The MAC broadcast flag
     * and mask are copied.
     */
    private QAsnLocalCeConf localCe2QAsn(LocalCeConf poLocalCe) {
        if (null == poLocalCe) {
            return null;
        }
        QAsnLocalCeConf asn = new QAsnLocalCeConf();
        asn.poMacBroadcast = poLocalCe.getPoMacBroadcast();
        asn.poCeIPAddress = string2Byte(poLocalCe.getPoCeIPAddress());
        asn.poCeMacAddress = string2Byte(poLocalCe.getPoCeMacAddress());
        asn.poOperMask = poLocalCe.getPoOperMask();
        return asn;
    }

    /**
     * Five numeric fields default to 0 when null, while type is copied without a default. Each
     * variant (dot1q, QinQ, stacking, mapping, block) is converted on its own, so more than one
     * may be present.
     */
    private QAsnTermination termination2QAsn(Termination poTerm) {
        if (null == poTerm) {
            return null;
        }
        QAsnTermination asn = new QAsnTermination();
        asn.controlVlanID = Optional.ofNullable(poTerm.getControlVlanID()).orElse(0);
        asn.type = poTerm.getType();
        asn.poDot1qTermination = dot1QTermination2QAsn(poTerm.getPoDot1qTermination());
        asn.poQinQTermination = qinQTermination2QAsn(poTerm.getPoQinQTermination());
        asn.poQinQStacking = stacking2QAsn(poTerm.getPoQinQStacking());
        asn.poMappingTermination = mappingTerministation2QAsn(poTerm.getPoMappingTermination());
        asn.poTermBlock = termBlockStation2QAsn(poTerm.getPoTermBlock());
        asn.poiVlanswap = Optional.ofNullable(poTerm.getPoiVlanswap()).orElse(0);
        asn.poOperMask = Optional.ofNullable(poTerm.getPoOperMask()).orElse(0);
        asn.poArpBroadcastState = Optional.ofNullable(poTerm.getPoArpBroadcastState()).orElse(0);
        asn.poiUserTeminationMode = Optional.ofNullable(poTerm.getPoiUserTeminationMode()).orElse(0);
        asn.poExAttrList = nvslist2QAsn(poTerm.getPoExAttrList());
        return asn;
    }

    /**
     * Wraps the block list, which is null when empty, together with the mask.
     */
    private QAsnTermBlockStation termBlockStation2QAsn(TermBlockStation poTermBlock) {
        if (null == poTermBlock) {
            return null;
        }
        QAsnTermBlockStation asn = new QAsnTermBlockStation();
        asn.termBlockList = termBlockList2QAsn(poTermBlock.getTermBlockList());
        asn.poCompOperMask = poTermBlock.getPoCompOperMask();
        return asn;
    }

    private QAsnTermBlockList termBlockList2QAsn(List<TermBlock> termBlockList) {
        if (CollectionUtils.isEmpty(termBlockList)) {
            return null;
        }
        QAsnTermBlockList asn = new QAsnTermBlockList();
        for (TermBlock termBlock : termBlockList) {
            asn.add(termBlock2QAsn(termBlock));
        }
        return asn;
    }

    /**
     * Copies the service, customer and target customer VLAN IDs as given.
     */
    private QAsnTermBlock termBlock2QAsn(TermBlock termBlock) {
        if (null == termBlock) {
            return null;
        }
        QAsnTermBlock asn = new QAsnTermBlock();
        asn.sVlanID = termBlock.getSVlanID();
        asn.cVlanID = termBlock.getCVlanID();
        asn.cToVlanID = termBlock.getCToVlanID();
        asn.poOperMask = termBlock.getPoOperMask();
        return asn;
    }

    /**
     * Wraps the mapping section list, which is null when empty, together with the mask.
     */
    private QAsnMappingTerministation mappingTerministation2QAsn(MappingTerministation poMappingTermination) {
        if (null == poMappingTermination) {
            return null;
        }
        QAsnMappingTerministation asn = new QAsnMappingTerministation();
        asn.mappingList = mappingSectionList2QAsn(poMappingTermination.getMappingList());
        asn.poCompOperMask = poMappingTermination.getPoCompOperMask();
        return asn;
    }

    private QAsnMappingSectionList mappingSectionList2QAsn(List<MappingSection> mappingList) {
        if (CollectionUtils.isEmpty(mappingList)) {
            return null;
        }
        QAsnMappingSectionList asn = new QAsnMappingSectionList();
        for (MappingSection mapping : mappingList) {
            asn.add(mappingSection2QAsn(mapping));
        }
        return asn;
    }

    /**
     * Five VLAN ID fields default to 0 when null. The PE and CE ether types are strings encoded to
     * bytes, and the protocol, mode, flag and mask values are copied unchanged.
     */
    private QAsnMappingSection mappingSection2QAsn(MappingSection mapping) {
        if (null == mapping) {
            return null;
        }
        QAsnMappingSection asn = new QAsnMappingSection();
        asn.sVlanID = Optional.ofNullable(mapping.getSVlanID()).orElse(0);
        asn.iMapSVlanID = Optional.ofNullable(mapping.getIMapSVlanID()).orElse(0);
        asn.poStrPEEthType = string2Byte(mapping.getPoStrPEEthType());
        asn.poicVlanID = Optional.ofNullable(mapping.getPoicVlanID()).orElse(0);
        asn.poiMapCVlanID = Optional.ofNullable(mapping.getPoiMapCVlanID()).orElse(0);
        asn.poStrCEEthType = string2Byte(mapping.getPoStrCEEthType());
        asn.poVlanGroup = vLanGroup2QAsn(mapping.getPoVlanGroup());
        asn.poiHighCVlanID = Optional.ofNullable(mapping.getPoiHighCVlanID()).orElse(0);
        asn.poiPEProtocol = mapping.getPoiPEProtocol();
        asn.poiCEProtocol = mapping.getPoiCEProtocol();
        asn.poiModeValue = mapping.getPoiModeValue();
        asn.poOperMask = mapping.getPoOperMask();
        asn.poiCeToPeFlag = mapping.getPoiCeToPeFlag();
        asn.poPriority = ethPri2QAsn(mapping.getPoPriority());
        return asn;
    }

    /**
     * The VLAN ID list uses the shared section converter, and the priority goes through
     * ethPri2QAsn; the PE VLAN ID and mask are copied.
     */
    private QAsnStacking stacking2QAsn(Stacking poQinQStacking) {
        if (null == poQinQStacking) {
            return null;
        }
        QAsnStacking asn = new QAsnStacking();
        asn.vlanIDList = vLanIDSectionList2QAsn(poQinQStacking.getVlanIDList());
        asn.poCompOperMask = poQinQStacking.getPoCompOperMask();
        asn.poPevid = poQinQStacking.getPoPevid();
        asn.poPriority = ethPri2QAsn(poQinQStacking.getPoPriority());
        return asn;
    }

    /**
     * Null defaults here are false for l2term and 0 for symmetry, both 802.1p fields, poOperMask
     * and poUserModeState.
     */
    private QAsnQinQTermination qinQTermination2QAsn(QinQTermination poQinQTermination) {
        if (null == poQinQTermination) {
            return null;
        }
        QAsnQinQTermination asn = new QAsnQinQTermination();
        asn.l2term = Optional.ofNullable(poQinQTermination.getL2term()).orElse(false);
        asn.symmetry = Optional.ofNullable(poQinQTermination.getSymmetry()).orElse(0);
        asn.map8021pMode = Optional.ofNullable(poQinQTermination.getMap8021pMode()).orElse(0);
        asn.manual8021pPre = Optional.ofNullable(poQinQTermination.getManual8021pPre()).orElse(0);
        // ctrlVlanFlag is the only field in this block whose null default is 2 rather than 0.
        asn.ctrlVlanFlag = Optional.ofNullable(poQinQTermination.getCtrlVlanFlag()).orElse(2);
        asn.qinqSectionList = qinQSectionList2QAsn(poQinQTermination.getQinqSectionList());
        asn.poOperMask = Optional.ofNullable(poQinQTermination.getPoOperMask()).orElse(0);
        asn.poUserModeState = Optional.ofNullable(poQinQTermination.getPoUserModeState()).orElse(0);
        return asn;
    }

    /**
     * Null or empty section lists become null; each section goes through qinQSection2QAsn in
     * order.
     */
    private QAsnQinQSectionList qinQSectionList2QAsn(List<QinQSection> qinqSectionList) {
        if (CollectionUtils.isEmpty(qinqSectionList)) {
            return null;
        }
        QAsnQinQSectionList asn = new QAsnQinQSectionList();
        for (QinQSection qinQSection : qinqSectionList) {
            asn.add(qinQSection2QAsn(qinQSection));
        }
        return asn;
    }


    /**
     * The VLAN ID list and the priority block are converted by shared helpers; the mask is copied.
     */
    private QAsnDot1qTermination dot1QTermination2QAsn(Dot1qTermination poDot1qTermination) {
        if (null == poDot1qTermination) {
            return null;
        }
        QAsnDot1qTermination asn = new QAsnDot1qTermination();
        asn.vlanIDList = vLanIDSectionList2QAsn(poDot1qTermination.getVlanIDList());
        asn.poOperPri = ethPri2QAsn(poDot1qTermination.getPoOperPri());
        asn.poOperMask = poDot1qTermination.getPoOperMask();
        return asn;
    }

    /**
     * Four VLAN ID lists (IDs, rewrite, add, delete) each follow the tiny-int empty-to-null rule.
     * suppressBroadcast defaults to false, while the thresholds and other suppression fields are
     * copied as given.
     */
    private QAsnEthVlan ethVlan2QAsn(EthVlan poEthVlan) {
        if (null == poEthVlan) {
            return null;
        }
        QAsnEthVlan asn = new QAsnEthVlan();
        asn.vlanIDList = tinyIntList2QAsn(poEthVlan.getVlanIDList());
        asn.suppressBroadcast = Optional.ofNullable(poEthVlan.getSuppressBroadcast()).orElse(false);
        asn.posuppressBroadcastThreshold = poEthVlan.getPosuppressBroadcastThreshold();
        asn.poVlanType = poEthVlan.getPoVlanType();
        asn.poVlanProperty = poEthVlan.getPoVlanProperty();
        asn.poOperMask = poEthVlan.getPoOperMask();
        asn.poOperPri = ethPri2QAsn(poEthVlan.getPoOperPri());
        asn.poUnknownUnicastSuppression = poEthVlan.getPoUnknownUnicastSuppression();
        asn.posuppressUnknownP2PThreshold = poEthVlan.getPosuppressUnknownP2PThreshold();
        asn.posuppressUnknownP2MThreshold = poEthVlan.getPosuppressUnknownP2MThreshold();
        asn.posuppressBroadcast = poEthVlan.getPosuppressBroadcast();
        asn.poExAttrList = nvslist2QAsn(poEthVlan.getPoExAttrList());
        asn.poReWriteVlanList = tinyIntList2QAsn(poEthVlan.getPoReWriteVlanList());
        asn.poAddVlanIDList = tinyIntList2QAsn(poEthVlan.getPoAddVlanIDList());
        asn.poDelVlanIDList = tinyIntList2QAsn(poEthVlan.getPoDelVlanIDList());
        return asn;
    }

    /**
     * Encodes as UTF-8: "ab" becomes two bytes, and "é" also becomes two bytes. Null gives a fresh
     * empty array, so absent text is sent as zero bytes.
     */
    private byte[] string2Byte(String str) {
        if (null == str) {
            return "".getBytes(StandardCharsets.UTF_8);
        }
        byte[] strByte = null;
        // If getBytes throws, the exception message is logged and null is returned.
        try {
            strByte = str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("String2Byte failed. {}", e.getMessage());
        }
        return strByte;
    }

    /**
     * The IP address list and the unnumbered reference are converted independently, and both may
     * be set.
     */
    private QAsnAddress address2QAsn(Address address) {
        if (null == address) {
            return null;
        }
        QAsnAddress asn = new QAsnAddress();
        asn.addrList = ipAddressList2QAsn(address.getAddrList());
        asn.poUnnumbered = ipUnnumbered2QAsn(address.getPoUnnumbered());
        asn.poOperMask = address.getPoOperMask();
        asn.poExAttrList = nvslist2QAsn(address.getPoExAttrList());
        return asn;
    }

    private QAsnIPAddressList ipAddressList2QAsn(List<IPAddress> addrList) {
        if (CollectionUtils.isEmpty(addrList)) {
            return null;
        }
        QAsnIPAddressList asn = new QAsnIPAddressList();
        for (IPAddress ipAddress : addrList) {
            asn.add(ipAddress2QAsn(ipAddress));
        }
        return asn;
    }

    /**
     * The unnumbered address reuses ipAddress2QAsn, and the interface reuses uniResID2QAsn.
     */
    private QAsnIPUnnumbered ipUnnumbered2QAsn(IPUnnumbered poUnnumbered) {
        if (poUnnumbered == null) {
            return null;
        }
        QAsnIPUnnumbered asn = new QAsnIPUnnumbered();
        asn.unnumberedAddr = ipAddress2QAsn(poUnnumbered.getUnnumberedAddr());
        asn.unnumberedIf = uniResID2QAsn(poUnnumbered.getUnnumberedIf());
        return asn;
    }

    /**
     * Copies the IP statistic enable flag and mode as given.
     */
    private QAsnIfIPStatistic ifIPStatistic2QAsn(IfIPStatistic poIfIPStatistic) {
        if (null == poIfIPStatistic) {
            return null;
        }
        QAsnIfIPStatistic asn = new QAsnIfIPStatistic();
        asn.ifIpStatiEnable = poIfIPStatistic.getIfIpStatiEnable();
        asn.ifIpStatiMode = poIfIPStatistic.getIfIpStatiMode();
        return asn;
    }
}
