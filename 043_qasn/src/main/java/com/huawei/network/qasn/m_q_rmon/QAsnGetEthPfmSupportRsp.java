/*
 * The answer to the Ethernet performance support query. It pairs error information with a support
 * list.
 */
package com.huawei.network.qasn.m_q_rmon;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询端口以太网性能（IP/RMON）支持情况响应
 */
@NiClass
public class QAsnGetEthPfmSupportRsp extends BaseFStruct {
    /**
     * Both fields start as fresh objects, so a caller can read them without a null check.
     */
    public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();
    public QAsnEthPfmSupportList supportList = new QAsnEthPfmSupportList();

    public QAsnGetEthPfmSupportRsp() {
    }

    public QAsnGetEthPfmSupportRsp(QAsnGetEthPfmSupportRsp other) {
        copy(other);
    }
}
