/*
 * Typed list of AsnRoutePriorityMT structs, which AsnProcessTopology holds as routePriorityMTs,
 * built on BaseFStructList and marked @NiClass.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnRoutePriorityMTList extends BaseFStructList<AsnRoutePriorityMT>
{

    private static final long serialVersionUID = 8098887302574113910L;
    
    public AsnRoutePriorityMTList(){}
    
    public AsnRoutePriorityMTList(AsnRoutePriorityMTList arg){
        copy(arg);
    }

}
