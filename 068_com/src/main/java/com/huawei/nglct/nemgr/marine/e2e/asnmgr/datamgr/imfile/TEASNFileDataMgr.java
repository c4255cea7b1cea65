/*
 * Keeps an in-memory index of test record files, keyed by neID, and mirrors changes to it into
 * per-neID XML record files. The constructor builds the index once by walking the record directory
 * and parsing every XML file found. Reads and memory updates synchronize on testRecordMap. XML
 * changes are queued as tasks on a single-thread executor, and each task holds a per-neID lock
 * from testRecordWriteMutex. Deleting a file on disk holds a separate lock for its canonical path,
 * taken from fileInDiskReadWriteLockMap. The instance is a lazily created singleton, and clear()
 * stops the executor.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile;

import com.huawei.nglct.cbb.log.TELogFactory;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.io.File;
import java.io.IOException;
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

/**
 * 测试数据记录管理-本地保存文件管理器。<br/>
 * 本类是一个单例类。<br/>
 * <p>
 * 
 */
final class TEASNFileDataMgr
{
    /**
     * 本类的单例。
     */
    private static volatile TEASNFileDataMgr instance = null;
    
    /**
     * 保存的测试记录数据。
     */
    private TIntObjectHashMap<TEASNOneNETestData> testRecordMap = null;
    
    /**
     * 用户写文件的同步对象。
     */
    private final TIntObjectHashMap<Object> testRecordWriteMutex = new TIntObjectHashMap<Object>();
    
    /**
     * 文件路径与同步对象的Map。
     */
    private final Map<String, Object> fileInDiskReadWriteLockMap = new HashMap<String, Object>();
    
    /**
     * 日志类。
     */
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * Every XML update submitted here runs off the caller's thread, one at a time, in the order it
     * was queued.
     */
    private ExecutorService pool = Executors.newSingleThreadExecutor();   

    /**
     * 私有的构造函数。
     */
    private TEASNFileDataMgr()
    {
        log.info("ASNLine ---- enter constructor, className->TESLMFileDataMgr");
        // Loading runs first because it creates testRecordMap, which every other method
        // synchronizes on; it must exist before the instance is published.
        loadAllLineTestFileRecord();
        
        this.initTestStorage();
        log.info("ASNLine ---- leave constructor, className->TESLMFileDataMgr");
    }
    
    /**
     * 获取单例对象。
     * @return 单例对象
     */
    public static TEASNFileDataMgr getInstance()
    {
        // Double-checked locking: the volatile field ensures a second thread sees only a fully
        // constructed instance, and the inner check stops two threads from both constructing one.
        if (null == instance)
        {
            synchronized (TEASNFileDataMgr.class)
            {
                if (null == instance)
                {
                    instance = new TEASNFileDataMgr();
                }
            }
        }
        return instance;
    }
    
    /**
     * 获取保存该网元测试文件记录的锁。<br/>
     * @param neID 网元ID
     */
    private Object acquireTestFileRecordWriteLock(int neID)
    {
        // The same lock object is returned for repeated calls with one neID, so XML writes for
        // that neID are serialized while writes for different neIDs do not block each other.
        synchronized (this.testRecordWriteMutex)
        {
            Object lock = this.testRecordWriteMutex.get(neID);
            if (null == lock)
            {
                lock = new Object();
                this.testRecordWriteMutex.put(neID, lock);
            }
            return lock;
        }
    }
    
    /**
     * 删除保存该网元测试文件记录的锁。<br/>
     * <p>
     * @param neID 网元ID
     */
    private void removeTestFileRecordWriteLock(int neID)
    {
        synchronized (this.testRecordWriteMutex)
        {
            // Only the map entry is dropped; a task already holding the old object keeps using it,
            // and the next acquire for this neID creates a new object.
            this.testRecordWriteMutex.remove(neID);
        }
    }
    
    /**
     * 获取文件读写锁。<br/>
     * <p>
     * 
     * @param absFilePath
     *            文件名称，包括全路径
     */
    public Object acquireFileReadWriteLock(String absFilePath)
    {
        synchronized (this.fileInDiskReadWriteLockMap)
        {
            String fPath;
        	File file = new File(absFilePath);
            try {
            	// The canonical path makes different spellings of one file, such as "dir/../x.xml"
            	// and "x.xml", map to one lock; if resolving fails, the raw path is used as the
            	// key.
            	fPath = file.getCanonicalPath();
            } catch (IOException e) {
            	log.info("IOException when getCanonicalPath");
            	fPath = file.getPath();              
            }
            
            log.info("ASNLine ---- BEGIN to acquire file in disk lock, file->" + fPath);
            
            Object lock = this.fileInDiskReadWriteLockMap.get(fPath);
            if (null == lock)
            {
                lock = new Object();
                this.fileInDiskReadWriteLockMap.put(fPath, lock);
            }
            return lock;
        }
    }
    
