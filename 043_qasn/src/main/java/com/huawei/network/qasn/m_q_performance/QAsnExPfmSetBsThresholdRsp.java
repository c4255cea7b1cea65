/*
 * Holds a failure-info result and a QAsnExPfmBsObjForThrList named monList, the same list type the
 * threshold query response uses. Both fields are created empty.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 网管设置接入侧网元门限的响应
 */
@NiClass
public class QAsnExPfmSetBsThresholdRsp extends BaseFStruct {
    public QAsnExFailedInfo result = new QAsnExFailedInfo();
    public QAsnExPfmBsObjForThrList monList = new QAsnExPfmBsObjForThrList();

    public QAsnExPfmSetBsThresholdRsp() {
    }

    public QAsnExPfmSetBsThresholdRsp(QAsnExPfmSetBsThresholdRsp other) {
        copy(other);
    }
}
