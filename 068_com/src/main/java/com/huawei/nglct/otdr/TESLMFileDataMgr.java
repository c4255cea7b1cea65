/*
 * Keeps an in-memory index of OTDR test record files per NE, temporary test files per LMI port,
 * repeater gain values and upload results, and mirrors changes to XML record files and test files
 * on disk. The singleton's constructor loads existing records: test record XML files are found
 * under the record directory and parsed on a single-thread executor, while the repeater file is
 * parsed at once. Memory is updated under a lock on the map concerned, then test record XML writes
 * or deletes are queued on the same executor, so they run in submission order, each under a per-NE
 * monitor. Disk files are guarded by monitors keyed by canonical path. Adding a record also pushes
 * repeater and key-event tables to the report layer.
 */
package com.huawei.nglct.otdr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.otdr.filedata.TESLMNEFileData;
import com.huawei.nglct.otdr.filedata.TESLMNERepeatorInfo;
import com.huawei.nglct.otdr.filedata.TESLMTestFile;
import com.huawei.nglct.otdr.report.TESLMReportInf;
import com.huawei.nglct.otdr.sor.TEOTDREvent;
import com.huawei.nglct.otdr.sor.TEOTDRFileInterpreter;
import com.huawei.nglct.otdr.sor.TEOTDRKeyEventsBlock;
import com.huawei.nglct.otdr.sor.TEOTDRSLMParametersBlock;
import com.huawei.nglct.otdr.sor.TEOTDRSLMRepeaterInfo;
import com.huawei.nglct.otdr.sor.TEOTDRTraceInfo;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <OLM board file data information.<br/>
 * </OLM board file data information>
 *
 */
public final class TESLMFileDataMgr {
    /**
     * The value attribute of a record property node.
     */
    private static final String VALUE_ATTR = "value";

    /**
     * Attribute of each record element in a test record XML file that holds the test file name.
     */
    private static final String FILE_NAME_ATTR = "fileName";

    /**
     * Name of the trace block that getEventData reads for the key event list.
     */
    private static final String KEY_EVENT_BLOCK = "KeyEvents";

    /**
     * Name of the trace block that getEventData reads for the span count, repeater positions and
     * refractive indexes.
     */
    private static final String SLM_BLOCK = "SpecProp";

    /**
     * OTDRFileDataMgr instance reference
     */
    private static TESLMFileDataMgr fdmInstance = new TESLMFileDataMgr();

    /**
     * Maps an NE ID to its non-temporary test records. Every access synchronizes on this map. It
     * is created in initTestFileRecord, so it is null until the constructor has run that step.
     */
    private TIntObjectHashMap<TESLMNEFileData> testRecordMap = null;

    /**
     * Key list of temporary files 
     */
    private Map<TESLMOTDRLMIData, List<TESLMTestFile>> tmpRecordMap = null;

    /**
     * Maps an NE ID to its repeater gain values. Every access synchronizes on this map.
     */
    private TIntObjectHashMap<TESLMNERepeatorInfo> repeatorInfoMap = null;

    /**
     * Nested raw maps: NE ID to index ID to test mode to the error list stored by
     * recordUploadResult. Held only in memory and guarded by synchronizing on the outer map.
     */
    private Map uploadRecordMap = null;

    /**
     *<testfile write object, that is a lock map table><br/>
     * <testfile write object, that is a lock map table>
     *
     */
    private final TIntObjectHashMap<Object> testRecordWriteMutex = new TIntObjectHashMap<Object>();

    /**
     * Lock for writing repeater info to file
     */
    private final Object repeatorWriteMutex = new Object();

    /**
     * Maps a canonical file path, or the plain path when canonicalization fails, to the monitor
     * that guards reads, writes and deletes of that file. Entries are added when a record is
     * loaded or added, and they are removed after the file is deleted.
     */
    private final Map<String, Object> fileInDiskReadWriteLockMap = new HashMap<String, Object>();

    /**
     * Log
     */
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * Names of the child elements of a record element in the XML files; each child carries its
     * value in VALUE_ATTR. Repeater records use neID, indexID, repeatorID, date and gain, and test
     * records use neID, indexID, testType and the is* flags.
     */
    private static final String NEID_STR = "neID";

    private static final String INDEXID_STR = "indexID";

    private static final String TESTTYPE_STR = "testType";

    private static final String ISTMP_STR = "isTmp";

    private static final String ISSAVED_STR = "isSaved";

    private static final String ISREFLINE_STR = "isRefLine";

    private static final String ISCOMPLETE_STR = "isComplete";

    private static final String ISBASELINE_STR = "isBaseLine";

    private static final String REPEATORID_STR = "repeatorID";

    private static final String DATE_STR = "date";

    private static final String GAIN_STR = "gain";

    /**
     * Separator between the fields of a test file name.
     */
    private static final String FILE_SPLIT_STR = "_";

    /**
     * Only this attribute value turns a flag child into true; any other value, or an absent child,
     * gives false.
     */
    private static final String TRUESTR = "1";

    /**
     * Field positions in a test file name split on FILE_SPLIT_STR after the extension is cut off.
     * For example 3_1_10_5_2_X_baseline.sor gives indexID 3, test mode 1, LMI NE 10, slot 5, port
     * 2, date field X and type field baseline. The type field at position 6 is optional.
     */
    private static final int FILENAME_INDEXID_INDEX = 0;

    private static final int FILENAME_TESTMODE_INDEX = 1;

    private static final int FILENAME_LMINEID_INDEX = 2;

    private static final int FILENAME_LMISLOTID_INDEX = 3;

    private static final int FILENAME_LMIPORTID_INDEX = 4;

    private static final int FILENAME_DATE_INDEX = 5;

    private static final int FILENAME_TYPE_INDEX = 6;

    /**
     * getUnactivedFileList stops adding files once its result holds more than this many.
     */
    private static final int ACTIVE_MAX_FILE_SIZE = 10;

    /**
     * Largest number of periodic tests (test type 3) that getUnactivedFileList returns for
     * in-service mode.
     */
    private static final int ACTIVE_MAX_PERIOD_FILE_SIZE = 6;

    /**
     * Test mode values as read from the second field of a file name.
     */
    private static final int IN_SERVICE_MODE = 1;

    private static final int OUT_SERVICE_MODE = 2;

    /**
     * Type field values that mark a file as a baseline or a reference line; compared ignoring
     * case.
     */
    private static final String BASELINE_STR = "baseline";

    private static final String REFLINE_STR = "refline";

    /**
     * Single worker thread, so all queued XML writes, XML deletes and startup record loads run one
     * at a time in the order they were submitted.
     */
    private ExecutorService pool = Executors.newSingleThreadExecutor();

    /**
     * Runs once, for the eagerly created singleton.
     */
    private TESLMFileDataMgr() {
        log.info("MARINE ---- enter constructor, className->" + "TESLMFileDataMgr");

        // The upload map comes first. initRecord creates testRecordMap, tmpRecordMap and
        // repeatorInfoMap and queues XML parsing on the pool, so the record maps can still be
        // filling after the constructor returns.
        initUploadRecord();
        initRecord();

        // The storage directory check runs after record loading has been started.
        initTestStorage();
        log.info("MARINE ---- leave constructor, className->" + "TESLMFileDataMgr");
    }

    private void initUploadRecord() {
        // Starts empty; nothing is loaded for upload results from disk.
        uploadRecordMap = new HashMap();
    }

    /**
     * Returns one monitor per NE. All asynchronous XML test-record writes for that NE are
     * serialized on it.
     */
    private Object acquireTestFileRecordWriteLock(int neID) {
        // Synchronizing on the map makes lookup and insert one step, so two threads asking for the
        // same NE always get the same monitor object.
        synchronized (testRecordWriteMutex) {
            Object lock = testRecordWriteMutex.get(neID);
            if (null == lock) {
                lock = new Object();
                testRecordWriteMutex.put(neID, lock);
            }
            return lock;
        }
    }

    /**
     * Drops the NE's monitor; a later acquire for the same NE creates a fresh one. Called from
     * doAfterDeleteNE after the memory records are gone.
     */
    private void removeTestFileRecordWriteLock(int neID) {
        synchronized (testRecordWriteMutex) {
            testRecordWriteMutex.remove(neID);
        }
    }

    /**
     * Returns the monitor for a disk file, creating it on first request. The key is the canonical
     * path, so two spellings of the same file, such as with and without a ./ segment, map to one
     * monitor. If canonicalization throws, the path as given is used instead.
     */
    public Object acquireFileReadWriteLock(String absFilePath) {
        synchronized (fileInDiskReadWriteLockMap) {
            File file = new File(absFilePath);
            String fpath = null;
            try {
                fpath = file.getCanonicalPath();
            } catch (IOException e) {
                log.info("IOException when getCanonicalPath");
                fpath = file.getPath();
            }
            log.info("MARINE ---- BEGIN to acquire file in disk lock, " + "file->" + fpath);
            Object lock = fileInDiskReadWriteLockMap.get(fpath);
            if (null == lock) {
                lock = new Object();
                fileInDiskReadWriteLockMap.put(fpath, lock);
            }

            return lock;
        }
    }

