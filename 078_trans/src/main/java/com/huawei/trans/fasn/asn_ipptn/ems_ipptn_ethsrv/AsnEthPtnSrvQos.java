/*
 * QoS settings of one service on one interface. It holds the service keys, the interface type and
 * ID, an ingress group and an egress group of enable flag, cir, cbs, pir, pbs and policy ID
 * values, then a default cos and mark color, and a per-entry error code. Every numeric member
 * starts null, and only the error code is built at construction.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnSrvQos
        extends BaseFStruct
{
    public
    AsnEthPtnSrvQos()
    {
    }

    public
    AsnEthPtnSrvQos(AsnEthPtnSrvQos arg)
    {
        copy(arg);
    } 

    public BigInteger serviceID;
    public BigInteger serviceIndex;
    public BigInteger activeState;
    public BigInteger ifType;
    public BigInteger ifID;
    public BigInteger ingEnable;
    public BigInteger ingCir;
    public BigInteger ingCbs;
    public BigInteger ingPir;
    public BigInteger ingPbs;
    public BigInteger ingDftCos;
    public BigInteger inPolicyID;
    public BigInteger egEnable;
    public BigInteger egCir;
    public BigInteger egCbs;
    public BigInteger egPir;
    public BigInteger egPbs;
    public BigInteger egPolicyID;
    public BigInteger ingDftMarkColor;
    /**
     * Created empty, so each entry, alone or inside AsnEthPtnSrvQosList, has its own error code to
     * read.
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();
}
