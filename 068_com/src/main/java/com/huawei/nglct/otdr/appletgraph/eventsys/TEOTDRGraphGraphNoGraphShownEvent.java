/*
 * Signals that no curve from any file is shown in the graph area. The event carries no data, so
 * getEvent hands out one eagerly built shared instance and renewEvent has nothing to reset.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 此事件在没有文件中的曲线被显示在图形区域的时候触发。
 * <p>
 * 此事件是单一实例模式，不通过事件本身暴露的方法设置事件响应之后需要处理的内容。
 */
public final class TEOTDRGraphGraphNoGraphShownEvent implements TEOTDRGraphEvent {
    private static TEOTDRGraphGraphNoGraphShownEvent instance = new TEOTDRGraphGraphNoGraphShownEvent();

    /**
     * 构造函数。
     */
    private TEOTDRGraphGraphNoGraphShownEvent() {
    }

    /**
     * 获得当前唯一事件实例。
     * 
     * @return TEOTDRGraphGraphNoGraphShownEvent
     */
    public static TEOTDRGraphGraphNoGraphShownEvent getEvent() {
        return instance;
    }

    @Override
    public Class getListenerClass() {
        // Returns the listener type that pairs with this event.
        return TEOTDRGraphGraphNoGraphShownListener.class;
    }

    @Override
    public void renewEvent() {
        // 此方法不执行任何操作。
    }
}
