/*
 * Typed list of AsnCrlSingleRsp entries, carried as retCode in AsnCrlDownLoadRsp.
 */
package com.huawei.trans.asn.nesecurity;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCrlRspList extends BaseFStructList<AsnCrlSingleRsp> {
    
    /**
     * Explicit serialization version; altering it breaks compatibility with instances serialized
     * under this value.
     */
    private static final long serialVersionUID = 1414775646971937048L;
    
    public AsnCrlRspList() {
    }
    
    public AsnCrlRspList(final AsnCrlRspList that) {
        super();
        this.copy(that);
    }
}
