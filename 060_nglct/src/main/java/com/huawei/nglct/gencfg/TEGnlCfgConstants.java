/*
 * Holds the shared integer and string constants of the general configuration code: script command
 * and file kinds, operation types, access modes, field value kinds, object, attribute and
 * conversion-way identifiers, command codes and error codes. The class has no behaviour; other
 * classes compare against these values. For example, TEGnlModuleUtil switches on the 0xAFxx
 * conversion-way codes and checks ACCESS_INVALID, and TEGnlModuleIfImpl reports MIFN_CONFIGGENCFG
 * and MIFV_CONFIGGENCFG as its interface name and version. Many groups reuse the same small
 * numbers 0, 1 and 2, so a value only has meaning together with the group it is compared against.
 */
package com.huawei.nglct.gencfg;

/**
 * 一些常量的定义
 */
public class TEGnlCfgConstants
{
    /**
     * Here 0 means the field configuration was found. The same 0 is also GNL_SUCCEED,
     * ACCESS_READWRITE and LOG_RECORD, so a caller must know which group a result belongs to
     * before reading it.
     */
    public static final int SUPPORT_IF_FOUND = 0;// 字段配置找到
    public static final int NOT_SUPPORT_IF_FOUND = 1;//字段配置未找到
    /**
     * 0xFFFF is 65535, the largest value an unsigned 16-bit field can hold.
     */
    public static final int INVALID_PRIORITY = 0xFFFF; //无效优先级
    public static final int NULL_ID = 0;                     //无效的ID
    /**
     * The three script command kinds are numbered 0, 1 and 2 with no gaps.
     */
    public static final int TEGEN_CMDTYPE_QUERY = 0;   //脚本配置文件查询命令
    public static final int TEGEN_CMDTYPE_SET = 1;        //脚本配置文件设置命令
    public static final int TEGEN_CMDTYPE_EXTOPER = 2;            //脚本配置文件扩展操作命令

    /**
     * There are two different invalid markers: -1 in the general case and 0 for the TL1 case. A
     * field value of 0 is therefore invalid only when checked against the TL1 marker.
     */
    public static final int GENVALUE_INVALID = -1;                //无效字段值
    public static final int GENVALUE_INVALID_TL1 =  0 ;               //无效字段值

    public static final int KEYSORTER_DEFAULTLEVEL = -1;   //KeySorter排序默认等级
    
    /**
     * Script file kinds are numbered from 1 upward, so 0 is not a file kind in this group.
     */
    public static final int GNLCFG_SCRIPT_FILE_SYSDEF = 1;   //系统定义配置文件
    public static final int GNLCFG_SCRIPT_FILE_CONST = 2;            //常数配置文件
    public static final int GNLCFG_SCRIPT_FILE_ATTRIB = 3;            //通用属性配置文件
    public static final int GNLCFG_SCRIPT_FILE_QX = 4;            //网元属性配置文件
    public static final int GNLCFG_SCRIPT_FILE_CMDCODE = 5;        //命令控制字配置
    public static final int GNLCFG_SCRIPT_FILE_OBJ_DEF = 6;        //对象定义配置
    public static final int GNLCFG_SCRIPT_FILE_SPEC_ATTR = 7;    //特定属性配置
    public static final int GNLCFG_SCRIPT_FILE_CPATTR = 8;    //单板属性配置
    public static final int GNLCFG_SCRIPT_FILE_ATTR_TRANSITION = 9;  //属性转换配置
    public static final int GNLCFG_SCRIPT_FILE_PORTATTR = 10; //端口属性配置
    public static final int GNLCFG_SCRIPT_FILE_CHANNELATTR = 11;//通道VC4配置
    public static final int GNLCFG_SCRIPT_FILE_NEATTR = 12;
    public static final int GNLCFG_SCRIPT_FILE_EQUIPMENT = 13;    //设备信息描述配置文件
    public static final int GNLCFG_SCRIPT_FILE_ATTRVAR = 13;    //通用属性对应网管变量配置文件
    public static final int GNLCFG_SCRIPT_FILE_CPTYPEVAR = 14;
    public static final int GNLCFG_SCRIPT_FILE_ATTRRANGE=15;
    /**
     * 0xFF is 255, the largest unsigned byte value; TYPE_UNKNOWN further down uses the same value.
     */
    public static final int GNLCFG_INVALID_DEV_TYPE= 0XFF;          //设备无效类型


    public static final int GNLCFG_CMD_TIMEOUT = 30;//命令超时时间
    
