/*
 * Signals that the event table should be hidden. It holds no data, so one eagerly created instance
 * is shared through getEvent and renewEvent does nothing.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 工具栏事件。当需要隐藏事件表格的时候，触发此事件，进行事件表格的隐藏。 
 * <p>
 * 此事件是单一实例模式。
 * 
 */
public final class TEOTDRGraphToolbarHideEventTabEvent implements TEOTDRGraphEvent {
    private static TEOTDRGraphToolbarHideEventTabEvent instance = new TEOTDRGraphToolbarHideEventTabEvent();

    /**
     * 禁止创建对象。
     * 
     */
    private TEOTDRGraphToolbarHideEventTabEvent() {
    }

    /**
     * 获取事件的唯一实例。
     * 
     * @return TEOTDRGraphToolbarHideEventTabEvent 事件的唯一实例
     */
    public static TEOTDRGraphToolbarHideEventTabEvent getEvent() {
        return instance;
    }

    @Override
    public final Class getListenerClass() {
        // Returns the listener type that pairs with this event, so listeners of that type receive
        // it.
        return TEOTDRGraphToolbarHideEventTabListener.class;
    }

    @Override
    public void renewEvent() {
        // 此方法不执行任何操作。
    }
}
