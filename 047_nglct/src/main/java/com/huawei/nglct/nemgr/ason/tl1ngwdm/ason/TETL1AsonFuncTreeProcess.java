/*
 * Decides whether an NE's function tree is shown, based on the NE's ASON start flag. ENABLE keeps
 * the full tree. DISABLE prunes the tree to the node-ID management and ASON switch items. Any
 * other value, including an NE object that is not a TETL1NE, returns false. getNECurrAsonStatus
 * reads the live ASON value by sending RTRV-SYS and returns null when it cannot find one.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TETL1AsonFuncTreeProcess extends TETL1NEExplorerBean implements TEFuncTreeInterface{
	private static final String ENABLE_ASON_FEATURE = "ENABLE";
	private static final String DISABLED_ASON_FEATURE = "DISABLE";

	private static final int NODE_ID_MGR_FUNC = 45093; // node ID management function

	private static final int ENABLE_ASON_MGR_FUNC = 45094; // ASON switch function
	
	@Override
	public boolean isSupportFunc(int neid, int funcId, String boardType, Element element) {
		// neid is stored in the inherited field because inherited methods read it from there.
		this.neid = neid;

		String asonStatus = DISABLED_ASON_FEATURE;
		
	
		try{
			TETL1NE ne =  (TETL1NE)TENEListUtils.getNEObj(neid);
			asonStatus = ne.getStartAsonFlag();
			
	    }
		catch(ClassCastException e){
	    	// If the NE object is not a TETL1NE, the status becomes "", which matches neither
	    	// constant, so the method returns false.
	    	asonStatus="";
	    }	
		
		// A null flag fails both equalsIgnoreCase checks and also leads to false.
		if (ENABLE_ASON_FEATURE.equalsIgnoreCase(asonStatus)){
			return true;
		}
		
		// ASON disabled: keep only the node ID and ASON switch functions in the tree
		else if (DISABLED_ASON_FEATURE.equalsIgnoreCase(asonStatus)){
			fillterFuncTree(element);
			return true;
		}
		
		else
			return false;


	}
	
	// queries whether ASON is currently enabled on the NE
	private String getNECurrAsonStatus()
	{
		ArrayList queryDetailOperList = new ArrayList();
		try
		{
			TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
			
			TL1Operation tl1Operation = definitions.getTL1Operation("RTRV-SYS");
			
			queryDetailOperList.add(tl1Operation);
								
			// A result of 0 counts as success, and the first operation is then read back from the
			// list for its output.
			int result=sendMessage(neid, queryDetailOperList);
			
			if(result==0)
			{
				tl1Operation = (TL1Operation)queryDetailOperList.get(0);
				
				OutMsg[] outs = tl1Operation.getOutMsg();
				
				int m = outs.length;
				
				for (int j = 0; j < m; j++)
				{
					OutMsg out = outs[j];

					HashMap operMap =TETL1CommonUtil.getOutMsgPart(out);

					// The first output message that has an ASON part decides the result. null is
					// returned if no message has one or if any step throws.
					Part part = (Part)operMap.get("ASON");
					if (part != null)
					{
						return part.getValue();
					}
				}
			}
		}
		catch(Exception e)
		{
			TELogFactory.getNormalLogger().error("getNECurrAsonStatus fail!", e);
		}
		return null;
	}	

	/**
	 * Changes the element in place. getElementsByTagName returns a live NodeList, so the loop runs
	 * backward; removing items while moving forward would shift the indexes and skip items.
	 */
	private void fillterFuncTree(Element element){
		// Filter functionItem's list
		NodeList funcItemList = element.getElementsByTagName("functionItem");

		// Remove all function items except node id management and ASON switch functions
		for (int i = funcItemList.getLength() - 1; i >= 0; i--){
			Element funcItem = (Element) funcItemList.item(i);
			// A missing or non-numeric funID attribute makes Integer.parseInt throw
			// NumberFormatException.
			int funcID = Integer.parseInt(funcItem.getAttribute("funID"));
			if (!((funcID == NODE_ID_MGR_FUNC)||(funcID==ENABLE_ASON_MGR_FUNC))){
				// Remove current function items from root
				funcItem.getParentNode().removeChild(funcItem);
			}
		}
	}
}