    public static final int TE_GENCFG_NO_NEED_EXPEND =      0x01;
    public static final int TE_ERR_GENCFG_XML_INVALIDE_FORMATE = 77585;
    public static final int MAX_BOARD_ONCE = 20;     //批量创建或修改网元时，同时操作板的最大值
    public static final int TE_ERR_GENCFG_BOARD_TOO_MANY =  77592;
    public static final int TE_ERR_GENCFG_XML_INVALIDE_PARA= 77589;
    
    /**
     * Operation types are numbered 0 to 5 with no gaps, so any value outside that range is not an
     * operation type of this group.
     */
    public static final int GNLCFG_OPER_TYPE_QUERY_NM = 0;
    public static final int GNLCFG_OPER_TYPE_QUERY_NE = 1;
    public static final int GNLCFG_OPER_TYPE_QUERY = 2;
    public static final int GNLCFG_OPER_TYPE_SETTING = 3;
    public static final int GNLCFG_OPER_TYPE_QUERY_BYROW = 4;
    public static final int GNLCFG_OPER_TYPE_QUERY_BYCOL = 5;
    
    
    /**
     * 0x7FFFFFFF equals Integer.MAX_VALUE, the largest int. GNLCFG_INVALID_OBJLEVEL uses -9, which
     * is a different value from OBJLEVEL_INVALID's -1.
     */
    public static final int GNLCFG_INVALID_VALUE = 0x7FFFFFFF;
    public static final int GNLCFG_INVALID_OBJLEVEL = -9;
    /**
     * Operation ids run 0 to 6 with no gaps.
     */
    public static final int ID_QUERY = 0;
    public static final int ID_SET = 1;
    public static final int ID_CREATE = 2;
    public static final int ID_DELETE = 3;
    public static final int ID_SETALLSTDPOW = 4;
    public static final int ID_GETATTRS = 5;
    public static final int ID_GETVALUERANGE = 6;
    
    /**
     * TEGnlModuleUtil.getCpSupportAttrAccess starts from ACCESS_INVALID and keeps it for boards
     * that do not support the attribute. For supported boards the attribute manager supplies the
     * access value.
     */
    public static final int ACCESS_READWRITE = 0;
    public static final int ACCESS_READONLY = 1;
    public static final int ACCESS_INVALID = 2;

    /**
     * Here 0 is FROMNE and 1 is FROMNM, the reverse of the operation types QUERY_NM (0) and
     * QUERY_NE (1) above, so the two groups must not be mixed.
     */
    public static final int SUPPORT_QUERY_FROMNE        =0;
    public static final int SUPPORT_QUERY_FROMNM      =1;
    public static final int TYPE_NE =            0x02;

    /**
     * TEGnlModuleUtil.getCpSupportAttrAccess writes this value into errorCode on every path past
     * its null check.
     */
    public static final int  GNL_SUCCEED =             0x00;
    /**
     * Field value kinds run 0 to 3.
     */
    public static final int FIELD_INT = 0;
    public static final int FIELD_STRING = 1;
    public static final int FIELD_INTLIST = 2;
    public static final int FIELD_FLOAT = 3;
    
    public static final int ERROR_NORMAL = 0;    //普通错误，脚本中记录即可
    public static final int ERROR_SKIP = 1;    //需要跳过后续其他表格的处理
    /**
     * ASN2EMS is 1, and EMS2ASN further down is 0; they name the two opposite directions of one
     * conversion.
     */
    public static final int ASN2EMS = 1;
    /**
     * This is the version reported by TEGnlModuleIfImpl.getVersion. isCompitable accepts a peer
     * only when both this exact number and MIFN_CONFIGGENCFG match, so changing it breaks
     * compatibility with callers that hold the old value.
     */
    public static final int MIFV_CONFIGGENCFG=0x02010001;
    /**
     * This must stay equal to the name returned by TEGnlModuleIfImpl.getName, which writes the
     * same string as a literal instead of using this constant.
     */
    public static final String MIFN_CONFIGGENCFG="TEGnlModuleIf";
    /**
     * XMLCONST and XMLATTR mark the 0xA000 and 0xB000 blocks. The ID_ATTR_* values from 0xB308 lie
     * inside the 0xB000 block, and the ID_BY_*, ID_SUB_OBJECT_* and ID_CUR_OBJECT_* values start
     * at 0xBFA0.
     */
    public static final int XMLCONST = 0xA000;
    public static final int XMLATTR = 0xB000;
    public static final int ID_ATTR_STRING_VALUE = 0xB308;
    public static final int ID_offset = 0xB309;
    public static final int ID_ATTR_SDHSTRING_VALUE = 0xB30B;
    public static final int ID_ATTR_INT_VALUE = 0xB313;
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
    public static final int ID_CONST_VALUE = 0xBFD0;
    public static final int ID_REG_PROCESS = 0xAFD2;
    public static final int ID_PORTATTR_ACCESS = 0XAFD3; 
    
