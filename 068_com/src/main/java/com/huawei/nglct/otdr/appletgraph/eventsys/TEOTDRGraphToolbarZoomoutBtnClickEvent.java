/*
 * Stateless zoom-out event kept as a single static instance; getEvent returns it every time, and
 * getListenerClass names the zoom-out listener base class.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public final class TEOTDRGraphToolbarZoomoutBtnClickEvent implements TEOTDRGraphEvent{
	static private TEOTDRGraphToolbarZoomoutBtnClickEvent instance = new TEOTDRGraphToolbarZoomoutBtnClickEvent();
	
	private TEOTDRGraphToolbarZoomoutBtnClickEvent()
	{
		
	}
	
	public static TEOTDRGraphToolbarZoomoutBtnClickEvent getEvent()
	{
		return instance;
	}

	@Override
	public Class getListenerClass()
	{
		return TEOTDRGraphToolbarZoomoutBtnClickListener.class;
	}
	
	@Override
	public void renewEvent()
	{
	}
}
