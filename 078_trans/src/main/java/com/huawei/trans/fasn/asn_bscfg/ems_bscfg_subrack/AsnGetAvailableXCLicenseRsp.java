/*
 * Response with a single result and two ID-and-value lists, one for available and one for used
 * license entries.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_subrack;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetAvailableXCLicenseRsp extends BaseFStruct {
    /**
     * All three members are created at construction, so none of them is null on a newly built
     * response.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnIVIList availableLicense = new AsnIVIList();
    public AsnIVIList usedLicense = new AsnIVIList();



    public AsnGetAvailableXCLicenseRsp() {
        super();
    }

    public AsnGetAvailableXCLicenseRsp(final AsnGetAvailableXCLicenseRsp arg) {
        super();
        copy(arg);
    }



}
