/*
 * Holds the shared numeric codes, string keys and file paths the device manager uses: command
 * codes, error codes, state values and attribute names. Most fields are compile-time constants,
 * which javac copies into the classes that use them, so changing one means rebuilding those
 * callers. The schema paths, the Integer fields and the parsed common properties are different:
 * they are set when the class initialises, partly from runtime roots. Two enums pair a code with a
 * value, and one of them can look that value up by type. Nested classes group related codes such
 * as network domains, charsets and topology node kinds.
 */
package com.huawei.trans.devicemgr.common;

import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.PropertiesFileUtility;
import com.huawei.vmf.qat.common.GlobalConstants;

import java.io.File;
import java.util.Properties;

public class TEDeviceConstants
{
    // notify topo device name change
    public static final int TOPO_CMD_UPDATE_DEVICE_BY_EMS = 0x00000013;
    public static final int TOPO_CMD_CREATE_FRAME_DEV_BY_EMS = 0x000000a3;
    
    public static final int TECMDCODE_QUERY_SFP_SOURCE = 0x0021279E;      //查询光模块状态
    public static final int TECMDCODE_QUERY_SFP_NMSOURCE = 0x002141D6;    //查询电层拓扑光模块信息请求

    public static final int PMS_CMD_NAME_CHANGE = 0x0001000d;
    public static final int PMS_CMD_INDEX_DELETE = 0x0001000a;
    /** 空的neid */
    public static final int NULL_NE_ID = 0;

    /**
     * Maps each communication protocol to the int code callers use. The code is stored explicitly,
     * so reordering the constants keeps IP at 0 and OSI at 1, even though ordinal() would then
     * differ.
     */
    public static enum ProtocalType
    {
        IP(0), OSI(1);

        private final int protocolType;

        ProtocalType(int protocolType)
        {
            this.protocolType = protocolType;
        }

        public int getProtocolType()
        {
            return protocolType;
        }
    }

    /*******************
     * 错误码列表
     ********************/

    public static final int TE_ERR_CFG_NENAME_INVALID_CHAR = 0x41017702;
    // 网元Id重复
    public static final int TE_ERR_CFG_REPEATED_NEID = 0x41012102;
    // 网元名称已存在，请重新输入
    public static final int TE_ERR_CFG_REPEATED_NENAME = 0x41012115;
	// 已经存在同样IP的以太网网元，请确认是不是已经配置过。
    public static final int TE_COMMU_ERR_ETHGNE_SAMEIP_EXIST = 0x41016003;

    /** 设置字符集设备命令 */
    public static final int VMFCMDCODE_SET_NE_CHARSET = 0x00b00561;

    public static final int QCMD_RES_SET_TELNETPARA = 0xb00f98;

    /**
     * Written in decimal: 10 is 0x0A, unlike the hex-coded TOPO_CMD_* neighbours, so keep the
     * radix in mind when matching it against hex codes.
     */
    public static final int TOPO_CMD_CREATE_DEV_BY_EMS = 10;
    /** 网元设置关闭维修标签 */
    public static final int QCmd_SetProjectAlmObjStatus = 0xB00830;
    public static final int VMF_GET_SERVER_PARA = 0xB02936; // VMF sync message

    public static final int TE_RELIEVENT_NE_CREATE = 0x217009;
    public static final int TE_RELIEVENT_NE_DELETE = 0x21700A;
    public static final int TE_RELIEVENT_NE_ATTR_CHG_RPT = 0x217011;
    public static final int TE_Q_CMD_NE_STATE_CHG = 0x28001A;
    
    /**
     * 删除网元命令
     **/
    public static final int TOPO_CMD_DEL_DEV = 0x0067;
    public static final int TECMDCODE_DEL_EQUIPMENT = 0x203006;
    public static final int TECMDCODE_BATCH_DEL_EQUIPMENT = 0x212765;
    
    /**
     * 添加网元命令
     **/
    public static final int TOPO_CMD_ADD_PTN_DEV = 0x203000;
    
    /**
     * 自动上网元
     **/
    public static final int TOPO_CMD_AUTO_ADD_PTN_DEV = 0x203000;
    
