/*
 * Typed list of AsnUniResID structs, marked @NiClass, with an empty constructor and a copy
 * constructor that calls the inherited copy.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnUniResIDList extends BaseFStructList<AsnUniResID>
{

    private static final long serialVersionUID = 2486566635016778527L;
    
    public AsnUniResIDList(){}
    
    public AsnUniResIDList(AsnUniResIDList arg){
        copy(arg);
    }

}
