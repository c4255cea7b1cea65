/*
 * Holds shared int constants and a three-value enum for reliable events. TE_EVENT_NO_STATE seeds
 * TEReliableEvent.eventState, and DIRECT_SEND_EVENT is the cParam put on sent and delivered
 * events.
 */
package com.huawei.nglct.core.reliableevent;

public class TEEventConstants {

    public static final int TE_EVENT_NO_STATE         = 0x00;
    public static final int NESTATE_NORMAL            = 0;   
    public static final int NESTATE_DM                = 1;
    
    /**
     * Shares the value 1 with NESTATE_DM, so the two cannot be told apart by value.
     */
    public static final int NESTATE_SCRIPT_IMPORT     = 0x01;

    public static final int STATIC_TASK_DELAY                 = 2;
    /**
     * Two minutes in milliseconds: 1000 * 60 * 2 = 120000.
     */
    public static final int STATIC_TASK_PERIOD                = 1000*60*2;/** 执行周期*/
    
    /**
     * Result codes 0, 1 and 2 are distinct, so a caller can switch on them.
     */
    public static final int ReliableEventDealSucceed          = 0;/** 处理成功*/
    public static final int ReliableEventDealRetry             = 1;/** 处理失败 重发*/
    public static final int ReliableEventDealDiscard           = 2;/** 处理失败 丢弃*/
    
    public static final int MAX_EVENT_FAIL_RETRY_COUNT        = 1000;
    
    public static enum EVENT_RECV_STATE
    {
        EVENT_STATE_IDLE,
        EVENT_STATE_RUNNING,
        EVENT_STATE_APPEND_EVENT
    }
    public static final int DIRECT_SEND_EVENT          = 0;
}
