/*
 * Wires this module into the platform at startup and gives static access to Spring beans. start()
 * first registers an alarm object-type interpreter and loads the mapping file, then registers a
 * path provider extension point and a jar package, and then splits on integrated status. In
 * non-integrated mode it registers alarm parameter converters with the trap-over-QX service and a
 * single-alarm service, then returns early. In integrated mode it registers a function tree
 * adapter and a persistence cache, then logs the elapsed time. setApplicationContext fills the
 * static context that getService reads, so lookups fail until Spring has called it.
 */
package com.huawei.nglct;

import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.cbb.xmlinterpreter.AlarmFBObjTypeInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.cbb.xmlinterpreter.TEXMLInterpreterRegister;
import com.huawei.nglct.function.TEFunctionTreeAdapterImpl;
import com.huawei.nglct.service.TEIAlarmOnSingleService;
import com.huawei.trans.alarm.converter.AsonCcLocConvertor;
import com.huawei.trans.alarm.converter.AsonOspfNBLocConvertor;
import com.huawei.trans.alarm.converter.AsonRsvpLocConvertor;
import com.huawei.trans.alarm.converter.AsonServiceLocConvertor;
import com.huawei.trans.alarm.converter.AsonTElinkLocConvertor;
import com.huawei.trans.alarm.converter.ChassisSlot_LocConverter;
import com.huawei.trans.alarm.converter.EFI_FDNConverter;
import com.huawei.trans.alarm.converter.EFI_LOCConverter;
import com.huawei.trans.alarm.converter.ExtClock_LOCConverter;
import com.huawei.trans.alarm.converter.ExtTime_LOCConverter;
import com.huawei.trans.alarm.converter.LaserGroup_FDNConverter;
import com.huawei.trans.alarm.converter.LaserGroup_LOCConverter;
import com.huawei.trans.alarm.converter.MultiShelfSlotFDNConverter;
import com.huawei.trans.alarm.converter.MultiShelfSlotLocConverter;
import com.huawei.trans.alarm.converter.MultiShelfSlotNEFDNConverter;
import com.huawei.trans.alarm.converter.MultiShelfSlotNELocConverter;
import com.huawei.trans.alarm.converter.MultiShelfSlotParamDetailConverter;
import com.huawei.trans.alarm.converter.OSNShelfLocConverter;
import com.huawei.trans.alarm.converter.OTN_FDNConverter;
import com.huawei.trans.alarm.converter.OTN_LocConverter;
import com.huawei.trans.alarm.converter.PortDescConverter;
import com.huawei.trans.alarm.converter.PortFDNConverter;
import com.huawei.trans.alarm.converter.PortLocConverter;
import com.huawei.trans.alarm.converter.PortParamFDNConverter;
import com.huawei.trans.alarm.converter.PortParamLocConverter;
import com.huawei.trans.alarm.converter.SDHPATH_FDNConverter;
import com.huawei.trans.alarm.converter.SDHPATH_LocConverter;
import com.huawei.trans.alarm.converter.SDHVC12PATH_FDNConverter;
import com.huawei.trans.alarm.converter.SDHVC12PATH_LocConverter;
import com.huawei.trans.alarm.converter.SDHVC3PATH_FDNConverter;
import com.huawei.trans.alarm.converter.SDHVC3PATH_LocConverter;
import com.huawei.trans.alarm.converter.SDH_PORTLocConvert;
import com.huawei.trans.alarm.converter.SlotParamConverter;
import com.huawei.trans.alarm.converter.SubSlot255FDNConverter;
import com.huawei.trans.alarm.converter.SubSlotLocConverter;
import com.huawei.trans.alarm.converter.SubSlotNELocConverter;
import com.huawei.trans.alarm.converter.SynClock_LOCConverter;
import com.huawei.trans.alarm.converter.TunnelLSRID_LocConverter;
import com.huawei.trans.alarm.converter.TunnelLspLsrRole_locConverter;
import com.huawei.trans.alarm.converter.TunnelSGNLPTRCL_LocConverter;
import com.huawei.trans.impl.ITransPnpPathProviderImpl;
import com.huawei.trans.impl.alarm.TEAlarmOnSingleService;
import com.huawei.trans.qat.TETransQatDBCache;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.extendpoint.persistence.IPersistenceDBCache;
import com.huawei.vmf.qat.extendpoint.pnp.ITransPnpPathProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Activator
 * 
 */
public class Activator implements ApplicationContextAware {
	/**
	 * Logs to the shared "systemStartup" category, not to a per-class logger, so startup messages
	 * from several modules end up together.
	 */
	private static final Logger logger = LoggerFactory.getLogger("systemStartup");

	/**
	 * Static, so every Activator instance and the static getService methods share the one context
	 * Spring injects; it stays null until setApplicationContext runs.
	 */
	private static ApplicationContext applicationContext;

