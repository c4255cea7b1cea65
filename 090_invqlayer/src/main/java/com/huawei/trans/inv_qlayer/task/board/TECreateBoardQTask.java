/*
 * Handles a request to create a circuit-pack board. It resolves the NE from the request index and
 * converts the ASN board info into a TETransBoard. Under a per-board mutex keyed by NE, subrack
 * and slot, it checks that the slot is free before asking the CP service to add the board.
 * executeTask drives the flow and always ends in fillRsp, which turns the Result into entries in
 * the thread's Q3 error context. When creation succeeded and reqFlag is set, fillRsp also lists
 * the NE's boards in the response.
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
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_trans_inventory_cp.QAsnCreateCPReq;
import com.huawei.network.qasn.m_q_trans_inventory_cp.QAsnCreateCPRsp;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.trans.inv_qlayer.translator.QAsnBoardTranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 实现创建单板Q3接口
 */
public class TECreateBoardQTask extends TEAbstractTaskHandler<QAsnCreateCPReq, QAsnCreateCPRsp>
{
	/**
	 * Set by initialContext and read by fillRsp, so it carries per-call state on the handler
	 * instance.
	 */
	private TETransNE neobj;// 网元对象

	private static final String TECMDCODE_CREATE_CIRCUITPACK = "TECMDCODE_CREATE_CIRCUITPACK";// 互斥标识

	private final Logger logger = LoggerFactory.getLogger(TECreateBoardQTask.class);

	public TECreateBoardQTask(int cmdcode)
	{
		super(cmdcode);
	}

	/**
	 * 创建单板接口
	 */
	@Override
	protected Result<?> executeTask(QAsnCreateCPReq req, QAsnCreateCPRsp rsp, Task task)
	{
		Result<?> result = Result.SUCESS();
		TETransBoard teboard = null;
        // Both the CP info and its index are needed, because initialContext reads cpIndex.neID to
        // find the NE.
        if (req.cpInfo != null && req.cpInfo.cpIndex != null)
        {
		    initialContext(req, task);		    
		    QAsnBoardTranslator translator = new QAsnBoardTranslator();
		    // 转换为单板结构
		    teboard = translator.buildBoard(req.cpInfo);		    
		    MutexObject lockObj = FunctionMutexUtil.buildBoardMutexObject(teboard.getNeid(), teboard
		            .getSubrackid(), teboard.getSlotid());
		    // A null mutexFlag means this call takes and releases the board lock itself; any other
		    // value runs without locking.
		    boolean bIsMutex = null == req.mutexFlag;// 只有此时是本函数申请互斥量
		    boolean bLocked = false;
		    try
		    {
		        // 针对单板加互斥
		        if (bIsMutex)
		        {
		            FunctionMutexUtil.lock(TECMDCODE_CREATE_CIRCUITPACK, lockObj);
		            // Set only after lock returns normally, so the finally block never releases a
		            // lock this call did not obtain.
		            bLocked = true;
		        }
		        // 判断槽位上是否已存在该CP盘
		        if (isCPSlotOccupied(teboard))
		        {
		            // An occupied slot skips addBoard and marks the success Result with a fixed
		            // error code, so fillRsp reports it as a failure.
		            result.setErrcode(1090593539);
		        }
		        else
		        {
		            // 创建单板
		            result = TEServiceCenter.getCPService().addBoard(teboard, new HashMap<String, String>());
		        }
            }
            catch (LockServiceException ex)
            {
                logger.info("performBussinessProcess failed for FunctionMutexUtil.lock failed", ex);
                // The lock service's own error code is passed back, in place of the generic code
                // used below.
                result.setErrcode(ex.getErrorCode());
            }
            catch (Exception ex)
            {
                logger.info("Add board failed.", ex);
                result.setErrcode(1090646019);
            }
			finally
			{
				if (bLocked)
				{
					FunctionMutexUtil.unlock(TECMDCODE_CREATE_CIRCUITPACK, lockObj);
				}
			}
		}
		else 
		{
		    // Without an index nothing is locked or created, and teboard stays null, so fillRsp
		    // can only report this code.
		    result = new Result<ErrorInfo>(1107427165);
		    // initialContext was skipped on this path, so the error context is initialised here
		    // before fillRsp writes into it.
		    TaskQAsnErrorInfoContext.initThisThread();
		}
        // 填充响应
        fillRsp(teboard, rsp, result, req.reqFlag);
		return result;
	}

