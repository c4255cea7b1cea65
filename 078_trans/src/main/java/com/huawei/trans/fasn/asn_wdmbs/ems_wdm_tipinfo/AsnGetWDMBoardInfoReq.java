/*
 * Request for board information of WDM NEs: it holds the user ID, the mission ID and the IDs of
 * the NEs to query. The answer comes back as AsnGetWDMBoardInfoRsp.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description: ems请求波分网元板卡信息. <br>
 * 
 */
@NiClass
public class AsnGetWDMBoardInfoReq extends BaseFStruct
{

    /**
     * 用户ID
     */
    public BigInteger userID;
    /**
     * 任务ID
     */
    public BigInteger missionID;
    /**
     * 网元对象列表
     */
    public AsnNEIDList objList = new AsnNEIDList();


    public AsnGetWDMBoardInfoReq()
    {
    }

    public AsnGetWDMBoardInfoReq(AsnGetWDMBoardInfoReq copyObj)
    {
        copy(copyObj);
    }
}
