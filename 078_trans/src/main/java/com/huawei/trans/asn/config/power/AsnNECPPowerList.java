/*
 * Typed list of AsnNECPPower entries, returned in AsnQueryCPPowerRsp as neCPPowerList.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNECPPowerList extends BaseFStructList<AsnNECPPower> {

    private static final long serialVersionUID = 6359377591285082106L;

    public AsnNECPPowerList() {}

    public AsnNECPPowerList(AsnNECPPowerList oSrc)
    {
         copy(oSrc);
    }
}
