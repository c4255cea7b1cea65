/*
 * Models a name/value attribute tied to one path position, on top of VmfMO and DynamicMOIF. The
 * position is given by subrack, slot, sub-slot, port, path ID and path object type. Equality and
 * hashing combine the superclass result with name and the six location fields, and value takes no
 * part. So two attributes at the same place with the same name but different values count as
 * equal.
 */
package com.huawei.nglct.nemgr.otn.core.fservice.model;

import com.huawei.core.basemo.model.DynamicMOIF;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class TEOTNPathAttr extends VmfMO implements DynamicMOIF {

	private static final long serialVersionUID = -4272220804432572373L;

	/**
	 * name and value are package-private, so classes in this package can read and write them
	 * without the accessors.
	 */
	String name;

	String value;
	
	private Integer subrackID;
	private Integer slotID;
	private Integer subSlotID;
	private Integer portID; 
	private Integer pathID;
	private String pathObjType;
	
	public void setName(String name) {
	    this.name = name;
	}

	public String getName() {
	    return name;
	}

	public void setValue(String value) {
	    this.value = value;
	}

	public String getValue() {
	    return value;
	}

	/**
	 * Always returns null, so any caller must accept a null feature name from this type.
	 */
	public FeatureName getFeatureName() {
	    return null;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from super.hashCode() to stay consistent with equals, which requires super.equals
		// to hold before it compares any field here.
		int result = super.hashCode();
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((pathID == null) ? 0 : pathID.hashCode());
		result = prime * result + ((pathObjType == null) ? 0 : pathObjType.hashCode());
		result = prime * result + ((portID == null) ? 0 : portID.hashCode());
		result = prime * result + ((slotID == null) ? 0 : slotID.hashCode());
		result = prime * result + ((subSlotID == null) ? 0 : subSlotID.hashCode());
		result = prime * result + ((subrackID == null) ? 0 : subrackID.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Superclass equality must hold first, and after that the runtime class must match
		// exactly. So a subclass instance never equals a plain TEOTNPathAttr.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		TEOTNPathAttr other = (TEOTNPathAttr) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (pathID == null) {
			if (other.pathID != null)
				return false;
		} else if (!pathID.equals(other.pathID))
			return false;
		if (pathObjType == null) {
			if (other.pathObjType != null)
				return false;
		} else if (!pathObjType.equals(other.pathObjType))
			return false;
		if (portID == null) {
			if (other.portID != null)
				return false;
		} else if (!portID.equals(other.portID))
			return false;
		if (slotID == null) {
			if (other.slotID != null)
				return false;
		} else if (!slotID.equals(other.slotID))
			return false;
		if (subSlotID == null) {
			if (other.subSlotID != null)
				return false;
		} else if (!subSlotID.equals(other.subSlotID))
			return false;
		if (subrackID == null) {
			if (other.subrackID != null)
				return false;
		} else if (!subrackID.equals(other.subrackID))
			return false;
		return true;
	}

	@Override
	public String toString(){
		// subrackID is printed under the label chassisID, so log lines show chassisID where the
		// field is subrackID.
		return "TEOTNPathAttr [name=" + name + ", value=" + value + ", chassisID=" + subrackID + ", slotID=" + slotID
				+ ", subSlotID=" + subSlotID + ", portID=" + portID + ", pathID=" + pathID + ", pathObjType=" + pathObjType + "]";
	}

	public Integer getSubrackID() {
		return subrackID;
	}

	public void setSubrackID(Integer subrackID) {
		this.subrackID = subrackID;
	}

	public Integer getSlotID() {
		return slotID;
	}

	public void setSlotID(Integer slotID) {
		this.slotID = slotID;
	}

	public Integer getSubSlotID() {
		return subSlotID;
	}

	public void setSubSlotID(Integer subSlotID) {
		this.subSlotID = subSlotID;
	}

	public Integer getPortID() {
		return portID;
	}

	public void setPortID(Integer portID) {
		this.portID = portID;
	}

	public Integer getPathID() {
		return pathID;
	}

	public void setPathID(Integer pathID) {
		this.pathID = pathID;
	}

	public String getPathObjType() {
		return pathObjType;
	}

	public void setPathObjType(String pathObjType) {
		this.pathObjType = pathObjType;
	}
}
