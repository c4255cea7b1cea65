package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * An NE and the number of identifiers to assign on it.
 */
@NiClass
public class QAsnAssignNeIDNumPair extends BaseFStruct {
    /**
     * Both stay -1 unless a caller sets them.
     */
    public int neID = -1;
    public int iAssignNum = -1;
}
