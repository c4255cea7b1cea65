/*
 * Fills the display columns of an OSPF TE link query from one parsed TL1 response row. The caller
 * passes one output parameter at a time, together with the row's parts keyed by TL1 field name.
 * The matching part's value is copied into the parameter, and names not handled here go to the
 * parent bean. The NE name comes from configuration data for the bean's current neid. Source and
 * sink interface AIDs are turned into port names by TEAsonCommonUtil.handlePortName, each in the
 * context of its own NE.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

//OSPF TE Link View
public class TEOSPFTeLinkQueryBean extends TETL1NEExplorerBean{

	/**
	 * Parameter names are matched ignoring case, and the same Param object is changed and
	 * returned. When the mapped part is missing from partmap, the parameter keeps whatever value
	 * it already had.
	 */
	protected Param convertParamValue(Param oldParam, HashMap partmap)
	{
			if(oldParam.getName().equalsIgnoreCase("nename"))
			{
				// The name is read from configuration data for neid, not from the response, so an
				// NE for neid must exist there.
				oldParam.setValue(TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
				return oldParam;				
			}
			
			else if(oldParam.getName().equalsIgnoreCase("sourcenode"))
			{
				Part part = (Part)partmap.get("SRCNODEID");
				if(part != null)
				{
					oldParam.setValue(part.getValue());
				}
				return oldParam;
			}
			
			else if(oldParam.getName().equalsIgnoreCase("sourceport"))
			{
				Part indexPart = (Part)partmap.get("SRCINTF");
				if(indexPart != null)
				{
					String srcAid = indexPart.getValue();
					
					// The source interface is resolved against the queried NE, neid, because the
					// row comes from that NE.
					String srcPortName = TEAsonCommonUtil.handlePortName(srcAid, neid);
					oldParam.setValue(srcPortName);
				}
				return oldParam;
			}
			
			else if(oldParam.getName().equalsIgnoreCase("sourceindex"))
			{
				Part part = (Part)partmap.get("SRCLINKINDEX");
				if(part != null)
				{
					oldParam.setValue(part.getValue());
				}
				return oldParam;
			}
			
			else if(oldParam.getName().equalsIgnoreCase("signaltype"))
			{
				Part part = (Part)partmap.get("SRCPAYLOAD");
				if(part != null)
				{
					oldParam.setValue(part.getValue());
				}
				return oldParam;
			}
			
			else if(oldParam.getName().equalsIgnoreCase("sinknode"))
			{
				Part part = (Part)partmap.get("DESNODEID");
				if(part != null)
				{
					oldParam.setValue(part.getValue());
				}
				return oldParam;
			}
			
			else if(oldParam.getName().equalsIgnoreCase("sinkport"))
			{
					
				// The sink port needs both the sink node ID and the sink interface; if either part
				// is missing, the parameter is left unchanged.
				Part sinkNodePart = (Part)partmap.get("DESNODEID");	
				Part sinkPortPart = (Part)partmap.get("DESINTF");
				
				
				if(sinkNodePart != null && sinkPortPart != null)
				{

					TENE neObj=null;
					// The sink node ID string from the response is looked up in the NE list to
					// find which NE owns the sink interface.
					neObj=TENEListMgr.getInstance().getNE(sinkNodePart.getValue());
					
					String sinkAid = sinkPortPart.getValue();
	
					if (null == neObj)
						{
						
							// The sink node is not a known NE, so -1 is passed instead of an NE
							// ID.
							String sinkPortName = TEAsonCommonUtil.handlePortName(sinkAid, -1);
							oldParam.setValue(sinkPortName);
						
						}
					else{
						String sinkPortName = TEAsonCommonUtil.handlePortName(sinkAid, neObj.getNEID());
						oldParam.setValue(sinkPortName);
						
					}
				}
				return oldParam;
			}
			
			else if(oldParam.getName().equalsIgnoreCase("sinkindex"))
			{
				Part part = (Part)partmap.get("DESLINKINDEX");
				
				if(part != null)
				{
					oldParam.setValue(part.getValue());
				}	
				return oldParam;
			}
			
			else if(oldParam.getName().equalsIgnoreCase("sinksignaltype"))
			{
				Part part = (Part)partmap.get("DESPAYLOAD");
				if(part != null)
				{
					oldParam.setValue(part.getValue());
				}
				return oldParam;
			}
			
			else if(oldParam.getName().equalsIgnoreCase("maxwave"))
			{
				// Some columns take differently named TL1 fields: maxwave reads SUMBW and
				// availablewave reads MAXRESUNPROTBW.
				Part part = (Part)partmap.get("SUMBW");
				if(part != null)
				{
					oldParam.setValue(part.getValue());
				}
				return oldParam;
			}
			
			else if(oldParam.getName().equalsIgnoreCase("availablewave"))
			{
				Part part = (Part)partmap.get("MAXRESUNPROTBW");
				if(part != null)
				{
					oldParam.setValue(part.getValue());
				}
				return oldParam;
			}
			
			else if(oldParam.getName().equalsIgnoreCase("distance"))
			{
				Part part = (Part)partmap.get("LINKDISTANCE");
				if(part != null)
				{
					oldParam.setValue(part.getValue());
				}
				return oldParam;
			}
			
			else if(oldParam.getName().equalsIgnoreCase("srlg"))
			{
				Part part = (Part)partmap.get("SRLG");
				if(part != null)
				{
					oldParam.setValue(part.getValue());
				}
				return oldParam;
			}
			
			else if(oldParam.getName().equalsIgnoreCase("downgradestatus"))
			{
				Part part = (Part)partmap.get("DEGRADESTATE");
				if(part != null)
				{
					oldParam.setValue(part.getValue());
				}
				return oldParam;
			}
			// Any parameter not listed above, such as an unknown column name, is handled by the
			// parent bean's generic conversion.
			return super.convertParamValue(oldParam, partmap);
	}
}
