/*
 * Account entry holding an int id, an int state, a list of AsnNTPKeyAttr entries and an
 * AsnBulkReturn held as partErrorCode. Both constructors create the two list members before the
 * inherited copy runs.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEAccount extends BaseFStruct {
    public int neID;
    public int ntpState;
    public AsnNTPKeyAttrList ntpKeyAttrList;
    public AsnBulkReturn partErrorCode;

    public AsnNEAccount() {
        this.ntpKeyAttrList = new AsnNTPKeyAttrList();
        this.partErrorCode = new AsnBulkReturn();
    }

    public AsnNEAccount(final AsnNEAccount value) {
        this.ntpKeyAttrList = new AsnNTPKeyAttrList();
        this.partErrorCode = new AsnBulkReturn();
        copy(value);
    }

}
