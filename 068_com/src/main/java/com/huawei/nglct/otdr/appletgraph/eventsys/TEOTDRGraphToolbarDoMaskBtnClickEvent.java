/*
 * Signals a click on the toolbar button that starts a mode operation. It carries no data, so one
 * eagerly built instance is shared through getEvent and renewEvent does nothing.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 开启模式操作的按钮的事件。
 */
public final class TEOTDRGraphToolbarDoMaskBtnClickEvent implements TEOTDRGraphEvent {
    private static TEOTDRGraphToolbarDoMaskBtnClickEvent instance = new TEOTDRGraphToolbarDoMaskBtnClickEvent();

    /**
     * 构造函数。
     */
    private TEOTDRGraphToolbarDoMaskBtnClickEvent() {
    }

    /**
     * 获得当前唯一事件实例。
     * 
     * @return TEOTDRGraphToolbarDoMaskBtnClickEvent
     */
    public static TEOTDRGraphToolbarDoMaskBtnClickEvent getEvent() {
        return instance;
    }

    @Override
    public final Class getListenerClass() {
        // Returns the listener type that pairs with this event.
        return TEOTDRGraphToolbarDoMaskBtnClickListener.class;
    }

    @Override
    public void renewEvent() {
        // 此方法不执行任何操作。
    }
}
