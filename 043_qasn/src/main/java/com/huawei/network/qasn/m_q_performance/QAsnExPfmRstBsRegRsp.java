/*
 * Holds only a failure-info result, created empty so it is not null after the no-argument
 * constructor. Copying delegates to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 网管复位接入侧网元性能寄存器的响应
 */
@NiClass
public class QAsnExPfmRstBsRegRsp extends BaseFStruct {
    public QAsnExFailedInfo result = new QAsnExFailedInfo();

    public QAsnExPfmRstBsRegRsp() {
    }

    public QAsnExPfmRstBsRegRsp(QAsnExPfmRstBsRegRsp other) {
        copy(other);
    }
}
