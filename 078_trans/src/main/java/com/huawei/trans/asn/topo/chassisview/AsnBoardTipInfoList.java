/*
 * Typed list of AsnBoardTipInfo entries, carried as boardInfoList in AsnGetBoardTipInfoRsp.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBoardTipInfoList extends BaseFStructList<AsnBoardTipInfo>
{
    /**
     * Serialization identifier; changing it breaks reading of lists serialized earlier.
     */
    private static final long serialVersionUID = 527643234820199029L;
    
    public AsnBoardTipInfoList()
    {
        
    }
    
    public AsnBoardTipInfoList(AsnBoardTipInfoList other)
    {
        copy(other);
    }
    
}
