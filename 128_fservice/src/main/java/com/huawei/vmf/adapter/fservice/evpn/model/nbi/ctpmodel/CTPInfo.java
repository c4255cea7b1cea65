/*
 * Describes one connection termination point as a flat JSON record. It holds a resource key,
 * nested configuration objects (QoS, ARP, DHCP, IPv6, address, loop detection and others), VLAN
 * and attribute lists, and integer status and flag fields. Jackson fills it through the annotated
 * setters and writes it through the matching getters, dropping keys it does not know. Each
 * accessor only reads or replaces one field, so nothing here validates, copies or links values.
 * Fields absent from the input keep their start value: null for objects and strings, an empty list
 * for lists, and 0 or -1 for numbers.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.SingleReturn;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.SAPL2MultiCastLimit;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.SAPLoopDetectInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.ctpsubmodel.SAPMulticastInfo;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Because unknown keys are ignored, a payload with extra fields is still read, and the extra
 * fields are dropped instead of making Jackson throw on the whole record.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CTPInfo  extends VmfJsonObject
{
    /**
     * Integer flag with no Javadoc, read and written under the key poiMultiLeafSingle; it starts
     * at 0.
     */
    @JsonProperty("poiMultiLeafSingle")
    public Integer poiMultiLeafSingle = 0;
    
    /**
     * 主键(key)
     */
    @JsonProperty("ctpKey")
    public UniResID ctpKey = null;
    
    /**
     * BAS地址信息
     */
    @JsonProperty("poBasInfo")
    public BASAttr poBasInfo = null;
    
    /**
     * 接口描述
     */
    @JsonProperty("description")
    public String description = null;
    
    /**
     * DHCP的中继代理
     */
    @JsonProperty("poDhcpRelay")
    public DhcpRelay poDhcpRelay = null;
    
    
    /**
     * QOS数据
     */
    @JsonProperty("poQos")
    public CTPQos poQos = null;
    
    /**
     * MAC地址信息 
     */
    @JsonProperty("poMac")
    public Mac poMac = null;
    
    /**
     * 关联主端口名字
     */
    @JsonProperty("subPortName")
    public String subPortName = null;
    
    /**
     * 备用状态 
     */
    @JsonProperty("poBackupStatus")
    public Integer poBackupStatus = 0;
    
    /**
     * Nested loop-detection settings; null until the payload supplies the key, so reading inside
     * it needs a null check first.
     */
    @JsonProperty("poLoopDetectInfo")
    public SAPLoopDetectInfo poLoopDetectInfo = null;
    
    /**
     * EVPN ETRee叶节点类型
     */
    @JsonProperty("poEvpnETreeLeaf")
    public String poEvpnETreeLeaf = null;
    
    /**
     * 运行状态
     */
    @JsonProperty("runningStatus")
    public Integer runningStatus = -1;
    
    /**
     * 捆绑端口名称
     */
    @JsonProperty("poBundleIfName")
    public String poBundleIfName = null;
    
    /**
     * VRID
     */
    @JsonProperty("poVrID")
    public Integer poVrID = 0;
    
    /**
     * 可信用户辅助绑定关系同步至转发面部署状态
     */
    @JsonProperty("poBindingRelationDeployStatus")
    public Integer poBindingRelationDeployStatus = 0;
    
    /**
     * 切片编号
     */
    @JsonProperty("poSliceID")
    public Integer poSliceID = 0;
    
    /**
     * 组播单cache是否使能(使能)
     */
    @JsonProperty("poNdnsMulticastEnable")
    public Integer poNdnsMulticastEnable = 0;
    
    /**
     * 终端VLAN
     */
    @JsonProperty("poAfterVlanList")
    public List<Integer> poAfterVlanList = new ArrayList<Integer>();
    
    /**
     * Ipv6配置
     */
    @JsonProperty("poIpv6")
    public IPV6Config poIpv6 = null;
    
    /**
     * MSS替换功能使能属性
     */
    @JsonProperty("poTcpMSS")
    public Integer poTcpMSS = 0;
    
    /**
     * 链路协议类型
     */
    @JsonProperty("poLinkProtocol")
    public LinkProtocol poLinkProtocol = null;
    
    /**
     * 速率
     */
    @JsonProperty("poSpeed")
    public String poSpeed = null;
    
    /**
     * 接口地址信息
     */
    @JsonProperty("address")
    public Address address = null;
    
    /**
     * sub接口号
     */
    @JsonProperty("subIFNo")
    public Integer subIFNo = 0;
    
    /**
     * Nested flap-control object; like the other nested objects it stays null unless the payload
     * sends it.
     */
    @JsonProperty("poControlSapFlap")
    public ControlSapFlap poControlSapFlap = null;
    
    /**
     * 错误返回
     */
    @JsonProperty("poOperResult")
    public SingleReturn poOperResult = null;
    
    /**
     * 源VLAN
     */
    @JsonProperty("poBeforeVlanList")
    public List<Integer> poBeforeVlanList = new ArrayList<Integer>();
    
    /**
     * 主端口fdn
     */
    @JsonProperty("mainPortFdn")
    public String mainPortFdn = null;
    
    /**
     * 用户标签
     */
    @JsonProperty("poUserLabel")
    public String poUserLabel = null;
    
    /**
     * DHCP-Option82功能相关配置,主要设置DHCP-Option82中Remote-ID的属性
     */
    @JsonProperty("poDhcpSnooping")
    public DhcpSnooping poDhcpSnooping = null;
    
    /**
     * SAP口流量统计功能开关
     */
    @JsonProperty("poPerformanceStatistic")
    public PerformanceStatistic poPerformanceStatistic = null;
    
    /**
     * 组播流带宽管理信息
     */
    @JsonProperty("poL2MutiCastLimitList")
    public List<SAPL2MultiCastLimit> poL2MutiCastLimitList = new ArrayList<SAPL2MultiCastLimit>();
    
    /**
     * Generic name/value attribute list; it starts as an empty ArrayList, so it serializes as an
     * empty array rather than null unless a setter replaces it.
     */
    @JsonProperty("poAttrNVSList")
    public List<NameAndValueString> poAttrNVSList = new ArrayList<NameAndValueString>();
    
    /**
     * 接口MTU
     */
    @JsonProperty("mtu")
    public Integer mtu = -1;
    
    /**
     * 操作标记
     */
    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;
    
    /**
     * 接口在板子卡槽的位置信息.
     */
    @JsonProperty("poPosition")
    public Integer poPosition = 0;
    
    /**
     * 对应的自动扫描工具接入，对应的ID
     */
    @JsonProperty("autopickSapID")
    public Long autopickSapID = -1L;
    
    /**
     * 该接口是否进行流量统计
     */
    @JsonProperty("poEnableFlow")
    public Integer poEnableFlow = 0;
    
    /**
     * SAP口组播帧信息
     */
    @JsonProperty("sapMulticastInfo")
    public SAPMulticastInfo sapMulticastInfo = null;
    
    /**
     * 使能状态(enable,disable)
     */
    @JsonProperty("enableStatus")
    public Integer enableStatus = -1;
    
    /**
     * 地址解析ARP配置
     */
    @JsonProperty("poArp")
    public Arp poArp = null;
    
    /**
     * 部署状态
     */
    @JsonProperty("deployStatus")
    public Integer deployStatus = -1;
    
    /**
     * 是否为EVC
     */
    @JsonProperty("poIsEvc")
    public Integer poIsEvc = -1;
    
    /**
     * 当对应的pw发生切换时，是否忽略ac接口的状态
     */
    @JsonProperty("poIgnoreAcState")
    public Integer poIgnoreAcState = -1;
    
    /**
     * 水平分割功能是否使能
     */
    @JsonProperty("poSplitHorizon")
    public Integer poSplitHorizon = -1;
    
    
    /**
     * Layer-2 protocol tunnel entries; the list starts empty and keeps the order the payload gave.
     */
    @JsonProperty("poL2ProtocolTunnelList")
    public List<L2ProtocolTunnel> poL2ProtocolTunnelList = new ArrayList<L2ProtocolTunnel>();
    
    /**
     * 接口IP流量统计
     */
    @JsonProperty("poIfIPStatistic")
    private IfIPStatistic poIfIPStatistic = null;

    @JsonProperty("poiMultiLeafSingle")
    public Integer getPoiMultiLeafSingle()
    {
        return poiMultiLeafSingle;
    }

    /**
     * Null until set; nothing here derives a key from other fields such as subPortName or
     * mainPortFdn.
     */
    @JsonProperty("ctpKey")
    public UniResID getCtpKey()
    {
        return ctpKey;
    }

    @JsonProperty("poBasInfo")
    public BASAttr getPoBasInfo()
    {
        return poBasInfo;
    }

    @JsonProperty("description")
    public String getDescription()
    {
        return description;
    }

    @JsonProperty("poDhcpRelay")
    public DhcpRelay getPoDhcpRelay()
    {
        return poDhcpRelay;
    }

    /**
     * Returns the nested QoS object itself, so changes made through it show up when this record is
     * serialized.
     */
    @JsonProperty("poQos")
    public CTPQos getPoQos()
    {
        return poQos;
    }

    @JsonProperty("poMac")
    public Mac getPoMac()
    {
        return poMac;
    }

    @JsonProperty("subPortName")
    public String getSubPortName()
    {
        return subPortName;
    }

    /**
     * Zero-default field: an absent key and an explicit 0 both read back as 0 and cannot be told
     * apart.
     */
    @JsonProperty("poBackupStatus")
    public Integer getPoBackupStatus()
    {
        return poBackupStatus;
    }

    @JsonProperty("poLoopDetectInfo")
    public SAPLoopDetectInfo getPoLoopDetectInfo()
    {
        return poLoopDetectInfo;
    }

    @JsonProperty("poEvpnETreeLeaf")
    public String getPoEvpnETreeLeaf()
    {
        return poEvpnETreeLeaf;
    }

    /**
     * Returns -1 when the key never arrived, unless the payload sent -1 itself; a received 0 stays
     * 0. The same split holds for mtu, autopickSapID, enableStatus, deployStatus, poIsEvc,
     * poIgnoreAcState and poSplitHorizon.
     */
    @JsonProperty("runningStatus")
    public Integer getRunningStatus()
    {
        return runningStatus;
    }

    @JsonProperty("poBundleIfName")
    public String getPoBundleIfName()
    {
        return poBundleIfName;
    }

    @JsonProperty("poVrID")
    public Integer getPoVrID()
    {
        return poVrID;
    }

    @JsonProperty("poBindingRelationDeployStatus")
    public Integer getPoBindingRelationDeployStatus()
    {
        return poBindingRelationDeployStatus;
    }

    /**
     * Starts at 0 like poVrID and poBindingRelationDeployStatus; no range is enforced on the
     * stored value.
     */
    @JsonProperty("poSliceID")
    public Integer getPoSliceID()
    {
        return poSliceID;
    }

    @JsonProperty("poNdnsMulticastEnable")
    public Integer getPoNdnsMulticastEnable()
    {
        return poNdnsMulticastEnable;
    }

    /**
     * Returns the live list; it is independent of poBeforeVlanList, and nothing here checks that
     * the two lists match in length or order.
     */
    @JsonProperty("poAfterVlanList")
    public List<Integer> getPoAfterVlanList()
    {
        return poAfterVlanList;
    }

    @JsonProperty("poIpv6")
    public IPV6Config getPoIpv6()
    {
        return poIpv6;
    }

    @JsonProperty("poTcpMSS")
    public Integer getPoTcpMSS()
    {
        return poTcpMSS;
    }

    @JsonProperty("poLinkProtocol")
    public LinkProtocol getPoLinkProtocol()
    {
        return poLinkProtocol;
    }

    /**
     * Speed is held as a string, so no unit or range is enforced here; it is null when absent.
     */
    @JsonProperty("poSpeed")
    public String getPoSpeed()
    {
        return poSpeed;
    }

    /**
     * Nested address object, returned by reference; null on a new record.
     */
    @JsonProperty("address")
    public Address getAddress()
    {
        return address;
    }

    /**
     * Reads 0 both by default and after a payload 0, and nothing here relates it to subPortName.
     */
    @JsonProperty("subIFNo")
    public Integer getSubIFNo()
    {
        return subIFNo;
    }

    @JsonProperty("poControlSapFlap")
    public ControlSapFlap getPoControlSapFlap()
    {
        return poControlSapFlap;
    }

    /**
     * Null on a freshly built record and set only when the payload carries poOperResult or a
     * setter supplies it.
     */
    @JsonProperty("poOperResult")
    public SingleReturn getPoOperResult()
    {
        return poOperResult;
    }

    /**
     * Returns the live list; for example, after {"poBeforeVlanList":[10,20]} is read it holds 10
     * and 20 while poAfterVlanList stays empty unless sent too.
     */
    @JsonProperty("poBeforeVlanList")
    public List<Integer> getPoBeforeVlanList()
    {
        return poBeforeVlanList;
    }

    @JsonProperty("mainPortFdn")
    public String getMainPortFdn()
    {
        return mainPortFdn;
    }

    @JsonProperty("poUserLabel")
    public String getPoUserLabel()
    {
        return poUserLabel;
    }

    @JsonProperty("poDhcpSnooping")
    public DhcpSnooping getPoDhcpSnooping()
    {
        return poDhcpSnooping;
    }

    @JsonProperty("poPerformanceStatistic")
    public PerformanceStatistic getPoPerformanceStatistic()
    {
        return poPerformanceStatistic;
    }

    @JsonProperty("poL2MutiCastLimitList")
    public List<SAPL2MultiCastLimit> getPoL2MutiCastLimitList()
    {
        return poL2MutiCastLimitList;
    }

    /**
     * Returns the live attribute list; entries with the same name are not merged or rejected here.
     */
    @JsonProperty("poAttrNVSList")
    public List<NameAndValueString> getPoAttrNVSList()
    {
        return poAttrNVSList;
    }

    /**
     * Trace: reading {"mtu":1500} calls setMtu(1500) and this returns 1500; reading {} leaves the
     * start value, so this returns -1.
     */
    @JsonProperty("mtu")
    public Integer getMtu()
    {
        return mtu;
    }

    /**
     * Starts at 0; values are stored as received, with no bit masking or checks here.
     */
    @JsonProperty("poOperMask")
    public Integer getPoOperMask()
    {
        return poOperMask;
    }

    @JsonProperty("poPosition")
    public Integer getPoPosition()
    {
        return poPosition;
    }

    /**
     * A Long starting at -1L, so a JSON number wider than an int still fits here.
     */
    @JsonProperty("autopickSapID")
    public Long getAutopickSapID()
    {
        return autopickSapID;
    }

    @JsonProperty("poEnableFlow")
    public Integer getPoEnableFlow()
    {
        return poEnableFlow;
    }

    @JsonProperty("sapMulticastInfo")
    public SAPMulticastInfo getSapMulticastInfo()
    {
        return sapMulticastInfo;
    }

    /**
     * Returns -1 when enableStatus was never sent; otherwise it returns the stored number as
     * received.
     */
    @JsonProperty("enableStatus")
    public Integer getEnableStatus()
    {
        return enableStatus;
    }

    @JsonProperty("poArp")
    public Arp getPoArp()
    {
        return poArp;
    }

    @JsonProperty("deployStatus")
    public Integer getDeployStatus()
    {
        return deployStatus;
    }

    /**
     * Starts at -1, not 0, so a payload value of 0 stays different from an absent key.
     */
    @JsonProperty("poIsEvc")
    public Integer getPoIsEvc()
    {
        return poIsEvc;
    }

    @JsonProperty("poSplitHorizon")
    public Integer getPoSplitHorizon()
    {
        return poSplitHorizon;
    }

    @JsonProperty("poIgnoreAcState")
    public Integer getPoIgnoreAcState()
    {
        return poIgnoreAcState;
    }

    @JsonProperty("poL2ProtocolTunnelList")
    public List<L2ProtocolTunnel> getPoL2ProtocolTunnelList()
    {
        return poL2ProtocolTunnelList;
    }

    /**
     * The backing field is private, unlike the other fields, so outside code reaches it only
     * through this getter and its setter, while Jackson still maps it by its annotation.
     */
    @JsonProperty("poIfIPStatistic")
    public IfIPStatistic getPoIfIPStatistic()
    {
        return poIfIPStatistic;
    }

    @JsonProperty("poiMultiLeafSingle")
    public void setPoiMultiLeafSingle(Integer poiMultiLeafSingle)
    {
        this.poiMultiLeafSingle = poiMultiLeafSingle;
    }

    /**
     * Replaces the key reference; a null argument clears it.
     */
    @JsonProperty("ctpKey")
    public void setCtpKey(UniResID ctpKey)
    {
        this.ctpKey = ctpKey;
    }

    @JsonProperty("poBasInfo")
    public void setPoBasInfo(BASAttr poBasInfo)
    {
        this.poBasInfo = poBasInfo;
    }

    @JsonProperty("description")
    public void setDescription(String description)
    {
        this.description = description;
    }

    @JsonProperty("poDhcpRelay")
    public void setPoDhcpRelay(DhcpRelay poDhcpRelay)
    {
        this.poDhcpRelay = poDhcpRelay;
    }

    @JsonProperty("poQos")
    public void setPoQos(CTPQos poQos)
    {
        this.poQos = poQos;
    }

    @JsonProperty("poMac")
    public void setPoMac(Mac poMac)
    {
        this.poMac = poMac;
    }

    @JsonProperty("subPortName")
    public void setSubPortName(String subPortName)
    {
        this.subPortName = subPortName;
    }

    @JsonProperty("poBackupStatus")
    public void setPoBackupStatus(Integer poBackupStatus)
    {
        this.poBackupStatus = poBackupStatus;
    }

    @JsonProperty("poLoopDetectInfo")
    public void setPoLoopDetectInfo(SAPLoopDetectInfo poLoopDetectInfo)
    {
        this.poLoopDetectInfo = poLoopDetectInfo;
    }

    @JsonProperty("poEvpnETreeLeaf")
    public void setPoEvpnETreeLeaf(String poEvpnETreeLeaf)
    {
        this.poEvpnETreeLeaf = poEvpnETreeLeaf;
    }

    @JsonProperty("runningStatus")
    public void setRunningStatus(Integer runningStatus)
    {
        this.runningStatus = runningStatus;
    }

    @JsonProperty("poBundleIfName")
    public void setPoBundleIfName(String poBundleIfName)
    {
        this.poBundleIfName = poBundleIfName;
    }

    @JsonProperty("poVrID")
    public void setPoVrID(Integer poVrID)
    {
        this.poVrID = poVrID;
    }

    @JsonProperty("poBindingRelationDeployStatus")
    public void setPoBindingRelationDeployStatus(Integer poBindingRelationDeployStatus)
    {
        this.poBindingRelationDeployStatus = poBindingRelationDeployStatus;
    }

    @JsonProperty("poSliceID")
    public void setPoSliceID(Integer poSliceID)
    {
        this.poSliceID = poSliceID;
    }

    @JsonProperty("poNdnsMulticastEnable")
    public void setPoNdnsMulticastEnable(Integer poNdnsMulticastEnable)
    {
        this.poNdnsMulticastEnable = poNdnsMulticastEnable;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up here. A
     * null, or an explicit JSON null, makes the getter return null instead of the empty default.
     */
    @JsonProperty("poAfterVlanList")
    public void setPoAfterVlanList(List<Integer> poAfterVlanList)
    {
        this.poAfterVlanList = poAfterVlanList;
    }

    @JsonProperty("poIpv6")
    public void setPoIpv6(IPV6Config poIpv6)
    {
        this.poIpv6 = poIpv6;
    }

    @JsonProperty("poTcpMSS")
    public void setPoTcpMSS(Integer poTcpMSS)
    {
        this.poTcpMSS = poTcpMSS;
    }

    @JsonProperty("poLinkProtocol")
    public void setPoLinkProtocol(LinkProtocol poLinkProtocol)
    {
        this.poLinkProtocol = poLinkProtocol;
    }

    @JsonProperty("poSpeed")
    public void setPoSpeed(String poSpeed)
    {
        this.poSpeed = poSpeed;
    }

    @JsonProperty("address")
    public void setAddress(Address address)
    {
        this.address = address;
    }

    @JsonProperty("subIFNo")
    public void setSubIFNo(Integer subIFNo)
    {
        this.subIFNo = subIFNo;
    }

    @JsonProperty("poControlSapFlap")
    public void setPoControlSapFlap(ControlSapFlap poControlSapFlap)
    {
        this.poControlSapFlap = poControlSapFlap;
    }

    /**
     * Stores the result object by reference; the same object may be shared with whoever built it.
     */
    @JsonProperty("poOperResult")
    public void setPoOperResult(SingleReturn poOperResult)
    {
        this.poOperResult = poOperResult;
    }

    @JsonProperty("poBeforeVlanList")
    public void setPoBeforeVlanList(List<Integer> poBeforeVlanList)
    {
        this.poBeforeVlanList = poBeforeVlanList;
    }

    @JsonProperty("mainPortFdn")
    public void setMainPortFdn(String mainPortFdn)
    {
        this.mainPortFdn = mainPortFdn;
    }

    @JsonProperty("poUserLabel")
    public void setPoUserLabel(String poUserLabel)
    {
        this.poUserLabel = poUserLabel;
    }

    @JsonProperty("poDhcpSnooping")
    public void setPoDhcpSnooping(DhcpSnooping poDhcpSnooping)
    {
        this.poDhcpSnooping = poDhcpSnooping;
    }

    @JsonProperty("poPerformanceStatistic")
    public void setPoPerformanceStatistic(PerformanceStatistic poPerformanceStatistic)
    {
        this.poPerformanceStatistic = poPerformanceStatistic;
    }

    /**
     * Replaces the whole list by reference; nothing here checks its entries or copies them.
     */
    @JsonProperty("poL2MutiCastLimitList")
    public void setPoL2MutiCastLimitList(List<SAPL2MultiCastLimit> poL2MutiCastLimitList)
    {
        this.poL2MutiCastLimitList = poL2MutiCastLimitList;
    }

    @JsonProperty("poAttrNVSList")
    public void setPoAttrNVSList(List<NameAndValueString> poAttrNVSList)
    {
        this.poAttrNVSList = poAttrNVSList;
    }

    /**
     * Accepts any Integer, null included; setting null leaves neither the -1 start value nor a
     * number.
     */
    @JsonProperty("mtu")
    public void setMtu(Integer mtu)
    {
        this.mtu = mtu;
    }

    /**
     * Overwrites the mask in full; no bits are combined with the previous value.
     */
    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask)
    {
        this.poOperMask = poOperMask;
    }

    @JsonProperty("poPosition")
    public void setPoPosition(Integer poPosition)
    {
        this.poPosition = poPosition;
    }

    /**
     * Any Long is stored, null included, which replaces the -1L start value.
     */
    @JsonProperty("autopickSapID")
    public void setAutopickSapID(Long autopickSapID)
    {
        this.autopickSapID = autopickSapID;
    }

    @JsonProperty("poEnableFlow")
    public void setPoEnableFlow(Integer poEnableFlow)
    {
        this.poEnableFlow = poEnableFlow;
    }

    @JsonProperty("sapMulticastInfo")
    public void setSapMulticastInfo(SAPMulticastInfo sapMulticastInfo)
    {
        this.sapMulticastInfo = sapMulticastInfo;
    }

    @JsonProperty("enableStatus")
    public void setEnableStatus(Integer enableStatus)
    {
        this.enableStatus = enableStatus;
    }

    @JsonProperty("poArp")
    public void setPoArp(Arp poArp)
    {
        this.poArp = poArp;
    }

    @JsonProperty("deployStatus")
    public void setDeployStatus(Integer deployStatus)
    {
        this.deployStatus = deployStatus;
    }

    @JsonProperty("poIsEvc")
    public void setPoIsEvc(Integer poIsEvc)
    {
        this.poIsEvc = poIsEvc;
    }

    /**
     * Stores any Integer; a null here leaves neither -1 nor a number for readers.
     */
    @JsonProperty("poIgnoreAcState")
    public void setPoIgnoreAcState(Integer poIgnoreAcState)
    {
        this.poIgnoreAcState = poIgnoreAcState;
    }

    @JsonProperty("poSplitHorizon")
    public void setPoSplitHorizon(Integer poSplitHorizon)
    {
        this.poSplitHorizon = poSplitHorizon;
    }

    /**
     * Keeps the caller's list reference, so the caller and this record share one list afterwards.
     */
    @JsonProperty("poL2ProtocolTunnelList")
    public void setPoL2ProtocolTunnelList(List<L2ProtocolTunnel> poL2ProtocolTunnelList)
    {
        this.poL2ProtocolTunnelList = poL2ProtocolTunnelList;
    }

    /**
     * Besides Jackson, this is the only way to set the private field.
     */
    @JsonProperty("poIfIPStatistic")
    public void setPoIfIPStatistic(IfIPStatistic poIfIPStatistic)
    {
        this.poIfIPStatistic = poIfIPStatistic;
    }
}