	/**
	 * 新增板卡时，判断待新增的CP是否在槽位上已经存在
	 * 
	 * @param specificBoard
	 * @return
	 */
	public static boolean isCPSlotOccupied(TETransBoard specificBoard)
	{
		// 查询对应网元下所有的单板对象
		Result<List<TETransBoard>> result = TEServiceFactory.getTEMOService().getBoardByNe(specificBoard.getNeid());
		// A null lookup is treated as an NE with no boards, so the slot counts as free.
		if (result == null)
		{
			return false;
		}
		List<TETransBoard> boardList = result.getResultObj();
		for (TETransBoard teboard : boardList)
		{
			// Occupancy is decided by TETransBoard.equals against each board of the same NE, and
			// the first match ends the scan.
			if (teboard.equals(specificBoard))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * 填充响应
	 */
	private void fillRsp(TETransBoard teboard, QAsnCreateCPRsp rsp, Result<?> result, Integer getCpFlag)
	{
		// 填充错误信息区
		List<Integer> objIDList = new ArrayList<Integer>();
		// 只往list里加网元信息
		if (neobj != null)
		{
			objIDList.add(neobj.getDevID());
		}
		// When the service returned a per-board map, this board's entry supplies the error code
		// and message; otherwise a failure records only the Result's code.
		if (result.getResultObj() != null && teboard != null && result.getResultObj() instanceof Map)
		{
			ErrorInfo errorinfo = ((Map<TETransBoard, ErrorInfo>) result.getResultObj()).get(teboard);
			TaskQAsnErrorInfoContext.addErrorInfo(objIDList, neobj.getName(), errorinfo.getErrorCode(), errorinfo
					.getErrorMessage());
		}
		else if (!result.isSucess())
		{
			TaskQAsnErrorInfoContext.addErrorInfo(objIDList, null == neobj ? null : neobj.getName(), result.getErrcode(), null);
		}
		QAsnBoardTranslator translator = new QAsnBoardTranslator();
		// Any non-null reqFlag, whatever its value, asks for the board list.
		boolean isGetCPInfo = null != getCpFlag ? true : false;// 关心输出信息
		if (result.isSucess() && isGetCPInfo)
		{
			// The list holds every board now on the NE, not only the new one, each encoded over
			// default ASN values.
			Result<List<TETransBoard>> boardResult = TEServiceCenter.getTEMOService().getBoardByNe(neobj.getDevID());
			if (boardResult.isValid())
			{
				// 循环将单个单板信息存入list中
				for (TETransBoard mo : boardResult.getResultObj())
				{
					QAsnCPInfo cpasn = new QAsnCPInfo();
					AsnUtil.setDefaultAsnValue(cpasn);
					try
					{
						translator.encode(mo, cpasn, null);
					}
					catch (VMFException e)
					{
						// An encode failure is only logged, and the partly filled entry is still
						// added to the list.
						logger.error("", e);
					}
					rsp.cpInfoList.add(cpasn);
				}
			}
		}
        else
        {
            // Failures, and successes without reqFlag, both take their result from the error
            // context's response.
            rsp.result = TaskQAsnErrorInfoContext.getQAsnErrRsp();
        }
	}

	/**
	 * 初始化上下文
	 */
	private void initialContext(QAsnCreateCPReq req, Task task)
	{
		neobj = TEServiceCenter.getTENEListIF().getNE(req.cpInfo.cpIndex.neID);
		TaskContext.setNEObject(neobj);
		TaskContext.setSenderTask(task);
		TaskContext.setUserID(req.userID);
		// Called after the NE, task and user are stored, so errors added later go into a freshly
		// initialised context.
		TaskQAsnErrorInfoContext.initThisThread();
	}

}
