/*
 * Board tip data for one shelf: the shelf ID plus an AsnBoardTipInfoList. Each entry of
 * AsnGetBoardTipInfoList therefore nests a shelf, then its boards, then their ports.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description: get port list for board. <br>
 * 
 */
@NiClass
public class AsnGetBoardTipInfoRsp extends BaseFStruct
{
    /**
     * 机架号
     */
    public BigInteger shelfID;
    /**
     * 板卡信息list
     */
    public AsnBoardTipInfoList boardInfoList = new AsnBoardTipInfoList();

    public AsnGetBoardTipInfoRsp()
    {

    }

    public AsnGetBoardTipInfoRsp(AsnGetBoardTipInfoRsp copyObj)
    {
        copy(copyObj);
    }
}
