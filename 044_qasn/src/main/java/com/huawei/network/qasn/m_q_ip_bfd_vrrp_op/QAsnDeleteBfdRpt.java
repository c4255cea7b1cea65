package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoExList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Report of deleted BFD sessions, with the task flag of the request that deleted them.
 */
@NiClass
public class QAsnDeleteBfdRpt extends BaseFStruct {
    public QAsnBfdInfoExList lstBfdInfoEx = new QAsnBfdInfoExList();
    /**
     * Null unless assigned, so a report carries a task flag only when one is set.
     */
    @Optional(0)
    public byte[] poTaskFlag = null;
}
