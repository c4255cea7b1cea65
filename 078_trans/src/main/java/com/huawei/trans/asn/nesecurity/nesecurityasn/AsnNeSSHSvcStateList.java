/*
 * List of AsnNeSSHSvcState entries, one per NE, carried as neSSHSvcStateList inside
 * AsnGetSSHSvcStateRsp.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 查询NE SSH状态的多条返回 | ASN定义 SSHSvcStateList
 */
@NiClass
public class AsnNeSSHSvcStateList extends BaseFStructList<AsnNeSSHSvcState> {
    private static final long serialVersionUID = -8248206078563341575L;

    public AsnNeSSHSvcStateList() {
    }

    
    public AsnNeSSHSvcStateList(AsnNeSSHSvcStateList source) {
    	this.copy(source);
    }
    
}
