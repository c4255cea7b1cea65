/*
 * Response to the add-ACL request, holding only a numeric return code; the copy constructor
 * delegates to the inherited copy method.
 */
package com.huawei.vmf.adapter.asn.acl;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * AddACL返回asn结构体
 *
 */
@NiClass
public class AsnDmsEmlAddACLRsp extends BaseFStruct {
    public BigInteger iReturnCode;

    public AsnDmsEmlAddACLRsp()
    {}

    public AsnDmsEmlAddACLRsp(final AsnDmsEmlAddACLRsp arg)
    {
        copy(arg);
    }
}
