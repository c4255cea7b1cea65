/*
 * Registers, as a Spring registry post-processor, the bean definitions of eight adapter managers
 * and one message template service before any bean is created. Each manager goes through register,
 * which gives it a version info manager instance made here and the common cache size. The template
 * service is then wired by bean name to the template manager defined in the same pass, so the two
 * names must stay in step.
 */
package com.huawei.vmf.adapter.mediation;

import com.huawei.vmf.adapter.framework.messagetemplet.impl.MessageTempletImpl;
import com.huawei.vmf.adapter.mediation.impl.AdapterResInfoMgr;
import com.huawei.vmf.adapter.mediation.impl.AdapterResVersionMgr;
import com.huawei.vmf.adapter.mediation.impl.CapabilityInfoMgr;
import com.huawei.vmf.adapter.mediation.impl.CapabilityVersionInfoMgr;
import com.huawei.vmf.adapter.mediation.impl.E2ECapabilityInfoMgr;
import com.huawei.vmf.adapter.mediation.impl.E2ECapabilityVersionInfoMgr;
import com.huawei.vmf.adapter.mediation.impl.FeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.mediation.impl.FeatureSchemaTranslatorVersionInfoMgr;
import com.huawei.vmf.adapter.mediation.impl.MessageTempletInfoMgr;
import com.huawei.vmf.adapter.mediation.impl.MessageTempletVersionMgr;
import com.huawei.vmf.adapter.mediation.impl.SchemaMetaInfoServiceMgr;
import com.huawei.vmf.adapter.mediation.impl.SchemaMetaInfoVersionInfoMgr;
import com.huawei.vmf.adapter.mediation.impl.SchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.mediation.impl.SchemaTranslatorVersionInfoMgr;
import com.huawei.vmf.adapter.mediation.impl.SyncFeatureInfoMgr;
import com.huawei.vmf.adapter.mediation.impl.SyncVersionInfoMgr;
import com.huawei.vmf.common.common.VmfCommonContants;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;

/**
 * The mediation bundle's Spring definitions of the adapter service managers, under the names the
 * other parts look them up by: each manager with its version information manager and a cache of
 * VmfCommonContants.LRUMAP_MAX_SIZE entries.
 */
public class MediationBeanDefinition implements BeanDefinitionRegistryPostProcessor
{
    /**
     * Spring calls this with the registry before bean instances exist, so these definitions are
     * created like declared ones; property values are applied through setters, so each manager
     * class needs setters for adapterVersionInfoMgr and maxCacheSize.
     */
    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException
    {
        // Each version info manager is constructed here, at registration time, and handed to the
        // definition as a finished object; it is not itself defined as a bean here and receives no
        // injection.
        register(registry, "featureSchemaTranslatorServiceMgrBean", FeatureSchemaTranslatorServiceMgr.class,
            new FeatureSchemaTranslatorVersionInfoMgr());
        register(registry, "schemaTranslatorServiceMgrBean", SchemaTranslatorServiceMgr.class,
            new SchemaTranslatorVersionInfoMgr());
        register(registry, "schemaMetaInfoServiceMgrBean", SchemaMetaInfoServiceMgr.class,
            new SchemaMetaInfoVersionInfoMgr());
        register(registry, "adapterResInfoMgrBean", AdapterResInfoMgr.class, new AdapterResVersionMgr());
        // The name messageTempletInfoMgrBean is referenced again by messageTempletBean below;
        // renaming it in one place only leaves that reference unresolved when Spring creates the
        // template service.
        register(registry, "messageTempletInfoMgrBean", MessageTempletInfoMgr.class, new MessageTempletVersionMgr());
        // the devices' supported features and their capabilities
        register(registry, "syncFeatureInfoMgrBean", SyncFeatureInfoMgr.class, new SyncVersionInfoMgr());
        register(registry, "capabilityInfoMgrBean", CapabilityInfoMgr.class, new CapabilityVersionInfoMgr());
        // the devices' end-to-end capabilities (125's capability tasks: a device's adapter label)
        register(registry, "e2eCapabilityInfoMgrBean", E2ECapabilityInfoMgr.class, new E2ECapabilityVersionInfoMgr());
        // the message templates service (MessageTempletIF) over the templates manager
        registry.registerBeanDefinition("messageTempletBean", BeanDefinitionBuilder.genericBeanDefinition(
            MessageTempletImpl.class).addPropertyReference("messageTempletInfoMgr", "messageTempletInfoMgrBean")
            .getBeanDefinition());
    }

    /**
     * Builds a definition of clazz created through its no-argument constructor; the versionInfoMgr
     * object passed in becomes the property value itself, so a singleton bean holds that same
     * instance.
     */
    private static void register(BeanDefinitionRegistry registry, String name, Class<?> clazz, Object versionInfoMgr)
    {
        registry.registerBeanDefinition(name, BeanDefinitionBuilder.genericBeanDefinition(clazz)
            .addPropertyValue("adapterVersionInfoMgr", versionInfoMgr)
            .addPropertyValue("maxCacheSize", VmfCommonContants.LRUMAP_MAX_SIZE)
            .getBeanDefinition());
    }

    /**
     * Nothing is changed after the factory is set up; the method is here because the interface
     * requires it.
     */
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException
    {
    }
}
