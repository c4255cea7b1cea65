/*
 * Builds a set-test-period request and sends it to the NE. Each input row's comma-separated
 * lineIdList is expanded into eight numbered params, lineId1 to lineId8, which are added to that
 * same row. The inherited getOperation then builds the operations from the modified input,
 * sendMessage sends them, and handleMessage processes the reply only when the send result is 0.
 * getDetailStr turns one row into localized operation-log text.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.StringTokenizer;

/**
 * set test period
 * 
 */
public class TESetTestPeriod extends TENEExplorerBean
{
    /**
     * Localized strings, reloaded from the language-specific ini file on every getDetailStr call.
     */
    private TEResourceUtil res = null;

    public TESetTestPeriod()
    {
    }

    /**
     * The rows are expanded in place before getOperation runs, and getOperation receives the same
     * inputData object, so the lineIdN params exist when the operations are built.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();

        // split each row's line id list into separate lineIdN params
        RowParams[] rowparams = inputData.getBussinessParams().getRowParams();
        Param param = null;
        StringTokenizer token = null;
        int counter = 0;
        // Caps each row at eight line IDs; the same number fixes how many lineIdN params every
        // expanded row gets.
        final int LINE_NUM_MAX = 8;
        int[] lineIdArray = new int[LINE_NUM_MAX];
        for (int i = 0; i < LINE_NUM_MAX; i++)
        {
            lineIdArray[i] = 0;
        }

        int len = rowparams.length;
        // lineIdArray is shared across rows and cleared for each row that lists IDs.
        for (int i = 0; i < len; i++)
        {
            param = rowparams[i].getParam("lineIdList");
            String lineIdList = param.getValue();

            // A row with an empty lineIdList gets no lineIdN params at all and goes on without
            // them.
            if (!lineIdList.equals(""))
            {
                token = new StringTokenizer(lineIdList, ",");
                counter = 0;
                for (int j = 0; j < LINE_NUM_MAX; j++)
                {
                    lineIdArray[j] = 0;
                }
                // Each token must be an integer string, or Integer.parseInt throws
                // NumberFormatException. StringTokenizer skips empty tokens, so "3,,5" fills only
                // two slots. A ninth ID would index past the eight-slot array.
                while (token.hasMoreTokens())
                {
                    lineIdArray[counter] = Integer.parseInt(token.nextToken());
                    counter++;
                }

                // Always adds all eight params, lineId1..lineId8, whatever the count. Slots not
                // filled by this row are 0. For example, "3,5" yields lineId1=3, lineId2=5 and
                // lineId3..lineId8=0.
                int size = lineIdArray.length;
                for (int j = 0; j < size; j++)
                {
                    param = new Param();
                    param.setName("lineId" + (j + 1));
                    param.setValue(String.valueOf(lineIdArray[j]));
                    rowparams[i].addParam(param);
                }
            }
        }

        operationList = getOperation(neid, subFunc, inputData, memeryData);
        // With no operations there is nothing to send: the output carries the message for code 0
        // and the method returns before any operation log is written.
        if (null == operationList || operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }

        // A nonzero send result replaces reply handling with the error message for that code.
        int result = sendMessage(neid);
        if (result == 0)
        {
            handleMessage(neid, operationList, subFunc);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // The log is written after both a successful send and a failed one, with whatever
        // outputData holds by then.
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }

        return outputData;
    }

    /**
     * get log description
     * 
     * @param rowparams input data
     * @return String description
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // Resource path is "marine", a separator, RESOURCE_PROFILE_PATH, then
        // "linemonitor_u2kv1r3c00", a separator and "linemonitor_<language>.ini"; nothing is
        // inserted between the profile path and the directory name.
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("linemonitor_u2kv1r3c00")
            .append(File.separator).append("linemonitor_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer strBuf = new StringBuffer();
        Param[] params = rowparams.getParam();
        // A row with no params logs only the generic set_test_period caption.
        if (0 == params.length)
        {
            strBuf.append(res.getString("set_test_period"));
            return strBuf.toString();
        }

        Param lmuSlotId = Datainterface.getParam(params, "lmuSlotId");
        Param lmuPortId = Datainterface.getParam(params, "lmuPortId");
        Param period = Datainterface.getParam(params, "period");
        Param lineNum = Datainterface.getParam(params, "lineNum");
        Param lineIdList = Datainterface.getParam(params, "lineIdList");

        // Each field that is present is written as "label: value, " and missing ones are skipped;
        // lineIdList comes last with no trailing comma. For example, slot 2 and period 60 give
        // "label: 2, label: 60, ".
        if (lmuSlotId != null)
        {
            strBuf.append(res.getString("lmuSlotId")).append(": ").append(lmuSlotId.getValue())
                .append(", ");
        }

        if (lmuPortId != null)
        {
            strBuf.append(res.getString("lmuPortId")).append(": ").append(lmuPortId.getValue())
                .append(", ");
        }

        if (period != null)
        {
            strBuf.append(res.getString("period")).append(": ").append(period.getValue())
                .append(", ");
        }

        if (lineNum != null)
        {
            strBuf.append(res.getString("lineNum")).append(": ").append(lineNum.getValue())
                .append(", ");
        }

        if (lineIdList != null)
        {
            strBuf.append(res.getString("lineIdList")).append(": ").append(lineIdList.getValue());
        }

        return strBuf.toString();
    }
}