    /**
     * These conversion-way codes are passed as way to TEGnlModuleUtil.transValueWithXMLWay. Only
     * ID_CPTypeNM2NE, ID_SlotIDE2Qx, ID_SlotIDQx2E, ID_BrdToIUBrd, ID_PORT_NUM and
     * ID_FRAMEE1PORT_NUM have a case there; any other code, such as ID_CPTypeNE2NM, yields 0. In
     * each direction pair the reverse code is the forward code plus 8: 0xAFC0 and 0xAFC8, 0xAFC1
     * and 0xAFC9, 0xAFC2 and 0xAFCA.
     */
    public static final int ID_CPTypeNM2NE = 0XAFC0;
    public static final int ID_SlotIDE2Qx = 0XAFC1;
    public static final int ID_BrdToIUBrd = 0XAFC2;
    public static final int ID_CPTypeNE2NM = 0XAFC8;
    public static final int ID_SlotIDQx2E = 0XAFC9;
    public static final int ID_IUBrdToBrd = 0XAFCA;
    public static final int ID_DEALSTRINGGET = 0XAFCB;
    public static final int ID_DEALWDMSTRINGGET = 0XAFCC;
    public static final int ID_PORT_NUM = 0XAFCD;
    public static final int ID_IMPEDENCE_WITH_PAYLOADTYPE = 0XAFCE;
    public static final int ID_DEALSTRINGGETCLKSRC = 0XAFCF;
    public static final int ID_FRAMEE1PORT_NUM = 0XAFD0;
    public static final int ID_CODETYPE_ACCESS = 0XAFD1;
    /**
     * ID_PortIDE2Qx (0xAFD5) comes before ID_GETMODE_FROMSRJ1 (0xAFD4), so the line order here
     * does not follow value order.
     */
    public static final int ID_PortIDE2Qx = 0xAFD5;
    public static final int ID_GETMODE_FROMSRJ1 = 0XAFD4;
    /**
     * -1 is the same value as GENVALUE_INVALID, OBJTYPE_INVALID and OBJLEVEL_INVALID.
     */
    public static final int STRING2INT_INVALID = -1;
    
    public static final int LOG_RECORD= 0;
    public static final int LOG_NOT_RECORD= 1;
    
    
    /**
     * Class ids are built as base plus offset. PORTLOOP is 0x10+0x1 = 0x11 (17), PORTALS is 0x12
     * (18), and CPLOOP is 0x20+0x1 = 0x21 (33). The TTP ids 0x1 and 0x2 use no base, so in the
     * values shown the high nibble is 1 for port, 2 for board and 0 for TTP.
     */
    public static final int MAINTAINSTATE_CLASSID_PORTATTR_BASE = 0x10;
  public static final int MAINTAINSTATE_CLASSID_BOARDATTR_BASE = 0x20;
  public static final int MAINTAINSTATE_CLASSID_PORTLOOP = 0x10+0x1;
  public static final int MAINTAINSTATE_CLASSID_PORTALS = 0x10+0x2;
  public static final int MAINTAINSTATE_CLASSID_CPLOOP = 0x20+0x1;
  public static final int MAINTAINSTATE_CLASSID_TTPLOOP = 0x1;
  public static final int MAINTAINSTATE_CLASSID_TTPALS = 0x2;

  
  public static final int NTF_PATHVIEW_ATTRCHANGE = 1;
  public static final int NTF_MAINTAIN_ATTRCHANGE = 2;
    
    /**
     * Object type ids of the NE group: the board VC4, VC3 and VC12 ids run 0xF005 to 0xF007, while
     * ASONNODE, TELINK and PORT_PATH sit apart at 0xF233, 0xF237 and 0xF045.
     */
    public static final int ID_OBJECT_TYPE_NE = 0xF001;
    public static final int ID_OBJECT_TYPE_NE_BOARD = 0xF002;
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT = 0xF003;
    public static final int ID_OBJECT_TYPE_NE_BOARD_VC4 = 0xF005;
    public static final int ID_OBJECT_TYPE_NE_BOARD_VC3 = 0xF006;
    public static final int ID_OBJECT_TYPE_NE_BOARD_VC12 = 0xF007;
    public static final int ID_OBJECT_TYPE_ASONNODE     = 0xF233;
    public static final int ID_OBJECT_TYPE_TELINK       = 0xF237;
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT_PATH = 0xF045;
    /**
     * 0 means save and 1 means do not save, the same shape as LOG_RECORD and LOG_NOT_RECORD.
     */
    public static final int DB_SAVE = 0;
    public static final int DB_NOT_SAVE = 1;
    
