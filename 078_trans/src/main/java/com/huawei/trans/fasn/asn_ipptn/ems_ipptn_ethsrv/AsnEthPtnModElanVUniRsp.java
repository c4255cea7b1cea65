/*
 * Response to the elan VUNI change, carrying an overall result and a VUNI list. Both are created
 * at construction, so a fresh instance needs no null check.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEthPtnModElanVUniRsp
        extends BaseFStruct
{
    public
    AsnEthPtnModElanVUniRsp()
    {
    }

    public
    AsnEthPtnModElanVUniRsp(AsnEthPtnModElanVUniRsp arg)
    {
        copy(arg);
    } 

    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnEthPtnVUNIList  elanVUniList = new AsnEthPtnVUNIList();
}
