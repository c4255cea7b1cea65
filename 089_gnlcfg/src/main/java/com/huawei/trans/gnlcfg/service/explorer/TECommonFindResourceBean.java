/*
 * Answers a network-element request for resources that support a named attribute, returning one
 * row per port for the port resource type. performBussinessProcess stores the NE id, reads
 * supportAttrName, resourceType and funDomainType from the first input row into fields, then calls
 * findPortResource, which reads the NE id back from its field. findPortResource takes the
 * board-to-ports map for that attribute, walks boards in slot order and emits portname, slotId and
 * portId for each port kept. The three request fields are only overwritten when the matching
 * parameter is present, so a missing parameter leaves the value from an earlier call on the same
 * instance.
 */
package com.huawei.trans.gnlcfg.service.explorer;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TECommonFindResourceBean implements TENEMgrInterface {

    /**
     * Set at the start of each request and read by findPortResource, so it must be assigned before
     * that method runs.
     */
    private int neid;
    private String attrName;
    private int resourceType;
    private int funDomainType;

    /**
     * Only this resource type leads to a lookup; type 1 and unknown types return an output without
     * business params.
     */
    private static final int PORT_TYPE_RESOURCE = 2;
    
    private static final int BOARD_TYPE_RESOURCE = 1;

    /**
     * {@inheritDoc}.
     *
     */
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * {@inheritDoc}.
     *
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        setNeid(neid);
        // Only the first row is read, so the input must hold at least one row.
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        Param[] paramArr = rowParams[0].getParam();
        int len = paramArr.length;
        BussinessParams temp = null;
        // The scan starts at index 1, so the parameter at index 0 is never matched; if a name
        // repeats, the last occurrence wins, and a non-numeric resourceType or funDomainType makes
        // Integer.parseInt throw NumberFormatException.
        for (int i = 1; i < len; i++) {
            if (paramArr[i].getName().equals("supportAttrName")) {
                attrName = paramArr[i].getValue();
            }

            if (paramArr[i].getName().equals("resourceType")) {
                resourceType = Integer.parseInt(paramArr[i].getValue());
            }

            if (paramArr[i].getName().equals("funDomainType")) {
                funDomainType = Integer.parseInt(paramArr[i].getValue());
            }
        }
        Datainterface outputData = new Datainterface();
        // The error message for code 0 is set before any lookup, so it is present even when no
        // rows are produced.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        switch (resourceType) {
        case BOARD_TYPE_RESOURCE:
            break;
        case PORT_TYPE_RESOURCE:
            temp = findPortResource(attrName, funDomainType);
            break;
        default:
            break;
        }

        // When no port lookup ran, the output carries only the error message.
        if (null != temp) {
            outputData.setBussinessParams(temp);
        }

        return outputData;
    }

    private BussinessParams findPortResource(String attrName, int funDomainType) {
        BussinessParams bussinessParams = new BussinessParams();
        Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> mapAndPorts = TEGenCfgModel.getAllSupportPortListInNE(neid, attrName);
        RowParams rowparams = null;
        TEBoard board = null;
        List<TEGenCfgPortAttribute> portList = null;
        TEGenCfgPortAttribute port = null;
        int slotId = -1;
        String boardName = null;

        Set<TEBoard> boards = mapAndPorts.keySet();
        // The map's keys are copied into a list so they can be ordered by slot.
        List<TEBoard> boardList = new ArrayList<TEBoard>(boards);

        // 按槽位号对单板进行排序
        Comparator<TEBoard> boardCompara = new Comparator<TEBoard>() {
            // Orders ascending by slot ID; for example, boards in slots 7 and 3 are emitted 3
            // first, then 7.
            public int compare(TEBoard o1, TEBoard o2) {
                return (o1).getSlotID() - (o2).getSlotID();
            }
        };

        Collections.sort(boardList, boardCompara);

        Collections.sort(boardList, boardCompara);
        Iterator<TEBoard> boardIT = boardList.iterator();
        TEConfigurationDataMgr confMgr = TEConfigurationDataMgr.getInstance();

        while (boardIT.hasNext()) {
            board = boardIT.next();
            slotId = board.getSlotID();
            boardName = board.getBoardName();
            // The subrack name and the displayed slot number are both derived from the board's
            // slot ID; an empty subrack name changes the port name format below.
            final String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
            final String slotIdStr = String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotId));
            portList = mapAndPorts.get(board);

            // 单板上已存在的逻辑端口
            List<Integer> portsExisted = confMgr.getLogicPortList(neid, slotId);

            // 是否属于动态端口单板
            boolean isDynBoard = confMgr.isDynPortBoardType(neid, board.getBoardType());

            // Boards whose port list is null or empty add no rows.
            if (null == portList || portList.isEmpty()) {
                continue;
            }
            for (int i = 0; i < portList.size(); i++) {
                rowparams = new RowParams();
                port = portList.get(i);

                // 动态端口单板只显示已存在的逻辑端口
                if (isDynBoard && !portsExisted.contains(port.getPort())) {
                    continue;
                }

                // With subrack "S1", slot "5", board "B" and port name "P" this gives "S1-5-B-P";
                // with an empty subrack name it gives "5-B-P".
                if (!"".equals(subrackName)) {
                    rowparams.addParam("portname", subrackName + "-" + slotIdStr + "-" + boardName + "-"
                            + TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotId, board.getBoardType(),
                                    port.getPort(), funDomainType));
                } else {
                    rowparams.addParam("portname", slotIdStr + "-" + boardName + "-"
                            + TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotId, board.getBoardType(),
                                    port.getPort(), funDomainType));
                }
                // slotId holds the board's own slot ID, not the derived slot number used inside
                // portname.
                rowparams.addParam("slotId", String.valueOf(slotId));
                rowparams.addParam("portId", String.valueOf(port.getPort()));
                bussinessParams.addRowParams(rowparams);
            }
        }
        return bussinessParams;
    }

    /**
     * getter of property neid.
     * 
     * @return neid
     */
    public int getNeid() {
        return neid;
    }

    /**
     * setter of property neid.<br>
     * 
     * @param neid neid
     */
    public void setNeid(int neid) {
        this.neid = neid;
    }
}
