package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnGetBoardCfgReq;
import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.trans.asn.inventory.AsnQuerySFPInfoReq;
import com.huawei.trans.common.inventory.NEInventoryIF;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_sfp.AsnQuerySFPInfoRsp;
import com.huawei.trans.inv_qlayer.handler.TEQueryBoardPhyInventoryHandler;
import com.huawei.trans.inv_qlayer.handler.TEQueryBoardSFPInfoHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询物理单板信息业务handler类
 * 
 * 
 */
public class QueryPhyInventoryTask extends NEInventoryIF {
	/** 网元配置查询命令码 */
	private static final int TECMDCODE_GET_NECFG_FROMNE = 11535641;
	/** 单板配置查询命令码 */
	private static final int TECMDCODE_GET_BOARDCFG_FROMNE = 11535642;
	/** 从网元查询光模块信息 */
	private static final int TECMDCODE_QUERY_SFP_SOURCE = 2172830;
	/** 从网管查询光模块信息 */
	private static final int TECMDCODE_QUERY_SFP_FROM_NM = 2179542;
	/**
	 * log
	 */
	private final Logger logger = LoggerFactory.getLogger(QueryPhyInventoryTask.class);

	/**
	 * 查询单板物理配置
	 *
	 * @param req 查询物理清单请求
	 * @param rsp 查询物理清单返回
	 * @param task Task
	 */
	public void doQueryBoardPhyInventoryInfo(AsnGetBoardCfgReq req, AsnErrInfoReturn rsp, Task task) {
		// Sets the caller's user and task in TaskContext before the handler runs.
		getUserID(task);
		TEQueryBoardPhyInventoryHandler handler = new TEQueryBoardPhyInventoryHandler(TECMDCODE_GET_BOARDCFG_FROMNE);
		handler.execute(req, rsp, task);
	}

	/**
	 *
	 * 查询网元光模块信息
	 *
	 * @param req 光模块信息查询请求
	 * @param rsp 光模块信息查询返回
	 * @param task Task
	 */
	public void doQuerySFPInfo(AsnQuerySFPInfoReq req, AsnQuerySFPInfoRsp rsp, Task task) {
		// The source flag true marks the query to go to the NE.
		getUserID(task);
		TEQueryBoardSFPInfoHandler handler = new TEQueryBoardSFPInfoHandler(TECMDCODE_QUERY_SFP_SOURCE, true);
		handler.execute(req, rsp, task);
	}

	/**
	 *
	 * 查询网元光模块信息
	 *
	 * @param req 光模块信息查询请求
	 * @param rsp 光模块信息查询返回
	 * @param task Task
	 */
	public void doQuerySFPInfoFromNM(AsnQuerySFPInfoReq req, AsnQuerySFPInfoRsp rsp, Task task) {
		// Unlike the NE query, this does not refresh TaskContext user data, and it passes the
		// NM command code with the source flag false.
		TEQueryBoardSFPInfoHandler handler = new TEQueryBoardSFPInfoHandler(TECMDCODE_QUERY_SFP_FROM_NM, false);
		handler.execute(req, rsp, task);
	}

	/**
	 * 获取登录用户ID
	 * 
	 * @param task 任务消息
	 */
	public void getUserID(Task task) {
		// With no token the user ID becomes 0. If a token is given but cannot be resolved, the ID
		// already in TaskContext is kept and logged.
		String strToken = task.getMsg().mheader.getTokenString();
		if (strToken != null) {
			UserInfo userInfo = TokenUtil.getUserInfo(strToken);

			int iUserID = -1;
			if (null != userInfo) {
				iUserID = userInfo.getUserID();
			} else {
				iUserID = TaskContext.getUserID();
				logger.error("user id " + iUserID);
			}

			TaskContext.setUserID(iUserID);
		} else {
			TaskContext.setUserID(0);
		}

		TaskContext.setSenderTask(task);
	}
}
