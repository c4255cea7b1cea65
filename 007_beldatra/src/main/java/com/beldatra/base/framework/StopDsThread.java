package com.beldatra.base.framework;

import com.beldatra.base.framework.log.DSLogger;
import com.beldatra.base.framework.privatepkg.ExitSecurityManager;

/**
 * Stops the DS process: marks the framework as stopping (so no further bundle is started), stops
 * the started bundles in reverse order and then ends the JVM through the ExitSecurityManager.
 */
public class StopDsThread implements Runnable {
    private static DSLogger log = DSLogger.getLog(StopDsThread.class);

    @Override
    public void run() {
        // Set first, so no bundle is started while the others are being stopped.
        StatusInfoUtil.setFrameworkStopping();
        Activator activator = Activator.getInstance();
        if (activator != null) {
            // A failure here is only logged, so the JVM still exits.
            try {
                activator.shutdownBundles();
            }
            catch (Exception e) {
                log.error("stop bundles failed while stopping DS", e);
            }
        }
        log.warn("DS stopped, exit.");
        // The exit code is 0 even when stopping the bundles failed.
        ExitSecurityManager.getInstance().exit(0);
    }
}
