/*
 * Groups neType, shelfType and cpType ints with a list of TECPOccupySlot entries. The fields are
 * public and the accessors only assign or return them, with no validation and no defaults beyond 0
 * and null.
 */
package sdinfo.pnpdatarecord;

import java.util.ArrayList;

import sdinfo.TECPOccupySlot;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TEEquipmentDescriptionObj::AddInstallCPRecord<br>
 */
public class TEEquipmentDescription_AddInstallCPRecord {
	public int neType;
	public int shelfType;
	public int cpType;
	public ArrayList<TECPOccupySlot> cpOccupySlots;
	
	/** 获取网元类型*/
	public int getNeType() {
		return neType;
	}
	/** 获取唯一机架类型*/
	public int getShelfType() {
		return shelfType;
	}

	public int getCpType() {
		return cpType;
	}
	/** 卡占用的所有槽位*/
	public ArrayList<TECPOccupySlot> getCpOccupySlots() {
		return cpOccupySlots;
	}

	/** 设置网元类型*/
	public void setNeType(int neType) {
		this.neType = neType;
	}
	/** 设置唯一机架类型*/
	public void setShelfType(int shelfType) {
		this.shelfType = shelfType;
	}
	/** 设置卡类型*/
	public void setCpType(int cpType) {
		this.cpType = cpType;
	}

	/**
	 * Keeps the given TECPOccupySlot list itself, and getCpOccupySlots hands back that same list,
	 * so edits made through either one affect this record.
	 */
	public void setCpOccupySlots(ArrayList<TECPOccupySlot> cpOccupySlots) {
		this.cpOccupySlots = cpOccupySlots;
	}
}