    /**
     * Registers a monitor for a file when its record is loaded or added, so the entry exists
     * before any reader asks. The path first goes through TECommUtil.getAbsolutePath and is then
     * keyed in the same way as in acquireFileReadWriteLock. An existing monitor is kept.
     */
    private void addFileInDiskLock(String absFilePath) {
        synchronized (fileInDiskReadWriteLockMap) {
            File file = new File(TECommUtil.getAbsolutePath(absFilePath));
            String fPath = null;
            try {
                fPath = file.getCanonicalPath();
            } catch (IOException e) {
                log.info("IOException when getCanonicalPath");
                fPath = file.getPath();
            }
            log.info("MARINE ---- BEGIN to add file in disk lock, " + "file->" + fPath);
            Object lock = fileInDiskReadWriteLockMap.get(fPath);
            if (null == lock) {
                lock = new Object();
                fileInDiskReadWriteLockMap.put(fPath, lock);
            }
        }
    }

    /**
     * Removes the monitor entry for a file. A thread already holding the old monitor keeps it, and
     * the next acquire creates a new one.
     */
    private void removeFileInDiskLock(String absPath) {
        synchronized (fileInDiskReadWriteLockMap) {
            File file = new File(absPath);
            String fPath = null;
            try {
                fPath = file.getCanonicalPath();
            } catch (IOException e) {
                log.info("IOException when getCanonicalPath");
                fPath = file.getPath();
            }
            log.info("MARINE ---- BEGIN to remove file in disk lock, " + "file->" + fPath);
            fileInDiskReadWriteLockMap.remove(fPath);
        }
    }

    /**
     * Makes the temporary storage directory exist: a plain file at that path is deleted, and a
     * directory is created with mkdir, which does not create missing parents. Failures are only
     * logged.
     */
    private void initTestStorage() {
        String realPath = "";
        realPath = TESLMConstants.TESTRECORD_STORAGE_PATH;

        File storage = new File(realPath);
        boolean needNewCreate = false;
        if (!storage.exists()) {
            needNewCreate = true;
        } else if (!(storage.isDirectory())) {
            try {
                // File.delete reports failure by returning false; this catch only sees runtime
                // errors such as a SecurityException.
                storage.delete();
            } catch (Exception e) {
                log.error("MARINE ---- Delete otdrtmp directory failed! storage dir->" + storage.getPath());
            }
            needNewCreate = true;
        }

        if (needNewCreate) {
            try {
                storage = new File(realPath);
                if (!storage.mkdir()) {
                    log.error(
                            "MARINE ---- create otdrtmp directory failed! storage dir->" + TESLMConstants.TESTRECORD_STORAGE_PATH);
                }

            } catch (Exception e) {
                log.error(
                        "MARINE ---- create otdrtmp directory failed! storage dir->" + TESLMConstants.TESTRECORD_STORAGE_PATH);
            }
        }
    }

    /**
     * Get OTDRFileDataMgr instance reference
     *
     * @return OTDRFileDataMgr instance reference
     */
    public static TESLMFileDataMgr instance() {
        // Returns the instance created when the class was initialized; there is no lazy creation.
        return fdmInstance;
    }

    /**
     * Deletes one test file everywhere. It is removed from memory under the testRecordMap lock
     * first. Only if that step reports success does the rest follow, outside the lock: removal
     * from disk, queued removal from the record XML, removal of repeater gains from memory and
     * XML, and removal of report data. The date field of the file name picks the repeater entries
     * to drop.
     */
    void deleteTestRecord(int neID, int indexID, String fileName) {
        log.info("MARINE ---- delete test record");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- indexID->" + indexID);
        log.info("MARINE ---- fileName->" + fileName);

        boolean deleteResult = false;
        synchronized (testRecordMap) {
            TESLMNEFileData neData = testRecordMap.get(neID);
            if (null == neData) {
                log.info("MARINE ---- ne data does not exist. neID->" + neID);
                return;
            }

            deleteResult = neData.deleteTestRecord(indexID, fileName);
            log.info("MARINE ---- delete test record result->" + deleteResult);
        }

        if (deleteResult) {
            deleteFile(neID, fileName);
            deleteRecordFromFile(neID, indexID, fileName);

            // Cuts the extension and splits on underscores; for example 3_1_10_5_2_X.sor gives X
            // as field 5. A name with fewer than six fields throws ArrayIndexOutOfBoundsException
            // here.
            String fileNameTmp = fileName.substring(0, fileName.lastIndexOf("."));
            String[] propArray = fileNameTmp.split(FILE_SPLIT_STR);
            String date = propArray[FILENAME_DATE_INDEX];

            delRepeatorGainInfo0(neID, indexID, date);

            deleteRepeatorInfoFromFile(neID, indexID, date);
            // Report data of kind 1 is always removed; kind 2 is removed only for files whose test
            // mode field is not 1.
            int testMode = getTestMode(fileName);
            TESLMReportInf.delReportData(neID, indexID, 1, fileName, testMode);
            if (2 == testMode) {
                TESLMReportInf.delReportData(neID, indexID, 2, fileName, testMode);
            }
        }
    }

    /**
     * <delete a test file><br/>
     * <Deleting a test file>
     *
     * @param neID
     * @param fileName
     * @return delete result
     */
    public boolean deleteFile(int neID, String fileName) {
        log.info("MARINE ---- delete file in disk.");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- fileName->" + fileName);
        // The file lives in the NE's directory, and absFileName also serves as the key for the
        // disk monitor.
        String path = TESLMOTDRDataMgr.getAbstractPath(neID);
        String absFileName = path + fileName;

        boolean delResult = false;
        // Holding the file monitor keeps the delete from overlapping a reader or writer that uses
        // the same monitor.
        synchronized (acquireFileReadWriteLock(absFileName)) {
            delResult = TESLMFileUtil.deleteFile(path, fileName);
            log.info("MARINE ---- delResult->" + delResult);
        }
        // The monitor entry is dropped after the delete whether or not the delete succeeded.
        removeFileInDiskLock(absFileName);
        return delResult;
    }

    /**
     * Removes the repeater entries for one line and date from the repeater XML file. All repeater
     * XML changes share repeatorWriteMutex and run on the caller's thread, unlike test record XML
     * changes.
     */
    private void deleteRepeatorInfoFromFile(int neID, int indexID, String date) {
        log.info("MARINE ---- begin to deleteRepeatorInfoFromFile");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- indexID->" + indexID);
        log.info("MARINE ---- date->" + date);
        synchronized (repeatorWriteMutex) {
            TESLMOTDRXMLUtil.deleteRepeatorInfoFromFile(neID, indexID, date);
        }
        log.info("MARINE ---- end to deleteRepeatorInfoFromFile");
    }

    /**
     * Deleting all repeater info of the NE from the XML file
     *
     * @param neID
     */
    private void deleteRepeatorInfoFromFile(int neID) {
        log.info("MARINE ---- begin to deleteRepeatorInfoFromFile");
        log.info("MARINE ---- neID->" + neID);
        synchronized (repeatorWriteMutex) {
            // -1 and null are passed in place of the index and the date.
            TESLMOTDRXMLUtil.deleteRepeatorInfoFromFile(neID, -1, null);
        }
        log.info("MARINE ---- end to deleteRepeatorInfoFromFile");
    }

    /**
     * <Deleting repeater info of the line from the XML file><br/>
     * <Deleting repeater info of the line from the XML file>
     *
     * @param neID
     * @param indexID
     */
    private void deleteRepeatorInfoFromFile(int neID, int indexID) {
        log.info("MARINE ---- BEGIN delete Repeator Info From File");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- indexID->" + indexID);
        synchronized (repeatorWriteMutex) {
            // null is passed in place of the date.
            TESLMOTDRXMLUtil.deleteRepeatorInfoFromFile(neID, indexID, null);
        }
        log.info("MARINE ---- END delete Repeator Info From File");
    }

    /**
     * <Deleting a batch of Testrecord records from XML file><br/>
     * <Deleting a batch of Testrecord records from XML file>
     * This interface is used to delete multiple fileName files
     *
     * @param neID
     * @param deletingFileList
     */
    void deleteRecordFromFile(final int neID, final List<String> deletingFileList) {
        // The delete is queued on the pool and the method returns at once, so the XML may still
        // list the files when the caller continues.
        pool.execute(new Runnable() {
            @Override
            public void run() {
                log.info("MARINE ---- BEGIN delete records from file");
                log.info("MARINE ---- neID->" + neID);
                log.info("MARINE ---- fileList->" + deletingFileList);
                // The monitor is taken inside the task, so it is held only while the XML file is
                // being changed.
                Object lock = acquireTestFileRecordWriteLock(neID);
                synchronized (lock) {
                    TESLMOTDRXMLUtil.deleteTestRecordFromFile(neID, deletingFileList);
                }
                log.info("MARINE ---- END delete records from file");
            }
        });
    }

