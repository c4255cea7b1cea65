/*
 * Abstract base for curve-type-switch listeners; subclasses implement handleEvent, and the final
 * getListenerClass returns this class.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 实现本类的具体监听器需要在切换曲线种类事件发生后执行本类事件处理函数所实现的动作。
 */
public abstract class TEOTDRGraphToolbarChageGraphTypeBtnClickListener implements TEOTDRGraphListener {

	/**
	 * 获取监听器类对象。
	 * 
	 * @return Class 监听器类对象
	 */
	public final Class getListenerClass() {
		return TEOTDRGraphToolbarChageGraphTypeBtnClickListener.class;
	}

}
