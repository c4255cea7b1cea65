package com.huawei.network.qasn.m_q_ip_qos_tcp_op;

import com.huawei.network.qasn.m_q_ip_qos_tcp_model.QAsnQoSProfileAppliedInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request to apply QoS profiles to objects: one QAsnQoSProfileAppliedInfo per profile.
 */
@NiClass
public class QAsnApplyQoSProfileReq extends BaseFStruct {
    /**
     * Starts empty rather than null, so add entries before sending.
     */
    public QAsnQoSProfileAppliedInfoList oAppliedInfo = new QAsnQoSProfileAppliedInfoList();
}
