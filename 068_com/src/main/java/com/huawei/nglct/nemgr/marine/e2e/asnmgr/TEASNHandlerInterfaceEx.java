package com.huawei.nglct.nemgr.marine.e2e.asnmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;

/**
 * 
 * <p>
 * <b>项目名称</b>: TE 
 * <p>
 * <b>描述</b>: 海洋处理接口
 * <p>
 */
@SuppressWarnings("rawtypes")
public interface TEASNHandlerInterfaceEx<AsnReq, AsnRsp>
{
	/**
	 * <p>
	 * <b>描述</b>: 处理asn请求接口
	 * <p>
	 * @param req
	 * @param rsp
	 * @param tm
	 * @param info
	 * @return 错误码
	 */
	int handleRequest(AsnReq req, AsnRsp rsp, TaskMgr tm, TETaskInfo info);
}
