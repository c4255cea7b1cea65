/*
 * Builds query operations that read ports of one NE, then turns the replies into one table row per
 * slot and subslot, with selectable port ids and port names. getOperation walks every board of the
 * NE, takes the ports the configuration data manager lists under types 1799 and 1802, and emits
 * one clone of a single operation per port. handleMessage keeps the ports whose replies carry
 * fault code "0", drops duplicates into allPortList, groups them into allSubSlotList through
 * constructSubSlot and getSubslot, and fills outputData. Both lists are instance fields that are
 * not cleared here, so a later handleMessage on the same bean builds on what an earlier one left.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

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
 * qinq端口的获取
 * 
 */
public class TEGetQinqPortResBean extends TENEExplorerBean
{
    /**
     * Serves both as the fixed subslot id sent in every request and as the fault code that marks a
     * successful reply.
     */
    private static final String ZERO = "0";

    /**
     * Distinct PortDataBean entries from successful replies; equality on slot, subslot and port
     * keeps each triple once.
     */
    private List allPortList = new ArrayList();

    /**
     * One SubslotDataBean per slot and subslot pair, built by constructSubSlot and read back to
     * make the rows.
     */
    private List allSubSlotList = new ArrayList();

    TEConfigurationDataMgr dataMgr = TEConfigurationDataMgr.getInstance();

    /**
     * Returns one operation per port found on any board of neid, all cloned from the operation
     * made for the first QX mapping of subFunc; inputData and memeryData are not read, and with no
     * boards or no listed ports the list is empty.
     */
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        List bdList = TENEListMgr.getInstance().getNE(neid).getBoardList();
        ArrayList operList = new ArrayList();
        String qx = subFunc.getQxMapping(0).getContent();
        Operation oper = TECreateObjectFactory.getOperation(neid, qx);
        Input input = oper.getInput();

        int slotId = -1;
        TEPort port = null;
        TEBoard board = null;
        List portList = null;
        int size = bdList.size();
        for (int i = 0; i < size; i++)
        {
            board = (TEBoard) bdList.get(i);
            slotId = board.getSlotID();
            portList = new ArrayList();

            // 获取端口列表
            portList.addAll(dataMgr.getPortList(neid, slotId, 1799));
            portList.addAll(dataMgr.getPortList(neid, slotId, 1802));

            int len = portList.size();
            for (int j = 0; j < len; j++)
            {
                port = (TEPort) portList.get(j);
                // The single input is rewritten for each port and the operation is cloned right
                // after, so each list entry is taken while the input holds that port's slot,
                // subslot 0 and port number.
                input.setPartValue("slotid", String.valueOf(slotId));
                input.setPartValue("subslotid", ZERO);
                input.setPartValue("portid", String.valueOf(port.getPortNo()));

                operList.add(oper.clone());
            }
        }

