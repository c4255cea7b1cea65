/*
 * Answers a request for the capturable ports of one board, taking the slot id from the first input
 * row. It reads the board's logical ports, keeps those of port types 1799, 1802, 63213 and 1804,
 * and emits one row per distinct display name. Each row pairs that name with a port id string,
 * written as "subslot-port" when the port sits on a subslot and as the plain port number
 * otherwise.
 */
package com.huawei.nglct.nemgr.ip.ptn.packetheaderanalysis;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TEGetPacketHeaderPortsBean extends TENEExplorerBean
{

    @Override
    public Datainterface performBussinessProcess(final int neid,
            final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData, final String user,
            final String ipAddress)
    {
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        BussinessParams bussinessParams;
        Set<String> portSet = new HashSet<>();
        // A non-numeric slotid throws NumberFormatException out of this method, since nothing here
        // catches it.
        final int slotid = Integer.parseInt(inputData.getBussinessParams()
                .getRowParams(0).getParam("slotid").getValue());

        // 处理输出数据
        this.outputData = new Datainterface();
        bussinessParams = new BussinessParams();

        RowParams rowParams = null;

        final TEPortModelConfigurationDataMgr cfgMgr = TEPortModelConfigurationDataMgr
                .getInstance();
        final int boardType = TEConfigurationDataMgr.getInstance()
                .getBoardType(neid, slotid);
        List<TEPort> portList = TEPortModelConfigurationDataMgr.getInstance()
                .geLogicPortInfoList(this.neid, slotid, boardType);
        portSet.clear();
        for (int j = 0, len = portList.size(); j < len; j++)
        {
            final TEPort teport = portList.get(j);
            final int portType = teport.getPortType();
            // 1804 is accepted here but is not among the types the boards bean checks, so 1804
            // ports appear only on boards that also have a port of one of the other three types.
            if (portType == 1802
                    || portType == 1799
                    || portType == 63213
                    || portType == 1804)
            {
                rowParams = new RowParams();
                final int portid = portList.get(j).getPortNo();
                // The port's own board type is used for naming and conversion, not the slot's
                // boardType looked up above.
                final int boardtype = portList.get(j).getBoardType();

                String shortPortName = TEConfigurationDataMgr.getInstance()
                        .getPortNameForPTN(neid, slotid, boardtype, portid,
                                16);
                // This one display name is replaced before the shelf-board prefix is added, so the
                // duplicate check below sees the replaced text.
                if (shortPortName.equals("1(SDH-1)"))
                {
                    shortPortName = "1(RTNIF-1)";
                }

                String portName = TEBoardUtil.getShelfBoardName(neid, slotid)
                        + "-" + shortPortName;
                // Ports that share a display name produce only the first row; later ones are
                // skipped.
                if (!portSet.contains(portName))
                {
                    portSet.add(portName);
                    rowParams.addParam("port", portName);
                    final int subslotid = cfgMgr.getSubSlotIDFromPortID(neid,
                            slotid, portid);
                    // -1 means no subslot; otherwise the port number is converted by
                    // resumeSubCPPort and prefixed, so subslot 1 with a converted port 3 gives
                    // "1-3".
                    if (subslotid != -1)
                    {
                        rowParams.addParam("portid", subslotid + "-"
                                + cfgMgr.resumeSubCPPort(boardtype, subslotid,
                                        portid));
                    }
                    else
                    {
                        rowParams.addParam("portid", String.valueOf(portid));
                    }
                    bussinessParams.addRowParams(rowParams);
                }
            }
        }
        this.outputData.setBussinessParams(bussinessParams);
        this.outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(0));
        return this.outputData;
    }

}
