/*
 * Registers this bundle's resource files and publishes the activator as an IFileRegisterer
 * service. It then registers extension-point implementations and MO metadata. Once the common
 * weblct bundle is active, it registers the event listeners, the optional port-event
 * subscriptions, the command codes and the task classes, either straight away in start or later
 * from a bundle listener. The isReg flag keeps that one-time registration from running in both
 * places. Static holders keep the injected device service, the schema translator manager and the
 * Spring context, and their getters throw ServiceNotAvailableException until the matching setter
 * has run.
 */
package com.huawei.weblct.vmf_adapter.transition;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.reliableevent.TEReliableEventMgr;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.igp.TEIgpTask;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.jni.asncommu.TEAsnMsgDispatcher;
import com.huawei.nglct.l3vpn.sync.TEL3vpnIfmSyncHandler;
import com.huawei.nglct.l3vpn.sync.TEL3vpnIncrSyncEventHandler;
import com.huawei.nglct.l3vpn.sync.TETransIfmSyncSupportTopMos;
import com.huawei.nglct.l3vpn.task.TEL3vpnInfStatusChgEventHandler;
import com.huawei.nglct.l3vpn.task.TETransL3vpnTask;
import com.huawei.nglct.pathview.TETransPathViewTask;
import com.huawei.nglct.smartping.TENESmartPingTask;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.testcase.TETransTestCaseTask;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.nglct.impl.task.InterfaceRtnSAPProcessExtPoint;
import com.huawei.trans.nglct.impl.task.TETransSapTaskSpecialAction;
import com.huawei.trans.nglct.impl.task.TETransTaskSpecialAction;
import com.huawei.trans.nglct.impl_adapter.TESubMessageMgr;
import com.huawei.trans.nglct.impl_adapter.TETransFullSyncHandler;
import com.huawei.trans.nglct.impl_adapter.TETransQAsnMplsInfoTranslator;
import com.huawei.trans.nglct.impl_adapter.TETransRegisterTask;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.extendpoint.ifm.sap.IInterfaceRtnSAPProcessExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.sync.IIfmSupportTopMosExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IIfmAssociateFunctionExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.InterfaceSapInfoExtPoint;
import com.huawei.vmf.adapter.extendpoint.l3vpn.task.ITaskSpecialAction;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnMplsInfoTranslator;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.route.model.AreaInterface;
import com.huawei.vmf.adapter.fservice.route.model.BgpSite;
import com.huawei.vmf.adapter.fservice.route.model.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.IsHelloAuthtication;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.framework.IFullSyncHandler;
import com.huawei.vmf.extendpoint.framework.IRegistryTask;
import com.huawei.vmf.extendpoint.framework.ISubMessageMgr;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.osgi.framework.ServiceRegistration;
import org.slf4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

/**
 * 插件启动类<br>
 */
