/*
 * Describes one split horizon group: a BigInteger group ID and its member interfaces. The field
 * initializer creates the member list, so a freshly built group holds an empty list rather than
 * null.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnElanSHG extends BaseFStruct 
{
    public BigInteger  splitHorizonGroupID;
    public AsnEthPtnElanInterfaceList sHGMemeberList = new AsnEthPtnElanInterfaceList();
    
    public AsnEthPtnElanSHG() 
    {
    	
    }
    
    public AsnEthPtnElanSHG(AsnEthPtnElanSHG asnEthPtnElanSHG) 
    {
    	copy(asnEthPtnElanSHG);
    }
}
