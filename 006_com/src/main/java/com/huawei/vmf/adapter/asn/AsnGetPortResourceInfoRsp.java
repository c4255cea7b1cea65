/*
 * Response to the port resource query, pairing a single result value with a per-network-element
 * list of port resources.
 */
package com.huawei.vmf.adapter.asn;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取端口资源信息的返回asn结构体
 *
 */
@NiClass
public class AsnGetPortResourceInfoRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * Created empty, so the field is non-null on a freshly built response.
     */
    public AsnPortResourceOfNeList portResource = new AsnPortResourceOfNeList();

    public AsnGetPortResourceInfoRsp()
    {}

    public AsnGetPortResourceInfoRsp(final AsnGetPortResourceInfoRsp arg)
    {
        copy(arg);
    }
}
