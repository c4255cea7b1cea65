/*
 * Reply to the get request: result is the overall outcome and plaList carries the
 * AsnPTNPhyLinkAggr entries read, each with its member ports and its own result.
 */
package com.huawei.trans.asn.e2e.pla;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnPTNGetPhyLinkAggrRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPTNPhyLinkAggrList plaList = new AsnPTNPhyLinkAggrList();

    public AsnPTNGetPhyLinkAggrRsp() {
    }

    public AsnPTNGetPhyLinkAggrRsp(AsnPTNGetPhyLinkAggrRsp arg) {
        super.copy(arg);
    }

}
