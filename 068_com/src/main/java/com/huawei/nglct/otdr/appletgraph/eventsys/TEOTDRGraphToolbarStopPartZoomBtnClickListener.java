/*
 * Abstract listener base for the stop-part-zoom event; the final method returns its own class to
 * match the event.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphToolbarStopPartZoomBtnClickListener implements TEOTDRGraphListener{
	
	@Override
	public final Class getListenerClass()
	{	
		return TEOTDRGraphToolbarStopPartZoomBtnClickListener.class;
	}	
}
