/*
 * Abstract base for hide-file-tree listeners; subclasses implement handleEvent, and the final
 * getListenerClass returns this class.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 监听隐藏文件树事件的监听器。
 */
public abstract class TEOTDRGraphToolbarHideFileTreeListener implements TEOTDRGraphListener {

    /**
     * 获取监听器类的类文件。
     * 
     * @return Class 监听器类的类文件
     */
    public final Class getListenerClass() {
        return TEOTDRGraphToolbarHideFileTreeListener.class;
    }
}
