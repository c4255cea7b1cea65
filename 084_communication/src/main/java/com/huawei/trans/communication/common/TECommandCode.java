package com.huawei.trans.communication.common;

/**
 * 网元命令码定义
 * 
 */
public final class TECommandCode {
    // 查询网元核心路由表
    public static final int QCMD_GET_NE_CORE_ROUTE = 0xB00821;

    // 网元通过IP ping另外一个网元
    public static final int QCMD_NE_PING_NE = 0xB00825;

    // TraceRoute
    public static final int QCMD_NE_TRACEROUTE = 0xB0092F;

    // 查询网元ECC口信息
    public static final int QCMD_GET_NE_ECCPORT_INFO = 0xB00824;

    // 查询网元DCC通道信息
    public static final int QCMD_GET_NE_DCC_CHANNEL_INFO = 0xB00853;

    // 查询ECC信息
    public static final int QCMD_COMMU_GET_ECC = 0XB00C87;

    // 获取网元采集数据
    public static final int TECMDCODE_COMMU_GET_NE_DATA = 0X206009;

    // 获取GNE采集数据
    public static final int TECMDCODE_COMMU_GET_GNE_DATA = 0x206008;

    // 人工倒换DCN
    public static final int TECMDCODE_COMMU_MANUAL_DCN_TURN = 0x20600C;

    // 人工恢复DCN
    public static final int TECMDCODE_COMMU_MANUAL_DCN_RESTORE = 0x20600D;

    // 测试网元是否连通
    public static final int TECMDCODE_COMMU_NE_TEST = 0X20600F;

    // 设置DCN锁定
    public static final int TECMDCODE_COMMU_SET_DCN_LOCK = 0X206010;

    // 切换为以太网GNE
    public static final int TECMDCODE_COMMU_CHANGETO_ETH_GNE = 0x206039;

    /**
     * 设置网元备份GNE
     */
    public static final int TECMDCODE_COMMU_SET_BACKUP_GNE = 0x20600B;

    /**
     * 设置网元主GNE
     */
    public static final int TECMDCODE_COMMU_SET_MAIN_GNE = 0x20600A;

    /**
     * 将GNE转为普通网元
     */
    public static final int TECMDCODE_COMMU_CHANGE_GNE_TO_NE = 0x206017;

    /**
     * 连接GNE
     */
    public static final int TECMDCODE_COMMU_CONNECT_GNE = 0x206014;

    /**
     * 断开GNE
     */
    public static final int TECMDCODE_COMMU_DISCONNECT_GNE = 0x206015;

    /**
     * 测试GNE是否连通
     */
    public static final int TECMDCODE_COMMU_GNE_TEST = 0x206016;

    /**
     * 设置DCN恢复
     */
    public static final int TECMDCODE_COMMU_SET_DCN_RESTORE = 0x206011;

    /**
     * 设置GNE参数
     */
    public static final int TECMDCODE_COMMU_SET_GNE_PARA = 0x206038;

    /**
     * 通过ECC查询相邻网元
     */
    public static final int TECMDCODE_COMMU_QUERY_ATTAINNE_BYECC = 0x214358;
    
    /**
     * 通过命令查询GOBAL_ECCLINK表数据
     */
    public static final int TECMDCODE_COMMU_GET_GOBAL_ECCLINK = 0x2140CD;
    
    /**
     * 获取网元IP信息
     */
    public static final int TECMDCODE_COMMU_GET_NE_IP = 0x206070;
    
    /**
     * 获取网元通信属性信息
     */
    public static final int TECMDCODE_COMMU_GET_NE_COMMUATTRIB = 0x206001;
}
