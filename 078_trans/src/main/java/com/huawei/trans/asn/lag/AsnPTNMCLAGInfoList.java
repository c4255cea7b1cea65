/*
 * Typed list of AsnPTNMCLAGInfo, used as mcLagList in both the get request and the get response.
 */
package com.huawei.trans.asn.lag;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNMCLAGInfoList extends BaseFStructList<AsnPTNMCLAGInfo>
{
    
    /**
     * Fixed serialization id; a change breaks reading older serialized lists.
     */
    private static final long serialVersionUID = -6132474289939533034L;
    
    public AsnPTNMCLAGInfoList()
    {
        
    }
    
    public AsnPTNMCLAGInfoList(AsnPTNMCLAGInfoList pAsnPTNMCLAGInfoList)
    {
        copy(pAsnPTNMCLAGInfoList);
    }
}
