/*
 * Generic list of AsnSubPower structures, with a copy constructor that fills it from another list.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSubPowerList extends BaseFStructList<AsnSubPower>{
    /**
     * Fixed serial version. Changing it breaks deserialization of lists serialized earlier.
     */
    private static final long serialVersionUID = -7105020246686709683L;
    public AsnSubPowerList(){}
    public AsnSubPowerList(AsnSubPowerList inputData){
        copy(inputData);
    }
}
