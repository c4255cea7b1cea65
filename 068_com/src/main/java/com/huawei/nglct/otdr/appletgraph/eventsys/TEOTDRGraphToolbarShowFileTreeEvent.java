/*
 * Singleton event for the show-file-tree request: the private constructor blocks other instances,
 * getEvent hands out the shared one, and renewEvent is empty since nothing is stored.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public final class TEOTDRGraphToolbarShowFileTreeEvent implements TEOTDRGraphEvent{
	static private TEOTDRGraphToolbarShowFileTreeEvent instance = new TEOTDRGraphToolbarShowFileTreeEvent();
	
	private TEOTDRGraphToolbarShowFileTreeEvent()  
	{
		
	}
	
	public static TEOTDRGraphToolbarShowFileTreeEvent getEvent()
	{
		return instance;
	}

	@Override
	public final Class getListenerClass()
	{
		return TEOTDRGraphToolbarShowFileTreeListener.class;
	}
	
	@Override
	public void renewEvent(){	}
}
