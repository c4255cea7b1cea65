/*
 * Deletes a line and then clears what is stored locally for it. handleMessage first converts the
 * returned operations into outputData. Only when the resulting error code is "0" does it remove
 * the line state, test records and refresh data for the lineID held in the first input row.
 * getDetailStr gives the localised line id label followed by that id.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.linemonitor.TESLMRefreshTypeMgr;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TESLMDeleteLineBean extends TENEExplorerBean
{

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // outputData must be built first, because its error code decides whether the local records
        // are removed.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

        // Compared as text with "0". On any other code the line state, test records and refresh
        // data are all left as they were.
        if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
        {
            // 入参
            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);

            // 线路索引
            int lineID = Integer.parseInt(rowParams.getParam("lineID").getValue());
            // 删除线路时，删除线路状态信息
            TESLMOTDRDataMgr.deleteLineState(neid, lineID);
            // 删除线路的测试记录
            TESLMOTDRDataMgr.deleteTestRecord(neid, lineID);
            // 删除该线路的刷新数据
            TESLMRefreshTypeMgr.getInstance().delData(neid, lineID);
        }
     }
    
    /**
     * The label and the id are joined with no separator.
     */
    public String getDetailStr(RowParams rowparams)
    {
        // 资源文件路径
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("slmlinemgr")
                .append(File.separator).append("slmlinemgr_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // 获取资源文件
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        // 详细信息
        StringBuffer detailStr = new StringBuffer();
        detailStr.append(res.getString("LINE_ID"))
                .append(rowparams.getParam("lineID").getValue());

        return detailStr.toString();
    }
}
