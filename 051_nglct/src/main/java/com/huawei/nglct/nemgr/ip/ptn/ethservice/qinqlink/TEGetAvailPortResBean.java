/*
 * Collects the ports whose encapsulation type equals S_TAG_QINQ into one portlist parameter of
 * option strings. getOperation queues one encapsulation-type query per port, for each board's port
 * lists 1799, 1802 and 1808. handleMessage turns each successful matching reply into a label of
 * the form slot-boardTypeName-portName#portId. Duplicate labels are dropped, and all remaining
 * labels are returned as the options of a single row.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.qinqlink;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * 允许配置QINQ链路的端口查询 Bean实现
 */
public class TEGetAvailPortResBean extends TENEExplorerBean
{
    /**
     * Encapsulation type a reply must report for its port to be listed.
     */
    private static final int S_TAG_QINQ = 2;

    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc,Datainterface inputData, 
            Datainterface memeryData)
    {

        ArrayList operList = new ArrayList();

        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_L2PORTBASE_GET_ENCAPTYPE");
        // The template's single Input is edited per port and a clone is queued each time, so every
        // queued operation carries its own slot and port.
        Input input = oper.getInput();
        TEPort port = null;
        TEBoard board = null;
        // Boards come from getClonedBoardList, whereas TEGetAvailBoardBean uses getBoardList.
        List bdList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();

        int m = bdList.size();
        for (int i = 0; i < m; i++)
        {
            board = (TEBoard) bdList.get(i);
            List portList = new ArrayList();
            portList.addAll(TEConfigurationDataMgr.getInstance().getPortList(neid, board.getSlotID(),
                    1799));
            portList.addAll(TEConfigurationDataMgr.getInstance().getPortList(neid, board.getSlotID(),
                    1802));
            portList.addAll(TEConfigurationDataMgr.getInstance().getPortList(neid, board.getSlotID(),
                    1808));
            int n = portList.size();
            for (int j = 0; j < n; j++)
            {
                port = (TEPort) portList.get(j);
                input.setPartValue("slotid", String.valueOf(board.getSlotID()));
                input.setPartValue("port", String.valueOf(port.getPortNo()));
                operList.add(oper.clone());
            }
        }

        return operList;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        this.outputData = new Datainterface();
        BussinessParams businessParams = new BussinessParams();
        this.outputData.setBussinessParams(businessParams);

        // The output and the success message are set before any reply is read, so if no reply
        // qualifies the caller receives code 0 and no rows.
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

        int slotId = 0;
        int cpType = 0;
        int portId = 0;
        int encapType = -1;
        StringBuilder sb = null;
        int errCode = 0;
        Operation oper = null;
        Output output = null;
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        RowParams rowParams = new RowParams();
        Param param = new Param("portlist", "");
        ArrayList<String> portList = new ArrayList<String>();
        int m = operationList.size();
        for (int i = 0; i < m; ++i)
        {
            oper = (Operation) operationList.get(i);
            output = oper.getOutput(0);
            // Integer.valueOf throws NumberFormatException on a non-numeric fault code, which ends
            // the handling of all later replies.
            errCode = Integer.valueOf(output.getFault(0).getCode());
            if (0 == errCode)
            {
                encapType = Integer.parseInt(output.getPartValue("ATTR_ETHOVERPTN_MAC_ENCAP_TYPE"));
                // Replies with any other encapsulation type are ignored.
                if (TEGetAvailPortResBean.S_TAG_QINQ == encapType)
                {
                    sb = new StringBuilder();
                    slotId = Integer.valueOf(output.getPartValue("slotid")).intValue();
                    portId = Integer.valueOf(output.getPartValue("port")).intValue();
                    cpType = cfgMgr.getBoardType(neid, slotId);
                    // For example, slot 3, board type name X, port name P and port 5 give the
                    // label 3-X-P#5.
                    sb.append(slotId).append("-");
                    sb.append(cfgMgr.getBoardTypeName(neid, cpType)).append("-");
                    sb.append(cfgMgr.getPortNameForPTN(neid, slotId, cpType, portId));
                    sb.append("#").append(portId);
                    // The contains check keeps each label to a single option even when several
                    // replies name the same port.
                    if (!portList.contains(sb.toString()))
                    {
                        portList.add(sb.toString());
                        param.addOption(new Option(sb.toString()));
                    }
                }
            }
        }
        // The row is added only when at least one option exists; otherwise businessParams has no
        // rows.
        if (param.getOptionCount() > 0)
        {
            rowParams.addParam(param);
            businessParams.addRowParams(rowParams);
        }
    }

    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }

}
