/*
 * Request structure asking for the management parameters of one network element, identified by
 * user ID and element ID; fields are public and set directly.
 */
package com.huawei.vmf.adapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 获取无线网管的参数的请求asn结构体
 *
 */
@NiClass
public class AsnGetWNEMgrParaReq extends BaseFStruct {
    public BigInteger userID;

    public BigInteger neID;

    public AsnGetWNEMgrParaReq()
    {}

    public AsnGetWNEMgrParaReq(final AsnGetWNEMgrParaReq arg)
    {
        copy(arg);
    }
}
