/*
 * Holds the schema paths of the devm WarmResetLpu node and its boardPosition field, and registers
 * no enum tables.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class WarmResetLpuMetaInfo extends AbstractSchemaMetaInfoService {

    public static final String RESET_BOARD = "/devm/WarmResetLpu";

    public static final String BOARD_POSITION = "/devm/WarmResetLpu/boardPosition";
}
