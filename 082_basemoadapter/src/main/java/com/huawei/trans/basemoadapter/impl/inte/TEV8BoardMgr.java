/*
 * Keeps the board records of network elements in the default DAO store. It queries them by
 * element, by subrack or by slot and wraps each Board entity in a TETransBoard, optionally
 * dropping boards whose logic board state check fails. Adds and deletes attach a change record to
 * a Context, then run merge and commit; the board cache entries for the touched boards are evicted
 * in finally, and change listeners are notified through MOChangePublisher only after a successful
 * commit. The single shared instance also holds an in-memory map from status name to the slot keys
 * carrying that status. As a MOVisitIF it answers "CP" URL lookups by choosing a query method
 * according to which ranges are wildcards.
 */
package com.huawei.trans.basemoadapter.impl.inte;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.MOVisitIF;
import com.huawei.core.basemo.model.MoUrlBean;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.trans.basemoadapter.impl.cache.TEBoardCacheMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.oneif.TENeSlotKey;
import com.huawei.trans.basemoadapter.oneif.TEOneIDCache;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 需要实例化一个全局的TEV8BoardMgr类，因为保存了卡状态的Maps.
 */
public class TEV8BoardMgr implements MOVisitIF
{
    /**
     * 日志记录
     */
    private final Logger logger = LoggerFactory.getLogger(TEV8BoardMgr.class);
    
    /**
     * Cap on converted boards per query. The size check runs before each add, so it only fires
     * once the list already holds more than this many; the loop then stops, logs, and the partial
     * list is returned with an error code.
     */
    private static final int MAX_QUERY_BOARD_LIST_NUM = 100000;
    
    /**
     * 获取实例的接口 单例
     */
    private static volatile TEV8BoardMgr uniqueInstance = null;
    
    private static final int DEFAULT_BOARD_ID = 1;
    
    /**
     * Parameter names saved in TETransBoard
     */
    public static final String OPTIXNE_ID_PARAM = "ONE_neID";
    
    /**
     * Maps each status name to the set of neidslot keys that currently have that status. All three
     * status methods synchronize on this map, so each get-then-put sequence and the set change
     * that follows it happen atomically.
     */
    private Map<String, Set<String>> CP_STATUS_MAP = new Hashtable<String, Set<String>>();
    
    /**
     * Private, so the only instance is the one built by getInstance.
     */
    private TEV8BoardMgr(){
        
    }
    
    /**
     * 单例获取实例接口 线程安全
     */
    public static TEV8BoardMgr getInstance()
    {
        // The first check skips locking once the instance exists; the second check inside the lock
        // stops two threads that both saw null from each building an instance.
        if(null == uniqueInstance)
        {
            synchronized(TEV8BoardMgr.class)
            {
                if(null == uniqueInstance)
                {
                    uniqueInstance = new TEV8BoardMgr();
                }
            }
        }
        return uniqueInstance;
    }
    
    /**
     * Creates the set for a status name on first use, then records the key; adding a key that is
     * already present changes nothing because the HashSet ignores duplicates.
     */
    public void addStatus(String neidslot, String statusName)
    {
        Set<String> ids = null;
        
        synchronized(CP_STATUS_MAP)
        {
            ids = CP_STATUS_MAP.get(statusName);
            if(ids == null)
            {
                ids = new HashSet<String>();
                CP_STATUS_MAP.put(statusName, ids);
            }
            ids.add(neidslot);
        }
    }
    
    /**
     * When no set exists yet for the status, an empty one is registered and nothing is removed;
     * otherwise the key is removed, and an absent key leaves the set unchanged.
     */
    public void removeStatus(String neidslot, String statusName)
    {
        Set<String> ids = null;
        
        synchronized(CP_STATUS_MAP)
        {
            ids = CP_STATUS_MAP.get(statusName);
            if(ids == null)
            {
                ids = new HashSet<String>();
                CP_STATUS_MAP.put(statusName, ids);
            }
            else
            {
                ids.remove(neidslot);
            }
        }
    }
    
