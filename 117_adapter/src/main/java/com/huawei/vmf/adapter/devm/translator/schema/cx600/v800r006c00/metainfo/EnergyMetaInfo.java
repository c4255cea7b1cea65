package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r006c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * 能耗管理metainfo。
 */
public class EnergyMetaInfo extends AbstractSchemaMetaInfoService {
    /**
     * 能耗管理
     */
    public static final String ENERGY = "/devm/areaEnergyInfos/areaEnergyInfo";

    /**
     * 机框编号。
     */
    public static final String CHASSISPOS =
            "/devm/areaEnergyInfos/areaEnergyInfo/chassisPos";

    /**
     * 区域索引
     */
    public static final String AREA_ID =
            "/devm/areaEnergyInfos/areaEnergyInfo/areaID";

    /**
     * 区域额定功率。
     */
    public static final String AREA_RATED_POWER =
            "/devm/areaEnergyInfos/areaEnergyInfo/areaRatedPower";

    /**
     * 区域当前功率。
     */
    public static final String AREA_USED_POWER =
            "/devm/areaEnergyInfos/areaEnergyInfo/areaUsedPower";

    /**
     * 区域剩余功率。
     */
    public static final String AREA_LEFT_POWER =
            "/devm/areaEnergyInfos/areaEnergyInfo/areaLeftPower";

    /**
     * 单板能耗集。
     */
    public static final String BOARD_ENERGY_SET_P =
            "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos";

    /**
     * 单板运行能耗、名称、备电信息。
     */
    public static final String BOARD_ENERGY_SET =
            "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo";

    /**
     * 单板运行能耗、名称、备电信息。
     */
    public static final String BOARD_ENERGY =
            "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo";


    /**
     * Slot信息中的槽位。
     */
    public static final String POSITION =
            "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/position";

    /**
     * 槽位索引。
     */
    public static final String ENTINDEX =
            "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/entIndex";

    /**
     * 逻辑单板类型。
     */
    public static final String ENTLOGIC_TYPE =
            "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/entLogicType";

    /**
     * 逻辑单板上电状态。
     */
    public static final String ENTLOGIC_STAT =
            "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/entLogicStat";

    /**
     * 单板名称索引。
     */
    public static final String PCBNAME =
            "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/pcbName";

    /**
     * 单板额定电压。
     */
    public static final String VOLTAGE_VALUE =
            "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/voltageValue";

    /**
     * 单板额定电流。
     */
    public static final String ELECTRICAL_VALUE =
            "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/electricalValue";

    /**
     * 单板当前能耗值。
     */
    public static final String CURRENT_POWER =
            "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/currentPower";

    /**
     * 单板额定功率。
     */
    public static final String RATED_POWER =
            "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/ratedPower";

    /**
     * 单板功率门限。
     */
    public static final String POWE_RTHRESHOLD =
            "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/powerThreshold";

    /**
     * 单板能效描述。
     */
    public static final String EFFICIENCY =
            "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/efficiency";

    /**
     * 备电形式（模式）。
     */
    public static final String STANDBY_ENABLE =
            "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/StandbyEnable";


    /**
     * 备电种类。
     */
    public static final String STANDBY_TYPE =
            "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/StandbyType";


    /**
     * 备电状态。
     */
    public static final String STANDBY_STAT =
            "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/StandbyStat";

}
