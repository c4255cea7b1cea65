/*
 * Starts the performance module: start() registers the module's jar package, launches a daemon
 * thread, calls IndicatorParser.initXml, parses the performance description file and the SDH and
 * RMON conversion files, publishes two services, registers dispatcher tasks, the PM feature's top
 * MO class, event handlers, refreshable configuration keys and five shared thread pools, in that
 * order. Spring injects the ApplicationContext through setApplicationContext into a static field
 * that the static getService reads, so getService fails until that injection has happened. Missing
 * description or conversion files are skipped without an error.
 */
package com.huawei.trans.ptn.vmtperformance;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.trans.ptn.vmtperformance.common.TEPfIndicatorMgr;
import com.huawei.trans.ptn.vmtperformance.impl.common.FbPerfParser.TEPerformanceInterpreter;
import com.huawei.core.alarm.overqx.parser.hwitut.convert.objconvert.TEPfmObjInterpreter;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.model.StatisticsTask;
import com.huawei.trans.ptn.vmtperformance.service.IGetCurPfmService;
import com.huawei.trans.ptn.vmtperformance.service.IPfmToDevService;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;
import com.huawei.trans.ptn.vmtperformance.service.impl.GetCurPfmService;
import com.huawei.trans.ptn.vmtperformance.service.impl.PfmToDevService;
import com.huawei.trans.ptn.vmtperformance.task.MainTask;
import com.huawei.trans.ptn.vmtperformance.task.TEPerformanceTask;
import com.huawei.trans.util.cfg.TaskConfigMgr;
import com.huawei.trans.util.threadpool.TaskPoolsMgr;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.qat.common.log.RunLogger;
import com.huawei.wrap.WrapUtil;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * start() reads nothing from the Spring context; only the static getService uses it.
 */
public class Activator implements ApplicationContextAware 
{
    /**
     * Per-instance run logger used by start() and the file loaders; the static LOGGER below is
     * written only by registerEventHandler.
     */
    private Logger logger = RunLogger.getRunLogger();

    //系统启动日志
    private static final Logger LOGGER = LoggerFactory.getLogger("systemStartup");
	/*静态变量 : ApplicationContext 获取系统服务
	 */
	private static ApplicationContext applicationContext; 	

    //性能描述文件xml路径
    private static final String PERFDESC_FILEPATH   = WrapUtil.getAppRoot()  + File.separator+"rtsp/CBBTrans/cbb"+File.separator+"trans"
            +File.separator+"core"+File.separator+"conf"+File.separator+"xml"+File.separator+"perform";
    //性能转换文件路径
    private static final String CONVERT_FILEPATH = WrapUtil.getAppRoot() + File.separator + "nemgr"+File.separator+"nemgr_v8trans"+File.separator+"conf"+File.separator+"performance"+File.separator+"vrp";

