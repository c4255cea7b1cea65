/*
 * Holds the in-memory model of one TL1 network element and keeps it in step with the device. Each
 * query builds operations from the parsed TL1 description file, sends them through
 * TETL1NECommMgr.sendCommand, and reads the replies as part-name maps that become boards, sub
 * cards, port indexes and alarms. Nearly all per-NE data lives in an implementation object chosen
 * in the constructor, and most accessors delegate to it. initNEData registers notice listeners,
 * queries time zone, boards and PM day, then schedules the NE with the login manager.
 * Database-change reports arrive through update, and logout or afterLogoutNE unregisters the
 * listeners and clears alarm state.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEAlarmAnalyse;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPortIndex;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.nemgr.TELCTNEImpl;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.tl1.TEBoardNameConvertUtil;
import com.huawei.nglct.tl1.TEBoardState;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DBCHGData;
import com.huawei.nglct.tl1.nemgr.nebasefun.fault.TETL1AlarmNoticeHandler;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.login.TELoginNEManager;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * TL1网元对象
 */
public class TETL1NE extends TELCTNEImpl
{
    /**
     * 操作超时时间
     */
    protected static final int TIMEOUT = 20;

    /**
     * 通道类型,EMS类型
     */
    protected static final int TERMINAL_TYPE = 1;

    

    /**
     * board最新修改的时间，用于检测是否要更新board
     */
    protected long lastBoardModifyTime = 0;

    /**
     * 告警列表
     */
    protected Vector alarmList = new Vector();

    /**
     * 告警属性数据
     */
    protected Hashtable alarmAttrDataMap = null;

    /**
     * 机框面板
     */
    protected static final int FB_PANEL = 53;

    /**
     * 其他单板
     */
    protected static final int FB_OTHER = 30;

    /**
     * 单板备用态
     */
    protected static final int BOARD_STANDBY = 1;

    /**
     * 上报上来的单板信息状态-增加单板
     */
    protected static final int STATUS_ADD = 1;

    /**
     * 上报上来的单板信息状态-删除单板
     */
    protected static final int STATUS_DEL = 2;

    /**
     * A constant that carries the same string value as the other status codes above but keeps it
     * as a String.
     */
    protected static final String STATUS_ACTIVE = "3";

    /**
     * NE级告警分析标记
     */
    protected static final int NE_ALM_ANALYSE = -1;

    /**
     * TL1同步单板端口索引的标记，无端口
     */
    protected static final int NO_PORT_FLAG = 255; // 单板端口默认值255

    /**
     * TL1设备查询单板信息定时任务周期
     */
    protected int BOARD_QUERY_PERIOD = 10000;

    /**
     * TL1设备查询单板信息定时任务延時时间
     */
    protected int BOARD_QUERY_DELAY = 10 * 1000;

    /**
     * 当前网元的单板信息
     */
    protected Vector boardList = new Vector();

    /**
     * 当前网元的物理单板信息列表
     */
    protected Vector phyBoardList = new Vector();

    /**
     * NE alarm analysis
     */
    public TENEAlarmAnalyse alarmAnalyse = new TENEAlarmAnalyse();

    /**
     * 性能门限数据
     */
    protected Hashtable pfmThrsDataMap = new Hashtable();

    /**
     * TL1设备上报的性能门限数据
     */
    protected Vector cpThrshDataList = new Vector();

    /**
     * 登录网元通知
     */
    protected TETL1NELoginNoticeHandler loginNoticeHandler = new TETL1NELoginNoticeHandler();

    /**
     * 登出网元通知
     */
    protected TETL1NELogoutNoticeHandler logoutNoticeHandler = new TETL1NELogoutNoticeHandler();

    /**
     * 告警上报(告警和清除)
     */
    protected TETL1AlarmNoticeHandler almNoticeHandler = new TETL1AlarmNoticeHandler();

    /**
     * 登录失败的原因
     */
    protected int loginCode = -2;

    /**
     * 机框
     */
    protected Vector subrackList = new Vector();

    /**
     * 操作超时时间
     */
    protected int TIME_OUT = 30;

    /**
     * TL1协议描述文件路径
     */
    protected String TL1_DES_PATH = "";

    /**
     * 设备错误代码
     */
    protected String errorCode;

    /**
     * 设备错误描述
     */
    protected String errorDes;

    /**
     * 查询NE告警是否成功
     */
    public boolean isQueryAlarmSucc = true;

    /**
     * start ason flag
     */
    private String startAsonFlag = "";

    /**
     * 删除板卡
     */
    public static final String DLT_EQPT = "DLT-EQPT";

    /**
     * 新增板卡
     */
    public static final String ENT_EQPT = "ENT-EQPT";

    /**
     * 修改板卡
     */
    public static final String ED_EQPT = "ED-EQPT";

    /**
     * Constructor
     */
    public TETL1NE()
    {
        // The implementation object picked here holds the board, physical board, subrack and alarm
        // lists, the time zone, and the login and error codes. Almost every getter and setter
        // below casts it to TENEImplInterface_TL1NE and forwards to it. Changing the choice
        // therefore changes where all of that state is kept.
        if (isInterrationStatus())
        {
            setNeImplInterface(new TENEInterImpl_TL1NE(neID));
        }
        else
        {
            setNeImplInterface(new TENESingleImpl_TL1NE(neID));
        }
    }

    /**
     * 初始化
     */
    @Override
    public void initNEData()
    {
        // Listeners are registered before any query runs. The description path is then set on the
        // implementation. Only after the time zone, boards and PM day have been queried is the NE
        // scheduled and the system time task started, and that task's method is empty in this
        // class.
        registerEvent();

        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        // queryBoard(String) later reads this path back through neImpl.getTL1_DES_PATH() when it
        // parses the description file for single-slot refreshes.
        neImpl.setTL1_DES_PATH(TETL1CommonUtil.TL1_DES_PATH);

        queryNEInfo();

        // set the ne query board timer task
        setTimeTask();

        startNESysTimeTask();
    }

    /**
     * start the ne system time query.
     */
    protected void startNESysTimeTask()
    {

    }

    /**
     * cancel time task
     */
    protected void cancelNESysTimeTask()
    {

    }

    /**
     * 接入以后的数据初始化
     */
    public void initNEDataInte()
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        // Unlike initNEData, this path sets the board query period to 60000 on the implementation.
        // It leaves the description path untouched and does not start the system time task.
        neImpl.setBOARD_QUERY_PERIOD(60000);
        registerEvent();

        queryNEInfo();

