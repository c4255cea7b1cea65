/*
 * Starts the v8dev package. start() registers a V8devJarPackage with TEJarPackageManager under its
 * symbolic name. It then binds this module's implementations to extension-point interfaces,
 * registers event handlers, and logs the start and the elapsed time. The bindings go to two
 * registries, five with FrameExtendPointServiceMgr and eight with ExtendPointServiceMgr, each
 * keyed by an interface class, so a lookup of that interface in that registry yields the instance
 * created here. Event-handler registration gets the event service through TEServiceCenter, and an
 * exception there is logged without stopping startup.
 */
package com.huawei.trans.v8dev;

import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.trans.v8dev.adapter.ifm.trans.fdn.InterfaceFdnParser;
import com.huawei.trans.v8dev.adapter.ifm.trans.translation.asn.ethernet.QAsnMappingTerministationTranslator;
import com.huawei.trans.v8dev.adapter.ifm.trans.translation.asn.ethernet.QAsnStackingTranslator;
import com.huawei.trans.v8dev.adapter.ifm.trans.util.InterfaceUtilExtPoint;
import com.huawei.trans.v8dev.adapter.mpls.trans.MplsSyncHandlerVrpExtPoint;
import com.huawei.trans.v8dev.adapter.mpls.trans.TEStaticTunnelFdnParser;
import com.huawei.trans.v8dev.devmgr.TEDeviceMgrImpl;
import com.huawei.trans.v8dev.devmgr.TETransCPRptImpl;
import com.huawei.trans.v8dev.devmgr.TEV8LoggerWriter;
import com.huawei.trans.v8dev.qat.pnp.TEPnpLocatImpl;
import com.huawei.trans.v8dev.security.IMapRightCheckImpl;
import com.huawei.trans.v8dev.security.TETransMapRightDevIDConverter;
import com.huawei.trans.v8dev.tokenfilter.TransTokenFilter;
import com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.ethernet.IQAsnMappingTerministationTranslatorExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.ethernet.IQAsnStackingTranslatorExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.translation.asn.IQAsnCPRptReImplExtPoint;
import com.huawei.vmf.adapter.extendpoint.mpls.sync.IMplsSyncHandlerExtPoint;
import com.huawei.vmf.adapter.fservice.ifm.fdn.IInterfaceFdnParserExtPoit;
import com.huawei.vmf.adapter.fservice.mpls.fdn.IStaticTunnelFdnParserExtPoint;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.framework.IIMapRightCheck;
import com.huawei.vmf.extendpoint.framework.IMapRightDevIDConverter;
import com.huawei.vmf.extendpoint.qat.ILoggerWriter;
import com.huawei.vmf.extendpoint.qat.IPnpLocatExtPoint;
import com.huawei.vmf.extendpoint.qat.IVMTTokenFilter;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceMgr;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Activator {
    private final Logger logger = LoggerFactory.getLogger("systemStartup");

    /**
     * 启动v8dev JAR包,注册扩展点和事件处理
     */
    public void start() {
        // A separate V8devJarPackage instance is created again in initEventHandler; both the jar
        // registration and the handler registration are keyed by getSymbolicName() of their own
        // instance.
        JarPackage p = new V8devJarPackage();
        long startTime = System.currentTimeMillis();
        logger.info(p.getSymbolicName() + " init start !");
        TEJarPackageManager.getInstance().registerJarPackage(p.getSymbolicName(), p);
        registerExtend();
        initEventHandler();
        long endTime = System.currentTimeMillis();
        // Elapsed milliseconds are integer-divided by 1000, so 1999 ms logs as 1s and anything
        // under a second logs as 0s.
        logger.info(p.getSymbolicName() + "init end ! Using time is " + (endTime - startTime) / 1000L + "s");
    }

    /**
     * The device manager, logger writer, token filter and the two security hooks go to
     * FrameExtendPointServiceMgr; the other interfaces go to ExtendPointServiceMgr, so a new
     * binding has to be added to the same registry its interface is looked up in.
     */
    private void registerExtend() {
        //dev
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(DeviceMgr.class, new TEDeviceMgrImpl());
        ExtendPointServiceMgr.getInstance()
            .registerExtendPoitService(IQAsnCPRptReImplExtPoint.class, new TETransCPRptImpl());
        //盘点写日志
        FrameExtendPointServiceMgr.getInstance()
            .registerExtendPoitService(ILoggerWriter.class, new TEV8LoggerWriter());
        //pnp
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IPnpLocatExtPoint.class, new TEPnpLocatImpl());
        //Mpls
        ExtendPointServiceMgr.getInstance()
            .registerExtendPoitService(IMplsSyncHandlerExtPoint.class, new MplsSyncHandlerVrpExtPoint());
        ExtendPointServiceMgr.getInstance()
            .registerExtendPoitService(IStaticTunnelFdnParserExtPoint.class, new TEStaticTunnelFdnParser());
        ExtendPointServiceMgr.getInstance()
            .registerExtendPoitService(IInterfaceFdnParserExtPoit.class, new InterfaceFdnParser());
        ExtendPointServiceMgr.getInstance()
            .registerExtendPoitService(IInterfaceUtilExtPoint.class, new InterfaceUtilExtPoint());
        ExtendPointServiceMgr.getInstance()
            .registerExtendPoitService(IQAsnStackingTranslatorExtPoint.class, new QAsnStackingTranslator());
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IQAsnMappingTerministationTranslatorExtPoint.class,
            new QAsnMappingTerministationTranslator());
        FrameExtendPointServiceMgr.getInstance()
            .registerExtendPoitService(IVMTTokenFilter.class, new TransTokenFilter());
        //Security
        FrameExtendPointServiceMgr.getInstance()
            .registerExtendPoitService(IIMapRightCheck.class, new IMapRightCheckImpl());
        FrameExtendPointServiceMgr.getInstance()
            .registerExtendPoitService(IMapRightDevIDConverter.class, new TETransMapRightDevIDConverter());
    }

    // 向事件处理服务注册自己处理的事件
    private void initEventHandler() {
        // The list is created empty and passed unchanged, so this method registers the package
        // name without adding any handler classes itself.
        List<Class<?>> v8Handlers = new ArrayList<>();
        try {
            // Any exception from the service lookup or from registration is caught below and
            // logged to the communication logger, and start() still goes on to log its end time.
            TEServiceCenter.getNemgrEventService().registerAllBundleHandler(
                (new V8devJarPackage()).getSymbolicName(), v8Handlers);
        } catch (Exception e) {
            TELogFactory.getCommuLogger().error("registerAllBundleHandler fail!", e);
        }
    }
}
