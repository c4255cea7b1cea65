/*
 * Typed list of AsnProcessTopology structs, marked @NiClass, with an empty constructor and a copy
 * constructor that calls the inherited copy.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnProcessTopologyList extends BaseFStructList<AsnProcessTopology>
{

    private static final long serialVersionUID = 3642140370919332472L;
    
    public AsnProcessTopologyList(){}
    
    public AsnProcessTopologyList(AsnProcessTopologyList arg)
    {
        copy(arg);
    }

}
