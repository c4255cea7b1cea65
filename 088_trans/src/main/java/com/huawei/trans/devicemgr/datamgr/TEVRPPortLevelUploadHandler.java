/*
 * Reads the level of each logical port of an NE over NETCONF and keeps the STM levels it finds in
 * a static slot-to-port map. The schema file used for the query is chosen by device type and host
 * version. sendPortLevelChgofDynBorderRpt reads that map to report the ports of each variable-type
 * board whose slot has an entry, with their numeric level, addible flag and the board's function
 * block types, so queryPortLevel must run first for a board to appear. checkSDHDynBoardPort
 * separately deletes SDH ports that have no valid entity index from three board types. The map is
 * static and shared by all callers; entries are only added or overwritten.
 */
package com.huawei.trans.devicemgr.datamgr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEFunBlockProperty;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.devicemgr.devimpl.TEQueryDevBasicInfoForNetconfBean;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnDynBoardInfo;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnDynBoardNEInfo;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnDynBoardNftoC;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnPortDynData;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnPortDynDataList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps no instance state; all data lives in static fields, so every instance shares the same
 * port-level map.
 */
public class TEVRPPortLevelUploadHandler
{

    private static final String XSD_FILE_LOCATION = PnpConstants.PNP_DIR;

    /**
     * The schema path is PNP_DIR/<device type>/<version folder>/schema/devm.xsd.
     */
    private static final String XSD_FILE = File.separator + "schema" + File.separator
            + "devm.xsd";

    private static final Logger logger = LoggerFactory
            .getLogger(TEVRPPortLevelUploadHandler.class);

    /**
     * XPath of the logicPort list whose position and portLevel attributes are read from the NE.
     */
    private static final String XPATH_STR ="/devm/logicPorts/logicPort";
    private static TEVRPPortLevelUploadHandler instance = null;

    /**
     * Maps slot number (as a string) to a map of port number (as a string) to upper-cased level
     * text, e.g. {"3" -> {"2" -> "STM-16"}}; filled by handleResultData and read by
     * encodeAsnDynBoardNEInfo.
     */
    private static Map<String, Map<String, String>> mSlotPortLevel = new HashMap<String, Map<String, String>>();

    /**
     * Values written to addibleType for ports that are, or are not, in the board's addible port
     * list.
     */
    private static final int ADDIBLE = 1;
    
    private static final int NON_ADDIBLE = 0;


    /**
     * Maps level text to the number sent as portILevel; only the STM rates listed here are known,
     * and any other text leaves portILevel unassigned.
     */
    private static Map<String, Integer> PortLevelMap = new HashMap<String, Integer>();
    static
    {
        PortLevelMap.put("STM-1", 6401);
        PortLevelMap.put("STM-2", 6402);
        PortLevelMap.put("STM-4", 6404);
        PortLevelMap.put("STM-8", 6408);
        PortLevelMap.put("STM-16", 6416);
        PortLevelMap.put("STM-48", 6448);
        PortLevelMap.put("STM-64", 6464);
        PortLevelMap.put("STM-256", 6656);
        PortLevelMap.put("STM-1024", 7424);

    }

    /**
     * Lazily creates the shared instance; synchronized so that concurrent first calls cannot
     * create two.
     */
    public static synchronized TEVRPPortLevelUploadHandler getInstance()
    {

        if (instance == null)
        {
            instance = new TEVRPPortLevelUploadHandler();
        }
        return instance;

    }


    

    

