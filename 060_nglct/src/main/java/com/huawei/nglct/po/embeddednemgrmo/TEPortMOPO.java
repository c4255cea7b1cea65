/*
 * Serializable description of one port: number, dynamic and inner type, interface level, enable
 * flag, dynamic sequence and group numbers, usage and signal state, input and output capacity,
 * mode, path definition, client model ID, and name, owner and label strings. Every member is a
 * plain getter or setter. Only DynType and Enable start at 1; the other numbers start at 0 and the
 * strings at null.
 */
package com.huawei.nglct.po.embeddednemgrmo;

import java.io.Serializable;

public class TEPortMOPO implements Serializable {
    // 端口号
    private long PortNo;

    // 动态类型
    private int DynType = 1;

    // 端口内部类型
    private int PortInnerType;

    // 接口等级
    private int InterfaceLevel;

    // 端口是否使能
    private int Enable = 1;

    // 板内动态序号
    private short PortDynSn;

    // 子框单盘组号
    private short SubFBGroup;

    // 使用状态
    private short UsageState;

    // 信号类型
    private short SignalType;

    // 端口输入容量
    private long InCapacity;

    // 端口输出容量
    private long OutCapacity;

    // 端口模式
    private long PortMode;

    // 路径定义
    private int PathDefine;

    // 客户端MODELID
    private long ClientModelID;

    // 端口名称
    private String Name;

    // 端口拥有者
    private String Owner;

    // 用户标识
    private String UserLable;

    /**
     * The port number is a long and is stored without any range check.
     */
    public long getPortNo() {
	return PortNo;
    }

    public void setPortNo(long portNo) {
	PortNo = portNo;
    }

    /**
     * A new instance reports 1 here until setDynType is called, since the field initializer sets
     * that value.
     */
    public int getDynType() {
	return DynType;
    }

    public void setDynType(int dynType) {
	DynType = dynType;
    }

    public int getPortInnerType() {
	return PortInnerType;
    }

    public void setPortInnerType(int portInnerType) {
	PortInnerType = portInnerType;
    }

    public int getInterfaceLevel() {
	return InterfaceLevel;
    }

    public void setInterfaceLevel(int interfaceLevel) {
	InterfaceLevel = interfaceLevel;
    }

    /**
     * Defaults to 1 from the field initializer; the setter accepts any int, so values other than 0
     * and 1 are stored as given.
     */
    public int getEnable() {
	return Enable;
    }

    public void setEnable(int enable) {
	Enable = enable;
    }

    public short getPortDynSn() {
	return PortDynSn;
    }

    public void setPortDynSn(short portDynSn) {
	PortDynSn = portDynSn;
    }

    public short getSubFBGroup() {
	return SubFBGroup;
    }

    public void setSubFBGroup(short subFBGroup) {
	SubFBGroup = subFBGroup;
    }

    public short getUsageState() {
	return UsageState;
    }

    public void setUsageState(short usageState) {
	UsageState = usageState;
    }

    public short getSignalType() {
	return SignalType;
    }

    public void setSignalType(short signalType) {
	SignalType = signalType;
    }

    /**
     * Unlike the empty-string defaults in TENEMOPO, Name, Owner and UserLable have no initializer,
     * so these getters return null until set.
     */
    public String getName() {
	return Name;
    }

    public void setName(String name) {
	Name = name;
    }

    public String getOwner() {
	return Owner;
    }

    public void setOwner(String owner) {
	Owner = owner;
    }

    public String getUserLable() {
	return UserLable;
    }

    public void setUserLable(String userLable) {
	UserLable = userLable;
    }

    /**
     * Capacities are stored as raw longs with no unit conversion, and nothing checks that
     * InCapacity and OutCapacity agree.
     */
    public long getInCapacity() {
	return InCapacity;
    }

    public void setInCapacity(long inCapacity) {
	InCapacity = inCapacity;
    }

    public long getOutCapacity() {
	return OutCapacity;
    }

    public void setOutCapacity(long outCapacity) {
	OutCapacity = outCapacity;
    }

    /**
     * This port mode is a long, whereas TEOTNPortModeMOPO holds its mode as an int, so moving a
     * value between the two needs a narrowing cast.
     */
    public long getPortMode() {
	return PortMode;
    }

    public void setPortMode(long portMode) {
	PortMode = portMode;
    }

    public int getPathDefine() {
	return PathDefine;
    }

    public void setPathDefine(int pathDefine) {
	PathDefine = pathDefine;
    }

    public long getClientModelID() {
	return ClientModelID;
    }

    /**
     * The client model ID is stored as passed; nothing here checks it against any other field.
     */
    public void setClientModelID(long clientModelID) {
	ClientModelID = clientModelID;
    }

}
