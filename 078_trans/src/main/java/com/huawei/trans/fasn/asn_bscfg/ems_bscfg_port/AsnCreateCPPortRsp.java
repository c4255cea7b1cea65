/*
 * Response structure for the combined request. It has one overall result and two separate
 * failure-detail lists, so callers can tell failed additions apart from failed modifications.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port;

import com.huawei.trans.fasn.asn_common.ems_common.AsnPortResultList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCreateCPPortRsp extends BaseFStruct
{
    /**
     * All three members are non-null after construction, so the lists can be iterated without null
     * checks.
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPortResultList addPortfailDetail = new AsnPortResultList();                    //when the port addition is failed.

    public AsnPortResultList modifyPortfailDetail = new AsnPortResultList();                    //when the port modification is failed.

    public AsnCreateCPPortRsp()
    {
    }

    public AsnCreateCPPortRsp(AsnCreateCPPortRsp arg)
    {
        this.copy(arg);
    }
}
