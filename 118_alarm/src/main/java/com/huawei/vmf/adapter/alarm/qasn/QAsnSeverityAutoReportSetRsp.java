/*
 * Reply holding a single QAsnErrInfoReturn. It is created empty, so a fresh reply always has a
 * non-null result field.
 */
package com.huawei.vmf.adapter.alarm.qasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 该类作用详细描述：修改指定ttp的告警自动上报标记字段请求应答
 */
@NiClass
public class QAsnSeverityAutoReportSetRsp extends BaseFStruct {
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public QAsnSeverityAutoReportSetRsp() {
        // 空构造方法
    }

    public QAsnSeverityAutoReportSetRsp(QAsnSeverityAutoReportSetRsp arg) {
        copy(arg);
    }
}
