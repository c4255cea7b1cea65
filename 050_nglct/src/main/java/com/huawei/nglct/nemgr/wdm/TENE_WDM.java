/*
 * Models one DWDM network element on the client side. It keeps the element's subrack, board,
 * physical board and alarm data in an implementation object, chosen by system status and reached
 * through getNeImplInterface. On login, initNEData sets up alarm object types, registers the
 * element and refreshes boards, which in turn refreshes subracks, loopback marks and port indexes.
 * In single-system status it also loads current alarms and may schedule automatic time
 * synchronization; afterLogoutNE undoes that registration and per-login state. Each query method
 * gets protocol operations from TECreateObjectFactory, sends them as one batch through TENECommMgr
 * and reads the output parts by name into board, subrack or alarm objects.
 */
package com.huawei.nglct.nemgr.wdm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEAlarmAnalyse;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.model.AlmFBKeyType;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.TEPortIndex;
import com.huawei.nglct.nelist.model.alarm.TEParseAlarmParam;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.nemgr.TELCTNEImpl;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.wdm.netimesyn.TENESynFileMgr;
import com.huawei.nglct.nemgr.wdm.netimesyn.TENESynTimeAutoTask;
import com.huawei.nglct.nemgr.wdm.netimesyn.TENESynTimeData;
import com.huawei.nglct.nemgr.wdm.netimesyn.TENESynTimeTaskInstance;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.login.QueryPortNameRunnable;
import com.huawei.nglct.util.login.TELoginNEManager;
import com.huawei.nglct.util.login.TEQueryLogicPortRunnable;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * 系统说明：定义DWDM网元类。<br/>
 */
public class TENE_WDM extends TELCTNEImpl
{
    /**
     * 槽位是面板，槽位类型是公板
     */
    private static final int FB_PANEL = 53;
    
    /**
     * 其余的都是公板
     */
    private static final int FB_OTHER = 30;
    
    /**
     * 备板状态
     */
    private static final int BOARD_STANDBY = 1;
    
    /**
     * queryBoard compares this string with the activatingFlag part of each NSCMD_CFG_GET_BD
     * output. Only a slot that reports exactly this string is built into a board and put into the
     * new board list.
     */
    private static final String STATUS_ACTIVE = "3";
    
    /**
     * 无端口标识
     */
    private static final int NO_PORT_FLAG = 255;
    
    /**
     * Stamps the current wall-clock time as the last board change. isCanUpdateBoardList measures
     * elapsed time from this stamp, so in single-system status a call here blocks board-list
     * replacement for the next 1.5 board query periods.
     */
    public void setLastBoardModifyTime()
    {
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
        neImplInterface.setLastBoardModifyTime(System.currentTimeMillis()) ;
    }
    
