/*
 * Response structure returning a result, a list of extended port information entries and a list of
 * domain pairings. The port list uses the same extended port information type that the create
 * request carries, so entries can be passed from one to the other.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port;

import com.huawei.trans.fasn.asn_common.ems_common.AsnPortInfoExtList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetAvailableInstallPortsRsp extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPortInfoExtList portList = new AsnPortInfoExtList();

    public AsnDomain2VPList avaibleVPResList = new AsnDomain2VPList();

    public AsnGetAvailableInstallPortsRsp()
    {
    }

    public AsnGetAvailableInstallPortsRsp(AsnGetAvailableInstallPortsRsp arg)
    {
        this.copy(arg);
    }

}
