/*
 * Request structure for setting RMON event settings: a user ID plus a list of monitored object IDs
 * and a list of event settings to apply to them.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnSetPtnRMONObjEventtSettingReq extends BaseFStruct {

    /**
     * Starts null; only the two list fields get default instances.
     */
    public BigInteger userID;

    public AsnPtnRMONMonObjIDList objs = new AsnPtnRMONMonObjIDList();

    public AsnPtnRMONEventSettingList objEvtSettings = new AsnPtnRMONEventSettingList();

    public AsnSetPtnRMONObjEventtSettingReq() {
    }

    public AsnSetPtnRMONObjEventtSettingReq(AsnSetPtnRMONObjEventtSettingReq that) {
        super();
        this.copy(that);
    }

}
