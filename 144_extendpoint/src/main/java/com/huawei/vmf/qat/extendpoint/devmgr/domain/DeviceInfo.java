/*
 * Carries a managed device's IP, type, name, ID, versions, SysOID and LR role. The role arrives as
 * a name string and is mapped to DomainInstanceType when the object is constructed. Equality,
 * hashing and text form use only the ID, IP, type, name and main version. The SysOID, patch
 * version and role take no part in them.
 */
package com.huawei.vmf.qat.extendpoint.devmgr.domain;

import com.huawei.vmf.common.schemaprocessor.infomodel.DomainInstanceType;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class DeviceInfo {

	/** 设备IP */
	private String deviceIp;

	/** 设备类型 */
	private String deviceType;

	/** 设备版本 */
	private String deviceVersion;

	/** 设备补丁版本 */
	private String devPatchVersion;

	/** 设备名称 */
	private String deviceName;

	/** 设备ID */
	private Integer deviceID;
	
     /**  设备SysOID */
    private String deviceSysOid;
    
    /** LR设备的角色 默认为管理 */
    private DomainInstanceType lrRole = DomainInstanceType.ADMIN;

    /**
     * The parameter order (IP, name, version, type, ID, SysOID, role, patch) differs from the
     * field order, so callers must match it position by position.
     */
    public DeviceInfo(String deviceIp, String deviceName, String deviceVersion, String deviceType, Integer deviceID,
            String deviceSysOid, String lrRole, String devPatchVersion) {
        this.deviceIp = deviceIp;
        this.deviceType = deviceType;
        this.deviceVersion = deviceVersion;
        this.devPatchVersion = devPatchVersion;
        this.deviceName = deviceName;
        this.deviceID = deviceID;
        this.deviceSysOid = deviceSysOid;
        // When the role name is null, the field keeps its ADMIN default.
        if (null != lrRole) {
            // 只有值为普通实例类型名称时，才做普通实例角色映射，其他值均做管理实例角色映射
            this.lrRole = DomainInstanceType.COMMON.getInstanceTypeName().equals(lrRole)
                    ? DomainInstanceType.COMMON
                    : DomainInstanceType.ADMIN;
        }

    }

    /**
     * Devices that differ only in SysOID, patch version or LR role compare equal. Uses getClass,
     * so subclasses never match.
     */
    @Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DeviceInfo other = (DeviceInfo) obj;
		return StringUtils.equals(deviceIp, other.deviceIp) 
				&& StringUtils.equals(deviceType, other.deviceType)
				&& Objects.equals(deviceID, other.deviceID) 
				&& StringUtils.equals(deviceVersion, other.deviceVersion)
				&& StringUtils.equals(deviceName, other.deviceName);
	}

	/**
	 * Hashes exactly the five fields equals compares, keeping equal devices in the same hash
	 * bucket. A field added to one method must be added to the other.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((deviceID == null) ? 0 : deviceID.hashCode());
		result = prime * result + ((deviceIp == null) ? 0 : deviceIp.hashCode());
		result = prime * result + ((deviceType == null) ? 0 : deviceType.hashCode());
		result = prime * result + ((deviceName == null) ? 0 : deviceName.hashCode());
		result = prime * result + ((deviceVersion == null) ? 0 : deviceVersion.hashCode());
		return result;
	}

	/**
	 * Prints the type under the label deviceKind. With ID 7, type "R", name "n1" and the rest
	 * null, this gives {deviceID=7, deviceIP=null, deviceKind=R, deviceName=n1,
	 * deviceVersion=null}.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("{");
		sb.append("deviceID=").append(deviceID).append(", deviceIP=").append(deviceIp).append(", deviceKind=")
				.append(deviceType).append(", deviceName=").append(deviceName).append(", deviceVersion=")
				.append(deviceVersion).append("}");
		return sb.toString();
	}

	/**
	 * Leaves every field null except lrRole, which stays ADMIN.
	 */
	public DeviceInfo() {
	}

	public Integer getDeviceID() {
		return deviceID;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getDeviceSysOid() {
        return deviceSysOid;
    }
	
	public String getDeviceVersion() {
		return deviceVersion;
	}

	public String getDevPatchVersion() {
        return devPatchVersion;
    }


    /**
     * Is ADMIN unless a COMMON name was passed to the constructor or setLrRole changed it. It is
     * null only after setLrRole(null).
     */
    public DomainInstanceType getLrRole() {
        return lrRole;
    }

    public void setDeviceID(Integer deviceID) {
		this.deviceID = deviceID;
	}

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

    public void setDeviceSysOid(String deviceSysOid) {
        this.deviceSysOid = deviceSysOid;
    }
    
    public void setDeviceVersion(String deviceVersion) {
		this.deviceVersion = deviceVersion;
	}

    public void setDevPatchVersion(String devPatchVersion) {
        this.devPatchVersion = devPatchVersion;
    }

    /**
     * Takes the enum directly and skips the name mapping done in the constructor.
     */
    public void setLrRole(DomainInstanceType lrRole) {
        this.lrRole = lrRole;
    }

}