    /**
     * In any status other than SYS_SINGLE_STATUS this returns true unconditionally. In single
     * status it returns true only when more than 1.5 query periods have passed since the last
     * stamp. For example, with a 300000 ms period the threshold is 450000 ms, so a change stamped
     * 400000 ms ago gives false. Math.abs also lets a large backward clock jump count as elapsed
     * time.
     */
    public boolean isCanUpdateBoardList()
    {
        boolean ret = true ;
        if(TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            
            TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
            
            if(Math.abs(System.currentTimeMillis() - neImplInterface.getLastBoardModifyTime()) > 1.5*neImplInterface.getBoardQueryPeriod())
            {
                ret = true ;
            } else
            {
                ret = false ;
            }
            
        }
        
        return ret ;
    }
    /**
     * A constructor.<br>
     */
    public TENE_WDM()
    {
        
        // Picks the implementation object behind getNeImplInterface by system status. Every other
        // method casts that object to TENEImplInterface_WDM, so both branches must supply that
        // type.
        if(TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
        {
        setNeImplInterface(new TENEInterImpl_WDM(neID));
      TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
      // 5 * 60 * 1000 = 300000 ms. This period feeds the 1.5-period threshold in
      // isCanUpdateBoardList. The single-status branch below sets no period here.
      neImplInterface.setBoardQueryPeriod(5 * 60 * 1000);
        // In this branch the alarm adapter cache is primed at construction. initNEData primes it
        // again on every login in both statuses.
        TEAlarmAdapterCache.getInstatce().initData(neID);
        } else 
        {
            setNeImplInterface(new TENESingleImpl_WDM(neID)) ;
        }
    }
    
    /**
     * 复制当前子框列表数据。<br>
     */
    public synchronized Vector getClonedSubrackList()
    {
        
        // Clones every TESubrack one by one, so callers may edit the returned elements without
        // touching the live list. The method is synchronized on this object, like setSubrackList,
        // so a copy taken here cannot interleave with a replacement made through these methods.
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
      Vector subrackList = neImplInterface.getSubrackList();
        Vector clonedSubrackList = new Vector();
        int size1 = subrackList.size();
        TESubrack tempSubrack = null;
        for (int i = 0; i < size1; i++)
        {
            tempSubrack = (TESubrack) subrackList.get(i);
            clonedSubrackList.add(tempSubrack.clone());
        }
        return clonedSubrackList;
    }
    
    public synchronized Vector getBackupSubrackList()
    {
        
        // Returns the stored list object itself, not a copy. It is whatever was last passed to
        // setBackupSubrackList.
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
        return neImplInterface.getOldSubrackList();
    }
    
    /**
     * 设置DWDM网元中子框列表数据。<br>
     */
    public synchronized void setBackupSubrackList(Vector newSubrackList)
    {
        
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
      neImplInterface.setOldSubrackList(newSubrackList);
    }
    
    /**
     * 获取当前子框列表。<br>
     * 
     * @return - 子框列表
     */
    public synchronized Vector getSubrackList()
    {
        
        // Returns the live list, so changes made by the caller show up in the element's data. Use
        // getClonedSubrackList for a detached copy.
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
        return neImplInterface.getSubrackList();
    }
    
    /**
     * 更新子框列表数据。<br>
     */
    public synchronized void setSubrackList(Vector newSubrackList)
    {
        
        // Swaps in the given list reference. querySubrack passes a freshly built, sorted Vector
        // here only after its command batch succeeded.
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
        neImplInterface.setSubrackList(newSubrackList);
    }
    
    /**
     * 更新网元登出后的数据。<br>
     */
    public void afterLogoutNE()
    {
        // Tears down per-login state in this order: empty the current alarm list, unregister from
        // the login manager, zero the alarm counters, clear the schedule flag, then cancel any
        // automatic time-sync Timer.
        TENEImplInterface_WDM neImpl = (TENEImplInterface_WDM) getNeImplInterface();
        Vector alarmList = neImpl.getAlarmList();
        if (null != alarmList)
        {
            if (!alarmList.isEmpty())
            {
                // The list is cleared in place rather than replaced, so every holder of the Vector
                // returned by getAlarmList sees it empty.
                alarmList.clear();
            }
        }
        
        TELoginNEManager.getInstance().removeNe(this);
        TENEAlarmAnalyse alarmAnalyse = neImpl.getAlarmAnalyse();
        
        alarmAnalyse.setExigenceAlmCount(0);
        alarmAnalyse.setPrimaryAlmCount(0);
        alarmAnalyse.setSecondaryAlmCount(0);
        alarmAnalyse.setPromptAlmCount(0);
        // -1 marks that no analysis is available. This differs from the 0 that almAnalyse gives
        // for an empty alarm list. getCurTopLevelAlm likewise returns -1 when the element is not
        // logged in.
        alarmAnalyse.setTopAlmLevel(-1);
        
        // Clearing the flag lets the next initNEData call registerNe again. Without it the element
        // would stay unregistered after the next login.
        neImpl.setSchedule(false);
        
        TENESynTimeTaskInstance instance = 
            TENESynTimeTaskInstance.getInstance();
        // The Timer comes from the registry filled by the sync thread started in initNEData. It is
        // null when automatic synchronization was never started for this element.
        Timer task = instance.getTaskInstanceByNeId(neID);
            
        if(task != null)
        {
            //如果task任务存在，则删除任务及缓存中添加的定时器实例对象
            task.cancel();
            // The entry is dropped after cancel, so the registry no longer holds this cancelled
            // Timer for the element.
            instance.removeInstanceByNeId(neID);
        }
    }
    
    public void initNEData()
    {
        
        // The object-type manager must exist before queryAlarm runs below, because queryAlarm
        // resolves every objtype part through it.
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
      neImplInterface.setObjTypeMgr(new TEAlmObjTypeMgr(neID));
        // The schedule flag makes registerNe run once per login session. afterLogoutNE sets the
        // flag back to false.
        if (!neImplInterface.isSchedule())
        {
            TELoginNEManager.getInstance().registerNe(this);
            TELogFactory.getNormalLogger().info("NEname: " +  getNEName() + " start boardTimerTask ");
            
          neImplInterface.setSchedule(true);
      }
      // queryBoard may return early when isCanUpdateBoardList is false. In that case the board
      // list from before this login stays in place.
      this.queryBoard();
      TEAlarmAdapterCache.getInstatce().initData(neID);
        // Current alarms are fetched here only in single-system status.
        if(TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            this.queryAlarm() ;
        }
        // 启动子网自动同步时间定时器
        try
        {
            // In non-single status this return ends the whole method, so the time-zone
            // initialization at the bottom is skipped as well as the time sync.
            if(TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
            {
                return ;
            }
            // The early return below on a null result also skips the time-zone initialization at
            // the end of the method.
            TENESynTimeData synTimeInfo = TENESynFileMgr.getNeSynTimeInfo(neID);
            
            // 获取文件不存在或读取异常时，不做定时的自动同步
            if (null == synTimeInfo)
            {
                return;
            }
            String synMode = synTimeInfo.getSynMode();
            // Only sync mode "2" starts a periodic timer. Any other mode falls through to the
            // time-zone step.
            if ("2".equals(synMode))
            {
                // Scheduling runs on its own thread. The Timer is registered in
                // TENESynTimeTaskInstance under neID so that afterLogoutNE can find and cancel it.
                // An exception thrown inside run, such as a parse error, is not caught by the
                // surrounding try block.
                Thread synTimeThread = new Thread()
                {
                    public void run()
                    {
                        Timer timerTask = new Timer();
                        TENESynTimeAutoTask newTask = new TENESynTimeAutoTask(neID);
                        TENESynTimeTaskInstance.getInstance().addInstance(neID, timerTask);
                        
                        long startTime = Long.parseLong(synTimeInfo.getSynStartDate());
                        // The cycle is the configured day count plus one, in milliseconds. An
                        // AutoSynCycle of "6" gives 7 * 86400000 = 604800000 ms. Long parsing
                        // keeps the multiplication in long arithmetic.
                        long cycle = (Long.parseLong(synTimeInfo.getAutoSynCycle()) + 1) * 24 * 60 * 60 * 1000;
                        
                        long currTime = new GregorianCalendar().getTimeInMillis();
                        // A start date already in the past is moved to the first cycle boundary
                        // after now. For example, a start 10 days ago with a 7-day cycle gives
                        // times = 1 and a new start 14 days later, which is 4 days ahead. This
                        // stops scheduleAtFixedRate from running the missed cycles in quick
                        // succession.
                        if (startTime < currTime)
                        {
                            long times = (currTime - startTime) / cycle;
                            startTime += cycle * (times + 1);
                        }
                        timerTask.scheduleAtFixedRate(newTask, new Date(startTime), cycle);
                    }
                };
                synTimeThread.start();
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Start NE Time Synchronized Fail!", e);
        }
        
        //初始化网元和客户端时差
        TimeZoneDateBean timeDate = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID);
        // The success flag is reset before the element's time zone is read again. This happens on
        // every login that reaches this point.
        timeDate.setSucceed(false);
        timeDate.getNETimeZone();
        
    }

    /**
     * Walks the current board list and, for each board whose type the configuration manager
     * reports as dynamic-port, queues a TEQueryLogicPortRunnable on the login manager's channel.
     * Other board types are skipped, and no command is sent directly from here.
     */
    private void queryLogicPort()
    {
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM)getNeImplInterface();
        
        Vector boardList = neImplInterface.getBoardList();
        TEBoard board = null;
        int slotID;
        int cpType;
        int boardCount = boardList.size();
        for(int i = 0; i < boardCount; i++)
        {
             board = (TEBoard)boardList.get(i);
             cpType = board.getBoardType();
             if(!TEConfigurationDataMgr.getInstance().isDynPortBoardType(neID, cpType))
             {
                 continue;
             }
             slotID = board.getSlotID();
             TELoginNEManager.getInstance().getChanel().putRequest(new TEQueryLogicPortRunnable(neID, slotID, cpType));
        }
    }
    
    /**
     * Packs a dotted host version into one number for comparison with
     * getSUPPORT_QUERY_SUBRACK_VER. With fewer than four dot-separated fields it returns that
     * threshold itself, so queryBoard's comparison passes and subracks are queried. Fields after
     * the fourth are ignored. Each field is masked to 8 bits before packing, so "300" contributes
     * 44. A non-numeric field throws NumberFormatException.
     */
    private long convertIntVersion(String version)
    {

        long ret = 0XFF;
        String[] vers = version.split("\\.");
        if(vers.length < 4)
        {
            TENEImplInterface_WDM neImpl = (TENEImplInterface_WDM) getNeImplInterface();
            return neImpl.getSUPPORT_QUERY_SUBRACK_VER();
        }
        
        byte[] a = new byte[4];
        int len = a.length;
        for(int i = 0; i < len ; i++)
        {
           a[i] = (byte) ( Integer.parseInt(vers[i]) & 0xFF);
        }
        // IOStreamConvertor.readInt combines the four bytes from offset 0. The initial 0XFF in ret
        // is overwritten on every path that reaches this line.
        ret = IOStreamConvertor.readInt(a,0);
        
        return ret;
    }
    
    /**
     * 查询子网CP列表数据。<br>
     */
    public void queryBoard()
    {
        
        // Sends three operations in one batch: logical boards, physical boards and the NE name.
        // From the replies it rebuilds the board list and the physical board list, sets the board
        // update flag and may rename the element. In single status it also marks loopbacks and
        // reloads port indexes. It returns at once if board updates are currently blocked.
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
        if(!isCanUpdateBoardList())
        {
            return;
        }
        
        // The subrack refresh runs first and uses its own command batch. It happens whenever the
        // packed host version reaches the threshold, regardless of how the board batch later turns
        // out.
        long neVersion = convertIntVersion(getHostVersion());
        if(neVersion >= neImplInterface.getSUPPORT_QUERY_SUBRACK_VER())
        {
            TELogFactory.getNormalLogger().info(getNEName() + "is ready to get subrack, neVersion is " + neVersion);
            querySubrack();
        }
        
    	boolean querySucc = false;
        Output[] outputArr;
        Output output ;
        Part[] partArr ;
        Part part;
        Operation oper1 = null;
        Operation oper2 = null;
        Operation oper3 = null;
        
        // List order fixes the indexes read below: 0 for boards, 1 for physical boards, 2 for the
        // NE name. Each factory operation is cloned before it joins the batch.
        ArrayList operationList = new ArrayList();
        
        try
        {
            oper1 = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_BD");
            oper2 = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PHY_BD");
            oper3 = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_NE_NAMEEX");
            
            operationList.add(oper1.clone());
            operationList.add(oper2.clone());
            operationList.add(oper3.clone());
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TENE_WDM.queryBoard() fail!", e);
        }
        
        // A non-zero overall return code abandons the whole refresh. Board lists, update flag and
        // NE name stay as they were.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID,
                operationList, 10);
        if (0 != result.retCode)
        {
            TELogFactory.getNormalLogger().info("query board fail,the errorCode is " + result.retCode) ;
            return;
        }
        
        int slotID = -1;
        int boardType = -1;
        
        HashMap queryboardMap = new HashMap();
        ArrayList tmpBoardList = new ArrayList();
        
        outputArr = ((Operation)operationList.get(0)).getOutput();
        int len = outputArr.length;
        for (int j = 0; j < len; j++)
        {
            output = outputArr[j];
            
            // An output whose first fault code is not "0" is skipped. querySucc becomes true as
            // soon as any board output succeeds, and it later gates replacement of the board list.
            if (output.getFault()[0].getCode().equals("0"))
            {
            
            	querySucc = true;
                partArr = output.getPart();
                int len2 = partArr.length;
                for (int k = 0; k < len2; k++)
                {
                    part = partArr[k];
                    String name = part.getName();
                    String value = part.getValue();
                    // Parts are read in order. slotID and boardType are remembered until the
                    // activatingFlag part arrives, and the board is built from the last values
                    // seen. Because these variables are not reset per output, a missing slotID
                    // part reuses the previous output's slot or the initial -1.
                    if (name.equals("slotID") && (value != null))
                    {
                        slotID = Integer.parseInt(value);
                    }
                    else if (name.equals("boardType") && (value != null))
                    {
                        boardType = Integer.parseInt(value);
                    }
                    else if(name.equals("activatingFlag") && STATUS_ACTIVE.equals(value))
                    {
                        
                        TEBoard board = TEBoardFactory.getInstance().buildBoard(neID,slotID, boardType);
                        List unmodifiedCPList = TENEListUtils.getCPTypeList();
                        // Port names are requested asynchronously only for board types absent from
                        // TENEListUtils.getCPTypeList. The int boardType is autoboxed for the
                        // contains check.
                        if(!unmodifiedCPList.contains(boardType))
                        {
                        
                            TELoginNEManager.getInstance().getChanel().putRequest(new QueryPortNameRunnable(neID, slotID, boardType));
                        }
                        // The map is keyed by the slot as text, so a later output for the same
                        // slot replaces the earlier board in the map, while tmpBoardList keeps
                        // both.
                        queryboardMap.put(String.valueOf(slotID), board);
                        tmpBoardList.add(board);
                    }
                    
                }
            }
        }
        
        // 查询网元环回信息
        if(TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            // Loopback operations are built only for boards this reply reported active. An empty
            // operation list sends nothing.
            List<Operation> operationListLoop = getQueryLoopbackOperList(tmpBoardList);
            if (!operationListLoop.isEmpty())
            {
            OperationResult result1 = TENECommMgr.getInstance().sendCommand(neID,
                operationListLoop, 2);
            if (result1.retCode == 0)
            {
                Output[] outputArrLoop;
                Input inputArrLoop;
                String inputSlotid;
                int loopState;
                    
                    int len1 = operationListLoop.size();
                    for (int i = 0; i < len1; i++)
                {
                    outputArrLoop = ((Operation)operationListLoop.get(i)).getOutput();
                    inputArrLoop = ((Operation)operationListLoop.get(i)).getInput() ;
                    // Input part 0 holds the slot number as text, which matches the String keys of
                    // queryboardMap. This is how each reply finds its board.
                    inputSlotid = inputArrLoop.getPart(0).getValue() ;
                    loopState = 0;
                        int len11 = outputArrLoop.length;
                        for (int j = 0; j < len11; j++)
                    {
                        // loopState stops the scan at the first output that passes. It must have
                        // fault code "0", a last part of "1" or "2", and a board in the map. That
                        // board gets loop value 1, and later outputs of the same operation are
                        // ignored.
                        if (loopState == 0)
                        {
                            output = outputArrLoop[j];
                            if (output.getFault()[0].getCode().equals("0"))
                            {
                                String value = output.getPart(output.getPartCount() - 1)
                                        .getValue();
                                if (value.equals("1") || value.equals("2"))
                                {
                                    TEBoard tempBoard = (TEBoard)queryboardMap.get(inputSlotid);
                                    if(tempBoard != null)
                                    {
                                    tempBoard.setBoardLoop(1);
                                        loopState = 1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            }
            // Port indexes are reloaded in single status whether or not any loopback operation was
            // built or succeeded.
            queryPortIndex();
        }
        
        if (querySucc)
        {
            // The update flag is false only when the reply has as many slots as the current list
            // and every current board equals one of the new ones. For example, 4 current boards
            // against 5 reported gives true without comparing elements. containsValue relies on
            // TEBoard.equals.
            Vector boardList = neImplInterface.getBoardList();
            
            if (queryboardMap.size() == boardList.size())
            {
        		int i = 0;
        		int len1 = boardList.size();
        		for (i = 0; i < len1; ++i)
        		{
        			TEBoard board = (TEBoard)boardList.get(i);
        
        			if (!queryboardMap.containsValue(board))
        			{
        				setBoardUpdateFlag(true);
        				break;
        			}
        		}
            
        		if (i >= len1)
        		{
        			setBoardUpdateFlag(false);
        		}
            }
            else
            {
                setBoardUpdateFlag(true);
            }
            
            // Boards named UNKNOWN (compared case-insensitively) are left out of the new list,
            // even though they took part in the update-flag comparison above.
            Vector tmpBoardVec = new Vector();
            TEBoard boardtmp ;
            Iterator iter = queryboardMap.values().iterator();
            while (iter.hasNext())
            {
                boardtmp = (TEBoard)iter.next();
                if (boardtmp.getBoardName()
                        .equalsIgnoreCase(TEBoardConfigurationDataMgr.UNKNOWN))
            	{
            		continue;
            	}
                tmpBoardVec.add(boardtmp);
            }
            // Checked again after the command round trip, so a setLastBoardModifyTime call made in
            // the meantime still prevents replacement. The kept boards are sorted by TEBoard's
            // natural order.
            if(isCanUpdateBoardList())
            {
                Collections.sort(tmpBoardVec);
                
                setBoardList(tmpBoardVec);
            }
            
            // 获取逻辑端口的端口名称
            queryLogicPort();
        }
        
        queryboardMap.clear();
        
        Vector newPhyBoardList = new Vector();
        
        outputArr = ((Operation)operationList.get(1)).getOutput();
        int len1 = outputArr.length;
        for (int j = 0; j < len1; j++)
        {
            output = outputArr[j];
            
            // A physical output is used only when its part at index 1 is non-null and not "0".
            // slotID and boardType then come from the parts with those names.
            if (output.getFault()[0].getCode().equals("0"))
            {
                String tempValue = output.getPart(1).getValue();
        		if ((null == tempValue) || tempValue.equals("0"))
        		{
        			continue;
        		}
                
                partArr = output.getPart();
                int len2 = partArr.length;
                for (int k = 0; k < len2; k++)
                {
                    part = partArr[k];
                    String name = part.getName();
                    String value = part.getValue();
                    if (name.equals("slotID") && value != null)
                    {
                        slotID = Integer.parseInt(value);
                    }
                    else if (name.equals("boardType") && value != null)
                    {
                        boardType = Integer.parseInt(value);
                    }
                }
                
                TEBoard board = TEBoardFactory.getInstance().buildBoard(neID,slotID, boardType);
                newPhyBoardList.add(board);
            }
            
        }
        
        // The physical list is replaced after every successful batch, independent of querySucc and
        // isCanUpdateBoardList. If no output qualifies, the new list is empty.
        setPhyBoardList(newPhyBoardList);
        
        Operation tempOperation = (Operation)operationList.get(2);
        TEDataConverter.handleSpecialStr(tempOperation);
        outputArr = tempOperation.getOutput();
        // Only the first output of the name operation is read. Each part value is trimmed and,
        // when non-empty, stripped of characters invalid in XML. A rename also sets the board
        // update flag.
        output = outputArr[0];
        if(output.getFault()[0].getCode().equals("0"))
        {
            partArr = output.getPart();
            int len3 = partArr.length;
            for (int i = 0; i < len3; i++)
            {
                part = partArr[i];
                
                String value = part.getValue().trim();
                
                if(!"".equals(value))
                {
                    value = TEStringUtils.removeInvalidXMLChar(value);
            	}
                
                // Only the part named "neName" replaces the name, and only when the NE reports a
                // different value.
                if("neName".equals(part.getName()) && null != value && !neImplInterface.getNeName().equals(value))
                {
                    neImplInterface.setNeName(value.trim());
                    setBoardUpdateFlag(true);
                }
          
            }
            
        }
      
    }
    
    /**
     * Builds loopback queries in four groups, in this order: 32-port loopback per supporting
     * board, path loopback per board and port, VC4 path loopback, then optical loopback. A single
     * template operation is edited and then cloned after each edit. Each clone keeps the values
     * set at that moment, which lets one template serve every board.
     */
    private List<Operation> getQueryLoopbackOperList(ArrayList tmpBoardList)
    {
        ArrayList operationListLoop = new ArrayList();
        
        Operation operLoop = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_LOOP_WDM");
        Operation operPathLoop = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_LOOPMODE_WDM");
        
        List<TEBoard> supportBoardList = TEGenCfgCommon
            .getAttrSupportCPs(neID, 
                "W32PORT_ATTR_LOOPBACK", tmpBoardList);
        // 32端口盘查询环回属性
        int len = supportBoardList.size();
        for(int i = 0; i < len; i++)
        {
            // Only input part 0, the slot, is set for the 32-port loopback query.
            operLoop.getInput().getPart(0).setValue(supportBoardList.get(i).getSlotID() + "");
            operationListLoop.add(operLoop.clone());
        }
        
        supportBoardList.clear();
        
        // When this element has no path-loopback operation, the whole path group is skipped.
        if(null != operPathLoop)
        {
        supportBoardList = TEGenCfgDataMgr.getInstance()
            .getAttrSupportCPs(neID, 
                "W32PORT_ATTR_PATHLOOPBACK", tmpBoardList);
            int len1 = supportBoardList.size();
            for(int i = 0; i < len1; i++)
            {
                operPathLoop.getInput().getPart(0).setValue(supportBoardList.get(i).getSlotID() + "");
                
                ArrayList portList  = TEGenCfgDataMgr.getInstance()
                    .getGenCfgMode(supportBoardList.get(i).getBoardType())
                    .getAttrFromId("W32PORT_ATTR_PATHLOOPBACK").getPortList() ;
                // A board type with no port list gets one operation with part 2 set to "1".
                // Otherwise it gets one operation per port, with the port number in part 2 and "1"
                // in part 3. For example, ports 1 and 3 give two operations.
                if(null == portList || portList.isEmpty())
                {
                operPathLoop.getInput().getPart(2).setValue("1");
                    operationListLoop.add(operPathLoop.clone());
                } else
                {
                    int portLen = portList.size() ;
                    for(int portIndex = 0; portIndex < portLen; portIndex++)
                    {
                        operPathLoop.getInput().getPart(2).setValue(((TEGenCfgPortAttribute)portList.get(portIndex)).getPort() + "");
                        operPathLoop.getInput().getPart(3).setValue("1") ;
                        operationListLoop.add(operPathLoop.clone());
                    }
                }
            }
            
            supportBoardList.clear();
        }
        
        operationListLoop.addAll(getQueryVC4LoopbackList(tmpBoardList)) ;
        
        // 查询光电环回属性
        operationListLoop.addAll(getQueryOpticalLoopbackList(tmpBoardList)) ;
        return operationListLoop;
    }
    
    /***
     * 支持VC4环回属性的单板查询VC4各通道环回属性
     */
    private List<Operation> getQueryVC4LoopbackList(ArrayList tmpBoardList)
    {
        Operation operVC4PathLoop = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PATH_LOOP");
        List<Operation> operationListLoop = new ArrayList<Operation>();
        List<TEBoard> supportBoardList = TEGenCfgDataMgr.getInstance().getAttrSupportCPs(neID, "SDHVC4_ATTR_LOOPBACK", tmpBoardList);
        // An empty list comes back when the element has no path-loop operation or no active board
        // supports SDHVC4_ATTR_LOOPBACK.
        if(operVC4PathLoop == null || supportBoardList.isEmpty())
        {
            supportBoardList.clear();
            return operationListLoop;
        }
        
        int len = supportBoardList.size();
        for(int i = 0; i < len; i++)
        {
            operVC4PathLoop.getInput().getPart(0).setValue(supportBoardList.get(i).getSlotID() + "");
            // 获得属性下边的端口列表
            ArrayList portList  = TEGenCfgDataMgr.getInstance()
                .getGenCfgMode(supportBoardList.get(i).getBoardType())
                .getAttrFromId("SDHVC4_ATTR_LOOPBACK").getPortList() ;
            // 端口VC4全通道环回属性(SDHVC4_ATTR_LOOPBACK)
            if(null != portList && !portList.isEmpty())
            {
                // One clone per configured port, with the port number in input part 2. Unlike the
                // path group above, part 3 is left unchanged.
                int portLen = portList.size() ;
                for(int portIndex = 0; portIndex < portLen; portIndex++)
                {
                    operVC4PathLoop.getInput().getPart(2).setValue(((TEGenCfgPortAttribute)portList.get(portIndex)).getPort() + "") ;
                    operationListLoop.add((Operation)operVC4PathLoop.clone());
                }
            } else
            {
                operVC4PathLoop.getInput().getPart(2).setValue("1");
                
                operationListLoop.add((Operation)operVC4PathLoop.clone());
            }
        }
        
        supportBoardList.clear();
        return operationListLoop;
    }
    
    private List<Operation> getQueryOpticalLoopbackList(ArrayList tmpBoardList)
    {
        List<Operation> operationListLoop = new ArrayList<Operation>();
        List<TEBoard> supportBoardList = TEGenCfgDataMgr.getInstance().getAttrSupportCPs(neID,
            "SDHVC4_ATTR_OPTICALLOOPBACK", tmpBoardList);
        Operation queryOpticLoop = TECreateObjectFactory.getOperation(neID,
            "NSCMD_CFG_GET_OPTICALLOOP");
        ArrayList<Integer> portList;
        TEBoard board = null;
        Operation opticLoop = null;
        // An empty list comes back when the optical-loop operation is not defined for this
        // element.
        if(queryOpticLoop != null)
        {
            int len = supportBoardList.size();
            int portLen;
            for(int i = 0; i < len; i++)
            {
                // The template is cloned once per board. That copy is then cloned once per
                // supported port, with the slot in part 0 and the port in part 1. A board whose
                // port list is empty contributes no operation.
                opticLoop = (Operation)queryOpticLoop.clone();
                board = supportBoardList.get(i);
                
                portList = TEGenCfgDataMgr.getInstance().getAttrSupportCPPorts(neID,
                    "SDHVC4_ATTR_OPTICALLOOPBACK", board.getBoardType());
                
                portLen = portList.size();
                for(int j = 0; j < portLen; j++)
                {
                    opticLoop.getInput().getPart(0).setValue(String.valueOf(board.getSlotID()));
                    opticLoop.getInput().getPart(1).setValue(String.valueOf(portList.get(j)));
                    operationListLoop.add((Operation)opticLoop.clone());
                }
            }
        }
        
        return operationListLoop;
    }
    
    /**
     * 查询子网中子框列表。<br>
     */
    public void querySubrack()
    {
        
        // The element's own list entry decides the special case below. NE type 67 with shelf type
        // 153 is never queried: it gets one subrack with ID 0, logical and physical type 153,
        // state "1" and an empty memo.
        TENE teNE = TENEListUtils.getNEObj(neID);
        
        if (teNE.getNEType() == Integer.parseInt("67")
                && teNE.getShelfType() == Integer.parseInt("153"))
        {
            
            Vector newSubrackList = new Vector();
            TESubrack tempSubrack = TESubrackFactory.getInstance().buildSubrack(neID,0, Integer.parseInt("153"), "");
            tempSubrack.setPhySubrackType("153");
            tempSubrack.setSubrackState("1");
            newSubrackList.add(tempSubrack);
            
            setSubrackList(newSubrackList);
            
            return;
        }
          
        Operation queryOper ;
        Operation queryStateOper ;
        
        Output[] outputArr;
        Output output;
        
        // Order matters: SHELF precedes PHYSHELF, so the first pass fills tempMap before the
        // second looks subracks up in it. Unlike queryBoard, the factory operations are added here
        // without cloning.
        ArrayList operList = new ArrayList();
        
        try
        {
            queryOper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_SHELF");
            queryStateOper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PHYSHELF");
            
            operList.add(queryOper);
            operList.add(queryStateOper);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TENE_WDM.querySubrack() fail!", e);
        }
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID,
                operList, 10);
        if (0 != result.retCode)
        {
            TELogFactory.getNormalLogger().error("Query subrack fail, the errorCode is" + result.retCode);
            return;
        }
        
        String subrackID;
        String subrackType;
        String phySubrackType;
        TESubrack tempSubrack;
        
        Map tempMap = new HashMap();
        int size = operList.size();
        for (int i = 0; i < size; i++)
        {
            outputArr = ((Operation)operList.get(i)).getOutput();
            int len1 = outputArr.length;
            for (int j = 0; j < len1; j++)
            {
                output = outputArr[j];
                
                if ("0".equals(output.getFault()[0].getCode()))
                {
                    if (((Operation)operList.get(i)).getName()
                            .equals("NSCMD_CFG_GET_SHELF"))
                    {
                        subrackID = output.getPartValue("subrackID");
                        // queryShelfMemo sends its own command for each shelf output, so N shelves
                        // cost N extra round trips. The memo is fetched before subrackID is
                        // checked for null.
                        String shelfMemo = queryShelfMemo(subrackID);
                        subrackType = output.getPartValue("subrackType");
                        if (null != subrackID)
                        {
                            // The subrack ID and type parts must be numeric here. A missing type
                            // part makes parseInt throw.
                            tempSubrack = TESubrackFactory.getInstance().buildSubrack(neID,
                                    Integer.parseInt(subrackID), Integer.parseInt(subrackType), shelfMemo);
                            tempMap.put(subrackID, tempSubrack);
                        }
                    }
                    else if (((Operation)operList.get(i)).getName()
                            .equals("NSCMD_CFG_GET_PHYSHELF"))
                    {
                        subrackID = output.getPartValue("subrackID");
                        phySubrackType = output.getPartValue("subrackType");
                        // Physical entries for a subrack ID that the shelf query did not report
                        // are ignored. State "1" is set only when the logical type string equals
                        // the physical one; otherwise the state is left as the factory built it.
                        tempSubrack = (TESubrack)tempMap.get(subrackID);
                        if (tempSubrack != null)
                        {
                            tempSubrack.setPhySubrackType(phySubrackType);
                            if (tempSubrack.getLogicSubrackType()
                                    .equals(phySubrackType))
                            {
                                tempSubrack.setSubrackState("1");
                            }
                        }
                    }
                }
            }
        }
        
        Vector tempVec = new Vector();
        Iterator iter = tempMap.values().iterator();
        Object tempSubrack2;
        while (iter.hasNext())
        {
            tempSubrack2 = iter.next();
            tempVec.add(tempSubrack2);
        }
        // Subracks are sorted by TESubrack's natural order. The list is replaced only after a
        // successful batch, so a failed batch keeps the previous subracks.
        Collections.sort(tempVec);
        setSubrackList(tempVec);
    }
    
    /**
     * 查询子框备注信息。<br>
     * 
     * @param shelfID - 查询子网子框的ID
     * @return - 子网子框的备注信息
     */
    public String queryShelfMemo(String shelfID)
    {
        
        // Returns "" when the memo operation is not defined, the command fails, there is no
        // successful first output, or any step throws. Otherwise it returns the trimmed memo with
        // characters invalid in XML removed. The shelf is selected through the input part named
        // subrackID.
        String shelfMemo = "";        
        
        Operation oper;
        ArrayList operationList = new ArrayList();           
        
        try
        {
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_SHELF_MEMO");
            if (null == oper)
            {
                return "";
            }
            oper.getInput().getPart("subrackID").setValue(shelfID);
            operationList.add(oper);
            
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);
            if (0 != result.retCode)
            {
                return "";
            }
            
            Operation operation = (Operation) operationList.get(0);
            
            if(operation.getOutputCount() > 0 && operation.getOutput(0).getFault(0).getCode().equals("0"))
            {
                shelfMemo = operation.getOutput(0).getPartValue("memo").trim();

            	if(!"".equals(shelfMemo))
            	{       	
                    shelfMemo = TEStringUtils.removeInvalidXMLChar(shelfMemo);
            	}
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TENE_WDM.queryShelfMemo() fail!", e);
        }
        
        return shelfMemo;
    }
    
    private static int[] parseAppendParam(String value, int paraLen, int appendLen)
    {
        // Guards: no appended count, a negative paraLen, or a paraLen beyond half the string
        // length all give an empty array. For example, a 20-character value with paraLen 11
        // returns new int[0].
        if (appendLen <= 0 || paraLen < 0 || paraLen > value.length() / 2)
        {
            return new int[0];
        }
        // The appended section starts after paraLen * 2 characters. With a 20-character value,
        // paraLen 4 and appendLen 5, the substring is 12 characters. With single-byte characters
        // that gives 12 bytes, and count is min(5, 6) = 5 values, each read from two consecutive
        // bytes.
        byte[] objByte = value.substring(paraLen * 2, value.length()).getBytes();
        int count = Math.min(appendLen, objByte.length / 2);
        int[] params = new int[count];
        for (int n = 0; n < count; n++)
        {
            byte[] temp = new byte[2];
            System.arraycopy(objByte, 2 * n, temp, 0, 2);
            params[n] = IOStreamConvertor.readPositiveShort(temp, 0);
        }
        return params;
    }
    
    /**
     * Sets the input parts named slotID, eventTag and objType to "0" and leaves other parts
     * unchanged. A missing part is simply not set.
     */
    private void setOperationInput(Operation oper)
    {
               
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        Part part;
        
        int len3 = partArr.length;
        for (int k = 0; k < len3; k++)
        {
            part = partArr[k];
            if (part.getName().equals("slotID"))
            {
                part.setValue(Integer.valueOf(0).toString());
            }
            else if (part.getName().equals("eventTag"))
            {
                part.setValue(Integer.valueOf(0).toString());
            }
            else if (part.getName().equals("objType"))
            {
                part.setValue(Integer.valueOf(0).toString());
            }
        }
        
        // The modified input is cloned back onto the operation. Callers then clone the whole
        // operation into their batch.
        oper.setInput((Input)input.clone());
    }
    
    /**
     * 查询子网当前告警。<br>
     */
    public void queryAlarm()
    {
        // Sends whichever of three current-alarm queries this element defines, builds a fresh list
        // of TEAlarm objects and copies it into the existing alarm Vector. A failed batch returns
        // early and leaves the old alarms in place.
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
        Vector alarmList = neImplInterface.getAlarmList();
        
        Operation oper;
        
        Part[] partArr;
        Part part;
        Output[] outputArr;
        Output output;
        
        ArrayList operationList = new ArrayList();
        
        try
        {
            
            oper = TECreateObjectFactory.getOperation(neID, "GetCurAlarm");
            if (null != oper)
            {
                setOperationInput(oper);
                operationList.add(oper.clone());
            }
            
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_CUR_NEW");
            if (null != oper)
            {
                setOperationInput(oper);
                operationList.add(oper.clone());
            }
            
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_CURDATA_EXT_WEX");
            if (null != oper)
            {
                setOperationInput(oper);
                operationList.add(oper.clone());
            }
            
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TENE_WDM.queryAlarm() fail!", e);
        }
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID,operationList, 10);
        if (0 != result.retCode)
        {
            return;
        }
        
        Vector tempAlarmList = new Vector();
        
        // These values are declared once, outside both loops, and only the ones reset at the top
        // of each output change per output. evtSerialNum, alarmID, alarmLevel, startTime,
        // objTypeTmp, almObjTypeObj, paraLen, appendLen and isLongParam keep the previous output's
        // value when a part is absent.
        int evtSerialNum = -1;
        int eqType = 1;
        int alarmID = -1;
        String alarmName = "";
        int alarmType = -1;
        int alarmLevel = -1;
        // The shelf field of every alarm built here holds the element ID, not a subrack number.
        int shelf = neID;
        int slotID = -1;
        int bdType = -1;
        String bdName = "";
        int port = 0;
        String portName = "";
        int path = 0;
        int fucBlock = FB_OTHER;
        String fbName = "";
        Calendar startTime = null;
        String almDetail = "";
        String almEventParamStr= "";
        String almReasion = "";
        int eventStatus = -1;
        TEAlarmData almData = null;
        TEAlarmKey alarmKey = null;
        TEPfmMonObjID monObjTmp = null;
        TEAlmObjTypeData almObjTypeObj = null;
        int paraLen = 0;
        int appendLen = 0;
        String objTypeTmp = "";     
        boolean isLongParam = false;
        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {           
            Operation operation = (Operation)operationList.get(i);

            outputArr = operation.getOutput();
            int len = outputArr.length;
            for (int j = 0; j < len; j++)
            {
                
                // Per-output reset. Function block, monitored object, slot, port and path start
                // from FB_OTHER, null, -1, 0 and 0 for every output.
                fucBlock = FB_OTHER;
                monObjTmp = null;
                
                slotID = -1;
                port = 0;
                path = 0;
                
                output = outputArr[j];
                if (output.getFault()[0].getCode().equals("0"))
                {
                   
                    partArr = output.getPart();
                    // Five parameters per output. They come from the eventParam parts or the
                    // obligate part, and the WEX query replaces them with the appended section of
                    // textPara.
                    int[] almEventParam = new int[5];
                    int len2 = partArr.length;
                    for (int k = 0; k < len2; k++)
                    {
                        part = partArr[k];
                        String name = part.getName();
                        String value = part.getValue();
                        if (name.equals("evtSerialNum") && value != null)
                        {
                            evtSerialNum = Integer.parseInt(value);
                        }
                        else if (name.equals("slotID") && value != null)
                        {
                            slotID = Integer.parseInt(value);
                        }
                        else if (name.equals("portID") && value != null)
                        {
                            port = Integer.parseInt(value);
                        }
                        else if (name.equals("eventTag") && value != null)
                        {
                            alarmID = Integer.parseInt(value);
                        }
                        else if (name.equals("eventLevel") && value != null)
                        {
                            alarmLevel = Integer.parseInt(value);
                        }
                        else if(name.equals("eventStatus") && value != null)
                        {
                            eventStatus = Integer.parseInt(value);
                        }
                        else if (name.equals("startTime") && value != null)
                        {
                            startTime = TEDateUtils
                                    .byteStrToCalendar(value);
                        }
                        else if (name.equals("eventParam1") && value != null)
                        {
                            almEventParam[0] = Integer.parseInt(value);
                        }
                        else if (name.equals("eventParam2") && value != null)
                        {
                            almEventParam[1] = Integer.parseInt(value);
                        }
                        else if (name.equals("eventParam3") && value != null)
                        {
                            almEventParam[2] = Integer.parseInt(value);
                        }
                        else if (name.equals("eventParam4") && value != null)
                        {
                            almEventParam[3] = Integer.parseInt(value);
                        }
                        else if (name.equals("eventParam5") && value != null)
                        {
                            almEventParam[4] = Integer.parseInt(value);
                        }
                        else if (name.equals("obligate") && (value != null) && !(value.equals("FF")))
                        {
                            // Used only when the value has at least 10 bytes, with each of the
                            // five parameters read from two consecutive bytes. A shorter value, or
                            // the value "FF", leaves the parameters untouched.
                            byte[] bValue = value.getBytes();
                            byte[] tmp = new byte[2];                            
                            
                            if (bValue.length >= (2 * almEventParam.length))
                            {
                                int n = almEventParam.length;
                                for (int m = 0; m < n; m++)
                                {
                                    System.arraycopy(bValue, 2 * m, tmp, 0, 2);
                                    almEventParam[m] = IOStreamConvertor
                                            .readPositiveShort(tmp, 0);
                                }
                            }
                        }
                        else if (name.equals("paraLen") && (value != null))
                        {
                            paraLen = Integer.parseInt(value);
                        }
                        else if (name.equals("appendLen") && (value != null))
                        {
                            appendLen = Integer.parseInt(value);
                        }
                        else if (TEPfmUtility.validatePart(partArr[k], "objtype"))
                        {
                            // The objtype macro is resolved through the object-type manager that
                            // initNEData installed for this element. A non-numeric value throws.
                            objTypeTmp = partArr[k].getValue();
                            //传入宏定义获取告警类型
                            almObjTypeObj = neImplInterface.getObjTypeMgr().getAlmObjTypeData(Integer.parseInt(objTypeTmp));
                        }
                        else if(name.equals("textPara"))
                        {
                            if(null != value)
                            {
                                // Only the WEX query marks the alarm as a long-parameter alarm,
                                // replaces the parameters with the appended values and parses the
                                // monitored object from the text. Objtype "20" uses an empty
                                // TEPfmMonObjID instead. Other queries turn the text into a
                                // parameter string, which is attached later only for
                                // NSCMD_ALM_GET_CUR_NEW.
                                if(operation.getName().equals("NSCMD_ALM_GET_CURDATA_EXT_WEX"))
                                {
                                isLongParam = true;
                                almEventParam = new int[0];
                                
                                    if (appendLen > 0)
                                {
                                    almEventParam = parseAppendParam(value, paraLen, appendLen);
                                }
                                    
                                    if (objTypeTmp.equals("20"))
                                {
                                    monObjTmp = new TEPfmMonObjID();
                                    slotID = monObjTmp.getSlotID();
                                }
                                else
                                {
                                    byte[] objByte = partArr[k].getValue().getBytes();
                                   
                                        if (null != almObjTypeObj)
                                    {
                                        monObjTmp = TEAlmReturnParamParse.getInstance()
                                                .parseObjParam(objByte, almObjTypeObj);
                                        slotID = monObjTmp.getSlotID();
                                    }
                                }
                                }
                               
                                else
                            {
                                    almEventParamStr = TEParseAlarmParam.getAlarmParamValue(alarmID, value);
                                }
                            }
                            else
                            {
                                // A textPara part with a null value is still parsed, using an
                                // empty byte array with the current object type.
                                byte[] objByte = new byte[0];
                                monObjTmp = TEAlmReturnParamParse.getInstance().parseObjParam(objByte,
                                        almObjTypeObj);
                            }
                        }
                    }
                    
                    // The board type comes from the current board list. It stays -1 when no board
                    // sits in the reported slot.
                    TEBoard board = getBoard(slotID);
                    bdType = -1;
                    if(board != null)
                    { 
                    bdType = board.getBoardType();
                    }
                    
                    // GetCurAlarm takes port and path from the event parameters, with path = p[1]
                    // * 256 + p[2]. For example, p[1] = 1 and p[2] = 3 give path 259. The WEX
                    // query uses the monitored object, and the other query keeps the portID part.
                    if(operation.getName().equals("GetCurAlarm"))
                    {
                        // 公板告警取多端口属性中的端口号
                        port = almEventParam[0];
                        path = almEventParam[1] * 256 + almEventParam[2] ;
                    }
                    else if(operation.getName().equals("NSCMD_ALM_GET_CURDATA_EXT_WEX"))
                    {
                        if(null != monObjTmp)
                        {
                            port = monObjTmp.getPortID() ;
                            path = monObjTmp.getPathID() ;
                        }
                        else
                        {
                            TELogFactory.getNormalLogger().error("Query WDM Alarm!monObj = null;alarmID=" + alarmID);
                    }
                    }
                    
                    // 按告警ID、单板类型、端口和通道查询告警功能块
                    AlmFBKeyType key = new AlmFBKeyType(alarmID, bdType, port, path);
                    // The simple-mode flag changes two things below: the panel/other rule is
                    // bypassed, and path 1 is remapped.
                    boolean isSimpleBdPort = TEOTNModelDataMgr.getInstance()
                        .isSupportSimpleModePort(bdType, port) ;
                    fucBlock = TEAlarmAdapterCache.getInstatce().getAlarmFbType(neID, slotID, key, almObjTypeObj);
                    
                    // Branch order matters. Objtype "20" comes first. A non-simple port whose
                    // block is panel, other or unknown (-1) comes second. Port 255 comes last and
                    // also forces FB_OTHER. For example, a simple-mode port 255 with block 53
                    // reaches the third branch.
                    if ("20".equals(objTypeTmp))
                    {
                        port = -1;
                        path = -1;
                        portName = "";
                        fucBlock = FB_OTHER;
                    }
                    else if(!isSimpleBdPort 
                            && (fucBlock == FB_PANEL || fucBlock == FB_OTHER  || fucBlock == -1))
                    {
                        port = 0;
                        path = 0;
                        portName = ""; 
                    }
                    else if(port == NO_PORT_FLAG)
                    {
                        port = 0;
                        path = 0;
                        portName = ""; 
                        fucBlock = FB_OTHER;
                    }
                    
                    // 单板支持简化模式，并且通道为1时单独处理
                    if(isSimpleBdPort && path ==1)
                    {
                        // A simple-mode port on path 1 has its path translated from the object
                        // type. A result of -1, or a missing object type, leaves path 1.
                        if(null != almObjTypeObj)
                        {
                            path = TEOTNModelDataMgr.getInstance()
                                .getNMPathFromObjType(almObjTypeObj.getObjType(), bdType, path) ;
                        }
                        
                        path = path== -1?1:path ;
                    }
                    
                    // eqType is 1 for every alarm built here, so the lookup key varies only by
                    // alarm ID.
                    alarmKey = new TEAlarmKey(eqType, alarmID);
                    almData = (TEAlarmData)neImplInterface.getAlmDataMap().get(alarmKey);
                    
                    // Alarm IDs missing from the definitions map get the name "Unknown ID:" plus
                    // the ID, type 3 and blank detail and reason.
                    if (null == almData)
                    {
                        alarmName = "Unknown ID:" + alarmID;
                        alarmType = 3;
                        almDetail = " ";
                        almReasion = " ";
                    }
                    else
                    {
                        alarmName = almData.getAeName();
                        alarmType = almData.getAeType();
                        almDetail = almData.getAeDetailName();
                        almReasion = almData.getAeReasion();
                    }
                    
                    fbName = TEFuncBlockDescription.getInstance().getFBTypeName(fucBlock);
                    
                    TEAlarm alarm = new TEAlarm(evtSerialNum, eqType, alarmID,alarmName, alarmType, alarmLevel, shelf, 
                            slotID, bdType,bdName, port,portName, path, fucBlock, fbName, 
                            eventStatus, startTime,almDetail, almReasion, almEventParam);
                    alarm.setIsLongParam(isLongParam);
                    
                    if(monObjTmp != null)
                    {
                        alarm.setAsonString(monObjTmp.getAsonString());
                    }
                    // An alarm whose serial number is still -1 is not kept.
                    if (alarm.getEvtSerialNum() != -1)
                    {
                        
                        TEAlarm tmpAlm = null;
                        int size2 = tempAlarmList.size();
                        for (int n = 0; n < size2; n++)
                        {
                            tmpAlm = (TEAlarm)tempAlarmList.get(n);
                            if (tmpAlm.getEvtSerialNum() == alarm.getEvtSerialNum())
                            {
                                
                                return;
                            }
                        }
                        
                        // Parameters are parsed for every kept alarm. The text parameter string is
                        // attached only for the NSCMD_ALM_GET_CUR_NEW query.
                        TEAlarm.parseAlarmParam(alarm, neID);
                        if(operation.getName().equals("NSCMD_ALM_GET_CUR_NEW"))
                        {
                            alarm.setAlmEventParamStr(almEventParamStr);
                        }
                        tempAlarmList.add(alarm);
                    }
                }
            }
        }
        
        // Contents are copied into the existing Vector, so every holder of getAlarmList sees the
        // new alarms. If the list is null, the results are discarded.
        if (null != alarmList)
        {
            if (!alarmList.isEmpty())
            {
                alarmList.clear();
            }
            
            alarmList.addAll(tempAlarmList);
        }
    }
    
    /**
     * 查询子网端口索引信息。<br>
     */
    public void queryPortIndex()
    {
        // The cached port indexes are removed first. A missing operation or a failed command
        // therefore leaves this element with no port indexes.
        TEConfigurationDataMgr.getInstance().removePortIndex(neID);
        
        Operation oper;
        Output output;
        
        ArrayList operationList = new ArrayList();
        
        try
        {
            oper = TECreateObjectFactory.getOperation(neID,"NSCMD_ION_LIM_GET_TE_BOARDPORT");
            if(null == oper)
            {
                return;
            }
            operationList.add(oper);
            
            oper = TECreateObjectFactory.getOperation(neID,"NSCMD_ION_NBASE_GET_NODE_ID");
            
            operationList.add(oper);
            
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TENE_WDM.queryPortIndex() fail!", e);
        }
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID,
                operationList, 10);
        if (0 != result.retCode)
        {
            return;
        }
        
        // Every successful output of the board-port query becomes a TEPortIndex keyed by its index
        // value. All five parts must be numeric.
        oper = (Operation)operationList.get(0);
        
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int j = 0; j < len; j++)
        {
            output = outputArr[j];
            
            if (output.getFault()[0].getCode().equals("0"))
            {
                long index = Long.parseLong(output.getPartValue("index"));
                int slotid = Integer.parseInt(output.getPartValue("slotid"));
                int portid = Integer.parseInt(output.getPartValue("port"));
                int signalType = Integer.parseInt(output.getPartValue("signaltype"));
                int linkLevel = Integer.parseInt(output.getPartValue("linklevel"));
                
                TEPortIndex portIndex = new TEPortIndex(index,slotid,portid,signalType,linkLevel);
                TEConfigurationDataMgr.getInstance().addPortIndex(neID,index, portIndex);
            }
        }
        
        // The node ID comes from the first output of the second operation, and only when that
        // output succeeded.
        oper = (Operation)operationList.get(1);
        output = oper.getOutput(0);
        if (output.getFault(0).getCode().equals("0"))
        {
            String nodeID = output.getPartValue("nodeID"); 
            getNeImplInterface().setNodeID(nodeID);
        }
    }
    
    /**
     * 告警分析。<br>
     * 
     * @param cpID - 单板ID 
     * @return - 网元的告警信息
     */
    public TENEAlarmAnalyse alarmAnalyse(int cpID)
    {
        // A cpID of -1 analyses every alarm of the element. Any other value analyses only alarms
        // whose slot equals cpID. A null alarm list gives null.
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
        Vector alarmList = neImplInterface.getAlarmList();
        if (null == alarmList)
        {
            return null;
        }
        
        TENEAlarmAnalyse almAnalyse = null;
        
        if (cpID == -1)
        {
            almAnalyse = almAnalyse(alarmList);
        }
        else
        {
            Vector slotAlmList = new Vector();
            int size = alarmList.size();
            for (int i = 0; i < size; i++)
            {
                TEAlarm alarm = (TEAlarm)alarmList.get(i);
                if (alarm.getSlotID() == cpID)
                {
                    slotAlmList.add(alarm);
                }
            }
            
            almAnalyse = almAnalyse(slotAlmList);
        }
        
        return almAnalyse;
    }
    
    /**
     * 子框告警分析。<br>
     * 
     * @param subrack - 子框编号
     * @return - 告警分析
     */
    private TENEAlarmAnalyse alarmAnalyseOnSubrack(int subrack)
    {
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
        Vector alarmList = neImplInterface.getAlarmList();
        
        TENEAlarmAnalyse almAnalyse = null;
        
        Vector subrackAlmList = new Vector();
        int size = alarmList.size();
        for (int i = 0; i < size; i++)
        {
            TEAlarm alarm = (TEAlarm)alarmList.get(i);
            // Each alarm's slot is mapped to its subrack through TEBoardUtil, and only alarms on
            // the requested subrack are counted.
            int subrackId = TEBoardUtil.getSubrackIDFromSlot(neID, alarm.getSlotID());
            if (subrackId == subrack)
            {
                subrackAlmList.add(alarm);
            }
        }
        almAnalyse = almAnalyse(subrackAlmList);
        return almAnalyse;
    }
    
    /**
     * 按告警的级别统计子网下指定告警的个数，和列表中最高级别的告警。<br>
     * 
     * @param alarmList - 待统计的告警列表
     * @return 告警集合
     */
    public TENEAlarmAnalyse almAnalyse(Vector alarmList)
    {
        TEAlarm tempAlm;
        TENEAlarmAnalyse almAnalyse = new TENEAlarmAnalyse();
        int exigenceAlmCount = 0;
        int primaryAlmCount = 0;
        int secondaryAlmCount = 0;
        int promptAlmCount = 0;
        int topAlmLevel = -1;
        
        // Levels 1 to 4 are counted. Any other level is logged and not counted.
        int size = alarmList.size();
        for (int i = 0; i < size; i++)
        {
            tempAlm = (TEAlarm)alarmList.get(i);
            switch (tempAlm.getAlarmLevel())
            {
            case 1:
                exigenceAlmCount++;
                break;
            case 2:
                primaryAlmCount++;
                break;
            case 3:
                secondaryAlmCount++;
                break;
            case 4:
                promptAlmCount++;
                break;
            default:
                TELogFactory.getNormalLogger().info("TENE_WDM.almAnalyse() alarm level:" + tempAlm.getAlarmLevel() + " not in case!");
                break;
            }
        }
        
        // The top level is the smallest level number with a non-zero count. For example, no
        // level-1 alarms, two level-3 and five level-4 give 3. An empty list gives 0.
        if (exigenceAlmCount != 0)
        {
            topAlmLevel = 1;
        }
        else if (primaryAlmCount != 0)
        {
            topAlmLevel = 2;
        }
        else if (secondaryAlmCount != 0)
        {
            topAlmLevel = 3;
        }
        else if (promptAlmCount != 0)
        {
            topAlmLevel = 4;
        }
        else
        {
            topAlmLevel = 0;
        }
        
        almAnalyse.setExigenceAlmCount(exigenceAlmCount);
        almAnalyse.setPrimaryAlmCount(primaryAlmCount);
        almAnalyse.setSecondaryAlmCount(secondaryAlmCount);
        almAnalyse.setPromptAlmCount(promptAlmCount);
        almAnalyse.setTopAlmLevel(topAlmLevel);
        
        return almAnalyse;
    }
    
    /**
     * 获取子网所有历史告警列表。<br>
     */
    public Vector getHistoryAlarmList()
    {
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
        return neImplInterface.getHistoryAlarmList();
    }
    
    /**
     * 查询子网历史告警。<br>
     */
    public void queryHistoryAlarm()
    {
        // The history list is cleared before sending, so a failed batch leaves it empty, unlike
        // current alarms. New alarms are then appended directly to the shared Vector.
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
        Vector historyAlarmList = neImplInterface.getHistoryAlarmList();
        if (null != historyAlarmList)
        {
            if (!historyAlarmList.isEmpty())
            {
                historyAlarmList.clear();
            }
        }
        
        Operation oper;
        Part[] partArr;
        Part part;
        Output[] outputArr;
        Output output;
        
        ArrayList operationList = new ArrayList();
        
        try
        {
            
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_HIS");
            if (null != oper)
            {
                // 初始化input
                setOperationInput(oper);
                
                operationList.add(oper.clone());
            }
            
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_HISDATA_EXT");
            if (null != oper)
            {
                // 初始化input
                setOperationInput(oper);
                
                operationList.add(oper.clone());
            }
            
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_HISDATA_EXT_WEX");
            if (null != oper)
            {
                // 初始化input
                setOperationInput(oper);
                
                operationList.add(oper.clone());
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TENE_WDM.queryHistoryAlarm() fail!", e);
        }
        
        // Sends whichever of three history queries this element defines. A non-zero overall return
        // code ends the method with the history list already cleared.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);
        if (0 != result.retCode)
        {
            return;
        }
        
        int evtSerialNum = -1;
        int eqType = 1;
        int alarmID = -1;
        String alarmName = "";
        int alarmType = -1;
        int alarmLevel = -1;
        int shelf = neID;
        int slotID = -1;
        int bdType = -1;
        String bdName = "";
        int port = 0;
        String portName = "";
        int path = 0;
        int fucBlock = FB_OTHER;
        String fbName = "";
        Calendar startTime = null;
        Calendar endTime = null;
        String almDetail = "";
        String almEventParamStr = "";
        String almReasion = "";
        int eventStatus = -1;
        TEAlarmData almData = null;
        TEAlarmKey alarmKey = null;
        int paraLen = 0;
        int appendLen = 0;
        String objType = "";
        TEPfmMonObjID monObj = null;     
        TEAlmObjTypeData almObjTypeObj = null;      
        boolean isLongParam = false;
        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {
            Operation operation = (Operation)operationList.get(i);
            
            outputArr = operation.getOutput();
            int len = outputArr.length;
            for (int j = 0; j < len; j++)
            {
                output = outputArr[j];
                
                if (output.getFault()[0].getCode().equals("0"))
                {
                    // Unlike queryAlarm, this resets shelf, board type, board name and port name
                    // as well for each successful output.
                    fucBlock = FB_OTHER;
                    monObj = null;
                    slotID = -1;
                    port = 0;
                    path = 0;
                    
                    eqType = 1;
                    shelf = neID;
                    bdType = -1;
                    bdName = "";
                    portName = "";
                    
                    partArr = output.getPart();
                    int[] almEventParam = new int[5];
                    int len2 = partArr.length;
                    for (int k = 0; k < len2; k++)
                    {
                        part = partArr[k];
                        String name = part.getName();
                        String value = part.getValue(); 
                        if (name.equals("evtSerialNum") && value != null)
                        {
                            evtSerialNum = Integer.parseInt(value);
                        }
                        else if (name.equals("slotID") && value != null)
                        {
                            slotID = Integer.parseInt(value);
                        }
                        else if (name.equals("portID") && value != null)
                        {
                            port = Integer.parseInt(value);
                        }
                        else if (name.equals("eventTag") && value != null)
                        {
                            alarmID = Integer.parseInt(value);
                        }
                        else if (name.equals("eventLevel") && value != null)
                        {
                            alarmLevel = Integer.parseInt(value);
                            
                        }
                        else if(name.equals("eventStatus") && value != null)
                        {
                            eventStatus = Integer.parseInt(value);
                        }
                        else if (name.equals("startTime") && value != null)
                        {
                            startTime = TEDateUtils.byteStrToCalendar(value);
                        }
                        else if (name.equals("endTime") && value != null)
                        {
                            endTime = TEDateUtils.byteStrToCalendar(value);
                        }
                        else if (name.equals("eventParam1") && value != null)
                        {
                            almEventParam[0] = Integer.parseInt(value);
                        }
                        else if (name.equals("eventParam2") && value != null)
                        {
                            almEventParam[1] = Integer.parseInt(value);
                        }
                        else if (name.equals("eventParam3") && value != null)
                        {
                            almEventParam[2] = Integer.parseInt(value);
                        }
                        else if (name.equals("eventParam4") && value != null)
                        {
                            almEventParam[3] = Integer.parseInt(value);
                        }
                        else if (name.equals("eventParam5") && value != null)
                        {
                            almEventParam[4] = Integer.parseInt(value);
                        }
                        else if (name.equals("obligate") && value != null && !value.equals("FF"))
                        {
                            byte[] bValue = value.getBytes();
                            byte[] tmp = new byte[2];
                            
                            int n = almEventParam.length;
                            // Reads as many two-byte pairs as the value holds, up to five. For
                            // example, 6 bytes fill parameters 0 to 2 and leave 3 and 4 at 0.
                            for (int m = 0; m < n && 2 * m + 1 < bValue.length; m++)
                            {
                                System.arraycopy(bValue, 2 * m, tmp, 0, 2);
                                almEventParam[m] = IOStreamConvertor
                                        .readPositiveShort(tmp, 0);
                            }
                        }
                        else if (name.equals("paraLen") && (value != null))
                        {
                            paraLen = Integer.parseInt(value);
                        }
                        else if (name.equals("appendLen") && (value != null))
                        {
                            appendLen = Integer.parseInt(value);
                        }
                        else if (TEPfmUtility.validatePart(partArr[k], "objtype"))
                        {
                           String macroObjType = partArr[k].getValue();
                           almObjTypeObj = neImplInterface .getObjTypeMgr().getAlmObjTypeData(
                                   Integer.parseInt(macroObjType));
                        }
                        else if(name.equals("textPara") && (value != null))
                        {
                            if(operation.getName().equals("NSCMD_ALM_GET_HISDATA_EXT_WEX"))
                            {
                                isLongParam = true;
                                almEventParam = new int[0];
                                
                                    if (appendLen > 0)
                                {
                                    almEventParam = parseAppendParam(value, paraLen, appendLen);
                                }
                                    
                                    if (objType.equals("20"))
                                {
                                    monObj = new TEPfmMonObjID();
                                    slotID = monObj.getSlotID();
                                }
                                else
                                {
                                        byte[] objByte = partArr[k].getValue().getBytes();
                                   
                                        if (null != almObjTypeObj)
                                    {
                                        
                                        monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte,
                                                almObjTypeObj);
                                           slotID = monObj.getSlotID();
                                    }
                                }
                            }
                            else
                            {
                                almEventParamStr  = TEParseAlarmParam
                                    .getAlarmParamValue(alarmID, value);
                            }
                        }
                    }
                    
                    // A history alarm is built only when a monitored object was parsed. Its slot,
                    // port and path start from that object's fields. Otherwise the alarm ID is
                    // logged and no alarm is added.
                    if(monObj != null)
                    {
                        slotID = monObj.m_usSlotID;
                    port = monObj.m_usPortID;
                    path = monObj.m_usPathID;
                    
                    TEBoard board = getBoard(slotID);
                        if(board != null)
                        {
                    bdType = board.getBoardType();
                        }
                        
                    // NSCMD_ALM_GET_HIS overrides port and path with the event parameters, using
                    // the same p[1] * 256 + p[2] rule as current alarms.
                    if(operation.getName().equals("NSCMD_ALM_GET_HIS"))
                    {
                        // 公板告警取多端口属性中的端口号
                        port = almEventParam[0];
                        path = almEventParam[1] * 256 + almEventParam[2] ;
                    }
                    else if(operation.getName().equals("NSCMD_ALM_GET_HISDATA_EXT_WEX"))
                    {
                        port = monObj.getPortID() ;
                        path = monObj.getPathID() ;
                    }
                    
                    AlmFBKeyType key = new AlmFBKeyType(alarmID, bdType, port, path);
                        
                    fucBlock = TEAlarmAdapterCache.getInstatce().getAlarmFbType(neID, slotID, key, almObjTypeObj);
                    
                    // Same branch order as for current alarms, but without the simple-mode
                    // exception. A panel, other or unknown block always clears port and path here.
                    if ("20".equals(objType))
                    {
                        port = -1;
                        path = -1;
                        portName = "";
                        fucBlock = FB_OTHER;
                    }
                    else if(fucBlock == FB_PANEL || fucBlock == FB_OTHER || fucBlock == -1)
                    {
                        port = 0;
                        path = 0;
                        portName = ""; 
                    }
                    else if(port == NO_PORT_FLAG)
                    {
                        port = 0;
                        path = 0;
                        portName = ""; 
                        fucBlock = FB_OTHER;
                    }
                    
                    alarmKey = new TEAlarmKey(eqType, alarmID);
                    almData = (TEAlarmData)neImplInterface.getAlmDataMap().get(alarmKey);
                    
                    if (null == almData)
                    {
                        alarmName = "Unknown ID:" + alarmID;
                        alarmType = 3;
                        almDetail = " ";
                        almReasion = " ";
                    }
                    else
                    {
                        alarmName = almData.getAeName();
                        alarmType = almData.getAeType();
                        almDetail = almData.getAeDetailName();
                        almReasion = almData.getAeReasion();
                    }
                    
                    fbName = TEFuncBlockDescription.getInstance().getFBTypeName(fucBlock);
                    
                    TEAlarm alarm = new TEAlarm(evtSerialNum, eqType, alarmID,
                            alarmName, alarmType, alarmLevel, shelf, slotID,
                            bdType, bdName, port, portName, path, fucBlock,
                            fbName, eventStatus, startTime, endTime, almDetail,
                            almReasion, almEventParam);
                    alarm.setIsLongParam(isLongParam);
                    if (monObj != null)
                    {
                        alarm.setAsonString(monObj.getAsonString());
                    }
                    
                    // An alarm whose serial number is still -1 is not kept. The parameter string
                    // is attached only for NSCMD_ALM_GET_HISDATA_EXT.
                    if (alarm.getEvtSerialNum() != -1)
                    {
                        TEAlarm tmpAlm = null;
                            int size2 = historyAlarmList.size();
                        for (int n = 0; n < size2; n++)
                        {
                            tmpAlm = (TEAlarm)historyAlarmList.get(n);
                            if (tmpAlm.getEvtSerialNum() == alarm.getEvtSerialNum())
                            {
                                return;
                            }
                        }
                        
                        // 普通历史告警的参数根据字符串中的告警数字获取，逻辑端口使用新的告警
                        // 接口获取无需解析
                        TEAlarm.parseAlarmParam(alarm, neID);
                        if(operation.getName().equals("NSCMD_ALM_GET_HISDATA_EXT"))
                        {
                            alarm.setAlmEventParamStr(almEventParamStr);
                        }
                        historyAlarmList.add(alarm);
                    }
                }
                    else
                    {
                        TELogFactory.getNormalLogger().error("Query WDM History Alarm!monObj = null;alarmID=" + alarmID);
        }
    }
            }
        }
    }
    
    /**
     * 获取子网所有当前告警列表。<br>
     */
    public Vector getAlarmList()
    {
        // Returns the live current-alarm Vector that queryAlarm, deleteAlm and removeAlarm edit in
        // place.
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
        return neImplInterface.getAlarmList();
    }

    public synchronized Vector getBoardList()
    {
        // Returns the live list. getClonedBoardList gives callers a copy they can edit.
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
        return neImplInterface.getBoardList() ;
    }

    public synchronized Vector getPhyBoardList()
    {
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
        return neImplInterface.getPhyBoardList() ;
    }

    /**
     * 复制网元的单板列表。<br>
     * 
     * @return 单板列表
     */
    public synchronized Vector getClonedBoardList()
    {
        
        // Each board is cloned one by one. The method is synchronized with setBoardList, so
        // through these methods the copy is taken from one consistent list.
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
      Vector boardList = neImplInterface.getBoardList();
        Vector clonedBoardList = new Vector();
        TEBoard tempBoard = null;
        int size2 = boardList.size();
        for (int i = 0; i < size2; i++)
        {
            tempBoard = (TEBoard)boardList.get(i);
            clonedBoardList.add(tempBoard.clone());
        }
        return clonedBoardList;
    }
    
    /**
     * 设置网元单板列表数据。<br>
     */
    public synchronized void setBoardList(Vector newBoardList)
    {
        
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
        // Replaces the list reference. queryBoard passes a sorted list without boards named
        // UNKNOWN.
        neImplInterface.setBoardList(newBoardList);
    }

    /**
     * 复制网元物理存在的单板列表。<br>
     * 
     * @return 物理单板列表
     */
    public synchronized Vector getClonedPhyBoardList()
    {
        
        // Each physical board is cloned one by one. The method is synchronized with
        // setPhyBoardList on this object.
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
      Vector phyBoardList = neImplInterface.getPhyBoardList();
        Vector clonedBoardList = new Vector();
        TEBoard tempBoard = null;
        int size3 = phyBoardList.size();
        for (int i = 0; i < size3; i++)
        {
            tempBoard = (TEBoard)phyBoardList.get(i);
            clonedBoardList.add(tempBoard.clone());
        }
        return clonedBoardList;
    }
    
    /**
     * 设置网元物理存在的单板列表数据。<br>
     */
    public synchronized void setPhyBoardList(Vector newBoardList)
    {
        
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
      neImplInterface.setPhyBoardList(newBoardList);
    }
    
    /**
     * 设置网元的最高严重度级别告警。<br>
     * 
     * @param almLevel - 告警级别
     */
    public void setCurTopLevelAlm(int almLevel)
    {
        
        // The level is written only when an analysis object exists; with none, the call does
        // nothing.
        if (getNeImplInterface().getAlarmAnalyse() != null)
        {
            getNeImplInterface().getAlarmAnalyse().setTopAlmLevel(almLevel);
        }
    }
    
    /**
     * 获取网元的最高严重度级别告警。<br>
     * 
     * @param cpID - 单板ID
     * @return 最高严重度级别
     */
    public int getCurTopLevelAlm(int cpID)
    {
        
        // Only when the log status is 1 is the analysis recomputed and stored; otherwise -1 is
        // returned and the stored analysis is left untouched. A null alarm list stores a null
        // analysis and also yields -1.
        if(getNeImplInterface().getLogStatus() == 1)
        {
        getNeImplInterface().setAlarmAnalyse(alarmAnalyse(cpID));
        
        if (getNeImplInterface().getAlarmAnalyse() != null)
        {
            return getNeImplInterface().getAlarmAnalyse().getTopAlmLevel();
            }
        }
        
        return -1;
    }
    
    /**
     * 获取子框的最高严重度级别告警。<br>
     * 
     * @param subrack - 要操作的子框编号
     * @return - 告警级别
     */
    public TENEAlarmAnalyse getCurTopLevelAlmOnSubrack(int subrack)
    {
        // Always computes a fresh analysis and does not store it on the element.
        return alarmAnalyseOnSubrack(subrack);
    }
    
    /**
     * @param evtSerialNums - 要清除的告警索引
     * @return - 删除告警的结果
     */
    public int[] deleteAlm(int[] evtSerialNums)
    {
        
        
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
      Vector alarmList = neImplInterface.getAlarmList();
        
        TELogFactory.getInterfaceLogger().info("delete alarm! neid=" + neID + "evtSerialNum=" + TEStringUtils.intsToString(evtSerialNums));
        // retCode[0] is the overall result, 0 for success or 2 for failure. retCode[i + 1] is the
        // result for evtSerialNums[i]. For example, deleting serials 7 and 9 returns three codes.
        int[] retCode = new int[evtSerialNums.length + 1];
        retCode[0] = 0;
        Operation oper;
        ArrayList operationList = new ArrayList();
        
        try
        {
            
            // Operations are added in serial number order, so list position i lines up with
            // retCode[i + 1].
            for (int i = 0; i < evtSerialNums.length; i++)
            {
                // A new operation is fetched from the factory for each serial number, so the batch
                // holds independent operations without cloning. retCode[i + 1] is preset to 0 only
                // when the input has an evtSerialNum part.
                oper = TECreateObjectFactory.getOperation(neID,"NSCMD_ALM_DEL_CUR_EVENT");
                Input input = oper.getInput();
                Part[] partArr = input.getPart();
                Part part ;
                int len3 = partArr.length;
                for (int k = 0; k < len3; k++)
                {
                    part = partArr[k];
                    if (part.getName().equals("evtSerialNum"))
                    {
                        part.setValue(Integer.valueOf(evtSerialNums[i]).toString());
                        retCode[i + 1] = 0;
                        break;
                    }
                }
                
                operationList.add(oper);
            }
            
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID,
                    operationList, 10);
            
            
            // Overall code 38152 is accepted like success, and the per-operation codes are then
            // examined. Any other non-zero code returns with retCode[0] = 2 and the alarm list
            // unchanged.
            if (0 != result.retCode && 38152 != result.retCode)
            {
                retCode[0] = 2;
                return retCode;
            }
            Operation operation;      
            Output[] outputArr;
            Output output;
            Input input;
            Fault[] faultArr;
            Fault fault;
            int size = operationList.size();
            for (int i = 0; i < size; i++)
            {
                operation = (Operation)operationList.get(i);
                outputArr = operation.getOutput();
                int evtSerialNum = 0;
                
                input = operation.getInput();
                // The serial number is read back from each operation's own input, so removal
                // matches the serial that was actually sent.
                evtSerialNum = Integer.parseInt(input.getPart("evtSerialNum").getValue());
                
                int len = outputArr.length;
                for (int j = 0; j < len; j++)
                {
                    output = outputArr[j];
                    faultArr = output.getFault();
                    int len2 = faultArr.length;
                    for (int k = 0; k < len2; k++)
                    {
                        fault = faultArr[k];
                        // When an output has several faults, the last code is the one kept. 38152
                        // is treated as a successful delete and reported as 0.
                        retCode[i + 1] = Integer.parseInt(fault.getCode());
                        if ((retCode[i + 1] == 0 || retCode[i + 1] == 38152) && alarmList != null)
                        {
                            if(retCode[i+1]==38152)
                            {
                                retCode[i+1]=0;
                            }
                            
                            // The scan runs backwards and removes only the last alarm with that
                            // serial number.
                            for (int m = alarmList.size() - 1; m >= 0; m--)
                            {
                                if (((TEAlarm)alarmList.get(m)).getEvtSerialNum() == evtSerialNum)
                                {
                                    alarmList.remove(m);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            
            return retCode;
        }
        catch (Exception e)
        {  
        	TELogFactory.getNormalLogger().error("delete alarm " + TEStringUtils.intsToString(evtSerialNums) + "failed");
        	
            retCode[0] = 2;
            return retCode;
        }
        
    }
    
    public void removeAlarm(int slotID,int portID)
    {
        
        
      TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
      Vector alarmList = neImplInterface.getAlarmList();
        
        TEAlarm alarm;
        
        // A portID of 0 removes every alarm in the slot; any other value removes only alarms on
        // that port. Iterating backwards keeps indices of the entries still to be visited valid
        // after each removal.
        for (int j = alarmList.size() - 1; j >= 0; j--)
        {
            alarm = (TEAlarm)alarmList.get(j);
            if (alarm.getSlotID() == slotID)
            {
                if (0 != portID)
                {
                    if (portID == alarm.getPort())
                    {
                        alarmList.remove(j);
                    }
                }
                else
                {
                    alarmList.remove(j);
                }
            }
        }
    }
    
     /**
      * 周期刷新单板任务。<br>
    */
    public class BoardTimerTask extends TimerTask
    {
      /**
       * Catches every exception from queryBoard, so a failed refresh is logged instead of escaping
       * run, which would end the java.util.Timer thread running this task.
       */
      public void run()
      {
          try
          {
              queryBoard();
          } catch (Exception e)
        {
          TELogFactory.getNormalLogger().info("queryboard error.", e);
        }
      }
    }
    public Vector getCpThrshDataList()
    {
        
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
      
      // Passes straight through to the implementation object; no copy is made here.
      return neImplInterface.getCpThrshDataList();
    }
    
    public void setCpThrshDataList(Vector cpThrshDataList)
    {
        
        TENEImplInterface_WDM neImplInterface = (TENEImplInterface_WDM) getNeImplInterface();
      neImplInterface.setCpThrshDataList(cpThrshDataList);
    }
}
