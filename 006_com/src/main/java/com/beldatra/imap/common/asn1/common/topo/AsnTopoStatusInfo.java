/*
 * Pairs an object ID in bytes with that object's list of service states.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTopoStatusInfo extends BaseFStruct{
    public AsnTopoStatusInfo() {
        super();
    }

    public AsnTopoStatusInfo(AsnTopoStatusInfo peerFrom) {
        super();
        copy(peerFrom);
    }

    public byte[] strObjID;
    /**
     * Initialised as an empty list, so status entries can be added without a null check.
     */
    public AsnTopoStatus oStatus = new AsnTopoStatus();

}
