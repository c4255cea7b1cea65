/*
 * Builds a bit-error test report as a list of rows, each pairing a label key (reportArr) with a
 * value (reportVar). performBussinessProcess records the slot, port mode and the board- and
 * NE-level PRBS support flags, picks the QX command, and lets the superclass send it.
 * handleMessage loads the language resource, counts filtered replies, turns error rows into
 * port-named rows and sets the overall code. Unless every unfiltered operation failed, it adds NE,
 * slot and board rows, then lets handleOperationData add one block per result for each operation
 * whose first fault code is "0".
 */
package com.huawei.nglct.nemgr.sdh.bittest_u2kv1r7c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.bittest.TEBitTestUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * This bean is used to query the bit test report. <br>
 */
public class TEQueryTestReportBean extends TENEExplorerBean
{
    /**
     * Stays -1 until performBussinessProcess parses it. It is used for port names and for board
     * name and type lookups.
     */
    private int slotid = -1;

    /**
     * Assigned in handleMessage before handleOperationData formats start and end times with it.
     */
    private TimeZoneDateBean timeTool = null;

    /**
     * Source of board names for the header rows and of board types for the CES/PDH suffix.
     */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    /**
     * Loaded again on each handleMessage call from the language-specific ini. It supplies
     * report-cycle labels.
     */
    TEResourceUtil resourceUtil;

    /**
     * Defaults to "1" but is overwritten by every request before it is read.
     */
    private String portMode = "1";
    
    /**
     * Board-level flag. Besides choosing the command, it excludes the E1 path layout in the
     * report.
     */
    private boolean isSupportNewPrbs = false;
    
