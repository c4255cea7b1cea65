/*
 * Holds a failure-info result and the objects with their thresholds as a QAsnExPfmBsObjForThrList,
 * both created empty. The copy constructor relies on the inherited copy.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 网管查询接入侧网元门限的响应
 */
@NiClass
public class QAsnExPfmGetBsThresholdRsp extends BaseFStruct {
    public QAsnExFailedInfo result = new QAsnExFailedInfo();
    public QAsnExPfmBsObjForThrList objThList = new QAsnExPfmBsObjForThrList();

    public QAsnExPfmGetBsThresholdRsp() {
    }

    public QAsnExPfmGetBsThresholdRsp(QAsnExPfmGetBsThresholdRsp other) {
        copy(other);
    }
}
