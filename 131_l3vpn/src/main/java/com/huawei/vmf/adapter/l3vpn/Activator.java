/*
 * Wires the L3VPN feature into the adapter framework at startup, as a Spring component. start()
 * registers, in a fixed order, the top-level MO classes for each feature, the extension-point
 * services, the L3vpnTask, the MO change listeners and a fault listener. It then registers a large
 * table of key-reference error options and key-reference types that tie dependent MOs (routing,
 * DHCP, ARP, multicast, QoS, interface and PW objects) to L3vpnInstance or Interface for each
 * operation phase. It ends with VMT query processors. The Spring context is kept in a static field
 * so the static lookup helpers can find beans, and those helpers work only after
 * setApplicationContext has run.
 */
package com.huawei.vmf.adapter.l3vpn;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.extendpoint.l3vpn.service.IVpnStatisticsService;
import com.huawei.vmf.adapter.extendpoint.l3vpn.service.IVrfSapService;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr.KEY_REF_TYPE_ENUM;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.trapadmin.FaultConfiguration;
import com.huawei.vmf.adapter.fservice.arp.model.ArpInterface;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpIntfOpt82Formate;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpOpt82Intf;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayIfCfg;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelaySourceOptAddr;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayVpnCfg;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnFeature;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnVmtnlBind;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnStatistics;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VrfUpePeer;
import com.huawei.vmf.adapter.fservice.mcast.model.DgmpIfCfg;
import com.huawei.vmf.adapter.fservice.mcast.model.DgmpQingStGRPCfg;
import com.huawei.vmf.adapter.fservice.mcast.model.DgmpSiteCfg;
import com.huawei.vmf.adapter.fservice.mcast.model.DgmpStGRPCfg;
import com.huawei.vmf.adapter.fservice.mcast.model.McastAfsEnable;
import com.huawei.vmf.adapter.fservice.mcast.model.PimAfsIfCfg;
import com.huawei.vmf.adapter.fservice.mcast.model.PimAfsSiteCfg;
import com.huawei.vmf.adapter.fservice.model.EErrorOption;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.nd.model.NdIfTable;
import com.huawei.vmf.adapter.fservice.nvo3.model.Nvo3Vni2Vrf;
import com.huawei.vmf.adapter.fservice.pwe3.model.ServiceInterface;
import com.huawei.vmf.adapter.fservice.qos.model.HqosProfileApply;
import com.huawei.vmf.adapter.fservice.qos.model.QosIfQos;
import com.huawei.vmf.adapter.fservice.rbs.model.RbsProfile;
import com.huawei.vmf.adapter.fservice.route.model.UniAf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrDegradeDelay;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrIfCost;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrTrackPw;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrVlinkVpn;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSiteV3;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrBfdPara;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.service.localservice.InterfaceService;
import com.huawei.vmf.adapter.l3vpn.devicereplylog.VrfReplyLogMgr;
import com.huawei.vmf.adapter.l3vpn.fault.VrfFaultListener;
import com.huawei.vmf.adapter.l3vpn.notify.AddVrfKeyRefPreHandler;
import com.huawei.vmf.adapter.l3vpn.notify.IfmDeleteChangeListener;
import com.huawei.vmf.adapter.l3vpn.notify.L3vpnEventHandler;
import com.huawei.vmf.adapter.l3vpn.notify.L3vpnInstanceChangeListener;
import com.huawei.vmf.adapter.l3vpn.notify.TpTunnelChangeListener;
import com.huawei.vmf.adapter.l3vpn.service.VpnStatisticsService;
import com.huawei.vmf.adapter.l3vpn.service.VrfSapService;
import com.huawei.vmf.adapter.l3vpn.task.L3vpnTask;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.framework.IRegistryTask;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.persistence.vmtdb.DefaultVmtQueryDataProcessor;
import com.huawei.vmf.qat.persistence.vmtdb.OperationType;
import com.huawei.vmf.qat.persistence.vmtdb.VmtDataProcessFactory;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * feature层的激活器
 */
@Component("L3vpnActivator")
public class Activator extends AbstractBundleActivator implements ApplicationContextAware
{
    /**
     * Shared by all instances and written only by setApplicationContext. It stays null until
     * Spring injects the context, so getInterfaceService and getService throw NullPointerException
     * if they are called before then.
     */
    private static ApplicationContext applicationContext;

    public Activator()
    {
        super(null, null);
    }

    /**
     * Looks up the bean registered under the name InterfaceService and checks its type. Spring
     * throws NoSuchBeanDefinitionException if no bean has that name, and
     * BeanNotOfRequiredTypeException if the bean has another type.
     */
    public static InterfaceService getInterfaceService()
    {
        return applicationContext.getBean("InterfaceService", InterfaceService.class);
    }

    /**
     * Resolves a bean by type alone from the stored context. The body never throws the declared
     * ServiceNotAvailableException itself. A missing bean surfaces as Spring's unchecked
     * NoSuchBeanDefinitionException, and more than one candidate as
     * NoUniqueBeanDefinitionException.
     */
    public static <T> T getService(Class<T> interfaceClazz) throws ServiceNotAvailableException
    {
        return applicationContext.getBean(interfaceClazz);
    }

    /**
     * 设置Spring上下文。
     */
    @Override
    public void setApplicationContext(ApplicationContext ctx) throws BeansException
    {
        // Spring calls this because the class implements ApplicationContextAware. The field is
        // static, so if more than one instance is created, the last injected context replaces the
        // earlier ones for every caller.
        applicationContext = ctx;
    }

