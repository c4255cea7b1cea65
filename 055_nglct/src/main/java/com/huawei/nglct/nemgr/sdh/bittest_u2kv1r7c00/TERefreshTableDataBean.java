/*
 * Reports the latest progress of a CES bit error test for one port. It reads the slot and port
 * from the first input row and looks up the entry that TEStartCESBitTestBean placed in
 * TECESBitTestCache for this NE, slot and port. If an entry exists, it builds one output row with
 * the test settings, timing, progress and error counters. When the cached state is 0, which
 * TEStopCESBitTestBean sets on a successful stop, the entry is removed after that last row is
 * built.
 */
package com.huawei.nglct.nemgr.sdh.bittest_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.sdh.bittest.TEBitTestUtility;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TERefreshTableDataBean extends TENEExplorerBean{
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {

        // Kept in the inherited field because createRowData reads neid for the NE name, the port
        // name and the feature check.
        this.neid = neid;

        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        // Integer.parseInt throws NumberFormatException if slotid or portid is missing its digits,
        // so both values must be numeric.
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());

        TECESBitTestData testData = TECESBitTestCache.getInstance().getBitTestCache(neid, slotid, portid);

        if ( testData != null ) {
            createRowData(testData, slotid, portid);
            // Removal comes after createRowData, so a stopped test is still reported once with
            // state 0; the next refresh finds no entry.
            if (0 == testData.getTestState()) {
                TECESBitTestCache.getInstance().delBitTestCache(neid,slotid,portid);
            }
        }

        // With no cache entry, the inherited outputData is returned as it stands, with no row
        // built here.
        return outputData;
    }

    private void createRowData(TECESBitTestData testData, int slotid, int portid) {
        RowParams row = new RowParams();

        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        row.addParam("nename", neObj.getNEName());

        row.addParam("portid", String.valueOf(portid));

        String portname = TEBitTestUtility.getPortName(neid, slotid, portid);
        row.addParam("portname", portname);

        row.addParam("direction", String.valueOf(testData.getDirection()));

        int frameset = testData.getFrameset();
        String tmpFrameset = String.valueOf(frameset);
        // Only the value 255 is replaced: a frameset of 255 is shown as "-", while 3 is shown as
        // "3".
        if (frameset == 255) {
            tmpFrameset = "-";
        }
        row.addParam("frameset", tmpFrameset);

        row.addParam("reportcycle", String.valueOf(testData.getReportcycle()));
        row.addParam("testtime", String.valueOf(testData.getTestTime()));

        row.addParam("starttime", testData.getStartTime());

        String endtime = testData.getCurrentTime();
        // If the start time is later than the current time, the currenttime column is left empty
        // instead of showing an earlier time.
        if ( testData.getStartTimeToLong() > testData.getCurrentTimeToLong() ) {
            endtime = "";
        }
        row.addParam("currenttime", endtime);

        row.addParam("progress", testData.getProgress() + "%");
        row.addParam("actualtesttime", String.valueOf(testData.getPasttime()));
        row.addParam("teststate", String.valueOf(testData.getTestState()));
        row.addParam("portmode", testData.getPortMode());

        // A null Boolean counts as false, so entries with no E1 flag use the general counters
        // branch.
        if (testData.getIsE1PRBSTest() != null && testData.getIsE1PRBSTest()) {
            row.addParam("e1bitNumRate", String.valueOf(testData.getE1_errBitRate()));
            row.addParam("e1errBitNum", String.valueOf(testData.getE1_errBitNum()));
            row.addParam("e1bgErrBit", String.valueOf(testData.getE1_bgErrBit()));
            row.addParam("e1errBitSecond", String.valueOf(testData.getE1_errBitSecond()));
            row.addParam("e1severityErrBitSecond", String.valueOf(testData.getE1_severityErrBitSecond()));
            row.addParam("e1unUsableSecond", String.valueOf(testData.getE1_unUsableSecond()));
            row.addParam("e1unUsableSecond", String.valueOf(testData.getE1_unUsableSecond()));
            row.addParam("isE1PRBSTest", "1");
        } else {
            row.addParam("errBitNum", String.valueOf(testData.getErrBitNum()));
            row.addParam("errBitRate", String.valueOf(testData.getErrBitRate()));
            // The four extra counters are added only for NEs that support this PRBS attribute;
            // other NEs get just errBitNum and errBitRate.
            if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_PRBS", "TE_ATTR_RTN_SUPPORT_PRBS_NEW_ATTR")) {
                row.addParam("bgErrBit", String.valueOf(testData.getBgErrBit()));
                row.addParam("errBitSecond", String.valueOf(testData.getErrBitSecond()));
                row.addParam("severityErrBitSecond", String.valueOf(testData.getSeverityErrBitSecond()));
                row.addParam("unUsableSecond", String.valueOf(testData.getUnUsableSecond()));
            }
            row.addParam("isE1PRBSTest", "0");
            row.addParam("porttype", String.valueOf(testData.getPorttype()));
        }

        BussinessParams bussiness = new BussinessParams();
        bussiness.addRowParams(row);

        // Each refresh builds a new Datainterface with a single row and the message for code 0.
        outputData = new Datainterface();
        outputData.setBussinessParams(bussiness);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }
}
