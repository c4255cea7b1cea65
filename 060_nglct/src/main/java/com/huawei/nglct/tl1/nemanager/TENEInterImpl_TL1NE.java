/*
 * Builds a network element's board views on demand instead of storing them. Logical boards come
 * from database circuit-pack rows, and physical boards come from a live RTRV-EQPT query whose
 * responses handlePHYBDQuery turns into boards with state and protection flags. The time zone is
 * the only state kept. It is filled by initTL1TimeZone through RTRV-DAT, or by setTimeZone. Most
 * other accessors return fixed null, zero or false values, and their setters keep nothing. Both
 * queries parse the TL1 definitions file, fill an operation, send it through TETL1NECommMgr, and
 * then read the responses back from the same operation list.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.nemgr.TENEInterImpl;
import com.huawei.nglct.po.embeddednemgrmo.TECircuitPackMOPO;
import com.huawei.nglct.tl1.TEBoardNameConvertUtil;
import com.huawei.nglct.tl1.TEBoardState;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemgr.nebasefun.fault.TETL1AlarmNoticeHandler;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 网元基本信息类,用于管理网元基本操作
 * TENEInterImpl_TL1NE
 */
public class TENEInterImpl_TL1NE extends TENEInterImpl implements TENEImplInterface_TL1NE
{
    
    private static Logger normalLoger = TELogFactory.getNormalLogger();
    /**
     * Holds the TMZONE value from the last successful initTL1TimeZone, or whatever setTimeZone
     * stored; it stays null until one of them runs.
     */
    private String timeZone;
    
    /**
     * Only passes the NE id to the base class; the time zone is not queried here.
     */
    public TENEInterImpl_TL1NE(int neID)
    {
        super(neID);
    }
    
    public Vector getAlarmList()
    {
        return null;
    }
    
    public void setAlarmList(Vector alarmList)
    {
    }
    
    public Hashtable getAlarmAttrDataMap()
    {
        return null;
    }
    
    public void setAlarmAttrDataMap(Hashtable alarmAttrDataMap)
    {
    }
    
    public int getBOARD_QUERY_PERIOD()
    {
        return 0;
    }
    
    public void setBOARD_QUERY_PERIOD(int board_query_period)
    {
    }
    
    public int getBOARD_QUERY_DELAY()
    {
        return 0;
    }
    
    public void setBOARD_QUERY_DELAY(int board_query_delay)
    {
    }
    
    /**
     * Returns a new list on every call, built from the circuit-pack rows stored for this NE; any
     * failure yields an empty list rather than null.
     */
    public Vector getBoardList()
    {
        Vector boardList = new Vector();
        TEDaoOperationResult dbResult = null;
        try
        {
            // The base class decides whether the data-configuration state requires the locking DAO
            // call or the non-locking one; both return the same result type.
            if (isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findBoards(getNeID());
            }
            else
            {
                dbResult = TECommonDaoService.findBoards_NonLock(getNeID());
            }
        }
        catch (Exception e)
        {
            // After an exception dbResult is still null, so the next check logs again and returns
            // the empty list.
            normalLoger.error(e.toString());
        }
        if (null == dbResult)
        {
            normalLoger.error("dbResult is null.");
            return boardList;
        }
        // Any non-zero result code counts as a failure, and no rows are read.
        if (dbResult.getResult() != 0)
        {
            normalLoger.error("dbResult.result is: " + dbResult.getResult());
            return boardList;
        }
        List<Object> boards = dbResult.getData();
        int neID = this.getNeID();
        int boardType = -1;
        int slotId = -1;
        TEBoard board = null;
        for (Object cpObj : boards)
        {
            // Every row is assumed to be a TECircuitPackMOPO; another type would throw a
            // ClassCastException, which is not caught here.
            TECircuitPackMOPO cp = (TECircuitPackMOPO) cpObj;
            boardType = cp.getTypeID();
            // The slot id is narrowed to int before the board factory builds the board from NE id,
            // slot and type id.
            slotId = (int) cp.getSlotID();
            board = TEBoardFactory.getInstance().buildBoard(neID, slotId, boardType);
            boardList.add(board);
        }
        return boardList;
    }
    
    public void setBoardList(Vector boardList)
    {
    }
    
