/*
 * Lists the ports on a network element that can take part in network-level ATPC. The boards are
 * sorted, and any board whose type lacks the ATPC attribute is skipped. Each port of a remaining
 * board becomes one output row. performBussinessProcess resets outputData and stores neid in the
 * field that fillOutputBussinessParam reads, then runs the per-board loop. getRowParams builds
 * each row from the slot, board name, a fixed subslot, the port id and the port name.
 */
package com.huawei.nglct.nemgr.rtn.networkatpc;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * 网络级ATPC可用端口资源查询
 */
public class TEGetAvailablePortResBean extends TENEExplorerBean {
    @Override
    public com.huawei.nglct.common.datainterface.Datainterface performBussinessProcess(int neid,
        SubFunc subFunc,
        com.huawei.nglct.common.datainterface.Datainterface inputData, com.huawei.nglct.common.datainterface.Datainterface memeryData,
        String userid, String ip) {
        // Must be set before the loop, because fillOutputBussinessParam reads the neid field
        // rather than a parameter.
        this.neid = neid;
        // 初始化返回值
        outputData = new Datainterface();
        // 初始化业务参数
        outputData.setBussinessParams(new BussinessParams());

        // 初始化结果码
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        // 获取配置数据
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();

        // 获取网元下所有单板
        Vector<TEBoard> boardVec = cfgMgr.getNE(neid).getClonedBoardList();
        // Sorting uses TEBoard's natural ordering, so output rows come grouped by board in that
        // order and, within a board, in the order the port list returns.
        Collections.sort(boardVec);

        // 遍历，填充返回值
        for (int i = 0; i < boardVec.size(); i++) {
            TEBoard board = boardVec.get(i);
            fillOutputBussinessParam(cfgMgr, board);
        }
        return outputData;
    }

    /**
     * 查询单板和传输资源填充到返回数据中
     *
     * @param cfgMgr 配置管理器
     * @param board 单板对象
     */
    private void fillOutputBussinessParam(TEConfigurationDataMgr cfgMgr, TEBoard board) {
        int boardType = board.getBoardType();
        // Boards are filtered by type through the special-attribute table; an unsupported board
        // adds no rows.
        if (!TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_NE_CCIC_ATPC_MGR", "ATTR_BOARD_SUPPORT_ATPC")) {
            return;
        }

        // 根据单板，获取可用端口，先按端口类型0xB01查询
        List<Integer> ifPortList = cfgMgr.getPortListFromPortType(neid, boardType, 0xB01);
        // 无结果时再按端口类型0x70A查询
        if (ifPortList.isEmpty()) {
            ifPortList = cfgMgr.getPortListFromPortType(neid, boardType, 0x70A);
        }
        int slotId = board.getSlotID();
        String boardName = board.getBoardTypeName();
        // 遍历端口
        for (int portId : ifPortList) {
            RowParams rowParams = getRowParams(neid, slotId, boardType, boardName, portId);
            // 增加到返回值中
            outputData.getBussinessParams().addRowParams(rowParams);

        }
    }

    private RowParams getRowParams(int neid, int slotId, int boardType, String boardName, int portId) {
        RowParams rowParams = new RowParams();
        rowParams.addParam("slotid", String.valueOf(slotId));
        rowParams.addParam("boardname", boardName);
        // Subslot is always the literal "255", not a value taken from the board.
        rowParams.addParam("subslotid", "255");
        rowParams.addParam("port", String.valueOf(portId));
        // Port name comes from the same configuration singleton, looked up by slot, board type and
        // port id.
        String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotId, boardType, portId);
        rowParams.addParam("portname", portName);
        return rowParams;
    }
}
