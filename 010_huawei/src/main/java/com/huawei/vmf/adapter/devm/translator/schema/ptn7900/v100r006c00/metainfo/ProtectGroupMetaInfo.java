/*
 * Maps protect group attributes of the devm schema onto the ProtectGroup model. It declares path
 * constants under the protectGroup node and one enum table for protectGType, and the constructor
 * registers that table in the inherited enumMap.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;

public class ProtectGroupMetaInfo extends AbstractSchemaMetaInfoService
{
	public static final String PROTECT_GROUP = "/devm/protectGroups/protectGroup";
	public static final String GROUPNO = PROTECT_GROUP + "/groupNo";

	public static final String SLAVEBOARD = PROTECT_GROUP + "/slaveBoard";

	public static final String SWITCHSTATUS = PROTECT_GROUP + "/switchStatus";

	public static final String PRIMARYBOARD = PROTECT_GROUP + "/primaryBoard";

	public static final String PROTECTGTYPE_MAINBOARDPROTECT = "/devmProtectGroupProtectType/mainBoardProtect";
	public static final String PROTECT_GTYPE = PROTECT_GROUP + "/protectGType";

	/**
	 * A single row, so mainBoardProtect is the only protectGType value this table pairs with a
	 * ProtectGroup constant; the field is package-private and not final.
	 */
	static Object[][] PROTECT_GTYPE_ENUM_2 = 
		new Object[][] {
			{getEnumStr(PROTECTGTYPE_MAINBOARDPROTECT), ProtectGroup.PROTECT_GTYPE_ENUM.MAIN_BOARD_PROTECT}
			};

	
	public ProtectGroupMetaInfo()
	{
		enumMap.put("protectGType", PROTECT_GTYPE_ENUM_2);
	}
}
