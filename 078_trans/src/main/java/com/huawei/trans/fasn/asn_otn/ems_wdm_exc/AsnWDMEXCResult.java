/*
 * Pairs one AsnWDMEXC with its own AsnSingleReturn errCode; AsnWDMEXCResultList collects these for
 * failXCList in AsnSetNGWDMAEXCRsp, and both fields are non-null at construction.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnWDMEXCResult extends BaseFStruct {
    public AsnSingleReturn errCode = new AsnSingleReturn();
    public AsnWDMEXC xc = new AsnWDMEXC();

    public AsnWDMEXCResult() {
        super();
    }
    
    public AsnWDMEXCResult(AsnWDMEXCResult arg) {
        copy(arg);
    }
}
