/*
 * Request structure for querying QinQ links, carrying userID, neID and missionID as BigInteger
 * values that start null.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qinqlnk;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNQueryQinqLnkReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public BigInteger missionID;
    /**
     * Primitive flag, so it defaults to false rather than null.
     */
    public boolean isRealRate;
    
    public AsnPTNQueryQinqLnkReq()
	{
		
	}
	
	public AsnPTNQueryQinqLnkReq(AsnPTNQueryQinqLnkReq src)
	{
		copy(src);
	}

}
