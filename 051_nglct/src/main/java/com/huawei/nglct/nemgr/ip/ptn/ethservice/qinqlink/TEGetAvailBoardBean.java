/*
 * Finds the boards that have at least one port whose encapsulation type equals S_TAG and returns
 * them as slot rows for QinQ link configuration. getOperation builds one encapsulation-type query
 * per port, taking each board's port lists for 1025 and 1799 from TEConfigurationDataMgr.
 * handleMessage clears the board list held by the TEQinQLinkResMgr singleton and refills it from
 * the successful replies. It then turns each entry into a row with slotid and a slot-boardName
 * label. TEGetAvailPortBean reads boards from that same TEQinQLinkResMgr instance.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.qinqlink;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * 允许配置QINQ链路的单板查询 Bean实现
 */
public class TEGetAvailBoardBean extends TENEExplorerBean
{

    /**
     * Encapsulation type a reply must report in ATTR_ETHOVERPTN_MAC_ENCAP_TYPE for its board to be
     * listed.
     */
    private static final int S_TAG = 2;
    
    /**
     * Value written as subslotid in every queued query.
     */
    private static final String Default = "255";
    
    /**
     * Fault code of a successful reply.
     */
    private static final String Success = "0";

    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        List bdList = TENEListMgr.getInstance().getNE(neid).getBoardList();
        TEBoard board = null;
        ArrayList operList = new ArrayList();

        // One template operation serves all ports: its slotid, subslotid and port are overwritten
        // per port, then a clone is queued, so each queued operation keeps its own values.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_L2PORTBASE_GET_ENCAPTYPE");

        int size = bdList.size();
        for (int i = 0; i < size; i++)
        {
            board = (TEBoard) bdList.get(i);
            List portList = new ArrayList();
            portList.addAll(TEConfigurationDataMgr.getInstance().getPortList(neid,
                    board.getSlotID(), 1025));
            portList.addAll(TEConfigurationDataMgr.getInstance().getPortList(neid,
                    board.getSlotID(), 1799));
            int len = portList.size();
            for(int j=0; j < len; j++)
            {
                int portid = ((TEPort)portList.get(j)).getPortNo();
                oper.getInput().setPartValue("slotid",String.valueOf(board.getSlotID()));
                oper.getInput().setPartValue("subslotid",Default);
                oper.getInput().setPartValue("port",String.valueOf(portid));
                operList.add(oper.clone());
            }
        }
        // An NE with no boards, or boards with no ports in either list, yields an empty operation
        // list.
        return operList;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        List boardList = TEQinQLinkResMgr.getInstance().getQinqLinkBoardList();
        if (null != boardList && !boardList.isEmpty())
        {
            // Emptying the shared list first means the rows below come only from this set of
            // replies.
            boardList.clear();
        }
        fillQinQLinkBoardList(operationList);
        // outputData is replaced by a new instance rather than edited.
        outputData = new Datainterface();
        BussinessParams businessParams = new BussinessParams();
        RowParams rowParams = null;
        int size = TEQinQLinkResMgr.getInstance().getQinqLinkBoardList().size();
        for (int i = 0; i < size; i++)
        {
            rowParams = new RowParams();
            TEQinQLinkBoard qinqBoard = (TEQinQLinkBoard) TEQinQLinkResMgr.getInstance().getQinqLinkBoardList()
                    .get(i);
            rowParams.addParam("slotid", String.valueOf(qinqBoard.getSlotID()));
            // "Slot No.-Board Name"：3-SE73
            rowParams.addParam("boardName", qinqBoard.getSlotID() + "-" + qinqBoard.getBoardName());
            businessParams.addRowParams(rowParams);
        }
        outputData.setBussinessParams(businessParams);

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }

    /**
     * Walks the replies in order and adds the port of each successful reply with encapsulation
     * S_TAG to its board's port ID list. slotid holds the slot handled last; when a reply's slot
     * differs from it, the board's list is reset before adding. For example, consecutive replies
     * for slot 3, ports 1 and 2, give board 3 the list [1, 2].
     */
    private void fillQinQLinkBoardList(List operationList)
    {
        int qinqSlotid = 0;
        int portid = 0;
        int slotid = 0;
        int portType = 0;

        Operation operation = null;
        Output output = null;
        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {
            operation = (Operation) operationList.get(i);
            // Only the first output of each operation is read.
            output = operation.getOutput(0);
            if (output.getFault(0).getCode().equals(Success))
            {
                // parseInt throws NumberFormatException if slotid, port or the encapsulation type
                // is not a decimal integer.
                qinqSlotid = Integer.parseInt(output.getPartValue("slotid"));
                portid = Integer.parseInt(output.getPartValue("port"));
                portType = Integer.parseInt(output.getPartValue("ATTR_ETHOVERPTN_MAC_ENCAP_TYPE"));
                if (portType == S_TAG)
                {
                    // 板名
                    String bdName = TEConfigurationDataMgr.getInstance().getBoard(neid, qinqSlotid).getBoardName();
                    // An entry that TEQinQLinkResMgr already holds for this slot is reused;
                    // otherwise a new one is created with the board name from configuration data.
                    TEQinQLinkBoard qinqBoard = TEQinQLinkResMgr.getInstance().getQinqLinkBoard(qinqSlotid);
                    if (qinqBoard == null)
                    {
                        qinqBoard = new TEQinQLinkBoard(qinqSlotid, bdName);
                    }
                    if (qinqSlotid != slotid)
                    {
                        qinqBoard.setPortIDList(new ArrayList<Integer>());
                        slotid = qinqSlotid;
                    }
                    qinqBoard.getPortIDList().add(Integer.valueOf(portid));
                    // addBoardToList is called for every qualifying reply, including repeat calls
                    // for the same board.
                    TEQinQLinkResMgr.getInstance().addBoardToList(qinqBoard);
                }
            }
        }

    }
}
