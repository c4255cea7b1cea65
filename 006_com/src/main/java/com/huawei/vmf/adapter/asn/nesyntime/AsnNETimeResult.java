/*
 * Per-entry time record with a block of required int settings, two AsnDateTimeType times, an
 * Asnsycattrib list and an AsnBulkReturn, followed by nine fields marked Optional. Both
 * constructors run the same default setup before any copy. It is the element of
 * AsnNETimeResultList, and AsnNTPCopyReq also holds one on its own.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnNETimeResult extends BaseFStruct {
    public int neID;
    public int isSupportNTP;
    public int syncMode;
    public int ntpIdentity;
    public int serverState;
    public int clientState;
    public int isClientChange;
    public int syncServer;
    public int period;
    public int samples;
    public int timeZone;
    public AsnDateTimeType currentNETime;
    public AsnDateTimeType recentSyncTime;
    public AsnsycattribList sycattriblist;
    /**
     * The Optional values run from 0 to 8 in field order across the nine marked fields.
     * partErrorCode sits among them without the annotation.
     */
    @Optional(value = 0, tagClass = 2)
    public int ntpMode;
    @Optional(value = 1, tagClass = 2)
    public int ntpState;
    @Optional(value = 2, tagClass = 2)
    public int daylight;
    public AsnBulkReturn partErrorCode;
    @Optional(value = 3, tagClass = 2)
    public byte[] ntpSynchronizedServerAddr;
    @Optional(value = 4, tagClass = 2)
    public int ntpSynchronizedServerFlag;
    @Optional(value = 5, tagClass = 2)
    public int ntpSynchronizeState;
    @Optional(value = 6, tagClass = 2)
    public byte[] neName;
    @Optional(value = 7, tagClass = 2)
    public int isSupprotSet;
    @Optional(value = 8, tagClass = 2)
    public BigInteger ntpPacketSrcAddr;

    public AsnNETimeResult() {
        this.currentNETime = new AsnDateTimeType();
        this.recentSyncTime = new AsnDateTimeType();
        this.sycattriblist = new AsnsycattribList();
        // The Optional ints start at -1 instead of Java's 0, so an untouched field reads
        // differently from a real 0. The two byte[] optionals get no default and start null.
        this.ntpMode = -1;
        this.ntpState = -1;
        this.daylight = -1;
        this.partErrorCode = new AsnBulkReturn();
        this.ntpSynchronizedServerFlag = -1;
        this.ntpSynchronizeState = -1;
        this.isSupprotSet = -1;
        this.ntpPacketSrcAddr = BigInteger.valueOf(-1L);
    }

    /**
     * Repeats the no-argument setup line for line before copy, so any default change has to be
     * made in both constructors.
     */
    public AsnNETimeResult(final AsnNETimeResult value) {
        this.currentNETime = new AsnDateTimeType();
        this.recentSyncTime = new AsnDateTimeType();
        this.sycattriblist = new AsnsycattribList();
        this.ntpMode = -1;
        this.ntpState = -1;
        this.daylight = -1;
        this.partErrorCode = new AsnBulkReturn();
        this.ntpSynchronizedServerFlag = -1;
        this.ntpSynchronizeState = -1;
        this.isSupprotSet = -1;
        this.ntpPacketSrcAddr = BigInteger.valueOf(-1L);
        copy(value);
    }
}
