/*
 * Handles PRBS query requests for one port. getOperation turns the input into an operation list
 * and appends an NE time query. handleMessage uses that NE time to compute an offset from the NMS
 * clock, then parses each output into a TEPRBSData record. The record is stored in TEPRBSCache
 * under the port name key, and a listener is registered while the test runs. For global queries,
 * it adds a row of display parameters built from the cached record. writeLog describes the
 * operation by port name, and the methods share the neid, inputData, outputData and operationList
 * fields of TENEExplorerBean.
 */
package com.huawei.nglct.nemgr.ngwdm.prbs;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TEPRBSQueryBean extends TENEExplorerBean
{

    /**
     * 写操作日志
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        // The description string is set before writeLog runs, so the log entry carries the port
        // text.
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 该方法用来得到与PRBS相关的日志描述字符串
     * 
     * @return
     */
    private String getOperaStr()
    {
        // The resource path is ngwdm/res/prbs/prbsres_<language>.ini, joined with the platform
        // separator and using the language from TESysManagerBean.
        StringBuffer filePath = new StringBuffer("ngwdm").append(File.separator).append("res").append(File.separator)
                .append("prbs").append(File.separator).append("prbsres_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filePath);
        String dese = "";
        // slotid and portid come from the first input row and must be numeric; path defaults to -1
        // when the row has no path parameter.
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
    
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
    
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
    
        int path = -1;
        if (null != rowpara.getParam("path"))
        {
            path = Integer.parseInt(rowpara.getParam("path").getValue());
        }
        String fullPortName = TEPRBSUtility.getPortName(neid, slotid, portid, path);
        // The description is the "port" resource text followed directly by the full port name.
        dese = resourceUtil.getString("port") + fullPortName;
        return dese;
    }

    /**
     * 该方法用来设置OperationList
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        // 转化为OPERATION后，获取网元时间，并附在数据的最后面
        operationList = TENETimeUtility.appendNEDateTimeOperation(neid,
        		TEDataConverter.convertToOperation(subFunc, inputData, neid));
        // The result is also stored in the operationList field, so later handling works on the
        // same list.
        return operationList;
    }

    /**
     * 这个方法是用来处理查询结果，如果查询的各个参数发生变化时，
     * 上报clite也会上报以前的旧数据，小卡板定时上报新的数据的时间和原来设置的时间是不一样的，
     * 上报的新数据需要被滤掉，否则界面在设置了新参数后，改到其他页面又回来时，原来的旧数据又会原来 NM或者clite上，所以把slotid,portid,
     * path,放在第三方里，这样就可以进行滤数据了，切换到别的端口的页面时，没有查询到数据，则将NM中切换到别的端口时，把NM中相应的端口的缓存清空重新设置。
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // NE time is read from the appended time operation before any output is handled; it is
        // used below to compute the NE-to-NMS offset.
        long neTime = TENETimeUtility.getNEDateTime(neid, operationList);
        Operation operation = (Operation)operationList.get(0);
        Output[] outputArr = operation.getOutput();
        // 查询单板支持方向列表
        int slotID = Integer.valueOf(operation.getInput().getPartValue("slotid"));
        // These are the directions listed in the capability set; only the first one is used, and
        // only when the cache has no earlier record for the port.
        List<String> directionList = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotID,
                "TE_FUNC_CFG_NGWDM_PRBS", "OTN_ATTR_SUPPORT_DIRECTION");

        TEPRBSData testdata = null;
        int len = outputArr.length;
        for (int j = 0; j < len; j++)
        {
            Output output = outputArr[j];
            // The first code from getFault decides each output. Code 38662 returns at once with
            // the message for code 0 and no rows. Any other nonzero code replaces outputData with
            // a conversion carrying error 37898 and returns.
            int retCode = new Integer(output.getFault()[0].getCode());
            if (retCode == 38662)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                        0));
                return;
            }
            if (retCode != 0)
            {
                ArrayList errCodeList = new ArrayList();
                errCodeList.add(Integer.valueOf(37898));
                outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, errCodeList);
                return;
            }
            int teststatus = Integer.parseInt(output.getPart("testStatus").getValue()); // 对应返回属性

            // Only the first output creates the record and fills in port, time unit, start time
            // and test time; every output, the first included, then adds a sample to it.
            if (j == 0)
            {
                testdata = new TEPRBSData(neid);
                int slotid = Integer.parseInt(output.getPart("slotid").getValue()); // slot
                testdata.setSlotid(slotid);
                int portid = Integer.parseInt(output.getPart("portid").getValue()); // port
                testdata.setPortid(portid);
                int path = Integer.parseInt(output.getPart("path").getValue()); // path
                testdata.setPath(path);
                int timeunit = Integer.parseInt(output.getPart("timeWay").getValue()); // 对应返回属性
                testdata.setTimeUnit(timeunit);

                Calendar startTime = TEDateUtils.byteStrToCalendar(output.getPart("startTime").getValue());
                // In V8 status the start time comes from TEPRBSStartBean; otherwise an unparsable
                // NE start time leaves the start time unset.
                if (TESysManagerBean.getInstance().isV8Status())
                {
                    testdata.setStartTime(TEPRBSStartBean.getStartTimeForVRP());
                }
                else
                {
                    if (null != startTime)
                    {
                        testdata.setStartTime(startTime.getTimeInMillis());
                    }
                }
                int testtime = Integer.parseInt(output.getPart("totalPeriodNum").getValue()); // TotalperiodNum
                                                                                              // 对应测试时长（分钟）
                if (testtime == 0)
                {
                    // A reported total of 0 periods is stored as 1, so the stored test time is
                    // never 0.
                    testtime = 1;
                }
                testdata.setTesttime(testtime);
                // The offset is NE time minus NMS UTC time. For example, an NE time of 1,000,500
                // ms and an NMS time of 1,000,000 ms give 500, which handledata adds back to
                // estimate the current NE time.
                testdata.setNeToNmsTime(neTime - TENETimeUtility.getNmsUTCTime());
                if (teststatus == 0)
                {
                    // Status 0 marks a test that is not running, so its progress is shown as
                    // complete.
                    testdata.setProgress(100);
                }
                testdata.setTeststate(teststatus); // 对应返回属性
                String hashvalue = TEPRBSUtility.getPortName(neid, slotid, portid, path);

                // 查询历史重启是否需要，如果能上报下发的方向就不用判断。
                TEPRBSData historyTestData = TEPRBSCache.getInstance().getCahce(hashvalue);
                // Direction comes first from the cached record, then from the first capability
                // value, then defaults to 0.
                if (historyTestData != null)
                { // 查询历史方向设置
                    testdata.setDirection(historyTestData.getDirection());
                }
                else if(directionList!=null && !directionList.isEmpty())
                { //  如能力集查询到方向
                    testdata.setDirection(Integer.valueOf(directionList.get(0)));
                }else{
                    // 默认为双向
                    testdata.setDirection(0);
                }

                /* 如果查询时发现，cache中已有此数据，则覆盖进行替换 */
               
                TEPRBSCache.getInstance().addCahce(hashvalue, testdata);

            }
            // periodNumTested is the count of periods tested so far; it is passed to
            // addQueryResult as the sample's position.
            int firstpoint = Integer.parseInt(output.getPart("periodNumTested").getValue()); // periodnum
                                                                                             // 对应firstpoint

            Part p = output.getPart("errCodeNum");
            String value = p.getValue();
            long errnum = Long.parseLong(value); // errCodeNum 对应高低bit值
            p = output.getPart("prbsLos");
            long prbslosNum = 0L;// prbs los num

            // A reply without a prbsLos part, or with an empty one, leaves the loss count at 0.
            if (null != p && !p.getValue().equals(""))
            { // 兼容老版本，老版本没有los
                prbslosNum = Long.parseLong(p.getValue());
            }
            if (errnum < 0)
            {
                // A negative error count is stored as 0.
                errnum = 0;
            }
            if (teststatus != 0)
            { // 如果测试状态不等于0,去SUBNET里注册
                if (testdata != null)
                {
                    // A listener is registered for the port on each output whose status is not 0.
                    TEPRBSUtility.registerListener(
                            neid,
                            TEPRBSUtility.getPortName(neid, testdata.getSlotid(), testdata.getPortid(),
                                    testdata.getPath()));
                }

            }
            if (testdata != null)
            {
                testdata.setTeststate(teststatus);
                testdata.addQueryResult(errnum, firstpoint, prbslosNum);
            }

            // This block sits inside the output loop, so it adds one row per output. It also
            // reassigns testdata to the cached record of the requested port, and later outputs add
            // their samples to that record.
            if (inputData.getBussinessParams() != null)
            {
                RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
                if (rowpara.getParam("isGlobal") != null)
                {
                    boolean isGloabl = "1".equals(rowpara.getParam("isGlobal").getValue());
                    if (isGloabl)
                    {
                        int slotid = Integer.parseInt(rowpara.getParam("slotid").getValue());
                        int portid = Integer.parseInt(rowpara.getParam("portid").getValue());
                        if (testdata != null)
                        {
                            testdata.setSlotid(slotid);
                            testdata.setPortid(portid);
                        }
                        int path = Integer.parseInt(rowpara.getParam("path").getValue());
                        String hashvalue = TEPRBSUtility.getPortName(neid, slotid, portid, path);
                        testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
                        RowParams rowdata = null;
                        if (testdata == null)
                        {
                            // With no cached record, a blank default row is built; getBlankData
                            // adds no path, so it is added here.
                            rowdata = getBlankData(slotid, portid, path);
                            rowdata.addParam("path", String.valueOf(path));
                        }
                        else
                        {
                            rowdata = getSaveData(testdata);
                        }
                        rowdata.addParam("bigslotid", String.valueOf(slotid));

                        TEPRBSData tmpData = new TEPRBSData(neid);
                        // For both blank and saved rows, starttime is overwritten with the global
                        // start time from TEPRBSStartBean, formatted through a temporary
                        // TEPRBSData.
                        tmpData.setStartTime(TEPRBSStartBean.getStartTimeForVRPGlobal());
                        rowdata.getParam("starttime").setValue(tmpData.getStartTime());

                        if (outputData.getBussinessParams() == null)
                        {
                            outputData.setBussinessParams(new BussinessParams());
                        }
                        outputData.getBussinessParams().addRowParams(rowdata);
                    }
                }
            }
        }
        // This is reached only when no output returned early, so the code 0 message marks success.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }

    /**
     * Builds a placeholder row with "-" as start time, 0% progress and supportshowprbs 0, so the
     * page has a row but no graph data.
     */
    private RowParams getBlankData(int slotid, int portid, int path)
    {

        RowParams param = new RowParams();
        String portname = TEPRBSUtility.getPortName(neid, slotid, portid, path);
        param.addParam("portid", portid + "");
        param.addParam("portname", portname);
        param.addParam("channel", "-");
        param.addParam("direction", "0");
        param.addParam("timeunit", "1");
        param.addParam("testtime", "1");
        param.addParam("starttime", "-");
        param.addParam("progress", "0%");
        param.addParam("totalErrNum", "0");
        param.addParam("isaccu", "0");
        param.addParam("teststate", "0");
        param.addParam("supportshowprbs", "0");
        return param;
    }

    /**
     * Runs handledata first, so a test that has timed out is shown as stopped; supportshowprbs 1
     * marks that the row has graph data.
     */
    private RowParams getSaveData(TEPRBSData testdata)
    {
        handledata(testdata);
        RowParams param = new RowParams();
        String portname = TEPRBSUtility.getPortName(neid, testdata.getSlotid(), testdata.getPortid(), testdata.getPath());
        param.addParam("portid", testdata.getPortid() + "");
        param.addParam("portname", portname);
        param.addParam("direction", testdata.getDirection() + "");
        param.addParam("path", testdata.getPath() + "");
        param.addParam("timeunit", testdata.getTimeUnit() + "");
        param.addParam("testtime", testdata.getTesttime() + "");
        param.addParam("starttime", testdata.getStartTime());
        param.addParam("progress", testdata.getProgress() + "%");
        param.addParam("totalErrNum", testdata.getTotalErrNum() + "");
        param.addParam("isaccu", testdata.isAccumulation() + "");
        param.addParam("teststate", testdata.getTeststate() + "");
        param.addParam("supportshowprbs", "1");
        return param;

    }

    // handel 接收到的数据，对于大网关，可能在可以通信的时候会接收不到U2000上报的数据，NE上报 test state状态与
    // 此处做限制。如果此时NE 中有误码 却接收不到上报 CLITE会误认为误码清零。所以此处查询到有的曲线在接收到U2000上报之前都是测试状态1
    private void handledata(TEPRBSData testdata)
    {
        // A test that is already stopped is left unchanged.
        if (testdata.getTeststate() == 0)
        {
            return;
        }
        int timeUnit = testdata.getTimeUnit();
        int abletime = 0;
        // The grace period is 25,000 ms for time unit 1 and 900,000 ms for any other unit.
        if (timeUnit == 1)
        { // 波特率误码
            abletime = 25000;
        }
        else
        {
            abletime = 900000;
        }
        long currenttime = TENETimeUtility.getNmsUTCTime() + testdata.getNeToNmsTime();
        long starttime = testdata.getStartTimeToLong();
        long totaltesttime = testdata.getTotalTesttimeInMillisecond();
        // For example, with a start of 0, a total of 600,000 ms and time unit 1, the test is
        // marked stopped at 100% once the estimated NE time passes 625,000 ms.
        if (starttime + totaltesttime + abletime < currenttime)
        { // 超时机制，超时置为未运行
            testdata.setProgress(100);
            testdata.setTeststate(0);
            return;
        }
        long lastreporttime = testdata.getLastreportTime();
        // A test still running that has no report time and no queried samples is forced to state
        // 1.
        if (lastreporttime == 0 && testdata.getQueryList().size() <= 0)
        {// 没有收到上报
            testdata.setTeststate(1);
            return;
        }
    }

}
