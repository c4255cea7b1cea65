/*
 * Wires the alarm module into the running process once Spring has created this bean and passed in
 * its context. The context and the IBatisService are held in static fields, so the static lookups
 * getBean, getBeanList, getService and getIBatisService only work after setApplicationContext has
 * run, and getIBatisService only after start(). start() does the setup in order: it looks up the
 * database service, starts the task dispatcher, loads the alarm description files, then registers
 * the listeners and handlers and starts the clear-alarm resend thread. stop() only unregisters the
 * task class.
 */
package com.huawei.vmf.adapter.alarm;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.uflight.ibatis.IBatisService;
import com.huawei.vmf.adapter.alarm.common.AlarmDescriptionFileType;
import com.huawei.vmf.adapter.alarm.common.AlarmDescriptionLoad;
import com.huawei.vmf.adapter.alarm.fault.AlarmFaultListener;
import com.huawei.vmf.adapter.alarm.nofaulttrap.DeleteClearNoFaultTrap;
import com.huawei.vmf.adapter.alarm.nofaulttrap.NeedReSendClearAlarm;
import com.huawei.vmf.adapter.alarm.notify.AlarmNEUploadHandler;
import com.huawei.vmf.adapter.alarm.notify.BoardChangeListener;
import com.huawei.vmf.adapter.alarm.notify.CharsetChangeListener;
import com.huawei.vmf.adapter.alarm.task.AlarmBaseTask;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.syncdata.NEUploadHandlerHolder;
import com.huawei.vmf.adapter.framework.trapadmin.FaultConfiguration;
import com.huawei.vmf.adapter.framework.trapadmin.NoFaultTrapConfiguration;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.wrap.WrapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.naming.ConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 应用启动入口
 *
 */
@Component("AlarmActivator")
public class Activator implements ApplicationContextAware
{
    /**
     * 日志
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(Activator.class);
    
    /**
     * Trap description file, loaded from TRAPDESC_FILEPATH as the VBInfoFile type.
     */
    private static final String TRAPDESC_FILENAME = "ituttrap_trapdesc.xml";

    /**
     * Built once at class load from WrapUtil.getAppRoot(), so a change to the application root
     * after loading is not picked up.
     */
    private static final String TRAPDESC_FILEPATH = WrapUtil.getAppRoot() + File.separator + "rtsp/FaultPluginIP/cbb"
    + File.separator + "nemgr" + File.separator + "ipcommonfeature" + File.separator + "alarmdll" + File.separator + "conf" + File.separator + "private" + File.separator
    + "trapdesc";
    
    private static final String FBTYPETOOBJTYPE_FILENAME = "FBTypeToObjType.xml";

    private static final String ALMINFO_FILENAME = "AlarmStaticInfo.xml";

    private static final String ALMINFO_ROUTE_FILENAME = "AlarmRouteStaticInfo.xml";

    /**
     * Shared directory for the static alarm info, the static route info and the
     * FBType-to-object-type map.
     */
    private static final String ALMINFO_FILEPATH = WrapUtil.getAppRoot() + File.separator + "rtsp/CBBIPV8Common/cbb"
            + File.separator + "nemgr" + File.separator + "v8common" + File.separator + "conf" + File.separator
            + "alarm";

    /**
     * Directory holding the enum description file named by ENUMDESC_FILENAME.
     */
    private static final String VBMAP_FILEPATH = WrapUtil.getAppRoot() + File.separator + "rtsp/FaultPluginIP/cbb"
    + File.separator + "nemgr" + File.separator + "ipcommonfeature" + File.separator + "alarmdll" + File.separator + "conf" + File.separator + "private" + File.separator
    + "vbmap";
    
    private static final String ENUMDESC_FILENAME = "ituttrap_enumdesc.xml";

    private static final String HELPID_FILENAME = "vmfAlarmIDHelpIDMap.properties";

    /**
     * Directory of the extra files that are loaded only when the application name contains
     * "v8trans".
     */
    private static final String TRANS_TRAPDESC_FILEPATH = WrapUtil.getAppRoot()+ java.io.File.separator + "rtsp/CBBTrans/cbb"
            + java.io.File.separator + "trans" + File.separator + "core" + java.io.File.separator + "conf"
            + java.io.File.separator + "xml" + java.io.File.separator + "alarm" + java.io.File.separator + "vrp";

