/*
 * Queries tunnels and trims the replies to the tunnels the tunnel-list command returned. If the
 * element supports the AUTOOPTINFO attribute, performBussinessProcess first adds two more query
 * commands and three output params to the sub-function. handleMessage then collects tunnel indexes
 * from the NSCMD_CFG_MPLS_GET_RSVPTUNNEL operation, drops other operations' rows whose index is
 * not among them, and hands the trimmed list to the parent.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.rsvptunnel;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashSet;

public class TERSVPTunnelQueryBean extends TENEExplorerBean
{
    /**
     * Recomputed on every performBussinessProcess call from the element's attribute support; it is
     * instance state shared by calls on the same bean.
     */
    private boolean isSupportAutoOptInfo = false;
    
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        isSupportAutoOptInfo = TESpecialAttrMgr.getInstance().isNESupport(
                neid, "TE_FUNC_CFG_RSVP_TUNNEL_MGR",
                "TE_ATTR_RSVP_TUNNEL_AUTOOPTINFO");
        if (isSupportAutoOptInfo)
        {
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_CFG_MPLS_GET_AUTOOPTINFO");
            int cnt = subFunc.getQxMappingCount();
            // Serial numbers continue after the mappings already present: with 3 mappings, the
            // AUTOOPTINFO command gets 4 and the TNLRSVFORBIND command 5.
            qxMapping.setSerialno(cnt + 1);
            subFunc.addQxMapping(qxMapping);
            
            qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_CFG_MPLS_GET_TNLRSVFORBIND");
            cnt = subFunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subFunc.addQxMapping(qxMapping);
            
            // Declaring autoopten, autooptperiod and rsvforbinding on the output makes these
            // fields part of the query result.
            Param param = new Param();
            param.setType("byte");
            param.setName("autoopten");
            subFunc.getOutput().addParam(param);
            
            param = new Param();
            param.setType("long");
            param.setName("autooptperiod");
            subFunc.getOutput().addParam(param);
            
            param = new Param();
            param.setType("byte");
            param.setName("rsvforbinding");
            subFunc.getOutput().addParam(param);
        }
        
        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
    }
	
	public void  handleMessage(int neid,  ArrayList operationList, SubFunc subfunc)
	{
		Operation operation = null;
		HashSet<Long> rsvpTunnelIndex = new HashSet<Long>();
		Output output = null;
		String indexValue = null;
		long temIndex = -1;
		
		int len = operationList.size();
		// The index set holds only indexes from operations already visited, so the tunnel-list
		// operation must come before the others; any operation ahead of it is filtered against an
		// incomplete set.
		for(int i = 0; i < len; i++)
		{
			operation = (Operation)operationList.get(i);
			
			int size = operation.getOutputCount();
			// 收集隧道索引，其他操作中去掉不属于这些隧道的输出
			if(operation.getName().equals("NSCMD_CFG_MPLS_GET_RSVPTUNNEL"))
			{
				for(int row = 0; row < size; row++)
				{
					output = operation.getOutput(row);
					indexValue = output.getPart("tunnelindex").getValue();
					
					// Rows whose index is null or empty add nothing to the set.
					if((null != indexValue) && !(indexValue.equals("")))
					{
						rsvpTunnelIndex.add(Long.parseLong(indexValue));
					}
				}
			}
			else 
			{
				// Rows are walked from last to first so removing one does not shift the rows still
				// to be visited.
				for(int row = size - 1 ; row >= 0; row--)
				{
					output = operation.getOutput(row);
					indexValue = output.getPart("tunnelindex").getValue();
					
					// Rows with no index are kept; only rows whose parsed index is missing from
					// the set are removed.
					if((null != indexValue) && !(indexValue.equals("")))
					{
						temIndex = Long.parseLong(indexValue);
						
						if(!rsvpTunnelIndex.contains(temIndex))
						{
							operation.removeOutput(output);
						}
					}
				}
			}
		}
		
		super.handleMessage(neid, operationList, subfunc);
	}

}
