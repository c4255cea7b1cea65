/*
 * Gathers the shared constants for network-interface handling as public static fields of one
 * abstract class and its static nested classes. They cover command and event codes, attribute IDs
 * per interface kind, status and type codes, field-name strings, separators, error texts and
 * port-license values. There is no behaviour here; callers reach a value by qualified name, such
 * as AbstractCommonDefine.CommandCode.QCMD_GETPORTDETAILINFO, or inherit the top-level ones by
 * extending the abstract class. The only mutable state is two private collections, each filled
 * once by a static initializer during class initialization. Primitive and String fields set from
 * constant expressions are compile-time constants that javac copies into every class using them,
 * so changing a value means recompiling those users too.
 */
package com.huawei.vmf.adapter.ifm.common;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Abstract and without methods, so it cannot be instantiated directly; it serves as a namespace,
 * and subclasses see the top-level constants without qualification.
 */
public abstract class AbstractCommonDefine
{

    /**
     * Same two-character text as EthSubIfPolicy.INVALID_VALUE; compare incoming strings with
     * equals, because a string built at run time is a separate object even when its text matches
     * this interned literal.
     */
    public static final String INVALID_STRING = "--";

    /**
     * 获取非法值
     */
    public static final int INVALID_INT = -1;

    /**
     * vlan位图长度
     */
    public static final int VLAN_BITMAP_LENGTH = 4096;

    /**
     * 冒号
     */
    public static final char COLON = ':';

    /**
     * A char rather than a String, so it fits String.indexOf(char) or replace(char, char);
     * String.split needs a String, and there a lone '-' has no regex meaning.
     */
    public static final char MAC_SPLIT_FLAG = '-';

    /**
     * Both matcher texts are regex metacharacters: "a*b".split("*") throws PatternSyntaxException
     * (dangling metacharacter), and so does split("?"). Use String.replace, which is literal, or
     * Pattern.quote before regex methods.
     */
    public static final String CLIENT_MULTI_CHAR_MATCHER = "*";

    public static final String CLIENT_SINGLE_CHAR_MATCHER = "?";

    /**
     * Text flags "0" and "1", not ints; test with equals, or Integer.parseInt gives 0 and 1.
     */
    public static final String IS_INT_VALUE = "0";

    public static final String IS_STR_VALUE = "1";

    public static final String EML_IF_HARD_CAPA_FILE_NAME_DEFAULT = "eml_if_vrp8_8090_default.xml";

    /**
     * Plain positions equal to their own suffix: for "a:b:c".split(":") they select "a", "b" and
     * "c".
     */
    public static final int INDEX_0 = 0;

    public static final int INDEX_1 = 1;

    public static final int INDEX_2 = 2;

    public static final String AUTO_ALLOC_SUBIF_MAP = "autoAllocSubIfMap";

    public static final String ATM_1TO1_VCC = "atm1to1vcc";

    public static final String ATM_1TO1_VPC = "atm1to1vpc";

    public static final int MEDIUM_TYPE = 2901;

    public static final int OPTICAL_IS_EQUIPPED = 2902;

    public static final int MEDIUM_TYPE_PTN = 204;

    public static final int PORT_LEVEL = 1220;

    /**
     * Lower-case texts, and String.equals is case-sensitive, so "Full" only matches through
     * equalsIgnoreCase. They are separate from the int port modes in ETH_SPECIAL_ATTR_ID (HALF 1,
     * FULL 2, AUTO 5).
     */
    public static final String PORT_DUPLEX_FULL = "full";
    
    public static final String PORT_DUPLEX_HALF = "half";
    
    public static final String PORT_DUPLEX_AUTO = "auto";

    public static final String ATN = "ATN";

    public static final String NE08E = "NE08E";

    public static final String NE05E = "NE05E";

    public static final String ONLY_QUERY_SAP_LIST = "OnlyQuerySapList";

    public static final String QUERY_SAP_BY_FILTERATTR = "QUERY_SAP_BY_FILTERATTR";

    /**
     * 部署状态任务请求标志
     */
    private static final Set<String> deployStatusTaskFlag = new HashSet<String>();

    /**
     * 配置部署状态
     */
    static
    {
        // The field initializer runs before this block because Java runs static initializers in
        // textual order; with the block placed above the declaration, this add would hit a null
        // field. A repeated add leaves a HashSet unchanged, so the set holds one entry.
        deployStatusTaskFlag.add("NMLIP_PWE3");
    }

    /**
     * ZERO and ONE are plain counts; DEFAULT is 5.
     */
    public static class SIZE
    {
        public static final int ONE = 1;

        public static final int ZERO = 0;

        public static final int DEFAULT = 5;
    }

    /**
     * ASN接口查询掩码
     *
     */
    public static class MASK
    {
        /**
         * Each value is one distinct bit (1, 2, 4), so they can be combined with |: CREATE |
         * MODIFY is 5, (5 & MODIFY) != 0 shows MODIFY is set, and (5 & DELETE) == 0 shows DELETE
         * is not.
         */
        public static final int CREATE = 1;

        public static final int DELETE = 2;

        public static final int MODIFY = 4;
    }

    public static class SYMBOL
    {
        public static final String HYPHEN = "-";

        /**
         * "=" and "," have no regex meaning, so String.split can take them directly.
         */
        public static final String FDN_EQUAL = "=";

        public static final String FDN_COMMA = ",";

        /**
         * "|" is regex alternation: "a|b".split(FDN_VERTICAL) splits on the empty pattern and
         * yields "a", "|", "b". Quote it with Pattern.quote or "\\|" to split on the bar itself.
         */
        public static final String FDN_VERTICAL = "|";

        /**
         * "." matches any character in a regex, so "a.b".split(DOT) drops all the resulting empty
         * strings and returns an empty array; quote it before splitting.
         */
        public static final String DOT = ".";
    }

    /**
     * Integer codes for commands, queries, reports and events. The values shown are pairwise
     * distinct and all below Integer.MAX_VALUE (2147483647), so each can be its own case label in
     * one switch. Related operations often sit on neighbouring numbers, but not always:
     * QCMD_CREATE_CHANNEL_SAP is 11538306 while QCMD_MODIFY_CHANNEL_SAP is 11545980.
     */
    public static class CommandCode
    {

        public static final int CMD_APPLY_PORT_LICENSE = 11536329;

