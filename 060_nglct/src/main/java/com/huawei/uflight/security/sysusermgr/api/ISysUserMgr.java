package com.huawei.uflight.security.sysusermgr.api;

import java.util.List;

/**
 * The system's user manager (an OSGi service registered under this interface's name).
 */
public interface ISysUserMgr {
    /**
     * @param userName the user's name
     * @param password the password, encrypted (EncryptUtils.encryptAESChar2Str)
     * @return true when the user exists and the password is his
     */
    boolean verifyUser(String userName, String password);

    /**
     * @param userName the user's name
     * @param oldPassword the old password, encrypted as for verifyUser
     * @param newPassword the new password, encrypted as for verifyUser
     * @return 0 on success, else an error code
     */
    int modifyPassword(String userName, String oldPassword, String newPassword);

    /**
     * @return all the system's users
     */
    List<SysUserInfo> getSysUsers();
}
