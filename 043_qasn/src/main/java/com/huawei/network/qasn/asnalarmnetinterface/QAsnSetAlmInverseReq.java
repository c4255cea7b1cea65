/*
 * Port alarm inversion request: one port index and its list of port inversion entries, both
 * created empty. The copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 单板端口告警反转设置请求
 */
@NiClass
public class QAsnSetAlmInverseReq extends BaseFStruct {
    public QAsnPortIndex ttpID = new QAsnPortIndex();
    public QAsnPortInverseSeqOf almInvList = new QAsnPortInverseSeqOf();

    public QAsnSetAlmInverseReq() {
    }

    public QAsnSetAlmInverseReq(QAsnSetAlmInverseReq other) {
        copy(other);
    }
}
