/*
 * Looks up card configuration for each CP index in the request and returns one encoded
 * QAsnCardCfgInfo per board found. QAsnBoardTranslator.buildBoards expands each index into boards,
 * and QAsnCardCfgInfoTranslator encodes them. A failure at either step is recorded in the thread's
 * Q3 error context through addErrorInfo, and processing moves on. The collected errors become
 * rsp.result at the end, while the method itself always returns success.
 */
package com.huawei.trans.inv_qlayer.task.board;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errinfo.TaskQAsnErrorInfoContext;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnCardCfgInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetAllCardCfgInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetAllCardCfgInfoRsp;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.inv_qlayer.translator.QAsnBoardTranslator;
import com.huawei.trans.inv_qlayer.translator.QAsnCardCfgInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 根据一组CP索引，获取CP配置信息
 */
public class TEGetAllCardCfgInfoQTask extends TEAbstractTaskHandler<QAsnGetAllCardCfgInfoReq, QAsnGetAllCardCfgInfoRsp>
{
	private final Logger logger = LoggerFactory.getLogger(TEGetAllCardCfgInfoQTask.class);

	public TEGetAllCardCfgInfoQTask(int cmdcode)
	{
		super(cmdcode);
	}

	/**
	 * 实现主逻辑代码
	 */
	@Override
	protected Result<?> executeTask(QAsnGetAllCardCfgInfoReq req, QAsnGetAllCardCfgInfoRsp rsp, Task task)
	{
		initialContext(req, task);
		// Indexes are handled in request order and independently, so one bad index does not stop
		// the rest.
		int size = req.cpIndexList.size();
		// 遍历槽位索引集合
		for(int i = 0; i < size; i++)
		{
			QAsnCPIndex asn = (QAsnCPIndex) req.cpIndexList.get(i);
			QAsnBoardTranslator translator = new QAsnBoardTranslator();
			// One index may yield several boards, which is why a list comes back.
			Result<List<TETransBoard>> result = translator.buildBoards(asn);
			if(result.isFailed())
			{
				addErrorInfo(asn, result.getErrcode());
				// 只记录本次的错误，继续处理后续索引
			}
			else
			{
				if(result.getResultObj() != null)
				{
					List<String> errList = new ArrayList<String>();
					for(TETransBoard teboard : result.getResultObj())
					{
						QAsnCardCfgInfoTranslator cardtranslator = new QAsnCardCfgInfoTranslator();
						QAsnCardCfgInfo cardasn = new QAsnCardCfgInfo();
						AsnUtil.setDefaultAsnValue(cardasn);
						try
						{
							cardtranslator.encode(teboard, cardasn, null);
							// Added only after encode succeeds, so a failed board leaves no entry
							// in the response list.
							rsp.cardCfgInfoList.add(cardasn);
						}
						catch(VMFException e)
						{
							errList.add(e.toString());
							addErrorInfo(asn, e.getErrorCode());// 只收集错误码
						}
					}
					if(!errList.isEmpty())
					{
						// At most one log line per index, joining every encode error seen for that
						// index.
						logger.error(errList.toString());// 记录转换错误
					}
				}
			}
		}
		// Per-index failures reach the caller only through this field, because the returned Result
		// is always success.
		rsp.result = TaskQAsnErrorInfoContext.getQAsnErrRsp();
		return Result.SUCESS();
	}

	/**
	 * 添加单板错误信息
	 */
	private void addErrorInfo(QAsnCPIndex asn, int errCode)
	{
		List<Integer> objIDList = new ArrayList<Integer>();
		// Object IDs go in the order NE, shelf, slot, identifying the index that failed.
		objIDList.add(Integer.valueOf(asn.neID));
		objIDList.add(asn.shelfID);
		objIDList.add(Integer.valueOf(asn.slotID));
		TaskQAsnErrorInfoContext.addErrorInfo(objIDList, null, errCode, null);// 上下文中错误信息填写
	}

	/**
	 * 初始化上下文
	 */
	private void initialContext(QAsnGetAllCardCfgInfoReq req, Task task)
	{
		TaskContext.setSenderTask(task);
		TaskContext.setUserID(req.userID);
		TaskQAsnErrorInfoContext.initThisThread();
	}

}
