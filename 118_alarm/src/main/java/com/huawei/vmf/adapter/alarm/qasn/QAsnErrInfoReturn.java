/*
 * Reply status that pairs a required integer result with an optional error list tagged 0. Its copy
 * constructor fills the fields through the inherited copy method.
 */
package com.huawei.vmf.adapter.alarm.qasn;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 错误返回
 */
@NiClass
public class QAsnErrInfoReturn extends BaseFStruct {
    /** 返回结果 **/
    public int result;

    /** 错误列表信息 **/
    @Optional(value = 0, tagClass = 2)
    public QAsnErrInfoList errList;

    public QAsnErrInfoReturn() {
        // 空构造方法
    }

    public QAsnErrInfoReturn(QAsnErrInfoReturn arg) {
        copy(arg);
    }

}
