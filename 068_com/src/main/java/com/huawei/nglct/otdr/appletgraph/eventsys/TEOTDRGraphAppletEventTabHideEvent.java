/*
 * Event with no payload, routed by the event manager to listeners registered under
 * TEOTDRGraphAppletEventTabHideListener.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public class TEOTDRGraphAppletEventTabHideEvent implements TEOTDRGraphEvent {
	/**
	 * One shared instance; the private constructor leaves getEvent as the only way to get it.
	 */
	private static TEOTDRGraphAppletEventTabHideEvent instance = new TEOTDRGraphAppletEventTabHideEvent();
	
	private TEOTDRGraphAppletEventTabHideEvent(){
		
	}
	public static TEOTDRGraphAppletEventTabHideEvent getEvent(){
		return TEOTDRGraphAppletEventTabHideEvent.instance;
	}

	@Override
	public Class getListenerClass() {
		return TEOTDRGraphAppletEventTabHideListener.class;
	}

	/**
	 * There are no fields, so there is nothing to reset.
	 */
	@Override
	public void renewEvent() {
	}

}
