/*
 * Request structure carrying a user id, an optional progress record and a single neID, rather than
 * the NE list that other requests here use.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnGetAllAlarmReq extends BaseFStruct {
    public BigInteger userID;
    /**
     * Optional member with tag class 2 and tag value 0. It is null by default, and neID is also
     * null until assigned.
     */
    @Optional(tagClass = 2, value = 0)
    public AsnAlmProgress progress;
    public BigInteger neID;

    public AsnGetAllAlarmReq() {
        super();
    }

    public AsnGetAllAlarmReq(AsnGetAllAlarmReq src) {
        super();
        copy(src);
    }
}
