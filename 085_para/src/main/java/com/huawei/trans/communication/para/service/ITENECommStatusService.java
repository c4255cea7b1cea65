/*
 * Declares per-element tracking of communication status: add, read, delete, and test whether a
 * status differs.
 */
package com.huawei.trans.communication.para.service;

public interface ITENECommStatusService
{
    /**
     * <判断网元通信是否改变>
     * @param neID
     * @param status
     * @return
     */
    boolean isCommStatusChanged(int neID, int status);

    void addNeCommStatus(int neID, int status);

    int getNeCommStatus(int neID);

    void delNeCommStatus(int neID);
}
