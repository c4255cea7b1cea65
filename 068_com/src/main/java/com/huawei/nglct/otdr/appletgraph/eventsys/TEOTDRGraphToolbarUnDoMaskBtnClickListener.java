/*
 * Listener base for undo-mask clicks; its final getListenerClass returns its own class.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphToolbarUnDoMaskBtnClickListener implements TEOTDRGraphListener{
	
	@Override
	public final Class getListenerClass()
	{	
		return TEOTDRGraphToolbarUnDoMaskBtnClickListener.class;
	}
}
