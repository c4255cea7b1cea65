/*
 * Asks for ex paths by one int neID, which is 0 until set.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: query ex path.
 */
@NiClass
public class QAsnQueryExPathReq extends BaseFStruct {
    public int neID;
}
