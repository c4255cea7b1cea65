/*
 * Holds compile-time constants for the alarm adapter: integer command and message codes, the
 * severity levels CRITICAL (1) to WARNING (4), default template file paths for English and
 * Chinese, and string keys. The nested AlarmCfg class gives the node and attribute names read from
 * alarm configuration XML. MethodName gives the string names of data adaptation layer operations,
 * and Adapter holds an operation id. Flag values follow one convention throughout: TRUE, SUCCESS
 * and RESULT are all 0 and FALSE is 1. No state is kept, but the compiler inlines every static
 * final primitive and string into the classes that use it, so any class using a changed value must
 * be recompiled.
 */
package com.huawei.vmf.adapter.alarm.util;

/**
 * Description: 告警常量
 *
 */
public class AlarmConstant {
    /**
     * Integer command code written in hex, like most codes in this class. Its value is copied into
     * each class that uses it at compile time, so changing it has no effect on classes compiled
     * before the change.
     */
    public static final int CMD_VMF_TEMPLATE_APPLY_TODEV = 0x830379;

    /**
     * 结果返回
     */
    public static final int RESULT = 0;

    /**
     * 是
     */
    public static final int TRUE = 0;

    /**
     * 否
     */
    public static final int FALSE = 1;

    /**
     * 操作成功
     */
    public static final int SUCCESS = 0;

    /**
     * 缺省的预定义模板的配置文件
     * 英文环境
     */
    public static final String DEFULAT_TEMPLATE_CFG_EN = "conf/DefaultTemplate_en.xml";

    /**
     * 缺省的预定义模板的配置文件
     * 中文环境
     */
    public static final String DEFULAT_TEMPLATE_CFG_ZH = "conf/DefaultTemplate_zh.xml";

    /**
     * 故障管理进程ID
     */
    public static final char FM_PROCID = '8';

    /**
     * Field: FM_RECEIVERMODULT. <br>
     * 接收网管模块编号: 1.<br>
     */
    public static final byte FM_RECEIVERMODULT = 1;

    /**
     * 未定义
     */
    public static final int INT_INVALID = -1;

    /**
     * 提示
     */
    public static final int WARNING = 4;

    /**
     * 一般
     */
    public static final int MINOR = 3;

    /**
     * 重大
     */
    public static final int MAJOR = 2;

    /**
     * 紧急
     */
    public static final int CRITICAL = 1;

    /////////////////////////////////// 配置文件 /////////////////////////////////////

    /**
     * 告警配置文件的节点名
     */
    public static final class AlarmCfg
    {
        
    	/**
         * 根节点
         */
        public static final String ROOT_NODE = "fm";
        
        /**
         * 模块名与模块ID的映射关系
         */
        public static final String MODULEID = "moduleName@@moduleId";
        
        /**
         * 模块名
         */
        public static final String MODULENAME = "moduleName";
        
        /**
         * 模块名
         */
        public static final String ALARM_MODULENAME = "alarm_moduleName";
        
        /**
         * 告警名与告警ID的映射关系
         */
        public static final String ALARMID = "alarmName@@alarmId";
        
        /**
         * 告警名
         */
        public static final String ALARMNAME = "alarmName";
        
        /**
         * 级别
         */
        public static final String SERVERITY = "serverity";
        
        /**
         * 段值
         */
        public static final String MODULES = "modules";
        
        /**
         * Field MODULE.<br>
         * Meaning: The module of alarm.<br>
         */
        public static final String MODULE = "module";

        
        /**
         * 段值
         */
        public static final String SERVERITYS = "serveritys";
        
        /**
         * 段值
         */
        public static final String RULES = "rules";
        
        /**
         * 告警描述
         */
        public static final String ALARMDESCRIPTION = "alarmDescription";
        
        /**
         * 产生持续时长
         */
        public static final String CAUSEPERSISTTIEM = "causePersistTime";
        
        /**
         * 清除持续时长
         */
        public static final String CLEARPERSISTTIME = "clearPersistTime";
        
        /**
         * 基础模板的配置文件信息
         */
        public static final String ADAPTER_ALARM_CONFIG = "Alarm.xml";
        /**
         * Key of the host entry in the alarm configuration XML. It sits beside the target address
         * and host name keys below. Like every AlarmCfg value, it is matched as an exact,
         * case-sensitive string, so spelling and case here must match the configuration files
         * character for character.
         */
        public static final String HOST = "host";
        
