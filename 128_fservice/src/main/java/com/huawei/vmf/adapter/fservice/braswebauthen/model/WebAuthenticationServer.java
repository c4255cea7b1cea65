package com.huawei.vmf.adapter.fservice.braswebauthen.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * WebAuthenticationServer
 * 基于Web的认证MO
 * 
 */
public class WebAuthenticationServer extends VmfMO {
	/**
	 * Equality and hash use only serverIP and vpnName on top of the base class, so two servers
	 * differing only in password, passwordType or nasIp compare equal.
	 */
	private static final long serialVersionUID = 6915271605193525611L;

	/**
	 * These string constants match the field names and stay in step with them when a field is
	 * renamed.
	 */
	public static final String SERVER_IP = "serverIP";
	public static final String VPN_NAME = "vpnName";
	public static final String PASSWORD_TYPE = "passwordType";
	public static final String PASSWORD = "password";
	
	/**
     * Nas IP
     */
    public static final String NAS_IP = "nasIp";

	private String serverIP;
	private String vpnName;
	private Integer passwordType;
	private String password;
	private Boolean nasIp;

	@Override
	public FeatureName getFeatureName() {
		return FeatureName.BRASWEBAUTHEN;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Each field is folded in as result * 31 + field hash, with 0 for null; the same two
		// fields are compared in equals, so equal objects hash alike.
		result = prime * result + ((serverIP == null) ? 0 : serverIP.hashCode());
		result = prime * result + ((vpnName == null) ? 0 : vpnName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The base class check runs first, so base-level identity must match before serverIP and
		// vpnName are looked at.
		if (!super.equals(obj)) {
			return false;
		}
		// Exact class match, so a subclass instance is never equal to this class.
		if (getClass() != obj.getClass()) {
			return false;
		}
		
		WebAuthenticationServer other = (WebAuthenticationServer) obj;
		return Objects.equals(serverIP, other.serverIP) 
			&& Objects.equals(vpnName, other.vpnName);
	}

	/**
	 * @Title: getServerIP
	 * @Description: Getter方法
	 * @return: String
	 */
	public String getServerIP() {
		return serverIP;
	}

	/**
	 * @Title: getVpnName
	 * @Description: Getter方法
	 * @return: String
	 */
	public String getVpnName() {
		return vpnName;
	}

	/**
	 * @Title: getPasswordType
	 * @Description: Getter方法
	 * @return: Integer
	 */
	public Integer getPasswordType() {
		return passwordType;
	}

	/**
	 * @Title: getPassword
	 * @Description: Getter方法
	 * @return: String
	 */
	public String getPassword() {
		return password;
	}

	/**
     * @Title: getNasIp
     * @Description: Getter方法
     * @return: Boolean
     */
    public Boolean getNasIp() {
        return nasIp;
    }

	/**
	 * @Title: setServerIP
	 * @Description: Setter方法
	 * @param: @param serverIP
	 */
	public void setServerIP(String serverIP) {
		this.serverIP = serverIP;
	}

	/**
	 * @Title: setVpnName
	 * @Description: Setter方法
	 * @param: @param vpnName
	 */
	public void setVpnName(String vpnName) {
		this.vpnName = vpnName;
	}

	/**
	 * @Title: setPasswordType
	 * @Description: Setter方法
	 * @param: @param passwordType
	 */
	public void setPasswordType(Integer passwordType) {
		this.passwordType = passwordType;
	}

	/**
	 * @Title: setPassword
	 * @Description: Setter方法
	 * @param: @param password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
     * @Title: setNasIp
     * @Description: Setter方法
     * @param: @param nasIp
     */
    public void setNasIp(Boolean nasIp) {
        this.nasIp = nasIp;
    }

	/**
	 * Holds the integer codes stored in passwordType: 0, 1 or 2.
	 */
	public static final class PASSWORD_TYPE_ENUM {
		private static final long serialVersionUID = 1L;

		/**
		 * NONE
		 */
		public static final Integer NONE = 0;
		/**
		 * SIMPLE
		 */
		public static final Integer SIMPLE = 1;
		/**
		 * CIPHER
		 */
		public static final Integer CIPHER = 2;
	}
}
