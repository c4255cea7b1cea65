package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * 复位线卡业务接口：用于复位线卡.
 * 
 */
public class ColdResetLpuMetaInfo extends AbstractSchemaMetaInfoService {

    /**
     * 冷复位线卡信息节点.
     */
    public static final String RESET_BOARD = "/devm/ColdResetLpu";

    /**
     * 冷复位的线卡在子机架上位置信息.
     */
    public static final String BOARD_POSITION = "/devm/ColdResetLpu/boardPosition";
}
