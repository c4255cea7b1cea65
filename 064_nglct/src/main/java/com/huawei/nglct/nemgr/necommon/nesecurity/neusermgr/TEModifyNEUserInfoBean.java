/*
 * Sends a modify-user-info request in which the row-0 "stime" and "etime" values are converted to
 * the byte-string form, then converts the reply to output. Each returned error entry has those two
 * times converted back for display. The override of handleMessage replaces outputData with the
 * converted reply. When the output has no business params, the method returns early and skips both
 * the time conversion and the operation log.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity.neusermgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 修改用户信息的业务处理类
 */
public class TEModifyNEUserInfoBean extends TENEExplorerBean {
	/** 
	 * 业务处理
	 * 
	 * @param neid 网元ID
	 * @param subFunc  子功能
	 * @param inputData 输入数据
	 * @param memeryData 缓存数据
	 * @param user 用户
	 * @param ipAddress  IP地址
	 * @return Datainterface  返回数据
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress){
		try{
			this.neid = neid;
			subfunc = subFunc;			
			this.inputData = inputData;
			

			// Only row 0 is converted, in place and before convertToOperation. A missing "stime"
			// or "etime" param ends up in the catch block as error 2.
			Param sDatePara = inputData.getBussinessParams().getRowParams(0).getParam("stime");
			String sDateStr = TEDateUtils.dateStrToByteStrHms(sDatePara.getValue());
			sDatePara.setValue(sDateStr);
			
			Param eDatePara = inputData.getBussinessParams().getRowParams(0).getParam("etime");
			String eDateStr = TEDateUtils.dateStrToByteStrHms(eDatePara.getValue());
			eDatePara.setValue(eDateStr);
			
			operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid);

			int result = sendMessage(neid);
			// Created only after a successful send. If conversion throws first, the catch block
			// creates it and records the error.
			outputData = new Datainterface();
			// On success, handleMessage replaces the fresh outputData created above.
			if (result == 0)
			{
				handleMessage(neid, operationList, subFunc);
			}
			else{
				// No business params are set here, so the null check below returns early and no
				// log is written.
				outputData.setErrorMessage( TEErrorResourceUtil.getErrorMessage(result));
			}
		}catch(Exception e){
			TELogFactory.getNormalLogger().error("TEModifyNEUserInfoBean.performBussinessProcess() fail!", e);
			// A new object is created so the error is not added to a partial result from earlier
			// in the try block.
			outputData = new Datainterface();
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
		}
        // Both the send-error path and the exception path reach here with null business params.
        if(null==outputData.getBussinessParams())
        {
            return outputData;
        }
        int rowcount = this.outputData.getBussinessParams().getRowParamsCount();
        for(int i = 0; i < rowcount; i++)
        {
            int errcount = this.outputData.getBussinessParams().getRowParams(i).getRowErrors().length;
            // Nothing is removed here; entries are only rewritten, so the direction of the loop
            // does not matter.
            for(int j = errcount - 1; j >= 0; j--)
            {
                RowParams rp = this.outputData.getBussinessParams().getRowParams(i);
                RowErrors row = rp.getRowErrors(j);
        		Param stimeParam = row.getParam("stime");
        		if (stimeParam != null){
        			stimeParam.setValue(TEDateUtils.byteStrToDateStrHms(stimeParam.getValue()));
        		}
        		
        		Param etimeParam = row.getParam("etime");
        		if (etimeParam != null){
        			etimeParam.setValue(TEDateUtils.byteStrToDateStrHms(etimeParam.getValue()));
        		}
            }
        }
		if (isNeedOperationlog()){
			writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
		}
		
		return outputData;
	}
	
	
	/**
	 * 将返回的报文转化为Datainterface格式
	 * 
	 * @param operationList 返回的报文
	 * @param  neid 网元标识
	 * @param  subfunc 子功能
	 */
	@Override
	public void handleMessage(int neid, ArrayList<Operation> operationList,
			SubFunc subfunc) {
		// Assigns outputData directly and passes no filter list, so every error code is kept.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
				operationList);
	}
}
