/*
 * Report holding a list of run state entries and an optional task-flag byte array that stays null
 * unless set; all behavior comes from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ipbase;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Report: run status change.
 */
@NiClass
public class QAsnRunStatusChangeRpt extends BaseFStruct {
    public QAsnRunStatusInfoList lstStatusInfo = new QAsnRunStatusInfoList();
    @Optional(0) public byte[] strTaskFlag;
}