        return operList;
    }

    /**
     * A reply counts only when the code of its first fault is "0"; failed replies are skipped, so
     * their ports appear in no row. Rows come out in the order subslots were first met in
     * allPortList.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {
            Operation operation = (Operation) operationList.get(i);
            Output output = operation.getOutput(0);
            if (output.getFault(0).getCode().equals(ZERO))
            {
                // Integer.parseInt throws NumberFormatException if a successful reply lacks a
                // numeric value here.
                int slotid = Integer.parseInt(output.getPartValue("slotid"));
                int subslotid = Integer.parseInt(output
                        .getPartValue("subslotid"));
                int portid = Integer.parseInt(output.getPartValue("portid"));

                PortDataBean port = new PortDataBean(slotid, subslotid, portid);

                // The linear contains check uses PortDataBean.equals, so a port reported twice is
                // stored once.
                if (!allPortList.contains(port))
                {
                    allPortList.add(port);
                }
            }
        }

        constructSubSlot(allPortList);
        outputData = new Datainterface();

        BussinessParams businessParams = new BussinessParams();

        int size1 = allSubSlotList.size();
        for (int i = 0; i < size1; i++)
        {
            SubslotDataBean subslot = (SubslotDataBean) allSubSlotList.get(i);
            RowParams rowParams = new RowParams();
            rowParams.addParam("slotid", String.valueOf(subslot.getSlotID()));
            // The board name comes from the main board of the slot and is looked up again for
            // every row.
            rowParams.addParam("boardName", dataMgr.getBoard(neid,
                    subslot.getSlotID()).getBoardName());
            rowParams.addParam("subslotid",
                    String.valueOf(subslot.getSubslotID()));
            int subBdType = dataMgr.getSubboardType(neid, subslot.getSlotID(),
                    subslot.getSubslotID());
            rowParams.addParam("subBoardName", dataMgr.getBoardTypeName(neid,
                    subBdType));

            List portlist = subslot.getPortList();

            // Every subslot is created holding at least one port, so index 0 exists; that first
            // port gives the default value of both the portid and portname parameters.
            PortDataBean port = (PortDataBean) portlist.get(0);
            Param param = new Param("portid", String.valueOf(port.getPortID()));

            int leng = portlist.size();
            for (int j = 0; j < leng; j++)
            {
                PortDataBean porttemp = (PortDataBean) portlist.get(j);

                Option option = new Option(String.valueOf(porttemp.getPortID()));

                param.addOption(option);
            }
            rowParams.addParam(param);
            // Both option loops walk the same list in the same order, so the portname options line
            // up one to one with the portid options; names use the board type of the slot, not of
            // the subslot.
            param = new Param("portname", dataMgr.getPortNameForPTN(neid,
                    port.slotid, dataMgr.getBoardType(neid, port.slotid),
                    port.getPortID()));
            int leng1 = portlist.size();
            for (int j = 0; j < leng1; j++)
            {
                PortDataBean porttemp = (PortDataBean) portlist.get(j);
                String portName = dataMgr.getPortNameForPTN(neid,
                        porttemp.slotid, dataMgr.getBoardType(neid, porttemp.slotid),
                        porttemp.getPortID());

                Option option = new Option(portName);

                param.addOption(option);
            }
            rowParams.addParam(param);
            businessParams.addRowParams(rowParams);
        }

        outputData.setBussinessParams(businessParams);

        // Error code 0 is set for the whole result even when some replies failed.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                0));
    }

    /**
     * Creates a subslot entry on the first port of each slot and subslot pair and appends later
     * ports to it. For ports (3,0,1), (3,0,2) and (4,0,1) it yields two entries: slot 3 with ports
     * 1 and 2, and slot 4 with port 1.
     */
    private void constructSubSlot(List allPortList)
    {
        int size = allPortList.size();
        for (int i = 0; i < size; i++)
        {
            PortDataBean port = (PortDataBean) allPortList.get(i);

            SubslotDataBean subslot = getSubslot(port.getSlotID(),
                    port.getSubslotID());
            if (subslot == null)
            {
                List portList = new ArrayList();
                portList.add(port);
                SubslotDataBean sub = new SubslotDataBean(port.getSlotID(),
                        port.getSubslotID(), portList);
                allSubSlotList.add(sub);
            }
            else
            {
                subslot.addPortToPortList(port);
            }
        }
    }

    /**
     * Linear search of allSubSlotList; returns null when no entry matches, which tells
     * constructSubSlot to create one.
     */
    public SubslotDataBean getSubslot(int slotid, int subslotid)
    {
        for(int i = 0 ; i < allSubSlotList.size(); i++){
            SubslotDataBean board  = (SubslotDataBean)allSubSlotList.get(i);
            if ( board.getSlotID() == slotid && board.getSubslotID() == subslotid){
                return board;
            }
        }
        
        return null;
    }

    /**
     * A slot and subslot pair with its ports; equals and hashCode use only the two ids, so the
     * port list does not affect identity.
     */
    class SubslotDataBean
    {
        private int slotid;

        private int subslotid;

        private List portList;

        public SubslotDataBean(int slotid, int subslotid, List portList)
        {
            this.slotid = slotid;
            this.subslotid = subslotid;
            this.portList = portList;
        }

        public int getSlotID()
        {
            return slotid;
        }

        public int getSubslotID()
        {
            return subslotid;
        }

        public List getPortList()
        {
            return portList;
        }

        /**
         * Adds the port only when no equal port is already listed, changing the list passed to the
         * constructor in place.
         */
        public void addPortToPortList(PortDataBean port)
        {
            if (!portList.contains(port))
            {
                portList.add(port);
            }
        }

        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if (obj == null)
            {
                return false;
            }
            if (!(obj instanceof SubslotDataBean))
            {
                return false;
            }
            SubslotDataBean data = (SubslotDataBean) obj;
            return getSlotID() == data.getSlotID() && getSubslotID() == data
                    .getSubslotID();

        }

        /**
         * Slot 3, subslot 0 gives (17*37+3)*37+0 = 23384.
         */
        public int hashCode()
        {
            int result = 17;
            result = 37 * result + getSlotID();
            result = 37 * result + getSubslotID();
            return result;
        }
    }

    class PortDataBean
    {
        private int slotid;

        private int subslotid;

        private int portid;

        public PortDataBean(int slotid, int subslotid, int portid)
        {
            this.slotid = slotid;
            this.subslotid = subslotid;
            this.portid = portid;
        }

        public int getSlotID()
        {
            return slotid;
        }

        public int getSubslotID()
        {
            return subslotid;
        }

        public int getPortID()
        {
            return portid;
        }

        public String getPortNameForPTN()
        {
            return null;
        }

        /**
         * Equality over all three ids is what lets allPortList and addPortToPortList drop
         * duplicates.
         */
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if (obj == null)
            {
                return false;
            }
            if (!(obj instanceof PortDataBean))
            {
                return false;
            }
            PortDataBean data = (PortDataBean) obj;
            return (getSlotID() == data.getSlotID())
                    && (getSubslotID() == data.getSubslotID()) && (getPortID() == data
                        .getPortID());

        }

        /**
         * Slot 3, subslot 0, port 1 gives 23384*37+1 = 865209.
         */
        public int hashCode()
        {
            int result = 17;
            result = 37 * result + getSlotID();
            result = 37 * result + getSubslotID();
            result = 37 * result + getPortID();
            return result;
        }
    }
}
