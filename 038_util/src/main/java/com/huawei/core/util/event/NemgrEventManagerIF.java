package com.huawei.core.util.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;

import java.util.List;

/**
 * Pub/sub facade. Sync listeners are called in this process, while async and pull events go
 * through the uflight event manager. Registrations are tracked per bundle.
 */
public interface NemgrEventManagerIF {

    /**
     * 向订阅者发送同步的消息，所有订阅者接收到消息后，发送方才能继续后续操作。
     * 
     * @param event 订阅者方法类型
     */
    int sendSyncEvent(IEvent event);

    /**
     * 向订阅者发送异步的消息，所有监听此消息的订阅者都能收到消息，但是消息的订阅者不能影响通知业务的正常流程。
     * 
     * @param event 订阅者方法类型
     */
    int sendAsyncEvent(IEvent event);

    /**
     * Publishes asynchronously and remembers the topic, so later PULL_EVENT listeners get a
     * catch-up event; gives -1 when no event manager is available.
     */
    int sendPullAsyncEvent(IEvent event);

    /**
     * Returns the first nonzero listener result as the Result code, or success.
     */
    Result<?> checkSyncEvent(IEvent event);

    /**
     * 将加载的bundle中的IEventListener实现类的事件和订阅者信息注册到Map表中
     * 
     * @param bundle bundle名字
     * @param eventClasses bundle中加载的类
     */
    void registerAllBundleHandler(String bundle, List<Class<?>> eventClasses);

    /**
     * 以同步事件的方式向事件管理者注册
     * 
     * @param topic 事件主题
     * @param handler 事件订阅者
     */
    void registerSyncEventHandler(String topic, String bundle, IEventListener handler);

    /**
     * 以异步事件的方式向事件管理者注册
     * 
     * @param topic 事件主题
     * @param handler 事件订阅者
     */
    void registerAsyncEventHandler(String topic, String bundle, IEventListener handler);

    /**
     * 将订阅者手动移除
     * 
     * @param topic 事件主题
     * @param handler 事件订阅者
     */
    void removeAsyncEventHandler(String topic, String bundle, IEventListener handler);

    /**
     * 将订阅者手动移除
     * 
     * @param topic 事件主题
     * @param handler 事件订阅者
     */
    void removeSyncEventHandler(String topic, String bundle, IEventListener handler);

    /**
     * 将订阅者手动移除
     * 
     * @param bundle bundle名字
     */
    void removeAllBundleHandler(String bundle);

}
