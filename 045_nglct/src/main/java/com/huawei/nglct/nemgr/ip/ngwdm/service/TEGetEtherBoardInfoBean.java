/*
 * Answers a query for one Ethernet board's port list. performBussinessProcess stores the NE id and
 * the slotID from the first input row in fields. getEthBoardInfo then reads board type, board mode
 * and configuration data through those fields, so they must be set before it runs. The output
 * starts with one header row naming the NE, board, subrack and displayed slot. It is followed by
 * one row per MAC port and then one per VC trunk port; each group is sorted and each port number
 * is written once. LEM18 boards take their lists from TENGWDMIPUtil using the board mode, and
 * other boards take them from TEConfigurationDataMgr.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.TENGWDMIPUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;

import org.slf4j.Logger;

public class TEGetEtherBoardInfoBean implements TENEMgrInterface
{
    private int neID = -1;

    private int boardType = -1;

    private int slotID = -1;

    private Datainterface output = null;

    private static final String PORT_NM_PARAM = "portName";

    private static final String PORT_NO_PARAM = "portNO";

    private static final String NE_NAME_PARAM = "neName";

    private static final String SLOT_ID_PARAM = "slotID";

    private static final String BOARD_NAME_PARAM = "boardName";

    private Logger log = TELogFactory.getNormalLogger();

    private static final int LGCBD_NOTINSTALL = 24588;

    /**
     * Queried only for LEM18 boards; it stays -1 otherwise.
     */
    private int boardMode = -1;

    /**
     * Set when the board is missing, which keeps the success message from replacing the
     * not-installed error.
     */
    private boolean fail = false;

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {

        this.neID = neid;
        this.output = new Datainterface();

        try
        {
            // Only the first input row is read. A missing or non-numeric slotID falls into the
            // catch below, which logs and returns whatever output holds so far.
            Param tparam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), SLOT_ID_PARAM);
            this.slotID = Integer.parseInt(tparam.getValue());
            getEthBoardInfo(subFunc, memeryData);
            if (!fail)
            {
                // Error code 0 is looked up as the success message.
                this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
        }
        catch (Exception ex)
        {
            log.error("Get BoardInfo Fail!\n", ex);
        }
        return this.output;
    }

    @SuppressWarnings("unchecked")
    private void getEthBoardInfo(SubFunc subFunc, Datainterface memeryData)
    {
        int portNO = -1;
        RowParams rowParam = null;
        String portName = "";
        TEConfigurationDataMgr confDataMgr = TEConfigurationDataMgr.getInstance();
        // A missing board ends the query with no business params at all, only the not-installed
        // error.
        if (null == confDataMgr.getBoard(neID, slotID))
        {
            fail = true;
            this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(TEGetEtherBoardInfoBean.LGCBD_NOTINSTALL));
            return;
        }

        this.boardType = confDataMgr.getBoard(neID, slotID).getBoardType();
        Param param = null;
        rowParam = new RowParams();
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        if (neObj != null)
        {
            param = new Param(TEGetEtherBoardInfoBean.NE_NAME_PARAM, neObj.getNEName());
            rowParam.addParam(param);
        }
        param = new Param(TEGetEtherBoardInfoBean.BOARD_NAME_PARAM, confDataMgr.getBoardTypeName(neID, boardType));
        rowParam.addParam(param);

        rowParam.addParam(new Param("subrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neID, slotID))));
        rowParam.addParam(new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(neID, slotID)));
        rowParam.addParam(new Param("showslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neID, slotID))));
        // The header row goes in first, so port rows follow it from index 1 onward.
        output.setBussinessParams(new BussinessParams());
        this.output.getBussinessParams().addRowParams(rowParam);

        if (TENGWDMIPUtil.isLEM18Board(boardType))
        {
            this.boardMode = TEGetBoardMode.queryBoardMode(neID, slotID);
        }

        // Elements are sorted in natural order and read back through toString, so each must print
        // as a decimal port number.
        ArrayList macPortList = getMacPortList();
        Collections.sort(macPortList);
        ArrayList PortList = new ArrayList();
        int len = macPortList.size();
        for (int i = 0; i < len; i++)
        {
            portNO = Integer.parseInt(macPortList.get(i).toString());
            // portNO is boxed to Integer for the lookup, so repeats in the sorted list are
            // skipped. For example, [3, 1, 3] yields rows for 1 and 3.
            if (!PortList.contains(portNO))
            {
                PortList.add(portNO);
                portName = TEConfigurationDataMgr.getMACName(portNO);
                rowParam = new RowParams();
                param = new Param(TEGetEtherBoardInfoBean.PORT_NO_PARAM, String.valueOf(portNO));
                rowParam.addParam(param);
                param = new Param(TEGetEtherBoardInfoBean.PORT_NM_PARAM, portName);
                rowParam.addParam(param);
                this.output.getBussinessParams().addRowParams(rowParam);
            }
        }
        ArrayList vcPortList;
        if (TENGWDMIPUtil.isLEM18Board(boardType))
        {

            vcPortList = TENGWDMIPUtil.getVCTrunkPortList(neID, slotID, boardType, boardMode);
            TENGWDMIPUtil.filterVCTRUNKPort(macPortList, vcPortList);
        }
        else
        {
            vcPortList = confDataMgr.getETHVCTrunkPort(neID, slotID, boardType);
        }
        // Sorted apart from the MAC list, so all VC rows come after all MAC rows whatever their
        // numbers.
        Collections.sort(vcPortList);
        for (int i = 0, len1 = vcPortList.size(); i < len1; i++)
        {
            portNO = Integer.parseInt(vcPortList.get(i).toString());
            // A VC number already emitted as a MAC port gets no second row.
            if (PortList.contains(portNO))
            {
                continue;
            }
            // For example, port 32770 is named by getVCTrunkName(2).
            PortList.add(portNO);
            // VC trunk port numbers are offset by 32768
            portName = TEConfigurationDataMgr.getVCTrunkName(portNO - 32768);
            rowParam = new RowParams();
            param = new Param(TEGetEtherBoardInfoBean.PORT_NO_PARAM, String.valueOf(portNO));
            rowParam.addParam(param);
            param = new Param(TEGetEtherBoardInfoBean.PORT_NM_PARAM, portName);
            rowParam.addParam(param);
            this.output.getBussinessParams().addRowParams(rowParam);
        }
    }

    /**
     * Non-LEM18 boards use the host version to decide whether to query the NE at all, while LEM18
     * boards always query.
     */
    private ArrayList getMacPortList()
    {
        ArrayList allPortList;
        if (TENGWDMIPUtil.isLEM18Board(boardType))
        {
            allPortList = TENGWDMIPUtil.getMACPortList(neID, slotID, boardType, boardMode);
        }
        else
        {
            allPortList = TEConfigurationDataMgr.getInstance().getETHMACPort(neID, boardType);
            String neVer = TEConfigurationDataMgr.getInstance().getNE(neID).getHostVersion();
            // The third and fourth dot-separated fields form rVer*100+cVer. Fields 3 and 5 give
            // 305, which is below 320, so the full list returns without a query. A version string
            // with fewer than four fields throws here.
            int rVer = Integer.parseInt(neVer.split("\\.")[2]);
            int cVer = Integer.parseInt(neVer.split("\\.")[3]);
            // older host versions cannot be queried for existing ports
            if ((rVer * 100 + cVer) < 320)
            {
                return allPortList;
            }
        }

        ArrayList existPortList = getExistPortList(allPortList);
        // An empty result, from a failed query or from no port answering without fault, falls back
        // to the full list, so a failed query shows every configured port rather than none.
        if (existPortList.isEmpty())
        {
            return allPortList;
        }
        return existPortList;
    }

    /**
     * Queries each port on the NE and returns those answered without fault.
     * @param portList ports to query
     * @return existing ports, or an empty list on failure
     */
    private ArrayList getExistPortList(final ArrayList portList)
    {
        try
        {
            ArrayList operationList = new ArrayList();
            // One operation serves as a template. Its portID part is set and the operation cloned
            // once per port, so each clone keeps its own port value.
            Operation oper = TECreateObjectFactory.getOperation(this.neID, "NSCMD_CFG_GET_PORT");

            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(this.slotID));
            part = input.getPart("portID");
            int size = portList.size();
            for (int i = 0; i < size; i++)
            {
                part.setValue(String.valueOf(((Integer) portList.get(i)).intValue()));
                operationList.add(oper.clone());
            }
            ArrayList returnList = new ArrayList();
            if (operationList.size() == 0)
            {
                return returnList;
            }
            // All operations go out in one batch. A non-zero overall return code yields an empty
            // list, which the caller treats as a reason to fall back.
            int result = TENECommMgr.getInstance().sendCommand(this.neID, operationList, 10).retCode;
            if (result == 0)
            {
                int len = operationList.size();
                for (int j = 0; j < len; j++)
                {
                    Operation oOperation = (Operation) operationList.get(j);
                    // Each operation is judged on its own: only replies whose first fault code is
                    // "0" count, and the port is read back from the reply's portID part.
                    if (String.valueOf(0).equals(oOperation.getOutput()[0].getFault()[0].getCode()))
                    {
                        String portId = oOperation.getOutput()[0].getPartValue("portID");
                        returnList.add(Integer.valueOf(portId));
                    }
                }
            }
            return returnList;
        }
        catch (Exception e)
        {
            // Any failure, including a malformed reply, gives an empty list rather than an error.
            return new ArrayList();
        }
    }

    /**
     * This query writes no operation log entry.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
