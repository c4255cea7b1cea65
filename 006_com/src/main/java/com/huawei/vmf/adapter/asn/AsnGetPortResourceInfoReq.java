/*
 * Request for port resource information, keyed by user ID and mission ID, that lists the network
 * elements to query.
 */
package com.huawei.vmf.adapter.asn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 获取端口资源信息的请求asn结构体
 *
 */
@NiClass
public class AsnGetPortResourceInfoReq extends BaseFStruct {
    public BigInteger userID;

    public BigInteger missionID;

    /**
     * Starts as an empty list, so callers can add elements without creating one first.
     */
    public AsnNEIDList neList = new AsnNEIDList();

    public AsnGetPortResourceInfoReq()
    {}

    public AsnGetPortResourceInfoReq(final AsnGetPortResourceInfoReq arg)
    {
        copy(arg);
    }

    /**
     * Returns the same list instance, so changes made through it affect this request.
     */
    public AsnNEIDList getObjList() {
        return neList;
    }
}