    /**
     * Unlike the other file-name constants, this and the two TRANS_ names below are full paths, so
     * loadVrpAlarmStaticFile passes them as they are without adding a separator.
     */
    private static final String TRANS_ENUMDESC_FILENAME = TRANS_TRAPDESC_FILEPATH + java.io.File.separator
            + "trans_enumdesc.xml";

    private static final String TRANS_TRAPDESC_FILENAME = TRANS_TRAPDESC_FILEPATH + java.io.File.separator
            + "trans_trapdesc.xml";

    /**
     * Directory of the properties file that maps alarm IDs to help IDs.
     */
    private static final String HELPID_FILEPATH = WrapUtil.getAppRoot() + File.separator + "rtsp/CBBIPV5Common/cbb"
            + File.separator + "nemgr" + File.separator + "ipcommonfeature" + File.separator + "alarmdll"
            + File.separator + "conf" + File.separator + "private" + File.separator + "helpid";

    private static final String TRANS_ALARMSTATICINFO_FILENAME = TRANS_TRAPDESC_FILEPATH + java.io.File.separator
            + "trans_alarmstaticinfo.xml";

    /**
     * 上下文
     */
    private static ApplicationContext applicationContext;
    
    /**
     * IBatis框架中的SQL操作接口
     */
    private static IBatisService srv;
    
    /**
     * Created per instance when the bean is constructed, using the current process info; start()
     * and stop() must use this same manager so that registration and unregistration match.
     */
    private final TaskDispatcherMgr taskDispatcherMgr = TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
    
    /**
     * 设置上下文
     * @param applicationContext ApplicationContext
     * @throws BeansException BeansException
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException
    {
        // Goes through a static setter because the static lookup methods read the context from a
        // static field.
        setApplicationContextValue(applicationContext);
    }

    /**
     * 设置上下文
     * @param ctx  上下文
     */
    private static void setApplicationContextValue(ApplicationContext ctx)
    {
        // Every later getBean or getBeanList call reads this field, so none may run before Spring
        // has called setApplicationContext.
        applicationContext = ctx;
    }
    
    /**
     * 启动应用
     * @throws ConfigurationException  配置异常
     */
    public void start() throws ConfigurationException
    {   
        //获取SQL操作接口的单例
        IBatisService sr = getBean(IBatisService.class);
        //设置SQL操作接口
        setBatisService(sr);
        //查询结果为空，抛异常
        if (null == srv)
        {
            // Thrown before the dispatcher, files or listeners are touched, so a missing service
            // stops startup without leaving anything half registered.
            throw new ConfigurationException("Can't find IBatisService instance.");
        }
        // The dispatcher is initialised with the task path before any task class is registered
        // with it.
        taskDispatcherMgr.init(VmfCommonContants.TASK_PATH);
        // The same class is unregistered in stop().
        taskDispatcherMgr.registerTask(AlarmBaseTask.class);
         
        // 加载告警相关的静态文件
        loadVrpAlarmStaticFile();

        //注册无故障的Trap
        registerNoFaultTrapListener();
        
        // Registers the fault-management attribute paths that the device reply log should display.
        AlarmReplyLogMgr AlarmReplyLogMgr = new AlarmReplyLogMgr();
        AlarmReplyLogMgr.addDispDeviceAttrPara();

        // CharsetChangeListener
        MOChangePublisher.getInstance().registry(new CharsetChangeListener());

        //boardChangeListener
        MOChangePublisher.getInstance().registry(new BoardChangeListener());

        //add AlarmNEsyncHandler
        NEUploadHandlerHolder.getInstance().addListener(new AlarmNEUploadHandler());

        // start thread to clear noFaultTrap
        NeedReSendClearAlarm.getInstance().start();
    }


    /**
     * 设置SQL操作接口
     * @param sr IBatisService
     */
    private static void setBatisService(IBatisService sr) 
    {
        // 赋值IBatis框架中的service
        srv = sr;
    }
  
