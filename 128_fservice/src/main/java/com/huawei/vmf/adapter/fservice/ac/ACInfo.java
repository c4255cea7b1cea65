/*
 * Holds the connection details of one AC entry: uuid, ip, port, role, user name, password and two
 * status codes. Each public string constant repeats the name of one property. The class does not
 * extend VmfMO and reports no feature. Its equals and hashCode use only uuid, with the hash
 * started from 1 instead of a parent hash. The nested classes give the integer codes for role,
 * status and connectivity, each with -1 for UNSUPPORTED.
 */
package com.huawei.vmf.adapter.fservice.ac;

public class ACInfo {

	/**
	 * UUID
	 */
	public static final String	UUID					= "uuid";
	
	/**
	 * IP
	 */
	public static final String	IP						= "ip";
	
	/**
	 * PORT
	 */
	public static final String	PORT					= "port";
	
	/**
	 * The text "acrole" matches the field acrole rather than the constant's own name.
	 */
	public static final String	ROLE					= "acrole";
	
	public static final String	USER_NAME				= "userName";
	
	/**
	 * PASS_WORD maps to the field name "password".
	 */
	public static final String	PASS_WORD				= "password";
	
	public static final String	STATUS					= "status";
	
	public static final String	CONNECTIVITY_STATUS		= "connectivityStatus";
	
	/**
	 * AC UUID
	 */
	private String				uuid;
	
	/**
	 * AC IP
	 */
	private String				ip;
	
	/**
	 * AC PORT
	 */
	private String				port;
	
	/**
	 * Takes the codes in ROLE_ENUM: -1 UNSUPPORTED, 0 MASTER, 1 SLAVE.
	 */
	private Integer				acrole;
	
	private String				userName;
	
	private String				password;
	
	/**
	 * Takes STATUS_ENUM codes, while connectivityStatus below takes CONNECTIVITY_STATUS_ENUM
	 * codes; neither setter checks the range.
	 */
	private Integer				status;
	
	private Integer				connectivityStatus;
	
	@Override
	public int hashCode() {
		final int prime = 31;
		// The hash starts from 1 because there is no parent hash; a null uuid gives 31 and a uuid
		// with hash h gives 31 + h.
		int result = 1;
		result = prime * result + ((uuid == null) ? 0 : uuid.hashCode());
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// A null or other-class argument is rejected before the cast, so the cast never throws.
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		ACInfo other = (ACInfo) obj;
		// Two entries with null uuid count as equal; ip, port, credentials and status never affect
		// the result, so entries with the same uuid but different ip are equal.
		if (uuid == null) {
			return other.uuid == null;
		}
		else
			return uuid.equals(other.uuid);
	}
	
	public String getUuid() {
		return uuid;
	}
	
	public String getIp() {
		return ip;
	}
	
	public String getPort() {
		return port;
	}
	
	public Integer getAcrole() {
		return acrole;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public String getPassword() {
		return password;
	}
	
	public Integer getStatus() {
		return status;
	}
	
	public Integer getConnectivityStatus() {
		return connectivityStatus;
	}
	
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	public void setIp(String ip) {
		this.ip = ip;
	}
	
	public void setPort(String port) {
		this.port = port;
	}
	
	public void setAcrole(Integer acrole) {
		this.acrole = acrole;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public void setStatus(Integer status) {
		this.status = status;
	}
	
	public void setConnectivityStatus(Integer connectivityStatus) {
		this.connectivityStatus = connectivityStatus;
	}
	
	public static final class STATUS_ENUM {
		
		public static final Integer	UNSUPPORTED	= -1;
		
		public static final Integer	INITIAL		= 0;
		
		public static final Integer	ACTIVIE		= 1;
		
		public static final Integer	STANDBY		= 2;
	}
	
	public static final class CONNECTIVITY_STATUS_ENUM {
		
		public static final Integer	UNSUPPORTED	= -1;
		
		public static final Integer	NORMAL		= 0;
		
		public static final Integer	ABNORMAL	= 1;
	}
	
	public static final class ROLE_ENUM {
		
		public static final Integer	UNSUPPORTED	= -1;
		
		public static final Integer	MASTER		= 0;
		
		public static final Integer	SLAVE		= 1;
	}
}
