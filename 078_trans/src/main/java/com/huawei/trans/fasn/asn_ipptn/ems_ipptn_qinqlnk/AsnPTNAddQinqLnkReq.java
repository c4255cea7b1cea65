/*
 * Request structure for adding a QinQ link. It pairs userID and neID with one AsnPTNQinqLink,
 * which is created at construction so that lnk is non-null on a new request.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qinqlnk;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNAddQinqLnkReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnPTNQinqLink lnk = new AsnPTNQinqLink();
  
    public AsnPTNAddQinqLnkReq()
	{
		
	}
	
	public AsnPTNAddQinqLnkReq(AsnPTNAddQinqLnkReq src)
	{
		copy(src);
	}
}
