/*
 * Holds the int and String constants shared across the general configuration module: command,
 * operation and access kinds, script file codes, error codes, parameter and object-type
 * identifiers, attribute-type and command codes, and flags for logging, saving and data-management
 * operations. The class has no methods or state. Several groups reuse the same small integers (0,
 * 1, 2, -1), so a value alone does not tell which group it belongs to. All fields are compile-time
 * constants that Java inlines into the classes using them, so changing a value requires
 * recompiling every such class.
 */
package com.huawei.trans.gnlcfg.frame;

/**
 * 配置保存相关常量
 * 
 */
public class TEGnlCfgConstants {
    
    /**
     * 寻值表支持搜索值
     */
    public static final int SUPPORT_IF_FOUND = 0; 
    /**
     * 寻值表不支持搜索值
     */
    public static final int NOT_SUPPORT_IF_FOUND = 1;
    
    /**
     * 非法优先级
     */
    public static final int INVALID_PRIORITY = 65535;
    
    /**
     * 0ID
     */
    public static final int NULL_ID = 0; 
    
    /**
     * Command kinds run from 0 to 2. Query and set take the same values as ID_QUERY and ID_SET
     * further down.
     */
    public static final int TEGEN_CMDTYPE_QUERY = 0; 
    public static final int TEGEN_CMDTYPE_SET = 1;  
    public static final int TEGEN_CMDTYPE_EXTOPER = 2;
    
    /**
     * The invalid markers differ by form, -1 for general values and 0 for the TL1 form, so the two
     * cannot be swapped.
     */
    public static final int GENVALUE_INVALID = -1;
    public static final int GENVALUE_INVALID_TL1 = 0;
    
    /**
     * The default key-sorter level shares -1 with OBJLEVEL_INVALID, but GNLCFG_INVALID_OBJLEVEL
     * uses -9, so the two invalid-level fields are not interchangeable.
     */
    public static final int KEYSORTER_DEFAULTLEVEL = -1;
    
    /**
     * Script file codes run from 1 to 15 in declaration order, and no file kind is assigned 0.
     */
    public static final int GNLCFG_SCRIPT_FILE_SYSDEF = 1;
    public static final int GNLCFG_SCRIPT_FILE_CONST = 2;
    public static final int GNLCFG_SCRIPT_FILE_ATTRIB = 3;
    public static final int GNLCFG_SCRIPT_FILE_QX = 4;
    public static final int GNLCFG_SCRIPT_FILE_CMDCODE = 5;
    public static final int GNLCFG_SCRIPT_FILE_OBJ_DEF = 6;
    public static final int GNLCFG_SCRIPT_FILE_SPEC_ATTR = 7;
    /**
     * shelf-slot-subslot-cptype-attrtype
     */
    public static final int GNLCFG_SCRIPT_FILE_CPATTR = 8;
    public static final int GNLCFG_SCRIPT_FILE_ATTR_TRANSITION = 9;
    /**
     * shelf-slot-subslot-port-attrtype
     */
    public static final int GNLCFG_SCRIPT_FILE_PORTATTR = 10;
    public static final int GNLCFG_SCRIPT_FILE_CHANNELATTR = 11;
    public static final int GNLCFG_SCRIPT_FILE_NEATTR = 12;
    public static final int GNLCFG_SCRIPT_FILE_EQUIPMENT = 13;
    /**
     * This has the same value 13 as GNLCFG_SCRIPT_FILE_EQUIPMENT, so a comparison against either
     * field matches both, and a switch cannot list them as separate case labels.
     */
    public static final int GNLCFG_SCRIPT_FILE_ATTRVAR = 13;
    public static final int GNLCFG_SCRIPT_FILE_CPTYPEVAR = 14;
    public static final int GNLCFG_SCRIPT_FILE_ATTRRANGE = 15;
    
    /**
     * 0x00FF is 255, the same value as TYPE_UNKNOWN.
     */
    public static final int GNLCFG_INVALID_DEV_TYPE = 0x00FF;
    public static final int GNLCFG_CMD_TIMEOUT = 30;
    //返还码，表示标识符为空，认为不需要展开
    public static final int TE_GENCFG_NO_NEED_EXPEND = 1;
    
    /**
     * The module's XML and board-count error codes sit together at 0x12f11, 0x12f15 and 0x12f18.
     * TE_ERR_PARA_OUT_BOUNDS further down uses the separate value 0x4101F001.
     */
    public static final int TE_ERR_GENCFG_XML_INVALIDE_FORMATE = 0x12f11;
    
