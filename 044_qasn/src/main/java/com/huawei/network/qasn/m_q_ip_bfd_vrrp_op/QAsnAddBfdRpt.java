package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Report of created BFD sessions (event 65651), with the task flag of the request that created them.
 */
@NiClass
public class QAsnAddBfdRpt extends BaseFStruct {
    public QAsnBfdInfoList lstBfdDetailInfo = new QAsnBfdInfoList();
    /**
     * Null means the report carries no task flag.
     */
    @Optional(0)
    public byte[] poTaskFlag = null;
}
