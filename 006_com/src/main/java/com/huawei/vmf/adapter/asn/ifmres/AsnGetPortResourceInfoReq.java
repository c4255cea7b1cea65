/*
 * Request for port resource information on the network elements in neList, tagged with the
 * requesting user and mission. userID and missionID start null and must be set by the caller,
 * while neList starts as an empty list.
 */
package com.huawei.vmf.adapter.asn.ifmres;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 获取端口资源信息请求消息
 */
@NiClass
public class AsnGetPortResourceInfoReq extends BaseFStruct
{
    /**
     * 用户ID 
     * */
    public BigInteger userID;

    /**
     * 任务ID 
     * */
    public BigInteger missionID;

    /**
     * 网元列表 
     * */
    public AsnNEIDList neList = new AsnNEIDList();

    public AsnGetPortResourceInfoReq()
    {
    }
    
    public AsnGetPortResourceInfoReq(AsnGetPortResourceInfoReq arg)
    {
        super();
        copy(arg);
    }
}
