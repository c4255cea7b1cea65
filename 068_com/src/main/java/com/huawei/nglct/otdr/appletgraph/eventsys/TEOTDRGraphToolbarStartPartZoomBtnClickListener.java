/*
 * Abstract base for start-part-zoom listeners; the final getListenerClass returns this class, so
 * it equals the event's value.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphToolbarStartPartZoomBtnClickListener implements TEOTDRGraphListener{
	
	@Override
	public final Class getListenerClass()
	{	
		return TEOTDRGraphToolbarStartPartZoomBtnClickListener.class;
	}	
}
