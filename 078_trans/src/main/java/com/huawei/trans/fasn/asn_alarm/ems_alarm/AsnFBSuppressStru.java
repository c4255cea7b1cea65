/*
 * Structure grouping the per-event suppress settings of one object keyed by an AsnfbKey. Each key
 * therefore carries its own nested AsnEventSuppressSeqOf.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnFBSuppressStru extends BaseFStruct {
    public AsnfbKey fbOID = new AsnfbKey();
    public AsnEventSuppressSeqOf suppressList = new AsnEventSuppressSeqOf();

    public AsnFBSuppressStru() {
        super();
    }

    /**
     * Builds an empty instance, then fills it from src through the inherited copy method.
     */
    public AsnFBSuppressStru(AsnFBSuppressStru src) {
        super();
        copy(src);
    }
}
