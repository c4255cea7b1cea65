/*
 * A list of QAsnRmonResultRecord entries on BaseFStructList, with one entry per result of a query
 * condition.
 */
package com.huawei.network.qasn.m_q_rmon;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnRmonResultRecord.
 */
public class QAsnRmonResultRecordList extends BaseFStructList<QAsnRmonResultRecord> {
    public QAsnRmonResultRecordList() {
    }

    public QAsnRmonResultRecordList(QAsnRmonResultRecordList other) {
        copy(other);
    }
}
