/*
 * Event with no payload, routed by the event manager to listeners registered under
 * TEOTDRGraphAppletEventTabShowedListener.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public final class TEOTDRGraphAppletEventTabShowedEvent implements TEOTDRGraphEvent{
	/**
	 * One shared instance, reached only through getEvent because the constructor is private.
	 */
	private static TEOTDRGraphAppletEventTabShowedEvent instance = new TEOTDRGraphAppletEventTabShowedEvent();
	
	
	private TEOTDRGraphAppletEventTabShowedEvent(){
	}
	
	public static TEOTDRGraphAppletEventTabShowedEvent getEvent(){
		return TEOTDRGraphAppletEventTabShowedEvent.instance;
	}

	@Override
	public Class getListenerClass() {
		return TEOTDRGraphAppletEventTabShowedListener.class;
	}

	/**
	 * There are no fields, so there is nothing to reset.
	 */
	@Override
	public void renewEvent() {

	}

}
