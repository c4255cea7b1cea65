/*
 * Converts a collection of interface model objects into CTPInfo records for the northbound CTP
 * model, adding one record per interface to the caller's collection. fillCtpInfo drives the flow:
 * it loads the two static lookup maps, then for each interface calls a chain of private setters.
 * These copy address, key, status, MTU, IPv6, L2 protocol tunnel and statistics data from the
 * interface and fill most other sub-objects with fixed zero or empty placeholders. Ethernet
 * termination and VLAN mapping data come from the EthSubIf and ServicePoint objects attached to
 * the interface as key-referenced objects, and VLAN range strings are expanded into integer lists
 * by nmVlan2DigitVlan. The static maps are shared by all instances and must be loaded before
 * setSmartTerminationInfo reads them, which fillCtpInfo does by calling beforeFillCtpInfo first.
 */
package com.huawei.vmf.adapter.ifm.business.sap;

import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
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
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPQos;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPQosPolicy;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CesCtp;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CesLbl;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ControlSapFlap;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.DLCI;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.DhcpRelay;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.DhcpSnooping;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.Dot1qTermination;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.EthCtp;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.EthCtpTransport;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.EthPri;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.EthVlan;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.FRCtp;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.IPAddress;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.IPV6Address;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.IPV6Config;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.IfIPStatistic;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.L2ProtocolTunnel;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.LinkProtocol;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.LocalCeConf;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.Mac;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.MappingSection;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.MappingTerministation;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.PerformanceStatistic;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.QinQSection;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.QinQTermination;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.SAPL2MultiCastLimit;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.SAPLoopDetectInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.SAPMacLimit;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.SAPMulticastGroup;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.SAPMulticastInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.SmartTerminationInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.Stacking;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.Termination;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.VLANMapping;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.VlanIDSection;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvc;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvp;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowDot1q;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqMapping;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqTerminate;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.ServicePoint;
import com.huawei.vmf.adapter.fservice.l2pt.model.L2ptIfConfig;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Description: 获取CTP信息转换类
 */
public class GetCTPInfo {
    /**
     * Match-type strings written into SmartTerminationInfo; FLOW_TYPE_MAP maps each ServicePoint
     * flow type code to one of these five values.
     */
    private static final String MATCH_TYPE_NONE = "none";
    private static final String MATCH_TYPE_DOT1Q = "dot1q";
    private static final String MATCH_TYPE_QINQ = "qinq";
    private static final String MATCH_TYPE_DEFAULT = "default";
    private static final String MATCH_TYPE_UNTAG = "untag";

    /**
     * Action-type strings written into each VLANMapping; ACTION_TYPE_MAP maps each ServicePoint
     * action type code to one of these twelve values.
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
     * Termination type codes written with Termination.setType; DOT1Q_TERMINATION and QINQ_STACKING
     * are also compared with the EthSubIf flow type in encodeFlowDot1qs to choose the branch.
     */
    private static final Integer DOT1Q_TERMINATION = 0x01;
    private static final Integer QINQ_TERMINATION = 0x02;
    private static final Integer QINQ_STACKING = 0x03;
    private static final Integer QINQ_MAPPING = 0x04;
    /**
     * Written as the EthCtp type (0x63, decimal 99) when the interface FDN has no sub-interface
     * part, so the record is marked as a main port.
     */
    private static final Integer QINQ_MAIN_IFM = 0x63;

    /**
     * Static and shared by every instance; it stays empty until beforeFillCtpInfo runs, and a
     * lookup of an unmapped flow type returns null, which then becomes the match type.
     */
    private static final Map<Integer, String> FLOW_TYPE_MAP = new HashMap<>();
    /**
     * Static and shared like FLOW_TYPE_MAP; setVlanMapping and its helpers get null as the action
     * type for any code not put here.
     */
    private static final Map<Integer, String> ACTION_TYPE_MAP = new HashMap<>();
    private static final Logger LOGGER = LoggerFactory.getLogger(GetCTPInfo.class);

    /**
     * Loads both lookup maps. It runs on every fillCtpInfo call, and because put replaces an
     * existing key's value, repeated calls leave the same twelve action entries and five flow
     * entries.
     */
    private void beforeFillCtpInfo() {
        FLOW_TYPE_MAP.put(ServicePoint.FLOW_TYPE_ENUM.DEFAULT, MATCH_TYPE_DEFAULT);
        FLOW_TYPE_MAP.put(ServicePoint.FLOW_TYPE_ENUM.DOT1Q, MATCH_TYPE_DOT1Q);
        FLOW_TYPE_MAP.put(ServicePoint.FLOW_TYPE_ENUM.NONE, MATCH_TYPE_NONE);
        FLOW_TYPE_MAP.put(ServicePoint.FLOW_TYPE_ENUM.QINQ, MATCH_TYPE_QINQ);
        FLOW_TYPE_MAP.put(ServicePoint.FLOW_TYPE_ENUM.UNTAG, MATCH_TYPE_UNTAG);

        ACTION_TYPE_MAP.put(ServicePoint.ACTION_TYPE_ENUM.NOACTION, ACTION_TYPE_NOP);
        ACTION_TYPE_MAP.put(ServicePoint.ACTION_TYPE_ENUM.POP_OUTER, ACTION_TYPE_POP_OUTER);
        ACTION_TYPE_MAP.put(ServicePoint.ACTION_TYPE_ENUM.POP_DOUBLE, ACTION_TYPE_POP_DOUBLE);
        ACTION_TYPE_MAP.put(ServicePoint.ACTION_TYPE_ENUM.PUSH1_LAYER, ACTION_TYPE_PUSH1_LAYER);
        ACTION_TYPE_MAP.put(ServicePoint.ACTION_TYPE_ENUM.PUSH2_LAYER, ACTION_TYPE_PUSH2_LAYER);
        ACTION_TYPE_MAP.put(ServicePoint.ACTION_TYPE_ENUM.SWAP, ACTION_TYPE_SWAP);
        ACTION_TYPE_MAP.put(ServicePoint.ACTION_TYPE_ENUM.MAP_1_TO_1, ACTION_TYPE_1_1_MAP);
        ACTION_TYPE_MAP.put(ServicePoint.ACTION_TYPE_ENUM.MAP_1_TO_2, ACTION_TYPE_1_2_MAP);
        ACTION_TYPE_MAP.put(ServicePoint.ACTION_TYPE_ENUM.MAP_2_TO_1, ACTION_TYPE_2_1_MAP);
        ACTION_TYPE_MAP.put(ServicePoint.ACTION_TYPE_ENUM.MAP_2_TO_2, ACTION_TYPE_2_2_MAP);
        ACTION_TYPE_MAP.put(ServicePoint.ACTION_TYPE_ENUM.MAP_OFFSET_INCREASE, ACTION_TYPE_MAP_OFFSET_INCREASE);
        ACTION_TYPE_MAP.put(ServicePoint.ACTION_TYPE_ENUM.MAP_OFFSET_DECREASE, ACTION_TYPE_MAP_OFFSET_DECREASE);
    }

