/*
 * Response to the batch base-info change: an overall result and six optional lists of per-service
 * outcomes, each an AsnEthPtnL2ServiceResultList. Only the result is built at construction. Every
 * list stays null unless set, so a reader must test each list before using it.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnEthPtnModEthRsp
        extends BaseFStruct
{
    public
    AsnEthPtnModEthRsp()
    {
    }

    public
    AsnEthPtnModEthRsp(AsnEthPtnModEthRsp arg)
    {
        copy(arg);
    } 
    
    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     * Optional indexes run from 1 to 6 in declaration order, with 0 left unused.
     */
    @Optional(value=1, tagClass=2)
    public AsnEthPtnL2ServiceResultList modNameResultList;
    @Optional(value=2, tagClass=2)
    public AsnEthPtnL2ServiceResultList modMtuResultList;
    @Optional(value=3, tagClass=2)
    public AsnEthPtnL2ServiceResultList modPwDualSendList;
    @Optional(value=4, tagClass=2)
    public AsnEthPtnL2ServiceResultList modPwDualReceiveList;
    @Optional(value=5, tagClass=2)
    public AsnEthPtnL2ServiceResultList modPwDownSendList;
    @Optional(value=6, tagClass=2)
    public AsnEthPtnL2ServiceResultList modBpduList;
}
