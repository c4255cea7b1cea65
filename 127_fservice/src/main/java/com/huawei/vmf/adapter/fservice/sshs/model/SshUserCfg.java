/*
 * Holds one SSH user's settings as a VmfMO under the SSHS feature. The Integer fields carry
 * numeric codes from the nested constant holders, and equality is the superclass check plus
 * userName.
 */
package com.huawei.vmf.adapter.fservice.sshs.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class SshUserCfg extends VmfMO {
    private static final long serialVersionUID = -3007434346403083521L;

    private String userName;

    /**
     * Holds an AUTH_TYPE_ENUM code; null means never set, which is not the same as NOT_SET (0).
     */
    private Integer authType;

    private String sftpDir;

    private String keyName;

    private Integer sshServiceType;

    private Integer pubKeyType;

    /**
     * The strings match the field names above, although two constant names differ: FTP_DIR_FIELD
     * holds "sftpDir" and PUBLIC_KEY_FIELD holds "pubKeyType".
     */
    public static final String USER_NAME_FIELD = "userName";
    public static final String AUTH_TYPE_FIELD = "authType";
    public static final String FTP_DIR_FIELD = "sftpDir";
    public static final String KEY_NAME_FIELD = "keyName";
    public static final String SSH_SERVICE_TYPE_FIELD = "sshServiceType";
    public static final String PUBLIC_KEY_FIELD = "pubKeyType";

    /**
     * Plain holders of Integer codes rather than Java enums, so a field may hold any Integer,
     * including codes outside these lists.
     */
    public static final class PUB_KEY_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer NOT_SET = 0;
        public static final Integer RSA = 1;
        public static final Integer DSA = 2;
        public static final Integer ECC = 3;
    }

    public static final class SSH_SERVICE_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer NOT_SET = 0;
        public static final Integer STELNET = 1;
        public static final Integer SFTP = 2;
        public static final Integer SNETCONF = 3;
        public static final Integer ALL = 4;
        public static final Integer SFTP_SNETCONF = 5;
        public static final Integer STELNET_SFTP = 6;
        public static final Integer STELNET_SNETCONF = 7;
    }

    public static final class AUTH_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer NOT_SET = 0;
        public static final Integer PASSWORD = 1;
        public static final Integer RSA = 2;
        public static final Integer ALL = 3;
        public static final Integer PASSWORD_RSA = 4;
        public static final Integer DSA = 5;
        public static final Integer PASSWORD_DSA = 6;
        public static final Integer ECC = 7;
        public static final Integer PASSWORD_ECC = 8;
    }

    public SshUserCfg() {
    }

    /**
     * Uses the same fields as equals: 31 times the superclass hash plus the userName hash, where a
     * null name counts as 0. authType, sftpDir and the other settings are left out.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((userName == null) ? 0 : userName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The superclass check runs first; the exact getClass comparison then rejects subclasses,
        // so an SshUserCfg never equals an instance of a subclass.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        SshUserCfg other = (SshUserCfg) obj;
        // Two null user names count as equal; otherwise String.equals decides, which is case
        // sensitive.
        if (userName == null) {
            if (other.userName != null)
                return false;
        } else if (!userName.equals(other.userName))
            return false;
        return true;
    }

    @Override
    public FeatureName getFeatureName() {
        // Fixed to SSHS, whose root name is "sshs".
        return FeatureName.SSHS;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getAuthType() {
        return authType;
    }

    public String getSftpDir() {
        return sftpDir;
    }

    public String getKeyName() {
        return keyName;
    }

    public Integer getSshServiceType() {
        return sshServiceType;
    }

    public Integer getPubKeyType() {
        return pubKeyType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAuthType(Integer authType) {
        this.authType = authType;
    }

    public void setSftpDir(String sftpDir) {
        this.sftpDir = sftpDir;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setSshServiceType(Integer sshServiceType) {
        this.sshServiceType = sshServiceType;
    }

    public void setPubKeyType(Integer pubKeyType) {
        this.pubKeyType = pubKeyType;
    }

}
