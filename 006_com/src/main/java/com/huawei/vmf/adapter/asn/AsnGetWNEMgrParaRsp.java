/*
 * Response carrying a result plus the element ID, IP address, port and application root of a
 * network element's manager.
 */
package com.huawei.vmf.adapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;

import java.math.BigInteger;

/**
 * 获取无线网管参数的返回的asn结构体
 *
 */
@NiClass
public class AsnGetWNEMgrParaRsp extends BaseFStruct {
    /**
     * Common-package AsnSingleReturn, not the type used by the port resource response.
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    public BigInteger neID;

    public byte[] ipAdd;

    public BigInteger port;

    public byte[] appRoot;

    public AsnGetWNEMgrParaRsp()
    {}

    public AsnGetWNEMgrParaRsp(final AsnGetWNEMgrParaRsp arg)
    {
        copy(arg);
    }
}