public class Activator extends AbstractBundleActivator implements
		IFileRegisterer {
	
	/**
	 * Event numbers passed to TEReliableEventMgr.subscibeEvent, only when the isRegPortEvent
	 * system property equals "1".
	 */
	private static int PORT_CHANGE_EVENT = 65670;
	private static int PORT_CREATE_EVENT = 65667;
	private static int PORT_DELETE_EVENT = 65668;
    /**
     * Relative path of the event definition file, built with the platform separator; both
     * operation lookups read their operation names from it.
     */
    private String eventQXFile = "nemgr" + File.separator + "conf"
            + File.separator + "event.xml";
    /**
     * Starts true and is set false once the listener and task registration has run, so the start
     * loop and the bundle listener don't register the same handlers twice.
     */
    private boolean isReg =  true;
	private static Logger LOGGER = TELogFactory.getNormalLogger();
    /**
     * Hashes of the files registered from this bundle; containsResFile tests membership here. It
     * starts empty, so if registerFiles throws, containsResFile returns false for every path.
     */
    private TIntArrayList fbMapping = new TIntArrayList();

	/**
	 * Static so the static getter can reach it; it stays null until setDeviceService is called.
	 */
	private static IDeviceService deviceService;

	private static IFeatureSchemaTranslatorServiceMgr featureScheTranslatorMgr;
	
	/**
	 * Read by getService; it stays null until setApplicationContext runs, and until then every
	 * getService call throws.
	 */
	private static ApplicationContext applicationContext; 
	
	private ServiceRegistration sr;

	/**
	 * Passes null for both superclass arguments; the services are supplied afterwards through the
	 * setters.
	 */
	public Activator() {
		super(null, null);
	}
	public void setApplicationContext(ApplicationContext context) throws BeansException{
		LOGGER.info("spring context is " + context);
		applicationContext = context;
	}

	@Override
	public void start(BundleContext context) throws Exception {
	    // A failure here is only logged, so start still goes on to register the extension points
	    // and metadata below.
	    try
        {
	        fbMapping = TEFileRegisterer.registerFiles(context.getBundle());
	        
	        // The registration is kept in sr so that stop can withdraw the IFileRegisterer
	        // service.
	        sr = context.registerService(IFileRegisterer.class.getName(), this, null);
        }
        catch (Exception e)
        {
            LOGGER.error("vmf adapter Activator.start() fail!", e);
        }
		FrameExtendPointServiceMgr.getInstance()
				.registerExtendPoitService(IRegistryTask.class,
						new TETransRegisterTask());
		FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(
				ISubMessageMgr.class, new TESubMessageMgr());
		FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(
				IFullSyncHandler.class, new TETransFullSyncHandler());
		ExtendPointServiceMgr.getInstance().registerExtendPoitService(
				ITaskSpecialAction.class, new TETransTaskSpecialAction());
		ExtendPointServiceMgr.getInstance().registerExtendPoitService(InterfaceSapInfoExtPoint.class, new TETransSapTaskSpecialAction());
		ExtendPointServiceMgr.getInstance().registerExtendPoitService(IQAsnMplsInfoTranslator.class, new TETransQAsnMplsInfoTranslator());
		
		// Empties the collection returned for IIfmAssociateFunctionExtPoint; a null result means
		// there is nothing to clear.
		Collection<Object> funSet = ExtendPointServiceMgr.getInstance().getExtendIfmFunction(IIfmAssociateFunctionExtPoint.class);
		if(null != funSet) {
		    funSet.clear();
		}
		
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IIfmSupportTopMosExtPoint.class, new TETransIfmSyncSupportTopMos());
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IInterfaceRtnSAPProcessExtPoint.class, new InterfaceRtnSAPProcessExtPoint());
		
		MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.BGP, BgpVrf.class);
		MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.BGP, BgpSite.class);
		
		// Walks every installed bundle. The else branch runs for each bundle that is not the
		// active common bundle, so one ActivatorBundleListener is added per such bundle, and each
		// listener re-checks isReg.
		Bundle[] bundles = context.getBundles();
        int len = bundles.length;
        for (int i = 0; i < len; i++)
        {
            Bundle bundle = bundles[i];
            if ("com.huawei.weblct.common".equals(bundle.getSymbolicName())
                    && (bundle.getState() == Bundle.ACTIVE) && isReg)
            {
                // Looks up the config-change operation in the event file and attaches the
                // incremental-sync handler to it.
                Operation oper = TECreateObjectFactory.getOperation(
                 eventQXFile, "NSEVT_SMPADAPT_VRP_CONFIG_CHANGE_PARA");
                    TENECommMgr.getInstance().registerListener(oper,
                            new TEL3vpnIncrSyncEventHandler());
                    // Cleared before the remaining registrations so that later loop iterations and
                    // bundle events skip this block.
                    isReg = false;
                    //注册PTN端口逻辑状态变更事件
                Operation operLogicPortChange = TECreateObjectFactory.getOperation(
                        eventQXFile, "NSEVT_PTN_PORT_LOGIC_STATE");
                TENECommMgr.getInstance().registerListener(operLogicPortChange,
                       new TEL3vpnInfStatusChgEventHandler());
                // Port subscriptions depend on the system property. For example, "1" subscribes
                // three separate TEL3vpnIfmSyncHandler instances (create, delete, change), while
                // null or "0" subscribes none.
                String regPortEvent = "1";
                String regFlg = TESysManagerBean.getInstance().getProperty("isRegPortEvent");
                if(regFlg != null && regPortEvent.equals(regFlg)) {
                	TEReliableEventMgr.getInstance().subscibeEvent(new TEL3vpnIfmSyncHandler(), PORT_CREATE_EVENT);
                	TEReliableEventMgr.getInstance().subscibeEvent(new TEL3vpnIfmSyncHandler(), PORT_DELETE_EVENT);
                	LOGGER.info("Regist port create and delete subscribe event");
                
                    TEReliableEventMgr.getInstance().subscibeEvent(new TEL3vpnIfmSyncHandler(), PORT_CHANGE_EVENT);
                    LOGGER.info("Regist port change subscribe event");
                }
                LOGGER.info("Regist incry event sucess!");

                    // Runs after the event listeners are attached; regTask registers the command
                    // codes first and then the task classes.
                    regTask();
                    LOGGER.info("Regist alarm process CMD success!");
            }
            else
            {
                context.addBundleListener(new ActivatorBundleListener());
            }
        }
        
        // Records attribute names as password attributes on MO classes. IsHelloAuthtication gets
        // two calls, one attribute name per call.
        MOAdditionalInfoMgr.getInstance().addMoPasswordAttrs(IsHelloAuthtication.class, 
        		Arrays.asList("md5Password"));
        MOAdditionalInfoMgr.getInstance().addMoPasswordAttrs(IsHelloAuthtication.class, 
        		Arrays.asList("simplePassword"));
        MOAdditionalInfoMgr.getInstance().addMoPasswordAttrs(AreaInterface.class, 
        		Arrays.asList("authTextMd5"));
	}

    /**
    * 注册命令码及任务 <br>
    */
    private void regTask()
    {
        // The return code is ignored here, so the task classes are registered even when command
        // registration fails.
        regCmdCode();
        TEAsnMsgDispatcher.getInstance().registerTask(TETransTestCaseTask.class);
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TETransL3vpnTask.class);
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TETransPathViewTask.class);
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TENESmartPingTask.class);
        // The dispatcher manager is looked up for the current runtime process information before
        // TEIgpTask is registered on it.
        TaskDispatcherMgr taskDispatcherMgr = TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
        taskDispatcherMgr.registerTask(TEIgpTask.class);
    }

    /**
     * 注册网管通用命令码<br>
     */
    private long regCmdCode()
    {
        // All codes go to the JNI layer in one call. A non-zero result is logged and returned, and
        // no retry is made.
        int[] cmdArr = {2251, 11537615, 11537614, 11536363, 11536364, 11537616, 11537617, 19999, 11535926, 11536845, 11535692};
        long retCode = TEJNIFacadeUtil.registerCmd(cmdArr);

        if (0 != retCode)
        {
            TELogFactory.getNormalLogger().error("Register necommon cmdCode error!");
        }

        return retCode;
    }

	@Override
	public void stop(BundleContext context) throws Exception {
	    // Only the IFileRegisterer service is withdrawn here; the extension points, listeners and
	    // subscriptions registered in start stay in place.
	    sr.unregister();
	}
    /**
     * Inner class, so it reads and clears the enclosing activator's isReg flag and uses its
     * eventQXFile.
     */
    private class ActivatorBundleListener implements BundleListener
    {

        @Override
        public void bundleChanged(BundleEvent arg0)
        {
            // The event source is cast to Bundle; events from any bundle other than the active
            // common bundle are ignored.
            Bundle bundle = (Bundle)arg0.getSource();
            if ("com.huawei.weblct.common".equals(bundle.getSymbolicName())
                    && (bundle.getState() == Bundle.ACTIVE) && isReg)
            {
                Operation oper = TECreateObjectFactory.getOperation(
                 eventQXFile, "NSEVT_SMPADAPT_VRP_CONFIG_CHANGE_PARA");
                    TENECommMgr.getInstance().registerListener(oper,
                            new TEL3vpnIncrSyncEventHandler());
                Operation operLogicPortChange = TECreateObjectFactory.getOperation(
                        eventQXFile, "NSEVT_PTN_PORT_LOGIC_STATE");
                TENECommMgr.getInstance().registerListener(operLogicPortChange,
                       new TEL3vpnInfStatusChgEventHandler());
                String regPortEvent = "1";
                String regFlg = TESysManagerBean.getInstance().getProperty("isRegPortEvent");
                if(regFlg != null && regPortEvent.equals(regFlg)) {
                	TEReliableEventMgr.getInstance().subscibeEvent(new TEL3vpnIfmSyncHandler(), PORT_CREATE_EVENT);
                	TEReliableEventMgr.getInstance().subscibeEvent(new TEL3vpnIfmSyncHandler(), PORT_DELETE_EVENT);
                	LOGGER.info("Regist port create and delete subscribe event");
                    TEReliableEventMgr.getInstance().subscibeEvent(new TEL3vpnIfmSyncHandler(), PORT_CHANGE_EVENT);
                    LOGGER.info("Regist port subscribe event");
                }
                // Set only after the port subscriptions are made, whereas start clears the flag
                // right after the first listener. Both paths set it before calling regTask.
                isReg = false;
                LOGGER.info("Regist incry event success!");

                    regTask();
                    LOGGER.info("Regist alarm process CMD success!");
            }
        }
    }

    @Override
    public boolean containsResFile(String filePaht)
    {
        // Matches by hash only, so any path whose TEStringUtils.hashString value is among the
        // registered hashes returns true.
        int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }
    
    /**
     * Throws instead of returning null, so callers never receive an unset service.
     */
    public static IDeviceService getDeviceService()throws ServiceNotAvailableException {
    	if(deviceService == null) {
    		throw new ServiceNotAvailableException(IDeviceService.class);
    	}
    	return deviceService;
    }
    
    public void setDeviceService(IDeviceService deviceService) {
    	Activator.deviceService = deviceService;
    }
    
    /**
     * Same contract as getDeviceService: it throws until setFeatureScheTranslatorMgr has stored a
     * manager.
     */
    public static IFeatureSchemaTranslatorServiceMgr getFeatureScheTranslatorMgr() throws ServiceNotAvailableException{
    	if(featureScheTranslatorMgr == null) {
    		throw new ServiceNotAvailableException(IFeatureSchemaTranslatorServiceMgr.class);
    	}
    	return featureScheTranslatorMgr;
    }
    
    public void setFeatureScheTranslatorMgr(IFeatureSchemaTranslatorServiceMgr featureScheTranslatorMgr) {
    	Activator.featureScheTranslatorMgr = featureScheTranslatorMgr;
    }
	
	/**
	 * 获取服务实例 <br>
	 */
	public static <T> T getService(Class<T> clazz)
			throws ServiceNotAvailableException {
		// Two failure cases each throw ServiceNotAvailableException for the requested class: no
		// context has been set yet, or the context returns null for the bean.
		if(applicationContext == null) {
			throw new ServiceNotAvailableException(clazz);
		}
		T service = applicationContext.getBean(clazz);
		if(service == null) {
			throw new ServiceNotAvailableException(clazz);
		}
		return service;
	}
}
