/*
 * Keeps per-plan test record metadata in memory, keyed by plan id, and mirrors it into XML record
 * files and the plan storage directories. The singleton is built at class load. Its constructor
 * queues one load task for each XML record file found under the config path and makes sure the
 * storage directory exists. All XML writes, deletes, refreshes and those loads run on one
 * single-thread executor, so they run one at a time in the order they were submitted, and each
 * also holds a per-plan monitor. In-memory changes happen under the testRecordMap monitor, and
 * disk deletes hold a per-path monitor taken from fileInDiskReadWriteLockMap.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.filedata;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.TESLMConstants;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.util.io.TEFileUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;
import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 功  能：　线路文件管理类<br>
 */
public class TEHbLineFileDataMgr {

    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();

    private static final TEHbLineFileDataMgr FDM_INSTANCE = new TEHbLineFileDataMgr();

    private static final String VALUE_ATTR = "value";

    private static final String FILE_NAME_ATTR = "fileName";

    private static final String PLANID_STR = "planId";

    private static final String FILE_SPLIT_STR = "_";

    /**
     * For a name like "12_20200101.html", once the extension is cut off, index 0 gives "12" and
     * index 1 gives "20200101".
     */
    private static final int FILENAME_PLANID_INDEX = 0;

    private static final int FILENAME_DATE_INDEX = 1;

    private static final String IOEXCEPTION_STR = "IOException when getCanonicalPath";

    /**
     * map < planId, TEHbLineNEFileData >
     */
    private IntObjectHashMap<TEHbLineNEFileData> testRecordMap;

    /**
     * 测试记录日志处理线程池
     */
    private final ExecutorService pool = Executors.newSingleThreadExecutor();

    /**
     * 文件磁盘锁, key = 文件规范路径
     */
    private final Map<String, Object> fileInDiskReadWriteLockMap ;

    /**
     * 测试记录文件对应的写锁MAP, 键 = planId
     */
    private final IntObjectHashMap<Object> testRecordWriteMutex;

    /**
     * The pool field initializer has already run at this point, so initTestFileRecord can queue
     * load tasks; loading therefore starts before storage setup and carries on in the background
     * after construction.
     */
    public TEHbLineFileDataMgr(){
        this.fileInDiskReadWriteLockMap = new HashMap<>();
        this.testRecordWriteMutex = new IntObjectHashMap<>();
        initTestFileRecord();
        initHbLineStorage();
    }

    /**
     * 功能描述: 获取TEHbLineFileDataMgr 实例<br>
     *
     *@return TEHbLineFileDataMgr
     */
    public static TEHbLineFileDataMgr instance()
    {
        return FDM_INSTANCE;
    }

    private void initHbLineStorage() {

        File storage;

        String realPath = "";


        realPath = TESLMConstants.HBLINE_RECORD_STORAGE_PATH;

        boolean needNewCreate = false;
        storage = new File(realPath);
        if (!storage.exists())
        {
            needNewCreate = true;
        }
        else if (!storage.isDirectory())
        {
            // A plain file sitting at the storage path is deleted so that a directory can be
            // created there.
            if (!storage.delete()) {
                NORMAL_LOGGER.error("MARINE ---- Delete hblinetmp directory failed! storage dir-> {}",storage.getPath());
            }
            needNewCreate = true;
        }
        if (needNewCreate)
        {
            if (!TEFileUtil.isSafePath(realPath)) {
                NORMAL_LOGGER.error("MARINE ---- realPath not safe!");
                return;
            }
            storage = new File(realPath);
            // mkdir creates only the last path element, so the parent directory must already
            // exist.
            if (!storage.mkdir()) {
                NORMAL_LOGGER.error("MARINE ---- create hblinetmp directory failed! storage dir-> {}", TESLMConstants.HBLINE_RECORD_STORAGE_PATH);
            }
        }
    }

    private void initTestFileRecord()
    {
        this.testRecordMap = new IntObjectHashMap<TEHbLineNEFileData>();

        loadAllLineTestFileRecord();
    }

