/*
 * Shared event carrying an optional selected file name. Unlike the other events' getters,
 * getSelectedFileName returns null when the name is unset instead of throwing.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public class TEOTDRGraphGraphChangeDifCurveStatusEvent implements
		TEOTDRGraphEvent {

	private static TEOTDRGraphGraphChangeDifCurveStatusEvent instance = new TEOTDRGraphGraphChangeDifCurveStatusEvent();
	private String selectedFileName;
	private TEOTDRGraphGraphChangeDifCurveStatusEvent() {

	}

	public static TEOTDRGraphGraphChangeDifCurveStatusEvent getEvent() {
		return instance;
	}

	@Override
	public Class getListenerClass() {
		return TEOTDRGraphGraphChangeDifCurveStatusListener.class;
	}

	@Override
	public void renewEvent() {
		// Reset so that a later trigger that skips the setter sends null, not the name from the
		// previous use.
		selectedFileName = null;
	}

	public void setSelectedFileName(String fileName) {
		this.selectedFileName = fileName;
	}

	public String getSelectedFileName() {
		return selectedFileName;
	}
}
