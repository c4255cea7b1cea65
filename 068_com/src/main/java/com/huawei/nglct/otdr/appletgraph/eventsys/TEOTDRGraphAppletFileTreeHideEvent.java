/*
 * Event with no payload, routed by the event manager to listeners registered under
 * TEOTDRGraphAppletFileTreeHideListener.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public class TEOTDRGraphAppletFileTreeHideEvent implements TEOTDRGraphEvent {
	/**
	 * One shared instance; the private constructor leaves getEvent as the only way to get it.
	 */
	private static TEOTDRGraphAppletFileTreeHideEvent instance = new TEOTDRGraphAppletFileTreeHideEvent();
	
	private TEOTDRGraphAppletFileTreeHideEvent(){
		
	}
	
	public static TEOTDRGraphAppletFileTreeHideEvent getEvent(){
		return TEOTDRGraphAppletFileTreeHideEvent.instance;
	}

	@Override
	public Class getListenerClass() {
		return TEOTDRGraphAppletFileTreeHideListener.class;
	}

	/**
	 * There are no fields, so there is nothing to reset.
	 */
	@Override
	public void renewEvent() {
	}

}