    /**
     * 根据设备ID查询网元在topo的网元节点
     **/
    public static final int TOPO_CMD_QUERY_NODE_BY_DEVID = 0x0074;
    
    /**
     * 修改网元cmdecode
     **/
    public static final int TECMDCODE_MODIFY_NEID = 0x20201E;
    
    /**
     * 获取网元信息
     **/
    public static final int TECMDCODE_GET_NEATTRIB = 0x203010;
    
    /**
     * 获取网元信息
     **/
    public static final int TECMDCODE_GET_ALLNEATTRIB = 0x2021CE;
    
    /**
     * 获取网元信息
     **/
    public static final int TECMDCODE_QUERY_NEATTRIB = 0x203019;
    
    /**
     * 获取网元板卡信息
     **/
    public static final int TECMDCODE_GET_CIRCUITPACKVERSION_FROMNM = 0x202831;
    
    public static final int TECMDCODE_GET_MULTI_NE_ATTRIB = 0x20082C;
    
    /**
     * 获取网元信息
     **/
    public static final int TECMDCODE_GET_NE = 0x280012;
    
    /**
     * 设置网元属性
     **/
    public static final int TECMDCODE_SET_NE_ATTRIB = 0x280022;
    /** 刷新状态命令 */
    public static final int VMF_REFRESH_STATUS_CMD = 0xB0294C; // VMF sync message
    public static final int TOPO_CMD_QUERY_LINK = 0xB006A0;	
    public static final int TECMDCODE_GET_BARCODE = 0x2126DB;

    /**
     * 批量设置网元属性
     */
    
    public static final int TECMDCODE_SET_MULTI_NE_ATTRIB = 0x20082D;
    
    /**
     * 获取网元类型
     **/
    public static final int TECMDCODE_GET_NE_TYPE = 0x2122F7;
    
    /**
     * 查询网元字符集命令
     **/
    public static final int VMFCMDCODE_QUERY_NE_CHARSET = 0x00B00560;
    
    public static final int VMFCMDCODE_GET_DSTINFO = 0x00b00192;
    
    public static final int QCMD_QUERYRSVPTNLFROMNE = 0x00b006A3;
    
    public static final int QCMD_QUERYDEVINFOLST = 0x00b007D4;
    
    /*
     * 网管获取设备数据请求命令
     */
    public static final int INV_F_QUERY_DEVDATA_INFO = 0x00B0293E;
    
    public static final int VMFCMDCODE_ADD_ACL = 0x00830272;
    public static final int VMFCMDCODE_DELETE_ACL = 0xB02919;
    public static final int VMFCMDCODE_DECOUPLE_REFRESH = 0x008302CE;
    public static final int VMFCMDCODE_DECOUPLE_GETPNP = 0x00830300;
    
	// 开发CMD命令，节点与NEM进程交互迁移NE移动
    public static final int VMF_MOVE_NE_BTW_NEMGR = 0xB00008;

    public static final int VMF_QRY_NE_PARTITION = 0xB00007;

    public static final int VMF_CHK_NE_PARTITION = 0xB00006;
    public static final int SECU_CMD_APPLY_LICENSE = 0x0000049c;
    
    public static final int VMF_DELETE_DEVICE_NOTIFY = 0xB02864; // VMF sync message
    
    /**
     * Decimal 13 is 0x0D, which is not TOPO_CMD_UPDATE_DEVICE_BY_EMS (0x13 = 19), so do not mix up
     * the radix when comparing the two.
     */
    public static final int TOPO_CMD_REMOVE_DEV_BY_EMS = 13;
    
    public static final int VMF_SYNC_DEV_CMD = 0xB02944; // VMF sync message
    //取消对特定设备的同步.
    public static final int VMF_CANCLE_SYNC_DEV_CMD = 0xB02945; // VMF sync message
    
    //获取网元版本
    public static final int VMFCMDCODE_GET_DEVVERSION =  0xB0294F;
    
    //客户端与服务端同步告警
    public static final int FAULT_CMD_CLT_TO_SVR_EXEC_ALM_SYNC = 0x00000866;
    
    public static final int VMF_TOPO_REFRESH_STATUS = 0x000000F4;//拓扑刷新状态

