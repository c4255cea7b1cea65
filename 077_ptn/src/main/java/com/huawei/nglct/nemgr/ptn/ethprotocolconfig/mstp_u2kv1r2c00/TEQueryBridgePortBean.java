/*
 * Queries the bridge-port properties of the MSTP ports in one port group, in two rounds.
 * getQueryBridgePortOper first sends the group query on its own and reads the group's port list
 * from the reply held in that same Operation object. It then clears the shared operationList and
 * refills it with five queries for each port. performBussinessProcess sends this second batch and
 * passes the replies to handleMessage. A nonzero fault code in the first round stops the work, and
 * the collected row errors are returned instead.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 
 * MSTP查询网桥端口属性。<br/>
 * 
 */

public class TEQueryBridgePortBean extends TENEExplorerBean
{
	
	/**
	 * 
	 * 协议文件解析类的引用
	 * 
	 */
	private Definitions definitions = null;
	
	/**
	 * Holds the RowErrors built by getQueryBridgePortOper. performBussinessProcess copies each one
	 * into its own output row.
	 */
	private ArrayList rowErrorList = new ArrayList();

	
	/**
	 * 业务处理接口，实现功能 1.查询MSTP网桥端口属性
	 * 
	 * @param neid 实现该接口依赖的网元id
	 * @param subFunc 实现该接口依赖的功能窗配置信息
	 * @param inputData 实现该接口需要的输入参数，第0行携带portGroupID
	 * @param memeryData 无需数据仓，可将memeryData置空处理
	 * @param user 操作该业务的用户名
	 * @param ipAddress 操作该业务的用户设备IP地址
	 * @return 输出数据容器
	 * 
	 */
	@Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData,
			String user, String ipAddress)
	{
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;

		operationList = new ArrayList();
		outputData = new Datainterface();
		BussinessParams bussinessParams = new BussinessParams();
		// The error path adds rows to this container, so it must exist before that path runs.
		outputData.setBussinessParams(bussinessParams);
		
		// Row 0 must carry portGroupID. It is read outside the try block, so a missing row or
		// param is not caught here.
		String portGroupID = inputData.getBussinessParams().getRowParams(0).getParam("portGroupID").getValue();
		int result = 0;

		try
		{
			definitions = TECreateObjectFactory.parseQxDesFile(neid);
			// This call already talks to the element. Result 2 means the device reported a fault;
			// other nonzero values come from sending.
			result = getQueryBridgePortOper( portGroupID );
			if ( 0 != result)
			{
				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(result));
				
				int size = rowErrorList.size();
				for( int i=0;i<size;i++ )
				{
					RowParams rParam = new RowParams();
					RowErrors rError = (RowErrors)rowErrorList.get(i);
					rParam.addRowErrors(rError);
					outputData.getBussinessParams().addRowParams(rParam);
				}
				
				if (isNeedOperationlog())
				{
					writeLog(neid, subfunc, inputData, user,
							ipAddress, outputData);
				}
				return outputData;
			}
			// An empty list here means the group reply held fewer than 10 bytes of port data, that
			// is, no ports. This case is reported with error code 0.
			if(null == operationList || operationList.size() == 0)
			{
				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(0));
				return outputData;
			}
			// Only the per-port queries are sent here, because the group query was removed from
			// the list.
			result = sendMessage(neid);
			if (result == 0)
			{
				handleMessage(neid, operationList, subFunc);
			}
			else
			{
				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(result));
			}
			if (isNeedOperationlog())
			{
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
			}
		}
		catch (Exception e)
		{
			// Any exception is only logged. The output built so far is returned, possibly without
			// an error message.
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
		}

		return outputData;
	}

	
	private int getQueryBridgePortOper( String portGroupID )
	{
		Operation oper = definitions.getOperation("NSCMD_PTN_GET_MSTPPORTGROUP");
		Input input = oper.getInput();
		Part part = null;
		input.setPartValue("portGroupID", portGroupID);
		// The group query is the only entry when this first send runs.
		operationList.add(oper);
		
		int result = sendMessage(neid);
		if( 0 != result )
		{
			return result;
		}
				
		// The reply is read from the Operation object that was sent. Clearing the list afterwards
		// keeps the group query out of the second batch.
		Operation tmpOper = (Operation)operationList.get(0);
		operationList.clear();
		Output[] outputArr  = tmpOper.getOutput();
		int len = outputArr.length;
		for( int i=0;i<len;i++ )
		{
			Output output = outputArr[i];
			Fault[] faultArr = output.getFault();
			int len2 = faultArr.length;
			for( int j=0;j<len2;j++ )
			{
				Fault fault = faultArr[j];
				// The first nonzero code in any output ends the method with 2. The error row
				// carries the param errorBbj, for example "5Query Port Group" for neid 5, plus the
				// message text for that code.
				int code = Integer.parseInt(fault.getCode());
				if(code != 0)
				{
					TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
					RowErrors rowError = new RowErrors();
					Param errorParam = new Param("errorBbj","" + neid + "Query Port Group");
					rowError.addParam(errorParam);
					rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
					rowErrorList.add(rowError);
					return 2;
				}
			}
			
			// 解析端口组中的端口，每个端口下发五条查询命令
			part = Definitions.getParam(output.getPart(), "portInfo");
			// portInfo is walked in 10-byte steps, and only while a full step fits. Trailing bytes
			// shorter than 10 are ignored; for example, 30 bytes give 3 ports and 15 operations.
			byte[] bValue = part.getValue().getBytes();
	        int stepLength = 10;
			for( int startIndex=0;startIndex+stepLength<=bValue.length;startIndex+=stepLength )
			{
				oper = definitions.getOperation("NSCMD_PTN_GET_MSTPADMINEDGEPORT");
				input = oper.getInput();
				input.setPartValue("portGroupID", portGroupID);	
				
				// Each 10-byte entry holds the slot in bytes 0-3, the subslot in bytes 4-5 and the
				// port in bytes 6-9. Each is read as a positive number from its own copied buffer.
				byte[] bTmp = new byte[4];
				System.arraycopy(bValue, startIndex+0, bTmp, 0, 4);
				int slotid = IOStreamConvertor.readPositiveInt(bTmp, 0);		
				input.setPartValue("slotid", slotid+"");
				
				bTmp = new byte[2];
				System.arraycopy(bValue, startIndex+4, bTmp, 0, 2);
				int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);		
				input.setPartValue("subslotid", subslotid+"");
				
				bTmp = new byte[4];
				System.arraycopy(bValue, startIndex+6, bTmp, 0, 4); 
				int port = IOStreamConvertor.readPositiveInt(bTmp, 0);
				input.setPartValue("port", port+"");
				operationList.add(oper);
				
				
				// The other four queries reuse the decoded slot, subslot and port, so every port
				// gets the same five commands in the same order.
				oper = definitions.getOperation("NSCMD_PTN_GET_MSTPOPERDGEPORT");
				input = oper.getInput();
				input.setPartValue("portGroupID", portGroupID);	
				input.setPartValue("slotid", slotid+"");
				input.setPartValue("subslotid", subslotid+"");
				input.setPartValue("port", port+"");
				operationList.add(oper);
				
				
				oper = definitions.getOperation("NSCMD_PTN_GET_MSTPADMINPTOP");
				input = oper.getInput();
				input.setPartValue("portGroupID", portGroupID);	
				input.setPartValue("slotid", slotid+"");
				input.setPartValue("subslotid", subslotid+"");
				input.setPartValue("port", port+"");
				operationList.add(oper);
				
				
				oper = definitions.getOperation("NSCMD_PTN_GET_MSTPOPERPTOP");
				input = oper.getInput();
				input.setPartValue("portGroupID", portGroupID);	
				input.setPartValue("slotid", slotid+"");
				input.setPartValue("subslotid", subslotid+"");
				input.setPartValue("port", port+"");
				operationList.add(oper);
				
				
				
				oper = definitions.getOperation("NSCMD_PTN_GET_MSTPTRANSMITLIMIT");
				input = oper.getInput();
				input.setPartValue("portGroupID", portGroupID);	
				input.setPartValue("slotid", slotid+"");
				input.setPartValue("subslotid", subslotid+"");
				input.setPartValue("port", port+"");
				operationList.add(oper);
				
				
			}		
		}
		
		// Zero means every fault code was 0. operationList then holds five queries for each port,
		// across all outputs.
		return 0;
	}

}
