package com.huawei.nglct.nemgr.marine.rumanagement.fileData;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPFileInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TETimeParams;
import com.huawei.nglct.nemgr.marine.e2e.linemonitor.TESLMTestUtil;
import com.huawei.nglct.nemgr.marine.linemonitor.TESLMSetHFCPStatusBean;
import com.huawei.nglct.otdr.TESLMConstants;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.otdr.external.TEMarineTestStopNoticeMgr;
import com.huawei.nglct.otdr.sor.TEOTDRFileInterpreter;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.slf4j.Logger;

/**
 * OTDR data manage, implements otdr initialization and deposit results of operation.
 */
public final class TERoadmDataMgr {

    // Test record storage path
    private static final String STORAGEPATH = TESLMConstants.TESTRECORD_STORAGE_PATH;

    private static final String QX_DES_PATH = "conf" + File.separator + "qxdescrib.xml";

    private static final String EVT_DES_PATH = "conf" + File.separator + "eventqxdescrib.xml";

    // event string
    private static final String NSEVT_SLM_SENDCMD_DONE = "NSEVT_SLM_SENDCMD_DONE";

    private static final String NSEVT_SLM_UNDERSEA_EQPT_MONITOR_DONE = "NSEVT_SLM_UNDERSEA_EQPT_MONITOR_DONE";

    private static final String NSEVT_SLM_UNDERSEA_EQPT_RCV_RSP_EXCEPTION = "NSEVT_SLM_UNDERSEA_EQPT_RCV_RSP_EXCEPTION";

    private static final String NSEVT_SLM_COTDR_EXCEPTION = "NSEVT_SLM_COTDR_EXCEPTION";

    // 20 years
    private static final long TWENTY_YEARS = Long.parseLong("259e9d80", 16);

    private static final int BASE_YEAR1 = 1990;

    // Set HFCP transport stop
    private static final int HFCP_STATUS_STOP = 0;

    // Valid SLM version
    private static final long SLM_VALID_VERSION = 87884298L;

    // Set log log
    private static Logger log = TELogFactory.getNormalLogger();

    // OTDR File Manger
    private static TERoadmFileDataMgr fileMgr = null;

    // instance
    private static TERoadmDataMgr instance = new TERoadmDataMgr();

    // Notice Hadnlder
    private static final TERoadmNoticeHandler handler = new TERoadmNoticeHandler();

    // HFCP mutex err
    private static final int ERR_UTIL_MUTEX_OPERATION = 0x8004;

    // HFCP call err
    private static final int ERR_NEMGR_GETPNP_FAILED = 0x8005;

    /**
     * initOTDR, implements initRoadmDataMgr() and registerNoticeHandler().
     *
     * @throws Exception e
     */
    public synchronized void initRoadm() throws Exception {
        // init common management
        initRoadmDataMgr();

        // register listener
        registerNoticeHandler();
    }

    // Single boot
    private TERoadmDataMgr() {
    }

    /**
     * Data init of get mananger.
     * @return Data init instance of mananger
     */
    public static synchronized TERoadmDataMgr getInstance() {
        return instance;
    }

    /**
     * Notice handler register.
     */
    private static void registerNoticeHandler() {
        try {
            // Get NE Communication management instance
            TENECommMgr instance = TENECommMgr.getInstance();
            // Without the communication manager no event can be registered, so the method returns
            // without registering any.
            if (null == instance) {
                log.info("MARINE ---- failed to initialize TENECommMgr instance. abort to register events");
                return;
            }

            Definitions definitions = TECreateObjectFactory.parseQxDesFile(null, QX_DES_PATH);

            Operation operation = definitions.getOperation(NSEVT_SLM_SENDCMD_DONE);
            // Each registered operation is a clone, so the listener does not share state with the
            // parsed definitions. The three operations here are taken from the first description
            // file, and getOperation returning null for any of them would throw.
            instance.registerListener((Operation) operation.clone(), handler);

            operation = definitions.getOperation(NSEVT_SLM_UNDERSEA_EQPT_MONITOR_DONE);
            instance.registerListener((Operation) operation.clone(), handler);

            operation = definitions.getOperation(NSEVT_SLM_UNDERSEA_EQPT_RCV_RSP_EXCEPTION);
            instance.registerListener((Operation) operation.clone(), handler);

            // The COTDR exception event comes from a second description file and is registered
            // only if that file defines it.
            definitions = TECreateObjectFactory.parseQxDesFile(null, EVT_DES_PATH);

            operation = definitions.getOperation(NSEVT_SLM_COTDR_EXCEPTION);
            if (operation != null) {
                instance.registerListener(operation, handler);
            }
        } catch (MarshalException e) {
            // Parse failures are logged and not rethrown, so initRoadm finishes with some or none
            // of the listeners registered.
            TELogFactory.getNormalLogger().error("TESLMOTDRDataMgr.registerNoticeHandler() MarshalException!", e);
        } catch (FileNotFoundException e) {
            TELogFactory.getNormalLogger().error("TESLMOTDRDataMgr.registerNoticeHandler() FileNotFoundException!", e);
        } catch (ValidationException e) {
            TELogFactory.getNormalLogger().error("TESLMOTDRDataMgr.registerNoticeHandler() ValidationException!", e);
        }
    }

