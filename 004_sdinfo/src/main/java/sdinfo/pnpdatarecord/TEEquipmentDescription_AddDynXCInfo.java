/*
 * Pairs a cpType int with a list of TEDynXCInfo entries. The list is stored and returned by
 * reference, so callers share it, and it is null until setXcs runs.
 */
package sdinfo.pnpdatarecord;

import java.util.ArrayList;

import sdinfo.TEDynXCInfo;

/**
 *
 * TEPNPDataMgr动态数据配置类<br>
 * TEEquipmentDescriptionObj::AddDynXCInfo<br>
 */
public class TEEquipmentDescription_AddDynXCInfo {
	/** 第1个参数*/
	public int cpType;
	/** 第2个参数*/
	public ArrayList<TEDynXCInfo> xcs;

	public int getCpType() {
		return cpType;
	}

	public ArrayList<TEDynXCInfo> getXcs() {
		return xcs;
	}

	public void setCpType(int cpType) {
		this.cpType = cpType;
	}

	public void setXcs(ArrayList<TEDynXCInfo> xcs) {
		this.xcs = xcs;
	}
}
