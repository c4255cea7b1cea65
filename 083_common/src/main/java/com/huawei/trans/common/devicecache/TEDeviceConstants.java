/*
 * Collects the integer command codes, error codes, device and poll status values, NETCONF
 * parameter keys and schema file paths used by device-cache code. It also holds two small enums
 * that turn a port or a protocol into the integer code sent with a device. ConnectMode picks SSL
 * only when the port equals sslPortNum, and each enum exposes its code through a getter. Loading
 * the class also parses common.properties into COMMON_PROPERTIES, so the first access to any
 * non-constant static field here triggers that file read.
 */
package com.huawei.trans.common.devicecache;

import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.PropertiesFileUtility;
import com.huawei.vmf.qat.common.GlobalConstants;

import java.io.File;
import java.util.Properties;

/**
 * 设备管理相关常量定义
 */
public class TEDeviceConstants {

    /**
     * 连接模式
     *
     */
    public enum ConnectMode {
        /**
         * SSL carries code 0x4 and NORMAL carries 0x0; getConnMode returns the code of whichever
         * constant was chosen.
         */
        SSL(0x4),

        NORMAL(0x0);

        /**
         * 获取连接模式
         * 
         * @param port 设备通讯端口
         * @return ConnectMode 连接模式
         */
        public static ConnectMode getConnectMode(int port) {
            // Only the exact value of sslPortNum selects SSL. Port 5432 gives SSL (code 0x4),
            // while any other port, including 0 or a negative number, falls through to NORMAL
            // (code 0x0). sslPortNum is a compile-time constant, so its value is inlined here and
            // this call does not by itself initialize the outer class or read common.properties.
            if (port == TEDeviceConstants.sslPortNum) {
                return ConnectMode.SSL;
            }
            return ConnectMode.NORMAL;
        }

        ConnectMode(int connMode) {
            this.connMode = connMode;
        }

        public int getConnMode() {
            return connMode;
        }

        private final int connMode;
    }

    /***
     * 
     * 注释：定义对应的命令字
     */
    public static final int TOPO_CMD_ADD_PTN_DEV = 0x203000;
    public static final int TOPO_CMD_UPDATE_DEVICE_BY_EMS = 0x00000013;
    public static final int TOPO_CMD_CREATE_FRAME_DEV_BY_EMS = 0x000000a3;
    public static final int SECU_CMD_APPLY_LICENSE = 0x49C;
    public static final char TOPO_PROCID = '3';
    public static final byte TOPO_RECEIVERMODULT = 0x0;//业务线程
    public static final int PHY_VIEW = 1; // 物理视图
    public static final int DAEMONPROCID = 3000;  // 后台
    public static final int TE_RELIEVENT_NE_CREATE = 0x217009;  // 关联网元创建通知
    /**
     * Set one above the create notice, so it evaluates to 0x21700A, and changing the create code
     * shifts this one with it.
     */
    public static final int TE_RELIEVENT_NE_DELETE = 0x217009 + 1;  // 关联网元删除通知
    public static final int TE_RELIEVENT_NE_ATTR_CHG_RPT = 0x217011;  // 网元属性修改通知
    public static final int TE_Q_CMD_NE_STATE_CHG = 0x28001A;
    
    
    
    public static final int TOPO_CMD_DEL_DEV = 0x00000067;
    /**
     * Has the same value as TOPO_CMD_ADD_PTN_DEV, so the two cannot both be case labels in one
     * switch, and a received code cannot tell them apart.
     */
    public static final int TOPO_CMD_AUTO_ADD_PTN_DEV = 0x203000; 
    
  //命令字相关
    public static final int TECMDCODE_MODIFY_NEID = 0x20201E; /* 设置网元的NEID。	*/
    public static final int TECMDCODE_GET_NEATTRIB = 0x203010; /* 查询参数化网元属性参数。*/
    public static final int TECMDCODE_QUERY_NEATTRIB = 0x203019; /* 获取指定标识网元信息。*/
    public static final int TECMDCODE_GET_MULTI_NE_ATTRIB = 0x20082C;
    public static final int TECMDCODE_GET_NE = 0x280012;        //网元信息获取
    public static final int TECMDCODE_SET_NE_ATTRIB = 0x280022; // 修改参数化网元属性参数请求
    public static final int TOPO_CMD_QUERY_LINK = 0x00B006A0; //按TLMId查询TL
    

