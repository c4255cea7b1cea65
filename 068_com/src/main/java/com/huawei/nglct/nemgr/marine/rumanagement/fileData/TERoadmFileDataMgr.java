/*
 * Keeps an in-memory index of test record files for each network element and mirrors changes into
 * XML record files on one background thread. addTestRecord first inserts into testRecordMap while
 * holding that map's monitor, which creates a TERoadmNEFileData for a new neID and registers a
 * disk lock for the file's path. Only if that insert succeeds does it queue the XML write. Three
 * lock tables are shared: testRecordMap guards the index, fileInDiskReadWriteLockMap maps
 * canonical file paths to monitors used around disk deletes, and testRecordWriteMutex gives each
 * neID one monitor for XML updates. getInstance builds the singleton lazily, and building it
 * creates the storage directory; after clear, the executor rejects any further queued work.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.fileData;

import com.huawei.nglct.cbb.log.TELogFactory;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;

/**
 * 功能描述:ROADM测试记录文件缓存管理，包括文件是否缓存、缓存记录中移除文件等操作<br>
 */
@SuppressWarnings("PMD.EmptyMethodInAbstractClassShouldBeAbstract")
public final class TERoadmFileDataMgr {
    private static final String VALUE_ATTR = "value";

    private static final String FILE_NAME_ATTR = "fileName";

    private static final String KEY_EVENT_BLOCK = "KeyEvents";

    private static final String SLM_BLOCK = "SpecProp";

    /**
     * Set once by getInstance; the constructor is private, so getInstance is the only way to
     * obtain the manager.
     */
    private static TERoadmFileDataMgr instance = null;

    private Logger log = TELogFactory.getNormalLogger();


    /**
     * Keyed by neID. fileExists and addTestRecord0 both read or change it only while holding its
     * own monitor.
     */
    private TIntObjectHashMap<TERoadmNEFileData> testRecordMap = null;

    /**
     * <测试记录文件锁>
     */
    private final Map<String, Object> fileInDiskReadWriteLockMap = new HashMap<String, Object>();

    /**
     * <写入测试文件信息时锁>
     */
    private final TIntObjectHashMap<Object> testRecordWriteMutex = new TIntObjectHashMap<Object>();

    /**
     * Runs all XML record updates off the caller's thread, one at a time in the order they are
     * queued. Updates for the same network element are also serialized by the per-element lock in
     * testRecordWriteMutex.
     */
    private ExecutorService pool = Executors.newSingleThreadExecutor();

    /**
     * The map and the storage directory are both set up here, before getInstance publishes the
     * object.
     */
    private TERoadmFileDataMgr() {
        log.info("MARINE ---- enter constructor, className->TESLMFileDataMgr");
        initTestStorage();
        log.info("MARINE ---- leave constructor, className->TESLMFileDataMgr");
    }

    /**
     * 功能描述:日志测试记录存储目录初始化<br>
     */
    private void initTestStorage() {
        // Created here rather than at the declaration, so every method that touches the map relies
        // on the constructor having run first.
        testRecordMap = new TIntObjectHashMap<TERoadmNEFileData>();
        // Documents directory initialization

        String realPath = "";
        realPath = TERoadmConstants.TESTRECORD_STORAGE_PATH;
        File storage = new File(realPath);
        boolean needNewCreate = false;
        // If the path is missing, it is created. If it exists as a plain file, that file is
        // removed and a directory is created in its place. An existing directory is kept as it is.
        if (!storage.exists()) {
            needNewCreate = true;
        } else {
            if (!storage.isDirectory()) {
                try {
                    // File.delete reports failure through its boolean result, so this catch only
                    // logs exceptions that are thrown, such as SecurityException; the code goes on
                    // to try mkdir either way.
                    storage.delete();
                } catch (Exception e) {
                    log.error("MARINE ---- Delete otdrtmp directory failed! storage dir->"
                            + storage.getPath());
                }

                needNewCreate = true;
            }
        }

        if (needNewCreate) {
            try {
                storage = new File(realPath);
                // mkdir creates only the last path element, so if a parent directory is missing it
                // returns false and the failure is logged.
                if (!storage.mkdir()) {
                    log.error("MARINE ---- create otdrtmp directory failed! storage dir->"
                            + TERoadmConstants.TESTRECORD_STORAGE_PATH);
                }
            } catch (Exception e) {
                log.error("MARINE ---- create otdrtmp directory failed! storage dir->"
                        + TERoadmConstants.TESTRECORD_STORAGE_PATH);
            }
        }
    }

