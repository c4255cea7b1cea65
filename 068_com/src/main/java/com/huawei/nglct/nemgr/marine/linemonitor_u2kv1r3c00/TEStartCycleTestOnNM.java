/*
 * Starts a cycle test on the NE and then records it on the management side. modifyInputParams
 * parses the first row's lineIdList into an int array. handleMessage converts the NE reply and
 * prefixes each failed row's error text with its line ID. Unless the overall code is 2, it then
 * writes period, mode and start time into the records of the lines that did not fail, passes them
 * to the cycle-test task scheduler, and sends a test-state notification. handleMessage depends on
 * modifyInputParams having filled the array first.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.nemgr.marine.e2e.linemonitor.TESLMLineTestStateNoticeMgr;
import com.huawei.nglct.otdr.linedata.TESLMLineState;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * start cycle test on nm
 * 
 * 
 */
public class TEStartCycleTestOnNM extends TENEExplorerBean
{
    /**
     * Localized strings, reloaded from the language-specific ini file on every getDetailStr call.
     */
    private TEResourceUtil res = null;

    /**
     * Line IDs taken from the first input row only; null until modifyInputParams runs, which
     * getSucceededLineIds depends on.
     */
    private int[] lineIdList;

    @Override
    public void modifyInputParams()
    {
        super.modifyInputParams();

        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        String sNeed = rowpara.getParam("lineIdList").getValue();

        String[] lineIdListString = null;
        // A value without a comma is treated as a single ID. For example, "7" gives [7] and "2,5"
        // gives [2,5]; an empty value gives one empty string, which Integer.parseInt rejects.
        if (sNeed.contains(","))
        {
            lineIdListString = sNeed.split(",");
        }
        else
        {
            lineIdListString = new String[]{sNeed};
        }

        lineIdList = new int[lineIdListString.length];

        int index = 0;
        // The enhanced for loop only sets the number of steps to the array length; index walks
        // both arrays in step.
        for (int intLineId : lineIdList)
        {
            lineIdList[index] = Integer.parseInt(lineIdListString[index]);
            ++index;
        }

    }

    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc)
    {
        // 操作失败的光路ID列表
        List<String> failedLines = new ArrayList<String>();

        // 标识处理后的结果
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
            getFilterErrorCodeList());
        // The overall code drives two decisions. Any code other than 0 triggers the per-row
        // failure scan, and code 2 skips every record update and the notification.
        String operationResult = outputData.getErrorMessage().getErrorcode();

        // 判断是否存在处理不成功的光路
        if (!String.valueOf(0).equals(operationResult))
        {
            List<RowParams> outParams = outputData.getBussinessParams().getRowParamList();
            for (int i = outParams.size() - 1; i >= 0; i--)
            {
                if (outParams.get(i).getRowErrorsCount() > 0)
                {
                    RowErrors out = outParams.get(i).getRowErrors(0);
                    Param lineParam = out.getParam("lineID");
                    if (lineParam != null)
                    {
                        String lineID = out.getParam("lineID").getValue();
                        ErrorMessage errmsg = out.getErrorMessage();
                        errmsg.setErrorinfo(lineID + "-" + errmsg.getErrorinfo());
                        failedLines.add(lineID);
                    }
                }
            }
        }

        // 是否需要更新周期测试起始时间
        if (!String.valueOf(2).equals(operationResult))
        {
            List<RowParams> rowparas = inputData.getBussinessParams().getRowParamList();
            // Computed once, before the row loop: the first row's IDs minus the failed ones,
            // shared by every row.
            int[] okLineIds = getSucceededLineIds(failedLines);
            for (RowParams rowpara : rowparas)
            {
                // Each input row must carry lineID, period and testMode as integer strings. A row
                // whose own lineID failed is skipped completely, including its scheduler call.
                int lineId = Integer.valueOf(rowpara.getParam("lineID").getValue());
                if (failedLines.contains(String.valueOf(lineId)))
                {
                    // 已经处理失败的光路需要跳过
                    continue;
                }

                int period = Integer.valueOf(rowpara.getParam("period").getValue());
                int testMode = Integer.valueOf(rowpara.getParam("testMode").getValue());
                // One timestamp per row. The record stores it in seconds through integer division,
                // while handleSynTimeTask gets milliseconds; for example, 5,250 ms is stored as 5.
                long currTime = (new GregorianCalendar()).getTimeInMillis();

                try
                {
                    // Every input row updates all non-failed lines from the first row's lineIdList,
                    // not just its own lineID. Only the first PO returned for each line is updated.
                    for (int lineID : okLineIds)
                    {
                        List<Object> linePOs = TESLMLineUtil.getTESLMLineFromdb(neid, lineID);

                        TEDaoOperationResult dbResult = null;
                        if (linePOs != null && !linePOs.isEmpty())
                        {
                            TESLMLinePO linePO = (TESLMLinePO) linePOs.get(0);
                            linePO.setTestPeriod(period);
                            linePO.setTestStartTime(currTime / 1000);
                            linePO.setTestMode(testMode);

                            dbResult = TECommonDaoService.update(new int[]{neid}, linePO);
                            // A failed update is only logged; it neither marks the line as failed
                            // nor stops the scheduler call below.
                            if (0 != dbResult.getResult())
                            {
                                TELogFactory.getNormalLogger().error("Save LinePO failed!");
                            }
                        }
                    }

                    // 启动周期测试
                    TEMarineLineCycleTestTaskInstance.getInstance().handleSynTimeTask(neid,
                        okLineIds, testMode, period, currTime);
                }
                catch (Exception e)
                {
                    // An exception skips the remaining records and the scheduler call for this row
                    // only; the loop then continues with the next row.
                    TELogFactory.getNormalLogger().error("Update LinePO Cycle Test failed!", e);
                }
            }

            // 发送周期测启动上报
            AsnDateTimeType curDT = new AsnDateTimeType();
            // The notification time is not the current time: year is -1 and every other field is
            // 1.
            curDT.year = -1;
            curDT.month = 1;
            curDT.day = 1;
            curDT.hour = 1;
            curDT.minute = 1;
            curDT.second = 1;

            TESLMLineState state = new TESLMLineState();
            // One notification with test state 0 and 0 as its second argument is sent per call,
            // after all rows, whether or not any line succeeded.
            state.setTestState(0);

            TESLMLineTestStateNoticeMgr.sendLineTestStateProgressChangeNtfToC(neid, 0,
                state, curDT);
        }
    }

    /**
     * Keeps the order of lineIdList and drops each ID whose decimal string is in failedLines. For
     * example, [2,5,9] with failed "5" gives [2,9]. The comparison is by string, so a failed entry
     * "05" would not match 5.
     */
    private int[] getSucceededLineIds(List<String> failedLines)
    {
        List<Integer> okList = new ArrayList<Integer>();
        for (int id : lineIdList)
        {
            if (!failedLines.contains(String.valueOf(id)))
            {
                okList.add(id);
            }
        }
        int[] okIds = new int[okList.size()];
        for (int i = 0; i < okIds.length; i++)
        {
            okIds[i] = okList.get(i);
        }
        return okIds;
    }

    /**
     * get detail string
     * 
     * @param rowparams the paramter to send to be tested
     * @return en log
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("linemonitor_u2kv1r3c00")
            .append(File.separator).append("linemonitor_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer strBuf = new StringBuffer();
        Param[] params = rowparams.getParam();

        // A row with no params logs only the start_cycle_test caption.
        if (0 == params.length)
        {
            strBuf.append(res.getString("start_cycle_test"));
            return strBuf.toString();
        }

        // Only the LMU slot is logged, as "label: value, "; once any param exists, the row must
        // carry lmuSlotId.
        String lmuSlotId = Datainterface.getParam(params, "lmuSlotId").getValue();
        strBuf.append(res.getString("lmuSlotId")).append(": ").append(lmuSlotId).append(", ");

        return strBuf.toString();
    }
}
