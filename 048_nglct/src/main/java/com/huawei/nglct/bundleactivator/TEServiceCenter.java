/*
 * Looks up the event-manager service through the context of the bundle that loaded this class; it
 * returns null when no such service is registered and otherwise returns the object from
 * context.getService.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.event.NemgrEventManagerIF;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * 服务中心，提供各个bundle对外公共服务<br>
 *
 */
public class TEServiceCenter {

    public static NemgrEventManagerIF getNemgrEventService() {
        BundleContext context = FrameworkUtil.getBundle(TEServiceCenter.class).getBundleContext();
        ServiceReference ref = context.getServiceReference(NemgrEventManagerIF.class.getName());
        if (ref == null) {
            return null;
        }
        NemgrEventManagerIF eventService = (NemgrEventManagerIF)context.getService(ref);
        return eventService;
    }

}
