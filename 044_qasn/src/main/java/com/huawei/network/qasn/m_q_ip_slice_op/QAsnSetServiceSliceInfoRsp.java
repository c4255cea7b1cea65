/*
 * Answers QAsnSetServiceSliceInfoReq with two service key lists, one for keys that succeeded and
 * one for keys that failed, around the overall error information; all three start empty.
 */
package com.huawei.network.qasn.m_q_ip_slice_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnSetServiceSliceInfoReq.
 */
@NiClass
public class QAsnSetServiceSliceInfoRsp extends BaseFStruct {
    public QAsnUniResIDList lstSuccesServicekey = new QAsnUniResIDList();
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnUniResIDList lstFaildServicekey = new QAsnUniResIDList();
}