        /**
         * Create, modify and delete CTP info take three consecutive codes: 11535948, 11535949,
         * 11535950.
         */
        public static final int CONFIG_CREATECTPINFO_CMD = 11535948;

        public static final int CONFIG_DELETECTPINFO_CMD = 11535950;

        public static final int CONFIG_DELETEPORT_CMD = 11535939;

        public static final int CONFIG_MODIFY_CTP_INFO_CMD = 11535949;

        public static final int CONFIG_SETPORTDETAILINFO_CMD = 11535938;

        public static final int QCMD_GET_PORT_VLAN_INFO = 11545714;

        public static final int CONFIG_SETPORTSTATUS_CMD = 11535940;

        // 设置DCN状态
        public static final int Q_DMS_EML_CMD_SETDCNSTAT = 11546020;

        // 翻站、开局过程获取IFLST命令号
        public static final int GET_IFLST_BY_DEVIDANDABSTRACTTYPE_CMD = 11536363;

        /**
         * Add, delete and modify aggregate member take 11535942, 11535943 and 11535944;
         * QCmd_CreatePort (11535937) and the port detail and status codes sit just below them.
         */
        public static final int QCmd_AddAggrPortMember = 11535942;

        public static final int QCMD_API_TEST = 11535980;

        public static final int QCmd_CreatePort = 11535937;

        public static final int QCmd_DelAggrPortMember = 11535943;

        public static final int QCMD_GetL3VEByL2VE = 11538042;

        public static final int QCMD_GetL3VEByEthTrunk = 11538043;

        public static final int QCMD_QUERY_VLANAGGRIF_QUERY = 11537066;

        public static final int QCMD_GET_MCLAG_QUERY = 11537010;

        public static final int QCMD_GET_VERELATION_QUERY = 11537009;

        /**
         * 根据NE获取所有网络实例
         */
        public static final int QCMD_GETALLBRIDGESBYNE = 11537458;

        /**
         * 删除 VSI VE GROUP联动事件
         */
        public static final int QEVENT_DELETEBRIDGE = 11537461;

        /**
         * 创建 VE Group联动事件
         */
        public static final int QEVENT_CREATE_VEGROUP = 11537460;

        /**
         * CES端口空闲资源查询命令
         */
        public static final int QCMD_GET_CES_PORT_FREE_RES = 11536088;

        public static final int QCMD_GET_TPNAME = 11537211;

        public static final int QCMD_GETNULL0INTERFACE = 11536544;

        public static final int QCMD_GETPORTBYIPADDR = 11535947;

        public static final int QCMD_GETPORTDETAILINFO = 11535935;

        // 查询端口DCN状态
        public static final int QCMD_GETPORTDCNSTAT = 11546121;

        /**
         * One above the DCN state query QCMD_GETPORTDCNSTAT (11546121); Q_DMS_EML_CMD_SETDCNSTAT
         * (11546020) is a different code.
         */
        public static final int QCMD_SETPORTDCNSTAT = 11546122;

        // 根据Index获取端口的实时带宽
        public static final int QCMD_GET_PORTRES_BY_INDEX = 11536837;

        // 根据FDN查询接口Index
        public static final int QCMD_QUERYIFINDEXBYFDN = 11536997;

        public static final int QCMD_GETPORTTRUNKINFO = 11535914;

        public static final int QCmd_ModAggrPortMember = 11535944;

        /**
         * FDN转端口字符串
         */
        public static final int QCmd_PTN_FDNToPortStr = 11536123;

        /**
         * 端口字符串转FDN
         */
        public static final int QCmd_PTN_PortStrToFDN = 11536119;

        /**
         * Like CMD_CODE_QUERY_IF_DETAIL (8454966) and QUERY_HARDWARE_CAPA_FILE (8454377), this
         * lies in the 845xxxx range rather than the 115xxxxx range of most query codes.
         */
        public static final int TECMDCODE_V8PTN_IFM_GET_IFINFO = 8454931;

        public static final int QCMD_QAsnGetIPUnnumberedDefaultIf = 11536537;

        // IFM Statistic 主备倒换管理命令
        public static final int QCMD_SET_IFSTATISTIC_REQ = 11536451;

        /**
         * 端口详细信息变化事件
         */
        public static final int QEVENT_PORTDETAILINFOCHG = 65670;

        public static final int QEVENT_PORTIP_CHG = 69818;

        public static final int QUERY_IFPRIMARY_IPLST_CMD = 11536364;
        
        public static final int QCMD_GET_IFPRIMARYIPV6LST_BY_DEVID = 11537136;

        /**
         * QUERY_IPINTERFACE_CMD (11536105), QUERY_IPDEVICE_CMD (11536106) and
         * RPT_IPINTERFACE_INFO_CMD (11536107) are consecutive.
         */
        public static final int QUERY_IPDEVICE_CMD = 11536106;

        public static final int QUERY_IPINTERFACE_CMD = 11536105;

        public static final int QUERY_PORT_IP_DESCR = 11536093;

        public static final int QUERY_PORT_LICSENCE_CMD = 11536317;

        public static final int QUERY_PORT_LICSENCE_DETAIL_CMD = 11537559;

        public static final int QUERY_PORT_STATUSES_CMD = 11535936;

        public static final int QUERY_PORT_STATUSES_FROMDEV_CMD = 11536556;

        public static final int QUERY_SUBINTERFACE_CMD = 11535945;

        public static final int QUERY_TRUNK_MEMBER = 11535941;

        /**
         * The report codes for CTP info follow the create, modify, delete order: 65672, 65673,
         * 65674.
         */
        public static final int RPT_CREATE_CTP_INFO_CMD = 65672;

        public static final int RPT_DELETE_CTP_INFO_CMD = 65674;

        public static final int RPT_IPINTERFACE_INFO_CMD = 11536107;

        public static final int RPT_MODIFY_CTP_INFO_CMD = 65673;

        /**
         * Port reports run 65667 (create), 65668 (delete), 65669 (status), 65671 (member), with
         * QEVENT_PORTDETAILINFOCHG taking 65670 between them.
         */
        public static final int RPT_PORT_CREATE_CMD = 65667;

        public static final int RPT_PORT_DELETE_CMD = 65668;

        public static final int RPT_PORT_MEMBER_CMD = 65671;

        public static final int RPT_PORT_STATUS_CMD = 65669;

        // 上报CPOS成员口信息命令
        public static final int RPT_PORT_CPOS_MEMBER_CMD = 65736;

