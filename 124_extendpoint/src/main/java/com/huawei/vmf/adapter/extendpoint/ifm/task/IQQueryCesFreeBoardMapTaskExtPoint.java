package com.huawei.vmf.adapter.extendpoint.ifm.task;

import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnCesBoardMapList;

import java.util.HashMap;

/**
 * Builds the free CES board map of an NE with STM ports.
 */
public interface IQQueryCesFreeBoardMapTaskExtPoint
{
    /**
     * Fills cesBoardLst from the ports per slot of the NE.
     */
    void makeBoardMapList(int neID, HashMap<Integer, HashMap<String, Integer>> mapSlotPort,
        QAsnCesBoardMapList cesBoardLst);
}
