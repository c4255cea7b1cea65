/*
 * Reacts to line-test notices from a network element (NE), choosing a handler by command code.
 * Progress notices refresh the stored line state and send a progress notification. Stop notices
 * and middle-result notices are handled on a new thread that waits one second per output, then
 * downloads the result file from the NE and copies it under the name kept on the management side
 * (NM). Stop handling also records the test, resets the line state and dispatches a stop event,
 * and for one of its two codes starts the next cycle test. Abort notices mark each line
 * interrupted, stop its refresh timer, delete its middle file, dispatch a stop event and may end a
 * cycle test on NM. The state these paths share is held in static managers such as
 * TESLMOTDRDataMgr, TESLMRefreshTypeMgr and TEMarineLineCycleTestTaskInstance; the handler itself
 * holds only a logger.
 */
package com.huawei.nglct.otdr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;
import com.huawei.nglct.nemgr.marine.e2e.linemonitor.TESLMLineTestStateNoticeMgr;
import com.huawei.nglct.nemgr.marine.linemonitor.TESLMRefreshTypeMgr;
import com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00.TEMarineLineCycleTestTaskInstance;
import com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00.TEStartTest;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.nglct.otdr.external.TEMarineTestStopEvent;
import com.huawei.nglct.otdr.external.TEMarineTestStopNoticeMgr;
import com.huawei.nglct.otdr.external.TEMarineTestStopToNBI;
import com.huawei.nglct.otdr.linedata.TESLMLineState;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.slf4j.Logger;

/**
 * Holds no per-line state of its own, so the threads started by the stop and middle-result
 * handlers share nothing with the caller except the logger and the captured notice.
 */
class TESLMNoticeHandler implements NoticeHandler {
    /**
     * Command codes given to handleNotice; each case in the switch routes one or more of these
     * codes to a single handler method.
     */
    public static final int TEST_IN_PROGRESS_CMDCODE = 0x4074;

    public static final int TEST_STOPPED_CMDCODE = 0x4075;
    
    /**
     * Stop code that takes the peer NE id from TESLMOTDRDataMgr.getRealNEID instead of the notice,
     * does not read a port, and triggers the next cycle test after the stop event.
     */
    public static final int TEST_R3_STOPPED_CMDCODE = 0x4938;

    /**
     * The abort codes in this run of constants all go to processTestAbortNotice, and each one
     * becomes the line's abort error code.
     */
    public static final int NSEVT_SLM_LMU_PWR_DIF_EXC_ABN = 0x40BE;

    public static final int NSEVT_SLM_LMU_RECEIVE_PWR_ABN = 0x40BF;

    public static final int NSEVT_SLM_LMU_LOGIC_DISORDER_ABN = 0x40C0;

    public static final int NSEVT_SLM_LMU_DSP_NO_RESPONSE_ABN = 0x40C1;

    public static final int NSEVT_SLM_WAVELOCK_FAILED_ABN = 0x40C2;

    public static final int NSEVT_SLM_BD_RSP_ERROR_ABN = 0x40C3;

    public static final int NSEVT_SLM_SEND_BDCMD_FAILED_ABN = 0x40C4;

    public static final int NSEVT_SLM_SERVICE_SIGNAL_EXIST_ABN = 0x40C5;

    public static final int NSEVT_SLM_FILE_WR_FAILED_ABN = 0x40C6;

    public static final int NSEVT_SLM_FILE_TRANS_ERR_ABN = 0x40C7;

    public static final int NSEVT_SLM_PWRLOCK_FAILED_ABN = 0x40C8;

    public static final int NSEVT_SLM_LASER_OFF_ABN = 0x40C9;

    public static final int NSEVT_SLM_BD_RESET_ABN = 0x40CA;

    public static final int NSEVT_SLM_BD_OFFLINE_ABN = 0x40CB;

    public static final int NSEVT_SLM_UNDONE_BEFORE_RECYC_ABN = 0x40CC;

    public static final int NSEVT_SLM_CMD_TIMEOUT_ABN = 0x40CD;

    public static final int NSEVT_SLM_REMOTE_LINEINFO_ERR_ABN = 0x4810;

    public static final int NSEVT_SLM_REMOTE_WAVELEN_CONFLICT_ABN = 0x4811;

    public static final int NSEVT_SLM_DSP_RETURN_ERR_ABN = 0x4813;

    public static final int NSEVT_SLM_RL_LOW_ABN = 0x481D;

    public static final int NSEVT_SLM_AUTOGAINADJUST_FAILED_ABN = 0x4119;

    public static final int NSEVT_SLM_SERVICE_SIGNAL_NOTEXIST_ABN = 0x4835;

    /**
     * For this code the abort error code is widened with the notice's abnCmdID: 0x4934B is not
     * involved, the decimal text of 0x493B (18747) is joined with the string, so abnCmdID "5"
     * gives 187475.
     */
    public static final int NSEVT_SLM_COTDR_EXCEPTION = 0x493B;
    
    /**
     * Both middle-result codes go to processViewMidResultNotice, which does not care which of the
     * two arrived.
     */
    public static final int VIEW_MID_RESULT_OVER_CMDCODE = 0x4089;

    public static final int NSEVT_SLM_R3_MID_RESULT_DONE = 0x4939;

    /**
     * Middle file has not been transferred
     */
    public static final int MID_FILE_TRANS_UNFINISHED = 0;

