package com.huawei.core.util.service;

import com.huawei.core.util.exception.NemgrException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Waits for services to be registered and then calls a handler once: a bundle registers what
 * depends on those services from the handler.
 */
public class NemgrRegisterServiceHelper {
    private final BundleContext context;

    private final List<String> serviceNames;

    private final INemgerServiceStateHandler handler;

    private final List<ServiceTracker> trackers = new ArrayList<ServiceTracker>();

    private boolean handled = false;

    /**
     * @param context the bundle context the services are looked up in
     * @param serviceName the class name of the awaited service
     * @param handler called when the service is registered
     * @throws NemgrException when an argument is missing
     */
    public NemgrRegisterServiceHelper(BundleContext context, String serviceName, INemgerServiceStateHandler handler)
        throws NemgrException {
        this(context, Collections.singletonList(serviceName), handler);
    }

    /**
     * @param context the bundle context the services are looked up in
     * @param serviceNames the class names of the awaited services
     * @param handler called when all the services are registered
     * @throws NemgrException when an argument is missing
     */
    public NemgrRegisterServiceHelper(BundleContext context, List<String> serviceNames,
        INemgerServiceStateHandler handler) throws NemgrException {
        if (null == context || null == serviceNames || serviceNames.isEmpty() || serviceNames.contains(null)
            || null == handler) {
            throw new NemgrException("context, service names and handler are required");
        }
        this.context = context;
        this.serviceNames = new ArrayList<String>(serviceNames);
        this.handler = handler;
    }

    /**
     * Starts waiting: the handler runs as soon as all the services are registered (at once when
     * they already are).
     */
    public synchronized void addAsynRegister() {
        if (!trackers.isEmpty()) {
            return;
        }
        for (String serviceName : serviceNames) {
            ServiceTracker tracker = new ServiceTracker(context, serviceName, null) {
                @Override
                public Object addingService(ServiceReference reference) {
                    Object service = super.addingService(reference);
                    checkRegistered(null == service ? null : this);
                    return service;
                }
            };
            trackers.add(tracker);
        }
        for (ServiceTracker tracker : trackers) {
            tracker.open();
        }
        checkRegistered();
    }

    /**
     * Stops waiting.
     */
    public synchronized void removeRegister() {
        for (ServiceTracker tracker : trackers) {
            tracker.close();
        }
        trackers.clear();
    }

    private void checkRegistered() {
        checkRegistered(null);
    }

    private void checkRegistered(ServiceTracker adding) {
        synchronized (this) {
            if (handled || trackers.size() != serviceNames.size()) {
                return;
            }
            for (ServiceTracker tracker : trackers) {
                if (tracker != adding && null == tracker.getServiceReference()) {
                    return;
                }
            }
            handled = true;
        }
        handler.doServiceRegisteredHandle();
    }
}