    /**
     * TENECommonUtil passes this process id to sendSyncMessage, together with TOPO_RECEIVERMODULT
     * and TOPO_CMD_UPDATE_DEVICE_BY_EMS. It is the character '3', whose code point is 51, not the
     * number 3.
     */
    public static final char TOPO_PROCID = '3';
    
    /**
     * Receiver module index that goes with TOPO_PROCID in the topology sync message.
     */
    public static final byte TOPO_RECEIVERMODULT = 0;
	// 物理视图
    public static final int PHY_VIEW = 1;
    
    public static final int DAEMONPROCID = 3000;
    /**
     * 错误码
     **/
    // 产品类型不一致错误码
	public static final int ERRORCODE_NETYPEDISMATH = 0x0000009f27;
	// 物理ID不匹配错误码
	public static final int ERRORCODE_PHYIDDISMATH = 0x0000009f27;
	// 查询schema失败
	public static final int ERRORCODE_QUERYSCHEMAFAILED = 0x41037027;
	// 输入网元类型错误
	public static final int NSERR_PTN_INPUT_NETYPE_ERR = 0x41017824;
	// 输入网元ID错误
	public static final int NSERR_PTN_INPUT_NEID_ERR = 0x41017823;
	public static final int ERRORCODE_AUTONGNE = 0x0000A544;
	public static final int ERRORCODE_NETCONFERROR = 0x411800FC;
	// 创建网元拓扑失败
	public static final int ERRORCODE_TOPOADDDEVICEERROR = 0x4108002B;
	//申请license 全部失败
	public static final int ERRORCODE_APPLYLICENSEEERROR = 0x00009FF3;
	// 获取网元DCN配置信息失败
	public static final int ERRORCODE_QUERYDCNFAILED = 0x4101620E;
	public static final int ERRORCODE_QUERYSystemFAILED = 0x41037027;
	public static final int TE_ADPTER_ERR_NO_HANDLE = 0x41018008;
	public static final int ERRORCODE_OTHERS = 0x4101F003;
	// 本端BSMO端口不存在
	public static final int TE_ERR_BSMO_PORT_NOT_EXIST = 0x4101211B;
	// 锁定配置界面句柄失败
	public static final int TE_ERR_LOCK_MO_FAILURE = 0x41010C0A;
	// PTN隧道不存在
	public static final int ERR_PTN_TNL_NOTEXIST = 0x0000A60E;
	// PTNMCSP隧道保护组已经被占用
	public static final int ERR_PTN_MCSP_TUNNEL_USED = 0x0000AE0B;
	// 不支持IP type 的PTN隧道
	public static final int ERR_PTN_MCSP_IPPATH_NOTSURPPORT = 0x0000AE0C;
	// PTNMCSP 已经存在
	public static final int ERR_PTN_MCSP_EXIST = 0x4201FF3E;
	// PTNMCSP hello 周期非法
	public static final int ERR_PTN_MCSP_BAD_HELLOPRD = 0x0000AC95;
	// PTNMCSP 断定节点故障hello次数非法
	public static final int ERR_PTN_MCSP_BAD_OVERTIMENUM = 0x0000AC96;
	// 光模块离线
	public static final int ERR_OPTICALMODULE_OFFLINE = 0x0000A1FD;
	// PTN设备操作错误 部分设备配置成功
	public static final int ERR_OPERERROR_PART_SUCCESS = 0x42008121;
	// 参数非法
	public static final int ERR_INVALIDPARAS = 0x00009760;
    
    /**
     * Value -1 that callers can compare against to see whether an attribute still holds its
     * default.
     */
    public static final int DEFAULT_ATTRIBUTE_VALUE = -1;
    
    public static final int DEVICEMGR_TASKMGR_ID = 5;
    
    //三种状态
    public static final int STATE_ONLINE = 1;
    public static final int STATE_UNKNOWN = 2;
    public static final int STATE_OFFLINE = 3;
    
    //网元状态轮询方式
    public static final int POLL_BY_ICMP = 1;
    public static final int POLL_BY_SNMP = 2;
    
