/*
 * Builds a flat, parent-linked list of TELCTFunBlock nodes that describes one board's function
 * blocks, ports and channel paths for a given NE and slot. getLctFunBlockList creates a root node
 * with id "0" and adds the board-level function blocks. It then passes each port property to one
 * of four process*Port methods, chosen by whether the board is WDM and by the port type. Every
 * node's id is its parent's id plus "-" plus the list size at the moment the node is added, so ids
 * are unique within one call and carry their parent's id as a prefix. The single shared instance
 * keeps no per-call data, and the WDM work-mode cache lives only for one getLctFunBlockList call.
 */
package com.huawei.nglct.nemgr.marine.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFunBlockProperty;
import com.huawei.nglct.nelist.model.TELCTFunBlock;
import com.huawei.nglct.nelist.model.channel.ChannelPathNode;
import com.huawei.nglct.nelist.model.channel.TEChannelModeDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TEChannelDataMgr {
    /**
     * Stays null until the first getInstance call creates it.
     */
    private static TEChannelDataMgr instance = null;
    
    
    private TEChannelDataMgr() {
        
    }
    
    /**
     * Synchronized so that concurrent first calls still create exactly one instance.
     */
    public static synchronized TEChannelDataMgr getInstance()
    {
        if(null == instance)
        {
            instance = new TEChannelDataMgr(); 
        }
        return instance;
    }
    
    /**
     * Returns a new empty list whatever the arguments are; the filled tree comes from
     * getLctFunBlockList.
     */
    public List getFunBlockList(int neID, int slotID)
    {     
        List result = new ArrayList();
        return result;
    }

    public void geFunBlockStatus(TELCTFunBlock funblock) {
       
    }

    /**
     * Joins whichever parts are known, each followed by "-" except the last. For example, NE name
     * "NE1", slot 3 and a board type named "X" give "NE1-3-X". If the NE is unknown and the board
     * type is 0 or below, the result is an empty string.
     */
    public String getNESlotBoardName(int neID, int slotID)
    {
        StringBuffer sb = new StringBuffer();
        TENE neobj = TENEListMgr.getInstance().getNE(neID);
        if (neobj != null) {
            sb.append(neobj.getNEName()).append("-");
        }

        // Slots of 0 or below, and slot 255, are left out, so slot 255 on NE "NE1" gives "NE1-X".
        if (slotID > 0 && slotID != 255) {
            sb.append(slotID).append("-");
        }

        // A board type of 0 or below adds no board name and leaves any trailing "-" in place.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        if (boardType > 0) {
            sb.append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType));
        }

        return sb.toString();
    }
    
    public List getLctFunBlockList(int neID, int slotID)
    {
        TELogFactory.getNormalLogger().info("getLctFunBlockList");
        // Maps a port number to the work mode already fetched during this call, so WDM ports that
        // share a related port query TEAlarmAdapterCache only once. The map is passed only to
        // processWDMPort.
        HashMap lastQueryWorkMode = new HashMap();
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int iBoardType = mgr.getBoardType(neID, slotID);
        
        ArrayList result = new ArrayList();
        // The root node has parent id "-1" and level 0; every other node in the list descends from
        // its id "0".
        TELCTFunBlock funblock = new  TELCTFunBlock();
        funblock.name = getNESlotBoardName(neID, slotID);
        funblock.id = "0";
        funblock.pid = "-1";
        funblock.seqenceLevel = 0;
        result.add(funblock);
        
        // Board-level function blocks become level-1 children of the root, one node for each entry
        // in each property's number list.
        List boardFunPropertyList = mgr.getBoardFunBlockList(iBoardType);
        if(null != boardFunPropertyList && boardFunPropertyList.size() > 0)
        {
            int size = boardFunPropertyList.size();
            for(int i = 0; i < size; i++)
            {
                TEFunBlockProperty fbproperty = (TEFunBlockProperty)boardFunPropertyList.get(i);
                int fbtype = fbproperty.getFuctionBlockType();
                List fbNoList = fbproperty.getFunctionBlockNoList();
                if(null != fbNoList && fbNoList.size() > 0)
                {
                    int length =  fbNoList.size();
                    for(int j =0; j < length; j++)
                    {
                        TELCTFunBlock fb = new TELCTFunBlock();
                        // With only the root in the list, the first block gets id "0-1", the next
                        // "0-2", and so on.
                        fb.id = funblock.id + "-" + result.size();
                        fb.pid = funblock.id;
                        fb.functionType = fbtype;
                        fb.pathid = 0;
                        fb.portid = 0;
                        fb.seqenceLevel = 1;
                        // The name is the type name plus the 1-based position within this
                        // property's number list, so it restarts at 1 for each property.
                        fb.name = mgr.getFunBlockTypeName(fbtype) + "-" + (j + 1);
                        result.add(fb);  
                    }
                }
            } 
        }
        List portPropertyList = mgr.getPortPropertyList(iBoardType);
        if(null != portPropertyList && portPropertyList.size() > 0)
        {
            int size = portPropertyList.size();
            for(int i = 0; i < size; i++)
            {
                TEPortProperty portproperty = (TEPortProperty)portPropertyList.get(i);
                int portType = portproperty.getPortType();
     
                // On a WDM board every port except type 61005 goes to processWDMPort. Otherwise
                // type 1025 goes to the MAC handler, 61005 to the ETH handler, and every other
                // type to the SDH handler. All of them attach to the root id "0".
                if (TEConfigurationDataMgr.getInstance().isWDMBoardType(neID, iBoardType) && portType != 61005){
                	processWDMPort(portproperty, neID, iBoardType, "0", result, slotID, lastQueryWorkMode);
                }else{
	                switch (portType) {
	                
	                case 1025:
	                    processMACPort(portproperty, neID, iBoardType, "0", result, slotID);
	                    break;
	                case 61005:
	                    processETHPort(portproperty, neID, iBoardType, "0", result, slotID);
	                    break;
	                default:
	                	processSDHPort(portproperty, neID, iBoardType, "0", result, slotID);
	                	break;
	                }
					
				}
            } 
        	
        }
        return result;
    }
    
    /**
     * Adds one port node (function type 10769) under pid. It then adds children either from the
     * channel-mode paths for this board type and port, or, when there are none, from the port's
     * function-block properties. Nothing is added for a null property or a port number of 0 or
     * below.
     */
    public void processWDMPort(TEPortProperty portproperty, int neID, int iBoardType, String pid,List result, int slotID, HashMap lastQueryWorkMode){
    	if(null == portproperty)
    	{
    		return;
    	}
        int portNo = portproperty.getPortNo();
        List funblockPropertyList = portproperty.getFunBlockPropertyList();
        if(portNo<=0){
        	return;
        }
        // This node has no name set; only its portName is filled.
        TELCTFunBlock funBlock = new TELCTFunBlock();
		
        // Keep only the text between the parentheses of the port name, if any
        StringBuffer portName = new StringBuffer(TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, iBoardType, portNo));
		int indexOfSpecialChar = portName.indexOf("(");
		if(-1 != indexOfSpecialChar){
			portName.delete(0,indexOfSpecialChar+1);
			portName.deleteCharAt(portName.length()-1);
		}
      	funBlock.portName = portName.toString();
		
        funBlock.functionType = 10769;
        funBlock.pid = pid;
        funBlock.portid = portNo;
        // The id uses the list size before the add, so if the list holds 5 nodes and pid is "0",
        // the port becomes "0-5" and its first child "0-5-6".
        funBlock.id = pid + "-" + result.size();
        result.add(funBlock);
        
        ChannelPathNode modeNode;
        String workMode = null;
        
        // A non-null but empty list adds no children and also skips the property-based branch
        // below.
        ArrayList channelModeData = (ArrayList)TEChannelModeDataMgr.getInstance().getChannelData(iBoardType, portNo);
        if(null != channelModeData ){
        	int size = channelModeData.size();
            for(int i = 0; i < size; i++)
            {
            	modeNode = (ChannelPathNode)channelModeData.get(i);
            	// The work mode is looked up only at the first dynamic-mode node and then reused
            	// for every later node. Nodes before that point are converted with a null work
            	// mode.
            	if(modeNode.isIsdynMode() && workMode == null ){
            		int relatedPort = modeNode.getRelatedPort();
            		if(relatedPort > 0){
            			// A positive related port replaces portNo both as the cache key and in the
            			// lookup; funBlock.portid keeps the original port number.
            			portNo = relatedPort;
            		}
            		Integer key = portNo;
            		
                    // containsKey rather than a null check, so a null mode returned earlier is
                    // reused and not fetched again.
                    if ( lastQueryWorkMode.containsKey(key))
                    {
                    	workMode =  (String)lastQueryWorkMode.get(key);
                    }
                    else
                    {
                        workMode = TEAlarmAdapterCache.getInstatce().getPortMode(neID, slotID, portNo);
                        lastQueryWorkMode.put(portNo,workMode);
                    }
            	}
            	// Each channel-mode node adds its own blocks to result under funBlock, using the
            	// current work mode.
            	modeNode.convertToLCTFunBlock(funBlock, result, workMode,"");
            }
        }else{
        
		if(null != funblockPropertyList && funblockPropertyList.size() > 0)
		{
		    int iiLength = funblockPropertyList.size();
		    for(int ii = 0; ii < iiLength; ii++)
		    {
		        TEFunBlockProperty fbproperty = (TEFunBlockProperty)funblockPropertyList.get(ii);
		        int funblocktype = fbproperty.getFuctionBlockType();
		        List functionBlockNoList = fbproperty.getFunctionBlockNoList();
		        if(null != functionBlockNoList && !functionBlockNoList.isEmpty())
		        {
		            int jjLength = functionBlockNoList.size();
		            for(int jj =0; jj < jjLength; jj++)
		            {
		                TELCTFunBlock fb2 = new TELCTFunBlock();
		                fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype) + "-" +(jj+1);
		                fb2.functionType = funblocktype;
		                fb2.pid = funBlock.id;
		                // Here pathid follows the 1-based position in the number list, unlike the
		                // MAC handler's fixed 1.
		                fb2.pathid = jj+1;
		                fb2.portid = funBlock.portid;
		                fb2.id = funBlock.id + "-" + result.size();
		                result.add(fb2);
		                // These board types get three further paths after each function block
		                if( iBoardType == 960 ||  iBoardType == 961)	{
		                    // For jj = 0 this adds paths 2, 3 and 4 after path 1, so the names run
		                    // "-1" to "-4". For jj = 1 it adds paths 3, 4 and 5 after path 2.
		                    int fb2id = jj+1+1;
		                    for(int i = 0 ; i<3; i++){
		                    	fb2 = new TELCTFunBlock();
		                    	fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype) + "-" +(fb2id);
		                    	fb2.functionType = funblocktype;
		                    	fb2.pid = funBlock.id;
		                    	fb2.pathid = fb2id;
		                    	fb2.portid = funBlock.portid;
		                    	fb2.id = funBlock.id + "-" + result.size();
		                    	result.add(fb2);
		                    	fb2id++;
		                    }
		                }
		            }
		        }
		    }
		}
        }
    }
    
    
    /**
     * Adds one port node (function type 11025) under pid for each port number. Under each port it
     * adds one child per function-block number of every property.
     */
    public void processMACPort(TEPortProperty portproperty, int neID, int iBoardType, String pid,List result, int slotID){
        if(null == portproperty)
        {
            return;
        }
        List portNoList = portproperty.getPortNoList();
        List funblockPropertyList = portproperty.getFunBlockPropertyList();
        if(null != portNoList && !portNoList.isEmpty())
        {
		    int length = portNoList.size();
		    for(int j =0; j < length; j++)
		    {
		        TELCTFunBlock funBlock = new TELCTFunBlock();
		        // The cast to Integer assumes the port-number list holds Integer values; any other
		        // type throws ClassCastException.
		        int portNo = (int)(Integer)portNoList.get(j);
		        funBlock.portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, iBoardType, portNo);
		        funBlock.functionType = 11025;
		        funBlock.pid = pid;
		        funBlock.portid = (int)(Integer)portNoList.get(j);
		        funBlock.id = pid + "-" + result.size();
		        result.add(funBlock);
		            
		        if(null != funblockPropertyList && !funblockPropertyList.isEmpty())
		            {
		                int iiLength = funblockPropertyList.size();
		                for(int ii = 0; ii < iiLength; ii++)
		                {
		                    TEFunBlockProperty fbproperty = (TEFunBlockProperty)funblockPropertyList.get(ii);
		                    int funblocktype = fbproperty.getFuctionBlockType();
		                    List fbNoList1 = fbproperty.getFunctionBlockNoList();
		                    if(null != fbNoList1 && !fbNoList1.isEmpty())
		                    {
		                        int jjLength = fbNoList1.size();
		                        for(int jj =0; jj < jjLength; jj++)
		                        {
		                            TELCTFunBlock fb2 = new TELCTFunBlock();
		                            fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype) + "-" +(jj+1);
		                            fb2.functionType = funblocktype;
		                            fb2.pid = funBlock.id;
		                            // Every child of a MAC port gets path id 1, whatever its
		                            // position; only the name carries the 1-based position.
		                            fb2.pathid = 1;
		                            fb2.portid = funBlock.portid;
		                            fb2.id = funBlock.id + "-" + result.size();
		                            result.add(fb2);
		                        }
		                    }
		                }
		            }
		        }
			}
    }
    
    /**
     * Same shape as processMACPort, but the port node's function type is 10256 and each child's
     * path id is its 1-based position in the number list.
     */
    public void processSDHPort(TEPortProperty portproperty, int neID, int iBoardType, String pid,List result, int slotID){
        if(null == portproperty)
        {
            return;
        }
        List portNoList = portproperty.getPortNoList();
        List funblockPropertyList = portproperty.getFunBlockPropertyList();
        if(null != portNoList && !portNoList.isEmpty())
        {
            int length = portNoList.size();
            for(int j =0; j < length; j++)
            {
                TELCTFunBlock fb = new TELCTFunBlock();
                int portNo = (int)(Integer)portNoList.get(j);
                fb.portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, iBoardType, portNo);
                fb.functionType = 10256;
                fb.pid = pid;
                fb.portid = (int)(Integer)portNoList.get(j);
                fb.id = pid + "-" + result.size();
                result.add(fb);          
                if(null != funblockPropertyList && !funblockPropertyList.isEmpty())
                {
                    int iiLength = funblockPropertyList.size();
                    for(int ii = 0; ii < iiLength; ii++)
                    {
                        TEFunBlockProperty fbproperty = (TEFunBlockProperty)funblockPropertyList.get(ii);
                        int funblocktype = fbproperty.getFuctionBlockType();
                        List fbNoList = fbproperty.getFunctionBlockNoList();
                        if(null != fbNoList && !fbNoList.isEmpty())
                        {
                            int jjLength = fbNoList.size();
                            for(int jj =0; jj < jjLength; jj++)
                            {
                                TELCTFunBlock fb2 = new TELCTFunBlock();
                                fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype) + "-" +(jj+1);
                                fb2.functionType = funblocktype;
                                fb2.pid = fb.id;
                                fb2.pathid = jj+1;
                                fb2.portid = fb.portid;
                                fb2.id = fb.id + "-" + result.size();
                                result.add(fb2);
                            }
                        }
                    }
                }
            }
        }

    }
    
    /**
     * Adds no port node. Each function block hangs directly under pid at level 2 and carries the
     * port number in portid, so ports are told apart only by portid and name.
     */
    public void processETHPort(TEPortProperty portproperty, int neID, int iBoardType, String pid,List result, int slotID){
        if(null == portproperty)
        {
            return;
        }
        List portNoList = portproperty.getPortNoList();
        List funblockPropertyList = portproperty.getFunBlockPropertyList();
        if(null != portNoList && !portNoList.isEmpty())
        {
            int length = portNoList.size();
            for(int j =0; j < length; j++)
            {
                if(null != funblockPropertyList && !funblockPropertyList.isEmpty())
                {
                    int iiLength = funblockPropertyList.size();
                    for(int ii = 0; ii < iiLength; ii++)
                    {
                        TEFunBlockProperty fbproperty = (TEFunBlockProperty)funblockPropertyList.get(ii);
                        int funblocktype = fbproperty.getFuctionBlockType();
                        List functionBlockNoList = fbproperty.getFunctionBlockNoList();
                        if(null != functionBlockNoList && !functionBlockNoList.isEmpty())
                        {
                            int jjLength = functionBlockNoList.size();
                            for(int jj =0; jj < jjLength; jj++)
                            {
                                TELCTFunBlock fun2 = new TELCTFunBlock();
                                // The name suffix is the 1-based port position j, while pathid
                                // uses the block position jj. So two blocks of the same type on
                                // one port share a name.
                                fun2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype) + "-" +(j+1);
                                fun2.functionType = funblocktype;
                                fun2.pid = pid;
                                fun2.pathid = jj+1;
                                fun2.portid = (int)(Integer)portNoList.get(j);
                                fun2.seqenceLevel = 2;
                                fun2.id = pid + "-" + result.size();
                                result.add(fun2);
                            }
                        }
                    }
                }
            }
        }
    }
}
