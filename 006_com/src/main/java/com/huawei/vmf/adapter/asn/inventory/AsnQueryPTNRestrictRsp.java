/*
 * Response holding AsnPTNRestrict records in ptnRestrictList plus an overall result. Both fields
 * are created up front, so a default-constructed response has an empty list and a non-null result.
 */
package com.huawei.vmf.adapter.asn.inventory;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询PTN网元资源信息，返回消息
 */
@NiClass
public class AsnQueryPTNRestrictRsp extends BaseFStruct
{

    /**
     * PTN网元资源列表
     * */
    public AsnPTNRestrictList ptnRestrictList = new AsnPTNRestrictList();
    
    /**
     * 操作结果
     * */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnQueryPTNRestrictRsp()
    {
    }
    
    public AsnQueryPTNRestrictRsp(AsnQueryPTNRestrictRsp arg)
    {
        super();
        copy(arg);
    }
    
}
