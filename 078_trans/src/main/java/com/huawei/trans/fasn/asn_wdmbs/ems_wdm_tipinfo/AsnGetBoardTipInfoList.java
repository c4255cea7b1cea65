/*
 * List of per-shelf board tip responses. AsnGetWDMBoardInfoRsp carries it as neboardinfolist, with
 * one AsnGetBoardTipInfoRsp for each shelf.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description: get port list for board. <br>
 * 
 */
@NiClass
public class AsnGetBoardTipInfoList extends BaseFStructList<AsnGetBoardTipInfoRsp>
{

    private static final long serialVersionUID = -3276022748018891231L;

    public AsnGetBoardTipInfoList()
    {

    }

    public AsnGetBoardTipInfoList(AsnGetBoardTipInfoList copyObj)
    {
        copy(copyObj);
    }
}
