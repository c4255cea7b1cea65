/*
 * Reads manufacture (RU) and version inventory from the devices for the boards named in a request,
 * one network element per execute call. getOperNEs turns the request's NE and slot lists into
 * neBoardsMap and totalCount and returns the NE ids to work on, so it has to run before execute
 * reads that map. For each NE, queryBoardInvFromDev queries each board. It normalises the reported
 * board type, collects port module info and records one error entry per board. It then saves the
 * RU modules, board aliases and software versions, and makeLog writes an operation log that sums
 * up the per-board codes. Threads share rsp.errList, so appends to it are synchronized, and
 * beforeExecute must create it first.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnGetBoardCfgReq;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnSlots;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnSlotsList;
import com.huawei.vmf.adapter.asn.common.AsnErrInfo;
import com.huawei.vmf.adapter.asn.common.AsnErrInfoList;
import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.taskmgr.AbstractParallelProcessor;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Type arguments are the request, the shared response and the task that the base parallel
 * processor works with.
 */
public class TEQueryBoardPhyInventoryHandler extends AbstractParallelProcessor<AsnGetBoardCfgReq, AsnErrInfoReturn, Task>
{
    public TEQueryBoardPhyInventoryHandler(int cmdcode)
    {
        super(cmdcode);
    }

    /**
     * Built anew by getOperNEs, keyed by NE id; each list in it is non-empty, because entries are
     * only created or put when at least one board was found.
     */
    private Map<Integer, List<TETransBoard>> neBoardsMap;
    // Map structure: {neID1:{slotNo1, slotNo2,...}, neID2:{slotNo1,...}...}
    private Map<Integer, Set<Integer>> mapSlot;
    private final Logger logger = LoggerFactory.getLogger(TEQueryBoardPhyInventoryHandler.class);
    /**
     * Read once when the handler is built; only the value "1" turns on the I2 board-type
     * conversion in queryBoardInvFromDev, and null skips it.
     */
    private String isI2Version=UserCfgParamMgr.getInstance().GetTransValueByName("isI2Version");
    private static final String I2_SWITCH_OPEN_STATES = "1";

