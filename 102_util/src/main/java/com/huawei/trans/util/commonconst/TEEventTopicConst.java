/*
 * Topic and event keys published and subscribed through an event mechanism, so a publisher and its
 * listeners must use the same constant. Most values are fully qualified dotted names, but some are
 * short bare keys whose value equals the field name, such as SYNC_BOARD_FIN and
 * WRITE_OPER_LOG_EVENT. Board, port, NE and protection-group changes mostly come as PRE_ and
 * AFTER_ pairs that surround one operation. A few field names differ from the text of their
 * values: PRE_MODIFY_PORT_TOPIC ends in "PRE_MOD_PORT_TOPIC", and NE_PHYID_MOD_EVENT ends in
 * "NE_PHYSICAL_ID_CHANGE_EVENT".
 */
package com.huawei.trans.util.commonconst;

/**
 * 
 * Event topic constants.
 * 
 * 
 */
public class TEEventTopicConst
{
    /**
     * 网元PNP manager模块重加载Topic
     */
    public static final String RELOAD_NE_PNP_TOPIC = "com.huawei.nglct.cbb.pnp.TENEPNPMgr.RELOAD_NE_PNP_TOPIC";
    
    /**
     * 任意板卡创建前触发
     */
    public static final String PRE_CREATE_BOARD_TOPIC = "com.huawei.trans.cpportmgr.impl.PRE_CREATE_BOARD_TOPIC";
    
    /**
     * 任意板卡创建后触发
     */
    public static final String AFTER_CREATE_BOARD_TOPIC = "com.huawei.trans.cpportmgr.impl.AFTER_CREATE_BOARD_TOPIC";
    
    /**
     * 板卡型号修改后触发
     */
    public static final String BOARD_TYPE_MOD_TOPIC = "com.huawei.trans.cpportmgr.impl.BOARD_TYPE_MOD_TOPIC";
    
    
    /**
     * 任意板卡删除前触发
     */
    public static final String PRE_DEL_BOARD_TOPIC = "com.huawei.trans.cpportmgr.impl.PRE_DEL_BOARD_TOPIC";
    
    /**
     * 任意板卡删除后触发
     */
    public static final String AFTER_DEL_BOARD_TOPIC = "com.huawei.trans.cpportmgr.impl.AFTER_DEL_BOARD_TOPIC";
    
    /**
     * 板卡状态变化topic
     */
    public static final String BOARD_STATE_CHAGE_TOPIC = "com.huawei.trans.cpportmgr.notify.BOARD_STATE_CHAGE_TOPIC";
    
    /**
     * 板卡状态通知topic
     */
    public static final String BOARD_STATE_NOTIFY_TOPIC = "com.huawei.trans.basemoadapter.notify.BOARD_STATE_NOTIFY_TOPIC";
    
    
    
    /**
     * 板卡属性变化（设备号等）topic
     */
    public static final String BOARD_CHANGE_TOPIC = "com.huawei.trans.cpportmgr.notify.BOARD_CHANGE_TOPIC";
    
    /**
     * 任意网元创建前触发
     */
    public static final String PRE_CREATE_NE_TOPIC = "com.huawei.trans.devicemgr.handler.TECreateNEHandler.PRE_CREATE_NE_TOPIC";
    
    /**
     * 任意网元创建后触发
     */
    public static final String AFTER_CREATE_NE_TOPIC = "com.huawei.trans.devicemgr.handler.TECreateNEHandler.AFTER_CREATE_NE_TOPIC";
    
    /**
     * 网元通信参数修改后触发
     */
    public static final String AFTER_NECOMMU_CHANGE_TOPIC = "com.huawei.trans.devicemgr.handler.TECreateNEHandler.AFTER_NECOMMU_CHANGE_TOPIC";
    
    /**
     * 任意端口删除前触发
     */
    public static final String PRE_DEL_PORT_TOPIC = "com.huawei.trans.cpportmgr.impl.PRE_DEL_PORT_TOPIC";
    
    /**
     * 任意端口删除后触发
     */
    public static final String AFTER_DEL_PORT_TOPIC = "com.huawei.trans.cpportmgr.impl.AFTER_DEL_PORT_TOPIC";
    
