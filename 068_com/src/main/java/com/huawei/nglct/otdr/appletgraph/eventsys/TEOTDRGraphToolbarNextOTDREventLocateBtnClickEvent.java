/*
 * Signals a click on the toolbar button that locates the next event on the trace. It carries no
 * data, so the single instance built at class load is shared by every getEvent caller.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 工具栏：定位下一个事件按钮点击事件。
 */
public final class TEOTDRGraphToolbarNextOTDREventLocateBtnClickEvent implements
        TEOTDRGraphEvent {
    /**
     * 实例化事件
     */
    private static TEOTDRGraphToolbarNextOTDREventLocateBtnClickEvent instance = new TEOTDRGraphToolbarNextOTDREventLocateBtnClickEvent();
    
    /**
     * 私有构造函数
     */
    private TEOTDRGraphToolbarNextOTDREventLocateBtnClickEvent() {
        
    }
    /**
     * 获取本事件的唯一实例
     * @return TEOTDRGraphToolbarNextOTDREventLocateBtnClickEvent 事件实例
     */
    public static TEOTDRGraphToolbarNextOTDREventLocateBtnClickEvent getEvent() {
        return instance;
    }
    
    /**
     * 获取监听器类
     * @return Class 监听器类对象
     */
    public final Class getListenerClass() {
        // Returns the listener type that pairs with this event.
        return TEOTDRGraphToolbarNextOTDREventLocateBtnClickListener.class;
    }
    
    /**
     * The empty body is enough because the event has no fields to clear between firings.
     */
    @Override
    public void renewEvent() {

    }
}
