/*
 * Typed list of AsnCPPower slot records, carried by AsnNECPPower as cpPowerList; the copy
 * constructor uses the inherited copy.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCPPowerList extends BaseFStructList<AsnCPPower> {

    private static final long serialVersionUID = 301951720363444864L;

    public AsnCPPowerList() {}

    public AsnCPPowerList(AsnCPPowerList oSrc)
    {
         copy(oSrc);
    }
}
