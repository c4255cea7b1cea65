/*
 * Typed list of AsnNEPowConsumpt entries; the second constructor builds a new list from another
 * through the inherited copy.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEPowConsumptList extends BaseFStructList<AsnNEPowConsumpt> {

    /**
     * Changing this value breaks deserialization of lists serialized earlier.
     */
    private static final long serialVersionUID = -4033998701230429038L;

    public AsnNEPowConsumptList() {}

    public AsnNEPowConsumptList(AsnNEPowConsumptList oSrc)
    {
         copy(oSrc);
    }


}
