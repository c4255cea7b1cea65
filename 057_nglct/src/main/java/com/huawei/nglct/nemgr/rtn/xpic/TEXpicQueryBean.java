/*
 * Post-processes an XPIC query reply for display. After the base converter turns the raw
 * operations into a Datainterface, handleMessage walks its rows and drops every row whose
 * activeFlag is present but not 3. On the rows it keeps, it adds board types, board names and port
 * names for the H and V polarisations. It also rescales power, frequency and ATPC threshold
 * values. The two private helpers read board and port data from the TEConfigurationDataMgr
 * singleton, and the H and V slot ids found first gate the port-name lookups.
 */
package com.huawei.nglct.nemgr.rtn.xpic;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TEXpicQueryBean extends TENEExplorerBean 
{	
	
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) 
	{
		//data convert
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
		
		// Rows are walked from last to first so that removeRowParams(i) only shifts rows already
		// visited and no row is skipped. Rows with no activeFlag parameter are left untouched.
		if(outputData.getBussinessParams().getRowParamsCount()>0)
		{
			RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
			for(int i=rowdatas.length-1; i >=0; i--)
			{
				RowParams rowdata = rowdatas[i];
				Param para = rowdata.getParam("activeFlag");
				if(para!=null)
				{
					int activeFlag = 0;
					activeFlag = Integer.parseInt(para.getValue());
					if(3==activeFlag)
					{
						// -1 marks a polarisation whose board id was absent or empty, so the
						// matching port-name lookup below is skipped.
						int hSlotid = -1;
						int vSlotid = -1;
						para = rowdata.getParam("hPolarBdid");
						if(para!=null&&!"".equals(para.getValue()))
						{
							int id = Integer.parseInt(para.getValue());
							hSlotid = id;
							int hBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, hSlotid);
							rowdata.addParam("hBoardType", String.valueOf(hBoardType));
							// getBoardName returns "" when no board is configured in that slot.
							rowdata.addParam("hBoardName", getBoardName(id));
						}
						para = rowdata.getParam("vPolarBdid");
						if(para!=null&&!"".equals(para.getValue()))
						{
							int id = Integer.parseInt(para.getValue());
							vSlotid = id;
							int vBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, vSlotid);
							rowdata.addParam("vBoardType", String.valueOf(vBoardType));
							rowdata.addParam("vBoardName", getBoardName(id));
						}
						para = rowdata.getParam("hPolarPortid");
						if(para!=null&&!"".equals(para.getValue()) && hSlotid != -1)
						{
							String portname = getPortName(neid, para.getValue(), hSlotid);
							rowdata.addParam("hPortName", portname);
						}
						para = rowdata.getParam("vPolarPortid");
						if(para!=null&&!"".equals(para.getValue()) && vSlotid != -1)
						{
							String portname = getPortName(neid, para.getValue(), vSlotid);
							rowdata.addParam("vPortName", portname);
						}
						para = rowdata.getParam("transmitPower");
						if(para!= null && !"".equals(para.getValue()))
						{
							String transmitPower = para.getValue();
							// The raw value is read as a 16-bit signed tenth-unit figure. For
							// example, "65526" becomes int 65526, then short -10, then the string
							// "-1.0".
							int temp = new BigInteger(transmitPower).intValue();
							short value = (short)temp;							
							rowdata.addParam("transmitPower", Float.toString(value/10.f));
						}
						para = rowdata.getParam("transmitFrequency");
						if(para!=null  && !"".equals(para.getValue()) )
						{
							long temp = Long.parseLong(para.getValue());
							// Divided by 1000 as a double, so "7500000" becomes "7500.0".
							rowdata.addParam("transmitFrequency", String.valueOf(temp/1000.0));
						}
						para = rowdata.getParam("atpcUpperThreshold");
                        if(para!= null && !"".equals(para.getValue()))
                        {
                            // Replaces the value in place with (raw - 65536) / 10; "65436" becomes
                            // "-10.0". The addParam calls above are used for the other fields
                            // instead.
                            para.setValue(String.valueOf((Integer.parseInt(para.getValue())-65536.0)/10));
                        }
                        para = rowdata.getParam("atpcLowerThreshold");
                         if(para!= null && !"".equals(para.getValue()))
                        {
                             para.setValue(String.valueOf((Integer.parseInt(para.getValue())-65536.0)/10));
                        }
					}
					else
					{
						outputData.getBussinessParams().removeRowParams(i);
						
					}

				}
			}
		}
		
		
	}

	//get the port name

	private String getPortName(int neid, String portId, int slotId) 
	{
		//return portname is empty if error
		String portname = "";
		// Finds the port numbered portId among the slot's ports of type 2817. When several ports
		// match, the last one in the list decides the name. If no name is found, the name is built
		// with port type 1802 instead.
		int id = Integer.parseInt(portId);
		int hBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
		List<TEPort> portList = TEConfigurationDataMgr.getInstance().getPortList(neid, slotId, 2817);
		if(portList == null || portList.isEmpty())
		{

			portList = TEConfigurationDataMgr.getInstance().getPortList(neid, slotId, 2817);
		}
		if(portList != null)
		{
			for(TEPort tePort:portList)
			{
				if(tePort.getPortNo()==id)
				{
					portname = TEConfigurationDataMgr.getInstance().getPortNameByPortType(neid, slotId, hBoardType, id, tePort.getPortType());
				}
			}
		}
		if("".equals(portname))
		{
			portname = TEConfigurationDataMgr.getInstance().getPortNameByPortType(neid, slotId, hBoardType, id, 1802);
		}
		return portname;
	}

	//get the board name
	private String getBoardName(int slotid)
	{
		// Returns "" for an empty slot; otherwise it maps the board's numeric type to a display
		// name.
		TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
		if(board==null)
		{
			return "";
		}
		int boardtype = board.getBoardType();
		String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
		return boardname;	
	}

	public ArrayList getFilterErrorCodeList() 
	{
		ArrayList list = new ArrayList();
		// The one error code that the four-argument handleMessage caller passes on to the
		// converter as filterErrorCodeList.
		list.add(new Integer(42752));
		return list;
	}
	
	public void distinctErrorCodeItemFilter(Datainterface output)
	{
		//delete the repeated error code items of the last row
		int Paramscount = output.getBussinessParams().getRowParamsCount();
		// Only the last row is deduplicated, and at least one row must exist or the index -1
		// throws.
		RowParams rowParams = output.getBussinessParams().getRowParams()[Paramscount -1];
		RowErrors[] rowErrors = rowParams.getRowErrors();
		int len = rowErrors.length;
		RowErrors tmp_rowerrors = null;
		RowErrors tmp_rowerrors_1 = null; 
		// For each error, later errors carrying the same error code are removed from rowParams,
		// scanning from the end.
		for(int i=0; i<len; i++)
		{
			tmp_rowerrors = rowErrors[i];
			for(int j=len-1; j>i; j--)
			{
				tmp_rowerrors_1 = rowErrors[j];
				if(tmp_rowerrors.getErrorMessage().getErrorcode().equals(tmp_rowerrors_1.getErrorMessage().getErrorcode()))
				{
					rowParams.removeRowErrors(rowErrors[j]);
					len--;
				}
			}
		}
	}
}