    /**
     * Asking about an unknown status name also registers an empty set for it, so this read can
     * grow the map; in that case it returns false.
     */
    public boolean hasStatus(String neidslot, String statusName)
    {
        Set<String> ids = null;
        
        synchronized(CP_STATUS_MAP)
        {
            ids = CP_STATUS_MAP.get(statusName);
            if(ids == null)
            {
                ids = new HashSet<String>();
                CP_STATUS_MAP.put(statusName, ids);
            }
            
            return ids.contains(neidslot);
        }
    }
    
    /**
     * 不过滤获取ONE网元下所有的Board
     * 
     * @param neid
     *            ONE出来的网元ID是直接拿来用的
     */
    public Result<List<TETransBoard>> getBoardByNeWithoutFilter(int neid)
    {
        return getBoardByNe(neid, false);
    }
    
    /**
     * 总是过滤获取ONE网元下所有的未被拔出的Board，按逻辑板状态进行单板的过滤。
     * 
     * @param neid
     *            ONE出来的网元ID是直接拿来用的
     */
    public Result<List<TETransBoard>> getBoardByNe(int neid)
    {
        return getBoardByNe(neid, true);
    }
    
    /**
     * 获取ONE网元下所有的Board，filter为true时按逻辑板状态进行单板的过滤。
     * 
     * @param neid
     *            ONE出来的网元ID是直接拿来用的
     */
    public Result<List<TETransBoard>> getBoardByNe(int neid, boolean filter)
    {
        // The default Result supplies the error code unless the limit branch or the catch replaces
        // it; that code is copied into the final result together with the list.
        Result<List<TETransBoard>> result = new Result<List<TETransBoard>>();
        List<TETransBoard> boardList = new ArrayList<TETransBoard>();
        
        // 从嵌套框架获取网元
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
        try
        {
            Collection<Board> boards = dao.queryByNeID(Board.class,
                            Arrays.asList(neid),
                            false);
            for(Board board : boards)
            {
                // Traced with the limit of 100000: the check first fires when the list holds
                // 100001 boards, so at most 100001 boards are returned.
                if(boardList.size() > MAX_QUERY_BOARD_LIST_NUM)
                {
                    logger.error("The query result is excced limit.");
                    result = new Result<List<TETransBoard>>(1090615260);
                    break;
                }
                
                TETransBoard teboard = new TETransBoard(board);
                
                // When filtering, a board whose isLogicBoardState() is false is skipped and only
                // logged at info level; without filtering every queried board is kept.
                if(filter)
                {
                    // Filter by logic board state
                    if(teboard.isLogicBoardState())
                    {
                        boardList.add(teboard);
                    }
                    else
                    // Add log
                    {
                        logger.info("Ignor uninstall board:"
                                        + board.toString());
                    }
                }
                else
                {
                    boardList.add(teboard);
                }
            }
        }
        catch(VMFException e)
        {
            logger.error("cann't get board for neid=" + neid + " list.", e);
            // On query failure the boards collected so far, possibly none, are still returned,
            // paired with the exception's error code.
            result = new Result<List<TETransBoard>>(e.getErrorCode());
        }
        
        logger.debug("Get board list = "
                        + StringUtil.getLogStr(boardList));
        
        // Rebuilds the result so that it always carries boardList, while keeping the error code
        // chosen above.
        result = new Result<List<TETransBoard>>(result.getErrcode(),
                        boardList);
        
        return result;
    }
    
