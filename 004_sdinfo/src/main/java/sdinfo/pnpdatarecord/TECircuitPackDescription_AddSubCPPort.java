/*
 * Groups three int position values (subSlot, startPort, pathID), a cpType int, a startInterportID
 * int and a list of Integer sub-card types. All are public and reached through plain accessors
 * with no checks, and each int defaults to 0.
 */
package sdinfo.pnpdatarecord;

import java.util.ArrayList;

/**
 *
 * TEPNPDataMgr动态数据配置类<br>
 * TECircuitPackDescriptionObj::AddSubCPPort<br>
 */
public class TECircuitPackDescription_AddSubCPPort {
	
	/**VRP/uSP子卡所属的单板*/
	public int cpType;
	/**子卡在VRP/uSP中的槽位号*/
	public int subSlot;
	/**子卡类型列表,支持一种接口模块安装在VRP/uSP的多个槽位上*/
	public ArrayList<Integer> subCPTypeList;
	/**子卡启始端口号*/
	public int startPort;
	/**子卡启始线路端口号*/
	public int pathID;
	/**内部接口起始X坐标*/
	public int startInterportID;

	public int getCpType() {
		return cpType;
	}

	public int getSubSlot() {
		return subSlot;
	}
	public ArrayList<Integer> getSubCPTypeList() {
		return subCPTypeList;
	}
	public int getStartPort() {
		return startPort;
	}
	public int getPathID() {
		return pathID;
	}
	public int getStartInterportID() {
		return startInterportID;
	}

	public void setCpType(int cpType) {
		this.cpType = cpType;
	}

	public void setSubSlot(int subSlot) {
		this.subSlot = subSlot;
	}
	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list are seen through
	 * getSubCPTypeList; the field stays null until this is called.
	 */
	public void setSubCPTypeList(ArrayList<Integer> subCPTypeList) {
		this.subCPTypeList = subCPTypeList;
	}
	public void setStartPort(int startPort) {
		this.startPort = startPort;
	}
	public void setPathID(int pathID) {
		this.pathID = pathID;
	}
	public void setStartInterportID(int startInterportID) {
		this.startInterportID = startInterportID;
	}
}
