/*
 * Answers a port query for one NE. It reads the attribute name and function domain from the
 * request, asks TEGenCfgModel for the boards and ports supporting that attribute, and returns one
 * row per port with a board label, port name, slot id and port id. Boards are ordered by ascending
 * slot id. The request values are held in instance fields that findPortResource uses along with
 * this.neid.
 */
package com.huawei.nglct.nemgr.rtn.pla_u2kv2r1c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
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

/**
 * Lists the ports of the NE that support a given attribute, sorted by slot.
 */
public class TEFindPortResourceBean extends TENEExplorerBean {

    /**
     * These fields are set from the request, and they keep their earlier values on a later call
     * whose input lacks the matching param.
     */
    private String attrName;

    private int resourceType;

    private int funDomainType;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        Param[] paramArr = rowParams[0].getParam();

        // The loop starts at index 1, so the param at index 0 is never matched.
        for (int i = 1, len = paramArr.length; i < len; ++i) {
            if (paramArr[i].getName().equals("supportAttrName")) {
                this.attrName = paramArr[i].getValue();
            }
            if (paramArr[i].getName().equals("resourceType")) {
                this.resourceType = Integer.parseInt(paramArr[i].getValue());
            }
            if (paramArr[i].getName().equals("funDomainType")) {
                this.funDomainType = Integer.parseInt(paramArr[i].getValue());
            }
        }
        Datainterface outputData = new Datainterface();
        // The error message for code 0 is always set, and the rows come only from
        // findPortResource.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        outputData.setBussinessParams(findPortResource(this.attrName, this.funDomainType));
        return outputData;
    }

    private BussinessParams findPortResource(String attrName, int funDomainType) {
        BussinessParams bussinessParams = new BussinessParams();
        Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> mapAndPorts = TEGenCfgModel.getAllSupportPortListInNE(this.neid,
            attrName);
        RowParams rowparams = null;
        TEBoard board = null;
        TEGenCfgPortAttribute port = null;
        int slotId = -1;
        Set<TEBoard> boards = mapAndPorts.keySet();
        List<TEBoard> boardList = new ArrayList<>(boards);
        // The comparator orders boards by ascending slot id using subtraction.
        Comparator<TEBoard> boardCompara = new Comparator<TEBoard>() {
            @Override
            public int compare(TEBoard o1, TEBoard o2) {
                return o1.getSlotID() - o2.getSlotID();
            }
        };
        Collections.sort(boardList, boardCompara);
        Collections.sort(boardList, boardCompara);
        Iterator<TEBoard> boardIT = boardList.iterator();

        while (boardIT.hasNext()) {
            board = boardIT.next();
            slotId = board.getSlotID();
            String boardName = board.getBoardName();
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(this.neid, slotId);
            // boardname shows the slot number derived by TEBoardUtil, while the slotId row param
            // keeps the raw slot id that the lookups use.
            String slotIdStr = String.valueOf(TEBoardUtil.getSlotIDFromSlot(this.neid, slotId));
            List portList = mapAndPorts.get(board);
            // Boards whose port list is null or empty produce no rows, and an empty map yields an
            // empty result.
            if (!(portList == null || portList.isEmpty())) {
                for (int i = 0; i < portList.size(); ++i) {
                    rowparams = new RowParams();
                    port = (TEGenCfgPortAttribute) portList.get(i);
                    // The subrack prefix is added only when the name is non-empty, as
                    // "<subrack>-7-<board>" versus "7-<board>". The port name is built the same
                    // way in both branches.
                    if (!"".equals(subrackName)) {
                        rowparams.addParam("boardname", subrackName + "-" + slotIdStr + "-" + boardName);
                        rowparams.addParam("portname",
                                TEConfigurationDataMgr.getInstance().getPortNameForPTN(this.neid, slotId,
                                        board.getBoardType(), port.getPort(), funDomainType));
                    } else {
                        rowparams.addParam("boardname", slotIdStr + "-" + boardName);
                        rowparams.addParam("portname",
                                TEConfigurationDataMgr.getInstance().getPortNameForPTN(this.neid, slotId,
                                        board.getBoardType(), port.getPort(), funDomainType));
                    }
                    rowparams.addParam("slotId", String.valueOf(slotId));
                    rowparams.addParam("portId", String.valueOf(port.getPort()));
                    bussinessParams.addRowParams(rowparams);
                }
            }
        }
        return bussinessParams;
    }
}