        // 上报Bundle成员口信息命令
        public static final int RPT_PORT_BUNDLE_MEMBER_CMD = 65737;

        public static final int RPT_ETHERNETIF_CMD = 70036;

        // 端口状态变化上报
        public static final int QEVENT_PORT_STATUS_CHANGE_RPT = 70009;

        /**
         * The largest code here, 15654566, still fits an int.
         */
        public static final int VMFCMDCODE_QUERY_FDN = 15654566;

        public static final int QCmd_ModifySrvLink = 11535664;

        public static final int QCmd_DeleteSrvLink = 11535665;

        /**
         * Create, modify and delete service link are 11535663, 11535664 and 11535665;
         * QCmd_ModifySrvLinkQos at 11535681 lies outside that run.
         */
        public static final int QCmd_CreateSrvLink = 11535663;

        public static final int QCmd_ModifySrvLinkQos = 11535681;

        public static final int QCmd_QueryAggrIfByMember = 11537277;

        public static final int CMD_CODE_QUERY_IF_DETAIL = 8454966;

        // 接口查询QCMD_GET_MAINIF_INFO_BY_IF
        public static final int QCMD_GET_MAINIF_INFO_BY_IF = 11537768;

        // 接口查询QCMD_GET_IF_BIND_SRV
        public static final int QCMD_GET_IF_BIND_SRV = 11537756;

        // 查询虚接口与主接口之间的关系
        public static final int QCMD_QUERY_VLANIF_MEMBER = 11537845;

        // 查询L3VE和vlan聚合组的关系
        public static final int QCMD_QUERY_L3VEIF_BY_VLANAGG = 11537889;

        /**
         * 查询全局或者ip-device下QOS资源模板相关信息
         */
        public static final int QCmd_GetAllTrafficDescriptor = 11535687;

        /**
         * The traffic descriptor codes form a run: get-all-ID 11535686, get-all 11535687, get
         * 11535688, create 11535689, delete 11535690.
         */
        public static final int QCmd_GetAllTrafficDescriptorID = 11535686;

        public static final int QCmd_GetTrafficDescriptor = 11535688;

        public static final int QCmd_DelTrafficDescriptor = 11535690;

        public static final int QCmd_CreateTrafficDescriptor = 11535689;

        /**
         * 查询告警CTP
         */
        public static final int QCMD_QUERY_ALARM_CTP = 11538026;
        
        public static final int QCMD_GET_NEMGR_AVAIL_SVLAN = 11538047;
        
        public static final int QCMD_QUERY_SLICE_PORT = 11538307;
        
        public static final int QCMD_CREATE_CHANNEL_SAP = 11538306;
        
        public static final int QCMD_MODIFY_CHANNEL_SAP = 11545980;
        
        public static final int QCMD_MODIFY_NESLICE = 11538311;
        
        public static final int QCMD_SET_CTP_SLICE_ID = 11538308;
        
        public static final int QCMD_SET_SERVICE_SLICE_ID = 11538309;
        
        public static final int QCMD_QUERY_CTP_BINDWIDTH = 11538310;
        
        public static final int QCMD_DELETE_CTP_BATCH = 11538322;
        
        /**
         * 端口统计 查询命令
         */
        public static final int QCMD_GET_IFM_STATIS_CFG = 11545661;
        
        /**
         * 端口统计 配置下发命令
         */
        public static final int QCMD_SET_IFM_STATIS_CFG = 11545662;
        
        /**
         * 根据资源查询端口FDN
         */
        public static final int QCMD_GET_PORT_FDN_BY_RESOURCE = 11545859;
        
        /**
         * 查询运行状态
         */
        public static final int QCMD_GET_RUN_STATUS = 11545869;
        
        /**
         * 网络实例/逻辑接口/公共接口查询命令字
         */
        public static final int NE_INTERFACE_CMD_GET_COMMONIF_INF = 0xC30A;
        /**
         * These NE_INTERFACE codes mix notations: 0xC30A above is 49930 and 0xC30B below is 49931,
         * while the VRF and VSI codes here are written in decimal, 51860 to 51967. A search by
         * decimal value must convert the hex ones.
         */
        public static final int NE_INTERFACE_CMD_GET_VRF_INF = 51861;
        public static final int NE_INTERFACE_CMD_GET_VRF_DETAIL = 51860;
        public static final int NE_INTERFACE_CMD_GET_VSI_INF = 51967;
        public static final int NE_INTERFACE_CMD_GET_VSI_DETAIL = 51966;
        
        /**
         * 0xC243 is 49731 in decimal, close to NE_INTERFACE_CMD_GET_CPOS_DETAIL (49771) below.
         */
        public static final int NE_INTERFACE_CMD_GET_INTERFACE_MAPING_VLANID = 0xC243;
        public static final int NE_INTERFACE_CMD_GET_COMMONIF_INF_DETAIL = 0xC30B;
        
        //硬件能力文件查询
        public static final int QUERY_HARDWARE_CAPA_FILE = 8454377;
        
        /**
         * PTN端口资源查询
         */
        public static final int PTN_CMD_GET_PORT_RESOURCE_INFO = 11538742;
        /**
         * Unlike its neighbours 11538742 and 11538743, this is a seven-digit code, 2179589.
         */
        public static final int PTN_CMD_GET_FILTER_PORT_RESOURCE_INFO = 2179589;
        public static final int PTN_CMD_QRY_PORT_RESOURCE_INFO = 11538743;
        
        //VE group 下 split-horizon联动
        public static final int QCMD_CREATE_VE_GROUP = 11545790;
        public static final int QCMD_DELETE_VE_GROUP = 11545791;
        
        //ces端口时延测量
        public static final int QCMD_StartTDMeasure = 11545636;
        public static final int QCMD_QueryTDMeasureResult = 11545637;
        public static final int QCMD_ConfigFlexELogicPort = 11545961;
        
        public static final int NE_INTERFACE_CMD_GET_CPOS_DETAIL = 49771;

        /**
         * 0xBE82 is 48770 in decimal.
         */
        public static final int NE_INTERFACE_CMD_SET_INVENTORY_INF = 0xBE82;

    }

    /**
     * Fixed English texts whose closing '!' or '.' is part of the value; any comparison against
     * them depends on the exact wording.
     */
    public static class ErrorMsg
    {

        public static final String DATA_INCONSISTENCY = "data is inconsistency";