    /**
     * 增加读写文件的锁。<br/>
     * @param absFilePath
     *            文件的全路径的名称
     */
    private void addFileInDiskLock(String absFilePath)
    {
        synchronized (this.fileInDiskReadWriteLockMap)
        {
        	// Does the same lookup as acquireFileReadWriteLock but discards the result, so the
        	// lock entry already exists when the record is first added.
        	File file = new File(absFilePath);
            String fPath;
            try {
            	fPath = file.getCanonicalPath();
            } catch (IOException e) {
            	log.info("IOException when getCanonicalPath"); 
            	fPath = file.getPath();
            }
            log.info("ASNLine ---- BEGIN to add file in disk lock, file->" + fPath);
            Object lock = this.fileInDiskReadWriteLockMap.get(fPath);
            if (null == lock)
            {
                lock = new Object();
                this.fileInDiskReadWriteLockMap.put(fPath, lock);
            }
        }
    }
    
    /**
     * 移除读写文件的锁。<br/>
     * @param absFilePath
     *            文件的全路径的名称
     */
    private void removeFileInDiskLock(String absFilePath)
    {
        synchronized (this.fileInDiskReadWriteLockMap)
        {
        	String fPath;
            File file = new File(absFilePath);
            try {
            	fPath = file.getCanonicalPath();
            } catch (IOException e) {
            	log.info("IOException when getCanonicalPath");
            	fPath = file.getPath();
            }
            log.info("ASNLine ---- BEGIN to remove file in disk lock, file->" + fPath);
            // After removal, a later acquire for the same path creates a fresh lock object.
            this.fileInDiskReadWriteLockMap.remove(fPath);
        }
    }

    /**
     * 初始化测试数据路径。<br/>
     *
     */
    private void initTestStorage()
    {
        String rCPP = TEASNTestConstants.TESTRECORD_STORAGE_PATH;
        boolean needNewCreate = false;
        File storage = new File(rCPP);
        // A missing path, or a plain file occupying the path, leads to creating a directory there;
        // the plain file is deleted first. mkdir creates only the last path level, and every
        // failure is only logged.
        if (!storage.exists())
        {
            needNewCreate = true;
        }
        else
        {
            if (!storage.isDirectory())
            {
            	try {
            		if (!storage.delete())
            		{
            			log.error("ASNLine ---- delete imtmp directory failed! storage dir->" + rCPP);
            		}
            	} catch (Exception e) {
            		log.error("ASNLine ---- delete imtmp directory failed! storage dir->" + storage.getPath());
            	}               
                needNewCreate = true;
            }
        }

        if (needNewCreate)
        {
        	try {
        		// create the directory
        		storage = new File(rCPP);
        		if (!storage.mkdir())
        		{
        			log.error("ASNLine ---- create imtmp directory failed! storage dir->" + rCPP);
        		}
        	} catch (Exception e) {
        		log.error("ASNLine ---- create imtmp directory failed! storage dir->" + rCPP);
        	}     
        }
    }

    /**
     * 删除本地保存文件的测试记录。<br/>
     * @param neID
     *            网元ID
     * @param lineID
     *            线路ID
     * @param fileName
     *            删除的文件名称
     */
    void deleteTestRecord(final int neID, final int lineID, String fileName)
    {
        log.info("ASNLine ---- delete test record,neID->" + neID + "lineID->" + lineID + "fileName->" + fileName);
        boolean deleteResult = false;
        // Memory is updated under the map lock, and the disk and XML work runs after the lock is
        // released, so slow file IO does not block readers of the index.
        synchronized (this.testRecordMap)
        {
            TEASNOneNETestData neData = this.testRecordMap.get(neID);
            if (null == neData)
            {
                log.info("ASNLine ---- ne data does not exist. neID->" + neID);
                return;
            }

            deleteResult = neData.deleteTestRecord(lineID, fileName);
            log.info("ASNLine ---- delete test record result->" + deleteResult);
        }

        // The disk file and its XML entry are removed only when the in-memory record was actually
        // deleted; an unknown neID returns earlier with nothing touched.
        if (deleteResult)
        {
            deleteFile(neID, fileName);
            deleteRecordFromFile(neID, lineID, fileName);
        }
    }

