/*
 * Typed list of AsnTECheckCRLSwitchState entries, used as neStateList in both the set request and
 * its response.
 */
package com.huawei.trans.asn.nesecurity;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTECheckCRLSwitchStateList extends BaseFStructList<AsnTECheckCRLSwitchState> {
    
    /**
     * Explicit serialization version; altering it breaks compatibility with instances serialized
     * under this value.
     */
    private static final long serialVersionUID = -6649057755378644632L;
    
    public AsnTECheckCRLSwitchStateList() {
    }
    
    public AsnTECheckCRLSwitchStateList(final AsnTECheckCRLSwitchStateList that) {
        super();
        this.copy(that);
    }
}
