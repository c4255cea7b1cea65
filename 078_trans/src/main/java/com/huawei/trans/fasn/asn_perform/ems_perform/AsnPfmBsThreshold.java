/*
 * Threshold set for one event, keyed by a required evtID. It has four optional byte-array
 * thresholds (15-minute low and high, 24-hour, and CSES) with no initializers, so any of them not
 * set stays null. Their @Optional values are 1, 2, 4 and 5; no field uses 3.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 基站门限
 */
@NiClass
public class AsnPfmBsThreshold extends BaseFStruct {

    /**
     * Required key with no initializer; it is null until set.
     */
    public BigInteger evtID;

    /** 15 Minute门限下限 */
    @Optional(value = 1, tagClass = 2)
    public byte[] thr15mLow;

    /** 15 Minute门限上限 */
    @Optional(value = 2, tagClass = 2)
    public byte[] thr15mHigh;

    /** 24 Hour门限 */
    @Optional(value = 4, tagClass = 2)
    public byte[] thr24h;

    /** CSES门限 */
    @Optional(value = 5, tagClass = 2)
    public byte[] thrCSES;

    /**
     * Leaves every field null, including evtID.
     */
    public AsnPfmBsThreshold() {
    }

    public AsnPfmBsThreshold(AsnPfmBsThreshold o) {
        this.copy(o);
    }

}
