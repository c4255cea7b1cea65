/*
 * Abstract zoom-out listener base whose final method returns its own class, matching the event.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphToolbarZoomoutBtnClickListener implements TEOTDRGraphListener{

	@Override
	public final Class getListenerClass()
	{	
		return TEOTDRGraphToolbarZoomoutBtnClickListener.class;
	}	
}
