/*
 * Gathers PTN helper routines behind a lazily created singleton. On first use the singleton reads
 * a filter-definition XML into a map from filter name to board-type sets, which later lookups and
 * temporary additions share under the instance lock. Other methods turn numeric port IDs into
 * display names by range: each of the MP, Serial, VEther, VE and VLANAggr ranges subtracts a base
 * offset and wraps a name in parentheses. The row methods rewrite the "portname" param of
 * RowParams rows from query outputs or configuration data. Static helpers pack a subslot into an
 * absolute port ID and map interface-board slots to process-board slots by NE type.
 */
package com.huawei.nglct.nemgr.ptn.model.ptn_pub;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.set.hash.TIntHashSet;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.osgi.framework.FrameworkUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 
 * PTN Util Class. It is a util class, some common methods are gather here.
 * 
 */
public class TEPTNUtil
{

    /**
     * A subslot value of 0xFF means the row has no subslot, so spellPortNameForLog leaves the
     * subslot part out of the text.
     */
    private static int INVALID_SUBSLOT = 0xFF;

    /**
     * Start of the MP range [0x1000, 0x1800); the shown number is id minus this base, so 0x1001
     * gives 1.
     */
    private static int MLPPP = 0x1000;

    /**
     * Start of the Serial range; SERIAL also ends the MP range, so 0x17FF is MP and 0x1800 is
     * Serial 0.
     */
    private static int SERIAL = 0x1800;

    /**
     * Exclusive upper bound in getLogicPortName, so 0x1FFF itself yields an empty name there.
     */
    private static int SERIAL_MAX = 0x1FFF;

    /**
     * First VEther range [0x2800, 0x3000); 0x2805 is shown as 5.
     */
    private static int VIRTUAL = 0x2800;

    private static int VIRTUAL_MAX = 0x3000;
    
    /**
     * Second VEther range starts here and is open-ended in getLogicPortName, apart from the VE and
     * VLANAggr ranges checked before it.
     */
    private static int VIRTUAL_2 = 0x3800;
    
    /**
     * Added to the offset within the second VEther range so its numbers continue after the first:
     * 0x3800 is shown as 0 + 0x800 = 2048.
     */
    private static int VIRTUAL_EXCURSION = 0x800;
    
    /**
     * VE range, inclusive at both ends and numbered from 1, so 0x7100 is VE 1.
     */
    private static int VIRTUAL_VE_START = 0x7100;
    
    private static int VIRTUAL_VE_END = 0x72FF;
    
    /**
     * VLANAggr range, inclusive and numbered from 1, so 0x7300 is VLANAggr 1.
     */
    private static int VIRTUAL_VLANAGGR_START = 0x7300;
	
    private static int VIRTUAL_VLANAGGR_END = 0x8FFF;

    private static String SPACE = " ";
    
    private static String RP = ")";
    
    private static String SUB = "-";

    /**
     * Set once by instance() and never cleared afterwards.
     */
    private static TEPTNUtil util = null;

    private static String S_MLPPP = "(MP-";

    private static String S_SEARIAL = "(Serial-";

    private static String S_VPORT = "(VEther-";
    
    private static String VLANAGGR_VPORT = "(VLANAggr-";
    
    private static String VE_VPORT = "(VE-";
    
    /**
     * Path built on the resource root; readFile resolves it to a real file through the OSGi
     * bundle.
     */
    private static final String FILTER_BOARD_XML_FILE = TEResourceManager.getPath() + "nemgr/device/ptn/conf/filterboards/defineboards.xml";

    /**
     * Maps a filter name to its board types; readFile fills it, setFilterBoards extends it, and
     * the synchronized getter and setter share it.
     */
    private HashMap<String, TIntHashSet> funBoardMap = new HashMap<String, TIntHashSet>();
    
    /** Interface board slot to process board slot, NE type 59 */
    private static final HashMap<Integer, Integer> InterfaceProcessMap_3900 = new HashMap<Integer, Integer>();
    
    /** Interface board slot to process board slot, NE type 78 */
    private static final HashMap<Integer, Integer> InterfaceProcessMap_3900_8 = new HashMap<Integer, Integer>();
    
