/*
 * Holds a pair of port indexes, a CP port and an MCA port, as one framework struct.
 * AsnCPPortIndexPairList collects these pairs, and AsnGetPortRsp returns that list in answer to a
 * port query.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_sa;

import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc.AsnCPPortIndex;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description: Path Trol Port对(包括Path POrt与MCP端口). <br>
 * 
 */
@NiClass
public class AsnCPPortIndexPair extends BaseFStruct
{
    public AsnCPPortIndex port = new AsnCPPortIndex();    //cp端口
    
    public AsnCPPortIndex mcaPort = new AsnCPPortIndex();   //MCA端口
    
    public AsnCPPortIndexPair()
    {
        
    }
    
    public AsnCPPortIndexPair(AsnCPPortIndexPair copyObj)
    {
        copy(copyObj);
    }
}
