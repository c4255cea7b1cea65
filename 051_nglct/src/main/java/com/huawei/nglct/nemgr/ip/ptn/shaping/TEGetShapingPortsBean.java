/*
 * Lists the ports that can carry a shaping policy on the slot named by the first input row. The
 * bean reads the slot's logic ports and keeps those of types 1802, 1799, 63213, 1804 and 1808. For
 * each display name not yet seen, it fills a row with "port" (the name from getPortNameForPTN) and
 * "portid". portSet holds the names already used, so each name fills only one row.
 */
package com.huawei.nglct.nemgr.ip.ptn.shaping;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 获取单板上能创建策略的板内端口
 */
public class TEGetShapingPortsBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        Set<String> portSet = new HashSet<String>();
        // Only the first input row is read. Its slotid must be a decimal integer, or
        // Integer.parseInt throws NumberFormatException, and no handler in this method catches it.
        int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());

        outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();

        RowParams rowParams = null;
        TEPortModelConfigurationDataMgr cfgMgr = TEPortModelConfigurationDataMgr.getInstance();
        // The slot's board type selects the port list.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        List<TEPort> portList = TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(
            this.neid, slotid, boardType);

        int len = portList.size();
        for (int j = 0; j < len; j++)
        {
            TEPort teport = portList.get(j);
            int portType = teport.getPortType();
            if ((portType == 1802)
                || (portType == 1799)
                || (portType == 63213)
                || (portType == 1804)
                || (portType == 1808))
            {
                rowParams = new RowParams();
                int portid = portList.get(j).getPortNo();
                int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid,
                    slotid, boardtype, portid, 16);

                // Names are deduplicated by display name, not by port number, so two ports that
                // get the same name fill only one row.
                if (!portSet.contains(portName))
                {
                    portSet.add(portName);
                    rowParams.addParam("port", portName);

                    // A subslot of -1 makes portid the plain port number. Otherwise portid is
                    // subslot-port, with the port number converted by resumeSubCPPort. For
                    // example, subslot 2 with a converted port of 1 gives "2-1".
                    int subslotid = cfgMgr.getSubSlotIDFromPortID(neid, slotid, portid);
                    if (subslotid != -1)
                    {
                        rowParams.addParam("portid", subslotid + "-"
                            + cfgMgr.resumeSubCPPort(boardtype, subslotid, portid));
                    }
                    else
                    {
                        rowParams.addParam("portid", String.valueOf(portid));
                    }
                }
                bussinessParams.addRowParams(rowParams);
            }

        }
        outputData.setBussinessParams(bussinessParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
}
