/*
 * List of QAsnAlarmEventInfo entries built on the framework's generic struct list. It has an empty
 * constructor and a copy constructor that delegates to the inherited copy.
 */
package com.huawei.vmf.adapter.alarm.qasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 该类作用详细描述：告警列表结构
 */
@NiClass
public class QAsnAlarmEventInfoList extends BaseFStructList<QAsnAlarmEventInfo> {
    private static final long serialVersionUID = 3750342691148622799L;

    public QAsnAlarmEventInfoList() {
        // 空构造方法
    }

    public QAsnAlarmEventInfoList(QAsnAlarmEventInfoList arg) {
        copy(arg);
    }
}
