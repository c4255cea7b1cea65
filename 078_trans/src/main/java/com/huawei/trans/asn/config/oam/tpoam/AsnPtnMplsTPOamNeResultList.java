/*
 * Typed list of AsnPtnMplsTPOamNeResult entries, held as neResultList in
 * AsnSwitchPtnMplsTPOamGlobalRsp; the second constructor copies another list through the inherited
 * copy.
 */
package com.huawei.trans.asn.config.oam.tpoam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnMplsTPOamNeResultList extends BaseFStructList<AsnPtnMplsTPOamNeResult> {
    private static final long serialVersionUID = -5856576303389045375L;

    public AsnPtnMplsTPOamNeResultList() {}

    public AsnPtnMplsTPOamNeResultList(AsnPtnMplsTPOamNeResultList oSrc)
    {
         copy(oSrc);
    }
}
