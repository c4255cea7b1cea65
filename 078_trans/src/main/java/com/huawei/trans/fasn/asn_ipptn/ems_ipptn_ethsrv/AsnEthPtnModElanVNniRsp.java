/*
 * Response to the elan VNNI change: an overall result and a VNNI list. Both are built empty at
 * construction, so neither is null on a fresh instance.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEthPtnModElanVNniRsp
        extends BaseFStruct
{
    public
    AsnEthPtnModElanVNniRsp()
    {
    }

    public
    AsnEthPtnModElanVNniRsp(AsnEthPtnModElanVNniRsp arg)
    {
        copy(arg);
    } 

    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnEthPtnVNNIList  elanVNniList = new AsnEthPtnVNNIList();
}