        /**
         * Key for the target address taken from a host entry.
         */
        public static final String TARGET_ADDRIP = "targetAddrIp";
        
        /**
         * Key for the target host name. It is a separate value from TARGET_ADDRIP, so a host entry
         * can carry both.
         */
        public static final String TARGET_HOSTNAME = "targetHostName";
        
        /**
         * Plain rule node name. The mask variant on the next line has its own key, so plain rules
         * and mask rules are looked up separately.
         */
        public static final String RULE = "rule";
        public static final String MASK_RULE = "maskRule";
        
        /**
         * Rule name keys, again split into a plain form and a mask form to match the two rule
         * nodes above.
         */
        public static final String RULENAME = "ruleName";
        public static final String MASK_RULE_NAME = "maskRuleName";

        /**
         * Compound key that joins a node name and an attribute name with an underscore, in the
         * same form as ALARM_MODULENAME and ALARMCFG_SERVERITY.
         */
        public static final String RULE_SEVERITYATTR = "rule_severityAttr";
        
        /**
         * Keys for alarm configuration entries come in plural and singular forms. Code that refers
         * to them sees only the string values.
         */
        public static final String ALARMCFGS = "alarmCfgs";
        public static final String ALARMCFG = "alarmCfg";
        /**
         * The value is "alarmCfg_level", not a spelling of the constant name. Anything searching
         * files for the text "SERVERITY" will not find this key.
         */
        public static final String ALARMCFG_SERVERITY = "alarmCfg_level";
        public static final String ALARMITEMS = "alarmItems";
        public static final String ALARMITEM = "alarmItem";
        /**
         * Time keys for configuration entries: the last change time, and the start and end of a
         * time window.
         */
        public static final String LASTCHANGEDTIME = "lastChangedTime";
        public static final String BEGINDATETIME = "beginDatetime";
        /**
         * The value is "endDatetime". Lookups use this value, whatever the constant name says.
         */
        public static final String ENGDATETIEM = "endDatetime";
    }

    
    ////////////////////////////////////////////////////////////////////////////
    // 数据适配层 MethodName
    ////////////////////////////////////////////////////////////////////////////
    public static final class MethodName {
        /**
         * Operation names passed to the data adaptation layer as plain strings. Their case is not
         * uniform (for example "getALLalarmInfoLst" and "getTemplateInfobyType"), so each value
         * must be copied exactly and never rebuilt from the constant name.
         */
        public static final String GET_ALARMINFO = "getAlarmInfo";
        public static final String GET_ALARMINFO_LST = "getAlarmInfoLst";
        /**
         * Value "getAlarmInfoLstforApply" is the list query named for apply, kept apart from the
         * plain list query above it.
         */
        public static final String GET_ALARMINFO_FORAPPLY = "getAlarmInfoLstforApply";
        public static final String GET_ALARMINFO_LST_DEF = "getAlarmInfoLstDef";
        public static final String GET_ALLALARMINFO_LST = "getALLalarmInfoLst";
        public static final String INSERT_ALARMINFO = "insertAlarmInfo";
        public static final String MODIFY_ALARMINFO = "modifyAlarmInfo";
        /**
         * Modify operations for suppression and mask settings on alarm information, each under its
         * own name.
         */
        public static final String MODIFY_ALARMSUPRESSINFO = "modifyAlarmSupressInfo";
        public static final String MODIFY_ALARMMASKINFO = "modifyAlarmMaskInfo";
        public static final String GET_TEMPLATEINFO = "getTemplateInfo";
        public static final String GET_ALL_TEMPLATEINFO = "getAllTemplateInfo";
        public static final String GET_TEMPLATEINFO_BY_NAME = "getTemplateInfoByName";
        /**
         * Two by-type template queries whose values differ only by the trailing 2.
         */
        public static final String GET_TEMPLATEINFO_BY_TYPE = "getTemplateInfobyType";
        public static final String GET_TEMPLATEINFO_BY_TYPE2 = "getTemplateInfobyType2";
        public static final String INSERT_TEMPLATEINFO = "insertTemplateInfo";
        public static final String MODIFY_TEMPLATEINFO = "modifyTemplateInfo";
        /**
         * Template update operations for effective time, mask type and level, each a separate
         * name.
         */
        public static final String MODIFY_TEMPLATE_EFFTIME = "modifyTemplateEffTime";
        public static final String MODIFY_TEMPLATE_MASKTYPE = "modifyTemplateMaskType";
        public static final String MODIFY_TEMPLATE_BY_LEVEL = "modifyTemplatebyLevel";
        public static final String DEL_TEMPLATEINFO = "deleteTemplateInfo";
        public static final String DEL_TEMPLATE_ALARMLST = "deleteTemplateAlarmLst";
        public static final String DEL_ALARMINFO = "deleteAlarmInfo";
        /**
         * Lookups use the value "modifyAlarmMaskbyLevel", not the constant's name.
         */
        public static final String MODUFY_ALARMMASK_BY_LEVEL = "modifyAlarmMaskbyLevel";
        public static final String GET_DEFAULT_TEMPLATEINFO = "getDefaultTemplateInfo";
        public static final String GET_TEMPLATE_NUM = "getTemplateNum";
        public static final String SET_MODIFYTIME = "setModifyTime";
        /**
         * The value "flushspestime" does not follow the get/modify/delete pattern of the other
         * names, so it cannot be inferred from the constant name.
         */
        public static final String MODIFY_TEMPLATEINFO_FLUSHSPTIME = "flushspestime";
        
    }

