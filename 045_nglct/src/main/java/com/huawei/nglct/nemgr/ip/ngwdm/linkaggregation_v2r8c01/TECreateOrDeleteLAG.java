/*
 * Creates or deletes a link aggregation by sending the generated operations in up to two batches.
 * performBussinessProcess builds the operations from the input, moves the first name-setting,
 * share-mode and hold-time operations into secondOperList, and sends the rest first. The second
 * batch is sent only when the first send returns 0 and the first operation's first fault code is
 * "0". Successful second-batch operations are appended so handleMessage converts all results
 * together, and an operation log is written when the bean asks for one.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation.TELAGUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 设置链路参数<br>
 * 分为创建和删除两种情况
 * 一种是只创建/删除主端口相关配置。
 * 另一种是加入分支端口和删除。
 */
public class TECreateOrDeleteLAG extends TENEExplorerBean 
{
	
	/**第二步发送给底层的操作*/
	private ArrayList secondOperList = null;
	
	/**
	 * 对input表格解析，生成业务层操作，下发给网元处理，并将执行结果转换成表现层数据。
	 * 
	 * @param neid
	 *            网元id
	 * @param subFunc
	 *            子功能id
	 * @param inputData
	 *            输入数据
	 * @param memeryData
	 *            内存数据
	 * @param user
	 *            用户名
	 * @param ipAddress
	 *            ip地址
	 * @return 表现层数据，异常时为null
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		try {
			this.neid = neid;
			this.subfunc = subFunc;
			
			RowParams[] rpArray = inputData.getBussinessParams().getRowParams();
			for(int i = 0; i < rpArray.length; i++)
			{   
				if (null != rpArray[i].getParam("branchPort")) {
					Param bpParam = rpArray[i].getParam("branchPort"); 
					String bpValue = bpParam.getValue();
					bpParam.setValue(bpValue);
				} 	
			}

			this.inputData = inputData;
			this.operationList = getOperation(neid, subFunc, inputData, memeryData);			
			this.outputData = new Datainterface();

			// With no generated operations, the error message for code 0 is returned and nothing
			// is sent.
			if (null == operationList || operationList.size() == 0) {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
				return outputData;
			}
			
			Operation lagOperation = null;
			
			// 创建LAG两步走第一步名字设置OPER移动到第二步。
			int m = operationList.size();
			// Each of the three scans moves only the first matching operation: a clone goes to
			// secondOperList, the original is removed, and the immediate break stops the loop
			// before the removal can disturb its index.
			for(int i = 0;i < m;i++)
			{
				lagOperation = (Operation)operationList.get(i);
				if(lagOperation.getName().equalsIgnoreCase("NSCMD_ETHN_SET_LINKAGGNAME"))
				{
					secondOperList = new ArrayList();
					secondOperList.add(lagOperation.clone());
					operationList.remove(i);
					break;
				}
			}
			
			// 共享模式设置OPER移动到第二步
			for(int i = 0,m1 = operationList.size();i < m1;i++)
			{
				lagOperation = (Operation)operationList.get(i);
				if(lagOperation.getName().equalsIgnoreCase("NSCMD_ETHN_CFG_SET_LAGSHAREMODE"))
				{
					// The list is created lazily, so it stays null when none of the three
					// operations is present, and then only one batch is sent.
					if(null == secondOperList) {
						secondOperList = new ArrayList();
					}
					secondOperList.add(lagOperation.clone());
					operationList.remove(i);
					break;
				}
			}
			
			// 链路保持时间设置OPER移动到第二步
			for(int i = 0,m2 = operationList.size();i < m2;i++)
			{
				lagOperation = (Operation)operationList.get(i);
				if(lagOperation.getName().equalsIgnoreCase("NSCMD_ETHN_CFG_SET_LAGHOTIME"))
				{
					if(null == secondOperList) {
						secondOperList = new ArrayList();
					}
					secondOperList.add(lagOperation.clone());
					operationList.remove(i);
					break;
				}
			}
			
			int aRet = sendMessage(neid, operationList);
			if (aRet == 0)
			{
				//说明第一步成功。
				if (null != secondOperList && secondOperList.size() > 0) 
				{
					// The decision rests only on the first operation of the first batch; a nonzero
					// fault there skips the second batch without changing aRet.
					lagOperation = (Operation)operationList.get(0);
					if(lagOperation.getOutput(0).getFault(0).getCode().equals("0"))
					{
						aRet = sendMessage(neid, secondOperList);
						if(aRet == 0)
						{
							// Appended only on success, so a failed second batch leaves its
							// operations out of the converted output.
							operationList.addAll(secondOperList);
						}
					}
				}
				handleMessage(neid, operationList, subfunc);
				// Set after handleMessage so that a second-batch failure code replaces whatever
				// message the conversion produced.
				if (aRet != 0)
				{
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(aRet));
				}
			}
			else
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(aRet));
			}
			if(isNeedOperationlog())
			{
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
			}
			
		} catch (Exception exx) {
			// Any exception is logged and null is returned instead of partial output.
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",exx);
			return null;
		}
		return outputData;
	}	
	
	/**
	 * 重写文本框中某条记录的主要信息<br>
	 * @return String 字符串
	 */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
    	// Delegates to TELAGUtil with the bean's neid field.
    	return TELAGUtil.getDetailStr(neid, rowparams);
    } 
}
