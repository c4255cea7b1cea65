/*
 * Queries the bit-error or PRBS test results of the ports on one slot of an NE and turns the
 * replies into display rows. performBussinessProcess reads the slot and port mode from the first
 * input row, stores them in fields, and picks the command for the first QX mapping before the
 * superclass sends it. handleMessage then handles the replies. For each operation that passes the
 * row error check, it picks the output with the latest start time, and handleRowData builds a row
 * from it and seeds the shared TEBitTestCache on the first query. The fields set by the first call
 * are read by the later ones, so they must run in that order on one instance.
 */
package com.huawei.nglct.nemgr.sdh.bittest_u2kv1r7c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.nemgr.sdh.bittest.TEBitTestCache;
import com.huawei.nglct.nemgr.sdh.bittest.TEBitTestData;
import com.huawei.nglct.nemgr.sdh.bittest.TEBitTestUtility;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * This bean is used to query the port test result. <br>
 */
public class TEQueryPortResultBean extends TENEExplorerBean
{
    /**
     * Stays -1 until performBussinessProcess parses it. It is part of every port name lookup and
     * of the cache key.
     */
    private int slotid = -1;

    /**
     * Assigned in handleMessage before handleRowData is called, because handleRowData formats
     * start and end times with it.
     */
    private TimeZoneDateBean timeTool = null;

    /**
     * Holds "0", "2" or another value from the request. It selects both the command that is sent
     * and how direction and error data are read from the reply.
     */
    private String portMode = null;