    /**
     * Factor for turning seconds into milliseconds, e.g. a 30 s interval becomes 30 * 1000 = 30000
     * ms. Multiply in long if the seconds value can exceed 2147483, or the int product overflows.
     */
    public static final int MILLISECONDS_PER_SECOND = 1000;
    
    /**
     * Uses the same numbering as STATE_ONLINE, STATE_UNKNOWN and STATE_OFFLINE (1, 2, 3), so a
     * poll status and a state with the same meaning hold equal values.
     */
    public static final int POLL_NORMAL_STATUS = 1;
    public static final int POLL_UNKNOW_STATUS = 2;
    public static final int POLL_OFFLINE_STATUS = 3;
    
    /**
     * Maintenance is 16 and normal is 0; 16 is the single bit 0x10, so it can also be tested with
     * a mask.
     */
    public static final int PROJECT_OBJECT_STATUS_MAINTENANCE = 16;
    public static final int PROJECT_OBJECT_STATUS_NORMAL = 0;
    
    /*******************
     * 状态值标注，主要提供给告警和拓扑使用
     ********************/
    public static final int STATE_ONLINE_NBI = 1;// 网元在线状态
    /**
     * These NBI values use 0 for offline, unlike STATE_OFFLINE, which is 3, so convert before
     * passing a STATE_* value where an *_NBI value is expected; online is 1 in both.
     */
    public static final int STATE_OFFLINE_NBI = 0;// 网元离线状态
    /**
     * The sync flags share the 0/1 values of the online/offline NBI pair, so only the field they
     * sit in tells them apart.
     */
    public static final int STATE_SYNCHRONIZED_NBI = 1;// 网元告警状态已同步
    public static final int STATE_NON_SYNCHRONIZED_NBI = 0;// 网元告警状态未同步
    
    public static final int QCMD_GetDeviceAdaptLabeL_UNITEDMGR = 0x00B00B62; 
     /** 获取设备性能能力 */
     public static final int QCMD_UM_GET_DEV_CAPABILITY = 0xb004a1;
     public static final int QCMD_GET_MCTRUNKBYNEID = 0xb00877;
    /**
     * These keys differ only in their last segment; unitedmgr.link.LLDP keeps an upper-case last
     * segment, so a case-sensitive lookup must use it exactly.
     */
    public static final String UNITEDMGR_LINK_SEARCH = "unitedmgr.link.search";
    public static final String UNITEDMGR_LINK_CREATE = "unitedmgr.link.create";
    public static final String UNITEDMGR_LINK_LLDP = "unitedmgr.link.LLDP";
    public static final String UNITEDMGR_NE_ALRAM = "unitedmgr.ne.alram";
    public static final String UNITEDMGR_NE_SCRIPT = "unitedmgr.ne.script";
    public static final String UNITEDMGR_FIBER_CREATE = "unitedmgr.fiber.create";
    
    //拓扑传递的设备信息变更CMD
    public static final int TOPO_CMD_DEV_INFO_CHG = 0x000000B8;

    public static final int ISERRCODE_CAN_NOT_GET_INPUT_STREAM = 0x0000024E;	// 读取模板文件失败，请联系网管开发人员
    
    /*****************
     * 添加相同的网元时的错误码
     ********************/
    public static final int VMF_ERR_DEVICE_EXIST = 0x42031775;	// 当前网元不允许重复添加
    public static final int VMF_ERR_DEVICE_EXIST_BY_IP_CONFIG = 0x24000137;	// 当前网元IP配置重复
    
    public static final int QEVENT_PNP_CHANGE = 0xB0294E;
    /**
     * Key text does not always follow the constant name: NEPARA_CREATEBY holds "userName", and
     * NEPARA_LOGINTIMEOUT holds "loginTimeOut" with a capital O, while NEPARA_SESSIONTIMEOUT holds
     * "sessionTimeout".
     */
    public static final String NEPARA_CONNMODE = "connMode";
    public static final String NEPARA_QXPORT = "qxPort";
    public static final String NEPARA_SSHPORT = "sshPort";
    public static final String NEPARA_AUTHTYPE = "authType";
    public static final String NEPARA_LOGINTIMEOUT = "loginTimeOut";
    public static final String NEPARA_SESSIONTIMEOUT = "sessionTimeout";
    public static final String NEPARA_CREATEBY = "userName";
    public static final String NEPARA_PASSWDPHASE = "passwdPhase";
    
