/*
 * Overrides the create conversion for PTN line MSP: the protect board comes from the P-prefixed
 * keys of row 0 and the first work board from its W-prefixed keys, and when wordPathNum is above 1
 * each further request row adds another work board.
 */
package com.huawei.nglct.nemgr.sdh.logicsys.mooperation;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspBoardMapMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;

public class TECreatePtnLineMspMoOperation extends TECreateLineMspMoOperation
{
    
    @Override
    protected TELineMspMOPO convertData2MOPO(int neID, Datainterface inputData, Datainterface outputData)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = businessparams.getRowParams(0);
        TELineMspMOPO lineMspMOPO = TELineMspMoOperationUtil.getLMspMOPO(rowparams);

        //保护板
        TELineMspBoardMapMOPO protectLMspBoardMapMOPO = TELineMspMoOperationUtil
                .getLMspBoardMapMOPO(neID, rowparams, (short)0, "Pslotid",
                        "Psubslotid", "Pport");
        lineMspMOPO.getProtectBoardMapList().add(protectLMspBoardMapMOPO);

        //工作板
        TELineMspBoardMapMOPO workLMspBoardMapMOPO = TELineMspMoOperationUtil
                .getLMspBoardMapMOPO(neID, rowparams, (short)1, "Wslotid",
                        "Wsubslotid", "Wport");
        lineMspMOPO.getWorkBoardMapList().add(workLMspBoardMapMOPO);

        //1+N多Path逻辑处理
        if (rowparams.getParam("wordPathNum") != null
                && rowparams.getParam("wordPathNum").getValue() != null)
        {
            // A non-numeric value makes parseInt throw NumberFormatException.
            int workUnitNum = Integer.parseInt(rowparams.getParam("wordPathNum").getValue());
            if (workUnitNum > 1)
            {
                int rowLen = businessparams.getRowParamsCount();
                for (int row = 1; row < rowLen; row++)
                {
                    workLMspBoardMapMOPO = TELineMspMoOperationUtil.getLMspBoardMapMOPO(
                            neID, businessparams.getRowParams(row), (short)(row + 1),
                            "Wslotid", "Wsubslotid", "Wport");
                    lineMspMOPO.getWorkBoardMapList().add(workLMspBoardMapMOPO);
                }
            }
        }

        return lineMspMOPO;
    }
    
}
