/*
 * Shared event carrying an neID and a file name for a closed file. Getters throw
 * TEOTDRGraphEventNotInitException while a field still holds its unset marker, and renewEvent
 * restores both markers.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public final class TEOTDRGraphFileTreeFileClosedEvent implements TEOTDRGraphEvent {

	
	/**
	 * -1 marks the field as unset; getNeID rejects any negative value, so 0 is the lowest accepted
	 * ID.
	 */
	private int neID = -1;
	private String fileName = null;
	
	private static TEOTDRGraphFileTreeFileClosedEvent instance = new TEOTDRGraphFileTreeFileClosedEvent();
	
	private TEOTDRGraphFileTreeFileClosedEvent(){

	}
	
	public static TEOTDRGraphFileTreeFileClosedEvent getEvent(){
		return TEOTDRGraphFileTreeFileClosedEvent.instance;
	}
	
	@Override
	public final Class getListenerClass() {
		return TEOTDRGraphFileTreeFileClosedListener.class;
	}

	public int getNeID() throws TEOTDRGraphEventNotInitException{
		if (neID < 0){
			throw TEOTDRGraphEventNotInitException.getException();
		}
		return neID;
	}

	public void setNeID(int neID) {
		this.neID = neID;
	}

	public String getFileName() throws TEOTDRGraphEventNotInitException{
		if (null == fileName){
			throw TEOTDRGraphEventNotInitException.getException();
		}
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	@Override
	public void renewEvent() {
		// Restores both unset markers so stale values from an earlier dispatch of this shared
		// instance cannot reach the next listeners.
		this.setNeID(-1);
		this.setFileName(null);
	}
	
}
