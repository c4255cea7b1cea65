/*
 * Maps the protect group node through five attribute paths, built by appending leaf names to
 * PROTECT_GROUP, and one enum table for protectGType, which the constructor registers.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;

/**
 * 保护组
 * 
 */
public class ProtectGroupMetaInfo extends AbstractSchemaMetaInfoService
{

    /**
     * The five attribute paths below are concatenated from this one, so changing it moves all of
     * them.
     */
    public static final String PROTECT_GROUP = "/devm/protectGroups/protectGroup";

    /**
     * 保护组类型
     */
    public static final String PROTECT_GTYPE = PROTECT_GROUP + "/protectGType";

    /**
     * 组号
     */
    public static final String GROUPNO = PROTECT_GROUP + "/groupNo";

    /**
     * 保护组主用板
     */
    public static final String PRIMARYBOARD = PROTECT_GROUP + "/primaryBoard";

    /**
     * 保护组备用板
     */
    public static final String SLAVEBOARD = PROTECT_GROUP + "/slaveBoard";

    /**
     * 保护倒换状态
     */
    public static final String SWITCHSTATUS = PROTECT_GROUP + "/switchStatus";

    /**
     * 保护组类型 mainBoardProtect 主控板保护
     */
    public static final String PROTECTGTYPE_MAINBOARDPROTECT = "/devmProtectGroupProtectType/mainBoardProtect";

    /**
     * Single row: mainBoardProtect pairs with ProtectGroup.PROTECT_GTYPE_ENUM.MAIN_BOARD_PROTECT.
     */
    private static final Object[][] PROTECT_GTYPE_ENUM_2 = {{getEnumStr(PROTECTGTYPE_MAINBOARDPROTECT),
            ProtectGroup.PROTECT_GTYPE_ENUM.MAIN_BOARD_PROTECT}};

    public ProtectGroupMetaInfo()
    {
        
        // The key matches protectGType, the leaf of PROTECT_GTYPE.
        enumMap.put("protectGType", PROTECT_GTYPE_ENUM_2);

       
    }

}
