/*
 * Response pairing a list of AsnNETimeResult entries with one AsnSingleReturn outcome. Both
 * constructors create the two members before any copy, so neither starts null.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDelNESyncAttribRsp extends BaseFStruct {
    public AsnNETimeResultList neTimeList;
    public AsnSingleReturn result;

    public AsnDelNESyncAttribRsp() {
        this.neTimeList = new AsnNETimeResultList();
        this.result = new AsnSingleReturn();
    }

    public AsnDelNESyncAttribRsp(final AsnDelNESyncAttribRsp value) {
        this.neTimeList = new AsnNETimeResultList();
        this.result = new AsnSingleReturn();
        copy(value);
    }

}
