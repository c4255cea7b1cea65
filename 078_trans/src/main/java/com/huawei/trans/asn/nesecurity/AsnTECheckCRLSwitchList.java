/*
 * Typed list of AsnTECheckCRLSwitch entries, used as neStateList in the switch query response.
 */
package com.huawei.trans.asn.nesecurity;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTECheckCRLSwitchList extends BaseFStructList<AsnTECheckCRLSwitch> {
    
    /**
     * Explicit serialization version; altering it breaks compatibility with instances serialized
     * under this value.
     */
    private static final long serialVersionUID = -4521188242677800596L;
    
    public AsnTECheckCRLSwitchList() {
    }
    
    public AsnTECheckCRLSwitchList(final AsnTECheckCRLSwitchList that) {
        super();
        this.copy(that);
    }
}
