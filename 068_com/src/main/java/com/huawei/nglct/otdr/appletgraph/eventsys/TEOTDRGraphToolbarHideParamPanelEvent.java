/*
 * Signals that the parameter panel should be hidden. It holds no data, so one eagerly created
 * instance is shared through getEvent and renewEvent does nothing.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 工具栏事件。当需要隐藏参数面板的时候，触发此事件，进行参数面板的隐藏。 
 * <p>
 * 此事件是单一实例模式。
 */
public final class TEOTDRGraphToolbarHideParamPanelEvent implements TEOTDRGraphEvent {
    private static TEOTDRGraphToolbarHideParamPanelEvent instance = new TEOTDRGraphToolbarHideParamPanelEvent();

    /**
     * 禁止创建对象。
     * 
     */
    private TEOTDRGraphToolbarHideParamPanelEvent() {
    }

    /**
     * 获取事件的唯一实例。
     * 
     * @return TEOTDRGraphToolbarHideParamPanelEvent 事件的唯一实例
     */
    public static TEOTDRGraphToolbarHideParamPanelEvent getEvent() {
        return instance;
    }

    @Override
    public final Class getListenerClass() {
        // Returns the listener type that pairs with this event, so listeners of that type receive
        // it.
        return TEOTDRGraphToolbarHideParamPanelListener.class;
    }

    @Override
    public void renewEvent() {
        // 此方法不执行任何操作。
    }
}