    /**
     * 获取子架下的所有单板，如果某子架中有不存在的卡，则该卡不进行获取上来，典型场景：插入了部分单板
     * 但没配置子架
     * 
     * @param neid
     * @param subrackid
     * @return
     */
    public Result<List<TETransBoard>> getBoardBySubrack(int neid, int subrackid)
    {
        Result<List<TETransBoard>> result = new Result<List<TETransBoard>>();
        List<TETransBoard> boardList = new ArrayList<TETransBoard>();
        // 从嵌套框架获取网元
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
        // A single probe Board with only devID and chassisID set; queryByFields matches records on
        // the named fields taken from the probes in this list.
        Collection<Board> boardIndexList = new ArrayList<Board>();
        Board boardIndex = new Board();
        boardIndex.setDevID(neid);
        boardIndex.setChassisID(subrackid);
        boardIndexList.add(boardIndex);
        try
        {
            Collection<Board> boardCollection = dao.queryByFields(Board.class,
                            new String[]
                                            { "devID", "chassisID" },
                            boardIndexList,
                            false);
            Iterator<Board> it = boardCollection.iterator();
            while(it.hasNext())
            {
                // Because next() sits in the else branch, the iterator is only advanced while the
                // limit has not been reached.
                if(boardList.size() > MAX_QUERY_BOARD_LIST_NUM)
                {
                    logger.error("The query result is excced limit.");
                    result = new Result<List<TETransBoard>>(1090615260);
                    break;
                }
                else
                {
                    Board board = it.next();
                    // Filter by logic board state
                    TETransBoard teboard = new TETransBoard(board);
                    // Unlike getBoardByNe, this method always applies the logic board state
                    // filter.
                    if(teboard.isLogicBoardState())
                    {
                        boardList.add(teboard);
                    }
                // Add log
                    else
                    {
                        logger.info("Ignor uninstall board:"
                                        + board.toString());
                    }
                    
                }
            }
        }
        catch(VMFException e)
        {
            logger.error("cann't get board for neid=" + neid);
            result = new Result<List<TETransBoard>>(e.getErrorCode());
        }
        logger.debug("Get board list = " + StringUtil.getLogStr(boardList));
        return new Result<List<TETransBoard>>(result.getErrcode(), boardList);
    }
    
    /**
     * 增加单板
     * 
     * @param boardList
     * @return
     */
    public synchronized Result<List<TETransBoard>> addBoard(List<TETransBoard> boardList)
    {
        // Set to success and not reassigned later in the method; a failure leaves early through
        // the catch branch.
        Result<?> result = Result.SUCESS();
        Collection<Board> boards = new HashSet<Board>();
        // Maps each TETransBoard to a new Board entity. The parent relative position is fixed at 1
        // and the standby status at 0 for every added board.
        for(TETransBoard teboard : boardList)
        {
            Board board = new Board();
            board.setSlotID(teboard.getSlotid());
            board.setBoardType(teboard.getType());
            board.setChassisID(teboard.getSubrackid());
            board.setDevID(teboard.getNeid());
            board.setName(teboard.getName());
            board.setParentRelPosition(1);
            board.setStandbyStatus(0);
            
            board.setVendorType(teboard.getVendorType());
            board.setEntIndex(teboard.getEntIndex());
            board.setDescription(teboard.getDescroption());
            board.setEntityClass(teboard.getEntityClass());
            // When no position is given, one is built from the subrack and slot; for example,
            // subrack 2 and slot 5 give "shelf2/5".
            if(teboard.getPosition() != null)
            {
                board.setEntPosition(teboard.getPosition());
            }
            else
            {
                board.setEntPosition("shelf" + teboard.getSubrackid() + "/" + teboard.getSlotid());
            }
            board.setMemo(teboard.getRemark());
            board.setOwner(teboard.getOwner());
            board.setUserLabel(teboard.getUserLabel());
            board.setOperStatus(teboard.getCpOpState());
            // Creation time in whole seconds since the epoch, cast to int.
            board.setBoardCreateTime((int)(System
                            .currentTimeMillis() / 1000));
            
            boards.add(board);
        }
        
        // The creations are registered on the context before the DAO is obtained from it, and
        // merge takes no board argument, so merge works from the context's change record.
        Context ctx = new Context(true);
        ctx.addChangeRecord(Board.class).addCreate(boards);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
        try
        {
            dao.merge(Board.class,true);
            // Commit runs only after merge succeeds. On an exception the context is rolled back
            // and the exception's error code is returned, so neither the ID cache update nor the
            // notification runs.
            ctx.commit();
        }
        catch(VMFException e)
        {
            ctx.rollback();
            
            logger.error("add board fail", e);
            return new Result<List<TETransBoard>>(e.getErrorCode());
        }
        finally
        {
            // Runs after both success and failure, so the cached data for these boards is dropped
            // and the transaction is ended on every path.
            TEBoardCacheMgr.getInstance().removeBufferData(boards);
            ctx.endTransaction();
        }
        
        if(result.isSucess())
        {
            // After success, records each slot's ONE ID mapping, then publishes the changes
            // recorded in ctx.
            modifyOneIDCache(boardList);
            
            MOChangePublisher.getInstance().notifyChanges(ctx);
        }
        
        logger.info("Add board successfully, board="
                        + boardList.toString());
        
        // Returns the caller's own list, not boards re-read from the store.
        return new Result<List<TETransBoard>>(result.getErrcode(),
                        boardList);
        
    }
    
