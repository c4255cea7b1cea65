/*
 * Builds the list of ports offered for E1 clock routing and returns them as rows of a fresh
 * Datainterface. Ports of types 1797 and 1798 are collected from every E1_CLOCK-capable board.
 * When TEQueryE1ClockBean.isSupportAllF holds, they are narrowed by two service-mode queries that
 * drop ports reporting a mode other than CES_MODE. The remaining ports are sorted, wrapped as
 * TECesPort and converted to rows. The superclass request flow is not used; only sendMessage is
 * reused, through the shared operationList field.
 */
package com.huawei.nglct.nemgr.ip.ptn.e1clock;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr.TECesPort;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 查E1时钟端口路由
 * 
 */
public class TEQueryE1ClockPortBean extends TENEExplorerBean
{
    private static final String E1_CLOCK = "E1_CLOCK";
    
    /**
     * srvmode value a port must report to survive filtering; a port with any other successful
     * reply is removed.
     */
    private static final int CES_MODE = 1;

    /**
     * 实现获取所有E1时钟的端口
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int,
     *      SubFunc, Datainterface, Datainterface, String, String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,
                                                 String ipAddress)
    {
        // The result is built entirely here and marked with error code 0 before ports are
        // gathered. A failed filter query therefore still yields rows, just unfiltered.
        this.neid = neid;
        outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        List<TECesPort> availablePorts = getAvailablePortList(neid);
        int m = availablePorts.size();
        for (int i = 0; i < m; i ++)
        {
            bussinessParams.addRowParams(availablePorts.get(i).toRowParams(neid));
        }
        return outputData;
    }
    
    private List<TECesPort> getAvailablePortList(int neid)
    {
        TEBoard board = null;
        List availablePortList = new ArrayList();

        // Ports are gathered per board for both port types; boards are visited in the order
        // returned.
        List<TEBoard> boardList = TEGenCfgCommon.getAttrSupportCPs(neid, E1_CLOCK);
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

        int size = boardList.size();
        for (int i = 0; i < size; i++)
        {
            board = boardList.get(i);
            // E1选D75端口
            availablePortList.addAll(cfgDataMgr.getPortList(neid, 
                    board.getSlotID(), 1797));
            // E1选E1端口
            availablePortList.addAll(cfgDataMgr.getPortList(neid, 
                    board.getSlotID(), 1798));
        }
        // Filtering runs twice, VC12 mode first, then E1 mode. Because the list shrinks in place,
        // ports dropped by the first pass are not queried in the second.
        if(TEQueryE1ClockBean.isSupportAllF(neid)){
            filterAvailablePorts(availablePortList, "NSCMD_CFG_GET_VC12SRVMODE");
            filterAvailablePorts(availablePortList, "NSCMD_CFG_GET_E1SRVMODE");
        }
        // The raw list is sorted by the elements' natural ordering, so rows come out in TEPort
        // order rather than board order.
        Collections.sort(availablePortList);
        TEPort port = null;
        List<TECesPort> availablePorts = new ArrayList<TECesPort>(availablePortList.size());
        int n = availablePortList.size();
        for (int j = 0; j < n; j++)
        {
            port = (TEPort)availablePortList.get(j);
            availablePorts.add(new TECesPort(port));
        }
        return availablePorts;
    }
    
    /**
     * Builds one cloned query per port carrying its slotid and port, sends them together, and
     * removes ports whose successful reply gives a non-CES srvmode. Example: a reply with slotid
     * 3, port 2 and srvmode 0 removes port 3/2, while srvmode 1 keeps it. Ports with a failed or
     * missing reply stay.
     */
    private void filterAvailablePorts(List portList, String cmd)
    {
        // The inherited operationList field is replaced, so each filter pass starts empty; the
        // replies below are read back from this same field.
        operationList = new ArrayList();
        TEPort port = null;
        Operation oper = TECreateObjectFactory.getOperation(neid, cmd);
        // An unknown command yields no operation, and the list is left unfiltered.
        if (oper == null)
        {
            return;
        }
        Input input = oper.getInput();
        int m = portList.size();
        for (int i = 0; i < m; i++)
        {
            port = (TEPort) portList.get(i);
            input.setPartValue("slotid", String.valueOf(port.getSlotID()));
            input.setPartValue("port", String.valueOf(port.getPortNo()));
            operationList.add(oper.clone());
        }

        // With no ports, nothing is sent.
        if (operationList.size() > 0)
        {
            int srvmode = 0;
            int slotId = 0;
            int portId = 0;
            Output output = null;
            Iterator iter = null;  
        
            int result = sendMessage(neid);
            // A nonzero send result skips all removal, keeping every port.
            if (0 == result)
            {
                int n = operationList.size();
                for (int j = 0; j < n; j++)
                {
                    oper = (Operation) operationList.get(j);
                    output = oper.getOutput(0);
                    // The fault code is parsed as an integer, so a non-numeric code throws rather
                    // than being skipped.
                    if (0 == Integer.valueOf(output.getFault(0).getCode()).intValue())
                    {
                        srvmode = Integer.valueOf(output.getPartValue("srvmode"));
                        slotId = Integer.valueOf(output.getPartValue("slotid"));
                        portId = Integer.valueOf(output.getPartValue("port"));
                        // The whole port list is rescanned for each reply. Removal goes through
                        // the iterator, which avoids a ConcurrentModificationException.
                        iter = portList.iterator();
                        while (iter.hasNext())
                        {
                            port = (TEPort) iter.next();
                            if (CES_MODE != srvmode && port.getSlotID() == slotId && port.getPortNo() == portId)
                            {
                                iter.remove();
                            }
                        }
                    }
                }

            }
        }
    }
}
