/*
 * Typed list of AsnNEPowerSave records; the second constructor copies another list through the
 * inherited copy.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEPowerSaveList extends BaseFStructList<AsnNEPowerSave> {


    private static final long serialVersionUID = -6108428138011632317L;

    public AsnNEPowerSaveList() {}

    public AsnNEPowerSaveList(AsnNEPowerSaveList oSrc)
    {
         copy(oSrc);
    }
}
