/*
 * Converts the replies of the original operations into the output data, counting error code 38662
 * as a filtered code. Unless the first input row has isElanmain set to "1", it then sends one
 * extra query to the same NE. For each reply entry whose fault code is not 38662 and whose
 * carrierType is "1", it deletes every output row carrying that entry's serviceIndex. The work
 * relies on inherited state: inputData, outputData, operationList and neid.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 
 * 基本功能: elan专用处理类，用于过滤专用nni连接下的prototype pw
 */
public class TEEVnniPWProcessor extends TENEExplorerBean
{

	
	/**
	 * 
	 * 功能描述: 转换所有通道的结果，并过滤掉专用nni下的prototype pw
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList,
	        SubFunc subfunc, ArrayList filterErrorCodeList)
	{
		//返回错误码为：特性不存在业务的错误码
		filterErrorCodeList.add(Integer.valueOf(38662));
		
		//转换消息至界面数据接口
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
		//isElanmain为1时无需做过滤
		Param param = inputData.getBussinessParams().getRowParams(0).getParam("isElanmain");
		// A missing isElanmain parameter also leads to filtering; only the exact value "1" skips
		// it.
		if(param != null && "1".equals(param.getValue()))
		{
			return;
		}
		
		filterPW();

	}
    
	/**
	 * 
	 * 功能描述: 根据NSCMD_SERVICE_GET_EVNNI_EX结果中接口类型为专用NNI的数据，删除outputData中对应的行
	 */
	private void handlePrototypeArr(String serviceIndex) 
	{
        //错误判断，假如不为0说明没有结果，直接返回
		if (!"0".equals(outputData.getErrorMessage().getErrorcode())) {

			// No row is removed when the converted output already carries a non-zero error code.
			return;
		}

		//取业务数据
		BussinessParams data = outputData.getBussinessParams();

		if (data.getRowParamsCount() > 0) {

			RowParams row = data.getRowParams(0);

			// Rows are only removed when the first row carries no row errors.
			if (row.getRowErrorsCount() == 0) {

                //根据数据接口内容，遍历数据
				for (int i = data.getRowParamsCount() - 1; i >= 0; i--) {
					// Walks backwards so that removing row i does not shift rows still to be
					// visited.
					row = data.getRowParams(i);
					if (row.getParam("serviceIndex").getValue()
							.equals(serviceIndex)) {
						
                          //释放
						outputData.getBussinessParams().removeRowParams(i);
					}
				}
			}
		}
	}
	
    /**
     * 
     * 功能描述: 发送NSCMD_SERVICE_GET_EVNNI_EX消息，来过滤
     */
    private void filterPW()
    {
    	// The original operations are already converted into outputData, so the inherited list is
    	// replaced to hold only the query sent next.
    	operationList = new ArrayList<Operation>();
    	
		Operation oper = TECreateObjectFactory.getOperation(neid,
				"NSCMD_SERVICE_GET_EVNNI_EX");
		oper.getInput().getPart("ethType").setValue("2");
		oper.getInput().getPart("serviceIndex").setValue("0");
		oper.getInput().getPart("vnniID").setValue("0");
		operationList.add(oper);   
		
      //发送消息，并收取结果
		int result = sendMessage(neid);
	
   // 处理结果
		if (result == 0) {
			Operation operation = (Operation) operationList.get(0);
			for (int i = 0; i < operation.getOutputCount(); i++) {
				Output output = operation.getOutput(i);

				// Only the first fault of each reply entry is read; a non-numeric code throws
				// NumberFormatException.
				int errorcode = Integer
						.valueOf(output.getFault(0).getCode()).intValue();

				if (errorcode != 38662) 
				{
					String carrierType = output.getPartValue("carrierType");
					String serviceIndex = output.getPartValue("serviceIndex");
					if (carrierType.equals("1")) {
						handlePrototypeArr(serviceIndex);//过滤掉无用的prototypeArr
					}
				}
			}
		}

   }
}
