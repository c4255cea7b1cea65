/*
 * Abstract base for event-locate listeners; subclasses implement handleEvent, and getListenerClass
 * returns this class.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 外部监听器：定位OTDR事件。
 */
public abstract class TEOTDRGraphGraphEventLocateListener implements TEOTDRGraphListener {

    @Override
    public Class getListenerClass() {
        return TEOTDRGraphGraphEventLocateListener.class;
    }
}
