/*
 * Response to a CRL download, holding an overall status plus a list of per-NE results;
 * AsnSingleReturn here comes from the trans.fasn package.
 */
package com.huawei.trans.asn.nesecurity;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCrlDownLoadRsp extends BaseFStruct {
    public AsnCrlDownLoadRsp() {
    }
    
    public AsnCrlDownLoadRsp(final AsnCrlDownLoadRsp that) {
        this.copy(that);
    }
    
    public AsnSingleReturn result = new AsnSingleReturn();
    
    /**
     * Holds AsnCrlSingleRsp entries, each an NE ID with its own error code, and starts empty.
     */
    public AsnCrlRspList retCode = new AsnCrlRspList();
}
