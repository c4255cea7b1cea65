/*
 * Abstract base for file-closed listeners; subclasses implement handleEvent, and the final
 * getListenerClass returns this class.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 图例事件：关闭了某个当前图例中显示着的文件。
 */
public abstract class TEOTDRGraphLegendMakeFileClosedListener implements
        TEOTDRGraphListener {

    /**
     * 获取监听器类。
     * 
     * @return Class 类文件
     */
    public final Class getListenerClass() {
        return TEOTDRGraphLegendMakeFileClosedListener.class;
    }
}
