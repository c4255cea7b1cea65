/*
 * Keeps a lazily built single instance that, on construction, reads user.dir/conf/modules.cfg into
 * a name-to-ModuleDesc table and then tracks modules that call registerModule in a separate
 * name-to-ModuleObject table. loadModule uses the config table to find a class name, loads and
 * instantiates that class, and returns whatever was registered under the requested name. init and
 * fini group registered modules by getLevel in a TreeMap and visit levels from lowest to highest,
 * init stopping at the first non-zero result. getTaskMgrDesc merges thread counts by ID from the
 * config entries of registered modules into an array ending in an all-zero entry. Every public
 * method except getTaskMgrDesc holds the reentrant m_Mutex while it reads or changes the module
 * table.
 */
package com.huawei.nglct.modulemgr;

import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.nglct.cbb.log.TELogFactory;

import gnu.trove.iterator.TIntObjectIterator;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>
 * 本类是管理模块，模块接口操作类。
 * 进程起来的时候，会根据配置文件读取可以加载的模块，根据模块加载级别，调用其初始化。模块所包含的接口可以由模块管理进行复用 <br>
 * <p>
 * 
 */
public class ModuleMgr {

    /**
     * 已注册到模块管理器中的模块表 
     * 
     */
    private Map<String, ModuleObject> m_ModuleTable;

    /**
     * 配置文件中读取的模块描述表 
     * 
     */
    private Map<String, ModuleDesc> m_ModuleDescTable;

    /**
     * TaskMgrDesc描述的数组 
     * 
     */
    private TaskMgrDesc[] m_pTaskMgrDesc;

    /**
     * 操作module相关的互斥操作 
     * 
     */
    private Lock m_Mutex;
    
    /**
     * Built on the first getInstance call; because getInstance is synchronized, concurrent first
     * calls still create only one instance.
     */
    private static ModuleMgr m_instance = null;

    /**
     * 
     * 构造函数 
     *
     */
    private ModuleMgr() {
        //初始化所有属性
        m_ModuleTable = new HashMap<String, ModuleObject>();
        m_ModuleDescTable = new HashMap<String, ModuleDesc>();
        // An empty array until the first getTaskMgrDesc call replaces it.
        m_pTaskMgrDesc = new TaskMgrDesc[0];
        m_Mutex = new ReentrantLock();
        
        // The return value is ignored: if the file is missing the desc table stays empty, and if a
        // line fails, entries read before it stay in the table.
        this.readModuleFile();
    }

    /**
     * 单例模式 
     * @return ModuleMgr实例
     */
    public synchronized static ModuleMgr getInstance()
    {
        if (null == m_instance)
        {
            m_instance = new ModuleMgr();
        }
        return m_instance;
    }
    
