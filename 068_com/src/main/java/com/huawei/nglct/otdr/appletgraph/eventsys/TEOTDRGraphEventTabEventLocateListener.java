/*
 * Base for handlers of the event-number locate event; getListenerClass is final so the routing key
 * cannot be overridden.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphEventTabEventLocateListener implements TEOTDRGraphListener {

	@Override
	public final Class getListenerClass() {
		return TEOTDRGraphEventTabEventLocateListener.class;
	}

}
