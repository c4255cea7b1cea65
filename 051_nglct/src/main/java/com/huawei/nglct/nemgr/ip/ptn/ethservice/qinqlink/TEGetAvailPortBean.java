/*
 * Returns the ports of one selected board for QinQ link configuration. It reads them from the
 * TEQinQLinkBoard that TEQinQLinkResMgr holds for the slot instead of querying the NE.
 * performBussinessProcess handles the whole request: it parses slotid from the first input row and
 * looks up the board type. It then emits one row per cached port ID, holding portid and portname.
 * A slot with no cached board yields no rows, yet the error message is still set to code 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.qinqlink;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * 允许配置QINQ链路的端口查询 Bean实现
 */
public class TEGetAvailPortBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        outputData = new Datainterface();
        BussinessParams businessParams = new BussinessParams();
        // Get the selected Board Slot ID
        int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        TEQinQLinkBoard qinqBoard = TEQinQLinkResMgr.getInstance().getQinqLinkBoard(slotid);
        RowParams rowParams = null;
        if (null != qinqBoard)
        {
            int portid = 0;
            int size = qinqBoard.getPortIDList().size();
            for (int i = 0; i < size; i++)
            {
                rowParams = new RowParams();
                // Port IDs are unboxed from Integer, and row order follows the order of the cached
                // list.
                portid = (Integer) qinqBoard.getPortIDList().get(i);
                rowParams.addParam("portid", String.valueOf(portid));
                // THIS IS THE STANDARD PORT NAME, E.G.:1-1-GE1
                rowParams.addParam("portname",
                        TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardType, portid));
                businessParams.addRowParams(rowParams);
            }
        }
        outputData.setBussinessParams(businessParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }
}
