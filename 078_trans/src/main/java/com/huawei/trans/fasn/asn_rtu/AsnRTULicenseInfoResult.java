/*
 * Result for one NE: the NE identifier as a plain int rather than a BigInteger, an error code, and
 * that NE's license record list, the last two created empty up front.
 */
package com.huawei.trans.fasn.asn_rtu;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnRTULicenseInfoResult extends BaseFStruct {

    public int neID;
    public AsnSingleReturn errorCode = new AsnSingleReturn();
    public AsnRTULicenseInfoList rtuLicInfoList = new AsnRTULicenseInfoList();

    public AsnRTULicenseInfoResult() {
    }

    public AsnRTULicenseInfoResult(AsnRTULicenseInfoResult arg) {
        copy(arg);
    }
}
