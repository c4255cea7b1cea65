/*
 * Typed list of AsnNEPower entries, carried by AsnQueryNePowerRsp as nePowerList.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEPowerList extends BaseFStructList<AsnNEPower> {

    private static final long serialVersionUID = 494415190305608006L;

    public AsnNEPowerList() {}

    public AsnNEPowerList(AsnNEPowerList oSrc)
    {
         copy(oSrc);
    }

}