    //拓扑能力集信息
    public static final String MANAGEMENT_CAPACITY_FEATURE = "COMMON";
    /**
     * Item and subitem go with MANAGEMENT_CAPACITY_FEATURE. The subitem contains a space, so it
     * must be passed as one whole value.
     */
    public static final String MANAGEMENT_CAPACITY_ITEM = "LSW1CAPA01";
    public static final String MANAGEMENT_CAPACITY_SUBITEM = "IP NetWork";

    public static final String UN_KNOWN = "un_know"; // 枚举量未知情况
    
    //拓扑设备属性添加/删除
    public static final String ADDVALUE = "1";
    /**
     * Add and remove markers are the strings "1" and "-1", not ints, so compare them with equals
     * rather than ==.
     */
    public static final String MINUSVALUE = "-1";

    //设备schema类型
    public static final Integer DEFAULT_NETCONF_TEMPLATE_ID = 1;
    /**
     * Built from GlobalConstants.QAT_ROOT_DIR and File.separator when the class initialises, so it
     * is not a compile-time constant. With '/' as separator, a root of /opt/x gives
     * /opt/x/conf/qat/vmtschema.
     */
    public static final String SCHEMAPATH = GlobalConstants.QAT_ROOT_DIR + File.separator + "conf" + File.separator + "qat" + File.separator + "vmtschema";
    
    /**
     * Goes with SYSTEMSCHEMAPATH, which resolves to SCHEMAPATH/device/system.xsd; the DCN pair
     * below follows the same pattern with dcn.xsd.
     */
    public static final String SYSTEMINFO_XPATH = "/system";
    public static final String SYSTEMSCHEMAPATH = SCHEMAPATH + File.separator + "device" + File.separator + "system.xsd";
    //DCN xpath及schema
    public static final String DCNSITE_XPATH = "/dcn/dcnSite";
    public static final String DCNSCHEMAPATH = SCHEMAPATH + File.separator + "device" + File.separator + "dcn.xsd";
    
    /**
     * Keys of extended attributes; TENECommonUtil.parsenExAttribList returns a name-to-value map
     * in which such keys can be looked up.
     */
    public static final String EXTND_ATTR_PHYID = "NE-ATTR-PHYID";
    public static final String EXTND_ATTR_NEIP = "NE-ATTR-NEIP";

    //修改设备相关属性
    public static final int TOPO_CMD_SET_NE_ATTRIB = 0x203007;	
    
    //获取通用配置项数据文件
    private static final String COMMON_File_PATH = ProcessInfoHelper.BUNDLE_PATH + File.separator +
    "com.huawei.vmf.adapter.mediation" + File.separator + "conf" + File.separator + "res" + File.separator + "adapter" + File.separator +
    "common.properties";
    
    /**
     * Parsed once when TEDeviceConstants initialises, from the bundle path plus
     * com.huawei.vmf.adapter.mediation/conf/res/adapter/common.properties. Reading this field can
     * trigger that initialisation, while compile-time int and String constants are copied into
     * callers and do not.
     */
    public static final Properties COMMON_PROPERTIES = PropertiesFileUtility.parse(COMMON_File_PATH);
    
    //IDL字段无效值
    public static final int OPTICAL_INVALID = 0x7ffffffe;

    public static final int OPTICAL_NO_CHANGEED = 0xffff;	//该值为默认值，表明属性值不需要更改
    
    public static final int SET_YEAR = 0x16337a4c;
    
    public static final int SET_MONTH = 0x16514571;
    
    public static final int SET_DAY = 0x2b69f1ff;
    //PTN Domain
    public static final int PTN_DOMAIN = 16;
    
    /*************************************
     * OSN V8设备类型与设备数量
    ********************* 
    */
    public static enum OSNV8TypeAndEquNum
    {
    	/**
    	 * Each type code maps to an equipment count held as a String, e.g. type 1921 gives "10".
    	 */
    	OSN9600_U16(1907,"6"),
    	OSN9600_U32(1921,"10"),
    	OSN9600_U64(1922,"20"),
    	OSN9800_U16(1915,"6"),
    	OSN9800_U32(1992,"10"),
    	OSN9800_U64(1993,"20");
	   