    /*
     * 从网管向网元获取单板Ru通用信息
     */
    private Result<List<AsnErrInfo>> queryBoardInvFromDev(int neid, List<TETransBoard> bds, AsnErrInfoReturn rsp)
    {
        // A null operation returns a failed result before any board is touched, so no per-board
        // entries are added and nothing is saved.
        Operation oper = TEQueryBoardManuImpl.getInstance().getBDManuOperation(neid);
        if (oper == null)
        {
        	logger.error("getBDManuOperation failed.");
        	return new Result<List<AsnErrInfo>>(1090646019);
        }

        TEQueryBoardManuImpl ruImpl = TEQueryBoardManuImpl.getInstance();

        Collection<RuModuleInfo> ruQueryResult = new ArrayList<RuModuleInfo>();
        // Keyed by slot id only; saveBoardAlias looks boards up here by the slot parsed from a
        // module position, and updateSoftVForBoard queries versions for these keys.
        Map<Integer, TETransBoard> toQueryBdVerList = new HashMap<Integer, TETransBoard>();

        List<AsnErrInfo> errList = new ArrayList<AsnErrInfo>();

        Result<List<AsnErrInfo>> result = new Result<List<AsnErrInfo>>();
        result.setResultObj(errList);
        result.setErrcode(0);
        String devName = TEDeviceCache.getInstance().getDevice(neid).getDevName();
        for (TETransBoard board : bds)
        {
        	// Cancellation is checked before each board; breaking out still runs the saving steps
        	// below for the boards handled so far, and the error code marks the result as failed
        	// for makeLog.
        	if(progressMgr!= null && progressMgr.getbCancel().get() )
        	{
        		logger.info("queryBoardInvFromDev canceled by user.");
        		result.setErrcode(1090600967);
        		break;
        	}

            // The board is added before its RU query, so its version update is tried even when the
            // RU query fails.
            toQueryBdVerList.put(board.getSlotid(), board);
            Result<String> ret = ruImpl.getBdRuInfo(neid, board.getSlotid(), oper);
            if (ret.isSucess())
            {
                String strRuModule = (String) ret.getResultObj();
                // parse
                RuModuleInfo ruMO = ruImpl.parseBoardRuModuleInfo(board, strRuModule);

                //i2版本转换
                boolean isWDMBoardType=TEBoardConfigurationDataMgr.getInstance().isWDMBoardType(neid, board.getType());
                String boardTypeName=ruMO.getHwBoardType();
								// Example of the conversion for a WDM board: "XYZM1-A" has '-' at
								// index 5, giving "XYZM1"; its fourth character is 'M' and length
								// 5 > 4, so it becomes "XYZ1". A name of exactly four characters
								// keeps its 'M'.
								if (null != isI2Version) 
								{
									if(I2_SWITCH_OPEN_STATES.equals(isI2Version) && isWDMBoardType && boardTypeName != null)
									{
										//i2转换，单板后跟了“-“+“其他版本信息”的情况，去掉后面，只保留前面一段。
										int intdex=boardTypeName.indexOf("-");
										// index > 0 leaves a name that starts with '-' unchanged.
										if(intdex>0 && intdex<boardTypeName.length() )
										{
											boardTypeName=boardTypeName.substring(0, intdex);
										}
										
										//第四个字符为M的单板，需要去掉该字符
										if(boardTypeName.length()>4 && boardTypeName.charAt(3)=='M')
										{
											StringBuffer strbuff=new StringBuffer();
											strbuff.append(boardTypeName.substring(0,3)).append(boardTypeName.substring(4));
											boardTypeName=strbuff.toString();
										}
									}
								}
     
                // Written back even when no conversion applied, in which case the value is
                // unchanged.
                ruMO.setHwBoardType(boardTypeName);
                ruQueryResult.add(ruMO);

                // find all ports from this board, then parse the fiber/electric module/softkey here
                Result<List<TETransPort>> pt = TEServiceCenter.getTEMOService().getPortBySlot(neid,
                        board.getSubrackid(), -1, board.getSlotid());
                // A failed port lookup only logs; the board's own RU entry is already in the list
                // and the board's error code is not affected.
                if (pt.isFailed() || pt.getResultObj() == null)
                {
                    logger.error("Get board ports from cache failed,TETransBoard:{}", board);
                }
                else
                {
                    // Keyed by entity position so the parser can match module lines to ports; if
                    // two ports share a position, the later one wins.
                    Map<String, TETransPort> portPositionMap = new HashMap<String, TETransPort>();
                    for (TETransPort tp : pt.getResultObj())
                    {
                        portPositionMap.put(tp.getEntPosition(), tp);
                    }

                    // The same raw RU text is parsed a second time for fibre/electric modules,
                    // with the shelf and slot converted to the NM slot id.
                    List<RuModuleInfo> rs = ruImpl.parseBoardSfpManu(neid, TEBoardUtil.neToSlotIDNM(
                            board.getSubrackid(), board.getSlotid()), portPositionMap, (String) ret.getResultObj());
                    if (rs != null)
                    {
                        ruQueryResult.addAll(rs);
                    }
                }
            }
            else
            {
                logger.error("queryBoardInvFromDev: query manu from device failed,TETransBoard:{}", board);
            }

            // The board's code comes only from the RU query, whichever branch ran above.
            int retCode = ret.getErrcode();
            // One progress step per board, matching the per-board count that getOperNEs adds to
            // totalCount.
            plusCurrentFinisedCount(1);

            AsnErrInfo asnErrorInfo = new AsnErrInfo();
            String objname = devName + "-" + constructObjName(board);
            asnErrorInfo.strObjName = objname.getBytes();
            asnErrorInfo.errCode = BigInteger.valueOf(retCode);
            asnErrorInfo.strOperDesc = "".getBytes();

            // Every board goes into the local list used by makeLog, but only non-zero codes go
            // into the shared response list, which other NE threads also append to.
            errList.add(asnErrorInfo);
            if (retCode != 0)
            {
                synchronized (rsp.errList)
                {
                    rsp.errList.add(asnErrorInfo);
                }
            }
        }

        // Saving happens once per NE after the loop, not per board.
        TEQueryBoardManuImpl.getInstance().saveRumodule(ruQueryResult);
        saveBoardAlias(toQueryBdVerList, ruQueryResult);
        updateSoftVForBoard(neid, toQueryBdVerList);
        return result;
    }

