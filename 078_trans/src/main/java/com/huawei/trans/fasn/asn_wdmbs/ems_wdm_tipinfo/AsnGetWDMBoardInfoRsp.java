/*
 * Response to AsnGetWDMBoardInfoReq. It holds the board data nested as shelf, board and port
 * entries, an overall result, and a separate list of the NEs on which the operation failed. The
 * response can therefore carry board data and failures together.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo;

import com.huawei.trans.fasn.asn_common.ems_common.AsnPortResultList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description: ems请求波分网元板卡信息. <br>
 * 
 */
@NiClass
public class AsnGetWDMBoardInfoRsp extends BaseFStruct
{

    /**
     * 网元板卡信息list
     */
    public AsnGetBoardTipInfoList neboardinfolist = new AsnGetBoardTipInfoList();
    /**
     * 操作结果
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     * 操作失败的网元列表
     */
    public AsnPortResultList errList = new AsnPortResultList();

    public AsnGetWDMBoardInfoRsp()
    {
    }

    public AsnGetWDMBoardInfoRsp(AsnGetWDMBoardInfoRsp copyObj)
    {
        copy(copyObj);
    }
}
