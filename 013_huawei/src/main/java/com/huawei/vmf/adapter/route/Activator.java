/*
 * Connects the routing adapter to the framework as a Spring component. setApplicationContext
 * stores the Spring context in a static field, and the static getService and getInterfaceService
 * lookups read that field, so they work only after Spring has injected the context. start does the
 * one-time registration: top-level MO classes for each feature (some only for certain values of
 * the appName system property), three extend-point services, task classes, change listeners,
 * key-reference error options, password attributes and static-route query processors. stop leaves
 * all of these registrations in place.
 */
package com.huawei.vmf.adapter.route;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.extendpoint.route.service.IIsisGlobalStatService;
import com.huawei.vmf.adapter.extendpoint.route.service.IOspfDcnLinkService;
import com.huawei.vmf.adapter.extendpoint.route.service.IRmStatisticsService;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.fservice.model.EErrorOption;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.IsisTE;
import com.huawei.vmf.adapter.fservice.route.model.AsPathFilter;
import com.huawei.vmf.adapter.fservice.route.model.CommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.FibUniAf;
import com.huawei.vmf.adapter.fservice.route.model.FlowIfGrp;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.RdFilter;
import com.huawei.vmf.adapter.fservice.route.model.RmStatistics;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.fservice.route.model.TunnelSelector;
import com.huawei.vmf.adapter.fservice.route.model.UniAf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpAdvRoute;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpSite;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrDegradeDelay;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrIfCost;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrTrackPw;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrVlinkVpn;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsisGlobalStat;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Area;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfDcnLink;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSiteV3;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ExtendCommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrBfdPara;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.fservice.segripv6.model.Srv6Locator;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.service.localservice.InterfaceService;
import com.huawei.vmf.adapter.route.devicereplylog.RouteReplyLogMgr;
import com.huawei.vmf.adapter.route.notify.RouteEventHandler;
import com.huawei.vmf.adapter.route.notify.RouterIdChangeListener;
import com.huawei.vmf.adapter.route.service.IsisGlobalStatService;
import com.huawei.vmf.adapter.route.service.OspfDcnLinkService;
import com.huawei.vmf.adapter.route.service.RmStatisticsService;
import com.huawei.vmf.adapter.route.task.RouteTask;
import com.huawei.vmf.adapter.route.task.query.QueryIsSiteTask;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.framework.IRegistryTask;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.persistence.vmtdb.DefaultVmtQueryDataProcessor;
import com.huawei.vmf.qat.persistence.vmtdb.OperationType;
import com.huawei.vmf.qat.persistence.vmtdb.VmtDataProcessFactory;

import java.util.Arrays;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component(value = "RouteActivator")
public class Activator extends AbstractBundleActivator
{
    /**
     * Key of the JVM system property whose value, compared with "nemgr_v8ptn" and "nemgr_vmf",
     * decides which optional MO classes start registers.
     */
    private static final String APP_NAME = "appName";
    
    /**
     * Static, so every instance and both static lookups share the one context last passed to
     * setApplicationContext; it stays null until that call.
     */
    private static ApplicationContext context;
    
    public Activator()
    {
        super(null, null);
    }
    
    /**
     * Looks a bean up by type through Spring's getBean(Class), which throws a BeansException
     * subtype when no bean or more than one bean matches; a call made before the context is set
     * fails on the null field.
     */
    public static <T> T getService(Class<T> interfaceClazz)
        throws ServiceNotAvailableException
    {
        return (T) context.getBean(interfaceClazz);
    }
    
    /**
     * Unlike getService, this resolves by the bean name "InterfaceService" and also checks the
     * bean's type, so a matching bean registered under another name is not found.
     */
    public static InterfaceService getInterfaceService()
    {
        return (InterfaceService) context.getBean("InterfaceService", InterfaceService.class);
    }
    
    /**
     * Spring calls this when it creates the component; it overwrites the static field, so the
     * latest call wins.
     */
    @Override
    public void setApplicationContext(ApplicationContext ctx)
        throws BeansException
    {
        context = ctx;
    }
    
