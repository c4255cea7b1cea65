/*
 * Holds one lazily created instance that looks up the framework's IClipher extension point once;
 * FrameCihperTool reads it to choose its cipher.
 */
package com.huawei.vmf.netconf.tool;

import com.huawei.vmf.extendpoint.framework.IClipher;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName: CustomerClipherMgr
 */
public class CustomerClipherMgr {
    private IClipher clipher = null;
    private static final Logger LOGGER = LoggerFactory.getLogger(CustomerClipherMgr.class);

    /**
     * A lookup failure is only logged, which leaves clipher null.
     */
    private CustomerClipherMgr() {
        try {
            clipher = (IClipher) FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IClipher.class);

        } catch (Exception e) {
            LOGGER.error("init IClipher failed!", e);
        }
    }

    public static CustomerClipherMgr getInstance() {
        return CustomerClipherMgrSingleton.INSTANCE;
    }

    /**
     * CustomerClipherMgr单例
     * 
     */
    private static final class CustomerClipherMgrSingleton {
        /**
         * Created on first access to this holder class; class initialization runs once.
         */
        private static final CustomerClipherMgr INSTANCE = new CustomerClipherMgr();

        private CustomerClipherMgrSingleton() {
        }
    }

    /**
     * May return null when the lookup failed.
     */
    public IClipher getCliper() {
        return clipher;
    }

}
