/*
 * List of history-data records carried in the hisList field of the history-data response.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmHisDataRecordList extends BaseFStructList<AsnServicePfmHisDataRecord> {

    /**
     * Serialization version; altering it breaks reading of previously serialized instances.
     */
    private static final long serialVersionUID = -5960823960964320822L;

    public AsnServicePfmHisDataRecordList() {
    }

    public AsnServicePfmHisDataRecordList(AsnServicePfmHisDataRecordList that) {
        super();
        this.copy(that);
    }

}
