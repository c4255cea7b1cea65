/*
 * Outcome for one service in a batch change: the service's three keys plus a result status,
 * collected into AsnEthPtnL2ServiceResultList.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnL2ServiceResult
        extends BaseFStruct
{
    public
    AsnEthPtnL2ServiceResult()
    {
    }

    public
    AsnEthPtnL2ServiceResult(AsnEthPtnL2ServiceResult arg)
    {
        copy(arg);
    } 

    public BigInteger serviceID;
    public BigInteger serviceIndex;
    public BigInteger activateState;
    /**
     * Created at construction, so the status exists even if nothing writes to it.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
}
