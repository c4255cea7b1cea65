/*
 * Response structure with an overall result and a single failure-detail list of port results.
 * Unlike the create response, it has no separate list for modifications.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port;

import com.huawei.trans.fasn.asn_common.ems_common.AsnPortResultList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDelCPPortRsp extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPortResultList failDetail = new AsnPortResultList();        //when the port deletion is failed.

    public AsnDelCPPortRsp()
    {
    }

    public AsnDelCPPortRsp(AsnDelCPPortRsp arg)
    {
        this.copy(arg);
    }

}
