/*
 * Returns buffered performance test reports for one slot and MP ID to the client.
 * performBussinessProcess reads slotid from the first input row and fetches that slot's list from
 * TEPerformanceTestReport. reportData keeps the rows whose srcmpid equals the requested mpID and
 * removes them from the list it received, so they are not returned again from that list.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.List;

/** 
 * TEQueryPerformanceReportBean
*/
public class TEQueryPerformanceReportBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        Param param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
                "slotid");
        // A non-numeric slotid throws NumberFormatException before any data is read.
        int slotID = Integer.parseInt(param.getValue());
        List<RowParams> list = TEPerformanceTestReport.getInstance().getReportData(neid, slotID);
        return reportData(list, inputData);
    }

    /**
     * 从服务器内存取出性能测试上报数据，返回给客户端 
     *
     */
    private Datainterface reportData(List<RowParams> reportList, Datainterface inputData)
    {

        Param tempParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
                "mpID");
        String mpID = tempParam.getValue();
        Datainterface ifDataback = new Datainterface();
        BussinessParams retparams = new BussinessParams();
        ifDataback.setBussinessParams(retparams);

        String tempMPID = "";
        // A null list yields an empty result rather than an error.
        if (reportList != null)
        {
            // Walks from the end so index-based removal does not skip rows; matches are returned
            // newest first, the reverse of list order.
            for (int len = reportList.size() - 1; len >= 0; len--)
            {
                tempMPID = reportList.get(len).getParam("srcmpid").getValue();
                // A clone is made for every row, but only clones of matching rows are returned.
                RowParams rowparams = (RowParams) reportList.get(len).clone();
                if (tempMPID.equals(mpID))
                {
                    retparams.addRowParams(rowparams);
                    reportList.remove(len);
                }
            }
        }
        return ifDataback;
    }
}