    /**
     * Everything here registers into process-wide singletons, so calling start() twice repeats
     * every registration. The order is top-level MO classes and the statistics service first, then
     * the task, listeners and error options, then the remaining extension service, the reply-log
     * attributes and the VMT processors.
     */
    public void start()
    {
        // 布置含有嵌套MO的MO在网元上的目标配置和期望配置使用。
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.L3VPN, L3vpnInstance.class);
        // The DHCP feature gets four top-level classes. DhcpRelaySourceOptAddr is not among them,
        // although it receives MODIFY, DEPLOY and UNDEPLOY error options further down.
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DHCP, DhcpRelayIfCfg.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DHCP, DhcpOpt82Intf.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DHCP, DhcpIntfOpt82Formate.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DHCP, DhcpRelayVpnCfg.class);

        // The multicast features (MVPN, MCASTBASE, DGMP, PIM, MVPNSTATIC) each register their own
        // top classes here. These are the same classes that the update, delete and undeploy
        // methods order relative to L3vpnInstance, MvpnFeature and McastAfsEnable.
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.MVPN, MvpnFeature.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.MCASTBASE, McastAfsEnable.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DGMP, DgmpSiteCfg.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DGMP, DgmpIfCfg.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DGMP, DgmpStGRPCfg.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DGMP, DgmpQingStGRPCfg.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.PIM, PimAfsIfCfg.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.PIM, PimAfsSiteCfg.class);
        // MvpnVmtnlBind is the single MVPNSTATIC top class. In every error-option entry below it
        // is tied to L3vpnInstance, never to MvpnFeature or McastAfsEnable.
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.MVPNSTATIC, MvpnVmtnlBind.class);
        
        // System.getProperty returns null when appName is unset. Calling equals on the literal
        // keeps that case false instead of throwing. With appName=nemgr_vmf, Nvo3Vni2Vrf becomes
        // an NVO3 top class and deployRoutingProtocol also adds SrBfdPara. With
        // appName=nemgr_v8ptn, only VpnStatistics is added. With neither value, both branches are
        // skipped.
        if ("nemgr_vmf".equals(System.getProperty("appName")))
        {
            // Only this top-class registration depends on appName. The Nvo3Vni2Vrf BOUND key-ref
            // type and its DEPLOY and UNDEPLOY error options are registered whatever the property
            // holds.
            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.NVO3, Nvo3Vni2Vrf.class);
        }
        
        // The two checks are separate ifs, but one property value can match at most one of them.
        if ("nemgr_v8ptn".equals(System.getProperty("appName")))
        {
            //V8PTN特性定义的流量统计MO
            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.L3VPN, VpnStatistics.class);
        }
         
        // The statistics service is registered directly in start(), while IVrfSapService goes
        // through registerExtendPoitService later. Both use the same ExtendPointServiceMgr
        // singleton, and each gets a newly created service object.
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IVpnStatisticsService.class, new VpnStatisticsService());

        // 注册任务
        registryTask();

        // 注册对象变化监听器
        registryNotifyListener();

        // 注册层次Mo之外的MO变化对层次MO处理的影响
        registryKeyRefMoConfigErrorOption();

        // 注册修改操作的错误策略
        registryKeyRefMoConfigErrorOptionModity();
        
        //注册特性间依赖关系
        registryKeyRefMoconfigErrorOptionByFeature();
        
        //扩展点服务
        registerExtendPoitService();
        
        //设备通路日志信息的呈现
        VrfReplyLogMgr vrf = new VrfReplyLogMgr();
        // The VrfReplyLogMgr instance is not kept after this call, so only effects that
        // addDispDeviceAttrPara leaves outside the object persist.
        vrf.addDispDeviceAttrPara();
        
        // The VPN instance class gets the default VMT processor for QUERY only; no other
        // OperationType is registered here.
        VmtDataProcessFactory.getInstance().registry(L3vpnInstance.class, OperationType.QUERY, new DefaultVmtQueryDataProcessor());
        // VpnInstAF gets the same processor type but its own separate instance.
        VmtDataProcessFactory.getInstance().registry(VpnInstAF.class, OperationType.QUERY, new DefaultVmtQueryDataProcessor());
    }

    /**
     * Registers a new VrfSapService under IVrfSapService in the shared extension-point registry.
     * start() calls this only after all error options and key-ref types are in place.
     */
    private void registerExtendPoitService()
    {
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IVrfSapService.class, new VrfSapService());
    }

    /**
     * Groups several registrations. It adds the VrfUpePeer entries, the PREDEPLOY and DEPLOY
     * options, and BOUND key-ref types for QoS, HQoS, ND and NVO3, then the UNDEPLOY, DELETE and
     * update options. Four-argument calls give the MO class, its operation, the error option and
     * the class it is tied to. The five-argument form used later adds an operation for that tied
     * class.
     */
    private void registryKeyRefMoConfigErrorOption()
    {
        // 注册VrfUpePeer与关联对象错误策略
        L3vpnInstance.addKeyRefMoConfigErrorOption(VrfUpePeer.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // VrfUpePeer is tied to L3vpnInstance for PREDEPLOY and MODIFY only; it has no DEPLOY,
        // UNDEPLOY or DELETE entry anywhere in this class.
        L3vpnInstance.addKeyRefMoConfigErrorOption(VrfUpePeer.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);

        // 设备布置 预布置 阶段的错误策略
        registryKeyRefMoConfigErrorOptionPreDeploy();
        // 设备布置 布置 阶段的错误策略
        registryKeyRefMoConfigErrorOptionDeploy();
        // 注册接口QOS/HQOS 关联策略进行处理
        MOAdditionalInfoMgr.getInstance().addMoKeyRefType(L3vpnInstance.class, QosIfQos.class,
            KEY_REF_TYPE_ENUM.BOUND, null, null);
        // The QoS, HQoS and first ND key-ref types pass null for both field names, unlike the NVO3
        // type below, which links through vrfName on both sides. NdIfTable later gets a second,
        // PARENT_CHILD type with an l3vpnIfs.ifName path.
        MOAdditionalInfoMgr.getInstance().addMoKeyRefType(L3vpnInstance.class, HqosProfileApply.class,
            KEY_REF_TYPE_ENUM.BOUND, null, null);
        // 注册NdIfTable 与入接口进行关联处理
        MOAdditionalInfoMgr.getInstance().addMoKeyRefType(L3vpnInstance.class, NdIfTable.class,
            KEY_REF_TYPE_ENUM.BOUND, null, null);
        //注册Nvo3Vni2Vrf和VPN配置的关联关系
        MOAdditionalInfoMgr.getInstance().addMoKeyRefType(L3vpnInstance.class, Nvo3Vni2Vrf.class, 
            KEY_REF_TYPE_ENUM.BOUND, "vrfName", "vrfName");
        // 注册设备布置 注销 阶段的错误策略
        registryKeyRefMoConfigErrorOptionUnDeploy();

        // 注册期望配置 删除 阶段的错误策略
        registryKeyRefMoConfigErrorOptionDelete();

        // 注册期望配置 更新 阶段的错误策略
        registryKeyRefMoConfigErrorOptionUpdate();

    }

    /**
     * Most entries here are MODIFY options with a parent operation. The six multicast children use
     * ROLLBACK_ON_ERROR when the VPN is deployed and ROLLBACK_ON_ERROR_KEYREF_FIRST when it is
     * undeployed. McastAfsEnable is tied both to MvpnFeature and to L3vpnInstance. The method ends
     * with RbsProfile entries tied to Interface rather than L3vpnInstance.
     */
    private void registryKeyRefMoConfigErrorOptionUpdate()
    {
        // vpn的配置处理
        L3vpnInstance.addKeyRefMoConfigErrorOption(MvpnFeature.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);

        // MCAST处于Vpn下子特性

        // McastAfsEnable处于MvpnFeature下子对象, MvpnFeature处于Vpn下
        L3vpnInstance.addKeyRefMoConfigErrorOption(McastAfsEnable.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, MvpnFeature.class);
        // McastAfsEnable处于L3vpnInstance下子对象,设备布置阶段,Vpn布置会触发Mcast布置
        L3vpnInstance.addKeyRefMoConfigErrorOption(McastAfsEnable.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);

        // 设备布置阶段,Vpn布置
        // PimAfsSiteCfg
        L3vpnInstance.addKeyRefMoConfigErrorOption(PimAfsSiteCfg.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // PimAfsIfCfg,布置阶段vpn发生变更,导致接口发生变更需要建依赖关系
        L3vpnInstance.addKeyRefMoConfigErrorOption(PimAfsIfCfg.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.DEPLOY);
        // PimAfsIfCfg, the four DGMP configs and MvpnVmtnlBind appear in this DEPLOY block and in
        // the UNDEPLOY block below, so keep both lists in step when adding a class. PimAfsSiteCfg
        // is in neither list; it uses a four-argument MODIFY entry instead.
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpSiteCfg.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.DEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpIfCfg.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.DEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpStGRPCfg.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.DEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpQingStGRPCfg.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.DEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(MvpnVmtnlBind.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.DEPLOY);

        // 解注销阶段,Vpn变更,首先删除Vpn关联层次
        L3vpnInstance.addKeyRefMoConfigErrorOption(PimAfsIfCfg.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class, EOperationType.UNDEPLOY);
        // Same six classes in the same order as the DEPLOY block. Only the option
        // (ROLLBACK_ON_ERROR_KEYREF_FIRST) and the trailing UNDEPLOY differ.
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpSiteCfg.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class, EOperationType.UNDEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpIfCfg.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class, EOperationType.UNDEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpStGRPCfg.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class, EOperationType.UNDEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpQingStGRPCfg.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class, EOperationType.UNDEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(MvpnVmtnlBind.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class, EOperationType.UNDEPLOY);

        // 接口UNDEPLOY及DELETE时，先处理关联的RbsProfile
        L3vpnInstance.addKeyRefMoConfigErrorOption(RbsProfile.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, Interface.class);
        // RbsProfile gets the only four-argument DELETE entry tied to Interface. Together with the
        // UNDEPLOY entry above, it covers both ways an interface is torn down.
        L3vpnInstance.addKeyRefMoConfigErrorOption(RbsProfile.class, EOperationType.DELETE,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, Interface.class);

    }

    /**
     * Delete ordering forms a chain, all with ROLLBACK_ON_ERROR_KEYREF_FIRST: McastAfsEnable is
     * tied to L3vpnInstance, while MvpnFeature and the PIM and DGMP configs are tied to
     * McastAfsEnable. The MvpnFeature entry runs the opposite way to the update method, where
     * McastAfsEnable is tied to MvpnFeature.
     */
    private void registryKeyRefMoConfigErrorOptionDelete()
    {
        // 期望配置下删除vpn,首先删除MCAST
        L3vpnInstance.addKeyRefMoConfigErrorOption(McastAfsEnable.class, EOperationType.DELETE,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);

        // 期望配置下删除MCAST,首先先删除PIM
        L3vpnInstance.addKeyRefMoConfigErrorOption(MvpnFeature.class, EOperationType.DELETE,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, McastAfsEnable.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(PimAfsSiteCfg.class, EOperationType.DELETE,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, McastAfsEnable.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(PimAfsIfCfg.class, EOperationType.DELETE,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, McastAfsEnable.class);

        // DGMP组件
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpSiteCfg.class, EOperationType.DELETE,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, McastAfsEnable.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpIfCfg.class, EOperationType.DELETE,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, McastAfsEnable.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpStGRPCfg.class, EOperationType.DELETE,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, McastAfsEnable.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpQingStGRPCfg.class, EOperationType.DELETE,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, McastAfsEnable.class);
        // MvpnVmtnlBind is the only class in this method tied straight to L3vpnInstance instead of
        // McastAfsEnable; the undeploy method does the same.
        L3vpnInstance.addKeyRefMoConfigErrorOption(MvpnVmtnlBind.class, EOperationType.DELETE,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
    }

    /**
     * Same shape as registryKeyRefMoConfigErrorOptionDelete, with UNDEPLOY in place of DELETE.
     * Both cover the same nine classes with the same tied classes, so keep the two lists in step.
     */
    private void registryKeyRefMoConfigErrorOptionUnDeploy()
    {
        // 注销vpn,首先注销MCAST
        L3vpnInstance.addKeyRefMoConfigErrorOption(McastAfsEnable.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);

        // 注销MCAST,首先注销PIM
        L3vpnInstance.addKeyRefMoConfigErrorOption(MvpnFeature.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, McastAfsEnable.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(PimAfsSiteCfg.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, McastAfsEnable.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(PimAfsIfCfg.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, McastAfsEnable.class);

        // DGMP组件
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpSiteCfg.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, McastAfsEnable.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpIfCfg.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, McastAfsEnable.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpStGRPCfg.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, McastAfsEnable.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpQingStGRPCfg.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, McastAfsEnable.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(MvpnVmtnlBind.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
    }

    /**
     * Device deploy phase. It adds routing protocols through deployRoutingProtocol, then UniAf,
     * DrVlinkVpn, the DHCP and PW-related set from addForDhcp, the Interface entry with
     * ROLLBACK_ON_ERROR_KEYREF_FIRST, and finally the multicast tree. In that tree, the PIM and
     * DGMP configs point at MvpnFeature's DEPLOY, while MvpnVmtnlBind and Nvo3Vni2Vrf point at
     * L3vpnInstance's DEPLOY.
     */
    private void registryKeyRefMoConfigErrorOptionDeploy()
    {
        // 布置阶段: Vpn布置
        // 配置协议
        deployRoutingProtocol();
        // UniAf
        L3vpnInstance.addKeyRefMoConfigErrorOption(UniAf.class, EOperationType.DEPLOY, EErrorOption.ROLLBACK_ON_ERROR,
            L3vpnInstance.class);
        // drVlinkVpn
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrVlinkVpn.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // DhcpCfg
        addForDhcp();
        // 接口binding VPN RD，设备接口更新需要进行转发
        L3vpnInstance.addKeyRefMoConfigErrorOption(Interface.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
        // mvpnfeature
        L3vpnInstance.addKeyRefMoConfigErrorOption(MvpnFeature.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // MvpnFeature gets two DEPLOY entries tied to L3vpnInstance, one without and one with the
        // parent's DEPLOY operation. McastAfsEnable likewise appears twice: once tied to
        // L3vpnInstance with ROLLBACK_ON_ERROR, and once to MvpnFeature with
        // ROLLBACK_ON_ERROR_KEYREF_FIRST.
        L3vpnInstance.addKeyRefMoConfigErrorOption(MvpnFeature.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.DEPLOY);
        // MCAST处于MvpnFeature下子对象
        L3vpnInstance.addKeyRefMoConfigErrorOption(McastAfsEnable.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.DEPLOY);
        // McastAfsEnable处于L3vpnInstance下子对象,设备布置阶段,Vpn布置会触发Mcast布置
        L3vpnInstance.addKeyRefMoConfigErrorOption(McastAfsEnable.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, MvpnFeature.class, EOperationType.DEPLOY);
        // PimAfsSiteCfg处于Pim下子对象pim处于MvpnFeature下子对象
        L3vpnInstance.addKeyRefMoConfigErrorOption(PimAfsSiteCfg.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, MvpnFeature.class, EOperationType.DEPLOY);
        // PimAfsIfCfg处于Pim下子对象pim处于MvpnFeature下子对象
        L3vpnInstance.addKeyRefMoConfigErrorOption(PimAfsIfCfg.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, MvpnFeature.class, EOperationType.DEPLOY);
        // DGMP组件
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpSiteCfg.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, MvpnFeature.class, EOperationType.DEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpIfCfg.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, MvpnFeature.class, EOperationType.DEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpStGRPCfg.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, MvpnFeature.class, EOperationType.DEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpQingStGRPCfg.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, MvpnFeature.class, EOperationType.DEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(MvpnVmtnlBind.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.DEPLOY);
        // Nvo3Vni2Vrf's DEPLOY entry names the parent's DEPLOY operation. Its only other entry is
        // UNDEPLOY with ROLLBACK_ON_ERROR_KEYREF_FIRST in
        // registryKeyRefMoconfigErrorOptionByFeature.
        L3vpnInstance.addKeyRefMoConfigErrorOption(Nvo3Vni2Vrf.class, EOperationType.DEPLOY, EErrorOption.ROLLBACK_ON_ERROR,
            L3vpnInstance.class, EOperationType.DEPLOY);
    
    }

    /**
     * Only DhcpRelayVpnCfg here comes from the DHCP model; the other four come from the pwe3 and
     * direct-route model packages. ServiceInterface, DrTrackPw and DrIfCost are tied to Interface
     * for DEPLOY, while DhcpRelayVpnCfg and DrDegradeDelay are tied to L3vpnInstance. The other
     * DHCP classes get their DEPLOY entries in registryKeyRefMoconfigErrorOptionByFeature.
     */
    private void addForDhcp()
    {
        L3vpnInstance.addKeyRefMoConfigErrorOption(DhcpRelayVpnCfg.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(ServiceInterface.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, Interface.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrTrackPw.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, Interface.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrDegradeDelay.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrIfCost.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, Interface.class);
        
    }

    /**
     * Routing-protocol DEPLOY entries, all using ROLLBACK_ON_ERROR and all tied to L3vpnInstance.
     * They cover BgpVrf, SrRoute, IsSite, OspfSite and OspfSiteV3, plus SrBfdPara when appName is
     * nemgr_vmf. With appName unset, five entries are added; with nemgr_vmf, six. SrBfdPara has no
     * entry for any other phase.
     */
    private void deployRoutingProtocol()
    {
        // BGP
        L3vpnInstance.addKeyRefMoConfigErrorOption(BgpVrf.class, EOperationType.DEPLOY, EErrorOption.ROLLBACK_ON_ERROR,
            L3vpnInstance.class);
        // SRROUTE
        L3vpnInstance.addKeyRefMoConfigErrorOption(SrRoute.class, EOperationType.DEPLOY, EErrorOption.ROLLBACK_ON_ERROR,
            L3vpnInstance.class);
        //BFD
        if ("nemgr_vmf".equals(System.getProperty("appName")))
        {
        L3vpnInstance.addKeyRefMoConfigErrorOption(SrBfdPara.class, EOperationType.DEPLOY, EErrorOption.ROLLBACK_ON_ERROR,
            L3vpnInstance.class);
        }
        // ISIS
        L3vpnInstance.addKeyRefMoConfigErrorOption(IsSite.class, EOperationType.DEPLOY, EErrorOption.ROLLBACK_ON_ERROR,
            L3vpnInstance.class);
        // OSPF
        L3vpnInstance.addKeyRefMoConfigErrorOption(OspfSite.class, EOperationType.DEPLOY, EErrorOption.ROLLBACK_ON_ERROR,
            L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(OspfSiteV3.class, EOperationType.DEPLOY, EErrorOption.ROLLBACK_ON_ERROR,
            L3vpnInstance.class);
    }

    /**
     * Pre-deploy phase. Every entry here and in the two helpers it calls uses ROLLBACK_ON_ERROR
     * and is tied to L3vpnInstance. That includes ServiceInterface, DrTrackPw and DrIfCost, which
     * the DEPLOY phase ties to Interface instead.
     */
    private void registryKeyRefMoConfigErrorOptionPreDeploy()
    {
        // 预布置阶段: Vpn布置
        // Interface处于Vpn下子对象
        L3vpnInstance.addKeyRefMoConfigErrorOption(Interface.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // BGP
        L3vpnInstance.addKeyRefMoConfigErrorOption(BgpVrf.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // OSPF
        L3vpnInstance.addKeyRefMoConfigErrorOption(OspfSite.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(OspfSiteV3.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // ISIS
        L3vpnInstance.addKeyRefMoConfigErrorOption(IsSite.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // SRROUTE
        L3vpnInstance.addKeyRefMoConfigErrorOption(SrRoute.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // UniAf
        L3vpnInstance.addKeyRefMoConfigErrorOption(UniAf.class, EOperationType.PREDEPLOY, EErrorOption.ROLLBACK_ON_ERROR,
            L3vpnInstance.class);
        // drVlinkVpn
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrVlinkVpn.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // ServiceInterface，PW故障联动增加配置
        L3vpnInstance.addKeyRefMoConfigErrorOption(ServiceInterface.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // DrTrackPw，PW故障联动增加配置
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrTrackPw.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrDegradeDelay.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // All four direct-route classes are tied to L3vpnInstance at this phase; PREDEPLOY has no
        // entry tied to Interface at all.
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrIfCost.class, EOperationType.PREDEPLOY, EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        
        //DhcpCfg
        preDeployDhcp();
        //StaticArp
        preDeployStaticarp();
        
        // MVPN
        L3vpnInstance.addKeyRefMoConfigErrorOption(MvpnFeature.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // MCAST处于MvpnFeature下子对象
        L3vpnInstance.addKeyRefMoConfigErrorOption(McastAfsEnable.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // PimAfsSiteCfg处于Pim下子对象pim处于MvpnFeature下子对象
        L3vpnInstance.addKeyRefMoConfigErrorOption(PimAfsSiteCfg.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // PimAfsIfCfg处于Pim下子对象pim处于MvpnFeature下子对象
        L3vpnInstance.addKeyRefMoConfigErrorOption(PimAfsIfCfg.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // DGMP组件
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpSiteCfg.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpIfCfg.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpStGRPCfg.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DgmpQingStGRPCfg.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // Unlike the DEPLOY phase, where PIM and DGMP configs point at MvpnFeature, every
        // multicast class in this block is tied directly to L3vpnInstance.
        L3vpnInstance.addKeyRefMoConfigErrorOption(MvpnVmtnlBind.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        
    }

    /**
     * Static ARP pre-deploy for the table and ARP interface classes. Both also get DEPLOY and
     * MODIFY entries elsewhere, but only ArpStaticTable has an UNDEPLOY entry.
     */
    private void preDeployStaticarp()
    {
        L3vpnInstance.addKeyRefMoConfigErrorOption(ArpStaticTable.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(ArpInterface.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        
    }

    /**
     * Pre-deploy for the VPN-level relay config and three interface-level DHCP classes.
     * DhcpRelaySourceOptAddr has no PREDEPLOY entry; it has only MODIFY, DEPLOY and UNDEPLOY ones.
     */
    private void preDeployDhcp()
    {
        L3vpnInstance.addKeyRefMoConfigErrorOption(DhcpRelayVpnCfg.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DhcpRelayIfCfg.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DhcpOpt82Intf.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DhcpIntfOpt82Formate.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        
    }

    /**
     * Modify phase. Routing, UniAf, DrVlinkVpn, ARP, DHCP and NdIfTable use the plain
     * four-argument form. Interface, SrRoute, the PW and direct-route objects, QosIfQos and
     * HqosProfileApply use the five-argument form, with one entry per parent operation (CREATE,
     * MODIFY, DEPLOY, UNDEPLOY, DELETE or PREDEPLOY) listed one by one.
     */
    private void registryKeyRefMoConfigErrorOptionModity()
    {
        // vpn modity配置协议的配置
        // BGP
        L3vpnInstance.addKeyRefMoConfigErrorOption(BgpVrf.class, EOperationType.MODIFY, EErrorOption.ROLLBACK_ON_ERROR,
            L3vpnInstance.class);
        // ISIS
        L3vpnInstance.addKeyRefMoConfigErrorOption(IsSite.class, EOperationType.MODIFY, EErrorOption.ROLLBACK_ON_ERROR,
            L3vpnInstance.class);
        // OSPF
        L3vpnInstance.addKeyRefMoConfigErrorOption(OspfSite.class, EOperationType.MODIFY, EErrorOption.ROLLBACK_ON_ERROR,
            L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(OspfSiteV3.class, EOperationType.MODIFY, EErrorOption.ROLLBACK_ON_ERROR,
            L3vpnInstance.class);
        // UniAf
        L3vpnInstance.addKeyRefMoConfigErrorOption(UniAf.class, EOperationType.MODIFY, EErrorOption.ROLLBACK_ON_ERROR,
            L3vpnInstance.class);
        // drVlinkVpn
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrVlinkVpn.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // DhcpCfg
        L3vpnInstance.addKeyRefMoConfigErrorOption(DhcpRelayVpnCfg.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);

        // MString型接口对象,与其关联的对象信息通过别的模块进行触发,需要进行标识
        L3vpnInstance.addKeyRefMoConfigErrorOption(Interface.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class, EOperationType.DEPLOY);
        // Interface under MODIFY is registered for four parent operations. The DEPLOY entry uses
        // ROLLBACK_ON_ERROR_KEYREF_FIRST, while this MODIFY entry and the DELETE and UNDEPLOY ones
        // further down use ROLLBACK_ON_ERROR. That is the reverse of SrRoute, QoS and HQoS, where
        // DELETE and UNDEPLOY take KEYREF_FIRST.
        L3vpnInstance.addKeyRefMoConfigErrorOption(Interface.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.MODIFY);

        // SrRoute
        L3vpnInstance.addKeyRefMoConfigErrorOption(SrRoute.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class, EOperationType.DELETE);
        // SrRoute reacts to five parent operations. The teardown operations (DELETE, UNDEPLOY) use
        // ROLLBACK_ON_ERROR_KEYREF_FIRST, and the build-up operations (CREATE, DEPLOY, MODIFY) use
        // ROLLBACK_ON_ERROR. Unlike QosIfQos, SrRoute has no PREDEPLOY parent entry.
        L3vpnInstance.addKeyRefMoConfigErrorOption(SrRoute.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class, EOperationType.UNDEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(SrRoute.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.CREATE);
        L3vpnInstance.addKeyRefMoConfigErrorOption(SrRoute.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.DEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(SrRoute.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.MODIFY);

        // 接口对象除与Vpn具有关联以为,还存在接口自身关联信息
        L3vpnInstance.addKeyRefMoConfigErrorOption(Interface.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.DELETE);
        L3vpnInstance.addKeyRefMoConfigErrorOption(Interface.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.UNDEPLOY);

        // ServiceInterface (MString 型) 挂接在接口之下的对象,需要指定父对象删除时对其的处理
        L3vpnInstance.addKeyRefMoConfigErrorOption(ServiceInterface.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, Interface.class, EOperationType.DELETE);
        // ServiceInterface is tied to Interface for DELETE and CREATE only, whereas DrTrackPw
        // below also covers MODIFY. An interface MODIFY therefore has a DrTrackPw entry but no
        // ServiceInterface one.
        L3vpnInstance.addKeyRefMoConfigErrorOption(ServiceInterface.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, Interface.class, EOperationType.CREATE);

        // DrTrackPw (MString 型) 的父对象为Interface,需要指定父对象变更时对其的处理
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrTrackPw.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, Interface.class, EOperationType.DELETE);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrTrackPw.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, Interface.class, EOperationType.MODIFY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrTrackPw.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, Interface.class, EOperationType.CREATE);

        // DrDegradeDelay (MObject 型) 的父对象为Interface/L3vpnInstance，与含有绑定关系，接口对象和VPN对象可以通过字段遍历获取，此处标识状态放置L3VPN层次对象
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrDegradeDelay.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, Interface.class, EOperationType.DELETE);
        // DrDegradeDelay is the only class in this method tied to both Interface and
        // L3vpnInstance, each for DELETE, MODIFY and CREATE, which gives it six MODIFY entries in
        // total.
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrDegradeDelay.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, Interface.class, EOperationType.MODIFY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrDegradeDelay.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, Interface.class, EOperationType.CREATE);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrDegradeDelay.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.DELETE);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrDegradeDelay.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.MODIFY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrDegradeDelay.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.CREATE);

        // DrIfCost (MObject 型) 的父对象为Interface的层次结构,需要指定父对象变更时对其的处理
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrIfCost.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, Interface.class, EOperationType.DELETE);
        // DrIfCost repeats DrTrackPw's three Interface parent operations; neither class has a
        // MODIFY entry tied to L3vpnInstance.
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrIfCost.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, Interface.class, EOperationType.MODIFY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrIfCost.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, Interface.class, EOperationType.CREATE);

        // ArpStaticTable 的父对象L3vpnInstance Arp为vpn常用属性,需要增加对其的配置
        L3vpnInstance.addKeyRefMoConfigErrorOption(ArpStaticTable.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // The ARP classes use the four-argument form, so no parent operation is named for them
        // under MODIFY.
        L3vpnInstance.addKeyRefMoConfigErrorOption(ArpInterface.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);

        // DHCP
        L3vpnInstance.addKeyRefMoConfigErrorOption(DhcpRelayIfCfg.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DhcpOpt82Intf.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DhcpIntfOpt82Formate.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // DhcpRelaySourceOptAddr gets a MODIFY entry here even though start() does not register it
        // as a DHCP top class.
        L3vpnInstance.addKeyRefMoConfigErrorOption(DhcpRelaySourceOptAddr.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);

        // 接口绑定的QOS
        L3vpnInstance.addKeyRefMoConfigErrorOption(QosIfQos.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class, EOperationType.DELETE);
        // QosIfQos and HqosProfileApply each list five parent operations, PREDEPLOY included.
        // DELETE and UNDEPLOY take ROLLBACK_ON_ERROR_KEYREF_FIRST; the others take
        // ROLLBACK_ON_ERROR.
        L3vpnInstance.addKeyRefMoConfigErrorOption(QosIfQos.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class, EOperationType.UNDEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(QosIfQos.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.PREDEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(QosIfQos.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.DEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(QosIfQos.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.MODIFY);
        // 接口绑定的HQos Profile
        L3vpnInstance.addKeyRefMoConfigErrorOption(HqosProfileApply.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class, EOperationType.DELETE);
        L3vpnInstance.addKeyRefMoConfigErrorOption(HqosProfileApply.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class, EOperationType.UNDEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(HqosProfileApply.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.PREDEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(HqosProfileApply.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.DEPLOY);
        L3vpnInstance.addKeyRefMoConfigErrorOption(HqosProfileApply.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.MODIFY);
        // NdIfTable uses the four-argument form for MODIFY; its PREDEPLOY, DEPLOY and UNDEPLOY
        // entries follow in the next method.
        L3vpnInstance.addKeyRefMoConfigErrorOption(NdIfTable.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);

    }

    /**
     * 注册特性间依赖关系的处理
     */
    private void registryKeyRefMoconfigErrorOptionByFeature()
    {
        
        // NdIfTable 与VPN进行关联
        L3vpnInstance.addKeyRefMoConfigErrorOption(NdIfTable.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // NdIfTable's entries follow the rule used by most classes in this method: build-up phases
        // (PREDEPLOY, DEPLOY) take ROLLBACK_ON_ERROR, and teardown phases (UNDEPLOY, DELETE) take
        // ROLLBACK_ON_ERROR_KEYREF_FIRST. The exceptions are the first BgpVrf UNDEPLOY entry and
        // the Interface UNDEPLOY entry, which use ROLLBACK_ON_ERROR.
        L3vpnInstance.addKeyRefMoConfigErrorOption(NdIfTable.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(NdIfTable.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
        // DhcpRelayIfCfg
        L3vpnInstance.addKeyRefMoConfigErrorOption(DhcpRelayIfCfg.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // DhcpOpt82Intf
        L3vpnInstance.addKeyRefMoConfigErrorOption(DhcpOpt82Intf.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // DhcpIntfOpt82Formate
        L3vpnInstance.addKeyRefMoConfigErrorOption(DhcpIntfOpt82Formate.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // DhcpRelaySourceOptAddr
        L3vpnInstance.addKeyRefMoConfigErrorOption(DhcpRelaySourceOptAddr.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);

        // The ARP DEPLOY entries pair with the PREDEPLOY ones from preDeployStaticarp, both tied
        // to L3vpnInstance.
        L3vpnInstance.addKeyRefMoConfigErrorOption(ArpInterface.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(ArpStaticTable.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // Bgp
        L3vpnInstance.addKeyRefMoConfigErrorOption(BgpVrf.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // Bgp与OspfSite均具有主对象L3vpnInstance的引用
        L3vpnInstance.addKeyRefMoConfigErrorOption(BgpVrf.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
        // SrRoute
        L3vpnInstance.addKeyRefMoConfigErrorOption(SrRoute.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
        // OspfSite
        L3vpnInstance.addKeyRefMoConfigErrorOption(OspfSite.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
        // OspfSiteV3 takes the same option as OspfSite. BgpVrf above is the only class given two
        // UNDEPLOY entries against L3vpnInstance, one with each option.
        L3vpnInstance.addKeyRefMoConfigErrorOption(OspfSiteV3.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
        // IsSite
        L3vpnInstance.addKeyRefMoConfigErrorOption(IsSite.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
        // UniAf
        L3vpnInstance.addKeyRefMoConfigErrorOption(UniAf.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
        
        //NVO3
        L3vpnInstance.addKeyRefMoConfigErrorOption(Nvo3Vni2Vrf.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
        // DrVlinkVpn
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrVlinkVpn.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
       
        // DhcpRelayIfCfg
        L3vpnInstance.addKeyRefMoConfigErrorOption(DhcpRelayIfCfg.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
        // DhcpOpt82Intf
        L3vpnInstance.addKeyRefMoConfigErrorOption(DhcpOpt82Intf.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
        // DhcpIntfOpt82Formate
        L3vpnInstance.addKeyRefMoConfigErrorOption(DhcpIntfOpt82Formate.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
        // DhcpRelaySourceOptAddr
        L3vpnInstance.addKeyRefMoConfigErrorOption(DhcpRelaySourceOptAddr.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
        
        //Key Mo 由别的组件的配置引起的删除
        // PW的本地信息通告需要
        L3vpnInstance.addKeyRefMoConfigErrorOption(ServiceInterface.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);

        // PW的对象变更以及对象删除联动处理DrTrakPW
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrTrackPw.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);

        // PW的对象变更以及对象删除需要对DrDegradeDelay对象进行处理
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrDegradeDelay.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);

        // PW的对象变更以及对象删除需要对DrIfCost对象进行处理
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrIfCost.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);

        // 注意:PW的对象变更以及对象删除需要对DrDegradeDelay对象进行处理通过接口的层次结构建立关联关系
        L3vpnInstance.addKeyRefMoConfigErrorOption(ServiceInterface.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, Interface.class);
        // These four repeat the PW and direct-route UNDEPLOY entries above, tied to Interface
        // instead of L3vpnInstance, so each has an UNDEPLOY entry for both parents.
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrTrackPw.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, Interface.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrDegradeDelay.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, Interface.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(DrIfCost.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, Interface.class);
        
        // L3VPN解注销,需要首先注销vpn下的所有接口,删除操作是建立在接口解注销之后删除的
        L3vpnInstance.addKeyRefMoConfigErrorOption(Interface.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // StaticArp删除，需要增加处理
        L3vpnInstance.addKeyRefMoConfigErrorOption(ArpStaticTable.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
        // QOS的删除，首先删除接口下绑定的信息
        L3vpnInstance.addKeyRefMoConfigErrorOption(QosIfQos.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        // QosIfQos gets four entries here (DEPLOY, PREDEPLOY, UNDEPLOY, DELETE), on top of its
        // five-argument MODIFY ones. HqosProfileApply below gets the same four in a different
        // order.
        L3vpnInstance.addKeyRefMoConfigErrorOption(QosIfQos.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(QosIfQos.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(QosIfQos.class, EOperationType.DELETE,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
        // HQOS的删除，首先删除接口下绑定的信息
        L3vpnInstance.addKeyRefMoConfigErrorOption(HqosProfileApply.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(HqosProfileApply.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(HqosProfileApply.class, EOperationType.DELETE,
            EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, L3vpnInstance.class);
        L3vpnInstance.addKeyRefMoConfigErrorOption(HqosProfileApply.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class);
        
        // MString型接口对象/PW对象,与其关联的对象信息通过别的模块进行触发,需要进行标识
        MOAdditionalInfoMgr.getInstance().addMoKeyRefType(L3vpnInstance.class, Interface.class,
            KEY_REF_TYPE_ENUM.BOUND, "l3vpnIfs.ifName", "ifName");
        //DhcpRelayVpnCfg
        MOAdditionalInfoMgr.getInstance().addMoKeyRefType(L3vpnInstance.class, DhcpRelayVpnCfg.class,
            KEY_REF_TYPE_ENUM.PARENT_CHILD, "vrfName", "vrfName");
        
        // DhcpRelayIfCfg
        MOAdditionalInfoMgr.getInstance().addMoKeyRefType(L3vpnInstance.class, DhcpRelayIfCfg.class,
            KEY_REF_TYPE_ENUM.PARENT_CHILD, "l3vpnIfs.ifName", "interfaceName");
        // The PARENT_CHILD types link a path through the VPN's l3vpnIfs list to an interface field
        // on each class. DhcpRelayIfCfg names that field interfaceName, while DhcpOpt82Intf,
        // DhcpIntfOpt82Formate and NdIfTable use ifName, and DhcpRelayVpnCfg links on vrfName. A
        // new class whose field is called interfaceName needs the same second string as
        // DhcpRelayIfCfg.
        MOAdditionalInfoMgr.getInstance().addMoKeyRefType(L3vpnInstance.class, DhcpOpt82Intf.class,
            KEY_REF_TYPE_ENUM.PARENT_CHILD, "l3vpnIfs.ifName", "ifName");
        // DhcpIntfOpt82Formate
        MOAdditionalInfoMgr.getInstance().addMoKeyRefType(L3vpnInstance.class, DhcpIntfOpt82Formate.class,
            KEY_REF_TYPE_ENUM.PARENT_CHILD, "l3vpnIfs.ifName", "ifName");
        // NdIfTable特性依赖关系
        MOAdditionalInfoMgr.getInstance().addMoKeyRefType(L3vpnInstance.class, NdIfTable.class,
            KEY_REF_TYPE_ENUM.PARENT_CHILD, "l3vpnIfs.ifName", "ifName");
        // 特性依赖关系对网口下PW的关联关系,只能和Interface进行关联,同时Interface对PW进行分割
        MOAdditionalInfoMgr.getInstance().addMoKeyRefType(L3vpnInstance.class, ServiceInterface.class,
            KEY_REF_TYPE_ENUM.BOUND, "l3vpnIfs.ifName", "interfaceName");
        // PW对象中又存在故障策略的关联
        MOAdditionalInfoMgr.getInstance().addMoKeyRefType(L3vpnInstance.class, DrTrackPw.class,
            KEY_REF_TYPE_ENUM.BOUND, "l3vpnIfs.ifName", "ifName");
        // The PW and direct-route classes use BOUND rather than PARENT_CHILD, with the same
        // l3vpnIfs.ifName path. ServiceInterface pairs that path with interfaceName; DrTrackPw,
        // DrDegradeDelay and DrIfCost pair it with ifName.
        MOAdditionalInfoMgr.getInstance().addMoKeyRefType(L3vpnInstance.class, DrDegradeDelay.class,
            KEY_REF_TYPE_ENUM.BOUND, "l3vpnIfs.ifName", "ifName");
        MOAdditionalInfoMgr.getInstance().addMoKeyRefType(L3vpnInstance.class, DrIfCost.class,
            KEY_REF_TYPE_ENUM.BOUND, "l3vpnIfs.ifName", "ifName");
        //注：由于PW/EFM是一种挂载在interface上面的对象，需要避免interface对象误操作，因此加此配置来阻止以下对象的布置和注销
        //有些对象在设备上的层次是挂载在Eth子接口下的，但是在框架的配置中却不是，因此需要再进行，EthSubIf 对象关联关系的定义
        MOAdditionalInfoMgr.getInstance().addMoKeyRefType(L3vpnInstance.class, Interface.class,
            KEY_REF_TYPE_ENUM.BOUND, null, null);
        // Interface now has two BOUND types against L3vpnInstance, one with field paths and one
        // with nulls. EthSubIf gets a null-path BOUND type as well, in the same form as the QoS,
        // HQoS and ND types in registryKeyRefMoConfigErrorOption.
        MOAdditionalInfoMgr.getInstance().addMoKeyRefType(L3vpnInstance.class, EthSubIf.class,
                KEY_REF_TYPE_ENUM.BOUND, null, null);
    }

    // 注册对象变化监听器
    private void registryNotifyListener()
    {
        // L3vpn事件监听
        MOChangePublisher.getInstance().registry(new L3vpnEventHandler());
        //装备Vrf关联性变更
        MOChangePublisher.getInstance().registerMOChangeNotifyPreHandler(new AddVrfKeyRefPreHandler());
        
        // Interface删除监听
        MOChangePublisher.getInstance().registry(new IfmDeleteChangeListener());
        // L3vpnInstance变更监听
        MOChangePublisher.getInstance().registry(new L3vpnInstanceChangeListener());
        // 隧道变更监听
        MOChangePublisher.getInstance().registry(new TpTunnelChangeListener());
        // 故障通告的监听机制
        FaultConfiguration faultCfg = FaultConfiguration.getDefaultConfiguration();
        // The fault listener is registered on the default FaultConfiguration under a fixed string
        // key. The MO listeners above go to the MOChangePublisher singleton, and
        // AddVrfKeyRefPreHandler is added through the separate pre-handler call rather than
        // registry.
        faultCfg.registerFaultListener("com.huawei.vmf.adapter.l3vpn.vrf", new VrfFaultListener());
    }

    // 注册任务
    private void registryTask()
    {
        // The cast assumes the registry returns an IRegistryTask, or null, for that class key.
        IRegistryTask register = (IRegistryTask)FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
            IRegistryTask.class);
        // When no extension point is registered, the task goes directly to this process's
        // TaskDispatcherMgr. Either branch registers L3vpnTask once per call.
        if (register != null)
        {
            // The extension point receives the task class, not an instance, as registerTask does
            // in the fallback branch.
            register.registryTask(L3vpnTask.class);
        }
        else
        {
            // 无注册扩展点时直接注册到任务分发器
            TaskDispatcherMgr taskDispatcherMgr = TaskDispatcherMgr.getInstance(ProcessInfoHelper
                .getRuntimeProcessInfo());

            // init with the common task path runs before registerTask in this branch, so the
            // dispatcher is set up before the task is added. The extension-point branch skips both
            // steps.
            taskDispatcherMgr.init(VmfCommonContants.TASK_PATH);

            // 注册L3vpn任务
            taskDispatcherMgr.registerTask(L3vpnTask.class);
        }
    }
}
