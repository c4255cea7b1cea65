/*
 * Struct that pairs a topoName byte array with two lists: the import-route MT entries and the
 * route-priority MT entries.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnProcessTopology extends BaseFStruct
{

    public AsnProcessTopology()
    {
    }

    public AsnProcessTopology(AsnProcessTopology arg)
    {
        copy(arg);
    }

    public byte[] topoName;
    
    /**
     * Both list fields are set to empty lists before any constructor body runs, so a newly built
     * struct holds empty lists rather than null.
     */
    public AsnImportRouteMTList importRouteMTs = new AsnImportRouteMTList();
    
    public AsnRoutePriorityMTList routePriorityMTs = new AsnRoutePriorityMTList();

}
