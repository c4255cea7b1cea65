/*
 * Request for service performance history data, carrying the same user, mission, buffer, frame
 * size, object and process fields as the current-data request, with a history filter and a
 * saveHisData number added.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSortCondList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmGetHisDataReq extends BaseFStruct {

    public BigInteger userID;

    public BigInteger misID;

    public BigInteger bufID;

    public BigInteger frmSize;

    public AsnServicePfmMonObjIDList moList = new AsnServicePfmMonObjIDList();

    public AsnServicePfmGetHisDataReqSeqOf processIDList = new AsnServicePfmGetHisDataReqSeqOf();

    public AsnServicePfmHisDataFilter filter = new AsnServicePfmHisDataFilter();

    /**
     * Optional via the framework annotation and null unless set, so the sort order can be omitted.
     */
    @Optional(value = 16, tagClass = 0)
    public AsnPfmSortCondList sortCondList;

    /**
     * Starts null like the other BigInteger fields; its meaning is set by whoever reads this
     * request.
     */
    public BigInteger saveHisData;

    public AsnServicePfmGetHisDataReq() {
    }

    public AsnServicePfmGetHisDataReq(AsnServicePfmGetHisDataReq that) {
        super();
        this.copy(that);
    }

}
