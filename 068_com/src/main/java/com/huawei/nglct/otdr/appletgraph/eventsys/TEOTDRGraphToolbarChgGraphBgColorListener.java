/*
 * Abstract base for background-color listeners; subclasses implement handleEvent, and
 * getListenerClass returns this class.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 监听修改曲线背景颜色事件的监听器。
 * 
 */
public abstract class TEOTDRGraphToolbarChgGraphBgColorListener implements TEOTDRGraphListener {
    @Override
    public Class getListenerClass() {
        return TEOTDRGraphToolbarChgGraphBgColorListener.class;
    }
}
