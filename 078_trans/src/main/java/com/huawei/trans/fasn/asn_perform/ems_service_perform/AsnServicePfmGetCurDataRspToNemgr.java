/*
 * Response carrying current performance data, with a numeric result, the monitored objects, buffer
 * ID, count and pos numbers, the current-data records and a buffer file name.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmGetCurDataRspToNemgr extends BaseFStruct {

    public BigInteger result;

    /**
     * moList and hcurList are instantiated here, while result, bufID, count, pos and the byte[]
     * bufFileName start null.
     */
    public AsnServicePfmMonObjIDList moList = new AsnServicePfmMonObjIDList();

    public BigInteger bufID;

    public BigInteger count;

    public BigInteger pos;

    public AsnServicePfmCurDataRecordList hcurList = new AsnServicePfmCurDataRecordList();

    public byte[] bufFileName;

    public AsnServicePfmGetCurDataRspToNemgr() {
    }

    public AsnServicePfmGetCurDataRspToNemgr(AsnServicePfmGetCurDataRspToNemgr that) {
        super();
        this.copy(that);
    }

}
