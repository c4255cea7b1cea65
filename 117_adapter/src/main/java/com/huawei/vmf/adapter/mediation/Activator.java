/*
 * Spring-aware bundle activator that wires up the mediation adapter at startup. When the class
 * loads, a static block maps each supported feature to its schema translator class. Spring then
 * calls setApplicationContext, which stores the context in a static field and then registers
 * component paths, initialises the translation files and starts Relax in the background, in that
 * order. The static getters all serve callers from that one shared context, so they fail or return
 * null until Spring has injected it.
 */
package com.huawei.vmf.adapter.mediation;

import com.huawei.uflight.threadpool.ThreadPool;
import com.huawei.vmf.adapter.cfg.translator.schema.CfgFeatureSchemaTranslator;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.ethernet.translator.schema.EthernetFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.l2vpn.translator.schema.L2vpnFeatureSchemaTranslator;
import com.huawei.vmf.adapter.mediation.common.MediationFileUtils;
import com.huawei.vmf.adapter.mediation.impl.FeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.adapter.mediation.translator.schema.ComponentPathFileRegister;
import com.huawei.vmf.adapter.mplstpoam.translator.schema.TpOamFeatureSchemaTranslator;
import com.huawei.vmf.adapter.mvpn.translator.schema.MvpnFeatureSchemaTranslator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class Activator extends AbstractBundleActivator implements ApplicationContextAware {
    private static final Logger logger = LoggerFactory.getLogger(Activator.class);

    /**
     * Static so the static lookup methods can reach the context injected into whichever instance
     * Spring creates; null until setApplicationContext runs.
     */
    private static ApplicationContext applicationContext;
    
    static {
        // 注册翻译器 所有Feature都需要加
        FeatureSchemaTranslatorServiceMgr
                .registerFeatureSchemaTranslator(FeatureName.L2VPN, L2vpnFeatureSchemaTranslator.class);
        FeatureSchemaTranslatorServiceMgr
                .registerFeatureSchemaTranslator(FeatureName.MPLSTPOAM, TpOamFeatureSchemaTranslator.class);
        FeatureSchemaTranslatorServiceMgr
                .registerFeatureSchemaTranslator(FeatureName.CFG, CfgFeatureSchemaTranslator.class);
        FeatureSchemaTranslatorServiceMgr
                .registerFeatureSchemaTranslator(FeatureName.ETHERNET, EthernetFeatureSchemaTranslator.class);
        FeatureSchemaTranslatorServiceMgr
                .registerFeatureSchemaTranslator(FeatureName.MVPN, MvpnFeatureSchemaTranslator.class);
    }
    
    static void setAppContext(ApplicationContext context) {
        Activator.applicationContext = context;
    }
    
    public Activator() {
        super(null, null);
    }
    
    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }
    
    /**
     * Delegates to the inherited two-argument lookup with the shared context, which is still null
     * if Spring has not yet called setApplicationContext.
     */
    public static <T> T getService(Class<T> interfaceClazz) throws ServiceNotAvailableException {
        return getService(interfaceClazz, applicationContext);
    }
    
    public static <T> T getServiceByName(String name, Class<T> clazz) {
        // A missing context and a null bean both raise the same ServiceNotAvailableException for
        // the requested class, so callers cannot tell the two apart.
        if (applicationContext == null) {
            throw new ServiceNotAvailableException(clazz);
        } else {
            T serviceInstance = applicationContext.getBean(name, clazz);
            if (serviceInstance == null) {
                throw new ServiceNotAvailableException(clazz);
            }
            return serviceInstance;
        }
    }

    @Override
    public void setApplicationContext(ApplicationContext ctx) throws BeansException {
        // The context is stored first so the static accessors already return it while the
        // following initialisation steps run.
        setAppContext(ctx);
        // 注册组件路径文件
        ComponentPathFileRegister componentPathFileReg = new ComponentPathFileRegister();
        componentPathFileReg.register();
        // 初始化翻译所需的文件
        MediationFileUtils.init();
        // 初始化relax
        startRelax();

    }

    /**
     * 开始使用Relax前，先在线程池中异步初始化之
     */
    private void startRelax() {
        // Runs on a pool thread so setApplicationContext returns without waiting for the 10-second
        // delay or the bootstrap itself.
        ThreadPool.getInstance().execute(() -> {
            logger.info("start Relax");
            boolean success = false;
            try {
                // wait 10s before bootstrapping
                Thread.sleep(10000);
                // If the sleep is interrupted or bootstrap throws, success stays false and the
                // error is logged; the finally block still reports the outcome, and nothing is
                // retried.
                Relax.getInstance().bootstrap();
                success = true;
            } catch (Exception exp) {
                logger.error("startRelax exception: ", exp);
            } finally {
                logger.info("init relax result : {}", success);
            }
        });
    }
}
