/*
 * Groups neType, shelfType and cpType ints with a list of Integer slot values, all public and set
 * through accessors that do no checking.
 */
package sdinfo.pnpdatarecord;

import java.util.ArrayList;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TEEquipmentDescriptionObj::AddDefaultInstallCPsRecords<br>
 */
public class TEEquipmentDescription_AddDefaultInstallCPsRecords {
	public int neType;
	public int shelfType;
	public int cpType;
	/** 安装槽位，下标从0开始，支持同一类型单板安装到不同的槽位上*/
	public ArrayList<Integer> slotList;

	public int getNeType() {
		return neType;
	}
	public int getShelfType() {
		return shelfType;
	}

	public int getCpType() {
		return cpType;
	}
	public ArrayList<Integer> getSlotList() {
		return slotList;
	}

	/** 设置网元类型*/
	public void setNeType(int neType) {
		this.neType = neType;
	}
	/** 设置唯一机架类型*/
	public void setShelfType(int shelfType) {
		this.shelfType = shelfType;
	}

	public void setCpType(int cpType) {
		this.cpType = cpType;
	}
	/**
	 * Stores the passed list by reference with no copy, so the same list object is returned by
	 * getSlotList. Nothing here checks that its slot indexes are non-negative or distinct, and the
	 * field is null until this runs.
	 */
	public void setSlotList(ArrayList<Integer> slotList) {
		this.slotList = slotList;
	}
}
