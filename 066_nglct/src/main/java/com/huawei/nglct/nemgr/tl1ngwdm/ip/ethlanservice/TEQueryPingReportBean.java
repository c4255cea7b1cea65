/*
 * Returns the stored ping test report rows for one MP. performBussinessProcess reads slotid from
 * the first input row and fetches the report kept for that NE and slot through
 * TEPingTestReport.getTthTestReport. reportData then moves the rows whose AID matches the
 * requested mpid out of that report and into a new Datainterface.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.eventinterpret.TEPingTestReport;

public class TEQueryPingReportBean  extends TETL1NEExplorerBean
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        Param slotidParam = Datainterface.getParam(inputData.getBussinessParams()
            .getRowParams(0).getParam(), "slotid");
        // neid is set before reportData runs, because reportData passes it to parseAID.
        this.neid = neid;
        int slotID = Integer.parseInt(slotidParam.getValue());
        TEPingTestReport pingTestReport = TEPingTestReport.getTthTestReport(
            neid, slotID);
        return reportData(pingTestReport, inputData);
    }
    
    // Moves the report rows of the requested MP (hex ID in the input) into the returned data
    private Datainterface reportData(TEPingTestReport pingTestReport, Datainterface inputData)
    {
        Param mpIDParam = Datainterface.getParam(inputData.getBussinessParams()
        .getRowParams(0).getParam(), "mpid");
        // mpid is parsed as hex, while the AID field below is parsed as decimal, so input "1A"
        // matches an AID whose fourth field is "26".
        long mpID = Long.parseLong(mpIDParam.getValue(), 16);
        BussinessParams reportData = pingTestReport.getReportData().getBussinessParams();
        Datainterface returnReportData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        returnReportData.setBussinessParams(bussinessParams);
        
        String aidMPID = "";
        // Walks backwards so that removing row len does not shift the rows not yet visited. As a
        // result, matching rows are added in reverse report order. Matched rows are removed from
        // the stored report, so a second query for the same MP finds none of them.
        for (int len = reportData.getRowParamsCount() -1 ; len >= 0; len--)
        {
            aidMPID = reportData.getRowParams(len).getParam("AID").getValue();
            RowParams rowparams = (RowParams) reportData.getRowParams(len).clone();
            String tempMPID = TETL1CommonUtil.parseAID(aidMPID, neid)[3];
            if(Long.parseLong(tempMPID) == mpID)
            {
                bussinessParams.addRowParams(rowparams);
                reportData.removeRowParams(len);
            }
        }
        return returnReportData;
    }
}
