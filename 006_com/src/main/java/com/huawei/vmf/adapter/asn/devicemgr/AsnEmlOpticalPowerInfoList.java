/*
 * List of optical module records, one AsnEmlOpticalPowerInfo each, used as the record list of the
 * optical power query reply.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmlOpticalPowerInfoList extends BaseFStructList<AsnEmlOpticalPowerInfo>
{
    private static final long serialVersionUID = -1850304750759456288L;

    public AsnEmlOpticalPowerInfoList()
    {
        super();
    }
    
    public AsnEmlOpticalPowerInfoList(AsnEmlOpticalPowerInfoList arg)
    {
        copy(arg);
    }
}