    public static final int TECMDCODE_GET_BARCODE = 0x2126DB; // 获取单板匹配的条形码

    public static final int TECMDCODE_SET_MULTI_NE_ATTRIB = 0x20082D; // 修改参数化多网元属性参数请求
    
    public static final int TECMDCODE_GET_NE_TYPE = 0x2122F7;
    //错误码相关
    public static final int ERRORCODE_NETYPEDISMATH = 0x54FD35; /* 网络类型不匹配。	*/
    public static final int ERRORCODE_PHYIDDISMATH = 0x54FD38; /* 物理视图PHYID不匹配。	*/
    public static final int ERRORCODE_QUERYSCHEMAFAILED = 0x54FD3A; /* 查询设备版本号与SCHEMA匹配失败	*/
    public static final int ERRORCODE_AUTONGNE = 0x54FD3B; /* 网元自动组网失败	*/
    public static final int ERRORCODE_NETCONFERROR = 0x54FD3C; /* 网元组网失败（Netconf）	*/
    public static final int ERRORCODE_TOPOADDDEVICEERROR = 0x54FD3E; /* 网元入库失败。	*/
    public static final int ERRORCODE_APPLYLICENSEEERROR = 0x54FD3F; /* 申请License失败。	*/
    public static final int VMF_DELETE_DEVICE_NOTIFY = 0xB02864;
    public static final int TOPO_CMD_REMOVE_DEV_BY_EMS = 0x0000000d;
    public static final int ERRORCODE_OTHERS = 0x68; /* 其他错误。	*/
    public static final int DEVICEMGR_TASKMGR_ID = 0x5;
    public static final int TOPO_CMD_CREATE_DEV_BY_EMS = 0xa;
    public static final int QCmd_SetProjectAlmObjStatus=0xb00830;
    /**
     * STATE_ONLINE, STATE_UNKNOWN and STATE_OFFLINE use 1, 2 and 3, the same numbers as the
     * POLL_*_STATUS values below, so values from either set compare equal.
     */
    public static final int STATE_ONLINE = 1;
    public static final int STATE_UNKNOWN = 2;
    public static final int STATE_OFFLINE = 3;
    public static final int POLL_BY_ICMP = 1;
    public static final int POLL_BY_SNMP = 2;
    /**
     * Multiply a value in seconds by this to get milliseconds, e.g. 30 seconds becomes 30000.
     */
    public static final int MILLISECONDS_PER_SECOND = 1000;

    // 轮询的三种状态，预告警设备状态修改
    public static final int POLL_NORMAL_STATUS = 1;
    public static final int POLL_UNKNOW_STATUS = 2;
    public static final int POLL_OFFLINE_STATUS = 3;
    public static final int PROJECT_OBJECT_STATUS_MAINTENANCE = 16;
    public static final int PROJECT_OBJECT_STATUS_NORMAL = 0;
    
    public static final int TECMDCODE_QUERY_SFP_SOURCE = 0x21279E;
    public static final int TECMDCODE_QUERY_SFP_NMSOURCE = 0x2141D6;
    public static final int VMF_ERR_DEVICE_EXIST = 0x42031775;
    public static final int VMF_ERR_DEVICE_EXIST_BY_IP_CONFIG = 0x24000137;
    public static final int TECMDCODE_DM_CONFIGMANAGEMENT   = 0x00203101; //配置管理
    /* 取消任务*/
    public static final int TECMDCODE_PROGRESS_ABORT_MISSION = 0x208001;//取消配置同步等任务
    public static final int TECMDCODE_DM_GET_NE_SYNC_STATE = 0x2141D5; //单网元配置同步
    //获取单网元最后一次同步错误码
    public static final int TECMDCODE_DM_GET_NE_SYNC_LASTERRORCODE = 0x2141DD;
    
