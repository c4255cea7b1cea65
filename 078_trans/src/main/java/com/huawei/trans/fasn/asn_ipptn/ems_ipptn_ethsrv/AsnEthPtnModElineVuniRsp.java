/*
 * Response to the eline VUNI change: an overall result plus the eline service structure. Both are
 * created empty at construction, so a fresh response has neither member null.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEthPtnModElineVuniRsp
        extends BaseFStruct
{
    public
    AsnEthPtnModElineVuniRsp()
    {
    }

    public
    AsnEthPtnModElineVuniRsp(AsnEthPtnModElineVuniRsp arg)
    {
        copy(arg);
    } 

    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnEthPtnElineService eline = new AsnEthPtnElineService();
}
