/*
 * Answers a scan state query for one slot by taking matching rows from the cached scan report. It
 * reads the "slotid" parameter of the first input row, gets the report cache object for this NE
 * and slot, and moves every report row whose AID decodes to that NM slot into a new result.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.tdc;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;

public class TEQueryStateReportBean extends TETL1NEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // Stored on the bean because reportData parses AIDs with the inherited neid.
        this.neid = neid;
        // Only the first input row is read; its "slotid" must be an integer NM slot number.
        String slotidParam = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
        int slotID = Integer.parseInt(slotidParam);
        TEScanStateReport scanStateReport = TEScanStateReport.getTthTestReport(neid, slotID);
        return reportData(scanStateReport, inputData);
    }
    
    private Datainterface reportData(TEScanStateReport scanStateReport, Datainterface inputData)
    {
        String slotid = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
        BussinessParams reportData = scanStateReport.getReportData().getBussinessParams();
        Datainterface returnReportData = new Datainterface();

        BussinessParams bussinessParams = new BussinessParams();

        returnReportData.setBussinessParams(bussinessParams);
        String tempSlotid = "";
        // Walks from the last row to the first, so removing row len does not shift the rows still
        // to be visited.
        for (int len = reportData.getRowParamsCount() - 1; len >= 0; len--)
        {
            tempSlotid = reportData.getRowParams(len).getParam("AID").getValue();
            
            String [] parseaid = TETL1CommonUtil.parseAID(tempSlotid, neid);
             // Parsed parts 1 and 2 rebuild the shelf-slot text, which is turned back into an NM
             // slot number to compare with the request.
             int tempslott = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM(parseaid[1] + "-" + parseaid[2]);
             tempSlotid = tempslott + "";
             
            // Each row is cloned before the test, but only a matching clone is kept.
            RowParams rowparams = (RowParams)reportData.getRowParams(len).clone();
            if (tempSlotid.equals(slotid))
            {
                bussinessParams.addRowParams(rowparams);
                // A matched row is removed from the report, so a later query does not return the
                // same scan result again.
                reportData.removeRowParams(len);
            }
        }
        return returnReportData;
    }
}
