/*
 * Shared event carrying a file name and an event number. Setters fill it before dispatch, getters
 * throw while a field is unset, and renewEvent returns both fields to their unset markers.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

/**
 * 
 * 选中evtno变化事件
 *
 */
public final class TEOTDRGraphEventTabEventLocateEvent implements TEOTDRGraphEvent {
	private String fileName = null;
	/**
	 * -1 marks the field as unset; getEvtNo rejects any negative value, so 0 is the lowest number
	 * it returns.
	 */
	private int evtNo = -1;
	
	private static TEOTDRGraphEventTabEventLocateEvent instance = new TEOTDRGraphEventTabEventLocateEvent();

	
	private TEOTDRGraphEventTabEventLocateEvent(){

	}
	
	public static TEOTDRGraphEventTabEventLocateEvent getEvent(){
		return TEOTDRGraphEventTabEventLocateEvent.instance;
	}
	
	@Override
	public final Class getListenerClass() {
		return TEOTDRGraphEventTabEventLocateListener.class;
	}

	public String getFileName() throws TEOTDRGraphEventNotInitException{
		// A null name counts as unset, so setting null here makes the getter throw.
		if (null == fileName){
			throw TEOTDRGraphEventNotInitException.getException();
		}
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getEvtNo() throws TEOTDRGraphEventNotInitException{
		if (evtNo < 0){
			throw TEOTDRGraphEventNotInitException.getException();
		}
		return evtNo;
	}

	public void setEvtNo(int evtNo) {
		this.evtNo = evtNo;
	}

	@Override
	public void renewEvent() {
		// The instance is shared, so without this reset a trigger that sets only one field would
		// pass on the other field from the previous use.
		this.setFileName(null);
		this.setEvtNo(-1);
	}

	
}
