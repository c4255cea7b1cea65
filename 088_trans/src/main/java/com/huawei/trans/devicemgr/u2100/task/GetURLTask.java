/*
 * Builds URLs for a function-and-resource request. For each function entry, execute collects the
 * user ID and the entry's name/value parameters into a property map, then asks the URLGetterHolder
 * singleton for one URL per resource ID. Each outcome, success or failure, becomes one
 * QAsnFuncURLInfo in the response through the two encode overloads, which share setResultCode to
 * fill in the result status.
 */
package com.huawei.trans.devicemgr.u2100.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.trans.devicemgr.u2100.URLGetterHolder;
import com.huawei.trans.devicemgr.u2100.asn.QAsnFuncResInfo;
import com.huawei.trans.devicemgr.u2100.asn.QAsnFuncURLInfo;
import com.huawei.trans.devicemgr.u2100.asn.QAsnGetFuncURLReq;
import com.huawei.trans.devicemgr.u2100.asn.QAsnGetFuncURLRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.IQTask;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *根据功能ID和资源ID，获取URL
 * 
 *
 */
public class GetURLTask implements IQTask<QAsnGetFuncURLReq, QAsnGetFuncURLRsp>{
	private final Logger logger = LoggerFactory.getLogger(GetURLTask.class);

	/*协议字段：安全连接*/
	private static final int PROTOCAL_HTTPS=1; 
	 

	 
	/**
	 * 业务执行方法
	 *@param qAsnGetFuncURLReq 请求信息
	 *@param qAsnGetFuncURLRsp 返回值对象
	 * */
	@Override
	public void execute(QAsnGetFuncURLReq qAsnGetFuncURLReq,
			QAsnGetFuncURLRsp qAsnGetFuncURLRsp, Task task) {
		for(Object ob:qAsnGetFuncURLReq.funcResList){

			// A fresh map per function entry keeps one entry's parameters out of the next. The
			// user ID is put before decode runs, so a parameter with the same name replaces it.
			Map<String,String> properties=new HashMap<String, String>();
			QAsnFuncResInfo asn=(QAsnFuncResInfo)ob;
			properties.put("__U2000_USER_ID_KEY_NAME",""+qAsnGetFuncURLReq.userID);
			decode(asn.paraList,properties);
			//该功能下多个ID
			for(Object fdn:asn.uniResIDList){
				// The exception is caught per resource ID, so one failed lookup yields an error
				// entry and the remaining IDs are still processed.
				try {
					String url=URLGetterHolder.getInstance().getURL(asn.funcID, (QAsnUniResID)fdn,properties);
					logger.debug("url to U2100 is: "+url);
					qAsnGetFuncURLRsp.urlList.add(encode(asn, url));
				} catch (VMFException e) {
					qAsnGetFuncURLRsp.urlList.add(encode(asn,e));
				}
			}

		}

	}
	@SuppressWarnings("rawtypes")
	private void decode(QAsnNVSList paraList,
		Map<String, String> propertyMap) {
		// A repeated parameter name overwrites the earlier value in the map.
		for(Object o:paraList){
			QAsnNameAndValueString asn=(QAsnNameAndValueString)o;
			propertyMap.put(StringUtil.globalString(asn.name), StringUtil.globalString(asn.value));

		}


	}

	private QAsnFuncURLInfo encode(QAsnFuncResInfo resInfo, String url) {
		QAsnFuncURLInfo qAsnFuncURLInfo=new QAsnFuncURLInfo();
		qAsnFuncURLInfo.funcRes=resInfo;
		qAsnFuncURLInfo.url=StringUtil.globalByte(url);
		qAsnFuncURLInfo.protocol=PROTOCAL_HTTPS;
		setResultCode(qAsnFuncURLInfo);
		return qAsnFuncURLInfo;
	}
	private QAsnFuncURLInfo encode(QAsnFuncResInfo resInfo,VMFException e) {
		QAsnFuncURLInfo qAsnFuncURLInfo=new QAsnFuncURLInfo();
		qAsnFuncURLInfo.funcRes=resInfo;
		// An error entry carries an empty URL but still the HTTPS protocol value.
		qAsnFuncURLInfo.url=StringUtil.globalByte("");
		qAsnFuncURLInfo.protocol=PROTOCAL_HTTPS;
		setResultCode(qAsnFuncURLInfo,e);
		return qAsnFuncURLInfo;
	}
	
	/**
	 * The varargs form lets the success path pass no exception. With zero arguments, isSuccess is
	 * true, the reason is empty and retCode keeps its initial value. Otherwise only the first
	 * exception's message and code are used.
	 */
	private void setResultCode(QAsnFuncURLInfo qAsnFuncURLInfo,VMFException... e){
		qAsnFuncURLInfo.result=new QAsnSingleReturn();
		qAsnFuncURLInfo.result.isSuccess=e.length==0;
		qAsnFuncURLInfo.result.reason=StringUtil.globalByte("");
		if(e.length>0){
			qAsnFuncURLInfo.result.reason=StringUtil.globalByte(e[0].getErrorMessage());
			qAsnFuncURLInfo.result.retCode=e[0].getErrorCode();
		}

	}



}
