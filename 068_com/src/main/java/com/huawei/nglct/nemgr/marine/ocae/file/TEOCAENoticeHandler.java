/*
 * Handles NE notices for OCAE and acts on two event codes. For the process-exception code, each
 * output's line, state, slot and exception code are joined with the NE name and sent on to
 * clients. For the baseline-update code, a new thread is started that handles each output in turn:
 * it waits TIMEOUT ms, fetches the named file from the NE, copies it under a converted NM name,
 * and replaces that line's baseline through TESLMOCAEDataMgr. handleNotice stores the NE and its
 * id in fields before either path runs, and reportExceptionNotice reads the NE name from that
 * field.
 */
package com.huawei.nglct.nemgr.marine.ocae.file;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNReturn;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNReturnList;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.slf4j.Logger;

public class TEOCAENoticeHandler implements NoticeHandler {
    public static final int NSEVT_SLM_OC_PROCESS_EXT = 0X4949;

    public static final int NSEVT_SLM_OC_PDU_EXCEPTION = 0X4948;

    public static final int NSEVT_SLM_OC_BASELINE_UPDATE = 0X4947;

    public static final int NSEVT_SLM_PREEMPHASIS = 0X4946;
    public static final int EVT_SLM_OC_POWEREXC_DEAL = 0X494a;

    /**
     * Milliseconds to wait before each baseline file is fetched from the NE.
     */
    public static final int TIMEOUT = 1000;

    private Logger log = TELogFactory.getNormalLogger();
    
    /**
     * Added to the year sent by the NE to give the calendar year.
     */
    public static final int NE_BASE_TEAR = 1990;

    private TENE ne = null;
    private int neID;
    
    private static final String SEPARATOR = "&&&";
    
