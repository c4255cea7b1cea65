package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * NeEnergyMetaInfo 网元能耗信息
 *
 */
public class NeEnergyMetaInfo extends AbstractSchemaMetaInfoService
{
    /**
     * 单网元能耗信息
     */
    public static final String ENERGY = "/devm/neEnergyInfos/neEnergyInfo";
    
    /**
     * ID 字段
     */
    public static final String POSITION = ENERGY + "/position";

    /**
     * 额定功耗 字段
     */
    public static final String RATE_POWER = ENERGY + "/ratePower";

    /**
     * 当前功耗
     */
    public static final String CUR_POWER = ENERGY + "/curPower";

    /**
     * 门限功耗
     */
    public static final String THREAD_POWER = ENERGY + "/threadPower";
    
    /**
     * 已节约功耗
     */
    public static final String SAVED_POWER = ENERGY + "/savedPower";

}
