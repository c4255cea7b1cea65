package com.huawei.nglct.nemgr.e2e.task.autotest;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnDisableTMReq;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnStartTMReq;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnStartTMRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

/**
 * 商业级自动测试 <TE服务化层面 调用接口>
 * 
 */
public class TEAutoTestMgrTask
{

	/**
	 * 开启自动测试功能. <功能详细描述>
	 * 
	 * @param req
	 *            开启测试请求
	 * @param rsp
	 *            开启测试响应
	 * @return int 返回错误码
	 * @see [类、类#方法、类#成员]
	 */
	@TETaskDes(cmdCode = 11536939, taskmgrID = 1, detailMsgFlag = 1)
	public int onStartTMTest(QAsnStartTMReq req, QAsnStartTMRsp rsp,
			TaskMgr tm)
	{
		// A new handler is made on each call, so no handler state carries over between requests.
		int result = new TEAutoTestHandler().handleStartTMTest(req, rsp,
				tm);
		return result;
	}

	/**
	 * 停止自动测试功能. <功能详细描述>
	 * 
	 * @param req
	 *            停止测试请求
	 * @param rsp
	 *            停止测试响应
	 * @return int 返回错误码
	 * @see [类、类#方法、类#成员]
	 */
	@TETaskDes(cmdCode = 11536937, taskmgrID = 1, detailMsgFlag = 1)
	public int onStopTMTest(QAsnDisableTMReq req, QAsnStartTMRsp rsp,
			TaskMgr tm)
	{
		// The stop and disable commands take the same request and response types and differ only
		// in command code and handler method.
		int result = new TEAutoTestHandler().handleStopTMTest(req, rsp,
				tm);
		return result;

	}

	/**
	 * 关闭自动测试功能. <功能详细描述>
	 * 
	 * @param req
	 *            关闭测试请求
	 * @param rsp
	 *            关闭测试响应
	 * @return int 返回错误码
	 * @see [类、类#方法、类#成员]
	 */
	@TETaskDes(cmdCode = 11536938, taskmgrID = 1, detailMsgFlag = 1)
	public int onDisableTMTest(QAsnDisableTMReq req, QAsnStartTMRsp rsp,
			TaskMgr tm)
	{
		int result = new TEAutoTestHandler().handleDisableTMTest(req, rsp,
				tm);
		return result;

	}
}
