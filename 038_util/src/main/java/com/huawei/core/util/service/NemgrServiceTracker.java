package com.huawei.core.util.service;

import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Opens service trackers of the NE manager's services.
 */
public final class NemgrServiceTracker {
    private NemgrServiceTracker() {
    }

    /**
     * Opens a tracker of the services registered under serviceName.
     *
     * @param context the bundle context the services are looked up in
     * @param serviceName the class name the services are registered under
     * @return the opened tracker; getService() gives null while none is registered
     */
    public static ServiceTracker openNemgrTracker(BundleContext context, String serviceName) {
        // There is no customizer, so services are tracked as the framework hands them over. The
        // caller owns the tracker and closes it to release them.
        ServiceTracker tracker = new ServiceTracker(context, serviceName, null);
        tracker.open();
        return tracker;
    }
}
