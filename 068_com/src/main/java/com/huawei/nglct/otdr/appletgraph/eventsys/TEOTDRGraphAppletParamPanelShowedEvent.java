/*
 * Event with no payload, routed by the event manager to listeners registered under
 * TEOTDRGraphAppletParamPanelShowedListener.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public final class TEOTDRGraphAppletParamPanelShowedEvent implements TEOTDRGraphEvent {

	
	/**
	 * One shared instance, reached only through getEvent because the constructor is private.
	 */
	private static TEOTDRGraphAppletParamPanelShowedEvent instance = new TEOTDRGraphAppletParamPanelShowedEvent();
	
	
	private TEOTDRGraphAppletParamPanelShowedEvent(){
	}
	
	public static TEOTDRGraphAppletParamPanelShowedEvent getEvent(){
		return TEOTDRGraphAppletParamPanelShowedEvent.instance;
	}

	@Override
	public Class getListenerClass() {
		return TEOTDRGraphAppletParamPanelShowedListener.class;
	}

	/**
	 * There are no fields, so there is nothing to reset.
	 */
	@Override
	public void renewEvent() {
	}

}
