package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryARPTableGetVLANReq: the result and the VLAN (-1 when no entry was found).
 */
@NiClass
public class QAsnQueryARPTableGetVLANRsp extends BaseFStruct {
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    /**
     * Plain int, so a locally built response reads 0 until set.
     */
    public int vlanID;
}
