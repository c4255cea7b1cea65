/*
 * Struct for one route-priority MT entry, which pairs an int priority with an ipPrefixName held as
 * raw bytes.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnRoutePriorityMT extends BaseFStruct
{

    public AsnRoutePriorityMT()
    {
    }

    public AsnRoutePriorityMT(AsnRoutePriorityMT arg)
    {
        copy(arg);
    }
    
    public int priority;
    
    public byte[] ipPrefixName;
    
    
}
