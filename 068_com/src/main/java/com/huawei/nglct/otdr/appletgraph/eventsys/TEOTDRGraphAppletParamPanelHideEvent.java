/*
 * Event with no payload, routed by the event manager to listeners registered under
 * TEOTDRGraphAppletParamPanelHideListener.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public class TEOTDRGraphAppletParamPanelHideEvent implements TEOTDRGraphEvent {
	/**
	 * One shared instance; the private constructor leaves getEvent as the only way to get it.
	 */
	private static TEOTDRGraphAppletParamPanelHideEvent instance = new TEOTDRGraphAppletParamPanelHideEvent();
	
	private TEOTDRGraphAppletParamPanelHideEvent(){
		
	}
	public static TEOTDRGraphAppletParamPanelHideEvent getEvent(){
		return TEOTDRGraphAppletParamPanelHideEvent.instance;
	}

	@Override
	public Class getListenerClass() {
		return TEOTDRGraphAppletParamPanelHideListener.class;
	}

	/**
	 * There are no fields, so there is nothing to reset.
	 */
	@Override
	public void renewEvent() {
	}

}
