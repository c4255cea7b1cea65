/*
 * Pairs a TEPfmObjMonState record with five identifying fields that default to -1 or "". toString
 * joins only those identifiers with hyphens: neId 3, slotId 2, objType 1, paralen 4 and objpara
 * "ab" give "3-2-1-4-ab". clone gives the copy its own record through the record's clone, which
 * still shares that record's list and event-type objects.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmconfig;

public class TEPfmObjMonStateObject implements Cloneable {

	
	private int neId = -1;
	private int slotId = -1; 
	private int objType = -1;
	private int paralen = -1; 
	private String objpara = "";
	private TEPfmObjMonState record = new TEPfmObjMonState();
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		return sb.append(neId).append("-").append(slotId).append("-").append(objType).append("-").append(paralen).append("-").append(objpara).toString();
	}
	 @Override
	 public Object clone() {  
		  try {  
			  TEPfmObjMonStateObject obj = (TEPfmObjMonStateObject) super.clone();  
			  obj.record = (TEPfmObjMonState)this.record.clone();  
			  return obj;    
		  } catch (CloneNotSupportedException ex) {  
			  throw new InternalError();  
		  }  
	 }  

	public int getNeId() {
		return neId;
	}

	
	public int getSlotId() {
		return slotId;
	}

	
	public int getObjType() {
		return objType;
	}

	
	public int getParalen() {
		return paralen;
	}

	
	public String getObjpara() {
		return objpara;
	}

	
	public TEPfmObjMonState getRecord() {
		return record;
	}

	
	public void setNeId(int neId) {
		this.neId = neId;
	}

	
	public void setSlotId(int slotId) {
		this.slotId = slotId;
	}

	
	public void setObjType(int objType) {
		this.objType = objType;
	}

	
	public void setParalen(int paralen) {
		this.paralen = paralen;
	}

	
	public void setObjpara(String objpara) {
		this.objpara = objpara;
	}

	
	/**
	 * Stores the given reference as is, so later changes through either holder affect both.
	 */
	public void setRecord(TEPfmObjMonState record) {
		this.record = record;
	}
	
}
