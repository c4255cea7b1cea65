/*
 * Supplies one shared, stateless event object for the previous-event-locate toolbar button; its
 * getListenerClass names the listener base that returns the same class, so the two match up.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public final class TEOTDRGraphToolbarPreOTDREventLocateBtnClickEvent implements TEOTDRGraphEvent{
	static private TEOTDRGraphToolbarPreOTDREventLocateBtnClickEvent instance = new TEOTDRGraphToolbarPreOTDREventLocateBtnClickEvent();
	
	private TEOTDRGraphToolbarPreOTDREventLocateBtnClickEvent()  
	{
		
	}
	public static TEOTDRGraphToolbarPreOTDREventLocateBtnClickEvent getEvent()
	{
		return instance;
	}

	@Override
	public final Class getListenerClass()
	{
		return TEOTDRGraphToolbarPreOTDREventLocateBtnClickListener.class;
	}
	
	@Override
	public void renewEvent(){	}
	
}