    /**
     * 删除单板
     * 
     * @param teboard
     * @return
     */
    public synchronized Result<TETransBoard> delBoard(TETransBoard teboard)
    {
        // 更新缓存
        Context ctx = new Context(true);
        
        // The delete probe carries only device, chassis and slot IDs.
        Board board = new Board();
        board.setDevID(teboard.getDevID());
        board.setChassisID(teboard.getSubrackid());
        board.setSlotID(teboard.getSlotid());
        
        ctx.addChangeRecord(Board.class).addDelete(board);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try
        {
            dao.merge(Board.class,true);
            ctx.commit();
        }
        catch(VMFException e)
        {
            ctx.rollback();
            
            logger.error("Delete board fail for " + board.toString()
                            + "!",
                            e);
            return new Result<TETransBoard>(e.getErrorCode());
        }
        finally
        {
            // Cache eviction and endTransaction run whether the delete committed or failed.
            TEBoardCacheMgr.getInstance().removeBufferData(board);
            ctx.endTransaction();
        }
        
        logger.debug("Del board = " + board.toString());
        
        // Reached only after a successful commit, so listeners never hear of a rolled-back delete.
        MOChangePublisher.getInstance().notifyChanges(ctx);
        
        return Result.SUCESS();
    }
    
    /**
     * 删除网元下的所有单板
     * 
     * @return
     */
    public synchronized Result<Object> delBoards(int neid)
    {
        // The delete works in two phases: a plain context for the query, then a fresh
        // Context(true) for the delete. If the query fails, nothing is deleted and the query's
        // error code is returned.
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        Collection<Board> boards;
        try
        {
            boards = dao.queryByNeID(Board.class,
                            Arrays.asList(neid),
                            false);
        }
        catch(VMFException e)
        {
            logger.error("cann't get board for neid=" + neid + " list.",
                            e);
            return new Result<Object>(e.getErrorCode());
        }
        // 设置更新缓存
        ctx = new Context(true);
        ctx.addChangeRecord(Board.class).addDelete(boards);
        // The DAO is fetched again from the new context so that merge sees the pending deletes
        // registered on it.
        dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try
        {
            dao.merge(Board.class,true);
            ctx.commit();
        }
        catch(VMFException e)
        {
            ctx.rollback();
            
            logger.error("Delete board fail for ne=" + neid + "!",
                            e);
            return new Result<Object>(e.getErrorCode());
        }
        finally
        {
            // Evicts from the cache exactly the boards that the query returned.
            TEBoardCacheMgr.getInstance().removeBufferData(boards);
            ctx.endTransaction();
        }
        if(boards != null)
        {
            logger.debug("Del board = " + boards.toString());
        }
        MOChangePublisher.getInstance().notifyChanges(ctx);
        
        return Result.SUCESS();
    }
    
    /**
     * 删除网元下的单板
     * 
     * @return
     */
    public synchronized Result<List<TETransBoard>> delBoards(List<TETransBoard> boardList)
    {
        // 设置更新缓存
        Context ctx = new Context(true);
        // Each delete probe carries device, chassis, slot and board type taken from the caller's
        // board.
        Collection<Board> boards = new HashSet<Board>();
        for(TETransBoard teboard : boardList)
        {
            Board board = new Board();
            board.setDevID(teboard.getDevID());
            board.setChassisID(teboard.getSubrackid());
            board.setSlotID(teboard.getSlotid());
            board.setBoardType(teboard.getType());
            boards.add(board);
        }
        
        ctx.addChangeRecord(Board.class).addDelete(boards);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try
        {
            dao.merge(Board.class,true);
            ctx.commit();
        }
        catch(VMFException e)
        {
            ctx.rollback();
            logger.error("Delete board fail for " + boardList.toString() + "!",
                            e);
            return new Result<List<TETransBoard>>(e.getErrorCode());
        }
        finally
        {
            TEBoardCacheMgr.getInstance().removeBufferData(boards);
            ctx.endTransaction();
        }
        logger.debug("Del board = " + boards.toString());
        MOChangePublisher.getInstance().notifyChanges(ctx);
        return Result.SUCESS();
    }
    
