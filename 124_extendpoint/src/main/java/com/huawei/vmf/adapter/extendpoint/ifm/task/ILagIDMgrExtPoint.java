package com.huawei.vmf.adapter.extendpoint.ifm.task;

/**
 * Keeps the LAG IDs in use per NE.
 */
public interface ILagIDMgrExtPoint
{
    /**
     * Gives a free LAG ID of the NE.
     */
    int generateLagID(int neID);

    /**
     * Whether usedid is already in use on the NE.
     */
    boolean checkUsedLagID(int neID, int usedid);

    boolean setLagIDInUse(int neID, int usedid);

    /**
     * Releases usedid so that generateLagID can give it again.
     */
    void setLagIDFree(int neID, int usedid);

    void neDecommission(int neID);

    void allDataDecommission(int neID);

    void reloadUsedID(int neID);
}
