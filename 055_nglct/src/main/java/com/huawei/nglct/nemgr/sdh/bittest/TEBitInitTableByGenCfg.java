/*
 * Builds the bit-error test table for one board slot from the general configuration of its board
 * type, with one row per port and VC4 path. With flag "1" in the first input row, every distinct
 * port-path pair listed under the PRBS test attribute gets a row; otherwise only the pair given by
 * portid and pathid does. Each row comes from the cached test data for that pair, refreshed first
 * by handledata, or from defaults when nothing is cached. getStarttime formats the start times of
 * cached tests for display.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TEBitInitTableByGenCfg extends TENEExplorerBean {
    /**
     * Slot of the current request, set before any row is built and used with the inherited neid
     * for port names and board checks.
     */
    private int slotid = 0;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        this.neid = neid;
        outputData = new Datainterface();
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        slotid = Integer.parseInt(para.getValue());
        TEBoard board = TEConfigurationDataMgr.getInstance()
                .getBoard(neid, slotid);
        // An unknown slot returns the error message of a nonzero code and sets no business
        // parameters.
        if(board == null) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1090646021));
            return outputData;
        }
        int boardtype = board.getBoardType();
        //如果是first,所有的都需要
        boolean isFisrtQuery = true;
        Param flagParam = rowpara.getParam("flag");
        // Any value other than "1", or no flag at all, selects the single-row query.
        if(flagParam != null && "1".equals(flagParam.getValue())) {
            isFisrtQuery = true;
        } else {
            isFisrtQuery = false;
        }
        BussinessParams bussiness = new BussinessParams();
        if(isFisrtQuery) {
            // The port list comes from the PRBS test attribute of the board type's general
            // configuration mode; both lookups are used without a null check, so the mode must
            // define that attribute.
            TEGenCfgAttribute gencfgAttr = TEGenCfgDataMgr.getInstance()
                    .getGenCfgMode(boardtype).getAttrFromId(
                            "W32PORT_ATTR_PRBSTEST");
            int len = gencfgAttr.getPortList().size();
            TEGenCfgPortAttribute portObj = null;
            RowParams rowdata = null;
            List<String> portPathStrList = new ArrayList<String>(10);
            for (int i = 0; i < len; ++i) {
                portObj = (TEGenCfgPortAttribute) gencfgAttr
                        .getPortList().get(i);
                // Port and path are joined with SPLIT_STR, so port 3 path 2 gives "3-2"; a pair
                // already seen is skipped, and repeated configuration entries yield one row.
                String portPathStr = portObj.getPort() + SPLIT_STR + portObj.getPath();
                if(!portPathStrList.contains(portPathStr)) {
                    portPathStrList.add(portPathStr);
                    // The four-argument key includes the path, so each VC4 of a port has its own
                    // cached test.
                    String hashvalue = TEBitTestUtility.getPortName(neid,
                            slotid,portObj.getPort(),portObj.getPath());
                    TEBitTestData testdata = TEBitTestCache.getInstance()
                            .getCahce(hashvalue);
                    if (testdata == null){
                        rowdata = getBlankData(portObj.getPort(), portObj.getPath());
                    } else {
                        rowdata = getSaveData(testdata, portObj.getPath());
                    }
                    bussiness.addRowParams(rowdata);
                }
            }
        } else {
            // A missing portid or pathid falls back to 1; a value that is present but not numeric
            // throws NumberFormatException.
            int portid = 1;
            int pathid = 1;
            Param portidParam = rowpara.getParam("portid");
            Param pathidParam = rowpara.getParam("pathid");
            if(portidParam != null) {
                String portidStr = portidParam.getValue();
                portid = Integer.parseInt(portidStr);
            }
            if(pathidParam != null) {
                String pathidStr = pathidParam.getValue();
                pathid = Integer.parseInt(pathidStr);
            }
            String hashvalue = TEBitTestUtility.getPortName(neid,
                    slotid,portid,pathid);
            TEBitTestData testdata = TEBitTestCache.getInstance().getCahce(hashvalue);
            RowParams rowdata = null;
            if (testdata == null){
                rowdata = getBlankData(portid, pathid);
            } else {
                rowdata = getSaveData(testdata, pathid);
            }
            bussiness.addRowParams(rowdata);
        }
        outputData.setBussinessParams(bussiness);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }
    
    /**
     * Default row for a port-path pair with no cached test. SDH line boards get direction 2 and
     * isline "true", other boards direction 0 and "false". The port name is built without the
     * path, so every VC4 row of a port shows the same name.
     */
    private RowParams getBlankData(int portid, int pathid) {
        boolean isLine = true;
        isLine = TEConfigurationDataMgr
                .getInstance().isSDHLineBoard(neid, slotid);
        RowParams param = new RowParams();
        String portname = TEBitTestUtility
                .getPortName(neid, slotid, portid);
        param.addParam("portid", portid + "");
        param.addParam("portname", portname);        
        param.addParam("vc4", pathid + "");
        if (isLine) {
            param.addParam("direction", "2");

        } else {
            param.addParam("direction", "0");
        }
        param
                .addParam("timeunit", "1");
        param.addParam("testtime", "1");
        param
                .addParam("starttime",
                        "-");

        param.addParam("progress",
                "0%");
        param.addParam("totalErrNum", "0");
        param.addParam("isaccu", "0");
        param.addParam("teststate", "0");
        param.addParam("isline", isLine + "");
        return param;
    }
    
    /**
     * Row from cached data after handledata refreshes it. vc4 is taken from the cached data's own
     * path id, and isline is "true" only when the stored direction is exactly 1.
     */
    private RowParams getSaveData(TEBitTestData testdata, int pathid) {
        handledata(testdata);
        RowParams param = new RowParams();
        String portname = TEBitTestUtility.getPortName(neid,slotid, 
                testdata.getPortid());
        param.addParam("portid", testdata.getPortid() + "");
        param.addParam("portname", portname);
        
        param.addParam("vc4", testdata.getPathid() + "");
        
        param.addParam("direction", testdata.getDirection()
                + "");
        param.addParam("timeunit", testdata.getTimeUnit()
                + "");
        param.addParam("testtime", testdata.getTesttime()
                + "");
        
        param.addParam("starttime", getStarttime(testdata));
        
        param.addParam("progress", testdata.getProgress()
                + "%");
        param.addParam("totalErrNum", testdata.getTotalErrNum()
                + "");
        param.addParam("isaccu", testdata.isAccumulation()
                + "");
        param.addParam("teststate", testdata.getTeststate()
                + "");
        if (1 == testdata.getDirection()) {
            param.addParam("isline", "true");
        } else {
            param.addParam("isline", "false");
        }
        return param;
    } 
    
    /**
     * With no queued queries, the start time is formatted with the shared conversion pattern in an
     * English locale and the JVM default time zone; otherwise the TimeZoneDateBean obtained for
     * neid converts the calendar.
     */
    private String getStarttime(TEBitTestData testdata) {
        TimeZoneDateBean timezonebean = TETimeTocalizationSwitchBean
                .getTimeZoneDateInstance(neid);
        Calendar startTime = Calendar.getInstance();
        startTime.setTimeInMillis(testdata.getStartTimeToLong());
        String formatstr = TimeZoneDateBean.getTimeConvertFormat();
        String returnstr = null;
        if (testdata.getQueryList().size() <= 0) {
            SimpleDateFormat dataFormatterOther = new SimpleDateFormat(formatstr,
                    Locale.ENGLISH);
            returnstr = dataFormatterOther.format(startTime.getTime());
            return returnstr;
        }
        returnstr = timezonebean.calendarToTime(startTime);
        return returnstr;
    }
    
    /**
     * Uses the same grace periods as the plain table bean (25 s for unit 1, 120 s otherwise), but
     * checks in the other order. A running test with no report time and no queued queries is set
     * to state 1 and returned before the time limit is examined, so here it is never marked
     * finished.
     */
    private void handledata(TEBitTestData testdata) {
        if (testdata.getTeststate() == 0) {
            return;
        }
        int timeUnit = testdata.getTimeUnit();
        int abletime = 0;
        if (timeUnit == 1) {
            abletime = 25 * 1000;
        } else {
            abletime = 120 * 1000;
        }
        long lastreporttime = testdata.getLastreportTime();
        if (lastreporttime == 0 && testdata.getQueryList().size() <= 0) {
            testdata.setTeststate(1);
            return;
        } else {
            long currenttime = TENETimeUtility.getNmsUTCTime()
            + testdata.getNeToNmsTime();
    
            long starttime = testdata.getStartTimeToLong();
            long totaltesttime = testdata.getTotalTesttimeInMillisecond();
            // Example: unit 2, start 500,000 ms and total 300,000 ms give a limit of 920,000; at
            // 921,000 on the element's clock the test is finished at 100%.
            if (starttime + totaltesttime + abletime < currenttime) {
    
                testdata.setProgress(100);
                testdata.setTeststate(0);
                return;
            }
        }        
    }
    
    /**
     * Separator for the port-path strings used only to spot repeated pairs; it does not enter the
     * cache key.
     */
    private static final String SPLIT_STR = "-";

    /**
     * The table query is not written to the operation log.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
