/*
 * Describes one path on a port of a network element as a persisted managed object. The device ID
 * from BaseMO plus subrack, slot, sub-slot and port locate the port, pathID and pathObjType name
 * the path, and further fields hold a parent path, in/out capacity in use, enable state and
 * labels. Each public setter records its field name in the inherited modPropList, and save() hands
 * that list to a change record before the DAO merge. The port-based constructors assign fields
 * directly, so they add nothing to that list. Equality and hashing use only the identity fields,
 * while clone copies every field of this class.
 */
package com.huawei.nglct.nemgr.otn.core.fservice.model;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.MappingDynamicAttrMO;
import com.huawei.core.basemo.model.VisitAttribute;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

/**
 * Names TEOTNPathAttr as the dynamic attribute type for this object; both types carry the same six
 * location fields.
 */
@MappingDynamicAttrMO(dynamicMOType = TEOTNPathAttr.class)
public class TEOTNPathObj extends BaseMO implements Cloneable {

	private static final long serialVersionUID = 4016651702024564560L;

	/**
	 * These are the values for enableState; the port-based constructors set PATH_ENABLE.
	 */
	public static final int PATH_DISABLE = 0;
	public static final int PATH_ENABLE = 1;

    /**
     * Each field carries a VisitAttribute naming its getter and setter. Each STR_ constant holds
     * the same string the matching setter adds to modPropList; for example, STR_slotID is
     * "slotID".
     */
    @VisitAttribute(name = "subrackID", getMethodName = "getSubrackID", setMethodName = "setSubrackID")
	Integer subrackID;
	public static final String STR_subrackID = "subrackID";

    @VisitAttribute(name = "slotID", getMethodName = "getSlotID", setMethodName = "setSlotID")
	Integer slotID;
	public static final String STR_slotID = "slotID";

    @VisitAttribute(name = "subSlotID", getMethodName = "getSubSlotID", setMethodName = "setSubSlotID")
	Integer subSlotID;
	public static final String STR_subSlotID = "subSlotID";

    @VisitAttribute(name = "portID", getMethodName = "getPortID", setMethodName = "setPortID")
	Integer portID;
	public static final String STR_portID = "portID";

    @VisitAttribute(name = "pathID", getMethodName = "getPathID", setMethodName = "setPathID")
	Integer pathID;
	public static final String STR_pathID = "pathID";

    @VisitAttribute(name = "pathObjType", getMethodName = "getPathObjType", setMethodName = "setPathObjType")
	String pathObjType;
	public static final String STR_pathObjType = "pathObjType";

    @VisitAttribute(name = "parentPathID", getMethodName = "getParentPathID", setMethodName = "setParentPathID")
	Integer parentPathID;
	public static final String STR_parentPathID = "parentPathID";

    @VisitAttribute(name = "parentObjType", getMethodName = "getParentObjType", setMethodName = "setParentObjType")
	String parentObjType;
	public static final String STR_parentObjType = "parentObjType";

    @VisitAttribute(name = "inUseCapacity", getMethodName = "getInUseCapacity", setMethodName = "setInUseCapacity")
	Integer inUseCapacity;
	public static final String STR_inUseCapacity = "inUseCapacity";

    @VisitAttribute(name = "outUseCapacity", getMethodName = "getOutUseCapacity", setMethodName = "setOutUseCapacity")
	Integer outUseCapacity;
	public static final String STR_outUseCapacity = "outUseCapacity";

    @VisitAttribute(name = "enableState", getMethodName = "getEnableState", setMethodName = "setEnableState")
	Integer enableState;
	public static final String STR_enableState = "enableState";

    @VisitAttribute(name = "fbType", getMethodName = "getFbType", setMethodName = "setFbType")
	Integer fbType;
	public static final String STR_fbType = "fbType";

    @VisitAttribute(name = "corbaName", getMethodName = "getCorbaName", setMethodName = "setCorbaName")
	String corbaName;
	public static final String STR_corbaName = "corbaName";

    @VisitAttribute(name = "userLabel", getMethodName = "getUserLabel", setMethodName = "setUserLabel")
	String userLabel;
	public static final String STR_userLabel = "userLabel";

    @VisitAttribute(name = "owner", getMethodName = "getOwner", setMethodName = "setOwner")
	String owner;
	public static final String STR_owner = "owner";

	public TEOTNPathObj() {
		super();
	}

