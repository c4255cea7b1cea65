/*
 * Holds the module's shared constants: hexadecimal error codes, protocol and GNE management type
 * codes, and string keys for the map of front-end state IDs. It also defines the numeric state
 * IDs, min/max keys and defaults for the GNE management count, and maintenance-channel types
 * numbered 0 to 5. The remaining values are default ports and ping/traceroute parameters. Callers
 * compare against these values, so changing a value changes what other code matches.
 */
package com.huawei.trans.communication.common;

/**
 * 通信模块常量定义
 *
 */
public class TECommunicationConstant {

    /**
     * 网元下DCN 通道VRF
     */
    public static final String DCN_VRF = "__dcn_vpn__";

    /**
     * 超出范围错误码
     */
    public static final int TE_ERR_PARA_OUT_BOUNDS = 0x4101F001;

    /**
     * 网元下不能配置相同信息的ethernet 通道
     */
    public static final int TE_COMMU_ERR_ETHGNE_SAMEIP_EXIST = 0x41016003;

    /**
     * 网元通信对象不存在
     */
    public static final int TE_COMMU_ERR_COMMUNE_NOTEXIST = 0x41016004;

    /**
     * 未查询到与当前网元关联的GNE
     */
    public static final int TE_COMMU_ERR_GNE_NOTEXIST = 0x41016005;

    /**
     * 设置网元备份GNE，参数不完整
     */
    public static final int TE_COMMU_ERR_SET_BACKUPGNE_PARAMS_ERR = 0x41016028;

    /**
     * 不能重复设置备份GNE
     */
    public static final int TE_COMMU_ERR_CANNOT_SET_REPEATED_BACKUPGNE = 0x41016029;
   
    /**
     * 设置主GNE失败
     */
    public static final int TE_COMMU_ERR_SETMAINGNE_FAILED = 0x41016007;
    
    /**
     * GNE参数无效
     */
    public static final int TE_COMMU_ERR_GNE_PARA_NOT_VALID = 0x4101600D;
    
    /**
	 * 网元不支持功能
	 */
	public static final int TE_ERR_NE_NOTSUPPORT_FUNC = 0x4101F00C;
	
	/**
     * 主GNE网元不存在
     */
    public static final int TE_COMMU_ERR_MAINGNE_NE_NOT_EXIST = 0x4101602E;

    /**
     * 备用GNE网元不存在
     */
    public static final int TE_COMMU_ERR_BACKUPGNE_NE_NOT_EXIST = 0x4101602F;
    
    /**
     * 指定主网关网元和备份网关网元不能一致
     */
    public static final int TE_COMMU_ERR_CANNOT_SET_BACKUPGNE_SAMEAS_MAINGNE = 0x41016030;
    
    /**
     * GNE主备相同禁止设置
     */
    public static final int TE_COMMU_ERR_CANNOT_SET_MAINGNE_SAMEAS_BACKUPGNE = 0x41016025;
    
    /**
     * 参数有误，不符合要求。
     */
    public static final int TE_COMMU_ERR_DCN_TURN_RESTORE_PARAMS_ERR = 0X4101602A;


    /**
     * 协议类型:TPIP
     */
    public static final int PROTOCOL_TYPE_TPIP = 1;

    /**
     * Ethernet GNE 管理协议“1”--TPIP
     */
    public static final int ETHERNET_GNE_TYPE = 1;

    /**
     * 前台对应的网元相关状态ID 存储用到的map中的key
     */
    public static final String CUR_CONN_STATE = "CUR_CONN_STATE";
    /**
     * Each map key is the string value, not the constant's name; this one happens to spell the
     * same as the name.
     */
    public static final String NE_GNE_STATE = "NE_GNE_STATE";
    /**
     * Unlike the neighbouring keys, this value does not match its constant name, so code reading
     * the map directly must use "devGneType".
     */
    public static final String NE_GNE_TYPE = "devGneType";

    /**
     * 状态ID定义
     */
    public static final int STATE_ONLINE = 1; // 在线状态
    /**
     * Unknown is numbered between online (1) and offline (3). A range test such as id >
     * STATE_ONLINE therefore also catches the unknown state, so test by equality.
     */
    public static final int STATE_UNKNOWN = 2; // 未知状态
    public static final int STATE_OFFLINE = 3; // 不在线状态

    /**
     * GNE已配置状态标识
     */
    public static final String HAS_CONFIG_STATE = "2";

    /**
     * SSH端口的key
     */
    public static final String SSH_PORT = "sshPort";

    /**
     * GNE管理数量最小值的key
     */
    public static final String NE_GNE_MANAGE_NUM_MIN = "NE_GNE_MANAGE_NUM_MIN";

    /**
     * GNE管理数量最大值的key
     */
    public static final String NE_GNE_MANAGE_NUM_MAX = "NE_GNE_MANAGE_NUM_MAX";

    /**
     * GNE管理数量默认最小值
     */
    public static final int DEFAULT_GNE_MANAGE_NUM_MIN = 0;

    /**
     * GNE管理数量默认最大值
     */
    public static final int DEFAULT_GNE_MANAGE_NUM_MAX = 8388607;

    /**
     * GNE维护通道类型
     */

    //主维护通道
    public static final int TYPE_MAINGNE = 0;
    //备用维护通道1
    public static final int TYPE_BACKUPGNE1 = 1;
    //备用维护通道2
    public static final int TYPE_BACKUPGNE2 = 2;
    //备用维护通道3
    public static final int TYPE_BACKUPGNE3 = 3;
    //未配置GNE，通信经过的GNE
    public static final int TYPE_UNCONFIGGNE = 4;
    //当前维护通道
    public static final int TYPE_CURRENTGNE = 5;
    
    //网控默认使用的端口号
    public static final int DEFAULT_GNE_PORT = 1400;

    //SSH默认的端口号
    public static final int DEFAULT_SSL_PORT = 22;

    // 默认ping/traceroute参数
    public static final int DEFAULT_FIRST_TTL = 1;
    /**
     * Together with DEFAULT_FIRST_TTL of 1, the TTL runs from 1 through 30, which covers up to 30
     * hops.
     */
    public static final int DEFAULT_MAX_TTL = 30;
    /**
     * Three packets are sent by default for each probe.
     */
    public static final int DEFAULT_PKG_SEND_NUM = 3;
    /**
     * No unit is fixed in this class; the value takes its meaning from whoever reads it.
     */
    public static final int DEFAULT_TIMEOUT = 100;
    /**
     * At 3000 this default is thirty times DEFAULT_TIMEOUT, so the two should not be swapped when
     * passing parameters.
     */
    public static final int DEFAULT_AVG_TIME = 3000;

}
