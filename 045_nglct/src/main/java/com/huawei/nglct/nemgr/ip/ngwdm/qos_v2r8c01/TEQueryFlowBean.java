/*
 * Queries Ethernet QoS flow data from one network element slot in two rounds: a first batch of
 * commands lists flows for each flow kind, and a second batch asks for flow type, flow action and,
 * on some boards, packet statistics. The board type, or its configured special attributes, chooses
 * the commands in each round. performBussinessProcess drives the whole sequence: it sends the
 * first batch, builds the second batch from the first results, sends it, and then calls
 * handleMessage. handleMessage merges reply rows by flow id and fills display fields, calling
 * handleFirstOperData to classify each row from the first-round outputs kept in firstOperList. A
 * failed send becomes an error message on outputData.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.qos.TEFlowData;
import com.huawei.nglct.nemgr.ip.ngwdm.qos.TEQueryFlowSuperBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-call state (firstOperList and the inherited neid, inputData, outputData, subfunc) is
 * overwritten by each performBussinessProcess call, so concurrent calls on one instance would
 * share it.
 */
public class TEQueryFlowBean extends TEQueryFlowSuperBean 
{
	
	/**
	 * 资源文件工具类
	 */
	public TEResourceUtil res = null;
	
	/**
	 * 第一次查询的operation.
	 */
	public ArrayList firstOperList;
	
	
	/**
     * 获取第二次查询的消息
     */
    public ArrayList getSecondOperNameList(int inputBoardType)
    {
        // A new list is built on every call, so the caller may add to it freely.
        ArrayList secondOperNameList = new ArrayList();        
        
        // When the board type has the ATSECOND attribute, the configured list replaces the
        // built-in one entirely, including the flow type and action queries.
        if(TESpecialAttrMgr.getInstance().isCPSupportByType(inputBoardType, "TE_FUNC_CFG_ETH_QOS", "QUERYFLOWMGR_SUPPORT_CUSTOMOPERATION_ATSECOND"))
        {
        	List<String> opers = TESpecialAttrMgr.getInstance()
    				.getCPAttrListValueByType(inputBoardType, "TE_FUNC_CFG_ETH_QOS", "QUERYFLOWMGR_SUPPORT_CUSTOMOPERATION_ATSECOND");
    		secondOperNameList.addAll(opers);  
        }
        else
        {       
            // Boards without the attribute, known or not, always get these two commands first.
            secondOperNameList.add("NSCMD_ETHN_GET_FLOWTYPE");
            secondOperNameList.add("NSCMD_ETHN_GET_FLOW_ACTION");
            
            // Example: board 2109 ends with four commands (the two above plus two statistics
            // queries); board 927 ends with only two; any other value also keeps two and logs an
            // info line.
            switch (inputBoardType)
            {
                case 927:
                   
                    break;
        		case 1557:
        		case 2109:
				case 2110:
				case 2217:
				case 2272:
				case 2292:
				case 3005:
                    secondOperNameList.add("NSCMD_ETHN_GET_FLOWPKTSTAT_EN_WBID");
                    secondOperNameList.add("NSCMD_ETHN_GET_FLOWPKTSTAT_CNT_WBID");
                    
                    break;
                default:
                	TELogFactory.getNormalLogger().info("TEQueryFlowBean.performBussinessProcess() boardType:" + inputBoardType + " not found!");
                    break;
            } 
        }
        
        return secondOperNameList;
    }

