/*
 * List of name/value pairs, each an AsnNameAndValueString, with only empty and copy constructors.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnNVSList extends BaseFStructList<AsnNameAndValueString>
{
    private static final long serialVersionUID = 7022852129398397077L;

    public AsnNVSList()
    {
        super();
    }
    
    public AsnNVSList(AsnNVSList arg)
    {
        copy(arg);
    }
}
