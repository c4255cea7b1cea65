package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * Abstract base for handlers of the previous-event locate button.
 */
public abstract class TEOTDRGraphToolbarPreOTDREventLocateBtnClickListener implements TEOTDRGraphListener{
	
	@Override
	public final Class getListenerClass()
	{	
		// Returns its own class, like the other bases.
		return TEOTDRGraphToolbarPreOTDREventLocateBtnClickListener.class;
	}	
}