	/**
	 * 
	 * 启动时运行<BR>
	 *  1.加载FBOBJTYPE的映射文件
	 */
	public void start() {
	    // 加载FBOBJTYPE的映射文件
	    loadFBObjtypeMapFile();
	    
		// Runs before the integrated-status check, so this provider is registered in both modes.
		FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ITransPnpPathProvider.class, new ITransPnpPathProviderImpl());



		// The package is registered under its own symbolic name, which the log lines below also
		// use as their prefix.
		WindowMgrJarPackage jarPackage = new WindowMgrJarPackage();
		TEJarPackageManager.getInstance().registerJarPackage(jarPackage.getSymbolicName(), jarPackage);
		// The start time is taken only after the mapping file and path provider steps, so the
		// logged duration leaves them out.
		long initStartTime = System.currentTimeMillis();
		logger.info(jarPackage.getSymbolicName() + " init start !");

		// Non-integrated (separated) mode takes this branch and never reaches the function tree
		// and persistence registrations below.
		if (!TESysManagerBean.getInstance().isIntegratedStatus())
		{
			// Converter registration depends on the trap-over-QX service already being available
			// from the service manager; if it is not, no converter is registered and the
			// single-alarm service is still registered.
			registAlmParamConverter();
			TEServiceManager.getInstance().registerService(TEIAlarmOnSingleService.class.getName(),
					new TEAlarmOnSingleService());
			// The early return also skips the "init end" log, so separated mode only ever logs the
			// start message.
			return;
		}
        // 注册资源树适配器
        TEFunctionAdapterMgr.getInstance().registerFunctionInterface("", new TEFunctionTreeAdapterImpl());
		// The persistence DB cache extension point exists only in integrated mode.
		FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IPersistenceDBCache.class,new TETransQatDBCache());

		long initEndTime = System.currentTimeMillis();
		// Integer division truncates to whole seconds: 2500 ms logs "2s", and anything under 1000
		// ms logs "0s".
		logger.info(jarPackage.getSymbolicName() + "init end ! Using time is " + (initEndTime - initStartTime) / 1000
				+ "s");

	}

  

    /**
     * 加载FBOBJTYPE的映射文件<BR>
     *
     */
    private void loadFBObjtypeMapFile() {
	    // 注册Alarm用的FBOBJTYPE的解析器
	    TEXMLInterpreterRegister.registerInterpreter("alarmfbobjtype_interpreter", new AlarmFBObjTypeInterpreter());
	    
	    // 支持集成态/分离态
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            // In integrated mode the file is resolved by the interpreter manager from a module key
            // and a relative directory rather than from an absolute path; the interpreter
            // registered above is already in place before either load step runs.
            SDXMLInterpreterMgr.getInstance().parseXMLfile("trans_fb_alarmobj.xml", "cbb_trans",
        		        "cbb/trans/core/conf/xml/alarm/vrp");
        }
        else
        {
            // In separated mode the path is absolute under the application root, for example
            // APP_PATH followed by "/conf/alarm/trans_fb_alarmobj.xml".
            final String ALMALLFBOBJTYPEXML = VmfCommonContants.APP_PATH + "/conf/alarm/trans_fb_alarmobj.xml";
            TELoadDataUtil.loadModelDataServer(ALMALLFBOBJTYPEXML);
        }        
    
    }

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException
	{
		// Writes the static field, so a later call from any instance replaces the context for all
		// static lookups.
		Activator.applicationContext = applicationContext;
	}

	/**
	 * 获取Service
	 * 
	 * @param <T>
	 * @param c
	 * @return 服务实例
	 * @throws ServiceNotAvailableException
	 */
	public static <T> T getService(Class<T> c) throws ServiceNotAvailableException
	{
		// Uses whatever context was last injected; called before Spring injects one, it throws
		// ServiceNotAvailableException.
		return getService(c, applicationContext);
	}

	protected static <T> T getService(Class<T> c, ApplicationContext appContext)
			throws ServiceNotAvailableException
	{
		// Covers lookups made before Spring has injected the context.
		if (appContext == null)
		{
			throw new ServiceNotAvailableException(c);
		}
		// Looks the bean up by type, so the caller gets a typed instance back without casting.
		T impl = appContext.getBean(c);
		if (impl == null)
		{
			throw new ServiceNotAvailableException(c);
		}
		return impl;
	}



/**
 * Registers with the trap-over-QX service one parameter converter for each string prefix key, plus
 * one detail converter. The service comes from TEServiceCenter; when it is not registered, nothing
 * happens and no error is raised. Most object kinds get a pair of keys, an _FDN_ converter and a
 * _LOC_ converter, so adding a kind usually means registering both.
 */
