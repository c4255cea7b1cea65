/*
 * Reply to the unconditional GNE data query, with the same shape as the conditional reply. It
 * holds an AsnGneData list and a bulk return result, each created empty when the object is built.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * store the DCS_AsnCommuGetGneDataRsp Info
 */
@NiClass
public class AsnCommuGetGneDataRsp extends BaseFStruct {
    public AsnCommuGetGneDataRspSeqOf gneDataList = new AsnCommuGetGneDataRspSeqOf();
    public AsnBulkReturn ret = new AsnBulkReturn();

    /** the construction */
    public AsnCommuGetGneDataRsp() {
    }

    /**
     * the construction
     * 
     * @param friend AsnCommuGetGneDataRsp info
     */
    public AsnCommuGetGneDataRsp(AsnCommuGetGneDataRsp friend) {
        copy(friend);
    }
}
