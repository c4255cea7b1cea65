/*
 * Holds the progress of an alarm operation as three BigInteger values: missionId, base and scale.
 * All three stay null until they are set or filled from another instance through copy().
 */
package com.huawei.trans.fasn.asn_alarm.maintainstate;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 *         进度包.
 */
@NiClass
public class AsnAlmProgress extends BaseFStruct {

    public BigInteger missionId;

    public BigInteger base;

    public BigInteger scale;

    public AsnAlmProgress() {
        super();
    }
    
    public AsnAlmProgress(AsnAlmProgress progress) {
        copy(progress);
    }
}
