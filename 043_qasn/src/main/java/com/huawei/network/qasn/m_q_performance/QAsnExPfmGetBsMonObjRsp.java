/*
 * Holds a failure-info result and a list of monitored-object states. Both are created empty, so
 * neither field starts null, and the copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 网管查询接入侧网元监控对象的响应
 */
@NiClass
public class QAsnExPfmGetBsMonObjRsp extends BaseFStruct {
    public QAsnExFailedInfo result = new QAsnExFailedInfo();
    public QAsnExPfmMonObjStateList objList = new QAsnExPfmMonObjStateList();

    public QAsnExPfmGetBsMonObjRsp() {
    }

    public QAsnExPfmGetBsMonObjRsp(QAsnExPfmGetBsMonObjRsp other) {
        copy(other);
    }
}
