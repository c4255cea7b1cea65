/*
 * Holds one default port definition for a board type: sub function block group, type, level, ID,
 * signal, usage, dynamic type, mode, dependent port, virtual flag and extension offset. Every
 * field is public and each accessor reads or assigns one field with no checks, so unset ints read
 * 0 and isVirPort reads false.
 */
package sdinfo.pnpdatarecord;

/**
 * <p>Description: 单板类型关联端口内容</p>
 *
 */
public class TECircuitPackDescription_AddAddibleDefaultPort{
	/** 单板类型 */
	public int cpType;
	/** 子功能块分组号 */
	public int iSubFBGroup;
	/** 端口类型 */
	public int portType;
	/** 端口级别 */
	public int portLevel;
	/** 端口分配的ID */
	public int portID;
	/** 端口信号类型 */
	public short signalType;
	/** 端口用途 */
	public int portUsage;
	/** 端口的动态类型 */
	public int dynType;
	/** 系统默认端口模式 */
	public int cpMode;
	/** 依赖端口ID */
	public int dependPortID;
	/** 虚拟端口 */
	public boolean isVirPort ;
	/** 拓展端口偏移ID */
	public int offsetID;
	
	
	public int getiSubFBGroup() {
		return iSubFBGroup;
	}
	
	public void setiSubFBGroup(int iSubFBGroup) {
		this.iSubFBGroup = iSubFBGroup;
	}
	/**
	 * Uses the boolean is-prefix, so JavaBeans tools see a property named virPort rather than
	 * isVirPort.
	 */
	public boolean isVirPort() {
		return isVirPort;
	}
	public void setVirPort(boolean isVirPort) {
		this.isVirPort = isVirPort;
	}
	public int getCpType() {
		return cpType;
	}
	public void setCpType(int cpType) {
		this.cpType = cpType;
	}
	public int getPortType() {
		return portType;
	}
	public void setPortType(int portType) {
		this.portType = portType;
	}
	public int getPortLevel() {
		return portLevel;
	}
	public void setPortLevel(int portLevel) {
		this.portLevel = portLevel;
	}
	public int getPortID() {
		return portID;
	}
	public void setPortID(int portID) {
		this.portID = portID;
	}
	public short getSignalType() {
		return signalType;
	}
	/**
	 * signalType is a short here, so an int value has to be cast before it is passed in, and
	 * values outside -32768 to 32767 wrap; for example, (short) 40000 becomes -25536.
	 */
	public void setSignalType(short signalType) {
		this.signalType = signalType;
	}
	public int getPortUsage() {
		return portUsage;
	}
	public void setPortUsage(int portUsage) {
		this.portUsage = portUsage;
	}
	public int getDynType() {
		return dynType;
	}
	public void setDynType(int dynType) {
		this.dynType = dynType;
	}
	public int getCpMode() {
		return cpMode;
	}
	public void setCpMode(int cpMode) {
		this.cpMode = cpMode;
	}
	public int getDependPortID() {
		return dependPortID;
	}
	public void setDependPortID(int dependPortID) {
		this.dependPortID = dependPortID;
	}
	public int getOffsetID() {
		return offsetID;
	}
	public void setOffsetID(int offsetID) {
		this.offsetID = offsetID;
	}
	
	

}
