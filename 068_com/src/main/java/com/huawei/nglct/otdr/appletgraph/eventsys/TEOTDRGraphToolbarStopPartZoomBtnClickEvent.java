/*
 * Shared, stateless stop-part-zoom event: the static instance is built at class load, callers
 * fetch it through getEvent, and getListenerClass links it to the stop-part-zoom listener base.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public final class TEOTDRGraphToolbarStopPartZoomBtnClickEvent implements TEOTDRGraphEvent{
	static private TEOTDRGraphToolbarStopPartZoomBtnClickEvent instance = new TEOTDRGraphToolbarStopPartZoomBtnClickEvent();
	
	private TEOTDRGraphToolbarStopPartZoomBtnClickEvent() 
	{
		
	}
	
	public static TEOTDRGraphToolbarStopPartZoomBtnClickEvent getEvent()
	{
		return instance;
	}

	@Override
	public final Class getListenerClass()
	{
		return TEOTDRGraphToolbarStopPartZoomBtnClickListener.class;
	}
	
	@Override
	public void renewEvent()
	{
	}
}
