/*
 * Stateless show-parameter-panel event served as one static instance; its getListenerClass value
 * equals what the matching listener base returns, which pairs event and listener.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public final class TEOTDRGraphToolbarShowParamPanelEvent implements TEOTDRGraphEvent{
	static private TEOTDRGraphToolbarShowParamPanelEvent instance = new TEOTDRGraphToolbarShowParamPanelEvent();
	
	private TEOTDRGraphToolbarShowParamPanelEvent() 
	{
		
	}
	
	public static TEOTDRGraphToolbarShowParamPanelEvent getEvent()
	{
		return instance;
	}

	@Override
	public final Class getListenerClass()
	{
		return TEOTDRGraphToolbarShowParamPanelListener.class;
	}
	
	@Override
	public void renewEvent(){}

}
