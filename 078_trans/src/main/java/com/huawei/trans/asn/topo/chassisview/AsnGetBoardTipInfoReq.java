/*
 * Carries userID, shelfID and a BoardInfoList, whereas AsnGetBoardTipInfoRsp types shelfID as a
 * primitive int.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Get Board Info
 *
 */
@NiClass
public class AsnGetBoardTipInfoReq extends BaseFStruct
{
    /**User ID
     */
    public BigInteger userID;
    /**shelf id
     */
    public BigInteger shelfID;
    
    /**list of board IDs
     */
    public BoardInfoList boardList=new BoardInfoList();
    
     /**
      * userID and shelfID start null, while boardList is created empty.
      */
     public AsnGetBoardTipInfoReq()
    {
        
    }
    
    public AsnGetBoardTipInfoReq(AsnGetBoardTipInfoReq other)
    {
        // Field initializers run first, so boardList exists before the inherited copy runs.
        copy(other);
    }
}
