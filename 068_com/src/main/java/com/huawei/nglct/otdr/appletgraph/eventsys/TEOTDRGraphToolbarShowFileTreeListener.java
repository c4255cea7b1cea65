/*
 * Listener base for the show-file-tree event, returning its own class from a final method.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphToolbarShowFileTreeListener implements TEOTDRGraphListener{
	@Override
	public final Class getListenerClass()
	{	
		return TEOTDRGraphToolbarShowFileTreeListener.class;
	}
}
