/*
 * Builds a table of boards and the ports that carry any of the requested clock attributes. The
 * attribute ids come from the first input row. Either the single board in the given slot or every
 * board of the NE, in sorted order, is checked against its general-configuration model, and the
 * ports bound to matching attributes are gathered and named. Board types listed as unsupported for
 * their shelf type are dropped. constructOutput then turns each remaining board into one row whose
 * port ids and names are offered as options.
 */
package com.huawei.nglct.nemgr.ngwdm.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.clockptp.TEUsableBoardPortResource;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class TEGetSynAttrPortsBean extends TENEExplorerBean
{
    
    public TEGetSynAttrPortsBean()
    {
        super();
    }
    
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neID;
        this.subfunc = subFunc;
        // inputData must be stored before getTableColid runs, because that method reads it from
        // this field.
        this.inputData = inputData;
        
        List<String> attrs = getTableColid();
        
        outputData = new Datainterface();
        List<TEUsableBoardPortResource> usableResourceList = // *** display data
            new ArrayList<TEUsableBoardPortResource>();
        // the network element
        TENE ne;
        ne = TENEListMgr.getInstance().getNE(neid);
        List<TEBoard> bds = new ArrayList<TEBoard>();
        
        int slotid = 0;
        // The 'slotid' param is optional; without it, every board of the NE is examined.
        Param param = inputData.getBussinessParams().getRowParams()[0].getParam("slotid");
        if (param != null)
        {
            slotid = Integer.parseInt(param.getValue());
            // A null board from this lookup is logged and skipped in the loop below.
            bds.add(TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotid));
        }
        else
        {
            bds = ne.getBoardList();
            // Sorting uses TEBoard's natural order, which sets the order of the output rows.
            Collections.sort(bds);
        }
        TEBoard boardObj = null;
        TEGenCfgModel genCfgModel = null;
        // One set is reused for every board and cleared before each. As a TreeSet it keeps ports
        // unique and ascending, so attributes listing ports 3,1 and 1,2 yield 1,2,3.
        Set<Integer> ports = new TreeSet<Integer>();
        int len = bds.size();
        for (int i = 0; i < len; i++)
        {
            boardObj = (TEBoard)bds.get(i);
            if (null == boardObj)
            {
                TELogFactory.getNormalLogger().error("board object not exist!");
                continue;
            }
            genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardObj.getBoardType());
            if (null == genCfgModel)
            {
                continue;
            }
            // Only attributes supported for this NE type and shown version count, and a board with
            // none is skipped.
            List<TEGenCfgAttribute> supportAttrList =
                genCfgModel.getSupportAttrList(ne.getNEType(), ne.getShowNEVersion());
            if (null == supportAttrList || supportAttrList.isEmpty())
            {// no attr supported
                continue;
            }
            ports.clear();
            fillPort(attrs, ports, supportAttrList);
            
            if (ports.isEmpty())
            {
                continue;
            }
            ArrayList<String> portIDList = new ArrayList<String>(ports.size());
            ArrayList<String> portNameList = new ArrayList<String>(ports.size());
            Iterator<Integer> iter = ports.iterator();
            while (iter.hasNext())
            {
                int portID = iter.next();
                // Port 0 is left out of both lists, so ports {0,2,5} give ids "2" and "5".
                if (portID != 0)
                {
                    portIDList.add(String.valueOf(portID));
                    
                    String portName = "";
                    // When the slot supports the PORTTYPE_ETH_MAC attribute, its integer value is
                    // passed to the name lookup; otherwise the plain port name is used. Either way
                    // one name is added per id, so the id and name lists stay index-aligned.
                    if (TESpecialAttrMgr.getInstance().isCPSupport(neID,
                        boardObj.getSlotID(),
                        "TE_FUNC_CLOCK_ATTRIBUTE_CONFIGURATION",
                        "TE_ATTR_CLOCK_ATTR_CONF_PORTTYPE_ETH_MAC"))
                    {
                        int portType = TESpecialAttrMgr.getInstance()
                            .getCPAttrIntValue(neID,
                                boardObj.getSlotID(),
                                "TE_FUNC_CLOCK_ATTRIBUTE_CONFIGURATION",
                                "TE_ATTR_CLOCK_ATTR_CONF_PORTTYPE_ETH_MAC");
                        portName =
                            TEConfigurationDataMgr.getInstance()
                                .getPortNameByPortType(neID,
                                    boardObj.getSlotID(),
                                    boardObj.getBoardType(),
                                    portID,
                                    portType);
                    }
                    else
                    {
                        portName =
                            TEConfigurationDataMgr.getInstance()
                                .getPortName(neid,
                                    boardObj.getSlotID(),
                                    boardObj.getBoardType(),
                                    portID);
                    }
                    portNameList.add(portName);
                }
            }
            
            if (portIDList.isEmpty())
            {
                continue;
            }
            // A fixed subslot value and an empty sub-board name are passed, and they reach the
            // output as the 'subslotid' and 'subBoardName' params.
            TEUsableBoardPortResource res =
                new TEUsableBoardPortResource(boardObj.getSlotID(),
                    boardObj.getBoardName(),
                    0xff,
                    "",
                    portIDList,
                    portNameList);
            res.setBoardType(boardObj.getBoardType());
            usableResourceList.add(res);
        }
        // Filtering runs on the gathered rows before output, so dropped boards produce no row.
        fillterNotSupportBoard(usableResourceList);
        constructOutput(neid, usableResourceList, user, ipAddress);
        
        return outputData;
    }
    
    /**
     * Adds to ports every port of each supported attribute whose id is in attrs, and skips
     * attributes without a port list. Matching is exact string equality, so an id with a stray
     * space, such as " b" from "a, b", never matches.
     */
    private void fillPort(List<String> attrs, Set<Integer> ports,
        List<TEGenCfgAttribute> supportAttrList)
    {
        int jlen = supportAttrList.size();
        for (int j = 0; j < jlen; j++)
        {
            TEGenCfgAttribute genCfgAttr = (TEGenCfgAttribute)supportAttrList.get(j);
            if (!attrs.contains(genCfgAttr.getAttrId()))
            {
                continue;
            }
            List<TEGenCfgPortAttribute> cfgPorts = genCfgAttr.getPortList();
            if (null == cfgPorts)
            {
                continue;
            }
            TEGenCfgPortAttribute cfgPortAttr;
            int iLen = cfgPorts.size();
            for (int i = 0; i < iLen; i++)
            {
                cfgPortAttr = cfgPorts.get(i);
                ports.add(cfgPortAttr.getPort());
            }
        }
    }
    
    /**
     * Needs a first row with an 'attrs' param. The value is split on commas without trimming,
     * giving one list entry per piece.
     */
    private List<String> getTableColid()
    {
        BussinessParams bus = this.inputData.getBussinessParams();
        Param param = bus.getRowParams(0).getParam("attrs");
        String[] attrArr = param.getValue().split(",");
        List<String> attrs = new ArrayList<String>(attrArr.length);
        int len = attrArr.length;
        for (int i = 0; i < len; i++)
        {
            attrs.add(attrArr[i]);
        }
        return attrs;
    }
    
    /**
     * Writes one row per usable board, in list order, and sets the result on outputData.
     */
    private void constructOutput(int neID, List<TEUsableBoardPortResource> usablePortResourceList,
        String user, String ipAddress)
    {
        BussinessParams bussinessParams = new BussinessParams();
        int size = usablePortResourceList.size();
        for (int i = 0; i < size; i++)
        {
            TEUsableBoardPortResource res = (TEUsableBoardPortResource)usablePortResourceList.get(i);
            RowParams rowParams = new RowParams();
            
            Param param = null;
            String subrack = TEBoardUtil.getSubrackNameFromSlot(neID, res.getSlotID());
            // The subrack param is added only when the lookup gives a non-empty name, so rows may
            // differ in their set of params.
            if (null != subrack && !subrack.equals(""))
            {
                param = new Param("subrack", subrack);
                rowParams.addParam(param);
            }
            param = new Param("slotid", res.getSlotID() + "");
            rowParams.addParam(param);
            
            param = new Param("boardName", res.getBoardName());
            rowParams.addParam(param);
            
            param = new Param("subslotid", res.getSubslotID() + "");
            rowParams.addParam(param);
            
            param = new Param("subBoardName", res.getSubboardName());
            rowParams.addParam(param);
            
            // The param's value is the first port id, and every id, the first included, is added
            // as an option.
            param = new Param("portid", (String)res.getPortidList().get(0));
            // Boards whose only port was 0 produce no row, so the lists are never empty here.
            int size1 = res.getPortidList().size();
            for (int j = 0; j < size1; j++)
            {
                Option option = new Option((String)res.getPortidList().get(j));
                param.addOption(option);
            }
            rowParams.addParam(param);
            
            param = new Param("portName", (String)res.getPortNameList().get(0));
            int size11 = res.getPortNameList().size();
            for (int j = 1; j < size11; j++)
            {
                Option option = new Option((String)res.getPortNameList().get(j));
                param.addOption(option);
            }
            rowParams.addParam(param);
            
            bussinessParams.addRowParams(rowParams);
        }
        outputData.setBussinessParams(bussinessParams);
        // Error code 0 is set on every result, including one with no rows.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
    }
    
    /**
     * Removal goes through the iterator, so the list can shrink during the walk without a
     * ConcurrentModificationException. The shelf type is looked up per board. The board type is
     * compared as a decimal string, so a board of type 0x4ee is matched only by the entry "1262".
     */
    private void fillterNotSupportBoard(List<TEUsableBoardPortResource> usableResourceList)
    {
        Iterator it = usableResourceList.iterator();
        TEUsableBoardPortResource bdres = null;
        while (it.hasNext())
        {
            bdres = (TEUsableBoardPortResource)it.next();
            int subrackType = TEBoardUtil.getShelfType(neid, bdres.getSlotID());
            List notSupportres = getNotSupportBoardList(subrackType);
            if (notSupportres.contains(String.valueOf(bdres.getBoardType())))
            {
                it.remove();
            }
        }
    }
    
    /**
     * Returns the unsupported board types configured for this NE and shelf type under the PTP
     * clock sync attribute, as strings.
     */
    private List getNotSupportBoardList(int subrackType)
    {
        List<String> res =
            TESpecialAttrMgr.getInstance()
                .getNEAttrListValueByShelfType(neid,
                    subrackType,
                    "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE",
                    "OTN_ATTR_BOARD_NOTSUPPORT_PTPCLOCK");
        return res;
    }
    
}
