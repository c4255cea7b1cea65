/*
 * List of plain BigInteger values rather than structures, used as the code list inside each
 * per-item consumption record.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTPLicenseFuncCodeList extends BaseFStructList<java.math.BigInteger>
{
    private static final long serialVersionUID = 4045001935977286063L;

    public AsnTPLicenseFuncCodeList()
    {
    }

    public AsnTPLicenseFuncCodeList(AsnTPLicenseFuncCodeList arg)
    {
        this.copy(arg);
    }

}
