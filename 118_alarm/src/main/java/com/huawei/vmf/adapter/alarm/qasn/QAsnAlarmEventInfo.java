/*
 * Holds one alarm entry in the serialized structures: a required event ID, plus optional severity,
 * auto-report flag and extension attributes tagged 0, 1 and 2. Severity and autoReport start at -1
 * until assigned.
 */
package com.huawei.vmf.adapter.alarm.qasn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_alarm_nbi.QAsnAEID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 告警消息结构
 */
@NiClass
public class QAsnAlarmEventInfo extends BaseFStruct {
    /**
     * 告警事件ID
     **/
    public QAsnAEID almEventID = new QAsnAEID();

    /**
     * 告警级别
     **/
    @Optional(value = 0, tagClass = 2)
    public int severity = -1;


    /**
     * 自动上报标记
     **/
    @Optional(value = 1, tagClass = 2)
    public int autoReport = -1;


    /**
     * 告警扩展属性
     **/
    @Optional(value = 2, tagClass = 2)
    public QAsnNVSList poExAttrList;

    public QAsnAlarmEventInfo() {
        // 空构造方法
    }

    /**
     * Takes its field values from arg through the inherited copy method.
     */
    public QAsnAlarmEventInfo(QAsnAlarmEventInfo arg) {
        copy(arg);
    }
}
