/*
 * List of view-type-to-object-type mapping rows, so a whole mapping table travels as one value.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnTopoViewTypeToObjTypeList extends BaseFStructList<AsnTopoViewTypeToObjType>{
    private static final long serialVersionUID = 1005309712290968746L;

    public AsnTopoViewTypeToObjTypeList() {
        super();
    }

    /**
     * Starts empty, then takes the peer's rows through the inherited copy.
     */
    public AsnTopoViewTypeToObjTypeList(AsnTopoViewTypeToObjTypeList peerFrom) {
        super();
        copy(peerFrom);
    }


}