    //单次支持的最大板卡数
    public static final int MAX_BOARD_ONCE = 20;
    
    //一站式配置板卡数目超过规格
    public static final int TE_ERR_GENCFG_BOARD_TOO_MANY = 0x12f18;
    //参数错误
    public static final int TE_ERR_GENCFG_XML_INVALIDE_PARA = 0x12f15;
    
    /**
     * Operation types run from 0 to 5: three query variants (NM, NE, generic) come before SETTING
     * at 3, then the row and column queries at 4 and 5.
     */
    public static final int GNLCFG_OPER_TYPE_QUERY_NM = 0; //查询
    public static final int GNLCFG_OPER_TYPE_QUERY_NE = 1; //查询
    public static final int GNLCFG_OPER_TYPE_QUERY = 2; //查询
    public static final int GNLCFG_OPER_TYPE_SETTING = 3; //设置
    public static final int GNLCFG_OPER_TYPE_QUERY_BYROW = 4; //按行查询
    public static final int GNLCFG_OPER_TYPE_QUERY_BYCOL = 5; //按列查询
    
    /**
     * 0x7FFFFFFF equals Integer.MAX_VALUE, so every other int compares below it.
     */
    public static final int GNLCFG_INVALID_VALUE = 0x7FFFFFFF;
    public static final int GNLCFG_INVALID_OBJLEVEL = -9;
    
    /**
     * Action IDs run from 0 to 3. ID_SETALLSTDPOW, ID_GETATTRS and ID_GETVALUERANGE continue the
     * same sequence at 4, 5 and 6.
     */
    public static final int ID_QUERY                = 0;
    public static final int ID_SET                  = 1;
    public static final int ID_CREATE               = 2;
    public static final int ID_DELETE               = 3;

    //设置速率全条件处理
    public static final int ID_SETALLSTDPOW           = 4;
    //获取某类型所有可设对象属性ID
    public static final int ID_GETATTRS           = 5;
    //获取某个属性的具体值域
    public static final int ID_GETVALUERANGE           = 6;
    /**
     * Access kinds run from 0 to 2. The SUPPORT_QUERY_* fields and TYPE_NE just below reuse 0 to 2
     * with other meanings, and GNL_SUCCEED is also 0.
     */
    public static final int ACCESS_READWRITE           = 0;
    public static final int ACCESS_READONLY            = 1;
    public static final int ACCESS_INVALID             = 2;
    public static final int SUPPORT_QUERY_FROMNE       = 0;
    public static final int SUPPORT_QUERY_FROMNM       = 1;
    public static final int TYPE_NE                    = 2;
    public static final int GNL_SUCCEED                = 0;

    /**
     * Field value kinds run from 0 to 3, one per stored form: int, string, int list and float.
     */
    public static final int FIELD_INT                    = 0;
    public static final int FIELD_STRING                 = 1;
    public static final int FIELD_INTLIST                = 2;
    public static final int FIELD_FLOAT                  = 3;

    /**
     * ERROR_NORMAL shares 0 with GNL_SUCCEED and FB_ALL.
     */
    public static final int ERROR_NORMAL                = 0;
    public static final int ERROR_SKIP                = 1;

    /**
     * ASN2EMS is 1 and EMS2ASN further down is 0, so the two conversion directions differ only by
     * this value.
     */
    public static final int ASN2EMS = 1;

    public static final int MIFV_CONFIGGENCFG                = 0x02010101;
    public static final String MIFN_CONFIGGENCFG = "TEGnlModuleIf";

    /**
     * The 0xAFxx parameter IDs below lie in the block that starts at XMLCONST, and the 0xB3xx and
     * 0xBFxx IDs lie in the block that starts at XMLATTR.
     */
    public static final int XMLCONST                = 0xA000;
    public static final int XMLATTR                 = 0xB000;

    // module 从模型服务获取参数value
    public static final int ID_ATTR_STRING_VALUE = 0xB308;
    /**
     * 0xB309 sits between the string-value ID 0xB308 and the SDH string ID 0xB30B, and 0xB30A is
     * not defined here.
     */
    public static final int ID_offset = 0xB309;
    public static final int ID_ATTR_SDHSTRING_VALUE = 0xB30B;
    public static final int ID_ATTR_INT_VALUE = 0xB313;
    
