/*
 * Progress context for an alarm task, held as the optional progress field of several requests; all
 * three values are BigInteger and null until assigned.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * <p>
 * 告警任务进度
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnAlmProgress extends BaseFStruct {

    public AsnAlmProgress() {

    }

    public AsnAlmProgress(AsnAlmProgress arg) {
        super.copy(arg);
    }

    public BigInteger missionId;
    public BigInteger base;
    public BigInteger scale;
}