    /**
     * Each pair of adjacent interface slots maps to one process slot; getProcessBoardSlotID reads
     * these tables.
     */
    static
    {
        InterfaceProcessMap_3900.put(19, 1);
        InterfaceProcessMap_3900.put(20, 1);
        InterfaceProcessMap_3900.put(21, 2);
        InterfaceProcessMap_3900.put(22, 2);
        InterfaceProcessMap_3900.put(23, 3);
        InterfaceProcessMap_3900.put(24, 3);
        InterfaceProcessMap_3900.put(25, 4);
        InterfaceProcessMap_3900.put(26, 4);
        InterfaceProcessMap_3900.put(31, 15);
        InterfaceProcessMap_3900.put(32, 15);
        InterfaceProcessMap_3900.put(33, 16);
        InterfaceProcessMap_3900.put(34, 16);
        InterfaceProcessMap_3900.put(35, 17);
        InterfaceProcessMap_3900.put(36, 17);
        InterfaceProcessMap_3900.put(37, 18);
        InterfaceProcessMap_3900.put(38, 18);
        
        InterfaceProcessMap_3900_8.put(1, 5);
        InterfaceProcessMap_3900_8.put(2, 5);
        InterfaceProcessMap_3900_8.put(3, 6);
        InterfaceProcessMap_3900_8.put(4, 6);
        InterfaceProcessMap_3900_8.put(15, 13);
        InterfaceProcessMap_3900_8.put(16, 13);
        InterfaceProcessMap_3900_8.put(17, 14);
        InterfaceProcessMap_3900_8.put(18, 14);
    }
    
    /**
     * Private, so the XML is parsed only when instance() first creates the singleton.
     */
    private TEPTNUtil()
    {
        readFile();
    }
    
    /**
     * Get TEPTNUtil Instance
     * 
     * @return TEPTNUtil
     */
    public static final synchronized TEPTNUtil instance()
    {
        // The method lock makes concurrent first calls create one instance only.
        if (util == null)
            util = new TEPTNUtil();

        return util;
    }
    
    private void readFile()
    {
        try
        {
            // Resolves the resource path through the bundle that holds TEParseXMLFile.
            File filterBoardsFile = new File(TEResourceManager.getFileRealPath(FrameworkUtil.getBundle(TEParseXMLFile.class),
                                                                               FILTER_BOARD_XML_FILE));
            
            // When the file is absent the map stays empty, and every getFilterBoardsSet call
            // returns an empty set and logs an error.
            if ((filterBoardsFile != null) && (filterBoardsFile.exists()))
            {
                Document filterBoardsDoc = TEParseXMLFile.parseFile(filterBoardsFile);
                
                // Each filter element carries its name in the "name" attribute and a
                // comma-separated list of board type names as its text.
                NodeList nodeList = filterBoardsDoc.getElementsByTagName("filter");
                Element ele = null;
                int boardValue = -1;
                String boardName = null;
                TIntHashSet boardsets = null;
                int size = nodeList.getLength();
                for (int i = 0;i < size;i++)
                {
                    ele = (Element)nodeList.item(i);
                    String[] splitBoardsNames = ele.getTextContent().split(",");
                    boardsets = new TIntHashSet();
                    for (int j = 0,sizej=splitBoardsNames.length;j < sizej;j++)
                    {
                        boardName = splitBoardsNames[j];
                        if (boardName != null)
                        {
                            boardName = boardName.trim();
                        }
                        // because the boardName is read from XML, so do not change the business here, you should change the .xml
                        boardValue = SDXMLInterpreterMgr.getInstance().parseInt(boardName);
                        // Entries that parse to 0 are not added, so a filter can end up with an
                        // empty set.
                        if (0 != boardValue)
                        {
                            boardsets.add(boardValue);
                        }
                    }
                    
                    // If two filter elements share a name, the later set replaces the earlier one.
                    funBoardMap.put(ele.getAttribute("name"), boardsets);
                }
                
            }
        }
        catch (IOException e)
        {
            // The map keeps whatever filters were stored before the failure.
            TELogFactory.getNormalLogger().error("Read File failed!:", e);
        }
    }
    /**
     * Get Filter Boards Set
     * 
     * @param neID int
     * @param filterName String
     * @return TIntHashSet
     */
    public synchronized TIntHashSet getFilterBoardsSet(final int neID, String filterName)
    {
        // here need load the boardType filed in TECircuitPackDescription
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        Vector boardList = ne.getClonedBoardList();
        int len = boardList.size();
        TEBoard board;
        int boardtype;
        // Loads the circuit pack description for every board on the NE before the set is returned;
        // a board type that repeats is loaded again.
        for (int i = 0; i < len; i++)
        {
            board = (TEBoard)boardList.get(i);
            boardtype = board.getBoardType();
            TECircuitPackDescription.getInstance().loadCircuitPackDescription(boardtype);
        }
        
        // A known name returns the live set held in the map, so changes a caller makes to it
        // change the filter. An unknown name gets a fresh empty set that is not stored.
        TIntHashSet set = funBoardMap.get(filterName);
        if (set == null)
        {
            set = new TIntHashSet();
            TELogFactory.getNormalLogger().error("Can't find filtername: " + filterName +" in defineboards.xml");
        }
        
        return set;
    }
    
