/*
 * Request with a BigInteger user id, a list of BigInteger ids exposed through getObjList, a
 * boolean switch, an AsnDateTimeType time and a BigInteger period.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSetNEAutoSyncReq extends BaseFStruct implements AsnMultiNEUtil {
    /**
     * Unlike every other AsnMultiNEUtil request in this package, it has no missionID.
     */
    public BigInteger userID;
    public AsnNEIDList neidList;
    public boolean autoSync;
    public AsnDateTimeType autoSyncTime;
    /**
     * The constructors do not create this value, so it starts null; autoSync starts false.
     */
    public BigInteger autoSyncPeriod;

    public AsnSetNEAutoSyncReq() {
        this.neidList = new AsnNEIDList();
        this.autoSyncTime = new AsnDateTimeType();
    }

    public AsnSetNEAutoSyncReq(final AsnSetNEAutoSyncReq value) {
        this.neidList = new AsnNEIDList();
        this.autoSyncTime = new AsnDateTimeType();
        copy(value);
    }

    @Override
    public AsnNEIDList getObjList() {
        return neidList;
    }

}