	/**
	 * Takes the location from port, and pathOjt becomes pathObjType. A null port throws
	 * NullPointerException at the first call in setPortAndInit.
	 */
	public TEOTNPathObj(TETransPort port, int pathIndex, String pathOjt) {
		setPortAndInit(port, pathIndex, pathOjt);
	}

	/**
	 * Same as the three-argument form with path index 0 and an empty type. For example, a port at
	 * 1-3-0-2 yields a path that toString shows as port=1-3-0-2,path=:0.
	 */
	public TEOTNPathObj(TETransPort port) {
		setPortAndInit(port, 0, "");
	}

	private void setPortAndInit(TETransPort port, int pathIndex, String pathOjt) {
		// Fields are assigned directly rather than through the setters, so this method adds no
		// names to modPropList.
		this.setDevID(port.getDevID());
		this.subrackID = port.getSubrackid();
		this.slotID = port.getSlotid();
		this.subSlotID = port.getSubSlotid();
		this.portID = port.getPortid();
		this.pathID = pathIndex;
		this.pathObjType = pathOjt;
		// no parent path yet, nothing in use, path enabled
		this.parentPathID = 0;
		this.parentObjType = "";
		this.inUseCapacity = 0;
		this.outUseCapacity = 0;
		this.enableState = PATH_ENABLE;
	}

	public void setSubrackID(Integer subrackID) {
		this.subrackID = subrackID;
		// Recording the name is what puts this field into the modification that save() submits.
		// Assigning the field directly skips that step.
		super.modPropList.add("subrackID");
	}

	public void setSlotID(Integer slotID) {
		this.slotID = slotID;
		super.modPropList.add("slotID");
	}

	public void setSubSlotID(Integer subSlotID) {
		this.subSlotID = subSlotID;
		super.modPropList.add("subSlotID");
	}

	public void setPortID(Integer portID) {
		this.portID = portID;
		super.modPropList.add("portID");
	}

	public void setPathID(Integer pathID) {
		this.pathID = pathID;
		super.modPropList.add("pathID");
	}

	public void setPathObjType(String pathObjType) {
		this.pathObjType = pathObjType;
		super.modPropList.add("pathObjType");
	}

	public void setParentPathID(Integer parentPathID) {
		this.parentPathID = parentPathID;
		super.modPropList.add("parentPathID");
	}

	public void setParentObjType(String parentObjType) {
		this.parentObjType = parentObjType;
		super.modPropList.add("parentObjType");
	}

	public void setInUseCapacity(Integer inUseCapacity) {
		this.inUseCapacity = inUseCapacity;
		super.modPropList.add("inUseCapacity");
	}

	public void setOutUseCapacity(Integer outUseCapacity) {
		this.outUseCapacity = outUseCapacity;
		super.modPropList.add("outUseCapacity");
	}

	public void setEnableState(Integer enableState) {
		this.enableState = enableState;
		super.modPropList.add("enableState");
	}

	public void setFbType(Integer fbType) {
		this.fbType = fbType;
		super.modPropList.add("fbType");
	}

	public void setCorbaName(String corbaName) {
		this.corbaName = corbaName;
		super.modPropList.add("corbaName");
	}

	public void setUserLabel(String userLabel) {
		this.userLabel = userLabel;
		super.modPropList.add("userLabel");
	}

	public void setOwner(String owner) {
		this.owner = owner;
		super.modPropList.add("owner");
	}

