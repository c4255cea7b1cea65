/*
 * Response pairing a list of AsnNETimeResult entries with one AsnSingleReturn outcome. Both
 * constructors create the two members before any copy, so neither starts null.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetNESyncInfoRsp extends BaseFStruct {
    public AsnNETimeResultList neTimeList;
    public AsnSingleReturn result;

    public AsnSetNESyncInfoRsp() {
        this.neTimeList = new AsnNETimeResultList();
        this.result = new AsnSingleReturn();
    }

    public AsnSetNESyncInfoRsp(final AsnSetNESyncInfoRsp value) {
        this.neTimeList = new AsnNETimeResultList();
        this.result = new AsnSingleReturn();
        copy(value);
    }

}
