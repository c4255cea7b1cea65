/*
 * Abstract base for restored-state listeners; subclasses implement handleEvent, and the final
 * getListenerClass returns this class.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 实现本类的具体监听器需要在曲线最小状态触发事件发生后执行本类事件处理函数所实现的动作。
 */
public abstract class TEOTDRGraphGraphNowMinListener implements TEOTDRGraphListener {
    @Override
    public final Class getListenerClass() {
        return TEOTDRGraphGraphNowMinListener.class;
    }
}
