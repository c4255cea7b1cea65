/*
 * Response pairing a list of AsnNEAccount entries with one AsnSingleReturn outcome. Both
 * constructors create the two members before any copy, so neither starts null.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetAccountsRsp extends BaseFStruct {
    public AsnNEAccountList neAccountList;
    public AsnSingleReturn result;

    public AsnGetAccountsRsp() {
        this.neAccountList = new AsnNEAccountList();
        this.result = new AsnSingleReturn();
    }

    public AsnGetAccountsRsp(final AsnGetAccountsRsp value) {
        this.neAccountList = new AsnNEAccountList();
        this.result = new AsnSingleReturn();
        copy(value);
    }

}
