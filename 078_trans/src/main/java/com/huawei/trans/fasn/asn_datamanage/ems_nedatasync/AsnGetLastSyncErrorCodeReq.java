/*
 * Request naming one user and one NE whose error codes from the last data sync are wanted; both
 * BigInteger fields start as null until the caller sets them.
 */
package com.huawei.trans.fasn.asn_datamanage.ems_nedatasync;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * NE上次数据同步的错误码列表<br/>
 *  
 */
@NiClass
public class AsnGetLastSyncErrorCodeReq  extends BaseFStruct
{
	// 用户ID
	public java.math.BigInteger userID;

	// NE ID
	public java.math.BigInteger neID;

	public AsnGetLastSyncErrorCodeReq()
	{
	}

	/**
	 * Copy constructor; hands o to the inherited copy method, which decides how the two fields are
	 * carried over.
	 */
	public AsnGetLastSyncErrorCodeReq(AsnGetLastSyncErrorCodeReq o)
	{
		copy(o);
	}
}