	/**
	 * Hashes only the identity fields that equals compares, including the device ID.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from 1 instead of super.hashCode(), matching equals, which does not call
		// super.equals.
		int result = 1;
		result = prime * result + ((this.getDevID() == null) ? 0 : this.getDevID().hashCode());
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
		// Two paths are equal when device ID, subrack, slot, sub-slot, port, path ID and path type
		// all match, with null matching null. Parent, capacities, enable state, fbType and labels
		// are ignored, so a copy with a different capacity still counts as the same key in sets
		// and maps.
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (getClass() != obj.getClass()) {
			return false;
		}
		TEOTNPathObj other = (TEOTNPathObj) obj;
		if (this.getDevID() == null) {
			if (other.getDevID() != null) {
				return false;
			}
		} else if (!this.getDevID().equals(other.getDevID())) {
			return false;
		}

		if (this.getSubrackID() == null) {
			if (other.getSubrackID() != null) {
				return false;
			}
		} else if (!this.getSubrackID().equals(other.getSubrackID())) {
			return false;
		}

		if (this.getSlotID() == null) {
			if (other.getSlotID() != null) {
				return false;
			}
		} else if (!this.getSlotID().equals(other.getSlotID())) {
			return false;
		}

		if (this.getSubSlotID() == null) {
			if (other.getSubSlotID() != null) {
				return false;
			}
		} else if (!this.getSubSlotID().equals(other.getSubSlotID())) {
			return false;
		}

		if (this.getPortID() == null) {
			if (other.getPortID() != null) {
				return false;
			}
		} else if (!this.getPortID().equals(other.getPortID())) {
			return false;
		}

		if (this.getPathID() == null) {
			if (other.getPathID() != null) {
				return false;
			}
		} else if (!this.getPathID().equals(other.getPathID())) {
			return false;
		}

		if (this.getPathObjType() == null) {
			if (other.getPathObjType() != null) {
				return false;
			}
		} else if (!this.getPathObjType().equals(other.getPathObjType())) {
			return false;
		}
		return true;
	}
	

	@Override
	public String toString() {
		// Prints the location as subrack-slot-subSlot-port and the path as type:ID, then the
		// parent as type:ID and the capacities as in/out.
		return "TEOTNPathObj [ne=" + this.getDevID() + ",port=" + this.getSubrackID() + "-" + this.getSlotID() + "-" + this.getSubSlotID() + "-" + this.getPortID()
				+ ",path=" + this.getPathObjType() + ":" + this.getPathID() + ",parent=" + parentObjType + ":" + parentPathID
				+ ",useCap=" + inUseCapacity + "/" + outUseCapacity + ",enable=" + enableState + ",fb=" + fbType + "]";
	}

	@Override
	public Object clone() {
		TEOTNPathObj ret;
		try {
			// super.clone() creates the new object, and the lines below then assign every field of
			// this class, including the device ID through setDevID.
			ret = (TEOTNPathObj) super.clone();

			ret.setDevID(this.getDevID());
			ret.subrackID = this.subrackID;
			ret.slotID = this.slotID;
			ret.subSlotID = this.subSlotID;
			ret.portID = this.portID;
			ret.pathID = this.pathID;
			ret.pathObjType = this.pathObjType;
			ret.parentPathID = this.parentPathID;
			ret.parentObjType = this.parentObjType;
			ret.inUseCapacity = this.inUseCapacity;
			ret.outUseCapacity = this.outUseCapacity;
			ret.enableState = this.enableState;
			ret.fbType = this.fbType;
			ret.corbaName = this.corbaName;
			ret.userLabel = this.userLabel;
			ret.owner = this.owner;
			
			return ret;
		} catch (CloneNotSupportedException e) {
			// Wraps the checked CloneNotSupportedException in an unchecked InternalError, so
			// clone() declares no checked exception.
			throw new InternalError();
		}
	}

	public Result<?> save() {
		// The result starts as success, and only its error code changes if merge throws
		// VMFException; any other exception propagates.
		Result<?> result = Result.SUCESS();
		Context ctx = new Context();
		IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
		// The change record carries this object together with the property names collected in
		// modPropList by the setters.
		ctx.addChangeRecord(TEOTNPathObj.class).addModify(this, super.modPropList);
		try {
			// The DAO was obtained for ctx, the same context that holds the change record, so the
			// record is added before merge runs.
			dao.merge(TEOTNPathObj.class, false);
		} catch (VMFException e) {
			// The error code is copied into the result instead of being rethrown, so callers must
			// inspect the returned Result to detect a failed save.
			result.setErrcode(e.getErrorCode());
		}

		return result;
	}

	public Integer getSubrackID() {
		return subrackID;
	}

	public Integer getSlotID() {
		return slotID;
	}

	public Integer getSubSlotID() {
		return subSlotID;
	}

	public Integer getPortID() {
		return portID;
	}

	public Integer getPathID() {
		return pathID;
	}

	public String getPathObjType() {
		return pathObjType;
	}

	public Integer getParentPathID() {
		return parentPathID;
	}

	public String getParentObjType() {
		return parentObjType;
	}

	public Integer getInUseCapacity() {
		return inUseCapacity;
	}

	public Integer getOutUseCapacity() {
		return outUseCapacity;
	}

	public Integer getEnableState() {
		return enableState;
	}

	public Integer getFbType() {
		return fbType;
	}

	public String getCorbaName() {
		return corbaName;
	}

	public String getUserLabel() {
		return userLabel;
	}

	public String getOwner() {
		return owner;
	}
}