    /**
     * 接口信息转换成ctp信息
     *
     * @param interfaceList 接口信息集合
     * @param ctpInfoList 转化后的ctp信息集合
     * @param addKeyRef 是否添加关联对象
     */
    public void fillCtpInfo(Collection<Interface> interfaceList, Collection<CTPInfo> ctpInfoList, boolean addKeyRef) {
        // Every CTP built in one call gets the same autopick ID of 0; the value is never changed
        // inside the loop.
        Long autopickSapID = 0L;
        // Runs before the empty check, so the maps are loaded even when there is nothing to
        // convert.
        beforeFillCtpInfo();
        // A null or empty interface collection leaves ctpInfoList unchanged.
        if (CollectionUtils.isEmpty(interfaceList)) {
            return;
        }

        for (Interface ifInfo : interfaceList) {
            CTPInfo ctpInfo = new CTPInfo();
            // CTP的地址信息
            Address addrInfo = setCtpAddress(ifInfo);
            ctpInfo.setAddress(addrInfo);
            // 自动选择CTP号
            ctpInfo.setAutopickSapID(autopickSapID);
            // sub端口的UNIKey
            setCtpKey(ctpInfo, ifInfo);
            // sub端口发布状态
            ctpInfo.setDeployStatus(ifInfo.getDeployStatus());
            // sub端口的描述
            ctpInfo.setDescription(ifInfo.getIfDescr());
            // sub端口的管理状态
            ctpInfo.setEnableStatus(ifInfo.getIfAdminStatus());
            // 获取Main端口的FDN，SubIFno 表示这个sub接口。没有表示这个接口为主接口
            setMainFDNAndSubPort(ctpInfo, ifInfo);
            // sub端口的MTU
            ctpInfo.setMtu(ifInfo.getIfMtu());
            // Logged after the copy, so a null MTU on the interface shows up here as null.
            LOGGER.info("MTU is: {}", ctpInfo.getMtu());
            // 内部VLAN，赋空列表
            setAfterVlanList(ctpInfo);
            // sub端口的ARP配置
            setArp(ctpInfo);
            // 备份状态，默认0
            ctpInfo.setPoBackupStatus(0);
            // sub端口绑定的BAS信息
            setBasInfo(ctpInfo);
            // 外部VLAN，赋空列表
            setBeforeVlanList(ctpInfo);
            // sub端口下发状态
            ctpInfo.setPoBindingRelationDeployStatus(ifInfo.getDeployStatus());
            // 从接口对象上复制接口名称
            ctpInfo.setPoBundleIfName(ifInfo.getIfName());
            // 激活/去激活告警配置
            setControlSapFlap(ctpInfo);
            // Dhcp Relay: sub端口绑定的Dhcp Relay信息
            setDhcpRelay(ctpInfo);
            // Dhcp Snooping: DHCP安全项
            setDhcpSnooping(ctpInfo);
            // 端口使能Netflow
            ctpInfo.setPoEnableFlow(0);
            // Fixed 0 for every record, like the other flag fields set in this loop.
            ctpInfo.setPoiMultiLeafSingle(0);
            // sub的端口IPv6地址
            setIpv6Config(ctpInfo, ifInfo);
            // sub端口的二层组播限制
            setL2MutiCastLimitList(ctpInfo);
            // sub端口绑定的L2协议隧道信息
            setL2Protocol(ctpInfo, ifInfo);

            // Copies each PVC and PVP already held by an attached ATM interface into that ATM
            // interface's key-referenced objects. This changes the input model; the CTP record
            // itself gets only the placeholder ATM data from setLinkAtmCtp.
            List<AtmInterface> atmInterfaces = ifInfo.getKeyRefMos(AtmInterface.class);
            for (AtmInterface atmInterface : atmInterfaces) {
                // ATM PVC配置信息
                Collection<AtmPvc> atmPvcs = atmInterface.getAtmPvcs();
                if (!CollectionUtils.isEmpty(atmPvcs)) {
                    for (AtmPvc atmPvc : atmPvcs) {
                        atmInterface.addKeyRefMo(atmPvc);
                    }
                }
                // ATM PVP配置信息
                Collection<AtmPvp> atmPvps = atmInterface.getAtmPvps();
                if (!CollectionUtils.isEmpty(atmPvps)) {
                    for (AtmPvp atmPvp : atmPvps) {
                        atmInterface.addKeyRefMo(atmPvp);
                    }
                }
            }

            // Runs after the ATM loop; within it, the ATM part is filled only for interface names
            // the type mapping reports as 65537, and the Ethernet termination is read from the
            // attached EthSubIf and ServicePoint.
            setCtpLinkProtocol(ctpInfo, ifInfo);
            // SAP loop detect Info
            setLoopDetectInfo(ctpInfo);
            // SAP Max mac address
            setSAPMac(ctpInfo);
            // 是否使能NDNS组播流量传输
            ctpInfo.setPoNdnsMulticastEnable(0);
            ctpInfo.setPoOperMask(0);
            // 本次操作结果返回
            setOperResult(ctpInfo);
            // port统计使能配置,从接口对象上复制该配置
            setPerformanceStatistic(ctpInfo, ifInfo);
            // CTP端口的流量统计业务
            setIfIPStatistic(ctpInfo, ifInfo);
            // 端口QOS配置
            setCtpQos(ctpInfo);
            // 接口所在切片
            ctpInfo.setPoSliceID(ifInfo.getSliceInstanceId());
            // 接口速率，为空时设置为-1
            ctpInfo.setPoSpeed(((BigInteger) Optional.ofNullable(ifInfo.getIfOperSpeed())
                    .orElse(new BigInteger("-1"))).toString());
            // 设置为默认值0
            ctpInfo.setPoTcpMSS(0);
            // VPN对象的别名，暂时赋空
            ctpInfo.setPoUserLabel("");
            // The VR ID is copied as is, while speed and running status above fall back to "-1"
            // and -1 when the interface value is null.
            ctpInfo.setPoVrID(ifInfo.getVrID());
            // 当前端口的运行状态
            ctpInfo.setRunningStatus((Integer) Optional.ofNullable(ifInfo.getIfOperStatus()).orElse(-1));
            // sub端口绑定的SAP组播业务信息
            setSapMulticastInfo(ctpInfo);
            // 逻辑接口编号
            if ((null != ifInfo.getIfParentIfName()) && !ifInfo.getIfParentIfName().isEmpty()) {
                // Overrides the sub-interface number that setMainFDNAndSubPort took from the FDN,
                // but only when a non-empty parent interface name is present.
                ctpInfo.setSubIFNo(Integer.valueOf(ifInfo.getIfNumber()));
            }
            // sub端口的名称
            ctpInfo.setSubPortName(ifInfo.getIfName());

            // The record is added before its EVC flag is set; the list holds the same object, so
            // the flag set below is still visible to the caller.
            ctpInfoList.add(ctpInfo);
            // A null L2 sub-interface flag is treated like false, giving poIsEvc 0; only TRUE
            // gives 1.
            if (null != ifInfo.getL2SubIfFlag()) {
                if (ifInfo.getL2SubIfFlag()) {
                    ctpInfo.setPoIsEvc(1);
                } else {
                    ctpInfo.setPoIsEvc(0);
                }
            } else {
                ctpInfo.setPoIsEvc(0);
            }
        }
    }