private void registAlmParamConverter()
{
    ITrapOverQXService serTrapOverQXService = TEServiceCenter.getTrapOverQXService();
    if (serTrapOverQXService != null)
    {
        
        // The OTN and SDH path kinds are registered as FDN/LOC pairs; SDH_PORT_ has only one
        // converter.
        serTrapOverQXService.registerParamConverter("OTN_FDN_", new OTN_FDNConverter());
        serTrapOverQXService.registerParamConverter("OTN_LOC_", new OTN_LocConverter());
        serTrapOverQXService.registerParamConverter("SDHPATH_FDN_", new SDHPATH_FDNConverter());
        serTrapOverQXService.registerParamConverter("SDHPATH_LOC_", new SDHPATH_LocConverter());
        serTrapOverQXService.registerParamConverter("SDHVC3PATH_FDN_", new SDHVC3PATH_FDNConverter());
        serTrapOverQXService.registerParamConverter("SDHVC3PATH_LOC_", new SDHVC3PATH_LocConverter());
        serTrapOverQXService.registerParamConverter("SDHVC12PATH_LOC_", new SDHVC12PATH_LocConverter());
        serTrapOverQXService.registerParamConverter("SDHVC12PATH_FDN_", new SDHVC12PATH_FDNConverter());
        serTrapOverQXService.registerParamConverter("SDH_PORT_", new SDH_PORTLocConvert());

        // The multi-shelf kinds have four keys, covering FDN and LOC both with and without the NE
        // variant.
        serTrapOverQXService.registerParamConverter("MULTISHELF_FDN_", new MultiShelfSlotFDNConverter());
        serTrapOverQXService.registerParamConverter("MULTISHELF_LOC_", new MultiShelfSlotLocConverter());
        serTrapOverQXService.registerParamConverter("MULTISHELF_NEFDN_", new MultiShelfSlotNEFDNConverter());
        serTrapOverQXService.registerParamConverter("MULTISHELF_NELOC_", new MultiShelfSlotNELocConverter());
        
        serTrapOverQXService.registerParamConverter("OSNSHELF_", new OSNShelfLocConverter());
        
        
        // Keys are passed exactly as written, including mixed case such as "Slot_" and
        // "SubSlot255FDNConvert_".
        serTrapOverQXService.registerParamConverter("Slot_", new SlotParamConverter());
        
        serTrapOverQXService.registerParamConverter("SUBSLOT_LOC_", new SubSlotLocConverter());
        serTrapOverQXService.registerParamConverter("SUBSLOT_NELOC_", new SubSlotNELocConverter());
        serTrapOverQXService.registerParamConverter("SubSlot255FDNConvert_", new SubSlot255FDNConverter());
        
        serTrapOverQXService.registerParamConverter("OTNPORT_FDN_", new PortParamFDNConverter());
        serTrapOverQXService.registerParamConverter("OTNPORT_LOC_", new PortParamLocConverter());
        
        serTrapOverQXService.registerParamConverter("LASERGROUP_FDN_", new LaserGroup_FDNConverter());
        serTrapOverQXService.registerParamConverter("LASERGROUP_LOC_", new LaserGroup_LOCConverter());
        
        serTrapOverQXService.registerParamConverter("EFI_FDN_", new EFI_FDNConverter());
        serTrapOverQXService.registerParamConverter("EFI_LOC_", new EFI_LOCConverter());
        // The clock, time and ASON kinds register only a LOC converter, with no FDN counterpart.
        serTrapOverQXService.registerParamConverter("SYNCLOCK_LOC_", new SynClock_LOCConverter());
        serTrapOverQXService.registerParamConverter("EXTCLOCK_LOC_", new ExtClock_LOCConverter());
        serTrapOverQXService.registerParamConverter("EXTTIME_LOC_", new ExtTime_LOCConverter());
        serTrapOverQXService.registerParamConverter("ASON_SERVICE_LOC_", new AsonServiceLocConvertor());
        serTrapOverQXService.registerParamConverter("ASON_TELINK_LOC_", new AsonTElinkLocConvertor());
        serTrapOverQXService.registerParamConverter("ASON_CC_LOC_", new AsonCcLocConvertor());
        serTrapOverQXService.registerParamConverter("ASON_OSPF_LOC_", new AsonOspfNBLocConvertor());
        serTrapOverQXService.registerParamConverter("ASON_RSVP_LOC_", new AsonRsvpLocConvertor());

        serTrapOverQXService.registerParamConverter("Chassis_Slot_", new ChassisSlot_LocConverter());
        serTrapOverQXService.registerParamConverter("TUNNEL_LSRID_", new TunnelLSRID_LocConverter());

        serTrapOverQXService.registerParamConverter("TUNNEL_SGNLPTRCL_", new TunnelSGNLPTRCL_LocConverter());
        serTrapOverQXService.registerParamConverter("PORTDESC_", new PortDescConverter());
        serTrapOverQXService.registerParamConverter("PORT_FDN_", new PortFDNConverter());
        serTrapOverQXService.registerParamConverter("PORT_LOC_", new PortLocConverter());
        
        serTrapOverQXService.registerParamConverter("TUNNEL_LSPLSRROLE_", new TunnelLspLsrRole_locConverter());
        
        
        // Unlike the prefix converters above, this one is registered without a key.
        serTrapOverQXService.registerParamDetailConverter(new MultiShelfSlotParamDetailConverter());
        
    }
  
}
}