    ////////////////////////////////////////////////////////////////////////////
    // 数据适配层 操作码
    ////////////////////////////////////////////////////////////////////////////
    public static final class Adapter {
        /**
         * Operation id for template creation, written in decimal, unlike the hex command codes.
         */
        public static final int CREATE_TEMPLATE_OPERID = 40001;
    }
    
    /**
     * messageID 服务器和客户端通信使用
     * 11536721(0xb00951).
     */
    public static final int QCMD_SEVERITYGET_REQ = 0xb00951;
    
    
    /**
     * Field: QCMD_SEVERITYSET_REQ.<br>
     * 11536722(0xb00952).<br>
     */
    public static final int QCMD_SEVERITYSET_REQ = 0xb00952;
    
    
    /**
     * Field: TECMDCODE_CLR_DYINGGASP_ALM.<br> 
     * Clear ONT dying gasp alarm.<br>
     * 2179823(0x2142ef).<br>
     */
    public static final int TECMDCODE_CLR_DYINGGASP_ALM = 0x2142ef;
    
    
    /**
     * 
     * Field: TE_GET_ALM_ATTRLIST_CMD.<br> 
     * Meaning: TE_GET_ALM_ATTRLIST_CMD<br> 
     * 2179750(0x2142a6).<br>
     */
    public static final int TE_GET_ALM_ATTRLIST_CMD = 0x2142a6;
    
    /**
     * 
     * Field: TE_SET_ALM_ATTRLIST_CMD.<br> 
     * Meaning: TE_SET_ALM_ATTRLIST_CMD<br> 
     * 2179751(0x2142a7).<br>
     */
    public static final int TE_SET_ALM_ATTRLIST_CMD = 0x2142a7;
    
    /**
     * 
     * Field: TE_Q_CMD_SET_ALMSUPPRESS.<br> 
     * Meaning: TE_Q_CMD_SET_ALMSUPPRESS<br> 
     * 0x320003.<br>
     */
    public static final int TE_Q_CMD_SET_ALMSUPPRESS = 0x320003;
    
    /**
     * 
     * Field: TE_Q_CMD_GET_ALMSUPPRESS.<br> 
     * Meaning: TE_Q_CMD_GET_ALMSUPPRESS<br> 
     * 0x320004.<br>
     */
    public static final int TE_Q_CMD_GET_ALMSUPPRESS = 0x320004;
    
    /**
     * Field: QCMD_NM_TO_EM_INVERSE_ALM.<br>
     * Meaning: QCMD_NM_TO_EM_INVERSE_ALM<br> 
     * 11538108(0xb00ebc).<br>
     */
    public static final int QCMD_NM_TO_EM_INVERSE_ALM = 0xb00ebc;
    
    /**
     * 
     * Field: FAULT_CMD_CLT_TO_SVR_CURALM_SUPERADD_QRY.<br> 
     * Meaning: FAULT_CMD_CLT_TO_SVR_CURALM_SUPERADD_QRY<br> 
     * 2070(0x816).<br>
     */
    public static final int FAULT_CMD_CLT_TO_SVR_CURALM_SUPERADD_QRY = 0x816;
    
