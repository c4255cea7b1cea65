/*
 * Response to the elan modify request: an overall result plus up to eight optional result lists,
 * each an AsnEthPtnElanIndexResultList. Only the overall result is created at construction. Every
 * list stays null unless set, so a reader must check each list for null before iterating it.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnEthPtnModElanRsp
        extends BaseFStruct
{
	public
	AsnEthPtnModElanRsp()
    {
    }

	public
	AsnEthPtnModElanRsp(AsnEthPtnModElanRsp arg)
    {
        copy(arg);
    } 

	public AsnSingleReturn result = new AsnSingleReturn();
    /**
     * Optional indexes run from 1 to 8 in declaration order, and none of them uses 0.
     */
    @Optional(value=1, tagClass=2)
    public AsnEthPtnElanIndexResultList modNameResultList;
    @Optional(value=2, tagClass=2)
    public AsnEthPtnElanIndexResultList modMtuResultList;
    @Optional(value=3, tagClass=2)
    public AsnEthPtnElanIndexResultList modMacAddrAttrResultList;
    @Optional(value=4, tagClass=2)
    public AsnEthPtnElanIndexResultList modMacWithdrawResultList;
    @Optional(value=5, tagClass=2)
    public AsnEthPtnElanIndexResultList modSpringResultList;
    @Optional(value=6, tagClass=2)
    public AsnEthPtnElanIndexResultList modPwDownSendList;
    @Optional(value=7, tagClass=2)
    public AsnEthPtnElanIndexResultList modBpduResultList;
    @Optional(value=8, tagClass=2)
    public AsnEthPtnElanIndexResultList modLoopDetectResultList;
}
