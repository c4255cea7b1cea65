/*
 * Alarm object type codes, held as constants only; the first group stores decimal codes as
 * Strings, while the later codes are int values written in hex, so each caller must compare a
 * constant in the form it holds.
 */
package com.huawei.nglct.consts;

/**
 * <功能描述> 告警对象类型
 *
 */
public class TEAlmObjTypeConsts {

    /**********************************************************************
     * 物理层
     *********************************************************************/
    public static final String OBJ_NE = "20"; // 网元对象
    /**
     * String codes must be compared with equals; "76" matches only that exact text, not "076" or
     * the int 76.
     */
    public static final String OBJ_NEW_BOARD = "76"; // 单板对象
    public static final String OBJ_NEW_LASER = "119"; // 激光器对象
    public static final String SDH_OPTPORT_OBJ = "144"; // 光口对象
    public static final String OBJ_SDH_PATH = "96"; // 通道对象
    public static final String OBJ_LASER_GROUP = "84"; // 激光器组
    public static final String OBJ_WPID_LASER_OBJ = "172"; // 合波器关联的激光器

    public static final String OBJ_OSC_PATH = "87"; // OSC通道
    public static final String OBJ_NEW_ETH_PATH = "98"; // 以太通道
    /**
     * 0xf7 is 247 in decimal, the form the String codes above use.
     */
    public static final int OBJ_WIFI = 0xf7;

    public static final int ODUPORT_OBJ = 0x6F;

    public static final int ODUCARRIER_OBJ = 0x12B;

    /**
     * 以太网MAC对象
     */
    public static final int OBJ_ETH_MAC = 0x13;

    /**
     * 系统定时器对象
     */
    public static final int OBJ_SYS_CLK = 0x39;
}
