/*
 * Response structure with one overall result plus a list of AsnPtnElanMACDisableResult items. Each
 * item pairs an entry with its own result, so the outcome for each entry is reported next to that
 * entry.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnDelElanMACDisableRsp extends BaseFStruct
{
	public AsnSingleReturn    result = new AsnSingleReturn();      /*删除ELAN静态MAC地址操作结果*/
	public AsnPtnElanMACDisableResultList    macdisabletrsplist = new AsnPtnElanMACDisableResultList(); /*ELAN静态MAC地址表项删除结果列表*/

    public AsnPtnDelElanMACDisableRsp(){}
    public AsnPtnDelElanMACDisableRsp(AsnPtnDelElanMACDisableRsp obj){ this.copy(obj); }
}
