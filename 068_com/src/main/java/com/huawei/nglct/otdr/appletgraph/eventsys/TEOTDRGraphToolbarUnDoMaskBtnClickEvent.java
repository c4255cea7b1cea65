/*
 * One shared event instance signals the undo-mask button; it holds no data, so renewEvent is
 * empty, and getListenerClass returns the undo-mask listener base class for matching.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public final class TEOTDRGraphToolbarUnDoMaskBtnClickEvent implements TEOTDRGraphEvent{
	static private TEOTDRGraphToolbarUnDoMaskBtnClickEvent instance = new TEOTDRGraphToolbarUnDoMaskBtnClickEvent();
	
	private TEOTDRGraphToolbarUnDoMaskBtnClickEvent()  
	{
		
	}
	
	public static TEOTDRGraphToolbarUnDoMaskBtnClickEvent getEvent()
	{
		return instance;
	}

	@Override
	public final Class getListenerClass()
	{
		return TEOTDRGraphToolbarUnDoMaskBtnClickListener.class;
	}
	
	@Override
	public void renewEvent(){	}
}