    private void loadAllLineTestFileRecord() {
        String dirPath = TESLMConstants.HBLINE_CONFIGFILE_PATH;
        if (!TEFileUtil.isSafePath(dirPath)) {
            TELogFactory.getNormalLogger().error("MARINE ---- dirPath not safe!");
            return ;
        }
        File dir = new File(dirPath);

        // A missing config directory is created and loading stops, since a new directory holds no
        // records.
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                NORMAL_LOGGER.error("MARINE ---- Create testrecord file dir failed! testrecord dirPath -> {}", dirPath);
            }
            NORMAL_LOGGER.info("MARINE ---- testrecord file dir not exists... {}", dirPath);
            return;
        }

        if (!dir.exists()) {
            NORMAL_LOGGER.info("MARINE ---- testrecord file dir not exists... {}", dirPath);
            return;
        }
        recursionLoadAllLineTestFileRecord(dir);
    }

    private void recursionLoadAllLineTestFileRecord(File file) {
        if (!file.exists())
        {
            NORMAL_LOGGER.info("MARINE ---- testrecord file isnot exists... {}", file);
            return;
        }
        if (file.isDirectory())
        {
            File[] fs = file.listFiles();
            if (fs != null) {
                for (File oneFile : fs) {
                    recursionLoadAllLineTestFileRecord(oneFile);
                }
            }
        }
        else
        {
            // A lastIndexOf above zero accepts "a.xml" (index 1) and also "a.xml.bak", but skips
            // ".xml" (index 0).
            if(file.getName().lastIndexOf(".xml") > 0)
            {
                NORMAL_LOGGER.info("MARINE ---- testrecord file loading... {}", file);
                // Each record file is parsed on the pool, one after another in the order queued.
                this.pool.execute(new Runnable()
                {
                    @Override
                    public void run() {
                        loadOneNETestFileRecord(file);
                    }
                });
            }
            else
            {
                NORMAL_LOGGER.info("MARINE ---- testrecord file isnot xml type... {}", file);
            }
        }
    }


    /**
     * 加载一个测试记录文件
     */
    private void loadOneNETestFileRecord(File oneFile) {
        String file;
        try
        {
            // The canonical path is preferred; if it fails, the raw path is used so loading still
            // proceeds.
            file = oneFile.getCanonicalPath();
        }
        catch (IOException e)
        {
            NORMAL_LOGGER.info(IOEXCEPTION_STR);
            file = oneFile.getPath();
        }

        Document doc;

        doc = parseFile(file);
        if (null == doc)
        {
            NORMAL_LOGGER.info("MARINE ---- FAILED to parse test record file. fileName-> {}", file);
            return;
        }

        Element fileChildElement;
        Node fileChildNode;
        NodeList fileNodeList = doc.getDocumentElement().getChildNodes();
        int fileCount = fileNodeList.getLength();

        for (int i = 0; i < fileCount; i++) {
            fileChildNode = fileNodeList.item(i);
            fileChildElement = null;
            // Text and comment nodes between elements are skipped; each element child of the root
            // describes one file.
            if (Node.ELEMENT_NODE == fileChildNode.getNodeType()) {
                fileChildElement = (Element)fileChildNode;
                processFileNode(fileChildElement);
            }
        }
    }

    private void processFileNode(Element ele) {
        // property for a single file
        NORMAL_LOGGER.info("processFileNode start !");
        String fileName = ele.getAttribute(FILE_NAME_ATTR);
        NodeList childNodeList = ele.getChildNodes();
        Node childNode;
        Element childElement;
        Map<String, String> attrMap = new HashMap<>();

        int ksize = childNodeList.getLength();
        for (int k = 0; k < ksize; k++) {
            childNode = childNodeList.item(k);
            childElement = null;
            if (Node.ELEMENT_NODE == childNode.getNodeType()) {
                childElement = (Element)childNode;
                String nodeName = childElement.getNodeName();
                String nodeValue = childElement.getAttribute(VALUE_ATTR);
                // Each child element's name maps to its value attribute; a repeated name keeps the
                // last value.
                attrMap.put(nodeName, nodeValue);
            }
        }
        //儿子节点解析	完毕
        int planId = Integer.parseInt(attrMap.get(PLANID_STR));

        addTestRecord0(planId,fileName);
    }


    /**
     * 功能描述:创建对应记录结构
     *
     * @param planId
     * @param fileName
     * @return boolean 是否添加成功
     */
    private boolean addTestRecord0(int planId, String fileName)
    {
        // Name parsing happens inside the lock before any map change, so a malformed name throws
        // without leaving a new container behind.
        synchronized(this.testRecordMap)
        {
            TEHbLineFile file = processFileName(fileName);
            NORMAL_LOGGER.info("OCAE ---- addTestRecord0, file-> {}", fileName);
            // The plan id passed in replaces the one parsed from the name.
            file.setPlanId(planId);

            TEHbLineNEFileData neData = this.testRecordMap.get(planId);
            if (null == neData)
            {
                neData = new TEHbLineNEFileData();
                this.testRecordMap.put(planId, neData);
            }
            //加锁
            String path = TEHbLineDataMgr.getAbstractPath(planId);
            String absPath = path + fileName;
            // Registers a disk lock entry for the record's path before the container is updated.
            addFileInDiskLock(absPath);

            return neData.addTestRecord(planId, file);
        }
    }

    /**
     * 加文件磁盘锁
     * 与删除操作是互斥操作
     */
    private void addFileInDiskLock(String absFilePath)
    {
        //加锁
        synchronized(this.fileInDiskReadWriteLockMap)
        {
            // The path goes through TECommUtil.getAbsolutePath and then canonicalisation to form
            // the map key; no lock object is handed back.
            File file = new File(TECommUtil.getAbsolutePath(absFilePath));

            String fPath;
            try
            {
                fPath = file.getCanonicalPath();
            }
            catch (IOException e)
            {
                NORMAL_LOGGER.info(IOEXCEPTION_STR);
                fPath = file.getPath();
            }
            NORMAL_LOGGER.info("OCAE ---- BEGIN to add file in disk lock, file-> {}", fPath);

            Object lock = this.fileInDiskReadWriteLockMap.get(fPath);
            if (null == lock)
            {
                lock = new Object();
                this.fileInDiskReadWriteLockMap.put(fPath, lock);
            }

            return;
        }
    }

    /**
     * 删除磁盘上的文件
     *
     */
    public boolean deleteFile(int planId, String fileName)
    {
        //删除磁盘文件
        NORMAL_LOGGER.info("MARINE ---- delete file in disk. planId-> {}, fileName-> {}", planId, fileName);

        String path = TEHbLineDataMgr.getAbstractPath(planId);
        String absFileName = path + fileName;

        boolean delResult = false;
        // Holding the per-path monitor keeps this delete from running alongside any other holder
        // of the same monitor; the entry is removed once the delete ends.
        Object lock = acquireFileReadWriteLock(absFileName);
        synchronized (lock)
        {
            delResult = TESLMFileUtil.deleteFile(path, fileName);
            NORMAL_LOGGER.info("MARINE ---- delResult-> {}", delResult);
        }
        //移除该文件的磁盘锁
        removeFileInDiskLock(absFileName);
        return delResult;
    }

    private Object acquireFileReadWriteLock(String absFilePath) {

        synchronized (this.fileInDiskReadWriteLockMap) {
            // A path rejected by isSafePath gets a new object that nothing else holds and that is
            // not stored.
            if (!TEFileUtil.isSafePath(absFilePath)) {
                return new Object();
            }
            File file = new File(absFilePath);

            String fpath;
            try {
                fpath = file.getCanonicalPath();
            } catch (IOException e) {
                NORMAL_LOGGER.info( IOEXCEPTION_STR);
                fpath = file.getPath();
            }
            NORMAL_LOGGER.info("MARINE ---- BEGIN to acquire file in disk lock, file-> {}", fpath);

            // The monitor is created on first request, so concurrent callers for the same
            // canonical path share one object.
            Object lock = this.fileInDiskReadWriteLockMap.get(fpath);
            if (null == lock) {
                lock = new Object();
                this.fileInDiskReadWriteLockMap.put(fpath, lock);
            }

            return lock;
        }
    }

    /**
     * 移除对应文件的磁盘锁
     *
     */
    private void removeFileInDiskLock(String absPath)
    {
        //加锁
        synchronized(this.fileInDiskReadWriteLockMap)
        {
            // Rejected paths leave the map unchanged.
            if (!TEFileUtil.isSafePath(absPath)) {
                NORMAL_LOGGER.error("MARINE ---- neStoragePath not safe!");
                return;
            }
            File file = new File(absPath);

            String fPath;
            try
            {
                fPath = file.getCanonicalPath();
            }
            catch (IOException e)
            {
                NORMAL_LOGGER.info(IOEXCEPTION_STR);
                fPath = file.getPath();
            }
            NORMAL_LOGGER.info("MARINE ---- BEGIN to remove file in disk lock, file-> {}", fPath);

            this.fileInDiskReadWriteLockMap.remove(fPath);

            return;
        }
    }

    private Object acquireTestFileRecordWriteLock(int planId)
    {
        NORMAL_LOGGER.info("acquireTestFileRecordWriteLock start !");
        synchronized(this.testRecordWriteMutex)
        {
            Object lock = this.testRecordWriteMutex.get(planId);
            if (null == lock)
            {
                lock = new Object();
                this.testRecordWriteMutex.put(planId, lock);
            }

            return lock;
        }
    }

    /**
     *
     * 功能描述: 删除指定planId下文件的测试数据<br>
     *
     * @param planId
     * @param fileName
     */
    void deleteTestRecord(int planId, String fileName)
    {
        //在内存中删除记录
        NORMAL_LOGGER.info("MARINE ---- delete test record, planId-> {}, fileName-> {}", planId, fileName);

        boolean deleteResult = false;

        // Only the in-memory removal holds the map lock; the disk delete and the queued XML
        // removal run after the lock is released, and only when a record was removed.
        synchronized (this.testRecordMap)
        {
            TEHbLineNEFileData neData = this.testRecordMap.get(planId);
            if (null == neData)
            {
                NORMAL_LOGGER.info("MARINE ---- plan data does not exist. planId-> {}", planId);
                return;
            }

            deleteResult = neData.deleteTestRecord(planId, fileName);
            NORMAL_LOGGER.info("MARINE ---- delete test record result-> {}", deleteResult);
        }

        if(deleteResult)
        {
            deleteFile(planId,fileName);
            // This goes back through the static facade, so TEHbLineDataMgr.initHbLine must already
            // have set its fileMgr.
            TEHbLineDataMgr.deleteRecordFromFile(planId,fileName);
        }
    }

    void deleteRecordFromFile(int planId,List<String> deletingFileList) {
        // The caller returns at once; the list is read when the task runs, so it must not be
        // changed after the call.
        this.pool.execute(new Runnable() {
            @Override
            public void run()
            {
                NORMAL_LOGGER.info("MARINE ---- BEGIN delete records from file, planId-> {}, fileList-> {}", planId, deletingFileList);

                Object lock = acquireTestFileRecordWriteLock(planId);

                synchronized (lock)
                {
                    TEHbLineXMLUtil.deleteTestRecordFromFile(planId, deletingFileList);
                }
                NORMAL_LOGGER.info("MARINE ---- END delete records from file");
            }
        });
    }

    /**
     * 功能描述: 处理文件名，供planId和date（便于排序）<br>
     *
     * @param fileName
     * @return TEHbLineFile
     */
    private TEHbLineFile processFileName(String fileName)
    {
        NORMAL_LOGGER.info("processFileName start !");
        // For "12_20200101.html", cutting at the last dot gives "12_20200101", and splitting on
        // "_" gives plan id 12 and date "20200101". A name with no dot, no underscore, or a
        // non-numeric first part throws.
        String fileNameTmp = fileName.substring(0, fileName.lastIndexOf('.'));
        String[] propArray = fileNameTmp.split(FILE_SPLIT_STR);
        int planId = Integer.parseInt(propArray[FILENAME_PLANID_INDEX]);
        String date = propArray[FILENAME_DATE_INDEX];

        TEHbLineFile file = new TEHbLineFile(fileName);
        file.setPlanId(planId);
        file.setDate(date);

        return file;
    }


    private Document parseFile(String filepath) {

        // A rejected path yields null, which the loader treats the same as a parse failure.
        if (!TEFileUtil.isSafePath(filepath)) {
            NORMAL_LOGGER.error("MARINE ---- filepath not safe!");
            return null;
        }
        File file = new File(filepath);

        return parseFile(file);
    }

    private static Document parseFile(File file) {
        // 解析XML文件
        org.w3c.dom.Document doc = null;
        DocumentBuilder builder = null;
        DocumentBuilderFactory builderFactory = null;
        //Get the DOM Builder Factory
        try {
            // The features set below reject any DOCTYPE declaration and turn off external general
            // entities, external parameter entities and entity expansion.
            builderFactory = DocumentBuilderFactory.newInstance();
            // 防止XXE攻击
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builderFactory.setExpandEntityReferences(false);
            //Get the DOM Builder
            builder = builderFactory.newDocumentBuilder();

            //Load and Parse the XML document
            //document contains the complete XML as a Tree.
            doc = builder.parse(file);
        }
        catch (ParserConfigurationException | IOException | SAXException e) {
            // Any configuration, I/O or parse failure is logged and null is returned.
            NORMAL_LOGGER.error("TESLMOCAEXMLUtil.parseFile() fail!",e);
        }
        return doc;
    }
    /**
     * 功能描述:返回测试记录<br>
     *
     * @param planId
     * @return List<String>
     */
    List<String> getHistoryTestRecord(int planId)
    {
        NORMAL_LOGGER.info("MARINE ---- BEGIN to get history test record; planId-> {}", planId);
        List<String> resultList = new ArrayList<String>();

        synchronized (this.testRecordMap)
        {
            // An unknown plan yields an empty list.
            TEHbLineNEFileData neData = this.testRecordMap.get(planId);
            if (null != neData)
            {
                resultList = neData.getHistoryTestRecord(planId);
            }
        }
        NORMAL_LOGGER.info("MARINE ---- END to get history test record. resultList-> {}", resultList);
        return resultList;
    }

    /**
     * 功能描述: 刷新文件属性<br>
     *
     * @param planId
     * @param fileName
     */
    private void refreshFileProperty(final int planId, final String fileName)
    {
        NORMAL_LOGGER.info("refreshFileProperty start !");
        this.pool.execute(new Runnable() {
            @Override
            public void run()
            {
                Object lock = acquireTestFileRecordWriteLock(planId);

                synchronized (lock)
                {
                    TEHbLineXMLUtil.refreshTestRecordFileProperty(planId, fileName);
                }

            }
        });
    }

    void makeTmpFile(final int planId, final String fileName) {
        // Only queues TEHbLineXMLUtil.refreshTestRecordFileProperty for this plan and file on the
        // pool, then returns at once.
        refreshFileProperty(planId, fileName);
    }

    public void clear()
    {
        // shutdownNow interrupts the running task and drops queued ones; after that, the shared
        // singleton's pool rejects every further execute with RejectedExecutionException.
        pool.shutdown();
        pool.shutdownNow();
    }

    private void writeRecordToFile(final int planId, final String fileName)
    {
        // Queues TEHbLineXMLUtil.addTestRecordFileNameNode under the plan's monitor; since it runs
        // after the load tasks queued at construction, startup loading finishes before new records
        // are written.
        this.pool.execute(new Runnable()
        {
            @Override
            public void run()
            {
                NORMAL_LOGGER.info("MARINE ---- BEGIN to write record to file; planId-> {}, fileName-> {}", planId, fileName);

                Object lock = acquireTestFileRecordWriteLock(planId);

                synchronized (lock)
                {
                    TEHbLineXMLUtil.addTestRecordFileNameNode(planId, fileName);
                }
                NORMAL_LOGGER.info("MARINE ---- END to write record to file");
            }
        });
    }


    /**
     *
     * 功能描述: 增加测试记录<br>
     *
     * @param planId
     * @param fileName
     * @return boolean 是否添加成功<br>
     */
    boolean addTestRecord(final int planId, final String fileName)
    {
        NORMAL_LOGGER.info("MARINE ---- BEGIN to add test record; planId-> {}, fileName-> {}", planId, fileName);

        // The record is added in memory first, and the XML write is queued only on success, so the
        // method returns before the record reaches disk.
        boolean addResult = addTestRecord0(planId, fileName);
        NORMAL_LOGGER.info("MARINE ---- add to memory result-> {}", addResult);

        //异步写入磁盘
        if (addResult)
        {
            writeRecordToFile(planId, fileName);
        }
        return addResult;
    }

    /**
     *
     * 功能描述: 查询测试文件是否已存在，根据记录判断<br>
     * param fileName 非路径<br>
     *
     * @param planId
     * @param fileName
     * @return boolean
     */
    boolean fileExists(int planId, String fileName)
    {
        NORMAL_LOGGER.info("fileExists start !");

        synchronized (this.testRecordMap) {
            // Checks records only, not the disk; an unknown plan returns false.
            TEHbLineNEFileData neData = this.testRecordMap.get(planId);
            if (null == neData) {
                return false;
            }
            return neData.fileExists(planId, fileName);
        }
    }

}
