/*
 * Response structure with an overall result and a list of AsnPTNServicekey entries. Each key also
 * holds its own result, so a reader can check an overall outcome and a per-key outcome.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNGetServiceIndexByIdRsp extends BaseFStruct
{
	public  AsnSingleReturn      result = new AsnSingleReturn();                      /*相关错误码*/
	public  AsnPTNServicekeyList     serviceKeyList = new AsnPTNServicekeyList();  /*响应服务键列表*/

    public AsnPTNGetServiceIndexByIdRsp(){}
    public AsnPTNGetServiceIndexByIdRsp(AsnPTNGetServiceIndexByIdRsp obj){ this.copy(obj); }
}