    /**
     * NE-level flag. When false, the four seconds and background rows are left out of the standard
     * layout.
     */
    private boolean isNESupportNewPrbs = false;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // Kept in the inherited field because addBasicInfo and other steps read neid from it.
        this.neid = neid;
        /*Step 1: get the parameters from the input data.*/
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        // Integer.parseInt throws NumberFormatException when the slot value is missing or not
        // numeric.
        int slotid = Integer.parseInt(para.getValue());
        this.slotid = slotid;
        para = rowpara.getParam("portmode");
        portMode = para.getValue();
        // Both support flags are refreshed per request so a previous query's values do not carry
        // over.
        isNESupportNewPrbs = TEBitTestUtility.isNESupportNewPrbsCommand(neid);
        // 判断下板是否支持PRBS新命令
        isSupportNewPrbs = TEBitTestUtility.isSupportNewPrbsCommand(neid, slotid);
        /*Step 2: send message to QX to get the test report information.*/
        if (isSupportNewPrbs)
        {
            // 下发中文协议为NSCMD_CFG_GET_IF_PRBS_RESULT：查询接口PRBS测试结果<功能增强>
            subFunc.getQxMapping(0).setContent("NSCMD_CFG_GET_IF_PRBS_RESULT");
        }
        else if ("0".equals(portMode))
        {
            // Port mode "0" selects the extended bit-test result command with board default
            // information. If no branch matches, the mapping is left unchanged.
            subFunc.getQxMapping(0).setContent("NSCMD_CFG_GET_BIT_TEST_RESULT_EX2_WBID");
        }
        else if ("2".equals(portMode))
        {
            // The E1 flag is optional. If it is absent or holds anything but "1", the interface
            // bit-test command is used.
            Param isE1PRBSTest = rowpara.getParam("isE1PRBSTest");
            if ((isE1PRBSTest != null) && isE1PRBSTest.getValue().equals("1"))
            {
                // 下发协议为：查询接口E1_PRBS测试结果
                subFunc.getQxMapping(0).setContent("NSCMD_CFG_GET_MV_E1PRBS_RESULT_EX");
            }
            else
            {
                // 下发中文协议为NSCMD_CFG_GET_IF_BITTEST_RESULT_EX_WBID：查询接口比特误码测试结果(扩展_带板卡默认信息)
                subFunc.getQxMapping(0).setContent("NSCMD_CFG_GET_IF_BITTEST_RESULT_EX_WBID");
            }
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * This method is used to deal with Operation message {@inheritDoc }. <br>
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        // The resource path is sdh/res/bittest/bittestres_<language>.ini, joined with the platform
        // file separator.
        String STRING_SOURCE = "sdh" + File.separator + "res" + File.separator + "bittest" + File.separator + "bittestres_"
            + LANGUAGE + ".ini";
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        int len = operationList.size();
        int opSize = operationList.size();
        outputData.setBussinessParams(new BussinessParams());

        /*Step 1: calculate the task return message*/
        Operation tmeoper = null;
        Output[] tmpout = null;
        Output out = null;
        // Counts the operations whose first output carries a filtered code. Operations without
        // outputs are not counted, so they still count toward the failure total below.
        int filterErrCount = 0;
        ArrayList filterList = getFilterErrorCodeList();
        int lenj = operationList.size();
        for (int j = 0; j < lenj; j++)
        {
            tmeoper = new Operation();
            tmeoper = (Operation)operationList.get(j);
            tmpout = tmeoper.getOutput();
            if (tmpout.length > 0)
            {
                out = tmpout[0];
                String errcodestr = out.getFault(0).getCode();
                // 过滤不进行解析的错误码，如没权限，没数据等
                if (filterList.contains(Integer.valueOf(errcodestr)))
                {
                    filterErrCount++;
                }
            }
        }

        // The same filter list goes to joinOperation, so filtered replies are expected not to show
        // up as error rows.
        ArrayList errorData = TEDataConverter.joinOperation(neid, subfunc, operationList, getFilterErrorCodeList());
        RowParams row = null;
        // All error rows are gathered into one RowParams, each with its port name resolved from
        // its portid.
        if (!errorData.isEmpty())
        {
            row = new RowParams();
            RowErrors rErrors = null;
            int size = errorData.size();
            for (int i = 0; i < size; i++)
            {
                rErrors = (RowErrors)errorData.get(i);
                String portid = rErrors.getParam("portid").getValue();
                String portname = TEBitTestUtility.getPortName(neid, slotid, Integer.parseInt(portid));
                rErrors.getParam("portname").setValue(portname);
                row.addRowErrors(rErrors);
            }
            outputData.getBussinessParams().addRowParams(row);
        }

        /*Step 2: set the execute return message.*/
        int errcode = -1;
        // No errors gives code 0. Errors equal to operations minus filtered ones gives code 2 and
        // an early return with no report body. Anything else gives code 1. For example, with 5
        // operations and 2 filtered, 3 errors gives 2 and 2 errors gives 1.
        if (errorData.isEmpty())
        {
            errcode = 0;
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else if (errorData.size() == (opSize - filterErrCount))
        {
            errcode = 2;
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return;
        }
        else
        {
            errcode = 1;
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }
        // Must be set before handleOperationData runs, because that method formats times through
        // it.
        timeTool = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        /*Step 3: deal with the Basic information for all configuration data.*/
        if (errcode != 2)
        {
            addBasicInfo();
        }

        /*Step 4: deal with the detail information for each configuration data.*/
        Operation operation = null;
        for (int i = 0; i < len; i++)
        {
            operation = (Operation)operationList.get(i);
            
            // The first output must exist. Only fault code "0" lets an operation's outputs into
            // the report.
            Output output = operation.getOutput(0);
            if ("0".equals(output.getFault(0).getCode()))
            {
                handleOperationData(operation);
            }
        }
    }

    /**
     * This method is used to deal with Basic information.<br>
     */
    @SuppressWarnings("static-access")
    private void addBasicInfo()
    {
        // Adds three header rows in a fixed order: NE name, slot number, then board name.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);

        RowParams row = new RowParams();
        row.addParam("reportArr", "nenameres");
        row.addParam("reportVar", neObj.getNEName());
        outputData.getBussinessParams().addRowParams(row);

        row = new RowParams();
        row.addParam("reportArr", "slotidres");
        row.addParam("reportVar", String.valueOf(slotid)); 
        outputData.getBussinessParams().addRowParams(row);
        
        String boardName = mgr.getBoardName(neid, slotid);
        row = new RowParams();
        row.addParam("reportArr", "boardnameres");
        row.addParam("reportVar", boardName);
        outputData.getBussinessParams().addRowParams(row);
    }

    /**
     * This method is used to deal with configuration data.<br>
     */
    private void handleOperationData(Operation operation)
    {
        Output output = null;
        RowParams row = null;
        // Numbering restarts at 1 for each operation passed in. Outputs without parts are skipped
        // and do not use up a number.
        int countNum = 1;
        int len = operation.getOutputCount();
        for (int i = 0; i < len; i++)
        {
            output = operation.getOutput(i);
            if (output.getPartCount() < 1)
            {
                continue;
            }
            //此处循环生成每个测试结果数据
            int boardType = mgr.getBoardType(neid, slotid);
            String testType = "";
            // 该单板类型的测试结果区分CES和PDH
            if(2269 == boardType)
            {
                if ("NSCMD_CFG_E1_GET_BIT_TEST_RESULT_EX2".equals(operation.getName()))
                {
                    testType = " (CES)";
                }
                
                if ("NSCMD_CFG_GET_BIT_TEST_RESULT_EX2_WBID".equals(operation.getName()))
                {
                    testType = " (PDH)";
                }
            }
            
            row = new RowParams();
            row.addParam("reportArr", "testresultnores");
            row.addParam("reportVar", countNum + testType);
            countNum++;
            outputData.getBussinessParams().addRowParams(row);

            row = new RowParams();
            row.addParam("reportArr", "portidres");
            // The short port name is used here, unlike the full name in the error rows.
            row.addParam("reportVar", TEBitTestUtility.getShortPortName(neid, slotid, Integer.parseInt(output.getPartValue("portid"))));
            outputData.getBussinessParams().addRowParams(row);

            Calendar startTimeCa = TEDateUtils.byteStrToCalendar(output.getPartValue("starttime"));
            String startTime = timeTool.calendarToTime(startTimeCa);
            row = new RowParams();
            row.addParam("reportArr", "starttimeres");
            row.addParam("reportVar", startTime);
            outputData.getBussinessParams().addRowParams(row);

            Calendar endTimeCa = TEDateUtils.byteStrToCalendar(output.getPartValue("endtime"));
            // The end time is computed here but emitted after the test-time row. The order per
            // result is: number, port, start, period, test time, end time, then error data.
            String endTime = timeTool.calendarToTime(endTimeCa);

            int tmpReportcycle = Integer.parseInt(output.getPartValue("reportcycle"));
            row = new RowParams();
            row.addParam("reportArr", "testperiodres");
            // The label key is "reportcycle" followed by the numeric cycle, so a cycle of 2 looks
            // up "reportcycle2".
            String cycleString = resourceUtil.getString("reportcycle" + tmpReportcycle);
            row.addParam("reportVar", cycleString);
            outputData.getBussinessParams().addRowParams(row);

            int actcycle = Integer.parseInt(output.getPartValue("actcycle"));
            row = new RowParams();
            row.addParam("reportArr", "testtimeres");
            row.addParam("reportVar", String.valueOf(actcycle));
            outputData.getBussinessParams().addRowParams(row);

            row = new RowParams();
            row.addParam("reportArr", "endtesttimeres");
            row.addParam("reportVar", endTime);
            outputData.getBussinessParams().addRowParams(row);
            int tmpDatatypenum = Integer.parseInt(output.getPartValue("datatypenum"));
            String tmpBitdata = output.getPartValue("bitdata");
            List<String> errDataNames = new ArrayList<String>();
            // The E1 layout is used only in port mode "2", when both pathid and direction parts
            // are present and the board lacks new PRBS support. It adds a path row followed by the
            // e1 error rows.
            if("2".equals(portMode) && (output.getPart("pathid")!=null)
                && (output.getPart("direction")!=null) && !isSupportNewPrbs)
            {
                row = new RowParams();
                row.addParam("reportArr", "pathres");
                row.addParam("reportVar", output.getPartValue("pathid"));
                outputData.getBussinessParams().addRowParams(row);
                String[] errData = TEBitDataMgr.getE1PRBSErrData(neid, tmpDatatypenum, tmpBitdata);
                errDataNames.add("e1_bitNum");
                errDataNames.add("e1_bitNumRate");
                errDataNames.add("e1_errBitSecond");
                errDataNames.add("e1_severityErrBitSecond");
                errDataNames.add("e1_unUsableSecond");
                errDataNames.add("e1_bgErrBit");
                // Names and values are paired by index, so the decoded array is read against six
                // fixed names.
                for (int j = 0; j < errData.length; j++)
                {
                    row = new RowParams();
                    row.addParam("reportArr", errDataNames.get(j));
                    row.addParam("reportVar", errData[j]);
                    outputData.getBussinessParams().addRowParams(row);
                }
            }
            else
            {
                // This is the standard layout, paired by index with six names. Without NE-level
                // new PRBS support, only the first two rows, error count and error rate, are
                // emitted.
                String[] errData = TEBitDataMgr.getNewErrData(neid, tmpDatatypenum, tmpBitdata, portMode);
                errDataNames.add("biterrnumres");
                errDataNames.add("biterrrateres");
                errDataNames.add("errBitSecondres");
                errDataNames.add("severityErrBitSecondres");
                errDataNames.add("unUsableSecondres");
                errDataNames.add("bgErrBitres");
                for (int j = 0; j < errData.length; j++)
                {
                    String arr = errDataNames.get(j);
                    // QX不支持新增的某些报文字段时，某些字段在报表导出的不显示
                    if (("errBitSecondres".equals(arr) || "severityErrBitSecondres".equals(arr)
                        || "unUsableSecondres".equals(arr) || "bgErrBitres".equals(arr)) 
                        && !isNESupportNewPrbs)
                    {
                        continue;
                    }
                    row = new RowParams();
                    row.addParam("reportArr", arr);
                    row.addParam("reportVar", errData[j]);
                    outputData.getBussinessParams().addRowParams(row);
                }
            }
        }
    }

    /**
     * This method deals with part related to filterErrorCodeList.<br>
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // These codes are used both to count filtered replies and as the filter passed to
        // joinOperation, so the two stay consistent.
        ArrayList errorList = new ArrayList();
        errorList.add(38662);
        errorList.add(38664);
        errorList.add(42165);
        errorList.add(9416);
        return errorList;
    }
}