    /**
     * 删除本地文件
     * @param neID
     * @param fileName
     * 
     */
    public boolean deleteFile(int neID, String fileName)
    {
        log.info("ASNLine ---- delete file in disk.neID->" + neID + "fileName->" + fileName);
        String path = TEASNTestDataUtil.getAbstractPath(neID);
        String absFileName = path + fileName;
        
        //根据文件路径，获取锁
        boolean delResult = false;
        // The per-path lock is held only while the file is deleted, and its entry is removed
        // afterwards.
        synchronized (this.acquireFileReadWriteLock(absFileName))
        {
            delResult = TEASNFileUtil.deleteFile(path, fileName);
            log.info("ASNLine ---- delResult->" + delResult);
        }
        removeFileInDiskLock(absFileName);
        
        // Returns the result of TEASNFileUtil.deleteFile, which in the shown code is true whether
        // or not the delete succeeded.
        return delResult;
    }
        
    /**
     * 从文件保存中删除测试记录信息。<br/>
     * 
     * @param neID
     *            网元ID
     * @param deletingFileList
     *            删除的文件名称列表
     */
    void deleteRecordFromFile(final int neID, final List<String> deletingFileList)
    {
    	// Runs on the single-thread pool, so this returns before the XML file changes; writes
    	// run in the order they are queued.
    	pool.execute(new Runnable() {
            @Override
            public void run() {
                log.info("ASNLine ---- BEGIN delete records from file,neID->" + neID + "fileList->" + deletingFileList);
                Object lock = acquireTestFileRecordWriteLock(neID);
                synchronized (lock)
                {
                    TEASNTestXmlUtil.deleteTestRecordFromFile(neID, deletingFileList);
                }
                log.info("ASNLine ---- END delete records from file");
            }
        });
    }
    
    /**
     * 從文件緩存張刪除測試數據文件。<br/>
     * @param neID neID
     * @param lineID lineID
     * @param fileName fileName
     */
    void deleteRecordFromFile(final int neID, final int lineID, final String fileName)
    {
    	// Queued behind any earlier XML tasks. The per-neID lock is taken inside the task, as in
    	// every other XML write path here.
    	pool.execute(new Runnable() {
            @Override
            public void run() {
                log.info("ASNLine ---- BEGIN delete record from file" 
                		+ "neID->" + neID + "fileName->" + fileName);
                Object lock = acquireTestFileRecordWriteLock(neID);
                synchronized (lock)
                {
                    TEASNTestXmlUtil.deleteTestRecordFromFile(neID, lineID, fileName);
                }  
                log.info("ASNLine ---- END delete record from file");
            }
        });
        
    }
    
    /**
     * 删除本地保存文件的测试记录。<br/>
     * @param neID
     *            网元ID
     * @param lineID
     *            线路ID
     */
    void deleteTestRecord(int neID, int lineID)
    {
        log.info("ASNLine ---- BEGIN do after delete a marine line");
        synchronized (this.testRecordMap)
        {
            TEASNOneNETestData neData = this.testRecordMap.get(neID);
            if (null == neData)
            {
                return;
            }

            // Changes memory only; neither the XML record nor the files on disk are touched.
            neData.deleteTestRecord(lineID);
        }
    }
    
    /**
     * 删除网元的所有记录。<br/>
     * @param neID
     *            网元ID
     */
    void deleteTestRecord(int neID)
    {
        synchronized (this.testRecordMap)
        {
            TEASNOneNETestData neData = this.testRecordMap.get(neID);
            if (null == neData)
            {
                return;
            }

            // The NE data is cleared before its entry is removed from the map; the XML file is
            // left as is.
            neData.clear();
            this.testRecordMap.remove(neID);
        }
    }
    
    /**
     * 儲存測試數據記錄信息。<br/>
     * @param testFile 测试文件数据
     * @return 是否成功
     */
    boolean addTestRecord(final TEASNOneTestData testFile)
    {
    	log.info("ASNLine ---- BEGIN to add test record,testFile->" + testFile.toString());
    	// Memory is updated first, and an XML write is queued only when the in-memory add reports
    	// success, so a refused record leaves the XML unchanged.
    	boolean addResult = addTestRecord0(testFile);
    	log.info("ASNLine ---- add to memory result->" + addResult);
    	if (addResult)
        {
            writeRecordToFile(testFile);
        }
    	return addResult;
    }
    