    /**
     * 任意端口修改前触发
     */
    public static final String PRE_MODIFY_PORT_TOPIC = "com.huawei.trans.cpportmgr.impl.PRE_MOD_PORT_TOPIC";
    
    /**
     * 任意端口修改后触发
     */
    public static final String AFTER_MODIFY_PORT_TOPIC = "com.huawei.trans.cpportmgr.impl.AFTER_MOD_PORT_TOPIC";
    
    /**
     * 检查网元是否可以删除的Topic
     */
    public static final String CANBE_DEL_NE_TOPIC = "com.huawei.trans.devicemgr.handler.CANBE_DEL_NE_TOPIC";
    
    /**
     * 网元删除数据库删除前执行的Topic
     */
    public static final String PRE_DEL_NE_TOPIC = "com.huawei.trans.devicemgr.handler.PRE_DEL_NE_TOPIC";
    
    /**
     * 网元删除后执行的Topic
     */
    public static final String AFTER_DEL_NE_TOPIC = "com.huawei.trans.devicemgr.handler.AFTER_DEL_NE_TOPIC";
    
    /**
     * 网元型号修改后触发Topic
     */
    public static final String NE_TYPE_MOD_TOPIC = "com.huawei.trans.basemoadapter.notify.NE_TYPE_MOD_TOPIC";
    
    /**
     * 面向各子系统发送增加板型消息通知
     */
    public static final String ADD_NEW_BOARD_TYPE = "com.huawei.nglct.cbb.xmlinterpreter.ADD_NEW_BOARD_TYPE";
    /**
     * 面向各子系统发送增加子架消息通知
     */
    public static final String ADD_NEW_SUBRACK_TYPE = "com.huawei.nglct.cbb.xmlinterpreter.ADD_NEW_SUBRACK_TYPE";
    /**
     * 第三方版本控制，同步单板属性完成事件
     * 同步单板属性完成事件，属内部事件，只由NEMgr内部各处理流程订阅及发布，无外部模块订阅事件
     */
    public static final String SYNC_BOARD_FIN = "SYNC_BOARD_FIN";
    /**
     * 第三方版本控制，同步网元属性完成事件
     * 同步网元属性完成事件，属内部事件，只由NEMgr内部各处理流程订阅及发布，无外部模块订阅事件
     */
    public static final String SYNC_NE_ATTRI_FIN = "SYNC_NE_ATTRI_FIN";
    
    /**
     * 网元通信状态变化Topic
     */
    public static final String NE_COMMU_STATUS_CHANGE = "com.huawei.trans.communication.NE_COMMU_STATUS_CHANGE";
    
    /**
     * 网元配置状态变化Topic
     */
    public static final String NE_CONFIG_STATUS_CHANGE = "com.huawei.trans.datamgr.NE_CONFIG_STATUS_CHANGE";
    
    /**
     * 启动网元探查的事件
     */
    public static final String OPEN_NE_EXPLORE_EVENT = "com.huawei.nglct.explorer.neexploer.OPEN_NE_EXPLORE";
    
    /**
     * Events Key(FullName) of Login status change;
     */
    public static final String NE_LOGIN_STATUS_EVENT = "NE_LOGIN_STATUS_EVENT";
    
    /**
     * Event Key(FullName) of General/Global parameters change;
     */
    public static final String GNL_VALUE_CHANGE_EVENT = "GNL_VALUE_CHANGE_EVENT";
    
    /**
     * 端口创建前触发事件
     */
    public static final String PRE_CREATE_PORT_TOPIC = "com.huawei.trans.cpportmgr.impl.PRE_CREATE_PORT_TOPIC";

    /**
     * 端口创建后触发事件
     */
    public static final String AFTER_CREATE_PORT_TOPIC = "com.huawei.trans.cpportmgr.impl.AFTER_CREATE_PORT_TOPIC";
    
    /**
     * 端口属性变化topic
     */
    public static final String PORT_CHANGE_TOPIC = "com.huawei.trans.cpportmgr.notify.PORT_CHANGE_TOPIC";
    
    /**
     * 端口名称变化topic
     */
    public static final String PORT_NAME_CHANGE_TOPIC = "com.huawei.trans.cpportmgr.notify.PORT_NAME_CHANGE_TOPIC";
    
