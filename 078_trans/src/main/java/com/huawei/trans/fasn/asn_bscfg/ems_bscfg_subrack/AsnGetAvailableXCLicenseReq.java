/*
 * Request that carries the license items to query as an AsnIntList.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_subrack;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetAvailableXCLicenseReq extends BaseFStruct {
    /**
     * Starts as an empty list rather than null, so items can be added right after construction.
     */
    public AsnIntList licenseItems = new AsnIntList();



    public AsnGetAvailableXCLicenseReq() {
        super();
    }

    public AsnGetAvailableXCLicenseReq(final AsnGetAvailableXCLicenseReq arg) {
        super();
        copy(arg);
    }



}
