/*
 * Typed list of AsnWDMOTUunit entries, carried as otulist in the OTU configuration response.
 */
package com.huawei.trans.asn.necomm.nm.wdm.wcl;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnWDMOTUunitList extends BaseFStructList<AsnWDMOTUunit> {
    
    /**
     * Explicit serialization version; changing it breaks compatibility with instances serialized
     * under this value.
     */
    private static final long serialVersionUID = 5000626402983253197L;
    
    public AsnWDMOTUunitList() {}
    
    public AsnWDMOTUunitList(final AsnWDMOTUunitList that) {
        super();
        this.copy(that);
    }
}