    /**
     * Notices for unknown NEs are logged and dropped. Codes other than the two handled cases are
     * ignored.
     */
    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper) {
        this.neID = neID;
        ne = TENEListMgr.getInstance().getNE(neID);

        if (ne == null) {
            log.info("dispatchEvent error cmdid:" + cmdKey + ",NE is null,neId:" + neID);
            return;
        }
        switch (cmdKey) {
            case NSEVT_SLM_OC_BASELINE_UPDATE:
                reportBaseLineUpdateNotice(neID, oper);
                break;
            case NSEVT_SLM_OC_PROCESS_EXT:
                reportExceptionNotice(neID,oper);
                break;
            default:
                break;
        }
    }
    
    /**
     * Works synchronously on the calling thread. Each numeric part is parsed with
     * Integer.parseInt, and a value that is missing or not a number throws NumberFormatException,
     * in which case nothing is sent.
     */
    private void reportExceptionNotice(int neID,Operation oper){
        log.info("MARINE ------receive OCAE Exception notice------ neID->" + neID);
        
        if (null == oper) {
            log.info("MARINE ------receive OCAE Exception notice------ notice is null, resurn. neID->" + neID);
            return;
        }
        
        Output[] outputArray = oper.getOutput();
        Output output = null;
        
        AsnASNReturnList resultList = new AsnASNReturnList();
        for(Output element : outputArray) {  
            AsnASNReturn result = new AsnASNReturn();
            StringBuilder sbToC = new StringBuilder();
            
            resultList.add(result);
            
            log.info("MARINE ------process one output");
            output = element;
            
            // The literal part names, including "soltID", must match the names used in the notice
            // exactly.
            int lineID = Integer.parseInt(output.getPartValue("lineID"));
            log.info("MARINE ------lineID->" + lineID);
            
            int lineState = Integer.parseInt(output.getPartValue("lineState"));
            log.info("MARINE ------lineState->" + lineState);
            
            int soltID = Integer.parseInt(output.getPartValue("soltID"));
            log.info("MARINE ------soltID->" + soltID);
            
            int exceptionCode = Integer
                    .parseInt(output.getPartValue("exceptionCode"));
            log.info("MARINE ------exceptionCode->" + exceptionCode);
            
            // The reason is built as name, line, state, slot and code joined by "&&&", for example
            // "A&&&3&&&1&&&5&&&7". It is then encoded with the platform default charset.
            sbToC.append(ne.getNEName()).append(SEPARATOR).append(lineID).
            append(SEPARATOR).append(lineState).append(SEPARATOR).
            append(soltID).append(SEPARATOR).append(exceptionCode);
            
            result.reason = sbToC.toString().getBytes();
        }
        
        log.info("ROADM ------end to process test stop notice. neID->" + neID);
        // Every output adds one entry to resultList, in input order, and the whole list is sent in
        // a single call.
        TEASN1CommMgr.sendEventClient(resultList, NSEVT_SLM_OC_BASELINE_UPDATE);
    }

    /**
     * Only the null check runs on the caller's thread. Fetching and file work run on a new thread,
     * so handleNotice returns before any file arrives.
     */
    private void reportBaseLineUpdateNotice(int neID, Operation oper) {
        log.info("MARINE ------receive OCAE BaseLine Update notice------ neID->" + neID);

        if (null == oper) {
            log.info("MARINE ------receive OCAE BaseLine Update notice------ notice is null, resurn. neID->" + neID);
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                Output[] outputArray = oper.getOutput();
                log.info("MARINE ------begin to process OCAE BaseLine Update notice. neID->" + neID + "  output size->" + outputArray.length);
                Output output = null;
                String stringValue = null;
                int startYear = 0;
                int startMonth = 0;
                int startDay = 0;
                int startHour = 0;
                int startMinute = 0;
                int startSecond = 0;
                String updateTime = "";
                
                for(Output element : outputArray) {  
                    log.info("MARINE ------process one output");
                    output = element;
                    
                    // These parts are read through getPart(...).getValue(), so a missing part
                    // fails differently here than with getPartValue.
                    int lineID = Integer.parseInt(output.getPart("lineID").getValue());
                    log.info("MARINE ------lineID->" + lineID);
                    
                    int baseLineType = Integer
                            .parseInt(output.getPart("baseLineType").getValue());
                    log.info("MARINE ------baseLineType->" + baseLineType);
                    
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
                    
                    // updateTime is computed and logged only; nothing later in this loop uses it.
                    updateTime = getFormattedTime(neID, startYear,
                            startMonth, startDay, startHour, startMinute,
                            startSecond);
                    
                    log.info("MARINE ------updateTime->" + updateTime);
                    
                    String fileName = output.getPartValue("fileName").trim();
                    log.info("MARINE ------fileName->" + fileName);
                    
                    // The file name must contain a dot. The text before the first dot is treated
                    // as the NE file time; without a dot, indexOf returns -1 and substring throws.
                    String nmFileTime = TESLMOTDRDataMgr
                            .convertNEFileTimeToNMFileTime(fileName.substring(0,
                                    fileName.indexOf('.')), neID);
                    
                    log.info("MARINE ------convert to ne file time, "
                            + " nmFileTime->" + nmFileTime);
                    
                    boolean isSaved = false;
                    boolean isTmp = false;
                    boolean isComplete = true;
                    try {
                        // The wait runs once for every output before its fetch, so a notice with n
                        // outputs waits at least n times TIMEOUT in total.
                        Thread.sleep(TIMEOUT);
                    } catch (Exception e) {
                        log.error("MARINE ---- Stop updateBaseLine waiting error...");
                        log.error("TEOCAENoticeHandler.reportBaseLineUpdateNotice() fail!", e);
                    }

                    // The 0 passed here is handed to getFileFromNE unchanged.
                    int result = TESLMOCAEDataMgr.getFileFromNE(neID, lineID,
                            0, fileName);
                    String nmFileName = "";
                    // 0 means the file was fetched from the NE successfully
                    if(result == 0){  
                        isSaved = true;
                        String fileSuffixType = TESLMOTDRDataMgr
                                .getFileSuffixTypeStr(fileName);
                        log.info("MARINE ---- fileSuffixType->" + fileSuffixType);

                        nmFileName = TESLMOCAEDataMgr.convertNEFileNameToNMFileName(
                                lineID, baseLineType, nmFileTime, true,
                                fileSuffixType);
                        log.info("MARINE ---- convert ne file name to nm file name."
                                        + " nmFileName->" + nmFileName);

                        // If the NM-named file is already present, only the downloaded NE-named
                        // copy is removed, and the existing baseline is left as it is.
                        if (TESLMOCAEDataMgr.fileExists(neID, lineID, nmFileName)) {
                            log.info("MARINE ---- file exists. fileName->" + nmFileName);
                            TESLMFileUtil.deleteFile(
                                    TESLMOCAEDataMgr.getAbstractPath(TESLMOTDRDataMgr.getRealNEID(neID)), fileName);
                        }else{
                            // The new file is copied to its NM name and the NE-named download is
                            // deleted. The old baseline is then removed before the new record is
                            // added and set as the baseline, so the line never keeps two baselines
                            // of this type.
                            TESLMOCAEDataMgr.copyNewFile(neID, fileName, nmFileName);
                            
                            TESLMFileUtil.deleteFile(
                                    TESLMOCAEDataMgr.getAbstractPath(TESLMOTDRDataMgr.getRealNEID(neID)), fileName);
                            
                            log.info("MARINE ---- delete current base line");

                            TESLMOCAEDataMgr.deleteBaseLine(neID, lineID, baseLineType);

                            TESLMOCAEDataMgr.addTestRecord(neID, lineID, baseLineType,
                                    nmFileName, isSaved, isTmp, isComplete);
                            
                            log.info("MARINE ---- SET NEW BASELINE ON NM");
                            TESLMOCAEDataMgr.updateBaseLine(neID, lineID, baseLineType,
                                    nmFileName);
                        }
                    }else{
                        log.error("reportBaseLineUpdateNotice TESLMOCAEDataMgr.getFileFromNE result=" + result);
                    }
                }
            }
        }).start();
    }
    
    /**
     * Converts NE date fields into server time text. The year is offset by NE_BASE_TEAR, and the
     * month is shifted to Calendar's zero-based form, so month 1 becomes 0. The formatted string
     * is only logged; the returned value comes from convertCalendarToServerTime.
     */
    public String getFormattedTime(int neid, int year, int month, int day,
            int hour, int minute, int second) {
        String time = "";
        Calendar calendar = Calendar.getInstance();
        calendar.set(year + NE_BASE_TEAR, month - 1, day, hour, minute, second);
        SimpleDateFormat formatter = new SimpleDateFormat(TETimeTocalizationSwitchBean.getDateFormat(), Locale.ENGLISH);
        log.info("Marine OCAE Formatted Time.calendar: " + formatter.format(calendar.getTime()));
        time = TESLMOTDRDataMgr.convertCalendarToServerTime(calendar, neid);
        log.info("Marine OCAE Formatted Time. time: " + time);
        return time;
    }
}
