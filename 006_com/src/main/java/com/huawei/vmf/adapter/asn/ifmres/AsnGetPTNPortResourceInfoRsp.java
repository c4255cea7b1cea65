/*
 * Response to the PTN port resource query, grouping ports by network element: nePortResourceList
 * holds AsnPTNPortResourceOfNe entries, and each of those carries its own AsnPTNPortInfo list. The
 * two optional package fields default to zero and result is created up front, so a
 * default-constructed response has no null in any of them.
 */
package com.huawei.vmf.adapter.asn.ifmres;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;

import java.math.BigInteger;

/**
 * 查询PTN网元端口资源信息，返回消息
 */
@NiClass
public class AsnGetPTNPortResourceInfoRsp extends BaseFStruct
{
	public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * PTN网元端口资源信息列表 
     * */
    public AsnPTNPortResourceOfNeList nePortResourceList = new AsnPTNPortResourceOfNeList();

    /**
     * 当前包索引 
     * */
    @Optional(0)
    public BigInteger poCurPackage = BigInteger.ZERO;

    /**
     * 总包数 
     * */
    @Optional(1)
    public BigInteger poTotalPackage = BigInteger.ZERO;

    public AsnGetPTNPortResourceInfoRsp()
    {
    }

    public AsnGetPTNPortResourceInfoRsp(AsnGetPTNPortResourceInfoRsp arg)
    {
        super();
        // Field initializers run before this call, so whatever copy writes from arg replaces the
        // fresh defaults such as the new result and the zero package counters.
        copy(arg);
    }    
}
