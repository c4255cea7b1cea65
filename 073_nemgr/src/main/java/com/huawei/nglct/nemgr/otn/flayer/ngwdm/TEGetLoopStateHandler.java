/*
 * Reports loopback states for every board of each NE in the request. For each NE the board list is
 * fetched, and boards whose CP operational state is 1 are skipped. For each remaining board,
 * getW32PortLoopBack reads the loopback attribute of every port or path object that prepareGetObj
 * lists. Each value other than "0" becomes an AsnLoopbackState: its objID encodes NE, slot,
 * absolute port and path, and its attrID separates port-level from path-level loopback. All
 * entries go into a single response packet while progress from 10 to 90 percent is sent to the
 * mission's progress manager.
 */
package com.huawei.nglct.nemgr.otn.flayer.ngwdm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.WdmPortAttr_OTU;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnGetLoopbackStateReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnGetLoopbackStateRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLoopbackState;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLoopbackStateList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.util.convert.TEDomainMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGetLoopStateHandler
    extends TEAbstractTaskHandler<AsnGetLoopbackStateReq, AsnGetLoopbackStateRsp>
{
    
    private final Logger logger = LoggerFactory.getLogger(WdmPortAttr_OTU.class);
    
    /**
     * Attribute ID reported for path-level loopback entries; port-level entries use 270354
     * instead.
     */
    private static final int W32PORT_ATTR_ODU1_LOOPBACK = 271481;
    
    public TEGetLoopStateHandler(int cmdcode)
    {
        super(cmdcode);
    }
    
    /**
     * execute the task, response 
     */

    @Override
    protected Result<?> executeTask(AsnGetLoopbackStateReq req, AsnGetLoopbackStateRsp rsp, Task task)
    {
        // One packet carries the whole answer: the last-pack flag and serial number are both 1,
        // and success is set up front and not changed later.
        rsp.bLastPack = BigInteger.valueOf(1);
        rsp.serialNo = BigInteger.valueOf(1);
        rsp.result.isSuccess = true;
        
        // get board info from database
        AsnLoopbackStateList rspLoopStateList = new AsnLoopbackStateList();
        rsp.loopbackStateList = rspLoopStateList;
        AsnNEIDList neIDList = req.neIDList;       
        int size = neIDList.size();
        TETaskProgressMgr tETaskProgressMgr = TETaskProgressMgr.getTaskProgressMgr(req.missionID.intValue(), task);
        tETaskProgressMgr.registerProgressCancel(task, req.missionID.intValue());
        // itotal counts processed boards over all NEs, so the progress value keeps climbing from
        // one NE to the next.
        int itotal = 1;
        for (int i = 0; i < size; i++)
        {
            List<TETransBoard> boardList = new ArrayList<TETransBoard>();
            BigInteger neID = (BigInteger)neIDList.get(i);
            Result<List<TETransBoard>> resultBoardList = TEOtnFlayerServiceCenter.getTEMOService()
                .getBoardByNe(neID.intValue());
            // If the board lookup fails, the list stays empty and the NE adds no entries.
            if (resultBoardList.isSucess())
            {
                boardList = (List<TETransBoard>)resultBoardList.getResultObj();
            }
            for (TETransBoard board : boardList)
            {
                
                if (board.getCpOpState() == 1) //not care not plugin card
                {
                    continue;
                }

                int listLength = boardList.size();
                // Progress is 10 plus 80/(size*listLength) for each processed board. With 1 NE of
                // 8 boards each step is 10, giving 20 up to 90. listLength includes skipped
                // boards, while itotal advances only for processed ones.
                float icurprogress = (float)80 / (size * listLength) * itotal++ + 10;
                tETaskProgressMgr.sendProgress(null, (int)icurprogress, 0, 0);

        		// An empty map means the board has no supported or readable loopback attribute, so
        		// the board is skipped.
        		HashMap<TEGenKey, TEGenValue> loopMap = getW32PortLoopBack(board);
        		if (loopMap.isEmpty())
        		{
        			continue;	
        		}

            	// HashMap iteration order is unspecified, so the entries for one board are not
            	// ordered by port or path.
            	Iterator<Map.Entry<TEGenKey, TEGenValue>> iter = loopMap.entrySet().iterator();
                while (iter.hasNext()) {
                	Map.Entry<TEGenKey, TEGenValue> entry = iter.next();
				 	TEGenKey path = entry.getKey();
				 	String attrName = path.getAttrName();
				 	TEOTNPathObj otnPath = (TEOTNPathObj) path.getGenAttrObject();
				 	TEGenValue val = entry.getValue();
				 	
				 	AsnLoopbackState rspLoopMode = new AsnLoopbackState(); 
				 	// objID holds five numbers in fixed order: the constant 61509, NE ID, slot ID,
				 	// absolute port number and path ID.
				 	AsnIntList objID = new AsnIntList();
				 	objID.add(BigInteger.valueOf(61509));    // 0xF045
                    objID.add(BigInteger.valueOf(board.getNeid()));
                    objID.add(BigInteger.valueOf(board.getSlotid()));
                    // The stored port number is converted with TEDomainMgr.getAbsolutPort, using
                    // the fixed first argument 3, before it goes into objID.
                    int portID = TEDomainMgr.getAbsolutPort(3, otnPath.getPortID());                            
                    objID.add(BigInteger.valueOf(portID));
                    objID.add(BigInteger.valueOf(otnPath.getPathID().intValue()));
                    rspLoopMode.objID = objID;
				 	// Only a value of exactly "0" is dropped, after objID has been built. Any
				 	// other text is kept, so "00" would still be reported.
				 	if (val.getsValue().equals("0"))
				 	{
				 		continue;
				 	}
				 	
                    // The value must be a decimal integer string; otherwise the BigInteger
                    // constructor throws NumberFormatException, which this method does not catch.
                    rspLoopMode.state = new BigInteger(val.getsValue());
                    // The attribute name was chosen in getW32PortLoopBack from the path ID. Path 1
                    // read W32PORT_ATTR_LOOPBACK and maps to 270354; any other path read
                    // W32PORT_ATTR_PATHLOOPBACK and maps to W32PORT_ATTR_ODU1_LOOPBACK.
                    if (attrName.equals("W32PORT_ATTR_PATHLOOPBACK")) //W32PORT_ATTR_ODU1_LOOPBACK
                    {
                    	rspLoopMode.attrID = BigInteger.valueOf(W32PORT_ATTR_ODU1_LOOPBACK);
                    } else
                    { 	
                    	rspLoopMode.attrID = BigInteger.valueOf(270354); //W32PORT_ATTR_LOOPBACK
                    }
                    rspLoopMode.result.isSuccess = true;
                    rspLoopStateList.add(rspLoopMode);
                }
                
            }
        }
        return Result.SUCESS();
        
    }

    /*
     * get LoopBack mode of each port path of the board
     */
    public HashMap<TEGenKey, TEGenValue> getW32PortLoopBack(TETransBoard board)
    {

        // Builds a map from (path object, attribute name) keys to the attribute's text value for
        // each path object prepareGetObj lists. Reads that fail or return null are left out, so
        // the map can be empty.
        ArrayList<TEOTNPathObj> pathList = prepareGetObj(board);
        HashMap<TEGenKey, TEGenValue> mapLoopBack = new HashMap<TEGenKey, TEGenValue>();
        
        for(TEOTNPathObj path : pathList)
        {
            // Path ID 1 marks a port-level object, which is read with the port loopback attribute;
            // every other path ID is read with the path loopback attribute. A path-level entry
            // whose configured path number is 1 is therefore also read as port-level.
            String attr = (path.getPathID().intValue() == 1) 
                    ? "W32PORT_ATTR_LOOPBACK"
                    : "W32PORT_ATTR_PATHLOOPBACK";

            Result<String> pathRet = path.getDynamicAttr(attr);
            try
            {
                if (pathRet.isSucess() && (pathRet.getResultObj() != null))
                {
                    TEGenKey key = new TEGenKey(path, attr);
                    TEGenValue value = new TEGenValue();
                    // Each stored value has error code 0 and carries the attribute name alongside
                    // the text returned by getDynamicAttr.
                    value.setErrCode(0);
                    value.setAttrName(attr);
                    value.setsValue(pathRet.getResultObj());
                    mapLoopBack.put(key, value);
                }
            }
            catch (NumberFormatException e)
            {
                logger.error("Can not parse: " + (String)pathRet.getResultObj() + ", path=" + path.toString());
            }
            
        }
        return mapLoopBack;
    }
    
    /**
     * This function prepare the query objects list
     * 
     * @return the objects list
     */
    private ArrayList<TEOTNPathObj> prepareGetObj(TETransBoard board)
    {
        
        // Lists the objects whose loopback is queried. First comes one object per port supporting
        // W32PORT_ATTR_LOOPBACK, with path ID 1. Then comes one object per port and path
        // supporting W32PORT_ATTR_PATHLOOPBACK, with its configured path number.
        ArrayList<TEOTNPathObj> targetObjList = new ArrayList<TEOTNPathObj>();
        int neID = board.getNeid();
        int slotID = board.getSlotid();
        // Nothing is listed unless the board supports the port loopback attribute; path-level
        // objects are never gathered on their own.
        if (TEGenCfgDataMgr.getInstance().isSupportAttr(neID, slotID,
            "W32PORT_ATTR_LOOPBACK"))
        {
            // The board type is passed to both attribute lookups below.
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID,slotID);
            List<TEGenCfgPortAttribute> portAttrList = TEGenCfgDataMgr.getInstance()
                .getAttrSupportCPPortAttr(neID, "W32PORT_ATTR_LOOPBACK",boardType);
            for (TEGenCfgPortAttribute port : portAttrList)
            {
                // Port-level and path-level objects are built with the same TETransPort arguments
                // and differ only in the path ID set afterwards.
                TETransPort transPort = new TETransPort(neID, 0, slotID, 255,port.getPort());
                TEOTNPathObj path = new TEOTNPathObj(transPort);
                path.setPathID(1);
                targetObjList.add(path);
            }
            
            List<TEGenCfgPortAttribute> pathAttrList = TEGenCfgDataMgr.getInstance()
                .getAttrSupportCPPortAttr(neID, "W32PORT_ATTR_PATHLOOPBACK", boardType);
            if (!pathAttrList.isEmpty())
            {
                for (TEGenCfgPortAttribute path : pathAttrList)
                {
                    TETransPort transPort = new TETransPort(neID, 0, slotID, 255,path.getPort());
                    TEOTNPathObj otnPath = new TEOTNPathObj(transPort);
                    otnPath.setPathID(path.getPath());
                    targetObjList.add(otnPath);
                }                
            }          
        }   
        // A board without port loopback support gives an empty list, which leads to an empty map
        // and the board being skipped in executeTask.
        return targetObjList;
    }
}