    /**
     * 通过网元ID，子架ID，槽道ID 获取卡
     * 
     * @param neid
     * @param subrackid
     * @param slotid
     * @return
     */
    public Result<TETransBoard> getBoard(int neid, int subrackid,
                    int slotid)
    {
        // Applies the default filter, so a board whose logic board state check fails is reported
        // with an error code instead of being returned.
        return getBoard(neid, subrackid, slotid, true);
    }
    
    /**
     * 通过网元ID，子架ID，槽道ID 获取卡
     * 
     * @param neid
     * @param subrackid
     * @param slotid
     * @param isfilter 是否过滤离线板
     * @return
     */
    public Result<TETransBoard> getBoard(int neid, int subrackid,
                    int slotid,  boolean isfilter)
    {
        // Used only for its default error code when a board is found and returned.
        Result<TETransBoard> result = new Result<TETransBoard>();
        TETransBoard board = null;
        
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
        Collection<Board> boardIndexList = new ArrayList<Board>();
        Board boardIndex = new Board();
        boardIndex.setDevID(neid);
        boardIndex.setChassisID(subrackid);
        boardIndex.setSlotID(slotid);
        boardIndexList.add(boardIndex);
        try
        {
            Collection<Board> boardCollection = dao.queryByFields(Board.class,
                            new String[]
                                            { "devID", "chassisID",
                                                            "slotID" },
                            boardIndexList,
                            false);
            Iterator<Board> it = boardCollection.iterator();
            // Only the first matching record is used; any further matches are ignored.
            if(it.hasNext())
            {
                board = new TETransBoard(it.next());
                
               
                if(isfilter)
                {
                    // Filter by logic board state
                    if(!board.isLogicBoardState())
                    {
                        // Add log
                        logger.info("Ignor uninstall board:"
                                        + board.toString());
                        // A filtered-out board yields this error code and no board, which differs
                        // from the FAILED result returned when no record matches.
                        return new Result<TETransBoard>(1090597951);
                    }
                }
               
            }
        }
        catch(VMFException e)
        {
            logger.error("cann't get board for neid=" + neid
                            + " subrackid=" + subrackid + " slotid="
                            + slotid, e);
            return new Result<TETransBoard>(e.getErrorCode());
        }
        catch (Exception ex) {
            logger.error("cann't get board for neid=" + neid
                            + " subrackid=" + subrackid + " slotid="
                            + slotid, ex);
            
            return Result.FAILED();
        }
        if(board != null)
        {
            logger.debug("Get board = " + board.toString());
            return new Result<TETransBoard>(result.getErrcode(), board);
        }
        // Reached when the query matched no record.
        logger.info("Cannot find board for neid=" + neid + ",subrackid="
                        + subrackid + ",slotid=" + slotid);
        return Result.FAILED();
    }
    
    /**
     * Checks device, subrack and slot with the default filter, so a board that fails the logic
     * state check reports false. Any failed lookup also reports false, because the returned result
     * is always a success.
     */
    public Result<Boolean> isBoardExit(TETransBoard board)
    {
        Result<TETransBoard> res = getBoard(board.getDevID(),
                        board.getSubrackid(),
                        board.getSlotid());
        if(res.isSucess() && res.getResultObj() != null)
        {
            return Result.SUCESS(true);
        }
        return Result.SUCESS(false);
    }
    
