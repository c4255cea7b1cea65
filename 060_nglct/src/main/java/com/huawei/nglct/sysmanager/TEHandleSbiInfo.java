package com.huawei.nglct.sysmanager;

import com.huawei.nglct.consts.TEErrorCode;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

/**
 * Checks the southbound (SBI) connection of an NE before a request is sent to it: the NE must be
 * known and logged in.
 */
public final class TEHandleSbiInfo {
    /**
     * The instance is built eagerly and holds no state, so all callers share it.
     */
    private static final TEHandleSbiInfo INSTANCE = new TEHandleSbiInfo();

    /**
     * TENE.getLogStatus() of a logged-in NE (the NE login and the V8 NE list's connect set 1).
     */
    private static final int LOGGED_IN = 1;

    private TEHandleSbiInfo() {
    }

    public static TEHandleSbiInfo getInstance() {
        return INSTANCE;
    }

    /**
     * @param neID the NE
     * @return 0 when the NE is connected, else TEErrorCode.TE_ERR_NOT_LOGIN_NE
     */
    public int handleSBIConnect(int neID) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // An unknown NE and one not logged in give the same error code, so callers can't tell them
        // apart.
        if (null == ne || LOGGED_IN != ne.getLogStatus()) {
            return TEErrorCode.TE_ERR_NOT_LOGIN_NE;
        }
        return 0;
    }

    /**
     * @param neID the NE
     * @return true when the NE is connected
     */
    public boolean handleSBIConnectOnInter(int neID) {
        return 0 == handleSBIConnect(neID);
    }

    /**
     * As handleSBIConnect(neID).
     *
     * @return 0 when the NE is connected, else an error code
     */
    public int handleSBIConnectOnInter2(int neID) {
        return handleSBIConnect(neID);
    }
}