    /**
     * Uses only entries that carry a hardware board type. Position looks like "shelf0/5/..." and
     * is split on '/', so the second field (5) is the slot used to find the board whose alias and
     * description are set and saved without notification.
     */
    private void saveBoardAlias(Map<Integer, TETransBoard> tbs, Collection<RuModuleInfo> ruQueryResult)
    {
        // 保存单板的别名
        for (RuModuleInfo ruinfo : ruQueryResult)
        {
            if (ruinfo.getHwBoardType() == null)
            { // 只保存单板的别名
                continue;
            }
            
            String position = ruinfo.getPosition();
            /*
             * 此时 ruinfo 中 存放的 position 字段是用/分隔的，分别表示机框，单板，sfp或者module 
             */
            if (!position.startsWith("shelf0/"))
            { // 此时机框字段固定为shelf0/
                continue;
            }
            // The slot field must be a decimal number; parseInt throws otherwise.
            String slotstr = position.split("/")[1]; // 用/ 分隔的字符串，取中间的是单板的slot
            TETransBoard bd = tbs.get(Integer.parseInt(slotstr));
            if (bd != null)
            {
                bd.startModify();
                bd.setAlias(ruinfo.getHwBoardType());
                bd.setDescroption(ruinfo.getHwBomEnDesc());
                bd.saveNoNotify();
            }
        }
    }

    /**
     * Asks the NE for the versions of all collected slots in one call. A failed call updates
     * nothing, a failed slot is skipped, and only boards that parseAndFillBoardVer reports as
     * changed are written in one batch.
     */
    private void updateSoftVForBoard(int neid, Map<Integer, TETransBoard> tbs)
    {
        TEQueryBoardManuImpl ruImpl = TEQueryBoardManuImpl.getInstance();
        logger.info("begin to query BD ware version info from NE:{}", neid);

        Result<Map<Integer, Result<String>>> ret = ruImpl.getNeBdVersionInfos(neid, new ArrayList<Integer>(tbs
                .keySet()));
        if (ret.isFailed())
        {
            logger.error("query BD ware version failed errCode={}", ret.getErrcode());
            return;
        }

        List<TETransBoard> toUpdateList = new ArrayList<TETransBoard>();
        for (TETransBoard board : tbs.values())
        {
            Result<String> boardManu = ret.getResultObj().get(board.getSlotid());
            if (boardManu.isFailed())
            {
                logger.error("Get bdversion info from ne failed,TETransBoard:{},errCode={}", board, boardManu
                        .getErrcode());
                continue;
            }

            boolean needUpdate = ruImpl.parseAndFillBoardVer(board, boardManu.getResultObj());
            if (needUpdate)
            {
                toUpdateList.add(board);
            }
        }

        if (!toUpdateList.isEmpty())
        {
            ruImpl.updateBoardVersion(toUpdateList);
        }
    }

    /**
     * Adds one modify record per board to a fresh context, limited to the hardware and software
     * version fields, then merges them all in a single call; a VMFException is logged and its code
     * is returned in the result.
     */
    public Result<Object> saveBoardVersion(Collection<Board> boardList)
    {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        List<String> modifyFields = new ArrayList<String>();
        modifyFields.add("hardwareVersion");
        modifyFields.add("softwareVersion");

        Iterator<Board> itor = boardList.iterator();
        while (itor.hasNext())
        {
            Board board = itor.next();
            ctx.addChangeRecord(Board.class).addModify(board, modifyFields);
        }
        Result<Object> iret = Result.SUCESS();
        try
        {
            dao.merge(Board.class, false);
        }
        catch (VMFException e)
        {
            iret.setErrcode(e.getErrorCode());
            logger.error("Modify board fail.", e);
        }
        return iret;
    }

    /**
     * Example: subrack 0, slot 5, name "X" gives "Shelf0-5-X"; queryBoardInvFromDev prefixes it
     * with the device name and "-".
     */
    private String constructObjName(TETransBoard board)
    {
        return "Shelf" + board.getSubrackid() + "-" + board.getSlotid() + "-" + board.getName();
    }