    /**
     * Middle file has been transferred
     */
    public static final int MID_FILE_TRANS_FINISHED = 1;

    /**
     * Wait time out
     */
    public static final int TIMEOUT = 1000;

    /**
     * Used by every handler, including code running on the threads the stop and middle-result
     * handlers start.
     */
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * NE base year
     */
    public static final int NE_BASE_TEAR = 1990;

    /**
     * First NE version of R3
     */
    private static final int R3_NE_VERSION = 0x05B5031F;
    
    /**
     * Offset from the array length to the last index
     */
    private static final int NOT_LAST_INDEX = 1;

    /*
    * (non-Javadoc)
    * 
    * @see com.huawei.uflight.qxprotocol.NoticeHandler#handleNotice(int,
    * com.huawei.uflight.qxprotocol.definitions.Operation)
    */
    public void handleNotice(final int cmdKey, final int neID, final Operation oper) {
        // Codes not listed here fall through to an empty default and are ignored without logging.
        switch (cmdKey) {
            case TEST_IN_PROGRESS_CMDCODE:
                // the testing process is in progress
                processTestInProgressNotice(neID, oper);
                break;

            case TEST_STOPPED_CMDCODE:
            // The two stop codes share a handler, but the code is passed on because it changes how
            // the peer NE id is found and whether a next cycle test starts.
            case TEST_R3_STOPPED_CMDCODE:
                // test has stopped
                processTestStoppedNotice(cmdKey, neID, oper);
                break;

            case VIEW_MID_RESULT_OVER_CMDCODE:
            case NSEVT_SLM_R3_MID_RESULT_DONE:
                // view middle result notice
                processViewMidResultNotice(neID, oper);
                break;

            case NSEVT_SLM_LMU_PWR_DIF_EXC_ABN:
            case NSEVT_SLM_LMU_RECEIVE_PWR_ABN:
            case NSEVT_SLM_LMU_LOGIC_DISORDER_ABN:
            case NSEVT_SLM_LMU_DSP_NO_RESPONSE_ABN:
            case NSEVT_SLM_WAVELOCK_FAILED_ABN:
            case NSEVT_SLM_BD_RSP_ERROR_ABN:
            case NSEVT_SLM_SEND_BDCMD_FAILED_ABN:
            case NSEVT_SLM_SERVICE_SIGNAL_EXIST_ABN:
            case NSEVT_SLM_FILE_WR_FAILED_ABN:
            case NSEVT_SLM_FILE_TRANS_ERR_ABN:
            case NSEVT_SLM_PWRLOCK_FAILED_ABN:
            case NSEVT_SLM_LASER_OFF_ABN:
            case NSEVT_SLM_BD_RESET_ABN:
            case NSEVT_SLM_BD_OFFLINE_ABN:
            case NSEVT_SLM_UNDONE_BEFORE_RECYC_ABN:
            case NSEVT_SLM_CMD_TIMEOUT_ABN:
            case NSEVT_SLM_REMOTE_LINEINFO_ERR_ABN:
            case NSEVT_SLM_REMOTE_WAVELEN_CONFLICT_ABN:
            case NSEVT_SLM_DSP_RETURN_ERR_ABN:
            case NSEVT_SLM_RL_LOW_ABN:
            case NSEVT_SLM_SERVICE_SIGNAL_NOTEXIST_ABN:
            case NSEVT_SLM_COTDR_EXCEPTION:
            case NSEVT_SLM_AUTOGAINADJUST_FAILED_ABN:
                // test abort
                processTestAbortNotice(neID, oper);
                break;

            // Unknown notices are dropped silently.
            default:
        }
    }

