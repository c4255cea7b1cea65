/*
 * Signals a mouse click on the toolbar's print button. It carries no data, so one eagerly built
 * instance is shared through getEvent and renewEvent has nothing to reset.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 执行打印按钮的鼠标单击事件。
 * 
 */
public final class TEOTDRGraphToolbarDoPrintBtnClickEvent implements TEOTDRGraphEvent {
    /**
     * 事件类的唯一实例。
     */
    private static TEOTDRGraphToolbarDoPrintBtnClickEvent instance = new TEOTDRGraphToolbarDoPrintBtnClickEvent();

    /**
     * 构造函数。
     */
    private TEOTDRGraphToolbarDoPrintBtnClickEvent() {

    }

    @Override
    public Class getListenerClass() {
        return TEOTDRGraphToolbarDoPrintBtnClickListener.class;
    }

    /**
     * The empty body is enough because the event has no fields to clear.
     */
    @Override
    public void renewEvent() {

    }

    /**
     * 获取事件类的唯一实例。
     * 
     * @return TEOTDRGraphToolbarDoPrintBtnClickEvent 事件实例
     */
    public static TEOTDRGraphToolbarDoPrintBtnClickEvent getEvent() {
        return instance;
    }
}
