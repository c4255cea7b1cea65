package com.huawei.commextend.reliableevent;

/**
 * 
 * <p>
 * QMessagingBroker 里的操作都需要在MQBroker连接上后进行，所以扩展一个Closeable接口，用来关闭MQBroker连接
 * </p>
 * 
 */
public interface Closeable {
    /**
     * 关闭MQBroker连接
     */
    void close();
}
