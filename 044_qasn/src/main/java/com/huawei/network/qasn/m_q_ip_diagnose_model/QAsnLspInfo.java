/*
 * Plain record of one LSP entry: NE ID, in and out labels, destination bytes and two interface
 * IDs. It has no methods of its own beyond what BaseFStruct gives it.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The lsp info.
 */
@NiClass
public class QAsnLspInfo extends BaseFStruct {
    public int neID;
    public int iLspInLabel;
    public int iLspOutLabel;
    /**
     * Starts as an empty array rather than null, so readers can take its length before anything is
     * assigned.
     */
    public byte[] strDestination = new byte[0];
    public QAsnUniResID oInInf = new QAsnUniResID();
    public QAsnUniResID oOutInf = new QAsnUniResID();
}
