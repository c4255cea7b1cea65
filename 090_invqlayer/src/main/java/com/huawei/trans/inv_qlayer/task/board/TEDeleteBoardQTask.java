/*
 * Handles a request to delete a circuit-pack board, following the same pattern as board creation.
 * initialContext resolves the NE and sets the task context, and the ASN index is converted to a
 * TETransBoard. Under an optional per-board mutex, the board is deleted through the CP service
 * only if TECreateBoardQTask.isCPSlotOccupied finds it on the NE. fillRsp then writes the Result's
 * code into the response and, on failure, one error entry naming the NE.
 */
package com.huawei.trans.inv_qlayer.task.board;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errinfo.TaskQAsnErrorInfoContext;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnDelCPReq;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.trans.inv_qlayer.translator.QAsnBoardTranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 实现删除单板Q3接口
 */
public class TEDeleteBoardQTask extends TEAbstractTaskHandler<QAsnDelCPReq, QAsnErrInfoReturn>
{
	/**
	 * Filled by initialContext and read by fillRsp to name the NE in the error entry.
	 */
	private TETransNE neobj;// 网元对象

	/**
	 * 互斥标识
	 */
	private static final String TECMDCODE_DEL_CIRCUITPACK = "TECMDCODE_DEL_CIRCUITPACK";

	private final Logger logger = LoggerFactory.getLogger(TEDeleteBoardQTask.class);

	public TEDeleteBoardQTask(int cmdcode)
	{
		super(cmdcode);
	}

	/**
	 * 删除单板接口
	 */
	@Override
	protected Result<?> executeTask(QAsnDelCPReq req, QAsnErrInfoReturn rsp, Task task)
	{
		Result<?> result = Result.SUCESS();// 每一个分支都可能改变该值
		TETransBoard teboard = null;
		if(req.cpIndex != null)
		{
			initialContext(req, task);
			QAsnBoardTranslator translator = new QAsnBoardTranslator();
			// 转换为单板结构
			teboard = translator.buildBoard(req.cpIndex);
			MutexObject lockObj = FunctionMutexUtil.buildBoardMutexObject(teboard.getNeid(), teboard.getSubrackid(), teboard
			        .getSlotid());
			// A non-null mutexFlag skips both the lock and the unlock in this call.
			boolean bIsMutex = null == req.mutexFlag;// 只有此时是本函数申请互斥量
			try
			{
				// 针对单板加互斥
				if(bIsMutex)
				{
					FunctionMutexUtil.lock(TECMDCODE_DEL_CIRCUITPACK, lockObj);
				}
				// Deletion needs the board to exist, the reverse of the create check; a missing
				// board gets a fixed error code instead.
				if(TECreateBoardQTask.isCPSlotOccupied(teboard))
				{
					List<TETransBoard> boardlist = new ArrayList<TETransBoard>();
					boardlist.add(teboard);
					// delBoard takes a list, so the single board is wrapped in one.
					result = TEServiceCenter.getCPService().delBoard(boardlist);
				}
				else
				{
					result.setErrcode(1090597951);
				}
            }
            catch (LockServiceException ex)
            {
                logger.info("performBussinessProcess failed for FunctionMutexUtil.lock failed", ex);
                result.setErrcode(ex.getErrorCode());
            }
            catch (Exception ex)
            {
                logger.info("Add board failed.", ex);
                result.setErrcode(1090646019);
            }
			finally
			{
				if(bIsMutex)
				{
					FunctionMutexUtil.unlock(TECMDCODE_DEL_CIRCUITPACK, lockObj);
				}
			}
		}
		else
        {
            // teboard stays null on this path, so fillRsp reports only this code.
            result = new Result<ErrorInfo>(1107427165);
        }
		// 填充响应
		fillRsp(teboard, rsp, result);
		return result;
	}

	/**
	 * 填充响应
	 */
	private void fillRsp(TETransBoard teboard, QAsnErrInfoReturn rsp, Result<?> result)
	{
		// The code is copied on success as well, so callers can read it from rsp.result in every
		// case.
		rsp.result = result.getErrcode();
		if(result.isFailed())
		{
			// A single error entry is built, covering the whole request.
			QAsnErrInfo errinfo = new QAsnErrInfo();
			AsnUtil.setDefaultAsnValue(errinfo);
			if(neobj != null)
			{
				errinfo.objID.add(neobj.getNEID());// 只需要填充网元即可
				errinfo.objName = neobj.getName().getBytes();
			}
			// A per-board map from the service overrides the Result's own code and adds its
			// message.
			if(result.getResultObj() != null && teboard != null && result.getResultObj() instanceof Map)
			{
				ErrorInfo errorinfo = ((Map<TETransBoard, ErrorInfo>) result.getResultObj()).get(teboard);
				errinfo.errCode = errorinfo.getErrorCode();
				errinfo.strOperDesc = errorinfo.getErrorMessage().getBytes();
			}
			else
			{
				errinfo.errCode = result.getErrcode();
			}
			// A fresh list replaces whatever errList held, so it contains exactly this entry.
			rsp.errList = new QAsnErrInfoList();
			rsp.errList.add(errinfo);
		}
	}

	/**
	 * 初始化上下文
	 */
	private void initialContext(QAsnDelCPReq req, Task task)
	{
		neobj = TEServiceCenter.getTENEListIF().getNE(req.cpIndex.neID);
		TaskContext.setNEObject(neobj);
		TaskContext.setSenderTask(task);
		TaskContext.setUserID(req.userID);
		// 特定命令码下不检查单板上是否插有光纤
		if(getCmdCode() == 11536284)
		{
			// Stored in the thread's task context under the CheckFiber key; other command codes
			// leave that key unset here.
			TaskContext.setObject("CheckFiber", Boolean.FALSE);
		}
		// 初始化错误上下文
		TaskQAsnErrorInfoContext.initThisThread();
	}

}
