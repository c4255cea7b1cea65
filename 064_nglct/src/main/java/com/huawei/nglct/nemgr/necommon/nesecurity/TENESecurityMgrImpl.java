package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.nglct.nemgr.necommon.nesecurity.neusermgr.TENELockStatus;
import com.huawei.nglct.nemgr.necommon.nesecurity.neusermgr.TENeUser;

import java.util.List;

/**
 * network element permissions manager
 * 
 */
public class TENESecurityMgrImpl {

    /**
     * construtor
     */
    private TENESecurityMgrImpl() {

    }

    /**
     * @param neID neID
     * @param cmdCode cmdCode
     * @return int
     */
    public static int doLoginOrOut(final int neID, final int cmdCode) {
        // Every method in this class delegates directly to TENeSecurityQxImpl and returns its int
        // result unchanged.
        return TENeSecurityQxImpl.doLoginOrOut(neID, cmdCode);
    }

    /**
     * @param neID neID
     * @param cmdCode cmdCode
     * @param userName userName
     * @param password password
     * @return int
     */
    public static int doLogin(final int neID, final int cmdCode, final String userName, final byte[] password) {
        // The password is passed through as a byte array, not as a String.
        return TENeSecurityQxImpl.doLogin(neID, cmdCode, userName, password);
    }

    /**
     * @param neID neID
     * @param neUserList neUserList
     * @return int
     */
    public static int queryAllUserInfo(final int neID, final List<TENeUser> neUserList) {
        int errCode = 0;
        // The list argument is passed through to the delegate, which is expected to fill it with
        // the user records.
        errCode = TENeSecurityQxImpl.queryAllUserInfo(neID, neUserList);
        return errCode;
    }

    /**
     * @param neID neID
     * @param neUser neUser
     * @return int
     */
    public static int addNeUser(final int neID, final TENeUser neUser) {
        int errCode = 0;
        errCode = TENeSecurityQxImpl.addNeUser(neID, neUser);
        return errCode;
    }

    /**
     * @param neID neID
     * @param neUser neUser
     * @return int
     */
    public static int delNeUser(final int neID, final TENeUser neUser) {
        int errCode = 0;
        errCode = TENeSecurityQxImpl.delNeUser(neID, neUser);
        return errCode;
    }

    /**
     * @param neID neID
     * @param neUser neUser
     * @return int
     */
    public static int setNeUser(final int neID, final TENeUser neUser) {
        int errCode = 0;
        errCode = TENeSecurityQxImpl.setNeUser(neID, neUser);
        return errCode;
    }

    /**
     * @param neID neID
     * @param neUser neUser
     * @return int
     */
    public static int setNeUserPWD(final int neID, final TENeUser neUser) {
        return TENeSecurityQxImpl.setNeUserPWD(neID, neUser);
    }

    /**
     * @param neID neID
     * @param userNameList userNameList
     * @param neUserList neUserList
     * @return int
     */
    public static int getNeUserInfo(final int neID, final List<String> userNameList, final List<TENeUser> neUserList) {
        // userNameList selects the users to query, and neUserList receives the results filled in
        // by the delegate.
        return TENeSecurityQxImpl.getNeUserInfo(neID, userNameList, neUserList);
    }

    /**
     * @param neID neID
     * @param neLockStatus neLockStatus
     * @return int
     */
    public static int doLoginLock(final int neID, final TENELockStatus neLockStatus) {
        return TENeSecurityQxImpl.doLoginLock(neID, neLockStatus);
    }

    /**
     * @param neID neID
     * @param neLockStatus neLockStatus
     * @return int
     */
    public static int queryLoginLock(final int neID, final TENELockStatus neLockStatus) {
        // The lock status argument is passed through to the delegate, which is expected to fill
        // it.
        return TENeSecurityQxImpl.queryLoginLock(neID, neLockStatus);
    }

    /**
     * @param neID neID
     * @param neLockStatus neLockStatus
     * @return int
     */
    public static int doSettingLock(final int neID, final TENELockStatus neLockStatus) {
        return TENeSecurityQxImpl.doSettingLock(neID, neLockStatus);
    }

    /**
     * @param neID neID
     * @param neLockStatusList neLockStatusList
     * @return int
     */
    public static int querySettingLock(final int neID, final List<TENELockStatus> neLockStatusList) {
        // The list argument is passed through to the delegate, which is expected to fill it with
        // one lock status per entry.
        return TENeSecurityQxImpl.querySettingLock(neID, neLockStatusList);
    }

}