    /**
     * Uses the schema for the NE's device type and host version, or the fixed fallback folder when
     * that file does not exist, queries every logicPort entry and then records their levels.
     */
    public void queryPortLevel(int neID)
    {
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        String finalFileLocation = null;
        String fileLocation =
            XSD_FILE_LOCATION + File.separator + neObj.getDeviceType() + File.separator
                + neObj.getHostVersion() + XSD_FILE;
        
        // The fallback folder name is built by concatStringWithDot from fixed parts and is used
        // only when the version-specific file is absent.
        String defaultFileLocation =
            XSD_FILE_LOCATION + File.separator + neObj.getDeviceType() + File.separator
                + StringUtil.concatStringWithDot("5", "111", "01", "80")
                + XSD_FILE;

        File xsdfile = new File(fileLocation);
        if(xsdfile.exists())
        {
            finalFileLocation = fileLocation;
        }
        else
        {
            finalFileLocation = defaultFileLocation;
        }

        logger.info("upload TEVRPPortLevelUploadHandler begin.");
        // 协议上报端口级别
        TEQueryDevBasicInfoForNetconfBean netconfQueryHelper = new TEQueryDevBasicInfoForNetconfBean("",neID);
        List<Map<String,String>> attrsMap = new ArrayList<Map<String,String>>();
        // A caught query exception leaves attrsMap as the empty list created above, so
        // handleResultData logs and returns without changing the map.
        try 
        {
            attrsMap = netconfQueryHelper.queryAttrisBySchemaXpathMultiPackages(finalFileLocation, XPATH_STR);
        }   
        catch (QatOperException e) {
            TELogFactory.getNormalLogger().error("/devm/logicPorts/logicPort get portLevel Error!");
        } catch (VMFException e) {
            TELogFactory.getNormalLogger().error("/devm/logicPorts/logicPort get portLevel Error!");
        }
        
        handleResultData(attrsMap, neID);
        logger.info("upload TEVRPPortLevelUploadHandler end.");

    }

    /**
     * Turns each queried logicPort attribute map into an entry of mSlotPortLevel; entries without
     * a portLevel containing "STM-" are skipped.
     */
    private void handleResultData(List<Map<String, String>> attrsMap, int neID)
    {   
        if(attrsMap==null || attrsMap.isEmpty())
        {
            logger.info("TEVRPPortLevelUploadHandler attrsMap null ");
            return;
        }
        
        int subrackid = 0;
        int slotid = 0;
        int subslotid = 0;
        int portid = 0;
        // These variables are declared outside the loop, so a logicPort without a position reuses
        // the position from the previous entry. portLevel is reset for each entry.
        String portLevel = null;
        
        for(Map<String, String> strmap : attrsMap)
        {
            portLevel = null;
            for(Map.Entry<String, String> entry : strmap.entrySet())
            {
                if("position".equals(entry.getKey()))
                {
                    // position is "subrack/slot/subslot/port", e.g. "0/3/0/2" gives subrack 0,
                    // slot 3, subslot 0, port 2; fewer than four parts throws
                    // ArrayIndexOutOfBoundsException and a non-numeric part throws
                    // NumberFormatException, and neither is caught here.
                    String[] posValue = entry.getValue().split("/");
                    subrackid = Integer.parseInt(posValue[0]);
                    slotid = Integer.parseInt(posValue[1]);
                    subslotid = Integer.parseInt(posValue[2]);
                    portid = Integer.parseInt(posValue[3]);
                }
                else if("portLevel".equals(entry.getKey()))
                {
                    // Upper-casing with a fixed locale lets "stm-16" match the "STM-16" key of
                    // PortLevelMap.
                    portLevel = entry.getValue().toUpperCase(Locale.ENGLISH);
                }
            }
            
            if(null!=portLevel && portLevel.toUpperCase(Locale.ENGLISH).contains("STM-"))
            {
                TETransPort teport = new TETransPort(neID,subrackid, slotid, subslotid, portid);
                
                teport.setDynamicAttr("cInterfaceLevel", portLevel);
                logger.info("TEVRPPortLevelUploadHandler position " + teport + " portLevel : " + portLevel);
                
                // Creates the per-slot map on first use; a later entry for the same slot and port
                // overwrites the level. Example: slot 3, port 2, "STM-16" gives {"3" -> {"2" ->
                // "STM-16"}}.
                if(mSlotPortLevel.get(String.valueOf(slotid))==null)
                {
                    Map<String, String> mTemp = new HashMap<String, String>();
                    mTemp.put(String.valueOf(portid), portLevel);
                    mSlotPortLevel.put(String.valueOf(slotid), mTemp);
                }
                else
                {
                    mSlotPortLevel.get(String.valueOf(slotid)).put(String.valueOf(portid), portLevel);
                }
            }
        }
        
        

    }
    
    /**
     * Deletes stale SDH ports of the boards of the NE, or of the board in the given slot.
     * @param neID int, 
     * @param subrackID int, 
     * @param slotID int, 0 for all boards of the NE
     */
    
