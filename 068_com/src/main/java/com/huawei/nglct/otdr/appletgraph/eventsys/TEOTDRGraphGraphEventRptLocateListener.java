/*
 * Abstract base for event-report-locate listeners; subclasses implement handleEvent, and the final
 * getListenerClass returns this class.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * graph事件：定位事件报表。
 */
public abstract class TEOTDRGraphGraphEventRptLocateListener implements TEOTDRGraphListener {

    /**
     * 获取监听器类
     * 
     * @return Class 监听器类对象
     */
    public final Class getListenerClass() {
    	return TEOTDRGraphGraphEventRptLocateListener.class;
    }
}
