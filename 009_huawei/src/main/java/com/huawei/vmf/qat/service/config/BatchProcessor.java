/*
 * Declares how lists of LightMO objects are sent to a device as batched XML commands for a NetConf
 * operation type. There are plain and transmission variants, and each can also take a
 * second-authorization result. Progress text and a cancel flag are stored and read under the same
 * TableId key, so the code doing the sending and a separate watcher can share them.
 * clearCacheBySession drops the cached entries for a session, and each send returns an
 * OperResult<String,String>.
 */
package com.huawei.vmf.qat.service.config;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.enumeration.NetConfOperType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureOperInfo;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * 批量处理接口。 <br> <p>
 * */
public interface BatchProcessor {
	
	//发送批量命令
	public OperResult<String,String> sendBatchXmlCmd(NetConfOperType operType
			,FeatureOperInfo genCmdInfo
			,List<LightMO> moList
			,long mixLength
			,int perCount
			,DeviceForm deviceForm,FeatureForm featureForm );
	
	
	
	//发送传输批量命令
	public OperResult<String,String> sendBatchXmlCmdForTrans(NetConfOperType operType
			,FeatureOperInfo genCmdInfo
			,List<LightMO> moList
			,long mixLength
			,int perCount
			,DeviceForm deviceForm,FeatureForm featureForm );
	
	//发送传输批量命令
	public OperResult<String,String> sendBatchXmlCmdForTrans(NetConfOperType operType
			,FeatureOperInfo genCmdInfo
			,List<LightMO> moList
			,long mixLength
			,int perCount
			,DeviceForm deviceForm
			,FeatureForm featureForm
			,SecondAuthResultInfo secondAuthInfo);
	
	//发送批量命令部装包
	public OperResult<String,String> sendBatchXmlCmd(NetConfOperType operType
			,FeatureOperInfo genCmdInfo
			,List<LightMO> moList
			,long mixLength
			,int perCount
			,DeviceForm deviceForm
			,FeatureForm featureForm
			,SecondAuthResultInfo secondAuthInfo);
	
	//保存进度信息
	public void saveProgressInfo(TableId key,String progressInfo);
	//保存停止标志信息
	public void saveIsCancleFlag2Map(TableId key,boolean isCancleCmd);
	//清除信息
	public void clearCacheBySession(String sessionId);

	/**
	 * Reads the execution percentage stored under the TableId used for the progress info. It
	 * returns a boxed Integer, so callers that unbox it must allow for null.
	 */
	public Integer getExecutePercent(TableId key);

	//获取中止标志
	public boolean getCancleFlag(TableId key);
	
}
