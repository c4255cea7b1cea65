/*
 * Lists the ports that an N+1 protection group could use on one network element. For each request
 * it stores the element ID and a fresh output object in fields, then scans the element's boards in
 * sorted order. Boards whose type is on a fixed exclusion list, or is flagged by a special
 * attribute, are skipped. Each remaining board gets its ports from one of three sources, and each
 * port becomes one output row. Any failure, including a missing element, is reported as an error
 * message on the returned object rather than thrown.
 */
package com.huawei.nglct.nemgr.rtn.nplus1;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import org.slf4j.Logger;

public class TEAvailabeResQueryBean implements TENEMgrInterface {

    private Logger log = TELogFactory.getNormalLogger();

    /**
     * One of the board types that getAvaliableBoard excludes; the other excluded types are written
     * inline in the same condition.
     */
    private static final int BDTYPE_EFT4 = 1066;

    /**
     * Set at the start of every performBussinessProcess call. The private helpers read neid and
     * output from these fields instead of taking them as parameters, so they must only run after
     * that assignment.
     */
    private int neid;

    private Datainterface output;

    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        this.neid = neid;
        // A new Datainterface on each call means rows from an earlier request never appear in this
        // response.
        output = new Datainterface();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);

        try {
            // When the element is not in the NE list, no board scan runs and the response carries
            // only the error message.
            if (null != neObj) {
                getAvaliableBoard();
            } else {
                output.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(1090596385));
            }
        } catch (Exception e) {
            // An exception during the scan, such as a failed cast of a port list element, is
            // logged here. The error message then replaces the success code, but any rows already
            // added stay in output.
            log.error("Get Avaliable IPA Board Fail!\n", e);
            // 获取内处资源失败.
            output.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090646019));
        }

        return output;
    }

    private void getAvaliableBoard() {
        // The rows container is created before the loop so that every row is appended to an empty
        // list.
        output.setBussinessParams(new BussinessParams());
        RowParams rowparams = null;
        TEBoard board = null;
        int bdType = 0;
        int slotID = 0;
        int port = 0;
        String bdName = "";
        // The cloned board list is sorted by TEBoard's natural order, and rows come out in that
        // board order.
        Vector boardList = TENEListMgr.getInstance().getNE(this.neid).getClonedBoardList();
        Collections.sort(boardList);
        int size = boardList.size();
        for (int j = 0; j < size; j++) {
            board = (TEBoard) boardList.get(j);
            bdType = board.getBoardType();
            slotID = board.getSlotID();
            bdName = board.getBoardName();
            // A board contributes rows only when its type matches none of the listed constants and
            // the special attribute does not mark it as unsupported.
            if (bdType != BDTYPE_EFT4 && bdType != 1210 && bdType != 1176
                    && bdType != 1177 && bdType != 1178
                    && bdType != 1548 && bdType != 2057
                    && bdType != 2102 && bdType != 2423
                    && bdType != 2439 && bdType != 2455
                    && bdType != 2469 && !TESpecialAttrMgr.getInstance()
                            .isCPSupportByType(bdType,
                                    "TE_FUNC_RTN_LINKCONFIG",
                                    "TE_ATTR_RTN_ONETOUCHTEST_BOARD_NOTSUPPORT_NJ1")) {
                ArrayList portList = null;
                ArrayList ports = (ArrayList) TEConfigurationDataMgr.getInstance().getPortList(
                        this.neid,
                        slotID,
                        1809);
                // The port source is chosen by priority. A non-empty type-1809 port list selects
                // getPTNIFPorts; otherwise an SDH line board uses logical ports, and an IF board
                // uses getIFPorts. A board that matches none of these leaves portList null and
                // adds no rows.
                if (ports != null && ports.size() > 0) {
                    portList = getPTNIFPorts(slotID);
                } else if (TEConfigurationDataMgr.getInstance().isSDHLineBoard(this.neid,
                        slotID)) {
                    portList = TEQueryLogicPort.getLogicPortList(this.neid, slotID, bdType);
                } else if (TEConfigurationDataMgr.getInstance().isIFboard(bdType)) {
                    portList = getIFPorts(slotID);
                }

                if (null != portList) {
                    // Ports are sorted in ascending order. Every element must be an Integer
                    // because of the cast on the next lines.
                    Collections.sort(portList);
                    int portLen = portList.size();
                    for (int portIndex = 0; portIndex < portLen; portIndex++) {
                        port = (Integer) portList.get(portIndex);
                        rowparams = new RowParams();
                        rowparams.addParam("slotid", String.valueOf(slotID));
                        rowparams.addParam("boardname", bdName);
                        rowparams.addParam("port", String.valueOf(port));
                        rowparams.addParam("bdType", String.valueOf(bdType));
                        rowparams
                                .addParam("portname", TEConfigurationDataMgr.getInstance().getPortName(
                                        this.neid,
                                        slotID,
                                        bdType,
                                        port));
                        // One row is added per port. For example, slot 3 with ports [2, 1] yields
                        // two rows, port 1 first and then port 2, both carrying slot 3's name and
                        // type.
                        output.getBussinessParams().addRowParams(rowparams);
                    }
                }
            }
        }

        // The success code is set only after every board has been scanned. An exception thrown
        // earlier skips it, and the catch block sets the error instead.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * Available-resource queries write no operation log.
     */
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * Converts the type-2817 TEPort list for a slot into port numbers. The call to size() means
     * getPortList must return a non-null list here.
     */
    private ArrayList getIFPorts(int slotid) {
        ArrayList ports = (ArrayList) TEConfigurationDataMgr.getInstance().getPortList(
                this.neid,
                slotid,
                2817);
        ArrayList portList = new ArrayList();
        int size = ports.size();
        for (int i = 0; i < size; i++) {
            int portid = ((TEPort) ports.get(i)).getPortNo();
            portList.add(Integer.valueOf(portid));
        }
        return portList;
    }

    /**
     * Same conversion as getIFPorts, but for type-1802 ports. It is called only after the
     * type-1809 list was found non-empty.
     */
    private ArrayList getPTNIFPorts(int slotid) {
        ArrayList ports = (ArrayList) TEConfigurationDataMgr.getInstance().getPortList(
                this.neid,
                slotid,
                1802);
        ArrayList portList = new ArrayList();
        int size = ports.size();
        for (int i = 0; i < size; i++) {
            int portid = ((TEPort) ports.get(i)).getPortNo();
            portList.add(Integer.valueOf(portid));
        }
        return portList;
    }

}
