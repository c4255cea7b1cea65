/*
 * One alarm-suppression setting, made of an AsnAEID that names the alarm and an int suppress
 * value.
 */
package com.huawei.trans.fasn.asn_alarm.maintainstate;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 *         屏蔽告警设置信息.
 */
@NiClass
public class AsnEventSuppressStru extends BaseFStruct {

    /**
     * Created when the object is built, so a new entry has a non-null identifier ready to fill.
     */
    public AsnAEID almEventID = new AsnAEID();

    public int suppress;

    public AsnEventSuppressStru() {
        super();
    }
    
    public AsnEventSuppressStru(AsnEventSuppressStru eventSuppressStru) {
        copy(eventSuppressStru);
    }
}
