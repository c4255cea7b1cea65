/*
 * Reply to an LSP info query, holding only the LSP info list, which starts empty.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnEmlGetLspInfoReq.
 */
@NiClass
public class QAsnEmlGetLspInfoRsp extends BaseFStruct {
    public QAsnEmlLspInfoLst lstLspInfo = new QAsnEmlLspInfoLst();
}
