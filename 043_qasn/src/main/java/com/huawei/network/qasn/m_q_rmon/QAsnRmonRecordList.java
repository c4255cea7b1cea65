/*
 * A list of QAsnRmonRecord entries on BaseFStructList, filled from another list by copy.
 */
package com.huawei.network.qasn.m_q_rmon;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnRmonRecord.
 */
public class QAsnRmonRecordList extends BaseFStructList<QAsnRmonRecord> {
    public QAsnRmonRecordList() {
    }

    public QAsnRmonRecordList(QAsnRmonRecordList other) {
        copy(other);
    }
}
