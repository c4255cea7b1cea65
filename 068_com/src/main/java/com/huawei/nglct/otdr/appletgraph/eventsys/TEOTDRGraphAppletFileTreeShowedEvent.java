/*
 * Event with no payload, routed by the event manager to listeners registered under
 * TEOTDRGraphAppletFileTreeShowedListener.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public final class TEOTDRGraphAppletFileTreeShowedEvent implements TEOTDRGraphEvent {
	/**
	 * One shared instance, reached only through getEvent because the constructor is private.
	 */
	private static TEOTDRGraphAppletFileTreeShowedEvent instance = new TEOTDRGraphAppletFileTreeShowedEvent();
	
	
	private TEOTDRGraphAppletFileTreeShowedEvent(){
	}
	
	public static TEOTDRGraphAppletFileTreeShowedEvent getEvent(){
		return TEOTDRGraphAppletFileTreeShowedEvent.instance;
	}

	@Override
	public Class getListenerClass() {
		return TEOTDRGraphAppletFileTreeShowedListener.class;
	}

	/**
	 * There are no fields, so there is nothing to reset.
	 */
	@Override
	public void renewEvent() {

	}

}
