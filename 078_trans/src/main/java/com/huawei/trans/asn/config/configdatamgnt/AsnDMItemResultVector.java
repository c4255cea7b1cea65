/*
 * Typed list of AsnDMItemResult entries, used as errorCodeVector in AsnCfgDMOneNeFinishedNotify.
 */
package com.huawei.trans.asn.config.configdatamgnt;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDMItemResultVector extends BaseFStructList<AsnDMItemResult> {
    /**
     * Java serialization version id; changing it stops older serialized lists from matching.
     */
    private static final long serialVersionUID = -3672490949485737288L;

    public AsnDMItemResultVector() {
    }

    public AsnDMItemResultVector(final AsnDMItemResultVector client) {
        copy(client);
    }

}
