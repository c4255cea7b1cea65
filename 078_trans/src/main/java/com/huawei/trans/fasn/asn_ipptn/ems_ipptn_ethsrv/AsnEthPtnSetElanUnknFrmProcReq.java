/*
 * Request for one elan, addressed by user ID, element ID and elan index, carrying two numeric
 * settings: unknSingleFrmProc and unknMultiFrmProc. The elan index is created empty at
 * construction.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnSetElanUnknFrmProcReq
        extends BaseFStruct
{
    public
    AsnEthPtnSetElanUnknFrmProcReq()
    {
    }

    public
    AsnEthPtnSetElanUnknFrmProcReq(AsnEthPtnSetElanUnknFrmProcReq arg)
    {
        copy(arg);
    } 

    public BigInteger userID;
    public BigInteger neID;
    public AsnEthPthElanIndex  elanIndex = new AsnEthPthElanIndex();;
	public BigInteger unknSingleFrmProc;
	public BigInteger unknMultiFrmProc;
}
