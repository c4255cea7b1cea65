/*
 * Typed list of AsnAttrError entries; it is the errList of AsnOpticalPowerFECError, giving the
 * attribute errors for one NE, slot, port and path.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAttrErrorList extends BaseFStructList<AsnAttrError> {

    private static final long serialVersionUID = -8136770605975095916L;

    public AsnAttrErrorList() {}

    public AsnAttrErrorList(AsnAttrErrorList oSrc)
    {
         copy(oSrc);
    }

}
