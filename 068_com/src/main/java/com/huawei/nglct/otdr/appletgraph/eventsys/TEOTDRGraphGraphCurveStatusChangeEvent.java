/*
 * Event with no payload, routed by the event manager to listeners registered under
 * TEOTDRGraphGraphCurveStatusChangeListener.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public class TEOTDRGraphGraphCurveStatusChangeEvent implements TEOTDRGraphEvent {
	/**
	 * One shared instance; the private constructor leaves getEvent as the only way to get it.
	 */
	private static TEOTDRGraphGraphCurveStatusChangeEvent instance = new TEOTDRGraphGraphCurveStatusChangeEvent();
	
	private TEOTDRGraphGraphCurveStatusChangeEvent(){
		
	}
	public static TEOTDRGraphGraphCurveStatusChangeEvent getEvent(){
		return TEOTDRGraphGraphCurveStatusChangeEvent.instance;
	}

	@Override
	public Class getListenerClass() {
		return TEOTDRGraphGraphCurveStatusChangeListener.class;
	}

	/**
	 * There are no fields, so there is nothing to reset.
	 */
	@Override
	public void renewEvent() {
	}

}
