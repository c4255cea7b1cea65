package com.huawei.commextend.reliableevent;

import net.quarania.fstru.FStruct;

/**
 * 
 * <p>
 * 可靠事件数据
 * </p>
 * 
 */
public class ReliableEvent {

    /** 事件ID */
    public int eventID = 0;

    /** 事件内容 */
    public FStruct eventContext = null;

    /** 二进制待发布的事件内容 */
    public byte[] eventContent;

    /**
     * 0 unless the three-argument constructor sets it.
     */
    public int tunnelID = 0;

    /**
     * 构造方法
     */
    public ReliableEvent() {
        super();
    }

    /**
     * 构造方法
     * 
     * @param eventID 事件ID
     * @param eventContext 事件内容
     */
    public ReliableEvent(int eventID, FStruct eventContext) {
        this.eventID = eventID;
        this.eventContext = eventContext;
    }

    /**
     * 构造方法（用该构造函数时，需要发送方对事件内容进行编码）
     * 
     * @param eventID 事件ID
     * @param eventContent 事件内容
     */

    public ReliableEvent(int eventID, byte[] eventContent) {
        this.eventID = eventID;
        // Stores a copy so later changes to the caller's array do not alter the event.
        this.eventContent = eventContent == null ? null : eventContent.clone();
    }

    /**
     * 构造方法
     * 
     * @param eventID 事件ID
     * @param eventContext 事件内容
     * @param tunnelID 物理通道ID
     */
    public ReliableEvent(int eventID, FStruct eventContext, int tunnelID) {
        this.eventID = eventID;
        this.eventContext = eventContext;
        this.tunnelID = tunnelID;
    }

    /**
     * 获取 事件内容
     * 
     * @return 事件内容
     */
    public byte[] getEventContent() {
        // Returns a copy, so callers cannot modify the stored content.
        return eventContent == null ? null : eventContent.clone();
    }

}
