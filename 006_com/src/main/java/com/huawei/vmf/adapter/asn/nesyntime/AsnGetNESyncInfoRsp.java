/*
 * Response carrying a list of AsnNETimeResult entries, an AsnDateTimeType time, a BigInteger
 * period and one AsnSingleReturn outcome. Both constructors create the three object members before
 * any copy.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetNESyncInfoRsp extends BaseFStruct {
    public AsnNETimeResultList neTimeList;
    public AsnDateTimeType autoSyncTime;
    /**
     * Neither constructor creates this value, so it stays null until it is assigned, unlike the
     * three members around it.
     */
    public BigInteger autoSyncPeriod;
    public AsnSingleReturn result;

    public AsnGetNESyncInfoRsp() {
        this.neTimeList = new AsnNETimeResultList();
        this.autoSyncTime = new AsnDateTimeType();
        this.result = new AsnSingleReturn();
    }

    public AsnGetNESyncInfoRsp(final AsnGetNESyncInfoRsp value) {
        this.neTimeList = new AsnNETimeResultList();
        this.autoSyncTime = new AsnDateTimeType();
        this.result = new AsnSingleReturn();
        copy(value);
    }

}