    /**
     * 將測試數據記錄存儲到文件緩存中。<br/>
     * @param testFile
     *            TEASNOneTestFileData
     */
    void writeRecordToFile(final TEASNOneTestData testFile)
    {
    	pool.execute(new Runnable() {
            @Override
            public void run() {
                log.info("ASNLine ---- BEGIN to write record to file,testFile->" + testFile.toString());
                Object lock = acquireTestFileRecordWriteLock(testFile.getNeID());
                synchronized (lock)
                {
                    TEASNTestXmlUtil.addTestRecordFileNameNode(testFile);
                }
                
                log.info("ASNLine ---- END to write record to file");
            }
        });
    }
    
    /**
     * 刪除某網元的某條線路的基準數據。<br/>
     * @param neID 网元ID
     * @param lineID 線路ID
     */
    void deleteBaseLine(int neID, int lineID)
    {
        log.info("ASNLine ---- BEGIN to delete base line,neID->" + neID + "lineID->" + lineID);

        synchronized (this.testRecordMap)
        {
            TEASNOneNETestData neData = this.testRecordMap.get(neID);
            if (null == neData)
            {
                return;
            }
            // Changes memory only; no XML task is queued for a base line deletion.
            neData.deleteBaseLine(lineID);
        }

        log.info("ASNLine ---- END to delete base line.");
        return;
    }
    
    /**
     * 更新某網元的某條線路的基準數據。<br/>
     * <p>
     * @param testFile
     *            TEASNOneTestFileData
     */
    void updateBaseLine(TEASNOneTestData testFile)
    {
        int neID = testFile.getNeID();
        log.info("ASNLine ---- BEGIN to update base line.testFile->" + testFile.toString());
        synchronized (this.testRecordMap)
        {
            // Unlike the delete methods, an unknown neID gets a new entry here, so a base line can
            // be set before any record exists.
            TEASNOneNETestData neData = this.testRecordMap.get(neID);
            if (null == neData)
            {
                neData = new TEASNOneNETestData(neID);
                this.testRecordMap.put(neID, neData);
            }
            neData.updateBaseLine(testFile.getLineID(), testFile.getFileName());
        }
        
        // Queues the same XML node addition used for new records.
        writeRecordToFile(testFile);
        log.info("ASNLine ---- END to update base line.");
    }
    
    /**
     * 獲取某網元某線路的測試數據記錄。<br/>
     * @param neID 网元ID
     * @param lineID 線路ID
     * @return 測試記錄列表
     */
    List<String> getAllTestRecord(int neID, int lineID)
    {
        synchronized (this.testRecordMap)
        {
            TEASNOneNETestData neData = this.testRecordMap.get(neID);
            if (null == neData)
            {
                // An unknown neID gives null rather than an empty list, so callers must check for
                // null.
                return null;
            }
            final List<String>  list =  neData.getAllTestRecord(lineID);
            return list;
        }
    }
    
    /**
     * 獲取某網元某線路的基準測試文件名。<br/>
     * @param neID 网元ID
     * @param lineID the ID of line where the testing data will be obtained
     * @return the base line name, can be null when no base line exists
     */
    String getBaseLineFileName(int neID, int lineID)
    {
        synchronized (this.testRecordMap)
        {
            TEASNOneNETestData neData = this.testRecordMap.get(neID);
            if (null == neData)
            {
                return null;
            }
            return neData.getBaseLineName(lineID);
        }
    }
    
    /**
     * 獲取測試文件記錄。<br/>
     * @param neID 网元ID
     * @param lineID 線路ID
     * @param fileName 文件名
     * @return 測試文件記錄
     */
    TEASNOneTestData getTestRecordByFileName(int neID, int lineID, String fileName)
    {
        synchronized (this.testRecordMap)
        {
            TEASNOneNETestData neData = this.testRecordMap.get(neID);
            if (null != neData)
            {
                return neData.getTestRecordByFileName(lineID, fileName);
            }
            return null;
        }
    }
    
    
    
