package com.huawei.nglct.otdr.appletgraph.eventsys;

import java.util.EventListener;

/**
 * 监听器类。
 */
public interface TEOTDRGraphListener extends EventListener {

    /**
     * 获得事件的监听器类。
     * 
     * @return Class
     */
    Class getListenerClass();

    /**
     * 事件处理函数。
     * 
     * @param event 事件
     * @return void
     */
    void handleEvent(TEOTDRGraphEvent event);
}
