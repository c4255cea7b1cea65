/*
 * Structure for one service key: network element id, service id, service index, and a result
 * object created with the key. It is the element type of AsnPTNServicekeyList, so it appears in
 * both AsnPTNGetServiceIndexByIdReq and its response.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNServicekey extends BaseFStruct
{
	public BigInteger    neID;  /*网元ID*/
	public BigInteger    serviceID;            /*业务ID*/
	public BigInteger    serviceIndex;        /*业务索引*/
	public  AsnSingleReturn    result = new AsnSingleReturn();       /*错误码*/  

    public AsnPTNServicekey(){}
    public AsnPTNServicekey(AsnPTNServicekey obj){ this.copy(obj); }
}
