/*
 * Shared event carrying an neID and a list of file names. Unlike the opened and closed events,
 * getNeID returns -1 when unset instead of throwing, and only the list getter checks for an unset
 * value.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

import java.util.List;

public final class TEOTDRGraphFileTreeFileDeletedEvent implements TEOTDRGraphEvent {
	private int neID = -1;
	/**
	 * The list is kept by reference, so any change the caller makes after setting it is seen by
	 * listeners.
	 */
	private List<String> fileNameList = null;
	
	private static TEOTDRGraphFileTreeFileDeletedEvent instance = new TEOTDRGraphFileTreeFileDeletedEvent();

	
	private TEOTDRGraphFileTreeFileDeletedEvent(){
	}
	
	public static TEOTDRGraphFileTreeFileDeletedEvent getEvent(){
		return TEOTDRGraphFileTreeFileDeletedEvent.instance;
	}
	
	@Override
	public final Class getListenerClass() {
		return TEOTDRGraphFileTreeFileDeletedListener.class;
	}

	public int getNeID() {
		return neID;
	}

	public void setNeID(int neID) {
		this.neID = neID;
	}

	public List<String> getFileNameList() throws TEOTDRGraphEventNotInitException {
		if (null == fileNameList){
			throw TEOTDRGraphEventNotInitException.getException();
		}
		return fileNameList;
	}

	public void setFileNameList(List<String> fileNameList) {
		this.fileNameList = fileNameList;
	}

	@Override
	public void renewEvent() {
		this.setNeID(-1);
		// Drops only the reference; the caller's list itself is left unchanged.
		fileNameList = null;
	}
	
}