    /**
     * Splits the FDN into main-port FDN and sub-interface number. One part sets only the main
     * port; two parts also parse the second as an int, so a non-numeric tail throws
     * NumberFormatException. Any other size logs an error and leaves both fields unset.
     */
    private void setMainFDNAndSubPort(CTPInfo ctpInfo, Interface ifMo) {
        List<String> fdnList = splitFDN(ifMo.getFdn());
        if (fdnList.size() == 1) {
            ctpInfo.setMainPortFdn(fdnList.get(0));
        } else if (fdnList.size() == 2) {
            ctpInfo.setMainPortFdn(fdnList.get(0));
            ctpInfo.setSubIFNo(Integer.parseInt(fdnList.get(1)));
        } else {
            LOGGER.error("interface fdn is empty. {}", ifMo.getIfName());
        }
    }

    /**
     * Returns one element for a main port (the whole FDN), two elements for a sub-interface, or an
     * empty list when the split yields zero or more than two pieces. The FDN must not be null.
     */
    private List<String> splitFDN(String fdn) {
        List<String> fdnList = new ArrayList<>();
        // The separator match is case-sensitive and accepts only the all-upper or all-lower
        // spelling, so a mixed-case form is not split.
        String[] tmpStr = fdn.split("SUBIF|subif");
        // The split yields zero pieces only when the FDN consists solely of separators, as
        // trailing empty strings are dropped.
        if (0 != tmpStr.length) {
            if (tmpStr.length == 2) {
                // Drops the character just before the separator from the main part and the
                // character just after it from the sub part. For "P,SUBIF=7" the pieces "P," and
                // "=7" become "P" and "7".
                fdnList.add(tmpStr[0].substring(0, tmpStr[0].length() - 1));
                fdnList.add(tmpStr[1].substring(1));
            } else if (tmpStr.length == 1) {
                fdnList.add(fdn);
            }
        }
        return fdnList;
    }

    /**
     * Builds placeholder multicast info: all switches 0 and a list holding one default
     * SAPMulticastGroup.
     */
    private void setSapMulticastInfo(CTPInfo ctpInfo) {
        SAPMulticastInfo sapMulticastInfo = new SAPMulticastInfo();
        // 静态路由器端口功能使能开关
        sapMulticastInfo.setBStaticRouterPort(0);
        sapMulticastInfo.setIgmpState(0);
        sapMulticastInfo.setIgmpVersion(0);
        List<SAPMulticastGroup> multiCastGroupList = new ArrayList<>();
        SAPMulticastGroup multiCastGroup = new SAPMulticastGroup();
        multiCastGroupList.add(multiCastGroup);
        sapMulticastInfo.setMultiCastGroupList(multiCastGroupList);

        sapMulticastInfo.setPim(0);
        sapMulticastInfo.setPoOperMask(0);
        ctpInfo.setSapMulticastInfo(sapMulticastInfo);
    }

    /**
     * Attaches an empty QoS object; no QoS data is read from the interface.
     */
    private void setCtpQos(CTPInfo ctpInfo) {
        CTPQos poQos = new CTPQos();
        ctpInfo.setPoQos(poQos);
    }

    /**
     * The enable value is copied even when null, while the mode is set only when the interface has
     * one, so a null mode keeps PerformanceStatistic's own default.
     */
    private void setPerformanceStatistic(CTPInfo ctpInfo, Interface ifInfo) {
        PerformanceStatistic ifStatic = new PerformanceStatistic();
        ifStatic.setStatisticEnable(ifInfo.getIfStatiEnable());
        if (null != ifInfo.getStatMode()) {
            ifStatic.setStatisticMode(ifInfo.getStatMode());
        }

        ctpInfo.setPoPerformanceStatistic(ifStatic);
    }

    /**
     * Every record reports a successful operation: success true, return code 0 and an empty
     * reason.
     */
    private void setOperResult(CTPInfo ctpInfo) {
        SingleReturn poResult = new SingleReturn();
        poResult.setIsSuccess(true);
        poResult.setReason("");
        poResult.setRetCode(0);

        ctpInfo.setPoOperResult(poResult);
    }

    /**
     * One MAC limit entry with maximum 0 and rate 0 is always attached.
     */
    private void setSAPMac(CTPInfo ctpInfo) {
        Mac ifMac = new Mac();
        List<SAPMacLimit> macList = new ArrayList<>();
        SAPMacLimit macLimit = new SAPMacLimit();
        macLimit.maximum = 0;
        macLimit.rate = 0;
        macList.add(macLimit);
        ifMac.setPoMacLimitList(macList);

        ctpInfo.setPoMac(ifMac);
    }

    /**
     * Placeholder loop detection info with priority and operation mask 0.
     */
    private void setLoopDetectInfo(CTPInfo ctpInfo) {
        SAPLoopDetectInfo sapLoopDetectInfo = new SAPLoopDetectInfo();
        sapLoopDetectInfo.iBlockPriority = 0;
        sapLoopDetectInfo.poOperMask = 0;
        ctpInfo.setPoLoopDetectInfo(sapLoopDetectInfo);
    }

    /**
     * Builds the link protocol object from placeholders plus Ethernet data from the interface; the
     * ATM sub-object is added only for one interface type.
     */
    private void setCtpLinkProtocol(CTPInfo ctpInfo, Interface ifInfo) {
        LinkProtocol linkProtocol = new LinkProtocol();
        // The interface type is derived from the interface name alone by U2KInterfaceTypeMapping.
        int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifInfo.getIfName());
        setLinkAPList(linkProtocol);

        // ATM接口类型
        if (type == 65537) {
            // For any type other than 65537 the ATM sub-object is not set.
            setLinkAtmCtp(linkProtocol, ifInfo);
        }
        setLinkCesCtp(linkProtocol);
        // 链路属性特性使能开关
        linkProtocol.setPoCompOperMask(0);
        // The Ethernet part is the only one here that reads interface data beyond the name; see
        // setLinkEthCtp.
        setLinkEthCtp(linkProtocol, ifInfo);
        setLinkFRCtp(linkProtocol);

