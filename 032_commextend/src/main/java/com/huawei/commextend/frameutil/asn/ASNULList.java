/*
 * List of BigInteger values, used as AsnEmsIfUpdateDevReq.lstDevRole and as the iRoleType field of
 * AsnNodeAttr and AsnNodeTab.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class ASNULList extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = 2030101221424398467L;

    public ASNULList() {
    }

    public ASNULList(ASNULList arg) {
        this.copy(arg);
    }
}
