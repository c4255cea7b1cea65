/*
 * Subscribes sync-data listeners to the platform event manager for four events: NETCONF connect,
 * device offline-to-online, device deletion and configuration change. Registration is a side
 * effect of setEventManager with a non-null manager, and each such call registers new listener
 * instances. registerEvent needs the manager to be set first.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.IEventManager;
import com.huawei.vmf.adapter.fservice.devicemgr.event.DeviceEventDef;
import com.huawei.vmf.adapter.fservice.sync.event.ConfigChangeEvent;

/**
 * 获取相关事件的具体实做
 */
public class SyncDataEventMgr {
    
    public static final String NETCONF_CONNECT_TOPIC = "com.huawei.vmf.netconf.para.eventNETCONF_PARA_SUCCESS_DEVID";
    
    public static final String DEVCONNECT_ONLINE_TOPIC = DeviceEventDef.TOPIC_DEVICE_OFFLINE2ONLINE;
    
    /**
     * 设备删除
     */
    public static final String DEV_DEL_TOPIC = DeviceEventDef.DEL_DEV_TOPIC;
    
    /**
     * 配置变更
     */
    public static final String CONFIGCHANGE_TOPIC = "com/huawei/vmf/nemgr/syncdata/config_change";
    
    /** 
     * 调用平台事件管理服务注册事件
     */
    private IEventManager eventManager;
    
    public void registerEvent() {
        IEventListener netconfEventListener = new NetconfConnectListener();
        eventManager.addEventListener(NETCONF_CONNECT_TOPIC, netconfEventListener);
        
        IEventListener devConnectListener = new DevConnectListener();
        eventManager.addEventListener(DEVCONNECT_ONLINE_TOPIC, devConnectListener);
        
        // 设备删除监听
        IEventListener devDeleteListener = new DevDeleteListener();
        eventManager.addEventListener(DEV_DEL_TOPIC, devDeleteListener);
        
        // 配置变更,流水线
        IEventListener configChangeEventListener = new ConfigChangeEventListener();
        // This listener is keyed by the event class's fully qualified name rather than by a topic
        // constant.
        eventManager.addEventListener(ConfigChangeEvent.class.getName(), configChangeEventListener);
        
    }
    
    public void setEventManager(IEventManager eventManager) {
        this.eventManager = eventManager;
        if (this.eventManager != null) {
            registerEvent();
        }
    }
    
    public IEventManager getEventManager() {
        return eventManager;
    }
    
}
