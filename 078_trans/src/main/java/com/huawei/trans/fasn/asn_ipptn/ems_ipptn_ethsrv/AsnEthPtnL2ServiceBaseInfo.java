/*
 * Reduced view of a layer-2 service. The three keys are required, while name, MTU, tag role, the
 * three PW flags and the BPDU setting are each optional. AsnEthPtnL2ServiceBaseInfoList holds
 * these as its elements, and AsnEthPtnModEthReq carries that list.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnL2ServiceBaseInfo
        extends BaseFStruct
{
    public
    AsnEthPtnL2ServiceBaseInfo()
    {
    }

    public
    AsnEthPtnL2ServiceBaseInfo(AsnEthPtnL2ServiceBaseInfo arg)
    {
        copy(arg);
    } 

    public BigInteger serviceIndex;
    public BigInteger activateState;
    public BigInteger serviceID;
    /**
     * Optional indexes 0 to 6 follow declaration order. Any member left unset stays null.
     */
    @Optional(value = 0, tagClass = 2)
    public byte[] serviceName;
    @Optional(value = 1, tagClass = 2)
    public BigInteger mtu;
    @Optional(value = 2, tagClass = 2)
    public BigInteger tagRole;
    @Optional(value = 3, tagClass = 2)
    public BigInteger pwDualSend;
    @Optional(value = 4, tagClass = 2)
    public BigInteger pwDualReceice;
    @Optional(value = 5, tagClass = 2)
    public BigInteger pwDownSend;
    @Optional(value = 6, tagClass = 2)
    public BigInteger bpduTrans;
}
