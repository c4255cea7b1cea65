/*
 * Lists the port modes a board type supports; the mode list is stored and returned by reference
 * and is null until set.
 */
package sdinfo.pnpdatarecord;

import java.util.ArrayList;

/**
 * <p>Description: 单板号对应的端口模式</p>
 *
 */
public class TECircuitPackDescription_AddCPSupportModeList {

	/** 单板类型  */
	public int cpType;
	/** 端口支持的模式 */
	public ArrayList<Integer> modeList;
	public int getCpType() {
		return cpType;
	}
	public ArrayList<Integer> getModeList() {
		return modeList;
	}
	public void setCpType(int cpType) {
		this.cpType = cpType;
	}
	public void setModeList(ArrayList<Integer> modeList) {
		this.modeList = modeList;
	}
	
	}
