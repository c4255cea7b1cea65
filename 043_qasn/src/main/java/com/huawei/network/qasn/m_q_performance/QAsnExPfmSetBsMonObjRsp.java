/*
 * Carries a single failure-info result, built at construction. The copy constructor passes the
 * source to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 网管设置接入侧网元监控对象的响应
 */
@NiClass
public class QAsnExPfmSetBsMonObjRsp extends BaseFStruct {
    public QAsnExFailedInfo result = new QAsnExFailedInfo();

    public QAsnExPfmSetBsMonObjRsp() {
    }

    public QAsnExPfmSetBsMonObjRsp(QAsnExPfmSetBsMonObjRsp other) {
        copy(other);
    }
}
