/*
 * Defines the fan data paths and maps the four fan work-mode value paths to Fan.WORK_MODE_ENUM
 * constants. Building an instance registers that table under workMode in the inherited enumMap.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.inventory.model.Fan;

/**
 * FAN业务名词meta信息
 *
 */
public class AbstractFanMetaInfo extends AbstractSchemaMetaInfoService {

    // 风扇
    public static final String FAN = "/devm/fans/fan"; //$NON-NLS-1$

    /**
     * 风扇框架号槽位号
     */
    public static final String POSITION = "/devm/fans/fan/position"; //$NON-NLS-1$

    /**
     * 风扇档位
     */
    public static final String SPEED = "/devm/fans/fan/speed"; //$NON-NLS-1$

    /**
     * 风扇当前状态
     */
    public static final String PRESENT = "/devm/fans/fan/present"; //$NON-NLS-1$

    /**
     * 当前寄存器值
     */
    public static final String REGISTRE = "/devm/fans/fan/register"; //$NON-NLS-1$

    /**
     * 风扇模式
     */
    public static final String WORK_MODE = "/devm/fans/fan/workMode"; //$NON-NLS-1$

    public static final String WorkMode_AUTO = "/devmWorkMode/auto"; //$NON-NLS-1$

    public static final String WorkMode_MANUAL = "/devmWorkMode/manual"; //$NON-NLS-1$

    public static final String WorkMode_SILENT = "/devmWorkMode/silent"; //$NON-NLS-1$

    public static final String WorkMode_FULL = "/devmWorkMode/full"; //$NON-NLS-1$

    /**
     * Column 0 holds the getEnumStr form of a work-mode path and column 1 the matching Fan enum.
     * The rows run auto, manual, silent, full.
     */
    private static final Object[][] WORK_MODE_ENUM_2 = { //
    { getEnumStr(WorkMode_AUTO), Fan.WORK_MODE_ENUM.AUTO }, //
            { getEnumStr(WorkMode_MANUAL), Fan.WORK_MODE_ENUM.MANUAL }, //
            { getEnumStr(WorkMode_SILENT), Fan.WORK_MODE_ENUM.SILENT }, //
            { getEnumStr(WorkMode_FULL), Fan.WORK_MODE_ENUM.FULL }, //
    };

    public static final String ENT_INDEX = "/devm/fans/fan/entIndex"; //$NON-NLS-1$

    /**
     * Only workMode gets an enum table. Speed, present, register and the other fan paths have none
     * here.
     */
    public AbstractFanMetaInfo() {
        enumMap.put("workMode", WORK_MODE_ENUM_2); //$NON-NLS-1$
    }
}
