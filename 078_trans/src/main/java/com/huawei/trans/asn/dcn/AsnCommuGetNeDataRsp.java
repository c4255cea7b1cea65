/*
 * Reply to the NE communication data query. It holds a list of AsnCommuNeData entries plus a bulk
 * return result, both created empty at construction.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCommuGetNeDataRsp extends BaseFStruct {
    public AsnCommuGetNeDataRspSeqOf neDataList = new AsnCommuGetNeDataRspSeqOf();
    public AsnBulkReturn ret = new AsnBulkReturn();

    public AsnCommuGetNeDataRsp() {
    }

    public AsnCommuGetNeDataRsp(AsnCommuGetNeDataRsp friend) {
        copy(friend);
    }
}