    /**
     * This method is used to set some temporary filter, if do not have set it in the xml. 
     * @param filterName String, The alias name of filter.
     * @param boardType int, The board type you want to filter.
     */
    public synchronized void setFilterBoards(String filterName, int boardType)
    {
    	// The set is created on first use; adding a board type that is already there changes
    	// nothing.
    	TIntHashSet set = funBoardMap.get(filterName);
    	if(set == null)
    	{
    		set = new TIntHashSet();
    		funBoardMap.put(filterName, set);
    	}
    	set.add(boardType);
    }
    
    /**
     * get the logic port name
     * 
     * @param phyPortID the logic port id
     * @param portName the port name, the port number is used when empty
     * @return the full port name, empty if the id is not a logic port
     */
    public String getLogicPortName(int phyPortID, String portName)
    {
    	// Stays empty when the id is in none of the ranges, for example below 0x1000 or in
    	// 0x3000..0x37FF.
    	String fullPortName = "";
        /* just like 0(MP-1) */
        String portValue = "";
        if (MLPPP <= phyPortID && SERIAL > phyPortID)
        {
            portValue = "" + (phyPortID - MLPPP);
            
            if (portName == null || portName.equals(""))
            {
                portName = portValue;
            }
            // Example: id 0x1002 with an empty name gives "2(MP-2)"; with name "a" it gives
            // "2(MP-a)".
            fullPortName = fullPortName + portValue + S_MLPPP + portName + RP;
        }
        /* just like 0(Serial-1) or 1(Serial-2) */
        else if (phyPortID >= SERIAL && phyPortID < SERIAL_MAX)
        {
            // Example: id 0x1801 with no name gives "1(Serial-1)".
            portValue = "" + (phyPortID - SERIAL);
            
            if (portName == null || portName.equals(""))
            {
                portName = portValue;
            }
            fullPortName = fullPortName + portValue + S_SEARIAL + portName + RP;
        }
        /* just like 0(VEther-1) 2800~2FFF  */
        else if (phyPortID >= VIRTUAL && phyPortID < VIRTUAL_MAX)
        {
            portValue = "" + (phyPortID - VIRTUAL);
            
            if (portName == null || portName.equals(""))
            {
                portName = portValue;
            }
            fullPortName = fullPortName + portValue + S_VPORT + portName + RP;
        }
        /* just like 1(VE-1) 7100~72FF  */
        else if (phyPortID >= VIRTUAL_VE_START && phyPortID <= VIRTUAL_VE_END)
        {
            // The +1 makes numbering start at 1: 0x7100 gives "1(VE-1)".
            portValue = "" + (phyPortID - VIRTUAL_VE_START + 1);
            
            if (portName == null || portName.equals(""))
            {
                portName = portValue;
            }
            fullPortName = fullPortName + portValue + VE_VPORT + portName + RP;
        }
        /* just like 1(VLANAggr-1) 7300~8FFF  */
        else if (phyPortID >= VIRTUAL_VLANAGGR_START && phyPortID <= VIRTUAL_VLANAGGR_END)
        {
            // The +1 again numbers from 1: 0x7305 gives "6(VLANAggr-6)".
            portValue = "" + (phyPortID - VIRTUAL_VLANAGGR_START + 1);
            
            if (portName == null || portName.equals(""))
            {
                portName = portValue;
            }
            fullPortName = fullPortName + portValue + VLANAGGR_VPORT + portName + RP;
        }
        /* just like 2048(VEther-1), from 3800 on */
        else if (phyPortID >= VIRTUAL_2)
        {
            // Example: 0x3805 gives 5 + 2048 = 2053, so the result is "2053(VEther-2053)".
            portValue = "" + (phyPortID - VIRTUAL_2 + VIRTUAL_EXCURSION);
            
            if (portName == null || portName.equals(""))
            {
                portName = portValue;
            }
            fullPortName = fullPortName + portValue + S_VPORT + portName + RP;
        }
        return fullPortName;
    }
    
