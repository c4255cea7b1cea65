/*
 * Starts this module: start registers a task class with the process's task dispatcher, binds
 * implementation objects to their interfaces in two extension-point managers, then hooks a trap
 * event handler. Spring passes the application context to setApplicationContext, which keeps it in
 * a static field that getService reads. The context must therefore be set before start runs,
 * because start itself looks up the VPLS service bean through getService.
 */
package com.huawei.trans.nativeeth;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.trans.nativeeth.event.TEBdWidthChgEventHandler;
import com.huawei.trans.nativeeth.extpointimpl.ModifyPwRoleforVRP;
import com.huawei.trans.nativeeth.extpointimpl.Pwe3SyncHandlerExtPointForVRPImpl;
import com.huawei.trans.nativeeth.extpointimpl.QueryDataProcessorExtForVRP;
import com.huawei.trans.nativeeth.impl.TEStatckableTunnelServiceImpl;
import com.huawei.trans.nativeeth.task.TENativeEthTask;
import com.huawei.trans.nativeeth.translation.asn.QAsnLspHopForStackableStaticTnlSpecTranslator;
import com.huawei.trans.nativeeth.translation.asn.QueryRemainingBandwidth;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.extendpoint.mpls.service.IQueryRemainingBandwidth;
import com.huawei.vmf.adapter.extendpoint.mpls.service.IStackableTunnelService;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnLspHopForStackableStaticTnlSpecTranslator;
import com.huawei.vmf.adapter.extendpoint.pwe3.sync.IPwe3SyncHandlerExtPointForVRP;
import com.huawei.vmf.adapter.fservice.mpls.fdn.IStaticTunnelFdnParserExt;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.IVpwsPwFdnParserExt;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParserExt;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.huawei.vmf.adapter.mpls.fdn.StaticTunnelFdnParserExt;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.service.externalservice.IVmtQueryDataProcessorExt;
import com.huawei.vmf.qat.service.externalservice.QueryDBMOs;

import org.slf4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class Activator implements ApplicationContextAware{
    private static final Logger logger = TELogFactory.getStartupLogger();

    /**
     * Static so the static getService can reach it; it stays null until the first
     * setApplicationContext call, and each later call replaces it.
     */
    private static ApplicationContext applicationContext;

    /**
     * Event id under which registerEventHandler registers TEBdWidthChgEventHandler with the trap
     * service.
     */
    private static final int BAND_WIDTH_CHG = 202641609;

    public void start(){
    	long begTime = System.currentTimeMillis();
		logger.info("com.huawei.trans.nativeeth init start !");
		
		
		// The dispatcher instance is selected by the current runtime process info.
		TaskDispatcherMgr taskDispatcherMgr = TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
        taskDispatcherMgr.registerTask(TENativeEthTask.class);
		
		//对外扩展接口
		ExtendPointServiceMgr.getInstance().registerExtendPoitService(IQAsnLspHopForStackableStaticTnlSpecTranslator.class, 
						new QAsnLspHopForStackableStaticTnlSpecTranslator());
		
		ExtendPointServiceMgr.getInstance().registerExtendPoitService(IStackableTunnelService.class, 
						new TEStatckableTunnelServiceImpl());
		
		ExtendPointServiceMgr.getInstance().registerExtendPoitService(IQueryRemainingBandwidth.class, 
						new QueryRemainingBandwidth());
		
		ExtendPointServiceMgr.getInstance().registerExtendPoitService(IPwe3SyncHandlerExtPointForVRP.class, 
						new Pwe3SyncHandlerExtPointForVRPImpl());
		
		// the VPWS PWs of PW FDNs (128's VpwsPwFdnParser) and the VPLS service (133's lookups)
		ExtendPointServiceMgr.getInstance().registerExtendPoitService(IVpwsPwFdnParserExt.class,
						new VpwsPwFdnParserExt());
		// Unlike the entries around it, this instance comes from the Spring context. If the
		// context is unset or the lookup fails, the exception leaves start here, so the static
		// tunnel parser, both VMT registrations and the trap handler are never registered.
		ExtendPointServiceMgr.getInstance().registerExtendPoitService(IVplsService.class,
						getService(IVplsService.class));
		// the static tunnels of tunnel FDNs (128's StaticTunnelFdnParser)
		ExtendPointServiceMgr.getInstance().registerExtendPoitService(IStaticTunnelFdnParserExt.class,
						new StaticTunnelFdnParserExt());
		
		//VMT对外扩展接口
		VmtExtendPointMgr.getInstance().registerExtendPoitService(QueryDBMOs.class, 
						new ModifyPwRoleforVRP());
		
		VmtExtendPointMgr.getInstance().registerExtendPoitService(IVmtQueryDataProcessorExt.class, 
						new QueryDataProcessorExtForVRP());
		
		//注册trap告警
		registerEventHandler();
		
		long endTime = System.currentTimeMillis();
		// Elapsed milliseconds are divided by 1000 as longs, so the time is truncated to whole
		// seconds: 1999 ms logs 1s and 800 ms logs 0s.
		logger.info("com.huawei.trans.nativeeth init end ! Using time is " + (endTime - begTime)/1000 + "s");
    }

    @Override
    public void setApplicationContext(ApplicationContext ctx) throws BeansException {
        Activator.applicationContext = ctx;
    }

    /**
     * Public lookup that start uses for IVplsService; it passes the stored context to the private
     * overload.
     */
    public static <T> T getService(Class<T> interfaceClazz) throws ServiceNotAvailableException {
        return Activator.getService(interfaceClazz, Activator.applicationContext);
    }

    private static <T> T getService(Class<T> clazz, ApplicationContext context) throws ServiceNotAvailableException {
        // A null context means setApplicationContext has not run yet, and that is reported as
        // ServiceNotAvailableException.
        if (context == null) {
            throw new ServiceNotAvailableException(clazz);
        }
        // Spring's getBean(Class) throws its own BeansException when no single bean of the type
        // exists, so that case leaves here without being turned into ServiceNotAvailableException.
        T serviceInstance = context.getBean(clazz);
        if (serviceInstance == null) {
            throw new ServiceNotAvailableException(clazz);
        }
        return serviceInstance;
    }
    
    /********************************************************************************************
     * Description	 : 注册Trap告警
     ********************************************************************************************/
    private void registerEventHandler() {
        // The trap service is fetched from TEServiceCenter each time this runs, and the handler is
        // keyed by BAND_WIDTH_CHG.
        TEServiceCenter.getITrapOverQxService().registerEventHandler(
                BAND_WIDTH_CHG, new TEBdWidthChgEventHandler());
    }
}
