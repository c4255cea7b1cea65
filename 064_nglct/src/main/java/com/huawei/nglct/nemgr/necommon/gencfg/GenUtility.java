/*
 * Collects shared integer codes for the general-configuration code: three attribute access kinds
 * (0, 1, 2), ASN field IDs, object-type codes, two further values and a one-character connector
 * string. The field IDs all lie between 65280 (0xFF00) and 65305 (0xFF19) and are the keys
 * InmAsnContent searches by. Its getErrCode reads FIELD_ERRCODE, each of its sendCommand overloads
 * attaches the send result under FIELD_OBJECT_RESULT, and its getNEID follows FIELD_OPER_OBJECT,
 * FIELD_OBJECT_DATA and FIELD_OBJECT_IDLIST. Nothing here holds state, so no call order matters.
 */
package com.huawei.nglct.nemgr.necommon.gencfg;

/**
 * Only static constants live here. The field IDs are not consecutive: no constant uses 65286,
 * 65291 to 65295, 65299 or 65301, so check the whole list before giving a new field a number.
 */
public class GenUtility
{
    /**
     * 属性Access类型：读写型
     */
    public static final int ATTR_ACCESS_READWRITE = 0;
    
    /**
     * 属性Access类型：只读型
     */
    public static final int ACCESS_READONLY = 1;
    
    /**
     * 属性Access类型：不可用
     */
    public static final int ATTR_ACCESS_INVALID = 2;
    
    /**
     * ASN字段值：错误码
     */
    public static final int FIELD_ERRCODE = 65280;
    
    /**
     * ASN字段值：OPERATION
     */
    public static final int FIELD_OPER_OBJECT = 65281;
    
    /**
     * ASN字段值：RESULT
     */
    public static final int FIELD_OBJECT_RESULT = 65282;
    
    /**
     * ASN字段值：ID_LIST
     */
    public static final int FIELD_OBJECT_IDLIST = 65283;
    
    /**
     * ASN字段值：查询fromne
     */
    public static final int FIELD_QUERY_FROMNE = 65284;
    
    /**
     * ASN字段值：CURRENT_USER_NAME
     */
    public static final int FIELD_CUR_USER_ID = 65285;
    
    /**
     * ASN字段值：查询TYPE
     */
    public static final int FIELD_QUERY_TYPE = 65287;
    
    /**
     * ASN字段值：属性ID List
     */
    public static final int FIELD_ATTRID_LIST = 65288;
    
    /**
     * ASN字段值：ATTR_FLAG
     */
    public static final int FIELD_ATTRACCESS = 65289;
    
    /**
     * ASN字段值：EXTEND_PARAM
     */
    public static final int FIELD_OBJECT_EX_PARAM = 65290;
    
    /**
     * ASN字段值：DATA
     */
    public static final int FIELD_OBJECT_DATA = 65296;
    
    /**
     * ASN字段值：ATTRID
     */
    public static final int FIELD_ATTRID = 65297;
    
    /**
     * ASN字段值：ATTR_PROGRESS
     */
    public static final int FIELD_PROGRESS = 65298;
    
    /**
     * ASN字段值：CMDCODE
     */
    public static final int FIELD_CMDCODE = 65300;
    
    /**
     * ASN字段值：VALUE_RANGE_LIST
     */
    public static final int FIELD_QUERY_VALUE_RANGE = 65302;
    
    /**
     * ASN字段值：VALUE_RANGE
     */
    public static final int FIELD_VALUE_RANGE_RESULT = 65303;
    
    /**
     * ASN字段值：UNRELATED_ATTR_LIST_VALUE_RANGE
     */
    public static final int FIELD_UNRELATED_VALUE_RANGE = 65304;
    
    /**
     * ASN字段值：RELATED_ATTR_LIST_VALUE_RANGE
     */
    public static final int FIELD_RELATED_VALUE_RANGE = 65305;
    
    /**
     * 网元类型
     */
    public static final int ID_OBJECT_TYPE_NE = 0xf001;
    
    /**
     * 单板类型
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD = 0xf002;
    
    /**
     * 端口类型
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT = 0xf003;
    
    /**
     * path类型
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_PATH = 0xf004;
    
    /**
     * ASN字段值：VC4group Ctp对象类型
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_VC4 = 0xf005;
    
    /**
     * ASN字段值：VC3 Ctp对象类型，封装ptn专用
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_VC3 = 0xf006;
    
    /**
     * ASN字段值：VC12 对象类型
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_VC12 = 0xf007;
    
    /**
     * ASN字段值：PTN VC3 ctp对象类型
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_PTN_VC3 = 0xf101;
    
    /**
     * ASN字段值：PTN VC11 ctp对象类型
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_VC11 = 0xf102;
    
    /**
     * 数据VC11对象类型
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD__DATA_VC11 = 0xf009;
    
    /**
     * PMU时钟单板CSK
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_PMUCSK = 0xf036;
    
    /**
     * PMU CSCC线束板
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_PMUSWITCH = 0xf038;
    
    /**
     * MAC_MP对象
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_MAC_MP = 0xf020;
    
    /**
     * This second object-type series runs from 0xf010 to 0xf014 and is separate from the 0xf001 to
     * 0xf007 series above. A test against ID_OBJECT_TYPE_NE_BOARD therefore never matches
     * ID_OBJECT_TYPE_SLOT, even though their descriptions read the same.
     */
    public static final int ID_OBJECT_TYPE_SLOT = 0xf010;// 单板类型
    
    public static final int ID_OBJECT_TYPE_PORT = 0xf011;// 端口类型
    
    public static final int ID_OBJECT_TYPE_PATH = 0xf012;// path类型
    
    public static final int ID_OBJECT_TYPE_VC4NO = 0xf013;// ASN字段值：VC4group Ctp对象类型
    
    public static final int ID_OBJECT_TYPE_CPTYPE = 0xf014;
    
    public static final int ETHER_IFT_MAC = 0;
    
    /**
     * A String rather than a char, so it can be concatenated with text directly; the tilde is not
     * a regex metacharacter, so it can also be used as a split pattern without escaping.
     */
    public static final String CONNECT_SYMBOL = "~";
}
