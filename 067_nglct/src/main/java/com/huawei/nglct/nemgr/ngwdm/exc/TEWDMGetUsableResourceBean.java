/*
 * Lists, for one network element, the boards and ports that can carry each requested service type,
 * and returns them as rows of a Datainterface. performBussinessProcess reads the element ID and
 * the service types from the first input row. It then checks every board against every service
 * type and collects one TEWDMUsableResource per board and type that has at least one matching
 * port. constructRtnData turns the collected list into sorted output rows. Both methods share the
 * neID, hasXCboard and usableResourceList fields, so constructRtnData reports whatever
 * performBussinessProcess last gathered.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.TENE_NGWDM;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class TEWDMGetUsableResourceBean implements TENEMgrInterface {

    /**
     * Reused as the return object by both the empty-board path and constructRtnData.
     */
    private Datainterface datainterface = new Datainterface();

    /**
     * Parsed from the neID input parameter; stays -1 if the input has none.
     */
    private int neID = -1;

    private ArrayList usableResourceList = new ArrayList();

    /**
     * -1 means no board of type XC_BOARD has been seen. It is set to 1 once one is found, is never
     * set back to -1 within this object, and is copied into every output row.
     */
    private int hasXCboard = -1;

    private static final int XC_BOARD = 0;

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        // Only the first input row is read and later rows are ignored. Parameter names match
        // case-insensitively, and any number of sevType entries may be given. A non-numeric neID
        // or sevType value throws NumberFormatException.
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        Param[] paramArr = rParams.getParam();

        ArrayList sevTypeList = new ArrayList();

        int len = paramArr.length;

        for (int i = 0; i < len; i++) {

            String name = paramArr[i].getName();

            String value = paramArr[i].getValue();

            if (name.equalsIgnoreCase("neID")) {
                neID = Integer.parseInt(value);
            } else if (name.equalsIgnoreCase("sevType")) {
                sevTypeList.add(new Integer(value));
            }

        }
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

        TENE ne = TENEListMgr.getInstance().getNE(neID);

        Vector boardList = null;

        // Boards are taken only from NGWDM elements. Any other element, or a missing one, leaves
        // boardList null and falls into the empty result below.
        if (ne instanceof TENE_NGWDM) {
            boardList = ne.getBoardList();
        }

        // With no boards, the reply carries an empty BussinessParams and the message from
        // getErrorMessage with code 0, and has no rows.
        if (boardList == null || boardList.size() == 0) {
            datainterface.setBussinessParams(new BussinessParams());

            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));

            return datainterface;
        }

        int size = boardList.size();

        for (int i = 0; i < size; i++) {

            TEBoard boardWdm = (TEBoard) boardList.get(i);

            if (boardWdm.getBoardType() == XC_BOARD) {
                hasXCboard = 1;
            }

            int size2 = sevTypeList.size();

            // Each board is checked once per requested service type, so one board can yield
            // several resources, one for each type it supports.
            for (int j = 0; j < size2; j++) {
                Integer sevType = (Integer) sevTypeList.get(j);

                int bdType = boardWdm.getBoardType();
                int slotID = boardWdm.getSlotID();

                ArrayList bdPortList = mgr.getBoardPortList(neID, bdType);

                // This check and the two dynamic-port lookups use the neid argument, while the
                // other lookups use the neID field parsed from the input.
                if (mgr.isDynPortBoardType(neid, bdType)) {
                    // replace the supported dynamic ports with the slot's logic ports
                    bdPortList.removeAll(mgr.getSupportedDynPortList(neid, bdType));

                    bdPortList.addAll(mgr.getLogicPortList(neid, slotID));
                }

                // Sorts port IDs ascending, so the port list, and with it the first port shown,
                // follows port number order; for example, [7, 2, 5] becomes [2, 5, 7].
                Collections.sort(bdPortList);

                ArrayList usablePortList = new ArrayList();

                int size3 = bdPortList.size();

                for (int k = 0; k < size3; k++) {
                    int portID = ((Integer) bdPortList.get(k)).intValue();

                    ArrayList tmpXCSevTypeList = mgr.getXCLevelList(neID, bdType, portID);

                    // A port is usable only if its cross-connect level list is non-empty and
                    // contains the current service type. Ports with a null or empty list are
                    // skipped.
                    if (tmpXCSevTypeList != null && tmpXCSevTypeList.size() > 0) {

                        if (tmpXCSevTypeList.contains(sevType)) {
                            String portName = mgr.getPortName(neID, slotID,
                                    bdType, portID);

                            // Entries are stored as "portID,portName"; for example, port 3 named
                            // IN becomes "3,IN".
                            usablePortList.add(portID + "," + portName);
                        }
                    }

                }

                // A board with no usable port for this service type adds nothing.
                if (usablePortList.size() > 0) {
                    String bdName = boardWdm.getBoardName();

                    TEWDMUsableResource usableRes = new TEWDMUsableResource(
                            slotID, bdType, bdName, usablePortList, sevType
                                    .intValue());

                    if (!usableResourceList.contains(usableRes)) {
                        usableResourceList.add(usableRes);
                    }
                }

            }
        }

        return constructRtnData();
    }

    /**
     * Builds the reply from usableResourceList after sorting it by slot. Collections.sort is
     * stable, so resources in the same slot keep their board-then-service-type insertion order.
     */
    public Datainterface constructRtnData() {

        BussinessParams bParams = new BussinessParams();

        Collections.sort(usableResourceList);

        int size = usableResourceList.size();

        for (int i = 0; i < size; i++) {
            TEWDMUsableResource res = (TEWDMUsableResource) usableResourceList
                    .get(i);

            RowParams rParams = new RowParams();

            Param param = null;

            param = new Param("hasXCboard", new Integer(hasXCboard).toString());

            rParams.addParam(param);

            param = new Param("sevType",
                    new Integer(res.getSevType()).toString());

            rParams.addParam(param);

            // subrackid, subrackname and showslotid are derived from the internal slot ID through
            // TEBoardUtil, using the element in the neID field.
            param = new Param("subrackid", String.valueOf(TEBoardUtil
                    .getSubrackIDFromSlot(this.neID, res
                            .getSlotID())));
            rParams.addParam(param);

            param = new Param("subrackname", TEBoardUtil
                    .getSubrackNameFromSlot(this.neID, res.getSlotID()));
            rParams.addParam(param);

            param = new Param("showslotid", String.valueOf(TEBoardUtil
                    .getSlotIDFromSlot(this.neID, res.getSlotID())));
            rParams.addParam(param);

            param = new Param("slotID",
                    new Integer(res.getSlotID()).toString());

            rParams.addParam(param);

            param = new Param("bdType",
                    new Integer(res.getBoardType()).toString());

            rParams.addParam(param);

            param = new Param("bdName", res.getBoardName());

            rParams.addParam(param);

            // The first port becomes the param value and each later one is added as an Option, so
            // ["2,A", "5,B"] yields value "2,A" with one option "5,B". The port param is left out
            // when there are no ports.
            if (null != res.getPorts() && res.getPorts().size() > 0) {

                param = new Param("port", (String) res.getPorts().get(0));

                int size1 = res.getPorts().size();

                for (int j = 1; j < size1; j++) {
                    Option option = new Option((String) res.getPorts().get(j));
                    param.addOption(option);
                }

                rParams.addParam(param);
            }
            bParams.addRowParams(rParams);
        }
        datainterface.setBussinessParams(bParams);
        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        return datainterface;
    }

    /**
     * Returns false, so this query writes no operation log.
     */
    public boolean isNeedOperationlog() {

        return false;
    }
}
