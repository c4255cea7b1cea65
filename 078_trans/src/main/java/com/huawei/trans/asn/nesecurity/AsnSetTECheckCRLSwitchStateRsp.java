/*
 * Response to the switch-setting request, holding an overall status and the same entry type the
 * request uses, each entry carrying its own result.
 */
package com.huawei.trans.asn.nesecurity;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetTECheckCRLSwitchStateRsp extends BaseFStruct {
    public AsnSetTECheckCRLSwitchStateRsp() {
    }
    
    public AsnSetTECheckCRLSwitchStateRsp(final AsnSetTECheckCRLSwitchStateRsp that) {
        this.copy(that);
    }
    
    /**
     * Created eagerly, as is neStateList, so a freshly built response has no null members.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    // 目标网元地址及开关
    public AsnTECheckCRLSwitchStateList neStateList = new AsnTECheckCRLSwitchStateList();
}