    /**
     * Data manager initialization information record, and the ne data
     * management class instance.
     */
    private static void initRoadmDataMgr() {
        try {
            log.info("MARINE ---- BEGIN to initOTDRDataMgr");

            fileMgr = TERoadmFileDataMgr.getInstance();

            log.info("MARINE ---- succeeded to initOTDRDataMgr");
        } catch (Exception e) {
            log.error("MARINE ---- failed to initOTDRDataMgr");
            log.error("TESLMOTDRDataMgr.initOTDRDataMgr() fail!", e);
        }
    }

    /**
     * Content for local record files.
     * @param fileName file name
     * @param neID    NE ID
     */
    public static void deleteRecordFromFile(int neID, String fileName) {
        List<String> fileList = new ArrayList<String>();
        fileList.add(fileName);
    }

    /**
     * Refresh the properties of a record file.
     * @param neID       ne id
     * @param lineID     line id
     * @param fileName   file name
     * @param isSaved    saved flag
     * @param isTmp      temporary flag
     * @param isComplete complete flag
     */
    public static void refreshFileProperty(int neID, int lineID, String fileName, boolean isSaved, boolean isTmp, boolean isComplete) {
        fileMgr.refreshFileProperty(neID, lineID, fileName, isSaved, isTmp, isComplete);
    }

    /**
     * Check that a record file is known and exists locally.
     * @param neID         ne id
     * @param lineID       line id
     * @param dataFileName file name
     * @return true if the file exists
     */
    public static boolean fileExists(int neID, int lineID, String dataFileName) {
        int nePhyID = getRealNEID(neID);

        // The file must be both listed by the file manager and present on disk as a regular file.
        // A listed file missing from disk counts as not existing.
        boolean exist = fileMgr.fileExists(nePhyID, lineID, dataFileName);
        if (exist) {
            String absFilePath = getAbstractPath(nePhyID) + dataFileName;
            File file = new File(absFilePath);
            if (!file.exists() || !file.isFile()) {
                exist = false;
            }
        }

        return exist;
    }

    /**
     * Copy a new file.
     * @param neID        ne id
     * @param srcFileName src file name
     * @param snkFileName snk file name
     * @return File
     */
    public static File copyNewFile(int neID, String srcFileName, String snkFileName) {

        // The source and target files are in the same ne folder.
        String srcPath = getAbstractPath(getRealNEID(neID));
        String snkPath = getAbstractPath(getRealNEID(neID));

        return copyFile(srcPath, srcFileName, snkPath, snkFileName);
    }

    /**
     * Copy a file.
     * @param srcPath     src path
     * @param srcFileName src file name
     * @param snkPath     snk path
     * @param snkFileName snk file name
     * @return File
     */
    public static File copyFile(String srcPath, String srcFileName, String snkPath, String snkFileName) {
        return TERoadmFileUtil.copyFile(srcPath, srcFileName, snkPath, snkFileName);
    }

    /**
     * Load the content of roadm files.
     * @param neID   physical ne id
     * @param fileName file name
     * @return file content
     */
    public static Object loadFileRepeatorContent(int neID, String fileName) {

        String absFileName = getAbstractPath(neID) + fileName;

        log.info("MARINE ---- BEGIN to load file repeater content");
        log.info("MARINE ---- fileName->" + fileName);

        // The file interpreter takes the logical ne id, whereas the path is built from the
        // physical id passed in.
        int neid = TENECommMgr.getInstance().getLogicNEID(neID);

        // Read file
        return TEOTDRFileInterpreter.loadFileRepeatorContent(neid, absFileName);
    }

    /**
     * Delete records from local files.
     * @param neID               physical ne id
     * @param deletingFileList file list
     */
    public static void deleteRecordFromFile(int neID, List<String> deletingFileList) {
        fileMgr.deleteRecordFromFile(neID, deletingFileList);
    }

