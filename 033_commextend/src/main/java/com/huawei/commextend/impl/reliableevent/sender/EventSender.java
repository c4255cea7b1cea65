/*
 * Declares the operations of a reliable event sender: send an event, register and unregister event
 * state providers, send an already buffered record as a typed packet to a destination ID, and
 * report the owning module name, with closing inherited from Closeable.
 */
package com.huawei.commextend.impl.reliableevent.sender;

import com.huawei.commextend.impl.reliableevent.model.RelEventBufferRecord;
import com.huawei.commextend.reliableevent.Closeable;
import com.huawei.commextend.reliableevent.EventStateReg;
import com.huawei.commextend.reliableevent.ReliableEvent;

public interface EventSender extends Closeable {

    /**
     * 发送可靠事件
     *
     * @param event  事件实例
     * @return int    发送结果
     *
     */
    public int send(ReliableEvent event, boolean isFrre);

    /**
     * 注册事件状态获取类
     */
    public void registerEventState(EventStateReg pState);

    /**
     * 解注册事件状态获取类
     */
    public void unRegisterEventState(EventStateReg pState);

    int sendReliableEvent(short packetType, String dstID, RelEventBufferRecord record);

    /**
     * 获取所属服务模块
     *
     */
    public String getSender();
}
