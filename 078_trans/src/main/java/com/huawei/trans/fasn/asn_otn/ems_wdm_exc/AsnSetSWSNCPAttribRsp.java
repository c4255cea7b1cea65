/*
 * Reply structure combining the overall AsnSingleReturn with failSWSNCPList, where each
 * AsnSWSNCPResult names a pgID, its errCode and two cross-connections; both fields are non-null
 * after construction.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetSWSNCPAttribRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnSWSNCPResultList failSWSNCPList = new AsnSWSNCPResultList();

    public AsnSetSWSNCPAttribRsp() {
        super();
    }

    public AsnSetSWSNCPAttribRsp(AsnSetSWSNCPAttribRsp arg) {
        copy(arg);
    }
}
