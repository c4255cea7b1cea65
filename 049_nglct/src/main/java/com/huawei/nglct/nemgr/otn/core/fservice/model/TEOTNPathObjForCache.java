/*
 * Holds a compact copy of a TEOTNPathObj. The constructor copies every field, turns the two type
 * names into byte ids through the TEOTNPathObjTypeMgr singleton, and turns the three strings into
 * char arrays. ConvertToObj reverses both steps to build a new TEOTNPathObj, looking the ids up in
 * that same registry instance. Equality and hashing use only the location fields (device, subrack,
 * slot, subslot, port), the path id and the path type, so two entries for the same path match
 * whatever their capacity, state or labels.
 */
package com.huawei.nglct.nemgr.otn.core.fservice.model;

import com.huawei.core.basemo.model.VisitAttribute;

public class TEOTNPathObjForCache {
	@VisitAttribute(name="devID",getMethodName="getDevID",setMethodName="setDevID")
	int devID;
	@VisitAttribute(name="subrackID",getMethodName="getSubrackID",setMethodName="setSubrackID")
	int subrackID;
	@VisitAttribute(name="slotID",getMethodName="getSlotID",setMethodName="setSlotID")
	int slotID;
	@VisitAttribute(name="subSlotID",getMethodName="getSubSlotID",setMethodName="setSubSlotID")
	int subSlotID;
	@VisitAttribute(name="portID",getMethodName="getPortID",setMethodName="setPortID")
	int portID;
	@VisitAttribute(name="pathID",getMethodName="getPathID",setMethodName="setPathID")
	int pathID;
	@VisitAttribute(name="pathObjType",getMethodName="getPathObjType",setMethodName="setPathObjType")
	byte pathObjType;
	@VisitAttribute(name="parentPathID",getMethodName="getParentPathID",setMethodName="setParentPathID")
	int parentPathID;
	@VisitAttribute(name="parentObjType",getMethodName="getParentObjType",setMethodName="setParentObjType")
	byte parentObjType;
	@VisitAttribute(name="inUseCapacity",getMethodName="getInUseCapacity",setMethodName="setInUseCapacity")
	int inUseCapacity;
	@VisitAttribute(name="outUseCapacity",getMethodName="getOutUseCapacity",setMethodName="setOutUseCapacity")
	int outUseCapacity;
	@VisitAttribute(name="enableState",getMethodName="getEnableState",setMethodName="setEnableState")
	int enableState;
	@VisitAttribute(name="fbType",getMethodName="getFbType",setMethodName="setFbType")
	int fbType;
	@VisitAttribute(name="corbaName",getMethodName="getCorbaName",setMethodName="setCorbaName")
	char[] corbaName=null;
	@VisitAttribute(name="userLabel",getMethodName="getUserLabel",setMethodName="setUserLabel")
	char[] userLabel=null;
	@VisitAttribute(name="owner",getMethodName="getOwner",setMethodName="setOwner")
	char[] owner=null;
	
