/*
 * Groups a neType int and a oneShelf int with a list of Integer slot values, held in public fields
 * and set through plain accessors.
 */
package sdinfo.pnpdatarecord;

import java.util.ArrayList;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TEEquipmentDescriptionObj::AddInstallSlotList<br>
 */
public class TEEquipmentDescription_AddInstallSlotList {
	public int neType;
	public int oneShelf;
	public ArrayList<Integer> allInstallSlotList;

	public int getNeType() {
		return neType;
	}
	public int getOneShelf() {
		return oneShelf;
	}
	public ArrayList<Integer> getAllInstallSlotList() {
		return allInstallSlotList;
	}

	/** 设置网元类型*/
	public void setNeType(int neType) {
		this.neType = neType;
	}
	/** 设置唯一机架类型*/
	public void setOneShelf(int oneShelf) {
		this.oneShelf = oneShelf;
	}
	/** 设置所有安装槽位列表*/
	public void setAllInstallSlotList(ArrayList<Integer> allInstallSlotList) {
		// Assigns the reference only; the list is neither copied nor checked for null or empty.
		this.allInstallSlotList = allInstallSlotList;
	}
}
