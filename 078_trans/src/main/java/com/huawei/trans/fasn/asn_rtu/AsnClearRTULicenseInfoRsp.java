/*
 * Response to the clear request: an error-info list that starts empty, and a numeric result that
 * is marked optional.
 */
package com.huawei.trans.fasn.asn_rtu;

import com.huawei.trans.fasn.asn_util.asn_util.AsnErrInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

public class AsnClearRTULicenseInfoRsp extends BaseFStruct {

    public AsnErrInfoList errList = new AsnErrInfoList();

    /**
     * Optional under tag number 0 of class 2; a newly built response leaves it null.
     */
    @Optional(value = 0, tagClass = 2)
    public BigInteger result;

    public AsnClearRTULicenseInfoRsp() {
    }

    public AsnClearRTULicenseInfoRsp(AsnClearRTULicenseInfoRsp arg) {
        copy(arg);
    }
}
