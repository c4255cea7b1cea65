/*
 * Abstract base for this button's listeners; subclasses implement handleEvent, and the final
 * getListenerClass returns this class.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 监听开启模式操作按钮事件的监听器。
 */
public abstract class TEOTDRGraphToolbarDoMaskBtnClickListener implements TEOTDRGraphListener {
    @Override
    public final Class getListenerClass() {
        return TEOTDRGraphToolbarDoMaskBtnClickListener.class;
    }
}
