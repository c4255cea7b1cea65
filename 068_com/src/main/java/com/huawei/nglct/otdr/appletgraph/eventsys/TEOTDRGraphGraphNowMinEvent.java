/*
 * Signals that a curve in the view has returned from its maximized state to normal. It holds no
 * data, so one eagerly created instance is shared through getEvent and renewEvent does nothing.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 此事件在观察窗中有曲线处于最大状态之后又恢复到正常状态之后触发。
 * <p>
 * 此事件是单一实例模式，不通过事件本身暴露的方法设置事件响应之后需要处理的内容。
 */
public final class TEOTDRGraphGraphNowMinEvent implements TEOTDRGraphEvent {
    private static TEOTDRGraphGraphNowMinEvent instance = new TEOTDRGraphGraphNowMinEvent();

    /**
     * 构造函数。
     */
    private TEOTDRGraphGraphNowMinEvent() {
    }

    /**
     * 获得当前唯一事件实例。
     * 
     * @return TEOTDRGraphGraphNowMinEvent
     */
    public static TEOTDRGraphGraphNowMinEvent getEvent() {
        return instance;
    }

    @Override
    public final Class getListenerClass() {
        // Returns the listener type that pairs with this event.
        return TEOTDRGraphGraphNowMinListener.class;
    }

    @Override
    public void renewEvent() {
        // 此方法不执行任何操作。
    }
}