    /**
     * 功能描述:获取TERoadmFileDataMgr类的实例对象<br>
     *
     * @return TERoadmFileDataMgr:TERoadmFileDataMgr类的实例对象
     */
    public static TERoadmFileDataMgr getInstance() {
        // The first check avoids taking the class lock once the instance exists. The second check,
        // made inside the lock, stops two racing threads from each building a manager.
        if (null == instance) {
            synchronized (TERoadmFileDataMgr.class) {
                if (null == instance) {
                    instance = new TERoadmFileDataMgr();
                }
            }
        }
        return instance;
    }

    /**
     * 功能描述:指定光纤测试记录文件名是否存在<br>
     *
     * @param neID int:网元ID
     * @param indexID int:光口ID
     * @param fileName String:文件名
     * @return boolean:文件是否存在
     */
    boolean fileExists(int neID, int indexID, String fileName) {
        // Uses the same monitor as addTestRecord0, so a lookup never sees a network element that
        // is only partly added.
        synchronized (testRecordMap) {
            TERoadmNEFileData neData = testRecordMap.get(neID);
            if (null == neData) {
                return false;
            }
            return neData.fileExists(indexID, fileName);
        }
    }

    /**
     * 功能描述:添加文件对应的Lock<br>
     *
     * @param absFilePath String:文件对应的绝对路径
     */
    @SuppressWarnings({
        "PMD.DoNotUseThreads", "PMD.UseProperClassLoader"
    })
    private void addFileInDiskLock(String absFilePath) {
        synchronized (fileInDiskReadWriteLockMap) {
            String fPath;
            try {
                File file = new File(absFilePath);
                // Canonicalizing makes different spellings of one path, such as "a/./b.sor" and
                // "a/b.sor", map to one lock key. acquireFileReadWriteLock and
                // removeFileInDiskLock normalize in exactly the same way, and they must keep doing
                // so for the keys to match.
                fPath = file.getCanonicalPath();
            } catch (IOException e) {
                log.info("IOException when getCanonicalPath");
                File file = new File(absFilePath);
                // If canonicalization fails, the raw path is used as the key instead, and that key
                // may not match a canonical one stored earlier.
                fPath = file.getPath();
            }
            log.info("ASNLine ---- BEGIN to add file in disk lock, file->" + fPath);
            Object lock = fileInDiskReadWriteLockMap.get(fPath);
            // Get-or-create: a path that is already registered keeps its existing monitor object.
            if (null == lock) {
                lock = new Object();
                fileInDiskReadWriteLockMap.put(fPath, lock);
            }
        }
    }

    /**
     * 功能描述:删除指定的测试记录文件<br>
     *
     * @param neID int:网元ID
     * @param fileName String:文件名
     * @return boolean:true:删除成功;false:删除失败
     */
    @SuppressWarnings({
        "PMD.UseExplicitTypes", "PMD.UseProperClassLoader", "PMD.DoNotUseThreads"
    })
    public boolean deleteFile(int neID, String fileName) {
        log.info("MARINE ---- delete file in disk.");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- fileName->" + fileName);

        String path = TERoadmDataMgr.getAbstractPath(neID);
        // The path is built by plain string concatenation, the same way addTestRecord0 builds it,
        // so both produce the same lock key for the same file.
        String absFileName = path + fileName;
        boolean delResult = false;
        // The delete runs while holding the file's monitor, so it cannot overlap other code that
        // synchronizes on the object returned for that path.
        Object lock = acquireFileReadWriteLock(absFileName);
        synchronized (lock) {
            delResult = TERoadmFileUtil.deleteFile(path, fileName);
            log.info("MARINE ---- delResult->" + delResult);
        }
        // The lock entry is dropped after the monitor is released, so a later acquire for the same
        // path creates a new object. The in-memory record in testRecordMap is left untouched here.
        removeFileInDiskLock(absFileName);
        return delResult;
    }

