/*
 * Settings for one address family of a VRF; each VRF record holds two of these, one for IPv4 and
 * one for IPv6. It mixes flags, numeric limits and modes, byte-array policy names and addresses,
 * and nested lists of route targets, resource segregation entries, static labels and VPN FRR
 * entries. The list and enum members start non-null, while the four optional members start null
 * and stay null when absent.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlEgressPriortyEnum;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlVrfAFEnum;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlVrfPrefixLimit;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlVrfQosInfo;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlVrfResSegregateInfoList;

import java.math.BigInteger;

@NiClass
public class AsnEmlL3vpnVrfAfInfo extends BaseFStruct
{
    /**
     * Names which family this block describes; the VRF record itself keeps one block per family in
     * separate fields.
     */
    public AsnEmlVrfAFEnum vrfAFType = new AsnEmlVrfAFEnum();//Vpn地址族的类型
    public AsnDmsUtilBool iEnable = new AsnDmsUtilBool();//IPV4 / v6 地址族使能
    public byte[] strRD;
    public BigInteger iRoutingTblLimit;//路由数量上限 范围为1-65535
    public BigInteger iThreshold;	//VPN实例下路由数告警阈值 范围为1-100
    public boolean isSimpleAlert;//简单告警的使能
    public boolean isApplyLblPerVPN;//私网标签分配模式切换每VPN实例的使能
    public byte[] strTnlPlcy; //配置MPLS流量工程(态势下发)
    public byte[] strIpFrrRtPlcy; //IPv4/v6地址族 IP FRR指定路由策略(态势下发)
    public byte[] strVpnFrrRtPlcy; //私网VPN-FRR指定路由策略(态势下发)
    /**
     * This route target list is separate from the one in the basic VRF info, and each entry
     * carries its own family type.
     */
    public AsnEmlL3vpnRTList lstRT = new AsnEmlL3vpnRTList();  //本vrf下的rt列表
    public boolean isRouteThreshExceeded;//是否配置路由超过上限告警使能
    public byte[] strExportRoutePolicy;//vpn地址族 export路由策略
    public byte[] strImportRoutePolicy;//vpn地址族 import路由策略
    public BigInteger iTTLMode; //VPN地址族的TTL加保模式 1-Uniform 2-Pipe 3-Short-Pipe 2、Pipe和3、Short-Pipe含义一样,页面显示的时候需要替换
    public BigInteger iDiffservMode; //VPN地址族DiffServ隧道选路模式 1-Uniform 2-Pipe
    public BigInteger iDiffServiceClass; //DiffServ模型域内DSCP 现网支持取范围20~63
    public BigInteger iDiffColor; //DiffServ模型域间颜色 现网支持取值范围8~63
    public byte[] strDsName; //VPN地址族的DiffServ Tunnel策略名称
    public AsnEmlEgressPriortyEnum iEgressPriorityType = new AsnEmlEgressPriortyEnum(); 
    public AsnEmlVrfResSegregateInfoList  lstVrfResSegregateInfo = new AsnEmlVrfResSegregateInfoList(); 
    public boolean isRoutingEnable; //PIM在本VPN实例下使能
    public byte[] strGroupAddress;//组成员上报 用于点播时指定组地址
    public BigInteger  iMTunnel;//mrouter类型 0–Mtunnel,1-Mrouter
    public BigInteger  iRouteLimit;//本实例支持最大的PIM路由数
    public BigInteger  iDownStreamLimit;//本实例下每个路由支持的出接口最大数
    public byte[] strIPAddress; //ASM使用的RP地址
    public byte[] strMask; //使用SM地址的掩码
    public BigInteger iMtu;
    public BigInteger iPim;  //switch pim //标志是否支持Pim  0为否，1为是
    public byte[] strGroupPoolIpAddr;
    public byte[] strGroupPoolMask;
    public byte[] strAclValue;
    public BigInteger iThresholdValue;
    /**
     * A structure rather than a primitive boolean, created non-null here, while the optional
     * traffic-statistic flag below has the same type but starts null.
     */
    public AsnDmsUtilBool isTransitVpn = new AsnDmsUtilBool(); //跨域VPN使能
    public AsnEmlL3vpnStaticLabelList lstStaticLabel = new AsnEmlL3vpnStaticLabelList(); //静态标签
    public AsnEmlL3vpnRunStatusEnum iRunStatus = new AsnEmlL3vpnRunStatusEnum();
    public AsnEmlL3vpnVpnFrrList lstVpnFrr = new AsnEmlL3vpnVpnFrrList(); //VPN FRR列表
    /**
     * Optional tags 0 to 3 are each used once, in declaration order, on the four members that have
     * no initializer.
     */
    @Optional(0)
    public AsnEmlVrfQosInfo poVrfQosInfo;
    @Optional(1)
    public BigInteger poPerVpnLabel;
    @Optional(2)
    public AsnEmlVrfPrefixLimit poPrefixLimit; //前缀限制
    @Optional(3)
    public AsnDmsUtilBool poisTrafficStatisticEnable; //VRF路由流量统计使能
    /**
     * Primitive booleans such as these are false in a record that was created but never filled.
     */
    public boolean isLongestMatchEnable; //VRF路由最长匹配使能
    public boolean isEnableArpVlink; //ARP VLINK使能
    public byte[] strArpVlinkRtPlcy;//ARP VLINK路由策略
    public boolean isApplyLblPerRoute;//私网标签分配模式切换每路由的使能
    public byte[] strMultiSrcIfName;  //组播接口名
    

	public AsnEmlL3vpnVrfAfInfo()
	{
	}

	public AsnEmlL3vpnVrfAfInfo(AsnEmlL3vpnVrfAfInfo obj)
	{
		this.copy(obj);
	}
}
