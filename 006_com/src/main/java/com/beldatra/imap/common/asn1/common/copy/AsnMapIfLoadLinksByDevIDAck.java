/*
 * Holds an ordered list of BigInteger values as a message type. It is built either empty or by
 * copying another instance of the same list type through the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnMapIfLoadLinksByDevIDAck extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = 645816035385524304L;

    public AsnMapIfLoadLinksByDevIDAck() {
    }

    public AsnMapIfLoadLinksByDevIDAck(AsnMapIfLoadLinksByDevIDAck AMapIfLoadLinksByDevIDAck) {
        this.copy(AMapIfLoadLinksByDevIDAck);
    }
}
