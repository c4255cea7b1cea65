/*
 * Lists the ports of the board in one slot that support the monitor-status attribute, one output
 * row per port. performBussinessProcess takes the slot ID from the first input row and resolves
 * the board type. It passes both to getMonPortObj, which asks the generic configuration data
 * manager for the supporting port IDs. Each row is filled with NE, subrack, slot, board and port
 * names. The result carries error code 0 and is written to the operation log when
 * isNeedOperationlog allows it.
 */
package com.huawei.nglct.nemgr.ngwdm.flexgridmonwave;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.util.List;

/**
 * flexgrid插板下所有port查询监控波长执行类
 * 
 */
public class TEGetFlexGridMonWavePort extends TENEExplorerBean {
    /**
     * Attribute key passed to getAttrSupportCPPorts; only ports of this board type that support
     * the attribute are listed.
     */
    private static String W32WAVE_ATTR_MONITOR_STATUS = "W32WAVE_ATTR_MONITOR_STATUS";

    /**
     * 按输入的槽位查询单板上支持监控状态的端口
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        RowParams inputRowParams = null;
        Param param = null;
        int slotid = 0;
        // Only the first input row is read; any further rows are ignored.
        inputRowParams = inputData.getBussinessParams().getRowParams(0);
        param = Datainterface.getParam(inputRowParams.getParam(), "slotid");
        // Integer.valueOf throws NumberFormatException when the slotid value is not numeric.
        slotid = Integer.valueOf(param.getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        Datainterface outputData = getMonPortObj(neid, boardType, slotid);
        // Logging runs after the rows are built, so writeLog receives the finished output.
        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * 将支持监控状态的端口信息封装为datainterface对象，每个端口一行
     * 
     * @param neid 网元ID
     * @param boardType 单板类型
     * @param slotid 槽位ID
     * @return 端口信息
     */
    private Datainterface getMonPortObj(int neid, int boardType, int slotid) {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String neName = neObj.getNEName();
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
        Param param = null;
        // An empty port list yields a result with no rows that still carries error code 0.
        List<Integer> monPortList =
            TEGenCfgDataMgr.getInstance().getAttrSupportCPPorts(neid, W32WAVE_ATTR_MONITOR_STATUS, boardType);
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        for (int index = 0; index < monPortList.size(); index++) {
            param = new Param();
            RowParams rowParam = new RowParams();
            // The port ID is kept as a string for the portid column and turned back into an
            // Integer for the port name lookup.
            String portid = String.valueOf(monPortList.get(index));
            String portname = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardType,Integer.valueOf(portid));
            param = new Param("neName", neName);
            rowParam.addParam(param);
            param = new Param("subrackName", subrackName);
            rowParam.addParam(param);
            // The slot column holds the value from getSlotIDFromSlot, not the raw slotid; the
            // subrack name above is derived from the same raw value.
            param = new Param("slotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(slotid)));
            rowParam.addParam(param);
            param = new Param("boardName", boardName);
            rowParam.addParam(param);
            param = new Param("portname", portname);
            rowParam.addParam(param);
            param = new Param("portid", portid);
            rowParam.addParam(param);
            outputData.getBussinessParams().addRowParams(rowParam);
        }
        // The message for code 0 is set unconditionally once all rows are built.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }
}
