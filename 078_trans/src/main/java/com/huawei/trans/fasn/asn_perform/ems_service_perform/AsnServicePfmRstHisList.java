/*
 * Typed list of AsnServicePfmRstHis records, used as the rstHisList member of both the history
 * request and the history response.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnServicePfmRstHisList extends BaseFStructList<AsnServicePfmRstHis> {

    private static final long serialVersionUID = -6652834936737130607L;

    public AsnServicePfmRstHisList() {
    }

    public AsnServicePfmRstHisList(AsnServicePfmRstHisList arg) {
        copy(arg);
    }
}
