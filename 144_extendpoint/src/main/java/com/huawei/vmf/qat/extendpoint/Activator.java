/*
 * Holds the Spring application context in a static field so code outside Spring beans can reach
 * it.
 */
package com.huawei.vmf.qat.extendpoint;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class Activator implements ApplicationContextAware{

    private static ApplicationContext context;
	
    /**
     * Returns null until Spring has called setApplicationContext on an Activator bean.
     */
    static ApplicationContext getContext() {
        return context;
    }

    public static void setCtx(ApplicationContext ctx) {
        Activator.context = ctx;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        
        Activator.setCtx(applicationContext);
    }

}
