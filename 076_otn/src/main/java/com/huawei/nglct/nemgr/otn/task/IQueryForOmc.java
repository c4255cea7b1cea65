package com.huawei.nglct.nemgr.otn.task;

/**
 * Writes queried data of a network element to a file for OMC.
 *
 */
public interface IQueryForOmc {

    /***
     * 
     * @param neid the ne id whose data is written
     */
    public void write(int neid);

}
