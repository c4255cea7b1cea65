/*
 * Request that carries a user ID and the list of NE IDs whose state is wanted. Copying goes
 * through the inherited copy, and getObjList hands out the NE ID list.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

/**
 * 网元状态信息请求
 *
 */
@NiClass
public class AsnGetNEStateReq extends BaseFStruct
{
    /**
     * 用户ID
     */
    public BigInteger userID;
   
    /**
     * 网元ID列表
     */
    public AsnNEIDList neList = new AsnNEIDList();
    
	public AsnGetNEStateReq()
	{
	}

    // 拷贝构造函数
	public AsnGetNEStateReq(AsnGetNEStateReq arg)
	{
		this.copy(arg);
	}

	/**
	 * Hands out the request's own neList instance, so edits made through the result affect this
	 * request.
	 */
	public Vector<Object> getObjList()
	{
		return neList;
	}
}