        public static final String DATA_EXIST = "The data has existed!";

        public static final String SLICE_NOT_EXIST = "The slice is not existed!";

        public static final String DATA_NOT_EXIST = "The data is not existed!";

        public static final String DEV_SYNC_NOW = "The device is synchronizing configurations!";

        public static final String CAPABILITY_NOT_SUPPORT = "The device capability does not support.";
        
        /**
         * 剩余带宽不足
         */
        public static final String INSUFFICIENT_RESIDUAL_BANDWIDTH = "The residual bandwidth is insufficient!";
    }

    /**
     * ASN接口查询操作符
     *
     */
    public static class ASN_EML_NE_IF_OPER
    {
        /**
         * Operator codes 0 to 6, each used once; LIKE is 3, and the "or equal" forms UPPER_EQUAL
         * (5) and LOWER_EQUAL (6) come after NOT_EQUAL (4).
         */
        public static final int UPPER = 0;

        public static final int LOWER = 1;

        public static final int EQUAL = 2;

        public static final int LIKE = 3;

        public static final int NOT_EQUAL = 4; // 不等于

        public static final int UPPER_EQUAL = 5; // 大于等于
        public static final int LOWER_EQUAL = 6; // 小于等于
    }

    public static class ASN_EML_NE_IF_FIELD
    {

        /**
         * Most attributes have a bare spelling such as IfName and a prefixed one such as
         * strIfName. The description has three: IF_DESCR is "IfAlias", IF_DESCR_OTHER is
         * "strIfDescr" and IF_DESCR_OTHER_ is "strIfAlias". The text is matched as written, so the
         * constant name does not tell you the value.
         */
        public static final String IF_NAME = "IfName";

        public static final String IF_DESCR = "IfAlias";

        public static final String IF_NAME_OTHER = "strIfName";

        public static final String IF_DESCR_OTHER = "strIfDescr";

        public static final String IF_DESCR_OTHER_ = "strIfAlias";

        public static final String IP_ADDR = "IPAddr";

        public static final String IP_ADDR_OTHER = "strIPAddr";

        /**
         * The deploy-status field's text is "ResID" and its prefixed form "iResID".
         */
        public static final String DEPLOY_STATUS = "ResID";

        public static final String DEPLOY_STATUS_OTHER = "iResID";

        public static final String ADMIN_STATUS = "AdminStatus";

        public static final String ADMIN_STATUS_OTHER = "iAdminStatus";
        
        public static final String OPER_STATUS = "OperStatus";
        
        public static final String OPER_STATUS_OTHER = "iOperStatus";

        public static final String IF_TYPE = "AbstractTypeID";

        public static final String IF_TYPE_OTHER = "iAbstractTypeID";

        /**
         * 属性标识 is main
         */
        public static final String IS_MAIN = "iIsMain";

        /**
         * 属性标识 port switch
         */
        public static final String PORT_SWITCH = "iPortSwitch";

        /**
         * Only one spelling is given for this field.
         */
        public static final String IF_LARYER = "IfLayer";
        
    }

    /**
     * PREDEPLOY is 0 and DEPLOY is 1, with -1 for unknown, as in IfStatus.
     */
    public static class IfDeployStatus
    {
        public static final int DEPLOY = 1;

        public static final int PREDEPLOY = 0;

        public static final int UNKNOW = -1;
    }

    /**
     * Here 0 is DOWN and 1 is UP, but in IF_RES_STATUS_ENUM 0 is UNKONWN, 3 is UP and 4 is DOWN;
     * convert explicitly rather than passing a value from one set to the other.
     */
    public static class IfStatus
    {
        public static final int DOWN = 0;

        public static final int UNKNOW = -1;

        public static final int UP = 1;
    }

    /**
     * 接口链路协议类型
     *
     */
    public static class InterfaceLinkProtocol
    {
        /**
         * Values 1 to 6 each appear once, though declared out of order: ETH 1, ATM 2, FR 3, CES 4,
         * OTHER 5, AP 6.
         */
        public static final int ATM_CTP_PROTOCOL = 2;

        public static final int FR_CTP_PROTOCOL = 3;

        public static final int CES_CTP_PROTOCOL = 4;

        public static final int AP_CTP_PROTOCOL = 6;

        public static final int ETH_CTP_PROTOCOL = 1;

        public static final int OTHER_CTP_PROTOCOL = 5;
    }

    /**
     * Only 1, 2, 6 and 7 are defined; 3 to 5 have no name in this class.
     */
    public static class EthCtpType
    {

        /**
         * VLAN类型
         */
        public static final int VLANTYPE = 1;

        /**
         * QinQ类型
         */
        public static final int QINQTYPE = 2;

        /**
         * SMART QINQ MAPPING
         */
        public static final int SMART_QINQ_MAPPING = 6;

        /**
         * Channel类型
         */
        public static final int CHANNELTYPE = 7;
    }

    /**
     * A 0/1 code, separate from the top-level MEDIUM_TYPE (2901) and MEDIUM_TYPE_PTN (204)
     * constants.
     */
    public static class QMediumType
    {

        public static final int COPPER = 0;

        public static final int FIBER = 1;
    }

    /**
     * -1 marks undefined, and the other three values, 1 to 3, are declared in reverse order.
     */
    public static class CTRLVLANFLAG
    {

        public static final int UNDEFINE = -1;

        public static final int LOCALSWITCH = 3;

        public static final int ORIGINAL = 2;

        public static final int RTPROTOCOLENABLE = 1;
    }

    /**
     * Codes are 2, 3, 4, 6 and 8; 5 and 7 have no name here.
     */
    public static class AtmServiceType
    {

        public static final int NBI_ATMSERVICE_TYPE_CBR = 2;

        public static final int NBI_ATMSERVICE_TYPE_NRTVBR = 4;

        public static final int NBI_ATMSERVICE_TYPE_RTVBR = 3;

        public static final int NBI_ATMSERVICE_TYPE_UBR = 6;

        public static final int NBI_ATMSERVICE_TYPE_UBRPLUS = 8;
    }

    /**
     * 光口信息属性ID
     */
    public static class OpticalInfo
    {

        /**
         * The IDs form groups 1341–1345, 1372–1373 and 1399–1401, plus NBI_OPT_ALS_STATE at 13999.
         */
        public static final int NBI_OPT_SERIAL_NUMBER = 1399;

