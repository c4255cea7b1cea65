/*
 * A reply describing how an ELAN handles frames with unknown destinations. It holds one BigInteger
 * for the unicast or multicast case and one for the broadcast case, next to the result code; the
 * two setting fields start null until filled.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnGetElanUnknFrmProcRsp extends BaseFStruct 
{  
    public AsnSingleReturn             result = new AsnSingleReturn();     //处理结果
    public BigInteger                  unknSingleFrmProc;                 //单播/多播MAC地址未知
    public BigInteger                  unknMultiFrmProc;	                  //广播MAC地址未知	 
    public AsnEthPtnGetElanUnknFrmProcRsp() 
    {
    	
    }
    
    public AsnEthPtnGetElanUnknFrmProcRsp(AsnEthPtnGetElanUnknFrmProcRsp asnEthPtnGetElanUnknFrmProcRsp) 
	{
		copy(asnEthPtnGetElanUnknFrmProcRsp);
	}
}