    /**
     * <Deleting a testrecord from the Deleting XML file><br/>
     * <Deleting a testrecord from the Deleting XML file>
     * This interface is used to delete an fileName file
     *
     * @param neID
     * @param indexID
     * @param fileName
     */
    void deleteRecordFromFile(final int neID, final int indexID, final String fileName) {
        // Queued like the batch version. It is used both for single deletes and when temporary
        // files are renamed during activation.
        pool.execute(new Runnable() {
            @Override
            public void run() {
                log.info("MARINE ---- BEGIN delete record from file");
                log.info("MARINE ---- neID->" + neID);
                log.info("MARINE ---- fileName->" + fileName);
                Object lock = acquireTestFileRecordWriteLock(neID);
                synchronized (lock) {
                    TESLMOTDRXMLUtil.deleteTestRecordFromFile(neID, indexID, fileName);
                }
                log.info("MARINE ---- END delete record from file");
            }
        });
    }

    /**
     * Drops all records of one line: memory records, repeater gains in memory and XML, and report
     * data. Returns early when the NE has no record data, and in that case repeater and report
     * data are left as they are.
     */
    void deleteTestRecord(int neID, int indexID) {
        log.info("MARINE ---- BEGIN do after delete a marine line");
        // <delete the test records of the line from memory>
        synchronized (testRecordMap) {
            TESLMNEFileData neData = testRecordMap.get(neID);
            if (null == neData) {
                return;
            }

            neData.deleteTestRecord(indexID);
        }
        // <delete site information>
        delRepeatorGainInfo0(neID, indexID);
        // Delete relay information
        deleteRepeatorInfoFromFile(neID, indexID);
        log.info("MARINE ---- END do after delete a marine line");
        TESLMReportInf.delReportData(neID, indexID);
    }

    /**
     * Drops the whole NE: its record data is cleared and removed, then its repeater gains go from
     * memory and XML, and then its report data. When the NE has no record data the method returns
     * before the repeater and report steps.
     */
    void deleteTestRecord(int neID) {
        synchronized (testRecordMap) {
            TESLMNEFileData neData = testRecordMap.get(neID);
            if (null == neData) {
                return;
            }
            neData.clear();
            testRecordMap.remove(neID);
        }

        // <deleting site information from memory>
        delRepeatorGainInfo0(neID);
        // <delete relay site information>
        deleteRepeatorInfoFromFile(neID);

        TESLMReportInf.delReportData(neID);
    }

    /**
     * Adds the record to memory first. Only when addTestRecord0 succeeds does it queue the XML
     * write, load and store the repeater gains of in-service files (test mode 1), and hand the
     * repeater table (kind 1) and key event table (kind 2) to the report layer. A false result
     * means nothing else was done.
     */
    boolean addTestRecord(int neID, int indexID, int testType, String fileName, boolean isBaseLine, boolean isSaved,
        boolean isTmp, boolean isComplete, boolean isRefLine) {
        log.info("MARINE ---- BEGIN to add test record");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- indexID->" + indexID);
        log.info("MARINE ---- testType->" + testType);
        log.info("MARINE ---- fileName->" + fileName);
        log.info("MARINE ---- isBaseLine->" + isBaseLine);
        log.info("MARINE ---- isSaved->" + isSaved);
        log.info("MARINE ---- isTmp->" + isTmp);
        log.info("MARINE ---- isComplete->" + isComplete);
        log.info("MARINE ---- isRefLine->" + isRefLine);

        log.info("MARINE ---- BEGIN to add test to memory");
        boolean addResult = addTestRecord0(neID, indexID, testType, fileName, isBaseLine, isSaved, isTmp, isComplete,
            isRefLine);

        log.info("MARINE ---- add to memory result->" + addResult);
        if (addResult) {
            writeRecordToFile(neID, indexID, testType, fileName, isBaseLine, isSaved, isTmp, isComplete, isRefLine);

            int testMode = getTestMode(fileName);
            if (testMode == 1) {
                writeRepeatorInfoToFile(neID, indexID, fileName);
            }

            // Loaded here separately from writeRepeatorInfoToFile, so files of any test mode also
            // get repeater report data.
            Object repeatorContent = TESLMOTDRDataMgr.loadFileRepeatorContent(neID, fileName);
            TESLMReportInf.addReportData(neID, indexID, fileName, 1, repeatorContent);

            // getEventData may return null when no trace is available or the trace has no events;
            // the null is passed on to the report layer as is.
            Object eventContent = getEventData(neID, fileName);
            TESLMReportInf.addReportData(neID, indexID, fileName, 2, eventContent);
        }
        return addResult;
    }

    /**
     * Builds the key event table from the trace that TEOTDRFileInterpreter currently holds. Each
     * row holds the event index ID, the distance along the line, the mapped event type and the
     * test mode, all as strings. The trace gives each event a propagation time. The method turns
     * span lengths into per-span propagation times, finds the span that an event falls in, and
     * converts the time left in that span into a distance.
     */
    private static Object getEventData(int neID, String fileName) {
        TEOTDRTraceInfo traceInfo = TEOTDRFileInterpreter.getTraceInfo();
        if (null == traceInfo) {
            return null;
        }

        TEOTDRKeyEventsBlock eventBlock = (TEOTDRKeyEventsBlock) traceInfo.getBlock(KEY_EVENT_BLOCK);
        TEOTDRSLMParametersBlock slmBlock = (TEOTDRSLMParametersBlock) traceInfo.getBlock(SLM_BLOCK);

        // Used in both directions of the conversion: time = length × refractive index /
        // lightSpeed, and length = lightSpeed × time / refractive index.
        double lightSpeed = 2.99792458;

        List eventList = eventBlock.getEvents();
        int eventCount = eventList.size();
        // Allocated before the empty check; an empty event list returns null rather than an empty
        // table.
        Object[][] dataArray = new Object[eventCount][];
        if (eventList.isEmpty()) {
            return null;
        }

        List spanList = slmBlock.getRepeatorInfoList();
        int spanCount = slmBlock.getSpanCount();
        //spanCount - 1 points span length definition
        long[] propagationTimeArray = new long[spanCount - 1];
        int[] spanLengthArray = new int[spanCount - 1];
        // One refractive index per span, including the last span, which has no length or time
        // entry.
        long[] refractiveIndexArray = new long[spanCount];

        int index = 0;
        long oldRptPosition = 0;
        Iterator spanIter = spanList.iterator();
        TEOTDRSLMRepeaterInfo info = null;
        // ignore the first repeater
        spanIter.next();
        // Each length is the gap between consecutive real repeater positions, starting from
        // position 0. For example, positions 50000 and 120000 for the second and third repeaters
        // give lengths 50000 and 70000. The loop stops when the length array is full.
        while (spanIter.hasNext()) {
            if (index >= spanLengthArray.length) {
                break;
            }
            info = (TEOTDRSLMRepeaterInfo) spanIter.next();
            long curRptPosition = info.getRealRptPosition();
            spanLengthArray[index] = (int) (curRptPosition - oldRptPosition);
            oldRptPosition = curRptPosition;
            index++;
        }

        index = 0;
        spanIter = spanList.iterator();
        info = null;
        // The second pass records the refractive index of every repeater and, for all but the last
        // span, its propagation time. It stops after storing the index at position spanCount - 1.
        while (spanIter.hasNext()) {
            info = (TEOTDRSLMRepeaterInfo) spanIter.next();
            long refractiveIndex = info.getRefractiveIndex();

            refractiveIndexArray[index] = refractiveIndex;

            if (index == spanCount - 1) {
                break;
            }
            int spanLength = spanLengthArray[index];

            double realSpanLength = spanLength / 1000.0;
            // The length is divided by 1000 first. For a length of 50000 and a refractive index of
            // 14682 the time is (long)(50.0 × 14682 / 2.99792458) = 244869.
            propagationTimeArray[index] = (long) ((realSpanLength * refractiveIndex) / lightSpeed);

            index++;
        }

        // Events are sorted by their natural order before rows are built, so row order follows
        // that ordering rather than the order in the trace.
        Collections.sort(eventList);

        TEOTDREvent event = null;
        Iterator iter = eventList.iterator();
        for (int eventIndex = 0; iter.hasNext(); eventIndex++) {
            event = (TEOTDREvent) iter.next();
            short eventIndexID = event.getEventIndexID();
            long propagationTime = event.getPropagationTime();
            String eventCode = event.getEventCode();

            // Adds up span times until the total reaches the event time, then steps back one span.
            // With span times 100 and 200 and an event at 250, i ends at 1 and sum at 100. An
            // event past all spans leaves i at spanCount - 1 and sum at the total, so the last
            // refractive index is used.
            long sum = 0;
            int i;
            for (i = 0; i < spanCount - 1; i++) {
                sum += propagationTimeArray[i];

                if (sum >= propagationTime) {
                    sum -= propagationTimeArray[i];
                    break;
                }
            }
            // propagation time within the span containing the event
            long spanPropagationTime = propagationTime - sum;

            // Continuing the example, the remaining time of 150 becomes lightSpeed × 150 /
            // refractiveIndexArray[1]. The loop below then adds the first span length divided by
            // 1000 to give the distance along the line.
            double eventLocationInSpan = (lightSpeed * spanPropagationTime) / refractiveIndexArray[i];
            // <Event location>
            double eventLocationInLine = eventLocationInSpan;
            for (int j = 0; j < i; j++) {
                eventLocationInLine = eventLocationInLine + spanLengthArray[j] / 1000.0;
            }

            Object[] repeatorInfo = new Object[4];
            repeatorInfo[0] = String.valueOf(eventIndexID);
            repeatorInfo[1] = String.valueOf(eventLocationInLine);
            repeatorInfo[2] = String.valueOf(getEventCode(eventCode));
            // The mode column comes from the file name, so every row carries the same value.
            repeatorInfo[3] = String.valueOf(getTestMode(fileName));

            dataArray[eventIndex] = repeatorInfo;
        }

        return dataArray;
    }