    public void checkSDHDynBoardPort (int neID,int subrackID,int slotID)
    {
        Result<List<TETransBoard>> boardlist = null;
        Result<TETransBoard> boardRe = null;
        // Exactly one of the two results is set: slotID 0 fetches every board of the NE, and any
        // other value fetches the board in that slot of subrack 0.
        if (slotID == 0)
        {
            boardlist = TEServiceFactory.getTEMOService().getBoardByNe(neID);
        }
        else
        {
            boardRe = TEServiceFactory.getTEMOService().getBoardBySlot(neID, 0, slotID);
        }

        List<TETransBoard> cpList;
        
        // A failed query or a null result object means nothing is checked and no error is
        // reported.
        if(boardlist != null)
        {
            if (boardlist.isSucess() && boardlist.getResultObj() != null)
            {
                cpList = boardlist.getResultObj();
                for(TETransBoard board : cpList)
                {
                    checkPortTobeDel(board);
                }
            }
        }
        else if(boardRe != null)
        {
            if (boardRe.isSucess() && boardRe.getResultObj() != null)
            {
                checkPortTobeDel(boardRe.getResultObj());
            }
        }
            
    }
    
    /**
     * Acts only on the three board types below. For those, it collects every port of type 256
     * whose entity index is null or -1 and removes them in a single delPort call; nothing is
     * deleted if the port query fails.
     */
    private void checkPortTobeDel(TETransBoard board)
    {
        int CP_V1S216 = 3695;
        int CP_Y1S216 = 3696;
        int CP_V4S216 = 4710;
        
        if ((board.getType() != CP_V1S216) && (board.getType() != CP_Y1S216) && (board.getType() != CP_V4S216))
        {
            return;
        }
        
        List<TETransPort> portList;
        Result<List<TETransPort>> res = TEServiceFactory.getTEMOService().getPortBySlot(board);
        List<TETransPort> tobeDelPortList = new ArrayList<TETransPort>();
        if (res.isSucess() && res.getResultObj() != null)
        {
            portList = res.getResultObj();
            
            for(TETransPort teport : portList)
            {
                // 没有有效实体索引的SDH端口需要删除
                if ( ( teport.getEntIndex() == null || teport.getEntIndex() == -1) && teport.getPortType() == 256)
                {
                    tobeDelPortList.add(teport);
                }
            }
        }
        
        if(!tobeDelPortList.isEmpty())
        {
            TEServiceFactory.getTEMOService().delPort(tobeDelPortList);
            logger.info("TEVRPPortLevelUploadHandler checkPortTobeDel tobeDelPortList : " + tobeDelPortList);
        }
    }


    /**
     * send message to oss client for port level
     * @param neID int,
     */
    