    /**
     * These IDs run from 0xBFA0 to 0xBFBC with several values unassigned, such as 0xBFAD and
     * 0xBFB3 to 0xBFB5. A new ID must avoid the used values rather than assume the range is
     * contiguous.
     */
    public static final int ID_BY_SLOT_ID = 0xBFA0;
    public static final int ID_BY_SLOT_ID_CVT_TRUE_BOARD = 0xBFA1;
    public static final int ID_BY_SUB_OBJECT_ID = 0xBFA2;
    public static final int ID_SUB_OBJECT_VC4NO = 0xBFA3;
    public static final int ID_SUB_OBJECT_PORTID = 0xBFA4;
    public static final int ID_CUR_OBJECT_PORTID = 0xBFA5;
    public static final int ID_CUR_OBJECT_VC4NO = 0xBFA6;
    public static final int ID_CP_TYPE = 0xBFA7;
    public static final int ID_CUR_OBJECT_VC3NO = 0xBFA8;
    public static final int ID_CUR_OBJECT_VC12NO = 0xBFA9;
    public static final int ID_CUR_OBJECT_VC3NO_OF_VC4 = 0xBFAA;
    public static final int ID_OBJECT_TYPE_VC3NO_OF_VC4 = 0xBFAB;
    public static final int ID_SUB_OBJECT_VC3NO_OF_VC4 = 0xBFAC;
    public static final int ID_ATTR_VALUE = 0xBFAE;
    public static final int ID_SUB_OBJECT_NUM = 0xBFAF;
    public static final int ID_SUB_OBJECT_VC4NO_OF_CP = 0xBFB0;
    public static final int ID_SUB_OBJECT_VC3NO_OF_CP = 0xBFB1;
    public static final int ID_SUB_OBJECT_VC12NO_OF_CP = 0xBFB2;
    public static final int ID_SUB_OBJECT_VC12NO_OF_VC4 = 0xBFB6;
    public static final int ID_SUB_OBJECT_SLOT_E2Qx = 0xBFBA;
    public static final int ID_SUB_OBJECT_PORT2CARD = 0xBFBC;
    
    /**
     * SHELFSLOT & SHELFSUBSLOT 常量值
     */
    public static final int ID_CONST_VALUE = 0xBFD0;
    
    /**
     * This shares the 0xAFxx block with the address conversion IDs below, which together span
     * 0xAFC0 to 0xAFD5 across the class.
     */
    public static final int ID_REG_PROCESS = 0xAFD2;
    public static final int ID_PORTATTR_ACCESS = 0xAFD3;
    
    //地址常量转实际参数值
    public static final int ID_CPTypeNM2NE = 0xAFC0;
    /**
     * Each opposite conversion is 8 higher than its partner: ID_CPTypeNM2NE 0xAFC0 and
     * ID_CPTypeNE2NM 0xAFC8, ID_SlotIDE2Qx 0xAFC1 and ID_SlotIDQx2E 0xAFC9, ID_BrdToIUBrd 0xAFC2
     * and ID_IUBrdToBrd 0xAFCA.
     */
    public static final int ID_SlotIDE2Qx = 0xAFC1;        //sub
    public static final int ID_BrdToIUBrd = 0xAFC2;        //sub
    public static final int ID_CPTypeNE2NM = 0xAFC8;
    public static final int ID_SlotIDQx2E = 0xAFC9;        //sub
    public static final int ID_IUBrdToBrd = 0xAFCA;        //sub
    /**
     * 查询时PORT字符串解析为关联VC4集合
     */
    public static final int ID_DEALSTRINGGET = 0xAFCB;

    public static final int ID_DEALWDMSTRINGGET = 0xAFCC;//处理WDM类型的对象属性值 以上下线形态25GOTUC为例 source{50-53-54} -> source{0-1-2}
    
    public static final int ID_PORT_NUM = 0xAFCD;
    //由阻抗和当前端口速率获取收光功率门限值
    public static final int ID_IMPEDENCE_WITH_PAYLOADTYPE = 0xAFCE;

    //EMS_NE，查询支路时钟源(VC4,VC12克隆板等),避免过程中识别为帧E1
    public static final int ID_DEALSTRINGGETCLKSRC = 0xAFCF;
    //查询FramePort个数
    public static final int ID_FRAMEE1PORT_NUM = 0xAFD0;
    //高速克隆板获取编解码方式，需要从索引转为关键字
    public static final int ID_CODETYPE_ACCESS = 0xAFD1;
    
    /**
     * This is declared before ID_GETMODE_FROMSRJ1, although its value 0xAFD5 is one higher.
     */
    public static final int ID_PortIDE2Qx = 0xAFD5;        //sub
    public static final int ID_GETMODE_FROMSRJ1 = 0xAFD4;//利用SRJ1索引获取相应模式字符串
    /**
     * 查询转换无效填入
     */
    public static final int STRING2INT_INVALID = -1;

