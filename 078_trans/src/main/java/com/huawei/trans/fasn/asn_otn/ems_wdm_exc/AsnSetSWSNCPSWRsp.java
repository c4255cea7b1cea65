/*
 * Reply structure shaped like AsnSetSWSNCPAttribRsp: an overall AsnSingleReturn plus
 * failSWSNCPList of per-pgID AsnSWSNCPResult entries, both created at construction.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetSWSNCPSWRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnSWSNCPResultList failSWSNCPList = new AsnSWSNCPResultList();

    public AsnSetSWSNCPSWRsp() {
        super();
    }

    public AsnSetSWSNCPSWRsp(AsnSetSWSNCPSWRsp arg) {
        copy(arg);
    }
}
