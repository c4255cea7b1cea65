/*
 * List of board tip entries. AsnGetBoardTipInfoRsp holds one of these lists for the boards on a
 * single shelf.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description: get port list for board. <br>
 * 
 */
@NiClass
public class AsnBoardTipInfoList extends BaseFStructList<AsnBoardTipInfo>
{

    private static final long serialVersionUID = 1666154049374392945L;

    public AsnBoardTipInfoList()
    {

    }

    public AsnBoardTipInfoList(AsnBoardTipInfoList copyObj)
    {
        copy(copyObj);
    }
}
