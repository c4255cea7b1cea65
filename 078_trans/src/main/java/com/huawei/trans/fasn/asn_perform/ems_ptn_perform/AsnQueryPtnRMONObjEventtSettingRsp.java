/*
 * Response structure for a query of RMON event settings per monitored object: an AsnSingleReturn
 * result, a list of monitored object IDs and a list of event settings, each created with new so
 * none is null after construction.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@SuppressWarnings("serial")
@NiClass
public class AsnQueryPtnRMONObjEventtSettingRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPtnRMONMonObjIDList objs = new AsnPtnRMONMonObjIDList();

    public AsnPtnRMONEventSettingList objEvtSettings = new AsnPtnRMONEventSettingList();

    public AsnQueryPtnRMONObjEventtSettingRsp() {
    }

    /**
     * The copy constructor hands that to the inherited copy method; what gets copied and how
     * deeply is decided by BaseFStruct.
     */
    public AsnQueryPtnRMONObjEventtSettingRsp(AsnQueryPtnRMONObjEventtSettingRsp that) {
        super();
        this.copy(that);
    }

}
