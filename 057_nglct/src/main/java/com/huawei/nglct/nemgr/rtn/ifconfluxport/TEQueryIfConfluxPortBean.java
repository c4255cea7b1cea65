/*
 * Enriches a query reply by adding the peer board name, peer port name and a combined peer port id
 * to each row that has no errors. The base explorer handler fills outputData first. Rows whose
 * peer slot equals the sentinel get "-" in all three fields.
 */
package com.huawei.nglct.nemgr.rtn.ifconfluxport;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;

/**
 * 查询中频汇聚端口，补充对端单板和端口名称
 *
 */
public class TEQueryIfConfluxPortBean extends TENEExplorerBean
{
    /**
     * Slot value treated as "no peer". It is compared against the parsed dstslotid of each row.
     */
    private int INVALID_VALUE = 65535;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Must run first, because it builds outputData from the operation results that the loop
        // below reads and extends.
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
        
        int size = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size; i++)
        {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
            // 处理结果成功时进行判断
            if (rowParams.getRowErrorsCount() == 0)
            {
                // Successful rows must carry a numeric dstslotid; a missing or non-numeric value
                // throws here.
                int dstslotid = Integer.parseInt(rowParams.getParam("dstslotid").getValue());
                if (dstslotid == INVALID_VALUE)
                {
                    rowParams.addParam("dstboardname", "-");
                    rowParams.addParam("dstportname", "-");
                    rowParams.addParam("dstportid", "-");
                }
                else
                {
                    String dstboardname = TEConfigurationDataMgr.getInstance().getBoardName(neid, dstslotid);
                    rowParams.addParam("dstboardname", dstboardname);
                    
                    int dstport = Integer.parseInt(rowParams.getParam("dstport").getValue());
                    String dstportname =
                            TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, dstslotid, dstport);
                    rowParams.addParam("dstportname", dstportname);
                    
                    // Combined id in slot-board-port form: slot 3, board name B and port name P
                    // give "3-B-P".
                    rowParams.addParam("dstportid", dstslotid + "-" + dstboardname + "-" + dstportname);
                }
            }
        }
    }
}
