/*
 * Typed list of AsnPtnMplsTPOamNeStandardResult entries, held as neStandardList in
 * AsnGetPtnMplsTPOamGlobalRsp.
 */
package com.huawei.trans.asn.config.oam.tpoam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnMplsTPOamNeStandardResultList extends BaseFStructList<AsnPtnMplsTPOamNeStandardResult> {
    /**
     * Changing this value makes lists of this class serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -302267372048052189L;

    public AsnPtnMplsTPOamNeStandardResultList() {}

    public AsnPtnMplsTPOamNeStandardResultList(AsnPtnMplsTPOamNeStandardResultList oSrc)
    {
         copy(oSrc);
    }
}