	/**
	 * 注册性能到其他模块服务
	 */
    public void start()
    {
        // The jar package is registered under its symbolic name first, and the same name prefixes
        // both timing log lines.
        VmtPerformanceJarPackage jp = new VmtPerformanceJarPackage();
        TEJarPackageManager.getInstance().registerJarPackage(jp.getSymbolicName(), jp);
        long start = System.currentTimeMillis();
        logger.info(jp.getSymbolicName() + " init start !");
        //启动守护线程
        VMFSchedulerFactory.createDaemonThread(TEPfIndicatorMgr.class, new Runnable()
        {

            // The scheduled task only sleeps for ten seconds and then returns; an interrupt cuts
            // the wait short and is logged, not rethrown.
            public void run()
            {
                try
                {
                    Thread.sleep(10000);//10s
                }
                catch (InterruptedException e)
                {
                    logger.error("thread wait is fail.", e);
                }
            }
        });

        //初始化指标描述
        IndicatorParser.initXml();
        //加载性能静态描述文件
        loadTransPerfStaticFile();
        //加载SDH转换文件
        loadSdhConvertFile();
        //加载以太网的转换文件
        loadRmonConvertFile();
        //发布其他模块调用性能的服务
        publishService();
        //注册任务
        registryTask();
        // Unlike registryTask, this runs whatever the system status, so the PM feature always gets
        // StatisticsTask as its top MO class.
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.PM, StatisticsTask.class);
        //注册平面使用的trap处理类
        registerEventHandler();
        //注册性能支持刷新的配置项
        registerRefreshCfgKey();
        //初始化公共线程池
        initPfmSharedPool();
        long end = System.currentTimeMillis();
        // Elapsed time is integer-divided by 1000, so 1999 ms logs as 1s and anything under a
        // second as 0s.
        logger.info(jp.getSymbolicName() + "init end ! Using time is " + (end - start)/1000 + "s");
    }

    /**
     * The same five pool names appear in registerRefreshCfgKey, which runs just before this, so a
     * pool added here needs its max-size and keep-alive keys added there too.
     */
    private void initPfmSharedPool() {
        TaskPoolsMgr.getInstance().initSharedPool("neTaskPool");
        TaskPoolsMgr.getInstance().initSharedPool("hftpPool");
        TaskPoolsMgr.getInstance().initSharedPool("fileParserPool");
        TaskPoolsMgr.getInstance().initSharedPool("netconfPool");
        TaskPoolsMgr.getInstance().initSharedPool("loaderPool");
    }
	
	private void registerRefreshCfgKey()
    {
        TaskConfigMgr.registryRefresh("isEnablePerfFileCollection");
        TaskConfigMgr.registryRefresh("neVersionSupportHftp");
        TaskConfigMgr.registryRefresh("neTaskTimeout");

        TaskConfigMgr.registryRefresh(TaskPoolsMgr.getPoolMaxSizeCfgName("neTaskPool"));
        TaskConfigMgr.registryRefresh(TaskPoolsMgr.getKeepAliveTimeCfgName("neTaskPool"));

        TaskConfigMgr.registryRefresh(TaskPoolsMgr.getPoolMaxSizeCfgName("hftpPool"));
        TaskConfigMgr.registryRefresh(TaskPoolsMgr.getKeepAliveTimeCfgName("hftpPool"));

        TaskConfigMgr.registryRefresh(TaskPoolsMgr.getPoolMaxSizeCfgName("fileParserPool"));
        TaskConfigMgr.registryRefresh(TaskPoolsMgr.getKeepAliveTimeCfgName("fileParserPool"));

        TaskConfigMgr.registryRefresh(TaskPoolsMgr.getPoolMaxSizeCfgName("netconfPool"));
        TaskConfigMgr.registryRefresh(TaskPoolsMgr.getKeepAliveTimeCfgName("netconfPool"));

        TaskConfigMgr.registryRefresh(TaskPoolsMgr.getPoolMaxSizeCfgName("loaderPool"));
        TaskConfigMgr.registryRefresh(TaskPoolsMgr.getKeepAliveTimeCfgName("loaderPool"));
    }

    /**
     * 加载sdh的转换文件 <br>
     */
    private void loadSdhConvertFile(){
        parseConvertFile(CONVERT_FILEPATH + "/SdhConvert.xml");
    }

    /**
     * 加载rmon的转换文件 <br>
     */
    private void loadRmonConvertFile(){
        parseConvertFile(CONVERT_FILEPATH + "/RmonConvert.xml");
    }

    /**
     * 解析XML文件 <br>
     */
    private void parseConvertFile( String fileName){
        // doc stays null when the file does not exist or parseFile yields null, and then nothing
        // is interpreted and nothing is logged.
        Document doc = null;
        File file    = new File(fileName);
        if(file.exists()){
            logger.info("load file :" + fileName);
            doc  = TEParseXMLFile.parseFile(file);
        }

        if(doc != null) {
            TEPfmObjInterpreter pfmObjParser = new TEPfmObjInterpreter();
            // The whole document goes to the interpreter, unlike parsePerfXMLFile, which
            // interprets each root element on its own.
            pfmObjParser.interpretPerformanceTag(doc);
        }
    }

    /**
     * 加载性能描述文件fb_perform.xml <br>
     */
    private void loadTransPerfStaticFile(){
        parsePerfXMLFile(PERFDESC_FILEPATH + "/fb_perform.xml");
    }

    /**
     * 解析性能描述文件 <br>
     */
    private void parsePerfXMLFile(String fileName){
        Document doc = null;
        File file    = new File(fileName);
        if(file.exists()){
            logger.info("load file: " + fileName);
            doc  = TEParseXMLFile.parseFile(file);
        }

        if(doc != null){
            TEPerformanceInterpreter fuc = new TEPerformanceInterpreter();
            // getElementsByTagName returns every element named root at any depth in document
            // order, so a nested root is interpreted as well as its enclosing one; one interpreter
            // instance handles them all.
            NodeList nodeList = doc.getElementsByTagName("root");
            for( int i = 0; i <nodeList.getLength(); i++){
                fuc.interpretPerformanceTag(nodeList.item(i));
            }
        }
    }

    /**
     * 取得系统服务 <br>
     *
     * @param clzz 服务类型
     * @return T
     */
    public static <T> T getService(final Class<T> clzz) throws ServiceNotAvailableException
    {
        // applicationContext is null until Spring has called setApplicationContext, so calls made
        // before that throw ServiceNotAvailableException.
        if ( applicationContext == null)
        {
            throw new ServiceNotAvailableException(clzz);
        }
        
        // Spring's getBean(Class) throws a BeansException when no unique bean of that type exists;
        // that exception propagates as is and is not turned into ServiceNotAvailableException.
        T instance = (T) applicationContext.getBean(clzz);
        if (instance == null)
        {
            throw new ServiceNotAvailableException(clzz);
        }
        
        return instance;
    }

    /**
     * 发布接口给外部模块使用 <br>
     * 需要调用接口 TEServiceManager.getInstance().registerService()<br>
     */
    private void publishService()
    {
        // Keys are the interfaces' fully qualified class names, not the implementation class
        // names.
        TEServiceManager.getInstance().registerService(IPfmToDevService.class.getName(), PfmToDevService.getInstance());
        TEServiceManager.getInstance().registerService(IGetCurPfmService.class.getName(), GetCurPfmService.getInstance());
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException
    {
        // The context goes into a static field, so it is shared by every Activator instance and by
        // getService; a later call replaces it.
        Activator.applicationContext = applicationContext;
    }

    /**
     * 取得Application。 <br>
     * @return ApplicationContext。
     */
    public ApplicationContext getApplicationContext()
    {
        return applicationContext;
    }

    /**
     * 注册性能任务 <br>
     */
    protected void registryTask()
    {
        // Tasks are registered only when the system status equals the integration status; in any
        // other status this method does nothing.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            ProcessInfo info = ProcessInfoHelper.getRuntimeProcessInfo();// 运行时获得自己的进程信息
            TaskDispatcherMgr mgr = TaskDispatcherMgr.getInstance(info);
            mgr.registerTask(TEPerformanceTask.class);
            mgr.registerTask(MainTask.class);
        }
    }
	
	 private void registerEventHandler() {
	        try {
	            // A relative name given to Class.getResourceAsStream resolves against this class's
	            // package, so the file must sit in a thrcrs folder under that package on the
	            // classpath.
	            Document doc = TEParseXMLFile.parseFile(this.getClass().getResourceAsStream("thrcrs/thrcrsevent_handler.xml"));
	            // Any exception inside the loop, such as an unknown class, a class that is not an
	            // IEventHandler or a non-numeric id, ends registration for all remaining items and
	            // is logged once below.
	            NodeList itemNodes = doc.getElementsByTagName("handlerItem");
	            Node itemNode = null;
	            final int length = itemNodes.getLength();
	            for (int i = 0; i < length; i++) {
	                itemNode = itemNodes.item(i);
	                String eventTypeID = ((Element) itemNode).getAttribute("eventTypeID");
	                String className = ((Element) itemNode).getAttribute("handlerClass");
	                // DOM getAttribute returns an empty string for an absent attribute, so this
	                // check covers missing and blank values alike; such items are logged and
	                // skipped without stopping the loop.
	                if (eventTypeID.isEmpty() || className.isEmpty()) {
	                    LOGGER.error("cfg not corect! " + itemNode.getTextContent());
	                    continue;
	                }

	                // The handler class needs an accessible no-argument constructor.
	                IEventHandler handler = (IEventHandler) Class.forName(className).newInstance();
	                // eventTypeID is parsed as a decimal integer, so "1024" becomes 1024, while "
	                // 1024" with a space throws.
	                TEServiceCenter.getITrapOverQxService().registerEventHandler(Integer.valueOf(eventTypeID), handler);
	            }
	        } catch (Exception e) {
	            LOGGER.error("register event handler failed!", e);
	        }
	    }
}
