/*
 * Event with no payload, routed by the event manager to listeners registered under
 * TEOTDRGraphGraphAlreadyRestoredListener. One shared instance is reached through getEvent.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public final class TEOTDRGraphGraphAlreadyRestoredEvent implements TEOTDRGraphEvent {

	
	private static TEOTDRGraphGraphAlreadyRestoredEvent instance = new TEOTDRGraphGraphAlreadyRestoredEvent();
	
	private TEOTDRGraphGraphAlreadyRestoredEvent(){
	}
	
	public static TEOTDRGraphGraphAlreadyRestoredEvent getEvent(){
		return TEOTDRGraphGraphAlreadyRestoredEvent.instance;
	}
	
	@Override
	public final Class getListenerClass() {
		return TEOTDRGraphGraphAlreadyRestoredListener.class;
	}

	/**
	 * There are no fields, so there is nothing to reset.
	 */
	@Override
	public void renewEvent() {
	}
	
}
