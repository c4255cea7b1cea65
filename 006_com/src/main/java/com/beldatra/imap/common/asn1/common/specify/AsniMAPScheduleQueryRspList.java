/*
 * List of schedule snapshots; despite its name, its elements are the full status records, not the
 * short query replies.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsniMAPScheduleQueryRspList extends BaseFStructList<AsniMAPScheduleQuery> {
    private static final long serialVersionUID = 7917966418746547103L;

    public AsniMAPScheduleQueryRspList() {
        super();
    }

    /**
     * Starts empty, then takes the peer's contents through the inherited copy.
     */
    public AsniMAPScheduleQueryRspList(AsniMAPScheduleQueryRspList peerFrom) {
        super();
        copy(peerFrom);
    }
}
