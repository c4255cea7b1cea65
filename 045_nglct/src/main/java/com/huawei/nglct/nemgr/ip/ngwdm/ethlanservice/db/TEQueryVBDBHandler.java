/*
 * Rebuilds the stored virtual bridge record for one NE slot and turns NE link-port data into link
 * MO objects. saveVBToDB asks TEE2EVBUtil to delete the stored bridges of the NE slot, keeping the
 * deleted objects keyed by VB ID. saveVBToDBImpl then has constructVB merge the matching old
 * entries into the new bridge, and writes the result back. constructErrCode records a failing
 * result code into an output Datainterface. The two getVBLinkMOList methods read link ports from a
 * per-NE-and-slot container and build one active link MO per port.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TELinkPortInfo;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TENEVBContainer;
import com.huawei.nglct.po.embeddednemgrmo.otn.TECFVlanEntryMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherVBLinkMOPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public final class TEQueryVBDBHandler {
    /**
     * Passed to TEE2EVBUtil.delVBMOFromDB by saveVBToDB in the position of a bridge selector,
     * instead of the ID of a single bridge.
     */
    private static final int ALL_VB_FLAG = 0;


    // /E2E Logger/
    private static final Logger e2elogger = TELogFactory.getE2ELogger();

    /**
     * Private constructor, because the class offers only static methods.
     */
    private TEQueryVBDBHandler()
    {

    }

    /**
     * Replaces the stored bridges of neID/slotID with newVBMO merged with what was stored before.
     * A delete failure is only logged, and the save is still attempted. The delete must run first,
     * because its output list is the only source of the old link and VLAN entries that constructVB
     * carries over.
     */
    public static void saveVBToDB(int neID,int slotID,TEEtherBridgeMOPO newVBMO) 
    {
    	List<TEEtherBridgeMOPO> delVBMOList = new ArrayList<TEEtherBridgeMOPO>();
    	int retCode = TEE2EVBUtil.delVBMOFromDB(neID, slotID,ALL_VB_FLAG, delVBMOList);
    	// Keyed by VB ID so constructVB can find the old record of the same bridge with one
    	// lookup. If two deleted objects share an ID, the later one in the list wins.
    	Map<Integer,TEEtherBridgeMOPO> delVBMap = new HashMap<Integer,TEEtherBridgeMOPO>();
    	for (TEEtherBridgeMOPO vbMO : delVBMOList) 
    	{
    		delVBMap.put(vbMO.getVBID(), vbMO);
		}
    	if(0 != retCode)
    	{
    		String tipStr = "del vb mo from ne fail!";
    		tipStr += String.format("[neID:%d, slotID:%d, result:%d]",neID,slotID,retCode);
    		e2elogger.error(tipStr);    		
    	}
    	retCode = saveVBToDBImpl(neID,slotID,newVBMO,delVBMap);
    	if(0 != retCode)
    	{
    		String tipStr = "save vb mo to db fail!";
    		tipStr += String.format("[neID:%d, slotID:%d, result:%d]",neID,slotID,retCode);
    		e2elogger.error(tipStr);    		
    	}
    }

    /**
     * 
     * @param inputData
     * @param outputData
     * @param result
     */
    public static void constructErrCode(Datainterface inputData, Datainterface outputData, final int result)
    {
    	/* Construct errcode */
    	ErrorMessage errorMessage = new ErrorMessage();
    	// The new error message carries the failing result code as text, so result 5 gives "5". It
    	// is attached below to a RowErrors built from the parameters of input row 0.
    	errorMessage.setErrorcode(String.valueOf(result));

    	RowErrors rowErrors = new RowErrors();
    	rowErrors.setErrorMessage(errorMessage);
    	// Copies the parameters of the first input row so the error can be matched to the request.
    	// The input must contain at least row 0.
    	rowErrors.setParam(inputData.getBussinessParams().getRowParams(0).getParam());

    	// The current output error code must be numeric text, or parseInt throws
    	// NumberFormatException. A code of 0 means the output was a success: its code is switched
    	// to 1 and a new row holding this error is inserted at index 0. Any other code adds the
    	// error to the existing row 0.
    	int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
    	if(0 == retCode)
    	{
    		errorMessage = outputData.getErrorMessage();
    		errorMessage.setErrorcode(String.valueOf(1));

    		RowParams rowParam = new RowParams();
    		rowParam.addRowErrors(rowErrors);

    		outputData.getBussinessParams().addRowParams(0, rowParam);
    	}
    	else
    	{
    		outputData.getBussinessParams().getRowParams(0).addRowErrors(rowErrors);
    	}
    }
    /**
     * 
     * @param neID
     * @param slotID
     * @param newVBMO
     * @param delVBMap
     * @return
     */
    private static int saveVBToDBImpl(int neID,int slotID,TEEtherBridgeMOPO newVBMO,Map<Integer,TEEtherBridgeMOPO> delVBMap)
    {
    	// Stays 0 when every createVBMOToDB call succeeds, so saveVBToDB reads 0 as success.
    	int retCode = 0;
    	/* List of TEEtherBridgeMOPO objects to save to ne */
        final List<TEEtherBridgeMOPO> vbMOList = constructVB(neID,slotID,newVBMO,delVBMap);
    	if(vbMOList.isEmpty())
    	{
    		String tipStr = "The vbMOList is empty!";
    		tipStr += " It will return success.";
    		tipStr += String.format("[neID:%d, slotID:%d]", neID,slotID);
    		e2elogger.error(tipStr);
    	}
    	// Creates each bridge in list order and stops at the first non-zero result, which is
    	// returned. Bridges after that one are not written.
    	for (TEEtherBridgeMOPO vbMO : vbMOList) 
    	{
    		retCode = TEE2EVBUtil.createVBMOToDB(neID,slotID,vbMO);
    		if(0 != retCode)
    		{
	    		String tipStr = "Save db fail!";
	    		tipStr += " The save loop will break. ";
	    		tipStr += String.format("[neID:%d, slotID:%d, retCode:%d]", neID,slotID,retCode);
	    		e2elogger.error(tipStr);
    			break;
    		}
		}
    	return retCode;
    }
    /**
     * 
     * @param neID
     * @param slotID
     * @param newVBMO
     * @param delVBMap
     * @return
     */
    private static List<TEEtherBridgeMOPO> constructVB(int neID,int slotID,TEEtherBridgeMOPO newVBMO,Map<Integer,TEEtherBridgeMOPO> delVBMap)
    {
    	// Merges the old stored record with the same VB ID into newVBMO and returns a list holding
    	// newVBMO. Links are added to the set returned by getLinkList and VLAN entries to the set
    	// returned by getVlanFibDB. newVBMO itself therefore changes when those getters return its
    	// own sets.
    	final  List<TEEtherBridgeMOPO> vbMOList = new ArrayList<TEEtherBridgeMOPO>();
    	Set<TEEtherVBLinkMOPO> vbLinkList = newVBMO.getLinkList();
    	TEEtherBridgeMOPO delVBMO = delVBMap.get(newVBMO.getVBID());
    	if(null != delVBMO)
    	{
    		Set<TEEtherVBLinkMOPO> delLinkList = delVBMO.getLinkList();
    		for (TEEtherVBLinkMOPO delVBLinkMO : delLinkList) 
    		{
    			// Only old links with active state 0 are carried over; active links (state 1, as
    			// the getVBLinkMOList methods build them) are expected in newVBMO. For example, an
    			// old bridge with links in states 0, 1 and 0 adds two links.
    			if(delVBLinkMO.getActiveState() == 0)
    			{
    				vbLinkList.add(delVBLinkMO);
    			}
			}
    	}
    	// The port count is set after the merge from getLinkList().size(), so it includes
    	// carried-over links. Duplicate links count once only when the set treats them as equal.
    	newVBMO.setPortNum(newVBMO.getLinkList().size());
		
    	Set<TECFVlanEntryMOPO> vlanMOSet = newVBMO.getVlanFibDB();
    	if(null != delVBMO)
    	{
    		Set<TECFVlanEntryMOPO> delVlanMOSet = delVBMO.getVlanFibDB();
    		// Every old VLAN entry is added, whatever its active state, unlike the filtered links
    		// above.
    		for (TECFVlanEntryMOPO delVlanMO : delVlanMOSet) 
    		{
    			vlanMOSet.add(delVlanMO);
			}
    	}
        // Nothing else is added, so the returned list holds exactly newVBMO.
        vbMOList.add(newVBMO);
        
        return vbMOList;
    }
    
    
    /**
     * 获取虚拟网桥链路信息MO列表
     * @param neID网元ID
     * @param slotID槽位号
     * @param vbid虚拟网桥ID
     * @return 虚拟网桥链路信息MO列表
     */
    protected static List<TEEtherVBLinkMOPO> getVBLinkMOListOrgin(final int neID,final int slotID,final int vbid)
    {
    	List<TEEtherVBLinkMOPO> vbLinkMOList = new ArrayList<TEEtherVBLinkMOPO>();
        TENEVBContainer container = null;
        List<TELinkPortInfo> vbinfo = null;
        TELinkPortInfo linkport = null;
        String portIDStr = null;
        int lpPortNo = -1;
        int phyPortType = -1;
        int phyPortID = -1;
        TEEtherVBLinkMOPO vbLinkMO = null;
        container = TENEVBContainer.getInstance(neID,slotID);
        // Port entries come from the container for neID and slotID, looked up by the bridge ID as
        // text, so vbid 12 is looked up as "12".
        vbinfo = container.getVBList(neID).getPortIdsByVB(String.valueOf(vbid));
        int infolen = vbinfo.size();
        for(int j = 0; j < infolen; j++)
        {
        	linkport = vbinfo.get(j);
            portIDStr = linkport.getPortId();
            // Entries whose port ID is "0" produce no link MO.
            if("0".equals(portIDStr))
            {
                continue;
            }
        	String lpPortNoStr = linkport.getLpNo();
        	lpPortNo = -1;
        	// A missing or empty logical port number becomes -1. Any other text must be an
        	// integer, or parseInt throws; the same holds for the port ID and link ID below.
        	if(null != lpPortNoStr && !lpPortNoStr.isEmpty())
        	{
        		lpPortNo = Integer.parseInt(lpPortNoStr);
        	}
        	phyPortID = Integer.parseInt(linkport.getPortId());
            vbLinkMO = new TEEtherVBLinkMOPO();
            vbLinkMO.setIDOnNE(Integer.parseInt(linkport.getLinkid()));
            vbLinkMO.setType((short) -1);
            vbLinkMO.setDir((short) 0);
            vbLinkMO.setVBPortID(lpPortNo);
            vbLinkMO.setTunnelLabel(-1L);
            vbLinkMO.setVCLabel(-1L);
            // The physical port type is derived from the numeric port ID and then narrowed to
            // short.
            phyPortType = TEEthXCUtil.getE2EPortType(phyPortID);
            vbLinkMO.setPhyPortType((short) phyPortType);
            vbLinkMO.setPhyPortID(phyPortID);
            vbLinkMO.setSVLanID(-1);
            vbLinkMO.setCVLanID(-1);
            // Marked active (1), so constructVB treats these as the current links and keeps only
            // inactive (0) links from an old record.
            vbLinkMO.setActiveState((short) 1);
            vbLinkMO.setPktPRI(-1);
            vbLinkMO.setSVlanPRI(-1);
            vbLinkMO.setForwardPRI(-1);
            vbLinkMO.setRPRFwdPRI(-1);
            vbLinkMO.setRPRRingDir(-1);
            vbLinkMO.setRPRdstNodeID(-1);

            vbLinkMOList.add(vbLinkMO);
        }
    	return vbLinkMOList;
    }
    
    
    /**
     * 获取虚拟网桥链路信息MO列表
     * @param neID网元ID
     * @param slotID槽位号
     * @param vbid虚拟网桥ID
     * @return 虚拟网桥链路信息MO列表
     */
    protected static List<TEEtherVBLinkMOPO> getVBLinkMOListR7C01(int neID,int slotID,int vbid)
    {
    	List<TEEtherVBLinkMOPO> vbLinkMOList = new ArrayList<TEEtherVBLinkMOPO>();
        com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TENEVBContainer container = null;
        List<com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TELinkPortInfo> vbinfo = null;
        com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TELinkPortInfo linkport = null;
        String portIDStr = null;
        int lpPortNo = -1;
        int phyPortType = -1;
        int phyPortID = -1;
        TEEtherVBLinkMOPO vbLinkMO = null;
        container = com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TENEVBContainer.getInstance(neID,slotID);
        // Same steps as getVBLinkMOListOrgin, but with the container classes of the
        // ethlanservice_v2r7c01 package and getLinkPortList. A null result gives an empty list.
        vbinfo = container.getVBList(neID).getLinkPortList(String.valueOf(vbid));
        if(null == vbinfo)
        {
        	return vbLinkMOList;
        }
        int infolen = vbinfo.size();
        for(int j = 0; j < infolen; j++)
        {
        	linkport = vbinfo.get(j);
            portIDStr = linkport.getPortId();
            if("0".equals(portIDStr))
            {
                continue;
            }
        	String lpPortNoStr = linkport.getLpNo();
        	lpPortNo = -1;
        	if(null != lpPortNoStr && !lpPortNoStr.isEmpty())
        	{
        		lpPortNo = Integer.parseInt(lpPortNoStr);
        	}
        	phyPortID = Integer.parseInt(linkport.getPortId());
            vbLinkMO = new TEEtherVBLinkMOPO();
            vbLinkMO.setIDOnNE(Integer.parseInt(linkport.getLinkid()));
            vbLinkMO.setType((short) -1);
            vbLinkMO.setDir((short) 0);
            vbLinkMO.setVBPortID(lpPortNo);
            vbLinkMO.setTunnelLabel(-1L);
            vbLinkMO.setVCLabel(-1L);
            phyPortType = TEEthXCUtil.getE2EPortType(phyPortID);
            vbLinkMO.setPhyPortType((short) phyPortType);
            vbLinkMO.setPhyPortID(phyPortID);
            // Here the S-VLAN and C-VLAN IDs are parsed from the link port entry instead of being
            // set to -1, so both must be integer text.
            vbLinkMO.setSVLanID(Integer.parseInt(linkport.getSVlan()));
            vbLinkMO.setCVLanID(Integer.parseInt(linkport.getCVlan()));
            vbLinkMO.setActiveState((short) 1);
            vbLinkMO.setPktPRI(-1);
            vbLinkMO.setSVlanPRI(-1);
            vbLinkMO.setForwardPRI(-1);
            vbLinkMO.setRPRFwdPRI(-1);
            vbLinkMO.setRPRRingDir(-1);
            vbLinkMO.setRPRdstNodeID(-1);
            vbLinkMOList.add(vbLinkMO);
        }
    	return vbLinkMOList;
    }

}