	public TEOTNPathObjForCache(TEOTNPathObj objPath) {
		 devID = objPath.getDevID();
		 subrackID = objPath.getSubrackID();
		 slotID = objPath.getSlotID();
		 subSlotID = objPath.getSubSlotID();
		 portID = objPath.getPortID();
		 pathID = objPath.getPathID();
		 // getIdByName registers an unseen name under the next id, which is the registry's current
		 // size. byteValue keeps the low eight bits, so ids 0 to 127 are stored as they are, while
		 // id 128 would become -128. A null name throws NullPointerException, because the
		 // registry's ConcurrentHashMap rejects null keys.
		 pathObjType = TEOTNPathObjTypeMgr.getInstance().getIdByName(objPath.getPathObjType()).byteValue();
		 parentPathID = objPath.getParentPathID();
		 parentObjType = TEOTNPathObjTypeMgr.getInstance().getIdByName(objPath.getParentObjType()).byteValue();
		 inUseCapacity = objPath.getInUseCapacity();
		 outUseCapacity = objPath.getOutUseCapacity();
		 enableState = objPath.getEnableState();
		 fbType = objPath.getFbType();
		 // A null source string stays null here instead of reaching toCharArray, which would
		 // throw.
		 if(objPath.getCorbaName()!=null){
		 corbaName = objPath.getCorbaName().toCharArray();
		 }else{
		 corbaName =null;	 
		 }
		 if(objPath.getUserLabel()!=null){
		 userLabel = objPath.getUserLabel().toCharArray();
		 }else{
		 userLabel =null;
		 }
		 if(objPath.getOwner()!=null){
		 owner = objPath.getOwner().toCharArray();
		 }else{
		 owner = null; 
		 }
		 
	}
	/**
	 * Builds a fresh TEOTNPathObj that shares no arrays with this entry, since String.valueOf
	 * copies each char array into a new String.
	 */
	public TEOTNPathObj ConvertToObj() {
		TEOTNPathObj objPath = new TEOTNPathObj();
		objPath.setDevID(devID);
		objPath.setSubrackID(subrackID);
		objPath.setSlotID(slotID);
		objPath.setSubSlotID(subSlotID);
		objPath.setPortID(portID);
		objPath.setPathID(pathID);
		// The cast widens the byte back to an int for the reverse lookup, which returns null for
		// any id the registry never assigned.
		objPath.setPathObjType(TEOTNPathObjTypeMgr.getInstance().getNameById((int)pathObjType));
		objPath.setParentPathID(parentPathID);
		objPath.setParentObjType(TEOTNPathObjTypeMgr.getInstance().getNameById((int)parentObjType));
		objPath.setInUseCapacity(inUseCapacity);
		objPath.setOutUseCapacity(outUseCapacity);
		objPath.setEnableState(enableState);
		objPath.setFbType(fbType);
		// For a null array the setter is skipped, so the new object keeps whatever value it was
		// constructed with.
		if(corbaName!=null){
		objPath.setCorbaName(String.valueOf(corbaName));
		}
		if(userLabel!=null){
		objPath.setUserLabel(String.valueOf(userLabel));
		}
		if(owner!=null){
		objPath.setOwner(String.valueOf(owner));
		}
		
		return objPath;
		 
	}
	public int getDevID() {
		return devID;
	}
	public void setDevID(int devID) {
		this.devID = devID;
	}
	public int getSubrackID() {
		return subrackID;
	}
	public void setSubrackID(int subrackID) {
		this.subrackID = subrackID;
	}
	public int getSlotID() {
		return slotID;
	}
	public void setSlotID(int slotID) {
		this.slotID = slotID;
	}
	public int getSubSlotID() {
		return subSlotID;
	}
	public void setSubSlotID(int subSlotID) {
		this.subSlotID = subSlotID;
	}
	public int getPortID() {
		return portID;
	}
	public void setPortID(int portID) {
		this.portID = portID;
	}
	public int getPathID() {
		return pathID;
	}
	public void setPathID(int pathID) {
		this.pathID = pathID;
	}
	public String getPathObjType() {
		return String.valueOf(pathObjType);
	}
	public void setPathObjType(byte pathObjType) {
		this.pathObjType = pathObjType;
	}
	public int getParentPathID() {
		return parentPathID;
	}
	public void setParentPathID(int parentPathID) {
		this.parentPathID = parentPathID;
	}
	public String getParentObjType() {
		return String.valueOf(parentObjType);
	}
	public void setParentObjType(byte parentObjType) {
		this.parentObjType = parentObjType;
	}
	public int getInUseCapacity() {
		return inUseCapacity;
	}
	public void setInUseCapacity(int inUseCapacity) {
		this.inUseCapacity = inUseCapacity;
	}
	public int getOutUseCapacity() {
		return outUseCapacity;
	}
	public void setOutUseCapacity(int outUseCapacity) {
		this.outUseCapacity = outUseCapacity;
	}
	public int getEnableState() {
		return enableState;
	}
	public void setEnableState(int enableState) {
		this.enableState = enableState;
	}
	public int getFbType() {
		return fbType;
	}
	public void setFbType(int fbType) {
		this.fbType = fbType;
	}
	/**
	 * With a null array this returns null, since String.valueOf(char[]) would read the array.
	 */
	public String getCorbaName() {
		return corbaName == null ? null : String.valueOf(corbaName);
	}
	/**
	 * The argument must be non-null: toCharArray on null throws NullPointerException, whereas the
	 * constructor keeps a null source as null.
	 */
	public void setCorbaName(String corbaName) {
		this.corbaName =  corbaName.toCharArray();
	}
	public String getUserLabel() {
		return userLabel == null ? null : String.valueOf(userLabel);
	}
	public void setUserLabel(String userLabel) {
		this.userLabel = userLabel.toCharArray();
	}
	public String getOwner() {
		return owner == null ? null : String.valueOf(owner);
	}
	public void setOwner(String owner) {
		this.owner =  owner.toCharArray();
	}
	
	
	@Override
	public int hashCode() {
		final int prime = 31;
		// Uses only the fields that equals compares, so equal instances give equal hashes.
		int result = 1;
		result = prime * result + devID;
		result = prime * result + pathID;
		// The byte id itself is hashed, so entries whose getPathObjType strings are equal also
		// give equal hash contributions.
		result = prime * result + pathObjType;
		result = prime * result + portID;
		result = prime * result + slotID;
		result = prime * result + subSlotID;
		result = prime * result + subrackID;
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TEOTNPathObjForCache path = (TEOTNPathObjForCache) obj;
		// getPathObjType yields the id as a string, so this compares the stored byte ids. Parent,
		// capacity, enable state, fb type and the labels play no part in equality.
		return  (path.getDevID() == getDevID() &&
				path.getSubrackID() == this.getSubrackID() &&
				path.getSlotID() == this.getSlotID() &&
				path.getSubSlotID() == this.getSubSlotID() &&
				path.getPortID() == this.getPortID() &&
				path.getPathID() == this.getPathID() &&
				null != path.getPathObjType() && null != this.getPathObjType() && 
				path.getPathObjType().equals(this.getPathObjType()));
	}
	
	@Override
	public String toString() {
		// Types print as numeric ids rather than names, and the three string fields are left out.
		return "TEOTNPathObj [ne=" + devID + ",port=" + subrackID+"-"+slotID+"-"+subSlotID+"-"+portID
				+ ",path="+pathObjType+":"+pathID
				+ ",parent="+parentObjType+":"+parentPathID
				+ ",useCap="+inUseCapacity+"/"+outUseCapacity
				+ ",enable="+enableState+",fb="+fbType+"]";
	}
}
