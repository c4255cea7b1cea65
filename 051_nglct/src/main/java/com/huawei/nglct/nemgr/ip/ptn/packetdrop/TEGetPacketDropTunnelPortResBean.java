/*
 * Post-processes tunnel port query results into rows that show the tunnel's ingress port. The rows
 * are first converted by TEDataConverter, and then rows with no tunnel ID, or with a role this
 * view does not list, are dropped. The remaining rows get lsrID, signal type and port names filled
 * in. For a bidirectional tunnel where the NE is both ingress and egress on different ports, an
 * extra row for the egress side is appended.
 */
package com.huawei.nglct.nemgr.ip.ptn.packetdrop;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;

public class TEGetPacketDropTunnelPortResBean extends TENEExplorerBean
{
	
	/**
	 * Node type 3 is egress; node type 2 is handled as ingress-and-egress, and direction 1 means
	 * bidirectional.
	 */
	public static final int NODE_TYPE_EGRESS = 3;
	public static final int BIDIRECTION = 1;
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
	{
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc,operationList, filterErrorCodeList);
		RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
		RowParams rowParams = null ;
		ArrayList<RowParams> tmpRowParaList = new ArrayList<RowParams>();
		int rtnNodeType = -1;
		int direction = -1;
		// The loop runs backwards so that removeRowParams(i) never shifts a row that has not been
		// visited yet.
		for (int i=rowParamses.length-1; i>=0 ; i--)
		{
			rowParams = rowParamses[i];
			if (rowParams.getRowErrorsCount() > 0)
			{
				continue;
			}
			
			// A row is kept only if its tunnelid is non-blank and it is egress (3),
			// ingress-and-egress (2) or bidirectional; every other row is removed.
			rtnNodeType = Integer.valueOf(rowParams.getParam("nodetype").getValue().trim());
			direction = Integer.valueOf(rowParams.getParam("direction").getValue().trim());
			if("".equals(rowParams.getParam("tunnelid").getValue().trim()))
			{
				outputData.getBussinessParams().removeRowParams(i);
			}
			else
			{
				// node type 2: the NE is both ingress and egress
				if(rtnNodeType != NODE_TYPE_EGRESS && rtnNodeType != 2
									&& direction != BIDIRECTION )
				{
					outputData.getBussinessParams().removeRowParams(i);
				}
				else
				{
					//fill lsrIP caluse
					rowParams.addParam("lsrID", rowParams.getParam("snknode").getValue());
					
					//fill signaltype clause
					rowParams.getParam("signaltype").setValue(String.valueOf(1));
				
					//fill the ingress port, slot id
					if(direction == BIDIRECTION &&
							rtnNodeType != 2
							&& rowParams.getParam("inport").getValue().equals("0"))
					{
						// A bidirectional row that is not type 2 and has inport "0" takes its
						// ingress slot, subslot and port from the out side.
						rowParams.getParam("inslotid").setValue(rowParams.getParam("outslotid").getValue());
						rowParams.getParam("insubslotid").setValue(rowParams.getParam("outsubslotid").getValue());
						rowParams.getParam("inport").setValue(rowParams.getParam("outport").getValue());
					}
					
					//fill the ingress port, port name
					String inslotid = rowParams.getParam("inslotid").getValue();
					// The port name is looked up only when inslotid is present; inport must then
					// be numeric.
					if(inslotid != null && !inslotid.isEmpty())
					{
						int slotId = Integer.valueOf(inslotid);
						int portId = Integer.valueOf(rowParams.getParam("inport").getValue());
						String portName = getPortName(slotId, portId);
						rowParams.addParam("inportname", portName);
					}
					
					
					// For type 2 bidirectional rows, a clone is made only when the in and out slot
					// or port differ. The clone's ingress fields are set from the out side, so
					// both ends appear as rows.
					if(direction == BIDIRECTION && rtnNodeType == 2)
					{
						String inport = rowParams.getParam("inport").getValue();
						//	同一网元上既是INGRESS点，也是EGRESS点需要添加该节点是EGRESS点的信息
						if(!inslotid.equals(rowParams.getParam("outslotid").getValue())|| !inport.equals(rowParams.getParam("outport").getValue()))
						{
							RowParams tempRowParams = (RowParams)rowParams.clone();
							//fill the ingress port, slot id
							tempRowParams.getParam("inslotid").setValue(tempRowParams.getParam("outslotid").getValue());
							tempRowParams.getParam("insubslotid").setValue(tempRowParams.getParam("outsubslotid").getValue());
							tempRowParams.getParam("inport").setValue(tempRowParams.getParam("outport").getValue());
								
							String tmpslotid = tempRowParams.getParam("inslotid").getValue();
							if(tmpslotid != null && !tmpslotid.isEmpty())
							{
								int slotId = Integer.valueOf(tmpslotid);
								int portId = Integer.valueOf(tempRowParams.getParam("inport").getValue());
								String portName = getPortName(slotId, portId);
								tempRowParams.addParam("inportname", portName);
							}
							tmpRowParaList.add(tempRowParams);
						}
					}
				}
			}
		}
		// The extra rows are appended after the loop, so they cannot disturb the backward removal
		// indices and are not filtered again.
		for(int t = 0; t < tmpRowParaList.size();t ++){
			outputData.getBussinessParams().addRowParams(tmpRowParaList.get(t));
		}
	}


	/**
	 * get the physical port name
	 * slotId: slot ID
	 * portId: port index
	 * return: physical port name
	 *
	 */
	public String getPortName(int slotId, int portId) 
	{
		String boardName = TEConfigurationDataMgr.getInstance().getBoardName(neid, slotId);
		String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotId, portId);
		// With a board name the result is "slot-board-port", for example "3-BOARD-PORT"; otherwise
		// the plain port name is returned.
		if (!boardName.isEmpty())
		{
			portName = slotId + "-" + boardName + "-" + portName;
		}
		return portName;
	}



}
