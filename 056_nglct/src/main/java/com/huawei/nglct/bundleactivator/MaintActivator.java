/*
 * Hooks the OTN maintenance bundle into the trap-alarm and performance services at startup, and
 * keeps the Spring application context in a static field. Spring calls setApplicationContext,
 * which stores the context for getApplicationContext. start then fetches both services through
 * TEOtnMaintServiceCenter. It registers on them function-block getters, parameter converters keyed
 * by string prefix, instance parsers, and port and path getters. Registration works only if both
 * services are already published in the service manager when start runs.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.alarm.overqx.parser.hwitut.moduleid.ModuleIDMgr;
import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.nglct.otnmaint.alarm.fbgetter.OtnFBGetter;
import com.huawei.nglct.otnmaint.alarm.fbgetter.OtnModuleIDGetter;
import com.huawei.nglct.otnmaint.alarm.paramconvert.OTN_FDNConverter;
import com.huawei.nglct.otnmaint.alarm.paramconvert.OTN_LocConverter;
import com.huawei.nglct.otnmaint.alarm.paramconvert.SDHPATH_FDNConverter;
import com.huawei.nglct.otnmaint.alarm.paramconvert.SDHPATH_LocConverter;
import com.huawei.nglct.otnmaint.alarm.paramconvert.SDHVC12PATH_FDNConverter;
import com.huawei.nglct.otnmaint.alarm.paramconvert.SDHVC12PATH_LocConverter;
import com.huawei.nglct.otnmaint.alarm.paramconvert.SDHVC3PATH_FDNConverter;
import com.huawei.nglct.otnmaint.alarm.paramconvert.SDHVC3PATH_LocConverter;
import com.huawei.nglct.otnmaint.alarm.paramconvert.SDH_PORTLocConvert;
import com.huawei.nglct.otnmaint.common.getter.ComOtnPathGetter;
import com.huawei.nglct.otnmaint.common.getter.ComSDHPortPathGetter;
import com.huawei.nglct.otnmaint.common.getter.ComSdhLogicPortGetter;
import com.huawei.nglct.otnmaint.common.instance.ClockIns;
import com.huawei.nglct.otnmaint.common.instance.ComBoardIns;
import com.huawei.nglct.otnmaint.common.instance.ComPathIns;
import com.huawei.nglct.otnmaint.common.instance.ComPortIns;
import com.huawei.nglct.otnmaint.common.instance.CskBoardIns;
import com.huawei.nglct.otnmaint.common.instance.SdhPortIns;
import com.huawei.nglct.otnmaint.performace.pathgetter.OtnPathGetter;
import com.huawei.nglct.otnmaint.performace.pathgetter.SDHPortPathGetter;
import com.huawei.nglct.otnmaint.performace.port.SdhLogicPortGetter;
import com.huawei.trans.ptn.vmtperformance.service.IPfmToDevService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * MaintActivator Class.
 * 
*/

public class MaintActivator implements ApplicationContextAware {
    /**
     * logger.
     */
    private final Logger logger = LoggerFactory.getLogger("systemStartup");

    /**
     * packageName.
     */
    private String packageName = TEClassUtil.getJarNameOfClass(MaintActivator.class);
    
    /**
     * Static so that any class can reach the context through getApplicationContext; it stays null
     * until Spring calls setApplicationContext on an instance.
     */
    private static ApplicationContext applicationContext;
    
    public static ApplicationContext getApplicationContext()
    {
        return applicationContext;
    }
    
    /**
     * Registers the trap process handlers and logs the time used.
     * 
     * @throws Exception
     *             Exception
     */

    public void start() throws Exception {
        long startTime = System.currentTimeMillis();
        // Failures inside registration are caught and logged there, so start still reaches the
        // timing log and returns normally even when nothing was registered.
        registerTrapProcessHandler();
        long endTime = System.currentTimeMillis();
        // Elapsed time is logged in whole seconds by integer division, so a registration taking
        // 999 ms is logged as 0s and one taking 2500 ms as 2s.
        logger.info(packageName + " start method is ending! "
                + "Using time is " + (endTime - startTime) / 1000 + "s");
    }

