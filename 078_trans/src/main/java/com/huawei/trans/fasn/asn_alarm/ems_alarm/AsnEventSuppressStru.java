/*
 * Structure that pairs one alarm event key with its suppress setting.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEventSuppressStru extends BaseFStruct {
    /**
     * The key starts as an empty AsnAEID, while suppress stays null until assigned.
     */
    public AsnAEID almEventID = new AsnAEID();
    public BigInteger suppress;

    public AsnEventSuppressStru() {
        super();
    }

    public AsnEventSuppressStru(AsnEventSuppressStru src) {
        super();
        copy(src);
    }
}
