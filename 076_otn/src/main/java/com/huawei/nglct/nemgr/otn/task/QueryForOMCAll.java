package com.huawei.nglct.nemgr.otn.task;

/**
 * This class is for OMC to write PTP, CTP and SIF data of a network element.
 *
 */
public class QueryForOMCAll  implements IQueryForOmc {

    @Override
    public void write(int neid) {
        // Files are written one after another in the order PTP, CTP, SIF; an exception from one
        // stops the ones after it.
        new QueryForOMCPTP().write(neid);
        new QueryForOMCCTP().write(neid);
        new QueryForOMCSIF().write(neid);
    }
}