    /**
     * 解析配置文件modules.cfg 
     * @return 0 | -1
     */
    final int readModuleFile() {
    	
    	// 读取配置文件 user.dir/conf/modules.cfg
        String strCfgFile = System.getProperty("user.dir") + "/conf/modules.cfg";
        // Stays -1 when the file does not exist or reading throws; only a full read sets it to 0.
        int ret = -1;
        File file = new File(strCfgFile);
        BufferedReader reader = null;
        String line = null;
        String[] fields = null;
        ModuleDesc moduleDesc = null;
        if (file.exists()) {
            try {	 
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                //逐行读取文件内容
                while ((line = reader.readLine()) != null) {
                    // The "#" test runs on the untrimmed line, so a line with spaces before "#" is
                    // not skipped and is parsed as an entry.
                    if (line.startsWith("#") || line.trim().equals("")) {
                        continue;
                    }
                    //根据制表符读取字段到数组
                    fields = line.trim().split("\t");
                    // This method never adds to the new entry's TaskMgrDesc list, so such an entry
                    // adds nothing to getTaskMgrDesc unless other code fills the list.
                    moduleDesc = new ModuleDesc();
                    moduleDesc.m_Name = fields[0];
                    moduleDesc.m_FileName = fields[1];
                    // When two lines share a name, the later line replaces the earlier entry.
                    if (!"".equals(moduleDesc.m_Name) && !"".equals(moduleDesc.m_FileName)) {
                    	//记录模块名与模块描述的对应关系
                        this.m_ModuleDescTable.put(moduleDesc.m_Name, moduleDesc);
                    }
                }
                //全部读取成功
                ret = 0;

            } catch (Exception e) {
                // 读取module文件发生异常，不用抛出异常
                TELogFactory.getNormalLogger().error("ModuleMgr.readModuleFile() fail!",e);
            } finally {
                // Runs on both the normal and the exception path, so the reader is closed whenever
                // it was opened.
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    TELogFactory.getNormalLogger().error("ModuleMgr.closeModuleFile() fail!" + FilterExceptionUtil.filterException(e));
                }
            }
        }
        //返回初始化结果
        return ret;
    }

    /**
     * 获取配置模块的库名 
     * @param strModuleName 模块名
     * @return 库名
     */
    String getLibName(String strModuleName) {
        // Returns null for names not in modules.cfg; loadModule treats that as "cannot load".
        if (m_ModuleDescTable.containsKey(strModuleName)) {
            return m_ModuleDescTable.get(strModuleName).m_FileName;
        }
        return null;
    }

    /**
     * 查询module根据模块名，根据表找对应的module
     * @param strModuleName 模块名
     * @return 对应的module实例
     */
    public ModuleObject queryModule(String strModuleName) {
    	
        // Each early return inside the try still reaches the finally, so the lock is always
        // released.
        m_Mutex.lock();
        try {
        	//check License,无用 
            if (!this.checkLicense(strModuleName)) {
                return null;
            }
            if (!m_ModuleTable.containsKey(strModuleName)) {
                return null;
            }
            //从模块表返回对应的模块
            return m_ModuleTable.get(strModuleName);
        } finally {
            m_Mutex.unlock();
        }
    }


    /**
     * 
     * 加载模块
     * 
     * @param strModuleName 模块名
     * @return 已注册的模块，失败返回null
     */
    public ModuleObject loadModule(String strModuleName) {

        m_Mutex.lock();
        
        try {

            Class<?> moduleClass;

            if (!this.checkLicense(strModuleName)) {
                return null;
            }
            
            // An already registered module is returned as is; its class is not loaded or
            // instantiated again.
            if (m_ModuleTable.containsKey(strModuleName)) 
            {
                return m_ModuleTable.get(strModuleName);
            }

            String strLibName = this.getLibName(strModuleName);

            if (null == strLibName) {
                return null;
            }

            // The new instance is thrown away; the lookup that follows succeeds only if the module
            // was registered during construction, for example by a registerModule call, which the
            // reentrant m_Mutex lets the same thread make while this method still holds it.
            try {
            	//加载类
                moduleClass = Class.forName(strLibName);
                //创建该类的实例
                moduleClass.newInstance();
                //返回该类实例注册的模块
                if (!m_ModuleTable.containsKey(strModuleName)) {
                    // Reached when the class loaded and constructed but registered nothing under
                    // strModuleName, or registered under another name.
                    return null;
                }

                return m_ModuleTable.get(strModuleName);
            } catch (Exception e) {
                // Any Exception from loading or construction is logged and the method returns null
                // after the catch.
                TELogFactory.getNormalLogger().info("Module " + strModuleName + " is loaded, but hasn't registered.");
                TELogFactory.getNormalLogger().error(e.toString());
            }

            return null;

        } finally {
            m_Mutex.unlock();
        }
    }

    /**
     * 获取模块列表 
     * @param rModuleList 模块列表
     */
    public void getModuleList(List<ModuleObject> rModuleList) {
        // Appends to the caller's list without clearing it, unlike the list form of getInterface,
        // and adds modules in HashMap order, which is unspecified.
        m_Mutex.lock();
        try {
            ModuleObject module = null;
            Iterator<Map.Entry<String, ModuleObject>> iter = m_ModuleTable.entrySet().iterator();
            while (iter.hasNext()) {
                module = iter.next().getValue();
                if (this.checkLicense(module.getName())) {
                    rModuleList.add(module);
                }
            }
        } finally {
            m_Mutex.unlock();
        }
    }

    /**
     * 获取已注册模块的接口
     * @param strModuleName 模块名
     * @param strInterfaceName 接口名
     * @param version 版本号用于判断兼容性
     * @return 已注册模块的接口
     * 
     */
    public ModuleInterface getInterface(String strModuleName, String strInterfaceName, int version) {
        m_Mutex.lock();
        try {
        	//判断模块是否有效
            if (!this.checkLicense(strModuleName)) {
                return null;
            }
            //判断是否已经注册
            if (!m_ModuleTable.containsKey(strModuleName)) {
            	//没有返回null
                return null;
            }
            //通过模块名称获取对应的Interface,此函数会与传过来的版本号作比较，
            return m_ModuleTable.get(strModuleName).getInterface(strInterfaceName, version);
        } finally {
            m_Mutex.unlock();
        }
    }


    /**
     * 获取注册模块中的接口列表 
     * @param strInterfaceName 接口名
     * @param version 版本号
     * @param rIfList 接口列表
     */
    public void getInterface(String strInterfaceName, int version, List<ModuleInterface> rIfList) {
        // The caller's list is cleared before the lock is taken, so earlier contents never mix
        // with the result.
        rIfList.clear();
        m_Mutex.lock();
        try {
            ModuleInterface pIf = null;
            ModuleObject module = null;
            Iterator<Map.Entry<String, ModuleObject>> iter = m_ModuleTable.entrySet().iterator();
            while (iter.hasNext()) {
                module = iter.next().getValue();
                // Each module adds at most one interface, the first compatible one in its list.
                pIf = module.getInterface(strInterfaceName, version);
                if (null != pIf) {
                    rIfList.add(pIf);
                }
            }
        } finally {
            m_Mutex.unlock();
        }
    }

    /**
     * 
     * 往模块管理器中增加此模块
     * 
     * @param pModule 模块
     */
    public void registerModule(ModuleObject pModule) {
        m_Mutex.lock();
        try {
            String strName = pModule.getName();

            /**  把此模块加入到模块表中    */
            m_ModuleTable.put(strName, pModule);

        } finally {
            m_Mutex.unlock();
        }
    }

    /**
     * 
     * 初始化模块管理器
     * 
     * @return 模块管理器是否初始化成功
     */
    public int init() {
        m_Mutex.lock();
        try {
            ModuleObject module = null;
            List<ModuleObject> moduleList = null;
            int level = -1;
            // TreeMap keys iterate in ascending order: modules at levels 850, 100 and 300 are
            // initialized in the order 100, 300, 850.
            TreeMap<Integer, List<ModuleObject>> initMap = new TreeMap<Integer, List<ModuleObject>>();
            Iterator<Map.Entry<String, ModuleObject>> iter = m_ModuleTable.entrySet().iterator();

            while (iter.hasNext()) {

                module = iter.next().getValue();

                // 只初始化状态为0的模块
                if (0 == module.getState()) {
                    level = module.getLevel();
                    //把此模块加入到initMap中
                    if (initMap.containsKey(module.getLevel())) {
                        initMap.get(level).add(module);
                        continue;
                    }

                    moduleList = new ArrayList<ModuleObject>();
                    moduleList.add(module);
                    initMap.put(level, moduleList);

                }

            }

            int m;
            int ret = 0;
            
            Iterator<Map.Entry<Integer, List<ModuleObject>>> tmpIter = initMap.entrySet().iterator();
            
            while (tmpIter.hasNext()) {
                //逐个读取module容器数据	
                moduleList = tmpIter.next().getValue();

                m = moduleList.size();
                //初始化module数组
                for (int i = 0; i < m; i++) {
                    module = moduleList.get(i);
                    TELogFactory.getNormalLogger().info("========== Init module ---" + module.getName() + " ==========");
                    ret = module.init();

                    // The first failure ends the whole run: later modules at the same level and
                    // all higher levels are not initialized, and modules already initialized are
                    // not finished.
                    if (ret != 0) {
                        TELogFactory.getNormalLogger().info("Error: Init module " + module.getName() + " failed! errcode=" + ret);
                        return ret;
                    }

                }

            }

            // Returns 0 when every selected module returned 0, or when no module had state 0.
            return ret;

        } finally {
            m_Mutex.unlock();
        }
    }

    /**
     * 退出模块 
     */
    public void fini() {
        m_Mutex.lock();
        try {
            int level = -1;
            ModuleObject module = null;

            List<ModuleObject> moduleList = null;
            TreeMap<Integer, List<ModuleObject>> initMap = new TreeMap<Integer, List<ModuleObject>>();
            
            Iterator<Map.Entry<String, ModuleObject>> iter = m_ModuleTable.entrySet().iterator();
            
            while (iter.hasNext()) {

            	//获取容器中value
                module = iter.next().getValue();

                // 只退出状态为1的模块
                if (1 == module.getState()) {
                    level = module.getLevel();
                    //把所有的数据到initMap中
                    if (initMap.containsKey(module.getLevel())) {
                        initMap.get(level).add(module);
                        continue;
                    }

                    moduleList = new ArrayList<ModuleObject>();
                    moduleList.add(module);
                    initMap.put(level, moduleList);

                }

            }

            int m;

            // Levels are visited in the same ascending order as init, not reversed, so the lowest
            // level is finished first.
            Iterator<Map.Entry<Integer, List<ModuleObject>>> tmpIter = initMap.entrySet().iterator();
            
            while (tmpIter.hasNext()) {
            	//循环读取tmpIter下面所有的数据到moduleList中
                moduleList = tmpIter.next().getValue();

                m = moduleList.size();

                for (int i = 0; i < m; i++) {
                    module = moduleList.get(i);
                    TELogFactory.getNormalLogger().info("========== Fini module --- " + module.getName() + " ==========");

                    // 清空module里的接口列表
                    module.removeAllInterface();
                    //清空资源
                    module.fini();
                }
            }

        } finally {
            m_Mutex.unlock();
        }
    }

    /**
     * 
     * 检验license是否可用
     * 
     * @param strModuleName 模块名称
     * @return true
     */
    boolean checkLicense(String strModuleName) {
        return true;
    }

    /**
     * Rebuilds the array on each call without taking m_Mutex. Only modules that are registered and
     * also named in the config contribute. Example: module A lists ID 3 with 2 threads, and module
     * B lists ID 3 with 4 threads and ID 5 with 1 thread; the result holds ID 3 with 6 threads, ID
     * 5 with 1, and then the zero entry, length 3.
     */
    public TaskMgrDesc[] getTaskMgrDesc() {
        // Drops the field's reference to the previous array; arrays returned earlier are not
        // modified.
        if (null != m_pTaskMgrDesc) {
            m_pTaskMgrDesc = null;
        }

        TIntObjectHashMap<TaskMgrDesc> tmpTaskMgrDescMap = new TIntObjectHashMap<TaskMgrDesc>();
        String moduleName = null;
        ModuleDesc moduleDesc = null;
        TaskMgrDesc desc = null;
        TaskMgrDesc taskMgrDesc = null;
        
        List<TaskMgrDesc> tmpList = null;
        Map.Entry<String, ModuleObject> entry = null;
        Iterator<Map.Entry<String, ModuleObject>> iter = m_ModuleTable.entrySet().iterator();
        
        while (iter.hasNext()) {
            entry = iter.next();
            moduleName = entry.getKey();

            if (m_ModuleDescTable.containsKey(moduleName)) {
                moduleDesc = m_ModuleDescTable.get(moduleName);
                tmpList = moduleDesc.m_TaskMgrDescList;
                
                int m = tmpList.size();
                
                for (int i = 0; i < m; i++) {
                    taskMgrDesc = tmpList.get(i);
                    //通过m_nID来查找对应的TaskMgrDesc实例，相同ID的线程数累加
                    if (tmpTaskMgrDescMap.containsKey(taskMgrDesc.m_nID)) {
                        desc = tmpTaskMgrDescMap.get(taskMgrDesc.m_nID);

                        desc.m_nThreads += taskMgrDesc.m_nThreads;
                    } else {
                        desc = new TaskMgrDesc();

                        desc.m_nID = taskMgrDesc.m_nID;
                        desc.m_nThreads = taskMgrDesc.m_nThreads;

                        tmpTaskMgrDescMap.put(taskMgrDesc.m_nID, desc);
                    }

                }

            }

        }

        int taskMgrNum = tmpTaskMgrDescMap.size();

        // One slot more than the number of distinct IDs, kept for the closing zero entry; with no
        // IDs the array has length 1.
        m_pTaskMgrDesc = new TaskMgrDesc[taskMgrNum + 1];
        
        if (m_pTaskMgrDesc != null) {
            int n = 0;
            // TIntObjectHashMap iterates in no defined order, so the entries are not sorted by ID.
            TIntObjectIterator<TaskMgrDesc> tmpIter = tmpTaskMgrDescMap.iterator();
            
            while (tmpIter.hasNext()) {
                tmpIter.advance();

                m_pTaskMgrDesc[n] = tmpIter.value();

                n++;
            }

            // 最后一个TaskMgrDesc，全部为0 
            m_pTaskMgrDesc[taskMgrNum] = new TaskMgrDesc();
            // The last slot always holds this zero entry, after taskMgrNum merged entries.
            m_pTaskMgrDesc[taskMgrNum].m_nID = 0;
            m_pTaskMgrDesc[taskMgrNum].m_nThreads = 0;
        }

        return m_pTaskMgrDesc;
    }

}
