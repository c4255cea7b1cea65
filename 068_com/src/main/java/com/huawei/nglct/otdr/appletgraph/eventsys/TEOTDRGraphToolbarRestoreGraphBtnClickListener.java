/*
 * Abstract listener base whose final getListenerClass returns its own class, matching the event's
 * value.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphToolbarRestoreGraphBtnClickListener implements TEOTDRGraphListener{
	@Override
	public final Class getListenerClass()
	{	
		return TEOTDRGraphToolbarRestoreGraphBtnClickListener.class;
	}
}
