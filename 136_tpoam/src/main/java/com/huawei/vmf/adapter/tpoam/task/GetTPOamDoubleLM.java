/*
 * Answers a double-ended loss-measurement query without contacting any device. For each MEG index
 * in the request it adds a parameter entry marked enabled, with both thresholds at -1, and a
 * success entry carrying the index's device ID and MEG name; the overall result is then set to 0.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnDoubleLMParam;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegIndex;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamDoubleLMReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamDoubleLMRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;

import org.springframework.util.CollectionUtils;

/**
 * 双端丢包测试查询：该接口直接返回成功，
 * 该方法永远返回测试使能
 *
 */
public class GetTPOamDoubleLM  extends
		AbstractQTask<QAsnGetTPOamDoubleLMReq, QAsnGetTPOamDoubleLMRsp>
{

	@Override
	protected void executeTask(QAsnGetTPOamDoubleLMReq req,
			QAsnGetTPOamDoubleLMRsp rsp, Task task)
	{
		// A null or empty index list returns with the response untouched, including
		// oResult.result.
		if(CollectionUtils.isEmpty(req.indexList))
		{
			getLogger().info("req.indexList is empty.");
			return;
		}

		//遍历每个对象，每个对象都返回成功
		QAsnDoubleLMParam lmParam = null;
		// errList is replaced, so any entries already on the response are dropped before the
		// per-object entries are added.
		rsp.oResult.errList = new QAsnErrInfoList();
		for(Object obj : req.indexList)
		{
			// Each element must be a QAsnTPOamMegIndex; any other type throws ClassCastException.
			QAsnTPOamMegIndex oIndex = (QAsnTPOamMegIndex)obj;
			/*直接返回成功*/ 
			lmParam = new QAsnDoubleLMParam();
		    lmParam.oIndex.neID = oIndex.neID;
		    // The byte array is assigned by reference, so lmParam, errorInfo and the request share
		    // the same MEG name array.
		    lmParam.oIndex.strMegName = oIndex.strMegName;
		    lmParam.iDoubleLMEnable = this.decodeDlmEnable(true); // 双端丢包测试使能
		    lmParam.iThreshold1 = BigInteger.valueOf(-1); // 阈值1
		    lmParam.iThreshold2 = BigInteger.valueOf(-1); // 阈值2
		    rsp.oParamList.add(lmParam);
		    
		    //设置每个oam对象结果
		    QAsnErrInfo errorInfo = new QAsnErrInfo();
		    errorInfo.errCode = 0;//每个设置操作成功
		    //设置对象名称
		    errorInfo.objID.add(oIndex.neID);
		    errorInfo.objName = oIndex.strMegName;
		    rsp.oResult.errList.add(errorInfo);
		}
		
		//设置最终结果
		rsp.oResult.result = 0;		
	}

	/**
	 * 解析测试使能，始终返回使能
	 * @param bEnable
	 * @return
	 */
	private BigInteger decodeDlmEnable(Boolean bEnable)
	{
		// The argument is ignored; 1 is returned for any input, including null.
		return BigInteger.valueOf(1);
	}
}
