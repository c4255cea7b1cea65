/*
 * Message structure holding two BigInteger fields, eventID and eqType. AsnEventAutoRepStru,
 * AsnEventSeverityStru and AsnEventSuppressStru use it as their almEventID key.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAEID extends BaseFStruct {
    public BigInteger eventID;
    public BigInteger eqType;

    public AsnAEID() {
        super();
    }

    /**
     * Copy constructor: builds an empty instance, then fills it from src through the inherited
     * copy method.
     */
    public AsnAEID(AsnAEID src) {
        super();
        copy(src);
    }
}
