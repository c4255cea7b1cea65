/*
 * List of service state entries; the status info structure holds it as one object's status field.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.resource.AsnSeviceState;

public class AsnTopoStatus extends BaseFStructList<AsnSeviceState> {
    private static final long serialVersionUID = 2968421681756937917L;

    public AsnTopoStatus() {
        super();
    }

    /**
     * Starts empty, then takes the peer's entries through the inherited copy.
     */
    public AsnTopoStatus(AsnTopoStatus peerFrom) {
        super();
        copy(peerFrom);
    }
}
