/*
 * Response to setting RMON event settings, holding an AsnSingleReturn result and a list of
 * monitored object IDs, both instantiated at construction so callers can fill them without null
 * checks.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@SuppressWarnings("serial")
@NiClass
public class AsnSetPtnRMONObjEventtSettingRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPtnRMONMonObjIDList objs = new AsnPtnRMONMonObjIDList();

    public AsnSetPtnRMONObjEventtSettingRsp() {
    }

    /**
     * Fills this instance from that through the inherited copy method.
     */
    public AsnSetPtnRMONObjEventtSettingRsp(AsnSetPtnRMONObjEventtSettingRsp that) {
        super();
        this.copy(that);
    }

}