    /**
     * Maps an event code to a type number: "0M9999" gives 4 and "0D9999" gives 5. Otherwise the
     * first character must be a digit, and the second is compared ignoring case. A first digit of
     * 0 gives 3 with E and 1 otherwise, 1 gives 3 with E and 2 otherwise, 2 gives 3, and any other
     * digit gives 0. For example 1F gives 2 and 0e gives 3. A non-digit first character throws
     * NumberFormatException.
     */
    private static int getEventCode(String eventCode) {
        int eventType = 0;
        if ("0M9999".equals(eventCode)) {
            eventType = 4;
        } else if ("0D9999".equals(eventCode)) {
            eventType = 5;
        } else {
            int evetTypeFirst = Integer.parseInt("" + eventCode.charAt(0));
            String eventTypeSecond = "" + eventCode.charAt(1);
            eventTypeSecond = eventTypeSecond.toUpperCase();

            switch (evetTypeFirst) {
                case 0:
                    if ("E".equals(eventTypeSecond)) {
                        eventType = 3;
                    } else {
                        eventType = 1;
                    }
                    break;
                case 1:
                    if ("E".equals(eventTypeSecond)) {
                        eventType = 3;
                    } else {
                        eventType = 2;
                    }
                    break;
                case 2:
                    eventType = 3;
                default:
                    break;
            }
        }

        return eventType;
    }

    /**
     * write repeator info to local file
     *
     * @param neID
     * @param indexID
     * @param fileName
     */
    private void writeRepeatorInfoToFile(int neID, int indexID, String fileName) {
        log.info("MARINE ---- BEGIN to write repeator info to file");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- indexID->" + indexID);
        log.info("MARINE ---- fileName->" + fileName);
        log.info("MARINE ---- BEGIN to load file content");
        // Repeater content is a table of rows, each with the repeater ID at position 0 and the
        // gain at position 1. A null result stops the method before memory or XML is touched.
        Object repeatorContent = TESLMOTDRDataMgr.loadFileRepeatorContent(neID, fileName);
        if (null == repeatorContent) {
            log.info("MARINE ---- failed to load file content. failed to write repeater info to file");
            return;
        }

        // The date field selects which dated gain entries the repeater values are stored under.
        String fileNameTmp = fileName.substring(0, fileName.lastIndexOf("."));
        String[] propArray = fileNameTmp.split(FILE_SPLIT_STR);
        String date = propArray[FILENAME_DATE_INDEX];

        // Memory is updated before the XML write, and both steps run on the caller's thread.
        addRepeatorGainInfo0(neID, indexID, repeatorContent, date);

        writeRepeatorInfoToFile(neID, indexID, fileName, repeatorContent, date);
    }

    /**
     * Adds each row of the repeater table to memory under the given line and date. The ID column
     * must parse as an int; otherwise NumberFormatException stops the loop part way, and the rows
     * before it stay added.
     */
    private void addRepeatorGainInfo0(int neID, int indexID, Object repeatorContent, String date) {
        Object[][] repeatorArray = (Object[][]) repeatorContent;
        String repeatorIDStr = null;
        int repeatorID = -1;
        String repeatorGain = null;

        for (int i = 0; i < repeatorArray.length; i++) {
            Object[] repeatorInfo = repeatorArray[i];

            repeatorIDStr = repeatorInfo[0].toString();
            repeatorID = Integer.parseInt(repeatorIDStr);

            repeatorGain = repeatorInfo[1].toString();

            addRepeatorGainInfo0(neID, indexID, repeatorID, date, repeatorGain);
        }
    }

    /**
     * Writes the whole table under repeatorWriteMutex, so it cannot interleave with other repeater
     * XML changes.
     */
    private void writeRepeatorInfoToFile(int neID, int indexID, String fileName, Object repeatorContent, String date) {
        synchronized (repeatorWriteMutex) {
            TESLMOTDRXMLUtil.writeRepeatorInfoToFile(neID, indexID, fileName, repeatorContent, date);
        }
    }

