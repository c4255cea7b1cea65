/*
 * Request structure carrying a user id and a list of AsnPTNServicekey entries. The matching
 * response type returns a list of the same key type together with an overall result.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNGetServiceIndexByIdReq extends BaseFStruct
{
	public BigInteger   userID;               /*用户ID*/
	public AsnPTNServicekeyList     serviceKeyList = new AsnPTNServicekeyList(); /*请求服务键列表*/

    public AsnPTNGetServiceIndexByIdReq(){}
    public AsnPTNGetServiceIndexByIdReq(AsnPTNGetServiceIndexByIdReq obj){ this.copy(obj); }
}
