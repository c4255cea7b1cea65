/*
 * Defines the laser paths under a port and maps the auto-shut and laser-status value paths to
 * Laser enums. The constructor registers both tables in the inherited enumMap. It also puts a
 * default for each field into the inherited defaultValueMap: DISABLE for laserAutoShut and ON for
 * laserStatus.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.inventory.model.Laser;

/**
 * 激光器meta-info 信息
 *
 */
public class AbstractLaserMetaInfo extends AbstractSchemaMetaInfoService {

    /*
     * 端口信息
     */

    public static final String LASER = "/devm/ports/port/laser"; //$NON-NLS-1$

    // laser自动關閉
    public static final String LASER_AUTO_SHUT = LASER + "/laserAutoShut"; //$NON-NLS-1$

    public static final String LASER_AUTO_SHUT_ENABLE = "/devmlaserautoshutType/enable"; //$NON-NLS-1$

    public static final String LASER_AUTO_SHUT_DISABLE = "/devmlaserautoshutType/disable"; //$NON-NLS-1$

    /**
     * Two rows, enable then disable, each pairing the getEnumStr form of a path with a
     * Laser.LASER_AUTO_SHUT_ENUM constant.
     */
    private static final Object[][] LASER_AUTO_SHUT_ENUM_2 = new Object[][] { //
            { getEnumStr(AbstractLaserMetaInfo.LASER_AUTO_SHUT_ENABLE), Laser.LASER_AUTO_SHUT_ENUM.ENABLE }, //
            { getEnumStr(AbstractLaserMetaInfo.LASER_AUTO_SHUT_DISABLE), Laser.LASER_AUTO_SHUT_ENUM.DISABLE }, };

    // laser开启时间
    public static final String LASER_OPEN_TIME = LASER + "/laserOpenTime"; //$NON-NLS-1$

    // laser關閉時間
    public static final String LASER_CLOSE_TIME = LASER + "/laserCloseTime"; //$NON-NLS-1$

    // laser控制状态
    public static final String LASER_STATUS = LASER + "/laserStatus"; //$NON-NLS-1$

    public static final String LASER_STATUS_ON = "/devmlaserstatusType/on"; //$NON-NLS-1$

    public static final String LASER_STATUS_OFF = "/devmlaserstatusType/off"; //$NON-NLS-1$

    public static final String LASER_STATUS_OFFLINE = "/devmlaserstatusType/offline"; //$NON-NLS-1$

    /**
     * Three rows pair on, off and offline status paths with Laser.LASER_STATUS_ENUM constants in
     * that order.
     */
    private static final Object[][] LASER_STATUS_ENUM_2 = new Object[][] { //
            { getEnumStr(AbstractLaserMetaInfo.LASER_STATUS_ON), Laser.LASER_STATUS_ENUM.ON }, //
            { getEnumStr(AbstractLaserMetaInfo.LASER_STATUS_OFF), Laser.LASER_STATUS_ENUM.OFF }, //
            { getEnumStr(AbstractLaserMetaInfo.LASER_STATUS_OFFLINE), Laser.LASER_STATUS_ENUM.OFFLINE } };

    public AbstractLaserMetaInfo() {
        enumMap.put("laserAutoShut", LASER_AUTO_SHUT_ENUM_2); //$NON-NLS-1$
        enumMap.put("laserStatus", LASER_STATUS_ENUM_2); //$NON-NLS-1$
        // Defaults are the model enum constants themselves, not path strings, and each one is a
        // column-1 value of the matching table registered just above.
        defaultValueMap.put("laserAutoShut", Laser.LASER_AUTO_SHUT_ENUM.DISABLE); //$NON-NLS-1$
        defaultValueMap.put("laserStatus", Laser.LASER_STATUS_ENUM.ON); //$NON-NLS-1$
    }
}
