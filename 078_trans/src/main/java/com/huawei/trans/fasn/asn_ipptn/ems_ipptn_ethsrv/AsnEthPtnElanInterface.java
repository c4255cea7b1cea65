/*
 * Describes one ELAN access point as two BigInteger fields, its interface type and ID. It has an
 * empty constructor and a copy constructor that passes the source to the inherited copy.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

//以太网V-ELAN接入点结构
@NiClass
public class AsnEthPtnElanInterface extends BaseFStruct 
{
    public 	BigInteger				interfaceType;		//接口类型
    public 	BigInteger				interfaceID;	      //接口ID
    public AsnEthPtnElanInterface() 
    {
    }
    
    public AsnEthPtnElanInterface(AsnEthPtnElanInterface asnEthPtnElanInterface) 
    {
    	copy(asnEthPtnElanInterface);
    }
}
