/*
 * Error and result codes for alarm management, held as int constants. Most are module codes in the
 * 0x42030064 to 0x4203007A range. NETCONF_ERR, NCF_FAILED and MASKLEVELTYPE_ERR use the small
 * values 1 to 3, and the operation results are 0 for success, -1 for failure and 1 for retry.
 * Because NETCONF_ERR and ALARM_OPERATE_RETRY are both 1, a bare int cannot tell them apart.
 */
package com.huawei.vmf.adapter.alarm;

/**
 * <p/>
 * Alarm管理的错误码
 */
public class AlarmErrorCode
{
    /**
     * Stands apart from the 0x42030064 range used by the codes below.
     */
    public static final int CFG_FILE_PARSE_ERR = 0x42030008;
    
    //VRPNETCONF
    /**
    *  NETCONF操作失败
    */
    public final static int NETCONF_ERR = 0x00000001;
    
    /**
     * NCF操作失败
     */
    public static final int NCF_FAILED = 0x00000002;
    /**
     * 屏蔽等级不应该没有
     */
    public static final int MASKLEVELTYPE_ERR = 0x00000003;
   
    public static final int INPUT_PARA_ERR = 0x42030064;
    
    public static final int APPALY_TEMPLATE_ERR = 0x42030065;
    
    public static final int NETCONF_INIT_ERR = 0x42030066;
    
    public static final int RELECTSENDRPC_PARAM_ERR = 0x42030067;
    
    public static final int DEL_ALARMINFO_ERR  = 0x42030068;
    
    public static final int DEL_TEMPLATEINFO_ERR  = 0x42030069;
    
    public static final int GET_ALATMINFOLST_ERR = 0x4203006A;
    
    public static final int GET_ALL_TEMPLATEINFO_ERR = 0x4203006B;
    
    public static final int GET_TEMPLATEINFO_ERR = 0x4203006C;
    
    public static final int DUPLICATE_TEMPLATENAME_ERR = 0x4203006D;
    
    public static final int GET_TEMPLATEINFO_BYTYPE_ERR = 0x4203006E;
    
    public static final int INSERT_ALARMINFO_ERR = 0x4203006F;
    
    public static final int CREATE_TEMPLATE_ERR = 0x42030070;

    /**
     * Declared out of numeric order: it follows 0x42030070 but takes 0x42030074, the value just
     * before DB_ERR.
     */
    public static final int INSERT_TEMPLATE_ERR = 0x42030074;

    public static final int MODIFY_ALARMINFO_ERR = 0x42030071;
    
    public static final int MODIFY_TEMPLATEINFO_ERR = 0x42030072;
    
    public static final int GET_ALATMINFO_ERR = 0x42030073;

    public static final int DB_ERR = 0x42030075;
    
    /**
     * Has the same value as DB_ERR, so a comparison against either constant matches both.
     */
    public static final int GET_TEMPLATE_NUM_ERR = 0x42030075;
    
    public static final int TEMPLATE_NUM_BIGEST = 0x42030076;

    public static final int NOT_CONFIG_NETCONFPARA = 0x42030077;

    public static final int TEMPLATE_NOT_EXIST = 0x42030078;
    /**
     * 告警上报没有可用的NMS的IP地址
     */
    public static final int NO_AVAILABLE_NMS_IP_ERR = 0x42030079;

    /**
     * 没有可用的snmp参数
     */
    public static final int NO_AVAILABLE_SNMP_TARGET_HOST_ERR = 0x4203007A;

    /**
     * 告警操作成功
     */
    public static final int ALARM_OPERATE_SUCCEEDED = 0;

    /**
     * 告警操作失败
     */
    public static final int ALARM_OPERATE_FAILED = -1;

    /**
     * 告警操作重试
     * */
    public static final int ALARM_OPERATE_RETRY = 1;
}
