/*
 * Typed list of schedule operation results, so several per-schedule outcomes travel as one value.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsniMAPScheduleOpRspList extends BaseFStructList<AsniMAPScheduleOpRsp> {
    private static final long serialVersionUID = 5734927609813560539L;

    public AsniMAPScheduleOpRspList() {
        super();
    }

    /**
     * Starts empty, then takes the peer's contents through the inherited copy.
     */
    public AsniMAPScheduleOpRspList(AsniMAPScheduleOpRspList peerFrom) {
        super();
        copy(peerFrom);
    }
}