    /**
     * 功能描述:删除文件对应的Lock<br>
     *
     * @param absPath String:文件绝对路径
     */
    @SuppressWarnings({
        "PMD.UseProperClassLoader", "PMD.DoNotUseThreads"
    })
    private void removeFileInDiskLock(String absPath) {
        synchronized (fileInDiskReadWriteLockMap) {
            String fPath;
            try {
                File file = new File(absPath);
                fPath = file.getCanonicalPath();
            } catch (IOException e) {
                log.info("IOException when getCanonicalPath");
                File file = new File(absPath);
                fPath = file.getPath();
            }
            log.info("MARINE ---- BEGIN to remove file in disk lock, file->" + fPath);
            fileInDiskReadWriteLockMap.remove(fPath);
        }
    }

    /**
     * 功能描述:获取指定文件的文件锁<br>
     *
     * @param absFilePath String:文件绝对路径
     * @return Object:文件锁
     */
    @SuppressWarnings({
        "PMD.UseProperClassLoader", "PMD.DoNotUseThreads", "PMD.AvoidInstantiatingObjectsInLoops"
    })
    public Object acquireFileReadWriteLock(String absFilePath) {
        synchronized (fileInDiskReadWriteLockMap) {
            String fpath;
            try {
                File file = new File(absFilePath);
                fpath = file.getCanonicalPath();
            } catch (IOException e) {
                log.info("IOException when getCanonicalPath");
                File file = new File(absFilePath);
                fpath = file.getPath();
            }
            log.info("MARINE ---- BEGIN to acquire file in disk lock, file->" + fpath);
            // Returns the same object for the same canonical path for as long as its entry stays
            // in the map; an absent entry is created on demand.
            Object lock = fileInDiskReadWriteLockMap.get(fpath);
            if (null == lock) {
                lock = new Object();
                fileInDiskReadWriteLockMap.put(fpath, lock);
            }
            return lock;
        }
    }

    /**
     * 功能描述:删除指定的测试记录对应的文件<br>
     *
     * @param neID int:网元ID
     * @param deletingFileList List<String>:被删除文件集合
     */
    void deleteRecordFromFile(final int neID, final List<String> deletingFileList) {
        // The call returns at once. The single-thread pool runs the deletion after every task
        // queued before it.
        pool.execute(new Runnable() {
            @Override
            public void run() {
                log.info("MARINE ---- BEGIN delete records from file");
                log.info("MARINE ---- neID->" + neID);
                log.info("MARINE ---- fileList->" + deletingFileList);
                // Holds this network element's XML monitor, so this deletion cannot interleave
                // with a refresh or add for the same neID.
                Object lock = acquireTestFileRecordWriteLock(neID);
                synchronized (lock) {
                    TERoadmXMLUtil.deleteTestRecordFromFile(neID, deletingFileList);
                }
                log.info("MARINE ---- END delete records from file");
            }
        });
    }