        public static final int NBI_OPT_FIBER_TYPE = 1400;

        public static final int NBI_OPT_HWMFG_NAME = 1401;

        public static final int NBI_OPT_TRANSMISSION_SPEED = 1341;

        public static final int NBI_OPT_WAVE_LENGTH = 1342;

        public static final int NBI_OPT_TRANSMISSION_DISTANCE = 1343;

        public static final int NBI_OPT_OPTICAL_MODULE_TYPE = 1344;

        public static final int NBI_OPT_TRANSMISSION_MODE = 1345;
        
        /**
         * 光口下ALS开关管理
         */
        public static final int NBI_OPT_ALS_STATE = 13999;
        
        /**
         * 可调谐光口波长信息查询命令字
         */
        public static final int NBI_OPT_TUNABLE_TYPE = 1372;
        
        /**
         * 可调谐光口通道号查询
         */
        public static final int NBI_WAVE_LENGTH_CHANNEL_NUM = 1373;
    }

    /**
     * ARP广播状态
     *
     */
    public static class ARPBROADCASTSTATE_NUM
    {
        /**
         * Same numbering as IF_STATUS_ENUM: 1 enable, 2 disable, -1 unknown; 0x01 and 0x2 are just
         * 1 and 2.
         */
        public static final int UNKOWN = -1;

        public static final int ENABLE = 0x01;

        public static final int DISABLE = 0x2;
    }

    public static class EthLinkTypeTag
    {

        public static final int NBI_ETHERNETL2TAG_UNDEFINE = -1;

        public static final int NBI_ETHERNETL2TAG_TAGAWARE = 1;

        public static final int NBI_ETHERNETL2TAG_ACCESS = 2;

        public static final int NBI_ETHERNETL2TAG_HYBRID = 3;

        public static final int NBI_ETHERNETL2TAG_TRUNK = 4;

        /**
         * Shares the value 4 with NBI_ETHERNETL2TAG_TRUNK, so a stored 4 matches both names, and
         * the two cannot be separate case labels in one switch.
         */
        public static final int NBI_ETHERNETL2TAG_QINQ = 4;
    }

    /**
     * 以太网子接口策略校验使用的常量
     *
     */
    public static class EthSubIfPolicy
    {

        /**
         * 以太网子接口的8021p的长度默认为8
         */
        public static final int VALUE_8021P_LENGTH = 8;

        /**
         * 以太网子接口的DSCP的长度默认为64
         */
        public static final int DSCP_VALUE_LENGTH = 64;

        /**
         * The lengths above match the header field sizes: 802.1p priority is 3 bits, giving 8
         * values 0–7, and DSCP is 6 bits, giving 64 values 0–63. This "--" text is the same as the
         * top-level INVALID_STRING.
         */
        public static final String INVALID_VALUE = "--";
    }

    /**
     * 以太网端口特有属性ID
     *
     */
    public static final class ETH_SPECIAL_ATTR_ID
    {

        /**
         * 工作模式
         */
        public static final int WORK_MODE = 1301;

        /**
         * CRC校验长度
         */
        public static final int CRC_LENGTH = 1302;

        /**
         * 协商模式
         */
        public static final int NEGOTIATION_MODE = 1398;

        /**
         * 链路模式
         */
        public static final int LINK_TYPE = 1306;

        /**
         * 默认VLAN_ID
         */
        public static final int DEFAULT_VLANID = 1307;

        /**
         * 上Hold时间
         */
        public static final int UP_HOLD_TIME = 1376;

        /**
         * 下Hold时间
         */
        public static final int DOWN_HOLD_TIME = 1377;

        /**
         * 常环模式
         */
        public static final int LOOPBACK_MODE = 1310;

        /**
         * MTU属性
         */
        public static final int MTU = 1316;

        /**
         * 物理端口的首次上电后发送配置延迟下发时间
         */
        public static final int PORT_TX_EN_DELAY = 1351;

        /**
         * 1314 sits between NSCMD_PTNETY_GET_CURRENT_RATE_EX_2 (1312) and
         * NSCMD_PTNETY_GET_FCMODE_AUTO_EX (1315).
         */
        public static final int NONAUTO_NEGOTIATION_FLOW_CONTROL_MODE = 1314;

        // NS底层
        public static final int NSCMD_IP_ROUTE_GET_MAXRSVBANDWIDTH_EX = 1313;

        /**
         * The NSCMD IDs run from 1305 to 1319, interleaved with the named attribute IDs above. The
         * same name NSCMD_IP_ROUTE_GET_MAXRSVBANDWIDTH_EX is 1313 here and 1214 in
         * POS_SPECIAL_ATTR_ID, so qualify it by its enclosing class.
         */
        public static final int NSCMD_PTNETH_GET_QINQTPID_EX = 1305;

        /**
         * Some IDs carry two names: 1306 is also LINK_TYPE, 1307 (the next line) is also
         * DEFAULT_VLANID, and 1310 (below) is also LOOPBACK_MODE. Each pair is one value and
         * cannot be two case labels in one switch.
         */
        public static final int NSCMD_PTNETH_GET_TAG_EX = 1306;

        public static final int NSCMD_PTNETH_GET_DEFVLANID_EX_1 = 1307;

        public static final int NSCMD_PTNETH_GET_DEFVLANID_EX_2 = 1308;

        public static final int NSCMD_PTNETY_GET_LOOPMODE_EX_MAC = 1309;

        public static final int NSCMD_PTNETY_GET_LOOPMODE_EX_PHY = 1310;

        public static final int NSCMD_PTNETY_GET_CURRENT_RATE_EX_1 = 1311;

        public static final int NSCMD_PTNETY_GET_CURRENT_RATE_EX_2 = 1312;

        public static final int NSCMD_PTNETY_GET_FCMODE_AUTO_EX = 1315;

        public static final int NSCMD_IP_ROUTE_GET_TEMETRIC_EX = 1317;

        public static final int NSCMD_SECURITY_GET_PORTLBCHK_WBID = 1318;

        public static final int NSCMD_SECURITY_GET_PORTBLOCK_WBID = 1319;

        /**
         * ETH端口模式：1 HALF，2 FULL，5 AUTO
         */
        public static final int PORT_MODE_HALF = 1;

        /**
         * With HALF at 1 and AUTO at 5, values 3 and 4 have no port-mode name here.
         */
        public static final int PORT_MODE_FULL = 2;

