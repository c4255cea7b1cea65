/*
 * Reads and edits the memo of one board. getBoardInfoByDeviceIp resolves the device ID by IP
 * through IDeviceService, loads the board for that slot via TECommonUtils and keeps it in the
 * board field. It returns the board's memo and the cached device name in a map. updateBoardInfo
 * writes a new memo onto that stored board and merges the change through the default DAO. It must
 * therefore follow a query on the same instance that found a board.
 */
package com.huawei.trans.ptn.vmtcustom.panel.popmenu;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.ptn.vmtcustom.inf.TEBoardRemarkInf;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 单板备注信息的查询与修改
 * 
 */
public class BoardInfoAction implements TEBoardRemarkInf 
{
    /**
     * 打印日志
     */
    protected Logger logger = LoggerFactory.getLogger(BoardInfoAction.class);
    
    /**
     * deviceService
     */
    private IDeviceService deviceService;
    
    // 网元ID字段名
    public static final String DEVID_FIELD = "devID";
    /**
     * Last board loaded by getBoardInfoByDeviceIp (null if that query found none); it is the
     * target of updateBoardInfo.
     */
    Board board = null;
    /**
     * {@inheritDoc}
     */
	@Override
	public OperResult<Map<String, String>, Board> getBoardInfoByDeviceIp(String devIp, String slotID) 
	{
		OperResult<Map<String, String>, Board> operResult = new OperResult<>();
		try {
			 deviceService = (IDeviceService)TEServiceManager.getInstance().getService(IDeviceService.class);
			int deviceID = deviceService.getDevIDByIP(devIp);
			DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(devIp);
			// Integer.parseInt throws NumberFormatException for a non-numeric slot ID, which the
			// VMFException handler does not catch.
			this.board = TECommonUtils.getBoardByDevIDAndSlotID(deviceID, Integer.parseInt(slotID));
			Map<String, String> queryResult = new HashMap<String, String>();
			// 灰板进行错误提示
			if(null == board)
			{
				logger.error("[BoardInfoAction]cannot find board,deviceIP:" + devIp + ",slotID:" + slotID);
				operResult.setResultType(OperResultType.OPER_NOK);
			}else{
				// The name key is present only when the device is cached; memo is always put for a
				// found board, even when its value is null.
				if(null != devInfo)
				{
					queryResult.put("name", devInfo.getDevName());
				}
				queryResult.put("memo", board.getMemo());
				
			}
			// The map is returned even when the board is missing; it is then empty, alongside the
			// NOK result.
			operResult.setReturnObj(queryResult);
			return operResult;
		} catch (VMFException e) {
			logger.error("query board information failed.",e);
			operResult.setResultType(OperResultType.OPER_NOK);
			// On VMFException the caller gets the NOK result that was set here.
			return operResult;
		}
	}
	@Override
	public OperResult<Void, Void> updateBoardInfo(String boardremark)
	{
		OperResult<Void, Void> operResult = new OperResult<>();
		try {
			Context ctx = new Context();
			IMOChangeRecord<Board> record = ctx.addChangeRecord(Board.class);
			IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
			this.board.setMemo(boardremark);
			// Only the memo attribute is recorded as modified, so the merge writes just that
			// change for the stored board.
			record.addModify(board, Arrays.asList("memo"));
			dao.merge(Board.class,false);
			operResult.setResultType(OperResultType.OPER_OK);
		} 
		catch (VMFException e) 
		{
			logger.error("Failed to modify board remark. ",e);
			operResult.setResultType(OperResultType.OPER_NOK);
			return operResult;
		}
		return operResult;
	}

	
	
}
