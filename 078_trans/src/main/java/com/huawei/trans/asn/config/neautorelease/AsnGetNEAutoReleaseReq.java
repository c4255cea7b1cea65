/*
 * Asks for the auto-release settings of the network elements in neIDList. The request is tagged
 * with userId and missionID, both BigIntegers that stay null until set.
 */
package com.huawei.trans.asn.config.neautorelease;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnGetNEAutoReleaseReq extends BaseFStruct {

    public BigInteger userId;
    public BigInteger missionID;
    public AsnNEIDList neIDList = new AsnNEIDList();

    public AsnGetNEAutoReleaseReq() {
    }

    public AsnGetNEAutoReleaseReq(final AsnGetNEAutoReleaseReq client) {
        copy(client);
    }

    /**
     * Returns the neIDList field itself, not a copy, so edits through the result change this
     * request; the return type compiles because AsnNEIDList is a Vector<Object>.
     */
    public Vector<Object> getObjList() {
        return neIDList;
    }
}
