/*
 * Tracks which LAG IDs are taken on each NE, using a 255-entry byte array per NE in which 1 means
 * taken. An NE's array is loaded from the database through getAll on first lookup and then kept in
 * memory. Callers draw IDs with generateLagID, claim or release specific IDs with setLagIDInUse
 * and setLagIDFree, and can rebuild or reset an NE's array.
 */
package com.huawei.nglct.nemgr.otn.service.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.task.ILagIDMgrExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Lag;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LagIDMgrForVRP implements ILagIDMgrExtPoint {
    private static LagIDMgrForVRP uniqueInstance;

    private static final int MAX_LAGID_LENGTH = 255;

    /**
     * Maps each NE ID to its usage array; index n holds 1 when LAG ID n is taken and 0 when it is
     * free.
     */
    private final Map<Integer, byte[]> LagIDMAP;

    private Logger logger = LoggerFactory.getLogger(LagIDMgrForVRP.class);

    private static final int INVALID_NUM = -1;

    public LagIDMgrForVRP() {
        LagIDMAP = new HashMap<>();
    }

    public static synchronized LagIDMgrForVRP getInstance() {
        if (null == uniqueInstance) {
            uniqueInstance = new LagIDMgrForVRP();
        }
        return uniqueInstance;
    }

    /**
     * Rebuilds an NE's array from the stored LAGs and replaces any cached one; a failed or empty
     * query yields an array with every ID free.
     */
    public void getLagIDMgrOnLineForNe(int neID) {
        byte[] LagIDs = new byte[MAX_LAGID_LENGTH];
        List<Lag> ret = getAll(neID);
        if (null != ret && !ret.isEmpty()) {
            int LagID = 0;
            for (Lag lag : ret) {
                LagID = lag.getLagID();
                LagIDs[LagID] = 1;
            }
        }
        LagIDMAP.put(neID, LagIDs);
    }

    /**
     * Logs the failure and returns null when the query fails, and callers treat null like an empty
     * result.
     */
    public List<Lag> getAll(int neID) {
        IDao DAO = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
        try {
            List<Lag> laglist = (List) DAO.queryByNeID(Lag.class, Arrays.asList(neID), false);
            return laglist;
        } catch (VMFException e) {
            logger.error("can't get lag, neid=" + neID, e);
            return null;
        }
    }

    /**
     * The first lookup for an NE loads its array while holding the map lock, so concurrent first
     * calls load it once; later callers share that same array object and lock on it.
     */
    public byte[] getNeLagID(int neID) {
        synchronized (LagIDMAP) {
            byte[] result = LagIDMAP.get(neID);
            if (result == null) {
                getLagIDMgrOnLineForNe(neID);
            }
        }
        return LagIDMAP.get(neID);
    }

    @Override
    public int generateLagID(int neID) {
        byte[] ids = getNeLagID(neID);
        synchronized (ids) {
            // Index 0 is never handed out. On an NE with no LAGs the first call returns 1; with
            // IDs 1 and 2 taken it returns 3.
            for (int n = 1; n < MAX_LAGID_LENGTH; n++) {
                if (ids[n] == 0) {
                    ids[n] = 1;
                    return n;
                }
            }
        }
        // Reached only when IDs 1 to 254 are all taken.
        return INVALID_NUM;
    }

    @Override
    public boolean checkUsedLagID(int neID, int usedid) {
        byte[] ids = getNeLagID(neID);
        synchronized (ids) {
            // A return of true means the ID is currently free.
            if (ids[usedid] == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setLagIDInUse(int neID, int usedid) {
        byte[] ids = getNeLagID(neID);
        synchronized (ids) {
            // IDs of 255 or more return false instead of indexing past the array, and an ID that
            // is already taken also returns false, so a duplicate claim fails.
            if (ids.length > usedid) {
                if (ids[usedid] == 0) {
                    ids[usedid] = 1;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setLagIDFree(int neID, int usedid) {
        byte[] ids = getNeLagID(neID);
        synchronized (ids) {
            // Freeing an ID that is already free changes nothing.
            ids[usedid] = 0;
        }
    }

    @Override
    public void neDecommission(int neID) {
        // With the cached array gone, the next lookup reloads it from the database.
        LagIDMAP.remove(neID);
    }

    @Override
    public void allDataDecommission(int neID) {
        // Unlike neDecommission, this caches an array with every ID free, so later lookups do not
        // query the database.
        byte[] LagIDs = new byte[MAX_LAGID_LENGTH];
        LagIDMAP.put(neID, LagIDs);
    }

    @Override
    public void reloadUsedID(int neID) {
        byte[] LagIDs = new byte[MAX_LAGID_LENGTH];
        List<Lag> ret = getAll(neID);
        // When the query fails or finds no LAGs, the cached array is left as it was.
        if (null != ret && !ret.isEmpty()) {
            int LagID = 0;
            for (Lag lag : ret) {
                LagID = lag.getLagID();
                LagIDs[LagID] = 1;
            }
            synchronized (LagIDMAP) {
                LagIDMAP.remove(neID);
                LagIDMAP.put(neID, LagIDs);
            }
        }
    }
}
