/*
 * Typed list of AsnNMGnePara entries, used as gneParaList in AsnSetNMGneParaReq. The copy
 * constructor passes its source to the inherited copy.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetNMGneParaReqSeqOf extends BaseFStructList<AsnNMGnePara> {
    private static final long serialVersionUID = 5960607831629169358L;

    public AsnSetNMGneParaReqSeqOf(){
    }

    public AsnSetNMGneParaReqSeqOf(AsnSetNMGneParaReqSeqOf another){
        this.copy(another);
    }

}
