package com.huawei.nglct.nemgr.marine.ocae.file;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.TESLMConstants;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.otdr.TESLMOTDRLMIData;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.otdr.filedata.TESLMTestFile;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class TEOCAEFileDataMgr
{
    private static final String VALUE_ATTR = "value";

    private static final String FILE_NAME_ATTR = "fileName";

    private static final String KEY_EVENT_BLOCK = "KeyEvents";

    /**
     * Created during class initialisation, so the constructor runs once per class load: it builds
     * the record maps, makes the baseline directory and queues one load task per XML record file
     * on the pool.
     */
    private static TEOCAEFileDataMgr fdmInstance = new TEOCAEFileDataMgr();

    private static final String NEID_STR = "neID";

    private static final String LINEID_STR = "lineID";

    private static final String BASELINE_TYPE = "baseLineType";

    private static final String ISTMP_STR = "isTmp";

    private static final String ISSAVED_STR = "isSaved";

    private static final String ISREFLINE_STR = "isRefLine";

    private static final String ISCOMPLETE_STR = "isComplete";

    private static final String TRUESTR = "1";

    private Logger log = TELogFactory.getNormalLogger();

    /**
     * up stream test sync records
     * first index is ne id, test type, value is TestRecord list
     */
    private Map uploadRecordMap = null;

    /**
     * all ocae test files' info. includes all configured test files
     */
    private TIntObjectHashMap<TEOCAENEFileData> testRecordMap = null;

    /**
     * key is alarm info
     */
    private Map<TESLMOTDRLMIData, List<TESLMTestFile>> tmpRecordMap = null;

    /**
     * key is ne id
     * value is the lock
     */
    private final TIntObjectHashMap<Object> testRecordWriteMutex = new TIntObjectHashMap<Object>();

    // test set file in disk lock
    /**
     * map with file name and read/write lock
     * protect the file in disk operation.
     * all file in disk read/write operation must be 
     * only in this class.
     */
    private final Map<String, Object> fileInDiskReadWriteLockMap = new HashMap<String, Object>();

    private static final String FILE_SPLIT_STR = "_";

    private static final int FILENAME_LINEID_INDEX = 0;

    private static final int FILENAME_BASELINETYPE_INDEX = 1;

    private static final int FILENAME_DATE_INDEX = 2;
    
    /**
     * One worker runs the record-file writes, property refreshes, deletes and the startup loads.
     * Tasks run one at a time in submission order. Tasks for one NE also exclude each other
     * through the per-NE lock.
     */
    private ExecutorService pool =Executors.newSingleThreadExecutor();

    /**
     * Record loading only queues tasks here, so the maps can still be filling after the
     * constructor returns.
     */
    public TEOCAEFileDataMgr()
    {
        log.info("MARINE ---- enter constructor, className->TEOCAEFileDataMgr");

        initUploadRecord();

        initRecord();

        initBaseLineStorage();

        log.info("MARINE ---- leave constructor, className->TEOCAEFileDataMgr");
    }

    public static TEOCAEFileDataMgr instance()
    {
        return fdmInstance;
    }

    private void initUploadRecord()
    {
        uploadRecordMap = new HashMap();
    }

    /**
     * init the baseline storage.
     * if it is null, re-create it.
     */
    private void initBaseLineStorage()
    {
        String realPath = "";
        realPath = TESLMConstants.OCAE_BASELINE_RECORD_STORAGE_PATH;
        // The path comes from a constant and is resolved against the working directory if it is
        // relative.
        File storage = new File(realPath);
        boolean needNewCreate = false;
        // the dir isnot exist
        if (!storage.exists())
        {
            needNewCreate = true;
        }
        // the dir isnot directory, delete it and re-create new one.
        else if (!storage.isDirectory())
        {
            try
            {
                storage.delete();
            }
            catch (Exception e)
            {
                log.error("MARINE ---- Delete ocaetmp directory failed! storage dir->"
                        + storage.getPath());
            }
            needNewCreate = true;
        }
        if (needNewCreate)
        {
            try
            {
                storage = new File(realPath);
                // mkdir creates only the last level, so the parent directory must already exist.
                if (!storage.mkdir())
                {
                    log.error("MARINE ---- create ocaetmp directory failed! storage dir->"
                            + TESLMConstants.OCAE_BASELINE_RECORD_STORAGE_PATH);
                }
            }
            catch (Exception e)
            {
                log.error("MARINE ---- create ocaetmp directory failed! storage dir->"
                        + TESLMConstants.OCAE_BASELINE_RECORD_STORAGE_PATH);
            }
        }
    }

    /**
     * update base-line.
     * 
     * @param neID
     *            ne id
     */
    void updateBaseLine(int neID, int lineID, int baseLineType, String fileName)
    {
        log.info("MARINE ---- BEGIN to UPDATE base line.");

        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- lineID->" + lineID);
        log.info("MARINE ---- baseLineType->" + baseLineType);
        log.info("MARINE ---- fileName->" + fileName);

        // The memory update is done under the map lock. The disk write is queued after the lock is
        // released, so a reader may see the new baseline before it is on disk.
        synchronized (testRecordMap)
        {
            TEOCAENEFileData neData = (TEOCAENEFileData) testRecordMap.get(neID);
            if (neData == null)
            {
                neData = new TEOCAENEFileData(neID);
                testRecordMap.put(neID, neData);
            }
            neData.updateBaseLine(lineID, baseLineType, fileName);
        }

        // A baseline is always stored as saved, not temporary and complete, whatever flags the
        // file had before.
        writeRecordToFile(neID, lineID, baseLineType, fileName, true, false, true);
        log.info("MARINE ---- END to UPDATE base line.");
    }

    /**
     * delete base line.
     * 
     * @param neID
     *            ne id
     */
    void deleteBaseLine(int neID, int lineID, int baseLineType)
    {
        log.info("MARINE ---- BEGIN to delete OCAE base line.");

        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- lineID->" + lineID);
        log.info("MARINE ---- baseLineType->" + baseLineType);

        // Only memory is changed here. No XML record is removed, so the entry comes back on the
        // next load unless the caller deletes it from disk separately.
        synchronized (testRecordMap)
        {
            TEOCAENEFileData neData = (TEOCAENEFileData) testRecordMap.get(neID);
            // An unknown NE means there is nothing to delete, so the call does nothing.
            if (null == neData)
            {
                return;
            }
            neData.deleteBaseLine(lineID, baseLineType);
        }

        log.info("MARINE ---- END to delete base line.");
    }

    /**
     * acquire read/write lock of the file.
     * if there is not this lock, create and send back.
     * @param absFilePath absolute file path
     * @return read/write lock
     */
    public Object acquireFileReadWriteLock(String absFilePath)
    {
        synchronized (fileInDiskReadWriteLockMap)
        {
            // The canonical path is the map key, so different spellings of the same file share one
            // lock. If canonicalisation fails, the raw path is used and may not match a canonical
            // key.
            File file = new File(absFilePath);
            String fpath;
            try
            {
                fpath = file.getCanonicalPath();
            }
            catch (IOException e)
            {
                log.info("IOException when getCanonicalPath");
                fpath = file.getPath();
            }
            log.info("MARINE ---- BEGIN to acquire file in disk lock, file->" + fpath);
            Object lock = fileInDiskReadWriteLockMap.get(fpath);
            if (null == lock)
            {
                // The lock is created on demand, so callers always get a non-null monitor. The
                // entry stays in the map until removeFileInDiskLock drops it.
                lock = new Object();
                fileInDiskReadWriteLockMap.put(fpath, lock);
            }

            return lock;
        }

    }

    /**
     * write test file info to file in disk
     * 
     * @param neID
     *            ne id
     * @param lineID
     *            file line id
     * @param baseLineType
     *            baseline type
     * @param fileName
     *            name of file
     * @param isSaved
     *            if it is saved
     * @param isTmp
     *            if it is tmp
     * @param isComplete
     *            if it is complete
     */
    void writeRecordToFile(final int neID, final int lineID, final int baseLineType,
            final String fileName, final boolean isSaved, final boolean isTmp,
            final boolean isComplete)
    {
        // This returns before the write is done. Callers must not expect the XML to be updated
        // when the method returns.
        pool.execute(new Runnable()
        {
            @Override
            public void run()
            {
                log.info("MARINE ---- BEGIN to write record to file");
                log.info("MARINE ---- neID->" + neID);
                log.info("MARINE ---- indexID->" + lineID);
                log.info("MARINE ---- testType->" + baseLineType);
                log.info("MARINE ---- fileName->" + fileName);
                log.info("MARINE ---- isSaved->" + isSaved);
                log.info("MARINE ---- isTmp->" + isTmp);
                log.info("MARINE ---- isComplete->" + isComplete);

                // This serialises all XML record changes for one NE, whether add, refresh or
                // delete, because they share one record file per NE.
                Object lock = acquireTestFileRecordWriteLock(neID);
                synchronized (lock)
                {
                    TESLMOCAEXMLUtil.addTestRecordFileNameNode(neID,
                            lineID,
                            baseLineType,
                            fileName,
                            isSaved,
                            isTmp,
                            isComplete);
                }

                log.info("MARINE ---- END to write record to file");
            }
        });
    }

    private Object acquireTestFileRecordWriteLock(int neID)
    {
        // There is one lock object per NE ID, created on first use and never removed, so every
        // task for that NE gets the same monitor.
        synchronized (testRecordWriteMutex)
        {
            Object lock = testRecordWriteMutex.get(neID);
            if (null == lock)
            {
                lock = new Object();
                testRecordWriteMutex.put(neID, lock);
            }

            return lock;
        }
    }

    /**
     * add record in memory 
     * @param neID
     *            ne id
     * @param lineID
     *            line id
     * @param baseLineType
     *            file type
     * @param fileName
     *            name of file
     * @param isSaved
     *            if it is saved
     * @param isTmp
     *            if it is tmp record
     * @param isComplete
     *            if it is complete
     */
    boolean addTestRecord(int neID, int lineID, int baseLineType, String fileName, boolean isSaved,
            boolean isTmp, boolean isComplete)
    {
        log.info("MARINE ---- BEGIN to add test record");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- lineID->" + lineID);
        log.info("MARINE ---- baseLineType->" + baseLineType);
        log.info("MARINE ---- fileName->" + fileName);
        log.info("MARINE ---- isSaved->" + isSaved);
        log.info("MARINE ---- isTmp->" + isTmp);
        log.info("MARINE ---- isComplete->" + isComplete);

        log.info("MARINE ---- BEGIN to add test to memory");
        // The record file is written only when the memory add reports success. A rejected record,
        // for example one the NE data already has, never reaches disk.
        boolean addResult = addTestRecord0(neID, lineID, baseLineType, fileName, isSaved, isTmp,
                isComplete);
        log.info("MARINE ---- add to memory result->" + addResult);

        if (addResult)
        {

            writeRecordToFile(neID, lineID, baseLineType, fileName, isSaved, isTmp, isComplete);

        }

        return addResult;
    }

    private boolean addTestRecord0(int neID, int lineID, int baseLineType, String fileName,
            boolean isSaved, boolean isTmp, boolean isComplete)
    {
        synchronized (testRecordMap)
        {
            // This throws if the name does not match the expected pattern, so the record is not
            // added and no lock entry is created.
            TEOCAEBaseLineFile file = processFileName(fileName);
            log.info("OCAE ---- addTestRecord0, file->" + fileName);
            // The line ID and type parsed from the name are overwritten by the parameters. Only
            // the date part of the name is kept.
            file.setBaseLineType(baseLineType);
            file.setlineID(lineID);
            file.setTmp(isTmp);
            file.setSaved(isSaved);
            file.setComplete(isComplete);
            file.setNeID(neID);

            TEOCAENEFileData neData = (TEOCAENEFileData) testRecordMap.get(neID);
            if (null == neData)
            {
                neData = new TEOCAENEFileData(neID);
                testRecordMap.put(neID, neData);
            }

            // add file in disk lock
            String path = TESLMOTDRDataMgr.getAbstractPath(neID);
            // Plain concatenation, so the path returned for the NE must end with a separator.
            String absPath = path + fileName;

            addFileInDiskLock(absPath);

            return neData.addTestRecord(lineID, file);
        }
    }

    private void addFileInDiskLock(String absFilePath)
    {
        synchronized (fileInDiskReadWriteLockMap)
        {
            // The path goes through getAbsolutePath before canonicalisation.
            // acquireFileReadWriteLock does not do this, so the two produce the same key only if
            // both reduce to the same canonical path.
            File file = new File(TECommUtil.getAbsolutePath(absFilePath));
            String fPath;
            try
            {
                fPath = file.getCanonicalPath();
            }
            catch (IOException e)
            {
                log.info("IOException when getCanonicalPath");
                fPath = file.getPath();
            }
            log.info("OCAE ---- BEGIN to add file in disk lock, file->" + fPath);
            Object lock = fileInDiskReadWriteLockMap.get(fPath);
            if (null == lock)
            {
                lock = new Object();
                fileInDiskReadWriteLockMap.put(fPath, lock);
            }
        }
    }

    /**
     * 解析文件名称
     * 
     * @param fileName
     *            文件名
     * @return 文件信息
     */
    private TEOCAEBaseLineFile processFileName(String fileName)
    {
        // The name must contain a dot. Everything after the last dot is dropped. For example,
        // "12_2_x.xml" gives "12_2_x".
        String fileNameTmp = fileName.substring(0, fileName.lastIndexOf("."));

        // The name needs at least three '_'-separated parts: line ID, baseline type and date.
        // "12_2_x" gives lineID 12, type 2 and date "x". A non-numeric first or second part throws
        // NumberFormatException, and fewer parts throw ArrayIndexOutOfBoundsException.
        String[] propArray = fileNameTmp.split(FILE_SPLIT_STR);

        int lineID = Integer.parseInt(propArray[FILENAME_LINEID_INDEX]);
        int baseLineType = Integer.parseInt(propArray[FILENAME_BASELINETYPE_INDEX]);
        String date = propArray[FILENAME_DATE_INDEX];

        TEOCAEBaseLineFile file = new TEOCAEBaseLineFile(fileName);

        file.setlineID(lineID);
        file.setBaseLineType(baseLineType);
        file.setDate(date);
        return file;
    }

    public boolean deleteFile(int neID, String fileName)
    {
        log.info("MARINE ---- delete file in disk.");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- fileName->" + fileName);

        // The directory comes from TESLMOCAEDataMgr here, while addTestRecord0 uses
        // TESLMOTDRDataMgr. Lock keys match only if both return the same directory.
        String path = TESLMOCAEDataMgr.getAbstractPath(neID);
        String absFileName = path + fileName;
        boolean delResult = false;
        // get read/write lock
        synchronized (acquireFileReadWriteLock(absFileName))
        {
            // delete in disk
            delResult = TESLMFileUtil.deleteFile(path, fileName);
            log.info("MARINE ---- delResult->" + delResult);
        }

        // remove lock from lock map
        removeFileInDiskLock(absFileName);

        return delResult;
    }

    private void removeFileInDiskLock(String absPath)
    {
        synchronized (fileInDiskReadWriteLockMap)
        {
            File file = new File(absPath);
            String fPath;
            try
            {
                fPath = file.getCanonicalPath();
            }
            catch (IOException e)
            {
                log.info("IOException when getCanonicalPath");
                fPath = file.getPath();
            }
            log.info("MARINE ---- BEGIN to remove file in disk lock, file->" + fPath);

            fileInDiskReadWriteLockMap.remove(fPath);
        }
    }

    /**
     * make tmp test record file
     * @param neID
     *            ne id
     * @param indexID
     *            line id
     * @param baseLineType
     *            file type
     * @param fileName
     *            name of file
     * @param isSaved
     *            if it is saved
     * @param isTmp
     *            if it is tmp record
     * @param isComplete
     *            if it is complete
     */
    void makeTmpFile(int neID, int indexID, int baseLineType, String fileName, boolean isSaved,
            boolean isTmp, boolean isComplete)
    {
        // The name is parsed first, so a malformed name throws before the disk refresh is queued.
        initOneTmpRecord(neID, indexID, baseLineType, fileName, isSaved, isTmp, isComplete);
        refreshFileProperty(neID, indexID, baseLineType, fileName, isSaved, isTmp, isComplete);

    }

    /**
     * refresh file property in disk
     * @param neID
     *            ne id
     * @param indexID
     *            line id
     * @param baseLineType
     *            file type
     * @param fileName
     *            name of file
     * @param isSaved
     *            if it is saved
     * @param isTmp
     *            if it is tmp record
     * @param isComplete
     *            if it is complete
     */
    void refreshFileProperty(final int neID, final int indexID, final int baseLineType,
            final String fileName, final boolean isSaved, final boolean isTmp,
            final boolean isComplete)
    {
    	pool.execute(new Runnable()
        {
            @Override
            public void run()
            {
                Object lock = acquireTestFileRecordWriteLock(neID);
                synchronized (lock)
                {
                    TESLMOCAEXMLUtil.refreshTestRecordFileProperty(neID,
                            indexID,
                            baseLineType,
                            fileName,
                            isSaved,
                            isTmp,
                            isComplete);

                }
            }
        });
    }

    private void initOneTmpRecord(int neID, int indexID, int baseLineType, String fileName,
            boolean isSaved, boolean isTmp, boolean isComplete)
    {
        // The file info is built and its flags set under the temporary-record lock. Only name
        // parsing can fail here.
        synchronized (tmpRecordMap)
        {
            TEOCAEBaseLineFile file = processFileName(fileName);
            file.setBaseLineType(baseLineType);
            file.setlineID(indexID);
            file.setTmp(isTmp);
            file.setSaved(isSaved);
            file.setComplete(isComplete);
            file.setNeID(neID);
        }
    }

    /**
     * delete file list
     * @param neID
     *            ne id
     * @param deletingFileList
     *            file info list
     */
    void deleteRecordFromFile(final int neID, final List<String> deletingFileList)
    {
        pool.execute(new Runnable()
        {
            @Override
            public void run()
            {
                log.info("MARINE ---- BEGIN delete records from file");
                log.info("MARINE ---- neID->" + neID);
                log.info("MARINE ---- fileList->" + deletingFileList);

                Object lock = acquireTestFileRecordWriteLock(neID);
                synchronized (lock)
                {
                    TESLMOCAEXMLUtil.deleteTestRecordFromFile(neID, deletingFileList);
                }

                log.info("MARINE ---- END delete records from file");
            }
        });
    }

    /**
     * The answer comes from memory only and can lag behind disk while queued writes or startup
     * loads are still pending.
     */
    boolean fileExists(int neID, int indexID, String fileName)
    {
        synchronized (testRecordMap)
        {
            TEOCAENEFileData neData = (TEOCAENEFileData) testRecordMap.get(neID);
            if (null == neData)
            {
                return false;
            }
            return neData.fileExists(indexID, fileName);
        }
    }

    /**
     * clear resource: shut down the worker pool
     */
    public void clear()
    {
        // shutdown stops new submissions. shutdownNow then drops queued tasks and interrupts
        // running ones, so pending record writes can be lost. Any later submission is rejected.
        pool.shutdown();
        pool.shutdownNow();
    }
    

    /**
     * return base-line name.
     * if there is no base-line name, send back null.
     * 
     * @param neID
     *            ne id
     * @param indexID
     *            line id
     * @param baseLineType
     *            baseline type
     * @return base-line name
     */
    String getBaseLineFileName(int neID, int indexID, int baseLineType)
    {
        synchronized (testRecordMap)
        {
            TEOCAENEFileData neData = (TEOCAENEFileData) testRecordMap.get(neID);
            if (null == neData)
            {
                return null;
            }
            return neData.getBaseLineName(indexID, baseLineType);
        }
    }

    /**
     * get the neID all history test record
     * if none, send back an empty value
     * @param neID
     *            ne id
     * @param indexID
     *            line id
     * @param baseLineType
     *            baseline type
     * @return history test record info
     */
    List<String> getHistoryTestRecord(int neID, int indexID, int baseLineType)
    {
        log.info("MARINE ---- BEGIN to get history test record");

        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- indexID->" + indexID);
        log.info("MARINE ---- baseLineType->" + baseLineType);

        List<String> resultList = new ArrayList<String>();

        synchronized (testRecordMap)
        {
            // An unknown NE returns the empty list made above, never null.
            TEOCAENEFileData neData = testRecordMap.get(neID);
            if (null != neData)
            {
                resultList = neData.getHistoryTestRecord(indexID, baseLineType);
            }
        }

        log.info("MARINE ---- END to get history test record. resultList->" + resultList);
        return resultList;
    }

    /**
     * record upload sync result.
     * 
     * @param neID
     *            ne id
     * @param indexID
     *            index id
     * @param baselineType
     *            baseline type
     * @param errList
     *            error list
     */
    public void recordUploadResult(int neID, int indexID, int baselineType, List errList)
    {
        // Nested map: NE ID, then index ID, then baseline type, then the error list. A new result
        // for the same three keys replaces the old list.
        synchronized (uploadRecordMap)
        {
            Integer neInt = Integer.valueOf(neID);
            Map neMap = (Map) uploadRecordMap.get(neInt);
            if (null == neMap)
            {
                neMap = new HashMap();
                uploadRecordMap.put(neInt, neMap);
            }

            Integer indexInt = Integer.valueOf(indexID);
            Map indexMap = (Map) neMap.get(indexInt);
            if (null == indexMap)
            {
                indexMap = new HashMap();
                neMap.put(indexInt, indexMap);
            }
            Integer testModeInt = Integer.valueOf(baselineType);
            indexMap.put(testModeInt, errList);
        }
    }

    /**
     * init all records
     */
    private void initRecord()
    {
        log.info("MARINE ---- begin to init test record");
        initTestFileRecord();
        log.info("MARINE ---- end to init test record");
    }

    /**
     * init test file info.
     */
    private void initTestFileRecord()
    {
        log.info("MARINE ---- BEGIN to initialize TEST RECORD info");
        // If both maps already exist, loading is skipped, so records are never loaded twice into
        // the same maps.
        if ((null != testRecordMap) && (null != tmpRecordMap))
        {
            return;
        }

        testRecordMap = new TIntObjectHashMap<TEOCAENEFileData>();
        tmpRecordMap = new HashMap<TESLMOTDRLMIData, List<TESLMTestFile>>();

        loadAllLineTestFileRecord();

        log.info("MARINE ---- END to initialize TEST RECORD info");
    }

    private void loadAllLineTestFileRecord()
    {
        String dirPath = TESLMConstants.OCAE_CONFIGFILE_PATH;
        File dir = new File(dirPath);
        // check if the directory exists
        if (!dir.exists())
        {
            try
            {
                // A newly created directory has no records, so loading stops here.
                if (!dir.mkdirs())
                {
                    log.error("MARINE ---- Create testrecord file dir failed! testrecord dirPath ->"
                            + dirPath);
                }
            }
            catch (Exception e)
            {
                log.error("MARINE ---- Create testrecord file dir failed! testrecord dir->"
                        + dir.getPath());
            }
            log.info("MARINE ---- testrecord file dir not exists..." + dirPath);
            return;
        }

        // check if the dir existent
        if (!dir.exists())
        {
            log.info("MARINE ---- testrecord file dir not exists..." + dirPath);
            return;
        }

        // recursion get all test record xml file
        recursionLoadAllLineTestFileRecord(dir);
    }

    /**
     * loading ocae test files recursively
     * @param file configured test files
     */
    private void recursionLoadAllLineTestFileRecord(final File file)
    {
        if (!file.exists())
        {
            log.info("MARINE ---- testrecord file isnot exists..." + file);
            return;
        }

        // a sub-dir, walk its children
        if (file.isDirectory())
        {

            // recursion on the child
            File[] fs = file.listFiles();
            // listFiles returns null if the directory cannot be read.
            if (null == fs)
            {
                log.info("MARINE ---- testrecord dir cannot be listed..." + file);
                return;
            }
            for (File oneFile : fs)
            {
                // recursion the file's child
                recursionLoadAllLineTestFileRecord(oneFile);
            }
        }
        // a file, need to process it
        else
        {
            // not xml format, ignore it
            if (!(file.getName().lastIndexOf(".xml") > 0))
            {
                log.info("MARINE ---- testrecord file isnot xml type..." + file);
                return;
            }

            log.info("MARINE ---- testrecord file loading..." + file);

            // send one file to thread pool to process
            pool.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    // parse file content and put it in map
                    loadOneNETestFileRecord(file);
                }
            });
        }

    }

    private void loadOneNETestFileRecord(final File oneFile)
    {
        String file;
        try
        {
            file = oneFile.getCanonicalPath();
        }
        catch (IOException e)
        {
            log.info("IOException when getCanonicalPath");
            file = oneFile.getPath();
        }
        // 采用Dom方式，解析XML 表记录
        Document doc = (Document) TESLMOCAEXMLUtil.parseFile(file);
        if (null == doc)
        {
            log.info("MARINE ---- FAILED to parse test record file. fileName->" + file);
            return;
        }

        NodeList fileNodeList = doc.getDocumentElement().getChildNodes();
        int fileCount = fileNodeList.getLength();
        for (int i = 0; i < fileCount; i++)
        {
            Node fileChildNode = fileNodeList.item(i);
            Element fileChildElement = null;
            if (Node.ELEMENT_NODE == fileChildNode.getNodeType())
            {
                fileChildElement = (Element) fileChildNode;
                processFileNode(fileChildElement);
            }
        }
    }

    private void processFileNode(Element ele)
    {
        String fileName = ele.getAttribute(FILE_NAME_ATTR);

        NodeList childNodeList = ele.getChildNodes();
        // Child element name mapped to its "value" attribute. For a repeated element name, the
        // last one wins.
        Map atrrMap = new HashMap();
        int ksize = childNodeList.getLength();
        for (int k = 0; k < ksize; k++)
        {
            Node childNode = childNodeList.item(k);
            Element childElement = null;
            if (Node.ELEMENT_NODE == childNode.getNodeType())
            {
                // 属性元素
                childElement = (Element) childNode;
                String nodeName = childElement.getNodeName();
                String nodeValue = childElement.getAttribute(VALUE_ATTR);
                atrrMap.put(nodeName, nodeValue);
            }
        }

        // get neID
        int neID = Integer.parseInt(atrrMap.get(NEID_STR).toString());
        int lineID = Integer.parseInt(atrrMap.get(LINEID_STR).toString());
        int baselineType = Integer.parseInt(atrrMap.get(BASELINE_TYPE).toString());
        // A flag is true only for the exact value "1". A missing or other value means false.
        boolean isTmp = TRUESTR.equals(atrrMap.get(ISTMP_STR));
        boolean isSaved = TRUESTR.equals(atrrMap.get(ISSAVED_STR));
        boolean isComplete = TRUESTR.equals(atrrMap.get(ISCOMPLETE_STR));
        if (isTmp)
        {
            initOneTmpRecord(neID, lineID, baselineType, fileName, isSaved, isTmp, isComplete);
        }
        else
        {
            // Loading adds to memory directly. It does not call addTestRecord, so records read
            // from disk are not written back.
            addTestRecord0(neID, lineID, baselineType, fileName, isSaved, isTmp, isComplete);
        }
    }
}
