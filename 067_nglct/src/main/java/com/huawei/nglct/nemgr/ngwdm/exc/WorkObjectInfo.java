/*
 * Carries the six values of a working connection, slot, port and path for both source and sink,
 * between a RowParams input row and a protocol Input. parseParam fills the fields from short row
 * parameter names such as wSrcSlot. buildInputParam writes them out under longer names such as
 * workSourceSlot, so the two name sets are not interchangeable.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.definitions.Input;

public class WorkObjectInfo {
	private int workSourceSlot;
	private int workSourcePort;
	private int workSourcePath;
	private int workSinkSlot;
	private int workSinkPort;
	private int workSinkPath;
	
	/**
	 * Leaves all six fields at 0 until a setter or parseParam fills them.
	 */
	public WorkObjectInfo() {
		super();
		
	}
	
	public WorkObjectInfo(int workSourceSlot, int workSourcePort,
			int workSourcePath, int workSinkSlot, int workSinkPort,
			int workSinkPath) {
		super();
		this.workSourceSlot = workSourceSlot;
		this.workSourcePort = workSourcePort;
		this.workSourcePath = workSourcePath;
		this.workSinkSlot = workSinkSlot;
		this.workSinkPort = workSinkPort;
		this.workSinkPath = workSinkPath;
	}
	 
	/**
	 * Writes each field as its decimal string; for example, a source slot of 12 becomes "12", and
	 * fields never set go out as "0".
	 */
	public void buildInputParam(Input input)
	{
		input.setPartValue("workSourceSlot", 	String.valueOf(this.getWorkSourceSlot()));
		input.setPartValue("workSourcePort", 		String.valueOf(this.getWorkSourcePort()));
		input.setPartValue("workSourcePath", 		String.valueOf(this.getWorkSourcePath()));
		
		input.setPartValue("workSinkSlot", 			String.valueOf(this.getWorkSinkSlot()));
		input.setPartValue("workSinkPort", 			String.valueOf(this.getWorkSinkPort()));
		input.setPartValue("workSinkPath", 			String.valueOf(this.getWorkSinkPath()));
	}
	
	/**
	 * Parses the six values in order, source before sink. A non-numeric value throws
	 * NumberFormatException, which leaves the fields already parsed in this call updated and the
	 * later ones unchanged.
	 */
	public void parseParam(RowParams rowParam)
	{
		setWorkSourceSlot(	Integer.parseInt(rowParam.getParam("wSrcSlot").getValue()));
		setWorkSourcePort(	Integer.parseInt(rowParam.getParam("wSrcPort").getValue()));
		setWorkSourcePath(	Integer.parseInt(rowParam.getParam("wSrcPath").getValue()));		
		
		setWorkSinkSlot(	Integer.parseInt(rowParam.getParam("wSinkSlot").getValue()));
		setWorkSinkPort(	Integer.parseInt(rowParam.getParam("wSinkPort").getValue()));
		setWorkSinkPath(	Integer.parseInt(rowParam.getParam("wSinkPath").getValue()));
	}
	public int getWorkSinkPath() {
		return workSinkPath;
	}
	public void setWorkSinkPath(int workSinkPath) {
		this.workSinkPath = workSinkPath;
	}
	public int getWorkSourceSlot() {
		return workSourceSlot;
	}
	public void setWorkSourceSlot(int workSourceSlot) {
		this.workSourceSlot = workSourceSlot;
	}
	public int getWorkSourcePath() {
		return workSourcePath;
	}
	public void setWorkSourcePath(int workSourcePath) {
		this.workSourcePath = workSourcePath;
	}
	public int getWorkSourcePort() {
		return workSourcePort;
	}
	public void setWorkSourcePort(int workSourcePort) {
		this.workSourcePort = workSourcePort;
	}
	public int getWorkSinkPort() {
		return workSinkPort;
	}
	public void setWorkSinkPort(int workSinkPort) {
		this.workSinkPort = workSinkPort;
	}
	public int getWorkSinkSlot() {
		return workSinkSlot;
	}
	public void setWorkSinkSlot(int workSinkSlot) {
		this.workSinkSlot = workSinkSlot;
	}
}
