/*
 * List of AsnNeUserOneRet entries, one result per NE user; it is built empty or filled from
 * another list through the inherited copy.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
/**
 NE用户信息的多条返回 | ASN定义 NeUserBulkRet
 */
public class AsnNeUserBulkRet extends BaseFStructList<AsnNeUserOneRet> {

    private static final long serialVersionUID = -4108038749475063008L;

    public  AsnNeUserBulkRet()
    {
    }
    
    public  AsnNeUserBulkRet(AsnNeUserBulkRet An)
    {
        this.copy(An);
    }
}
