/*
 * Lists the Ethernet ports of every board on a network element for selection.
 * performBussinessProcess delegates to convertToOutPutData, which always reports error code 0. It
 * builds one row per port of the two port types queried, each row holding one "port" parameter. An
 * NE with no boards or no such ports yields empty business parameters while still reporting
 * success.
 */
package com.huawei.nglct.nemgr.ip.ptn.portmirror;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * PTN查询网元所有ETH端口.
 */
public class TEGetSupportETHPort implements TENEMgrInterface {
    
    protected Datainterface outputData = null;
    
    /** {@inheritDoc} */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        
        convertToOutPutData(neid);
        
        return outputData;
    }
    
    /**
     * <查询网元所有板卡的端口信息>
     * 
     * @param neid
     */
    public void convertToOutPutData(int neid) {
        
        outputData = new Datainterface();
        
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        
        // The result of getNE is used directly, with no null check.
        List boardList = TENEListMgr.getInstance().getNE(neid).getBoardList();
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;
        TEBoard board = null;
        TEPort port = null;
        int slotId = -1;
        int len = boardList.size();
        for (int i = 0; i < len; i++) {
            board = (TEBoard) boardList.get(i);
            slotId = board.getSlotID();
            String boardName = board.getBoardName();
            List portList = new ArrayList();
            // For each slot, ports of type 1802 come first and are followed by ports of type 1799;
            // the row order follows.
            portList.addAll(cfgMgr.getPortList(neid, slotId, 1802));
            portList.addAll(cfgMgr.getPortList(neid, slotId, 1799));
            int size = portList.size();
            for (int j = 0; j < size; j++) {
                rowparams = new RowParams();
                port = (TEPort) portList.get(j);
                // For example, slot 4 on board X with port number 1 gives "4-X-1".
                rowparams.addParam("port", slotId + "-" + boardName + "-" + port.getPortNo());
                bussinessParams.addRowParams(rowparams);
            }
        }
        outputData.setBussinessParams(bussinessParams);
    }
    
    public boolean isNeedOperationlog() {
        return true;
    }
}
