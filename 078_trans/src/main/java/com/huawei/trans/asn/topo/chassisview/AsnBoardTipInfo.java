/*
 * Holds a primitive int boardID, which defaults to 0 rather than null, and an AsnPortTipInfoList;
 * entries are gathered in AsnBoardTipInfoList.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Get Board Info
 *
 */
@NiClass
public class AsnBoardTipInfo extends BaseFStruct
{
    /**Board ID
     */
    public int boardID;
    /**board port information
     */
    public AsnPortTipInfoList portInfoList = new AsnPortTipInfoList();
    /**
     * portInfoList is already created empty here.
     */
    public AsnBoardTipInfo()
    {
        
    }
    
    public AsnBoardTipInfo(AsnBoardTipInfo other)
    {
        copy(other);
    }

}
