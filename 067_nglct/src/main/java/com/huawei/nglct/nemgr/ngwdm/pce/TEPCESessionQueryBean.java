/*
 * Runs the inherited session-query handling, then rewrites each result row's createTime in place
 * from UTC to the network element's local time. The time-zone converter is looked up with the
 * inherited neid field, not with the handleMessage parameter.
 */
package com.huawei.nglct.nemgr.ngwdm.pce;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;

import java.util.ArrayList;

/**
 * PCE会话查询
 */
public class TEPCESessionQueryBean extends TECommonWriteLogBean
{ 
	  /**
     * 处理命令执行结果
     * 
     * @param neid   网元id
     * @param operationList  操作列表，包含Operation操作
     * @param subfunc  子功能
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,SubFunc subfunc)
    {
        super.handleMessage(neid, operationList, subfunc);
        // Conversion runs after the inherited handling, on whatever rows outputData holds at that
        // point.
        processData();
    }

    /**
     * 将每行的创建时间从UTC转换为本地时间
     */
    private void processData()
    {
        RowParams rowparams = null;
        TimeZoneDateBean covertime = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        String ucttime = null;
        int rowlen = outputData.getBussinessParams().getRowParamsCount();
        for(int i =0;i < rowlen;i++)
        {
            // 得到每一行数据
            rowparams = outputData.getBussinessParams().getRowParams(i);
            // Null or empty rows are skipped, and any non-empty row is expected to carry a
            // createTime parameter.
            if (rowparams == null || rowparams.getParamCount() == 0)
            {
                continue;
            }
            // The converted string replaces the UTC value in the same Param, so no second copy of
            // the row is created.
            ucttime =covertime.UTCToTime(rowparams.getParam("createTime").getValue());
            rowparams.getParam("createTime").setValue(ucttime);
        }
    }
}