    /**
    * 加载告警相关的静态文件
    * 
    */
    private void loadVrpAlarmStaticFile() 
    {
        // enumdesc
        AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.EnumFile, VBMAP_FILEPATH + File.separator
                + ENUMDESC_FILENAME);
        // staticInfo
        AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.StaticInfoFile, ALMINFO_FILEPATH
                + File.separator + ALMINFO_FILENAME);
        // static route info
        AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.StaticRouteInfoFile, ALMINFO_FILEPATH
                + File.separator + ALMINFO_ROUTE_FILENAME);
        // FBType to ObjectType info
        AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.FBTypeObjectInfoFile, ALMINFO_FILEPATH
                + File.separator + FBTYPETOOBJTYPE_FILENAME);
        // variable info.
        AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.VBInfoFile, TRAPDESC_FILEPATH
                + File.separator + TRAPDESC_FILENAME);
        // help id map info.
        AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.HelpIdInfoFile, HELPID_FILEPATH
                + File.separator + HELPID_FILENAME);

        // trans
        if (DefaultConstants.getAppName().indexOf("v8trans") != -1)
        {
            // trans enum file
            AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.EnumFile, TRANS_ENUMDESC_FILENAME);
            // trans staticinfo
            AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.StaticInfoFile, TRANS_ALARMSTATICINFO_FILENAME);
            // trans trapdesc
            AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.VBInfoFile, TRANS_TRAPDESC_FILENAME);
        }
    }
    
    /**
     * 停止应用
     */
    public void stop()
    {
        // Reverses only the registerTask call from start(); the listeners, handlers and resend
        // thread are left running.
        taskDispatcherMgr.unRegisterTask(AlarmBaseTask.class);
    }
    
    /**
     * Returns null until start() has stored the service.
     */
    public static IBatisService getIBatisService()
    {
        return srv;
    }
    
    /**
     * 获取服务
     * @param <T> 服务的接口类型
     * @param interfaceClazz  接口
     * @return  接口类型
     * @throws VMFException VMF异常
     */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<?> interfaceClazz) throws VMFException
    {
        //获取服务实例
        Object service = getBean(interfaceClazz);
        
        // Only a null result from getBean leads here; if Spring's own getBean throws, that
        // exception propagates instead of this one.
        if (null == service)
        {
            //获取服务实例失败，抛异常
            throw new VMFException(1107498880,
                            "Get service error. interfaceClazz=" + interfaceClazz.getName());
        }
        
        //返回服务实例
        return (T) service;
    }
    
    /**
     * 注册无故障的Trap
     */
    private void registerNoFaultTrapListener(){
        //注册监听器
        NoFaultTrapConfiguration.getDefaultConfiguration().registerFaultListener(
                Activator.class.getPackage().getName(), new DeleteClearNoFaultTrap());
        // Both listeners are keyed by this package's name, one for no-fault traps and one for
        // fault traps.
        FaultConfiguration.getDefaultConfiguration().registerFaultListener(
                Activator.class.getPackage().getName(), new AlarmFaultListener());
    }

    /**
     * 获取接口
     * @param <T> 接口
     * @param clazz Class
     * @return 操作结果
     */
    public static <T> T getBean(Class<T> clazz)
    {
        // For an interface, the beans are collected by type first, so when several implementations
        // exist one is returned instead of Spring's single-bean lookup failing because the match
        // is not unique.
        if (clazz.isInterface())
        {
            List<T> implClassList = getBeanList(clazz);
            if (!implClassList.isEmpty())
            {
                // The first value in the map's iteration order is returned; with two implementing
                // beans, the one that comes first is used and the other is ignored.
                return implClassList.get(0);
            }
        }
        
        // Reached for concrete classes and for interfaces with no beans, so Spring's own lookup
        // rules and exceptions apply.
        return applicationContext.getBean(clazz);
    }
    
    /**
     * 获取接口列表
     * @param <T> 类型
     * @param clazz  Class
     * @return  列表
     */
    public static <T> List<T> getBeanList(Class<T> clazz)
    {
        //获取实现类
        Map<String, T> mapBean = applicationContext.getBeansOfType(clazz);
        //判断实现类是否为null
        if (mapBean == null)
        {
            //实现类为null，打印日志，返回空
            LOGGER.error("getBeansOfType {} is null.", clazz.getSimpleName());
            // An empty list makes getBean fall through to the single-bean lookup.
            return Collections.emptyList();
        }
        //返回实现类
        return new ArrayList<T>(mapBean.values());
    }
}