	   /**
	    * Set only by the constructor; nothing shown changes them afterwards.
	    */
	   private int type;
	   private String equNum;
	
	   /**
	    * Scans values() in order and returns the first match's count. An unknown type such as 1000
	    * falls through to "0"; no listed type has "0", so that result means the type was not
	    * found.
	    */
	   public static String getEquNumByType(int type) {
	       for (OSNV8TypeAndEquNum ne : OSNV8TypeAndEquNum.values()) {
	           if (ne.getType() == type) {
	               return ne.getEquNum();
	           }
	       }
	       return String.valueOf(0);
	   }
	   
	   OSNV8TypeAndEquNum(int type, String equNum) {
	       this.type = type;
	       this.equNum = equNum;
	   }
	
	   public int getType() {
	       return type;
	   }
	
	   public String getEquNum() {
	       return equNum;
	   }
    }

    /**
     * UV升级相关变量
     */
    public static final String UV_UPGRADE_FLAG = "com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler.UV_UPGRADE_FLAG";
    /**
     * Each key is the handler's class name plus a suffix; use the constants rather than retyping
     * the text, since the suffix spelling must match exactly.
     */
    public static final String UV_UPGRADE_PROCHANDE = "com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler.UV_UPGRADE_PROCHANDE";
    public static final int  CONSTANT_ZERO = 0;

    /**
     * Same value as TECMDCODE_GET_NE (0x280012), so both names stand for one command and cannot
     * both be case labels in one switch.
     */
    public static final int TE_Q_CMD_GET_NE = 0x280012;

    public static final int ADD_NE_DEV_FOR_NBI = 0xB02D54;

    public static final int DEL_NE_DEV_FOR_NBI = 0xb00698;

    /**
     * UV域升级时新增或修改网元标示
     *
     */
    public static final class UVUPGRADE_FLAG_ENUM{
        /** 网元未修改 */
        public static final Integer NO_CHANGE = Integer.valueOf(0);
        /** 配置普传网元升级网元 */
        public static final Integer USP_TO_VRP = Integer.valueOf(1);
        
    }
    
	/**
	 * Codes 1, 2, 4 and 8 are distinct single bits, so several domains can be OR-ed into one int
	 * and tested with &. For example, NETDOMAIN_TRANS | NETDOMAIN_METRO = 5.
	 */
	public static class NetDomain
    {
        public static final int NETDOMAIN_TRANS = 1; // 传送
        public static final int NETDOMAIN_ROUTER = 2; // IP
        public static final int NETDOMAIN_METRO = 4; // Metro
        public static final int NETDOMAIN_ACCESS = 8; // Access
    }
    /**
     * Charset codes start at 1; no charset here is assigned 0.
     */
    public static class NeCharSet
    {
        // 1表示DEFAULT字符集
        public static final int NE_CHARSET_DEFAULT = 1;
        // 2表示GBK字符集
        public static final int NE_CHARSET_GBK = 2;
        // 3表示ISO字符集
        public static final int NE_CHARSET_ISO = 3;
        // 4表示UTF-8字符集
        public static final int NE_CHARSET_UTF_8 = 4;
    }

    /**
     * Uses the same member names as PTN7900Type, so PTN7900_32 pairs type 1911 with 128, and
     * PTN7900_24 pairs type 1912 with 135.
     */
    public static class PTN7900Num
    {
        public static final int PTN7900_32 = 128;
        public static final int PTN7900_24 = 135;
    }

    public static class PTN7900Type
    {
        public static final int PTN7900_32 = 1911;
        public static final int PTN7900_24 = 1912;
    }

    /**
     * Ordinary NE is 0; the three gateway kinds take 1 to 3.
     */
    public static class TETopoConstant
    {
        public static final byte NORMALNE = 0;
        public static final byte IPGATEWAY = 1;
        public static final byte COMGATEWAY = 2;
        public static final byte TP4GATEWAY = 3;
    }

}
