/*
 * Tip information for one board: its board ID and a list of port entries held as
 * AsnPortTipInfoList. AsnBoardTipInfoList groups these boards within the response for one shelf.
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
public class AsnBoardTipInfo extends BaseFStruct
{
    /**
     * 板卡ID
     */
    public BigInteger boardID;
    /**
     * 端口信息list
     */
    public AsnPortTipInfoList portInfoList = new AsnPortTipInfoList();

    public AsnBoardTipInfo()
    {

    }

    public AsnBoardTipInfo(AsnBoardTipInfo copyObj)
    {
        copy(copyObj);
    }
}
