/*
 * Pairs two int identifiers, devID and neID, with plain accessors; both start at 0 and neither
 * setter relates or validates them.
 */
package sdinfo.pnpdatarecord;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TEEquipmentDescriptionObj::AddNETypeRecord<br>
 */
public class TEEquipmentDescription_AddNETypeRecord {
	/** 设备类型*/
	public int devID;
	/** 网元类型*/
	public int neID;

	/** 获取设备类型*/
	public int getDevID() {
		return devID;
	}
	/** 获取网元类型*/
	public int getNeID() {
		return neID;
	}
	
	/** 设置设备类型*/
	public void setDevID(int devID) {
		this.devID = devID;
	}
	/** 设置网元类型*/
	public void setNeID(int neID) {
		this.neID = neID;
	}
}
