/*
 * Managed-object model for SSH server settings that plugs into the VmfMO framework: getFeatureName
 * ties it to FeatureName.SSHS, and the string constants give framework code the names of its
 * attributes. The switches and the version are held as strings, and the timeout, retry count and
 * port as boxed Integers, all in plain get/set pairs with no validation.
 */
package com.huawei.trans.security.fservice.nenetsvc.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class SSHServer extends VmfMO
{
    
    private static final long serialVersionUID = 5838669762654442619L;
    
    /**
     * Each *_FIELD constant in this class is spelled exactly like the field it names, so renaming
     * a field means changing its constant too.
     */
    public static final String STELNET_ENABLE_FIELD = "stelnetEnable";
    
    public static final String SFTP_ENABLE_FIELD = "sftpEnable";
    
    public static final String SSH_VERSION_FIELD = "sshVersion";
    
    public static final String SSH_ATTIMEOUT_FIELD = "authenticationTimeout";
    
    public static final String SSH_AUTHRETRIES_FIELD = "authRetries";
    
    public static final String SSH_KPALIVE_FIELD = "keepAliveEnable";
    
    public static final String SSH_PORTNO_FIELD = "portNumber";
    
    /**
     * No constructor or initializer assigns these fields, so each stays null until its setter is
     * called.
     */
    private String stelnetEnable;
    
    private String sftpEnable;
    
    private String sshVersion;
    
    private Integer authenticationTimeout;
    
    private Integer authRetries;
    
    private String keepAliveEnable;
    
    private Integer portNumber;
    
    /**
     * Equality and hashing are left wholly to VmfMO; neither method here reads the fields declared
     * in this class.
     */
    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
    
    @Override
    public boolean equals(Object obj)
    {
        return super.equals(obj);
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.SSHS;
    }

	public String getStelnetEnable() {
		return stelnetEnable;
	}

	public String getSftpEnable() {
		return sftpEnable;
	}

	public String getSshVersion() {
		return sshVersion;
	}

	public Integer getAuthenticationTimeout() {
		return authenticationTimeout;
	}

	public Integer getAuthRetries() {
		return authRetries;
	}

	public String getKeepAliveEnable() {
		return keepAliveEnable;
	}

	public Integer getPortNumber() {
		return portNumber;
	}

	public void setStelnetEnable(String stelnetEnable) {
		this.stelnetEnable = stelnetEnable;
	}

	public void setSftpEnable(String sftpEnable) {
		this.sftpEnable = sftpEnable;
	}

	public void setSshVersion(String sshVersion) {
		this.sshVersion = sshVersion;
	}

	public void setAuthenticationTimeout(Integer authenticationTimeout) {
		this.authenticationTimeout = authenticationTimeout;
	}

	public void setAuthRetries(Integer authRetries) {
		this.authRetries = authRetries;
	}

	public void setKeepAliveEnable(String keepAliveEnable) {
		this.keepAliveEnable = keepAliveEnable;
	}

	public void setPortNumber(Integer portNumber) {
		this.portNumber = portNumber;
	}
    
}
