/*
 * Abstract base for no-curve-shown listeners; subclasses implement handleEvent, and
 * getListenerClass returns this class.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 实现本类的具体监听器需要在无曲线触发事件发生后执行本类事件处理函数所实现的动作。
 */
public abstract class TEOTDRGraphGraphNoGraphShownListener implements TEOTDRGraphListener {
    @Override
    public Class getListenerClass() {
        return TEOTDRGraphGraphNoGraphShownListener.class;
    }
}
