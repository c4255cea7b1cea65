/*
 * List of AsnPara elements serving as ResultExtRsp's optional parameter list; the copy constructor
 * builds one from another instance.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class ResultExtRspSeqOf extends BaseFStructList<AsnPara>
	{
	private static final long serialVersionUID = 7067124185043180480L;

	public ResultExtRspSeqOf()
		{
	
		}
	
	public ResultExtRspSeqOf(ResultExtRspSeqOf that)
		{
		this.copy(that);
		}
	}
