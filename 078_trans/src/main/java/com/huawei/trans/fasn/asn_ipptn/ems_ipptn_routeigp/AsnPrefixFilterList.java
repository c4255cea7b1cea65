/*
 * Typed list of AsnPrefixFilter structs on the framework's BaseFStructList, marked @NiClass, with
 * an empty constructor and a copy constructor.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPrefixFilterList extends BaseFStructList<AsnPrefixFilter>
{

    private static final long serialVersionUID = -1771192975237136992L;
    
    public AsnPrefixFilterList(){}
    
    /**
     * Fills the new list from arg through the inherited copy method, so the copy follows whatever
     * that base method does.
     */
    public AsnPrefixFilterList(AsnPrefixFilterList arg){
        copy(arg);
    }
}
