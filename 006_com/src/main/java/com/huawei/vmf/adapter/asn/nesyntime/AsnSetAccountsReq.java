/*
 * Request with two BigInteger identifiers and a list of AsnNEAccount entries, which it exposes as
 * its object list through AsnMultiNEUtil.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSetAccountsReq extends BaseFStruct implements AsnMultiNEUtil {
    public BigInteger userID;
    public BigInteger missionID;
    public AsnNEAccountList neAccountList;

    public AsnSetAccountsReq() {
        this.neAccountList = new AsnNEAccountList();
    }

    /**
     * Both constructors create neAccountList first, so the field is already non-null when the
     * inherited copy runs.
     */
    public AsnSetAccountsReq(final AsnSetAccountsReq value) {
        this.neAccountList = new AsnNEAccountList();
        copy(value);
    }

    @Override
    public AsnNEAccountList getObjList() {
        return neAccountList;
    }

}
