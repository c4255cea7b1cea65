/*
 * Typed list of AsnOpticalPowerFECError entries, returned as errList in AsnGetOpticalPowerFECRsp
 * beside the info list and the overall result.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnOpticalPowerFECErrorList extends BaseFStructList<AsnOpticalPowerFECError> {

    private static final long serialVersionUID = -1245486452326684189L;

    public AsnOpticalPowerFECErrorList() {}

    public AsnOpticalPowerFECErrorList(AsnOpticalPowerFECErrorList oSrc)
    {
         copy(oSrc);
    }
}
