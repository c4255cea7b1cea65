package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.nglct.nemgr.necommon.nesecurity.neusermgr.TENeUser;

/**
 * set,query and update ne user info, include local db operation.
 * 
 */
public class TENESecurityDBMgr {

    /**
     * constructor
     */
    private TENESecurityDBMgr() {

    }

    /**
     * @param neID neID
     * @param neUser neUser
     * @return int
     */
    public static int updateAllUserInfo(final int neID, final TENeUser neUser) {
        // Always returns 0; neUser is not read.
        int errCode = 0;
        return errCode;
    }

}