    /**
     * Reads the "CP" entry; only the "=" operator is handled, and any other operator returns code
     * 0 with an empty list. With "=", the "NE" and "FR" entries must both exist. For example, CP
     * "*" with FR "*" lists the element's filtered boards, CP "*" with FR "3" lists subrack 3, and
     * CP "7" fetches the single board in slot 7.
     */
    @Override
    public Result<List<BaseMO>> getMO(
                    Map<String, MoUrlBean> subMoURLMap)
    {
        List<BaseMO> moList = new ArrayList<BaseMO>();
        MoUrlBean thisMoBran = subMoURLMap.get(this.getMoPreFix());
        try
        {
            if(thisMoBran.getRegular().equals("="))
            {
                MoUrlBean neurl = subMoURLMap.get("NE");
                MoUrlBean subrackurl = subMoURLMap.get("FR");
                if((neurl == null) || (subrackurl == null))
                {
                    logger.error("Get " + subMoURLMap.toString()
                                    + " fail!");
                    return new Result<List<BaseMO>>(2);
                }
                if(thisMoBran.getRange().equals("*"))
                {
                    if(subrackurl.getRange().equals("*"))
                    {
                        // 以网元ID获取
                        Result<List<TETransBoard>> boardList = getBoardByNe(Integer.parseInt(neurl
                                        .getRange()));
                        // A failure from the query, including the limit case, returns code 2, and
                        // the partial list is discarded.
                        if(!boardList.isSucess())
                        {
                            return new Result<List<BaseMO>>(2);
                        }
                        moList.addAll(boardList.getResultObj());
                    }
                    else
                    {
                        // 以子架ID获取
                        Result<List<TETransBoard>> boardList = getBoardBySubrack(Integer.parseInt(neurl.getRange()),
                                        Integer.parseInt(subrackurl.getRange()));
                        if(!boardList.isSucess())
                        {
                            return new Result<List<BaseMO>>(2);
                        }
                        moList.addAll(boardList.getResultObj());
                    }
                }
                else
                {
                    // 以槽道获取
                    try
                    {
                        Result<TETransBoard> iret = getBoard(Integer.parseInt(neurl.getRange()),
                                        Integer.parseInt(subrackurl.getRange()),
                                        Integer.parseInt(thisMoBran.getRange()));
                        // Both a missing board and a filtered-out board lead to code 2 here.
                        if(iret.isFailed())
                        {
                            return new Result<List<BaseMO>>(2);
                        }
                        moList.add(iret.getResultObj());
                    }
                    catch(NumberFormatException e)
                    {
                        logger.error("Get ne="
                                        + thisMoBran.getRange() + " fail!",
                                        e);
                        return new Result<List<BaseMO>>(2);
                    }
                }
            }
        }
        catch(NumberFormatException e)
        {
            logger.error("Get " + subMoURLMap.toString() + " fail!",
                            e);
            return new Result<List<BaseMO>>(2);
        }
        
        // Code 0 marks success, with whatever boards were gathered.
        return new Result<List<BaseMO>>(0,
                        moList);
    }
    
    @Override
    public String getMoPreFix()
    {
        // Serves as the key for this MO's own entry in the URL map passed to getMO.
        return "CP";
    }
    
    /**
     * 更新ONE网元ID的映射
     * 
     * @param boardList
     */
    private void modifyOneIDCache(List<TETransBoard> boardList)
    {
        // Reads each board's ONE_neID from its saved name/value list and maps the board's element,
        // subrack and slot key to it in the shared ID cache. A missing or unparsable value maps
        // the slot to 0; for example, "42" maps the slot to 42. The key is built from getNeid.
        for(TETransBoard board : boardList)
        {
            int oneID = 0;
            // 先从辅助NV中读出来ONE的ID
            String strID = board.getNeedSaveNVList().get(OPTIXNE_ID_PARAM);
            if(strID != null)
            {
                try
                {
                    oneID = Integer.parseInt(strID) ;
                }
                catch(NumberFormatException ex)
                {
                    logger.error("Can not parse ONE_neID: " + strID);
                }
            }
            
            TENeSlotKey slotKey = new TENeSlotKey(board.getNeid(),
                            board.getSubrackid(),
                            board.getSlotid());
            TEOneIDCache.getInstance().modify(slotKey,
                            oneID);
        }
    }
    
}
