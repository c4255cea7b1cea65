/*
 * Shared event carrying an neID and a list of selected file names. getNeID returns -1 when unset
 * instead of throwing, while getFileNameList throws until a list is set.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

import java.util.List;

public final class TEOTDRGraphFileTreeFileSelectedEvent implements TEOTDRGraphEvent {

	
	private int neID = -1;
	/**
	 * Stored by reference, so the listeners see the caller's own list, including any later change
	 * made to it.
	 */
	private List<String> fileNameList = null;
	
	private static TEOTDRGraphFileTreeFileSelectedEvent instance = new TEOTDRGraphFileTreeFileSelectedEvent();

	
	private TEOTDRGraphFileTreeFileSelectedEvent(){
	}
	
	public static TEOTDRGraphFileTreeFileSelectedEvent getEvent(){
		return TEOTDRGraphFileTreeFileSelectedEvent.instance;
	}
	
	@Override
	public final Class getListenerClass() {
		return TEOTDRGraphFileTreeFileSelectedListener.class;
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
		// Drops only the reference, so the caller's list itself is left unchanged.
		fileNameList = null;
	}
	
}