    /**
     * 
     * Field: FAULT_CMD_SVR_TO_APP_CHECK_ALM.<br> 
     * Meaning: FAULT_CMD_SVR_TO_APP_CHECK_ALM<br> 
     * 4555(0x11cb).<br>
     */
    public static final int FAULT_CMD_SVR_TO_APP_CHECK_ALM = 0x11cb;
    
    /**
     * 
     * Field: FAULT_CMD_CLT_TO_SVR_EXEC_ALM_SYNC.<br> 
     * Meaning: FAULT_CMD_CLT_TO_SVR_EXEC_ALM_SYNC<br> 
     * 2150(0x866)<br>
     */
    public static final int FAULT_CMD_CLT_TO_SVR_EXEC_ALM_SYNC = 0x866;
    
    /**
     * 
     * Field: FAULT_CMD_SVR_TO_APP_INVERSE_ALM.<br> 
     * Meaning: FAULT_CMD_SVR_TO_APP_INVERSE_ALM<br> 
     * 2100255(0x200c1f).<br>
     */
    public static final int FAULT_CMD_SVR_TO_APP_INVERSE_ALM = 0x200c1f;
    
    /**
     * 
     * Field: U2K_SYNC_NE_ALL_ALARM_CMD.<br> 
     * Meaning: U2K_SYNC_NE_ALL_ALARM_CMD<br> 
     * 11534865(0xb00211).<br>
     */
    public static final int U2K_SYNC_NE_ALL_ALARM_CMD = 0xb00211;
    
    /**
     * 
     * Field: U2K_ALM_SET_SUPPRESS_CMD.<br> 
     * Meaning: U2K_ALM_SET_SUPPRESS_CMD<br> 
     * 11534866(0xb00212).<br>
     */
    public static final int U2K_ALM_SET_SUPPRESS_CMD = 0xb00212;
    
    /**
     * 
     * Field: QUERY_NE_HIS_ALARM_RECORD_CMD.<br> 
     * Meaning: QUERY_NE_HIS_ALARM_RECORD_CMD<br> 
     * 2099243(0x20082b).<br>
     */
    public static final int QUERY_NE_HIS_ALARM_RECORD_CMD = 0x20082b;
    
    /**
     * 
     * Field: QCMD_SYNC_NE_ALL_ALARM.<br> 
     * Meaning: QCMD_SYNC_NE_ALL_ALARM<br> 
     * 11538098(0xb00eb2).<br>
     */
    public static final int QCMD_SYNC_NE_ALL_ALARM = 0xb00eb2;

    /**
     * 
     * Field: VMF_ERR_DEVCONNECT_FAIL.<br> 
     * Meaning: VMF_ERR_DEVCONNECT_FAIL<br>
     * 1107498885(0x42031785).<br>
     */
    public static final int VMF_ERR_DEVCONNECT_FAIL = 0x42031785;
    
    /**
     * 
     * Field: GET_ALARM_HELPID.<br> 
     * Meaning: GET_ALARM_HELPID<br> 
     * 11537514(0xb00c6a).<br>
     */
    public static final int GET_ALARM_HELPID = 0xb00c6a;
    
	/**
     *
     * Field: MULTI_REASONS_HEAD.<br>
     */
	public static final String MULTI_REASONS_HEAD = "9";
	
	/**
	 * 
	 * Field: MULTI_REASONS_LENGTH.<br> 
	 * 多原因工程告警clrId的索引大小<br>
	 */
	public static final int MULTI_REASONS_LENGTH = 8;

	/**
	 * Length value 5, defined next to MULTI_REASONS_LENGTH (8). The code here gives it no unit.
	 */
	public static final int MULTI_PTNALARM_LENGTH = 5;
	
	/**
	 * State value 1, used for the online state.
	 */
	public static final int STATE_ONLINE = 1;
	
	 /**
     * Field: OSS_ALARM_GROUPID.<br> 
     * 告警的源分组配置默认值.<br>
     */
    public static final int OSS_ALARM_GROUPID = 100000;
    
    /**
     * JSON field names for an error code and an error type.
     */
    public static final String NCF_ERROR_CODE = "errorCode";
    
    public static final String NCF_ERROR_TYPE = "errorType";
    
    /**
     * Text forms "true" and "false" for comparing string fields. They are separate from the
     * integer TRUE (0) and FALSE (1) above.
     */
    public static final String ISTRUE = "true";

    public static final String ISFALSE = "false";

    /**
     * Hex error code held as an int constant.
     */
    public static final int EML_ALARM_ERROR_SNMP_PP_ERROR = 0x20a0cb9a;
}