    /**
     * to register trap process handller into alarm module.
     */
    private void registerTrapProcessHandler() {
        String objName = ITrapOverQXService.class.getName();
        try {
            ITrapOverQXService trapOverQXService = TEOtnMaintServiceCenter.getTrapOverQXService();
            IPfmToDevService pfmService = TEOtnMaintServiceCenter.getPfmToDevService();
            // If either service is not available yet, nothing at all is registered, not even on
            // the service that was found.
            if (null == trapOverQXService || null == pfmService){
                logger.error("get service or pfmService is null!");
                return;
            }
            // The trap service gets the alarm-side function-block getter; the performance service
            // gets its own path and logic-port getters just below.
            trapOverQXService.registerGetFbList(new OtnFBGetter());
            
            pfmService.registerGetFbList(new OtnPathGetter());
            pfmService.registerGetFbList(new SDHPortPathGetter());
            pfmService.registerGetLogicPortList(new SdhLogicPortGetter());
            //OTN业务注册
            trapOverQXService.registerParamConverter("OTN_FDN_", new OTN_FDNConverter());
            trapOverQXService.registerParamConverter("OTN_LOC_", new OTN_LocConverter());
            // Converters are keyed by a string prefix, and each prefix here pairs an FDN converter
            // with a LOC converter for the same object kind.
            trapOverQXService.registerParamConverter("SDHPATH_FDN_", new SDHPATH_FDNConverter());
            trapOverQXService.registerParamConverter("SDHPATH_LOC_", new SDHPATH_LocConverter());
            
            // Six instance parsers are registered on the trap service, each a new instance created
            // for this call.
            trapOverQXService.registerInstaceParser(new ClockIns());
            trapOverQXService.registerInstaceParser(new ComBoardIns());
            trapOverQXService.registerInstaceParser(new CskBoardIns());
            trapOverQXService.registerInstaceParser(new ComPathIns());
            trapOverQXService.registerInstaceParser(new ComPortIns());
            trapOverQXService.registerInstaceParser(new SdhPortIns());
            
            //Common业务注册
            ModuleIDMgr.registerParamConverter(new OtnModuleIDGetter());
            // Unlike the calls around it, the module-ID getter just above goes to the static
            // ModuleIDMgr rather than to the trap service instance.
            trapOverQXService.registerPortGetter(new ComSdhLogicPortGetter());
            trapOverQXService.registerPathGetter(new ComOtnPathGetter());
            trapOverQXService.registerPathGetter(new ComSDHPortPathGetter()); //通用路径资源通道、告警等
            
            
            // More prefix-keyed converters for VC3 paths, VC12 paths and SDH ports; the SDH_PORT_
            // prefix gets only a location converter.
            trapOverQXService.registerParamConverter("SDHVC3PATH_FDN_", new SDHVC3PATH_FDNConverter());
            trapOverQXService.registerParamConverter("SDHVC3PATH_LOC_", new SDHVC3PATH_LocConverter());
            trapOverQXService.registerParamConverter("SDHVC12PATH_LOC_", new SDHVC12PATH_LocConverter());
            trapOverQXService.registerParamConverter("SDHVC12PATH_FDN_", new SDHVC12PATH_FDNConverter());
            trapOverQXService.registerParamConverter("SDH_PORT_", new SDH_PORTLocConvert());

        } catch (Exception ex) {
            // An exception skips every registration after the failing call; those made before it
            // are not rolled back here.
            logger.error("Register trap process handler failed!", ex);
        }
    }

    /**
     * Stores the Spring application context.
     * 
     * @throws BeansException
     *             BeansException
     */


    @Override
    public void setApplicationContext(ApplicationContext ctx)
            throws BeansException {
        // Spring calls this once the bean is created; each call overwrites the shared static
        // context, so the last instance initialized determines what getApplicationContext returns.
        logger.error(packageName + " Activator setApplicationContext.");
        applicationContext = ctx;
    }

}
