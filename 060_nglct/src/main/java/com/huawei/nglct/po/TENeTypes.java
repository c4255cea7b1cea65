/*
 * Serializable holder of one network element type: its numeric id, a description and a protocol
 * number. It is filled either through the three-argument constructor or through the no-argument
 * constructor and the setters, and has no behaviour beyond get and set.
 */
package com.huawei.nglct.po;

import java.io.Serializable;

public class TENeTypes implements Serializable{
	 private int neTypeId;
	 private String neTypeDesc;
	 private int neProtocol;
	 
	 public TENeTypes(){
		 
	 }

	 public TENeTypes(int neTypeId, String neTypeDesc, int neProtocol){
	 	this.neTypeId = neTypeId;
	 	this.neTypeDesc = neTypeDesc;
	 	this.neProtocol = neProtocol;
	 }

	public int getNeTypeId() {
		return neTypeId;
	}
	
	public void setNeTypeId(int neTypeId) {
		this.neTypeId = neTypeId;
	}
	
	public String getNeTypeDesc() {
		return neTypeDesc;
	}
	
	public void setNeTypeDesc(String neTypeDesc) {
		this.neTypeDesc = neTypeDesc;
	}
	
	public int getNeProtocol() {
		return neProtocol;
	}
	
	public void setNeProtocol(int neProtocol) {
		this.neProtocol = neProtocol;
	} 
	 
}
