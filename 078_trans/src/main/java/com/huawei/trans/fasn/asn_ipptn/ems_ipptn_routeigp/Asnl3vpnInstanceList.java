/*
 * Typed list of Asnl3vpnInstance structs, marked @NiClass, with an empty constructor and a copy
 * constructor that calls the inherited copy.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class Asnl3vpnInstanceList extends BaseFStructList<Asnl3vpnInstance>
{

    private static final long serialVersionUID = 2602576045381629923L;
    
    public Asnl3vpnInstanceList(){}
    
    public Asnl3vpnInstanceList(Asnl3vpnInstanceList arg)
    {
        copy(arg);
    }

}
