/*
 * Request bean for a result query by serial ID; the two-argument constructor also writes the
 * inherited timeout field, which the base class gives in milliseconds.
 */
package com.huawei.nglct.jni.struct;

public class TEJNIHFCPGetResultReq extends TEJNIGnlReq {

	private int serialID;
	

	
	
	public TEJNIHFCPGetResultReq(int serialID,int timeOut) {
		this.serialID = serialID;
		this.timeOut = timeOut;
	}




	public TEJNIHFCPGetResultReq() {
		
	}
	
	

	public int getSerialID() {
		return serialID;
	}

	public void setSerialID(int serialID) {
		this.serialID = serialID;
	}
	


}
