/*
 * Handles notices reported by network elements during line tests and forwards them to the client
 * through TEASN1CommMgr. handleNotice stores the command key, the NE and the operation in fields
 * and then calls dispatchEvent, which picks a processor by key. Each processor reads every Output
 * of the operation and packs its values, prefixed with "NEName-lineID", into a "&&&"-separated
 * reason string. It then sends them with an event code chosen per notice type. Test-done notices
 * fetch, rename and record the result file on one worker thread per output. Several processors
 * also call TEASNLineStatusChangeUtil, which later raises event 2181506, the key handled by the
 * line-state case here.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.eventinterpret;

import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineStateChangeNtfToC;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNReturn;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNReturnList;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNConstants;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile.TEASNFileUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile.TEASNOneTestData;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile.TEASNTestDataUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEASNTestEventHandler implements NoticeHandler {
    
    private static final Logger log = LoggerFactory.getLogger(TEASNTestEventHandler.class);
    
    private static final TEResourceUtil res = TEASNConstants.RES;
    
    /**
     * 参数分隔符
     */
    private static final String SEPARATOR = "&&&";

    /**
     * Set by handleNotice before dispatch; addAbNormalEvent stores it as the event ID and uses it
     * to build the comment key.
     */
    private int cmdKey;
    
    private int neID;
    
    /**
     * Stays null when the NE ID is unknown. In that case handleNotice returns before any processor
     * could read the NE name.
     */
    private TENE ne = null;
    
    private Operation oper;
    
    /**
     * Any exception thrown while dispatching is caught here, for example a NumberFormatException
     * from a non-numeric part value. It is logged at info level, and the closing log line is still
     * written.
     */
    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper) {
        
        // The fields are overwritten on every call; background threads started by earlier notices
        // work on their own copy of these values.
        this.neID = neID;
        this.ne = TENEListMgr.getInstance().getNE(this.neID);
        this.cmdKey = cmdKey;
        this.oper = oper;
        
        // For an unknown NE, nothing is sent to the client and no line status event is started.
        if (this.ne == null) {
            log.info("dispatchEvent error cmdid:" + this.cmdKey + ",NE is null,neId:" + this.neID);
            return;
        }
        
        try {
            log.info("dispatchEvent cmdid:" + this.cmdKey + ",NEName:" + this.ne.getNEName() + "start");
            this.dispatchEvent();
        } catch (Exception e) {
            log.info("dispatchEvent error,cmdid:" + this.cmdKey, e);
        }
        
        log.info("dispatchEvent cmdid:" + this.cmdKey + ",NEName:" + this.ne.getNEName() + "end");
    }

    
    /**
     * 根据命令ID分发事件
     */
    private void dispatchEvent() {
        /*
         * MARINE ---- 接收到NE侧主动上报事件
         * 模块解析
         *  1. 从网元获取测量结果数据文件
         *  2. 根据数据文件的文件名以及测量结果的参数
         *      修改该测量结果的文件名
         *  3.把该测量记录添加到测量记录列表中
         *  4.触发测量完成事件
         *  5.如果该测量记录为基线, 删除当前基线
         */
        switch (this.cmdKey) {
            // All parts of every output are parsed on this thread before its worker starts. If
            // output k has a bad value, the loop stops there: earlier outputs already have running
            // threads, and later outputs are skipped.
            case TEASNTestEventConstants.NSEVT_SLM_IM_DONE:
                Output[] outputs = this.oper.getOutput();
                // The fresh handler keeps the values of this notice for the workers even if this
                // instance handles another notice meanwhile.
                final TEASNTestEventHandler doneHandler = new TEASNTestEventHandler();
                doneHandler.cmdKey = this.cmdKey;
                doneHandler.neID = this.neID;
                doneHandler.ne = this.ne;
                doneHandler.oper = this.oper;
                for (Output output : outputs) {
                    final int imLineId = Integer.parseInt(output.getPartValue("lineID"));
                    final int testType = Integer.parseInt(output.getPartValue("testType"));
                    final String timeStr = this.getTimeStrFromOutput(output);
                    final String fileName = output.getPartValue("fileName");
                    
                    // 测试结束之后,发送线路状态改变事件
                    TEASNLineStatusChangeUtil.sendLineStatusChangeEvent(this.neID, imLineId);
                    
                    // One worker per output, named after the NE file name.
                    Thread thread = new Thread(new Runnable() {
                        public void run() {
                            doneHandler.processTestDoneNotice(imLineId, testType, timeStr, fileName);
                        }
                    }, fileName);
                    
                    thread.start();
                }
                break;
                
            // 发送命令结束通知事件
            case TEASNTestEventConstants.NSEVT_SLM_IM_SENDCMD_DONE:
                this.processTestSendcmdDoneNotice();
                break;
            
            // 测试超时通知事件
            case TEASNTestEventConstants.NSEVT_SLM_IM_SENDCMD_TIMEOUT:
                this.processTestSendcmdTimeoutNotice();
                break;

            // 测试进度变化通知事件
            case TEASNTestEventConstants.NSEVT_SLM_IM_PROGRESS:
                this.processTestProgressNotice();
                break;

            // 测试非法回复通知事件
            case TEASNTestEventConstants.NSEVT_SLM_IM_RCV_RSP_EXCEPTION:
                this.processTestRcvRspExceptionNotice();
                break;

            // 测试异常结束通知事件
            case TEASNTestEventConstants.NSEVT_SLM_IM_EXCEPTION:
                this.processTestExceptionNotice();
                break;
                
          //设置光放大器后，更新波导信息事件
            case TEASNTestEventConstants.EVT_SLM_IM_SETAMP_RESULT:
            	this.processSetAmpDoneNotice();
                break;
             //线路状态改变事件   
            case 2181506:
                this.processTestLineStatusChangeNotice();
                	break;     
                
            default:
                break;
        }
    }
    
    
    /**
     * Does nothing unless the system is in integrated status. Steps: wait one second, download the
     * NE file, derive the NM name, reject duplicates, copy and delete the NE file, replace any
     * baseline, add the record, then send event 2181500. It runs on a worker thread, so exceptions
     * thrown here are not caught by handleNotice.
     */
    private void processTestDoneNotice(int lineID, int testType, String timeStr, String fileName) {
        
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        
        try {
            Thread.sleep(1000);
        } catch (Exception e) {
            log.error("MARINE ---- Stop test waiting error...", e);
        }
        
        StringBuilder sbToC = new StringBuilder();
        
        // The list always holds exactly this one result. Each return path fills it differently
        // before sending it with 2181500.
        AsnASNReturnList resultList = new AsnASNReturnList();
        AsnASNReturn asnResult = new AsnASNReturn();
        resultList.add(asnResult);
        
        int result = TEASNTestDataUtil.getFileFromNE(this.neID, fileName);
        // On a download failure, retCode carries the nonzero result and reason stays unset.
        // Nothing is renamed or recorded.
        if (0 != result) {
            log.error("processTestDoneNotice TESLMOTDRDataMgr.getFileFromNE result=" + result);
            asnResult.retCode = BigInteger.valueOf((long)result);
            TEASN1CommMgr.sendEventClient(resultList, 2181500);
            return;
        }
        
        // Takes the text before the first dot; for example, "A1.B" gives "A1". A name without a
        // dot makes indexOf return -1, and substring then throws.
        String neFileTime = fileName.substring(0, fileName.indexOf('.'));
        String nmFileTime = TEASNTestDataUtil.convertNEFileTimeToNMFileTime(neFileTime, this.neID);
        String nmFileName = "";
        
        String fileSuffixType = TEASNTestDataUtil.getFileSuffixTypeStr(fileName);
        log.info("MARINE ---- fileSuffixType->" + fileSuffixType);
        
        boolean isBaseLine = false;
        // Test type 2 is the only baseline type. The flag shapes the NM file name and the record,
        // and it causes the current baseline to be deleted.
        if (2 == testType) {
            isBaseLine = true;
        }

        nmFileName = TEASNTestDataUtil.convertNEFileNameToNMFileName(this.neID, lineID, testType, nmFileTime,
                isBaseLine, fileSuffixType);
        log.info("MARINE ---- convert ne file name to nm file name. nmFileName->" + nmFileName);
        // When a file of that NM name already exists, the downloaded NE file is removed and
        // retCode 43059 is sent without adding a record.
        if (TEASNTestDataUtil.fileExists(this.neID, lineID, nmFileName)) {
            log.info("MARINE ---- file exists. fileName->" + nmFileName);
            TEASNFileUtil.deleteFile(TEASNTestDataUtil.getAbstractPath(this.neID), fileName);

            // 发送事件到WEBLCT
            asnResult.retCode = BigInteger.valueOf(43059L);
            TEASN1CommMgr.sendEventClient(resultList, 2181500);
            return;
        }
        
        // Copies the file to its NM name first; only then does it delete the NE-named original
        // from the same directory.
        TEASNTestDataUtil.copyNewFile(this.neID, fileName, nmFileName);

        TEASNFileUtil.deleteFile(TEASNTestDataUtil.getAbstractPath(this.neID), fileName);
        
        
        TEASNOneTestData testFile = new TEASNOneTestData(this.neID, lineID, testType, isBaseLine, nmFileName);
        
        // 转成String, neName-lineID&&&testType&&&timeStr&&&nmFileName(放在reason参数中)
        sbToC.append(this.ne.getNEName()).append("-").append(lineID).append(SEPARATOR).append(testType)
                .append("&&&").append(timeStr).append("&&&").append(nmFileName);
        asnResult.reason = sbToC.toString().getBytes();
        
        // The current baseline is deleted before the new record is added.
        if (isBaseLine) {
            log.info("MARINE ---- delete current base line");
            TEASNTestDataUtil.deleteBaseLine(this.neID, lineID);
        }
        
        TEASNTestDataUtil.addTestRecord(testFile);
        
        // On success, only reason is filled; retCode is left at the value the constructor gives
        // it.
        TEASN1CommMgr.sendEventClient(resultList, 2181500);
        
    }
    
    /**
     * 私有方法，处理测试错误的通知事件
     */
    private void processTestExceptionNotice() {
        // One result per output goes to the client as event 2181501. The localized text for all
        // outputs is collected in sb and recorded as a single abnormal event.
        Output[] outputs = this.oper.getOutput();
        StringBuilder sb = new StringBuilder();
        
        AsnASNReturnList resultList = new AsnASNReturnList();
        AsnASNReturn result = null;
        
        for (Output output : outputs) {
            StringBuilder sbToC = new StringBuilder();
            
            result = new AsnASNReturn();
            resultList.add(result);
            
            int lineID = Integer.parseInt(output.getPartValue("lineID"));
            int testType = Integer.parseInt(output.getPartValue("testType"));
            String timeStr = this.getTimeStrFromOutput(output);
            int abortErrorCode = Integer.parseInt(output.getPartValue("abortErrorCode"));
            
            // Raw codes go to the client. The localized text below goes only to the abnormal
            // event.
            sbToC.append(this.ne.getNEName()).append("-").append(lineID).append(SEPARATOR).append(testType)
                    .append(SEPARATOR).append(timeStr).append(SEPARATOR).append(abortErrorCode);

            sb.append(this.ne.getNEName());
            sb.append("-");
            sb.append(lineID);
            sb.append(", ");
            // Looks up the localized text by key suffix; for example, testType 1 reads
            // "testType_1" and abortErrorCode 5 reads "abortErrorCode_5".
            sb.append(res.getString("testType_" + testType));
            sb.append(", ");
            sb.append(res.getString("startTime")).append(timeStr);
            sb.append(res.getString("abortErrorReason")).append(res.getString("abortErrorCode_" + abortErrorCode));
            
            result.reason = sbToC.toString().getBytes();
            
            // 测试失败之后,发送线路状态改变事件
            TEASNLineStatusChangeUtil.sendLineStatusChangeEvent(this.neID, lineID);
        }
        
        // Sent once, after every output has been added. The line status queries started in the
        // loop fire about a second later.
        TEASN1CommMgr.sendEventClient(resultList, 2181501);
        
        // Has no effect in integrated status, because addAbNormalEvent returns early there.
        this.addAbNormalEvent(sb.toString());
    }
    
    /**
     * 私有方法，处理测试发送指令结束通知事件
     */
    private void processTestSendcmdDoneNotice() {
        // Reports the amplifier details of each output as event 2181502 and starts one line status
        // event per line. It records no abnormal event.
        AsnASNReturnList resultList = new AsnASNReturnList();
        Output[] outputs = this.oper.getOutput();
        for (Output output : outputs) {
            StringBuilder sbToC = new StringBuilder();
            
            AsnASNReturn result = new AsnASNReturn();
            resultList.add(result);
            
            int lineID = Integer.parseInt(output.getPartValue("lineID"));
            int vendor = Integer.parseInt(output.getPartValue("vendor"));
            int eqpmType = Integer.parseInt(output.getPartValue("eqpmType"));
            int ampType = Integer.parseInt(output.getPartValue("ampType"));
            int ampAddress = Integer.parseInt(output.getPartValue("ampAddress"));
            sbToC.append(this.ne.getNEName()).append("-").append(lineID).append(SEPARATOR).append(vendor)
                    .append(SEPARATOR).append(eqpmType).append(SEPARATOR).append(ampType).append(SEPARATOR)
                    .append(ampAddress);
            
            result.reason = sbToC.toString().getBytes();
            
            // 发送线路状态改变事件
            TEASNLineStatusChangeUtil.sendLineStatusChangeEvent(this.neID, lineID);
        }
        
        TEASN1CommMgr.sendEventClient(resultList, 2181502);
    }
    
    /**
     * 私有方法，处理测试进度变化通知事件
     */
    private void processTestProgressNotice() {
        // Unlike the other processors, it sends one AsnASNLineStateChangeNtfToC per output, each
        // as event 2181503, instead of a single list.
        Output[] outputs = this.oper.getOutput();
        for (Output output : outputs) {
            // 转成EVENT_ASN_IM_AUTO_TEST_PROGRESS对应的实体类
            AsnASNLineStateChangeNtfToC ntfToC = new AsnASNLineStateChangeNtfToC();
            ntfToC.neID = BigInteger.valueOf(this.neID);
            // The BigInteger constructor parses the decimal string; non-numeric text throws
            // NumberFormatException, which handleNotice catches.
            ntfToC.lineID = new BigInteger(output.getPartValue("lineID"));
            ntfToC.progress = new BigInteger(output.getPartValue("progress"));
            
            // 从Output对象中获取启动时间
            Calendar calendar = this.getCalendarFromOutput(output);
            ntfToC.startTime.year = BigInteger.valueOf(calendar.get(Calendar.YEAR));
            ntfToC.startTime.month = BigInteger.valueOf(calendar.get(Calendar.MONTH) + 1); // MONTH的值从0开始，所以要加1
            ntfToC.startTime.day = BigInteger.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            ntfToC.startTime.hour = BigInteger.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
            ntfToC.startTime.minute = BigInteger.valueOf(calendar.get(Calendar.MINUTE));
            ntfToC.startTime.second = BigInteger.valueOf(calendar.get(Calendar.SECOND));

            // timeToEnd is passed on as the raw bytes of its string and is not parsed.
            ntfToC.timeToEnd = output.getPartValue("timeToEnd").getBytes();
            
            // 测试进度变化，则线路状态也变化，发送线路状态改变事件
            TEASNLineStatusChangeUtil.sendLineStatusChangeEvent(this.neID, ntfToC.lineID.intValue());
            
            TEASN1CommMgr.sendEventClient(ntfToC, 2181503);
        }
    }
    
    
    /**
     * 私有方法，处理测试非法应答通知事件
     */
    private void processTestRcvRspExceptionNotice() {
        // Reports invalid responses as event 2181504 and records one abnormal event built from the
        // localized text of all outputs. It starts no line status events.
        AsnASNReturnList resultList = new AsnASNReturnList();
        Output[] outputs = this.oper.getOutput();
        StringBuilder sb = new StringBuilder();
        for (Output output : outputs) {
            StringBuilder sbToC = new StringBuilder();
            
            AsnASNReturn result = new AsnASNReturn();
            resultList.add(result);
            
            int lineID = Integer.parseInt(output.getPartValue("lineID"));
            int testType = Integer.parseInt(output.getPartValue("testType"));
            int ampAddress = Integer.parseInt(output.getPartValue("ampAddress"));
            int direction = Integer.parseInt(output.getPartValue("direction"));
            int abortErrorCode = Integer.parseInt(output.getPartValue("abortErrorCode"));
            
            sb.append(this.ne.getNEName());
            sb.append("-");
            sb.append(lineID);
            sb.append(", ");
            sb.append(res.getString("testType_" + testType));
            sb.append(", ");
            sb.append(res.getString("ampAddress")).append(ampAddress);
            // The direction code is localized through the key "direction_" plus the code, the same
            // way as the test type and error code.
            sb.append(res.getString("direction")).append(res.getString("direction_" + direction));
            sb.append(res.getString("abortErrorReason")).append(res.getString("abortErrorCode_" + abortErrorCode));
            
            sbToC.append(this.ne.getNEName()).append("-").append(lineID).append(SEPARATOR).append(testType)
                    .append(SEPARATOR).append(ampAddress).append(SEPARATOR).append(direction).append(SEPARATOR)
                    .append(abortErrorCode);
            
            result.reason = sbToC.toString().getBytes();
            
        }
        
        TEASN1CommMgr.sendEventClient(resultList, 2181504);
        
        // 告警告警
        this.addAbNormalEvent(sb.toString());
    }

    /**
     * 私有方法，处理测试发送指令超时通知事件
     */
    private void processTestSendcmdTimeoutNotice() {
        
        // Reports command timeouts as event 2181505, with the same reason layout as
        // processTestSendcmdDoneNotice, and records a localized abnormal event. It starts no line
        // status events.
        AsnASNReturnList resultList = new AsnASNReturnList();
        Output[] outputs = this.oper.getOutput();
        StringBuilder sb = new StringBuilder();
        for (Output output : outputs) {
            StringBuilder sbToC = new StringBuilder();
            
            AsnASNReturn result = new AsnASNReturn();
            resultList.add(result);
            
            int lineID = Integer.parseInt(output.getPartValue("lineID"));
            int vendor = Integer.parseInt(output.getPartValue("vendor"));
            int eqpmType = Integer.parseInt(output.getPartValue("eqpmType"));
            int ampType = Integer.parseInt(output.getPartValue("ampType"));
            int ampAddress = Integer.parseInt(output.getPartValue("ampAddress"));
            
            sb.append(this.ne.getNEName());
            sb.append("-");
            sb.append(lineID);
            sb.append(", ");
            sb.append(res.getString("vendor")).append(res.getString("vendor_" + vendor));
            sb.append(res.getString("eqpmType")).append(res.getString("eqpmType_" + eqpmType));
            sb.append(res.getString("ampType")).append(res.getString("ampType_" + ampType));
            sb.append(res.getString("ampAddress")).append(ampAddress);
            
            sbToC.append(this.ne.getNEName()).append("-").append(lineID).append(SEPARATOR).append(vendor)
                    .append(SEPARATOR).append(eqpmType).append(SEPARATOR).append(ampType).append(SEPARATOR)
                    .append(ampAddress);
            
            result.reason = sbToC.toString().getBytes();
        }
        TEASN1CommMgr.sendEventClient(resultList, 2181505);
        
        // 告警告警
        this.addAbNormalEvent(sb.toString());
    }
    
    /*发送线路状态改变事件*/
    private void processTestLineStatusChangeNotice() {
      
      // Handles event 2181506, which TEASNLineStatusChangeUtil raises. It calls no line status
      // change itself, so the two do not loop.
      AsnASNReturnList resultList = new AsnASNReturnList();
      Output[] outputs = this.oper.getOutput();
      
      for (Output output : outputs) {
          StringBuilder sbToC = new StringBuilder();
          AsnASNReturn result = new AsnASNReturn();
          int lineID = Integer.parseInt(output.getPartValue("lineID"));
          int testType = Integer.parseInt(output.getPartValue("testType"));
          int lineState = Integer.parseInt(output.getPartValue("lineState"));
          
          // The reason ends with a trailing separator. A failed state query yields lineState and
          // testType -1, e.g. "NE1-3&&&-1&&&-1&&&".
          sbToC.append(this.ne.getNEName()).append("-").append(lineID).append(SEPARATOR).append(testType)
                  .append(SEPARATOR).append(lineState).append(SEPARATOR);
          
          result.reason = sbToC.toString().getBytes();
          
          resultList.add(result);
          
      }
      
      TEASN1CommMgr.sendEventClient(resultList, 2181506);
  }
    
    //设置光放大器后，波导信息发生更新
    private void processSetAmpDoneNotice() {
        // Sends its results with 2181502, the same code as processTestSendcmdDoneNotice, but with
        // type and result in the reason. It also starts a line status event per line.
        AsnASNReturnList resultList = new AsnASNReturnList();
        Output[] outputs = this.oper.getOutput();
        
        for (Output output : outputs) {
            StringBuilder sbToC = new StringBuilder();
            AsnASNReturn result = new AsnASNReturn();
            resultList.add(result);
            int lineId = Integer.parseInt(output.getPartValue("lineID"));
            int type = Integer.parseInt(output.getPartValue("type"));
            int ampResult = Integer.parseInt(output.getPartValue("result"));
            
            sbToC.append(this.ne.getNEName()).append("-").append(lineId).append(SEPARATOR).append(type)
            .append(SEPARATOR).append(ampResult).append(SEPARATOR);
  
            result.reason = sbToC.toString().getBytes();
            
            // 发送线路状态改变事件
            TEASNLineStatusChangeUtil.sendLineStatusChangeEvent(this.neID, lineId);

        }
        TEASN1CommMgr.sendEventClient(resultList, 2181502);
    }
    
    /**
     * Locale.ENGLISH fixes the digits of the "yyyy-MM-dd HH:mm:ss" text regardless of the default
     * locale.
     */
    private String getTimeStrFromOutput(Output output) {
        // 从Output对象中获取启动时间
        String pattern = "yyyy-MM-dd HH:mm:ss";
        Calendar calendar = this.getCalendarFromOutput(output);
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
        String startTime = formatter.format(calendar.getTime());
        return startTime;
    }
    
    /**
     * startYear is an offset added to 1990, and startMonth is 1-based while Calendar months are
     * 0-based, hence the -1. set() leaves the millisecond field of the current time in place.
     */
    private Calendar getCalendarFromOutput(Output output) {
        int startYear = Integer.parseInt(output.getPartValue("startYear"));
        int startMonth = Integer.parseInt(output.getPartValue("startMonth"));
        int startDay = Integer.parseInt(output.getPartValue("startDay"));
        int startHour = Integer.parseInt(output.getPartValue("startHour"));
        int startMinute = Integer.parseInt(output.getPartValue("startMinute"));
        int startSecond = Integer.parseInt(output.getPartValue("startSecond"));
        Calendar calendar = Calendar.getInstance();
        calendar.set(startYear + 1990, startMonth - 1, startDay, startHour, startMinute, startSecond);
        int timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(this.neID).getTimeZone();
        // The zone value is treated as minutes; for example, 480 adds 480 × 60 × 1000 = 28,800,000
        // ms, which is eight hours.
        calendar.setTimeInMillis(calendar.getTimeInMillis() + timeZone * 60 * 1000);
        return calendar;
    }
    
    /**
     * 生成一条异常信息到设备状态中
     */
    private void addAbNormalEvent(String objStr) {
        
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        
        TEAbNormalEvent abnormalEvent = new TEAbNormalEvent();
        
        abnormalEvent.eventID = this.cmdKey;
        // The key uses the decimal command key; for example, 0x48e7 gives "NSEVT_SLM_IM_18663",
        // and 0x48eb gives "NSEVT_SLM_IM_18667".
        abnormalEvent.comment = TEASNConstants.RES.getString("NSEVT_SLM_IM_" + this.cmdKey);
        
        // 时间
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        abnormalEvent.timeStr = startTime;
        abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        
        abnormalEvent.objStr = objStr;
        abnormalEvent.nodeType = this.ne.getNEType();
        abnormalEvent.eventName = TEASNConstants.RES.getString("NSEVT_SLM_IM");
        abnormalEvent.severityLevel = 1;
        // Severity 1 and event type 2 also select the display strings "1" and "alarmType2" from
        // the alarm resource file.
        abnormalEvent.severityStr = TENEListUtils.getString(String.valueOf(abnormalEvent.severityLevel),
                TENEListUtils.ALARM_SOURCE_FILE);
        abnormalEvent.eventType = 2;
        abnormalEvent.typeStr = TENEListUtils.getString("alarmType" + abnormalEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
        
        // 添加到设备状态中
        TEEventBrowseMgr.getInstance().addAbNormalEvent(this.neID, abnormalEvent);
    }
}
