/*
 * Request that carries user, mission and empty-slot values as BigInteger, which start null, plus
 * an NE ID list that starts empty. Copying is delegated to the inherited copy, and getObjList
 * exposes the list.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

/**
 * 获取网元单板信息请求 
 */

@NiClass
public class AsnGetNeSlotInfoReq extends BaseFStruct
{
    /**
     * 用户ID
     */
    public BigInteger userID;
    
    /**
     * 任务ID
     */
    public BigInteger missionID;
    
    /**
     * 空槽位标识
     */
    public BigInteger emptySlot;
    
    /**
     * 网元ID
     */
    public AsnNEIDList neIDList = new AsnNEIDList();

    public AsnGetNeSlotInfoReq()
    {}

    // 拷贝构造函数
	public AsnGetNeSlotInfoReq(AsnGetNeSlotInfoReq arg)
	{
		this.copy(arg);
	}

	/**
	 * Returns this request's own neIDList, so callers that change the returned Vector also change
	 * the request.
	 */
	public Vector<Object> getObjList()
	{
		return neIDList;
	}
}