    /**
     * process the MP and VEthnet port name.
     * @param rowList ArrayList<RowParams>
     * @param outputArray Output[]
     */
    public void processMPAndVEthnetPortName(ArrayList<RowParams> rowList, Output[] outputArray)
    {
    	String portName = "";
    	Map<String, String> portNameMap = new HashMap<String, String>();
    	// Only outputs whose first fault code is "0" and that have a portName part contribute.
    	// Names are keyed by the "port" part string, and a later output for the same port
    	// overwrites an earlier one.
    	for (Output output : outputArray)
        {
            // process portname
        	if (String.valueOf(0).equals(output.getFault(0).getCode())
        	    && output.getPartValue("portName") != null)
        	{
                String portid = output.getPartValue("port");
                String portname = output.getPartValue("portName").trim();
                portNameMap.put(portid, portname);
        	}
        }
    	
    	Param portidParam = null;
    	int portid = 0;
    	int size = rowList.size();
        for (int i = 0; i < size;i++)
        {
        	RowParams row = rowList.get(i);
    		portidParam = row.getParam("port");
    		if (null != portidParam)
    		{
    			
        		// A non-numeric port value throws NumberFormatException out of this method, since
        		// nothing here catches it.
        		portid = Integer.parseInt(portidParam.getValue());
        		
        		/* MP port name */
        		if (portid >= MLPPP && portid < SERIAL)
        		{
        			portName = portNameMap.get(String.valueOf(portid));
        			if (portName == null || "".equals(portName.trim()))
        			{
        				portName = (portid - MLPPP) + "";
        			}
        			// Example: port 0x1003 with a stored name "link" gives "3(MP-link)"; with no
        			// stored name it gives "3(MP-3)".
        			row.getParam("portname").setValue((portid - MLPPP) + S_MLPPP + portName.trim() + RP);
        		}
        		else if ((portid >= VIRTUAL && portid < VIRTUAL_MAX) || portid >= VIRTUAL_2)
        		{
    				portName = portNameMap.get(String.valueOf(portid));
    				// IDs from 0x7100 up to below 0x8FFF are handed to getLogicPortName, which
    				// applies the VE or VLANAggr numbering and falls back to the number when no
    				// name is stored.
    				if(portid >= VIRTUAL_VE_START && portid < VIRTUAL_VLANAGGR_END)
    				{
    					portName = getLogicPortName(portid, portName);
    					row.getParam("portname").setValue(portName);
    		        }
    				else 
    				{
    					// The first VEther range subtracts 0x2800. The second subtracts 0x3800 -
    					// 0x800 = 0x3000, so 0x3805 shows as 2053, which matches getLogicPortName.
    					int portExcursion = VIRTUAL;
    					if (VIRTUAL_2 <= portid)
    					{
    						portExcursion = VIRTUAL_2 - VIRTUAL_EXCURSION;
    					}
    					if (portName == null || "".equals(portName.trim()))
            			{
            				portName = (portid - portExcursion) + "";
            			}
            			row.getParam("portname").setValue((portid - portExcursion) + S_VPORT + portName.trim() + RP);
    				}
        			
        		}
    		}
        }
    	
    	
    }
    
