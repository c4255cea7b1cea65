package com.huawei.network.intf.plat;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * One alarm report sent to the fault server: the root alarm.
 */
@NiClass
public class AsnOtherToSvrFaultRpt extends BaseFStruct {
    public AsnOtherToSvrFaultRptStrc rootAlarm = new AsnOtherToSvrFaultRptStrc();
}