    /**
     * DM_ modes are numbered 0 to 4 with no gaps.
     */
    public static final int DM_UPLOAD = 0;
    public static final int DM_DOWNLOAD = 1;
    public static final int DM_COPY_1 = 2;
    public static final int DM_SYNCHECK = 3;
    public static final int DM_SCRIP = 4;
    public static final int OBJTYPE_INVALID = -1;
    public static final int OBJLEVEL_INVALID = -1;
    public static final int EMS2ASN = 0;   
    
    /**
     * 1090646017 is one above 1090646016, the error code TEGnlModuleUtil.getCpSupportAttrAccess
     * sets for a null network element or board.
     */
    public static final int TE_ERR_PARA_OUT_BOUNDS  = 1090646017;

    public static final int BDTYPE_NULL = 0;
    public static final int TYPE_UNKNOWN = 0xFF;
    public static final int FB_ALL                       = 0x00;
    /**
     * The laser set and get codes are adjacent, 2107042 and 2107043, with the set code lower.
     */
    public static final int TECMDCODE_SET_LASER_CTRL = 2107042; /*单板类视图 激光器开关操作*/
    public static final int TECMDCODE_GET_LASER_CTRL = 2107043; /*查询激光器开关操作*/
    
    /*属性接口类型定义*/
    public static final int BPAIFATTRTYPE             = 0x201;
    /**
     * Attribute interface types run from BPAIFATTRTYPE 0x201 to IFBDATTRTYPE 0x23A.
     * CPPAYLOADMODETYPE 0x22B and SDHHSUTENABLE 0x22C further down fall in the same range.
     */
    public static final int SDHBDIFATTRTYPE           = 0x203;
    public static final int SDHPORTIFATTRTYPE         = 0x204;
    public static final int SDHCHANIFATTRTYPE         = 0x205;
    public static final int PDHCPIFATTRTYPE           = 0x206;
    public static final int PDHPORTIFATTRTYPE         = 0x207;
    public static final int DDNCPIFATTRTYPE           = 0x208;
    public static final int DDNPORTIFATTRTYPE         = 0x209;
    public static final int SDHWORKTYPEIFATTRTYPE     = 0x215;
    public static final int IFBDATTRTYPE              = 0x23A;
    /**
     * These codes come in adjacent pairs one apart. For the SDH board pair the get code is the
     * lower one (2106974), while for port and channel the set code is lower, so do not infer set
     * or get from a pattern.
     */
    public static final int TECMDCODE_GETSDHBOARDATTR    = 2106974;         /*获取SDH单板管理属性*/
    public static final int TECMDCODE_SETSDHBOARDATTR    = 2106975;         /*设置SDH单板管理属性*/
    public static final int TECMDCODE_SETSDHPORTATTR     = 2106964;         /*设置SDH端口属性*/
    public static final int TECMDCODE_GETSDHPORTATTR     = 2106965;         /*获取SDH端口属性*/
    public static final int TECMDCODE_SETSDHCHANNELATTR = 2106962;
    public static final int TECMDCODE_GETSDHCHANNELATTR = 2106963;
    
    /**
     * The PDH board and path pairs run 2107392 to 2107395, with the set code lower in each pair.
     */
    public static final int TECMDCODE_SET_PDHBRDATTRIB   = 2107392; /*设置PDH单板属性*/
    public static final int TECMDCODE_GET_PDHBRDATTRIB   = 2107393; /*获取PDH单板属性*/
    public static final int TECMDCODE_SET_PDHPATHATTRIB  = 2107394; /*设置PDH通道属性*/
    public static final int TECMDCODE_GET_PDHPATHATTRIB  = 2107395; /*获取PDH通道属性*/
    /**
     * A second run of object type ids spans 0xF010 to 0xF01B, skipping 0xF015, plus 0xF020,
     * 0xF04D, 0xF050 and 0xF100. None of these overlaps the NE object type group above.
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
    public static final int ID_OBJECT_TYPE_CARD2PORT = 0xF050; 
    public static final int ID_OBJECT_THIS_OBJECT = 0xF100;  
    
    
    public static final int CPPAYLOADMODETYPE = 0x22B;
    public static final int SDHHSUTENABLE = 0x22C;
    
    public static final int EXTEND_POLICY=1;

}