    /**
     * process the Ethernet port name.
     * @param neid int
     * @param rowList ArrayList<RowParams>
     */
    public void processEthnetPortName(int neid, ArrayList<RowParams> rowList)
    {
    	// Because the try covers the whole loop, the first exception stops the remaining rows;
    	// rows already handled keep their new names, and only a fixed message is logged.
    	try
		{
			String portName = "";
			Param slotidParam = null;
			int slotid = 0;
			Param portidParam = null;
			int portid = 0;
			int size = rowList.size();
			for (int i = 0; i < size; i++)
			{
				RowParams row = rowList.get(i);
				slotidParam = row.getParam("slotid");
				if (null != slotidParam)
				{
					// The board type is looked up for every row that has a slot id, even when the
					// row has no port.
					slotid = Integer.parseInt(slotidParam.getValue());
					int boardType = TEBoardConfigurationDataMgr.getInstance()
							.getBoardType(neid, slotid);

					portidParam = row.getParam("port");
					if (null != portidParam)
					{
						portid = Integer.parseInt(portidParam.getValue());
						/* set eth port name */
						if (slotid != 65535)
						{
							portName = TEConfigurationDataMgr
									.getInstance()
									.getPortNameForPTN(neid, slotid, boardType,
											portid, 16);
							// A null or blank name from configuration leaves the row's existing
							// portname as it was.
							if (portName != null && !"".equals(portName.trim()))
							{
								row.getParam("portname").setValue(portName);
							}
						}
					}
				}
			}
		} catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("get portname error");
		}
    }
    
    public boolean isVEPort(int portID)
    {
    	// Both bounds are inclusive, the same range that getLogicPortName labels "VE".
    	if(portID >= VIRTUAL_VE_START && portID <= VIRTUAL_VE_END)
    	{
    		return true;
    	}
    	return false;
    }
    
    /**
     * spell port name for log 
     * */
    public void spellPortNameForLog(int portid, StringBuffer operDesc, int neid, RowParams rowparams)
    {
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
		// MP IDs are written with their number in both places, e.g. 0x1002 gives "2(MP-2) ". Every
		// ID from 0x2800 upward is written as VEther with offset 0x2800, e.g. 0x2805 gives
		// "5(VEther-5) ".
		if(MLPPP <= portid && SERIAL > portid)
        {
            operDesc.append(portid - MLPPP).append(S_MLPPP).append(portid - MLPPP).append(RP).append(SPACE);
        }
        else if(VIRTUAL <= portid)
        {
        	operDesc.append(portid - VIRTUAL).append(S_VPORT).append(portid - VIRTUAL).append(RP).append(SPACE);
        }
		else
		{
			// All other IDs, Serial included, are described by slot and board instead. This reads
			// the "slotid", "subslotid" and "port" params from the row, and a missing param or a
			// non-numeric value throws.
			int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
			int boardType = configurDataMgr.getBoardType(neid, slotid);
			String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
			
			int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
			if(INVALID_SUBSLOT != subslotid)
	        {
				int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
				String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
				String port = rowparams.getParam("port").getValue();
				String portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer.parseInt(port));
				// With a subslot the text is "slot-board-subslot-subboard-port ", e.g.
				// "3-B1-1-S1-P2 " for those names.
				operDesc.append(slotid).append(SUB).append(boardName).append(SUB)
						.append(subslotid).append(SUB).append(subboardName).append(SUB)
						.append(portName).append(SPACE);
	        }
			else
			{
				String port = rowparams.getParam("port").getValue();
				String portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer.parseInt(port));
				// Without a subslot the text is "slot-board-port ".
				operDesc.append(slotid).append(SUB).append(boardName).append(SUB)
						.append(portName).append(SPACE);
			}
		}
    }
    
    /**
     * method used to get the absolute port id 
     * @param domainType unsigned int, domain type
     * @param subSlotID unsigned int, sub slot id
     * @param physiPort unsigned int, physical port
     * @return unsigned int, absolute port
     * */
    public static int getAbsolutePortID(final int domainType, final int subSlotID,final int physiPort)
    {
        // The physical port is first converted using the domain type.
        int absolutePortID = TEConfigurationDataMgr.getAbsolutPort(domainType,physiPort);
    	if(subSlotID == 0xFF)
        {
        	return absolutePortID;
        }
    	else
    	{
    		// The subslot goes into the top byte: subslot 2 with absolute port 5 gives 0x02000005.
    		// A subslot wider than 8 bits would shift bits out of the int.
    		return (subSlotID << 24 | absolutePortID);
    	}
    }
    

    /**
     * get the id of the board, which process
     * the interface board data
     * 
     * @param neid NE id
     * @param slotid Interface board's slotid
     * @return the id of the process board
     */
    public static int getProcessBoardSlotID(final int neid, final int slotid)
    {
        // For NE types 59 and 78 the slot must be a key of that type's table, because get returns
        // null for other slots and unboxing null throws. Every other NE type gives 0.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        int processBoardSlotID = 0;
        if (59 == neType)
        {
            processBoardSlotID = InterfaceProcessMap_3900.get(slotid);
        }
        else if (78 == neType)
        {
            processBoardSlotID = InterfaceProcessMap_3900_8.get(slotid);
        }
        else
        {
            processBoardSlotID = 0;
        }
        // If no board sits in the mapped slot, the slot just below it is returned. Example: NE
        // type 59, slot 21 maps to 2, and an empty slot 2 gives 1.
        if (0 != processBoardSlotID)
        {
            if (null == ne.getBoard(processBoardSlotID))
            {
                processBoardSlotID--;
            }
        }

        return processBoardSlotID;
    }
}
