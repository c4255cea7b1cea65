/*
 * List whose elements are raw byte arrays; the operation request uses it for its schedule name
 * list.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsniMAPScheduleStrList extends BaseFStructList<byte[]>{
    private static final long serialVersionUID = -8283969653772384064L;

    public AsniMAPScheduleStrList() {
        super();
    }

    public AsniMAPScheduleStrList(AsniMAPScheduleStrList peerFrom) { 
        super();
        copy(peerFrom);
    }
}