    /**
     * Rebuilds mapSlot from the request. An empty slot list means every board slot of that NE in
     * the configuration data; a repeated NE id replaces the set stored for it earlier.
     */
    protected void constructNeSlotInfo(AsnSlotsList slotList)
    {
        mapSlot = new HashMap<Integer, Set<Integer>>();
        for (Object obj : slotList)
        {
            AsnSlots slots = (AsnSlots) obj;
            int neid = slots.neID.intValue();

            // 当slotIDList为空时，说明查询整个网元的板
            if (0 == slots.slotIDList.size())
            {
                List<TEBoard> boardList = null;
                Set<Integer> setSlot = new HashSet<Integer>();
                boardList = TEConfigurationDataMgr.getInstance().getBoardList(neid);
                for (Iterator<TEBoard> i = boardList.iterator(); i.hasNext();)
                {
                    TEBoard boardElement = (TEBoard) i.next();
                    setSlot.add(boardElement.getSlotID());
                }

                // 将整个网元的slot保存到mapSlot中
                mapSlot.put(neid, setSlot);
            }
            else
            {
                Set<Integer> setSlotTemp = new HashSet<Integer>();
                for (Object slotObj : slots.slotIDList)
                {
                    BigInteger slotid = (BigInteger) slotObj;
                    setSlotTemp.add(slotid.intValue());
                }
                mapSlot.put(neid, setSlotTemp);
            }
        }
    }

    protected int queryCpVersion(Map<Integer, Set<Integer>> mapSlot, Map<Integer, Map<Integer, Board>> mapBoard,
            AsnErrInfoReturn errInfo)
    {
        return 0;
    }

    protected int queryCpManufacture(Map<Integer, Set<Integer>> mapSlot,
            Map<Integer, Map<Integer, RuModuleInfo>> boardManufactureMap, AsnErrInfoReturn errInfo)
    {
        return 0;
    }

    protected int saveBoardManufactureInfo(Map<Integer, Map<Integer, RuModuleInfo>> boardManufactureMap)
    {
        return 0;
    }

    protected int saveBoardInventory(Map<Integer, Map<Integer, Board>> mapBoard)
    {
        return 0;
    }

    protected void setResult(AsnErrInfoReturn errCpStateInfo, AsnErrInfoReturn errManuInfo,
            AsnErrInfoReturn errCpVersionInfo, AsnErrInfoReturn rsp)
    {

    }

