/*
 * Singleton, field-free event for the start-part-zoom button; getEvent always returns the same
 * object, renewEvent has nothing to reset, and getListenerClass names the start-part-zoom listener
 * base.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public final class TEOTDRGraphToolbarStartPartZoomBtnClickEvent implements TEOTDRGraphEvent{
	static private TEOTDRGraphToolbarStartPartZoomBtnClickEvent instance = new TEOTDRGraphToolbarStartPartZoomBtnClickEvent();
	
	private TEOTDRGraphToolbarStartPartZoomBtnClickEvent() 
	{
		
	}
	
	public static TEOTDRGraphToolbarStartPartZoomBtnClickEvent getEvent()
	{
		return instance;
	}

	@Override
	public final Class getListenerClass()
	{
		return TEOTDRGraphToolbarStartPartZoomBtnClickListener.class;
	}
	
	@Override
	public void renewEvent()
	{		
	}
}
