package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos.portshaping;

/**
 *
 * @qos单板端口排队键类
 *
 */

public class TEQoSShapingKey {
	/**
	 * 板卡编号
	 */
	private String slotID = "";
	/**
	 * 端口编号
	 */
	private String portID = "";
	/**
	 * 网元编号
	 */
	private String neID = "";

	/**
	 * 构造函数
	 *
	 * @param neID
	 * @param slotID
	 * @param portID
	 */
	public TEQoSShapingKey(String neID, String slotID, String portID) {
		this.neID = neID;
		this.slotID = slotID;
		this.portID = portID;
	}

	/**
	 * @return Returns the neID.
	 */
	public String getNeID() {
		return neID;
	}

    /**
     * @return Returns the slotID.
     */
    public String getSlotID() {
        return slotID;
    }

    /**
     * @return Returns the portID.
     */
    public String getPortID() {
        return portID;
    }

	/**
	 * 判等函数
	 *
	 * @param obj
	 * @return
	 */
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!(obj instanceof TEQoSShapingKey))
			return false;

		TEQoSShapingKey tempObj = (TEQoSShapingKey) obj;

		return this.neID
				.equals(tempObj.neID)
				&& this.slotID.equals(tempObj.slotID)
				&& this.portID.equals(tempObj.portID);
	}

	public int hashCode() {
		// A plain sum of the three hashes, so keys with the same fields in a different order
		// collide. That is harmless for correctness, since equals compares each field by position.
		int hash = 37;
		hash = hash + neID.hashCode() + slotID.hashCode()
				 + portID.hashCode();
		return hash;
	}

}
