/*
 * Base class for configuration tasks that wraps the framework task run with a permission check,
 * operation logging and a progress bar. executeTask first binds the mission's TETaskProgressMgr
 * and cancel listener. It then checks the user's rights over the task's NE IDs and runs the
 * framework task. After that it asks the subclass to write its log. The bar is finished at 100 on
 * every path, which also removes the mission's manager from the registry. The newLogInfo helpers
 * fill a log record from the task's message header and the user, and look up the operation name by
 * command code.
 */
package com.huawei.nglct.adapter.common;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * 带权限校验、日志记录和进度条的配置任务抽象类 <br/>
 * <p>
 * </p>
 */
public abstract class TETransAbstractConfigFTask<ReqAsnType extends FStruct, RspAsnType extends FStruct>
		extends AbstractConfigQTask<ReqAsnType, RspAsnType> {

	/**
	 * Obtained once, when each task object is built.
	 */
	private IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

	protected Set<Integer> neIDs = new HashSet<Integer>();

	/**
	 * The language is read when the class loads, so later language changes do not change this file
	 * path.
	 */
	private static final String RESFILE_PATH = TEPathManager.RESOURCE_PROFILE_PATH + "funcdesres_"
			+ TESysManagerBean.getInstance().getlanguage() + ".ini";

	/**
	 * Maps command codes, as strings, to operation names for log records.
	 */
	protected TEResourceUtil resSvc = TEResourceUtil.getInstance(RESFILE_PATH);

	private TETaskProgressMgr progressBar = null;

	/**
	 * 构造函数<br/>
	 * 
	 * @param operType
	 *            操作类型
	 * @param neIDs
	 *            网元ID列表
	 */
	public TETransAbstractConfigFTask(EOperationType operType, List<Integer> neIDs) {
		super(operType);
		// Copying into a set removes duplicate NE IDs; a null list throws NullPointerException.
		this.neIDs.addAll(neIDs);

	}

	/**
	 * Leaves neIDs empty, so the rights check runs against an empty set unless a subclass adds IDs
	 * first.
	 */
	public TETransAbstractConfigFTask(EOperationType operType) {
		super(operType);

	}

	/**
	 * 权限校验和日志记录
	 */
	@Override
	protected void executeTask(ReqAsnType req, RspAsnType rsp, Task task) {
		// Done before the try block so that the failure paths and the finally block can always
		// send 100.
		initProgressBar(getMissionID(req), task);

		try {
			AsnSingleReturn result = new AsnSingleReturn();
			// The status check picks which verifier runs; both fill the same result object.
			if (TESysManagerBean.getInstance().isV8Status()) {
				TESecurityVerifyNCEUtil.checkRight(task, this.neIDs, result);
			} else {
				TESecurityVerifyUtil.checkRight(task, this.neIDs, result);
			}

			if (!result.isSuccess) {
				getLogger().error("[TETransAbstractFQueryTask]Authorize falied!");
				processError(new VMFException(result.retCode.intValue()), rsp);
				// The finally block still runs after this return, so 100 is sent a second time.
				getProgressBar().sendProgress(null, TEIgpCommon.PERCENT_100, 0, 0);
				return;
			}
			super.executeTask(req, rsp, task);

			// Reached only when the framework task completes without an exception; a failed task
			// writes no log.
			writeLog(req, rsp, task);
		} catch (Exception e) {
			processError(e, rsp);
		} finally {
			// Finishing at 100 removes the manager from the registry and stops its periodic
			// re-sends.
			getProgressBar().sendProgress(null, TEIgpCommon.PERCENT_100, 0, 0);
		}

	}

	/**
	 * Description: 子类需要覆盖<br/>
	 * 
	 * @param req
	 * @param rsp
	 * @param task
	 */
	protected abstract void writeLog(ReqAsnType req, RspAsnType rsp, Task task);

	/**
	 * Description: 获取任务号<br/>
	 * 
	 * @param req
	 */
	protected abstract int getMissionID(ReqAsnType req);

	protected TELogInfo newLogInfo(int neID, Task task) {
		TELogInfo logInfo = newLogInfo(task);

		// 设置操作对象名称
		logInfo.setOperateObject(TEConfigurationDataMgr.getInstance().getNE(neID).getNEName());

		return logInfo;
	}

	protected TELogInfo newLogInfo(String operObj, Task task) {
		TELogInfo logInfo = newLogInfo(task);

		// 设置操作对象名称
		logInfo.setOperateObject(operObj);

		return logInfo;
	}

	/**
	 * Needs a task with a message, since the command code and sender IP are read from it; the
	 * operation name is looked up by the command code.
	 */
	protected TELogInfo newLogInfo(Task task) {
		TELogInfo logInfo = new TELogInfo();

		int cmdID = task.getMsg().getCmdCode();
		int userID = TESecurityVerifyUtil.getUserIDFromToken(task);
		String operIP = IPAddressUtil.convertIPIntToStr(task.getMsg().mheader.senderProcIP);

		// 设置命令号
		logInfo.setCmdID(cmdID);

		// 设置IP 地址
		logInfo.setLocation(operIP);

		// 设置操作用户
		logInfo.setUserID(userID);

		// 设置用户名称
		logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());

		// 从资源文件中获取操作名称
		logInfo.setOperateName(resSvc.getString(String.valueOf(cmdID)));

		return logInfo;
	}

	/**
	 * 
	 * Description: 进度条相关处理 <br>
	 * 
	 * @param missionID
	 * @param task
	 */
	protected void initProgressBar(int missionID, Task task) {
		// Repeated calls for the same mission reuse one manager, and the cancel listener is added
		// only once per mission.
		progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
		progressBar.registerProgressCancel(task, missionID);
	}

	protected TETaskProgressMgr getProgressBar() {

		return progressBar;
	}

	protected IDao getDao() {
		return this.dao;
	}
}
