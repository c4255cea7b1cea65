/*
 * Builds, for one network element, the list of boards that carry ports of the kind requested with
 * the value 1799, so a caller can pick a bound port. performBussinessProcess walks the element's
 * cloned board list and asks TEConfigurationDataMgr for each board's ports. It emits one row per
 * board that has any, holding the slot, the board name and two parallel option lists of port
 * numbers and port names. No device message is sent; every value comes from the cached
 * configuration.
 */
package com.huawei.nglct.nemgr.ip.ptn.bfdmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;
import java.util.Vector;

public class TEGetAvailableBoundPorts extends TENEExplorerBean {

    /**
     * 查询可用的绑定端口
     * 
     * 
     * @param neId 指定的网元ID
     * @param subfunc 当前的功能配置函数
     * @param input 调用者输入的业务参数
     * @param memeryData 调用者指定的数据缓存
     * @param userID 当前的用户ID
     * @param terminateIP 访问终端请求业务的IP
     * @return Datainterface 业务输出值（业务输出值格式定义规范请参考配置函数基本格式说明文档）
     */
    public Datainterface performBussinessProcess(int neId, SubFunc subfunc, Datainterface input, Datainterface memeryData, String userID, String terminateIP) {

        this.neid = neId;

        // 初始化实例变量
        this.outputData = new Datainterface();
        // Rows are added to this same object further down, so the output already holds them
        // through the reference set here.
        BussinessParams bussinessParams = new BussinessParams();
        this.outputData.setBussinessParams(bussinessParams);

        // 初始化业务执行结果
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        int slotId = -1;
        int boardType = -1;
        int portId = -1;

        String boardName = null;
        String portName = null;

        TEPort port = null;
        TEBoard board = null;
        List portList = null;

        // 构建Param。
        RowParams rowParams = null;

        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        Vector boardVec = cfgMgr.getNE(neId).getClonedBoardList();

        int boardCount = boardVec.size();

        for (int i = 0; i < boardCount; i++) {
            board = (TEBoard) boardVec.get(i);
            slotId = board.getSlotID();
            boardType = board.getBoardType();
            boardName = board.getBoardName();

            portList = cfgMgr.getPortList(neId, slotId, 1799);

            // Boards without matching ports produce no row, so an element with no such ports
            // yields an output with zero rows but still carries the success message set above.
            if (portList.isEmpty()) {
                continue;
            }

            // 生成一个新的Row
            rowParams = new RowParams();
            rowParams.addParam("slotid", String.valueOf(slotId));
            rowParams.addParam("boardname", boardName);
            // Both params are filled in the same loop, so option k of port and option k of
            // portname describe the same port; if one list is reordered, the other must be
            // reordered to match.
            Param portParam = new Param("port", "");
            Param portNameParam = new Param("portname", "");

            int portCount = portList.size();
            for (int j = 0; j < portCount; j++) {
                port = (TEPort) portList.get(j);
                portId = port.getPortNo();
                portName = cfgMgr.getPortNameForPTN(neId, slotId, boardType, portId);

                portParam.addOption(new Option(String.valueOf(portId)));

                portNameParam.addOption(new Option(portName));
            }

            rowParams.addParam(portParam);
            rowParams.addParam(portNameParam);

            bussinessParams.addRowParams(rowParams);
        }

        return outputData;
    }
}
