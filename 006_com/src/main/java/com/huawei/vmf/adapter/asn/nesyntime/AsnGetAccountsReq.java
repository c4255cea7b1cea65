/*
 * Request with two BigInteger identifiers and an AsnNEIDList of BigInteger ids, which getObjList
 * exposes for AsnMultiNEUtil.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetAccountsReq extends BaseFStruct implements AsnMultiNEUtil {
    public BigInteger userID;
    public BigInteger missionID;
    public AsnNEIDList neidList;

    public AsnGetAccountsReq() {
        this.neidList = new AsnNEIDList();
    }

    public AsnGetAccountsReq(final AsnGetAccountsReq value) {
        this.neidList = new AsnNEIDList();
        copy(value);
    }

    /**
     * Returns the held field itself rather than a new list, so edits made through the result
     * change this request.
     */
    @Override
    public AsnNEIDList getObjList() {
        return neidList;
    }

}
