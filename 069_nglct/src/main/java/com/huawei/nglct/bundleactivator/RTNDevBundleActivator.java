/*
 * Brings up the RTN device module. `start` registers a file provider and this jar package, then
 * records hashes of the package's resource files. It goes on to register the Qx-to-DB operation
 * mapping, load NE static data, register abnormal-event descriptions (only outside integrated
 * status) and register a generic-config function adapter. `stop` removes the file-registerer
 * service and the adapter. `containsResFile` checks paths against the hash list that `start`
 * fills, so it answers false for every path until `registerFiles` has succeeded.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.nelist.model.eventinterpret.frame.TECommonAbNormalEventMgr;
import com.huawei.nglct.nemgr.dbmgr.TEQx2DBDescribeMgr;
import com.huawei.nglct.nemgr.device.rtn.TERtnDevFileProvider;
import com.huawei.nglct.nemgr.device.rtn.functionadapterimpl.TERTNGenCFGMgrAdapter;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.slf4j.Logger;

/** 
 * This class is  the entrance of register static data of rtn device domain module.<br>
 */

public class RTNDevBundleActivator implements IFileRegisterer
{
    /**
     * Startup logger, shared with other startup code, so timing and failure lines land in the
     * startup log.
     */
    private static final Logger logger = TELogFactory.getStartupLogger();
    
    private static final String NE_FILEPATH = "device/rtn/conf/ne.xml";
    
    /**
     * Jar name of this class, computed once at class load. It is the key for the jar package, the
     * Qx mapping, the event descriptions and the function adapter, so `stop` must use the same
     * value to unregister.
     */
    private static final String PACKAGE_NAME = TEClassUtil.getJarNameOfClass(RTNDevBundleActivator.class);
    
    /**
     * Hashes of the registered resource files, produced with the same `TEStringUtils.hashString`
     * that `containsResFile` applies. It is replaced wholesale in `start` and stays empty if
     * registration throws.
     */
    private IntArrayList fbMapping = new IntArrayList();

    /** 
     * start service.
     */
    
    public void start()
    {
        long startTime = System.currentTimeMillis();
        logger.info(PACKAGE_NAME + " init start !");
        logger.info("RTNDomainBundle start!");

        //注册device jar包的文件映射机制
        TEServiceManager.getInstance().registerService(IFileProvider.class.getName(), new TERtnDevFileProvider());

        //向包管理器注册业务包
        RTNDevJarPackage rtnDevJarPackage = new RTNDevJarPackage();
        // Registered before `registerFiles` runs, so the package is known to the manager even if
        // file registration fails.
        TEJarPackageManager.getInstance().registerJarPackage(this.PACKAGE_NAME, rtnDevJarPackage);
        
        // A failure here is only logged; `start` carries on with the remaining steps. This object
        // is then not registered as an `IFileRegisterer`, and `fbMapping` keeps its previous,
        // initially empty, contents.
        try
        {
            fbMapping = TEFileRegisterer.registerFiles(rtnDevJarPackage);
            // Registered only after `fbMapping` is filled, so no lookup through the service sees a
            // half-built list.
            TEServiceManager.getInstance().registerService(IFileRegisterer.class.getName(), this);

        }
        catch (Exception e)
        {
            logger.error("RTNDevBundleActivator.start() fail!", e);
        }

        //注册qx与DB操作映射关系
        StringBuffer filepathname = new StringBuffer("nemgr")
                                                    .append(File.separator)
                                                    .append("device")
                                                    .append(File.separator)
                                                    .append("rtn")
                                                    .append(File.separator)
                                                    .append("conf")
                                                    .append(File.separator)
                                                    .append("qx2dbdescrib.xml");
        // The full path is the resource root plus `nemgr/device/rtn/conf/qx2dbdescrib.xml`, joined
        // with the platform separator.
        TEQx2DBDescribeMgr.registerQxOpertion2Db(PACKAGE_NAME, TEResourceManager.getPath() + filepathname.toString());
        
        /**
         * 加载RTN设备的静态业务数据
         */
        loadNeStaticData();

        // Event descriptions are registered only when the system is not in integrated status;
        // otherwise the step is skipped entirely.
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            // 注册异常事件描述
            filepathname = new StringBuffer("nemgr")
                                                .append(File.separator)
                                                .append("device")
                                                .append(File.separator)
                                                .append("rtn")
                                                .append(File.separator)
                                                .append("conf")
                                                .append(File.separator)
                                                .append("eventdescrib.xml");
            TECommonAbNormalEventMgr.getInstance().registerEvent(PACKAGE_NAME, TEResourceManager.getPath()
                    + filepathname.toString());
        }
        /**
         * 注册设备接口自适应
         */
        registerFunctionInterface();
        logger.info("RTNDomainBundleActivator finished!");
        
        long endTime = System.currentTimeMillis();
        // Elapsed milliseconds are divided by 1000 in long arithmetic, so the result truncates:
        // 2999 ms logs as 0s and 3500 ms as 3s.
        logger.info(PACKAGE_NAME + " init end ! Using time is " + (endTime - startTime) / 1000 + "s");
    }
    
    /**
     * 获取表示设备自动生成CFG领域RTN字符串
     *
     * @return 
     */
    
    public String getDomain()
    {
        return "rtn";
    }
    
    /**
    *  stop .
    *  
    */
    public void stop()
    {
    	
    	// Unregisters by class, not by the instance that `start` registered.
    	TEServiceManager.getInstance().unRegisterService(IFileRegisterer.class.getName(), this.getClass());
    	
        /**
         * 卸载设备接口自适应
         */
        unregisterFunctionInterface();
    }
    
    public void registerFunctionInterface()
    {
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(PACKAGE_NAME, new TERTNGenCFGMgrAdapter());
    }
    
    public void unregisterFunctionInterface()
    {
        // A new adapter is built only to read its interface name; the registration is removed by
        // package name plus that name.
        TENEFuntionAdapterMgr.getInstance().unregisterFunctionInterface(PACKAGE_NAME,
                new TERTNGenCFGMgrAdapter().getInterfaceName());
    }
    
    public void loadNeStaticData()
    {
        // Loads the relative path in `NE_FILEPATH` through the shared NE-manager data loader.
        TELoadDataUtil.loadNemgrData(NE_FILEPATH);
    }
    
    /**
     * Matches by hash value only, with no string comparison, so the path must be spelled exactly
     * as it was when registered to produce the same hash.
     */
    public boolean containsResFile(String filePaht) {
        int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }
}