    public void start()
    {
        // Each call records a class as a top-level MO of the named feature; the BGP and IsSite
        // registrations here apply in every deployment.
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.BGP,
            BgpVrf.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.BGP,
            BgpAdvRoute.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.BGP,
            BgpSite.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.ISISCOMM, IsSite.class);
        // System.getProperty returns null when the property is unset, and calling equals on the
        // literal keeps that case from throwing and simply skips the block; for example, appName
        // "nemgr_vmf" adds IsisGlobalStat here, while the v8ptn-only block below is skipped.
        if ("nemgr_v8ptn".equals(System.getProperty(APP_NAME))
            || "nemgr_vmf".equals(System.getProperty(APP_NAME)))
        {
            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.ISISCOMM,
                IsisGlobalStat.class);
        }
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.OSPFV2, OspfSite.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.OSPFV3,
            OspfSiteV3.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.RM, UniAf.class);
        // Only "nemgr_v8ptn" adds OspfDcnLink and RmStatistics; a "nemgr_vmf" deployment gets
        // IsisGlobalStat but neither of these.
        if ("nemgr_v8ptn".equals(System.getProperty(APP_NAME)))
        {
            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.OSPFV2,
                OspfDcnLink.class);
            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.RM,
                RmStatistics.class);
        }
        
        // Adds the eight RTP classes before the static and direct route classes are registered.
        handleFeatureForRtp();
        
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.STATICRT,
            SrRoute.class);
        
        // SrBfdPara joins STATICRT only when appName is "nemgr_vmf"; other deployments register
        // just SrRoute for that feature.
        if ("nemgr_vmf".equals(System.getProperty(APP_NAME)))
        {
            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.STATICRT,
                SrBfdPara.class);
        }
        
        if ("nemgr_vmf".equals(System.getProperty(APP_NAME)))
        {
            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.STATICRT,
                SrBfdPara.class);
        }
        // The DIRECTRT, FIB and FLOWSPEC classes are registered whatever appName holds.
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DIRECTRT,
            DrTrackPw.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DIRECTRT,
            DrDegradeDelay.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DIRECTRT, DrIfCost.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DIRECTRT,
            DrVlinkVpn.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.FIB, FibUniAf.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.FLOWSPEC, FlowIfGrp.class);
        
        // register route extend point services
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IIsisGlobalStatService.class,
            new IsisGlobalStatService());
        // Each service is registered against its interface, so extend-point callers get these
        // instances; all three are registered regardless of appName, although the matching
        // RmStatistics and OspfDcnLink MO classes are added only for "nemgr_v8ptn".
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IRmStatisticsService.class,
            new RmStatisticsService());
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IOspfDcnLinkService.class,
            new OspfDcnLinkService());
        
        // The remaining registrations run in a fixed sequence: tasks, change listeners,
        // key-reference error options, then password attributes.
        registerTask();
        registerNotifyListener();
        registerKeyRefMoConfigErrorOption();
        registerMOInfo();
        
        RouteReplyLogMgr rtMgr = new RouteReplyLogMgr();
        rtMgr.addDispDeviceAttrPara();
        
        // Query operations on static routes and on their BFD parameters use the default processor;
        // SrBfdPara gets one here even in deployments that did not add it as a STATICRT top-level
        // class.
        VmtDataProcessFactory.getInstance().registry(SrRoute.class, OperationType.QUERY,
            new DefaultVmtQueryDataProcessor());
        VmtDataProcessFactory.getInstance().registry(SrBfdPara.class, OperationType.QUERY,
            new DefaultVmtQueryDataProcessor());
    }
    
    /**
     * Registers the RTP feature's top-level classes: the route policy, the tunnel selector, and
     * the extended community, IPv4 prefix, IPv6 prefix, AS path, community and RD filters.
     */
    private void handleFeatureForRtp()
    {
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.RTP,
            ExtendCommunityFilter.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.RTP,
            RoutePolicy.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.RTP,
            TunnelSelector.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.RTP,
            PrefixFilter.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.RTP,
            Ipv6PrefixFilter.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.RTP,
            AsPathFilter.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.RTP,
            CommunityFilter.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.RTP,
            RdFilter.class);
    }
    
    /**
     * Does nothing, so every registration made by start stays in the singletons after stop.
     */
    public void stop()
    {
    }
    
    /**
     * Each call ties a first MO class and operation to an error option and a second MO class; all
     * calls except the IsSite one also pass an operation for the second class. Srv6Locator is
     * linked to BgpVrf DEPLOY for three of its operations: DEPLOY, MODIFY and CREATE.
     */
    private void registerKeyRefMoConfigErrorOption()
    {
        VmfMO.addKeyRefMoConfigErrorOption(RoutePolicy.class,
            EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST,
            BgpVrf.class,
            EOperationType.CREATE);
        
        VmfMO.addKeyRefMoConfigErrorOption(TunnelSelector.class,
            EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST,
            BgpVrf.class,
            EOperationType.CREATE);
        
        VmfMO.addKeyRefMoConfigErrorOption(TunnelPolicy.class,
            EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST,
            TunnelSelector.class,
            EOperationType.CREATE);
        
        // Unlike the other calls, this one goes through IsSite, passes no operation for the second
        // class and uses plain ROLLBACK_ON_ERROR instead of the KEYREF_FIRST variant.
        IsSite.addKeyRefMoConfigErrorOption(IsisTE.class,
            EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR,
            IsSite.class);
        
        VmfMO.addKeyRefMoConfigErrorOption(Srv6Locator.class,
            EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST,
            BgpVrf.class,
            EOperationType.DEPLOY);
        VmfMO.addKeyRefMoConfigErrorOption(Srv6Locator.class,
            EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST,
            BgpVrf.class,
            EOperationType.DEPLOY);
        VmfMO.addKeyRefMoConfigErrorOption(Srv6Locator.class,
            EOperationType.CREATE,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST,
            BgpVrf.class,
            EOperationType.DEPLOY);
        
        // Records a PARENT_CHILD key reference from IsSite to IsisTE and names the attributes
        // "instanceId" and "processID".
        MOAdditionalInfoMgr.getInstance().addMoKeyRefType(IsSite.class,
            IsisTE.class,
            MOAdditionalInfoMgr.KEY_REF_TYPE_ENUM.PARENT_CHILD,
            "instanceId",
            "processID");
    }
    
    /**
     * BGP peers and peer groups each have one password attribute; OSPF areas and area interfaces
     * each have two, named for MD5 and for simple authentication text.
     */
    private void registerMOInfo()
    {
        // register password encryption attribute
        MOAdditionalInfoMgr.getInstance().addMoPasswordAttrs(BgpPeer.class,
            Arrays.asList(new String[] {"pswdCipherText"}));
        MOAdditionalInfoMgr.getInstance().addMoPasswordAttrs(BgpPeerGroup.class,
            Arrays.asList(new String[] {"pswdCipherText"}));
        MOAdditionalInfoMgr.getInstance().addMoPasswordAttrs(Area.class,
            Arrays.asList(new String[] {"authTextMd5", "authTextSimple"}));
        MOAdditionalInfoMgr.getInstance().addMoPasswordAttrs(AreaInterface.class,
            Arrays.asList(new String[] {"authTextMd5", "authTextSimple"}));
    }
    
    /**
     * Both handlers go to the same MOChangePublisher singleton; each call of start creates and
     * registers a new instance of each.
     */
    private void registerNotifyListener()
    {
        MOChangePublisher.getInstance().registry(new RouteEventHandler());
        MOChangePublisher.getInstance().registry(new RouterIdChangeListener());
    }
    
    /**
     * Prefers the framework's IRegistryTask extend-point service and falls back to a
     * TaskDispatcherMgr for the current process only when no such service is registered. Both
     * paths register the same two task classes, so a new task class has to be added to both
     * branches.
     */
    private void registerTask()
    {
        IRegistryTask register = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IRegistryTask.class);
        if (register != null)
        {
            register.registryTask(RouteTask.class);
            
            register.registryTask(QueryIsSiteTask.class);
        }
        else
        {
            TaskDispatcherMgr taskMgr = TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
            // The dispatcher is initialized with the task path before any task is registered on
            // it.
            taskMgr.init(VmfCommonContants.TASK_PATH);
            taskMgr.registerTask(RouteTask.class);
            taskMgr.registerTask(QueryIsSiteTask.class);
        }
    }
    
}
