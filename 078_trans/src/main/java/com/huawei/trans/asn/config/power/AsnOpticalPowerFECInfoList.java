/*
 * Typed list of AsnOpticalPowerFECInfo entries, held as infolist in AsnGetOpticalPowerFECRsp; the
 * copy constructor goes through the inherited copy.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnOpticalPowerFECInfoList extends BaseFStructList<AsnOpticalPowerFECInfo> {

    private static final long serialVersionUID = 2666654688602456811L;

    public AsnOpticalPowerFECInfoList() {}

    public AsnOpticalPowerFECInfoList(AsnOpticalPowerFECInfoList oSrc)
    {
         copy(oSrc);
    }
}
