/*
 * Ordered list of AsnCPPortIndexPair entries built on the framework's struct list. AsnGetPortRsp
 * carries it as the list of port pairs returned for a port query.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_sa;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/** 
 * Description: 端口对列表. <br> 
 * 
 * 
 */
@NiClass
public class AsnCPPortIndexPairList extends BaseFStructList<AsnCPPortIndexPair> 
{
    private static final long serialVersionUID = 4444517491933460088L;

    public AsnCPPortIndexPairList()
    {
        
    }
    
    public AsnCPPortIndexPairList(final AsnCPPortIndexPairList copyObj)
    {
       copy(copyObj); 
    }
}
