/*
 * Holds an error-info result from the common package and a list of monitoring times, both created
 * up front. Unlike its sibling responses, result is QAsnErrInfoReturn rather than
 * QAsnExFailedInfo.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 网管查询接入侧网元监控采集时间的响应
 */
@NiClass
public class QAsnExPfmGetBsMonTimeRsp extends BaseFStruct {
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnExPfmBsMonTimeList monTimeList = new QAsnExPfmBsMonTimeList();

    public QAsnExPfmGetBsMonTimeRsp() {
    }

    public QAsnExPfmGetBsMonTimeRsp(QAsnExPfmGetBsMonTimeRsp other) {
        copy(other);
    }
}
