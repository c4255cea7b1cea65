/*
 * One NE's outcome in a CRL download, pairing its NE ID, a plain int that defaults to 0, with its
 * own return status.
 */
package com.huawei.trans.asn.nesecurity;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCrlSingleRsp extends BaseFStruct {
    public AsnCrlSingleRsp() {
    }
    
    /**
     * The errCode initializer runs before this body, so copy fills an already non-null status
     * object.
     */
    public AsnCrlSingleRsp(final AsnCrlSingleRsp that) {
        this.copy(that);
    }
    
    // 网元地址
    public int neID;
    
    // 返回值
    public AsnSingleReturn errCode = new AsnSingleReturn();
}
