/*
 * A mutable device-object record that extends VmfMO. It holds location numbers, card, slot,
 * subslot and port names, a resource type, nePhyID, operType and oneName, and it tags itself with
 * the DEVM feature. Equality first requires VmfMO's equals to pass and the exact same class. After
 * that, only objIndexFdn decides the result. hashCode mixes VmfMO's hash with the same field, so
 * the two methods agree.
 */
package com.huawei.vmf.adapter.fservice.inventory.projectobj.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class ProjectObj extends VmfMO {

	private static final long serialVersionUID = -3997093093932084775L;

	private String objIndexFdn;

	private Integer maStatus;

	private String devIP;

	private String devName;

	private Integer chassisID;

	private Integer slotID;

	private Integer subSlotID;

	private Integer portID;

	private String slotName;

	private String subslotName;

	private String portName;

	private String portAliasName;

	private Integer resType;

	private String poCardDesc;

	/**
	 * The value of this public constant is the nePhyID field's name spelled as a string.
	 */
	public static final String NE_PHY_ID = "nePhyID";

	private String nePhyID;

	private Integer operType;

	private String oneName;

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The inherited comparison must succeed before any field here is checked, so two objects
		// with equal objIndexFdn can still be unequal through VmfMO state.
		if (!super.equals(obj)) {
			return false;
		}

		// An exact class test, not instanceof, so an instance of a subclass never equals a plain
		// ProjectObj.
		if (getClass() != obj.getClass()) {
			return false;
		}

		ProjectObj other = (ProjectObj) obj;

		// Two objects whose objIndexFdn is null count as equal on this field, and a null never
		// equals a non-null value.
		if (objIndexFdn == null) {
			return (other.objIndexFdn == null) ? true : false;
		}

		return objIndexFdn.equals(other.objIndexFdn);
	}

	@Override
	public FeatureName getFeatureName() {
		return FeatureName.DEVM;
	}

	@Override
	public int hashCode() {
		// The result is prime times the inherited hash plus this field's hash. For example, if
		// super.hashCode() gives 5 and objIndexFdn is null, the result is 31*5+0 = 155. Changing
		// objIndexFdn through its setter changes this value, so don't change it while the object
		// sits in a hash-based set or map key.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((objIndexFdn == null) ? 0 : objIndexFdn.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Lists only fields declared here, and operType is not among them. Null fields print as
		// "null".
		return "ProjectObj [objIndexFdn=" + objIndexFdn + ", maStatus=" + maStatus + ", devIP=" + devIP + ", devName="
				+ devName + ", chassisID=" + chassisID + ", slotID=" + slotID + ", subSlotID=" + subSlotID + ", portID="
				+ portID + ", slotName=" + slotName + ", subslotName=" + subslotName + ", portName=" + portName
				+ ", portAliasName=" + portAliasName + ", resType=" + resType + ", poCardDesc="
				+ poCardDesc + ", oneName=" + oneName + ", nePhyID=" + nePhyID
				+ "]";
	}

	public Integer getChassisID() {
		return chassisID;
	}

	public String getDevIP() {
		return devIP;
	}

	public String getDevName() {
		return devName;
	}

	public Integer getMaStatus() {
		return maStatus;
	}

	public String getObjIndexFdn() {
		return objIndexFdn;
	}

	public Integer getOperType() {
		return operType;
	}

	public String getPoCardDesc() {
		return poCardDesc;
	}

	public String getPortAliasName() {
		return portAliasName;
	}

	public Integer getPortID() {
		return portID;
	}

	public String getPortName() {
		return portName;
	}

	public Integer getResType() {
		return resType;
	}

	public Integer getSlotID() {
		return slotID;
	}

	public String getSlotName() {
		return slotName;
	}

	public Integer getSubSlotID() {
		return subSlotID;
	}

	public String getSubslotName() {
		return subslotName;
	}

	public String getNePhyID() {
		return nePhyID;
	}

	public String getOneName() {
		return oneName;
	}

	public void setChassisID(Integer chassisID) {
		this.chassisID = chassisID;
	}

	public void setDevIP(String devIP) {
		this.devIP = devIP;
	}

	public void setDevName(String devName) {
		this.devName = devName;
	}

	public void setMaStatus(Integer maStatus) {
		this.maStatus = maStatus;
	}

	/**
	 * This setter alters both equals and hashCode.
	 */
	public void setObjIndexFdn(String objIndexFdn) {
		this.objIndexFdn = objIndexFdn;
	}

	public void setOperType(Integer operType) {
		this.operType = operType;
	}

	public void setPoCardDesc(String poCardDesc) {
		this.poCardDesc = poCardDesc;
	}

	public void setPortAliasName(String portAliasName) {
		this.portAliasName = portAliasName;
	}

	public void setPortID(Integer portID) {
		this.portID = portID;
	}

	public void setPortName(String portName) {
		this.portName = portName;
	}

	public void setResType(Integer resType) {
		this.resType = resType;
	}

	public void setSlotID(Integer slotID) {
		this.slotID = slotID;
	}

	public void setSlotName(String slotName) {
		this.slotName = slotName;
	}

	public void setSubSlotID(Integer subSlotID) {
		this.subSlotID = subSlotID;
	}

	public void setSubslotName(String subslotName) {
		this.subslotName = subslotName;
	}

	public void setNePhyID(String nePhyID) {
		this.nePhyID = nePhyID;
	}

	public void setOneName(String oneName) {
		this.oneName = oneName;
	}
}
