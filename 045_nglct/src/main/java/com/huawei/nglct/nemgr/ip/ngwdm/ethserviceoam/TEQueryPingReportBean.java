/*
 * Returns buffered ping events for one slot and MP ID to the client. performBussinessProcess reads
 * slotid from the first input row and fetches the slot's list from TEPingTestReport. Because that
 * list is the buffer's own, reportData's removals delete the matched events from the buffer, so
 * each event is delivered only once.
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
 * TEQueryPingReportBean
 * 以太网PING界面实时数据刷新，负责获取服务器的PING上报数据，并根据MPID和事件类型组织数据返回到客户端,由客户端来解析和展示
*/
public class TEQueryPingReportBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        Param param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
                "slotid");
        int slotID = Integer.parseInt(param.getValue());
        // getReportData never returns null, so reportData needs no null check here.
        List<RowParams> list = TEPingTestReport.getInstance().getReportData(neid, slotID);
        return reportData(list, inputData);
    }

    /**
     * 从服务器内存取出PING的上报数据，返回给客户端 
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
        // Walks from the end so index-based removal does not skip rows; matched events come back
        // newest first. Rows of all event types with the same mpID are returned together.
        for (int len = reportList.size() - 1; len >= 0; len--)
        {
            tempMPID = reportList.get(len).getParam("mpID").getValue();
            // Every row is cloned, but only clones of rows matching mpID are added to the reply.
            RowParams rowparams = (RowParams) reportList.get(len).clone();
            if (tempMPID.equals(mpID))
            {
                retparams.addRowParams(rowparams);
                reportList.remove(len);
            }
        }

        return ifDataback;
    }
}
