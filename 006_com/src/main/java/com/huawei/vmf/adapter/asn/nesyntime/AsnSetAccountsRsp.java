/*
 * Response pairing a list of AsnNEAccount entries with one AsnSingleReturn outcome. Both
 * constructors create the two members before any copy, so neither starts null.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetAccountsRsp extends BaseFStruct {
    public AsnNEAccountList neAccountList;
    public AsnSingleReturn result;

    public AsnSetAccountsRsp() {
        this.neAccountList = new AsnNEAccountList();
        this.result = new AsnSingleReturn();
    }

    public AsnSetAccountsRsp(final AsnSetAccountsRsp value) {
        this.neAccountList = new AsnNEAccountList();
        this.result = new AsnSingleReturn();
        copy(value);
    }

}
