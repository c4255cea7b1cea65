/*
 * Response to the RTU license read: an overall result, a list of per-NE license results and an
 * optional name-value list. A new instance leaves the name-value list null while the other two
 * start as empty objects.
 */
package com.huawei.trans.fasn.asn_rtu;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnGetRTULicenseInfoRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnRTULicenseInfoResultList rtuList = new AsnRTULicenseInfoResultList();
    @Optional(value = 0, tagClass = 2)
    public AsnNVSList nvlist;

    public AsnGetRTULicenseInfoRsp() {
    }

    public AsnGetRTULicenseInfoRsp(AsnGetRTULicenseInfoRsp arg) {
        copy(arg);
    }
}