    /**
     * processTestAbortNotice <br/>
     * 
     * @param neID
     * @param oper
     */
    private void processTestAbortNotice(final int neID, final Operation oper) {
        log.info("MARINE ------receive test abort notice------ neID->" + neID);

        // A null notice only logs and returns; nothing is refreshed or dispatched.
        if (null == oper) {
            log.info("MARINE ------receive test abort notice------ notice is null, resurn. neID->" + neID);
            return;
        }

        // Each Output carries one line's indexID, testType and testMode, and each line is handled
        // completely before the next one: state, timer, notification, file and event.
        final Output[] outputArray = oper.getOutput();
        Output output = null;
        int indexID = 0;
        int testMode = 0;
        int testType = 0;
        // These starting values are overwritten for every output; testState is set to 1 before any
        // state is built.
        int testState = 2;

        TESLMLineState state = null;
        for (final Output element : outputArray) {
            log.info("MARINE ------process one output");
            output = element;

            // 线路编号
            indexID = Integer.parseInt(output.getPartValue("indexID"));
            log.info("MARINE ------indexID->" + indexID);

            // 测试类型
            testType = Integer.parseInt(output.getPartValue("testType"));
            log.info("MARINE ------testType->" + testType);

            // 测试模式
            testMode = Integer.parseInt(output.getPartValue("testMode"));
            log.info("MARINE ------testMode->" + testMode);

            // 1 is the stopped or interrupted value, the same one createLineStateForStopNotice
            // uses and the check before stopCycleTestOnNM looks for.
            testState = 1;

            // 设置状态
            state = new TESLMLineState();
            // 中断
            state.setTestState(testState);
            // The abort error code defaults to the notice's own command id, so the receiver can
            // tell which of the abort codes ended the test.
            state.setAbortErrorCode(oper.getCmdid());
            // 测试模式
            state.setTestMode(testMode);
            // 测试类型
            state.setTestType(testType);

            if (oper.getCmdid() == NSEVT_SLM_COTDR_EXCEPTION)
            {
                String abnCmd = output.getPartValue("abnCmdID");
                // An empty or missing abnCmdID keeps the plain command id; a value that is not
                // digits, or one that makes the joined number exceed the int range, makes
                // Integer.valueOf throw.
                if (abnCmd != null && !"".equals(abnCmd)) {
                    state.setAbortErrorCode(Integer.valueOf(NSEVT_SLM_COTDR_EXCEPTION + abnCmd));
                }
            }
            
            // Marked finished so the line does not appear to still be waiting for a middle-result
            // transfer after the abort.
            state.setMidResultState(MID_FILE_TRANS_FINISHED);

            // 刷新线路状态
            TESLMOTDRDataMgr.refreshLineState(neID, indexID, state);

            /**
             * 停止定时刷新
             */
            TESLMRefreshTypeMgr.getInstance().stopTimer(neID, indexID);

            // 组装时间
            AsnDateTimeType curDT = new AsnDateTimeType();

            // The notification time is not taken from the notice: year is set to -1 and every
            // other field to 1.
            curDT.year = -1;
            curDT.month = 1;
            curDT.day = 1;
            curDT.hour = 1;
            curDT.minute = 1;
            curDT.second = 1;
            // 发送测试中断通知
            TESLMLineTestStateNoticeMgr.sendLineTestAbortChangeNtfToC(neID, indexID, state, curDT);

            // 删除中间文件
            delMidFile(neID, indexID);
            
            // The abort path fills the event without a file name; its return code is a fixed
            // value, whereas the stop handler passes the file-fetch result.
            TEMarineTestStopEvent event = new TEMarineTestStopEvent();
            event.setNeid(neID);
            event.setLineid(indexID);
            event.setTestMode(testMode);
            event.setTestType(testType);
            event.setRetCode(1090615267);
            dispatchTestStopEvent(event);
            // The NM-side cycle test is ended only when TEMarineLinePubFun reports the line as
            // still cycle testing on NM, so a plain single test is left alone.
            if(state.getTestState() == 1){//测试结束或者中断
            	if(TEMarineLinePubFun.cycleTestingOnNM(neID, indexID)){
            		stopCycleTestOnNM(neID, indexID);
            	}
            }
        }

        log.info("MARINE ------end to process test abort notice. neID->" + neID);
    }

