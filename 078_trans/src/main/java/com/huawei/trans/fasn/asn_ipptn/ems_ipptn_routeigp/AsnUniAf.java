/*
 * Struct of four fields (neid, vrfName, afType and topologyName), with both names kept as raw byte
 * arrays and the other two as ints.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnUniAf extends BaseFStruct
{

    public AsnUniAf()
    {
    }

    public AsnUniAf(AsnUniAf arg)
    {
        copy(arg);
    }

    public int neid;
    
    public byte[] vrfName;
    
    public int afType;
    
    public byte[] topologyName;

}
