/*
 * One entry in a history alarm view: a success flag, false by default, paired with an alarm record
 * that is created empty.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * <p>
 * 历史告警视图
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnAlmViewRecord extends BaseFStruct {

    public AsnAlmViewRecord() {
    }

    public AsnAlmViewRecord(AsnAlmViewRecord arg) {
        super.copy(arg);
    }
    
    public boolean isSuccess;
    public AsnAlmRecord record = new AsnAlmRecord();

}
