/*
 * One RMON query result, pairing the QAsnPfmRmonFilter that was applied with the
 * QAsnRmonRecordList of records it matched.
 */
package com.huawei.network.qasn.m_q_rmon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * RMON当前性能查询结果：一个查询条件的过滤器及查到的记录
 */
@NiClass
public class QAsnRmonResultRecord extends BaseFStruct {
    /**
     * Reuses the FStruct filter type, so it encodes the same way as the filter inside a query
     * condition.
     */
    public QAsnPfmRmonFilter filter = new QAsnPfmRmonFilter();
    public QAsnRmonRecordList pmDataList = new QAsnRmonRecordList();

    public QAsnRmonResultRecord() {
    }

    public QAsnRmonResultRecord(QAsnRmonResultRecord other) {
        copy(other);
    }
}
