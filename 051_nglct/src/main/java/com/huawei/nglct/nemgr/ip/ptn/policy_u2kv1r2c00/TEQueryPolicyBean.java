/*
 * Runs a policy query: getOperation builds the operations from the request, sendMessage sends
 * them, policy names in the first operation's outputs are cut at the first NUL character, and
 * handleMessage fills the reply with fault code 38662 passed as a filter.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryPolicyBean extends TENEExplorerBean{
	
	/**
	 * 执行Bean
	 * @param neid			网元ID
	 * @param subFunc		子功能
	 * @param inputData		接口协议参数对象
	 * @param memeryData
	 * @param user			用户
	 * @param ipAddress		客户端IP
	 * @return				返回数据
	 */
	@Override
	public Datainterface performBussinessProcess(int neid,SubFunc subFunc,Datainterface inputData,Datainterface memeryData,String user,String ipAddress){
		try{
			this.neid = neid;
			this.subfunc = subFunc;
			
			outputData = new Datainterface();
			this.inputData = inputData;
			operationList =getOperation(neid, subFunc, inputData, memeryData);
			
	        // With no operations, the reply carries the message for code 0, and nothing is sent or
	        // logged.
	        if(null == operationList || operationList.size() == 0){
	            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
	            return outputData;
	        }
			int result = sendMessage(neid);
			if(result == 0){
				Operation oper = (Operation) operationList.get(0);
				Output output;
				int size = oper.getOutputCount();
				// Only the first operation's outputs are cleaned, and the loop stops at the first
				// output whose fault code is not "0".
				for (int iCounter = 0; iCounter < size; iCounter++) {
					output = oper.getOutput(iCounter);
					if (!output.getFault()[0].getCode().equals("0")) {
						break;
					} else {
						// 截断策略名中第一个'\0'及其后的内容
						String name = output.getPartValue("policyName");
						// For example, "abc\0\0" becomes "abc".
						int len = name.length();
						for(int k = 0;k < len;k ++){
							if(name.charAt(k) == '\0' ){
								name = name.substring(0, k);
								break;
							}
						}
						output.setPartValue("policyName", name);
					}
				}

				ArrayList<Integer> filterErrorCodeList= new ArrayList<Integer>();
				filterErrorCodeList.add(Integer.valueOf(38662));
				handleMessage(neid, operationList, subFunc, filterErrorCodeList);

			}else{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}

			if(isNeedOperationlog()){
				writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
			}
		}catch(Exception e){
			// Any exception is logged and null is returned.
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
			return null;
		}
		return outputData;
	}
}
