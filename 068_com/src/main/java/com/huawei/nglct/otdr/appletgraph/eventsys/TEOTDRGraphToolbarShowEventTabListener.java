/*
 * Abstract base for show-event-tab listeners; subclasses cannot change the class it returns.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphToolbarShowEventTabListener implements TEOTDRGraphListener{
	
	@Override
	public final Class getListenerClass()
	{	
		return TEOTDRGraphToolbarShowEventTabListener.class;
	}	
}
