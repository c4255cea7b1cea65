package com.huawei.nglct.nemgr.ip.ptn.erps_u2kv1r8c00;

/**<p>
 * 关于erps心跳检测口的一些常量
 *</p>
 * */
class TEHeartDetectportsConst {
    /** 心跳检测口配置数据长度 */
    public static final int HEART_DETECT_PORTS_DATA_LENGTH = 14;
    
    /** 槽位号字节长度 */
    public static final int SLOTID_LENGTH = 4;
    
    /** 子槽位号字节长度 */
    public static final int SUB_SLOTID_LENGTH = 2;
    
    /** 端口号字节长度 */
    public static final int PORTID_LENGTH = 4;
    
    /** 心跳检测口开关字节长度 */
    public static final int DETECT_STATUS_LENGTH = 2;
    
    /** 心跳检测口周期字节长度 */
    public static final int DETECT_PERIOD_LENGTH = 2;
}
