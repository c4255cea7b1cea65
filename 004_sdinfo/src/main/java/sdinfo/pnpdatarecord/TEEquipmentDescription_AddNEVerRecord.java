/*
 * Groups neType and oneShelf ints with a floorVersion and a ceilVersion int, all public and
 * reached through plain accessors. Every field starts at 0 until its setter runs.
 */
package sdinfo.pnpdatarecord;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TEEquipmentDescriptionObj::AddNEVerRecord<br>
 */
public class TEEquipmentDescription_AddNEVerRecord {
	public int neType;
	public int oneShelf;
	public int floorVersion;
	public int ceilVersion;
	
	/** 获取网元类型*/
	public int getNeType() {
		return neType;
	}
	/** 获取唯一机架类型*/
	public int getOneShelf() {
		return oneShelf;
	}
	
	/** 获取低版本*/
	public int getFloorVersion() {
		return floorVersion;
	}
	/** 获取高版本*/
	public int getCeilVersion() {
		return ceilVersion;
	}
	
	/** 设置网元类型*/
	public void setNeType(int neType) {
		this.neType = neType;
	}
	/** 设置唯一机架类型*/
	public void setOneShelf(int oneShelf) {
		this.oneShelf = oneShelf;
	}
	/** 设置低版本*/
	public void setFloorVersion(int floorVersion) {
		// Each version bound is set on its own, and no ordering between floorVersion and
		// ceilVersion is enforced here, so the record holds whatever pair the caller supplies.
		this.floorVersion = floorVersion;
	}
	/** 设置高版本*/
	public void setCeilVersion(int ceilVersion) {
		this.ceilVersion = ceilVersion;
	}
}
