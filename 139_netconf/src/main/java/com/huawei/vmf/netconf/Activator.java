/*
 * Keeps the Spring application context in a static field once Spring passes it to
 * setApplicationContext, so static code anywhere can look up beans by type. getService returns one
 * bean and getServiceList returns all beans of a type; both rely on the context having been set
 * first.
 */
package com.huawei.vmf.netconf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 *
 * Activator類，用於獲取注冊的對象
 *
 */
public class Activator implements ApplicationContextAware {

    private static final Logger LOGGER =
            LoggerFactory.getLogger(Activator.class);

    /**
     * Stays null until Spring calls setApplicationContext; every instance and every static lookup
     * share it.
     */
    private static ApplicationContext springContext = null;


    static void setSpringContext(ApplicationContext context) {
            Activator.springContext = context;
    }

    /**
     * 根據類型,獲取相關spring服務
     *
     * @param <T>
     * @param interfaceClazz 需要獲取oal的service接口或類
     * @return T 返回相應的服務
     */
    public static <T> T getService(Class<T> interfaceClazz) {
        if (null == springContext) {
            LOGGER.error("netconf activator not ready.");
            return null;
        }

        // An interface may have several implementations, so the first value the returned map
        // yields is taken instead of failing; a concrete class goes through getBean, which throws
        // when no bean or more than one bean matches.
        if (interfaceClazz.isInterface()) {
            Map<String, T> bean = springContext.getBeansOfType(interfaceClazz);
            if (!bean.values().isEmpty()) {
                return bean.values().iterator().next();
            }
            else{
                return null;
            }
        }
        else {
            return springContext.getBean(interfaceClazz);
        }
    }

    /**
     * 根據類型,獲取相關spring服務list
     *
     * @param <T>
     * @param clazz 需要獲取oal的service接口或類
     * @return 返回相應的服務列表
     */
    public static <T> List<?> getServiceList(Class<T> clazz) {
        // Returns a new list holding every matching bean, or null when none match.
        Map<String, T> bean = springContext.getBeansOfType(clazz);
        if(!bean.values().isEmpty()){
            return new ArrayList<>(bean.values());
        }
        else{
            return null;
        }
    }

    public void setApplicationContext(ApplicationContext context) throws BeansException {
        Activator.setSpringContext(context);

    }
}
