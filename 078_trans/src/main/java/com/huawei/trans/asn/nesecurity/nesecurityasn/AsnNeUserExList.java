/*
 * List of AsnNeUserExType entries, each carrying the extended login settings for one NE user, so
 * several users can be set in one request.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 多次设置NE用户信息的参数列表 | ASN定义 NeUserExList
 */
@NiClass
public class AsnNeUserExList extends BaseFStructList<AsnNeUserExType> {
    private static final long serialVersionUID = -1764463860977354070L;

    public AsnNeUserExList() {
    }

    
    public AsnNeUserExList(AsnNeUserExList source) {
    	this.copy(source);
    }
    
}