    /**
     * 日志格式保存
     */
    public static final int LOG_RECORD = 0;     //记录
    /**
     * Recording is the 0 value, so an int left at its Java default of 0 selects LOG_RECORD.
     */
    public static final int LOG_NOT_RECORD = 1; //不记录

    /**
     * 寻值用classid
     */
    public static final int MAINTAINSTATE_CLASSID_PORTATTR_BASE  = 16;
    /**
     * Port and CP class IDs are offsets from a base: PORTLOOP 17 and PORTALS 18 are PORTATTR_BASE
     * 16 plus 1 and 2, and CPLOOP 33 is BOARDATTR_BASE 32 plus 1. TTPLOOP and TTPALS use plain 1
     * and 2.
     */
    public static final int MAINTAINSTATE_CLASSID_BOARDATTR_BASE = 32;
    //因为环回和环测在维护状态属性表中的classid相同，所以需要增加switch判断环回和环测
    public static final int MAINTAINSTATE_CLASSID_PORTLOOP       = 17;
    public static final int MAINTAINSTATE_CLASSID_PORTALS        = 18;
    public static final int MAINTAINSTATE_CLASSID_CPLOOP         = 33;
    public static final int MAINTAINSTATE_CLASSID_TTPLOOP        = 1;
    public static final int MAINTAINSTATE_CLASSID_TTPALS         = 2;

    /**
     * 状态通知类型定义
     */
    /** 公用通知代码，表示通知类型为路径视图属性变化 */
    public static final int NTF_PATHVIEW_ATTRCHANGE = 1;
    /**
     * This is the notification code that follows NTF_PATHVIEW_ATTRCHANGE.
     */
    public static final int NTF_MAINTAIN_ATTRCHANGE = 2;


    /**
     * 兼容的对象类型
     * 对象模板
     * SHELF
     * SHELF_BOARD
     * SHELF_BOARD_PORT
     * SHELF_BOARD_PORT_SUBPORT
     * SHELF_BOARD_PORT_ODU3
     * SHELF_PORT_ODU3
     */
    public static final int ID_OBJECT_TYPE_NE = 0xF001;
    /**
     * The first object-type series covers 0xF001 to 0xF007 for the NE, board, port and VC levels,
     * and 0xF004 is not defined here.
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD = 0xF002;
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT = 0xF003;
    public static final int ID_OBJECT_TYPE_NE_BOARD_VC4 = 0xF005;
    public static final int ID_OBJECT_TYPE_NE_BOARD_VC3 = 0xF006;
    public static final int ID_OBJECT_TYPE_NE_BOARD_VC12 = 0xF007;
    public static final int ID_OBJECT_TYPE_ASONNODE = 0xF233;
    public static final int ID_OBJECT_TYPE_TELINK = 0xF237;

    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT_PATH = 0xF045;
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT_ODU3 = 0xF049;
    /**
     * 0xF0a6 is the same value as 0xF0A6, because hex digit case has no effect in Java.
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT_PATH_LEVEL = 0xF0a6; //PORT-SUBPORT-SUBPORT
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT_PATH_LEVEL_TCM = 0xF0a7;
    /**
     * 配置保存中用到
     */
    //设备配置保存（由于可能是复选导出）
    public static final int DB_SAVE = 0;
    //不需要进行保存
    public static final int DB_NOT_SAVE = 1;
    //V8 保存
    public static final int V8_DB_SAVE = 2;

    //相关操作定义
    //操作：上传配置
    public static final int DM_UPLOAD = 0;

    //操作：下发配置
    public static final int DM_DOWNLOAD = 1;

    //操作：主用同步到备用
    public static final int DM_COPY_1 = 2;

    //操作：同步校验
    public static final int DM_SYNCHECK = 3;
    //操作：下发脚本
    public static final int DM_SCRIP = 4;

    /**
     * 表中未配置objecttype
     */
    public static final int OBJTYPE_INVALID = -1;
    /**
     * 表中未配置objectlevel
     */
    public static final int OBJLEVEL_INVALID = -1;

    /**
     * EMS到NE
     */
    public static final int EMS2ASN = 0;

    /**
     * 参数合法校验：超出范围
     */
    public static final int TE_ERR_PARA_OUT_BOUNDS = 0x4101F001;
    /**
     * 参数合法校验：无此板卡
     */
    public static final int BDTYPE_NULL         = 0;
    /**
     * 0xFF is 255, the same as GNLCFG_INVALID_DEV_TYPE, and BDTYPE_NULL and FB_ALL both use 0.
     */
    public static final int TYPE_UNKNOWN            = 0xFF;
    public static final int FB_ALL  = 0;
    
