/*
 * Request for current service performance data, naming a user, mission and buffer, a frame size,
 * the monitored objects, process IDs, a filter and an optional sort order.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSortCondList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmGetCurDataReq extends BaseFStruct {

    public BigInteger userID;

    public BigInteger misID;

    public BigInteger bufID;

    public BigInteger frmSize;

    /**
     * moList, processIDList and filter are created at construction, whereas the four BigInteger
     * fields start null.
     */
    public AsnServicePfmMonObjIDList moList = new AsnServicePfmMonObjIDList();

    public AsnServicePfmGetCurDataReqSeqOf processIDList = new AsnServicePfmGetCurDataReqSeqOf();

    public AsnServicePfmCurDataFilter filter = new AsnServicePfmCurDataFilter();

    /**
     * Marked with the framework's Optional annotation and left null by default, so a request built
     * without setting it carries no sort conditions.
     */
    @Optional(value = 16, tagClass = 0)
    public AsnPfmSortCondList sortCondList;

    public AsnServicePfmGetCurDataReq() {
    }

    public AsnServicePfmGetCurDataReq(AsnServicePfmGetCurDataReq that) {
        super();
        this.copy(that);
    }

}
