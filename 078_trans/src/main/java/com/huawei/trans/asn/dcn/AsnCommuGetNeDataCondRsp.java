/*
 * Reply to the conditional NE communication data query. It holds a list of AsnCommuNeData entries
 * and a bulk return result, both built empty so neither is null on a new object.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCommuGetNeDataCondRsp extends BaseFStruct {
    public AsnCommuGetNeDataCondRspSeqOf neDataList = new AsnCommuGetNeDataCondRspSeqOf();
    public AsnBulkReturn ret = new AsnBulkReturn();

    public AsnCommuGetNeDataCondRsp() {
    }

    public AsnCommuGetNeDataCondRsp(AsnCommuGetNeDataCondRsp friend) {
        copy(friend);
    }
}
