/*
 * Declares the XPath strings for per-NE energy-saving fields and registers one value table, for
 * saveMode. That table maps four mode strings to SaveEnergyInfo.SaveModeEnum constants.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.inventory.model.SaveEnergyInfo;

/**
 * SaveEnergyMetaInfo 单网元节能信息
 *
 */
public class SaveEnergyMetaInfo extends AbstractSchemaMetaInfoService
{
    public static final String ENERGY = "/devm/saveEnergyInfos/saveEnergyInfo";

    /**
     * ID字段
     */
    public static final String POSITION = ENERGY + "/position";

    /**
     * 节能槽数目 字段
     */
    public static final String IDLE_BOARD = ENERGY + "/idleBoard";

    /**
     * 节能交换板槽数目 字段
     */
    public static final String IDLE_SFU_BOARD = ENERGY + "/idleSfuBoard";

    /**
     * 节能端口 字段
     */
    public static final String IDLE_PORT = ENERGY + "/idlePort";

    /**
     * 节能通道 字段
     */
    public static final String IDLE_BUS = ENERGY + "/idleBus";

    /**
     * 关闭主用时关闭备用交换矩阵 字段
     */
    public static final String STANDBY_SFU = ENERGY + "/standbySfu";

    /**
     * 节能模式 字段
     */
    public static final String SAVE_MODE = ENERGY + "/saveMode";

    /**
     * The mode value strings are private and use "/saveMode" as their own prefix, separate from
     * the SAVE_MODE field path.
     */
    private static final String SAVE_MODE_NORMAL = "/saveMode/normal";

    private static final String SAVE_MODE_SAVING = "/saveMode/saving";

    private static final String SAVE_MODE_DEEP = "/saveMode/deep";

    private static final String SAVE_MODE_OPTIMAL = "/saveMode/optimal";

    private static final Object[][] SAVE_MODE_ENUM = {{getEnumStr(SAVE_MODE_NORMAL), SaveEnergyInfo.SaveModeEnum.NORMAL},
        {getEnumStr(SAVE_MODE_SAVING), SaveEnergyInfo.SaveModeEnum.SAVING},
        {getEnumStr(SAVE_MODE_DEEP), SaveEnergyInfo.SaveModeEnum.DEEP},
        {getEnumStr(SAVE_MODE_OPTIMAL), SaveEnergyInfo.SaveModeEnum.OPTIMAL}};

    /**
     * 构造方法
     */
    public SaveEnergyMetaInfo()
    {
        // The key is the text after the last slash of SAVE_MODE, which is "saveMode", so the key
        // matches the prefix word of the mode value strings.
        enumMap.put(SAVE_MODE.substring(SAVE_MODE.lastIndexOf("/") + 1), SAVE_MODE_ENUM);
    }
}
