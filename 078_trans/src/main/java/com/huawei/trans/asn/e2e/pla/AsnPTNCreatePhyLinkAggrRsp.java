/*
 * Reply to the create request: result holds the overall outcome, and plaList returns
 * AsnPTNPhyLinkAggr entries that each also carry their own result field; both fields start as
 * fresh empty objects.
 */
package com.huawei.trans.asn.e2e.pla;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnPTNCreatePhyLinkAggrRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPTNPhyLinkAggrList plaList = new AsnPTNPhyLinkAggrList();

    public AsnPTNCreatePhyLinkAggrRsp() {
    }

    public AsnPTNCreatePhyLinkAggrRsp(AsnPTNCreatePhyLinkAggrRsp arg) {
        super.copy(arg);
    }

}
