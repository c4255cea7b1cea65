/*
 * Queries an NE for the endpoints of one packet-drop instance and turns the reply into display
 * rows. The request's point type picks the query: tunnel points use their own command, while VUNI
 * and QinQ points share one command that also takes the point type. Each successful row then has
 * its hex VLAN list decoded and, except for QinQ, gets a readable port name. Tunnel rows may also
 * get source and sink nodes from a follow-up static-tunnel query. VUNI results may get a priority
 * list, if the NE supports it, and a service name. Any exception during this processing makes the
 * method return null.
 */
package com.huawei.nglct.nemgr.ip.ptn.packetdrop;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEGetPacketDropPointBean extends TENEExplorerBean
{
	/**
	 * Point type codes as they arrive in the request's "pointtype" param; the constants are
	 * compared with the parsed int.
	 */
	private static final int POINTTYPE_VUNI = 0;
	private static final int POINTTYPE_QINQ = 1;
	private static final int POINTTYPE_TUNNEL = 2;
	private StringBuffer filePath = new StringBuffer();

	/**
	 * Builds outputData, which starts out carrying the success message, and logs the request and
	 * result before returning them.
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
	{
		try
		{
			this.neid = neid;
			subfunc = subFunc;
			this.inputData = inputData;
			outputData = new Datainterface();
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			// Only the first input row is read; it must contain a numeric "id" and "pointtype", or
			// parseInt throws and the method returns null.
			RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
			int serviceId = Integer.parseInt(rowParams.getParam("id").getValue());
			int pointType = Integer.parseInt(rowParams.getParam("pointtype").getValue());
			Operation operation = null;
			Input input = null;
			
			// Point type 2 uses the tunnel command, which takes only the service id; any other
			// value is sent with the shared command together with its point type.
			if(pointType == POINTTYPE_TUNNEL)
			{
				operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_PKTDROP_TNLPOINT");
				input = operation.getInput();
				input.setPartValue("id", String.valueOf(serviceId));
			}
			else
			{
				operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_PKTDROP_POINT");
				input = operation.getInput();
				input.setPartValue("id", String.valueOf(serviceId));
				input.setPartValue("pointtype", String.valueOf(pointType));
			}
			
			operationList = new ArrayList();
			// A clone of the operation is queued, so the response lands in the list entry and not
			// in the template operation.
			operationList.add(operation.clone());
			// A result of 0 means the send succeeded; any other value becomes the error message at
			// the end.
			int result = sendMessage(neid);
			if (0 == result)
			{
				// Converts response data to a Data Interface object.
				outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());
				// deal vlanlist object
				BussinessParams bussiness = outputData.getBussinessParams();
				RowParams row = null;
				// The loop variable row is also used after the loop, where it still points at the
				// last row, including a row that was skipped for errors.
				int len = bussiness.getRowParamsCount();
				for(int i=0;i<len;i++)
				{
					row = bussiness.getRowParams(i);
					// Rows that carry errors are passed over without decoding or port naming.
					if(row.getRowErrorsCount() >0)
					{
						continue;
					}
					String vlanListTemp = row.getParam("vlanlist").getValue();
					if(vlanListTemp != null && !vlanListTemp.trim().isEmpty())
					{
						vlanListTemp = vlanListTemp.trim();
						
						// each VLAN ID is encoded as 8 hex digits
						ArrayList<Integer> vlanList = new ArrayList<Integer>(vlanListTemp.length());
						// The string is cut into 8-character hex chunks, so "0000000A00000014"
						// becomes [10, 20]. A length that is not a multiple of 8 makes substring
						// throw, which the outer catch turns into a null result.
						int size = vlanListTemp.length();
						for(int k=0;k<size;k += 8)
						{
							vlanList.add(Integer.valueOf(vlanListTemp.substring(k, k+8),16));
						}							
						//string format
						row.getParam("vlanlist").setValue(TEStringUtils.parseIntegerList(vlanList));
					}
					//Obtain port names.
					if(pointType != POINTTYPE_QINQ)
					{
						// QinQ rows never reach here, so they get no portName; -1 stays only until
						// one of the branches below assigns real values.
						int slotid = -1;
						int portId = -1;
						if(pointType == POINTTYPE_TUNNEL)
						{
							// Tunnel rows carry the port in slotid/portid, while VUNI rows use
							// carrierpara1 as the slot and carrierpara3 as the port.
							slotid = Integer.valueOf(row.getParam("slotid").getValue().trim());
							portId = Integer.valueOf(row.getParam("portid").getValue().trim());
							// is there a corresponding tunnel?
							
							if(row.getParam("tunnelindex") != null && !row.getParam("tunnelindex").getValue().trim().isEmpty()
							   &&row.getParam("tunnelid") != null && !row.getParam("tunnelid").getValue().trim().isEmpty())
							{
								// The follow-up query runs only when both tunnelindex and tunnelid
								// are present and non-blank; it asks for the static tunnel with
								// that index.
								int tunnelIndex = Integer.valueOf(row.getParam("tunnelindex").getValue().trim());
								ArrayList operationTempList = new ArrayList();
								Operation tempOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_MPLS_GET_STATICTUNNEL");
								input = tempOper.getInput();
								input.setPartValue("tunnelindex", String.valueOf(tunnelIndex));
								operationTempList.add(tempOper.clone());
								// send query commands
								TENECommMgr.getInstance().sendCommand(neid, operationTempList,getTimeOut());
								// dispose query commands
								Operation tmpOperation = (Operation)operationTempList.get(0);
								// sendCommand puts the replies back into the queued operation, so
								// the outputs are read from the list entry and not from tempOper.
								Output[] outputArr = tmpOperation.getOutput();
								Output output = null;
								int size = outputArr.length;
								for(int j=0;j<size;j++)
								{
									output = outputArr[j];
									// Only outputs whose first fault code is 0 are used, and
									// srcnode/snknode are added only when both are non-blank.
									if(Integer.valueOf(output.getFault(0).getCode()) == 0)
									{
										String srcnode = output.getPartValue("srcnode");
										String snknode = output.getPartValue("snknode");
										if(srcnode != null && !srcnode.trim().isEmpty() &&
										   snknode != null && !snknode.trim().isEmpty())
										{
											row.addParam("srcnode", srcnode);
											row.addParam("snknode", snknode);
										}
									}
								}
							}
						}
						else
						{
							slotid = Integer.valueOf(row.getParam("carrierpara1").getValue().trim());
							portId = Integer.valueOf(row.getParam("carrierpara3").getValue().trim());
						}

						String boardName = TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid);
						String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, portId);
						// With no board name the bare port name is used; otherwise the value looks
						// like "3-BOARD-PORT" for slot 3.
						if (boardName.isEmpty())
						{
							row.addParam("portName", portName);
						}
						else
						{
							row.addParam("portName", slotid + "-" + boardName + "-" + portName);
						}
					}
				}
				
				// The priority query runs only for VUNI results that have at least one row, and
				// only when the NE has the TE_ATTR_SUPPORT_VUNI_PRI attribute of
				// TE_FUNC_PACKET_DROP.
				if((outputData.getBussinessParams().getRowParamsCount()) > 0 && pointType == POINTTYPE_VUNI)
				{
					boolean isNESupport = TESpecialAttrMgr.getInstance().isNESupport(neid,"TE_FUNC_PACKET_DROP","TE_ATTR_SUPPORT_VUNI_PRI");
					if(isNESupport)
					{
						// obtain VUNI priority information
						ArrayList operationTempList = new ArrayList();
						Operation tempOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_PKTDROP_VUNIPRI");
						input = tempOper.getInput();
						input.setPartValue("id", String.valueOf(serviceId));
						operationTempList.add(tempOper.clone());
						// send query commands
						TENECommMgr.getInstance().sendCommand(neid, operationTempList,getTimeOut());
						// dispose query commands
						Operation tmpOperation = (Operation)operationTempList.get(0);
						Output[] outputArr = tmpOperation.getOutput();
						Output output = null;
						int len1 = outputArr.length;
						for(int i=0;i<len1;i++)
						{
							output = outputArr[i];
							if(Integer.valueOf(output.getFault(0).getCode()) == 0)
							{
								String prilist = output.getPartValue("prilist");
								if(prilist != null && !prilist.trim().isEmpty())
								{
									prilist = prilist.trim();
									
									// each priority is encoded as 4 hex digits
									ArrayList<Integer> priList = new ArrayList<Integer>(prilist.length());
									// Priorities are 4-character hex chunks, so "00030005" becomes
									// [3, 5]; the list is attached to the last row from the loop
									// above.
									int size = prilist.length();
									for(int k=0;k<size;k += 4)
									{
										priList.add(Integer.valueOf(prilist.substring(k, k+4),16));
									}							
									//string format
									if(row != null)
									{
										row.addParam("prilist", TEStringUtils.parseIntegerList(priList));
									}
								}
							}
						}
					}
				}
				
				// fill the service name from serviceIndex
				if(pointType == POINTTYPE_VUNI && row != null)
				{
					// The service index is read from the last row and resolved through
					// getServiceNameByIndex, which sends its own query.
					String serviceIndex = row.getParam("serviceIndex").getValue();
					if(serviceIndex != null && !serviceIndex.isEmpty())
					{
						row.addParam("serviceName", getServiceNameByIndex(serviceIndex));
					}
				}
			}
			else
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}
			// The log is written on both the success and the failure path, but not when an
			// exception is thrown.
			writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			return null;
		}
		return outputData;
	}

	/**
	 * These codes are handed to the converter so that replies with them are not treated as errors.
	 */
	@Override
	public ArrayList getFilterErrorCodeList()
	{
		ArrayList errorList = new ArrayList();
		errorList.add(Integer.valueOf(38662));
		errorList.add(Integer.valueOf(58167));
		errorList.add(Integer.valueOf(37898));
		return errorList;
	}

	/**
	 * Sends the ELine and ELAN info queries in one batch and uses the first reply whose fault code
	 * is 0. It returns "serviceID-serviceName", or the ID alone when the name is empty, and an
	 * empty string when neither query succeeds.
	 */
	public String getServiceNameByIndex(String index)
	{
		String serviceName = "";
		String serviceID = "";

		// get the service ID and service name of the service instance.
		// query both ELine and ELAN information; the first successful response is used.
		ArrayList operationTempList = new ArrayList();
		Operation tempOper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_ELINEINFO");
		Input input = tempOper.getInput();
		// The ELine input may name its index part serviceIndex, indexID or both, so each part is
		// set only if it exists.
		if (input.getPart("serviceIndex") != null)
		{
			input.setPartValue("serviceIndex", index);
		}
		if (input.getPart("indexID") != null)
		{
			input.setPartValue("indexID", index);
		}
		operationTempList.add(tempOper.clone());
		// The ELAN query always takes the index as indexID.
		tempOper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_ELANINFO");
		input = tempOper.getInput();
		input.setPartValue("indexID", index);
		operationTempList.add(tempOper.clone());

		// send operation data and get response data.
		TENECommMgr.getInstance().sendCommand(neid, operationTempList, getTimeOut());

		// process and handle response data.
		Operation tmpOperation = null;
		Output output = null;
		Output[] outputArr = null;
		// The ELine reply is checked first, so it wins when both queries succeed.
		int size = operationTempList.size();
		for (int i = 0; i < size; i++)
		{
			tmpOperation = (Operation) operationTempList.get(i);
			outputArr = tmpOperation.getOutput();
			// Only the first output of each operation is looked at.
			output = outputArr[0];
			if (Integer.valueOf(output.getFault(0).getCode()) == 0)
			{
				// query successful
				serviceID = output.getPartValue("serviceID");
				serviceName = output.getPartValue("serviceName").trim();
				if (serviceName != null && !serviceName.isEmpty())
				{
					// return the serial number-service name.
					return serviceID + "-" + serviceName;
				}
				else
				{
					// return service id
					return serviceID;
				}
			}
		}
		return serviceID;

	}

}