        // The link protocol type is always 0, whatever interface type was found above.
        linkProtocol.setType(0);
        ctpInfo.setPoLinkProtocol(linkProtocol);
    }

    /**
     * Turns each attached L2ptIfConfig into an L2ProtocolTunnel with its protocol and action. With
     * none attached it returns early and the tunnel list is left at CTPInfo's default.
     */
    private void setL2Protocol(CTPInfo ctpInfo, Interface ifInfo) {
        List<L2ptIfConfig> l2pts = ifInfo.getKeyRefMos(L2ptIfConfig.class);
        if (CollectionUtils.isEmpty(l2pts)) {
            return;
        }
        // Gathers the protocol types for one log line; each is followed by a comma, including the
        // last.
        StringBuilder logInfo = new StringBuilder();
        logInfo.append("protocol: ");
        List<L2ProtocolTunnel> l2ptlist = new ArrayList<>();
        for (L2ptIfConfig l2pt : l2pts) {
            L2ProtocolTunnel l2ProtocolTunnel = new L2ProtocolTunnel();
            l2ProtocolTunnel.setProtocol(l2pt.getProtocolType());
            l2ProtocolTunnel.setActionType(l2pt.getAction());
            l2ptlist.add(l2ProtocolTunnel);
            logInfo.append(l2pt.getProtocolType()).append(",");
        }
        ctpInfo.setPoL2ProtocolTunnelList(l2ptlist);

        // Logged once per interface, after the list has been set on the record.
        LOGGER.info("logInfo:{}, query l2pts devID:{}, ifName:{}, size:{} ",
                logInfo, ifInfo.getDevID(), ifInfo.getIfName(), l2pts.size());
    }

    /**
     * Builds a placeholder frame relay CTP: one DLCI 0 with an empty-mask map IP, and all masks
     * and types 0.
     */
    private void setLinkFRCtp(LinkProtocol linkProtocol) {
        FRCtp poFRCtp = new FRCtp();
        List<DLCI> dlciList = new ArrayList<>();
        DLCI dlci = new DLCI();
        dlci.setDlci(0);
        IPAddress mapIP = new IPAddress();
        mapIP.setIsMaster(0);
        mapIP.setMask("");
        mapIP.setPoOperType(0);
        dlci.setMapIP(mapIP);
        dlci.setPoOperMask(0);
        dlciList.add(dlci);
        poFRCtp.setDlciList(dlciList);

        poFRCtp.setPoOperMask(0);
        poFRCtp.setType(0);
        linkProtocol.setPoFRCtp(poFRCtp);
    }

    /**
     * Builds the Ethernet CTP from fixed defaults, then fills the VLAN, smart termination and
     * termination parts from objects attached to the interface.
     */
    private void setLinkEthCtp(LinkProtocol linkProtocol, Interface ifMo) {
        EthCtp poEthCtp = new EthCtp();
        // Default type 1; setEthTerm and its encode helpers, called later, may replace it with
        // 0x63 or 2.
        poEthCtp.setEthCtpType(1);
        poEthCtp.setPo8021pPri(0);
        poEthCtp.setPoBgpCost("");
        // 当前下发的配置是否应用Pw直接路由跟踪机制
        poEthCtp.setPoDirectRouteTrackPw(0);
        poEthCtp.setPoDRCostDeg("");
        poEthCtp.setPoDRCostDly(0);
        poEthCtp.setPoDRTrackPwCostDeg("");
        // Sets the Ethernet VLAN only when an EthSubIf with a VLAN ID is attached; otherwise
        // poEthVlan stays unset.
        setEthVlan(poEthCtp, ifMo);
        LocalCeConf poLocalCe = new LocalCeConf();
        poLocalCe.setPoCeIPAddress("");
        poLocalCe.setPoCeMacAddress("");
        poLocalCe.setPoMacBroadcast(0);
        poLocalCe.setPoOperMask(0);
        poEthCtp.setPoLocalCe(poLocalCe);

        poEthCtp.setPoOperMask(0);
        EthPri poOperPri = new EthPri();
        poOperPri.setPoOperMask(0);
        poOperPri.setPoPriEthType(0);
        List<Integer> priIDList = new ArrayList<>();
        priIDList.add(0);
        poOperPri.setPriIDList(priIDList);
        poOperPri.setPriType(0);
        poEthCtp.setPoOperPri(poOperPri);

        SmartTerminationInfo poSmartTermination = new SmartTerminationInfo();
        // The smart termination object is attached even if setSmartTerminationInfo finds no
        // ServicePoint and leaves it empty.
        setSmartTerminationInfo(poSmartTermination, ifMo);
        poEthCtp.setPoSmartTermination(poSmartTermination);
        // 以太网子接口终结信息
        setEthTerm(poEthCtp, ifMo);
        poEthCtp.setPoTrackL2Enable(0);
        UniResID poTrackL2UniFDN = new UniResID();
        poEthCtp.setPoTrackL2UniFDN(poTrackL2UniFDN);
        UniResID poTrackL2VpnFDN = new UniResID();
        poEthCtp.setPoTrackL2VpnFDN(poTrackL2VpnFDN);
        poEthCtp.setPoTrackPw(0);

        List<EthCtpTransport> poTransport = new ArrayList<>();
        poEthCtp.setPoTransport(poTransport);

        linkProtocol.setPoEthCtp(poEthCtp);
    }

    /**
     * Marks main ports, then builds the termination from the first attached EthSubIf. With no
     * EthSubIf it returns before poTerm is set.
     */
    private void setEthTerm(EthCtp poEthCtp, Interface ifMo) {
        // Uses the same FDN split as setMainFDNAndSubPort: exactly one part means no sub-interface
        // part was found.
        boolean isMainPort = splitFDN(ifMo.getFdn()).size() == 1;
        if (isMainPort) {
            LOGGER.info("this interface is main port{}", ifMo.getIfName());
            poEthCtp.setEthCtpType(QINQ_MAIN_IFM);
        }

        // The result is dereferenced without a null check, so the lookup must return at least an
        // empty collection.
        Collection<EthSubIf> subIfs = ifMo.getKeyRefMos(EthSubIf.class);
        if (subIfs.isEmpty()) {
            return;
        }
        // Only the first EthSubIf is used; any others attached to the interface are ignored.
        EthSubIf subIf = subIfs.iterator().next();

        Termination poTerm = new Termination();

        // The three encoders share one Termination and run in this order; each one that finds a
        // non-null collection overwrites the type, so the last non-null one decides it. For
        // example, if both dot1q flows and QinQ mappings are present, the type ends as
        // QINQ_MAPPING while the dot1q part is still attached.
        encodeFlowDot1qs(subIf.getFlowType(), poEthCtp, poTerm, subIf.getFlowDot1qs());
        encodeQinqTerminations(poEthCtp, poTerm, subIf.getQinqTerminates());
        encodeQinqMappings(poEthCtp, poTerm, subIf.getQinqMappings());

        poEthCtp.setPoTerm(poTerm);
    }

    /**
     * Turns each FlowDot1q range into a VlanIDSection, then attaches the list as a dot1q
     * termination or as stacking depending on the flow type. Any other flow type, including null,
     * builds the list but attaches nothing and leaves the types unchanged.
     */
    private void encodeFlowDot1qs(Integer flowType, EthCtp poEthCtp, Termination poTerm,
                                  Collection<FlowDot1q> flowDot1qs) {
        // A null collection leaves the termination and EthCtp type untouched; an empty one still
        // reaches the type checks with an empty VLAN list.
        if (flowDot1qs == null) {
            return;
        }

        List<VlanIDSection> vlanids = new ArrayList<>();
        for (FlowDot1q dot1q : flowDot1qs) {
            VlanIDSection vlanid = new VlanIDSection();
            vlanid.setVlanBound(getVlanList(dot1q.getVlanIdBgn(), dot1q.getVlanIdEnd()));
            vlanids.add(vlanid);
        }

        // Integer.equals handles a null flowType by returning false, so a null type falls through
        // both branches.
        if (DOT1Q_TERMINATION.equals(flowType)) {
            poTerm.setType(DOT1Q_TERMINATION);
            Dot1qTermination dot1qTermination = new Dot1qTermination();

            dot1qTermination.setVlanIDList(vlanids);

            poTerm.setPoDot1qTermination(dot1qTermination);
            poTerm.setType(DOT1Q_TERMINATION);

            poEthCtp.setEthCtpType(2);
        } else if (QINQ_STACKING.equals(flowType)) {
            // Stacking reuses the same VLAN sections as the dot1q case; only the holder and
            // termination type differ.
            Stacking stack = new Stacking();

            stack.setVlanIDList(vlanids);
            poTerm.setType(QINQ_STACKING);
            poTerm.setPoQinQStacking(stack);

            // Both branches set EthCtp type 2, replacing 1 or the main-port 0x63.
            poEthCtp.setEthCtpType(2);
        }
    }

    /**
     * Builds one QinQSection per QinqTerminate with a single-element SVLAN list and a CVLAN bound
     * from the CE range. A non-null collection always sets type QINQ_TERMINATION, even when it is
     * empty.
     */
    private void encodeQinqTerminations(EthCtp poEthCtp, Termination poTerm, Collection<QinqTerminate> qinqTerminates) {
        if (qinqTerminates == null) {
            return;
        }

        List<QinQSection> qinQSections = new ArrayList<>();
        for (QinqTerminate qinq : qinqTerminates) {
            QinQSection qinQSection = new QinQSection();
            List<Integer> svlans = new ArrayList<>();
            // Only the PE begin VLAN is used for the SVLAN; the terminate object's PE end value is
            // not read.
            svlans.add(qinq.getPeVlanIdBgn());
            qinQSection.setCVlanBound(getVlanList(qinq.getCeVlanIdBgn(), qinq.getCeVlanIdEnd()));
            qinQSection.setSVlanID(svlans);
            qinQSections.add(qinQSection);
        }
        QinQTermination qinQTermination = new QinQTermination();
        qinQTermination.setQinqSectionList(qinQSections);

        // Overwrites whatever type the dot1q encoder set, as this runs after it.
        poEthCtp.setEthCtpType(2);
        poTerm.setType(QINQ_TERMINATION);
        poTerm.setPoQinQTermination(qinQTermination);
    }

    /**
     * Returns [begin, end] when begin is present and differs from end, otherwise [end]. For begin
     * 100 and end 200 the result is [100, 200]; for 100 and 100 it is [100]; for a null begin and
     * end 5 it is [5]; for begin 100 and a null end it is [100, null], as equals with null is
     * false.
     */
    private List<Integer> getVlanList(Long begin, Integer end) {
        List<Integer> list = new ArrayList<>();

        if (begin != null) {
            // The Long begin is narrowed with intValue, which keeps only the low 32 bits; VLAN IDs
            // fit well inside that range.
            Integer vlan = begin.intValue();
            if (!vlan.equals(end)) {
                list.add(vlan);
            }
        }
        // The end value is always appended, null included.
        list.add(end);

        return list;
    }

    /**
     * Copies each QinqMapping's VLAN ID and mapped VLAN ID into a MappingSection. A non-null
     * collection sets type QINQ_MAPPING last among the three encoders, so it wins over both
     * others.
     */
    private void encodeQinqMappings(EthCtp poEthCtp, Termination poTerm, Collection<QinqMapping> qinqMappings) {
        if (qinqMappings == null) {
            return;
        }

        List<MappingSection> sections = new ArrayList<>();
        for (QinqMapping qinq : qinqMappings) {
            MappingSection mapSection = new MappingSection();

            // Each mapping is copied one-to-one without range expansion or validation.
            mapSection.setPoicVlanID(qinq.getVlanId());
            mapSection.setPoiMapCVlanID(qinq.getMappingVid());

            sections.add(mapSection);
        }
        MappingTerministation mapTer = new MappingTerministation();
        mapTer.setMappingList(sections);

        poEthCtp.setEthCtpType(2);
        poTerm.setType(QINQ_MAPPING);
        poTerm.setPoMappingTermination(mapTer);
    }

    /**
     * Reads the key-referenced object map directly; a null map or no EthSubIf entry leaves
     * poEthVlan unset.
     */
    private void setEthVlan(EthCtp poEthCtp, Interface ifMo) {
        if (null == ifMo.getKeyRefMos()) {
            return;
        }

        // containsKey is checked first, but get(0) still needs the stored list to be non-empty.
        if (ifMo.getKeyRefMos().containsKey(EthSubIf.class)) {
            // Only the first EthSubIf is used, as in setEthTerm.
            EthSubIf ethSubMo = (EthSubIf) ifMo.getKeyRefMos(EthSubIf.class).get(0);
            if ((null != ethSubMo) && (null != ethSubMo.getVlanTypeVid())) {
                EthVlan poEthVlan = new EthVlan();
                List<Integer> vlanIDList = new ArrayList<>();
                vlanIDList.add(ethSubMo.getVlanTypeVid());
                poEthVlan.setVlanIDList(vlanIDList);
                poEthCtp.setPoEthVlan(poEthVlan);
            }
        }
    }

    /**
     * Fills the match type and VLAN mappings from the first attached ServicePoint; without one the
     * SmartTerminationInfo is left as constructed.
     */
    private void setSmartTerminationInfo(SmartTerminationInfo poSmartTermination, Interface ifMo) {
        if (null == ifMo.getKeyRefMos()) {
            return;
        }

        // Same key check and first-element pattern as setEthVlan, here for ServicePoint.
        if (ifMo.getKeyRefMos().containsKey(ServicePoint.class)) {
            ServicePoint spMo = (ServicePoint) ifMo.getKeyRefMos(ServicePoint.class).get(0);
            if (null != spMo) {
                // FLOW_TYPE_MAP must already be loaded; an unmapped or null flow type yields a
                // null match type.
                poSmartTermination.setMatchType(FLOW_TYPE_MAP.get(spMo.getFlowType()));
                LOGGER.info("MatchType: {}", poSmartTermination.getMatchType());
                poSmartTermination.setPoOperMask(0);

                List<VLANMapping> vlanMappingList = new ArrayList<>();
                // The list is attached before setVlanMapping fills it; since it is the same list
                // object, the entries added afterwards appear in the termination info.
                poSmartTermination.setVlanMappingList(vlanMappingList);
                setVlanMapping(vlanMappingList, spMo);
            }
        }
    }

    /**
     * Builds VLAN mappings by flow type: one mapping for DOT1Q, one per FlowQinq for QINQ, and one
     * mapping with only an action and rewrite for any other type. The flow type must be non-null,
     * since equals is called on it.
     */
    private void setVlanMapping(List<VLANMapping> vlanMappingList, ServicePoint spMo) {
        // For DOT1Q the match side holds only CE VLANs; the S-VLAN and the other match fields are
        // set to null explicitly below.
        if (spMo.getFlowType().equals(ServicePoint.FLOW_TYPE_ENUM.DOT1Q)) {
            VLANMapping vlanMapping = new VLANMapping();

            // 设置vlan 动作
            vlanMapping.setActionType(ACTION_TYPE_MAP.get(spMo.getActionType()));

            QinQSection matchVlan = new QinQSection();
            List<Integer> cVlanBound = new ArrayList<>();
            // The VLAN ID bitmap string is first normalised, so null, empty or "--" becomes "".
            // BitMapUtil then converts it with a size of 4096, and the resulting range string is
            // expanded by nmVlan2DigitVlan.
            LOGGER.info("servicepoint dot1QVid is :{}", spMo.getDot1qVids());
            cVlanBound.addAll(
                    nmVlan2DigitVlan(BitMapUtil.convertToNmsValue(convertValidString(spMo.getDot1qVids()), 4096)));
            // Logs only the first expanded VLAN, and only when the bound is non-empty.
            if (0 != cVlanBound.size()) {
                LOGGER.info("cvlanBound is:{}", cVlanBound.get(0));
            }
            matchVlan.setCVlanBound(cVlanBound);
            // Clearing these fields leaves only the CE VLAN bound on the match side.
            matchVlan.setSVlanID(null);
            matchVlan.setPoOperMask(null);
            matchVlan.setVlanGroup(null);
            matchVlan.setAction(null);
            matchVlan.setOperFields(null);
            vlanMapping.setMatchVlan(matchVlan);

            vlanMapping.setPoOperMask(0);

            QinQSection porewriteVlan = new QinQSection();
            setRewriteVlan(porewriteVlan, spMo);
            vlanMapping.setPorewriteVlan(porewriteVlan);

            vlanMappingList.add(vlanMapping);
        } else if (spMo.getFlowType().equals(ServicePoint.FLOW_TYPE_ENUM.QINQ)) {
            // A null FlowQinq collection produces no mappings at all for a QINQ service point.
            Collection<ServicePoint.FlowQinq> flowQinqs = spMo.getFlowQinqs();
            if (null != flowQinqs) {
                for (ServicePoint.FlowQinq flowqinq : flowQinqs) {
                    VLANMapping vlanMapping = new VLANMapping();
                    vlanMapping.setActionType(ACTION_TYPE_MAP.get(spMo.getActionType()));

                    QinQSection matchVlan = new QinQSection();

                    // PE vlan ID
                    if (validInteger(flowqinq.getPeVlanId())) {
                        // The S-VLAN is set only for a PE VLAN that is neither null nor -1;
                        // otherwise the match has no S-VLAN.
                        List<Integer> svlanIds = new ArrayList<>();
                        svlanIds.add(flowqinq.getPeVlanId());
                        matchVlan.setSVlanID(svlanIds);
                    }

                    // CE vlan Bound
                    if (validString(flowqinq.getCeVids())) {
                        // The CE VLANs are expanded only when the string is valid, so an invalid
                        // value leaves the bound unset rather than empty. convertValidString is
                        // redundant here, but it is harmless.
                        List<Integer> cVlanBound = new ArrayList<>();
                        cVlanBound.addAll(nmVlan2DigitVlan(
                                BitMapUtil.convertToNmsValue(convertValidString(flowqinq.getCeVids()), 4096)));
                        matchVlan.setCVlanBound(cVlanBound);
                    }

                    vlanMapping.setMatchVlan(matchVlan);
                    vlanMapping.setPoOperMask(0);
                    QinQSection porewriteVlan = new QinQSection();
                    setRewriteVlan(porewriteVlan, spMo);
                    vlanMapping.setPorewriteVlan(porewriteVlan);
                    vlanMappingList.add(vlanMapping);
                }
            }
        } else {
            // Flow types other than DOT1Q and QINQ get no match VLAN, only the action and rewrite
            // VLANs from the service point.
            VLANMapping vlanMapping = new VLANMapping();
            vlanMapping.setActionType(ACTION_TYPE_MAP.get(spMo.getActionType()));

            QinQSection porewriteVlan = new QinQSection();
            setRewriteVlan(porewriteVlan, spMo);
            vlanMapping.setPoOperMask(0);
            vlanMapping.setPorewriteVlan(porewriteVlan);
            vlanMappingList.add(vlanMapping);
        }
    }

    /**
     * Treats null and -1 as absent VLAN values; every other integer, including 0, counts as valid.
     */
    private static boolean validInteger(Integer val) {
        if ((val == null) || (-1 == val)) {
            return false;
        }

        return true;
    }

    /**
     * VLAN范围字符串转换为VLAN列表
     *
     * @param nmVlan vlan范围字符串
     * @return vlan的list对象
     */
    public static List<Integer> nmVlan2DigitVlan(String nmVlan) {
        // Expands a comma-separated list of single VLANs and ranges into every VLAN it covers. For
        // "10-12,20" the result is [10, 11, 12, 20]. The input must not be null, and a non-numeric
        // part throws NumberFormatException.
        List<Integer> vlans = new ArrayList<>();
        // An empty input gives one empty piece, which adds nothing, so "" yields an empty list.
        String[] strVlanBounds = nmVlan.split(",");
        for (String strVlanBound : strVlanBounds) {
            String[] vlanBoundArr = strVlanBound.split("-");
            int startVlan = 0;
            // With an empty start, as in "-5", startVlan stays 0 and is not added, but the loop
            // below still adds 1 to 5.
            if ((vlanBoundArr.length > 0) && vlanBoundArr[0].trim().length() > 0) {
                startVlan = Integer.parseInt(vlanBoundArr[0].trim());
                vlans.add(startVlan);
            }
            // Only the first two dash-separated parts are read; anything after a second dash is
            // ignored.
            if ((vlanBoundArr.length > 1) && vlanBoundArr[1].trim().length() > 0) {
                int endVlan = Integer.parseInt(vlanBoundArr[1].trim());
                // Adds startVlan+1 through endVlan, as startVlan itself was added above. A
                // reversed range such as "12-10" adds nothing more, leaving only 12.
                for (int i = startVlan; i < endVlan; i++) {
                    vlans.add(i + 1);
                }
            }
        }
        return vlans;
    }

    /**
     * Maps every value that validString rejects to "", so later parsing never sees null or "--".
     */
    private static String convertValidString(String val) {
        if (validString(val)) {
            return val;
        }

        return "";
    }

    /**
     * Null, the empty string and the literal "--" count as absent; any other string, even
     * whitespace, is valid.
     */
    private static boolean validString(String val) {
        if ((val == null) || val.isEmpty() || "--".equals(val)) {
            return false;
        }

        return true;
    }

    /**
     * Offset actions put the offset value into the S-VLAN list and leave the CVLAN bound unset.
     * All other actions, including a null action type, take the rewrite VLANs from the service
     * point's inner and outer VLAN IDs.
     */
    private void setRewriteVlan(QinQSection porewriteVlan, ServicePoint spMo) {
        // The action is compared with the constant as the receiver, so a null action type simply
        // falls to the else branch.
        if (ServicePoint.ACTION_TYPE_ENUM.MAP_OFFSET_DECREASE.equals(spMo.getActionType())
                || ServicePoint.ACTION_TYPE_ENUM.MAP_OFFSET_INCREASE.equals(spMo.getActionType())) {
            porewriteVlan.setSVlanID(list2Qasn(spMo.getOffsetValue()));
        } else {
            // An inner or outer VLAN of null or -1 becomes an empty list, not null.
            porewriteVlan.setCVlanBound(list2Qasn(spMo.getInnerVlanId()));
            porewriteVlan.setOperFields(null);
            porewriteVlan.setSVlanID(list2Qasn(spMo.getOuterVlanId()));
            porewriteVlan.setVlanGroup(null);
        }
        // The operation mask is set to 0 in both branches.
        porewriteVlan.setPoOperMask(0);
    }

    /**
     * Wraps one VLAN value in a list, giving an empty list for null or -1. For example, 300
     * becomes [300] and -1 becomes [].
     */
    private List<Integer> list2Qasn(Integer poVlan) {
        List<Integer> vlanList = new ArrayList<>();
        if ((null != poVlan) && (-1 != poVlan)) {
            vlanList.add(poVlan);
        }

        return vlanList;
    }

    /**
     * Builds a placeholder CES CTP: one label with time slot 0 and every path, ID and priority set
     * to 0.
     */
    private void setLinkCesCtp(LinkProtocol linkProtocol) {
        CesCtp cesCtp = new CesCtp();
        CesLbl cesLbl = new CesLbl();
        cesLbl.setChannelSetID(0);
        cesLbl.setHighPath(0);
        cesLbl.setLowPath(0);
        cesLbl.setPoOperMask(0);
        List<Integer> timeSlotList = new ArrayList<>();
        timeSlotList.add(0);
        cesLbl.setTimeSlotList(timeSlotList);
        cesCtp.setCesLbl(cesLbl);

        cesCtp.setPoOperMask(0);
        cesCtp.setPoPortLevel(0);
        cesCtp.setPoPriority(0);
        cesCtp.setSrcGemIndex(0);
        cesCtp.setSrcOntID(0);
        cesCtp.setTdmVclType(0);

        linkProtocol.setPoCesCtp(cesCtp);
    }

    /**
     * Builds a placeholder ATM CTP with one PVC at VPI 0 and VCI 0, one empty map IP, empty QoS
     * policies and no PVPs. The interface argument is not read, so all values are fixed.
     */
    private void setLinkAtmCtp(LinkProtocol linkProtocol, Interface ifInfo) {
        AtmCtp atmCtp = new AtmCtp();
        atmCtp.setPoOperMask(0);
        List<AtmPVC> atmPVCList = new ArrayList<>();
        AtmPVC atmPVC = new AtmPVC();
        atmPVC.setEncapsulation(0);

        AtmIPoA atmIpoa = new AtmIPoA();
        atmIpoa.setBroadcast(false);

        atmIpoa.setInarp(false);
        atmIpoa.setInterval(0);
        List<AtmMapIP> atmMapIpList = new ArrayList<>();
        AtmMapIP atmMapIp = new AtmMapIP();

        IPAddress ipAddr = new IPAddress();
        ipAddr.setAddress("");
        ipAddr.setIsMaster(0);
        ipAddr.setMask("");
        ipAddr.setPoOperType(0);
        atmMapIp.setAddress(ipAddr);
        atmMapIp.setBroadcast(false);
        atmMapIp.setPoOperMask(0);
        atmMapIpList.add(atmMapIp);
        atmIpoa.setMapIPList(atmMapIpList);
        atmIpoa.setPoOperMask(0);
        atmPVC.setPoIpoA(atmIpoa);
        atmPVC.setPoOperMask(0);
        atmPVC.setPoPriority(0);
        CTPQosPolicy ctpQosEgress = new CTPQosPolicy();
        atmPVC.setPoQosPolicyEgress(ctpQosEgress);
        CTPQosPolicy ctpQosIngress = new CTPQosPolicy();
        atmPVC.setPoQosPolicyIngress(ctpQosIngress);
        atmPVC.setVci(0);
        atmPVC.setVpi(0);
        atmPVCList.add(atmPVC);
        atmCtp.setPoPVCList(atmPVCList);
        List<AtmPVP> atmPVPList = new ArrayList<>();
        atmCtp.setPoPVPList(atmPVPList);
        atmCtp.setType(0);

        linkProtocol.setPoAtmCtp(atmCtp);
    }

    /**
     * Attaches one APInfo whose names are empty strings and whose mask is 0.
     */
    private void setLinkAPList(LinkProtocol linkProtocol) {
        List<APInfo> apList = new ArrayList<>();
        APInfo apInfo = new APInfo();
        apInfo.setPoCompOperMask(0);
        apInfo.setPoMasterInfName("");
        apInfo.setRemoteAPInfName("");
        apInfo.setRemoteAPName("");
        apList.add(apInfo);
        linkProtocol.setPoAPList(apList);
    }

    /**
     * One L2 multicast limit entry with a maximum of 0 and a mask of 0 is always attached.
     */
    private void setL2MutiCastLimitList(CTPInfo ctpInfo) {
        List<SAPL2MultiCastLimit> poL2MutiCastLimitList = new ArrayList<>();
        SAPL2MultiCastLimit l2multiCastLimit = new SAPL2MultiCastLimit();
        l2multiCastLimit.setMaxEntry(0);
        l2multiCastLimit.setPoOperMask(0);
        poL2MutiCastLimitList.add(l2multiCastLimit);
        ctpInfo.setPoL2MutiCastLimitList(poL2MutiCastLimitList);
    }

    /**
     * Copies each interface IPv6 address with its prefix length and scope type, giving fixed 0 for
     * status, anycast and operation fields. With no addresses the list is empty, not null.
     */
    private void setIpv6Config(CTPInfo ctpInfo, Interface ifInfo) {
        IPV6Config ipv6Config = new IPV6Config();
        List<IPV6Address> ipv6AddressList = new ArrayList<>();
        // CollectionUtils.isEmpty treats null and an empty collection alike, so both skip the
        // loop.
        if (!CollectionUtils.isEmpty(ifInfo.getIpv6Addresss())) {
            for (Ipv6Address ipv6 : ifInfo.getIpv6Addresss()) {
                IPV6Address ipv6Address = new IPV6Address();
                ipv6Address.setAddress(ipv6.getIpAddr());
                ipv6Address.setAddressStatus(0);
                ipv6Address.setAnycastFlag(0);
                ipv6Address.setPoOperMask(0);
                ipv6Address.setPoOperType(0);
                // The prefix length and scope type are copied as is, with no range check.
                ipv6Address.setPrefixLength(ipv6.getAddrPrefixLen());
                ipv6Address.setScopeType(ipv6.getAddrType6());

                ipv6AddressList.add(ipv6Address);
            }
        }
        // IPv6 is reported as disabled (0) even when addresses were copied.
        ipv6Config.setIpv6AddrestList(ipv6AddressList);
        ipv6Config.setIpv6Enable(0);
        ipv6Config.setIpv6RunningStatus(0);
        ipv6Config.setPoOperMask(0);
        ipv6Config.setPoOperMode(0);

        ctpInfo.setPoIpv6(ipv6Config);
    }

    /**
     * Attaches a default DhcpSnooping; no DHCP data is read from the interface.
     */
    private void setDhcpSnooping(CTPInfo ctpInfo) {
        // 赋空值
        DhcpSnooping poDhcpSnooping = new DhcpSnooping();

        ctpInfo.setPoDhcpSnooping(poDhcpSnooping);
    }

    /**
     * Attaches a default DhcpRelay, as with snooping above.
     */
    private void setDhcpRelay(CTPInfo ctpInfo) {
        // 赋空值
        DhcpRelay poDhcpRelay = new DhcpRelay();
        ctpInfo.setPoDhcpRelay(poDhcpRelay);
    }

    /**
     * Attaches a default ControlSapFlap object with no interface data.
     */
    private void setControlSapFlap(CTPInfo ctpInfo) {
        ControlSapFlap poControlSapFlap = new ControlSapFlap();
        ctpInfo.setPoControlSapFlap(poControlSapFlap);
    }

    /**
     * Always an empty, mutable outer VLAN list.
     */
    private void setBeforeVlanList(CTPInfo ctpInfo) {
        List<Integer> poBeforeVlanList = new ArrayList<>();

        ctpInfo.setPoBeforeVlanList(poBeforeVlanList);
    }

    /**
     * Attaches a default BASAttr with no interface data.
     */
    private void setBasInfo(CTPInfo ctpInfo) {
        BASAttr poBasInfo = new BASAttr();
        ctpInfo.setPoBasInfo(poBasInfo);
    }

    /**
     * Attaches a default Arp with no interface data.
     */
    private void setArp(CTPInfo ctpInfo) {
        Arp poArp = new Arp();
        ctpInfo.setPoArp(poArp);
    }

    /**
     * Always an empty, mutable inner VLAN list.
     */
    private void setAfterVlanList(CTPInfo ctpInfo) {
        List<Integer> poAfterVlanList = new ArrayList<>();
        ctpInfo.setPoAfterVlanList(poAfterVlanList);
    }

    /**
     * Builds the CTP key from the interface's device ID and full FDN, the same FDN that
     * setMainFDNAndSubPort splits.
     */
    private void setCtpKey(CTPInfo ctpInfo, Interface ifInfo) {
        UniResID ctpKey = new UniResID();
        ctpKey.neID = ifInfo.getDevID();
        ctpKey.strFDN = ifInfo.getFdn();
        // The managed object class is always "PP", for main ports and sub-interfaces alike.
        ctpKey.strMOC = "PP";
        ctpInfo.setCtpKey(ctpKey);
    }

    /**
     * Returns an Address with one IPAddress holding the interface IP, or an Address with no list
     * set when the IP is null.
     */
    private Address setCtpAddress(Interface ifInfo) {
        Address addrInfo = new Address();
        // The null check covers only null; an empty IP string still produces an entry.
        if (null == ifInfo.getIfIpAddr()) {
            return addrInfo;
        }
        IPAddress ipAddr = new IPAddress();
        // sub端口绑定的地址
        ipAddr.setAddress(ifInfo.getIfIpAddr());
        // isMaster is set to 0 only when a real parent name exists; a null parent or "--" leaves
        // IPAddress's own default.
        if ((ifInfo.getIfParentIfName() != null) && !ifInfo.getIfParentIfName().equals("--")) {
            ipAddr.setIsMaster(0);
        }

        List<IPAddress> addrList = new ArrayList<>();
        addrList.add(ipAddr);
        addrInfo.setAddrList(addrList);
        return addrInfo;
    }

    /**
     * The same pattern as setPerformanceStatistic: the enable value is always copied, and the mode
     * only when non-null.
     */
    private void setIfIPStatistic(CTPInfo ctpInfo, Interface ifIPInfo) {
        IfIPStatistic ifIPStatic = new IfIPStatistic();
        ifIPStatic.setIfIpStatiEnable(ifIPInfo.getIfIpStatiEnable());
        // A null IP statistics mode keeps IfIPStatistic's default instead of overwriting it with
        // null.
        if (null != ifIPInfo.getIfIpStatiMode()) {
            ifIPStatic.setIfIpStatiMode(ifIPInfo.getIfIpStatiMode());
        }

        ctpInfo.setPoIfIPStatistic(ifIPStatic);
    }
}
