package com.huawei.network.qasn.m_q_ip_qos_tcp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_qos_tcp_model.QAsnQoSProfileAppliedInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnApplyQoSProfileReq: the result and the applied infos that failed.
 */
@NiClass
public class QAsnApplyQoSProfileRsp extends BaseFStruct {
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    /**
     * Holds only the failed entries, using the same list type as the request's oAppliedInfo.
     */
    public QAsnQoSProfileAppliedInfoList olstFailed = new QAsnQoSProfileAppliedInfoList();
}
