/*
 * Fault report made of one root alarm, created with each instance, and an optional list of related
 * alarm entries. The related entries use the same structure type as the root alarm.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnOtherToSvrFaultRpt extends BaseFStruct {

    public AsnOtherToSvrFaultRptStrc rootAlarm = new AsnOtherToSvrFaultRptStrc();
    /**
     * Optional index 16; relaAlarm starts null until a caller sets it.
     */
    @Optional(16) public AsnOtherToSvrFaultRptList relaAlarm;

    public AsnOtherToSvrFaultRpt() { }
    public AsnOtherToSvrFaultRpt(AsnOtherToSvrFaultRpt arg) { copy(arg); }
};
