/*
 * Answer to QAsnSetNEAlmInverseReq. It carries one single return for the whole request, not one
 * per NE, and the return is created empty.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 网元告警反转设置响应
 */
@NiClass
public class QAsnSetNEAlmInverseRsp extends BaseFStruct {
    public QAsnSingleReturn result = new QAsnSingleReturn();

    public QAsnSetNEAlmInverseRsp() {
    }

    public QAsnSetNEAlmInverseRsp(QAsnSetNEAlmInverseRsp other) {
        copy(other);
    }
}
