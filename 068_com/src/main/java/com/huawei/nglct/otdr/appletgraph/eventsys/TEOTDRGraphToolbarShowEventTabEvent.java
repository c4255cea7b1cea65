/*
 * One eagerly created, stateless instance stands for the show-event-tab request; every getEvent
 * call returns that same object, and getListenerClass points to its listener base.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public final class TEOTDRGraphToolbarShowEventTabEvent implements TEOTDRGraphEvent{
	static private TEOTDRGraphToolbarShowEventTabEvent instance = new TEOTDRGraphToolbarShowEventTabEvent();
	
	private TEOTDRGraphToolbarShowEventTabEvent()
	{

	}
	
	public static TEOTDRGraphToolbarShowEventTabEvent getEvent()
	{
		return instance;
	}

	@Override
	public final Class getListenerClass()
	{
		return TEOTDRGraphToolbarShowEventTabListener.class;
	}
	
	@Override
	public void renewEvent(){	}
	
	
}
