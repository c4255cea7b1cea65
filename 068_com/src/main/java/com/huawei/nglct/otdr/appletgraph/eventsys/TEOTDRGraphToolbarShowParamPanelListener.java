/*
 * Abstract listener base for the parameter-panel event; its class identity is fixed by a final
 * method.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphToolbarShowParamPanelListener implements TEOTDRGraphListener{
	
	@Override
	public final Class getListenerClass()
	{	
		return TEOTDRGraphToolbarShowParamPanelListener.class;
	}	
}
