/*
 * Holds one port function block, keyed by NE, slot, subcard, port, path and path type, for use in
 * collections and for matching against alarm monitoring objects. equals and hashCode use exactly
 * those six keys and leave out pathCount and seqenceLevel. getPortName asks the configuration
 * manager singleton for the board type, then for the port name, and trims that name. seqenceLevel
 * stays -1 until setSeqenceLevel is called, so call it only after path and pathType hold their
 * final values.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;

import java.util.List;

public class TEPortFBModel implements
		Comparable {

	private int neId;

	private int slotId;
	private int subCardId;
	private int portId;
	private int pathCount;
	private int path;
	private int pathType;

	public TEPortFBModel() {
		neId = -1;
		slotId = 0;
		subCardId = 255;
		portId = 0;
		pathCount = 0;
		path = 0;
		pathType = 0;
		// The value -1 marks a level that has not been derived yet; setSeqenceLevel replaces it.
		seqenceLevel = -1;
	}

	public TEPortFBModel(final int neId, final int slotId, final int portId,
			final int channelId, final int pathType) {
		// Applies the defaults first, so subCardId stays 255 and seqenceLevel stays -1; channelId
		// is stored as path.
		this();
		this.neId = neId;
		this.slotId = slotId;
		this.portId = portId;
		this.path = channelId;
		this.pathType = pathType;
	}

	public int getPath() {
		return path;
	}

	public void setPath(final int _channelId) {
		path = _channelId;
	}

	public int getPathType() {
		return pathType;
	}

	public void setPathType(final int _FbType) {
		pathType = _FbType;
	}

	public int getPortId() {
		return portId;
	}

	public void setPortId(final int _portId) {
		portId = _portId;
	}

	public int getSlotId() {
		return slotId;
	}

	public void setSlotId(final int _slotId) {
		slotId = _slotId;
	}

	public int getSubCardId() {
		return subCardId;
	}

	public void setSubCardId(final int _subCardId) {
		subCardId = _subCardId;
	}

	public String getPortName() {

		String portName = null;
		String retName = null;
		int slotId = this.getSlotId();
		int portId = this.getPortId();
		int neid = this.getNeId();
		int boardTypeId = -1;
		int startPos = -1, endPos = -1;

		boardTypeId = TEConfigurationDataMgr.getInstance().getBoardType(neid,
				slotId);
		portName = TEConfigurationDataMgr.getInstance().getPortName(neid,
				slotId, boardTypeId, portId);
		// keep the text between "(" and the trailing character
		startPos = portName.indexOf("(");
		endPos = portName.length();
		// The lookup must return a non-null name. For "GE(1-3)", startPos is 2 and endPos is 7,
		// which gives substring(3, 6) = "1-3"; when there is no "(", startPos is -1 and only the
		// last character is dropped.
		retName = portName.substring((startPos + 1), endPos - 1);
		return retName;
	}

	public String getFbName() {
		return "";
	}

	public int isCanDel() {
		return 0;
	}

	public int getFuctionBlockType() {
		return 10769;
	}

	public List getSubFbList() {
		return null;
	}

	private static final int PRIME = 31;

	/**
	 * Combines the same six fields that equals compares, so equal models hash alike; changing any
	 * key after the model is put in a hash collection leaves the entry under its old hash.
	 */
	public int hashCode() {

		int result = 1;
		result = PRIME * result + neId;
		result = PRIME * result + path;
		result = PRIME * result + pathType;
		result = PRIME * result + portId;
		result = PRIME * result + slotId;
		result = PRIME * result + subCardId;
		return result;
	}

	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final TEPortFBModel other = (TEPortFBModel) obj;
		if (neId != other.neId) {
			return false;
		}
		if (slotId != other.slotId) {
			return false;
		}
		if (subCardId != other.subCardId) {
			return false;
		}
		if (portId != other.portId) {
			return false;
		}
		if (path != other.path) {
			return false;
		}
		if (pathType != other.pathType) {
			return false;
		}

		return true;
	}

	public int getPathCount() {
		return pathCount;
	}

	public void setPathCount(final int pathCount) {
		this.pathCount = pathCount;
	}

	public int compareTo(final Object arg0) {

		return 0;
	}

	public int getNeId() {
		return neId;
	}

	public void setNeId(final int neId) {
		this.neId = neId;
	}

	private int seqenceLevel;

	public int getSeqenceLevel() {
		return seqenceLevel;
	}

	/*
	 * port level when there is no path, service level for path types above
	 * 532, path level otherwise
	 */
	public void setSeqenceLevel() {
		// Example: path 0 gives 1 whatever the type; path 4 with pathType 600 gives 3; path 4 with
		// pathType 532 gives 2.
		if (path == 0) {
			seqenceLevel = 1;
		} else if (pathType > 532) {
			seqenceLevel = 3;
		} else {
			seqenceLevel = 2;
		}
	}

	/**
	 * Checks five keys against the alarm object's fields and ignores subCardId, so models that
	 * differ only in subcard all match the same alarm.
	 */
	public boolean isEqualsMonObj(final TEAlarmMonObjID monobjid) {
		if (neId != monobjid.m_ulNEID) {
			return false;
		}

		if (slotId != monobjid.m_usSlotID) {
			return false;
		}

		if (portId != monobjid.m_usPortID) {
			return false;
		}

		if (path != monobjid.m_usPathID) {
			return false;
		}

		if (pathType != monobjid.m_usFBType) {
			return false;
		}

		return true;
	}
}