    /**
     * Queues the XML write of one record with all its flags and returns at once. The XML node is
     * added on the pool thread while the NE's monitor is held.
     */
    void writeRecordToFile(final int neID, final int indexID, final int testType, final String fileName,
        final boolean isBaseLine, final boolean isSaved, final boolean isTmp, final boolean isComplete,
        final boolean isRefLine) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                log.info("MARINE ---- BEGIN to write record to file");
                log.info("MARINE ---- neID->" + neID);
                log.info("MARINE ---- indexID->" + indexID);
                log.info("MARINE ---- testType->" + testType);
                log.info("MARINE ---- fileName->" + fileName);
                log.info("MARINE ---- isBaseLine->" + isBaseLine);
                log.info("MARINE ---- isSaved->" + isSaved);
                log.info("MARINE ---- isTmp->" + isTmp);
                log.info("MARINE ---- isComplete->" + isComplete);
                log.info("MARINE ---- isRefLine->" + isRefLine);
                Object lock = acquireTestFileRecordWriteLock(neID);
                synchronized (lock) {
                    TESLMOTDRXMLUtil.addTestRecordFileNameNode(neID, indexID, testType, fileName, isBaseLine, isSaved,
                        isTmp, isComplete, isRefLine);
                }
                log.info("MARINE ---- END to write record to file");
            }
        });
    }

    /**
     * get history test record
     *
     * @param neID neID
     * @param indexID indexID
     * @param testMode testMode
     * @return list of file names
     */
    List<String> getHistoryTestRecord(int neID, int indexID, int testMode) {
        // Returns a new empty list when the NE has no record data. Otherwise the list comes from
        // the NE's data, looked up under the map lock.
        log.info("MARINE ---- BEGIN to get history test record");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- indexID->" + indexID);
        log.info("MARINE ---- testMode->" + testMode);
        List<String> resultList = new ArrayList<String>();
        synchronized (testRecordMap) {
            TESLMNEFileData neData = testRecordMap.get(neID);
            if (null != neData) {
                resultList = neData.getHistoryTestRecord(indexID, testMode);
            }
        }
        log.info("MARINE ---- END to get history test record. resultList->" + resultList);
        return resultList;
    }

    /**
     * Same lookup as getHistoryTestRecord, but for reference line records.
     */
    List<String> getRefLineRecord(int neID, int indexID, int testMode) {
        log.info("MARINE ---- BEGIN to get history test record");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- indexID->" + indexID);
        log.info("MARINE ---- testMode->" + testMode);
        List<String> resultList = new ArrayList<String>();
        synchronized (testRecordMap) {
            TESLMNEFileData neData = testRecordMap.get(neID);
            if (null != neData) {
                resultList = neData.getRefLineRecord(indexID, testMode);
            }
        }
        log.info("MARINE ---- END to get history test record. resultList->" + resultList);
        return resultList;
    }

    /**
     * get unsaved test record
     *
     * @param neID neID
     * @param indexID indexID
     * @return list of file names
     */
    List<String> getUnsavedTestRecord(int neID, int indexID) {
        // Same lookup pattern; a new empty list is returned when the NE is unknown.
        log.info("MARINE ---- BEGIN to get unsaved test record");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- indexID->" + indexID);
        List<String> resultList = new ArrayList<String>();
        synchronized (testRecordMap) {
            TESLMNEFileData neData = testRecordMap.get(neID);
            if (null != neData) {
                resultList = neData.getUnsavedTestRecord(indexID);
            }
        }
        log.info("MARINE ---- END to get unsaved test record. resultList->" + resultList);
        return resultList;
    }

    /**
     * delete base line
     *
     * @param neID
     * @param indexID
     * @param testMode
     */
    void deleteBaseLine(int neID, int indexID, int testMode) {
        // Changes memory only; no XML write is queued here, unlike in updateBaseLine. Returns
        // quietly when the NE is unknown.
        log.info("MARINE ---- BEGIN to delete base line.");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- indexID->" + indexID);
        log.info("MARINE ---- testMode->" + testMode);
        synchronized (testRecordMap) {
            TESLMNEFileData neData = testRecordMap.get(neID);
            if (null == neData) {
                return;
            }

            neData.deleteBaseLine(indexID, testMode);
        }
        log.info("MARINE ---- END to delete base line.");
    }

    /**
     * Creates the NE's record data when it is missing and updates the baseline in memory. It then
     * queues an XML record with test type 4, the baseline, saved and complete flags set, and the
     * temporary and reference line flags cleared.
     */
    void updateBaseLine(int neID, int indexID, int testMode, String fileName) {
        log.info("MARINE ---- BEGIN to UPDATE base line.");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- indexID->" + indexID);
        log.info("MARINE ---- testMode->" + testMode);
        log.info("MARINE ---- fileName->" + fileName);

        synchronized (testRecordMap) {
            TESLMNEFileData neData = testRecordMap.get(neID);
            if (null == neData) {
                neData = new TESLMNEFileData(neID);
                testRecordMap.put(neID, neData);
            }

            neData.updateBaseLine(indexID, testMode, fileName);
        }

        writeRecordToFile(neID, indexID, 4, fileName, true, true, false, true, false);
        log.info("MARINE ---- END to UPDATE base line.");
    }

    /**
     * get base line
     *
     * @param neID
     * @param indexID
     * @param testMode
     * @return base line file name, or null if the NE has no data
     */
    String getBaseLineFileName(int neID, int indexID, int testMode) {
        // Returns null when the NE is unknown; otherwise the NE data decides the result.
        synchronized (testRecordMap) {
            TESLMNEFileData neData = testRecordMap.get(neID);
            if (null == neData) {
                return null;
            }

            return neData.getBaseLineName(indexID, testMode);
        }
    }

    /**
     * Returns null when the NE is unknown; otherwise the lookup is left to the NE data.
     */
    TESLMTestFile getTestRecordByFileName(int neID, int indexID, int testMode, String fileName) {
        synchronized (testRecordMap) {
            TESLMNEFileData neData = testRecordMap.get(neID);
            if (null != neData) {
                return neData.getTestRecordByFileName(indexID, testMode, fileName);
            }
            return null;
        }
    }

    /**
     * make a test record saved
     *
     * @param neID
     * @param indexID
     * @param testMode
     * @param fileName
     */
    void makeTestRecordSaved(int neID, int indexID, int testMode, String fileName) {
        // Changes memory only; XML flags are not written here.
        synchronized (testRecordMap) {
            TESLMNEFileData neData = testRecordMap.get(neID);
            if (null != neData) {
                neData.makeTestRecordSaved(indexID, testMode, fileName);
            }
        }
    }

    /**
     * Changes memory only, and does nothing when the NE is unknown.
     */
    void makeTestRecordRefLine(int neID, int indexID, int testMode, String fileName) {
        synchronized (testRecordMap) {
            TESLMNEFileData neData = testRecordMap.get(neID);
            if (null != neData) {
                neData.makeTestRecordRefLine(indexID, testMode, fileName);
            }
        }
    }

    /**
     * Test records are set up first, then repeater info. Both maps must exist before any other
     * method is called, because the locks synchronize on them and a null map gives a
     * NullPointerException.
     */
    private void initRecord() {
        log.info("MARINE ---- begin to init test record");
        initTestFileRecord();
        initRepeatorInfo();
        log.info("MARINE ---- end to init test record");
    }

    /**
     * Parses the repeater XML file synchronously and adds each element child of the root as one
     * gain entry. When parsing fails the map stays empty but non-null. Returns at once if the map
     * already exists.
     */
    private void initRepeatorInfo() {
        log.info("MARINE ---- BEGIN to initialize repeater info");
        if (null != repeatorInfoMap) {
            return;
        }

        repeatorInfoMap = new TIntObjectHashMap<TESLMNERepeatorInfo>();
        String file = TESLMConstants.REPEATORRECORD_ABSTRACT_FILEPATH;
        Document doc = TESLMOTDRXMLUtil.parseFile(file);
        if (null == doc) {
            log.info("MARINE ---- failed to parse repeater file.");
            return;
        }
        NodeList repeatorNodeList = doc.getDocumentElement().getChildNodes();
        int infoCount = repeatorNodeList.getLength();
        for (int i = 0; i < infoCount; i++) {
            Node repeatorChildNode = repeatorNodeList.item(i);
            Element repeatorChildElement = null;

            if (Node.ELEMENT_NODE == repeatorChildNode.getNodeType()) {
                repeatorChildElement = (Element) repeatorChildNode;
                processRepeatorElement(repeatorChildElement);
            }
        }

        log.info("MARINE ---- END to initialize repeater info");
    }

    /**
     * Collects the element children into a name-to-value map using their value attribute; a later
     * child with the same name overwrites an earlier one.
     */
    private void processRepeatorElement(Element element) {
        NodeList childNodeList = element.getChildNodes();
        Map atrrMap = new HashMap();

        int ksize = childNodeList.getLength();
        for (int k = 0; k < ksize; k++) {
            Node childNode = childNodeList.item(k);

            Element childElement = null;
            if (Node.ELEMENT_NODE == childNode.getNodeType()) {
                childElement = (Element) childNode;
                String nodeName = childElement.getNodeName();
                String nodeValue = childElement.getAttribute(VALUE_ATTR);
                atrrMap.put(nodeName, nodeValue);
            }
        }

        // neID, indexID, repeatorID, date and gain must all be present, or toString on a null
        // entry throws; the three IDs must also be integers.
        int neID = Integer.parseInt(atrrMap.get(NEID_STR).toString());
        int indexID = Integer.parseInt(atrrMap.get(INDEXID_STR).toString());
        int repeatorID = Integer.parseInt(atrrMap.get(REPEATORID_STR).toString());
        String date = atrrMap.get(DATE_STR).toString();
        String gain = atrrMap.get(GAIN_STR).toString();

        addRepeatorGainInfo0(neID, indexID, repeatorID, date, gain);
    }

    /**
     * Creates the NE entry on first use. Called at startup from the parser and later from the add
     * paths, always under the map lock.
     */
    private void addRepeatorGainInfo0(int neID, int indexID, int repeatorID, String date, String gain) {
        synchronized (repeatorInfoMap) {
            TESLMNERepeatorInfo neInfo = repeatorInfoMap.get(neID);
            if (null == neInfo) {
                neInfo = new TESLMNERepeatorInfo(neID);
                repeatorInfoMap.put(neID, neInfo);
            }

            neInfo.addRepeatorGainInfo(indexID, repeatorID, date, gain);
        }
    }

    /**
     * Removes one line's gains for one date; does nothing when the NE has no repeater data.
     */
    private void delRepeatorGainInfo0(int neID, int indexID, String date) {
        synchronized (repeatorInfoMap) {
            TESLMNERepeatorInfo neInfo = repeatorInfoMap.get(neID);
            if (null != neInfo) {
                neInfo.delRepeatorGainInfo(indexID, date);
            }
        }
    }

    /**
     * Removes all gains of one line; does nothing when the NE has no repeater data.
     */
    private void delRepeatorGainInfo0(int neID, int indexID) {
        synchronized (repeatorInfoMap) {
            TESLMNERepeatorInfo neInfo = repeatorInfoMap.get(neID);
            if (null != neInfo) {
                neInfo.delRepeatorGainInfo(indexID);
            }
        }
    }

    /**
     * Removes the NE's whole repeater entry.
     */
    private void delRepeatorGainInfo0(int neID) {
        synchronized (repeatorInfoMap) {
            repeatorInfoMap.remove(neID);
        }
    }

    /**
     * Memory is updated first, then the XML write runs on the caller's thread under
     * repeatorWriteMutex.
     */
    void addRepeatorGainInfo(int neID, int indexID, int repeatorID, String date, String gain) {
        addRepeatorGainInfo0(neID, indexID, repeatorID, date, gain);
        // <save to xml>
        writeRepeatorInfoToFile(neID, indexID, repeatorID, date, gain);
    }

    private void writeRepeatorInfoToFile(int neID, int indexID, int repeatorID, String date, String gain) {
        synchronized (repeatorWriteMutex) {
            TESLMOTDRXMLUtil.writeRepeatorInfoToFile(neID, indexID, repeatorID, date, gain);
        }
    }

    /**
     * Both maps are created here before any loading starts, so load tasks on the pool always find
     * them. Existing maps are kept.
     */
    private void initTestFileRecord() {
        log.info("MARINE ---- BEGIN to initialize TEST RECORD info");
        if (null != testRecordMap && null != tmpRecordMap) {
            return;
        }

        testRecordMap = new TIntObjectHashMap<TESLMNEFileData>();
        tmpRecordMap = new HashMap<TESLMOTDRLMIData, List<TESLMTestFile>>();
        loadAllLineTestFileRecord();
        log.info("MARINE ---- END to initialize TEST RECORD info");
    }

    /**
     * Creates the record directory, with its parents, when it is missing and then returns, because
     * a new directory holds no records. Otherwise the tree is scanned.
     */
    private void loadAllLineTestFileRecord() {
        String dirPath = TESLMConstants.TESTRECORD_ABSTRACT_FILEPATH;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            try {
                if (!dir.mkdirs()) {
                    log.error("MARINE ---- Create testrecord file dir failed! testrecord dirPath ->" + dirPath);
                }

            } catch (Exception e) {
                log.error("MARINE ---- Create testrecord file dir failed! testrecord dir->" + dir.getPath());
            }
            log.info("MARINE ---- testrecord file dir not exists..." + dirPath);
            return;
        } else if (!dir.exists()) {
            log.info("MARINE ---- testrecord file dir not exists..." + dirPath);
            return;
        }

        recursionLoadAllLineTestFileRecord(dir);
    }

    /**
     * Walks the directory tree. Each file whose name contains .xml after the first character is
     * parsed on the pool thread, so parsing finishes after the constructor returns, in the order
     * the files were listed.
     */
    private void recursionLoadAllLineTestFileRecord(final File file) {
        if (!file.exists()) {
            log.info("MARINE ---- testrecord file isnot exists..." + file);
            return;
        } else if (file.isDirectory()) {
            // listFiles returns null for an unreadable directory.
            File[] children = file.listFiles();
            if (null == children) {
                log.info("MARINE ---- testrecord dir cannot be listed..." + file);
                return;
            }
            for (File oneFile : children) {
                recursionLoadAllLineTestFileRecord(oneFile);
            }
        } else if (file.getName().lastIndexOf(".xml") <= 0) {
            log.info("MARINE ---- testrecord file isnot xml type..." + file);
            return;
        } else {
            log.info("MARINE ---- testrecord file loading..." + file);
            // The File is captured by the task; parsing and map updates happen on the pool thread
            // under the map locks.
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    loadOneNETestFileRecord(file);
                }
            });
        }
    }

    /**
     * Parses one XML file and hands each element child of the root to processFileNode. A parse
     * failure is logged and the file skipped, leaving other files unaffected.
     */
    private void loadOneNETestFileRecord(final File oneFile) {
        String file;
        try {
            file = oneFile.getCanonicalPath();
        } catch (IOException e) {
            log.info("IOException when getCanonicalPath");
            file = oneFile.getPath();
        }

        // The canonical path is used when it can be resolved; otherwise the path as given is used.
        Document doc = TESLMOTDRXMLUtil.parseFile(file);
        if (null == doc) {
            log.info("MARINE ---- FAILED to parse test record file. fileName->" + file);
            return;
        }

        NodeList fileNodeList = doc.getDocumentElement().getChildNodes();
        int fileCount = fileNodeList.getLength();
        for (int i = 0; i < fileCount; i++) {
            Node fileChildNode = fileNodeList.item(i);
            Element fileChildElement = null;

            if (Node.ELEMENT_NODE == fileChildNode.getNodeType()) {
                fileChildElement = (Element) fileChildNode;
                processFileNode(fileChildElement);
            }
        }
    }

    /**
     * Reads the file name attribute and the child values of one record element. neID, indexID and
     * testType must be present and numeric. Temporary records go to tmpRecordMap, keyed by the
     * port in the file name, and others go to testRecordMap. No XML is written while loading.
     */
    private void processFileNode(Element ele) {
        String fileName = ele.getAttribute(FILE_NAME_ATTR);

        NodeList childNodeList = ele.getChildNodes();
        Map atrrMap = new HashMap();
        int ksize = childNodeList.getLength();
        for (int k = 0; k < ksize; k++) {
            Node childNode = childNodeList.item(k);

            Element childElement = null;
            if (Node.ELEMENT_NODE == childNode.getNodeType()) {
                childElement = (Element) childNode;
                String nodeName = childElement.getNodeName();
                String nodeValue = childElement.getAttribute(VALUE_ATTR);

                atrrMap.put(nodeName, nodeValue);
            }
        }

        int neID = Integer.parseInt(atrrMap.get(NEID_STR).toString());
        int indexID = Integer.parseInt(atrrMap.get(INDEXID_STR).toString());
        int testType = Integer.parseInt(atrrMap.get(TESTTYPE_STR).toString());
        boolean isTmp = TRUESTR.equals(atrrMap.get(ISTMP_STR));
        boolean isSaved = TRUESTR.equals(atrrMap.get(ISSAVED_STR));
        boolean isComplete = TRUESTR.equals(atrrMap.get(ISCOMPLETE_STR));
        boolean isBaseLine = TRUESTR.equals(atrrMap.get(ISBASELINE_STR));
        boolean isRefLine = TRUESTR.equals(atrrMap.get(ISREFLINE_STR));

        if (isTmp) {
            initOneTmpRecord(neID, indexID, testType, fileName, isBaseLine, isSaved, isTmp, isComplete, isRefLine);
        } else {
            addTestRecord0(neID, indexID, testType, fileName, isBaseLine, isSaved, isTmp, isComplete, isRefLine);
        }
    }

    /**
     * Parses the file name into a test file, then overwrites its fields with the given flags and
     * IDs; the indexID argument wins over the one in the name. The NE data is created when it is
     * missing, and the disk monitor is registered before the record is added. The result is
     * whatever TESLMNEFileData.addTestRecord returns.
     */
    private boolean addTestRecord0(int neID, int indexID, int testType, String fileName, boolean isBaseLine,
        boolean isSaved, boolean isTmp, boolean isComplete, boolean isRefLine) {
        synchronized (testRecordMap) {
            // Parsing happens under the lock, so a malformed name throws while the map is held,
            // and the map is left unchanged.
            TESLMTestFile file = processFileName(fileName);
            file.setTestType(testType);
            file.setIndexID(indexID);
            file.setBaseLIne(isBaseLine);
            file.setTmp(isTmp);
            file.setSaved(isSaved);
            file.setComplete(isComplete);
            file.setRefLine(isRefLine);
            file.setNeID(neID);

            TESLMNEFileData neData = testRecordMap.get(neID);
            if (null == neData) {
                neData = new TESLMNEFileData(neID);
                testRecordMap.put(neID, neData);
            }
            String path = TESLMOTDRDataMgr.getAbstractPath(neID);
            String absPath = path + fileName;
            addFileInDiskLock(absPath);

            return neData.addTestRecord(indexID, file);
        }
    }

    /**
     * Parses a name of the form indexID_mode_lmiNE_slot_port_date, with an optional _type, then an
     * extension. Everything after the last dot is dropped first, so a name without a dot throws
     * StringIndexOutOfBoundsException, and the first five fields must be integers. Only a type
     * field equal to baseline or refline, ignoring case, sets a flag; any other value sets
     * neither.
     */
    private TESLMTestFile processFileName(String fileName) {
        String fileNameTmp = fileName.substring(0, fileName.lastIndexOf("."));
        String[] propArray = fileNameTmp.split(FILE_SPLIT_STR);
        int length = propArray.length;

        int indexID = Integer.parseInt(propArray[FILENAME_INDEXID_INDEX]);// indexID
        int testMode = Integer.parseInt(propArray[FILENAME_TESTMODE_INDEX]);// Detection type
        int lmiNEID = Integer.parseInt(propArray[FILENAME_LMINEID_INDEX]);// site ID
        int lmiSlotID = Integer.parseInt(propArray[FILENAME_LMISLOTID_INDEX]);// slot ID
        int lmiPortID = Integer.parseInt(propArray[FILENAME_LMIPORTID_INDEX]);// port ID
        String date = propArray[FILENAME_DATE_INDEX];// date

        boolean isBaseLine = false;
        boolean isRefLine = false;
        if (length > FILENAME_TYPE_INDEX) {
            if (propArray[FILENAME_TYPE_INDEX].equalsIgnoreCase(BASELINE_STR)) {
                isBaseLine = true;
            } else if (propArray[FILENAME_TYPE_INDEX].equalsIgnoreCase(REFLINE_STR)) {
                isRefLine = true;
            }
        }

        TESLMTestFile file = new TESLMTestFile(isBaseLine, fileName);
        file.setIndexID(indexID);
        file.setTestMode(testMode);
        file.getState().setRefLine(isRefLine);

        TESLMOTDRLMIData lmiPort = new TESLMOTDRLMIData(lmiNEID, lmiSlotID, lmiPortID);
        file.setLmiPort(lmiPort);

        file.setDate(date);
        return file;
    }

    /**
     * Sets the same fields as addTestRecord0, but keeps the file in the list of its LMI port,
     * which comes from the file name. The disk monitor is registered whether or not the file was
     * new.
     */
    private void initOneTmpRecord(int neID, int indexID, int testType, String fileName, boolean isBaseLine,
        boolean isSaved, boolean isTmp, boolean isComplete, boolean isRefLine) {
        synchronized (tmpRecordMap) {
            TESLMTestFile file = processFileName(fileName);
            file.setTestType(testType);
            file.setIndexID(indexID);
            file.setBaseLIne(isBaseLine);
            file.setTmp(isTmp);
            file.setSaved(isSaved);
            file.setComplete(isComplete);
            file.setRefLine(isRefLine);
            file.setNeID(neID);
            TESLMOTDRLMIData port = file.getLmiPort();

            // The list for a port is created on first use and never removed here.
            List fileList = tmpRecordMap.get(port);
            if (null == fileList) {
                fileList = new ArrayList();
                tmpRecordMap.put(port, fileList);
            }

            // A file equal, by TESLMTestFile.equals, to one already in the list is not added
            // again.
            if (!(fileList.contains(file))) {
                fileList.add(file);
            }
            String path = TESLMOTDRDataMgr.getAbstractPath(neID);
            String absPath = path + fileName;
            addFileInDiskLock(absPath);
        }
    }

    /**
     * Records a temporary file in memory, then queues an XML refresh of its properties.
     */
    void makeTmpFile(final int neID, final int indexID, final int testType, final String fileName,
        final boolean isBaseLine, final boolean isSaved, final boolean isTmp, final boolean isComplete,
        final boolean isRefLine) {
        initOneTmpRecord(neID, indexID, testType, fileName, isBaseLine, isSaved, isTmp, isComplete, isRefLine);
        refreshFileProperty(neID, indexID, testType, fileName, isBaseLine, isSaved, isTmp, isComplete, isRefLine);
    }

    /**
     * Returns false when the NE has no record data.
     */
    boolean fileExists(int neID, int indexID, String fileName) {
        synchronized (testRecordMap) {
            TESLMNEFileData neData = testRecordMap.get(neID);
            if (null == neData) {
                return false;
            }

            return neData.fileExists(indexID, fileName);
        }
    }

    /**
     * Queued like writeRecordToFile; the file's XML node is updated with the given values while
     * the NE's monitor is held.
     */
    void refreshFileProperty(final int neID, final int indexID, final int testType, final String fileName,
        final boolean isBaseLine, final boolean isSaved, final boolean isTmp, final boolean isComplete,
        final boolean isRefLine) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Object lock = acquireTestFileRecordWriteLock(neID);
                synchronized (lock) {
                    TESLMOTDRXMLUtil.refreshTestRecordFileProperty(neID, indexID, testType, fileName, isBaseLine,
                        isSaved, isTmp, isComplete, isRefLine);
                }
            }
        });
    }

    /**
     * Returns null when the NE has no repeater data; lineID is passed on as the line index.
     */
    String loadRepeatorGainInfo(int neID, int lineID, int testMode, int repeatorID) {
        synchronized (repeatorInfoMap) {
            TESLMNERepeatorInfo neInfo = repeatorInfoMap.get(neID);
            if (null == neInfo) {
                return null;
            }

            return neInfo.loadRepeatorGainInfo(lineID, testMode, repeatorID);
        }
    }

    /**
     * Removes the temporary files of every port on the given NE and slot. Names are collected and
     * map entries removed under the tmpRecordMap lock. Then the XML delete is queued and the disk
     * files are deleted on the caller's thread, so the XML delete may still be pending while the
     * files go.
     */
    void doAfterDeleteLmiBoard(int neID, int slotID, int boardType) {
        // -----------1. delete the list of temporary files-----------
        List fileNameList = new ArrayList();

        synchronized (tmpRecordMap) {
            // Removing through the iterator avoids ConcurrentModificationException while walking
            // the key set.
            Set keySet = tmpRecordMap.keySet();
            Iterator iter = keySet.iterator();
            while (iter.hasNext()) {
                TESLMOTDRLMIData lmiPort = (TESLMOTDRLMIData) iter.next();
                if ((lmiPort.getNeID() == neID) && (lmiPort.getSlotID() == slotID)) {
                    // The list holds the file names of the port's temporary files.
                    for (TESLMTestFile tmpFile : tmpRecordMap.get(lmiPort)) {
                        fileNameList.add(tmpFile.getFileName());
                    }
                    iter.remove();
                }
            }
        }

        // <-----------2. TESTRECORD XML file-----------
        deleteRecordFromFile(neID, fileNameList);

        // <-----------3. delete the test file in the neID path-----------
        int size = fileNameList.size();
        // Each file is deleted under its own disk monitor, which is then removed.
        for (int i = 0; i < size; i++) {
            String fileName = (String) fileNameList.get(i);
            deleteFile(neID, fileName);
        }
    }

    /**
     * Clears test records, repeater data and report data, then upload results, then drops the NE's
     * XML monitor. Temporary files in tmpRecordMap are left alone.
     */
    void doAfterDeleteNE(int neID) {
        deleteTestRecord(neID);
        deleteUploadResult(neID);
        removeTestFileRecordWriteLock(neID);
    }

    /**
     * get repeater ID info of a line
     *
     * @param neID
     * @param lineID
     * @return String
     */
    public String getRepeaterIDInfo(int neID, int lineID) {
        // Returns null when the NE has no repeater data.
        synchronized (repeatorInfoMap) {
            TESLMNERepeatorInfo neInfo = repeatorInfoMap.get(neID);
            if (null == neInfo) {
                return null;
            }

            return neInfo.getRepeaterIDInfo(lineID);
        }
    }

    /**
     * Deletes the records of every line that has data for the NE but is missing from lineList.
     */
    public void refreshNEFileData(int realNEID, TIntArrayList lineList) {
        TESLMNEFileData neData = null;
        synchronized (testRecordMap) {
            neData = testRecordMap.get(realNEID);
            if (null == neData) {
                return;
            }

        }

        // The NE data was fetched under the lock but is read outside it, and each deleteTestRecord
        // call takes the lock again.
        int[] idData = neData.getLineIDData();
        int indexID;
        for (int i = 0, isize = idData.length; i < isize; i++) {
            indexID = idData[i];
            // Delete records of lines that no longer exist
            if (!(lineList.contains(indexID))) {
                deleteTestRecord(realNEID, indexID);
            }
        }
    }

    /**
     * Moves a port's temporary test files onto a line. First, entries of this NE whose file is
     * gone from disk are removed and their XML records deleted. Then each non-baseline file is
     * taken out of the temporary list and renamed so that its first character becomes indexID. On
     * a successful rename its old XML record is deleted and it is added as a normal record through
     * addTestRecord. Baseline files stay in the temporary list.
     */
    public void activeLine(int realNEID, int indexID, int lmiNEID, int lmiSlotID, int lmiPortID) {
        // <-- 1. Adjust the relationship between files and lines-->
        synchronized (tmpRecordMap) {
            TESLMOTDRLMIData lmiPort = new TESLMOTDRLMIData(realNEID, lmiSlotID, lmiPortID);

            // A port with no temporary files has nothing to activate.
            List<TESLMTestFile> fileList = tmpRecordMap.get(lmiPort);
            if (null == fileList) {
                return;
            }
            List<String> fileNameList = new ArrayList<>();
            TESLMTestFile file;
            boolean isBaseLine;
            // Removing a nonexistent file
            for (int i = fileList.size() - 1; i >= 0; i--) {
                // Walking from the end keeps the remaining indexes valid after remove(i).
                file = fileList.get(i);
                if (file.getNeID() == realNEID) {
                    File tfile = new File(TESLMOTDRDataMgr.getAbstractPath(realNEID) + file.getFileName());
                    if (!tfile.exists()) {
                        fileList.remove(i);
                        deleteRecordFromFile(file.getNeID(), indexID, file.getFileName());
                    }
                }
            }

            Iterator<TESLMTestFile> iter = fileList.iterator();
            while (iter.hasNext()) {
                file = iter.next();
                if ((file.getNeID() == realNEID)) {
                    isBaseLine = file.isBaseLIne();

                    if (isBaseLine) {
                        continue;
                    }

                    String fileName = file.getFileName();
                    fileNameList.add(fileName);

                    // 2. Remove the tmp file from the tmpRecordMap table
                    iter.remove();

                    // 3. Then change the file name and associate the file with the line.
                    String newFileName = indexID + fileName.substring(1);

                    // For indexID 7, 0_1_10_5_2_X.sor becomes 7_1_10_5_2_X.sor; only the first
                    // character is replaced.
                    File tfile = new File(TESLMOTDRDataMgr.getAbstractPath(realNEID) + file.getFileName());

                    try {
                        // When the rename fails, the file keeps its old name on disk but is
                        // already out of the temporary list, and no record is added.
                        if (tfile.renameTo(new File(TESLMOTDRDataMgr.getAbstractPath(realNEID) + newFileName))) {
                            deleteRecordFromFile(file.getNeID(), indexID, fileName);

                            // isTmp false makes the new record a normal one; addTestRecord also
                            // queues its XML write and pushes report data.
                            addTestRecord(realNEID, indexID, file.getTestType(), newFileName, file.isBaseLIne(),
                                file.isSaved(), false, file.isComplete(), file.isRefLine());
                        }

                    } catch (Exception e) {
                        log.error("MARINE ---- Rename testrecord file failed! testrecord dir->" + tfile.getPath());
                    }
                }
            }
        }
    }

    /**
     * Picks, in list order, the temporary files of a port that may be activated for this NE. It
     * takes at most one in-service baseline, one test of type 1, one of type 2,
     * ACTIVE_MAX_PERIOD_FILE_SIZE of type 3, and one out-of-service baseline; other files are
     * skipped. Returns a new empty list when the port has none. The entries are the TESLMTestFile
     * objects themselves.
     */
    public List getUnactivedFileList(int realNEID, int lmiNEID, int lmiSlotID, int lmiPortID) {
        synchronized (tmpRecordMap) {
            boolean hasInSevBaseLine = false;
            boolean hasOutSevBaseLine = false;
            boolean hasSingleTest = false;
            boolean hasManualTest = false;
            TESLMOTDRLMIData lmiPort = new TESLMOTDRLMIData(realNEID, lmiSlotID, lmiPortID);
            List fileList = tmpRecordMap.get(lmiPort);

            List targetList = new ArrayList();
            if (null == fileList || fileList.isEmpty()) {
                return targetList;
            }

            Iterator iter = fileList.iterator();
            TESLMTestFile file;
            int peroNum = 0;
            while (iter.hasNext()) {
                // The size check runs before each file is read.
                if (targetList.size() > ACTIVE_MAX_FILE_SIZE) {
                    break;
                }

                file = (TESLMTestFile) iter.next();
                if (file.getNeID() == realNEID) {
                    // The checks run in order, so an in-service baseline found after the first one
                    // can still be taken by the later branches as a type 1, 2 or 3 test.
                    if (IN_SERVICE_MODE == file.getTestMode()) {
                        if (!hasInSevBaseLine && (file.isBaseLIne())) {
                            targetList.add(file);
                            hasInSevBaseLine = true;
                        } else if (!hasSingleTest && (1 == file.getTestType())) {
                            targetList.add(file);
                            hasSingleTest = true;
                        } else if (!hasManualTest && (2 == file.getTestType())) {
                            targetList.add(file);
                            hasManualTest = true;
                        } else if ((peroNum < ACTIVE_MAX_PERIOD_FILE_SIZE)
                            && (3 == file.getTestType())) {
                            targetList.add(file);
                            peroNum++;
                        }
                        continue;
                    }
                    // Out-of-service files are picked only when they are a baseline and none has
                    // been taken yet.
                    if (OUT_SERVICE_MODE == file.getTestMode()) {
                        if (!hasOutSevBaseLine && (file.isBaseLIne())) {
                            targetList.add(file);
                            hasOutSevBaseLine = true;
                            continue;
                        }
                    }
                }
            }

            return targetList;
        }
    }

    /**
     * Takes the file out of its port's temporary list and renames it on disk by inserting backup
     * before the extension. The deletion of its old XML record is queued whatever the rename
     * outcome, which is only logged. The port must have a list in tmpRecordMap, because the list
     * is used without a null check.
     */
    public void backupBaseLineAfterActiveOp(int realNEID, int indexID, TESLMTestFile file) {
        synchronized (tmpRecordMap) {
            TESLMOTDRLMIData lmiPort = file.getLmiPort();
            List<TESLMTestFile> fileList = tmpRecordMap.get(lmiPort);
            // Removal relies on TESLMTestFile.equals; a file not in the list leaves the list
            // unchanged.
            fileList.remove(file);

            String fileName = file.getFileName();
            int index = fileName.lastIndexOf(".");
            String fileSuffix = fileName.substring(index + 1);

            // For example a.sor becomes abackup.sor.
            String newFileName = fileName.substring(0, index) + "backup." + fileSuffix;
            File tFile = new File(TESLMOTDRDataMgr.getAbstractPath(realNEID) + fileName);
            try {
                if (!tFile.renameTo(new File(TESLMOTDRDataMgr.getAbstractPath(realNEID) + newFileName))) {
                    String path = null;
                    try {
                        path = tFile.getCanonicalPath();
                    } catch (IOException e) {
                        log.info("IOException when getCanonicalPath");
                        path = tFile.getPath();
                    }
                    log.error("MARINE ---- Rename testrecord file failed! testrecord dir->" + path);
                }

            } catch (Exception e) {
                log.error("MARINE ---- Rename testrecord file failed! testrecord dir->" + tFile.getPath());
            }

            deleteRecordFromFile(file.getNeID(), indexID, fileName);
        }
    }

    /**
     * Renames a baseline so that its first character becomes indexID, queues deletion of the old
     * XML record, and records the new name as the line's baseline in memory and XML. These steps
     * run even when the rename fails. tmpRecordMap is not touched, and its lock is not taken.
     */
    public void updateBaseLineAfterActiveOp(int realNEID, int indexID, TESLMTestFile file) {
        String fileName = file.getFileName();
        String newFileName = indexID + fileName.substring(1);
        File tfile = new File(TESLMOTDRDataMgr.getAbstractPath(realNEID) + file.getFileName());
        try {
            if (!tfile.renameTo(new File(TESLMOTDRDataMgr.getAbstractPath(realNEID) + newFileName))) {
                String path = null;
                try {
                    path = tfile.getCanonicalPath();
                } catch (IOException e) {
                    log.info("IOException when getCanonicalPath");
                    path = tfile.getPath();
                }
                log.error("MARINE ---- Rename testrecord file failed! testrecord dir->" + path);
            }

        } catch (Exception e) {
            log.error("MARINE ---- Rename testrecord file failed! testrecord dir->" + tfile.getPath());
        }
        deleteRecordFromFile(file.getNeID(), indexID, fileName);

        // updateBaseLine also queues a new XML record for the renamed file.
        updateBaseLine(realNEID, indexID, file.getTestMode(), newFileName);
    }

    /**
     * Stores the error list for one NE, line and test mode, replacing any earlier list; inner maps
     * are created on demand.
     */
    void recordUploadResult(int neID, int indexID, int testMode, List errList) {
        synchronized (uploadRecordMap) {
            Integer neInt = neID;
            Map neMap = (Map) uploadRecordMap.get(neInt);
            if (null == neMap) {
                neMap = new HashMap();
                uploadRecordMap.put(neInt, neMap);
            }

            Integer indexInt = indexID;
            Map indexMap = (Map) neMap.get(indexInt);
            if (null == indexMap) {
                indexMap = new HashMap();
                neMap.put(indexInt, indexMap);
            }

            Integer testModeInt = testMode;
            indexMap.put(testModeInt, errList);
        }
    }

    /**
     * Returns null when any level of the nested map is missing.
     */
    Object getUploadResult(int neID, int indexID, int testMode) {
        synchronized (uploadRecordMap) {
            Integer neInt = neID;
            Map neMap = (Map) uploadRecordMap.get(neInt);
            if (null == neMap) {
                return null;
            }

            Integer indexInt = indexID;
            Map indexMap = (Map) neMap.get(indexInt);
            if (null == indexMap) {
                return null;
            }

            Integer testModeInt = testMode;

            return indexMap.get(testModeInt);
        }
    }

    /**
     * Clears and removes the NE's upload entry; does nothing when there is none.
     */
    private void deleteUploadResult(int neID) {
        synchronized (uploadRecordMap) {
            Integer neInt = neID;
            Map neMap = (Map) uploadRecordMap.get(neInt);
            if (null == neMap) {
                return;
            }

            neMap.clear();
            uploadRecordMap.remove(neInt);
        }
    }

    /**
     * Returns 1 when the second underscore field of the name, after the extension is cut off, is
     * "1", and 2 for any other value. For example 3_2_10_5_2_X.sor gives 2. A name without a dot
     * throws StringIndexOutOfBoundsException.
     */
    private static int getTestMode(String fileName) {
        String fileNameTmp = fileName;
        int dotIndex = fileNameTmp.lastIndexOf(".");
        fileNameTmp = fileNameTmp.substring(0, dotIndex);// delete extend name

        String testMode = null;
        fileNameTmp = fileNameTmp.substring(0, dotIndex);
        String[] fileAttr = fileNameTmp.split("_");
        testMode = fileAttr[1];

        if (testMode.equalsIgnoreCase("1")) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Stops the pool. shutdown refuses new tasks, and shutdownNow then interrupts the running task
     * and drops queued ones, so pending XML writes or deletes may never reach disk. Any later call
     * that queues a task gets a RejectedExecutionException.
     */
    public void clear() {
        pool.shutdown();
        pool.shutdownNow();
    }
}
