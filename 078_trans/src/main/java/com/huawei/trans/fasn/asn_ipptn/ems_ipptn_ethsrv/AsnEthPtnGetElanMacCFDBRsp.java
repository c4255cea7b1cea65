/*
 * The reply to the MAC forwarding table query: a result code, the returned
 * AsnEthPtnElanStaticMacCFDB entries and getFinishFlag. The result and the list exist from
 * construction, so a fresh reply holds an empty list rather than null; the flag starts null.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnGetElanMacCFDBRsp extends BaseFStruct 
{
	public AsnSingleReturn result = new AsnSingleReturn();              //处理结果
	public AsnEthPtnElanStaticMacCFDBList staticMacCFDBList = new AsnEthPtnElanStaticMacCFDBList(); 
	public BigInteger getFinishFlag;
	
    public AsnEthPtnGetElanMacCFDBRsp() 
    {
    	
    }
    
    public AsnEthPtnGetElanMacCFDBRsp(AsnEthPtnGetElanMacCFDBRsp asnEthPtnGetElanMacCFDBRsp) 
    {
    	copy(asnEthPtnGetElanMacCFDBRsp);
    }
}
