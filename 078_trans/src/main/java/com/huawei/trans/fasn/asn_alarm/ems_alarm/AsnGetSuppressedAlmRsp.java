/*
 * Response structure for the suppressed-alarm query. It holds per-object suppress lists in fbList
 * and one AsnNEAttrSetRet result per NE in neresult.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetSuppressedAlmRsp extends BaseFStruct {
    /**
     * Both lists start empty rather than null.
     */
    public AsnFBSuppressSeqOf fbList = new AsnFBSuppressSeqOf();
    public AsnNEAttrSetRetSeqOf neresult = new AsnNEAttrSetRetSeqOf();

    public AsnGetSuppressedAlmRsp() {
        super();
    }

    public AsnGetSuppressedAlmRsp(AsnGetSuppressedAlmRsp src) {
        super();
        copy(src);
    }
}