    /**
     * Get a file from the NE.
     *
     * @param neID      neID
     * @param lineID    line ID
     * @param addr      device address
     * @param devType   device type
     * @param fileName  file name
     * @return int
     */
    public static int getFileFromNE(int neID, int lineID, int addr, String devType, String fileName) {
        log.info("MARINE ---- receive request to get file from ne");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- lineID->" + lineID);
        log.info("MARINE ---- addr->" + addr);
        log.info("MARINE ---- devType->" + devType);
        log.info("MARINE ---- fileName->" + fileName);

        // ne instance
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        int result = -1;
        if (null == ne) {
            log.info("MARINE ---- ne does exist. neID->" + neID);
            log.info("MARINE ---- failed to get file. result->" + result);
            return result;
        }

        // ne ip address
        String ipAdd = ne.getNEGWAddress();
        log.info("MARINE ---- ne ip address->" + ipAdd);

        // physical neid
        int nePhyID = ne.getRealNEID();
        log.info("MARINE ---- physical neid->" + nePhyID);

        // local storage folder of the ne
        String neStoragePath = getAbstractPath(nePhyID);

        log.info("MARINE ----- neStoragePath->" + neStoragePath);

        // a plain file with the folder's name is removed before the folder is created
        File file = new File(neStoragePath);

        try {
            // A plain file that has the same name as the ne storage folder is deleted first,
            // because mkdirs cannot create the folder over it. If the delete or the mkdirs fails,
            // -1 is returned before any transfer starts.
            if (file.exists() && !file.isDirectory()) {
                log.info("MARINE ---- file is not a folder, delete it. file->" + file.getPath());
                if (!file.delete()) {
                    return -1;
                }
            }

            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return -1;
                }
            }
        } catch (Exception e) {
            log.error("file operation error!", e);
            return -1;
        }

        log.info("MARINE ---- call jni interface to get file from ne");

        // file path on the ne
        String neFilePath = TESLMFileUtil.getNeFilePath(ne);

        // GW file info
        TEHFCPFileInfo hfcpFile = new TEHFCPFileInfo();

        // max file size, 50M
        Long MAX_FILE_SIZE = 50 * 1024 * 1024L;
        // Files larger than this limit, 50 * 1024 * 1024 = 52428800 bytes, are refused by the
        // transfer.
        hfcpFile.setFileMaxSize(MAX_FILE_SIZE);
        hfcpFile.setNeid(nePhyID);
        hfcpFile.setFileName(fileName);

        // NE file path
        hfcpFile.setNeFilePath(neFilePath);

        // GW local path
        hfcpFile.setLocalFilePath(neStoragePath);

        // get file
        result = TEHFCPFileUtil.getFileFromNE(ipAdd, hfcpFile);
        // The two HFCP utility error codes are mapped to the fixed result codes returned to
        // callers. Any other result passes through unchanged.
        if (result == ERR_UTIL_MUTEX_OPERATION) {
            result = 1090646034;
        }

        if (result == ERR_NEMGR_GETPNP_FAILED) {
            result = 1090646272;
        }

        log.info("MARINE ---- END to get file, result->" + result);

        log.info("MARINE ---- Set HFCP status begin!");
        // The HFCP status is set to stop after every transfer attempt, whatever the result. This
        // runs only once the ne has been found and its folder is ready, because the earlier
        // returns skip it.
        hfcpStatusSender(neID);
        log.info("MARINE ---- Set HFCP status end!");

        return result;
    }

    /**
     * Send file from the ne storage path to ne.
     * @param neID     ne id
     * @param fileName file name
     * @return HFCP send file result
     */
    public static int sendFileToNE(int neID, String fileName) {
        log.info("MARINE ---- receive request to send file to ne");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- fileName->" + fileName);

        // ne instance
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        int result = -1;
        if (null == ne) {
            log.info("MARINE ---- ne does exist. neID->" + neID);
            log.info("MARINE ---- failed to send file. result->" + result);
            return result;
        }

        // ne ip address
        String ipAdd = ne.getNEGWAddress();
        log.info("MARINE ---- ne ip address->" + ipAdd);

        // physical neid
        int nePhyID = ne.getRealNEID();
        log.info("MARINE ---- physical neid->" + nePhyID);

        log.info("MARINE ---- call TESLMHFCPFileUtil interface to send file to ne");

        // file path on the ne
        String neFilePath = TESLMFileUtil.getNeFilePath(ne);

        // send the file to the ne by HFCP
        result = TEHFCPFileUtil.sendFileToNE(ipAdd, nePhyID, neFilePath, getAbstractPath(nePhyID), fileName);
        log.info("MARINE ---- END to send file to ne. result->" + result);

        return result;
    }

    /**
     * Send file to ne.
     * @param neID      ne id
     * @param filePath file file path to store test record
     * @param fileName file name
     * @return HFCP send file result
     */
    public static int sendFileToNE(int neID, String filePath, String fileName) {
        log.info("MARINE ---- receive request to send file to ne");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- fileName->" + fileName);

        // ne instance
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        int result = -1;
        if (null == ne) {
            log.info("MARINE ---- ne does exist. neID->" + neID);
            log.info("MARINE ---- failed to send file. result->" + result);
            return result;
        }

        // ne ip address
        String ipAdd = ne.getNEGWAddress();
        log.info("MARINE ---- ne ip address->" + ipAdd);

        // physical neid
        int nePhyID = ne.getRealNEID();
        log.info("MARINE ---- physical neid->" + nePhyID);

        log.info("MARINE ---- call TESLMHFCPFileUtil interface to send file to ne");
        log.info("MARINE ---- filePath is->" + filePath);

        // file path on the ne
        String neFilePath = TESLMFileUtil.getNeFilePath(ne);

        // send the file to the ne by HFCP
        result = TEHFCPFileUtil.sendFileToNE(ipAdd, nePhyID, neFilePath, filePath + File.separator, fileName);
        log.info("MARINE ---- END to send file to ne. result->" + result);

        return result;
    }

    /**
     * Get the file transfer progress.
     * @param neID ne id
     * @return progress
     */
    public static int getFileTransferProgress(int neID) {
        return TEHFCPFileUtil.getFileTransferProgress(neID);
    }

    /**
     * Get the local storage path of a ne.
     * @param nePhyID physical nid
     * @return String
     */
    public static String getAbstractPath(int nePhyID) {
        // The result always ends with a separator, so callers append the file name directly. For
        // example, ne 5 gives STORAGEPATH/ne_5/.
        String path = STORAGEPATH + File.separator + "ne_" + nePhyID + File.separator;

        return path;
    }

    /**
     * Get the physical ID of the ne.
     *
     * @param neID  neID
     * @return neid, -1 if the ne does not exist
     */
    public static int getRealNEID(int neID) {
        // ne instance
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // Returns -1 when the ne is unknown, and callers then build paths under "ne_-1".
        if (null == ne) {
            return -1;
        }

        return ne.getRealNEID();
    }

    /**
     *
     * @param nmFileTime {yyyyMMddHHmmss}
     * @return String{hex}
     */
    public static String convertNMFileTimeToNEFileTime(String nmFileTime) {
        long elapseSecond = getTimeElapsed(nmFileTime);

        return Long.toString(elapseSecond, 16);
    }

    /**
     * Get the elapsed time string.
     * @param nmFileTime {yyyyMMddHHmmss}
     * @return long{s}
     */
    private static long getTimeElapsed(String nmFileTime) {
        log.info("MARINE ---- get time elapsed. nmFileTime->" + nmFileTime);
        // The year is moved back by 20 before the calendar is built.
        // convertNEFileTimeToNMFileTime(String) adds 20 to the year after decoding, so the two
        // methods round-trip a time through the same shifted year.
        int year = Integer.parseInt(nmFileTime.substring(0, 4)) - 20;
        int month = Integer.parseInt(nmFileTime.substring(4, 6)) - 1;
        int day = Integer.parseInt(nmFileTime.substring(6, 8));
        int hour = Integer.parseInt(nmFileTime.substring(8, 10));
        int minute = Integer.parseInt(nmFileTime.substring(10, 12));
        int second = Integer.parseInt(nmFileTime.substring(12, 14));

        Calendar ca = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));

        ca.set(year, month, day, hour, minute, second);

        long nmTimeMilli = ca.getTimeInMillis();
        log.info("MARINE ---- timeelapsed->" + nmTimeMilli / 1000 + "(s)");

        return nmTimeMilli / 1000;
    }

    /**
     * Ne file time is converted to nm file time.
     * @param neTime {hex}
     * @return String{yyyyMMddHHmmss}
     */
    public static String convertNEFileTimeToNMFileTime(String neTime) {
        log.info("MARINE ---- convert nefile time to nm file time. neTime->" + neTime);

        long neTimeSecond = Long.parseLong(neTime, 16);

        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        cal.setTimeInMillis(neTimeSecond * 1000);

        StringBuffer timeStr = new StringBuffer();

        // This adds 20 to the year and reverses the 20-year shift applied in
        // getTimeElapsed(String). The hex input is read as seconds since the epoch in GMT.
        int year = cal.get(Calendar.YEAR) + 20;
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);

        timeStr.append(year);
        timeStr.append((month >= 10) ? String.valueOf(month) : ("0" + month));
        timeStr.append((day >= 10) ? String.valueOf(day) : ("0" + day));
        timeStr.append((hour >= 10) ? String.valueOf(hour) : ("0" + hour));
        timeStr.append((minute >= 10) ? String.valueOf(minute) : ("0" + minute));
        timeStr.append((second >= 10) ? String.valueOf(second) : ("0" + second));

        String nmFileTime = timeStr.toString();
        log.info("MARINE ---- nmFileTime->" + nmFileTime);

        return nmFileTime;
    }

    /**
     * Nm file time is converted to ne file time.
     * @param nmFileTime {yyyyMMddHHmmss}
     * @param neID       ne id
     * @return String{hex}
     */
    public static String convertNMFileTimeToNEFileTime(String nmFileTime, int neID) {
        return getTimeElapsed(nmFileTime, neID);
    }

    /**
     * Get the elapsed seconds since the ne base time.
     * @param nmFileTime {yyyyMMddHHmmss}
     * @param neID       ne id
     * @return String{hex}
     */
    private static String getTimeElapsed(String nmFileTime, int neID) {
        log.info("MARINE ---- get time elapsed. nmFileTime->" + nmFileTime);
        int year = Integer.parseInt(nmFileTime.substring(0, 4));
        int month = Integer.parseInt(nmFileTime.substring(4, 6)) - 1;
        int day = Integer.parseInt(nmFileTime.substring(6, 8));
        int hour = Integer.parseInt(nmFileTime.substring(8, 10));
        int minute = Integer.parseInt(nmFileTime.substring(10, 12));
        int second = Integer.parseInt(nmFileTime.substring(12, 14));

        Calendar ca = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        ca.set(year, month, day, hour, minute, second);

        // The result is seconds since the epoch, minus the TWENTY_YEARS offset only for an ne whose
        // base year equals BASE_YEAR1, written as lowercase hex with no padding. It is the inverse
        // of convertNEFileTimeToNMFileTime(String, int).
        long elapsedSecond = ca.getTimeInMillis() / 1000;
        if (TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).nebaseyear == BASE_YEAR1) {
            elapsedSecond -= TWENTY_YEARS;
        }
        String nmTimeMilli = Long.toHexString(elapsedSecond);
        log.info("MARINE ---- timeelapsed UTC time->" + nmTimeMilli);

        return nmTimeMilli;
    }

    /**
     * Applet file time (server time, optionally ending with DST) is converted to nm UTC file time.
     * @param mAppletFileTime {yyyyMMddHHmmss[DST]}
     * @param neID            ne id
     * @return String{yyyyMMddHHmmss}
     */
    public static String convertAppletFileTimeToNMUTCFileTime(String mAppletFileTime, int neID) {
        log.info("MARINE Convert AppletFileTimeTo NMFileTime. appletFileTime->" + mAppletFileTime);
        String appletFileTime = mAppletFileTime;
        boolean isDST = false;
        // Any text from the first "DST" onward is dropped, so "20240102030405DST" is parsed as
        // "20240102030405" with the DST flag set. The first 14 characters must be digits in
        // yyyyMMddHHmmss form, or substring or parseInt throws.
        if (-1 != appletFileTime.indexOf("DST")) {
            appletFileTime = appletFileTime.substring(0, appletFileTime.indexOf("DST"));
            isDST = true;
        }

        int year = Integer.parseInt(appletFileTime.substring(0, 4));
        int month = Integer.parseInt(appletFileTime.substring(4, 6)) - 1;
        int day = Integer.parseInt(appletFileTime.substring(6, 8));
        int hour = Integer.parseInt(appletFileTime.substring(8, 10));
        int minute = Integer.parseInt(appletFileTime.substring(10, 12));
        int second = Integer.parseInt(appletFileTime.substring(12, 14));

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        calendar.set(year, month, day, hour, minute, second);

        // remove the server time zone and DST offsets (minutes)
        TETimeParams serverTimeParams = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).getServerTimeParams();
        int tzOffset = serverTimeParams.getTZOffset();
        int dstOffset = serverTimeParams.getDSTOffset();
        // The server zone offset and, when flagged, the DST offset are both in minutes and are
        // subtracted to reach UTC. For example, a tzOffset of 480 turns 10:00 server time into
        // 02:00 UTC, and Calendar.add carries the change across day, month and year boundaries.
        calendar.add(Calendar.MINUTE, -tzOffset);
        if (isDST) {
            calendar.add(Calendar.MINUTE, -dstOffset);
        }

        StringBuffer timeStr1 = new StringBuffer();
        int yearnew = calendar.get(Calendar.YEAR);
        int monthnew = calendar.get(Calendar.MONTH) + 1;
        int daynew = calendar.get(Calendar.DATE);
        int hournew = calendar.get(Calendar.HOUR_OF_DAY);
        int minutenew = calendar.get(Calendar.MINUTE);
        int secondnew = calendar.get(Calendar.SECOND);

        timeStr1.append(yearnew);
        timeStr1.append((monthnew >= 10) ? String.valueOf(monthnew) : ("0" + monthnew));
        timeStr1.append((daynew >= 10) ? String.valueOf(daynew) : ("0" + daynew));
        timeStr1.append((hournew >= 10) ? String.valueOf(hournew) : ("0" + hournew));
        timeStr1.append((minutenew >= 10) ? String.valueOf(minutenew) : ("0" + minutenew));
        timeStr1.append((secondnew >= 10) ? String.valueOf(secondnew) : ("0" + secondnew));

        String nmUTCFileTime = timeStr1.toString();
        log.info("nmUTCFileTime: " + nmUTCFileTime);

        return nmUTCFileTime;
    }

    /**
     * Nm UTC file time is converted to applet file time (server time).
     * @param nmUTCFileTime {yyyyMMddHHmmss}
     * @param neID          ne id
     * @return String{yyyyMMddHHmmss[DST]}
     */
    public static String convertNMUTCFileTimeToAppletFileTime(String nmUTCFileTime, int neID) {
        log.info("MARINE Convert NMUTCFileTime To AppletFileTime. nmUTCFileTime: " + nmUTCFileTime);
        int year = Integer.parseInt(nmUTCFileTime.substring(0, 4));
        int month = Integer.parseInt(nmUTCFileTime.substring(4, 6)) - 1;
        int day = Integer.parseInt(nmUTCFileTime.substring(6, 8));
        int hour = Integer.parseInt(nmUTCFileTime.substring(8, 10));
        int minute = Integer.parseInt(nmUTCFileTime.substring(10, 12));
        int second = Integer.parseInt(nmUTCFileTime.substring(12, 14));

        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        cal.set(year, month, day, hour, minute, second);

        // The calendar is changed in place to server time, and the returned flag decides whether
        // "DST" is appended. This keeps the output in the same form
        // convertAppletFileTimeToNMUTCFileTime accepts.
        boolean isDST = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).changeCalendarToServerTime(cal);

        StringBuffer timeStr1 = new StringBuffer();
        int yearnew = cal.get(Calendar.YEAR);
        int monthnew = cal.get(Calendar.MONTH) + 1;
        int daynew = cal.get(Calendar.DATE);
        int hournew = cal.get(Calendar.HOUR_OF_DAY);
        int minutenew = cal.get(Calendar.MINUTE);
        int secondnew = cal.get(Calendar.SECOND);

        timeStr1.append(yearnew);
        timeStr1.append((monthnew >= 10) ? String.valueOf(monthnew) : ("0" + monthnew));
        timeStr1.append((daynew >= 10) ? String.valueOf(daynew) : ("0" + daynew));
        timeStr1.append((hournew >= 10) ? String.valueOf(hournew) : ("0" + hournew));
        timeStr1.append((minutenew >= 10) ? String.valueOf(minutenew) : ("0" + minutenew));
        timeStr1.append((secondnew >= 10) ? String.valueOf(secondnew) : ("0" + secondnew));
        if (isDST) {
            timeStr1.append("DST");
        }

        String appletFileTime = timeStr1.toString();
        log.info("appletFileTime: " + appletFileTime);

        return appletFileTime;
    }

    /**
     * Calendar is converted to a server time string.
     * @param cal  calendar
     * @param neID ne id
     * @return String{yyyy-MM-dd HH:mm:ss[ DST]}
     */
    public static String convertCalendarToServerTime(Calendar cal, int neID) {
        log.info("MARINE Convert cal To ServerTime. serverTime.");
        // The calendar passed in is modified by this call, so the caller's object holds server
        // time afterwards.
        boolean isDST = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).changeCalendarToServerTime(cal);

        StringBuffer timeStr1 = new StringBuffer();
        int yearnew = cal.get(Calendar.YEAR);
        int monthnew = cal.get(Calendar.MONTH) + 1;
        int daynew = cal.get(Calendar.DATE);
        int hournew = cal.get(Calendar.HOUR_OF_DAY);
        int minutenew = cal.get(Calendar.MINUTE);
        int secondnew = cal.get(Calendar.SECOND);

        timeStr1.append(yearnew);
        timeStr1.append('-');
        timeStr1.append((monthnew >= 10) ? String.valueOf(monthnew) : ("0" + monthnew));
        timeStr1.append('-');
        timeStr1.append((daynew >= 10) ? String.valueOf(daynew) : ("0" + daynew));
        timeStr1.append(' ');
        timeStr1.append((hournew >= 10) ? String.valueOf(hournew) : ("0" + hournew));
        timeStr1.append(':');
        timeStr1.append((minutenew >= 10) ? String.valueOf(minutenew) : ("0" + minutenew));
        timeStr1.append(':');
        timeStr1.append((secondnew >= 10) ? String.valueOf(secondnew) : ("0" + secondnew));
        if (isDST) {
            timeStr1.append(" DST");
        }

        String serverTimeStr = timeStr1.toString();
        log.info("serverTimeStr: " + serverTimeStr);

        return serverTimeStr;
    }

    /**
     * Applet file name is converted to nm UTC file name; the time is the last "_" part.
     * @param appletFileName applet file name
     * @param neID           ne id
     * @return String
     */
    public static String convertAppletFileNameToNMUTCFileName(String appletFileName, int neID) {
        log.info("Marine Convert AppletFileName To NMUTCFileName. appletFileName: " + appletFileName);
        log.info("neID: " + neID);
        // The suffix is taken from the last '.', and the time is the last '_'-separated part
        // before it. A name with no '.' makes lastIndexOf return -1 and substring throw. For
        // example, "a_b_20240102030405DST.sor" becomes "a_b_<UTC time>.sor".
        String fileNameTmp = appletFileName.substring(0, appletFileName.lastIndexOf("."));
        String[] propArray = fileNameTmp.split("_");
        String appletTime = propArray[propArray.length - 1];
        String nmTime = convertAppletFileTimeToNMUTCFileTime(appletTime, neID);
        propArray[propArray.length - 1] = nmTime;

        StringBuffer nmUTCFileName = new StringBuffer();
        int len = propArray.length - 1;
        for (int i = 0; i < len; i++) {
            nmUTCFileName.append(propArray[i]).append('_');
        }
        nmUTCFileName.append(propArray[propArray.length - 1]);

        String fileSuffix = appletFileName.substring(appletFileName.lastIndexOf("."));
        nmUTCFileName.append(fileSuffix);

        String nmUTCFileNameStr = nmUTCFileName.toString();
        log.info("nmUTCFileNameStr: " + nmUTCFileNameStr);

        return nmUTCFileNameStr;
    }

    /**
     * Nm UTC file name is converted to applet file name; the time is the sixth "_" part.
     * @param nmUTCFileName nm UTC file name
     * @param neID          ne id
     * @return String
     */
    public static String convertNMUTCFileNameToAppletFileName(String nmUTCFileName, int neID) {
        log.info("Marine Convert NMUTCFileName To AppletFileName. nmUTCFileName: " + nmUTCFileName);
        log.info("neID: " + neID);
        String fileNameTmp = nmUTCFileName.substring(0, nmUTCFileName.lastIndexOf("."));
        String[] propArray = fileNameTmp.split("_");
        // The time must be the sixth '_'-separated field (index 5) of the name without its suffix.
        // A name with fewer than six fields throws ArrayIndexOutOfBoundsException, and every other
        // field is kept as it is.
        String nmUTCTime = propArray[5];
        String appletTime = convertNMUTCFileTimeToAppletFileTime(nmUTCTime, neID);
        propArray[5] = appletTime;

        StringBuffer appletFileName = new StringBuffer();
        int len = propArray.length - 1;
        for (int i = 0; i < len; i++) {
            appletFileName.append(propArray[i]).append('_');
        }
        appletFileName.append(propArray[propArray.length - 1]);

        String fileSuffix = nmUTCFileName.substring(nmUTCFileName.lastIndexOf("."));
        appletFileName.append(fileSuffix);

        String appletFileNameStr = appletFileName.toString();
        log.info("appletFileNameStr: " + appletFileNameStr);

        return appletFileNameStr;
    }

    /**
     * Ne file time is converted to nm file time, taking the ne base year into account.
     * @param neTime {hex}
     * @param neID   ne id
     * @return String{yyyyMMddHHmmss}
     */
    public static String convertNEFileTimeToNMFileTime(String neTime, int neID) {
        log.info("MARINE ---- convert nefile time to nm file time. neTime->" + neTime);

        long neTimeSecond = Long.parseLong(neTime, 16);
        int nebaseyear = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).nebaseyear;
        // Only an ne whose base year is BASE_YEAR1 counts its seconds from a base shifted by
        // TWENTY_YEARS, so only then is the offset added before the value is read as seconds since
        // the epoch. Any other base year is used unshifted.
        if (nebaseyear == BASE_YEAR1) {
            neTimeSecond += TWENTY_YEARS;
        }

        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        cal.setTimeInMillis(neTimeSecond * 1000);

        StringBuffer timeStr1 = new StringBuffer();
        int yearnew = cal.get(Calendar.YEAR);
        int monthnew = cal.get(Calendar.MONTH) + 1;
        int daynew = cal.get(Calendar.DATE);
        int hournew = cal.get(Calendar.HOUR_OF_DAY);
        int minutenew = cal.get(Calendar.MINUTE);
        int secondnew = cal.get(Calendar.SECOND);

        timeStr1.append(yearnew);
        timeStr1.append((monthnew >= 10) ? String.valueOf(monthnew) : ("0" + monthnew));
        timeStr1.append((daynew >= 10) ? String.valueOf(daynew) : ("0" + daynew));
        timeStr1.append((hournew >= 10) ? String.valueOf(hournew) : ("0" + hournew));
        timeStr1.append((minutenew >= 10) ? String.valueOf(minutenew) : ("0" + minutenew));
        timeStr1.append((secondnew >= 10) ? String.valueOf(secondnew) : ("0" + secondnew));

        String nmFileTime = timeStr1.toString();
        log.info("MARINE ---- nmFileTime->" + nmFileTime);

        return nmFileTime;
    }

    /**
     * Ne file date is converted into a string.
     * @param neid              ne id
     * @param lineID            line id
     * @param addr              addr
     * @param date              date
     * @param fileSuffixType   file suffix type
     * @return String {neid_lineId_addr_date.type}
     */
    public static String convertNEFileNameToNMFileName(int neid, int lineID, int addr, String date,
        String fileSuffixType) {
        StringBuffer buf = new StringBuffer();

        // The name is built as neid_lineID_addr_date.suffix. For example, 5, 1, 3,
        // "20240102030405" and "sor" give "5_1_3_20240102030405.sor".
        buf.append(neid).append('_');
        buf.append(lineID).append('_');
        buf.append(addr).append('_');
        buf.append(date);

        buf.append('.').append(fileSuffixType);

        return buf.toString();
    }

    /**
     * Convert time into {yyyyMMddHHmmss}.
     * @param time time
     * @param neid    neid
     * @return String{yyyyMMddHHmmss}
     */
    public static String getTimeString(long time, int neid) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        cal.setTimeInMillis(time * 1000);

        int year = cal.get(Calendar.YEAR);
        // Only for an ne where isR3C10 is true is the year moved forward by 20. All other fields
        // are copied unchanged, so for other nes the result is the plain GMT time of the given
        // seconds.
        if (TESLMTestUtil.isR3C10(neid)) {
            year = cal.get(Calendar.YEAR) + 20;
        }

        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        // Calendar months are zero-based, so the month read with +1 is set back with -1. Setting
        // the fields again lets the calendar renormalise them, for example 29 February in a
        // shifted year that is not a leap year rolls to 1 March.
        cal.set(year, month - 1, day, hour, minute, second);

        StringBuffer timeStr1 = new StringBuffer();
        int yearnew = cal.get(Calendar.YEAR);
        int monthnew = cal.get(Calendar.MONTH) + 1;
        int daynew = cal.get(Calendar.DATE);
        int hournew = cal.get(Calendar.HOUR_OF_DAY);
        int minutenew = cal.get(Calendar.MINUTE);
        int secondnew = cal.get(Calendar.SECOND);

        timeStr1.append(yearnew);
        timeStr1.append((monthnew >= 10) ? String.valueOf(monthnew) : ("0" + monthnew));
        timeStr1.append((daynew >= 10) ? String.valueOf(daynew) : ("0" + daynew));
        timeStr1.append((hournew >= 10) ? String.valueOf(hournew) : ("0" + hournew));
        timeStr1.append((minutenew >= 10) ? String.valueOf(minutenew) : ("0" + minutenew));
        timeStr1.append((secondnew >= 10) ? String.valueOf(secondnew) : ("0" + secondnew));

        String nmFileTime = timeStr1.toString();

        return nmFileTime;
    }

    /**
     * Get the file to a suffix string.
     * @param newBLName source file name
     * @return String
     */
    public static String getFileSuffixTypeStr(String newBLName) {
        // The suffix starts after the first '.', so "a.b.sor" gives "b.sor". A name with no '.'
        // gives null.
        int dotIndex = newBLName.indexOf(".");
        if (-1 == dotIndex) {
            return null;
        }
        return newBLName.substring(dotIndex + 1);
    }

    /**
     * Send HFCP transport status.
     * @param neID ne id
     */
    private static void hfcpStatusSender(int neID) {
        try {
            // Api analysis
            TENEExplorerBean neExplorerBean = new TESLMSetHFCPStatusBean();
            // This SubFunc id selects the function that sets the HFCP status, and HFCP_STATUS_STOP
            // is its stop value.
            int sfId = 2556126;
            SubFunc subfunc = TECreateObjectFactory.getSubFunc(neID, sfId);
            Datainterface inputData = new Datainterface();
            inputData.setBussinessParams(new BussinessParams());

            RowParams rowParams = new RowParams();
            rowParams.addParam("hfcpStatus", String.valueOf(HFCP_STATUS_STOP));
            inputData.getBussinessParams().addRowParams(rowParams);
            neExplorerBean.performBussinessProcess(neID, subfunc, inputData, null, null, null);
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("TESLMOTDRDataMgr.hfcpStatusSender() fail!", ex);
        }
    }

    /**
     * Delete file.
     *
     * @param path    path
     * @param fileName    fileName
     * @return boolean
     */
    public static boolean deleteFile(String path, String fileName) {
        File file = new File(path, fileName);
        return deleteFile(file);
    }

    /**
     * Delete file.
     *
     * @param file file
     * @return boolean
     */
    public static boolean deleteFile(File file) {
        boolean ret = true;
        if (!file.delete()) {
            TELogFactory.getNormalLogger().error("delete file fail!");
            ret = false;
        }
        return ret;
    }

    /**
     * get file info.
     * @param neID            neID
     * @param lineID          lineID
     * @param fileName      file type
     * @return byte[]       file bytes
     */
    public static byte[] doGetFileInfo(int neID, int lineID, String fileName) {
        String absFileName = getAbstractPath(getRealNEID(neID)) + fileName;
        byte[] fileInfo = "".getBytes();

        // Returns null when the file is unknown or missing, and also when the read yields nothing,
        // so null is the only failure signal.
        if (!fileExists(neID, lineID, fileName)) {
            log.info("Roadm ---- file does exist. errcode ->1090744440");
            return null;
        }

        fileInfo = getFileBytesContent(absFileName);

        return fileInfo;
    }

    /**
     * getFileBytesContent.
     * @param absFileName file name
     * @return byte[] bytes
     */
    public static byte[] getFileBytesContent(String absFileName) {
        log.info("ROADM ---- BEGIN to get file byte content.fileName->" + absFileName);
        byte[] fileContent = null;
        FileInputStream fis = null;
        BufferedInputStream bufIn = null;
        try {
            fis = new FileInputStream(absFileName);
            bufIn = new BufferedInputStream(fis);
            int availableSize = bufIn.available();
            // An empty file returns null rather than an empty array.
            if (availableSize <= 0) {
                return null;
            }
            fileContent = new byte[availableSize];

            if (bufIn.read(fileContent) == -1) {
                log.info("MARINE ---- no content read.");
            }
            bufIn.close();
        } catch (Exception e) {
            log.error(e.toString());
        } finally {
            try {
                if (null != fis) {
                    fis.close();
                }
                if (null != bufIn) {
                    bufIn.close();
                }
            } catch (IOException e) {
                log.error(e.toString());
            }
        }
        log.info("ROADM ---- END to get file byte content.");
        return fileContent;
    }

    /**
     * add test record.
     * @param testFile test record file
     * @return boolean
     */
    public static boolean addTestRecord(TERoadmFile testFile) {
        // This delegates to the file manager and needs initRoadm to have run first.
        return fileMgr.addTestRecord(testFile);
    }

    /**
     * clear.
     */
    public static void clear() {
        // fileMgr is set only by initRoadm, so clear tolerates a manager that was never
        // initialised. The methods that delegate to fileMgr need initRoadm to have run first.
        if (null != fileMgr) {
            fileMgr.clear();
        }
        TEMarineTestStopNoticeMgr.getInstance().clear();
    }
}