    /**
     * 加載所有線路的測試數據文件記錄。<br/>
     *
     */
    private void loadAllLineTestFileRecord()
    {
        log.info("ASNLine ---- BEGIN to load AllLineTestFileRecord");
        // if already initialized ,return
        if (null != this.testRecordMap)
        {
            return;
        }

        // create memory map
        this.testRecordMap = new TIntObjectHashMap<TEASNOneNETestData>();
        
        String dirPath = TEASNTestConstants.TESTRECORD_ABSTRACT_FILEPATH;
        File dir = new File(dirPath);
        // A missing directory is created and loading stops there, because there is nothing to
        // read; the map stays empty.
        if (!dir.exists())
        {
        	try {
        		// create the directory
        		if (!dir.mkdirs())
        		{
        			log.error("ASNLine ---- Create testrecord file dir failed! testrecord dirPath ->" + dirPath);
        		}
        	} catch (Exception e) {
        		log.error("ASNLine ---- Create testrecord file dir failed! testrecord dir->" + dir.getPath());
        	}
            
            log.info("ASNLine ---- testrecord file dir not exists..." + dirPath);
            return;
        }
        
        if (!dir.exists())
        {
            log.info("ASNLine ---- testrecord file dir not exists..." + dirPath);
            return;
        }
        
        //用递归的方法遍历所有网元的文件记录
        recursionLoadAllLineTestFileRecord(dir);
            
        log.info("ASNLine ---- END to load AllLineTestFileRecord");
    }
      
    /**
     * 遍历网元文件。<br/>
     * 
     */
    private void recursionLoadAllLineTestFileRecord(File file){
    	// Walks the tree depth first. A missing entry is only logged, and a directory that cannot
    	// be listed ends that branch.
    	if(!file.exists()){
    		log.info("ASNLine ---- testrecord file isnot exists..." + file);
    	}
    	else
    	{
	    	if(file.isDirectory()){
	    		// listFiles returns null when the directory cannot be read.
	    		File[] fs = file.listFiles();
	    		if(null == fs){
	    			log.info("ASNLine ---- testrecord dir cannot be listed..." + file);
	    			return;
	    		}
	    		for(File f : fs){
	    			recursionLoadAllLineTestFileRecord(f);
	    		}
	    	} else {
	    		// lastIndexOf > 0 means ".xml" appears somewhere after the first character, not
	    		// necessarily at the end: "a.xml" and "a.xml.bak" are loaded, while ".xml" alone
	    		// (index 0) is skipped.
	    		if (file.getName().lastIndexOf(".xml") <= 0)
	            {
	                log.info("ASNLine ---- testrecord file isnot xml type..." + file);
	            } else {
	            	log.info("ASNLine ---- testrecord file loading..." + file);
	            	loadOneNETestFileRecord(file);
	            }
	    	}
    	}  	
    }
    
    /**
     * 解析網元測試數據文件。<br/>
     * @param oneFile 文件
     */
    private void loadOneNETestFileRecord(File oneFile)
    {
        String file;
        try {
        	file = oneFile.getCanonicalPath();
        } catch (IOException e) {
        	log.info("IOException when getCanonicalPath");
        	file = oneFile.getPath();
        }
        Document doc = TEASNTestXmlUtil.parseFile(file);
        if (null != doc)
        {
            // Each element child of the root is one file record; text and whitespace nodes between
            // them are skipped by the type check.
            NodeList fileNodeList = doc.getDocumentElement().getChildNodes();

            Node fileChildNode;
            Element fileChildElement;
            int fileCount = fileNodeList.getLength();
            for (int i = 0; i < fileCount; i++)
            {
                fileChildElement = null;
                fileChildNode = fileNodeList.item(i);
                if (Node.ELEMENT_NODE == fileChildNode.getNodeType())
                {
                    fileChildElement = (Element) fileChildNode;

                    processFileNode(fileChildElement);

                }
            }
        } 
        else 
        {
            log.info("ASNLine ---- FAILED to parse test record file. fileName->" + file);
        }      
    }
    
    public static void main(String args[])
    {
    }
    
