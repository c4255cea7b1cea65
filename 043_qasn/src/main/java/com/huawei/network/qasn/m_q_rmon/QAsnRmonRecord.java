/*
 * One RMON current-performance record: a monitored object and its list of RMON item values, copied
 * as a whole by the copy constructor through copy.
 */
package com.huawei.network.qasn.m_q_rmon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * RMON当前性能记录：一个监视对象及其各性能项的值
 */
@NiClass
public class QAsnRmonRecord extends BaseFStruct {
    /**
     * Both fields start as fresh objects, not null.
     */
    public QAsnPfmRmonMonObj object = new QAsnPfmRmonMonObj();
    public QAsnRmonList rmonList = new QAsnRmonList();

    public QAsnRmonRecord() {
    }

    public QAsnRmonRecord(QAsnRmonRecord other) {
        copy(other);
    }
}
