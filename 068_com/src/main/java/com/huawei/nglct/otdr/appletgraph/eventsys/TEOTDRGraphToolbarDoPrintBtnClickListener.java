/*
 * Abstract base for print-click listeners; subclasses implement handleEvent, and getListenerClass
 * returns this class.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 监听执行打印按钮的鼠标单击事件。
 * 
 */
public abstract class TEOTDRGraphToolbarDoPrintBtnClickListener implements TEOTDRGraphListener {
    @Override
    public Class getListenerClass() {
        return TEOTDRGraphToolbarDoPrintBtnClickListener.class;
    }
}
