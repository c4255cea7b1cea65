/*
 * Response carrying history performance data, shaped like the current-data response but holding
 * history records in hisList.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmGetHisDataRspToNemgr extends BaseFStruct {

    public BigInteger result;

    /**
     * moList and hisList are created at construction; result, bufID, count, pos and bufFileName
     * stay null until filled.
     */
    public AsnServicePfmMonObjIDList moList = new AsnServicePfmMonObjIDList();

    public BigInteger bufID;

    public BigInteger count;

    public BigInteger pos;

    public AsnServicePfmHisDataRecordList hisList = new AsnServicePfmHisDataRecordList();

    public byte[] bufFileName;

    public AsnServicePfmGetHisDataRspToNemgr() {
    }

    public AsnServicePfmGetHisDataRspToNemgr(AsnServicePfmGetHisDataRspToNemgr that) {
        super();
        this.copy(that);
    }

}
