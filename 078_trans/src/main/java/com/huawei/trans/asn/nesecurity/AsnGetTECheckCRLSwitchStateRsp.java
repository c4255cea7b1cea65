/*
 * Response to the switch query, holding an overall status plus per-NE entries, each with switch
 * value, CRL publish time, owner and that NE's own result.
 */
package com.huawei.trans.asn.nesecurity;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetTECheckCRLSwitchStateRsp extends BaseFStruct {
    public AsnGetTECheckCRLSwitchStateRsp() {
    }
    
    public AsnGetTECheckCRLSwitchStateRsp(final AsnGetTECheckCRLSwitchStateRsp that) {
        this.copy(that);
    }
    
    /**
     * Overall status only; each list entry carries its own result as well, so both levels need
     * checking.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    // 各网元的开关状态
    public AsnTECheckCRLSwitchList neStateList = new AsnTECheckCRLSwitchList();
    
}