    /**
     * Board-level support flag, refreshed on each request. In this class it only affects which
     * command is chosen.
     */
    private boolean isSupportNewPrbs = false;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // Kept in the inherited field so later steps such as handleMessage can read it.
        this.neid = neid;
        /*step 1: get the parameters from the input data*/
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        // Integer.parseInt throws NumberFormatException when the slot value is missing or not
        // numeric.
        int slotid = Integer.parseInt(para.getValue());
        this.slotid = slotid;
        para = rowpara.getParam("portmode");
        portMode = para.getValue();
        /*step 2: Initialize the subfunction */
        // 判断下板是否支持PRBS新命令
        isSupportNewPrbs = TEBitTestUtility.isSupportNewPrbsCommand(neid, slotid);
        // The new PRBS command takes precedence over the port mode. When it is unsupported and the
        // mode is neither "0" nor "2", the mapping content is left as the subfunction already
        // defines it.
        if (isSupportNewPrbs)
        {
            // 下发中文协议为NSCMD_CFG_GET_IF_PRBS_RESULT：查询接口PRBS测试结果<功能增强>
            subFunc.getQxMapping(0).setContent("NSCMD_CFG_GET_IF_PRBS_RESULT");
        }
        else if ("0".equals(portMode))
        {
            // 下发中文协议为NSCMD_CFG_GET_BIT_TEST_RESULT_EX2：查询接口比特误码测试结果(扩展)
            subFunc.getQxMapping(0).setContent("NSCMD_CFG_GET_BIT_TEST_RESULT_EX2_WBID");
        }
        else if ("2".equals(portMode))
        {
            // The E1 PRBS flag is optional. If it is absent or holds anything but "1", the
            // interface bit-test command is used.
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
        /*step 3: send message and get test information to qxc*/
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * This method is used to deal with Operation message {@inheritDoc }. <br>
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // An empty list replaces null so the contains() checks below cannot fail.
        if (null == filterErrorCodeList)
        {
            filterErrorCodeList = new ArrayList();
        }
        // The NE time is taken from the replies so the cache can store the offset between NE time
        // and NMS time.
        long neTime = TENETimeUtility.getNEDateTime(neid, operationList);
        ArrayList errorData = TEDataConverter.joinOperation(neid, subfunc, operationList, filterErrorCodeList);
        Operation operation = null;
        // With no replies, the method returns before setting business params or an error message
        // on outputData.
        if ((null == operationList) || (0 == operationList.size()))
        {
            return;
        }

        // These flags pick the final code: succ alone gives 0, fault alone gives 2, and both or
        // neither gives 1.
        boolean succ = false;
        boolean row_succ = false;
        boolean fault = false;
        RowParams rowparams = null;
        Output output = null;
        outputData.setBussinessParams(new BussinessParams());
        int len = operationList.size();
        /*calculate the execute return message.*/
        for (int i = 0; i < len; i++)
        {
            operation = (Operation)operationList.get(i);
            row_succ = false;
            // An operation with no outputs counts as a success but produces no row.
            if (operation.getOutputCount() == 0)
            {
                succ = true;
            }
            if (operation.getOutputCount() > 0)
            {
                output = operation.getOutput(0);
                // Only the first output decides whether the operation's rows are usable.
                row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList);
            }
            // row_succ is reset per operation, so an operation with no outputs does not inherit the
            // previous operation's row result.
            if (row_succ)
            {
                succ = true;
                boolean flag = true;

                /*由于等待最新数据，这里需要判断那个结果是最新的结果*/
                int outputIndex = -1;
                // startTime starts at -1, so the first output with a non-negative time always
                // wins. For example, outputs starting at 1000 and 5000 ms give outputIndex 1.
                long startTime = -1;
                timeTool = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
                int size = operation.getOutputCount();
                for (int row = 0; row < size; row++)
                {
                    output = operation.getOutput(row);
                    // One filtered fault code in any output stops this operation, and through the
                    // break below it also stops every remaining operation.
                    if (filterErrorCodeList.contains(Integer.valueOf(output.getFault(0).getCode())))
                    {
                        flag = false;
                        break;
                    }
                    // The output with the newest start time is taken as the latest result, because
                    // older runs can still be present in the reply.
                    Calendar startTimeCa = TEDateUtils.byteStrToCalendar(output.getPartValue("starttime"));
                    long tmpStartTime = startTimeCa.getTime().getTime();
                    if (tmpStartTime > startTime)
                    {
                        startTime = tmpStartTime;
                        outputIndex = row;
                    }
                }

                if (!flag)
                {
                    break;
                }
                
                rowparams = new RowParams();
                // Only the selected newest output becomes a row. The others are dropped.
                output = operation.getOutput(outputIndex);
                handleRowData(neid, rowparams, output,neTime);
                flag = false;
                if (0 != rowparams.getParamCount())
                {
                    // Rows are added only when handleRowData produced params.
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
            }
        }
        /*set the error code to message data.*/
        if (!((null == errorData) || (0 == errorData.size())))
        {
            // Each error row gets its port name resolved from its portid. All the error rows are
            // gathered into one RowParams.
            fault = true;
            rowparams = new RowParams();
            RowErrors rErrors = null;
            int size = errorData.size();
            for (int i = 0; i < size; i++)
            {
                rErrors = (RowErrors)errorData.get(i);
                String portid = rErrors.getParam("portid").getValue();
                String portname = TEBitTestUtility.getPortName(neid, slotid, Integer.parseInt(portid));
                rErrors.getParam("portname").setValue(portname);
                rowparams.addRowErrors(rErrors);
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        // This blank message is replaced by one of the three codes below.
        outputData.setErrorMessage(new ErrorMessage());
        /*set execute message data.*/
        if (succ && !fault)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        else if (!succ && fault)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
    }

    /**
     * This method is used to deal with row data . <br>
     */
    private void handleRowData(int neid, RowParams row, Output out, long neTime)
    {
        // Builds one display row from one output and creates a cache entry keyed by NE, slot, port
        // and path when none exists yet.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        boolean isE1PRBSTest = false;
        row.addParam("nename", neObj.getNEName());
        String portid = out.getPartValue("portid");
        row.addParam("portid", portid);
        String portname = TEBitTestUtility.getPortName(neid, slotid, Integer.parseInt(portid));
        row.addParam("portname", portname);
        
        int porttype = -1;
        String direction = "-";
        // For modes other than "2", direction comes straight from the reply, and in mode "0" the
        // value "1" is shown as "3". In mode "2" it stays "-" unless a direction part is present.
        if (!"2".equals(portMode))
        {
            direction = out.getPartValue("direction");
            if ("0".equals(portMode) && "1".equals(direction))
            {
                direction = String.valueOf(3);
            }
        }
        else
        {
            if (out.getPart("direction") != null)
            {
                direction = out.getPartValue("direction");
                Part porttypePart = out.getPart("porttype");
                //逻辑E1无该参数
                if (porttypePart != null && !porttypePart.getValue().isEmpty())
                {
                    isE1PRBSTest = false;
                    porttype = Integer.parseInt(porttypePart.getValue());
                }
                else
                {
                    isE1PRBSTest = true;
                }
            }
        }
        
        row.addParam("direction", direction);

        String frameset = "-";
        // The value "-" is shown when the reply has no frameset.
        if (out.getPart("frameset") != null && out.getPartValue("frameset") != null)
        {
            frameset = out.getPartValue("frameset");
        }
        row.addParam("frameset", frameset);
        row.addParam("reportcycle", out.getPartValue("reportcycle"));
        Calendar startTimeCa = TEDateUtils.byteStrToCalendar(out.getPartValue("starttime"));
        // The formatted text is for display. The UTC value computed below is what the cache stores
        // as the start time.
        String startTime = timeTool.calendarToTime(startTimeCa);
        row.addParam("starttime", startTime);
        long starttime = TEDateUtils.TEUTC2UTC(startTimeCa);

        Calendar endTimeCa = TEDateUtils.byteStrToCalendar(out.getPartValue("endtime"));
        String endTime = timeTool.calendarToTime(endTimeCa);
        // The reply's end time is shown in the current-time column.
        row.addParam("currenttime", endTime);

        int progress = Integer.parseInt(out.getPartValue("progress"));
        row.addParam("progress", progress + "%");
        int tmpReportcycle = Integer.parseInt(out.getPartValue("reportcycle"));
        // actcycle fills both the actual and the scheduled test time. The report cycle is kept
        // only as the cache's time unit.
        int actcycle = Integer.parseInt(out.getPartValue("actcycle"));
        // 取实际测试时间值展示在列表里
        row.addParam("actualtesttime", String.valueOf(actcycle));
        // 原定测试时间取实际测试时间值
        row.addParam("testtime", String.valueOf(actcycle));

        // Progress 1 to 99 gives "1" (running), 100 gives "0" (finished), and 0 or anything else
        // gives "-1". For example, progress 45 becomes "1".
        String teststate = "-1";
        // 测试状态通过progress来判断
        if ((progress > 0) && (progress < 100))
        {
            teststate = "1";
        }
        else if (progress == 100)
        {
            //100% 显示为测试完成，否则显示为无状态
            teststate = "0";
        }
        row.addParam("teststate", teststate);

        row.addParam("portmode", portMode);

        int tmpDatatypenum = Integer.parseInt(out.getPartValue("datatypenum"));
        String tmpBitdata = out.getPartValue("bitdata");
        String[] errData;
        // The E1 branch reads six entries from the decoded data by fixed index.
        if(isE1PRBSTest)
        {
            errData = TEBitDataMgr.getE1PRBSErrData(neid, tmpDatatypenum, tmpBitdata);
            row.addParam("e1errBitNum", errData[0]);
            row.addParam("e1bitNumRate", errData[1]);
            row.addParam("e1errBitSecond", errData[2]);
            row.addParam("e1severityErrBitSecond", errData[3]);
            row.addParam("e1unUsableSecond", errData[4]);
            row.addParam("e1bgErrBit", errData[5]);
            row.addParam("isE1PRBSTest", "1");
        }
        else
        {
            // errBitNum and errBitRate are always added. The four seconds and background fields
            // need the NE attribute and exactly six decoded values.
            errData = TEBitDataMgr.getNewErrData(neid, tmpDatatypenum, tmpBitdata, portMode);
            row.addParam("errBitNum", errData[0]);
            row.addParam("errBitRate", errData[1]);
            // 网元支持新属性且返回6个字段时，才添加误码秒等数据
            if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_PRBS", 
                "TE_ATTR_RTN_SUPPORT_PRBS_NEW_ATTR")
                && errData.length == 6)
            {
                row.addParam("errBitSecond", errData[2]);
                row.addParam("severityErrBitSecond", errData[3]);
                row.addParam("unUsableSecond", errData[4]);
                row.addParam("bgErrBit", errData[5]);
            }
            row.addParam("isE1PRBSTest", "0");
        }

        // 中间数据计算
        int pathid = -1;
        // pathid stays -1 when the reply has no path part. It still goes into the cache key.
        Part p = out.getPart("pathid");
        if (p != null && p.getValue() != null)
        {
            pathid = Integer.parseInt(p.getValue());
        }
        // The port name extended with pathid serves as the cache key, so different paths of one
        // port get separate entries.
        String hashvalue = TEBitTestUtility.getPortName(neid, slotid, Integer.parseInt(portid), pathid);

        // 如果缓存中没有已有数据（第一次查询测试结果），创建该条数据对象放入到数据容器中
        TEBitTestData testdata = TEBitTestCache.getInstance().getCahce(hashvalue);
        // Only the first query for a key creates an entry. Later queries leave the cached object
        // untouched here.
        if (null == testdata)
        {
            testdata = new TEBitTestData(neid);
            testdata.setNeid(neid);
            testdata.setSlotid(slotid);
            testdata.setPortid(Integer.parseInt(portid));
            testdata.setTimeUnit(tmpReportcycle);
            testdata.setTesttime(actcycle);
            testdata.setStartTime(starttime);
            testdata.setProgress(0);
            // Stores how far NE time is from NMS time so the cache can later relate NE timestamps
            // to local time.
            testdata.setNeToNmsTime(neTime - TENETimeUtility.getNmsUTCTime());
            testdata.setTeststate(0);
            testdata.setPorttype(porttype);
            // errData[0] must be a long-parsable error count. Long.parseLong throws
            // NumberFormatException on any other text.
            testdata.refreshdata(1, Long.parseLong(errData[0]));
            TEBitTestCache.getInstance().addCahce(hashvalue, testdata);
        }
    }

    /**
     * This method deals with part related to filterErrorCodeList.<br>
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // These codes are passed to joinOperation and also end row processing in handleMessage
        // when they appear in an output.
        ArrayList errorList = new ArrayList();
        errorList.add(38662);
        errorList.add(9416);
        return errorList;
    }

}
