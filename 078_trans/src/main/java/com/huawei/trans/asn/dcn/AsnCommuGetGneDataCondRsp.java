/*
 * Reply to the conditional GNE data query. It pairs a list of AsnGneData entries with a bulk
 * return result, and both are created empty at construction so callers can fill them without null
 * checks.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * store the DCS_AsnCommuGetGneDataCondRsp Info
 */
@NiClass
public class AsnCommuGetGneDataCondRsp extends BaseFStruct {
    public AsnCommuGetGneDataCondRspSeqOf gneDataList = new AsnCommuGetGneDataCondRspSeqOf();
    public AsnBulkReturn ret = new AsnBulkReturn();

    /** the construction */
    public AsnCommuGetGneDataCondRsp() {
    }

    /**
     * the construction
     * 
     * @param friend AsnCommuGetGneDataCondRsp info
     */
    public AsnCommuGetGneDataCondRsp(AsnCommuGetGneDataCondRsp friend) {
        copy(friend);
    }
}
