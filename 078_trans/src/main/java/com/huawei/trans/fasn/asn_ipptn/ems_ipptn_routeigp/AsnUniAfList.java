/*
 * Typed list of AsnUniAf structs, marked @NiClass, with an empty constructor and a copy
 * constructor that calls the inherited copy.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnUniAfList extends BaseFStructList<AsnUniAf>
{

    private static final long serialVersionUID = -4590636337979562386L;
    
    public AsnUniAfList(){}
    
    public AsnUniAfList(AsnUniAfList arg){
        copy(arg);
    }

}
