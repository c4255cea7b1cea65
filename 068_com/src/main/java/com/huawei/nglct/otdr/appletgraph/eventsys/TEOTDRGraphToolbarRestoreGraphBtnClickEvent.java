/*
 * Holds a single shared event instance for the restore-graph button; getListenerClass returns the
 * listener base class, and renewEvent has nothing to reset because the event carries no fields.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public final class TEOTDRGraphToolbarRestoreGraphBtnClickEvent implements TEOTDRGraphEvent{
	static private TEOTDRGraphToolbarRestoreGraphBtnClickEvent instance = new TEOTDRGraphToolbarRestoreGraphBtnClickEvent();
	
	private TEOTDRGraphToolbarRestoreGraphBtnClickEvent(){}
	
	public static TEOTDRGraphToolbarRestoreGraphBtnClickEvent getEvent()
	{
		return instance;
	}

	@Override
	public final Class getListenerClass()
	{
		return TEOTDRGraphToolbarRestoreGraphBtnClickListener.class;
	}
	
	@Override
	public void renewEvent()
	{
		
	}
}