    public void sendPortLevelChgofDynBorderRpt (int neID)
    {
        Result<List<TETransBoard>> boardlist = null;
        

        boardlist = TEServiceFactory.getTEMOService().getBoardByNe(neID);
        
        List<TETransBoard> cpList = boardlist.getResultObj();
        
        try
        {
            // Builds a report with one NE entry. neInfo is added to neList before it is filled,
            // and because the list holds that same object, the boards that encodeAsnDynBoardNEInfo
            // adds end up in the sent report.
            AsnDynBoardNftoC rpt = new AsnDynBoardNftoC();
            rpt.result.isSuccess = true;
            AsnUtil.setDefaultAsnValue(rpt);

            AsnDynBoardNEInfo neInfo = new AsnDynBoardNEInfo();
            
            neInfo.neID = BigInteger.valueOf(neID);

            rpt.neList.add(neInfo);

            encodeAsnDynBoardNEInfo(cpList,  neInfo,  neID);
            
            logger.info("[sendPortLevelChgofDynBorderRpt]: bdList---" + cpList.size());
            IMessageSession session = new MdpSessionImpl();
            byte deskID = 0;
            // The report is sent asynchronously and is also pushed to clients through
            // sendEventClient; the result of the async send is only logged.
            int result = session.sendAyncMessage((char) 0x0FC6, deskID,
                2105357, rpt);
            TEASN1CommMgr.sendEventClient(rpt, 2105357);
            logger.info(rpt.getClass().getName()
                + "="
                + AsnUtil.toString(rpt,
                    AsnUtil.getRequestAsnPrintTruncateSize()));
            logger.info("send message result:" + result);
        }catch (Exception e)
        {
            // Failures while encoding or sending are logged and not rethrown, so the caller
            // carries on with its upload.
            logger.error("AsnDynBoardNftoC encode exception: ", e);
        }
        
    }
    /**
     * Adds to neInfo each board whose type record marks it as variable and whose slot has levels
     * in mSlotPortLevel. For each added board it lists every port with its abstract number, type,
     * addible flag, level and name, then the function block types from the board's record.
     */
    private static void encodeAsnDynBoardNEInfo(List<TETransBoard> cpList, AsnDynBoardNEInfo neInfo, int neID) 
    {
        Iterator<TETransBoard> itcp = cpList.iterator();
        while (itcp.hasNext())
        {
            TETransBoard cp = itcp.next();
            int slot = cp.getNMSlot();
            int cpType = cp.getType();

            TESDCircuitPackRecord record = TECircuitPackDescription.getInstance().getCPRecord(cpType);
            if ((record == null) || (!record.isMutativeBoardType()))
            {
                continue;
            }
            AsnDynBoardInfo bdInfo = new AsnDynBoardInfo();
            bdInfo.slot = BigInteger.valueOf(slot);
            bdInfo.cpType = BigInteger.valueOf(cpType);

            if (mSlotPortLevel.get(String.valueOf(slot)) != null)
            {
                // The board is added before its ports are read, so a failed port query leaves it
                // in the report with no ports and no function blocks.
                neInfo.cpList.add(bdInfo);
                
                Result<List<TETransPort>> r = TEServiceFactory.getTEMOService().getPortBySlot(cp);
                if (r.isFailed())
                {
                    continue;
                }

                List<TETransPort> portList;

                portList = (List<TETransPort>) r.getResultObj();
                // An empty port list leaves bdInfo.portList unset, but the function blocks are
                // still filled in.
                if (portList.size() > 0)
                {
                    bdInfo.portList = new AsnPortDynDataList();
                    
                    List<Integer> addiblePortList = TECircuitPackDescription.getInstance().getAddibleCPPortNOList(cpType);
                    
                    Iterator<TETransPort> itPort = portList.iterator();
                    while (itPort.hasNext())
                    {
                        TETransPort port = itPort.next();
                        AsnPortDynData portData = new AsnPortDynData();

                        // portNo is the board's abstract port number, and the addible check below
                        // compares against it rather than against the raw port ID.
                        portData.portNo = BigInteger.valueOf(TEQueryPortForDataMgr.getBoardAbstractPortID(
                            neID,cpType,port.getPortid()));
                        
                        portData.portType = BigInteger.valueOf(port.getPortType());
                        
                        //可增加端口
                        if(addiblePortList.contains(portData.portNo.intValue()))
                        {
                            portData.addibleType = BigInteger.valueOf(ADDIBLE);
                        }
                        else
                        {
                            portData.addibleType = BigInteger.valueOf(NON_ADDIBLE);
                        }
                        
                        // Looked up by the raw port ID, the same key handleResultData stored.
                        // Example: "STM-16" gives 6416, and no stored level gives 255; a stored
                        // level that is missing from PortLevelMap leaves portILevel unassigned.
                        String level = mSlotPortLevel.get(String.valueOf(slot)).get(String.valueOf(port.getPortid()));
                        if(level != null)
                        {
                            if(PortLevelMap.containsKey(level))
                            {
                                portData.portILevel = BigInteger.valueOf(PortLevelMap.get(level));
                            }
                        }
                        else
                        {
                            portData.portILevel = BigInteger.valueOf(255L);
                        }
                        
                        if (port.getName() != null)
                        {
                            // getBytes uses the platform default charset; a null name is sent as
                            // an empty byte array.
                            portData.name = port.getName().getBytes();
                        }
                        else
                        {
                            portData.name = "".getBytes();
                        }
                        
                        bdInfo.portList.add(portData);
                    }
                }

                // 功能块
                ArrayList<TEFunBlockProperty> fbList = TECircuitPackDescription.getInstance()
                                                       .getCPRecord(cpType).getFunBlockPropertyList();
                // The record is fetched again here; it cannot be null, because boards without a
                // record were skipped earlier.
                if (fbList.size() > 0)
                {
                    bdInfo.fbTypeList = new AsnIntList();
                    Iterator<TEFunBlockProperty> itfb = fbList.iterator();
                    while (itfb.hasNext())
                    {
                        TEFunBlockProperty fb = itfb.next();
                        bdInfo.fbTypeList.add(BigInteger.valueOf(fb.getFuctionBlockType()));
                    }
                }
            }
        }
    }

}
