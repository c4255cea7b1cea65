/*
 * Request with two BigInteger identifiers and a list of AsnNETimeResult entries, which it exposes
 * as its object list through AsnMultiNEUtil.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDelNESyncAttribReq extends BaseFStruct implements AsnMultiNEUtil {
    public BigInteger userID;
    public BigInteger missionID;
    public AsnNETimeResultList neTimeList;

    public AsnDelNESyncAttribReq() {
        this.neTimeList = new AsnNETimeResultList();
    }

    /**
     * Both constructors create neTimeList first, so the field is already non-null when the
     * inherited copy runs.
     */
    public AsnDelNESyncAttribReq(final AsnDelNESyncAttribReq value) {
        this.neTimeList = new AsnNETimeResultList();
        copy(value);
    }

    @Override
    public AsnNETimeResultList getObjList() {
        return neTimeList;
    }

}