    /**
     * Returns a new list of boards as the NE currently reports them; if the send fails, only an
     * info log is written and the list is empty.
     */
    public Vector getPhyBoardList()
    {
        Vector newPhyBoardList = new Vector();
        TL1Operation oper1 = null;
        ArrayList operationList = new ArrayList();
        try
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
            oper1 = definitions.getTL1Operation("RTRV-EQPT");
            InMsg input = oper1.getInMsg();
            // The AID "SLOT-ALL" asks for every slot in one command, so all boards arrive as
            // output messages of a single operation.
            StringBuffer sb = new StringBuffer("SLOT-ALL");
            input.getPart("AID").setValue(sb.toString());
            // The clone, not the definition's own operation, is what goes into the list that is
            // sent and later read back.
            operationList.add(oper1.clone());
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("parse file fail", e);
        }
        // The comm manager is given the list together with a timeout of 60; the responses are then
        // taken from the operation in that same list.
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(getNeID(), operationList, 60);
        if (result.retCode != 0)
        {
            TELogFactory.getNormalLogger().info("query board fail,the errorCode is " + result.retCode);
        }
        else
        {
            handlePHYBDQuery(operationList, newPhyBoardList);
        }
        return newPhyBoardList;
    }
    
    /**
     * Builds boards from the RTRV-EQPT responses and adds them to the given list.
     */
    public void handlePHYBDQuery(ArrayList operationList, Vector newPhyBoardList)
    {
        // Only the first operation is read, because getPhyBoardList puts exactly one RTRV-EQPT
        // operation into the list.
        OutMsg[] outMsgs = ((TL1Operation) operationList.get(0)).getOutMsg();
        int slotID = -1;
        String boardName = "";
        int boardType = -1;
        TEBoard board = null;
        String sst = "";
        String pst = "";
        int size = outMsgs.length;
        for (int i = 0; i < size; i++)
        {
            // The first response with a non-zero completion code ends the whole parse: boards
            // already added stay in the list and later responses are ignored.
            if (0 != outMsgs[i].getFault().getCompletionCode())
            {
                return;
            }
            HashMap dataBlock = TETL1CommonUtil.getOutMsgPart(outMsgs[i]);
            try
            {
                // Splitting on "SLOT-" turns "SLOT-1-3" into "" and "1-3"; a value without that
                // prefix gives one element, and a missing slotID part throws and is skipped
                // through the catch.
                String[] tempSlots = ((Part) dataBlock.get("slotID")).getValue().split("SLOT-");
                if (2 != tempSlots.length)
                {
                    continue;
                }
                // The text after "SLOT-" is converted to the NM slot id; if the conversion throws,
                // only this response is skipped.
                slotID = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM(tempSlots[1]);
            }
            catch (Exception e)
            {
                continue;
            }
            pst = ((Part) dataBlock.get("PST")).getValue();
            sst = ((Part) dataBlock.get("SST")).getValue();
            // PST and SST are combined into one state code, which every board built below gets.
            int state = TEBoardState.setStateInPSTANDSST(pst, sst);
            TEBoardNameConvertUtil boardNameConvertUtil = TEBoardNameConvertUtil.getInstance();
            boardName = ((Part) dataBlock.get("ACTTYPE")).getValue();
            // Responses without an ACTTYPE, meaning null or empty, create no board.
            if (null != boardName && !"".equals(boardName))
            {
                String convertBoardName = boardNameConvertUtil.nameToNM(boardName);
                // The board type is looked up by NE type using both the NE's own board name and
                // its converted NM name, while the board keeps the NE's name.
                boardType = TEConfigurationDataMgr.getInstance().getBoardType(getNeType(), boardName, convertBoardName);
                board = TEBoardFactory.getInstance().buildBoard(getNeID(), slotID, boardType, boardName);
                // A board whose SST contains "STBYH" gets boardPG set to 1; otherwise boardPG
                // keeps the factory's value.
                if (sst != null && sst.indexOf("STBYH") != -1)
                {
                    board.setBoardPG(1);
                }
                board.setState(state);
                newPhyBoardList.add(board);
            }
        }
    }
    
    public void setPhyBoardList(Vector phyBoardList)
    {
    }
    
    public Hashtable getPfmThrsDataMap()
    {
        return null;
    }
    
    public void setPfmThrsDataMap(Hashtable pfmThrsDataMap)
    {
    }
    
    public Vector getCpThrshDataList()
    {
        return null;
    }
    
    public void setCpThrshDataList(Vector cpThrshDataList)
    {
    }
    
    public int getLoginCode()
    {
        return 0;
    }
    
    public void setLoginCode(int loginCode)
    {
    }
    
    public long getLastBoardModifyTime()
    {
        return 0;
    }
    
    public void setLastBoardModifyTime(long lastBoardModifyTime)
    {
    }
    
    public Vector getSubrackList()
    {
        // Delegates to the base class's TL1 subrack query, so every call builds its result anew.
        Vector subrackList = this.getSubrackListTL1Impl();
        return subrackList;
    }
    
    public void setSubrackList(Vector subrackList)
    {
    }
    
    public int getTIME_OUT()
    {
        return 0;
    }
    
    public void setTIME_OUT(int time_out)
    {
    }
    
    public String getTL1_DES_PATH()
    {
        return null;
    }
    
    public void setTL1_DES_PATH(String tl1_des_path)
    {
    }
    
    public String getErrorCode()
    {
        return null;
    }
    
    public void setErrorCode(String errorCode)
    {
    }
    
    public String getErrorDes()
    {
        return null;
    }
    
    public void setErrorDes(String errorDes)
    {
    }
    
    public boolean isQueryAlarmSucc()
    {
        return false;
    }
    
    public void setQueryAlarmSucc(boolean isQueryAlarmSucc)
    {
    }
    
    public int getPmdaytime()
    {
        return 0;
    }
    
    public void setPmdaytime(int pmdaytime)
    {
    }
    
    public boolean isBDstEnable()
    {
        return false;
    }
    
    public void setBDstEnable(boolean dstEnable)
    {
    }
    
    public int getDstOffset()
    {
        return 0;
    }
    
    public void setDstOffset(int dstOffset)
    {
    }
    
    public TETL1NELoginNoticeHandler getTL1NELoginNoticeHandler()
    {
        return null;
    }
    
    public void setLoginNoticeHandler(TETL1NELoginNoticeHandler loginNoticeHandler)
    {
    }
    
    public TETL1NELogoutNoticeHandler getTL1NELogoutNoticeHandler()
    {
        return null;
    }
    
    public void setLogoutNoticeHandler(TETL1NELogoutNoticeHandler logoutNoticeHandler)
    {
    }
    
    public TETL1AlarmNoticeHandler getAlmNoticeHandler()
    {
        return null;
    }
    
    public void setAlmNoticeHandler(TETL1AlarmNoticeHandler almNoticeHandler)
    {
    }
    
    public void setTimeZone(String timeZone)
    {
        // Stores the value as given, with no check, and replaces any value read from the NE.
        this.timeZone = timeZone;
    }
    
    @Override
    public String getTimeZome()
    {
        // Returns null until initTL1TimeZone succeeds or setTimeZone is called.
        return this.timeZone;
    }
    
    /**
     * Queries the NE time zone with RTRV-DAT and stores it.
     */
    public boolean initTL1TimeZone()
    {
        // Every failure path returns false, leaves the stored time zone unchanged, and logs which
        // stage failed.
        final int TIMEOUT = 20;
        final String RTRV_DAT_CMD = "RTRV-DAT";
        final String TIMEZONE_PART = "TMZONE";
        try
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
            List<TL1Operation> operationList = new ArrayList<TL1Operation>();
            // The operation from the parsed definitions is sent as is, with no clone and no AID
            // set.
            TL1Operation oper = definitions.getTL1Operation(RTRV_DAT_CMD);
            operationList.add(oper);
            OperationResult result = TETL1NECommMgr.getInstance().sendCommand(getNeID(), operationList, TIMEOUT);
            if (0 != result.retCode)
            {
                normalLoger.error("Query TL1 timeZone fail. Send fail.");
                return false;
            }
            // The reply is read back from the list that was sent, and only the first output
            // message is checked.
            oper = operationList.get(0);
            OutMsg outMsg = oper.getOutMsg(0);
            if (0 != outMsg.getFault().getCompletionCode())
            {
                normalLoger.error("Query TL1 timeZone fail. NE response fail.");
                return false;
            }
            HashMap<String, Part> dataBlock = null;
            Part tmPart = null;
            dataBlock = TETL1CommonUtil.getOutMsgPart(outMsg);
            // If the reply has no TMZONE part, getValue throws, the catch logs a parse failure,
            // and the method returns false.
            tmPart = dataBlock.get(TIMEZONE_PART);
            this.timeZone = tmPart.getValue();
            TELogFactory.getNormalLogger().info("Set TL1 timeZone: " + this.timeZone);
            return true;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Query TL1 timeZone fail. Parse fail", e);
            return false;
        }
    }
    
}
