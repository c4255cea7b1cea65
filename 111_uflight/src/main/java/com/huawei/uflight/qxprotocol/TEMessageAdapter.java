/*
 * Default message adapter that links a source protocol adapter to a sink protocol adapter.
 * Registration calls go to the TEAdapterManager singleton and async errors go to the TETaskManager
 * singleton, while the translation, response and report hooks return fixed defaults for subclasses
 * to override.
 */
package com.huawei.uflight.qxprotocol;

import java.util.List;

/*
 *消息适配类
 */
public class TEMessageAdapter
{
	protected TEProtocolAdapter m_pSrcProtocol =null; //消息源协议适配器指针
	protected TEProtocolAdapter m_pSinkProtocol =null; //消息目的协议适配器指针
	
	public TEMessageAdapter(TEProtocolAdapter pSrcProtocol, TEProtocolAdapter pSinkProtocol)
	{
		m_pSrcProtocol = pSrcProtocol;
		m_pSinkProtocol = pSinkProtocol;
	}
	
	/**
	 * Leaves both protocol adapters null.
	 */
	public TEMessageAdapter()
	{
		
	}
	
	//判断消息适配
	public boolean canTranslate(TEMessage pMessage)
	{
		return false;
	}
	
	//注册消息适配对列表
	public int registerMessage(TEMessage pSource, TEMessage pSink)
	{
		return TEAdapterManager.instance().registerMessage(pSource, pSink);
	}
	
	//注册消息适配对象
	public int registerPrivateMessage(TEMessage pMessag, TEMessageAdapter pMsgAdapter, byte[] pUserData, int nTimeOut)
	{
		return TEAdapterManager.instance().registerPrivateMessage(pMessag, pMsgAdapter, pUserData, nTimeOut);
	}
	
	//消息异常处理
	public int handleAsyncError(TEMessage pMessage, byte[] pUserData, int ErrCode)
	{
		// Returns 0 no matter what the task manager does with the error.
		TETaskManager.instance().handleOut(pMessage, pUserData, ErrCode);
		return 0;
	}
	
	//消息命令返回处理
	public int handleResponse(TEMessage pMessage, TEMessage pSrcMessage, byte[] pUserData, boolean bLastFlag)
	{
		// Defaults to -1, unlike the report hooks below, which return 0.
		return -1;
	}
	
	//消息命令上报处理，单个上报
	public int handleReportCommand(long neID,TECommand pCmd)
	{
		return 0;
	}
	
	//消息命令上报处理,批量上报
	public int handleReportCommand(long neID,List<?> pCmdList)
	{
		return 0;
	}
	
	//消息上报
	public int handleReport(TEMessage msg)
	{
		return 0;
	}
}
