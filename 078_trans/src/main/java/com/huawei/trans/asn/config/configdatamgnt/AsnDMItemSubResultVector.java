/*
 * Typed list of AsnDMItemSubResult entries, used as subErrList in AsnDMItemResult.
 */
package com.huawei.trans.asn.config.configdatamgnt;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDMItemSubResultVector extends BaseFStructList<AsnDMItemSubResult> {
    /**
     * Serialization version id; keep it fixed so existing serialized lists still match.
     */
    private static final long serialVersionUID = -4369520181108961179L;

    public AsnDMItemSubResultVector() {
    }

    public AsnDMItemSubResultVector(final AsnDMItemSubResultVector client) {
        copy(client);
    }

}
