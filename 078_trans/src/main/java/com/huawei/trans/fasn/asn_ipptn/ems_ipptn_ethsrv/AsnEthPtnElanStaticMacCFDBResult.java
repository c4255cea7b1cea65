/*
 * Gives the outcome for one static MAC entry: an AsnSingleReturn paired with the MAC address and
 * VLAN ID that identify that entry. A list of these can therefore report a separate result for
 * each entry.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnElanStaticMacCFDBResult extends BaseFStruct 
{
	public AsnSingleReturn result = new AsnSingleReturn();              //处理结果
	public AsnPTNEtherMACAddr macAddr = new AsnPTNEtherMACAddr();  	
	public BigInteger           vlanID;                             // VLAN标签 
   

    public AsnEthPtnElanStaticMacCFDBResult() 
    {
    	
    }
    
    public AsnEthPtnElanStaticMacCFDBResult(AsnEthPtnElanStaticMacCFDBResult asnEthPtnElanStaticMacCFDBResult) 
    {
    	copy(asnEthPtnElanStaticMacCFDBResult);
    }
}
