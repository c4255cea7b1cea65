/*
 * Structure that pairs one alarm event key with its autoRep setting.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEventAutoRepStru extends BaseFStruct {
    /**
     * The key starts as an empty AsnAEID, so it is never null by default, while autoRep stays null
     * until assigned.
     */
    public AsnAEID almEventID = new AsnAEID();
    public BigInteger autoRep;

    public AsnEventAutoRepStru() {
        super();
    }

    public AsnEventAutoRepStru(AsnEventAutoRepStru src) {
        super();
        copy(src);
    }
}
