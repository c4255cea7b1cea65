/*
 * Abstract base for drag-pole listeners; subclasses supply handleEvent from TEOTDRGraphListener,
 * and this final method names the matching type.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 实现本类的具体监听器需要在拖拽曲线事件发生后执行本类事件处理函数所实现的动作。
 */
public abstract class TEOTDRGraphGraphDragPoleMovedListener implements TEOTDRGraphListener {

    /**
     * 获取监听器类文件。
     * 
     * @return Class 监听器的类文件
     */
    public final Class getListenerClass() {
        return TEOTDRGraphGraphDragPoleMovedListener.class;
    }
}