    /**
     * 功能描述:获取xml文件写锁<br>
     *
     * @param neID int:网元ID
     * @return Object:xml文件写锁
     */
    @SuppressWarnings({
        "PMD.AvoidInstantiatingObjectsInLoops", "PMD.DoNotUseThreads"
    })
    private Object acquireTestFileRecordWriteLock(int neID) {
        // Get-or-create under the table's own monitor. No method in this class removes entries, so
        // each neID keeps one monitor for the manager's lifetime.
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
     * 功能描述:更新测试记录文件状态(保存至文件管理器或是否保存至相应存储路径)<br>
     *
     * @param neID int:网元ID
     * @param indexID int:光纤ID
     * @param fileName String:文件名
     * @param isSaved boolean:是否保存至测试记录管理器
     * @param isTmp boolean:是否保存至相应路径
     * @param isComplete boolean:该测试记录是否完整
     */
    void refreshFileProperty(final int neID, final int indexID, final String fileName,
            final boolean isSaved, final boolean isTmp, final boolean isComplete) {
        // Queued like the other XML updates, so the file change happens after any earlier queued
        // add or delete for the same element.
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Object lock = acquireTestFileRecordWriteLock(neID);
                // The property values are captured when this method is called.
                synchronized (lock) {
                    TERoadmXMLUtil.refreshTestRecordFileProperty(neID, indexID, fileName, isSaved,
                            isTmp, isComplete);
                }
            }
        });
    }

    /**
     * 功能描述:向测试记录管理对象中添加测试文件信息<br>
     *
     * @param testFile TERoadmFile:测试文件信息
     * @return boolean:true:添加成功;false:添加失败
     */
    @SuppressWarnings({
        "PMD.UseProperClassLoader", "PMD.UseExplicitTypes", "PMD.DoNotUseThreads"
    })
    boolean addTestRecord(TERoadmFile testFile) {
        log.info("ROADM ---- BEGIN to add test record,testFile->" + testFile.toString());
        // On false, nothing is written to XML, so the file only ever records entries that were
        // accepted in memory.
        boolean addResult = addTestRecord0(testFile);
        log.info("ROADM ---- add to memory result->" + addResult);
        // 添加成功后把测试文件名信息保存至xml中
        if (addResult) {
            // The write is queued, so when this method returns the record is already in memory but
            // may not yet be in the XML file.
            writeRecordToFile(testFile);
        }
        return addResult;
    }

    /**
     * 功能描述:向xml文件中添加测试记录文件名信息<br>
     *
     * @param testFile TERoadmFile:测试文件信息
     */
    void writeRecordToFile(final TERoadmFile testFile) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                log.info("ASNLine ---- BEGIN to write record to file,testFile->"
                        + testFile.toString());
                // Uses testFile.getNeID(), the same key that deleteRecordFromFile and
                // refreshFileProperty lock on.
                Object lock = acquireTestFileRecordWriteLock(testFile.getNeID());
                synchronized (lock) {
                    TERoadmXMLUtil.addTestRecordFileNameNode(testFile);
                }
                log.info("ASNLine ---- END to write record to file");
            }
        });
    }

    /**
     * 功能描述:添加测试文件信息<br>
     *
     * @param testFile TERoadmFile:测试文件信息
     * @return boolean:true:添加成功;false:添加失败
     */
    @SuppressWarnings({
        "PMD.UseProperClassLoader", "PMD.UseExplicitTypes", "PMD.DoNotUseThreads"
    })
    private boolean addTestRecord0(TERoadmFile testFile) {
        // The fixed lock order is testRecordMap first, then fileInDiskReadWriteLockMap inside
        // addFileInDiskLock; no method shown here takes them in the reverse order.
        synchronized (testRecordMap) {
            int neID = testFile.getNeID();
            TERoadmNEFileData neData = testRecordMap.get(neID);
            // The lookup and a new entry both use neID, the same key that fileExists reads.
            if (null == neData) {
                neData = new TERoadmNEFileData(neID);
                testRecordMap.put(neID, neData);
            }

            String absPath = TERoadmDataMgr.getAbstractPath(neID) + testFile.getFileName();
            // The disk lock is registered before the add and stays registered even if
            // neData.addTestRecord returns false.
            addFileInDiskLock(absPath);
            return neData.addTestRecord(testFile);
        }
    }

    /**
     * shutdown stops new tasks from being accepted. shutdownNow then interrupts the running task
     * and drops any XML updates still queued, and the list of dropped tasks it returns is
     * discarded.
     */
    public void clear() {
        pool.shutdown();
        pool.shutdownNow();
    }
}
