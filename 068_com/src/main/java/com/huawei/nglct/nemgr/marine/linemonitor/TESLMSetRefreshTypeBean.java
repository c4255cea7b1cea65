/*
 * Applies per-line periodic refresh types sent in a batch request. performBussinessProcess checks
 * that rows exist, passes them to refreshTypeHandler and writes the log only when
 * isNeedOperationlog allows; any exception makes it return null instead of an output.
 * refreshTypeHandler parses neid, lineID and refreshType from each row, calls TESLMRefreshTypeMgr,
 * records failures as row errors and sets an overall code from the success count. getDetailStr
 * builds localized log text from the row parameters and the NE name.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**设置光线路单元周期刷新类型
 *
 */
public class TESLMSetRefreshTypeBean extends TENEExplorerBean
{
    /**
     * Error code attached to a row whose refreshType call returns false.
     */
    private static final int ERROR_CODE_LINE_NOT_EXSIT = 0xA71D;

    /**
     * 在srcNE上设置监测线路是否可以被源或目的Lmi对其进行周期刷新
     */
    @SuppressWarnings("unused")
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            // A null input gives error code 2 and returns without logging.
            if (null == inputData)
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(2));
                return outputData;
            }
            // 需要修改或新增的记录单元
            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
            int count = rowParams.length;
            if (0 == count)
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(2));
                return outputData;
            }

            // The handler sets the final error code before writeLog runs, so the log sees the
            // result.
            refreshTypeHandler(rowParams, outputData);
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }

        catch (Exception e)
        {
            // Every exception in the try ends here, including NumberFormatException from bad
            // numbers, and the caller gets null rather than an error message.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    private void refreshTypeHandler(RowParams[] rowParams, Datainterface outputData)
    {
        if ((null == rowParams) || (0 == rowParams.length))
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(2));
            return;
        }

        int count = rowParams.length;
        int neIDInt;
        int lineID;
        byte refreshType;
        int successCount = 0;

        // A row with a null or empty neid, lineID or refreshType is skipped. It counts neither as
        // a success nor as an error row, but it still keeps successCount below count.
        for (int i = 0; i < rowParams.length; i++)
        {
            String neIDStr = rowParams[i].getParam("neid").getValue();
            if ((null == neIDStr) || "".equals(neIDStr))
            {
                // 传入的参数错误
                continue;
            }

            String lineIDStr = rowParams[i].getParam("lineID").getValue();
            if ((null == lineIDStr) || "".equals(lineIDStr))
            {
                // 传入的参数错误
                continue;
            }

            String refreshTypeStr = rowParams[i].getParam("refreshType").getValue();
            if ((null == refreshTypeStr) || "".equals(refreshTypeStr))
            {
                // 传入的参数错误
                continue;
            }

            neIDInt = Integer.parseInt(neIDStr);
            lineID = Integer.parseInt(lineIDStr);
            // Byte.parseByte accepts -128 to 127. A value such as 200 throws, and the outer catch
            // then ends the whole request.
            refreshType = Byte.parseByte(refreshTypeStr);

            // Each row uses its own neid, not the neid passed to performBussinessProcess.
            boolean ret = TESLMRefreshTypeMgr.getInstance().refreshType(neIDInt, lineID, refreshType);
            if (ret)
            {
                successCount++;
            }
            else
            {
                // Each failure builds a new BussinessParams and sets it on the output, replacing
                // the previous one. After the loop the output therefore holds only the error row
                // of the last failing line, keyed as neID and lineID.
                BussinessParams bussinessParams = new BussinessParams();
                RowParams tmpRowParams = new RowParams();
                RowErrors rowError = new RowErrors();

                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ERROR_CODE_LINE_NOT_EXSIT));
                // neID
                Param param = new Param();
                param.setName("neID");
                param.setValue(neIDStr);
                rowError.addParam(param);
                // lineID
                param = new Param();
                param.setName("lineID");
                param.setValue(lineIDStr);
                rowError.addParam(param);
                tmpRowParams.addRowErrors(rowError);
                // 添加
                bussinessParams.addRowParams(tmpRowParams);
                outputData.setBussinessParams(bussinessParams);
            }
        }

        // Compares successes with all rows. For example, 3 rows with one skipped and two applied
        // gives 2 != 3 and code 1; none applied gives code 2; all applied gives code 0.
        if (0 == successCount)
        {// 修改/添加失败
            outputData
                    .setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        else if (count != successCount)
        {// 修改/添加部分失败
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1));
        }
        else
        {// 修改/添加成功
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
    }

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuilder filePath = new StringBuilder();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("linemonitor")
                .append(File.separator).append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // Uses this.neid from the last performBussinessProcess call, not the row's neid, for both
        // the resource file and the NE lookup.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath.toString());
        StringBuilder detailStr = new StringBuilder(super.getDetailStr(rowparams)).append(' ');

        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // If the NE is unknown, only the parent's detail text is returned.
        if (null == ne)
        {
            return detailStr.toString();
        }
        String neName = ne.getNEName();
        detailStr.append(res.getString("NE")).append(neName).append(", ");
        detailStr.append(res.getString("LINE_ID")).append(rowparams.getParam("lineID").getValue());
        detailStr.append(", ");

        // Each optional field is translated by appending its raw value to a key, e.g. refreshType
        // 1 looks up refreshType_1. Absent parameters are left out, and every appended field, the
        // last included, ends with ", ".
        if (null != rowparams.getParam("refreshType"))
        {
            String refreshType = res.getString("refreshType_"
                    + rowparams.getParam("refreshType").getValue());
            detailStr.append(res.getString("refreshType")).append(refreshType);
            detailStr.append(", ");
        }

        if (null != rowparams.getParam("srcFilterStatus"))
        {
            String srcFilterStatus = res.getString("FilterStatus_"
                    + rowparams.getParam("srcFilterStatus").getValue());
            detailStr.append(res.getString("FilterStatus")).append(srcFilterStatus);
            detailStr.append(", ");
        }

        if (null != rowparams.getParam("srcCommunicateCheck"))
        {
            String srcCommunicateCheck = res.getString("CommunicateCheck_"
                    + rowparams.getParam("srcCommunicateCheck").getValue());
            detailStr.append(res.getString("CommunicateCheck")).append(srcCommunicateCheck);
            detailStr.append(", ");
        }

        return detailStr.toString();
    }
}
