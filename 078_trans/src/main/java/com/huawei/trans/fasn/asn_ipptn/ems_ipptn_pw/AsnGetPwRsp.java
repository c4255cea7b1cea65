/*
 * A query response that holds an error code and the AsnPwMplsEntryList of returned pseudowires;
 * both members are created with the response.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetPwRsp extends BaseFStruct
{
    public AsnSingleReturn errCode=new AsnSingleReturn();
    public AsnPwMplsEntryList pwMplsEntryList=new AsnPwMplsEntryList();
    public AsnGetPwRsp()
    {}
    public AsnGetPwRsp(AsnGetPwRsp arg)
    {
        copy(arg);
    }
}
