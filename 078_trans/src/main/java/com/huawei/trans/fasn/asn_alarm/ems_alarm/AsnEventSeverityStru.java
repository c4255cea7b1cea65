/*
 * Structure that pairs one alarm event key with its severity value.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEventSeverityStru extends BaseFStruct {
    /**
     * The key starts as an empty AsnAEID, while severity stays null until assigned.
     */
    public AsnAEID almEventID = new AsnAEID();
    public BigInteger severity;

    public AsnEventSeverityStru() {
        super();
    }

    public AsnEventSeverityStru(AsnEventSeverityStru src) {
        super();
        copy(src);
    }
}
