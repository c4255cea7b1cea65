/*
 * Hooks the packet maintenance module into two platform services at startup. start() first gives
 * the performance-to-device service its logical-port and path getters. It then gives the
 * trap-over-QX service its alarm parameter converters, instance parsers and port getter. Both
 * services come from TEServiceCenter, and each registration step is skipped when its service is
 * null.
 */
package com.huawei.weblct.pkt_maint;

import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.trans.ptn.vmtperformance.service.IPfmToDevService;
import com.huawei.weblct.pkt_maint.alarm.ChassisSlot_LocConverter;
import com.huawei.weblct.pkt_maint.alarm.InterfaceFDNConverter;
import com.huawei.weblct.pkt_maint.alarm.PortDescConverter;
import com.huawei.weblct.pkt_maint.alarm.PortFDNConverter;
import com.huawei.weblct.pkt_maint.alarm.PortLocConverter;
import com.huawei.weblct.pkt_maint.alarm.TunnelLSRID_LocConverter;
import com.huawei.weblct.pkt_maint.alarm.TunnelLspLsrRole_locConverter;
import com.huawei.weblct.pkt_maint.alarm.TunnelSGNLPTRCL_LocConverter;
import com.huawei.weblct.pkt_maint.common.getter.ComPktLogicPortGetter;
import com.huawei.weblct.pkt_maint.common.instance.ComPktBoardIns;
import com.huawei.weblct.pkt_maint.common.instance.ComPktPortIns;
import com.huawei.weblct.pkt_maint.performance.pathgetter.PktPathGetter;
import com.huawei.weblct.pkt_maint.performance.port.PktLogicPortGetter;
import com.huawei.weblct.pkt_maint.service.TEServiceCenter;

import org.slf4j.Logger;

public class Activator 
{
    private final Logger logger = TELogFactory.getStartupLogger();
    
    /**
     * Jar name of this class, used as the prefix of both startup log lines.
     */
    private static final String PACKAGE_NAME = TEClassUtil.getJarNameOfClass(Activator.class);
    
    /**
     * Entry point that runs both registration steps in a fixed order, performance getters first
     * and then alarm converters, and logs the time taken.
     */
    public void start()
    {
        long startTime = System.currentTimeMillis();
        
        logger.info(PACKAGE_NAME + " init start !");
        
        registerTrapProcessHandler();
        
        registerItutParamConverter();
        
        long endTime = System.currentTimeMillis();
        // Elapsed milliseconds go through integer division by 1000, so 1999 ms is logged as 1s and
        // anything under a second as 0s.
        logger.info(PACKAGE_NAME + "init end ! Using time is " + (endTime - startTime) / 1000L + "s");
    }
    
    private void registerTrapProcessHandler()
    {
        IPfmToDevService pfmService = TEServiceCenter.getPfmToDevService();
        // When the performance service is absent, both getters are skipped without a log entry.
        if (null != pfmService)
        {
            pfmService.registerGetLogicPortList(new PktLogicPortGetter());
            pfmService.registerGetFbList(new PktPathGetter());
        }
    }
    
    private void registerItutParamConverter()
    {        
        ITrapOverQXService service = TEServiceCenter.getTrapOverQXService();
        // Without the trap service, no converter, parser or port getter is registered, and the
        // method returns without logging.
        if (service == null)
        {
            return;
        }
        
        // Each converter is registered together with its own class's Label constant, e.g.
        // ChassisSlot_LocConverter with "Chassis_Slot_".
        service.registerParamConverter(ChassisSlot_LocConverter.Label, new ChassisSlot_LocConverter());
        service.registerParamConverter(TunnelLSRID_LocConverter.Label, new TunnelLSRID_LocConverter());
        service.registerParamConverter(TunnelSGNLPTRCL_LocConverter.Label, new TunnelSGNLPTRCL_LocConverter());       
        service.registerParamConverter(PortDescConverter.Label, new PortDescConverter());
        service.registerParamConverter(PortFDNConverter.Label, new PortFDNConverter());
        service.registerParamConverter(PortLocConverter.Label, new PortLocConverter());
        service.registerParamConverter(TunnelLspLsrRole_locConverter.Label, new TunnelLspLsrRole_locConverter());
        // Instance parsers and the port getter use separate registration calls that take no label.
        service.registerInstaceParser(new ComPktBoardIns());
        service.registerInstaceParser(new ComPktPortIns());
        service.registerPortGetter(new ComPktLogicPortGetter());
        
        service.registerParamConverter(InterfaceFDNConverter.Label, new InterfaceFDNConverter());
    }
    
}
