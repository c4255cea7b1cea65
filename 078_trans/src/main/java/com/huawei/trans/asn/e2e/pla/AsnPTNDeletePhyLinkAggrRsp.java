/*
 * Reply to the delete request: although the request sends only IDs, this reply returns full
 * AsnPTNPhyLinkAggr entries in plaList, each with its own result, next to the overall result.
 */
package com.huawei.trans.asn.e2e.pla;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnPTNDeletePhyLinkAggrRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPTNPhyLinkAggrList plaList = new AsnPTNPhyLinkAggrList();

    public AsnPTNDeletePhyLinkAggrRsp() {
    }

    public AsnPTNDeletePhyLinkAggrRsp(AsnPTNDeletePhyLinkAggrRsp arg) {
        super.copy(arg);
    }

}
