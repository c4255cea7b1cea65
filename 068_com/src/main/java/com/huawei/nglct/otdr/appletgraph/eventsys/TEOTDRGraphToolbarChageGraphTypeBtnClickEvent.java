/*
 * Signals a toolbar click that switches the kind of curve shown. It carries no data, so one
 * eagerly built instance is shared through getEvent and renewEvent leaves nothing to reset.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 工具栏事件：切换各种曲线种类。
 */
public final class TEOTDRGraphToolbarChageGraphTypeBtnClickEvent implements TEOTDRGraphEvent {
	private static TEOTDRGraphToolbarChageGraphTypeBtnClickEvent instance = new TEOTDRGraphToolbarChageGraphTypeBtnClickEvent();
	
	/**
	 * 禁止创建对象。
	 */
	private TEOTDRGraphToolbarChageGraphTypeBtnClickEvent() {}
	
	/**
	 * 获取事件的唯一实例。
	 * 
	 * @return TEOTDRGraphToolbarChageGraphTypeBtnClickEvent 事件实例
	 */
	public static TEOTDRGraphToolbarChageGraphTypeBtnClickEvent getEvent() {
		return instance;
	}
	
	/**
	 * 获取监听器类对象。
	 * 
	 * @return Class 监听器类对象
	 */
	public final Class getListenerClass() {
		// Returns the listener type that pairs with this event.
		return TEOTDRGraphToolbarChageGraphTypeBtnClickListener.class;
	}
	
	@Override
	public void renewEvent() {

	}

}
