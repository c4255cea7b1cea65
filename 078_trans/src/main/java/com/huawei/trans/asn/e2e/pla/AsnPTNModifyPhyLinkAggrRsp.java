/*
 * Reply to the modify request: it carries the overall result plus plaModList, whose AsnPTNPlaMod
 * entries each hold a plaID, minActiveLinks and their own result.
 */
package com.huawei.trans.asn.e2e.pla;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnPTNModifyPhyLinkAggrRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPTNPlaModList plaModList = new AsnPTNPlaModList();

    public AsnPTNModifyPhyLinkAggrRsp() {
    }

    public AsnPTNModifyPhyLinkAggrRsp(AsnPTNModifyPhyLinkAggrRsp arg) {
        super.copy(arg);
    }

}
