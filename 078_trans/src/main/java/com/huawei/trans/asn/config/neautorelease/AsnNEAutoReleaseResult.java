/*
 * Reports one network element's outcome after a set: neID, an overall result, and resultList as an
 * AsnBulkReturn. Instances are collected in AsnNEAutoReleaseResultList.
 */
package com.huawei.trans.asn.config.neautorelease;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEAutoReleaseResult extends BaseFStruct {

    public int neID;
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnBulkReturn resultList = new AsnBulkReturn();

    public AsnNEAutoReleaseResult() {
    }

    public AsnNEAutoReleaseResult(final AsnNEAutoReleaseResult client) {
        copy(client);
    }
}
