/*
 * Refresh status record holding a list of resource DNs, a numeric level and a list of main type
 * numbers.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.refresh.AsnResDNList;

import java.math.BigInteger;

@NiClass
public class AsnTopoToiFMSRefreshStatusStrc extends BaseFStruct{
    public AsnTopoToiFMSRefreshStatusStrc() {
        super();
    }

    public AsnTopoToiFMSRefreshStatusStrc(AsnTopoToiFMSRefreshStatusStrc peerFrom) {
        super();
        copy(peerFrom);
    }

    /**
     * Both lists start empty, while the level starts null until it is set.
     */
    public AsnResDNList lstResDN = new AsnResDNList();
    public BigInteger iLevel;
    public ASNULList iMainType = new ASNULList();
}
