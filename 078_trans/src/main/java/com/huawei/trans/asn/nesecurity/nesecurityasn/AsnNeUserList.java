/*
 * List of AsnNeUserType entries, each naming one NE login user by NE ID, user ID and an optional
 * name.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 NE登录用户列表参数 | ASN定义 NeUserList
 */
@NiClass
public class AsnNeUserList extends BaseFStructList<AsnNeUserType> {
    private static final long serialVersionUID = 3250492224757258667L;

    public AsnNeUserList() {
    }

    
    public AsnNeUserList(AsnNeUserList source) {
    	this.copy(source);
    }
    
}
