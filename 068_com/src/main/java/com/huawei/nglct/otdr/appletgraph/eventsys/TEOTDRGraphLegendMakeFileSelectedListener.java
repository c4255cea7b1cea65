/*
 * Abstract base for file-selected listeners; subclasses implement handleEvent, and the final
 * getListenerClass returns this class.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 图例事件：选中未激活当前文件，同时定义为当前文件。
 */
public abstract class TEOTDRGraphLegendMakeFileSelectedListener implements
        TEOTDRGraphListener {

    /**
     * 获取监听器类。
     * 
     * @return Class 类文件
     */
    public final Class getListenerClass() {
        return TEOTDRGraphLegendMakeFileSelectedListener.class;
    }
}
