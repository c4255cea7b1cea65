/*
 * Answers a slot manufacture-info query for one or more NEs and renders each slot's data as
 * key=value text. The constructor resolves the requested boards into neBoardsMap, registers the
 * task's progress manager and presets a single-package, successful response. Both query hooks take
 * their NE IDs from neBoardsMap: queryFromDB reads stored RuModuleInfo, and
 * getQueryConditionFromDev builds one device query object per NE. After a device query,
 * doExtendedProcAfterQuery replaces the stored module info with the fetched one.
 * encodeRspQueryDatas pairs each board with its module info through a "devID-index" key and writes
 * one text block per slot.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoRsp;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotIDs;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotManufactureInfo;
import com.huawei.trans.asn.base.data.configuration.AsnSlotManufactureInfo;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoQueryQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

public class GetSlotManufactureInfoTask extends AbstractSingleMoQueryQTask<AsnGetSlotManufactureInfoReq, AsnGetSlotManufactureInfoRsp, RuModuleInfo>
{
    /**
     * This constant and the next are both 1, so the response always reports package 1 of 1.
     */
    public static final int DEFULT_MAX_PACKAGE_NUM = 1;
    
    public static final int DEFULT_CURRENT_PACKAGE_NUM = 1;
    
    // 任务进度条
    private TETaskProgressMgr progressBar=null;
    
    /**
     * Read DAO built with a null context; saveDBOperation writes through a separate DAO that is
     * built with its own Context.
     */
    private IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

    /**
     * Maps NE ID to a map of slot ID to Board. It is built once in the constructor and then read
     * by both query hooks and the encoder. NEs whose slot map ends up empty are left out.
     */
    private Map<Integer,Map<Integer,Board>>  neBoardsMap = null;
    
    /**
     * Maps board type ID to type name. It is filled at the start of encodeRspQueryDatas, before
     * formatManuaInfo reads it through getBoardTypeName.
     */
    Map<Integer, String> boardTypeNameMap = null;
    
    public GetSlotManufactureInfoTask(AsnGetSlotManufactureInfoReq req, AsnGetSlotManufactureInfoRsp rsp,
    		boolean quryFromDB, final Task task)
    {
        super(null, null, rsp.result, quryFromDB, true);
        // Must run in the constructor, before any query hook, because both queryFromDB and
        // getQueryConditionFromDev iterate this map's keys.
        neBoardsMap = getQueryBoardList(req);
        initProgressBar(req.missionID.intValue(), task);
        initQueryRsp(rsp);
    }

    
    @Override
    protected void setRspResult(FStruct result, boolean isSuccess, int reslutCode)
    {
        // When the base class holds no operation-result object, the method returns without setting
        // any flags.
        if (null == super.getRspOperResult())
        {
            return;
        }

        // Only AsnSingleReturn results get the success flag and the code, which is wrapped as a
        // BigInteger; any other type is only logged.
        if (result instanceof AsnSingleReturn)
        {
            ((AsnSingleReturn) result).isSuccess = isSuccess;
            ((AsnSingleReturn) result).retCode = BigInteger.valueOf(reslutCode);
        }
        else
        {
            getLogger().error("reslut class type can't be managed, pls override it!");
        }

    }
    
    
    @Override
    protected Map<Integer, Collection<RuModuleInfo>> getQueryConditionFromDev() throws VMFException
    {
        // Each query object carries only its devID. An NE dropped from neBoardsMap for having no
        // boards gets no device query.
        Map<Integer, Collection<RuModuleInfo>> mos = new HashMap<Integer, Collection<RuModuleInfo>>();
        
        for (Integer devId : neBoardsMap.keySet())
        {
            RuModuleInfo mo = new RuModuleInfo();
            mo.setDevID(devId);
            mos.put(devId, Arrays.asList(mo));
        }
        
        return mos;
    }

    
    @Override
    protected Collection<RuModuleInfo> queryFromDB() throws VMFException
    {
        Collection<RuModuleInfo> mos = null;
        
        Collection<Integer> neIdList = neBoardsMap.keySet();
        
        try
        {

            // Fetches every RuModuleInfo for the selected NEs. On VMFException it logs the error
            // and returns null.
            mos = dao.queryByNeID(RuModuleInfo.class, neIdList, false);
        }
        catch (VMFException e)
        {
            String errInfo = "query Board mo info error.";
            getLogger().error(errInfo, e);
        }
        
        return mos;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doExtendedProcAfterQuery(final AsnGetSlotManufactureInfoReq req,
                                            final AsnGetSlotManufactureInfoRsp rsp,
                                            final QueryResult result)
    {
        // Nothing is written back after a failed query or when the result map or its values are
        // empty.
        if (EOperResultType.FAILED == result.getOperResult())
        {
            return;
        }

        if (CollectionUtils.isEmpty(result.getQueryResults())
            || CollectionUtils.isEmpty(result.getQueryResults().values()))
        {
            return;
        }

        // Only the first value collection of the result map is used; any further collections are
        // not saved.
        Collection<RuModuleInfo> mos = (Collection<RuModuleInfo>) result.getQueryResults().values().iterator().next();
        // Results that came from the database are not written back; only device results are
        // persisted.
        if (CollectionUtils.isEmpty(mos) || isQuryFromDB())
        {
            return;
        }
        else
        {
            saveDBOperation(mos);
        }
    }
    
    
    @Override
    protected void encodeRspQueryDatas(AsnGetSlotManufactureInfoReq req, AsnGetSlotManufactureInfoRsp rsp, Collection<RuModuleInfo> mos)
    {
        // Restates the single-package numbers already set in initQueryRsp.
        rsp.curPackageNo = BigInteger.valueOf(DEFULT_CURRENT_PACKAGE_NUM);
        
        rsp.maxPackageNo = BigInteger.valueOf(DEFULT_MAX_PACKAGE_NUM);
        
        AsnNESlotManufactureInfo asnNEInfo = null;
        
        AsnSlotManufactureInfo asnSlotInfo = null;
        
        Board board = null;
        
        Map<Integer, Board> boardMap = null;
        
        // Built once per call, so each slot's module lookup below is a single map access.
        Map<String,RuModuleInfo> boardManuInfoMap = convertBoardManuInfosToMap(mos);
        
        // Loaded here so formatManuaInfo can resolve type names. If the load fails, the map stays
        // empty and every board type name renders as "".
        boardTypeNameMap = getBoardTypeNameMap(getBoardType());
        
        String keyValue = "";
        
        for (Map.Entry<Integer, Map<Integer,Board>> devID : neBoardsMap.entrySet())
        {
            asnNEInfo = new AsnNESlotManufactureInfo();
            
            asnNEInfo.neID = devID.getKey().intValue();
            
            boardMap = devID.getValue();

            for (Map.Entry<Integer,Board> entry : boardMap.entrySet())
            {
                asnSlotInfo = new AsnSlotManufactureInfo();
                
                asnSlotInfo.slotID = entry.getKey().intValue();
                
                board = entry.getValue();
                
                // Key format is devID, a dash, then entIndex, e.g. devID 12 and entIndex 5 give
                // "12-5". It must match the devID-phyIndex key built in
                // convertBoardManuInfosToMap; a board with no match gets null module info and
                // therefore empty text.
                keyValue = board.getDevID() + "-" + board.getEntIndex();
                
                encodeMO(entry.getValue(),  boardManuInfoMap.get(keyValue),asnSlotInfo);
                
                asnNEInfo.slotManufactureInfoList.add(asnSlotInfo);
            }
            
            
            // The NE is marked successful whether or not any of its slots matched module info.
            asnNEInfo.result.isSuccess = true;
            
            rsp.neSlotManufactureInfoList.add(asnNEInfo);
        }
    }
    
    
    /**
     * Each request entry takes one of two paths. An empty slot list selects every board of the NE,
     * keyed by the board's own slot ID. Otherwise each listed slot is looked up individually. A
     * repeated NE ID replaces the earlier entry, because put overwrites.
     */
    private Map<Integer,Map<Integer,Board>> getQueryBoardList(AsnGetSlotManufactureInfoReq req)
    {
        Map<Integer,Map<Integer,Board>> neBoardsMap = new HashMap<Integer,Map<Integer,Board>>();
        
        int neId = 0;
        
        int slotId = 0;
        
        Board board = null;
        
        Collection<Board> boardList = null;
        
        Map<Integer,Board> boardMap = null;
        
        AsnNESlotIDs asnNESlotIDs = null;
        
        int size = req.neSlotIDsList.size();
        
        for (int i = 0; i < size; i++)
        {
            asnNESlotIDs = (AsnNESlotIDs) req.neSlotIDsList.get(i);
            
            neId = asnNESlotIDs.neID.intValue();
            
            boardMap = new HashMap<Integer,Board>();
            
            if(0 == asnNESlotIDs.slotIDList.size())
            {
                boardList = getNEBoardList(neId);
                
                if (!CollectionUtils.isEmpty(boardList))
                {
                    Iterator<Board> itr = boardList.iterator();
                    
                    while (itr.hasNext())
                    {
                        board = itr.next();
                        
                        // If two boards report the same slot ID, the one seen later in iteration
                        // replaces the earlier one.
                        boardMap.put(board.getSlotID(), board);
                    }
                } 
            }
            else
            {
                int count = asnNESlotIDs.slotIDList.size();
                
                for (int j = 0; j < count; j++)
                {
                    slotId = asnNESlotIDs.slotIDList.get(j);
                    
                    board = getBoardBySlotId(neId, slotId);
                    
                    // getBoardBySlotId never returns null, so every requested slot gets an entry,
                    // even when no matching board is stored.
                    boardMap.put(slotId,board);  
                }
            }
            
            // An NE with no boards is omitted, so it gets neither a module query nor an entry in
            // the response.
            if (!CollectionUtils.isEmpty(boardMap))
            {
                neBoardsMap.put(neId, boardMap);
            }
        }
        
        return neBoardsMap;
    }
    
    
    private Collection<Board> getNEBoardList(int neId)
    {
        Collection<Board> boardList = null;
        
        try
        {
            boardList = dao.queryByNeID(Board.class,
                    Arrays.asList(neId), false);
        }
        catch (VMFException e)
        {
            String errInfo = "query Board mo info error.";
            getLogger().error(errInfo, e);
        }
        
        return boardList;
    }
    
    /**
     * Starts from a placeholder Board holding only the NE and slot IDs. It serves as the filter
     * for the slotID-field query and as the return value when the query throws or finds nothing.
     * When several boards match, the first one in iteration order is returned.
     */
    private Board getBoardBySlotId(int neID, int slotID)
    {
        Board board = new Board();
        
        board.setDevID(neID);
        board.setSlotID(slotID);
        
        Collection<Board> boardList = null;
        try
        {
            boardList = dao.queryByNeID(Board.class, Arrays.asList(neID),
                                          new String[]
                                          { "slotID" }, Arrays.asList(board),false );
        }
        catch (VMFException e)
        {
            String errInfo = "query Board mo info error.";
            getLogger().error(errInfo, e);
        }
        
        if (null != boardList)
        {
            if(!CollectionUtils.isEmpty(boardList))
            {
                board = boardList.iterator().next();
            }
        }
        
        return board;
    }
    
    
    private void encodeMO(Board board, RuModuleInfo moduleInfo, AsnSlotManufactureInfo asn)
    {
        // The rendered text is converted to the ASN byte form through AsnUtil.getBytes.
        asn.slotManufactureInfo = AsnUtil.getBytes(formatManuaInfo(board, moduleInfo));
        
        // The slot is marked successful even when module info was missing and the text is empty.
        asn.result.isSuccess = true;
    }
    
    
    /**
     * Returns "" when moduleInfo is null. Otherwise it writes a "[Board Properties]" header
     * followed by key=value lines, each ending in the platform line separator. The board type name
     * comes from the Board, and every other value comes from the module info.
     */
    private String formatManuaInfo(Board board, RuModuleInfo moduleInfo)
    {
        StringBuffer strBuffer =  new StringBuffer();
        
        if (null != moduleInfo)
       {
           String lineSeparator = System.getProperty("line.separator");
           
           strBuffer.append("[Board Properties]");
           strBuffer.append(lineSeparator);
           
           strBuffer.append("Board Type=");
           strBuffer.append(getBoardTypeName(board.getBoardType()));
           strBuffer.append(lineSeparator);
           
           strBuffer.append("BarCode=");
           // Each value goes through getStr, because StringBuffer.append of a null String would
           // write the four characters "null".
           strBuffer.append(getStr(moduleInfo.getSerialNum()));
           strBuffer.append(lineSeparator);

           strBuffer.append("Item=");
           strBuffer.append(getStr(moduleInfo.getAssetID()));
           strBuffer.append(lineSeparator);
           
           strBuffer.append("Description=");
           strBuffer.append(getStr(moduleInfo.getHwBomEnDesc()));
           strBuffer.append(lineSeparator);
            
           strBuffer.append("Manufactured=");
           strBuffer.append(getStr(moduleInfo.getHwManuDate()));
           strBuffer.append(lineSeparator);
           
           strBuffer.append("VendorName=");
           strBuffer.append(getStr(moduleInfo.getHwMfgName()));
           strBuffer.append(lineSeparator);
           
           strBuffer.append("IssueNumber=");
           strBuffer.append(getStr(moduleInfo.getHwIssueNum()));
           strBuffer.append(lineSeparator);
           
           strBuffer.append("CLEICode=");
           strBuffer.append(getStr(moduleInfo.getHwCLEICode()));
           strBuffer.append(lineSeparator);
           
           strBuffer.append("BOM=");
           strBuffer.append(getStr(moduleInfo.getHwBomID()));
           strBuffer.append(lineSeparator);
       }
        
        return strBuffer.toString();
    }
    
    
    /**
     * Records a delete and then a create for the same objects in one Context, which replaces the
     * stored module info, and then merges it. A merge failure is only logged.
     */
    private void saveDBOperation(Collection<RuModuleInfo> moduleInfos)
    {
        Context ctx = new Context();
        
        IMOChangeRecord<RuModuleInfo> userRecord = ctx.addChangeRecord(RuModuleInfo.class);
        
        userRecord.addDelete(moduleInfos);
        
        userRecord.addCreate(moduleInfos);
        
        try
        {
            // The DAO is created with ctx so the merge applies the change record collected above.
            DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(RuModuleInfo.class, true);
        }
        catch (VMFException e)
        {
            getLogger().error("error message->Fail to update dbo", e);
        }
    }
    
    
    private void initQueryRsp(AsnGetSlotManufactureInfoRsp rsp)
    {
        // The response starts as successful; the query process may change this later through
        // setRspResult.
        rsp.result.isSuccess = true;
        
        rsp.curPackageNo = BigInteger.valueOf(DEFULT_CURRENT_PACKAGE_NUM);
        
        rsp.maxPackageNo = BigInteger.valueOf(DEFULT_MAX_PACKAGE_NUM);
        
    }
    
    
    private Map<String,RuModuleInfo> convertBoardManuInfosToMap(Collection<RuModuleInfo> mos)
    {
        Map<String,RuModuleInfo> boardManuInfoMap = new HashMap<String,RuModuleInfo>();
        
        if (!CollectionUtils.isEmpty(mos))
        {
            String ruModuleInfoKey = "";
            
            for (RuModuleInfo mo : mos)
            {
                // Uses the same devID-dash-index pattern as the board key in encodeRspQueryDatas;
                // when two modules share a key, the later one replaces the earlier.
                ruModuleInfoKey = mo.getDevID()+"-"+mo.getPhyIndex() ;
                
                boardManuInfoMap.put(ruModuleInfoKey,mo);
            }
        }
        
        return boardManuInfoMap;
    }
    
    
    private Collection<BoardType> getBoardType()
    {
        Collection<BoardType> mos = null;
        
        try
        {
            // Returns null on failure; the log line does not include the exception.
            mos = DaoFactory.getInstance().getDefaultVmfDao(null).queryAll(BoardType.class);
        }
        catch (VMFException e)
        {
            getLogger().error("Error message->Fail to get boardtype mos");
        }
        
        return mos;
    }
    
    
    private  String getBoardTypeName(int boardType)
    {
        // Stays "" when the name map is empty or has no entry for this type ID.
        String boardTypeName = "";
        
        if (!CollectionUtils.isEmpty(boardTypeNameMap))
        {
            if(null != boardTypeNameMap.get(boardType))
            {
                boardTypeName = boardTypeNameMap.get(boardType);
            }
        }
        
        return boardTypeName;
    }
    
    
    private Map<Integer,String> getBoardTypeNameMap(Collection<BoardType> mos)
    {
        Map<Integer,String> boardTypeNameMap = new HashMap<Integer,String>();
        
        if (!CollectionUtils.isEmpty(mos))
        {
            for (BoardType mo : mos)
            {
                // If a type ID appears twice, the later name wins.
                boardTypeNameMap.put(mo.getBoardTypeID(),mo.getBoardTypeName());
            }
        }
        
        return boardTypeNameMap;
    }
    
    
    private  String getStr(String str)
    {
        // Turns null into "" so that missing module fields render as empty values.
        if (null == str)
        {
            str = "";
        }
        
        return str;
    }
    
       /**
         * 初始化进度条
         */
        private void initProgressBar(int missionID, Task task)
        {
            // Looks up the progress manager for this mission and registers cancellation for the
            // task.
            progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
            progressBar.registerProgressCancel(task, missionID);
        }
}
