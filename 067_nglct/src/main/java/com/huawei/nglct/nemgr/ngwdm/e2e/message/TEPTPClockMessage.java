package com.huawei.nglct.nemgr.ngwdm.e2e.message;

import net.quarania.fstru.FStruct;

/**
 * Common shape of a clock notice. The event ID chooses the report type, and the content is the
 * ASN.1 body that gets sent.
 */
public interface TEPTPClockMessage
{
    /**
     * 获取消息内容
     * @return 消息内容
     */
    FStruct getContent();
    
    /**
     * 设置消息内容
     * @param content 消息内容
     */
    void setContent(FStruct content);
    
    /**
     * 消息的字符串显示 <br>
     */
    public String toString();
    
    /**
     * 获取消息的事件id <br>
     */
    int getEventID();
}
