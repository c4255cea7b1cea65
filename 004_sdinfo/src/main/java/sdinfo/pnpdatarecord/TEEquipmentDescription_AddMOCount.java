/*
 * Records a count for one named item under an neType, using an int key, a String name and an int
 * count. No check keeps moCount non-negative or moName non-null, so all three are stored exactly
 * as passed.
 */
package sdinfo.pnpdatarecord;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TEEquipmentDescriptionObj::AddMOCount<br>
 */
public class TEEquipmentDescription_AddMOCount {
	/** 网元类型*/
	public int neType;
	/** MO名称*/
	public String moName;
	/** MO数量*/
	public int moCount;

	/**获取网元类型*/
	public int getNeType() {
		return neType;
	}
	/** 获取MO名称*/
	public String getMoName() {
		return moName;
	}
	
	/** 获取MO数量*/
	public int getMoCount() {
		return moCount;
	}
	
	/** 设置网元类型*/
	public void setNeType(int neType) {
		this.neType = neType;
	}
	/** 设置MO名称*/
	public void setMoName(String moName) {
		this.moName = moName;
	}
	/** 设置MO数量*/
	public void setMoCount(int moCount) {
		this.moCount = moCount;
	}
}
