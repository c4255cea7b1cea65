/*
 * Sends auto-release settings in neAutoReleaseList, where each AsnNEAutoRelease carries its own
 * blocks. The request is tagged with userId and missionID, both null until set.
 */
package com.huawei.trans.asn.config.neautorelease;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.List;

@NiClass
public class AsnSetNEAutoReleaseReq extends BaseFStruct {

    public BigInteger userId;
    public BigInteger missionID;
    public AsnNEAutoReleaseList neAutoReleaseList = new AsnNEAutoReleaseList();

    public AsnSetNEAutoReleaseReq() {
    }

    public AsnSetNEAutoReleaseReq(final AsnSetNEAutoReleaseReq client) {
        copy(client);
    }

    /**
     * Returns the neAutoReleaseList field itself, so edits through this List view change the
     * request.
     */
    public List<AsnNEAutoRelease> getObjList() {
        return neAutoReleaseList;
    }
}
