/*
 * List of BigInteger values; the refresh status record in this package uses it for its main type
 * field.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class ASNULList extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = -9150796448432278159L;

    public ASNULList() {
        super();
    }

    /**
     * Starts empty, then takes the peer's values through the inherited copy.
     */
    public ASNULList(ASNULList peerFrom) {
        super();
        copy(peerFrom);
    }
}
