/*
 * Describes a port type to install on a board type. Unlike the addable port records, it carries a
 * list of port IDs instead of a single ID and has no dependent port, virtual flag or offset. One
 * entry can therefore cover several ports that share type, level, signal, usage, dynamic type and
 * mode.
 */
package sdinfo.pnpdatarecord;

import java.util.ArrayList;

/**
 * <p>Description: 新增单板端口类型</p>
 *
 */
public class TECircuitPackDescription_AddInstallCPPort{
	/** 单板类型 */
	public int cpType;
	/** 端口种类 */
	public int portType;
	/** 子功能块分组号 */
	public int iSubFBGroup;
	/** 端口级别 */
	public int portLevel;
	/** 端口分配的ID */
	public ArrayList<Integer> portIDList;
	/** 端口信号类型 */
	public int signalType;
	/** 端口用途 */
	public int portUsage;
	/** 端口的动态类型 */
	public int dynType;
	/** 系统默认端口模式 */
	public int cpMode;
	
	

	public int getiSubFBGroup() {
		return iSubFBGroup;
	}

	public void setiSubFBGroup(int iSubFBGroup) {
		this.iSubFBGroup = iSubFBGroup;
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

	/**
	 * Returns the stored ID list itself; edits made through it change this entry.
	 */
	public ArrayList<Integer> getPortIDList() {
		return portIDList;
	}

	/**
	 * Stores the given list without copying it, and null is accepted.
	 */
	public void setPortIDList(ArrayList<Integer> portIDList) {
		this.portIDList = portIDList;
	}

	public int getSignalType() {
		return signalType;
	}

	public void setSignalType(int signalType) {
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
	
	
	}