        public static final int PORT_MODE_AUTO = 5;

        /**
         * Just below PORT_SPEED (1321).
         */
        public static final int PORT_MODE = 1320;

        public static final int NSCMD_PTN_PORT_L3_GET_MPLSEN_EX = 1369;

        public static final int NSCMD_PTNETH_GET_ENABLE_EX = 1371;

        public static final int NSCMD_IP_ROUTE_GET_LINKTEBWINFO = 1374;

        /**
         * 端口速率
         */
        public static final int PORT_SPEED = 1321;

        /**
         * Starts the 70xx group of VLAN list, mapping and stack IDs.
         */
        public static final int TRUNK_VLANID_LIST = 7000;

        /**
         * VLAN映射数目
         */
        public static final int VLAN_MAPPING_NUM = 7002;

        public static final int VLAN_MAPPING_BEFORE = 7003;

        public static final int VLAN_MAPPING_AFTER = 7004;

        public static final int VLAN_STACK_NUM = 7006;

        // VLAN STACK 之前
        public static final int VLAN_STACK_BEFORE = 7007;

        // VLAN STACK 之后
        public static final int VLAN_STACK_AFTER = 7008;

        /**
         * The add and delete IDs are a base ID times ten plus 1 or 2: 7000 × 10 + 1 = 70001 and +
         * 2 = 70002. In the same way, STACKING_VLAN_BEFORE_* comes from VLAN_STACK_BEFORE (7007 →
         * 70071, 70072) and STACKING_VLAN_AFTER_* from VLAN_STACK_AFTER (7008 → 70081, 70082).
         */
        public static final int ALLOW_PASS_VLAN_ADD = 70001;

        public static final int ALLOW_PASS_VLAN_DEL = 70002;

        // STACKING 之前VLAN_ADD
        public static final int STACKING_VLAN_BEFORE_ADD = 70071;

        // STACKING 之前VLAN_DEL
        public static final int STACKING_VLAN_BEFORE_DEL = 70072;

        // STACKING 之后VLAN_ADD
        public static final int STACKING_VLAN_AFTER_ADD = 70081;

        // STACKING 之后VLAN_DEL
        public static final int STACKING_VLAN_AFTER_DEL = 70082;
    }

    /**
     * Eth-Trunk接口特有属性ID
     *
     */
    public static final class ETH_TRUNK_SPECIAL_ATTR_ID
    {

        /**
         * IDs run 2101 to 2113 in steps of one.
         */
        public static final int AUTO_LAG_TYPE = 2101;

        public static final int VTMODE_LAG_TYPE = 2102;

        public static final int LOAD_BALANCE_MODE = 2103;

        public static final int MIN_ACTIVE_LINKS = 2104;

        public static final int MAX_ACTIVE_LINKS = 2105;

        public static final int LAG_PRIORITY = 2106;

        public static final int LAG_PORT_PRIORITY = 2107;

        public static final int LACP_PREEMPT = 2108;

        public static final int LACP_PREEMPT_DELAYTIME = 2109;

        public static final int LACP_TIMEOUT = 2110;

        public static final int LACP_MAX_ACTIVE_LINKS = 2111;

        public static final int LAG_LOADT_YPE = 2112;

        // MTU属性
        public static final int MTU = 2113;

        /**
         * After MTU (2113) the run skips 2114 and 2115. The MTU ID depends on the interface class:
         * ETH 1316, Eth-Trunk 2113, IP-Trunk 2203, VLANIF 2803, Tunnel 2951, POS 1210, Serial
         * 2502, so pick it from the class that matches the interface.
         */
        public static final int LACP_SELECT_PORT_STD = 2116;

    }

    /**
     * IP-Trunk接口特有属性ID
     *
     */
    public static final class IP_TRUNK_SPECIAL_ATTR_ID
    {

        /**
         * 负载分担模式属性
         */
        public static final int LOAD_BALANCE_MODE = 2201;

        /**
         * 最大转发链路数
         */
        public static final int MAX_ACTIVE_LINKS = 2202;

        /**
         * 接口MTU属性
         */
        public static final int MTU = 2203;

    }

    /**
     * Tunnel接口特有属性ID
     *
     */
    public static final class TUNNEL_SPECIAL_ATTR_ID
    {

        /**
         * MTU属性
         */
        public static final int MTU = 2951;
    }

    /**
     * 控制虚接口的速率
     *
     */
    public static final class VLANIF_SPECIAL_ATTR_ID
    {

        /**
         * 速率属性
         */
        public static final int PORT_SPEED = 2802;

        /**
         * MTU属性
         */
        public static final int MTU = 2803;
    }

    /**
     * IMA接口特有属性ID
     *
     */
    public static final class IMAIF_SPECIAL_ATTR_ID
    {

        /**
         * IDs 2301 to 2314 with no gaps. LOOPBACK_MODE here (2314) differs from the ETH (1310),
         * POS (1211) and T1E1 (1107) loopback IDs.
         */
        public static final int VERSION = 2301;

        public static final int MEMBER_LEVEL = 2302;

        public static final int SYMMETRY_MODE = 2303;

        public static final int TX_FRAME_LENGTH = 2304;

        public static final int MAX_DIFFR_DELAY_TIME = 2305;

        public static final int MIN_NUM_TX_LINKS = 2306;

        public static final int MIN_NUM_RX_LINKS = 2307;

        public static final int MIN_ACTIVE_LINKS = 2308;

        public static final int ATM_NI_TYPE = 2309;

        public static final int ATM_CELL_SRAMBLING = 2310;

        public static final int MAX_VPI_BITS = 2311;

        public static final int MAX_VCI_BITS = 2312;

        public static final int VPI_SUPPORTED_VCC_COUNT = 2313;

        public static final int LOOPBACK_MODE = 2314;

    }

    /**
     * POS接口特有属性ID
     *
     */
    public static final class POS_SPECIAL_ATTR_ID
    {

        /**
         * POS干扰扰码本端使能属性
         */
        public static final int SCRAMBLE_ENABLED = 1201;

        /**
         * 帧格式本端配置属性
         */
        public static final int FRAME_FORMAT = 1202;

        /**
         * 时钟模式本端配置属性
         */
        public static final int CLOCK_MODE = 1203;

        /**
         * CRC校验长度本端配置属性
         */
        public static final int CRC_LENGTH = 1204;

