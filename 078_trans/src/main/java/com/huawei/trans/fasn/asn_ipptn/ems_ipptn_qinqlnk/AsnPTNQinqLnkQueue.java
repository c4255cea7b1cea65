/*
 * Four BigInteger queue rate values (cir, cbs, pir, pbs) for a QinQ link QoS record. They stay
 * null until set, and the copy constructor fills them from another instance through copy.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qinqlnk;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNQinqLnkQueue extends BaseFStruct {
    public BigInteger cir;
    public BigInteger cbs;
    public BigInteger pir;
    public BigInteger pbs;
    
    public AsnPTNQinqLnkQueue()
	{
		
	}
	
	public AsnPTNQinqLnkQueue(AsnPTNQinqLnkQueue src)
	{
		copy(src);
	}

}
