/*
 * Typed list of AsnGetNeUserOneRet entries, each one NE user record; it is built either empty or
 * from another list of the same type.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
/**
 NE用户信息的多条返回
 */
public class AsnGetNeUserList extends BaseFStructList<AsnGetNeUserOneRet> {

    /**
     * A fixed serial number keeps the serialized form of this list stable when the class is
     * rebuilt.
     */
    private static final long serialVersionUID = -70775094870658430L;

    public  AsnGetNeUserList()
    {
    }
    
    public  AsnGetNeUserList(AsnGetNeUserList An)
    {
        this.copy(An);
    }
}
