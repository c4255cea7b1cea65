/*
 * Deletes an ocean-cable line's baseline on the NE and then in local storage. The line ID and
 * baseline type are read from the first input row before the parent bean sends the command,
 * because the local deletion needs them afterwards. After the command, the overall error code and
 * then each row's errors decide whether TESLMOCAEDataMgr removes the local copy. The parent's
 * outputData is returned unchanged in every case.
 */
package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.ocae.file.TESLMOCAEDataMgr;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * 网管位置：删海洋光缆基线文件Bean
 */
public class TEOcaeLineDeleteBaseLineBean extends TENEExplorerBean
{
    /**
     * These are the parameter names read from the first input row.
     */
    private static final String LINEID_STR = "lineID";
    private static final String BASELINETYPE_STR = "baseLineType";
    private TEResourceUtil res = null;
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * 网管位置：删海洋光缆基线文件Bean <br>
     * 下发删除命令，命令成功或返回错误码42793时，删除网管侧的基线文件。 <br>
     * 命令执行的结果通过outputData返回。
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // Sets the neid, inputData and subfunc fields before the parent call.
        log.info("MARINE ---- receive delete base line request");
        this.neid = neid;
        log.info("MARINE ---- neID->" + neid);
        this.inputData = inputData;
        this.subfunc = subFunc;

        // Only row 0 is read. A missing parameter or a non-numeric value throws before any command
        // is sent.
        RowParams row = (RowParams) inputData.getBussinessParams().getRowParamList().get(0);
        int lineId = 0;
        int baseLineType = 0;
        Param param = null;
        param = row.getParam(LINEID_STR);
        lineId = Integer.parseInt(param.getValue());
        param = row.getParam(BASELINETYPE_STR);
        baseLineType = Integer.parseInt(param.getValue());
        log.info("MARINE ---- BEGIN to delete base line");
        log.info("MARINE ---- lineId->" + lineId);
        log.info("MARINE ---- baseLineType->" + baseLineType);

        // The parent fills outputData, and the checks below read it.
        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        boolean needDeleteNowBaseLine = false;
        // An overall error code of 0 is enough to delete the local baseline.
        boolean operateSucceeded = (0 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()));
        if (operateSucceeded)
        {
            needDeleteNowBaseLine = true;
        }
        else
        {
            // Otherwise every row's errors are scanned. The inner loop stops at the first 42793 in
            // a row, and a single match in any row is enough.
            BussinessParams oBusParams = outputData.getBussinessParams();
            if (oBusParams != null)
            {
                ArrayList rowParamList = oBusParams.getRowParamList();
                if (rowParamList != null)
                {
                    int size = rowParamList.size();
                    for (int i = 0; i < size; i++)
                    {
                        RowParams rowParams = (RowParams) rowParamList.get(i);
                        RowErrors[] rowErrs = rowParams.getRowErrors();
                        if (rowErrs != null)
                        {
                            boolean notFound = true;
                            for (int j = 0; j < rowErrs.length && notFound; j++)
                            {
                                RowErrors rowError = rowErrs[j];
                                if (rowError != null)
                                {
                                    int rowErrCode = Integer.parseInt(rowError.getErrorMessage().getErrorcode());
                                    if (rowErrCode == 42793)
                                    {
                                        needDeleteNowBaseLine = true;
                                        notFound = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The local deletion uses the lineId and baseLineType read before the command was sent.
        if (needDeleteNowBaseLine)
        {
            TESLMOCAEDataMgr.deleteBaseLine(neid, lineId, baseLineType);
        }
        return outputData;
    }
}
