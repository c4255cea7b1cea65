/*
 * Startup entry point for the alarm jar package. start() first registers the package with
 * TEJarPackageManager under its symbolic name. It then registers the ITU-T trap parameter
 * converters, the QAT extension point, the XML interpreter, the object-type mapping file, the
 * event handler classes and the maintenance task, in that order, and logs how long the whole
 * sequence took. The interpreter named "alarmfbobjtype_interpreter" is registered before
 * trans_fb_alarmobj.xml is parsed. Every registration goes to a framework singleton or service, so
 * nothing here holds state beyond the jarPackage instance.
 */
package com.huawei.trans.alarm;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.nglct.cbb.xmlinterpreter.AlarmFBObjTypeInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.TEXMLInterpreterRegister;
import com.huawei.trans.alarm.ability.TENELoginStatusAlarmAbilitySend;
import com.huawei.trans.alarm.ability.TENEUploadFinishedSendAbility;
import com.huawei.trans.alarm.ability.TETPNameChangeSendAbility;
import com.huawei.trans.alarm.converter.MultiShelfSlotNELocConverter;
import com.huawei.trans.alarm.converter.MultiShelfSlotParamDetailConverter;
import com.huawei.trans.alarm.converter.OSNShelfLocConverter;
import com.huawei.trans.alarm.converter.PortParamFDNConverter;
import com.huawei.trans.alarm.converter.PortParamLocConverter;
import com.huawei.trans.alarm.converter.SlotParamConverter;
import com.huawei.trans.alarm.converter.SubSlot255FDNConverter;
import com.huawei.trans.alarm.converter.SubSlotLocConverter;
import com.huawei.trans.alarm.converter.SubSlotNELocConverter;
import com.huawei.trans.alarm.paramconverter.impl.AsonCcLocConvertor;
import com.huawei.trans.alarm.paramconverter.impl.AsonOspfNBLocConvertor;
import com.huawei.trans.alarm.paramconverter.impl.AsonRsvpLocConvertor;
import com.huawei.trans.alarm.paramconverter.impl.AsonServiceLocConvertor;
import com.huawei.trans.alarm.paramconverter.impl.AsonTElinkLocConvertor;
import com.huawei.trans.alarm.paramconverter.impl.EFI_FDNConverter;
import com.huawei.trans.alarm.paramconverter.impl.EFI_LOCConverter;
import com.huawei.trans.alarm.paramconverter.impl.LaserGroup_FDNConverter;
import com.huawei.trans.alarm.paramconverter.impl.LaserGroup_LOCConverter;
import com.huawei.trans.alarm.paramconverter.impl.MultiShelfSlotFDNConverter;
import com.huawei.trans.alarm.paramconverter.impl.MultiShelfSlotLocConverter;
import com.huawei.trans.alarm.paramconverter.impl.MultiShelfSlotNEFDNConverter;
import com.huawei.trans.alarm.paramconverter.impl.NENameConverter;
import com.huawei.trans.alarm.paramconverter.impl.clock.ExtClock_LOCConverter;
import com.huawei.trans.alarm.paramconverter.impl.clock.ExtTime_LOCConverter;
import com.huawei.trans.alarm.paramconverter.impl.clock.SynClock_LOCConverter;
import com.huawei.trans.alarm.service.TEServiceCenter;
import com.huawei.trans.alarm.task.MaintTask;
import com.huawei.trans.alarm.transextpoint.TransAlarmQatExtPoint;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.qat.IAlarmQatExtPoint;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Activator{
	private static final Logger logger = LoggerFactory.getLogger("systemStartup");
	/**
	 * Its symbolic name labels the startup log lines and keys the registration with
	 * TEJarPackageManager; the event handler registration in initEventHandler builds its own
	 * AlarmJarPackage to get the name.
	 */
	private AlarmJarPackage jarPackage = new AlarmJarPackage();
	
	/**
	 * 初始化安装包
	 */
	public void start() {
		//记录jarPack启动时间
		long startTime = System.currentTimeMillis();
		// The elapsed time logged at the end is measured from startTime, which is taken just
		// before this line.
		logger.info(jarPackage.getSymbolicName() + " init start !");
		
		//通知工程安装包安装
		TEJarPackageManager.getInstance().registerJarPackage(jarPackage.getSymbolicName(), jarPackage);
	    // Trap converters are registered first, on the TrapOverQX service obtained from
	    // TEServiceCenter.
	    registerTrapParser();
		registerExtendPoitService();
	    registerXMLInterpreter();	  //注册解释器
		loadFBObjtypeMapFile();
		initEventHandler();
		//注册定时任务
		registryTask();
		
		long endTime = System.currentTimeMillis();
		// The millisecond difference is divided by 1000L in integer arithmetic, so the result is
		// truncated. For example, 1999 ms is logged as 1s, and anything under one second is logged
		// as 0s.
		logger.info(jarPackage.getSymbolicName() + "init end ! Using time is " + (endTime - startTime)/1000L + "s");
	}

	/**
	 * 注册事件处理类
	 */
	private void initEventHandler() {
		// Each class in this list is handed over as a class object, not an instance. The two
		// handler classes shown here declare their topic and ASYNC_EVENT type through
		// @EventHandlerAnnotation.
		List<Class<?>> eventClzList = new ArrayList<Class<?>>();
		eventClzList.add(TENELoginStatusAlarmAbilitySend.class);	
		//在这里添加event类
		eventClzList.add(TENEUploadFinishedSendAbility.class);
		eventClzList.add(TETPNameChangeSendAbility.class);
		// The handlers are registered under the symbolic name of a newly created AlarmJarPackage
		// rather than the jarPackage field.
		TEServiceCenter.getNemgrEventService().registerAllBundleHandler(new AlarmJarPackage().getSymbolicName(), eventClzList);
	}
	
	/**
     * 注册定时任务
     */
	protected void registryTask() {
		// The task dispatcher is looked up per process, so MaintTask is registered with the
		// dispatcher of the process this code runs in.
		ProcessInfo info = ProcessInfoHelper.getRuntimeProcessInfo(); 
		TaskDispatcherMgr mgr = TaskDispatcherMgr.getInstance(info);
		mgr.registerTask(MaintTask.class);
	}
	
	/**
	 * 注册TRAP消息解析器
	 * 
	 */
	private void registerTrapParser() {
		// This is the only step of trap parser registration.
		registerItutParamConverter();			//注册ITUT-TRAP的参数转换器。
	}
	
	/**
	 * 注册ITUT-TRAP消息转换器
	 */
	private void registerItutParamConverter()
	{
		// Each converter below is registered under a string key passed to the service verbatim;
		// how a key is matched against trap parameters is left to ITrapOverQXService.
		ITrapOverQXService service = TEServiceCenter.getTrapOverQXService();
		
		//陷阱参数转换器
		service.registerParamConverter("MULTISHELF_FDN_", new MultiShelfSlotFDNConverter());
		service.registerParamConverter("MULTISHELF_LOC_", new MultiShelfSlotLocConverter());
		service.registerParamConverter("MULTISHELF_NEFDN_", new MultiShelfSlotNEFDNConverter());
		service.registerParamConverter("MULTISHELF_NELOC_", new MultiShelfSlotNELocConverter());
		service.registerParamConverter("OSNSHELF_", new OSNShelfLocConverter());
		service.registerParamConverter("Slot_", new SlotParamConverter());
		service.registerParamConverter("SUBSLOT_LOC_", new SubSlotLocConverter());
		service.registerParamConverter("SUBSLOT_NELOC_", new SubSlotNELocConverter());
		service.registerParamConverter("SubSlot255FDNConvert_", new SubSlot255FDNConverter());
		service.registerParamConverter("OTNPORT_FDN_", new PortParamFDNConverter());
		service.registerParamConverter("OTNPORT_LOC_", new PortParamLocConverter());
		service.registerParamConverter("LASERGROUP_FDN_", new LaserGroup_FDNConverter());
		service.registerParamConverter("LASERGROUP_LOC_", new LaserGroup_LOCConverter());
		service.registerParamConverter("EFI_FDN_", new EFI_FDNConverter());
		service.registerParamConverter("EFI_LOC_", new EFI_LOCConverter());
		service.registerParamConverter("SYNCLOCK_LOC_", new SynClock_LOCConverter());
		service.registerParamConverter("EXTCLOCK_LOC_", new ExtClock_LOCConverter());
		service.registerParamConverter("EXTTIME_LOC_", new ExtTime_LOCConverter());
		
		// The ASON location converters are registered under the same scheme, with one key per ASON
		// object kind.
		service.registerParamConverter("ASON_SERVICE_LOC_", new AsonServiceLocConvertor());
		service.registerParamConverter("ASON_TELINK_LOC_", new AsonTElinkLocConvertor());
		service.registerParamConverter("ASON_CC_LOC_", new AsonCcLocConvertor());
		service.registerParamConverter("ASON_OSPF_LOC_", new AsonOspfNBLocConvertor());
		service.registerParamConverter("ASON_RSVP_LOC_", new AsonRsvpLocConvertor());
		
		// Unlike the other keys, this one begins with an underscore.
		service.registerParamConverter("_NENAME_", new NENameConverter());
		
		//陷阱参数详情转换器
		service.registerParamDetailConverter(new MultiShelfSlotParamDetailConverter());
	}
	/**
	 * 注册解释器
	 */
	private void registerXMLInterpreter() {
		// The interpreter is registered under the name "alarmfbobjtype_interpreter" before
		// loadFBObjtypeMapFile parses the mapping XML.
		TEXMLInterpreterRegister.registerInterpreter("alarmfbobjtype_interpreter", new AlarmFBObjTypeInterpreter()); 
	}
	
	private void loadFBObjtypeMapFile() {
		// The arguments are the file name, the name "CBBTrans" and the relative configuration
		// directory; the SDXMLInterpreterMgr singleton does the parsing.
		SDXMLInterpreterMgr.getInstance().parseXMLfile("trans_fb_alarmobj.xml", "CBBTrans", "cbb/trans/core/conf/xml/alarm/vrp");
	}


	/**
	 * 注册扩展点实现
	 */
	private void registerExtendPoitService() {
		//向扩展点管理器中注册扩展点实现
		ExtendPointServiceMgr.getInstance().registerExtendPoitService(IAlarmQatExtPoint.class, new TransAlarmQatExtPoint());
	}

}
