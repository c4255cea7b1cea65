/*
 * List of BigInteger values, with the same shape as the two sibling number lists and differing
 * from them only in type name.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class ASNUSList extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = 313789619220319709L;

    public ASNUSList() {
        super();
    }

    /**
     * Starts empty, then takes the peer's values through the inherited copy.
     */
    public ASNUSList(ASNUSList peerFrom) {
        super();
        copy(peerFrom);
    }
}
