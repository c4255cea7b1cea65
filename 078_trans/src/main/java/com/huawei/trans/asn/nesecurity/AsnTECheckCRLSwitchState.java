/*
 * NE ID and switch value paired with a result, used both in the set request and in its response.
 */
package com.huawei.trans.asn.nesecurity;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTECheckCRLSwitchState extends BaseFStruct {
    public AsnTECheckCRLSwitchState() {
    }
    
    /**
     * Copy constructor; result is already non-null from its initializer when copy runs.
     */
    public AsnTECheckCRLSwitchState(final AsnTECheckCRLSwitchState that) {
        this.copy(that);
    }
    
    // 网元地址
    public int neID;
    
    // 网元侧开关值
    public int switchState;
    
    // 返回值
    public AsnSingleReturn result = new AsnSingleReturn();
}