        /**
     * 激光器信息配置命令
     */
    public static final int TECMDCODE_SET_LASER_CTRL = 2107042;
    /**
     * The get code is the set code plus one, 2107042 and 2107043.
     */
    public static final int TECMDCODE_GET_LASER_CTRL = 2107043;
    /**
     * Attribute-type codes here run from 513 to 521, then jump to 533 and 570, and 514 is not
     * used.
     */
    public static final int BPAIFATTRTYPE = 513;
    /*STM-1/4/16/64L/V1*/
    public static final int SDHBDIFATTRTYPE = 515;
    public static final int SDHPORTIFATTRTYPE = 516;
    public static final int SDHCHANIFATTRTYPE = 517;
    /*PDH*/
    public static final int PDHCPIFATTRTYPE = 518;
    public static final int PDHPORTIFATTRTYPE = 519;
    
    public static final int DDNCPIFATTRTYPE = 520;
    public static final int DDNPORTIFATTRTYPE = 521;
    public static final int SDHWORKTYPEIFATTRTYPE = 533;
    public static final int IFBDATTRTYPE = 570;
    /**
     * For board attributes the get code 2106974 is one below the set code 2106975. For port and
     * channel attributes the set code is the lower one (2106964 and 2106965, 2106962 and 2106963),
     * so the order of a pair cannot be inferred from another pair.
     */
    public static final int TECMDCODE_GETSDHBOARDATTR = 2106974;
    public static final int TECMDCODE_SETSDHBOARDATTR = 2106975;
    public static final int TECMDCODE_SETSDHPORTATTR = 2106964;
    public static final int TECMDCODE_GETSDHPORTATTR = 2106965;
    public static final int TECMDCODE_SETSDHCHANNELATTR = 2106962;
    public static final int TECMDCODE_GETSDHCHANNELATTR = 2106963;
    /**
     * The PDH codes 2107392 to 2107395 alternate set then get, with set on the even value of each
     * pair.
     */
    public static final int TECMDCODE_SET_PDHBRDATTRIB = 2107392;
    public static final int TECMDCODE_GET_PDHBRDATTRIB = 2107393;
    public static final int TECMDCODE_SET_PDHPATHATTRIB = 2107394;
    public static final int TECMDCODE_GET_PDHPATHATTRIB = 2107395;
    
    /**
     * The second object-type series covers 0xF010 to 0xF01B, with 0xF015 unassigned.
     * ID_OBJECT_TYPE_SLOT_Qx2E at 0xF04D and ID_OBJECT_TYPE_CARD2PORT at 0xF050 lie outside it.
     */
    public static final int ID_OBJECT_TYPE_SLOT = 0xF010;    
    public static final int ID_OBJECT_TYPE_PORT = 0xF011;
    public static final int ID_OBJECT_TYPE_PATH = 0xF012;    
    public static final int ID_OBJECT_TYPE_VC4NO = 0xF013;
    public static final int ID_OBJECT_TYPE_CPTYPE = 0xF014;    
    public static final int ID_OBJECT_TYPE_VC4NO_OF_PORT = 0xF016;    
    public static final int ID_OBJECT_TYPE_VC3NO_OF_BOARD = 0xF017;    
    public static final int ID_OBJECT_TYPE_SLOT_FROM_MSG = 0xF018;
    public static final int ID_OBJECT_TYPE_VC12NO_OF_BOARD = 0xF019;
    public static final int ID_OBJECT_TYPE_PORT_NO_DOMAIN = 0xF01A;
    public static final int ID_OBJECT_TYPE_VC12NO_OF_VC4 = 0xF01B;
    public static final int ID_OBJECT_TYPE_NE_BOARD_MAC_MP = 0xF020;
    public static final int ID_OBJECT_TYPE_SLOT_Qx2E = 0xF04D;
    //支持RTD卡多时隙配置DC
    public static final int ID_OBJECT_TYPE_CARD2PORT = 0xF050;
    //根据当前Object-id 获取其子类类型，针对1：1
    public static final int ID_OBJECT_THIS_OBJECT = 0xF100;

    //时钟模式
    public static final int CPPAYLOADMODETYPE = 0x022B;
    //MES-HSUT 使能
    public static final int SDHHSUTENABLE = 0x022C;
    /**
     * 获取扩展板策略
     */
    public static final int EXTEND_POLICY = 1;
}
