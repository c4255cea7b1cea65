/*
 * Abstract base for curve-color listeners; subclasses implement handleEvent, and the final
 * getListenerClass returns this class.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 图例事件：修改曲线颜色事件。
 */
public abstract class TEOTDRGraphLegendChangeGraphColorListener implements
        TEOTDRGraphListener {

    /**
     * 获取监听器类。
     * 
     * @return Class 类文件
     */
    public final Class getListenerClass() {
        return TEOTDRGraphLegendChangeGraphColorListener.class;
    }
}
