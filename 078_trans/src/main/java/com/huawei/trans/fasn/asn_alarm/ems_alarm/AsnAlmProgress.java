/*
 * Message structure of three BigInteger fields: missionId, base and scale. Every request structure
 * in this package carries one as its optional progress member.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAlmProgress extends BaseFStruct {
    /**
     * All three fields have no initializer, so they are null until assigned.
     */
    public BigInteger missionId;
    public BigInteger base;
    public BigInteger scale;

    public AsnAlmProgress() {
        super();
    }

    public AsnAlmProgress(AsnAlmProgress src) {
        super();
        copy(src);
    }
}
