/*
 * Contract for events: the listener class they are routed to, and a reset of their payload.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public interface TEOTDRGraphEvent {
	public Class getListenerClass();
	
	public void renewEvent();
}
