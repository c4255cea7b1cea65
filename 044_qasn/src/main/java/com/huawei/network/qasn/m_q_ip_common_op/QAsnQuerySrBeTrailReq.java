package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: query sr be trail.
 */
@NiClass
public class QAsnQuerySrBeTrailReq extends BaseFStruct {
}
