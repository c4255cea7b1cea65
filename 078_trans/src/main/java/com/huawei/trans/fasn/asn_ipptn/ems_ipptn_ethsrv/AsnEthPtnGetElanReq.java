/*
 * A request for the ELANs of one network element, identified by user, NE and mission IDs. Unlike
 * AsnEthPtnGetElanCommonReq, it names no ELAN index, and all three fields start null.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnGetElanReq extends BaseFStruct 
{   
    public BigInteger                userID;       // 操作用户ID  需求:autoreq   数据类型:TI_BaseId
    public BigInteger                neID;         // 网元ID      需求:mandatory数据类型:FW_BaseId
    public BigInteger 				 missionID;    // 任务ID      需求:autoreq   数据类型:TI_BaseId


    public AsnEthPtnGetElanReq() 
    {
    	
    }
    
    public AsnEthPtnGetElanReq(AsnEthPtnGetElanReq asnEthPtnGetElanReq) 
    {
    	copy(asnEthPtnGetElanReq);
    }
}
