/*
 * Serves board manufacture-info queries through the NEBdManufactureIF hooks: the NE-side query
 * goes to TEQueryBoardManufactureHandler and the NM-side query to TEGetBoardManufactureHandler,
 * each handler built per call with its own command code and given the request, response and task
 * unchanged.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoRsp;
import com.huawei.trans.common.boardmanufacture.NEBdManufactureIF;
import com.huawei.trans.inv_qlayer.handler.TEGetBoardManufactureHandler;
import com.huawei.trans.inv_qlayer.handler.TEQueryBoardManufactureHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryBoardManufactureTask extends NEBdManufactureIF
{
	private final Logger logger = LoggerFactory.getLogger(QueryBoardManufactureTask.class);
	/**
	 * One command code per direction, passed to the handler constructor: the NE code belongs to
	 * doNeSideQuery and the NM code to doNmSideQuery.
	 */
	private static final int TECMDCODE_GET_CIRCUITPACKMANUINFO_FROMNE = 0x202832;
	private static final int TECMDCODE_GET_CIRCUITPACKMANUINFO_FROMNM = 0x202833;

	@Override
	public void doNeSideQuery(AsnGetSlotManufactureInfoReq req, AsnGetSlotManufactureInfoRsp rsp, Task task)
	{
		TEQueryBoardManufactureHandler handler = new TEQueryBoardManufactureHandler(
				TECMDCODE_GET_CIRCUITPACKMANUINFO_FROMNE);
		handler.execute(req, rsp, task);
		return;
	}

	@Override
	public void doNmSideQuery(AsnGetSlotManufactureInfoReq req, AsnGetSlotManufactureInfoRsp rsp, Task task)
	{
		TEGetBoardManufactureHandler handler = new TEGetBoardManufactureHandler(
				TECMDCODE_GET_CIRCUITPACKMANUINFO_FROMNM);
		handler.execute(req, rsp, task);
		return;
	}
}
