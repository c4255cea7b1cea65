/*
 * Holds an int shelfID and an AsnBoardTipInfoList, nesting per-board entries that each carry their
 * own port list.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Get Board Info
 *
 */
@NiClass
public class AsnGetBoardTipInfoRsp extends BaseFStruct
{

    /**shelf id
     */
    public int shelfID;

    /**Board List
     */
    public AsnBoardTipInfoList boardInfoList = new AsnBoardTipInfoList();
    
     /**
      * shelfID defaults to 0, and boardInfoList starts empty.
      */
     public AsnGetBoardTipInfoRsp()
    {
        
    }
    
    public AsnGetBoardTipInfoRsp(AsnGetBoardTipInfoRsp other)
    {
        copy(other);
    }
}