    /**
     * 處理文件節點。<br/>
     * @param ele 節點元素
     */
    private void processFileNode(Element ele)
    {
        final String VALUE_ATTR = "value";
        
        final String FILE_NAME_ATTR = "fileName";
        final String NEID_STR = "neID";
        final String INDEXID_STR = "lineID";
        final String TESTTYPE_STR = "testType";
        final String ISBASELINE_STR = "isBaseLine";
        final String TRUESTR = "true";

        // The file name comes from an attribute. The other fields come from child elements, keyed
        // by element name with their "value" attribute as the value; for example, <lineID
        // value="3"/> gives "lineID"→"3". A repeated child name keeps the last value.
        String fileName = ele.getAttribute(FILE_NAME_ATTR);
        NodeList childNodeList = ele.getChildNodes();

        Node childNode;
        Element childElement;
        Map<String, String> atrrMap = new HashMap<String, String>();
        int ksize = childNodeList.getLength();
        for (int k = 0; k < ksize; k++)
        {
            childElement = null;
            childNode = childNodeList.item(k);
            if (Node.ELEMENT_NODE == childNode.getNodeType())
            {
                childElement = (Element) childNode;
                String nodeName = childElement.getNodeName();
                String nodeValue = childElement.getAttribute(VALUE_ATTR);
                atrrMap.put(nodeName, nodeValue);
            }
        }

        // A missing neID, lineID or testType child gives a NullPointerException, and a non-numeric
        // value gives a NumberFormatException. Neither is caught on this load path, so the
        // exception reaches the constructor.
        int neID = Integer.parseInt(atrrMap.get(NEID_STR).toString());
        int lineID = Integer.parseInt(atrrMap.get(INDEXID_STR).toString());
        int testType = Integer.parseInt(atrrMap.get(TESTTYPE_STR).toString());
        // Only the exact string "true" sets the flag; a missing or differently cased value gives
        // false.
        boolean isBaseLine = TRUESTR.equals(atrrMap.get(ISBASELINE_STR));

        TEASNOneTestData testFile = new TEASNOneTestData(neID,
                                                     lineID,
                                                     testType,
                                                     isBaseLine,
                                                     fileName);
        // Added through addTestRecord0 and not addTestRecord, so loading never writes back to the
        // XML it just read.
        addTestRecord0(testFile);
    }
    
    /**
     * setTestFileData。<br/>
     * @param testFile 测试文件数据
     */
    private boolean addTestRecord0(TEASNOneTestData testFile)
    {
        synchronized (this.testRecordMap)
        {
            int neID = testFile.getNeID();
            TEASNOneNETestData neData = this.testRecordMap.get(neID);
            if (null == neData)
            {
                neData = new TEASNOneNETestData(neID);
                this.testRecordMap.put(neID, neData);
            }
            
            // The directory string and file name are joined directly, so getAbstractPath must end
            // with a separator for this to match the path deleteFile builds.
            String absPath = (TEASNTestDataUtil.getAbstractPath(neID)+testFile.getFileName());
            
            // This runs while the testRecordMap monitor is held, so the lock order is
            // testRecordMap, then fileInDiskReadWriteLockMap.
            addFileInDiskLock(absPath);

            return neData.addTestRecord(testFile);
        }
    }
        
    /**
     * 判斷本地文件是否存在。<br/>
     * @param neID
     *            网元ID
     * @param lineID
     *            线路ID
     * @param fileName
     *            the name of file to be gotten
     * @return true if file already exists, otherwise return false
     */
    boolean fileExists(int neID, int lineID, String fileName)
    {
        synchronized (this.testRecordMap)
        {
            TEASNOneNETestData neData = this.testRecordMap.get(neID);
            if (null == neData)
            {
                // An unknown neID reports false without consulting the disk.
                return false;
            }
            
            return neData.fileExists(lineID, fileName);
        }
    }
    
    /**
     * 更新本地文件描述。<br/>
     * @param testFile
     *            TEASNOneTestFileData
     */
    void refreshFileProperty(final TEASNOneTestData testFile)
    {
    	pool.execute(new Runnable() {
            @Override
            public void run() {
                Object lock = acquireTestFileRecordWriteLock(testFile.getNeID());
                synchronized (lock)
                {
                    TEASNTestXmlUtil.refreshTestRecordFileProperty(testFile);
                }
            }
        });
        
    }

    /**
     * 刪除網元數據後的操作。<br/>
     * @param neID 网元ID
     */
    void doAfterDeleteNE(int neID)
    {
        // 只从内存中删除相关网元的数据。
        deleteTestRecord(neID);
        removeTestFileRecordWriteLock(neID);
    }

    public void refreshNEFileData(int realNEID, TIntArrayList lineList) {
        TEASNOneNETestData neData = null;
        // Only the lookup is done under the map lock. The line scan runs outside it, and each
        // deleteTestRecord call takes the lock again.
        synchronized (this.testRecordMap) {
            neData = this.testRecordMap.get(realNEID);
            if (null == neData) {
                return;
            }           
        }
        
        int[] idData = neData.getLineIDData();
        for (int lineID : idData) {
            if (!lineList.contains(lineID)) {
                deleteTestRecord(realNEID, lineID);
            }           
        }
        
    }

    /**
     * 关闭线程池。
     */
    public void clear()
    {
        // shutdownNow interrupts the running task and discards queued ones, so XML writes not yet
        // started are lost. The pool is not recreated, so a later execute call throws
        // RejectedExecutionException.
        pool.shutdownNow();
    }
    
}
