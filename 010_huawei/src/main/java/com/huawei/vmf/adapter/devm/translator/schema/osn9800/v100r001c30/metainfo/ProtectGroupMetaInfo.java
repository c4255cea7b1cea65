/*
 * Maps the devm protect-group node to the inventory ProtectGroup model. String constants hold the
 * schema paths of the group and its fields. The constructor puts this node's single enum table
 * into the inherited enumMap.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;

/**
 * 保护组的映射关系
 * 
 */
public class ProtectGroupMetaInfo extends AbstractSchemaMetaInfoService {
    public static final String PROTECT_GROUP = "/devm/protectGroups/protectGroup";

    public static final String GROUPNO = "/devm/protectGroups/protectGroup/groupNo";

    public static final String SWITCHSTATUS = "/devm/protectGroups/protectGroup/switchStatus";

    public static final String PROTECTGTYPE_MAINBOARDPROTECT = "/devmProtectGroupProtectType/mainBoardProtect";

    /**
     * Each row pairs the key getEnumStr builds from a schema enum path with a model constant. This
     * table has a single row, so mainBoardProtect is the only value it can match, to
     * MAIN_BOARD_PROTECT.
     */
    public static Object[][] PROTECT_GTYPE_ENUM_2 = {
            { getEnumStr(PROTECTGTYPE_MAINBOARDPROTECT), ProtectGroup.PROTECT_GTYPE_ENUM.MAIN_BOARD_PROTECT }
    };

    public static final String PROTECT_GTYPE = "/devm/protectGroups/protectGroup/protectGType";

    public static final String PRIMARYBOARD = "/devm/protectGroups/protectGroup/primaryBoard";

    public static final String SLAVEBOARD = "/devm/protectGroups/protectGroup/slaveBoard";

    /**
     * 
     * 用于设置一个字段的枚举类型值
     * 
     */
    public ProtectGroupMetaInfo() {
        // The key protectGType repeats the last segment of the PROTECT_GTYPE path, so the table
        // and the path name the same field.
        enumMap.put("protectGType", PROTECT_GTYPE_ENUM_2);
    }
}
