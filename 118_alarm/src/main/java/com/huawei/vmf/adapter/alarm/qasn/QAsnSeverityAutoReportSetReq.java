/*
 * Request that names one TTP by index and lists the alarm events whose settings should change.
 * Both fields start as empty instances, so neither is null on a newly built request.
 */
package com.huawei.vmf.adapter.alarm.qasn;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 该类作用详细描述：修改指定ttp的告警自动上报标记字段
 */
@NiClass
public class QAsnSeverityAutoReportSetReq extends BaseFStruct {
    /**
     * TTP索引
     **/
    public QAsnTTPIndex ttpIndex = new QAsnTTPIndex();

    /**
     * 告警列表
     **/
    public QAsnAlarmEventInfoList almEventList = new QAsnAlarmEventInfoList();

    public QAsnSeverityAutoReportSetReq() {
        // 空构造方法
    }

    public QAsnSeverityAutoReportSetReq(QAsnSeverityAutoReportSetReq arg) {
        copy(arg);
    }
}
