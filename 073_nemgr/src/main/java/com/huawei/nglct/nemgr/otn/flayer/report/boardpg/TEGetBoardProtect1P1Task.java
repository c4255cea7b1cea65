/*
 * Batch variant of the board 1+1 protection query task. It only passes a different command code to
 * the parent, and its overrides send NE list, mission ID and per-NE execution straight to the
 * parent's logic.
 */
package com.huawei.nglct.nemgr.otn.flayer.report.boardpg;

import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnGetWDMPGReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnGetWDMPGRsp;

import java.util.List;

/**
 * 
 * 板保护报表出表任务
 *
 */

public class TEGetBoardProtect1P1Task extends TEQueryBoardProtect1P1Task
{
    /** 批量获取1+1保护板 */
    private static final int TECMDCODE_GET_WDM_BD1J1PG_STAT = 2182082;
    
    /** 构造方法 */
    public TEGetBoardProtect1P1Task()
    {
        // This command code replaces the single-NE code that the parent's no-argument constructor
        // would use.
        super(TECMDCODE_GET_WDM_BD1J1PG_STAT);
    }
    
    @Override
    protected List<Integer> getOperNEs(AsnGetWDMPGReq reqAsn)
    {
        return convertNEIDList(reqAsn.neIDList);
    }
    
    @Override
    protected int getMissionID(AsnGetWDMPGReq reqAsn)
    {
        return reqAsn.missionId.intValue();
    }
    
    @Override
    protected void execute(int neID, AsnGetWDMPGReq reqAsn, AsnGetWDMPGRsp rspAsn)
    {
        super.execute(neID, reqAsn, rspAsn);
    }
}
