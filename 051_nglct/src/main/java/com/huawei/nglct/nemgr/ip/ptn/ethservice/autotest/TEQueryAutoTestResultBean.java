/*
 * Answers a query for the automatic test results of one service on a network element and returns
 * them as rows of name/value params. performBussinessProcess reads serviceIndex, framesize and
 * thruputper from the first input row. It takes the test data from TEAutoTestCache, or queries the
 * element through TEAutoTestUtils when nothing is cached or bFromNE is "true". convertOutputData
 * then emits one header row, a row for each throughput, latency and packet-loss record, and rows
 * for the long packet-loss records that match the requested frame size and throughput. A finished
 * cached test that has long packet-loss data is answered from cache once and then evicted.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.autotest;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEQueryAutoTestResultBean extends TENEExplorerBean {
    /**
     * Keys written into every per-record row by the convert methods below; the header row writes
     * its "type" key as a literal instead.
     */
    private static final String TYPE_PARAM_NAME = "type";

    private static final String THROUGHPUT_PARAM_NAME = "throughput";

    private static final String FRAMESIZE_PARAM_NAME = "framesize";

    /**
     * Stores the call context in inherited fields and builds a fresh output. Row 0 must carry
     * serviceIndex, framesize and thruputper, because getValue is called directly on each lookup.
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
                                                 final Datainterface memeryData, final String user, final String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        final BussinessParams bussiness = inputData.getBussinessParams();
        final String serviceIndex = bussiness.getRowParams(0).getParam("serviceIndex").getValue();
        final String framesize = bussiness.getRowParams(0).getParam("framesize").getValue();
        final String thruputper = bussiness.getRowParams(0).getParam("thruputper").getValue();

        // A cache miss or an explicit bFromNE request deletes the cache entry before the element
        // is queried again.
        TEAutoTestData testdata = TEAutoTestCache.getInstance().getServcieCache(neid, serviceIndex);
        boolean isClear = false;
        if (testdata == null || getFromNEFlag(bussiness.getRowParams(0))) {
            TEAutoTestCache.getInstance().delServiceCahce(neid, serviceIndex);
            testdata = TEAutoTestUtils.queryTestDataFromNE(neid, serviceIndex);
        } else if (testdata.getProcess() >= 100 && ! testdata.getLongPacketLossData().isEmpty()) {
            isClear = true;
        }

        // If the element query also yields null, the output has no business params but still gets
        // the code-0 message below.
        if (testdata != null) {
            this.outputData.setBussinessParams(this.convertOutputData(testdata, framesize, thruputper));
            if (isClear) {
                TEAutoTestCache.getInstance().delServiceCahce(neid, serviceIndex);
            }
        }
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return this.outputData;
    }

    /**
     * Only the exact lowercase string "true" sets the flag. A missing bFromNE param or any other
     * value, such as "TRUE", leaves it false.
     */
    private boolean getFromNEFlag(final RowParams row) {
        boolean bFromNE = false;
        if (row.getParam("bFromNE") != null && "true".equals(row.getParam("bFromNE").getValue())) {
            bFromNE = true;
        }
        return bFromNE;
    }

    /**
     * Row order is fixed: the header row, then throughput, latency and packet-loss rows in list
     * order, then the filtered long packet-loss rows. The filter compares strings, so framesize
     * "64" matches frame size 64 but "064" does not. Both arguments must be non-null whenever long
     * packet-loss records exist.
     */
    public BussinessParams convertOutputData(final TEAutoTestData testdata, final String framesize, final String thruputper) {
        BussinessParams bussiness = new BussinessParams();
        RowParams row = new RowParams();

        //将AutoTestData先转换成BussinessParams
        row.addParam("type", "autotest");

        row.addParam("process", String.valueOf(testdata.getProcess()));
        row.addParam("testtype", String.valueOf(testdata.getTestType()));

        row.addParam("serviceIndex", String.valueOf(testdata.getServiceIndex()));

        bussiness.addRowParams(row);

        int len = testdata.getThroughPutData().size();
        for (int i = 0; i < len; i++) {
            // Each list is read by index and cast, so it must hold only the element type that is
            // cast here.
            TEThroughPutData throughput = (TEThroughPutData) testdata.getThroughPutData().get(i);
            bussiness.addRowParams(this.convertThroughputParam(throughput));
        }

        int len1 = testdata.getLatencyData().size();
        for (int i = 0; i < len1; i++) {
            TELatencyData latency = (TELatencyData) testdata.getLatencyData().get(i);
            bussiness.addRowParams(this.convertLatencyParam(latency));
        }

        int len2 = testdata.getPacketLossData().size();
        for (int i = 0; i < len2; i++) {
            TEPacketLossData packetloss = (TEPacketLossData) testdata.getPacketLossData().get(i);
            bussiness.addRowParams(this.convertPacketLossParam(packetloss));
        }

        int len3 = testdata.getLongPacketLossData().size();
        for (int i = 0; i < len3; i++) {
            TELongPacketLossData longpacketloss = (TELongPacketLossData) testdata.getLongPacketLossData().get(i);
            if (framesize.equals(String.valueOf(longpacketloss.getFrameSize())) && thruputper.equals(String.valueOf(longpacketloss.getThroughPut()))) {
                bussiness.addRowParams(this.convertLongPacketLossParam(longpacketloss));
            }
        }

        return bussiness;
    }

    /**
     * The latency, packet-loss and long packet-loss variants below build on these same three keys
     * and add their own fields.
     */
    public RowParams convertThroughputParam(final TEThroughPutData throughput) {
        RowParams row = new RowParams();
        row.addParam(TYPE_PARAM_NAME, "throughput");
        row.addParam(FRAMESIZE_PARAM_NAME, String.valueOf(throughput.getFrameSize()));
        row.addParam(THROUGHPUT_PARAM_NAME, String.valueOf(throughput.getThroughPut()));
        return row;
    }

    public RowParams convertLatencyParam(final TELatencyData latency) {
        RowParams row = new RowParams();
        row.addParam(TYPE_PARAM_NAME, "latency");
        row.addParam(FRAMESIZE_PARAM_NAME, String.valueOf(latency.getFrameSize()));
        row.addParam(THROUGHPUT_PARAM_NAME, String.valueOf(latency.getThroughPut()));
        row.addParam("latency", String.valueOf(latency.getLatency()));
        return row;
    }

    public RowParams convertPacketLossParam(final TEPacketLossData packetLoss) {
        RowParams row = new RowParams();
        row.addParam(TYPE_PARAM_NAME, "packetLoss");
        row.addParam(FRAMESIZE_PARAM_NAME, String.valueOf(packetLoss.getFrameSize()));
        row.addParam(THROUGHPUT_PARAM_NAME, String.valueOf(packetLoss.getThroughPut()));
        row.addParam("packetloss", String.valueOf(packetLoss.getPacketloss()));
        return row;
    }

    public RowParams convertLongPacketLossParam(final TELongPacketLossData longpacketLoss) {
        RowParams row = new RowParams();
        row.addParam(TYPE_PARAM_NAME, "longpacketLoss");
        row.addParam(FRAMESIZE_PARAM_NAME, String.valueOf(longpacketLoss.getFrameSize()));
        row.addParam(THROUGHPUT_PARAM_NAME, String.valueOf(longpacketLoss.getThroughPut()));
        // The sent and received packet values go in as returned, without the String.valueOf
        // conversion used for the other fields.
        row.addParam("sendpkt", longpacketLoss.getSendPkt());
        row.addParam("recpkt", longpacketLoss.getRecPkt());
        row.addParam("longpacketloss", String.valueOf(longpacketLoss.getLoss()));
        return row;
    }
}
