package com.huawei.nglct.core.event;

import net.quarania.fstru.FStruct;

/**
 * Common contract for the two adapters; the return value is implementation-defined.
 */
public interface TEEventHandlerExInf
{

    /**
     * 事件发送，发送消息到框架
     * 
     * @param eventId - 事件号
     * @param cParam - 消息参数
     * @param pParam 具体的消息内容
     * @return 发送结果
     */
    int sendEvent(int eventId, int cParam, FStruct pParam);

    /**
     * 事件投递，发送消息到框架
     * 
     * @param eventId - 事件号
     * @param cParam - 消息参数
     * @param pParam 具体的消息内容
     * @return 发送结果
     */
    int postEvent(int eventId, int cParam, FStruct pParam);

}
