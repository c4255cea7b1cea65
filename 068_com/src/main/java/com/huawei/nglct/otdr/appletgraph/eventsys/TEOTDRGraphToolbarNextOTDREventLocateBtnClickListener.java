package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * Abstract base for handlers of this toolbar event; subclasses supply only the handling and
 * inherit the listener-type lookup.
 */
public abstract class TEOTDRGraphToolbarNextOTDREventLocateBtnClickListener implements TEOTDRGraphListener{
	
	@Override
	public final Class getListenerClass()
	{	
		// Returns its own class, as the sibling listener bases do.
		return TEOTDRGraphToolbarNextOTDREventLocateBtnClickListener.class;
	}
}
