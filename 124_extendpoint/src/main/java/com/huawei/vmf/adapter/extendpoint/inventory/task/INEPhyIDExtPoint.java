package com.huawei.vmf.adapter.extendpoint.inventory.task;

import com.huawei.network.qasn.m_q_projectalm.QAsnGetProjectAlarmObjInfoRsp;

/**
 * Fills the NE physical IDs into the answer of a project alarm object query.
 */
public interface INEPhyIDExtPoint {
    /**
     * Sets the NE physical IDs of the objects in rsp.
     */
    void getProjectAlarmNEPhyID(QAsnGetProjectAlarmObjInfoRsp rsp);
}
