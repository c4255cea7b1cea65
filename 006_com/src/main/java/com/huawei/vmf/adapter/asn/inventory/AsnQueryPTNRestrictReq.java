/*
 * Request for the PTN resource specifications of the NE IDs in objList, answered by
 * AsnQueryPTNRestrictRsp. userID and missionID are null until the caller sets them, while objList
 * starts as an empty list.
 */
package com.huawei.vmf.adapter.asn.inventory;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 查询PTN网元资源信息，请求消息
 */
@NiClass
public class AsnQueryPTNRestrictReq extends BaseFStruct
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
     * 网元ID列表 
     * */
    public AsnNEIDList objList = new AsnNEIDList();

    public AsnQueryPTNRestrictReq()
    {
    }
    
    public AsnQueryPTNRestrictReq(AsnQueryPTNRestrictReq arg)
    {
        super();
        copy(arg);
    }
}
