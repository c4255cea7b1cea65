/*
 * A protection group wrapper that holds a numeric type and three optional forms: an APS group, a
 * redundancy record and an APS binding. Each form is null unless set.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnPtnPwProtectGroup extends BaseFStruct
{
    public java.math.BigInteger type;
    @Optional(value=0, tagClass=2)
    public AsnPtnPwApsPg apsPg;
    @Optional(value=1, tagClass=2)
    public AsnPtnPwRedundancy redundancyInfo;
    @Optional(value=2, tagClass=2)
    public AsnPtnPwApsBind apsBind;
    public AsnPtnPwProtectGroup()
    {}
    public AsnPtnPwProtectGroup(AsnPtnPwProtectGroup arg)
    {
        copy(arg);
    }
}
