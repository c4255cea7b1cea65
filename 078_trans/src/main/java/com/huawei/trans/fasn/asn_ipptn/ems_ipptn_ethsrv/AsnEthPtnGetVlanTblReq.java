/*
 * Request structure holding five numeric keys: user, network element, service, service index and
 * activation state.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnGetVlanTblReq
        extends BaseFStruct
{
    public
    AsnEthPtnGetVlanTblReq()
    {
    }

    public
    AsnEthPtnGetVlanTblReq(AsnEthPtnGetVlanTblReq arg)
    {
        // Fills the new request from arg through the inherited copy method, so a caller can
        // duplicate a request before changing it.
        copy(arg);
    } 

    public BigInteger userID;
    public BigInteger neID;
    public BigInteger serviceID;
    public BigInteger srvIdx;
    public BigInteger actState;

}
