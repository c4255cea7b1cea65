/*
 * List of BigInteger values, with the same shape as the two sibling number lists and differing
 * from them only in type name.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class ASNUCList extends BaseFStructList<BigInteger>{
    private static final long serialVersionUID = 7228710484814109180L;

    public ASNUCList() {
        super();
    }

    /**
     * Starts empty, then takes the peer's values through the inherited copy.
     */
    public ASNUCList(ASNUCList peerFrom) {
        super();
        copy(peerFrom);
    }
}
