package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

/**
 * Identifies a port by ID and type, with an optional VLAN and service. Each optional value uses a
 * sentinel when it is absent.
 */
public class TEPortInfo {
    /**
     * -2 marks "no VLAN". In equals, this value matches any VLAN ID.
     */
    public static final int NO_VLANID = -2;
    /**
     * -1 marks "no service". In equals, this value matches any service ID.
     */
    public static final int NO_SERVICEID = -1;

    private int portID;
    private int portType;
    private int vlanID;
    private int serviceID;
    

    /**
     * <p/>
     * 构造函数
     */
    public TEPortInfo(int portID, int portType, int vlanID, int serviceID) {
        super();
        this.portID = portID;
        this.portType = portType;
        this.vlanID = vlanID;
        this.serviceID = serviceID;
    }
    /**
     * 获取 portID
     *
     * @return 返回 portID
     */
    public int getPortID() {
        return portID;
    }
    
    /**
     * 设置 portID
     *
     * @param 对portID进行赋值
     */
    public void setPortID(int portID) {
        this.portID = portID;
    }
    
    /**
     * 获取 portType
     *
     * @return 返回 portType
     */
    public int getPortType() {
        return portType;
    }
    
    /**
     * 设置 portType
     *
     * @param 对portType进行赋值
     */
    public void setPortType(int portType) {
        this.portType = portType;
    }
    
    /**
     * 获取 vlanID
     *
     * @return 返回 vlanID
     */
    public int getVlanID() {
        return vlanID;
    }
    
    /**
     * 设置 vlanID
     *
     * @param 对vlanID进行赋值
     */
    public void setVlanID(int vlanID) {
        this.vlanID = vlanID;
    }
    
    /**
     * 获取 serviceID
     *
     * @return 返回 serviceID
     */
    public int getServiceID() {
        return serviceID;
    }
    
    /**
     * 设置 serviceID
     *
     * @param 对serviceID进行赋值
     */
    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }
    
	/**
	 * Only portID and portType go into the hash: equals lets a sentinel VLAN or service value
	 * match any other value, so ports that equals calls equal must hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + portID;
		result = prime * result + portType;
		return result;
	}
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
		TEPortInfo other = (TEPortInfo) obj;
		if (portID != other.portID) {
			return false;
		}
		if (portType != other.portType) {
			return false;
		}
		
		// vlan或service为无值时忽略，其它情况需要相等
		if (vlanID != NO_VLANID && other.vlanID != NO_VLANID
				&& vlanID != other.vlanID) {
			return false;
		}
		// The same rule as for VLAN applies: NO_SERVICEID on either side matches any service ID.
		if (serviceID != NO_SERVICEID && other.serviceID != NO_SERVICEID
				&& serviceID != other.serviceID) {
			return false;
		}
		return true;
	}

}
