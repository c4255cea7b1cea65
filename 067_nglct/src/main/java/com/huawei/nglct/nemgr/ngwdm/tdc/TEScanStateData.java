package com.huawei.nglct.nemgr.ngwdm.tdc;

/**
 * This class is the bean for dispersive compensate scan state data <br>
 * <p>
 */
public class TEScanStateData {
	/**
	 * neid
	 */
	private int neid;
	/**
	 * slotid
	 */
	private int slotid;
	/**
	 * portid
	 */
	private int portid;
	/**
	 * pathid
	 */
	private int pathid;
	/**
	 * state
	 */
	private int state = 0;
	/**
	 * getNeid
	 * @return neid
	 */
	public int getNeid() {
		return neid;
	}
	/**
	 * setNeid
	 * @param neid
	 */
	public void setNeid(int neid) {
		this.neid = neid;
	}
	/**
	 * getSlotid
	 * @return slotid
	 */
	public int getSlotid() {
		return slotid;
	}
	/**
	 * setSlotid
	 * @param slotid
	 */
	public void setSlotid(int slotid) {
		this.slotid = slotid;
	}
	/**
	 * getPortid
	 * @return portid
	 */
	public int getPortid() {
		return portid;
	}
	/**
	 * setPortid
	 * @param portid
	 */
	public void setPortid(int portid) {
		this.portid = portid;
	}
	/**
	 * getPathid
	 * @return pathid
	 */
	public int getPathid() {
		return pathid;
	}
	/**
	 * setPathid
	 * @param pathid
	 */
	public void setPathid(int pathid) {
		this.pathid = pathid;
	}
	/**
	 * getState
	 * @return state
	 */
	public int getState() {
		return state;
	}
	/**
	 * setState
	 * @param state
	 */
	public void setState(int state) {
		this.state = state;
	}
	/**
	 * isKeyEqual
	 * @param other
	 * @return
	 */
	public boolean isKeyEqual(TEScanStateData other) {
        // Matches on neid, slot, port and path only, leaving out state, so the cache can update an
        // entry's state in place.
        if (this == other) {
            return true;
        }
		if (other == null) {
			return false;
		}
		if (neid != other.getNeid()) {
			return false;
		}
		if (slotid != other.getSlotid()) {
			return false;
		}
		if (portid != other.getPortid()) {
			return false;
		}
		if (pathid != other.getPathid()) {
			return false;
		}
		return true;
	}
    /**
     * hashCode
     * @return
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Summing the fields lets different keys collide, e.g. slot 1 port 2 and slot 2 port 1;
        // this is allowed, only equal objects need equal hashes.
        result = prime * result + neid + slotid + portid + pathid + state;
        return result;
    }
    /**
     * equals
     * @param obj
     * @return
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEScanStateData other = (TEScanStateData) obj;

        if (neid != other.getNeid()) {
            return false;
        }
        if (slotid != other.getSlotid()) {
            return false;
        }
        if (portid != other.getPortid()) {
            return false;
        }

        if (pathid != other.getPathid()) {
            return false;
        }

        // Unlike isKeyEqual, equals also compares state; hashCode includes state too, which keeps
        // the two consistent.
        if (state != other.getState()) {
            return false;
        }
        return true;
    }

}
