/*
 * Builds the bit-error test table for one board slot. It gathers the board's port numbers, drops
 * duplicates and returns one row per port, taken from that port's cached test data or from default
 * values when nothing is cached. Before a cached test becomes a row, its state is brought up to
 * date, and a test whose run time plus a grace period has passed is marked finished at 100
 * percent. WDM boards go to the table bean of a PRBS adapter when one is registered. The slot and
 * element ids are kept in fields so the row builders can form port names.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEPrbsTestIF;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TEBitInitTable extends TENEExplorerBean {
    /**
     * Slot of the current request, set in performBussinessProcess before any row is built.
     */
    private int slotid = 0;
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        // Kept in the inherited field because getBlankData and getSaveData read neid from there.
        this.neid = neid;
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        slotid = Integer.parseInt(para.getValue());
        TEBoard board = TEConfigurationDataMgr.getInstance()
                .getBoard(neid, slotid);
        // An unknown slot is not treated as an error: the reply has an empty parameter set and the
        // code-0 message.
        if (null == board) {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return outputData;
        }

        int boardType = mgr.getBoardType(neid, slotid);
        List portList = null;
        outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        // Interface boards list the ports of two port types appended into one list; a port id
        // listed under both types appears once after the set below.
        if (mgr.isIFboard(boardType)) {
            portList = mgr.getPortListFromPortType(neid, boardType,
                    2817);
            portList.addAll(mgr.getPortListFromPortType(neid, boardType,
                    1802));
        } else if (mgr.isWDMBoardType(neid, boardType)) {
            TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr
                    .getInstance();
            String adapterName = TEPrbsTestIF.class.getName();
            TEPrbsTestIF adpater = (TEPrbsTestIF) adapterMgr
                    .findFunctionInterface("com.huawei.weblct.ngwdm_dev",
                            adapterName);
            // WDM boards use the table bean of the PRBS adapter when one is found. Without it,
            // the table is returned with no rows.
            if (null != adpater) {
                return adpater.getPRBSTableInitBean().performBussinessProcess(
                        neid, subFunc, inputData, memeryData, user, ipAddress);
            }
            portList = new ArrayList();
        } else {
            portList = mgr.getBoardPortList(neid, boardType);
        }
        // The HashSet removes repeated port ids; because the list is refilled from the set, row
        // order follows the set's iteration order, not the order from the configuration manager.
        Set portSet = new HashSet();
        portSet.addAll(portList);
        if (portList != null) {
            portList.clear();
        }
        portList.addAll(portSet);
        int m = portList.size();
        for (int i = 0; i < m; ++i) {
            int portid = ((Integer) portList.get(i)).intValue();
            RowParams rowdata = null;
            // The three-argument key has no path part, so the lookup finds the test of the whole
            // port.
            String hashvalue = TEBitTestUtility.getPortName(neid, slotid, portid);
            TEBitTestData testdata = TEBitTestCache.getInstance().getCahce(hashvalue);
            rowdata = (testdata == null) ? getBlankData(portid)
                    : getSaveData(testdata);

            bussiness.addRowParams(rowdata);
        }
        outputData.setBussinessParams(bussiness);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;

    }

    /**
     * Default row for a port with no cached test: time unit 1, test time 1, no start time, 0%
     * progress, no errors, state 0. Branch boards get direction 1 and isbranch "true", other
     * boards direction 0 and "false".
     */
    protected RowParams getBlankData(int portid) {
        boolean isbranch = true;
        isbranch = mgr.isBranchBoard(neid, slotid);
        RowParams param = new RowParams();
        String portname = TEBitTestUtility.getPortName(neid, slotid, portid);
        param.addParam("portid", portid + "");
        param.addParam("portname", portname);
        param.addParam("channel", "-");
        if (isbranch) {
            param.addParam("direction", "1");

        } else {
            param.addParam("direction", "0");
        }
        param.addParam("timeunit", "1");
        param.addParam("testtime", "1");
        param.addParam("starttime", "-");

        param.addParam("progress", "0%");
        param.addParam("totalErrNum", "0");
        param.addParam("isaccu", "0");
        param.addParam("teststate", "0");
        param.addParam("isbranch", isbranch + "");
        return param;

    }

    /**
     * Row from cached data. handledata runs first so progress and teststate reflect a test that
     * has already run out.
     */
    protected RowParams getSaveData(TEBitTestData testdata) {

        handledata(testdata);
        RowParams param = new RowParams();
        String portname = TEBitTestUtility.getPortName(neid, slotid, testdata
                .getPortid());
        param.addParam("portid", testdata.getPortid() + "");
        param.addParam("portname", portname);

        param.addParam("channel", "-");

        param.addParam("direction", testdata.getDirection() + "");
        param.addParam("timeunit", testdata.getTimeUnit() + "");
        param.addParam("testtime", testdata.getTesttime() + "");

        param.addParam("starttime", testdata.getStartTime());

        param.addParam("progress", testdata.getProgress() + "%");
        param.addParam("totalErrNum", testdata.getTotalErrNum() + "");
        param.addParam("isaccu", testdata.isAccumulation() + "");
        param.addParam("teststate", testdata.getTeststate() + "");
        // isbranch is derived from the stored direction: 0 gives "false", any other value gives
        // "true".
        if (0 == testdata.getDirection()) {
            param.addParam("isbranch", "false");
        } else {
            param.addParam("isbranch", "true");
        }
        return param;
    }

    /**
     * Only running tests (state other than 0) are updated. The grace period is 25 s for time unit
     * 1 and 120 s for any other unit. The current time is the NMS UTC time shifted by the stored
     * NE-to-NMS offset, so it is compared with the start time on the element's clock.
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
        long currenttime = TENETimeUtility.getNmsUTCTime()
                + testdata.getNeToNmsTime();

        long starttime = testdata.getStartTimeToLong();
        long totaltesttime = testdata.getTotalTesttimeInMillisecond();
        // Example: start 1,000,000 ms, total 60,000 ms and unit 1 give a limit of 1,085,000; at
        // 1,090,000 the test is set finished with 100% progress.
        if (starttime + totaltesttime + abletime < currenttime) {

            testdata.setProgress(100);
            testdata.setTeststate(0);
            return;
        }
        long lastreporttime = testdata.getLastreportTime();
        // A test with neither a report time nor queued queries is kept running at state 1;
        // otherwise its stored state is left unchanged.
        if (lastreporttime == 0 && testdata.getQueryList().size() <= 0) {
            testdata.setTeststate(1);
            return;
        }
    }

    /**
     * Loading the table is not recorded in the operation log.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
