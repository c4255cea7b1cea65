/*
 * Describes the devm resetBoard operation: paths for the node and its boardPosition and resetType
 * fields, plus a reset-type table that the constructor registers.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class ResetBoardMetaInfo extends AbstractSchemaMetaInfoService {

    public static final String RESET_BOARD = "/devm/resetBoard";

    public static final String BOARD_POSITION = "/devm/resetBoard/boardPosition";

    public static final String RESET_TYPE = "/devm/resetBoard/resetType";

    public static final String RESET_TYPE_COLD = "/devmResetType/cold";

    public static final String RESET_TYPE_WARM = "/devmResetType/warm";

    /**
     * Values here are plain integers rather than model constants: the cold key gives 0 and the
     * warm key gives 1.
     */
    public static Object[][] RESET_TYPE_ENUM = {
            { getEnumStr(RESET_TYPE_COLD), 0 }, { getEnumStr(RESET_TYPE_WARM), 1 }
    };

    public ResetBoardMetaInfo() {
        enumMap.put("resetType", RESET_TYPE_ENUM);
    }

}
