/*
 * Struct for a VRF instance that holds a required vrfName plus an optional vrfDescription and
 * sysRouterId, all as byte arrays.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class Asnl3vpnInstance extends BaseFStruct
{

    public Asnl3vpnInstance()
    {
    }

    public Asnl3vpnInstance(Asnl3vpnInstance arg)
    {
        copy(arg);
    }
    
    public byte[] vrfName;
    
    @Optional(value = 0, tagClass = 2)
    public byte[] vrfDescription;
    
    /**
     * It shares tagClass 2 with vrfDescription but takes value 1 where that field takes 0, so the
     * two optional fields differ in that value.
     */
    @Optional(value = 1, tagClass = 2)
    public byte[] sysRouterId;

}