        /**
         * 环回属性
         */
        public static final int LOOPBACK_MODE = 1211;

        /**
         * MTU属性
         */
        public static final int MTU = 1210;

        /**
         * The POS IDs occupy 1201–1221 with gaps; this same-named ID is 1313 in
         * ETH_SPECIAL_ATTR_ID.
         */
        public static final int NSCMD_IP_ROUTE_GET_MAXRSVBANDWIDTH_EX = 1214;

        public static final int NSCMD_CFG_GET_LSRDISTANCE_EX2 = 1219;

        public static final int NSCMD_CFG_GET_LASER_EX2 = 1221;

    }

    /**
     * Uses the 11xx range, with IDs 1102, 1104 and 1107.
     */
    public static final class T1E1_SPECIAL_ATTR_ID
    {

        /**
         * 时钟模式本端配置属性
         */
        public static final int CLOCK_MODE = 1102;

        /**
         * 复帧格式本端配置属性
         */
        public static final int FRAME_FORMAT = 1104;

        /**
         * 环回属性
         */
        public static final int LOOPBACK_MODE = 1107;

    }

    /**
     * Serial接口特有属性ID
     *
     */
    public static final class SERIAL_SPECIAL_ATTR_ID
    {

        /**
         * MTU属性
         */
        public static final int MTU = 2502;

        /**
         * 最大预留带宽属性
         */
        public static final int MAX_RSVBAND_WIDTH = 2503;


        /**
         * 是否支持快速告警检测属性
         */
        public static final int SUPPORT_FAST_ALM_DETECT = 2505;

    }

    /**
     * 常量定义
     *
     */
    public static final class INVALID
    {

        /**
         * Same -1 as the top-level INVALID_INT and as the UNKNOW and UNDEFINE codes in several
         * classes here.
         */
        public static final int INVALID_INT = -1;

        public static final String INVALID_STR = "";
    }

    /**
     * 端口成员属性位
     *
     */
    public static final class PORT_MEMBER_BIT
    {

        /**
         * Consecutive values 1 to 4, unlike the single-bit values of MASK.
         */
        public static final int PORT_MEMBER_MASTER = 1;

        public static final int PORT_MEMBER_WEIGHT = 2;

        public static final int PORT_MEMBER_PRIORITY = 3;

        public static final int PORT_MEMBER_EXTEND = 4;
    }

    /**
     * 接口使能状态
     *
     */
    public static final class IF_STATUS_ENUM
    {

        /**
         * -1 undefined, 1 enable, 2 disable; 0 has no name.
         */
        public static final int UNDEFINE = -1;

        public static final int ENABLE = 1;

        public static final int DISABLE = 2;
    }

    /**
     * 接口资源状态
     *
     */
    public static final class IF_RES_STATUS_ENUM
    {
        /**
         * Only 0, 3 and 4 are named; 1 and 2 have no meaning in this class.
         */
        public static final int UNKONWN = 0;

        public static final int UP = 3;

        public static final int DOWN = 4;
    }

    /**
     * 端口License相关常量
     *
     */
    public static class PortLisence
    {

        public static final int NUM_ZERO = 0;
        
        public static final String PORTLIC_FEATURE = "COMLIC";
        
        /**
         * The license type texts LNSDEPSAP01 to 07 are declared out of numeric order.
         */
        public static final String PORT_LIC_TYPE_LNSDEPSAP02 = "LNSDEPSAP02";

        public static final String PORT_LIC_TYPE_LNSDEPSAP05 = "LNSDEPSAP05";

        public static final String PORT_LIC_TYPE_LNSDEPSAP06 = "LNSDEPSAP06";

        public static final String PORT_LIC_TYPE_LNSDEPSAP07 = "LNSDEPSAP07";

        public static final String PORT_LIC_TYPE_LNSDEPSAP01 = "LNSDEPSAP01";

        public static final String PORT_LIC_TYPE_LNSDEPSAP03 = "LNSDEPSAP03";

        public static final String PORT_LIC_TYPE_LNSDEPSAP04 = "LNSDEPSAP04";
        
        /**
         * An immutable BigInteger of 1. Compare it with compareTo or equals, and since it is not a
         * constant expression, javac does not inline it into callers.
         */
        public static final BigInteger LICSENCE_FORCE_APPLY_NUM = BigInteger.ONE;
        
        // ETH端口
        public static final String IF_TYPE_ETHERNET = "Ethernet";
        // GE端口
        public static final String IF_TYPE_GigabitEthernet = "GigabitEthernet";
        // 10GE端口
        public static final String IF_TYPE_XGigabitEthernet = "XGigabitEthernet";
        // 40GE端口
        public static final String IF_TYPE_40GE = "40GE";
        // 100GE端口
        public static final String IF_TYPE_100GE = "100GE";
        
        public static final String IF_TYPE_200GE = "200GE";

        /**
         * Built from a string because 10000000000 exceeds Integer.MAX_VALUE (2147483647); it is
         * ten times GE_PORT_MIN_SPEED (1000000000). Being a boxed Long, compare it with equals or
         * after unboxing, since == tests identity and Long.valueOf caches only -128 to 127.
         */
        public static final Long GE_PORT_MAX_SPEED = Long.valueOf("10000000000");

        public static final Long GE_PORT_MIN_SPEED = Long.valueOf("1000000000");
        
        // 申请业务license任务包
        public static final byte PORT_LICENCE_TASKMGR = 0X0B;
        
        /**
         * ADD is +1 and DEL is -1, and the two sum to zero. DEL shares -1 with INVALID_INT, so -1
         * alone does not show which is meant.
         */
        public static final int ADD_PORT_LISENCE = 1;
        
        public static final int DEL_PORT_LISENCE = -1;
        
        // 管理主用sdh License使用的逻辑口
        public static final String MANAGER_PORT_POSITION = "0/0/0";
        
        /**
         * Maps interface-type text to license-type text. It is a HashMap but written only by the
         * static block below, which the JVM runs once during class initialization.
         */
        private static final Map<String,  String> ETH_LICSENCE_MAP = new HashMap<String, String>();

