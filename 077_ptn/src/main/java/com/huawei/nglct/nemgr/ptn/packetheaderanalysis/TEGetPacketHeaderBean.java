/*
 * Turns the device reply to a packet header analysis query into output rows with display names.
 * handleMessage stores the converted data in the inherited outputData, stops at error code 2, and
 * otherwise adds board and port params to every row from its slotid and portid.
 */
package com.huawei.nglct.nemgr.ptn.packetheaderanalysis;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

/**
 * 报文头分析获取实现类
 * 
 */
public class TEGetPacketHeaderBean extends TENEExplorerBean {

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        /* 如果返回错误码为2，不进行后续处理 */
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode())) {
            return;
        }
        BussinessParams bp = outputData.getBussinessParams();
        RowParams[] rows = bp.getRowParams();
        RowParams row = null;
        for (int i = 0; i < rows.length; i++) {
            row = rows[i];
            // Both values must parse as integers; 65535 in either one gives the row - for both
            // board and port.
            int slotId = Integer.parseInt(row.getParam("slotid").getValue());
            int portId = Integer.parseInt(row.getParam("portid").getValue());
            if (slotId == 65535 || portId == 65535) {
                row.addParam("board", "-");
                row.addParam("port", "-");
            } else {
                // The board name depends on the slot alone, the port name on slot and port
                // together, both for the given neid.
                String boardName = TEBoardUtil.getShelfBoardName(neid, slotId);
                String portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotId, portId);
                row.addParam("board", boardName);
                row.addParam("port", portName);
            }
        }
    }
}