        // set the ne query board timer task
        setTimeTask();
    }

    /**
     * query the ne info.
     */
    public void queryNEInfo()
    {
        // query time zone
        queryTimeZome();

        // query board info
        queryBoard();

        // query pmday local time
        queryPMDay();
    }

    /**
     * 查询单板
     */
    @Override
    public void queryBoard()
    {
        // querySubrack is empty in this class. queryLPBoard fills the logical and physical board
        // lists, so queryLogicPort must run after it, because it walks the logical board list to
        // find boards that need logic ports.
        querySubrack();
        queryLPBoard();
        queryLogicPort();
    }

    /**
     * 查询网元系统信息
     */
    public void queryNESysInfo()
    {
        // RTRV-SYS is sent with timeout argument 30. A non-zero transport code or a non-zero
        // completion code in the first reply returns quietly and leaves all state as it was. Any
        // exception, such as a failure parsing the description file, is logged and swallowed.
        ArrayList operationList = new ArrayList();
        OperationResult result = null;
        TL1Operation oper = null;
        try
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
            oper = definitions.getTL1Operation("RTRV-SYS");
            operationList.add(oper);

            // send network msg by tl1 encoder.
            result = TETL1NECommMgr.getInstance().sendCommand(neID, operationList, 30);
            if (result.retCode != 0)
            {
                return;
            }

            // get operation response txt,then parse the msg
            oper = (TL1Operation) operationList.get(0);
            // Only the first reply is read, because RTRV-SYS describes the whole NE in a single
            // response block.
            OutMsg outMsg = oper.getOutMsg(0);
            if (0 != outMsg.getFault().getCompletionCode())
            {
                return;
            }
            // getOutMsgPart maps each part name to its Part object. A name absent from the reply
            // maps to null, which is why NODEID and ASON are checked before their values are read.
            HashMap hm = TETL1CommonUtil.getOutMsgPart(outMsg);

            // update network connect status
            TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
            // These two updates happen only after a successful reply. The NE state string and
            // shelf type are set before the optional node ID and ASON flag are copied.
            neImpl.setNeState("runstate");
            setShelfType(136);
            if (hm.get("NODEID") != null)
            {
                String nodeid = ((Part) hm.get("NODEID")).getValue();
                setNodeID(nodeid);
            }
            if (hm.get("ASON") != null)
            {
                String asonFlag = ((Part) hm.get("ASON")).getValue();
                setStartAsonFlag(asonFlag);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("parse parse fail", e);
        }
    }

    /**
     * query the time zome.
     */
    public void queryTimeZome()
    {
        // RTRV-DAT is sent with the TIMEOUT argument, and the TMZONE part of the first reply
        // becomes the stored time zone. If TMZONE is missing, tmPart is null and the resulting
        // exception is caught and logged, so the previous time zone stays in place.
        OutMsg outMsg = null;
        ArrayList operationList = new ArrayList();
        OperationResult result = null;
        TL1Operation oper = null;
        try
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
            oper = definitions.getTL1Operation("RTRV-DAT");
            operationList.add(oper);

            // send network msg by tl1 encoder.
            result = TETL1NECommMgr.getInstance().sendCommand(neID, operationList, TIMEOUT);
            if (result.retCode != 0)
            {
                return;
            }

            // get operation response txt,then parse the msg
            oper = (TL1Operation) operationList.get(0);
            outMsg = oper.getOutMsg(0);
            if (0 != outMsg.getFault().getCompletionCode())
            {
                return;
            }

            HashMap dataBlock = TETL1CommonUtil.getOutMsgPart(outMsg);
            Part tmPart = (Part) dataBlock.get("TMZONE");
            String timeZone = tmPart.getValue();
            setTimeZome(timeZone);
            // The per-NE time-localization bean for neID is consulted only after the new zone has
            // been stored, and its return value is not kept here.
            TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).getNETimeZone();
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("parse parse fail", e);
        }
    }

    /**
     * query the pm day time .
     */
    public void queryPMDay()
    {
        // RTRV-PMDAY is sent with the TIMEOUT argument, and the PMDAY part must be a decimal
        // integer. For example, "6" stores pmdaytime 6. A missing or non-numeric value throws
        // inside the try block, is logged, and leaves the earlier pmdaytime unchanged.
        OutMsg outMsg = null;
        ArrayList operationList = new ArrayList();
        OperationResult result = null;
        TL1Operation oper = null;
        try
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
            oper = definitions.getTL1Operation("RTRV-PMDAY");
            operationList.add(oper);

            // send network msg by tl1 encoder.
            result = TETL1NECommMgr.getInstance().sendCommand(neID, operationList, TIMEOUT);
            if (result.retCode != 0)
            {
                return;
            }

            // get operation response txt,then parse the msg
            oper = (TL1Operation) operationList.get(0);
            outMsg = oper.getOutMsg(0);
            if (0 != outMsg.getFault().getCompletionCode())
            {
                return;
            }

            HashMap dataBlock = TETL1CommonUtil.getOutMsgPart(outMsg);
            Part tmPart = (Part) dataBlock.get("PMDAY");
            String pmday = tmPart.getValue();
            setPmdaytime(Integer.parseInt(pmday));
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("parse parse fail", e);
        }
    }

    /**
     * 获取网元当前的pmday时间点
     * 
     * @return int
     */
    public int getPmdaytime()
    {
        // The PM day value is stored on the implementation object, so it survives only as long as
        // that object does.
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        return neImpl.getPmdaytime();
    }

    /**
     * 设置网元pmday时间点
     * 
     * @param pmdaytime int
     */
    public void setPmdaytime(int pmdaytime)
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        neImpl.setPmdaytime(pmdaytime);
    }

    /**
     * 将单板最新修改时间设置为当前时间
     */
    @Override
    public void setLastBoardModifyTime()
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        // The stamp uses wall-clock milliseconds. isCanUpdateBoardList measures elapsed time
        // against it.
        neImpl.setLastBoardModifyTime(System.currentTimeMillis());
    }

    /**
     * 判断是否可以更新单板列表
     */
    @Override
    public boolean isCanUpdateBoardList()
    {
        // 非单机状态时总是允许更新
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
        {
            // In any system status other than single, a board list update is always permitted,
            // whatever the last modify time.
            return true;
        }
        TENEImplInterface_TL1NE neImplInterface = (TENEImplInterface_TL1NE) getNeImplInterface();
        // Single status allows an update only after more than 1.5 board query periods have passed.
        // With a period of 10000 the limit is 15000 ms: a change stamped 12000 ms ago gives false
        // and one stamped 16000 ms ago gives true. Math.abs also counts a stamp that lies in the
        // future by its distance.
        if (Math.abs(System.currentTimeMillis() - neImplInterface.getLastBoardModifyTime())
                       > neImplInterface.getBOARD_QUERY_PERIOD() * 1.5)
        {
            return true;
        }
        return false;
    }

    /**
     * 呼び出されたボードの情報を問い合わせます。
     */
    public void queryLPBoard()
    {
        OperationResult result = null;

        // The helper builds a board query whose target is "SLOT-ALL". A null or empty list means
        // no operation could be built, and the method returns before anything is sent.
        ArrayList operationList = TETL1CommonUtil.createQueryBoardOperList(getNEID(), "SLOT-ALL");
        if (operationList == null || operationList.isEmpty())
        {
            return;
        }

        // 查询单板信息
        result = TETL1NECommMgr.getInstance().sendCommand(neID, operationList, 60);
        // The query uses timeout argument 60. On a transport failure the return code is stored as
        // the login code, and the board lists in memory are left untouched.
        if (result.retCode != 0)
        {
            TELogFactory.getNormalLogger().info("query board fail,the errorCode is " + result.retCode);
            setLoginCode(result.retCode);
            return;
        }
        // The operation list has been filled in place with the replies, so the same list object is
        // handed on for parsing.
        setBoardToMemory(operationList);

    }

    /**
     * set the board info by tl1 protocol msg
     * 
     * @param operationList ArrayList
     */
    public void setBoardToMemory(ArrayList operationList)
    {
        // Only the first operation is read, and each of its replies describes one slot.
        // Provisioned boards are collected into a map keyed by slot string, and actual (physical)
        // boards go into a new vector. If any reply carries a fault, the method returns at once
        // and neither list in memory is touched.
        boolean querySucc = false;
        HashMap queryboardMap = new HashMap();

        Vector newPhyBoardList = new Vector();

        // 获取查询的返回结果
        TL1Operation oper = (TL1Operation) operationList.get(0);
        OutMsg[] outMsgs = oper.getOutMsg();

        int slotID = -1;
        String boardName = "";
        int boardType = -1;
        TEBoard board = null;
        String sst = "";
        String pst = "";

        // 解析单板返回结果
        int size = outMsgs.length;
        for (int i = 0; i < size; i++)
        {
            // 处理服务执行结果
            if (0 != outMsgs[i].getFault().getCompletionCode())
            {
                // The completion code, error code and error description of the first faulted reply
                // are saved. Slots parsed from earlier replies are discarded along with it,
                // because the method returns before either list is renewed.
                setLoginCode(outMsgs[i].getFault().getCompletionCode());
                setErrorCode(outMsgs[i].getFault().getErrCode());
                setErrorDes(outMsgs[i].getFault().getErrDesc());
                return;
            }
            querySucc = true;

            // 解析返回消息体
            HashMap dataBlock = TETL1CommonUtil.getOutMsgPart(outMsgs[i]);

            // get slot id
            String[] tempSlots = ((Part) dataBlock.get("slotID")).getValue().split("SLOT-");
            // A value such as "SLOT-x" split on "SLOT-" yields "" and "x", which has length 2. Any
            // other shape skips the reply entirely, so no provisioned or physical board is
            // recorded for it.
            if (2 == tempSlots.length)
            {
                // The NE's shelf-slot text is converted to the slot number used inside this
                // program, and every board built from this reply uses that number.
                slotID = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM(tempSlots[1]);

                // 解析单板信息
                boardName = ((Part) dataBlock.get("PROVTYPE")).getValue();

                // 板卡状态
                pst = ((Part) dataBlock.get("PST")).getValue();

                sst = ((Part) dataBlock.get("SST")).getValue();

                // 解析板卡状态
                int state = TEBoardState.setStateInPSTANDSST(pst, sst);

                // 业务板
                TEBoardNameConvertUtil boardNameConvertUtil = TEBoardNameConvertUtil.getInstance();
                // The name converter is a shared singleton, so the NE type and host version must
                // be set on it before nameToNM runs for this NE.
                boardNameConvertUtil.setNeType(getNeImplInterface().getNeType());
                boardNameConvertUtil.setHostVersion(getNeImplInterface().getHostVersion());

                if (null != boardName && !"".equals(boardName))
                {
                    String convertName = boardNameConvertUtil.nameToNM(boardName);

                    // The type lookup receives both the raw device name and the converted name. A
                    // result of -1 means the configuration has no such board type.
                    boardType = TEConfigurationDataMgr.getInstance().getBoardType(getNeImplInterface().getNeType(),
                                                                                  boardName, convertName);

                    // 配置文件不存在该单板类型则跳过
                    if (boardType == -1)
                    {
                        // This continue also skips the ACTTYPE handling below, so a slot whose
                        // provisioned type is unknown gets no physical board entry either.
                        continue;
                    }

                    // 生成TEBoard
                    board = TEBoardFactory.getInstance().buildBoard(neID, slotID, boardType, boardName);

                    // 设置单板状态
                    board.setState(state);

                    // set BoardPG
                    if (sst != null && sst.indexOf("STBYH") != -1)
                    {
                        board.setBoardPG(1);
                    }

                    // 处理子卡类型单板
                    if (TEBoardUtil.isSupportSubCard(boardType))
                    {
                        // Sub-card queries are sent one board at a time inside this loop, and each
                        // must finish before the next slot is parsed.
                        querySubCard(board);
                    }
                    // The map is keyed by slot string, so a later reply for the same slot replaces
                    // the earlier board.
                    queryboardMap.put(String.valueOf(slotID), board);
                }

                // 物理单板名称
                boardName = ((Part) dataBlock.get("ACTTYPE")).getValue();

                if (null != boardName && !"".equals(boardName))
                {
                    String convertBoardName = boardNameConvertUtil.nameToNM(boardName);

                    // 单板类型
                    boardType = TEConfigurationDataMgr.getInstance().getBoardType(getNeImplInterface().getNeType(),
                                                                                  boardName, convertBoardName);
                    // An unknown actual type simply adds nothing to the physical list. The
                    // provisioned board for the slot, if any, stays in the map.
                    if (boardType != -1)
                    {
                        board = TEBoardFactory.getInstance().buildBoard(neID, slotID, boardType, boardName);

                        // set BoardPG
                        if (sst != null && sst.indexOf("STBYH") != -1)
                        {
                            board.setBoardPG(1);
                        }

                        // 设置单板状态
                        board.setState(state);

                        newPhyBoardList.add(board);

                    }
                }

            }
        }

        // When there are no replies, the new physical list is empty, and the merge then changes
        // nothing in memory.
        reNewMemoryPhyBoard(newPhyBoardList);

        // querySucc is true only when at least one reply arrived, because any fault has already
        // returned from the method.
        if (querySucc)
        {
            TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
            Vector boardList = neImpl.getBoardList();

            // The update flag stays false only when the sizes match and every current board equals
            // some newly built board. For example, five old and five new boards that differ in one
            // slot set the flag true, and so does any change in count.
            if (queryboardMap.size() == boardList.size())
            {
                int i = 0;
                int len = boardList.size();
                for (i = 0; i < len; i++)
                {
                    TEBoard board1 = (TEBoard) boardList.get(i);
                    if (!queryboardMap.containsValue(board1))
                    {
                        setBoardUpdateFlag(true);
                        break;
                    }
                }
                // 单板信息不变
                if (i >= len)
                {
                    setBoardUpdateFlag(false);
                }
            }
            else
            {
                setBoardUpdateFlag(true);
            }

            Vector tmpBoardVec = new Vector();
            Iterator iter = queryboardMap.values().iterator();
            while (iter.hasNext())
            {
                tmpBoardVec.add((TEBoard) iter.next());
            }

            // The map values are copied into a vector in the map's iteration order, and that
            // vector is then used to replace or merge the logical list.
            reNewMemoryLogBoard(tmpBoardVec);

            Collections.sort(boardList);
        }

        // 清空hashmap
        queryboardMap.clear();

    }

    /**
     * 删除子卡
     * 
     * @param board
     */
    private void deleteSubCard(TEBoard board)
    {
        // The sub-board list is cleared in place, so anyone holding a reference to it sees it
        // empty.
        board.getSubBoardList().clear();
    }

    /**
     * 查询子板卡信息
     * 
     * @param board 母板信息
     */
    private void querySubCard(TEBoard board)
    {
        // Sends one RTRV-EQPT request for every sub card under the board's slot. Each reply
        // describes one sub card. The results are gathered in a local list and handed to the board
        // only when all replies have parsed without a fault.
        OperationResult result = null;
        ArrayList operationList = new ArrayList();
        StringBuffer sb = null;
        TL1Operation oper = null;
        try
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
            oper = definitions.getTL1Operation("RTRV-EQPT");
            InMsg input = oper.getInMsg();
            sb = new StringBuffer();
            // The program's slot number is converted to the NE's shelf-slot text. The AID takes
            // the form "SLOT-" followed by that text and "-ALL", so the query covers every sub
            // position in the slot.
            sb.append("SLOT-").append(TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neID, board.getSlotID())).append(
                                                                                                                "-ALL");
            input.getPart("AID").setValue(sb.toString());
            // The AID is set on the template operation before cloning, so the clone that is sent
            // carries it, and the replies are read from the clone in operationList.
            operationList.add(oper.clone());

            // send network msg by tl1 encoder.
            result = TETL1NECommMgr.getInstance().sendCommand(neID, operationList, 30);
            if (result.retCode != 0)
            {
                // On a transport failure the board keeps whatever sub-board list it had before.
                return;
            }
            List<TESubBoard> subBoardList = new ArrayList<TESubBoard>();
            oper = (TL1Operation) operationList.get(0);
            for (int ii = 0; ii < oper.getOutMsgCount(); ii++)
            {
                // get operation response txt,then parse the msg
                // Each reply of the single operation describes one sub card.
                OutMsg outMsg = oper.getOutMsg(ii);
                if (0 != outMsg.getFault().getCompletionCode())
                {
                    // A faulted reply returns before addSubBoardList, so sub cards already parsed
                    // from earlier replies in this query are dropped as well.
                    return;
                }

                HashMap hm = TETL1CommonUtil.getOutMsgPart(outMsg);
                // The list size is recorded before this reply is parsed, so the ACTTYPE branch can
                // tell whether the PROVTYPE branch already added this sub card.
                int listSize = subBoardList.size();

                // get slot
                String[] tempSlots = ((Part) hm.get("slotID")).getValue().split("SLOT-");
                int slotID = -1;
                if (2 == tempSlots.length)
                {
                    // When the slot text does not split into exactly two pieces, slotID stays -1
                    // and the sub board is still built with it.
                    slotID = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM(tempSlots[1]);
                }

                TESubBoard subBoard = new TESubBoard(board, neID, slotID, -1);

                // 描述中的子卡名称
                String subBoardName = ((Part) hm.get("PROVTYPE")).getValue();
                if (null != subBoardName && !"".equals(subBoardName))
                {
                    subBoard.setSubBoardName(subBoardName);

                    String convertBoardName = TEBoardNameConvertUtil.getInstance().nameToNM(subBoardName);
                    int subCardType = TEConfigurationDataMgr.getInstance().getBoardType(getNeImplInterface().getNeType(),
                                                                                        subBoardName, convertBoardName);
                    // The type may be -1 when the configuration does not know the name. It is
                    // stored as is.
                    subBoard.setSubBoardType(subCardType);
                    subBoard.setState(1);
                    subBoardList.add(subBoard);
                }
                // 实际子卡
                subBoardName = ((Part) hm.get("ACTTYPE")).getValue();
                if (null != subBoardName && !"".equals(subBoardName))
                {

                    String convertBoardName = TEBoardNameConvertUtil.getInstance().nameToNM(subBoardName);
                    int subCardType = TEConfigurationDataMgr.getInstance().getBoardType(getNeImplInterface().getNeType(),
                                                                                        subBoardName, convertBoardName);
                    // An actual sub card is recorded as present only when no provisioned sub card
                    // was added from this reply; otherwise it is marked absent and not listed.
                    if (subBoardList.size() == listSize)
                    {
                        // The same TESubBoard object serves both branches. When only ACTTYPE is
                        // filled, the actual name and type overwrite its fields before it is
                        // added.
                        subBoard.setSubBoardName(subBoardName);
                        subBoard.setSubBoardType(subCardType);
                        // 在位子卡
                        subBoard.setState(2);
                        subBoardList.add(subBoard);
                    }
                    else
                    {
                        // 不在位子卡
                        subBoard.setState(3);
                    }
                }
            }
            // All sub cards found by this query are handed to the board in a single call, after
            // the whole reply loop has finished.
            board.addSubBoardList(subBoardList);
        }

        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("parse parse fail", e);
        }
    }

    /**
     * 新しいボードの情報を実際にメモリ内のボード情報を更新します
     * 
     * @param tmpBoardVec Vector
     */
    private void reNewMemoryLogBoard(Vector tmpBoardVec)
    {
        // A batch of more than one board replaces the whole logical list. A batch of zero or one
        // is merged slot by slot. For example, a single board in slot 5 with the same type as the
        // stored one only has its state copied, while a different type replaces the stored board.
        // An empty batch leaves the list unchanged.
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        Vector boardList = neImpl.getBoardList();

        if (tmpBoardVec.size() > 1)
        {
            setBoardList(tmpBoardVec);
        }
        else
        {
            for (int j = 0, m = tmpBoardVec.size(); j < m; j++)
            {
                TEBoard newBoard = (TEBoard) tmpBoardVec.get(j);
                // The current board is looked up by slot number in the list held in memory.
                TEBoard oldBoard = (TEBoard) getBoard(newBoard.getSlotID());
                if ((oldBoard != null) && (newBoard.getBoardType() == oldBoard.getBoardType()))
                {
                    if  (oldBoard.getState() != newBoard.getState())
                    {
                        oldBoard.setState(newBoard.getState());
                    }
                }
                else
                {
                    if (oldBoard != null)
                    {
                        boardList.remove(oldBoard);
                    }
                    boardList.add(newBoard);
                    // Logic ports are queried only for boards that were newly added or replaced,
                    // and only when their type supports dynamic ports. A board that merely changed
                    // state is not queried again.
                    if (TEConfigurationDataMgr.getInstance().isDynPortBoardType(neID, newBoard.getBoardType()))
                    {
                        TETL1QueryLogicPort.queryExistLogicPort(neID, newBoard.getSlotID(), newBoard.getBoardType());
                    }
                }
            }
        }

    }

    private void reNewMemoryPhyBoard(Vector newPhyBoardList)
    {
        // Applies the same replace-or-merge rule as the logical list: more than one board replaces
        // the list, and zero or one is merged by slot. No logic-port query follows here.
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        Vector phyBoardList = neImpl.getPhyBoardList();

        if (newPhyBoardList.size() > 1)
        {
            setPhyBoardList(newPhyBoardList);
        }
        else
        {
            for (int j = 0, m = newPhyBoardList.size(); j < m; j++)
            {
                TEBoard newBoard = (TEBoard) newPhyBoardList.get(j);
                TEBoard oldBoard = (TEBoard) getPhyBoard(newBoard.getSlotID());
                if ((oldBoard != null) && (newBoard.getBoardType() == oldBoard.getBoardType()))
                {
                    if  (oldBoard.getState() != newBoard.getState())
                    {
                        oldBoard.setState(newBoard.getState());
                    }
                }
                else
                {
                    if (oldBoard != null)
                    {
                        phyBoardList.remove(oldBoard);
                    }
                    phyBoardList.add(newBoard);
                }
            }
        }
    }

    /**
     * TL1设备单次事件处理
     * 
     * @param data TETL1DBCHGData
     */
    @Override
    public void update(TETL1DBCHGData data)
    {
        // The AID is split into parts for this NE, and getAIDType classifies it as shelf, board,
        // or dynamic port or sub card. The command code, compared without regard to case, then
        // selects the add, delete or modify handling.
        String aid = data.getDbchgAID();

        String[] aids = TETL1CommonUtil.parseAID(aid, neID);
        int type = getAIDType(aids);
        if (data.getDbchgCMDCode().equalsIgnoreCase(ENT_EQPT))
        {
            if (type == 1)
            {
                queryCurSubrack(aid);
            }
            else if (type == 2)
            {
                // After the slot is refreshed, the board is read back through the global NE list.
                // When it is absent, its type stays -1, and the dynamic-port check receives -1.
                queryBoard(aid);
                TENE ne = TENEListUtils.getNEObj(neID);
                int slotID = TETL1CommonUtil.getNMSlotStr(aid, neID);
                TEBoard board = ne.getBoard(slotID);
                int boardType = -1;
                if (board != null)
                {
                    boardType = board.getBoardType();
                }
                boolean flag = TEConfigurationDataMgr.getInstance().isDynPortBoardType(neID, boardType);
                if (flag)
                {
                    TETL1QueryLogicPort.queryExistLogicPort(neID, slotID, boardType);
                }
            }
            else if (type == 3)
            {
                int slotid = TETL1CommonUtil.getNMSlotStr(aid, neID);
                TEBoard board = getBoard(slotid);
                // A type-3 AID counts as a sub card only when its parent board exists and supports
                // sub cards. Otherwise it is treated as a dynamic port and registered as a logic
                // port.
                if (board != null && TEBoardUtil.isSupportSubCard(board.getBoardType()))
                {
                    querySubCard(board);
                }
                else
                {
                    queryDynPort(aid);
                }
            }
        }
        else if (data.getDbchgCMDCode().equalsIgnoreCase(DLT_EQPT))
        {
            if (type == 1)
            {
                delCurSubrack(aid);
            }
            else if (type == 2
                     && TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
            {
                // Board deletions take effect only in single status. In any other status, a
                // DLT-EQPT for a board is ignored.
                delBoard(aid);
            }
            else if (type == 3)
            {
                int slotid = TETL1CommonUtil.getNMSlotStr(aid, neID);
                TEBoard board = getBoard(slotid);
                if (board != null && TEBoardUtil.isSupportSubCard(board.getBoardType())
                    && TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
                {
                    // When any part of this condition fails, including a system status other than
                    // single, the AID is handled as a dynamic port and its logic port is removed.
                    deleteSubCard(board);
                }
                else
                {
                    delDynPort(aid);
                }
            }
        }
        else if (data.getDbchgCMDCode().equalsIgnoreCase(ED_EQPT))
        {
            if (type == 1)
            {
                modifyCurSubrack(aid);
            }
            else if (type == 2
                     && TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
            {
                // Board edits are processed only in single status. In any other status, an ED-EQPT
                // for a board is ignored.
                modifyBoard(aid);
            }
            else if (type == 3)
            {
                modifyDynPort(aid);
            }
        }
    }

    /**
     * 修改动态口
     * 
     * @param aid
     */
    private void modifyDynPort(String aid)
    {
    }

    /**
     * 修改单板信息
     * 
     * @param aid
     */
    private void modifyBoard(String aid)
    {
        // The slot is re-queried, and the board's type is then read back. It is -1 if the board is
        // gone. Unlike the ENT-EQPT path, existing logic ports are queried without any
        // dynamic-port type check, and queryRealMod2 follows.
        queryBoard(aid);
        TENE ne = TENEListUtils.getNEObj(neID);
        int slotID = TETL1CommonUtil.getNMSlotStr(aid, neID);
        TEBoard board = ne.getBoard(slotID);
        int boardType = -1;
        if (board != null)
        {
            boardType = board.getBoardType();
        }
        TETL1QueryLogicPort.queryExistLogicPort(neID, slotID, boardType);
        TETL1QueryLogicPort.queryRealMod2(neID, slotID);
    }

    /**
     * 修改子架信息
     * 
     * @param aid
     */
    protected void modifyCurSubrack(String aid)
    {

    }

    /**
     * 删除动态口
     * 
     * @param aid
     */
    private void delDynPort(String aid)
    {
        // aids[3] holds the port number as text. For example, "3" removes logic port 3 on the
        // slot. A non-numeric value makes Integer.parseInt throw out of this method.
        String[] aids = TETL1CommonUtil.parseAID(aid, neID);
        int slotID = TETL1CommonUtil.getNMSlotStr(aid, neID);
        TEConfigurationDataMgr.getInstance().delLogicPort(neID, slotID, Integer.parseInt(aids[3]));
    }

    /**
     * 删除单板
     * 
     * @param aid
     */
    private void delBoard(String aid)
    {
        // Removes the logical board, and in some cases the physical board, then drops the slot's
        // alarms and logic ports. It stamps the modify time, stores the list, and finally
        // re-queries the slot so a board still present on the device comes back.
        TENE ne = TENEListUtils.getNEObj(neID);
        int slotid = TETL1CommonUtil.getNMSlotStr(aid, neID);
        Vector boardList = ne.getBoardList();

        TEBoard board = ne.getBoard(slotid);
        int boradType = -1;
        TEBoard phyBoard = ne.getPhyBoard(slotid);
        if (board != null)
        {
            boradType = board.getBoardType();
            boardList.remove(board);
            // The physical board is removed only when it has the same type as the logical board
            // and the logical board's state is 16. In every other case it stays in the physical
            // list.
            if (phyBoard != null && board.getBoardType() == phyBoard.getBoardType()
                && board.getState() == 16)
            {
                ne.getPhyBoardList().remove(phyBoard);
            }
        }

        // A port ID of 0 makes removeAlarm drop every alarm on the slot.
        ne.removeAlarm(slotid, 0);
        // boradType is still -1 when no logical board existed, and that value is passed on to the
        // logic-port removal.
        ne.removeLogicPortBySlot(neID, slotid, boradType);
        ne.setLastBoardModifyTime();
        ne.setBoardList(boardList);
        queryBoard(aid);
    }

    /**
     * 查询动态口
     * 
     * @param aid
     */
    private void queryDynPort(String aid)
    {
        // Mirrors delDynPort: the port number comes from aids[3] and is added as a logic port on
        // the slot.
        String[] aids = TETL1CommonUtil.parseAID(aid, neID);
        int slotID = TETL1CommonUtil.getNMSlotStr(aid, neID);
        TEConfigurationDataMgr.getInstance().addLogicPort(neID, slotID, Integer.parseInt(aids[3]));
    }

    /**
     * 查询单板
     * 
     * @param aid
     */
    private void queryBoard(String aid)
    {
        // 集成时不收取单次数据
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            // In integrated status, single-slot reports are not applied. The method returns before
            // anything is sent, and the board lists stay as they are.
            return;
        }
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        ArrayList operList = new ArrayList();
        TL1Definitions definitions;
        try
        {
            // This query parses the description file from the path stored on the implementation,
            // which initNEData sets, instead of the default parse used by the other queries.
            definitions = TECreateObjectFactory.parseTL1DesFile(null, neImpl.getTL1_DES_PATH());
            TL1Operation queryOper = definitions.getTL1Operation("RTRV-EQPT");
            InMsg input = queryOper.getInMsg();
            input.getPart("AID").setValue(aid);
            operList.add(queryOper);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("tl1 describe parse error", e);
        }

        // The query uses timeout argument 30. The AID from the report goes into the request as is,
        // so the reply covers only that entity.
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, operList, 30);
        if (result.retCode != 0)
        {
            TELogFactory.getNormalLogger().error("Query board fail, the errorCode is" + result.retCode);
            TENE ne = TENEListUtils.getNEObj(neID);
            int slotid = TETL1CommonUtil.getNMSlotStr(aid, neID);
            TEBoard board = ne.getBoard(slotid);
            if (board != null)
            {
                // A failed query leaves the board in memory but sets its state to 7. No list is
                // renewed.
                board.setState(7);
            }
            return;
        }

        // The operResult has successed,set the board information to memory
        setBoardToMemory(operList);
    }

    /**
     * 进行aid类型的判断
     * 
     * @param aids String[]
     * @return int 1:机框 2:单板 3:动态口或子卡
     */
    private int getAIDType(String[] aids)
    {
        // Expects the split AID from TETL1CommonUtil.parseAID. For example, a first element of
        // "SHELF" gives 1, a fourth element of "2" gives 3, and a fourth element of "-1" gives 2.
        // Any AID that is not a shelf must have at least four elements.
        int type = 0;
        if (aids[0].equals("SHELF"))
        {
            type = 1;
        }
        else if (!aids[3].equals("-1"))
        {
            type = 3;
        }
        else
        {
            type = 2;
        }
        return type;
    }

    /**
     * 删除子架
     * 
     * @param aid String
     */
    protected void delCurSubrack(String aid)
    {

    }

    /**
     * 查询一个机架
     * 
     * @param aid
     */
    protected void queryCurSubrack(String aid)
    {

    }

    /**
     * query the port index of ne.
     */
    public void queryPortIndex()
    {
        // The NE's port index table is removed before anything is sent. A failed query therefore
        // leaves the table empty instead of keeping the old entries.
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        // 清空索引表
        TEConfigurationDataMgr.getInstance().removePortIndex(neID);
        ArrayList operationList = new ArrayList();
        try
        {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile();
            Operation oper = definitions.getOperation("NSCMD_ION_LIM_GET_TE_BOARDPORT");
            // If the board-port operation is not defined, the method returns before sending. The
            // node-ID operation is added without a null check.
            if (null == oper)
            {
                return;
            }
            operationList.add(oper);

            oper = definitions.getOperation("NSCMD_ION_NBASE_GET_NODE_ID");
            operationList.add(oper);

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TETL1NE.queryPortIndex() fail!", e);
        }

        // Both Qx operations go in one call with the TIMEOUT argument. Their replies come back
        // inside the same list objects, in the order they were added.
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, operationList, TIMEOUT);
        if (result.retCode != 0)
        {
            return;
        }

        // port index results
        long index = -1;
        int slotid = 1;
        int portid = -1;
        int signalType = -1;
        int linkLevel = -1;
        TEPortIndex portIndex = null;

        Operation operation = (Operation) operationList.get(0);
        Output[] outputArr = operation.getOutput();
        for (int j = 0, len = outputArr.length; j < len; j++)
        {
            Output output = outputArr[j];
            // A reply is skipped when its first fault code is anything other than "0". The other
            // replies are still stored.
            if (!output.getFault()[0].getCode().equals("0"))
            {
                continue;
            }

            // Each field must be numeric text. A non-numeric value throws NumberFormatException,
            // which is not caught in this method, so the entries stored so far remain in the
            // table.
            index = Long.parseLong(output.getPartValue("index"));
            slotid = Integer.parseInt(output.getPartValue("slotid"));
            portid = Integer.parseInt(output.getPartValue("port"));
            signalType = Integer.parseInt(output.getPartValue("signaltype"));
            linkLevel = Integer.parseInt(output.getPartValue("linklevel"));
            portIndex = new TEPortIndex(index, slotid, portid, signalType, linkLevel);

            // Entries are keyed by their index value, so two replies with the same index leave
            // only the later one.
            TEConfigurationDataMgr.getInstance().addPortIndex(neID, index, portIndex);
        }

        // node id result
        operation = (Operation) operationList.get(1);
        // Only the first reply of the node-ID operation is read, and the node ID is stored only
        // when that reply's first fault code is "0".
        Output output = operation.getOutput(0);
        if (!output.getFault(0).getCode().equals("0"))
        {
            return;
        }
        neImpl.setNodeID(output.getPartValue("nodeID"));
    }

    @Override
    public int logout()
    {
        // retCode starts at -1, and that is what the method returns when an exception escapes the
        // try block.
        ArrayList operationList = new ArrayList();
        TL1Operation oper;
        int retCode = -1;

        try
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
            oper = definitions.getTL1Operation("CANC-USER");
            // The first AID part of CANC-USER is set to the current user name, so the device
            // cancels that user's session.
            oper.getInMsg().getStagBlock().getAID().getPart(0).setValue(getCurUser());
            operationList.add(oper);
            OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, operationList, TIMEOUT);
            // A transport return code of 1090650120 counts as logged out: the cleanup runs and 0
            // is returned without examining any reply or changing the log status.
            if (result.retCode == 1090650120)
            {
                afterLogoutNE();
                return 0;
            }

            oper = (TL1Operation) operationList.get(0);
            // With no reply at all, the log status is set to 0 and the method returns 0 without
            // running afterLogoutNE.
            if (oper.getOutMsgCount() == 0)
            {
                setLogStatus(0);
                return 0;
            }

            OutMsg outMsg = oper.getOutMsg(0);
            retCode = outMsg.getFault().getCompletionCode();
            // 已經登出
            if (0 != retCode)
            {
                // A "LOGIN NOT ACTIVE" description returns 1092091911 at once with no cleanup. Any
                // other non-zero completion code falls through, runs the cleanup, sets log status
                // 1, and is returned.
                if ("LOGIN NOT ACTIVE".equalsIgnoreCase(outMsg.getFault().getErrDesc()))
                {
                    TELogFactory.getNormalLogger().info("logout ne fail,retCODE:" + retCode);
                    return 1092091911;
                }
            }

            afterLogoutNE();
            // set log status.
            setLogStatus(retCode != 0 ? 1 : 0);
            // Setting -1 here matches the top level that afterLogoutNE writes, so
            // getCurTopLevelAlm reports -1 until the next login recomputes it.
            setCurTopLevelAlm(-1);

            TELogFactory.getNormalLogger().info("logout ne successed");
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().info("logout ne failed", e);
        }
        return retCode;
    }

    /**
     * 装载网元登录后的网元告警列表数据
     * 
     * @return alarmList Vector
     */
    @Override
    public Vector getAlarmList()
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        // The alarm, board and threshold getters below return the implementation's objects
        // directly, and no copy is made in this class. The getCloned methods further down are the
        // copying variants.
        return neImpl.getAlarmList();
    }

    @Override
    public Vector getBoardList()
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        return neImpl.getBoardList();
    }

    @Override
    public Vector getPhyBoardList()
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        return neImpl.getPhyBoardList();
    }

    /**
     * 获取NE的性能门限数据
     * 
     * @return the thrshDataList
     */
    @Override
    public Vector getThrshData()
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        return neImpl.getThrshDataList();
    }

    /**
     * 设置当前NE的性能门限数据
     * 
     * @param _thrshDataList the thrshDataList to set
     */
    public void setThrshData(Vector _thrshDataList)
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        neImpl.setThrshDataList(_thrshDataList);
    }

    /**
     * 设置设备类型
     * 
     * @param nType int
     */
    public void setDeviceType(int nType)
    {
        // The numeric device type is turned into its name by the equipment description, and only
        // that name is stored on the implementation.
        String deviceTypeStr = TEEquipmentDescription.getInstance().getDeviceTypeName(nType);
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        neImpl.setDeviceType(deviceTypeStr);
    }

    /**
     * close the connection with ne.
     * 
     * @return int
     */
    public int closeConnection()
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        // The connection is identified by NE ID, the boxed port, and the gateway address and type
        // stored on the implementation. The communication manager's result is returned unchanged.
        return TETL1NECommMgr.getInstance().closeConnect(neID, new Integer(neImpl.getPort()), neImpl.getNeGWAddress(),
                                                         neImpl.getNeGWType());
    }

    /**
     * register the ne event
     */
    protected void registerEvent()
    {

        try
        {
            // Four notice types are wired up: login, logoff, MOD2 alarm and environment alarm.
            // Each is registered only if the description file defines it. An exception during
            // parsing logs and skips every registration not yet made.
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();

            TL1Operation oper = definitions.getTL1Operation("NSEVENT_SM_LOGIN");

            if (null != oper)
            {
                TETL1NECommMgr.getInstance().registerListener(oper, loginNoticeHandler);
            }

            oper = definitions.getTL1Operation("REPT_LOGOFF");
            if (null != oper)
            {
                TETL1NECommMgr.getInstance().registerListener(oper, logoutNoticeHandler);
            }

            oper = definitions.getTL1Operation("REPT_ALM_MOD2");
            if (null != oper)
            {
                // MOD2 alarm reports are registered through TETL1CommonUtil's helper instead of
                // directly with the communication manager. unregisterEvent removes them the same
                // way.
                TETL1CommonUtil.registerAlmMod2Listener(oper, almNoticeHandler);
            }

            oper = definitions.getTL1Operation("REPT_ALM_ENV");
            if (null != oper)
            {
                // The same alarm handler instance receives both MOD2 and environment alarm
                // reports.
                TETL1NECommMgr.getInstance().registerListener(oper, almNoticeHandler);
            }
        }

        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("parse file fail", e);
        }
    }

    /**
     * unregister the event.
     */
    protected void unregisterEvent()
    {
        TL1Operation oper = null;
        try
        {
            // Removes exactly the four listener pairings that registerEvent makes, each only when
            // the operation is defined. The order differs from registration, but every pairing is
            // matched.
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();

            oper = definitions.getTL1Operation("REPT_ALM_MOD2");
            if (null != oper)
            {
                TETL1CommonUtil.unregisterAlmMod2Listener(oper, almNoticeHandler);
            }

            oper = definitions.getTL1Operation("NSEVENT_SM_LOGIN");
            if (null != oper)
            {
                TETL1NECommMgr.getInstance().unregisterListener(oper, loginNoticeHandler);
            }

            oper = definitions.getTL1Operation("REPT_LOGOFF");
            if (null != oper)
            {
                TETL1NECommMgr.getInstance().unregisterListener(oper, logoutNoticeHandler);
            }

            oper = definitions.getTL1Operation("REPT_ALM_ENV");
            if (null != oper)
            {
                TETL1NECommMgr.getInstance().unregisterListener(oper, almNoticeHandler);
            }

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("parse file fail", e);
        }
    }

    /**
     * after ne logout .
     */
    @Override
    public void afterLogoutNE()
    {
        // Listeners are unregistered first, and the timer task is cancelled before the alarm
        // counters are reset.
        unregisterEvent();

        // clear the alarm list.
        if (alarmList.size() > 0)
        {
            alarmList.clear();
        }
        // Cancel ne Timer task
        cancelTimeTask();

        // 网元顶层告警和告警数组数据清空
        alarmAnalyse.setExigenceAlmCount(0);
        // Every level count goes back to zero and the top level to -1. logout writes the same -1
        // value through setCurTopLevelAlm.
        alarmAnalyse.setPrimaryAlmCount(0);
        alarmAnalyse.setSecondaryAlmCount(0);
        alarmAnalyse.setPromptAlmCount(0);
        alarmAnalyse.setNotReportAlmCount(0);
        alarmAnalyse.setTopAlmLevel(-1);

        // cancel ne system time task
        cancelNESysTimeTask();
    }

    /**
     * 为支持动态口的单板查询逻辑端口
     */
    private void queryLogicPort()
    {
        // For each logical board whose type supports dynamic ports, a TETL1QueryLogicPortRunnable
        // is queued on the login manager's channel instead of querying inline. Other boards are
        // passed over.
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        Vector boardList = neImpl.getBoardList();

        for (int i = 0, size = boardList.size(); i < size; i++)
        {
            TEBoard board1 = (TEBoard) boardList.get(i);
            int boardType = board1.getBoardType();
            if (TEConfigurationDataMgr.getInstance().isDynPortBoardType(neID, boardType))
            {
                int slotID = board1.getSlotID();
                // 需要进行动态口恢复的板卡
                TELoginNEManager.getInstance().getChanel().putRequest(
                                                                      new TETL1QueryLogicPortRunnable(neID, slotID,
                                                                                                      boardType));

            }

        }
    }

    /**
     * query current ne alarm
     * 
     * @return ArrayList
     */
    public ArrayList queryTL1Alarm()
    {
        // clear old alarm data;
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        // The implementation's alarm list is cleared before the query. A failed query therefore
        // leaves it empty and the success flag false.
        Vector alarmList = neImpl.getAlarmList();
        if (alarmList != null && alarmList.size() > 0)
        {
            alarmList.clear();
        }
        ArrayList operationList = new ArrayList();
        ArrayList operLogList = new ArrayList();
        TL1Operation operEnv;
        OperationResult result = null;
        try
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
            TL1Operation oper = definitions.getTL1Operation("RTRV-COND-ALL");
            operEnv = definitions.getTL1Operation("RTRV-ALM-ENV");
            operationList.add(oper);
            operationList.add(operEnv);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TETL1NE.queryTL1Alarm() fail!", e);
        }

        // Condition alarms and environment alarms go in one call with timeout argument TIMEOUT +
        // 20, which is 40.
        result = TETL1NECommMgr.getInstance().sendCommand(neID, operationList, TIMEOUT + 20);
        if (result.retCode != 0)
        {

            neImpl.setQueryAlarmSucc(false);

            // On failure, the request list itself is returned, holding the same two operations
            // without parsed replies.
            return operationList;
        }
        neImpl.setQueryAlarmSucc(true);

        TL1Operation tl1oper = (TL1Operation) operationList.get(0);
        OutMsg[] output = tl1oper.getOutMsg();
        String slotAid = "";
        String slotAidType = "";
        String alarmLevel = "";
        String alarmName = "";
        String alarmSRVEFF = "";
        String alarmDate = "";
        String alarmTime = "";
        String location = "";
        String direction = "";
        String alarmCause = "";
        String alarmSN = "";
        String alarmReason = "";
        int alarmType = 0;
        TEAlarmData almData = null;
        int fbType = 0;
        boolean flag = false;
        Part part = null;

        // Each reply of RTRV-COND-ALL is one alarm. Every reply must carry all the parts read
        // below, because a missing part leaves part null and the call throws out of this method.
        for (int j = 0, len = output.length; j < len; j++)
        {
            // 获取当前告警消息解析后的数据
            HashMap partMap = TETL1CommonUtil.getOutMsgPart(output[j]);

            // AID (Access Identifier)
            part = (Part) partMap.get("aid");
            slotAid = TETL1CommonUtil.isNull(part.getValue());

            // Entity Type
            part = (Part) partMap.get("aidtype");
            slotAidType = TETL1CommonUtil.isNull(part.getValue());

            // alarm notification code
            part = (Part) partMap.get("ntfcncde");
            alarmLevel = TETL1CommonUtil.isNull(part.getValue());

            // alarm name
            part = (Part) partMap.get("typereq");
            alarmName = TETL1CommonUtil.isNull(part.getValue());

            // alarm service effect
            part = (Part) partMap.get("srveff");
            alarmSRVEFF = TETL1CommonUtil.isNull(part.getValue());

            // alarm date .
            part = (Part) partMap.get("ocrdat");
            alarmDate = TETL1CommonUtil.isNull(part.getValue());

            // alarm time
            part = (Part) partMap.get("ocrtm");
            alarmTime = TETL1CommonUtil.isNull(part.getValue());

            // location
            part = (Part) partMap.get("locn");
            location = TETL1CommonUtil.isNull(part.getValue());

            // direction
            part = (Part) partMap.get("dirn");
            direction = TETL1CommonUtil.isNull(part.getValue());

            // alarm description ,condDesc

            part = (Part) partMap.get("conddesc");
            alarmCause = TETL1CommonUtil.isNull(part.getValue());

            part = (Part) partMap.get("SN");
            alarmSN = TETL1CommonUtil.isNull(part.getValue());

            // get the alarm source information ;
            int almlocation = TETL1FaultUtil.getTL1AlarmLocation(location);
            int almdirection = TETL1FaultUtil.getTL1AlarmDirection(direction);
            almData = TETL1FaultUtil.getAlarmDataFromStatic(slotAidType, almlocation, almdirection, alarmName);

            if (null != almData)
            {
                alarmReason = almData.getAeReasion();
                alarmType = almData.getAeType();
                fbType = almData.getAIDType();

                // 封装成告警
                TETL1Alarm alarm = new TETL1Alarm(slotAid, slotAidType, alarmName, alarmLevel, alarmSRVEFF,
                                                  alarmDate, alarmTime, location, direction, alarmSN, alarmCause,
                                                  alarmReason, alarmType, fbType, neID);
                // The shared configuration manager's NE type is set to 1 before the alarm
                // parameters are parsed from the alarm.
                TEConfigurationDataMgr.getInstance().setNEType(1);
                TETL1Alarm.parseAlarmParam(alarm, neID);
                // 如果序列号为-1则作为无效数据丢弃
                if (!alarm.getAlarmSN().equals("-1"))
                {
                    // Alarms with equal serial numbers count as one. For example, two replies with
                    // SN "105" keep only the first, and an SN of "-1" is never stored. The linear
                    // scan grows with the list size.
                    TETL1Alarm tmpAlm = null;
                    flag = false;
                    for (int n = 0, size2 = alarmList.size(); n < size2; n++)
                    {
                        tmpAlm = (TETL1Alarm) alarmList.get(n);
                        // SN相同则判定为同一条告警
                        if (tmpAlm.getAlarmSN().equals(alarm.getAlarmSN()))
                        {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag)
                    {
                        alarmList.add(alarm);
                    }
                }
            }
        }
        // The returned list holds a clone of the condition operation followed by the environment
        // operation clone that parseEnvAlarmData appends, always in that order.
        operLogList.add((TL1Operation) tl1oper.clone());
        // 解析环境告警数据
        parseEnvAlarmData((TL1Operation) operationList.get(1), operLogList);

        return operLogList;
    }

    /**
     * 环境告警解析
     * 
     * @param operation TL1Operation
     * @param operLogList ArrayList
     */
    private void parseEnvAlarmData(TL1Operation operation, ArrayList operLogList)
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        // Environment alarms go into the same implementation list and follow the same
        // serial-number rules as condition alarms.
        Vector alarmList = neImpl.getAlarmList();

        OutMsg[] output = operation.getOutMsg();
        String slotAid = "";
        String slotAidType = "";
        String alarmLevel = "";
        String alarmName = "";
        String alarmSRVEFF = "";
        String alarmDate = "";
        String alarmTime = "";
        String almmsg = "";
        String alarmSN = "";
        String alarmReason = "";
        int alarmType = 0;
        TEAlarmData almData = null;
        int fbType = 0;
        boolean flag = false;
        Part part = null;

        for (int j = 0, len = output.length; j < len; j++)
        {
            // 获取当前告警消息解析后的数据
            HashMap partMap = TETL1CommonUtil.getOutMsgPart(output[j]);
            // A reply with no parts is skipped. Any reply that has parts must carry all seven
            // names read below.
            if (partMap.size() > 0)
            {
                // AID (Access Identifier)
                part = (Part) partMap.get("aid");
                slotAid = TETL1CommonUtil.isNull(part.getValue());

                // alarm notification code
                part = (Part) partMap.get("ntfcncde");
                alarmLevel = TETL1CommonUtil.isNull(part.getValue());

                // alarm name
                part = (Part) partMap.get("almtype");
                alarmName = TETL1CommonUtil.isNull(part.getValue());

                // alarm date .
                part = (Part) partMap.get("ocrdat");
                alarmDate = TETL1CommonUtil.isNull(part.getValue());

                // alarm time
                part = (Part) partMap.get("ocrtm");
                alarmTime = TETL1CommonUtil.isNull(part.getValue());

                // 告警描述
                part = (Part) partMap.get("almmsg");
                almmsg = TETL1CommonUtil.isNull(part.getValue());

                // SN信息
                part = (Part) partMap.get("SN");
                alarmSN = TETL1CommonUtil.isNull(part.getValue());

                // The lookup uses the fixed entity "ENV" with location code 1 and direction code
                // 0. The alarm is built with location "NEND" and an empty direction, and the
                // entity type and service effect stay empty because they are not read from the
                // reply.
                almData = TETL1FaultUtil.getAlarmDataFromStatic("ENV", 1, 0, alarmName);
                if (null != almData)
                {
                    alarmReason = almData.getAeReasion();
                    alarmType = almData.getAeType();
                    fbType = almData.getAIDType();

                    // 封装成告警
                    TETL1Alarm alarm = new TETL1Alarm(slotAid, slotAidType, alarmName, alarmLevel, alarmSRVEFF,
                                                      alarmDate, alarmTime,
                                                      "NEND",
                                                      "", alarmSN, almmsg,
                                                      alarmReason, alarmType, fbType, neID);
                    TEConfigurationDataMgr.getInstance().setNEType(1);
                    TETL1Alarm.parseENVAlarmParam(alarm, neID);
                    // SN为-1则作为无效数据丢弃
                    if (!alarm.getAlarmSN().equals("-1"))
                    {
                        TETL1Alarm tmpAlm = null;
                        flag = false;
                        for (int n = 0, size2 = alarmList.size(); n < size2; n++)
                        {
                            tmpAlm = (TETL1Alarm) alarmList.get(n);
                            // SN相同则判定为同一条告警
                            if (tmpAlm.getAlarmSN().equals(alarm.getAlarmSN()))
                            {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag)
                        {
                            alarmList.add(alarm);
                        }
                    }
                }
            }
        }
        // The environment operation is cloned into the log list whether or not any alarm was
        // added.
        operLogList.add((TL1Operation) operation.clone());
    }

    /**
     * current ne alarm analysis.
     * 
     * @param slotID int
     * @return TENEAlarmAnalyse
     */
    public TENEAlarmAnalyse alarmAnalyse(int slotID)
    {
        // 根据slotID获取相应单板的告警, slotID为-1时分析整个网元的告警

        TENEAlarmAnalyse almAnalyse = null;
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        Vector alarmList = neImpl.getAlarmList();

        // A slot of -1 (NE_ALM_ANALYSE) analyses every alarm of the NE. Any other value analyses
        // only alarms whose slot ID matches; for example, slot 3 keeps just slot 3's alarms.
        if (slotID == NE_ALM_ANALYSE)
        {
            almAnalyse = almAnalyse(alarmList);
        }
        else
        {
            Vector slotAlmList = new Vector();
            for (int i = 0, size = alarmList.size(); i < size; i++)
            {
                TETL1Alarm alarm = (TETL1Alarm) alarmList.get(i);
                if (alarm.getSlotID() == slotID)
                {
                    slotAlmList.add(alarm);
                }
            }

            almAnalyse = almAnalyse(slotAlmList);
        }
        return almAnalyse;
    }

    /**
     * 根据当前的告警列表对当前的设备的告警进行分析.
     * 
     * @param alarmList Vector
     * @return TENEAlarmAnalyse
     */
    public TENEAlarmAnalyse almAnalyse(Vector alarmList)
    {

        // A null list returns a fresh analysis object without any counting.
        TENEAlarmAnalyse almAnalyse = new TENEAlarmAnalyse();
        if (alarmList == null)
        {
            return almAnalyse;
        }

        int exigenceAlmCount = 0;
        int primaryAlmCount = 0;
        int secondaryAlmCount = 0;
        int promptAlmCount = 0;
        int notReportAlmCount = 0;
        int topAlmLevel = -1;

        for (int i = 0, size = alarmList.size(); i < size; i++)
        {
            TETL1Alarm tempAlm = (TETL1Alarm) alarmList.get(i);
            // Levels map to counters 1 to 5. A level outside that range is counted nowhere, and it
            // does not raise the top level either.
            int level = TETL1FaultUtil.getTL1AlarmLevel(tempAlm.getAlarmLevel());
            switch (level)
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

                case 5:
                    notReportAlmCount++;
                    break;

                default:
                    break;
            }
        }
        // The top level is the smallest level number with a non-zero count. For example, counts of
        // 0, 0, 2 and 1 for levels 1 to 4 give top level 3.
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
        else if (notReportAlmCount != 0)
        {
            topAlmLevel = 5;
        }
        else
        {
            // An empty list, or one whose alarms have only unmapped levels, gives 0 here, not the
            // -1 used after logout.
            topAlmLevel = 0;
        }

        almAnalyse.setExigenceAlmCount(exigenceAlmCount);
        almAnalyse.setPrimaryAlmCount(primaryAlmCount);
        almAnalyse.setSecondaryAlmCount(secondaryAlmCount);
        almAnalyse.setPromptAlmCount(promptAlmCount);
        almAnalyse.setNotReportAlmCount(notReportAlmCount);
        almAnalyse.setTopAlmLevel(topAlmLevel);
        return almAnalyse;
    }

    /**
     * 根据获取到的slotID来清除该板卡的告警数据.
     * 
     * @param slotID int
     * @param portID int
     */
    @Override
    public void removeAlarm(int slotID, int portID)
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        Vector alarmList = neImpl.getAlarmList();
        // The loop runs from the end, so removing an element does not shift alarms not yet
        // visited.
        for (int j = alarmList.size() - 1; j >= 0; j--)
        {
            TETL1Alarm alarm = (TETL1Alarm) alarmList.get(j);
            // Alarms are removed only when portID is 0. Any other portID leaves the list
            // unchanged.
            if (alarm.getSlotID() == slotID && 0 == portID)
            {
                alarmList.remove(j);
            }
        }
    }

    /**
     * delete alarm base the serial number.
     * 
     * @param evtSerialNums int[]
     * @return int[]
     */
    @Override
    public int[] deleteAlm(int[] evtSerialNums)
    {
        return new int[10];
    }

    /**
     * 获取NE的板卡数据的一个拷贝
     * 
     * @return 该NE上单板数据的一个拷贝
     */
    @Override
    public synchronized Vector getClonedBoardList()
    {
        // Each board is cloned into a new vector while this NE's monitor is held. Callers may
        // change the copy without touching the list held in memory.
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        Vector boardList = neImpl.getBoardList();

        Vector clonedBoardList = new Vector();
        for (int i = 0; i < boardList.size(); ++i)
        {
            clonedBoardList.add(((TEBoard) boardList.get(i)).clone());
        }
        return clonedBoardList;
    }

    /**
     * 用一个新数据设置NE的板卡数据。旧数据将被丢弃
     * 
     * @param newBoardList 新的板卡数据
     */
    @Override
    public synchronized void setBoardList(Vector newBoardList)
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        // The implementation's reference is replaced with the given vector, with no copy made.
        neImpl.setBoardList(newBoardList);
    }

    /**
     * 获取NE的物理板卡数据的一个拷贝
     * 
     * @return 该NE上物理单板数据的一个拷贝
     */
    @Override
    public synchronized Vector getClonedPhyBoardList()
    {

        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        Vector phyBoardList = neImpl.getPhyBoardList();

        Vector clonedBoardList = new Vector();
        for (int i = 0; i < phyBoardList.size(); ++i)
        {
            clonedBoardList.add(((TEBoard) phyBoardList.get(i)).clone());
        }
        return clonedBoardList;
    }

    /**
     * 用一个新数据设置NE的物理板卡数据。旧数据将被丢弃
     * 
     * @param newBoardList 新的板卡数据
     */
    @Override
    public synchronized void setPhyBoardList(Vector newBoardList)
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        neImpl.setPhyBoardList(newBoardList);
    }

    /**
     * query the board of ne .
     * 
     * @param slotID int
     * @return TEBoard
     */
    @Override
    public TEBoard getPhyBoard(int slotID)
    {
        // In single status, the first physical board in memory with the slot is returned, or null.
        // In any other status, every call sends a live single-slot query to the device.
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
            Vector phyBoardList = neImpl.getPhyBoardList();

            if (phyBoardList == null || phyBoardList.size() <= 0)
            {
                return null;
            }
            for (int i = 0, size = phyBoardList.size(); i < size; i++)
            {
                TEBoard board = (TEBoard) phyBoardList.get(i);
                if (board.getSlotID() == slotID)
                {
                    return board;
                }
            }
            return null;
        }
        else
        {
            return querySingleSlotBoard(slotID);
        }
    }

    /**
     * 单次上报查询单板
     * 
     * @param slotID
     * @return board
     */
    private TEBoard querySingleSlotBoard(int slotID)
    {
        // Sends RTRV-EQPT for exactly "SLOT-" plus the NE shelf-slot text, without "-ALL", so only
        // the main board answers. The timeout argument is TIMEOUT * 2, which is 40.
        ArrayList operationList = new ArrayList();
        TL1Operation oper1 = null;
        try
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
            oper1 = definitions.getTL1Operation("RTRV-EQPT");
            InMsg input = oper1.getInMsg();
            String neSlot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neID, slotID);
            StringBuffer sb = new StringBuffer("SLOT-");
            sb.append(neSlot);
            input.getPart("AID").setValue(sb.toString());
            operationList.add(oper1.clone());
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("parse file fail", e);
        }

        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, operationList, TIMEOUT * 2);
        if (result.retCode != 0)
        {
            TELogFactory.getNormalLogger().info("query single slot board fail,the errorCode is " + result.retCode);
            return null;
        }

        // 获取查询的返回结果
        TL1Operation oper = (TL1Operation) operationList.get(0);
        OutMsg[] outMsgs = oper.getOutMsg();
        String boardName = "";
        int boardType = -1;
        TEBoard board = null;
        String sst = "";
        String pst = "";
        // Only the first reply is read. A missing reply or a faulted first reply returns null.
        if (outMsgs.length == 0)
        {
            return null;
        }
        int slotid = -1;
        if (0 == outMsgs[0].getFault().getCompletionCode())
        {
            HashMap dataBlock = TETL1CommonUtil.getOutMsgPart(outMsgs[0]);
            String[] tempSlots = ((Part) dataBlock.get("slotID")).getValue().split("SLOT-");
            if (2 == tempSlots.length)
            {
                slotid = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM(tempSlots[1]);
            }

            // 板卡状态
            pst = ((Part) dataBlock.get("PST")).getValue();

            sst = ((Part) dataBlock.get("SST")).getValue();

            // 解析板卡状态
            int state = TEBoardState.setStateInPSTANDSST(pst, sst);

            // 业务板
            TEBoardNameConvertUtil boardNameConvertUtil = TEBoardNameConvertUtil.getInstance();
            boardName = ((Part) dataBlock.get("ACTTYPE")).getValue();

            if (null != boardName && !"".equals(boardName))
            {
                String convertBoardName = boardNameConvertUtil.nameToNM(boardName);
                // The board is built from the actual (ACTTYPE) name. Its type may be -1 when
                // unknown, and a board is still built with that type.
                boardType = TEConfigurationDataMgr.getInstance().getBoardType(getNEType(), boardName, convertBoardName);

                // 生成TEBoard
                board = TEBoardFactory.getInstance().buildBoard(neID, slotid, boardType, boardName);

                // set BoardPG
                if (sst != null && sst.indexOf("STBYH") != -1)
                {
                    board.setBoardPG(1);
                }

                // 设置单板状态
                board.setState(state);

                return board;
            }
        }
        return null;
    }

    /**
     * set the top alm level
     * 
     * @param almLevel int
     */
    @Override
    public void setCurTopLevelAlm(int almLevel)
    {
        alarmAnalyse.setTopAlmLevel(almLevel);
    }

    /**
     * get the top alm level.
     * 
     * @param slotID int
     * @return int
     */
    @Override
    public int getCurTopLevelAlm(int slotID)
    {
        // When the log status is 1, the analysis is recomputed from the current alarm list for the
        // slot, where -1 means the whole NE, and stored on the implementation. Otherwise the
        // cached top level on this object is returned.
        if (getNeImplInterface().getLogStatus() == 1)
        {
            getNeImplInterface().setAlarmAnalyse(alarmAnalyse(slotID));
            return getNeImplInterface().getAlarmAnalyse().getTopAlmLevel();
        }
        return alarmAnalyse.getTopAlmLevel();
    }

    /**
     * 获取当前网元机框上的告警分析结果
     * 
     * @param subrackID
     * 
     * @return TENEAlarmAnalyse
     */
    @Override
    public TENEAlarmAnalyse getCurTopLevelAlmOnSubrack(int subrackID)
    {
        return alarmAnalyseOnSubrack(subrackID);
    }

    /**
     * 分析机框上告警
     * 
     * @param subrack 需要分析告警的机框号
     */
    private TENEAlarmAnalyse alarmAnalyseOnSubrack(int subrack)
    {
        // Alarms are grouped by mapping each alarm's slot to its subrack through TEBoardUtil, and
        // the matching ones are counted by almAnalyse.
        TENEImplInterface_TL1NE neImplInterface = (TENEImplInterface_TL1NE) getNeImplInterface();
        Vector alarmList = neImplInterface.getAlarmList();
        Vector subrackAlmList = new Vector();
        for (int i = 0, size = alarmList.size(); i < size; i++)
        {
            TETL1Alarm alarm = (TETL1Alarm) alarmList.get(i);
            int subrackId = TEBoardUtil.getSubrackIDFromSlot(neID, alarm.getSlotID());
            if (subrackId == subrack)
            {
                subrackAlmList.add(alarm);
            }
        }

        TENEAlarmAnalyse almAnalyse = almAnalyse(subrackAlmList);
        return almAnalyse;
    }

    /**
     * 判断该网元的单板列表中是否存在该槽位的单板
     * 
     * @param slotID
     * @return
     */
    public boolean isThisSlotAlm(int slotID)
    {
        // Returns true when any logical board occupies the slot. Physical boards are not
        // consulted.
        TEBoard board = null;
        Vector boardList = getBoardList();
        int boardListSize = boardList.size();
        for (int k = 0; k < boardListSize; k++)
        {
            board = (TEBoard) boardList.get(k);
            if (slotID == board.getSlotID())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * set the ne timer
     */
    public void setTimeTask()
    {
        // The schedule flag makes repeated calls register this NE with the login manager only
        // once, passing 3600000 for both timer arguments.
        if (!getNeImplInterface().isSchedule())
        {
            TELoginNEManager.getInstance().registerNe(this, 3600000, 3600000);
            TELogFactory.getNormalLogger().info("NEname: " + getNEName() + " start boardTimerTask ");
            getNeImplInterface().setSchedule(true);
        }

    }

    /**
     * cancel the time task.
     */
    public void cancelTimeTask()
    {
        // The flag is cleared after removal, so a later setTimeTask registers the NE again.
        TELoginNEManager.getInstance().removeNe(this);
        getNeImplInterface().setSchedule(false);
    }

    /**
     * get the log status code
     * 
     * @return int
     */
    public int getLoginCode()
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        return neImpl.getLoginCode();
    }

    public void setLoginCode(int loginCode)
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        neImpl.setLoginCode(loginCode);
    }

    /**
     * 获取NE的性能门限数据
     * 
     * @return the cpThrshDataList
     */
    @Override
    public Vector getCpThrshDataList()
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        return neImpl.getCpThrshDataList();
    }

    /**
     * 设置当前NE的性能门限数据
     * 
     * @param cpThrshDataList the cpThrshDataList to set
     */
    public void setCpThrshDataList(Vector cpThrshDataList)
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        neImpl.setCpThrshDataList(cpThrshDataList);
    }

    /**
     * @param obj
     * @return if obj represents the same ne as this one
     */
    @Override
    public boolean equals(Object obj)
    {
        // Two NE objects are equal whenever their NE IDs match, whatever their concrete class.
        // hashCode returns neID, which keeps equal objects in the same hash bucket.
        if (obj == this)
            return true;
        if (!(obj instanceof TENE))
            return false;
        TENE ne = (TENE) obj;
        if (ne.getNEID() == neID)
            return true;
        else
            return false;
    }

    /**
     * @return hash value
     */
    @Override
    public int hashCode()
    {
        return neID;
    }

    /**
     * prints the ne in a human readable String
     * 
     * @return a string representation of the ne
     */
    @Override
    public String toString()
    {
        // The NE name is taken from the implementation object, not from this class.
        return "neid:" + neID + ",nename:" + getNeImplInterface().getNeName();
    }

    /**
     * get the subrack list of tl1 device.
     */
    @Override
    public synchronized Vector getSubrackList()
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        return neImpl.getSubrackList();
    }

    /**
     * 获得subrackList的数据副本
     */
    @Override
    public synchronized Vector getClonedSubrackList()
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        Vector subrackList = neImpl.getSubrackList();
        // The copy is built element by element while this NE's monitor is held, with each subrack
        // cloned.
        Vector clonedSubrackList = new Vector();
        for (int i = 0; i < subrackList.size(); i++)
        {
            clonedSubrackList.add(((TESubrack) subrackList.get(i)).clone());
        }
        return clonedSubrackList;
    }

    /**
     * 用新数据替换subrackList数据
     */
    @Override
    public synchronized void setSubrackList(Vector newSubrackList)
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        neImpl.setSubrackList(newSubrackList);
    }

    /**
     * 添加机框
     * 
     * @param subrack 机框
     */
    public synchronized void addSubrackList(TESubrack subrack)
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        Vector subrackList = neImpl.getSubrackList();
        // The subrack is appended with no duplicate check. isExistSubrack can be used to test
        // first.
        subrackList.add(subrack);

    }

    /**
     * 根据identifier机框号判断该机框是否已经存在
     * 
     * @param subrackID 内部机框号
     * @return flag true-不存在, false-存在
     */
    public boolean isExistSubrack(String subrackID)
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        Vector subrackList = neImpl.getSubrackList();
        // The result is true when no subrack with this ID is present and false when one is, as the
        // Javadoc states. The loop keeps scanning after a match, but the result does not change.
        boolean flag = true;
        for (int i = 0, n = subrackList.size(); i < n; i++)
        {
            TESubrack tempSubrack = (TESubrack) subrackList.get(i);
            if (tempSubrack.getSubrackID().equals(subrackID))
            {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * query the subrack of ne.
     */
    @Override
    public void querySubrack()
    {

    }

    public String getErrorCode()
    {
        // The error code and description are stored when setBoardToMemory meets a faulted board
        // reply. They keep the last such values until the next fault.
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        return neImpl.getErrorCode();
    }

    public void setErrorCode(String errorCode)
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        neImpl.setErrorCode(errorCode);
    }

    public String getErrorDes()
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        return neImpl.getErrorDes();
    }

    public void setErrorDes(String errorDes)
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        neImpl.setErrorDes(errorDes);
    }

    /**
     * 取得告警属性数据表
     * 
     * @return Hashtable
     */
    public Hashtable getAlarmAttrDataMap()
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        return neImpl.getAlarmAttrDataMap();
    }

    /**
     * 设置告警属性数据表
     * 
     * @param alarmAttrDataMap Hashtable
     */
    public void setAlarmAttrDataMap(Hashtable alarmAttrDataMap)
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        neImpl.setAlarmAttrDataMap(alarmAttrDataMap);
    }

    /**
     * get the pfm threshold .
     * 
     * @return Hashtable
     */
    public Hashtable getPfmThrsDataMap()
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        return neImpl.getPfmThrsDataMap();
    }

    /**
     * set the pfm threshold .
     * 
     * @param pfmThrsDataMap Hashtable
     */
    public void setPfmThrsDataMap(Hashtable pfmThrsDataMap)
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        neImpl.setPfmThrsDataMap(pfmThrsDataMap);
    }

    /**
     * get the daylight save time enable .
     * 
     * @return boolean
     */
    public boolean isDstEnable()
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        return neImpl.isBDstEnable();
    }

    /**
     * set daylight save time enable.
     * 
     * @param dstEnable boolean
     */
    public void setDstEnable(boolean dstEnable)
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        neImpl.setBDstEnable(dstEnable);
    }

    /**
     * get the daylight save time offset .
     * 
     * @return int
     */
    public int getDstOffset()
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        return neImpl.getDstOffset();
    }

    /**
     * set the daylight save time offset.
     * 
     * @param dstOffset int
     */
    public void setDstOffset(int dstOffset)
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        neImpl.setDstOffset(dstOffset);
    }

    /**
     * set the start ason flag.
     * 
     * @param startAsonFlag String
     */
    public void setStartAsonFlag(String startAsonFlag)
    {
        // The ASON flag is kept on this object rather than the implementation. queryNESysInfo sets
        // it from the ASON part of the reply.
        this.startAsonFlag = startAsonFlag;
    }

    /**
     * get the start ason flag.
     * 
     * @return String
     */
    public String getStartAsonFlag()
    {
        return startAsonFlag;
    }

    /**
     * is tl1 network query alarm succseed .
     * 
     * @return boolean
     */
    public boolean isQueryAlarmSucc()
    {
        // Reads the flag that queryTL1Alarm stores on the implementation: false after a failed
        // send and true after a successful one.
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        return neImpl.isQueryAlarmSucc();
    }

    /**
     * get the time zone of current network.
     * 
     * @return the timeZome
     */
    @Override
    public String getTimeZome()
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        return neImpl.getTimeZome();
    }

    /**
     * 集成模式登陆后初始化数据
     */
    @Override
    public void initInterNEDataAfterLogin()
    {
        // 初始化 TL1 NE 的时区
        TENEInterImpl_TL1NE neImpl = (TENEInterImpl_TL1NE) getNeImplInterface();
        // The cast assumes the integration implementation chosen in the constructor. In any other
        // mode it throws ClassCastException before the time zone is set. The node ID is queried
        // last, after the version string has been stored.
        neImpl.initTL1TimeZone();
        String showNEVersion = TEConvertUtil.neVersionToString(neImplInterface.getNeVersion());
        TELogFactory.getNormalLogger().info(
                                            "initInterTL1NEDataAfterLogin,neid = " + neImpl.getNeID()
                                            + ",Set TL1 NEVersion = " + showNEVersion);
        neImplInterface.setShowNEVersion(showNEVersion);
        neImpl.queryNodeID();
    }
}
