/*
 * Holds the shared constants of the reliable event module: framework and TE command codes, network
 * element states, processing results, a retry limit, error codes, event queue states, event types,
 * and the names of the messaging broker service and the database object.
 */
package com.huawei.commextend.reliableevent;

/**
 * <p> 常量定义</p>
 * 
 */
public class EventConstants {
    /**
     * Negative, so it differs in sign from SUCCEED (0) and from the positive error codes defined
     * below.
     */
    public static final int CHANNEL_BE_CLOSED = -10;
    
    /**
     * 框架的CmdCode：可靠事件
     */
    public static final int QEVENT_FRAME_TECMDCODE_RELIABLE_EVENT = 11538101; 

    /**
     * 框架的CmdCode：通用事件处理
     */
    public static final int TECMDCODE_GENERAL_EVENT = 4193198; 

    /**
     * TE的CmdCode:重新加载订阅关系
     */
    public static final int TECMDCODE_RELOAD_SUBSCRIBE = 4193205;
    
    /**
     * 框架的CmdCode:重新加载服务信息
     */
    public static final int FRAMECMDCODE_RELOAD_SVC_INFO = 4193245;
    
    /**
     * 框架的CmdCode:重新加载静态数据
     */
    public static final int FRAMECMDCODE_RELOAD_STATIC_DATA = 2256896;
    
    /**
     * TE的CmdCode:查询网元ID列表
     */
    public static final int TECMDCODE_QUERY_NEIDLIST = 4193226; 
    
    /**
     * Several constants share the value 0 (DIRECT_SEND_EVENT, EVENT_NO_STATE, NESTATE_NORMAL,
     * EVENT_DEAL_SUCCEED, SUCCEED, EVENT_STATE_IDLE, EVENT_TYPE_RELIABLE), so a value should only
     * be compared against constants from its own group.
     */
    public static final int DIRECT_SEND_EVENT=0;//直接发送类型
    
    public static final int EVENT_NO_STATE=0;//事件在队列中无状态
    /**
     * These two values match the eventState values 0 (normal report) and 1 (DM mode report) that
     * EventTarget, RegisterEntry and ReliableEventParam carry.
     */
    public static final int NESTATE_NORMAL = 0; //正常时
    public static final int NESTATE_DM =   1;    //DM模式
    
    /**
     * These three results cover success, retry and discard.
     */
    public static final int EVENT_DEAL_SUCCEED=0;//事件处理成功
    public static final int EVENT_DEAL_RETRY=1;//事件需要重试
    public static final int EVENT_DEAL_DISCARD=2;//事件需要丢弃
    
    public static final int MAX_EVENT_FAIL_RETRY_COUNT=10;//事件重试最大次数    
    
    public static final int SUCCEED = 0;//成功
    public static final int ERR_ENCODE_ASN1MSG = 1090646025;/*ASN1消息编码失败*/
    public static final int ERR_DECODE_ASN1MSG = 1090646026;/*ASN1消息解码失败*/
    public static final int SEND_RELIABKE_EVENT_FAIL = 1107296272;/*发送可靠事件失败*/

    /**
     * 事件状态
     * 空闲状态 
     */
    public static final int EVENT_STATE_IDLE = 0;

    /**
     * 事件状态
     * 本届点属于下发事件并且不在队列中的发送状态
     */
    public static final int EVENT_STATE_RUNNING = 1;
    
    /**
     * 事件状态
     * 事件已在队列中，不需要重新入队列
     */
    public static final int EVENT_STATE_APPEND_EVENT = 2;
    
    public static final int RELIABLE_EVENT_LOST_EVENT_ID = 69662;
    
    public static final int TE_RELIEVENT_RELIABLE_EVENT_RETRY_FAILED = 69663;

    /** 可靠事件类型 */
    public static final int EVENT_TYPE_RELIABLE = 0;
    
    /**不可靠事件类型*/
    public static final int EVENT_TYPE_UNRELIABLE = 1;
    
    /** MQ名称 */
    public static final String MQ_NAME = "MessagingBrokeService";
    
    /**
     * MCDB数据库对象名称
     */
    public static final String MCDB = "MCDB";
    
    
}