    /**
     * processTestStoppedNotice <br/>
     * 
     * @param cmdKey
     * @param neID
     * @param oper
     */
    private void processTestStoppedNotice(final int cmdKey, final int neID, final Operation oper) {
        log.info("MARINE ------receive test stop notice------ neID->" + neID);

        // The null check runs on the caller's thread, before any thread is started.
        if (oper == null) {
            log.info("MARINE ------receive test stop notice------ notice is null, resurn. neID->" + neID);
            return;
        }

        // Each output sleeps TIMEOUT milliseconds and then downloads a file, so a notice with n
        // outputs takes at least n seconds; running this on a new thread keeps the caller from
        // waiting.
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // oper, neID and cmdKey are final so the anonymous Runnable can read them after
                // processTestStoppedNotice has returned.
                final Output[] outputArray = oper.getOutput();
                log.info("MARINE ------begin to process test stop notice. neID->" + neID + "  output size->"
                    + outputArray.length);

                for (final Output output : outputArray) {
                    log.info("MARINE ------process one output");

                    // 用时
                    final String usedTime = output.getPartValue("usedTime");
                    log.info("MARINE ------usedTime->" + usedTime);

                    // NE上的文件时间
                    final String neFileTime = output.getPartValue("neFileTime");
                    log.info("MARINE ------neFileTime->" + neFileTime);

                    // 线路编号
                    int indexID = Integer.parseInt(output.getPart("indexID").getValue());
                    log.info("MARINE ------indexID->" + indexID);

                    // 测试类型
                    int testType = Integer.parseInt(output.getPart("testType").getValue());
                    log.info("MARINE ------testType->" + testType);

                    // 测试模式
                    int testMode = Integer.parseInt(output.getPart("testMode").getValue());
                    log.info("MARINE ------testMode->" + testMode);

                    // 测试板槽位
                    int lmiSlotID = Integer.parseInt(output.getPartValue("lmiSlotID"));
                    log.info("MARINE ------lmiSlotID->" + lmiSlotID);

                    // For the R3 stop code the port stays -1 and is passed that way into the NM
                    // file name.
                    int lmiNEID = -1;
                    int lmiPortID = -1;

                    // Only the older stop code carries lmiNEID and lmiPortID in the notice;
                    // parsing either one throws if the part is missing or not numeric.
                    if (cmdKey == TEST_STOPPED_CMDCODE) {
                        // NEID
                        lmiNEID = Integer.parseInt(output.getPartValue("lmiNEID"));
                        log.info("MARINE ------lmiNEID->" + lmiNEID);
                        // 端口号
                        lmiPortID = Integer.parseInt(output.getPartValue("lmiPortID"));
                        log.info("MARINE ------lmiPortID->" + lmiPortID);
                    }
                    else
                    {
                        lmiNEID = TESLMOTDRDataMgr.getRealNEID(neID);
                    }

                    // The name must contain a dot: the text before the first dot becomes the NE
                    // file time, so "abc.sor" gives "abc", while a name with no dot makes
                    // substring throw.
                    final String fileName = output.getPartValue("fileName").trim();
                    log.info("MARINE ------fileName->" + fileName);

                    // RTU上的文件时间
                    String nmFileTime = "";
                    nmFileTime =
                        TESLMOTDRDataMgr.convertNEFileTimeToNMFileTime(fileName.substring(0, fileName.indexOf('.')), neID);
                    log.info("MARINE ------convert to ne file time,  nmFileTime->" + nmFileTime);

                    String nmFileName = "";
                    // Built from the start-time fields of this output, with the year offset by
                    // NE_BASE_TEAR, and used later for the stop notification.
                    final AsnDateTimeType curDT = createAsnCurrentDateTime(output);

                    // 基线标志位
                    boolean isBaseLine = false;
                    // Of these flags only isBaseLine and isSaved can change; all of them are
                    // passed unchanged to addTestRecord.
                    boolean isSaved = false;
                    boolean isTmp = false;
                    boolean isComplete = true;
                    boolean isRefLine = false;

                    /**
                     * 等待sor文件传输完成，等待1秒
                     */
                    try {
                        // If the sleep is interrupted, the error is logged and the download still
                        // goes ahead.
                        Thread.sleep(TIMEOUT);
                    } catch (Exception e) {
                        log.error("MARINE ---- Stop test waiting error...");
                        log.error("TESLMNoticeHandler.processTestStoppedNotice() fail!", e);
                    }

                    // 从NE获取该文件
                    int result = TESLMOTDRDataMgr.getFileFromNE(neID, indexID, testType, fileName);

                    // A result of 0 means the file was fetched. On any other result the file steps
                    // are skipped, but the line state is still reset and the stop event carries
                    // that result with an empty file name.
                    if (0 == result) {
                        // 文件后缀类型
                        String fileSuffixType = TESLMOTDRDataMgr.getFileSuffixTypeStr(fileName);
                        log.info("MARINE ---- fileSuffixType->" + fileSuffixType);

                        // R3版本，测试类型需要再处理以下
                        if (TEMarineLinePubFun.isR3C10Version(neID)) {
                            // The order of these two checks matters: 4 is moved to 5 before 3 is
                            // moved to 4, so an incoming 3 ends as 4, a baseline, and not as 5.
                            if (testType == 4) {
                                testType = 5;
                            }
                            if (testType == 3) {
                                testType = 4;
                            }
                        }

                        // After any remapping, type 4 is treated as a baseline test and saved.
                        if (testType == 4) {
                            isBaseLine = true;
                            isSaved = true;
                        }
                        
                        // 转换NE上的文件名称为NM对应的文件名称
                        nmFileName =
                                TESLMOTDRDataMgr.convertNEFileNameToNMFileName(neID, indexID, testMode, testType, lmiNEID, lmiSlotID, lmiPortID,
                                        nmFileTime, isBaseLine, fileSuffixType);
                        log.info("MARINE ---- convert ne file name to nm file name. nmFileName->" + nmFileName);

                        // 判断本地是否存在该文件，如果存在，则删除NE传来的文件并跳过
                        boolean fileFlag = TESLMOTDRDataMgr.fileExists(neID, indexID, nmFileName);
                        // When the NM name already exists, the downloaded copy is deleted and
                        // continue skips the rest of this output, including the state reset, the
                        // stop event and the next cycle test.
                        if (fileFlag) {
                            log.info("MARINE ---- file exists. fileName->" + nmFileName);

                            TESLMFileUtil.deleteFile(TESLMOTDRDataMgr.getAbstractPath(TESLMOTDRDataMgr.getRealNEID(neID)), fileName);
                            continue;
                        } else {
                            /**
                             * 拷贝新的文件到NE根目录下
                             */
                            TESLMOTDRDataMgr.copyNewFile(neID, fileName, nmFileName);
                            
                            /**删除原目录下文件*/
                            TESLMFileUtil.deleteFile(TESLMOTDRDataMgr.getAbstractPath(TESLMOTDRDataMgr.getRealNEID(neID)), fileName);
                            
                            // The current baseline is removed first, then the record is inserted
                            // and the new file set as the baseline, so only one baseline remains
                            // for the line and mode.
                            if (isBaseLine) {
                                log.info("MARINE ---- delete current base line");
                                // 先删除当前基线
                                TESLMOTDRDataMgr.deleteBaseLine(neID, indexID, testMode);
                                // 添加测试记录
                                // 插入测试记录到数据库
                                TESLMOTDRDataMgr.addTestRecord(neID, indexID, testType, nmFileName, isBaseLine, isSaved, isTmp, isComplete,
                                        isRefLine);
                                // 更新基线
                                log.info("MARINE ---- SET NEW BASELINE ON NM");

                                TESLMOTDRDataMgr.updateBaseLine(neID, indexID, testMode, nmFileName);
                            }

                            else {
                                // 插入测试记录到数据库
                                TESLMOTDRDataMgr.addTestRecord(neID, indexID, testType, nmFileName, isBaseLine, isSaved, isTmp, isComplete,
                                        isRefLine);
                            }
                        }
                    } else {
                        log.error("processTestStoppedNotice TESLMOTDRDataMgr.getFileFromNE result=" + result);
                    }

                    // Builds its own state from the notice's raw testType and testMode, so the
                    // R3C10 remapping above reaches only the event, not the refreshed line state.
                    postProcessTestStoppedNotice(neID, indexID, curDT, output);
                    // A new NBI listener is registered only around this one dispatch and removed
                    // right after, so each stop event goes to the northbound side exactly once.
                    TEMarineTestStopToNBI toNBI = new TEMarineTestStopToNBI();
                    TEMarineTestStopNoticeMgr.getInstance().registerListener(toNBI);
                    
                    TEMarineTestStopEvent event = new TEMarineTestStopEvent();
                    event.setNeid(neID);
                    event.setLineid(indexID);
                    event.setTestMode(testMode);
                    event.setTestType(testType);
                    event.setRetCode(result);
                    event.setFileName(nmFileName);
                    dispatchTestStopEvent(event);
                    TEMarineTestStopNoticeMgr.getInstance().unregisterListener(toNBI);
                    
                    // Runs on this same thread after the event, once for each output that reached
                    // this point.
                    if(cmdKey == TEST_R3_STOPPED_CMDCODE){//启动下一轮循环测试
                    	startNextTurnCycleTest(neID, indexID, testMode);
                    }

                }

                log.info("MARINE ------end to process test stop notice. neID->" + neID);
            }
        });
        thread.start();
    }

    /**
     * processTestInProgressNotice <br/>
     * 
     * @param neID
     * @param oper
     */
    private void processTestInProgressNotice(final int neID, final Operation oper) {
        log.info("MARINE ------receive test in progress notice------ neID->" + neID);

        // Unlike the stop handler, this runs entirely on the caller's thread, with no sleep and no
        // file transfer.
        if (null == oper) {
            log.info("MARINE ------receive test in progress notice------ notice is null, resurn. neID->" + neID);
            return;
        }

        final Output[] outputArray = oper.getOutput();
        Output output = null;
        int indexID = -1;
        int testMode = -1;
        int testType = -1;
        int progress = -1;
        // Every state built here gets 2, the in-progress value, while stop and abort states use 1.
        int testState = 2;

        TESLMLineState state = null;
        String stringValue = null;
        int startYear = 0;
        int startMonth = 0;
        int startDay = 0;
        int startHour = 0;
        int startMinute = 0;
        int startSecond = 0;
        String startTime = "";

        // Any missing part makes getPart(...).getValue() fail and stops the remaining outputs;
        // parts already handled stay refreshed.
        for (final Output element : outputArray) {
            output = element;

            // 线路号
            indexID = Integer.parseInt(output.getPart("indexID").getValue());
            log.info("MARINE ------indexID->" + indexID);

            // 测试类型
            testType = Integer.parseInt(output.getPart("testType").getValue());
            log.info("MARINE ------testType->" + testType);

            // 测试模式
            testMode = Integer.parseInt(output.getPart("testMode").getValue());
            log.info("MARINE ------testMode->" + testMode);

            // 进度
            progress = Integer.parseInt(output.getPart("progress").getValue());
            log.info("MARINE ------progress->" + progress);

            // 开始时间
            stringValue = output.getPart("startYear").getValue().trim();
            startYear = Integer.parseInt(stringValue);
            stringValue = output.getPart("startMonth").getValue().trim();
            startMonth = Integer.parseInt(stringValue);
            stringValue = output.getPart("startDay").getValue().trim();
            startDay = Integer.parseInt(stringValue);
            stringValue = output.getPart("startHour").getValue().trim();
            startHour = Integer.parseInt(stringValue);
            stringValue = output.getPart("startMinute").getValue().trim();
            startMinute = Integer.parseInt(stringValue);
            stringValue = output.getPart("startSecond").getValue().trim();
            startSecond = Integer.parseInt(stringValue);
            // The string shown in the line state is converted to server time by getFormattedTime,
            // using this NE's settings.
            startTime = getFormattedTime(neID, startYear, startMonth, startDay, startHour, startMinute, startSecond);
            log.info("MARINE ------startTime->" + startTime);

            // 剩余时间
            final String timeToEnd = output.getPart("remainTime").getValue().trim();
            log.info("MARINE ------timeToEnd->" + timeToEnd);

            // 设置状态
            state = new TESLMLineState();
            // 测试模式
            state.setTestMode(testMode);
            // 测试类型
            state.setTestType(testType);
            // 测试进度
            state.setTestProgress(progress);
            // 开始时间
            state.setStartTime(startTime);
            // 剩余时间
            state.setTimeToEnd(timeToEnd);
            // 状态
            state.setTestState(testState);

            // 刷新该线路数据
            TESLMOTDRDataMgr.refreshLineState(neID, indexID, state);

            // 间隔通知
            AsnDateTimeType curDT = new AsnDateTimeType();

            // This change happens after startTime was formatted, so it affects only the
            // notification time: a reported year of 0 gives -1 + 1990 = 1989 instead of 1990.
            if (startYear == 0) {
                startYear = -1;
            }

            curDT.year = startYear + NE_BASE_TEAR;
            curDT.month = startMonth;
            curDT.day = startDay;
            curDT.hour = startHour;
            curDT.minute = startMinute;
            curDT.second = startSecond;

            // The notification is sent after the stored state has been refreshed, so a receiver
            // that reads the data manager sees the new progress.
            TESLMLineTestStateNoticeMgr.sendLineTestStateProgressChangeNtfToC(neID, indexID, state, curDT);

        }
    }

    /**
     * processViewMidResultNotice <br/>
     * 
     * @param neId
     * @param oper
     */
    private void processViewMidResultNotice(final int neId, final Operation oper) {
        log.info("MARINE ------receive view  middle result notice------ neID->" + neId);

        // Unlike the other handlers, the null check is made inside the thread, so a thread is
        // started even for a null notice.
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                if (oper == null) {
                    log.info("MARINE ------receive view middle result notice------ notice is null, resurn. neId->"
                        + neId);
                    return;
                }

                // Holds the state of the last line handled; it stays null when there are no
                // outputs.
                TESLMLineState state = null;

                final Output[] outputArray = oper.getOutput();
                log.info("MARINE ------begin to process view middle result notice. neId->" + neId + "  output size->"
                    + outputArray.length);

                Output output = null;

                for (final Output element : outputArray) {
                    log.info("MARINE ------process one output");

                    output = element;

                    // 测试的线路号
                    int indexId = Integer.parseInt(output.getPart("indexID").getValue());
                    log.info("MARINE ------indexID->" + indexId);

                    // 测试的类型
                    int testType = Integer.parseInt(output.getPart("testType").getValue());
                    log.info("MARINE ------testType->" + testType);

                    // 测试的模式
                    int testMode = Integer.parseInt(output.getPart("testMode").getValue());
                    log.info("MARINE ------testMode->" + testMode);

                    // 发起测试的(lmi)板在对端NE上对应的槽位号(逻辑槽位)
                    int lmiSlotId = Integer.parseInt(output.getPartValue("lmiSlotID"));
                    log.info("MARINE ------lmiSlotID->" + lmiSlotId);

                    int lmiNeId;
                    int lmiPortId;

                    // The NE's version decides which parts exist: versions below R3_NE_VERSION
                    // also report the peer NE id and port, which are parsed and logged.
                    TENE ne = TENEListMgr.getInstance().getNE(neId);
                    int version = ne.getNEVersion();
                    
                    // R3之前的版本上报对端neid和端口号
                    if (version < R3_NE_VERSION) {
                        // 发起测试的(lmi)板对端neid
                        lmiNeId = Integer.parseInt(output.getPartValue("lmiNEID"));
                        log.info("MARINE ------lmiNEID->" + lmiNeId);

                        // 发起测试的(lmi)板上的端口号
                        lmiPortId = Integer.parseInt(output.getPartValue("lmiPortID"));
                        log.info("MARINE ------lmiPortID->" + lmiPortId);

                    }

                    // 中间结果的生成时间
                    String doneTime = output.getPartValue("doneTime");
                    log.info("MARINE ------doneTime->" + doneTime);

                    // 测试结果文件所在的NE上的目录
                    final String fileName = output.getPartValue("midFileName").trim();

                    // RTU上的文件时间
                    String nmFileTime = "";
                    // As in the stop handler, fileName must contain a dot; the text before it is
                    // converted to the NM file time, which is only logged here.
                    nmFileTime = TESLMOTDRDataMgr.convertNEFileTimeToNMFileTime(fileName.substring(0, fileName.indexOf('.')), neId);
                    log.info("MARINE ------convert to nm file time,nmFileTime->" + nmFileTime);

                    // The state obtained from the data manager is marked unfinished while the
                    // download is pending.
                    state = TESLMOTDRDataMgr.getLineState(neId, indexId);
                    state.setMidResultState(MID_FILE_TRANS_UNFINISHED);

                    String nmFileName = "";

                    try {
                        // Waits TIMEOUT milliseconds before fetching, the same delay as in the
                        // stop handler; an interruption is logged and the fetch still runs.
                        Thread.sleep(TIMEOUT);
                    } catch (Exception e) {
                        log.info("MARINE ---- View middle test waiting error...");
                        log.info("", e);
                    }

                    int result = TESLMOTDRDataMgr.getFileFromNE(neId, indexId, testType, fileName);

                    if (result == 0) {
                        nmFileName = indexId + "_mid.sor";
                        log.info("MARINE ---- convert ne file name to nm file name. nmFileName->" + nmFileName);

                        // 拷贝新的文件到NE根目录下
                        TESLMOTDRDataMgr.copyNewFile(neId, fileName, nmFileName);

                        log.info("MARINE ---- cope ne middle result file name to nm one. nmFileName->" + nmFileName);
                        
                        // After the copy, the downloaded original is deleted from the NE's
                        // directory.
                        TESLMFileUtil.deleteFile(TESLMOTDRDataMgr.getAbstractPath(TESLMOTDRDataMgr.getRealNEID(neId)), fileName);

                        state.setMidResultState(MID_FILE_TRANS_FINISHED);
                    }
                }

                // After the loop only the last handled line's state is set finished, even when its
                // download failed; earlier lines whose download failed stay unfinished.
                if (state != null) {
                    state.setMidResultState(MID_FILE_TRANS_FINISHED);
                }

                // The end message reuses the stop-notice wording even though a middle-result
                // notice was handled.
                log.info("MARINE ------end to process test stop notice. neId->" + neId);
            }
        });

        thread.start();
    }

    /**
     * getFormattedTime <br/>
     * 
     * @param neid
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @param second
     * @return
     */
    public String getFormattedTime(int neid, int year, int month, int day, int hour, int minute, int second) {
        String time = "";
        Calendar calendar = Calendar.getInstance();
        // NE years count from NE_BASE_TEAR and Calendar months start at 0, so year 0, month 1
        // becomes January of the base year; milliseconds keep the current time's value.
        calendar.set(year + NE_BASE_TEAR, month - 1, day, hour, minute, second);

        // This formatter only feeds the log line; the returned string comes from
        // convertCalendarToServerTime.
        SimpleDateFormat formatter = new SimpleDateFormat(TETimeTocalizationSwitchBean.getDateFormat(), Locale.ENGLISH);

        log.info("Marine Formatted Time.calendar: " + formatter.format(calendar.getTime()));

        time = TESLMOTDRDataMgr.convertCalendarToServerTime(calendar, neid);

        log.info("Marine Formatted Time. time: " + time);

        return time;
    }

    /**
     * delMidFile <br/>
     * 
     * @param neID
     * @param indexID
     */
    private void delMidFile(int neID, int indexID) {
        // Uses the same "<indexID>_mid.sor" name that processViewMidResultNotice writes.
        String midFileName = "" + indexID + "_mid.sor";

        boolean delMidResult = TESLMFileUtil.deleteFile(TESLMOTDRDataMgr.getAbstractPath(TESLMOTDRDataMgr.getRealNEID(neID)), midFileName);
        // Only a successful delete is logged; a missing file or failed delete passes silently.
        if (delMidResult) {
            log.info("MARINE ------The mid file has been deleted because of the testing abort. mid file name is ->"
                + midFileName);
        }
    }

    private void dispatchTestStopEvent(TEMarineTestStopEvent event) {
        // Delivers the event to whatever listeners TEMarineTestStopNoticeMgr holds at that moment,
        // which in the stop path includes the temporary NBI listener.
        TEMarineTestStopNoticeMgr.getInstance().dispatch(event);
    }

    /**
     * The fields come from the notice's start time, not the clock. Unlike the progress handler,
     * year 0 is not replaced, so it becomes 1990.
     */
    private AsnDateTimeType createAsnCurrentDateTime(Output output) {
        String stringValue = output.getPart("startYear").getValue().trim();
        int startYear = Integer.parseInt(stringValue);
        stringValue = output.getPart("startMonth").getValue().trim();
        int startMonth = Integer.parseInt(stringValue);
        stringValue = output.getPart("startDay").getValue().trim();
        int startDay = Integer.parseInt(stringValue);
        stringValue = output.getPart("startHour").getValue().trim();
        int startHour = Integer.parseInt(stringValue);
        stringValue = output.getPart("startMinute").getValue().trim();
        int startMinute = Integer.parseInt(stringValue);
        stringValue = output.getPart("startSecond").getValue().trim();
        int startSecond = Integer.parseInt(stringValue);

        AsnDateTimeType curDT = new AsnDateTimeType();
        curDT.year = startYear + NE_BASE_TEAR;
        curDT.month = startMonth;
        curDT.day = startDay;
        curDT.hour = startHour;
        curDT.minute = startMinute;
        curDT.second = startSecond;
        return curDT;
    }

    /**
     * State 1 with abort error code 0 marks a normal stop, unlike the abort handler, which stores
     * a command id as the code.
     */
    private TESLMLineState createLineStateForStopNotice(int testType, int testMode) {
        TESLMLineState state = new TESLMLineState();
        // 中止
        state.setTestState(1);
        // 测试类型
        state.setTestType(testType);
        // 测试模式
        state.setTestMode(testMode);

        state.setAbortErrorCode(0);

        state.setMidResultState(MID_FILE_TRANS_FINISHED);

        return state;
    }

    private TESLMLineState postProcessTestStoppedNotice(int neID, int indexID, AsnDateTimeType curDT, Output output) {
        // Parses type and mode again from the output instead of taking the caller's values, so
        // they are the values as reported by the NE.
        int testType = Integer.parseInt(output.getPart("testType").getValue());
        int testMode = Integer.parseInt(output.getPart("testMode").getValue());

        TESLMLineState state = createLineStateForStopNotice(testType, testMode);
        // The order is refresh state, stop the timer, notify, then delete the middle file,
        // matching the abort path, so no timer refresh can follow the notification.
        TESLMOTDRDataMgr.refreshLineState(neID, indexID, state);

        // 停止定时刷新
        TESLMRefreshTypeMgr.getInstance().stopTimer(neID, indexID);

        TESLMLineTestStateNoticeMgr.sendLineTestStopNtfToC(neID, indexID, state, curDT);
        
        // 删除中间文件
        delMidFile(neID, indexID);
        
        return state;
    }

    /**
     * Finds the stored line record by NE id and line id, clears its cycle-test settings (period,
     * type and mode to -1, start time to 0) and saves it; only after a successful save is the
     * cycle timer cancelled and unregistered.
     */
    private void stopCycleTestOnNM(int neid,int lineID){
    	TEDaoOperationResult dbResult = null;
    	List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
    	TEDaoNameValuePair neIDPair = new TEDaoNameValuePair();
		TEDaoNameValuePair lineIDPair = new TEDaoNameValuePair();
		neIDPair.setName("NeID");
		neIDPair.setValue(String.valueOf(neid));
		criteria.add(neIDPair);
		lineIDPair.setName("LineID");
		lineIDPair.setValue(String.valueOf(lineID));
		criteria.add(lineIDPair);
		// The NE id is given both as the scope array and as a criterion; only the first matching
		// record is changed.
		dbResult = TECommonDaoService.findByID(new int[] { neid }, TESLMLinePO.class, criteria);
		List<Object> linePOs = dbResult.getData();
		// With no stored record, nothing is changed and the timer keeps running.
		if(linePOs==null||linePOs.isEmpty())
		    return;
		TESLMLinePO linePO = (TESLMLinePO) linePOs.get(0);
		linePO.setTestPeriod(-1);
		linePO.setTestType(-1);
		linePO.setTestMode(-1);
		linePO.setTestStartTime(0L);
		try {
			dbResult = TECommonDaoService.update(new int[] { neid }, linePO);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Save LinePO failed!");
		}
		// A nonzero result logs and returns before the timer is touched, so the cycle task keeps
		// running.
		if (0 != dbResult.getResult()) {
			TELogFactory.getNormalLogger().error("Save LinePO failed!");
			return;
		}
		
        HashMap<String, int[]> lineIdMap = (HashMap<String, int[]>) TEMarineLineCycleTestTaskInstance.getInstance()
				.getLineIdMap();
        Timer task = TEMarineLineCycleTestTaskInstance.getInstance()
                .getTaskInstanceById(neid + "" + lineID);
        // The lineIdMap entry is removed only when a timer exists for the key.
        if (task != null) {
			lineIdMap.remove(String.valueOf(neid)+String.valueOf(lineID));
            task.cancel();
            TEMarineLineCycleTestTaskInstance.getInstance()
                    .removeInstanceById(neid + "" + lineID);
        }
        
    }
    
    /**
     * Each lineIdMap value is a group of line ids tested in turn. Two passes over the map find the
     * group's timer key and the next line in the group, and a start command is sent only when the
     * group's period is 0 or the stopped line was not the last in its group.
     */
    private void startNextTurnCycleTest(int neID,int indexID,int testMode){
    	String taskKey = neID + "" + indexID;
    	HashMap<String, int[]> lineIdMap = (HashMap<String, int[]>) TEMarineLineCycleTestTaskInstance
		      .getInstance().getLineIdMap();
		int mark = 0;
        // The timer is kept under the first line of the group: for group {2,5,7} and indexID 5 the
        // key becomes neID + "2". If no group holds indexID, the key stays neID + indexID.
        for(int[] value : lineIdMap.values())
        {
          boolean state = true;
          for (int lineId : value)
          {
        	if(lineId == indexID){
        		taskKey = neID + "" + value[0];
        		state = false;
        		break;
        	}
          }
          if(!state){
          	break;
          }

        }

    	Timer task = TEMarineLineCycleTestTaskInstance.getInstance()
				.getTaskInstanceById(taskKey);
        // Finds the next line: in {2,5,7}, indexID 5 is at position 1, so it becomes 7 with mark
        // 1; indexID 7 is last, so it wraps to 2 with mark 0. With no matching group, indexID and
        // mark stay as they were.
        for (int[] value : lineIdMap.values()) {
			int index = 0;
			boolean state = true;
			for (int lineId : value) {
				if (lineId == indexID) {
					mark=indexID == value[value.length - NOT_LAST_INDEX] ? 0 : 1;
					indexID = indexID == value[value.length - NOT_LAST_INDEX] ? value[0]
							: value[++index];
					state = false;
					break;
				}
				index++;
			}
			if (!state) {
				break;
			}
		}
        // The check uses the next line's id; if that line is not cycle testing on NM, no command
        // is sent.
        if(!TEMarineLinePubFun.cycleTestingOnNM(neID, indexID)){
        	return;
        }
    	if (task != null) { //存在循环测试任务
           int period = TEMarineLineCycleTestTaskInstance.getInstance().getTaskCycleById(taskKey);
           // When the stopped line was last in its group and the period is nonzero, no command is
           // sent here.
           if (period == 0||mark==1) {//周期为0或不是组内最后一条线路时，立刻发送下一次测试命令
        	   
        	   try {
                   TENEExplorerBean neExplorerBean = new TEStartTest();
                   // Looks up the sub-function for this NE by a fixed id and sends it through
                   // TEStartTest with one row: the NE id, the next line id, the caller's test
                   // mode, type 1 and communicateCheck 0.
                   SubFunc subfunc = TECreateObjectFactory.getSubFunc(neID,
                           2555994);

                   Datainterface inputData = new Datainterface();
                   inputData.setBussinessParams(new BussinessParams());
                   RowParams rowParams = new RowParams();
                   rowParams.addParam("neid", String.valueOf(neID));
                   rowParams.addParam("lineID", String.valueOf(indexID));
                   rowParams.addParam("testMode", String.valueOf(testMode));
                   rowParams.addParam("testType", String.valueOf(1));
                   rowParams.addParam("communicateCheck", String.valueOf(0));
                   inputData.getBussinessParams().addRowParams(rowParams);
                   neExplorerBean.performBussinessProcess(neID,
                           subfunc, inputData, null, "", "");

               } catch (Exception e) {
                   // Any failure to build or send the start command is only logged, so the cycle
                   // goes on only if something else starts it.
                   TELogFactory.getNormalLogger().error("Cycle Test period=0,start test fail!", e);
               }
           }
    	}
    }
}
