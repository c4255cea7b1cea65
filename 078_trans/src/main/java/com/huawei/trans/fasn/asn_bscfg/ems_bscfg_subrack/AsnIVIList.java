/*
 * List of AsnIDAndValueInt pairs, used for the availableLicense and usedLicense fields of
 * AsnGetAvailableXCLicenseRsp.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_subrack;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnIVIList extends BaseFStructList<AsnIDAndValueInt> {

    /**
     * Fixed serialization id for this list.
     */
    private static final long serialVersionUID = -2809512415593493634L;



    public AsnIVIList() {
        super();
    }

    public AsnIVIList(final AsnIVIList arg) {
        super();
        copy(arg);
    }



}