    /**
     * 网元参数对应xsd文件里netconf连接定义字段
     */
    public static final String NEPARA_CONNMODE = "connMode";
    public static final String NEPARA_QXPORT = "qxPort";
    public static final String NEPARA_SSHPORT = "sshPort";
    public static final String NEPARA_AUTHTYPE = "authType";
    public static final String NEPARA_LOGINTIMEOUT = "loginTimeOut";
    
    public static final String NEPARA_SESSIONTIMEOUT = "sessionTimeout";
    public static final String NEPARA_PASSWDPHASE = "passwdPhase";
    
    // 网管接入能力特性三元组
    public static final String MANAGEMENT_CAPACITY_FEATURE = "COMMON";
    public static final String MANAGEMENT_CAPACITY_ITEM = "LSW1CAPA01";
    public static final String MANAGEMENT_CAPACITY_SUBITEM = "IP NetWork";

    public static final String UN_KNOWN = "un_know"; //未知

    /**
     * Kept as strings rather than ints, so callers compare or send them as the text "1" and "-1".
     */
    public static final String ADDVALUE = "1";

    public static final String MINUSVALUE = "-1";
    
    public static final Integer DEFAULT_NETCONF_TEMPLATE_ID = 1;
    /**
     * On a Unix-like system this resolves to QAT_ROOT_DIR followed by /conf/qat/vmtschema, and
     * File.separator turns the slashes into backslashes on Windows. File.separator is not a
     * compile-time constant, so this path and every path built from it are computed when the class
     * initializes.
     */
    public static final String SCHEMAPATH = GlobalConstants.QAT_ROOT_DIR + File.separator + "conf"
            + File.separator + "qat" + File.separator + "vmtschema";
    public static final String SYSTEMINFO_XPATH = "/system";
    /**
     * Built on SCHEMAPATH, so it resolves to .../vmtschema/device/system.xsd and moves whenever
     * SCHEMAPATH does. DCNSCHEMAPATH below follows the same pattern for dcn.xsd.
     */
    public static final String SYSTEMSCHEMAPATH = SCHEMAPATH + File.separator + "device"
            + File.separator + "system.xsd";
    public static final String DCNSITE_XPATH = "/dcn";
    public static final String DCNSCHEMAPATH = SCHEMAPATH + File.separator + "device"
            + File.separator + "dcn.xsd";

    public static final String EXTND_ATTR_PHYID = "NE-ATTR-PHYID";
    public static final String EXTND_ATTR_PRECONFIG = "NE-ATTR-PRECONFIG";

    public static final int TOPO_CMD_SET_NE_ATTRIB = 0x203007;
    public static final int SVC_CMD_MOD_NE_ATTRIB = 0x214799;

    /**
     * 公共属性文件路径
     */
    private static final String COMMON_File_PATH = ProcessInfoHelper.BUNDLE_PATH 
    		+ File.separator + "com.huawei.vmf.adapter.mediation" 
    		+ File.separator + "conf" + File.separator  + "res" + File.separator + "adapter" + File.separator 
			+ "common.properties";
    
    /**
     * Wedge公共基础属性信息
     */
    public static final Properties COMMON_PROPERTIES =
            PropertiesFileUtility.parse(COMMON_File_PATH);
    
    /**
     * Port that ConnectMode.getConnectMode maps to SSL, so changing it changes which devices get
     * connection mode 0x4.
     */
    public static final int sslPortNum = 5432;
    
    /**
     * Byte codes 0 to 3 that fit a byte field without a cast.
     */
    public static class TETopoConstant {

        public static final byte NORMALNE = 0;
        public static final byte IPGATEWAY = 1;
        public static final byte COMGATEWAY = 2;
        public static final byte TP4GATEWAY = 3;
    }

    /**
     * 通信协议
     *
     */
    public enum ProtocalType {

        /**
         * IP协议
         */
        IP(0x0),

        /**
         * OSI协议
         */
        OSI(0x1);

        /**
         * Integer sent for the protocol, 0x0 for IP and 0x1 for OSI, read back through
         * getProtocolType.
         */
        private final int protocolType;

        ProtocalType(int protocolType) {
            this.protocolType = protocolType;
        }

        public int getProtocolType() {
            return protocolType;
        }
    }
}