	/**
	 * Runs both query rounds for one slot and returns outputData; any exception, including a parse
	 * or send failure, is caught and logged, and outputData then holds whatever had been set
	 * before it was thrown.
	 */
	@Override
	public Datainterface performBussinessProcess(int neid,SubFunc subFunc, Datainterface inputData, 
			Datainterface baseData, String userName, String loginIP) {
		
		try{
		    subfunc = subFunc;
		    
		    int slotid = 0;
		    this.neid = neid;
		    this.inputData = inputData;
			
			ArrayList firstOperationNameList = new ArrayList();
			
			outputData = new Datainterface();
			// Only the first input row is read; the slot comes from the param named slotid, or
			// else from the param at position 1, and a non-numeric value throws into the catch
			// below.
			RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
			Param param = rowParams[0].getParam("slotid");
			if(param == null)
			{
				param = rowParams[0].getParam(1);
			}
			slotid =  Integer.parseInt(param.getValue());
			// flowid stays -1 when no flowid param is given, so only an explicit 0 can select the
			// zero-fill branch later.
			int flowid = -1;
			if(rowParams[0].getParam("flowid") != null)
			{
				flowid = Integer.parseInt(rowParams[0].getParam("flowid").getValue());
			}
			
			int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
			
			// The check uses the ATSECOND attribute, but the list is read from ATFIRST, so custom
			// first-round commands apply only to boards that also have a custom second round.
			if(TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_ETH_QOS", "QUERYFLOWMGR_SUPPORT_CUSTOMOPERATION_ATSECOND"))
	        {
	        	List<String> opers = TESpecialAttrMgr.getInstance()
	    				.getCPAttrListValueByType(boardType, "TE_FUNC_CFG_ETH_QOS", "QUERYFLOWMGR_SUPPORT_CUSTOMOPERATION_ATFIRST");
	    		firstOperationNameList.addAll(opers);  
	        }
			else
			{
				switch(boardType)
				{
					case 927:
				    case 1067:
		            case 2109:
		            case 2110:
					case 2272:
					case 2292:
					case 3005:
		    			// These boards share the seven-command list from getTBEOperationList, with
		    			// one extra extended query when the slot's custom range includes flow type
		    			// 8.
		    			firstOperationNameList.addAll(getTBEOperationList());	
		    			//FLOWMGR_FLOWTYPES_SUPPORT_CUSTOMRANGE 数组中包含8，则查询端口+C/S-VLAN+优先级流
		    			if (TESpecialAttrMgr.getInstance().getCPAttrListValue(neid,slotid,"TE_FUNC_CFG_ETH_QOS", "FLOWMGR_FLOWTYPES_SUPPORT_CUSTOMRANGE").contains("8")){
		    			    firstOperationNameList.add("NSCMD_ETHN_GET_PORTCSVLANPRIFLOW_EX");
		    			}
		    			break;
		    			
		    		// The same seven commands as getTBEOperationList, written out here and without
		    		// the type 8 extension.
		    		case 1557:
					case 2217:
		                firstOperationNameList.add("NSCMD_ETHN_GET_PORTFLOW");//物理端口流(流ID)
		                firstOperationNameList.add("NSCMD_ETHN_GET_PORTVLANFLOW");//端口+VLAN流(流ID)
		                firstOperationNameList.add("NSCMD_ETHN_GET_PORTSVLANFLOW");//端口+S-VLAN流(流ID)
		                firstOperationNameList.add("NSCMD_ETHN_GET_PORTCSVLANFLOW");//端口 +C-VLAN,  S-VLAN流(流ID)
		                firstOperationNameList.add("NSCMD_ETHN_GET_PORTVLANPRIFLOW");//端口+VLAN第一层优先级流(流id)
		                firstOperationNameList.add("NSCMD_ETHN_GET_LABELFLOW_EX");//标签流（流ID）
		                firstOperationNameList.add("NSCMD_ETHN_GET_LABELEXPFLOW_EX");//标签+EXP流（流ID）
		                break;
					default:
						// Unknown board types leave a null name list, which is passed to
						// convertToOperation as it is.
						firstOperationNameList = null;
						break;
				}
			}
			
			firstOperList = TEDataConverter.convertToOperation(subFunc,inputData,neid,firstOperationNameList);

			// sendMessage also yields 0 when the communication layer returns no result, so this
			// branch runs in that case too.
			int firstResult = sendMessage(neid, firstOperList);
			if (firstResult == 0)
			{		
				// 组装第二次查询的消息,查询统计使能及绑定信息.
				ArrayList secondOperNameList = getSecondOperNameList(boardType);	
				ArrayList secondOperList = TEDataConverter.convertToOperation(subFunc,inputData,neid,secondOperNameList);
				
				// neobj is only dereferenced when flowid is 0, because the && tests flowid first.
				TENE neobj = TENEListMgr.getInstance().getNE(neid);
				boolean flag = false;	
				//网元类型67且流id为0时，第二次查询的流id统一填0
				if(flowid == 0 && neobj.getNEType() == 67)
				{
					// For NE type 67 querying flow 0, every second-round command gets flowid 0
					// instead of going through structureSecondlyData.
					flag = structureSecondlyDataZero(firstOperList,secondOperList);
				}
				else
				{
					flag = structureSecondlyData(firstOperList,secondOperList);	
				}
				
				// If the second batch could not be built, the first-round replies are formatted
				// and shown alone.
				if(flag)
				{						
					int secondResult = sendMessage(neid, secondOperList);
					if (secondResult == 0)
					{
						// 处理消息(组装消息显示)
						handleMessage(neid, secondOperList, subFunc, getFilterErrorCodeList());
					}
					else
					{
						// 错误消息的处理
						outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(secondResult));
					}				
				}
				else
				{
					//组装第二次结构体数据失败。
					//将第一次结果下发下去。
					handleMessage(neid, firstOperList, subFunc, getFilterErrorCodeList());
				}
			}
			else
			{			
				// 错误消息的处理
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(firstResult));				
			}	
        	
			// The operation log is written after both success and device errors, but not when an
			// exception skipped ahead to the catch.
			if(isNeedOperationlog())
			{
				writeLog(neid, subfunc, inputData, userName, loginIP, outputData);
			}
		} catch (Exception ee) {
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n", ee);
		}
		return outputData;
	}

	/**
	 * Sends the batch with a timeout argument of 10 and returns the device return code; a null
	 * result is reported as 0, the same as success.
	 */
	@Override
	public int sendMessage(int neid, ArrayList operList)
	{
		int retCode = 0;
		// 超时参数为10
		OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, 10);
		if (null != result)
		{
			retCode = result.retCode;
		}
		return retCode;
	}
	
	/**
	 * Returns a new list of the seven basic flow-kind queries shared by the TBE-style boards.
	 */
	@Override
	protected List getTBEOperationList() {
		//查询所有流类别
		List tbeOperNameList = new ArrayList();
		tbeOperNameList.add("NSCMD_ETHN_GET_PORTFLOW");//物理端口流(流ID)
		tbeOperNameList.add("NSCMD_ETHN_GET_PORTVLANFLOW");//端口+VLAN流(流ID)
		tbeOperNameList.add("NSCMD_ETHN_GET_PORTSVLANFLOW");//端口+S-VLAN流(流ID)
		tbeOperNameList.add("NSCMD_ETHN_GET_PORTCSVLANFLOW");//端口 +C-VLAN,  S-VLAN流(流ID)
		tbeOperNameList.add("NSCMD_ETHN_GET_PORTVLANPRIFLOW");//端口+VLAN第一层优先级流(流id)
		tbeOperNameList.add("NSCMD_ETHN_GET_LABELFLOW_EX");//标签流（流ID）
		tbeOperNameList.add("NSCMD_ETHN_GET_LABELEXPFLOW_EX");//标签+EXP流（流ID）
		return tbeOperNameList;
	}

	@Override
	protected void setVlanParam(RowParams rowparams, Output[] tempOutput, int k) {		
	}

	
	
	/**
	 * 
	 * <pre>
	 * <li>@describe-组装第二次需要查询的数据，流id统一填0。（查询用的下行结构体数据）.
	 * <li>@param parentL 第一次查询成功返回的数据。
	 * <li>@param childList 第二次查询命令构造完毕的数据。
	 * <li>@return boolean。
	 * </pre>
	 */
	public boolean structureSecondlyDataZero(ArrayList parentL, ArrayList childList)
	{
		// Returns false only when the first round produced no operations; otherwise it returns
		// true, even when childList is empty.
		if(parentL.isEmpty())
		{
			return false;
		}		
		
		Operation childOper = null;
		int i = 0;
		int len = childList.size();
		for(i = 0; i < len; i++)
		{
			childOper = (Operation)childList.get(i);		   	
		    // Every second-round input gets flowid 0, whatever flow ids the first round returned.
		    childOper.getInput().setPartValue("flowid", "0");
		}
		
        return true;
	}
	
	/**
	 * 
	 * <pre>
	 * <li>@describe-处理消息(组装消息显示).
	 * <li>@param neId
	 * <li>@param inputOperList
	 * <li>@param subfunc
	 * <li>@param filterErrorCodeList
	 * <li>@return void
	 * </pre>
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(int neId, ArrayList inputOperList, SubFunc subfunc, ArrayList filterErrorCodeList)
	{
		// convertToDatainterface turns the replies into rows; the rest of the method collapses
		// rows with the same flow id into one row and fills the display fields.
		outputData = convertToDatainterface(neId, subfunc, inputOperList, filterErrorCodeList);
		RowParams aRow = null;
		RowParams temp = null;
		Param param = null;
		String flowId = null;
		int qosType;
		int idOfboundType;
		if (null != outputData && null != outputData.getBussinessParams())
		{
			int iSize = outputData.getBussinessParams().getRowParamsCount();
			Map flowDataMap = new HashMap(iSize);

			// 从末尾开始遍历，合并同一流id的数据
			for (int i = iSize - 1; i >= 0; i--)
			{
				boolean idIsExist = true;
				aRow = outputData.getBussinessParams().getRowParams(i);
				// Rows without params never enter the map.
				if(aRow.getParam().length == 0)
				{
					continue;
				}
				param = Datainterface.getParam(aRow.getParam(), "flowid");
				flowId = param.getValue();
				// The map key is the parsed integer, so flowid strings "01" and "1" merge, and a
				// non-numeric id throws.
				TEFlowData flowData = (TEFlowData) flowDataMap.get(new Integer(flowId));
				if (flowData == null)
				{
					flowData = new TEFlowData();
					idIsExist = false;
				}

				// 部分命令不带统计使能与绑定信息
				param = Datainterface.getParam(aRow.getParam(), "statEnable");
				// Only non-empty values overwrite, so a row lacking statEnable keeps the value
				// merged from another row of the same flow.
				if(param != null && param.getValue() != null && !"".equals(param.getValue()))
				{
				    flowData.setStatEnable(Byte.parseByte(param.getValue()));
				}
					
				// 部分命令不带统计使能与绑定信息
				param = Datainterface.getParam(aRow.getParam(), "monitorstatus");
				if(param != null && param.getValue() != null && !"".equals(param.getValue()))
				{
				    flowData.setMonitorStatus(Byte.parseByte(param.getValue()));
				}
				param = Datainterface.getParam(aRow.getParam(), "qostype");
				// A row with an empty qostype adds no bound id: it registers the flow if the flow
				// is new, or is dropped as a duplicate.
				if ("".equals(param.getValue()))
				{
					if (!idIsExist)
					{
						flowDataMap.put(new Integer(flowId), flowData);
					}
					else
					{
						outputData.getBussinessParams().setRowParams(i, null);
					}
				}
				else
				{
					qosType = new Integer(param.getValue()).intValue();

					param = Datainterface.getParam(aRow.getParam(), "paraid");
					idOfboundType = new Integer(param.getValue()).intValue();
					// qostype 1, 2 and 3 choose which bound id paraid sets; example: rows (flow 5,
					// qostype 1, paraid 7) and (flow 5, qostype 2, paraid 3) become one row with
					// CAR 7 and CoS 3.
					switch (qosType)
					{
						case 1:
							flowData.setBoundCarId(idOfboundType);
							break;
						case 2:
							flowData.setBoundCosId(idOfboundType);
							break;
						case 3:
							flowData.setBoundShapingId(idOfboundType);
							break;
						default:
							break;
					}
					flowDataMap.put(new Integer(flowId), flowData);
					if (idIsExist)
					{
						outputData.getBussinessParams().setRowParams(i, null);
					}
				}
			}

			// Surviving rows are copied into temp1 in reverse index order, and this new list
			// replaces outputData's rows at the end.
			Datainterface temp1 = new Datainterface();
			temp1.setBussinessParams(new BussinessParams());
			String errCode = null;

			int rowSize = outputData.getBussinessParams().getRowParamsCount();
			for (int i = rowSize - 1; i >= 0; i--)
			{
				aRow = outputData.getBussinessParams().getRowParams(i);
				if(aRow == null || aRow.getParam().length == 0)
				{
					continue;
				}
				
				param = Datainterface.getParam(aRow.getParam(), "flowid");
				flowId = param.getValue();
				// vbid and priority start as "-" placeholders; handleFirstOperData may later set
				// priority.
				aRow.addParam("vbid", "-");
				aRow.addParam("priority", "-");
				// A missing or empty label or exp is shown as "-".
				Param tempLabel = aRow.getParam("label");
				if (tempLabel == null)
				{
					aRow.addParam("label", "-");
				}
				else
				{
					if ("".equals(tempLabel.getValue()))
					{
						tempLabel.setValue("-");
					}

				}				
				Param tempExp = aRow.getParam("exp");
				if (tempExp == null)
				{
					aRow.addParam("exp", "-");
				}
				else
				{
					if ("".equals(tempExp.getValue()))
					{
						tempExp.setValue("-");
					}
				}				
				// Every kept row has a map entry, because the first pass registered each flow id
				// it saw in a row with params.
				aRow.addParam("boundCAR", ((TEFlowData) flowDataMap.get(new Integer(flowId))).getBoundCarId());
				aRow.addParam("boundCoS", ((TEFlowData) flowDataMap.get(new Integer(flowId))).getBoundCosId());
				aRow.addParam("boundShaping", ((TEFlowData) flowDataMap.get(new Integer(flowId))).getBoundShapingId());
				param = Datainterface.getParam(aRow.getParam(),"flowtype");
				
				Param param1 = aRow.getParam("statEnable");
				if (param1 != null)
				{
					// statEnable and monitorstatus are only replaced when the row already has
					// those params.
					param1.setValue(((TEFlowData) flowDataMap.get(new Integer(flowId))).getStatEnable() + "");
				}
				
				Param param10 = aRow.getParam("monitorstatus");
				if (param10 != null)
				{
				    param10.setValue(((TEFlowData) flowDataMap.get(new Integer(flowId))).getMonitorStatus() + "");
				}
				
				//处理正确报文数 错误报文数 总报文数 总字节数
				Param  param2 = aRow.getParam("correctPacs");
				if(param2 != null)
				{
					if(param2.getValue() == null || "".equals(param2.getValue()))
					{
						param2.setValue("/");
					}
					else
					{
						param2.setValue(Long.valueOf(param2.getValue(), 16).toString());
					}
					
				}		
				
				param2 = aRow.getParam("mistakePacs");
				if(param2 != null)
				{
					if(param2.getValue() == null || "".equals(param2.getValue()))
					{
						param2.setValue("/");
					}
					else
					{
						param2.setValue(Long.valueOf(param2.getValue(), 16).toString());
					}
					
				}		
				
				param2 = aRow.getParam("totalPacs");
				if(param2 != null)
				{
					if(param2.getValue() == null || "".equals(param2.getValue()))
					{
						param2.setValue("/");
					}
					else
					{
						param2.setValue(Long.valueOf(param2.getValue(), 16).toString());
					}
					
				}
				
				param2 = aRow.getParam("totalBytes");
				if(param2 != null)
				{
					if(param2.getValue() == null || "".equals(param2.getValue()))
					{
						param2.setValue("/");
					}
					else
					{
						//字节数由16进制转为10进制
						param2.setValue(Long.valueOf(param2.getValue(), 16).toString());
					}
					
				}
				
				// Fills flow type, port, VLAN, label and priority from the first-round output that
				// matches this flow id.
				handleFirstOperData(aRow, flowId);					
				temp1.getBussinessParams().addRowParams(aRow);
			}
			
			//保留最后一条数据的错误信息，并去掉重复的错误码
			if(rowSize > 0)
			{
				// In the last original row, later errors that repeat the first error code are
				// removed from the end backwards, keeping index 0 and any code "0"; example: codes
				// A, B, A, A leave A, B.
				temp = outputData.getBussinessParams().getRowParams(rowSize - 1);
				int cnt = temp.getRowErrorsCount();
				if(cnt > 0)
				{
					errCode = temp.getRowErrors(0).getErrorMessage().getErrorcode();
					for(int z = temp.getRowErrorsCount() - 1; z >= 0; z--)
					{
						String tempErrCode = temp.getRowErrors(z).getErrorMessage().getErrorcode();
						if(errCode != null && errCode.equals(tempErrCode) )
						{
							if(z > 0 && !tempErrCode.equals("0"))
							{
								temp.removeRowErrors(temp.getRowErrors(z));
							}
						}
					}																			
					
					// The row is appended so that its errors reach the output even when it has no
					// params.
					temp1.getBussinessParams().addRowParams(temp);
				}
			}				
			
			outputData.setBussinessParams(temp1.getBussinessParams());
		}	
	}
	
	/**
	 * 
	 * <pre>
	 * <li>@describe-处理第一次查询的数据.
	 * <li>@param rowparams
	 * <li>@param flowId
	 * <li>@return void
	 * </pre>
	 */
	private void handleFirstOperData(RowParams rowparams, String flowId)
	{
		// Scans every output of every first-round operation for a flowid equal to flowId; outputs
		// without a flowid are logged and skipped, and if several outputs match, the last one
		// processed wins for the fields it sets.
		Output[] tempOutput;
		int outputLength;
		Part idPart;
		String tempId;
		Part labelPart;
		Part portIdPart;
		String flowtype = null;
		Part vlanIdPart;
		Part svlanIdPart;
		Part priPart;
		Part expPart;

		int length = firstOperList.size();
		for (int j = 0; j < length; j++)
		{

			tempOutput = ((Operation) firstOperList.get(j)).getOutput();
			outputLength = tempOutput.length;

			for (int k = 0; k < outputLength; k++)
			{				
				idPart = tempOutput[k].getPart("flowid");
				if (null == idPart)
				{
					TELogFactory.getNormalLogger().error("flowid is null.");					
				}
				else
				{
					tempId = idPart.getValue();
					if (!flowId.equals(tempId))
					{
						continue;
					}
					
					// With no label, the row is a port flow: no vlanid and no svlanid gives type
					// 1, svlanid only gives 3, vlanid only gives 2 (or 5 with pri), and both give
					// 4 (or 8 with pri).
					labelPart = tempOutput[k].getPart("label");// label
					if (labelPart == null || "".equals(labelPart.getValue()))
					{
						portIdPart = tempOutput[k].getPart("portid");
						if (portIdPart != null)
						{
							rowparams.getParam("portid").setValue(portIdPart.getValue());
						}
						rowparams.getParam("flowtype").setValue("1");// 物理端口流
						vlanIdPart = tempOutput[k].getPart("vlanid");
						svlanIdPart = tempOutput[k].getPart("svlanid");

						if (vlanIdPart == null || "".equals(vlanIdPart.getValue()))
						{
							rowparams.getParam("vlanid").setValue("-");
							if (svlanIdPart == null || "".equals(svlanIdPart.getValue()))
							{
								rowparams.getParam("svlanid").setValue("-");
							}
							else
							{
								// svlanid
								flowtype = "3";// 端口+svlan
								rowparams.getParam("flowtype").setValue(flowtype);
								rowparams.getParam("svlanid").setValue(tempOutput[k].getPart("svlanid").getValue());
							}
						}
						else
						{
							if (svlanIdPart == null || "".equals(svlanIdPart.getValue()))
							{
								priPart = tempOutput[k].getPart("pri");
								if (priPart == null || "".equals(priPart.getValue()))
								{
									// flowtype=2
									flowtype = "2";// 端口+vlan
									rowparams.getParam("flowtype").setValue(flowtype);
								}
								else
								{
									flowtype = "5";// 端口+vlan+pri
									rowparams.getParam("flowtype").setValue(flowtype);
									rowparams.getParam("priority").setValue(priPart.getValue());
								}
								rowparams.getParam("svlanid").setValue("-");
							}
							else
							{
								priPart = tempOutput[k].getPart("pri");
								if (priPart == null || "".equals(priPart.getValue()))
								{
									flowtype = "4";// 端口+csvlan
									rowparams.getParam("flowtype").setValue(flowtype);
								}
								else
								{
									// A vlanid of 65535 on a C/S-VLAN+priority flow is set to "-"
									// on the first-round output part itself, which is read again
									// through getPart("vlanid") when vlanid is copied into the row
									// below.
									if (vlanIdPart.getValue().equals("65535"))
									{
										vlanIdPart.setValue("-");
									}
									flowtype = "8";// 端口+csvlan+pri
									rowparams.getParam("flowtype").setValue(flowtype);
									rowparams.getParam("priority").setValue(priPart.getValue());
								}
								rowparams.getParam("svlanid").setValue(tempOutput[k].getPart("svlanid").getValue());
							}
							rowparams.getParam("vlanid").setValue(tempOutput[k].getPart("vlanid").getValue());
						}
					}
					else
					{
						// flowtype=6/7(label/label+exp/label+pri)
						priPart = tempOutput[k].getPart("pri");
						expPart = tempOutput[k].getPart("exp");
						// Label flows: priority is checked before exp, and both give type 7, but
						// only the value that was found is copied into the row.
						if (priPart == null || "".equals(priPart.getValue()))
						{
							if(expPart == null || "".equals(expPart.getValue()))
							{
								rowparams.getParam("flowtype").setValue("6");// label流
							}
							else
							{
								rowparams.getParam("flowtype").setValue("7");// label+exp流
								rowparams.getParam("exp").setValue(expPart.getValue());
							}
						}
						else
						{
							rowparams.getParam("flowtype").setValue("7");// label+pri流
							rowparams.getParam("priority").setValue(priPart.getValue());
						}

						// Label flows show "-" for port, VLAN and S-VLAN.
						rowparams.getParam("label").setValue(tempOutput[k].getPartValue("label"));
						rowparams.getParam("portid").setValue("-");
						rowparams.getParam("vlanid").setValue("-");
						rowparams.getParam("svlanid").setValue("-");
					}
				}				
			}
		}
	}
	

}
