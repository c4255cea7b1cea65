/*
 * Adds this schema version's physical entity operational states to the inherited physical entity
 * metadata, mapping six state paths to PhyEntity values registered under operStatus.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractPhyEntityMetaInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;

public class PhyEntityMetaInfo extends AbstractPhyEntityMetaInfo {

	public static final String ENT_SERIAL_NO = "/devm/phyEntitys/phyEntity/entSerialNo";
	public static final String operState_NotInstall = "/devmEntityOperState/notInstall";
    
	/**
	 * Five paths are written inline; only notInstall is also exposed through the public
	 * operState_NotInstall constant.
	 */
	private static final Object[][] ENT_OPER_STATE_ENUM_2 = new Object[][] { 
		{ getEnumStr("/devmEntityOperState/normal"), PhyEntity.ENT_OPER_STATE_ENUM.NORMAL}, 
		{ getEnumStr("/devmEntityOperState/fault"), PhyEntity.ENT_OPER_STATE_ENUM.FAULT }, 
		{ getEnumStr("/devmEntityOperState/unknown"), PhyEntity.ENT_OPER_STATE_ENUM.UNKNOWN }, 
		{ getEnumStr("/devmEntityOperState/offline"), PhyEntity.ENT_OPER_STATE_ENUM.OFFLINE }, 
		{ getEnumStr("/devmEntityOperState/notSupported"), PhyEntity.ENT_OPER_STATE_ENUM.NOT_SUPPORTED }, 
		{ getEnumStr(operState_NotInstall), PhyEntity.ENT_OPER_STATE_ENUM.NOT_INSTALL } };

	public PhyEntityMetaInfo(){
		// Runs after the superclass constructor has finished, so this table is written to the
		// operStatus key last.
		super.enumMap.put("operStatus", ENT_OPER_STATE_ENUM_2);
	}
}
