/*
 * The request that asks which ports support Ethernet performance, carrying only the list of port
 * indexes to query.
 */
package com.huawei.network.qasn.m_q_rmon;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询端口以太网性能（IP/RMON）支持情况请求
 */
@NiClass
public class QAsnGetEthPfmSupportReq extends BaseFStruct {
    /**
     * Starts empty and is never null.
     */
    public QAsnPortIndexList portList = new QAsnPortIndexList();

    public QAsnGetEthPfmSupportReq() {
    }

    public QAsnGetEthPfmSupportReq(QAsnGetEthPfmSupportReq other) {
        copy(other);
    }
}
