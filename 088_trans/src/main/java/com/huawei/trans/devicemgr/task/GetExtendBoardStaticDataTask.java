/*
 * Builds the extended board static data response from the default DAO. All BoardType records are
 * listed first, then all SubCardType records, into one brdExtendTypeList as type ID and name
 * bytes. The result is marked successful and attached before any query, so the early returns still
 * report success. Only a VMFException turns it into a failure carrying the error code.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.staticdata.AsnExtendBrdType;
import com.huawei.trans.asn.staticdata.AsnGetExtendBoardStaticDataReq;
import com.huawei.trans.asn.staticdata.AsnGetExtendBoardStaticDataRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCardType;

import java.math.BigInteger;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取扩展单盘数据
 * 
 *   
 */
public class GetExtendBoardStaticDataTask
{
	
	private final Logger logger = LoggerFactory.getLogger(GetExtendBoardStaticDataTask.class);
	/**
	 * 查询扩展单盘数据任务
	 * 
	 * @param req 查询扩展单盘数据请求
	 * @param rsp 查询扩展单盘数据响应
	 * @param task 具体的任务
	 */
	@SuppressWarnings("unchecked")
	public void execute(AsnGetExtendBoardStaticDataReq req,
			AsnGetExtendBoardStaticDataRsp rsp, Task task) 
	{
		AsnSingleReturn result = new AsnSingleReturn();
		result.isSuccess = true;
		// The same result object is attached here and changed later in the catch block, so those
		// changes reach rsp without reassigning.
		rsp.result = result;

		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<BoardType> boardmos;
		Collection<SubCardType> subcardmos;
		try {
			boardmos = dao.queryAll(BoardType.class);
			// With no board types, the method returns before subcard types are queried, so the
			// list stays empty.
			if (boardmos == null || boardmos.isEmpty()) {
				logger.error("query BoardType empty data");
				return;
			}
			
	        for (BoardType boardType : boardmos) {
	        	AsnExtendBrdType asn = new AsnExtendBrdType();
				// The ID is narrowed to int and then widened to BigInteger for the ASN type field.
				asn.type = BigInteger.valueOf(boardType.getBoardTypeID().intValue());
				asn.name = boardType.getBoardTypeName().getBytes();
				rsp.brdExtendTypeList.add(asn);
	        }
			
			subcardmos = dao.queryAll(SubCardType.class);
			// With no subcard types, the board entries already added stay in the list and the
			// result remains successful.
			if (subcardmos == null || subcardmos.isEmpty()) {
				logger.error("query SubCardType empty data");
				return;
			}
	        for (SubCardType subcardType : subcardmos) {
				AsnExtendBrdType asn = new AsnExtendBrdType();
				asn.type = BigInteger.valueOf(subcardType.getSubCardTypeID().intValue());
				asn.name = subcardType.getSubCardTypeName().getBytes();
				rsp.brdExtendTypeList.add(asn);
	        }
		}
		catch (VMFException e) {
			// Entries added before the exception stay in the list. For example, if the subcard
			// query fails, all board entries are still returned alongside the failure result.
			result.isSuccess = false;
			result.retCode = BigInteger.valueOf(e.getErrorCode());
			logger.error("get extend board static data failed! Exception Occurs! " + "errorCode is:" + e.getErrorCode());
		}	
	}

	
}
