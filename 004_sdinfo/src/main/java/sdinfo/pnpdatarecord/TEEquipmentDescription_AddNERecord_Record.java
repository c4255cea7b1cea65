/*
 * Wraps a single TEEquipmentRecord reference behind a getter and setter; it is null until set and
 * is stored without copying.
 */
package sdinfo.pnpdatarecord;

import sdinfo.TEEquipmentRecord;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TEEquipmentDescriptionObj::AddNERecord_Record<br>
 */
public class TEEquipmentDescription_AddNERecord_Record {
	/** 网元属性*/
	public TEEquipmentRecord neRecord;
	
	/** 获取网元属性*/
	public TEEquipmentRecord getNeRecord() {
		return neRecord;
	}
	/** 设置网元属性*/
	public void setNeRecord(TEEquipmentRecord neRecord) {
		this.neRecord = neRecord;
	}
}
