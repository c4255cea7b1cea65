/*
 * Maps a board type to its list of physical port IDs, with accessors that read or assign the
 * fields.
 */
package sdinfo.pnpdatarecord;

import java.util.ArrayList;

/**
 * <p>Description: 单板号下各端口对应的物理号</p>
 *
 */
public class TECircuitPackDescription_AddCPPysicalPortRecord{

	/** 单板类型 */
	public int cpType;
	/** 物理ID列表 */
	public ArrayList<Integer> physicalPortList;
	public int getCpType() {
		return cpType;
	}
	public ArrayList<Integer> getPhysicalPortList() {
		return physicalPortList;
	}
	public void setCpType(int cpType) {
		this.cpType = cpType;
	}
	/**
	 * Keeps the caller's list, not a copy.
	 */
	public void setPhysicalPortList(ArrayList<Integer> physicalPortList) {
		this.physicalPortList = physicalPortList;
	}
	
	}