    /**
     * retCode is only written on failure; a successful result keeps whatever retCode it already
     * had.
     */
    protected void setSingleRspResult(AsnSingleReturn result, boolean isSuccess, int errorCode)
    {
        if (isSuccess == true)
        {
            result.isSuccess = true;
        }
        else
        {
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorCode);

        }
    }

	@Override
	protected void execute(int neID, AsnGetBoardCfgReq reqAsn, AsnErrInfoReturn rspAsn)
	{
		// Only NEs returned by getOperNEs reach here, so bds is the non-empty list built for this
		// NE.
		List<TETransBoard> bds = neBoardsMap.get(neID);
		Result<List<AsnErrInfo>> errList = queryBoardInvFromDev(neID, bds, rspAsn);
        makeLog(reqAsn.iUserID.intValue(), neID, errList, rspAsn);
	}
	
	/**
	 * A failed result (no operation, or cancelled) logs once with its own code. Otherwise the
	 * first non-zero board code switches to the partial-failure code with level 1, and no zero
	 * code at all switches to the all-failure code with level 2. Example: codes 0, 5, 0 give
	 * partial (1); codes 5, 5 give all-failure (2).
	 */
	private void makeLog(int userID, int neID, Result<List<AsnErrInfo>> errList, AsnErrInfoReturn rspAsn)
	{
		String devName = TEDeviceCache.getInstance().getDevice(neID).getDevName();
		if(errList.isFailed())
		{
			if(super.getClientIP() != null && ! super.getClientIP().equals("0.0.0.0"))
			{
				WriteLog.writeLog(userID, 11535604, errList.getErrcode(), 1, super.getClientIP(), LogConstants.OT_NM_APPLY, LogConstants.ST_TM_INVENTORYMGR, devName, "");
			}
			return;
		}
		
		int operateResult = errList.getErrcode();
		int bigErrCode = 0;
		StringBuilder sb = new StringBuilder();
		boolean isAnySucceed = false;
		int errCode = 0;
		for(AsnErrInfo err : errList.getResultObj())
		{
			errCode = err.errCode.intValue();
			if(operateResult == 0 && errCode != 0)
			{
				operateResult = 1107329327;
				bigErrCode = 1; // 部分失败
			}
			
			if(errCode == 0)
				isAnySucceed = true;
			// Object names of all boards, successful or not, are joined with CRLF as the log
			// detail.
			sb.append(new String(err.strObjName)).append("\r\n");
		}
		
		if(! isAnySucceed)
		{
			operateResult = 1090605056;
			bigErrCode = 2; // 全部失败
		}
		if(super.getClientIP() != null && ! super.getClientIP().equals("0.0.0.0"))
		{
			WriteLog.writeLog(userID, 11535604, operateResult, bigErrCode, super.getClientIP(), LogConstants.OT_NM_APPLY, LogConstants.ST_TM_INVENTORYMGR, devName, sb.toString());
		}
	}
	
	@Override
    protected void beforeExecute(AsnGetBoardCfgReq req, AsnErrInfoReturn rsp, Task task)
    {
        // The list must exist before any execute call, because queryBoardInvFromDev synchronizes
        // on it and appends to it.
        super.beforeExecute(req, rsp, task);
        
        if (rsp.errList == null)
        {
            rsp.errList = new AsnErrInfoList();
        }
    }
	
	 @Override
	 protected void afterExecute(AsnGetBoardCfgReq req, AsnErrInfoReturn rsp, Task task)
	 {
	     super.afterExecute(req, rsp, task);
	
         if (rsp.errList.isEmpty() && rsp.result == null)
         {
             rsp.result = BigInteger.valueOf(1107329327L);
         }
         else 
         {
             rsp.result = BigInteger.valueOf(0L);
         }
	 }
	
	@Override
	protected int getMissionID(AsnGetBoardCfgReq req)
	{
		return req.iMissionId.intValue();
	}

	@Override
	protected List<Integer> getOperNEs(AsnGetBoardCfgReq req)
	{
		// Rebuilt on each call. totalCount grows by the number of boards found, which sets the
		// progress total that plusCurrentFinisedCount counts toward.
		this.neBoardsMap = new HashMap<Integer, List<TETransBoard>>();
		int neId = 0, slotId = 0, shelfId = 0;
        AsnSlots asnNESlots = null;
        
        int size = req.neSlotIDList.size();
        // The set removes repeated NE ids. A repeated NE with a slot list appends to its existing
        // board list; a repeated whole-NE entry replaces the list but still adds to totalCount.
        Set<Integer> neIdList = new HashSet<Integer>(size);
        for (int i = 0; i < size; i++)
        {
            asnNESlots = (AsnSlots) req.neSlotIDList.get(i);
            neId = asnNESlots.neID.intValue();
            // A missing or empty slot list means every board of the NE; NEs whose lookup fails or
            // has no boards are left out.
            if (asnNESlots.slotIDList == null || asnNESlots.slotIDList.isEmpty())
            {
            	Result<List<TETransBoard>> boardList = TEServiceCenter.getTEMOService().getBoardByNe(neId);
                if(boardList.isFailed())
                {
                	logger.error("Inner error, getBoardByNe from cache or db failed.neID={}", neId);
                	continue;
                }
                if(boardList.getResultObj() == null || boardList.getResultObj().isEmpty())
                {
                	continue;
                }
                
                neBoardsMap.put(neId, boardList.getResultObj());
                this.totalCount += boardList.getResultObj().size();
            }
            else
            {
            	int count = asnNESlots.slotIDList.size();

	            for (int j = 0; j < count; j++)
	            {
	                // The request slot id packs the shelf above bit 16 and the slot in the low 16
	                // bits; for example, 65541 (0x10005) gives shelf 65541/65536 = 1 and slot 5.
	                slotId = ((BigInteger) asnNESlots.slotIDList.get(j)).intValue();
	                //先分离框
	                shelfId = slotId / 64 / 1024;
	                //再分离槽
	                slotId = (slotId & 0xffff);
	
	                Result<TETransBoard> bd = TEServiceCenter.getTEMOService().getBoardBySlot(neId, shelfId, slotId);
	                // A board that cannot be found is logged and skipped; it is neither listed nor
	                // counted.
	                if (bd.isFailed() || bd.getResultObj() == null)
	                {
	                	logger.error("Inner error, getBoardBySlot from cache or db failed.neID={},slotID={}", neId, slotId);
	                	continue;
	                }
	                List<TETransBoard> bdList = neBoardsMap.get(neId);
	                if(bdList == null)
	                {
	                	bdList = new ArrayList<TETransBoard>();
	                	neBoardsMap.put(neId, bdList);
	                }
	                
	                bdList.add(bd.getResultObj());
	                this.totalCount++;
	            }
            }
            // Only NEs that ended up with at least one board are returned to be executed.
            if(neBoardsMap.containsKey(neId) && ! neBoardsMap.get(neId).isEmpty())
            {
            	neIdList.add(neId);
            }
        }

        return new ArrayList<Integer>(neIdList);
	}
}