        /**
         * Follows the field initializer in textual order, so the map already exists when the puts
         * run.
         */
        static
        {
            // The resulting pairs are Ethernet → LNSDEPSAP02, XGigabitEthernet → LNSDEPSAP05, 40GE
            // → LNSDEPSAP06 and 100GE → LNSDEPSAP07.
            ETH_LICSENCE_MAP.put(IF_TYPE_ETHERNET, PORT_LIC_TYPE_LNSDEPSAP02);
            ETH_LICSENCE_MAP.put(IF_TYPE_XGigabitEthernet, PORT_LIC_TYPE_LNSDEPSAP05);
            ETH_LICSENCE_MAP.put(IF_TYPE_40GE, PORT_LIC_TYPE_LNSDEPSAP06);
            ETH_LICSENCE_MAP.put(IF_TYPE_100GE, PORT_LIC_TYPE_LNSDEPSAP07);
            // Ethernet is already a key with this value, and HashMap.put replaces an existing
            // key's value, so the map ends with four entries. GigabitEthernet and 200GE have no
            // entry, and HashMap.get returns null for them.
            ETH_LICSENCE_MAP.put(IF_TYPE_ETHERNET, PORT_LIC_TYPE_LNSDEPSAP02);
        }

    }
    
    /**
     * CES通道相关常量
     */
    public static class CES_CTP_DEFINE
    {
        /**
         * Channel 0, and port levels 1 for E1, 7 for CPOS and 11 for VC4; these are separate from
         * the top-level PORT_LEVEL, whose value is 1220.
         */
        public static final int E1_CHANNELIZED_SERIAL_CHANNELID = 0;
        
        public static final int E1_PORT_LEVEL = 1;
        
        public static final int CPOS_PORT_LEVEL = 7;

        public static final int VC4_PORT_LEVEL = 11;
    }
    
    /**
     * All index constants lie in 0 to 3, the valid indices of an array of CPOS_FIELD_NUM = 4
     * fields. Several share a value: SETNUMBER_INDEX and VC4_INDEX are 1, and CHANNEL_INDEX,
     * STMPORT_NUMBER_INDEX and E1T1NUMBER_INDEX are 3.
     */
    public static class SERIAL_DEFINE
    {
        /**
         * 通道串口端口号位置
         */
        public static final int IFNUMBER_INDEX = 0;
        
        /**
         * 某些E1端口 的setnumber是1 某些是2
         */
        public static final int SETNUMBER_INDEX = 1;
        
        public static final int VC4_INDEX = 1;
        
        public static final int VC12_INDEX = 2;
        
        public static final int CHANNEL_INDEX = 3;

        public static final int STMPORT_NUMBER_INDEX = 3;
        
        public static final int CPOS_FIELD_NUM = 4;
        
        /**
         * "/" and ":" have no regex meaning, so String.split can take them directly.
         */
        public static final String POSITION_SEPARATOR = "/";
        
        /**
         * Equals POSITION_SEPARATOR + "0" + SETNUMBER_SEPARATOR + "0", so
         * "1/0/0:0".endsWith(SERIAL_VC4_END) is true.
         */
        public static final String SERIAL_VC4_END = "/0:0";
        
        public static final String SETNUMBER_SEPARATOR = ":";
        
        /**
         * "Trunk-Serial" ends with "Serial", and "Cpos-Trunk" starts with "Cpos". An endsWith or
         * contains check with SERIAL_LABLE, or a startsWith check with CPOS_LABLE, therefore also
         * matches the trunk label, so test the longer label first.
         */
        public static final String SERIAL_LABLE = "Serial";
        
        public static final String TRUNK_SERIAL_LABLE = "Trunk-Serial";
        
        public static final String CPOS_LABLE = "Cpos";
        
        public static final String CPOS_TRUNK_LABLE = "Cpos-Trunk";
        
        /**
         * E1端口标签，带尾部空格
         */
        public static final String E1_LABLE = "E1 ";
        
        /**
         * 无成帧E1端口(E1T1) 带着时隙0-31 的字符串描述
         */
        public static final String UNFRAME_TIMESOLT_LABLE = "0-31";
        
        /**
         * Shares index 3 with CHANNEL_INDEX and STMPORT_NUMBER_INDEX.
         */
        public static final int E1T1NUMBER_INDEX = 3;
        
        /**
         * 分割后的位置1
         */
        public static final int POSTFIX_INDEX = 1;
    }
    
    /**
     * Its SETNUMBER_INDEX is 3, while SERIAL_DEFINE.SETNUMBER_INDEX is 1, so the name alone does
     * not fix the position; qualify it by class.
     */
    public static class STMPORT_DEFINE
    {
        /**
         * VC4号位置
         */
        public static final int VC4NUMBER_INDEX = 1;
        
        public static final int VC12NUMBER_INDEX = 2;
        
        public static final int SETNUMBER_INDEX = 3;
        
        /**
         * 无成帧情况下的默认setnumber
         */
        public static final int DEFAULT_SETNUMBER_FOR_UNFRAME = 1;
        
        public static final String VC4_LABLE = "VC4";
    }

    /**
     * Numbering starts at 1, so 0 is not a loopback type here.
     */
    public static class QLoopBackType
    {
        /**
         * 不环回
         */
        public static final int NO_LOOPBACK = 1;

        /**
         * 向外环回
         */
        public static final int OUTER_LOOPBACK = 2;

        /**
         * 向内环回
         */
        public static final int INNER_LOOPBACK = 3;

    }

    /**
     * The manual mode uses -1, set apart from the two trust modes 0 and 1.
     */
    public static class QinqExtMap8021pMode
    {
        // 手动配置
        public static final int MANUAL = -1;

        // 信任CE 8021P
        public static final int TRUSTCE8021P = 0;

        // 信任PE 8021P
        public static final int TRUSTPE8021P = 1;

    }

    public static final class QIPV6AddrType
    {
        /**
         * ANYCAST and AUTOLINKLOCAL are both 1, so a stored 1 matches either name and they cannot
         * be separate case labels in one switch; codes 2 to 6 each have one name.
         */
        public static final int ANYCAST = 1;

        public static final int AUTOLINKLOCAL = 1;

        public static final int MANUALLINKLOCAL = 2;

        // 全球单播地址
        public static final int GLOBAL = 3;

        // 包含EUI-64生成的接口本地链路地址与接口ID的全局单播地址
        public static final int GLOBALEUI = 4;

        // Auto出的Link-Local地址映射为全球单播地址
        public static final int GLOBALAUTOLINKLOCAL = 5;

        /**
         * Unknown is 6 here, not the -1 used for unknown by most other classes.
         */
        public static final int UNKNOW = 6;
    }

}
