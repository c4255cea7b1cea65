package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdKeyList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * Request to delete the BFD sessions named by their keys (FDNs).
 */
@NiClass
public class QAsnDeleteBfdReq extends BaseFStruct {
    /**
     * Unless a caller sets them, userID stays -1 and poTaskFlag stays null. A null poTaskFlag
     * means the request carries no task flag.
     */
    public BigInteger userID = BigInteger.valueOf(-1);
    public QAsnBfdKeyList lstBfdKey = new QAsnBfdKeyList();
    @Optional(0)
    public byte[] poTaskFlag = null;
}