    /**
     * OTN保护组创建成功或成功部分创建后事件
     */
    public static final String AFTER_CREATE_PG_EVENT = "com.huawei.weblct.otn_service.AFTER_CREATE_PG_EVENT";
    
    /**
     * OTN保护组删除后事件
     */
    public static final String AFTER_DELETE_PG_EVENT = "com.huawei.weblct.otn_service.AFTER_DELETE_PG_EVENT";
    
    /**
     * OTN保护组修改后事件
     */
    public static final String AFTER_MODIFY_PG_EVENT = "com.huawei.weblct.otn_service.AFTER_MODIFY_PG_EVENT";
    
    /**
     * OTN保护组倒换后事件
     */
    public static final String AFTER_SWITCH_PG_EVENT = "com.huawei.weblct.otn_service.AFTER_SWITCH_PG_EVENT";

    /**
     * OTN保护组执行命令后事件
     */
    public static final String AFTER_EXC_EVENT = "com.huawei.weblct.otn_service.AFTER_EXC_EVENT";
    
    /**
     * 面向日志管理，写操作日志Topic
     */
    public static final String WRITE_OPER_LOG_EVENT = "WRITE_OPER_LOG_EVENT";
    
    /**
     * This and the next constant form a begin/end pair of bare keys, each value being the same
     * text as its field name.
     */
    public static final String BEGIN_DROP_TRAPS_EVENT = "BEGIN_DROP_TRAPS_EVENT";
    
    /**
     * The closing key of the pair started by BEGIN_DROP_TRAPS_EVENT.
     */
    public static final String END_DROP_TRAPS_EVENT = "END_DROP_TRAPS_EVENT";
    
    /**
     * 网元上载前Topic事件
     */
    public static final String PRE_UPLOAD_EVENT = "com.huawei.trans.datamgr.handler.PRE_UPLOAD_EVENT";
    
    /**
     * 增量同步失败事件
     */
    public static final String INCRESYNC_FAILED_EVENT = "com.huawei.trans.common.devicecache.INCRESYNC_FAILED_EVENT";
    
    /**
     * 网元物理ID变化事件
     */
    public static final String NE_PHYID_MOD_EVENT = "com.huawei.trans.devicemgr.notify.NE_PHYSICAL_ID_CHANGE_EVENT";
    /**
     * 板卡有告警事件订阅Topic
     */
    public static final String BOARD_ALARM_BEGIN_EVENT = "com.huawei.trans.adapter.inventory.fault.BOARD_ALARM_BEGIN_EVENT";
    
    /**
     * 板卡无告警事件订阅Topic
     */
    public static final String BOARD_ALARM_END_EVENT = "com.huawei.trans.adapter.inventory.fault.BOARD_ALARM_END_EVENT";
    /**
     * 脚本导入结束事件订阅Topic
     */
    public static final String IMPORT_SCRIPT_END_EVENT = "com.huawei.trans.scriptservice.task.IMPORT_SCRIPT_END_EVENT";
    /**
     * PNP模块手动重加载Topic
     */
    public static final String TOPIC_PNP_MODULE_RELOAD = "com.huawei.nglct.cbb.pnp.TOPIC_PNP_MODULE_RELOAD";

    /**
     * 自动同步告警Topic事件
     */
    public static final String AUTO_SYNC_ALARM_EVENT = "com.huawei.trans.communication.para.AUTO_SYNC_ALARM_EVENT";
    
    /**
     * UV版本创建NE之前监听的Topic
     */
    public static final String UV_PRE_CREATE_NE_TOPIC = "com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler.UV_PRE_CREATE_NE_TOPIC";
    /**
     * UV版本创建NE之后监听的Topic
     */
    public static final String UV_AFTER_CREATE_NE_TOPIC = "com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler.UV_AFTER_CREATE_NE_TOPIC";
    
    /**
     * TP名称修改后的Topic
     */
    public static final String TPNAME_CHANGE_AFTER_ALARM_EVENT = "com.huawei.trans.alarm.ability.TETPNameChangeSendAbility.TPNAME_CHANGE_AFTER_ALARM_EVENT";
}
